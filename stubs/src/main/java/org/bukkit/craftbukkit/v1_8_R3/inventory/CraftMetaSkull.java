// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;

import com.mojang.authlib.GameProfile;

/**
 * A skull's meta; the profile whose skin it shows is set through its field.
 */
public class CraftMetaSkull extends CraftMetaItem {

    private GameProfile profile;

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((CraftMetaSkull) o).profile == profile;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), profile);
    }
}
