// Stand-in for ProtocolLib, which starts only inside a real server: only what the plugins here call.
package com.comphenix.protocol.events;

import java.util.ArrayList;
import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;

import org.bukkit.World;
import org.bukkit.entity.Entity;

/**
 * A packet: its type and the entities that it names, kept by their ids as on the wire.
 */
public class PacketContainer {

    private final PacketType type;
    private final List<Integer> entityIds = new ArrayList<>();

    public PacketContainer(PacketType type) {
        this.type = type;
    }

    public PacketType getType() {
        return type;
    }

    public StructureModifier<Entity> getEntityModifier(PacketEvent event) {
        return getEntityModifier(event.getPlayer().getWorld());
    }

    /**
     * The packet's entity fields, read as the entities of that id in the world.
     */
    public StructureModifier<Entity> getEntityModifier(final World world) {
        return new StructureModifier<Entity>() {
            @Override
            public Entity read(int index) {
                for (Entity entity : world.getEntities()) {
                    if (entity.getEntityId() == entityIds.get(index)) {
                        return entity;
                    }
                }
                return null;
            }

            @Override
            public StructureModifier<Entity> write(int index, Entity value) {
                while (entityIds.size() <= index) {
                    entityIds.add(0);
                }
                entityIds.set(index, value.getEntityId());
                return this;
            }
        };
    }

    @Override
    public String toString() {
        return type + " of entity " + entityIds;
    }
}
