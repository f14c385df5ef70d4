/*
 * Interface whose constant field runs begin() when the interface is initialized; begin checks the
 * interface's own name and then returns true.
 */
package welsara;

interface e2 {
    boolean begin = begin();

    static boolean begin() {
        while (!e2.class.getName().equals("welsara.e2") && (e2.class.getModifiers() & 1) == 0) {
        }
        while (e2.class.getName().charAt(9) != '2') {
        }
        return true;
    }
}
