// Stand-in for the server internals (1.8.8) that plugins reach: only what they call.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {

    private static MinecraftServer server;

    /** The thread that runs the server's ticks. */
    public Thread primaryThread;

    public MinecraftServer(Thread primaryThread) {
        this.primaryThread = primaryThread;
        server = this;
    }

    public static MinecraftServer getServer() {
        return server;
    }
}
