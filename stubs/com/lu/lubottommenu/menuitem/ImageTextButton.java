// Stand-in for LuBottomMenu (com.lu.lubottommenu), which Maven Central does not serve: an icon over a label, with a small badge (the link count).
package com.lu.lubottommenu.menuitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageTextButton extends LinearLayout {

    private final ImageView image;
    private final TextView text;
    private final TextView linkNum;

    public ImageTextButton(Context context, int iconRes, String label) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout iconBox = new FrameLayout(context);
        image = new ImageView(context);
        image.setImageResource(iconRes);
        iconBox.addView(image, new FrameLayout.LayoutParams(size, size));
        linkNum = new TextView(context);
        linkNum.setText("1");
        linkNum.setTextSize(9);
        linkNum.setTextColor(Color.WHITE);
        linkNum.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(0xffff4443);
        linkNum.setBackground(badge);
        linkNum.setVisibility(GONE);
        iconBox.addView(linkNum, new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.TOP | Gravity.END));
        addView(iconBox);
        text = new TextView(context);
        text.setText(label);
        text.setTextSize(11);
        addView(text);
    }

    public ImageView getImage() {
        return image;
    }

    public TextView getText() {
        return text;
    }

    public void setLinkNumVisible(boolean visible) {
        linkNum.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        image.setEnabled(enabled);
        text.setEnabled(enabled);
    }
}
