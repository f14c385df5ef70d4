// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.meta.BookMeta;

public class PlayerEditBookEvent extends PlayerEvent implements Cancellable {

    private final BookMeta newBookMeta;
    private boolean cancel;

    public PlayerEditBookEvent(Player who, BookMeta newBookMeta) {
        super(who);
        this.newBookMeta = newBookMeta;
    }

    public BookMeta getNewBookMeta() {
        return (BookMeta) newBookMeta.clone();
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
