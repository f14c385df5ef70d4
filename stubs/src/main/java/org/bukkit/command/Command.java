// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {

    private final String name;
    private List<String> aliases = new ArrayList<>();
    private String usage;

    protected Command(String name) {
        this.name = name;
        this.usage = "/" + name;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public void setAliases(List<String> aliases) {
        this.aliases = aliases;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
