/*
 * Resolves player names and checks permissions for a PlayerInfo, using a permission node built
 * once in the static initializer. In the permission checks, a non-null array from
 * StateRegistry.getStates() ends the check early: both hasPermission overloads return useChecks,
 * and hasAnyPermission returns false. A CheckException from a player query runs ErrorHook and is
 * then rethrown unchanged through passThrough. The array overload of hasPermission hands a copy of
 * its input to hasAnyPermission.
 */
package welsara;

import java.util.Arrays;

final class PermissionUtils {

    private static transient int[] buffer;

    private static final transient String permissionNode;

    static {
        // setBuffer takes varargs, so the cast makes it store a null array rather than an empty
        // one.
        setBuffer(((int[]) null));

        final char[] chars = "".toCharArray();
        int index = 0;

        // each character is XORed with 122 and a key that cycles through seven values
        do {
            final int bufferValue;

            switch (index % 7) {
                case 0:
                    bufferValue = 4;
                    break;
                case 1:
                    bufferValue = 30;
                    break;
                case 2:
                    bufferValue = 38;
                    break;
                case 3:
                    bufferValue = 37;
                    break;
                case 4:
                    bufferValue = 56;
                    break;
                case 5:
                    bufferValue = 105;
                    break;
                default:
                    bufferValue = 113;
                    break;
            }

            // index % 7 picks the key, so position 7 reuses the key of position 0.
            chars[index] = (char) (chars[index] ^ (122 ^ bufferValue));
            index++;
        } while (index < chars.length);

        // The interned result is the node that both hasPermission overloads try before the
        // caller's own permissions.
        permissionNode = new String(chars).intern();
    }

    /**
     * isOnline decides first. When states is null, an online player gets the configured permission
     * prefix. For an offline player, isCheckPermissions then chooses between the display name and
     * the plain name.
     */
    public static final String resolveName(final PlayerInfo playerInfo) {
        final ConfigAccess configAccess = GlobalState.holder.getServices().getService(ConfigAccess.class);
        final PluginConfig config = configAccess.getConfig();
        final GlobalState[] states = StateRegistry.getStates();

        boolean useDisplayName;

        try {
            useDisplayName = playerInfo.isOnline();
        } catch (final CheckException exception) {
            ErrorHook.trigger();
            ErrorHook.trigger();
            throw passThrough(exception);
        }

        if (states == null) {
            if (useDisplayName) {
                try {
                    return config.getPermissionPrefix();
                } catch (final CheckException exception) {
                    ErrorHook.trigger();
                    throw passThrough(exception);
                }
            }

            // Only offline players reach this line, and only when states is null; the config flag
            // replaces the online result.
            useDisplayName = config.isCheckPermissions();
        }

        try {
            if (useDisplayName)
                return playerInfo.getDisplayName();
        } catch (final CheckException exception) {
            ErrorHook.trigger();
            throw passThrough(exception);
        }

        return playerInfo.getName();
    }

    /**
     * With useChecks set, the shared node grants access first. Otherwise, the single given
     * permission decides.
     */
    public static final boolean hasPermission(final PlayerInfo playerInfo, final String username, final boolean useChecks) {
        final GlobalState[] states = StateRegistry.getStates();

        if (states != null)
            return useChecks;

        if (useChecks) {
            try {
                if (playerInfo.hasPermission(permissionNode))
                    return true;
            } catch (final CheckException exception) {
                // the error hook runs once for each handler the failure passes through
                ErrorHook.trigger();
                ErrorHook.trigger();
                ErrorHook.trigger();
                throw passThrough(exception);
            }
        }

        return playerInfo.hasPermission(username);
    }

    /**
     * Follows the same flow as the single-name overload, but the fallback passes a copy of the
     * array to hasAnyPermission; a null array throws NullPointerException at username.length.
     */
    public static final boolean hasPermission(final PlayerInfo playerInfo, final String[] username, final boolean useChecks) {
        final GlobalState[] states = StateRegistry.getStates();

        if (states != null)
            return useChecks;

        if (useChecks) {
            try {
                if (playerInfo.hasPermission(permissionNode))
                    return true;
            } catch (final CheckException exception) {
                // the error hook runs once for each handler the failure passes through
                ErrorHook.trigger();
                ErrorHook.trigger();
                ErrorHook.trigger();
                throw passThrough(exception);
            }
        }

        return hasAnyPermission(playerInfo, Arrays.copyOf(username, username.length));
    }

    /**
     * Scans the names in order and returns true at the first one granted; an empty list yields
     * false.
     */
    public static final boolean hasAnyPermission(final PlayerInfo playerInfo, final String... usernames) {
        final GlobalState[] states = StateRegistry.getStates();

        for (final String username : usernames) {
            if (states != null)
                break;

            try {
                if (playerInfo.hasPermission(username))
                    return true;
            } catch (final CheckException exception) {
                // the error hook runs once for each handler the failure passes through
                ErrorHook.trigger();
                ErrorHook.trigger();
                ErrorHook.trigger();
                throw passThrough(exception);
            }
        }

        return false;
    }

    /**
     * Stores the array reference as given, so later changes the caller makes to that array show
     * through getBuffer.
     */
    public static final void setBuffer(final int... values) {
        PermissionUtils.buffer = values;
    }

    public static final int[] getBuffer() {
        return PermissionUtils.buffer;
    }

    /**
     * Returns the same exception, so throw passThrough(e) keeps its type and stack trace.
     */
    private static final CheckException passThrough(final CheckException exception) {
        return exception;
    }
}
