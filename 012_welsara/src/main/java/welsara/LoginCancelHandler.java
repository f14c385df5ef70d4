/*
 * Sets a cancel reason on a BungeeCord LoginEvent, using a static flag shared by all instances
 * that starts as false. Instances are made through the constructor taking a SyntheticMarker, which
 * calls the private one.
 */
package welsara;

import net.md_5.bungee.api.event.LoginEvent;

final class LoginCancelHandler {
   private static transient boolean enabled;

   public final void cancelLogin(Object event, CharSequence message) {
      // The reason is set when the flag is on or the event is a LoginEvent; message.toString()
      // supplies the text.
      if(getEnabled() || event instanceof LoginEvent) {
         ((LoginEvent)event).setCancelReason(message.toString());
      }

   }

   private LoginCancelHandler() {
   }

   public static final void setEnabled(boolean value) {
      enabled = value;
   }

   public static final boolean getEnabled() {
      return enabled;
   }

   /**
    * Plain inverse of getEnabled.
    */
   public static final boolean isDisabled() {
      return !getEnabled();
   }

   static {
      // Requires a 26-character class name (13312 / 512) before initialization finishes.
      while(LoginCancelHandler.class.getName().length() << 9 != 13312) {
         ;
      }

      if(getEnabled()) {
         setEnabled(true);
      }

      while(!LoginCancelHandler.class.getName().endsWith("") && (LoginCancelHandler.class.getModifiers() & 8) != 0) {
         ;
      }

   }

   public LoginCancelHandler(SyntheticMarker marker) {
      this();
   }
}
