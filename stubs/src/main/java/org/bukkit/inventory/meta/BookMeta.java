// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {

    int getPageCount();

    List<String> getPages();

    void setPages(List<String> pages);

    void setPages(String... pages);
}
