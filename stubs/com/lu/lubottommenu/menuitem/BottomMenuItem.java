// Stand-in for LuBottomMenu (com.lu.lubottommenu), which Maven Central does not serve: the view of one menu item, tied to its node in the menu tree.
package com.lu.lubottommenu.menuitem;

import android.view.View;

import com.lu.lubottommenu.logiccollection.MenuItem;

public abstract class BottomMenuItem {

    private final MenuItem menuItem;
    private final View view;
    private View.OnClickListener onItemClickListener;

    protected BottomMenuItem(MenuItem menuItem, View view) {
        this.menuItem = menuItem;
        this.view = view;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }

    public View getView() {
        return view;
    }

    public View.OnClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }
}
