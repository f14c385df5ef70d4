package org.elrodor.fbasics.util;

import com.google.common.collect.Lists;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Turns the config's lists of names into lists of constants. A name that is no constant is
 * skipped; the rest are kept in their order.
 */
public final class SettingsUtils {

    private SettingsUtils() {
    }

    public static List<Material> getMaterialList(List<String> names) {
        return getConstants(Material.class, names);
    }

    public static List<EntityType> getMobTypeList(List<String> names) {
        return getConstants(EntityType.class, names);
    }

    public static List<CreatureSpawnEvent.SpawnReason> getSpawnReasonList(List<String> names) {
        return getConstants(CreatureSpawnEvent.SpawnReason.class, names);
    }

    public static List<EntityDamageEvent.DamageCause> getDamageReasonList(List<String> names) {
        return getConstants(EntityDamageEvent.DamageCause.class, names);
    }

    private static <E extends Enum<E>> List<E> getConstants(Class<E> type, List<String> names) {
        List<E> constants = Lists.newArrayList();
        for (String name : names) {
            try {
                constants.add(Enum.valueOf(type, name));
            } catch (IllegalArgumentException e) {
                // Not a constant of this type: skipped.
            }
        }
        return constants;
    }
}
