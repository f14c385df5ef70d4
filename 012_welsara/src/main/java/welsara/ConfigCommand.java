package welsara;

final class ConfigCommand extends BaseCommand {
   private static final String name;

   static {
      // Decodes the obfuscated command string.
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 33;
            break;
         case 1:
            key = 62;
            break;
         case 2:
            key = 61;
            break;
         case 3:
            key = 112;
            break;
         case 4:
            key = 79;
            break;
         case 5:
            key = 70;
            break;
         default:
            key = 89;
            break;
         }

         chars[index] = (char)(chars[index] ^ (43 ^ key));
         ++index;
      } while(index < chars.length);

      name = new String(chars).intern();
   }

   @Override
   public void execute(PlayerInfo player, String... args) {
      BaseCommand.checkArguments(this, args, null, 2, null);
      ConfigAccess config = (ConfigAccess)this.services().get(ConfigAccess.class);
      EventDispatcher2 dispatcher = (EventDispatcher2)this.services().get(EventDispatcher2.class);
      dispatcher.submit((QueuedTask)(new MultiQueryTask(this, args, player, config)));
   }

   public ConfigCommand(PluginHost host) {
      super(name, host);
   }
}
