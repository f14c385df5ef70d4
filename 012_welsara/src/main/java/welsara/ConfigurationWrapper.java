/*
 * Adapts a Bukkit ConfigurationSection to the ConfigSection interface, passing each read and write
 * straight to the wrapped section. Writes return the owning YamlConfig rather than this wrapper.
 * Child sections are wrapped with the same owner, so chained calls made on a nested wrapper
 * continue on the top-level config.
 */
package welsara;

import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

final class ConfigurationWrapper implements ConfigSection {
   private final YamlConfig owner;
   private final ConfigurationSection section;

   public ConfigurationWrapper(YamlConfig owner, ConfigurationSection section) {
      this.owner = owner;
      this.section = section;
   }

   @Override
   public final ConfigSection getSection(String path) {
      return new ConfigurationWrapper(this.owner, this.section.getConfigurationSection(path));
   }

   @Override
   public final AbstractConfig setValue(String path, Object value) {
      this.section.set(path, value);
      return this.owner;
   }

   @Override
   public final Object get(String path) {
      return this.section.get(path);
   }

   @Override
   public final boolean getBoolean(String path) {
      return this.section.getBoolean(path);
   }

   @Override
   public final boolean getBooleanOr(String path, boolean def) {
      // Bukkit returns def when the path is missing or holds a value that is not a boolean.
      return this.section.getBoolean(path, def);
   }

   @Override
   public final int getIntOr(String path, int def) {
      return this.section.getInt(path, def);
   }

   @Override
   public final Collection getKeys(boolean deep) {
      // With deep set to true, nested keys are also listed as dotted paths; with false, only
      // direct children are listed.
      return this.section.getKeys(deep);
   }

   @Override
   public final long getLongOr(String path, long def) {
      return this.section.getLong(path, def);
   }

   @Override
   public final String getStringOr(String path, String def) {
      return this.section.getString(path, def);
   }

   @Override
   public final List getStringList(String path) {
      // Bukkit gives an empty list rather than null when the path is not set.
      return this.section.getStringList(path);
   }

   @Override
   public final boolean isSet(String path) {
      // isSet counts only values actually stored in the section, not defaults.
      return this.section.isSet(path);
   }
}
