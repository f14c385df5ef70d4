package welsara;

import com.google.common.base.Charsets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

@ConfigFormat(
   id = 0
)
final class YamlConfig extends AbstractConfig {
   private FileConfiguration config;

   @Override
   public ConfigSection getSection(String path) {
      ConfigurationSection section = this.config.getConfigurationSection(path);
      return section == null?null:new ConfigurationWrapper(this, section);
   }

   @Override
   public List getStringList(String path) {
      return this.config.getStringList(path);
   }

   private void parseReader(Reader reader) throws IOException, InvalidConfigurationException {
      StringBuilder builder = new StringBuilder();

      try (BufferedReader buffered = reader instanceof BufferedReader?(BufferedReader)reader:new BufferedReader(reader)) {
         String line;
         while((line = buffered.readLine()) != null) {
            builder.append(line).append('\n');
         }
      }

      this.config.loadFromString(builder.toString());
   }

   @Override
   public Object getValue(String path) {
      return this.config.get(path);
   }

   @Override
   public AbstractConfig set(String path, Object value) {
      this.config.set(path, value);
      return this;
   }

   @Override
   public boolean getBoolean(String path) {
      return this.config.getBoolean(path);
   }

   @Override
   public boolean hasKey(String path) {
      return this.config.isSet(path);
   }

   @Override
   public boolean getBoolean(String path, boolean defaultValue) {
      return this.config.getBoolean(path, defaultValue);
   }

   @Override
   public String getString(String path, String defaultValue) {
      return this.config.getString(path, defaultValue);
   }

   @Override
   public int getInt(String path, int defaultValue) {
      return this.config.getInt(path, defaultValue);
   }

   @Override
   public long getLong(String path, long defaultValue) {
      return this.config.getLong(path, defaultValue);
   }

   @Override
   public Collection getKeys(boolean deep) {
      return this.config.getKeys(deep);
   }

   @Override
   public AbstractConfig fromFile(File file) {
      this.setFailure((Throwable)null);
      this.setFile(file);

      try {
         this.fromStream(new FileInputStream(file));
      } catch (Exception e) {
         if(!(e instanceof FileNotFoundException)) {
            this.setFailure(e);
         }
      }

      return this;
   }

   @Override
   public AbstractConfig fromStream(InputStream stream) {
      this.setFailure((Throwable)null);

      try {
         this.config = new YamlConfiguration();
         this.parseReader(new InputStreamReader(stream, Charsets.UTF_8));
      } catch (Exception e) {
         this.setFailure(e);
      }

      return this;
   }

   @Override
   public AbstractConfig load() {
      return this.fromFile(this.getFile());
   }

   @Override
   public AbstractConfig save() {
      return this.toFile(this.getFile());
   }

   @Override
   public AbstractConfig toFile(File file) {
      this.setFailure((Throwable)null);

      try {
         this.writeFile(file, this.config.saveToString());
      } catch (Exception e) {
         this.setFailure(e);
      }

      return this;
   }

   public YamlConfig(PluginHost host) {
      super(host);
   }
}
