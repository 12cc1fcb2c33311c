/*
 * Switches a header bar between two looks as the view with id ll_content moves in a
 * CoordinatorLayout. onLayoutChild finds the header's title, invite text and two icons. Each later
 * change of ll_content reaches onDependentViewChanged, which compares the content's translationY
 * with a 110 dp threshold. It then either makes the header transparent with white icons or
 * restores its colour and title. An optional OffsetChangedListener is told which look is active.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

public class HeadBehavior extends CoordinatorLayout.Behavior<View> {
    TextView titleText;
    TextView inviteFaceText;
    ImageView finishIcon;
    ImageView moreIcon;
    OffsetChangedListener offsetListener;
    Context context;

    /**
     * 110 dp converted to pixels once, at construction, by SizeUtil.dip2px.
     */
    private final int contentTransY;

    public HeadBehavior(Context context) {
        this(context, null);
    }

    public HeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        contentTransY = SizeUtil.dip2px(context, 110);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency.getId() == R.id.ll_content;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Before the first onLayoutChild these views are still null, so nothing is restyled yet.
        if (titleText == null || moreIcon == null || finishIcon == null || inviteFaceText == null) {
            return super.onDependentViewChanged(parent, child, dependency);
        }
        //ll_content的Y轴偏移不小于contentTransY时，标题栏背景透明并使用白色图标；
        //否则恢复标题栏背景并显示标题
        float dependencyTransY = dependency.getTranslationY();
        // Anything at or beyond the threshold counts as moved down: with a 330 px threshold, a
        // translationY of 400 picks the transparent look, while 329 picks the solid one.
        if (dependencyTransY >= contentTransY) {
            // The listener is told true before the restyle here, but false after it in the other
            // branch.
            if (offsetListener != null) {
                offsetListener.onOffsetChanged(true);
            }
            finishIcon.setImageResource(R.mipmap.back_white);
            moreIcon.setImageResource(R.mipmap.more_ico_white);
            titleText.setVisibility(View.GONE);
            inviteFaceText.setVisibility(View.VISIBLE);
            // While transparent, the header is shifted down by the height from
            // ViewUtils.getSystemBarHeight; the other branch resets that margin to 0.
            child.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            layoutParams.topMargin = ViewUtils.getSystemBarHeight(context);
            child.setLayoutParams(layoutParams);
        } else {
            finishIcon.setImageResource(R.mipmap.back_black);
            moreIcon.setImageResource(R.mipmap.more_ico);
            titleText.setVisibility(View.VISIBLE);
            inviteFaceText.setVisibility(View.GONE);
            child.setBackgroundColor(context.getResources().getColor(R.color.weilai_color_001));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            layoutParams.topMargin = 0;
            child.setLayoutParams(layoutParams);
            if (offsetListener != null) {
                offsetListener.onOffsetChanged(false);
            }
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        //取得标题栏中需要动态更改的子控件
        titleText = child.findViewById(R.id.tv_title);
        inviteFaceText = child.findViewById(R.id.tv_invite_face);
        finishIcon = child.findViewById(R.id.iv_finish);
        moreIcon = child.findViewById(R.id.iv_more);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void setOffsetChangedListener(OffsetChangedListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    public interface OffsetChangedListener {
        void onOffsetChanged(boolean show);
    }
}
