package org.elrodor.fbasics.settings;

/**
 * A set of settings read from the plugin config.
 */
public interface ISettings {

    /**
     * Reads every value from the plugin's config; a missing key gives its default.
     */
    void load();
}
