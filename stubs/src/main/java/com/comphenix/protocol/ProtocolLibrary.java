// Stand-in for ProtocolLib, which starts only inside a real server: only what the plugins here call.
package com.comphenix.protocol;

public class ProtocolLibrary {

    private static final ProtocolManager MANAGER = new ProtocolManager();

    public static ProtocolManager getProtocolManager() {
        return MANAGER;
    }
}
