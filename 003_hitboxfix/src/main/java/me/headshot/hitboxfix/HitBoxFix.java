package me.headshot.hitboxfix;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.entity.EntityType;

public class HitBoxFix extends PacketAdapter {
    /**
     * Private so every instance comes from register, which also adds it to the protocol manager.
     */
    private HitBoxFix(HitBoxFixPlugin plugin) {
        super(params()
                .plugin(plugin)
                .serverSide()
                .types(PacketType.Play.Server.ENTITY_STATUS));
    }

    /**
     * Called when the server is about to send a packet to the client.
     * <p>
     * You may modify the packet in-place, but if you wish to cancel the packet
     * you must explicitly call {@link PacketEvent#setCancelled(boolean)}.
     *
     * @param event - a packet event.
     */
    @Override
    public void onPacketSending(PacketEvent event) {
        // Only status packets about blazes are dropped; those for every other entity type still
        // reach the client unchanged.
        if (event.getPacket().getEntityModifier(event).read(0).getType() == EntityType.BLAZE) {
            event.setCancelled(true);
        }
    }

    public static void register(HitBoxFixPlugin plugin) {
        HitBoxFix listener = new HitBoxFix(plugin);
        ProtocolLibrary.getProtocolManager().addPacketListener(listener);
    }
}
