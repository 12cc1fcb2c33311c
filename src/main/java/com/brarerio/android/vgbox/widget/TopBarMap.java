/*
 * Configures a title bar from layout_top_bar_map in the same order as TopBar: find the child
 * views, read attributes into fields, recycle, then apply them, so later steps override earlier
 * ones. The title is limited to one ellipsized line before any attribute is applied. Compared with
 * TopBar, the left text view is removed when no left text is given, the back button only finishes
 * the Activity, and the right text color has no state-list form. Getters and text setters work as
 * in TopBar.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

/**
 * Variant of the title bar built from layout_top_bar_map. It reuses the TopBar styleable
 * attributes, limits the title to one line and has no gray line.
 */
public class TopBarMap extends FrameLayout {

    /**
     * These fields hold attribute values read once in the constructor; only the four text fields
     * are updated again, by their setters.
     */
    private int backgroundColor = -1;
    private int colorLeft;
    private int colorRight;
    private int colorTitle;
    private boolean showBackNav = false;
    private boolean showSearch = false;
    private String leftText;
    private String rightText;
    private String searchText;
    private String title;

    private ImageView imgLeft;
    private ImageView imgRight;
    private View searchView;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvRedNum;
    private ImageView imgRightTwo;
    private TextView tvSearch;
    private TextView tvTitle;
    /**
     * Field initializers run after super(...) returns and before the constructor body, so
     * getContext() is available and the layout already exists when the lookups below start.
     */
    private View topView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_top_bar_map, this, false);

    public TopBarMap(@NonNull Context context) {
        this(context, null);
    }

    public TopBarMap(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarMap(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.imgRight = (ImageView) this.topView.findViewById(R.id.iv_right);
        this.imgRightTwo = (ImageView) this.topView.findViewById(R.id.iv_right_two);
        this.tvTitle = (TextView) this.topView.findViewById(R.id.tv_title);
        this.imgLeft = (ImageView) this.topView.findViewById(R.id.iv_left);
        this.tvLeft = (TextView) this.topView.findViewById(R.id.tv_left);
        this.tvRight = (TextView) this.topView.findViewById(R.id.tv_right);
        this.searchView = this.topView.findViewById(R.id.rl_total_search);
        this.tvSearch = (TextView) this.topView.findViewById(R.id.tv_search);
        this.tvRedNum = (TextView) this.topView.findViewById(R.id.tv_red_num);
        // Titles wider than about 12 ems are cut to one line ending with an ellipsis.
        this.tvTitle.setMaxEms(12);
        this.tvTitle.setSingleLine(true);
        this.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Uses the TopBar styleable, not one of its own.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.TopBar);
        int leftImageSrc = typedArray.getResourceId(R.styleable.TopBar_topBarLeftImage, -1);
        int rightImageSrc = typedArray.getResourceId(R.styleable.TopBar_topBarRightImage, -1);
        int rightTwoImageSrc = typedArray.getResourceId(R.styleable.TopBar_topBarRightTwoImage, -1);
        // hasValue decides whether the background is set, so the 0 default is never applied.
        boolean hasBackgroundColor = typedArray.hasValue(R.styleable.TopBar_topBarBackgroundColor);
        this.backgroundColor = typedArray.getColor(R.styleable.TopBar_topBarBackgroundColor, 0);
        // For these three colors 0 means not set.
        this.colorLeft = typedArray.getColor(R.styleable.TopBar_topBarLeftTextColor, 0);
        this.colorRight = typedArray.getColor(R.styleable.TopBar_topBarRightTextColor, 0);
        this.colorTitle = typedArray.getColor(R.styleable.TopBar_topBarTitleColor, 0);
        this.showBackNav = typedArray.getBoolean(R.styleable.TopBar_topBarShowBackNav, false);
        this.showSearch = typedArray.getBoolean(R.styleable.TopBar_topBarShowSearch, false);
        this.leftText = typedArray.getString(R.styleable.TopBar_topBarLeftText);
        this.rightText = typedArray.getString(R.styleable.TopBar_topBarRightText);
        this.searchText = typedArray.getString(R.styleable.TopBar_topBarSearchText);
        this.title = typedArray.getString(R.styleable.TopBar_topBarTitle);
        typedArray.recycle();
        if (hasBackgroundColor) {
            this.topView.setBackgroundColor(this.backgroundColor);
        }
        if (this.title != null) {
            this.tvTitle.setText(this.title);
        }
        // With no left text the label is GONE and frees its space; setLeftText later sets text but
        // does not make the label visible again.
        if (this.leftText != null) {
            this.tvLeft.setText(this.leftText);
        } else {
            this.tvLeft.setVisibility(GONE);
        }
        if (this.rightText != null) {
            this.tvRight.setText(this.rightText);
        }
        if (this.searchText != null) {
            this.tvSearch.setText(this.searchText);
        }
        // -1 marks a missing image attribute; each image is set only when an id was found.
        if (leftImageSrc != -1) {
            this.imgLeft.setImageResource(leftImageSrc);
        }
        if (rightImageSrc != -1) {
            this.imgRight.setImageResource(rightImageSrc);
        }
        if (rightTwoImageSrc != -1) {
            this.imgRightTwo.setImageResource(rightTwoImageSrc);
        }
        // The left color tints both icon and text; the right color below tints both right icons
        // and the right text.
        if (this.colorLeft != 0) {
            this.imgLeft.setColorFilter(this.colorLeft);
            this.tvLeft.setTextColor(this.colorLeft);
        }
        if (this.colorRight != 0) {
            this.imgRight.setColorFilter(this.colorRight);
            this.imgRightTwo.setColorFilter(this.colorRight);
            this.tvRight.setTextColor(this.colorRight);
        }
        if (this.colorTitle != 0) {
            this.tvTitle.setTextColor(this.colorTitle);
        }
        // Runs after the left image step, so the back_black icon replaces any topBarLeftImage.
        if (this.showBackNav) {
            this.imgLeft.setImageResource(R.mipmap.back_black);
            // Clicking finishes the host, so the context must be an Activity or the cast throws;
            // unlike TopBar, the keyboard is not hidden first.
            this.imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        }
        // The title turns INVISIBLE and keeps its layout space while the search view shows.
        if (this.showSearch) {
            this.searchView.setVisibility(View.VISIBLE);
            this.tvTitle.setVisibility(View.INVISIBLE);
        }
        // Attached last, after every child is configured.
        this.addView(this.topView);
    }

    public TextView getCenterTextView() {
        return this.tvTitle;
    }

    public ImageView getLeftImage() {
        return this.imgLeft;
    }

    public TextView getLeftTextView() {
        return this.tvLeft;
    }

    public ImageView getRightImage() {
        return this.imgRight;
    }

    /**
     * The red-count view is never configured from attributes; callers reach it only through this
     * getter.
     */
    public TextView getRightRedNum() {
        return this.tvRedNum;
    }

    public TextView getRightTextView() {
        return this.tvRight;
    }

    public ImageView getRightTwoImage() {
        return this.imgRightTwo;
    }

    public View getSearchView() {
        return this.searchView;
    }

    /**
     * Each setter stores the value and, if the view was found, updates its text.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        if (this.tvLeft != null) {
            this.tvLeft.setText(leftText);
        }
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (this.tvRight != null) {
            this.tvRight.setText(rightText);
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        if (this.tvSearch != null) {
            this.tvSearch.setText(searchText);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (this.tvTitle != null) {
            this.tvTitle.setText(title);
        }
    }

}
