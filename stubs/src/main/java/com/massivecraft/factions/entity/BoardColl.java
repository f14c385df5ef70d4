// Stand-in for Factions and MassiveCore, which no registry serves: only what the plugins here call.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;

import com.massivecraft.massivecore.ps.PS;

/**
 * The board: which faction holds each chunk. A chunk that no faction claimed is the wilderness,
 * whose id is "none".
 */
public class BoardColl {

    private static final BoardColl INSTANCE = new BoardColl();
    private static final Faction WILDERNESS = new Faction("none");

    private final Map<PS, Faction> claims = new HashMap<>();

    public static BoardColl get() {
        return INSTANCE;
    }

    public synchronized Faction getFactionAt(PS ps) {
        Faction faction = claims.get(ps);
        return faction == null ? WILDERNESS : faction;
    }

    /**
     * The host's part: the faction claims the chunk; null gives it back to the wilderness.
     */
    public synchronized void setFactionAt(PS ps, Faction faction) {
        if (faction == null) {
            claims.remove(ps);
        } else {
            claims.put(ps, faction);
        }
    }
}
