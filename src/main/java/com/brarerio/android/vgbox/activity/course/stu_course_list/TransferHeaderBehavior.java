/*
 * Animates an ImageView inside a CoordinatorLayout whenever the Toolbar it depends on moves. The
 * toolbar's y position, capped at a maximum travel, becomes a fraction from 0 to 1. That fraction
 * scales the image up by as much as 40 percent and moves it vertically between a start and an end
 * top margin.
 */
package com.brarerio.android.vgbox.activity.course.stu_course_list;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.vgbox.util.SizeUtil;

public class TransferHeaderBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private int mOriginalHeaderX = 0;
    private int mOriginalHeaderY = 0;
    private int mOrginalHeaderMarginLeft = 0;
    private int mOrginalHeaderMarginTop = 0;
    private int mEndHeaderMarginLeft = 0;
    private int mEndHeaderMarginTop = 0;
    private int mMaxMoveY = 0;
    private int mOffsetY = 0;
    private int mOffsetX = 0;

    public TransferHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOrginalHeaderMarginLeft = SizeUtil.dip2px(context,12);
        mOrginalHeaderMarginTop = SizeUtil.dip2px(context,45);
        mEndHeaderMarginLeft = SizeUtil.dip2px(context,8);
        mEndHeaderMarginTop = SizeUtil.dip2px(context,20);

        mMaxMoveY = SizeUtil.dip2px(context,83);
        // Offsets are end minus start, so mOffsetY is about -25dp and subtracting it moves the
        // image down.
        mOffsetY = mEndHeaderMarginTop - mOrginalHeaderMarginTop;
        mOffsetX = mEndHeaderMarginLeft - mOrginalHeaderMarginLeft;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        // The start position is filled in from the margins on the first change, with zero taken to
        // mean not yet set.
        if (mOriginalHeaderX == 0) mOriginalHeaderX = mOrginalHeaderMarginLeft;
        if (mOriginalHeaderY == 0) mOriginalHeaderY = mOrginalHeaderMarginTop;
        int y = (int) dependency.getY();
        // For example, a toolbar y of half mMaxMoveY gives 0.5, and anything at or beyond
        // mMaxMoveY is capped at 1.
        float percent = (float) y / mMaxMoveY >= 1 ? 1 : (float) y / mMaxMoveY;
        if (mOriginalHeaderX - mOffsetX * percent <= child.getWidth()) {
            child.getWidth();
        }
        // At percent 1 the scale is 1.4 and the y is about 45dp plus 25dp, so roughly 70dp.
        child.setScaleX(1 + 0.4f*percent);
        child.setScaleY(1 + 0.4f*percent);
        child.setY(mOriginalHeaderY - mOffsetY * percent);
        // Returning true tells CoordinatorLayout that the child's position or size changed.
        return true;
    }
}
