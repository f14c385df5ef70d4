/*
 * Final EmptyCollectionHolder subclass that adds only a static initializer checking its own class
 * name.
 */
package welsara;

final class ConfigEntryHolderOne extends EmptyCollectionHolder {
    static {
        while (!ConfigEntryHolderOne.class.getName().endsWith("")) {
        }
        while (!ConfigEntryHolderOne.class.getSimpleName().endsWith("e")) {
        }
    }
}
