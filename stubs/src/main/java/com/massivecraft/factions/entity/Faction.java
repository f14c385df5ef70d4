// Stand-in for Factions and MassiveCore, which no registry serves: only what the plugins here call.
package com.massivecraft.factions.entity;

public class Faction {

    private final String id;

    public Faction(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
