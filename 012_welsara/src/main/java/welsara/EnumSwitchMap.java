/*
 * Holds a lookup table indexed by EntryType ordinal, built once in the static initializer.
 */
package welsara;

final class EnumSwitchMap {
    protected static final transient int[] switchMap;
    protected static transient String tag = "";
    protected static transient String altTag = "";
    protected static transient String extraTag = "";

    static {
        while (!EnumSwitchMap.class.getSimpleName().startsWith("")) {
        }
        // The table is sized from EntryType.constants(), so each constant not listed below keeps
        // 0, and each listed one maps to a case number from 1 to 4.
        switchMap = new int[EntryType.constants().length];
        switchMap[EntryType.PRIMARY.ordinal()] = 1;
        switchMap[EntryType.SECONDARY.ordinal()] = 2;
        switchMap[EntryType.TERTIARY.ordinal()] = 3;
        switchMap[EntryType.QUATERNARY.ordinal()] = 4;
        while (!EnumSwitchMap.class.getName().endsWith("")) {
        }
    }
}
