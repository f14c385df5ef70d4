// Stand-in for ProtocolLib, which starts only inside a real server: only what the plugins here call.
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {

    private final Plugin plugin;
    private final List<PacketType> types;

    public PacketAdapter(AdapterParameters params) {
        this.plugin = params.plugin;
        this.types = params.types;
    }

    public static AdapterParameters params() {
        return new AdapterParameters();
    }

    /**
     * A server packet of one of the listener's types is about to reach a player.
     */
    public void onPacketSending(PacketEvent event) {
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public List<PacketType> getSendingTypes() {
        return types;
    }

    public static class AdapterParameters {

        private Plugin plugin;
        private List<PacketType> types;

        public AdapterParameters plugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        /**
         * The listener takes the packets that the server sends, the only ones that the stand-in's
         * manager passes on.
         */
        public AdapterParameters serverSide() {
            return this;
        }

        public AdapterParameters types(PacketType... types) {
            this.types = Arrays.asList(types);
            return this;
        }
    }
}
