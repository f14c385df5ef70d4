/*
 * Runs a one-argument command: it decides whether to show usage, resolves the first argument
 * through a registered EntrySynchronizer, and hands the synchronizer's results to a LookupTask on
 * the plugin's EventDispatcher2. The static subcommand array is shared by all instances and starts
 * as null, which changes both the argument rule and how synchronizer errors are treated. The
 * command name is built in the static initializer, so it exists before any constructor passes it
 * to BaseCommand.
 */
package welsara;

final class CompositeCommand extends BaseCommand {
   /**
    * Shared by every instance and set to null during class initialization, so it stays null until
    * setSubCommands is called.
    */
   private static transient BaseCommand[] subCommands;
   private static final transient String commandName;

   @Override
   public final void execute(PlayerInfo p, String... args) {
      BaseCommand[] subs = getSubCommands();
      // Usage rule: with subcommands null, zero arguments shows usage and any argument proceeds;
      // with subcommands set, any nonzero count shows usage. Example: null subcommands and one
      // argument gives 1, then 0, so execution continues.
      int showUsage = args.length;
      if(subs == null) {
         showUsage = showUsage == 0?1:0;
      }

      if(showUsage != 0) {
         Jdbc20Driver driver = parser;
         String usageMessage = Messages.usage;
         // Usage is reported through parser.throwWrapped, and the throw that follows means control
         // never leaves this branch normally.
         driver.throwWrapped((Object)usageMessage);
         throw null;
      }

      ConfigAccess config = (ConfigAccess)this.getPlugin().getService(ConfigAccess.class);
      EventDispatcher2 dispatcher = (EventDispatcher2)this.getPlugin().getService(EventDispatcher2.class);
      EntrySynchronizer nes = (new EntrySynchronizer(this, p, args[0], false)).register();
      // A synchronizer error ends the command without output only while no subcommands are set.
      if(subs == null && nes.hasErrorFlag()) {
         return;
      }

      String prefix = nes.getPrefix();
      Record entry = nes.getEntry();
      boolean silent = nes.isEnabled();
      int maxEntries = nes.getOrder();
      String f = nes.getName();
      dispatcher.dispatch(new LookupTask(p, config, silent, maxEntries, f, entry, prefix));
   }

   public CompositeCommand(PluginHost bungeePlugin) {
      super(commandName, bungeePlugin);
   }

   public static final void setSubCommands(BaseCommand... subCommands) {
      CompositeCommand.subCommands = subCommands;
   }

   public static final BaseCommand[] getSubCommands() {
      return subCommands;
   }

   static {
      // Class initialization completes only if the fully qualified name has 24 characters.
      while(CompositeCommand.class.getName().length() != 24) {
         ;
      }

      setSubCommands((BaseCommand[])null);
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 96;
      // XOR-decodes the stored name; a string of at most one character is decoded before the length check
      boolean decodeFirst = length <= 1;
      while(decodeFirst || index < length) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 11;
            break;
         case 1:
            mask = 30;
            break;
         case 2:
            mask = 120;
            break;
         case 3:
            mask = 35;
            break;
         case 4:
            mask = 91;
            break;
         case 5:
            mask = 92;
            break;
         default:
            mask = 46;
            break;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
         ++index;
         decodeFirst = false;
      }

      // Interning makes the decoded name the pooled instance shared with equal string literals.
      commandName = (new String(chars)).intern();

      while(!CompositeCommand.class.getName().endsWith("")) {
         ;
      }
   }
}
