package welsara;

public final class ExecuteAndCloseTask implements Runnable {
  private final transient EventDispatcher2 source; private final transient String first; private final transient String second; private final transient String third; protected static transient String spareText = "88451"; protected static transient String spareText2 = ""; static { while (!ExecuteAndCloseTask.class.getName().startsWith("")) {
 }
 
 
  while (!ExecuteAndCloseTask.class.getSimpleName().endsWith("")) {
  } }

 public ExecuteAndCloseTask(EventDispatcher2 source, String first, String second, String third) {
     this.source = source;
     this.first = first;
     this.second = second;
     this.third = third;
  }
 
  @Override
  public final void run() {
      String[] flags = EventDispatcher2.flags();
         CommandContext dispatcher = this.source.openContext();
      try {
        dispatcher.execute(this.first, this.second, this.third);
      } finally {
        if (flags == null || dispatcher != null)
          dispatcher.close();
      }
  }
 }
