// Stand-in for Mojang's authlib, which no registry serves: only what the plugins here call.
package com.mojang.authlib.properties;

import java.util.LinkedHashMap;

/**
 * A profile's properties by name.
 */
public class PropertyMap extends LinkedHashMap<String, Property> {
}
