/*
 * Holds a small state number that literal, match, rep and short-rep events move between fixed
 * values. isLiteralState reports it as literal-like when it is below 7. Each update first reads a
 * Context flag, and the values given here are for the path where Context.isUnset() is false or
 * Context.isSet() is true.
 */
package welsara;

final class dM {
   /**
    * Starts at 0 and, on those paths, stays between 0 and 11.
    */
   private transient int counter;

   final void resetState() {
      this.counter = 0;
   }

   final int getState() {
      return this.counter;
   }

   final void updateLiteral() {
      boolean unset = Context.isUnset();

      try {
         int limit;
         if (unset) {
            limit = 3;
         } else if (this.counter <= 3) {
            this.counter = 0;
            return;
         } else {
            limit = 9;
         }

         if (this.counter <= limit) {
            this.counter -= 3;
            if (!unset) {
               return;
            }
         }
      } catch (RuntimeException e) {
         Diagnostics.check();
         throw unwrap(e);
      }

      this.counter -= 6;
   }

   final void updateMatch() {
      boolean unset = Context.isUnset();

      int value;
      try {
         value = this.counter;
         if (!unset) {
            // A counter below 7 becomes 7 and any other becomes 10; the rep and short-rep updates
            // use 8 or 9 and 11 the same way.
            value = value < 7 ? 7 : 10;
         }
      } catch (RuntimeException e) {
         throw unwrap(e);
      }

      this.counter = value;
   }

   final void updateRep() {
      boolean set = Context.isSet();

      int value;
      try {
         value = this.counter;
         if (set) {
            value = value < 7 ? 8 : 11;
         }
      } catch (RuntimeException e) {
         throw unwrap(e);
      }

      this.counter = value;
   }

   final void updateShortRep() {
      boolean set = Context.isSet();

      int value;
      try {
         value = this.counter;
         if (set) {
            value = value < 7 ? 9 : 11;
         }
      } catch (RuntimeException e) {
         throw unwrap(e);
      }

      this.counter = value;
   }

   final boolean isLiteralState() {
      boolean unset = Context.isUnset();

      try {
         int value = this.counter;
         if (!unset) {
            // When Context.isUnset() is true, the counter's low bit decides instead.
            value = value < 7 ? 1 : 0;
         }

         return (value & 1) != 0;
      } catch (RuntimeException e) {
         throw unwrap(e);
      }
   }

   private static final RuntimeException unwrap(RuntimeException e) {
      return e;
   }

   static {
      // Spins unless the class keeps its expected name.
      while (dM.class.getName().length() + 928 != 938) {
      }

      while (!dM.class.getSimpleName().endsWith("M")) {
      }
   }
}
