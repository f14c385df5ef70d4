/*
 * Creates every AbstractComponent that host.components() can build with the host as constructor
 * argument, drops those the host does not accept, and returns the rest as an array.
 */
package welsara;

import java.util.Iterator;
import java.util.List;

abstract class EntryFilter implements PluginHost {
   private static transient String[] strings;
   protected static transient String placeholder = "";
   protected static transient String placeholder2 = "";

   static {
      if (getStrings() != null) {
         setStrings(new String[4]);
      }
   }

   private static final RuntimeException unwrap(RuntimeException e) {
      return e;
   }

   public static final void setStrings(String... values) {
      strings = values;
   }

   public static final AbstractComponent[] filterEntries(PluginHost host) {
      String[] current = getStrings();
      List entries = host.components().instantiate(AbstractComponent.class, new Class[]{PluginHost.class}, host);
      Iterator iterator = entries.iterator();

      while (iterator.hasNext()) {
         AbstractComponent entry = (AbstractComponent) iterator.next();
         try {
            if (!host.accepts(entry)) {
               iterator.remove();
            }
         } catch (RuntimeException e) {
            throw unwrap(e);
         }

         // When strings is set, the counter in AbstractComponent rises by one and the loop stops
         // after the first entry, so later entries stay in the result without an accepts check.
         if (current != null) {
            int counter = AbstractComponent.getCounter();
            counter++;
            AbstractComponent.setCounter(counter);
            break;
         }
      }

      return (AbstractComponent[]) entries.toArray(new AbstractComponent[entries.size()]);
   }

   public static final String[] getStrings() {
      return strings;
   }
}
