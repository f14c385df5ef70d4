/*
 * Toggles whether the calling player's UUID is in the set held by the EntryFormatter service,
 * reporting the new state through parser.throwWrapped. The command runs only while getFlagValue
 * returns 0, which depends on the static state that the static initializer sets to 28.
 */
package welsara;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

final class ToggleCommand extends BaseCommand {
   protected static transient String defaultValue = "60059";
   protected static transient String fallback = "";
   private static final transient String commandName;
   /**
    * Shared by all instances; 28 after class initialization.
    */
   private static transient int state;

   @Override
   public final void execute(PlayerInfo p, String... args) {
      int check = getFlagValue();
      EntryFormatter uuids = (EntryFormatter)this.getPlugin().getService(EntryFormatter.class);
      Jdbc20Driver c;
      // Nothing happens when the flag is nonzero or the player is not valid.
      if(check != 0 || !p.isValid()) {
         return;
      }

      // Present UUID: removal turns the toggle off. Example: if it was the only member, the set
      // empties and is replaced by SetFactory.create().
      if(uuids.entries.contains(p.getUuid())) {
         uuids.entries.remove(p.getUuid());
         if(uuids.entries.isEmpty()) {
            uuids.entries = SetFactory.create();
         }

         c = parser;
         String message = Messages.offMessage;
         c.throwWrapped((Object)message);
         // The throw guarantees this branch never falls through into the add below.
         throw null;
      }

      if(uuids.entries.isEmpty()) {
         // An empty set, possibly the one SetFactory made, is swapped for one backed by
         // ConcurrentHashMap before the first UUID goes in.
         uuids.entries = Collections.newSetFromMap(new ConcurrentHashMap<>());
      }

      uuids.entries.add(p.getUuid());
      c = parser;
      String message = Messages.onMessage;
      c.throwWrapped((Object)message);
      throw null;
   }

   public ToggleCommand(PluginHost bungeePlugin) {
      super(commandName, bungeePlugin);
   }

   public static final void setState(int value) {
      state = value;
   }

   public static final int getState() {
      return state;
   }

   public static final int getFlagValue() {
      // Returns 'Z' (90) only when the state is 0; with state 28 it returns 0, so execute
      // proceeds.
      return getState() == 0?'Z':0;
   }

   static {
      // Requires a 13-character simple name (318 minus 305).
      while(ToggleCommand.class.getSimpleName().length() + 305 != 318) {
         ;
      }

      setState(28);
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 119;
      // XOR-decodes the stored name; a string of at most one character is decoded before the length check
      boolean decodeFirst = length <= 1;
      while(decodeFirst || index < length) {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 111;
            break;
         case 1:
            mask = 110;
            break;
         case 2:
            mask = 86;
            break;
         case 3:
            mask = 23;
            break;
         case 4:
            mask = 52;
            break;
         case 5:
            mask = 102;
            break;
         default:
            mask = 26;
            break;
         }

         chars[index] = (char)(chars[index] ^ (key ^ mask));
         ++index;
         decodeFirst = false;
      }

      commandName = (new String(chars)).intern();

      while(!ToggleCommand.class.getName().startsWith("welsar")) {
         ;
      }
   }
}
