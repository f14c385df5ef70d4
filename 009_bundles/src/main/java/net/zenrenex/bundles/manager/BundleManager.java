/*
 * Builds one Bundle per key directly under the Bundles config section, keeping config order, and
 * finds bundles by name ignoring case.
 */
package net.zenrenex.bundles.manager;

import java.util.ArrayList;
import java.util.List;

import net.zenrenex.bundles.Main;
import net.zenrenex.bundles.objects.Bundle;

public class BundleManager {

    private List<Bundle> bundles;

    public BundleManager() {
        init();
    }

    public void init() {
        // A new list is made on each call, so a reload replaces the bundles instead of adding to
        // them.
        this.bundles = new ArrayList<>();

        Main.getInstance().getConfig().getConfigurationSection("Bundles").getKeys(false).forEach(bundleName -> {
            // For a key like starter, the bundle gets the path prefix "Bundles.starter.".
            Bundle bundle = new Bundle(bundleName, "Bundles." + bundleName + ".");
            this.bundles.add(bundle);
        });
    }

    public Bundle getBundle(String name) {
        // Returns the first match, or null when no bundle has that name.
        return this.bundles.stream().filter(bundle -> bundle.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<Bundle> getBundles() {
        return bundles;
    }
}
