/*
 * A command whose dispatch looks up the Database service and submits a PunishCommand that carries
 * this handler, the context, the sender, the arguments and the database. Its name is built once in
 * the static initializer.
 */
package welsara;

final class CompletionHandler extends BaseCommand {
   private static final String commandName;

   @Override
   public final void dispatch(CommandSender2 sender, String... args) {
      PluginContext context = this.getContext();
      Database database = (Database)context.getService(Database.class);
      // All of the command's work happens in the submitted callback, and dispatch does nothing
      // after submitting it.
      database.submit((Callback)(new PunishCommand(this, context, sender, args, database)));
   }

   public CompletionHandler(PluginContext context) {
      super(commandName, context);
   }

   static {
      // decodes the command name, XOR with 109 and a 7-entry key
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int key;
         // Keys repeat every seven characters; for example, index 8 gives 8 % 7 = 1 and uses key
         // 40.
         switch(index % 7) {
         case 0:
            key = 73;
            break;
         case 1:
            key = 40;
            break;
         case 2:
            key = 120;
            break;
         case 3:
            key = 35;
            break;
         case 4:
            key = 120;
            break;
         case 5:
            key = 101;
            break;
         default:
            key = 74;
         }

         chars[index] = (char)(chars[index] ^ (109 ^ key));
         ++index;
      } while(index < chars.length);

      commandName = (new String(chars)).intern();
   }
}
