/*
 * Declares five long constants, the powers of two from 2 to 32, and a flag set by a check that
 * runs when the interface is initialized.
 */
package welsara;

interface BitFlags {
   long bitTwo = 2L;
   long bitFour = 4L;
   long bitEight = 8L;
   long bitSixteen = 16L;
   long bitThirtyTwo = 32L;
   boolean initialized = initialize();

   static boolean initialize() {
      // "welsara.BitFlags" has 16 characters and 16 << 5 is 512, so this loop ends at once; the
      // next one ends unless modifier bit 4096 is set.
      while(BitFlags.class.getName().length() << 5 != 512) {
         ;
      }

      while(!BitFlags.class.getName().endsWith("bans.c6") && (BitFlags.class.getModifiers() & 4096) != 0) {
         ;
      }

      return true;
   }
}
