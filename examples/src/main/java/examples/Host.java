package examples;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

/**
 * Starts the server stand-in in a new folder and loads a plugin's built jar, as the server does.
 */
final class Host {

    private Host() {
    }

    static CraftServer start() throws IOException {
        return new CraftServer(Files.createTempDirectory("server").toFile());
    }

    /**
     * The jar that the build made of the plugin's folder, as FOLDER/target/FOLDER.jar.
     */
    static Plugin load(CraftServer server, String folder) {
        File jar = new File(folder + "/target/" + folder + ".jar");
        if (!jar.exists()) {
            jar = new File("../" + jar.getPath());
        }
        return server.loadPlugin(jar);
    }
}
