/*
 * Builds a non-focusable popup whose content is a white horizontal row of two equal buttons. The
 * left button carries the caller's label, and the right one is a blue 发消息 button. The left button
 * calls clickMessage with the isTeacher flag captured at construction. The right button calls
 * clickSend. The popup spans the full width, and its height comes from SizeUtil.dip2px with 56.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.vgbox.util.SizeUtil;

/**
 * 56dp bar shown at the bottom of a space page with two buttons: the comment button (labelled by
 * the caller, e.g. 写留言 or 写点评) and 发消息. The comment button reports clickMessage with
 * whether the space is a teacher's; 发消息 reports clickSend.
 */
public class PopupSpaceBottomBar extends PopupWindow {

    /**
     * isTeacher and clickCallBack are captured by the click handlers, so they cannot be changed
     * after construction.
     */
    public PopupSpaceBottomBar(Context context, final boolean isTeacher, final ClickCallBack clickCallBack,
                               String commentLabel) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);

        TextView tvMessage = newButton(context, commentLabel);
        TextView tvSend = newButton(context, "发消息");
        // Only the send button gets a coloured background; the comment button keeps the layout's
        // white.
        tvSend.setBackgroundColor(Color.parseColor("#1797CE"));
        tvSend.setTextColor(Color.WHITE);
        // Width 0 with weight 1 on both buttons gives each half of the bar.
        layout.addView(tvMessage, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        layout.addView(tvSend, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes both buttons do nothing.
                if (clickCallBack != null) {
                    clickCallBack.clickMessage(isTeacher);
                }
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallBack != null) {
                    clickCallBack.clickSend();
                }
            }
        });

        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(SizeUtil.dip2px(context, 56));
        // A non-focusable popup leaves input focus with the window underneath.
        setFocusable(false);
    }

    private static TextView newButton(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Both buttons use 15sp text in dark grey, and the send button's colour is overridden
        // afterwards.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    public interface ClickCallBack {
        /**
         * The boolean passed here is the isTeacher value given to the constructor.
         */
        void clickMessage(boolean alpha);

        void clickSend();
    }
}
