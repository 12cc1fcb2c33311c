// Stand-in for LuBottomMenu (com.lu.lubottommenu), which Maven Central does not serve: a bottom menu of items in a row; an item with children shows them in a second row above
// while it is expanded. A click on an item first expands or collapses it (onItemClickPreHandle),
// then runs the item's own click listener.
package com.lu.lubottommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lu.lubottommenu.logiccollection.MenuItem;
import com.lu.lubottommenu.menuitem.BottomMenuItem;

import java.util.LinkedHashMap;
import java.util.Map;

public class LuBottomMenu extends LinearLayout {

    private final MenuItem root = new MenuItem(-1, null);
    private final Map<Long, BottomMenuItem> items = new LinkedHashMap<>();
    private final LinearLayout subRow;
    private final LinearLayout mainRow;

    public LuBottomMenu(Context context) {
        this(context, null);
    }

    public LuBottomMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuBottomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        subRow = new LinearLayout(context);
        subRow.setGravity(Gravity.CENTER_VERTICAL);
        subRow.setVisibility(GONE);
        addView(subRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mainRow = new LinearLayout(context);
        mainRow.setGravity(Gravity.CENTER_VERTICAL);
        addView(mainRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The root of the menu tree; items of the main row are its children. */
    public MenuItem getRootMenuItem() {
        return root;
    }

    /** Adds an item; items whose node's parent is the root go in the main row. */
    public void addItem(final BottomMenuItem item) {
        items.put(item.getMenuItem().getId(), item);
        if (item.getMenuItem().getParent() == root) {
            mainRow.addView(item.getView(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        item.getView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickPreHandle(item.getMenuItem());
                if (item.getOnItemClickListener() != null) {
                    item.getOnItemClickListener().onClick(v);
                }
            }
        });
    }

    public BottomMenuItem getBottomMenuItem(long id) {
        return items.get(id);
    }

    /** The deepest expanded item, or the root when none is expanded. */
    public MenuItem getCurMenuItem() {
        MenuItem current = root;
        boolean found = true;
        while (found) {
            found = false;
            for (MenuItem child : current.getChildren()) {
                if (child.isExpanded()) {
                    current = child;
                    found = true;
                    break;
                }
            }
        }
        return current;
    }

    /** Expands an item that has children and is collapsed, or collapses it when expanded. */
    public void onItemClickPreHandle(MenuItem menuItem) {
        if (menuItem.getChildren().isEmpty()) {
            return;
        }
        boolean expand = !menuItem.isExpanded();
        if (menuItem.getParent() != null) {
            for (MenuItem sibling : menuItem.getParent().getChildren()) {
                collapse(sibling);
            }
        }
        menuItem.setExpanded(expand);
        showSubRow(expand ? menuItem : null);
    }

    private void collapse(MenuItem item) {
        item.setExpanded(false);
        for (MenuItem child : item.getChildren()) {
            collapse(child);
        }
    }

    private void showSubRow(MenuItem expanded) {
        subRow.removeAllViews();
        if (expanded == null) {
            subRow.setVisibility(GONE);
            return;
        }
        for (MenuItem child : expanded.getChildren()) {
            BottomMenuItem item = items.get(child.getId());
            if (item != null) {
                subRow.addView(item.getView(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        subRow.setVisibility(VISIBLE);
    }

    /** Hides the menu, its open row of children included; the duration of the slide is not drawn. */
    public void hide(long duration) {
        collapse(root);
        showSubRow(null);
        setVisibility(GONE);
    }
}
