// Stand-in for the server internals (1.8.8) that plugins reach: only what they call.
package net.minecraft.server.v1_8_R3;

/**
 * A creeper: its fuse, the ticks it hisses before it explodes (30 unless set), and whether it is
 * powered.
 */
public class EntityCreeper extends EntityLiving {

    private int fuse = 30;
    private boolean powered;

    public boolean isPowered() {
        return powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }

    @Override
    public void c(NBTTagCompound tag) {
        tag.setInt("Fuse", fuse);
        tag.setBoolean("powered", powered);
    }

    @Override
    public void a(NBTTagCompound tag) {
        if (tag.hasKey("Fuse")) {
            fuse = tag.getInt("Fuse");
        }
        powered = tag.getBoolean("powered");
    }
}
