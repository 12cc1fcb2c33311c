/*
 * Binds CollageCourseMemberDetailActivity for ButterKnife. The constructor assigns ten TextViews
 * by id, attaches a debounced back-icon click that calls onViewClicked, and resolves the two bound
 * colors from resources. unbind clears the views and the listener once, and leaves the color ints
 * in place because they are plain values.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CollageCourseMemberDetailActivity_ViewBinding implements Unbinder {
    private CollageCourseMemberDetailActivity target;

    /**
     * The back icon is kept so unbind can detach its listener.
     */
    private View view2131297180;

    @UiThread
    public CollageCourseMemberDetailActivity_ViewBinding(CollageCourseMemberDetailActivity target) {
        // Searches from the decor view, so ids anywhere in the activity's window resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollageCourseMemberDetailActivity_ViewBinding(final CollageCourseMemberDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or belongs to another view type, and names the
        // field in the message. A layout lacking any of these ids therefore fails inside
        // ButterKnife.bind during onCreate.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
        target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
        target.mTvPayRefundTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_refund_time_hint, "field 'mTvPayRefundTimeHint'", TextView.class);
        target.mTvPayRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_refund_time, "field 'mTvPayRefundTime'", TextView.class);
        target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
        target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_student_info, "field 'mTvStudentInfo'", TextView.class);
        target.mTvStudentContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_contact_phone, "field 'mTvStudentContactPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297180 = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still
        // pending, so a quick double tap yields a single onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The colors are resolved from the root view's context with ContextCompat.getColor. This
        // happens after the views are bound but before the constructor returns, so both ints are
        // ready before initData.
        Context context = source.getContext();
        target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_1aac19);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageCourseMemberDetailActivity target = this.target;
        // Clearing target before the fields makes a repeat unbind throw rather than clear them
        // again without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvOrderStatus = null;
        target.mTvOrderMoney = null;
        target.mTvPayStatus = null;
        target.mTvPayType = null;
        target.mTvPayRefundTimeHint = null;
        target.mTvPayRefundTime = null;
        target.mTvBatch = null;
        target.mTvStudentInfo = null;
        target.mTvStudentContactPhone = null;

        // Detaching the listener drops the anonymous listener's reference to target, the activity.
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
    }
}
