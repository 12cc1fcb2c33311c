/*
 * Connects RechargeRecordActivity's view fields to the views in its layout and clears them again
 * on unbind. The constructor looks up each id in the source view and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when an id is missing or has another type, so the
 * layout and the field types must stay in step.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class RechargeRecordActivity_ViewBinding implements Unbinder {
    private RechargeRecordActivity target;

    @UiThread
    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
        // With no explicit source, the constructor searches the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
        this.target = target;

        target.mIvFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'mTvMoneyCount'", TextView.class);
        target.mRvRechargeRecord = Utils.findRequiredViewAsType(source, R.id.rv_recharge_record, "field 'mRvRechargeRecord'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRecordActivity target = this.target;
        // A second unbind throws instead of passing silently. Nulling target first makes each
        // binding single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbinding, and any
        // later use of them meets null.
        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mTvMoneyCount = null;
        target.mRvRechargeRecord = null;
        target.mTvEmptyView = null;
        target.mRefreshLayout = null;
        target.mLlRefresh = null;
    }
}
