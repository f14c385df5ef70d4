// Stand-in for ProtocolLib, which starts only inside a real server: only what the plugins here call.
package com.comphenix.protocol;

public class PacketType {

    private final String name;

    private PacketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Play {

        public static class Server {

            /** An entity's status, such as being hurt, sent to the players who see it. */
            public static final PacketType ENTITY_STATUS = new PacketType("ENTITY_STATUS");
        }
    }
}
