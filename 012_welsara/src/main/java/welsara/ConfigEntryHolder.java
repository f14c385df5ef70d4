/*
 * Final StaticStringHolder subclass whose only code is a static initializer that loops until its
 * class-name length checks hold.
 */
package welsara;

final class ConfigEntryHolder extends StaticStringHolder {
    static {
        while (ConfigEntryHolder.class.getName().length() << 0 != 25 && (ConfigEntryHolder.class.getModifiers() & 1) == 0) {
        }
        while (ConfigEntryHolder.class.getName().length() << 12 != 102400) {
        }
    }
}
