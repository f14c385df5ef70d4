/*
 * Interface for a timed record entry: start, end, expiry, duration, created and updated times plus
 * level, type, operator and reason. Reading the begin constant during initialisation runs
 * checkName, which blocks until the class name matches.
 */
package welsara;

interface c0 {
    boolean begin = checkName();

    // spins while the interface no longer carries its original name
    static boolean checkName() {
        while (!c0.class.getName().equals("welsara.c0")) {}
        while (!c0.class.getName().equals("welsara.c0")) {}
        return true;
    }

    long getUpdated();

    void setStart(long start);

    long getStart();

    void setCreated(long created);

    long getEnd();

    void setEnd(long end);

    long getExpires();

    void setUpdated(long updated);

    long getDuration();

    void setDuration(long duration);

    int getLevel();

    void setLevel(int level);

    int getType();

    void setType(int type);

    void setOperator(String operator);

    void setReason(String reason);

    String getReason();
}
