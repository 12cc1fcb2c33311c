// Stand-in for LuBottomMenu (com.lu.lubottommenu), which Maven Central does not serve: one node of the menu tree; its children show in a second row while it is expanded.
package com.lu.lubottommenu.logiccollection;

import java.util.ArrayList;
import java.util.List;

public class MenuItem {

    private final long id;
    private final MenuItem parent;
    private final int deep;
    private final List<MenuItem> children = new ArrayList<>();
    private boolean expanded;

    public MenuItem(long id, MenuItem parent) {
        this.id = id;
        this.parent = parent;
        this.deep = parent == null ? 0 : parent.deep + 1;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public long getId() {
        return id;
    }

    public MenuItem getParent() {
        return parent;
    }

    /** 0 for the menu's root, 1 for the items of the main row, and so on. */
    public int getDeep() {
        return deep;
    }

    public List<MenuItem> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
