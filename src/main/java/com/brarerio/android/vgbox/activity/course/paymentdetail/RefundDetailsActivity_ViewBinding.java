/*
 * Connects RefundDetailsActivity's annotated fields to views in its layout and clears them again
 * on unbind. The constructor looks up each required view by id under the source view and casts it
 * to the field's type. It also attaches a debounced click listener to the back icon that forwards
 * to onViewClicked. It keeps the target and the back-icon view so unbind can null the fields and
 * detach that listener. unbind works once; a second call throws.
 */
package com.brarerio.android.vgbox.activity.course.paymentdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the already-unbound marker.
     */
    private RefundDetailsActivity target;

    /**
     * Back-icon view, kept so unbind can remove its click listener.
     */
    private View view2131297751;

    @UiThread
    public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
        // Activity form: binds against the window's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and the click method that depend on it, so the error says what is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.iv_finish, "field 'mImgBack'", ImageView.class);
        view2131297751 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
        // does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each remaining view is found and cast in one call; a missing id or a view of the wrong
        // type throws.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mProNameTv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'mProNameTv'", TextView.class);
        target.mStuInforTv = Utils.findRequiredViewAsType(source, R.id.stu_infor_tv, "field 'mStuInforTv'", TextView.class);
        target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'mClassNameTv'", TextView.class);
        target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
        target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
        target.mTvRefundWay = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'mTvRefundWay'", TextView.class);
        target.mAgentTv = Utils.findRequiredViewAsType(source, R.id.agent_tv, "field 'mAgentTv'", TextView.class);
        target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvPaymentPkgName = Utils.findRequiredViewAsType(source, R.id.tv_payment_pkg_name, "field 'mTvPaymentPkgName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailsActivity target = this.target;
        // Rejects a repeat unbind: target is nulled right after, so it works as the bound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mTitle = null;
        target.mTvMoney = null;
        target.mProNameTv = null;
        target.mStuInforTv = null;
        target.mClassNameTv = null;
        target.mCourseNameTv = null;
        target.mTvBackup = null;
        target.mTvRefundWay = null;
        target.mAgentTv = null;
        target.mTvRefundTime = null;
        target.mTvOrgName = null;

        target.mTvPaymentPkgName = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
    }
}
