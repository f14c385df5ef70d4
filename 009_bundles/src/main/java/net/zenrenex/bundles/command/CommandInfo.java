package net.zenrenex.bundles.command;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a subcommand of /bundles: the words that run it, its help text, and the permission
 * it needs, as "bundles." followed by this one.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo {

    String[] aliases();

    String description();

    String permission();

    String usage();
}
