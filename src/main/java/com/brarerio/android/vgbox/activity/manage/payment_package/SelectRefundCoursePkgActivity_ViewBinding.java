/*
 * Connects SelectRefundCoursePkgActivity's annotated fields to views found under a root view and
 * forwards iv_finish clicks to the activity's onClick. unbind reverses this. It clears the fields
 * and the listener, and it may be called only once.
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectRefundCoursePkgActivity_ViewBinding implements Unbinder {
    private SelectRefundCoursePkgActivity target;

    /**
     * Keeps the iv_finish view so unbind can remove its click listener.
     */
    private View view2131297180;

    @UiThread
    public SelectRefundCoursePkgActivity_ViewBinding(SelectRefundCoursePkgActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRefundCoursePkgActivity_ViewBinding(final SelectRefundCoursePkgActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in ButterKnife's error if the view is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        view2131297180 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mRvSelectRefundCourse = Utils.findRequiredViewAsType(source, R.id.rv_select_refund_course, "field 'mRvSelectRefundCourse'", RecyclerView.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRefundCoursePkgActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mTvHint = null;
        target.mRvSelectRefundCourse = null;
        target.mLlRefresh = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener.
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
    }
}
