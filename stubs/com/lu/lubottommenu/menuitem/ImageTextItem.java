// Stand-in for LuBottomMenu (com.lu.lubottommenu), which Maven Central does not serve: a menu item shown as an icon over a label.
package com.lu.lubottommenu.menuitem;

import android.content.Context;

import com.lu.lubottommenu.logiccollection.MenuItem;

public class ImageTextItem extends BottomMenuItem {

    public ImageTextItem(Context context, MenuItem menuItem, int iconRes, String label) {
        super(menuItem, new ImageTextButton(context, iconRes, label));
    }

    public ImageTextButton getImageTextButton() {
        return (ImageTextButton) getView();
    }
}
