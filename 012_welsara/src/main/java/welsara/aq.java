/*
 * Builds a channel notice from a ban-entry template and, when run as a callback with a command
 * context, sends it to a fixed channel. The static initializer fills `prefix` once by XOR-decoding
 * a character array. `apply` casts its argument, calls `sendMessage`, and returns a shared
 * constant. After sending, a nonzero login mode makes the code read the Bukkit enabled flag and
 * write it back.
 */
package welsara;

final class aq extends AbstractTask implements Callback {
   /**
    * Set once at the end of the static initializer; `sendMessage` passes it as the first
    * replacement to `MessageFormatter.replaceAll`.
    */
   private static final transient String prefix;
   protected final transient String channel;
   protected final transient String suffix;
   protected final transient String target;
   protected final transient BanEntry template;

   static {
      // The name "welsara.aq" has '.' at index 7, so this condition is false on the first check
      // and the loop exits.
      while(aq.class.getName().charAt(7) != '.' && (aq.class.getModifiers() & 1) == 0) {
         ;
      }

      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int limit = length;
      char[] buffer = chars;
      int key = 106;
      int state;
      // Both states reach the same per-character step: state 1 tests the bound first, and state 0
      // decodes one character.
      if(length <= 1) {
         state = 0;
      } else {
         state = 1;
      }

      while(true) {
         if(state == 0) {
            int roundKey = key;
            char[] source = buffer;
            int position = index;

            while(true) {
               char[] output = source;
               int outputIndex = position;
               int currentKey = roundKey;
               char current = source[position];
               int mask;
               // The mask cycles through seven values by `index % 7`, and each character becomes
               // `current ^ (106 ^ mask)`; for example, index 8 gives mask 123 and XOR value 17.
               switch(index % 7) {
               case 0:
                  mask = 108;
                  break;
               case 1:
                  mask = 123;
                  break;
               case 2:
                  mask = 13;
                  break;
               case 3:
                  mask = 121;
                  break;
               case 4:
                  mask = 93;
                  break;
               case 5:
                  mask = 51;
                  break;
               default:
                  mask = 34;
                  break;
               }

               output[outputIndex] = (char)(current ^ (currentKey ^ mask));
               ++index;
               // The key is 106, never zero, so the inner loop handles one character and then
               // returns to the bound check.
               if(key != 0) {
                  break;
               }

               roundKey = key;
               source = buffer;
               position = key;
            }

            state = 1;
            continue;
         }

         int currentLimit = limit;
         limit = currentLimit;
         // When `index` reaches the array length, the decoded buffer is interned and stored in
         // `prefix`.
         if(currentLimit <= index) {
            String decoded = (new String(buffer)).intern();
            prefix = decoded;

            while(!aq.class.getName().equals("welsara.aq")) {
               ;
            }

            break;
         }

         state = 0;
      }
   }

   aq(BanEntry template, String target, String channel, String suffix) {
      super(1);
      this.template = template;
      this.target = target;
      this.channel = channel;
      this.suffix = suffix;
   }

   @Override
   public final Object apply(Object argument) {
      // The argument must be a `CommandContext`, or the cast throws `ClassCastException`.
      this.sendMessage((CommandContext)argument);
      return StringConstants2.instance;
   }

   public final void sendMessage(CommandContext context) {
      // The template is applied to the channel notice, placeholders are filled with target,
      // target, channel and suffix, and then `prefix` and target are passed as replacements.
      String message = MessageFormatter.replaceAll(TextJoiner.applyPlaceholders(TextJoiner.applyEntry(Messages.channelNotice, this.template), this.target, this.target, this.channel, this.suffix), new CharSequence[]{prefix, this.target});
      // The mode is read before sending, so the later check uses the value from before the send.
      int mode = LoginFlags.getMode();
      context.getOutput().send(this.channel, message, true);
      int currentMode = mode;
      boolean enabled;

      try {
         // A zero mode returns right after the send, without touching `BukkitHelper`.
         if(currentMode == 0) {
            return;
         }

         enabled = BukkitHelper.isEnabled();
      } catch (CheckedError error) {
         // A `CheckedError` passes through `unwrap` unchanged and is rethrown.
         throw unwrap(error);
      }

      BukkitHelper.setEnabled(enabled);
   }

   private static final CheckedError unwrap(CheckedError error) {
      return error;
   }
}
