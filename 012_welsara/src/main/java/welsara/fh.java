/*
 * Subclass of ComponentBase2 that adds no fields or methods of its own.
 */
package welsara;

class fh extends ComponentBase2 {
    static {
        while (!fh.class.getName().equals("welsara.fh")) {
        }
        while (!fh.class.getName().startsWith("welsara.")) {
        }
    }
}
