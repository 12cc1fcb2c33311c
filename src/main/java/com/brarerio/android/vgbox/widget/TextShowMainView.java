/*
 * Builds a settings-style row by inflating view_main_selected, binding its child views with
 * ButterKnife, and configuring text, colors and which parts show from TextShowMainView XML
 * attributes. All attribute handling happens once in initView during construction. Afterwards
 * callers adjust the row through the public setters, each of which writes straight to one bound
 * child view. The bound fields are filled by the generated binding class, so they must be set
 * before any setter runs, and the constructor does this.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.android.vgbox.R;

public class TextShowMainView extends RelativeLayout {

    @BindView(R.id.tv_left_star)
    TextView tvLeftStar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_titleRight)
    ImageView imgTitleRight;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.img_red_point)
    ImageView imgRedPoint;
    @BindView(R.id.tv_right_hint)
    TextView tvRightHint;
    @BindView(R.id.img_right_logo)
    ImageView imgRightLogo;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.tv_red_count)
    TextView mTvRedCount;
    /**
     * Handle returned by ButterKnife.bind; its unbind method sets every bound field back to null.
     */
    private Unbinder unbinder;

    public TextShowMainView(@NonNull Context context) {
        this(context,null);
    }

    public TextShowMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once per instance whether the view
     * comes from XML or from code; from code attrs is null and every attribute falls back to its
     * default.
     */
    public TextShowMainView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflated with attachToRoot false so the layout root is returned and can be bound and
        // configured before it is added as a child at the end of initView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_main_selected, this, false);
        // Uses the inflated view as the search root; it must run before any bound field is touched
        // below.
        unbinder = ButterKnife.bind(this, view);

        // The array is recycled near the end, so every value is first pulled out into locals.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.TextShowMainView);

        String titles = typedArray.getString(R.styleable.TextShowMainView_tsmTitleText);
        String rightHintTex = typedArray.getString(R.styleable.TextShowMainView_tsmRightHintText);
        boolean isLeftVis = typedArray.getBoolean(R.styleable.TextShowMainView_tsmLeftVisible, false);
        boolean isTitleRightImageVis = typedArray.getBoolean(R.styleable.TextShowMainView_tsmTitleRightImageVisible, false);
        boolean isRightPointVis = typedArray.getBoolean(R.styleable.TextShowMainView_tsmRightPointVisible, false);
        boolean isRightLogoVis = typedArray.getBoolean(R.styleable.TextShowMainView_tsmRightLogoVisible, false);
        // Unlike the other optional parts, the right hint and the bottom view default to visible.
        boolean isRightHintVis = typedArray.getBoolean(R.styleable.TextShowMainView_tsmRightHintVisible, true);
        boolean isViewBottomShow = typedArray.getBoolean(R.styleable.TextShowMainView_tsmBottomViewVisible, true);
        // -1 means no image attribute was given; the resource is applied further down only when a
        // real id was found.
        int titleRightImage = typedArray.getResourceId(R.styleable.TextShowMainView_tsmTitleRightImage, -1);
        int titleColor = typedArray.getColor(R.styleable.TextShowMainView_tsmTitleColor, 0);
        int rightHintColor = typedArray.getColor(R.styleable.TextShowMainView_tsmRightHintColor, 0);
        typedArray.getInt(R.styleable.TextShowMainView_tsmTitleStyle, 0);
        boolean showRightRedNum = typedArray.getBoolean(R.styleable.TextShowMainView_tsmShowRightRedNum, false);
        // The red count label is hidden unless tsmShowRightRedNum is true.
        if (showRightRedNum) {
            mTvRedCount.setVisibility(VISIBLE);
        } else {
            mTvRedCount.setVisibility(GONE);
        }
        // A null or empty string keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(titles)) {
            tvTitle.setText(titles);
        }
        if (!TextUtils.isEmpty(rightHintTex)) {
            tvRightHint.setText(rightHintTex);
        }
        // 0 is the default for a missing attribute; -1 is opaque white as a packed ARGB int, so
        // that color also leaves the layout's color in place.
        if (titleColor != 0 && titleColor != -1) {
            tvTitle.setTextColor(titleColor);
        }
        if (rightHintColor != 0 && rightHintColor != -1) {
            tvRightHint.setTextColor(rightHintColor);
        }

        // INVISIBLE rather than GONE keeps the star's space, so the title stays in the same place
        // whether or not the star shows.
        if (isLeftVis) {
            tvLeftStar.setVisibility(VISIBLE);
        } else {
            tvLeftStar.setVisibility(INVISIBLE);
        }
        if (isTitleRightImageVis) {
            imgTitleRight.setVisibility(VISIBLE);
        } else {
            imgTitleRight.setVisibility(GONE);
        }
        if (isRightHintVis) {
            tvRightHint.setVisibility(VISIBLE);
        } else {
            tvRightHint.setVisibility(GONE);
        }
        if (isRightPointVis) {
            imgRedPoint.setVisibility(VISIBLE);
        } else {
            imgRedPoint.setVisibility(GONE);
        }
        if (isRightLogoVis) {
            imgRightLogo.setVisibility(VISIBLE);
        } else {
            imgRightLogo.setVisibility(GONE);
        }
        // Runs after the visibility step, so an image set here stays hidden unless
        // tsmTitleRightImageVisible is true.
        if (titleRightImage != -1) {
            imgTitleRight.setImageResource(titleRightImage);
        }

        if (isViewBottomShow) {
            viewBottom.setVisibility(VISIBLE);
        } else {
            viewBottom.setVisibility(GONE);
        }

        // Recycled only after the last read; the configured row is then attached as this layout's
        // content.
        typedArray.recycle();
        this.addView(view);
    }

    /**
     * Returns the live child view, so changes made through it bypass the setters here.
     */
    public TextView getRightHintTextView() {
        return tvRightHint;
    }

    public TextView getTitleTextView() {
        return tvTitle;
    }

    /**
     * These three act on the inner body layout, not on this outer view.
     */
    public void setBodyClickAble(boolean bodyClickAble) {
        rlBody.setClickable(bodyClickAble);
    }

    public void setBodyEnabled(boolean bodyEnabled) {
        rlBody.setEnabled(bodyEnabled);
    }

    public void setBodyFocusAble(boolean bodyFocusAble) {
        rlBody.setFocusable(bodyFocusAble);
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftStarVis(int visibility) {
        tvLeftStar.setVisibility(visibility);
    }

    public void setRightArrowVis(int visibility) {
        imgRightArrow.setVisibility(visibility);
    }

    public void setRightHintColor(int rightHintColor) {
        tvRightHint.setTextColor(rightHintColor);
    }

    public void setRightHintTex(String text) {
        tvRightHint.setText(text);
    }

    public void setRightHintVis(int vis) {
        tvRightHint.setVisibility(vis);
    }

    /**
     * Glide loads the URL asynchronously with memory and disk caching both off, so each call
     * fetches the image again; visibility is left to setRightLogoVis.
     */
    public void setRightLogo(String rightLogoUrl) {
        Glide.with(getContext()).load(rightLogoUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgRightLogo);
    }

    public void setRightLogoVis(int visibility) {
        imgRightLogo.setVisibility(visibility);
    }

    public void setRightPointVis(int pointVis) {
        imgRedPoint.setVisibility(pointVis);
    }

    public void setRightRedTextVis(int visibility) {
        mTvRedCount.setVisibility(visibility);
    }

    public void setRightRedTextInteger(int count) {
        // Concatenation turns the number into text, for example 7 becomes "7"; passing the int
        // straight to setText would be read as a string resource id.
        mTvRedCount.setText("" + count);
    }

    public void setTitleColor(int titleColor) {
        tvTitle.setTextColor(titleColor);
    }

    public void setTitleRightImage(int imgRes) {
        imgTitleRight.setVisibility(imgRes);
    }

    public void setTitles(String titles) {
        tvTitle.setText(titles);
    }

    public void setViewColor(int color) {
        viewBottom.setBackgroundColor(color);
    }


}
