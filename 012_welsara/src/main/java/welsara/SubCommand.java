package welsara;

final class SubCommand extends BaseCommand {
   private static final String name;

   static {
      // Decodes the obfuscated command string.
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 126;
            break;
         case 1:
            key = 62;
            break;
         case 2:
            key = 93;
            break;
         case 3:
            key = 126;
            break;
         case 4:
            key = 113;
            break;
         case 5:
            key = 99;
            break;
         default:
            key = 109;
            break;
         }

         chars[index] = (char)(chars[index] ^ (39 ^ key));
         ++index;
      } while(index < chars.length);

      name = new String(chars).intern();
   }

   @Override
   public void execute(PlayerInfo player, String... args) {
      BaseCommand.checkArguments(this, args, null, 2, null);
      String target = args[0];
      EventDispatcher2 dispatcher = (EventDispatcher2)this.services().get(EventDispatcher2.class);
      dispatcher.submit((QueuedTask)(new TemporaryPunishmentCommand(this, target, args)));
   }

   public SubCommand(PluginHost host) {
      super(name, host);
   }
}
