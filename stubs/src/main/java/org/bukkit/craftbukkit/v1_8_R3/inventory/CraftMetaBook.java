// Stand-in for the server: the plain implementation behind the Bukkit API, and the host's part.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.meta.BookMeta;

public class CraftMetaBook extends CraftMetaItem implements BookMeta {

    private List<String> pages = new ArrayList<>();

    @Override
    public int getPageCount() {
        return pages.size();
    }

    @Override
    public List<String> getPages() {
        return new ArrayList<>(pages);
    }

    @Override
    public void setPages(List<String> pages) {
        this.pages = new ArrayList<>(pages);
    }

    @Override
    public void setPages(String... pages) {
        setPages(Arrays.asList(pages));
    }

    @Override
    public CraftMetaBook clone() {
        CraftMetaBook clone = (CraftMetaBook) super.clone();
        clone.pages = new ArrayList<>(pages);
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((CraftMetaBook) o).pages.equals(pages);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + pages.hashCode();
    }
}
