/*
 * Keeps one shared LoginCancelHandler, created with a null argument, in a static field.
 */
package welsara;

@Order(value = 1)
final class SettingsHolder {
    protected static final transient LoginCancelHandler settings = new LoginCancelHandler(null);
}
