/*
 * Adapts a BungeeCord Configuration to the ConfigSection interface by passing each call straight
 * to the wrapped configuration. Each wrapper keeps the ConfigLoader that created it. Subsections
 * are wrapped with that same loader, and set() returns it, so writes made through any nested
 * section can be chained back to the loader.
 */
package welsara;

import java.util.Collection;
import java.util.List;

import net.md_5.bungee.config.Configuration;

final class ConfigWrapper implements ConfigSection {
   private final transient ConfigLoader owner;
   private final transient Configuration config;
   protected static transient String emptyText = "";
   protected static transient String numericText = "12295";

   public ConfigWrapper(ConfigLoader owner, Configuration config) {
      this.owner = owner;
      this.config = config;
   }

   @Override
   public final Collection getKeys(boolean deep) {
      // The deep flag is not passed on; the result is whatever getKeys() on the wrapped
      // configuration returns.
      return this.config.getKeys();
   }

   @Override
   public final boolean contains(String path) {
      // A path is treated as present only when its value is non-null, so a key explicitly set to
      // null counts as absent.
      return this.config.get(path) != null;
   }

   @Override
   public final ConfigSection getSection(String path) {
      // Every call builds a new wrapper around the subsection, sharing this wrapper's owner.
      return new ConfigWrapper(this.owner, this.config.getSection(path));
   }

   @Override
   public final AbstractConfig set(String path, Object value) {
      this.config.set(path, value);
      // The owner is returned rather than this section, so chained calls continue on the loader.
      return this.owner;
   }

   @Override
   public final Object get(String path) {
      return this.config.get(path);
   }

   @Override
   public final int getInt(String path, int def) {
      return this.config.getInt(path, def);
   }

   @Override
   public final long getLong(String path, long def) {
      return this.config.getLong(path, def);
   }

   @Override
   public final boolean getBoolean(String path) {
      return this.config.getBoolean(path);
   }

   @Override
   public final boolean getBoolean(String path, boolean def) {
      return this.config.getBoolean(path, def);
   }

   @Override
   public final String getString(String path, String def) {
      return this.config.getString(path, def);
   }

   @Override
   public final List getStringList(String path) {
      return this.config.getStringList(path);
   }
}
