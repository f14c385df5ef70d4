/*
 * Contract for an ordered step that turns one input stream into another.
 */
package welsara;

import java.io.InputStream;

interface InputStreamTransformer extends Check {
   boolean begin = begin();

   static boolean begin() {
      return true;
   }

   int getOrder();

   InputStream transform(InputStream input);
}
