/*
 * Supplies one SimpleDateFormat per thread, because SimpleDateFormat is not thread-safe. A
 * thread's first get() builds its instance through the helper, using the Messages date pattern and
 * the current Config locale.
 */
package welsara;

import java.text.SimpleDateFormat;

public final class DateFormatHolder extends ThreadLocal {

    protected final transient Config helper;

    DateFormatHolder(final Config helper) {
        super();
        this.helper = helper;
    }

    @Override
    protected final SimpleDateFormat initialValue() {
        return this.helper.createFormat(Messages.datePattern, Config.locale.get());
    }
}
