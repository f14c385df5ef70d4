/*
 * Mutable pair of a Reference and a long time value, read and written only through static
 * accessors that take the instance as an argument.
 */
package welsara;

import java.lang.ref.Reference;

final class TimedReference {
   private transient Reference reference;
   private transient long time;

   public TimedReference(Reference reference, long time) {
      this.reference = reference;
      this.time = time;
   }

   static final long getTime(TimedReference timedReference) {
      return timedReference.time;
   }

   static final Reference getReference(TimedReference timedReference) {
      return timedReference.reference;
   }

   /**
    * Like setTime, this returns the value just assigned, so a caller can store it and use it
    * within one expression.
    */
   static final Reference setReference(TimedReference timedReference, Reference reference) {
      return timedReference.reference = reference;
   }

   static final long setTime(TimedReference timedReference, long time) {
      return timedReference.time = time;
   }
}
