/*
 * Gives instance-style access to state kept in GlobalState. The active flag and the current
 * PluginHost are read and written through GlobalState statics, so every SessionHolder sees the
 * same values. It also keeps a static GlobalState array that is set through varargs.
 */
package welsara;

final class SessionHolder {
   private static transient GlobalState[] instances = null;
   protected static transient String tag = "";
   protected static transient String tag2 = "";

   static {
      if (getInstances() != null) {
         setInstances(new GlobalState[2]);
      }
   }

   public final boolean isActive() {
      return GlobalState.isEnabled();
   }

   public final void setActive(boolean value) {
      GlobalState.setEnabled(value);
   }

   public final PluginHost getCurrent() {
      // A null context is handed to Checks.reportNull before it is returned.
      PluginHost it = GlobalState.getContext();
      if (it == null) {
         Checks.reportNull("");
      }
      return it;
   }

   public final void setCurrent(PluginHost value) {
      GlobalState.setContext(value);
   }

   private SessionHolder() {
   }

   public SessionHolder(SyntheticMarker $constructor_marker) {
      this();
   }

   /**
    * Stores the array reference as given; when called with separate arguments, Java builds a new
    * array for them.
    */
   public static final void setInstances(GlobalState... instances) {
      SessionHolder.instances = instances;
   }

   public static final GlobalState[] getInstances() {
      return instances;
   }
}
