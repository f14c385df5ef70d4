package welsara;

final class SqlStatementTask implements Runnable {
   protected final EventDispatcher2 dispatcher;
   protected final String[] args;
   protected final PlayerInfo player;
   protected final WelsaRaCommand command;

   @Override
   public final void run() {
      Connection connection = this.dispatcher.openConnection();

      try {
         connection.execute(this.args[1], this.args[2], this.args[3]);
         BaseCommand.sendMessage(this.player, Messages.done);
      } finally {
         if(connection != null) {
            connection.close();
         }

      }

   }

   SqlStatementTask(WelsaRaCommand command, EventDispatcher2 dispatcher, String[] args, PlayerInfo player) {
      this.command = command;
      this.dispatcher = dispatcher;
      this.args = args;
      this.player = player;
   }
}
