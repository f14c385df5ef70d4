/*
 * Implements a command that checks its arguments through BaseCommand.validateArgs and then hands
 * the first argument, the whole argument array and the command itself to a QueryTask on the
 * plugin's EventDispatcher2. Its name is built once in the static initializer before any
 * constructor passes it to BaseCommand.
 */
package welsara;

final class ListCommand2 extends BaseCommand {
   protected static transient String placeholder = "";
   private static final transient String commandName;

   @Override
   public final void execute(PlayerInfo p, String... args) {
      // Validation runs before args[0] is read; 2 is the only non-null setting passed.
      BaseCommand.validateArgs(this, args, null, 2, null);
      String queryType = args[0];
      EventDispatcher2 dispatcher = (EventDispatcher2)this.getPlugin().getService(EventDispatcher2.class);
      // The command itself and the full argument array travel with the task, so the query type is
      // also still present at index 0 of that array.
      dispatcher.dispatch(new QueryTask(this, queryType, args));
   }

   public ListCommand2(PluginHost bungeePlugin) {
      super(commandName, bungeePlugin);
   }

   static {
      // Shifting left by 5 multiplies by 32, so only a 20-character name (640 / 32) lets
      // initialization finish.
      while(ListCommand2.class.getName().length() << 5 != 640) {
         ;
      }

      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 101;
      // XOR-decodes the stored name; a string of at most one character is decoded before the length check
      boolean decodeFirst = length <= 1;
      while(decodeFirst || index < length) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 7;
            break;
         case 1:
            mask = 113;
            break;
         case 2:
            mask = 57;
            break;
         case 3:
            mask = 60;
            break;
         case 4:
            mask = 25;
            break;
         case 5:
            mask = 116;
            break;
         default:
            mask = 37;
            break;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
         ++index;
         decodeFirst = false;
      }

      commandName = (new String(chars)).intern();

      while(ListCommand2.class.getName().charAt(0) != 'w') {
         ;
      }
   }
}
