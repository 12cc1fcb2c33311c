/*
 * Lays out a horizontal bar with a hidden row of three share targets to the left of a 分享 button.
 * Tapping 分享 flips the row between shown and gone through shareSwitch, which callers can also call
 * directly. Each target's click handler holds its SharePlatform code and passes it to the listener
 * set at that moment.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.shareapi.SharePlatform;

/**
 * Floating share bar: a "分享" button that, when the bar is open (shareSwitch(true)), shows the
 * share targets WeChat, WeChat moments and QQ zone; a tap on a target reports its SharePlatform
 * code.
 */
public class SharingControlView extends LinearLayout {

    /**
     * Read at click time, so it can be set or replaced after the bar is built.
     */
    private OnShareClickListener onShareClickListener;
    /**
     * Holds the three target labels; it is the only part whose visibility changes.
     */
    private final LinearLayout targets;

    public SharingControlView(Context context) {
        this(context, null);
    }

    public SharingControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        targets = new LinearLayout(context);
        targets.setOrientation(HORIZONTAL);
        // Targets appear in the order they are added: WeChat, moments, then QQ zone.
        addTarget("微信", SharePlatform.WECHAT);
        addTarget("朋友圈", SharePlatform.WECHAT_TIMELINE);
        addTarget("QQ空间", SharePlatform.QZONE);
        // The row is added before the share button, so the targets open to its left.
        addView(targets);
        TextView share = newText("分享");
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility is the only open/closed state, so a tap opens the row when it is
                // hidden and folds it otherwise.
                shareSwitch(targets.getVisibility() != VISIBLE);
            }
        });
        addView(share);
        // The bar starts folded, with only the share button visible.
        targets.setVisibility(GONE);
    }

    private TextView newText(String text) {
        TextView view = new TextView(getContext());
        // 8dp of padding on every side enlarges each label's tap area.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(text);
        return view;
    }

    /**
     * platform is final so each click handler keeps its own code.
     */
    private void addTarget(String name, final int platform) {
        TextView view = newText(name);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping a target does nothing.
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(platform);
                }
            }
        });
        targets.addView(view);
    }

    /**
     * Opens (true) or folds (false) the row of share targets.
     */
    public void shareSwitch(boolean open) {
        // GONE rather than INVISIBLE, so a folded row takes no space in the bar.
        targets.setVisibility(open ? VISIBLE : GONE);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public interface OnShareClickListener {
        void onShareClick(int platform);
    }
}
