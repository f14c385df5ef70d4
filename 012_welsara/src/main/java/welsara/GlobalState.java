/*
 * Process-wide static holder for an enabled switch, the current PluginContext, a flags array and
 * one SessionHolder. Every accessor reads or overwrites shared static fields directly.
 */
package welsara;

final class GlobalState {
   private static boolean enabled;
   protected static PluginContext context;
   protected static final SessionHolder holder;
   private static int[] flags;

   static {
      if(getFlags() != null) {
         setFlags(new int[4]);
      }

      // holder is final, so it is built only once, during class initialization, with a null
      // argument.
      holder = new SessionHolder(null);
   }

   public static final boolean isEnabled() {
      return enabled;
   }

   public static final void setEnabled(boolean value) {
      enabled = value;
   }

   public static final PluginContext getContext() {
      return context;
   }

   public static final void setContext(PluginContext value) {
      context = value;
   }

   public static final void setFlags(int... value) {
      flags = value;
   }

   public static final int[] getFlags() {
      return flags;
   }
}
