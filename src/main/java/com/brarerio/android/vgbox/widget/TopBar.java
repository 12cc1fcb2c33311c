/*
 * Builds a configurable title bar: it inflates layout_top_bar, looks up its left, title, right,
 * search and red-count views once, and applies TopBar XML attributes to them in the constructor.
 * Values are copied from the TypedArray into fields before it is recycled, then applied in a fixed
 * order so later steps override earlier ones, such as the state-list text color over the single
 * color and the back icon over the left image. After construction, getters hand out the child
 * views for direct changes, and the text setters update both the stored field and the view.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.KeyBoardUtils;

public class TopBar extends FrameLayout {

    /**
     * These fields hold attribute values read once in the constructor; only leftText, rightText,
     * searchText and title are updated again, by their setters.
     */
    private int backgroundColor = -1;
    private int colorLeft;
    private int colorRight;
    private ColorStateList colorRightState;
    private int colorTitle;
    private boolean showBackNav = false;
    private boolean showSearch = false;
    private boolean showViewGrayLine = false;
    private String leftText;
    private String rightText;
    private String searchText;
    private String title;
    private int textSizeRight;

    private ImageView imgLeft;

    private ImageView imgRight;
    private ImageView imgRightTwo;


    private View searchView;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvRedNum;

    private TextView tvSearch;
    private TextView tvTitle;
    private View topView;
    private View viewGrayLine;

    public TopBar(@NonNull Context context) {
        this(context, null);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching so the children can be configured first; addView at the end
        // of the constructor attaches it.
        this.topView = LayoutInflater.from(getContext()).inflate(R.layout.layout_top_bar, this, false);
        this.imgRight = (ImageView) this.topView.findViewById(R.id.iv_right);
        this.imgRightTwo = (ImageView) this.topView.findViewById(R.id.iv_right_two);
        this.tvTitle = (TextView) this.topView.findViewById(R.id.tv_title);
        this.imgLeft = (ImageView) this.topView.findViewById(R.id.iv_left);
        this.tvLeft = (TextView) this.topView.findViewById(R.id.tv_left);
        this.tvRight = (TextView) this.topView.findViewById(R.id.tv_right);
        this.searchView = this.topView.findViewById(R.id.rl_total_search);
        this.tvSearch = (TextView) this.topView.findViewById(R.id.tv_search);
        this.tvRedNum = (TextView) this.topView.findViewById(R.id.tv_red_num);
        this.viewGrayLine = this.topView.findViewById(R.id.view_gray_line);
        // From code attrs is null, and every read below returns its default.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.TopBar);
        // -1 marks a missing image attribute; each image is set only when an id was found.
        int leftImageSrc = typedArray.getResourceId(R.styleable.TopBar_topBarLeftImage, -1);
        int rightImageSrc = typedArray.getResourceId(R.styleable.TopBar_topBarRightImage, -1);
        int rightTwoImageSrc = typedArray.getResourceId(R.styleable.TopBar_topBarRightTwoImage, -1);
        // hasValue is checked because any int, including the -1 default, is a valid color; the
        // background is set only when the attribute was written.
        boolean hasBackgroundColor = typedArray.hasValue(R.styleable.TopBar_topBarBackgroundColor);
        this.backgroundColor = typedArray.getColor(R.styleable.TopBar_topBarBackgroundColor, -1);
        // For these colors 0 means not set, so a fully transparent color cannot be applied this
        // way.
        this.colorLeft = typedArray.getColor(R.styleable.TopBar_topBarLeftTextColor, 0);
        this.colorRight = typedArray.getColor(R.styleable.TopBar_topBarRightTextColor, 0);
        // The right text color is read twice: once as a single color for tinting, and once as a
        // state list for the right text.
        this.colorRightState = typedArray.getColorStateList(R.styleable.TopBar_topBarRightTextColor);
        this.colorTitle = typedArray.getColor(R.styleable.TopBar_topBarTitleColor, 0);
        this.showBackNav = typedArray.getBoolean(R.styleable.TopBar_topBarShowBackNav, false);
        this.showSearch = typedArray.getBoolean(R.styleable.TopBar_topBarShowSearch, false);
        this.showViewGrayLine = typedArray.getBoolean(R.styleable.TopBar_topBarShowGrayLine, false);
        this.leftText = typedArray.getString(R.styleable.TopBar_topBarLeftText);
        this.rightText = typedArray.getString(R.styleable.TopBar_topBarRightText);
        this.textSizeRight = typedArray.getDimensionPixelSize(R.styleable.TopBar_topBarRightTextSize, 0);
        this.searchText = typedArray.getString(R.styleable.TopBar_topBarSearchText);
        this.title = typedArray.getString(R.styleable.TopBar_topBarTitle);
        // Recycled before any view is touched; every value needed later is already in a field or
        // local.
        typedArray.recycle();
        if (hasBackgroundColor) {
            topView.setBackgroundColor(backgroundColor);
        }
        if (title != null) {
            tvTitle.setText(title);
        }
        if (leftText != null) {
            tvLeft.setText(leftText);
        }
        if (rightText != null) {
            tvRight.setText(rightText);
        }
        if (textSizeRight != 0) {
            // The value is already in pixels, so it is applied with COMPLEX_UNIT_PX; the plain
            // setTextSize(float) would read it as sp and scale it again.
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRight);
        }
        if (searchText != null) {
            tvSearch.setText(searchText);
        }
        if (leftImageSrc != -1) {
            imgLeft.setImageResource(leftImageSrc);
        }
        if (rightImageSrc != -1) {
            imgRight.setImageResource(rightImageSrc);
        }
        if (rightTwoImageSrc != -1) {
            imgRightTwo.setImageResource(rightTwoImageSrc);
        }
        if (colorLeft != 0) {
            // The left color tints both the icon and the text.
            imgLeft.setColorFilter(colorLeft);
            tvLeft.setTextColor(colorLeft);
        }
        if (colorRight != 0) {
            imgRight.setColorFilter(colorRight);
            imgRightTwo.setColorFilter(colorRight);
            tvRight.setTextColor(colorRight);
        }
        // Applied after the single color, so when the attribute is present the state list decides
        // the right text color while the icons keep the single-color tint; null means the
        // attribute was absent.
        if (colorRightState != null) {
            tvRight.setTextColor(colorRightState);
        }
        if (colorTitle != 0) {
            tvTitle.setTextColor(colorTitle);
        }
        // Runs after the left image step, so the back icon replaces any topBarLeftImage.
        if (showBackNav) {
            imgLeft.setImageResource(R.mipmap.back_agency);
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an Activity or these casts throw on click; the keyboard
                    // is hidden before the Activity finishes.
                    KeyBoardUtils.hideInputForce((Activity) getContext());
                    ((Activity) getContext()).finish();
                }
            });
        }
        // The title turns INVISIBLE, not GONE, so it keeps its layout space while the search view
        // shows.
        if (showSearch) {
            searchView.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
        }
        // Unlike the other optional parts, the gray line always gets an explicit visibility and is
        // GONE by default.
        this.viewGrayLine.setVisibility(showViewGrayLine ? View.VISIBLE : View.GONE);
        this.addView(this.topView);
    }

    /**
     * getCenterTextView and getTvTitle return the same view.
     */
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

    public TextView getTvTitle() {
        return tvTitle;
    }

    public View getViewGrayLine() {
        return viewGrayLine;
    }

    /**
     * Each text setter stores the value and updates the view; the null check covers a view the
     * layout does not contain.
     */
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        if (tvLeft != null) {
            tvLeft.setText(leftText);
        }
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        if (tvRight != null) {
            tvRight.setText(rightText);
        }
    }

    /**
     * The string goes through Color.parseColor, for example "#FF0000" gives red, and an
     * unrecognised string throws IllegalArgumentException; the color is not stored in colorRight.
     */
    public void setRightTextColor(String colorCode) {
        if (tvRight != null) {
            tvRight.setTextColor(Color.parseColor(colorCode));
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        if (tvSearch != null) {
            tvSearch.setText(searchText);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (this.tvTitle != null) {
            this.tvTitle.setText(title);
        }
    }

}
