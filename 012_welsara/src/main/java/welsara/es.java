/*
 * Declares a single-value provider. Initialising the interface runs checkStarted, which spins
 * unless the interface is named welsara.es.
 */
package welsara;

// Provides a single value.
interface es {

   boolean started = checkStarted();

   Object provideValue();

   static boolean checkStarted() {
      while (es.class.getName().length() != 10){}

      while (!es.class.getName().endsWith("welsara.es")) {}

      return true;
   }
}
