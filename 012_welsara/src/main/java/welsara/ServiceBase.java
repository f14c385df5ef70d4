/*
 * Holder2 subclass that adds just a static tag and no behavior.
 */
package welsara;

class ServiceBase extends Holder2 {
   protected static transient String tag = "";
}
