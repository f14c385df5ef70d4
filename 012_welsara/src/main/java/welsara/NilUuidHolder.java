/*
 * Holds two constants built once at class initialization: the all-zero UUID, and a PlayerProfile
 * pairing a null first argument with that UUID, both served through static getters.
 */
package welsara;

import java.util.UUID;

final class NilUuidHolder {
   private static final transient UUID NIL_UUID;
   private static final transient PlayerProfile NIL_ENTRY;

   public static final UUID getNilUuid() {
      return NIL_UUID;
   }

   public static final PlayerProfile getNilEntry() {
      return NIL_ENTRY;
   }

   static {
      while (NilUuidHolder.class.getName().charAt(6) != 'a') {
      }

      NIL_UUID = new UUID(0L, 0L);
      NIL_ENTRY = new PlayerProfile(null, NIL_UUID);

      while (!NilUuidHolder.class.getName().endsWith("")) {
      }
   }
}
