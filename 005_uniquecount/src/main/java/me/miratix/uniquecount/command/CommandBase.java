package me.miratix.uniquecount.command;

import java.util.Arrays;
import java.util.Collection;

/**
 * A player-only command of a module, with its permission and aliases.
 */
public abstract class CommandBase<T> implements CmdExtend {

    private final T module;
    private final String permission;
    private final Collection<String> aliases;

    public CommandBase(T module, String permission, String... aliases) {
        this.module = module;
        this.permission = permission;
        this.aliases = Arrays.asList(aliases);
    }

    public T getModule() {
        return module;
    }

    @Override
    public Collection<String> getAliases() {
        return aliases;
    }

    @Override
    public String getPermission() {
        return permission;
    }
}
