/*
 * Makes a ScrollView whose header image stretches when the content is pulled down past its top and
 * springs back on release. The constructor reads the image resource, image height, extra pull
 * distance and scale factor from XML. onLayout inserts the image as the first child of the scroll
 * content and computes maxScrollY, and overScrollBy lets the top overscroll reach that distance.
 * onOverScrolled scales and shifts the image, and onTouchEvent resets it when the finger lifts.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brarerio.android.vgbox.R;

/**
 *  自定义重写ScrollView滑动距离， 实现头部向下拉伸效果
 */
public class OverscrolledImageView extends ScrollView {

    private static final String TAG = "OverscrolledImageView";
    private int overScrollHeight;
    private ImageView imageView;
    int imageResId;
    int imageHeight;
    /**
     * Largest overscroll allowed, imageHeight plus overScrollHeight; it is also the divisor for
     * the stretch scale.
     */
    private int maxScrollY;
    float scrollScale = 0.5f;

    public OverscrolledImageView(Context context) {
        this(context, null);
    }

    Context context;
    public OverscrolledImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverscrolledImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setVerticalScrollBarEnabled(false);
        // Always-on overscroll lets content that is too short to scroll still be pulled past the
        // top.
        setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        setVerticalFadingEdgeEnabled(false);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OverscrolledImageView);
            // Without attrs the fields keep 0, except scrollScale, which stays 0.5.
            imageResId = a.getResourceId(R.styleable.OverscrolledImageView_osImageSrc, -1);
            imageHeight = a.getDimensionPixelSize(R.styleable.OverscrolledImageView_osImageHeight, 0);
            overScrollHeight = a.getDimensionPixelSize(R.styleable.OverscrolledImageView_osOverScrollHeight, 50);
            scrollScale = a.getFloat(R.styleable.OverscrolledImageView_osScrollScale, 0.5f);
            a.recycle();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setImageResource(imageResId);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The parent check stops the image from being added again on later layout passes. Index 0
        // puts it above the rest of a LinearLayout, or beneath the others in a FrameLayout, at
        // full height when imageHeight is 0 or less; other child types never receive it.
        if (getChildCount() > 0 && imageView.getParent() == null) {
            View childView = getChildAt(0);
            if (childView instanceof FrameLayout) {
                ((FrameLayout) childView).addView(imageView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        imageHeight <= 0 ? FrameLayout.LayoutParams.MATCH_PARENT : imageHeight));
            }
            if (childView instanceof LinearLayout) {
                ((LinearLayout) childView).addView(imageView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        imageHeight <= 0 ? FrameLayout.LayoutParams.MATCH_PARENT : imageHeight));
            }
        }

        maxScrollY = imageHeight + overScrollHeight;

    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        Log.e("OverscrolledImageView", "scrollY: "+scrollY+"clampedY"+clampedY);
        // Only pulls past the top (scrollY <= 0) stretch the header. A positive scrollY is only
        // passed to the superclass.
        if(scrollY > 0){
            super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            return ;
        }
        // Example: imageHeight 200, overScrollHeight 50 and a pull to scrollY -100 give 100 / 250
        // * 0.5 = 0.2, so the image is drawn at 1.2 times its size with its top moved to -100.
        float scale = (Math.abs(scrollY) * 1.f / maxScrollY) * scrollScale;
        Log.e("OverscrolledImageView", "scrollY: "+scrollY+" maxScrollY:"+maxScrollY +" scale:"+scale);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        imageView.setScaleY(scale + 1);
        imageView.setScaleX(scale + 1);
        imageView.setTop(scrollY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The scroll back to the top is animated, but the scale snaps back to 1 at once.
            smoothScrollTo(0, 0);
            imageView.setScaleY(1);
            imageView.setScaleX(1);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical overscroll limit is replaced with maxScrollY; the horizontal limit
        // passes through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxScrollY, isTouchEvent);

    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // Returns false without asking any nested parent, so a parent never gets to consume a
        // fling before this view.
        return false;
    }
}
