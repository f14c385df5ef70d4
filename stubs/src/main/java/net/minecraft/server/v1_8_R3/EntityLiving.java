// Stand-in for the server internals (1.8.8) that plugins reach: only what they call.
package net.minecraft.server.v1_8_R3;

public abstract class EntityLiving {

    /**
     * Writes the entity's state into the tag.
     */
    public abstract void c(NBTTagCompound tag);

    /**
     * Reads the entity's state back from the tag.
     */
    public abstract void a(NBTTagCompound tag);
}
