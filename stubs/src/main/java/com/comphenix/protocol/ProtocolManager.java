// Stand-in for ProtocolLib, which starts only inside a real server: only what the plugins here call.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ProtocolManager {

    private final List<PacketAdapter> listeners = new ArrayList<>();

    public synchronized void addPacketListener(PacketAdapter listener) {
        listeners.add(listener);
    }

    /**
     * The host's part: a server packet on its way to the player passes each listener of its type
     * whose plugin is enabled, and reaches the player unless one cancelled it.
     */
    public void sendServerPacket(Player receiver, PacketContainer packet) {
        PacketEvent event = new PacketEvent(packet, receiver);
        List<PacketAdapter> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (PacketAdapter listener : current) {
            if (listener.getPlugin().isEnabled() && listener.getSendingTypes().contains(packet.getType())) {
                listener.onPacketSending(event);
            }
        }
        if (!event.isCancelled()) {
            ((CraftPlayer) receiver).getReceivedPackets().add(packet);
        }
    }
}
