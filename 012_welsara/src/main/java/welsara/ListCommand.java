package welsara;

final class ListCommand extends BaseCommand {
   private static final String name;

   static {
      // Decodes the obfuscated command string.
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 66;
            break;
         case 1:
            key = 77;
            break;
         case 2:
            key = 3;
            break;
         case 3:
            key = 40;
            break;
         case 4:
            key = 86;
            break;
         case 5:
            key = 2;
            break;
         default:
            key = 60;
            break;
         }

         chars[index] = (char)(chars[index] ^ (56 ^ key));
         ++index;
      } while(index < chars.length);

      name = new String(chars).intern();
   }

   @Override
   public void execute(PlayerInfo player, String... args) {
      ConfigAccess config = (ConfigAccess)this.services().get(ConfigAccess.class);
      EventDispatcher2 dispatcher = (EventDispatcher2)this.services().get(EventDispatcher2.class);
      dispatcher.submit((QueuedTask)(new ListTask(this, config, args)));
   }

   public ListCommand(PluginHost host) {
      super(name, host);
   }
}
