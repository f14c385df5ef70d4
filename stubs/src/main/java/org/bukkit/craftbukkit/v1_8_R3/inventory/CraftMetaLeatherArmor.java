// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class CraftMetaLeatherArmor extends CraftMetaItem implements LeatherArmorMeta {

    /** Undyed leather. */
    private Color color = Color.fromRGB(0xA06540);

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color color) {
        this.color = color == null ? Color.fromRGB(0xA06540) : color;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((CraftMetaLeatherArmor) o).color.equals(color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), color);
    }
}
