// Stand-in for the handmark Android-PullToRefresh library, which Maven Central does not serve:
// the header or footer, an icon or spinner beside the label of the current state.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final ImageView icon;
    private final ProgressBar spinner;
    private final TextView label;
    private final TextView subLabel;

    private CharSequence pullLabel;
    private CharSequence releaseLabel;
    private CharSequence refreshingLabel;
    private int refreshingBackground;
    private Integer refreshingTextColor;
    private float refreshingTextSize;
    private int normalTextColor;
    private float normalTextSize;

    LoadingLayout(Context context, boolean start) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        int size = (int) (20 * getResources().getDisplayMetrics().density);

        icon = new ImageView(context);
        icon.setImageResource(start ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
        addView(icon, new LayoutParams(size, size));
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        label = new TextView(context);
        texts.addView(label);
        subLabel = new TextView(context);
        subLabel.setTextSize(12);
        subLabel.setVisibility(GONE);
        texts.addView(subLabel);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        addView(texts, lp);
        normalTextColor = label.getCurrentTextColor();
        normalTextSize = label.getTextSize();

        // These are fixed Chinese texts here; the library takes its default labels from its string
        // resources.
        pullLabel = start ? "下拉刷新" : "上拉加载";
        releaseLabel = start ? "放开以刷新" : "放开以加载";
        refreshingLabel = "正在载入...";
        reset();
    }

    void pullToRefresh() {
        showNormalLabel(pullLabel);
        icon.setRotation(0);
    }

    void releaseToRefresh() {
        showNormalLabel(releaseLabel);
        icon.setRotation(180);
    }

    void refreshing() {
        label.setText(refreshingLabel);
        label.setBackgroundColor(refreshingBackground);
        if (refreshingTextColor != null) {
            label.setTextColor(refreshingTextColor);
        }
        if (refreshingTextSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, refreshingTextSize);
        }
        icon.setVisibility(GONE);
        spinner.setVisibility(VISIBLE);
    }

    void reset() {
        showNormalLabel(pullLabel);
        icon.setRotation(0);
    }

    private void showNormalLabel(CharSequence text) {
        label.setText(text);
        label.setBackgroundColor(0);
        label.setTextColor(normalTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        icon.setVisibility(icon.getDrawable() == null ? GONE : VISIBLE);
        spinner.setVisibility(GONE);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence text) {
        subLabel.setText(text);
        subLabel.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    @Override
    public void setLoadingDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
        icon.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    @Override
    public void setPullLabel(CharSequence text) {
        pullLabel = text;
        // The library only stores the new pull label. This stub also shows it at once, unless the
        // refreshing state is on screen.
        if (spinner.getVisibility() != VISIBLE) {
            reset();
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence text) {
        refreshingLabel = text;
    }

    @Override
    public void setReleaseLabel(CharSequence text) {
        releaseLabel = text;
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        label.setTypeface(tf);
    }

    @Override
    public void setRefreshingLabelBackground(int color) {
        refreshingBackground = color;
    }

    @Override
    public void setRefreshingLabelTextColor(int color) {
        refreshingTextColor = color;
    }

    @Override
    public void setRefreshingLabelTextSize(float size) {
        refreshingTextSize = size;
    }
}
