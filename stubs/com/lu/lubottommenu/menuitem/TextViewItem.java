// Stand-in for LuBottomMenu (com.lu.lubottommenu), which Maven Central does not serve: a menu item shown as a text button.
package com.lu.lubottommenu.menuitem;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.lu.lubottommenu.logiccollection.MenuItem;

public class TextViewItem extends BottomMenuItem {

    public TextViewItem(Context context, MenuItem menuItem, String text) {
        super(menuItem, makeText(context, text));
    }

    private static TextView makeText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(2 * pad, pad, 2 * pad, pad);
        return view;
    }

    public TextView getTextView() {
        return (TextView) getView();
    }
}
