/*
 * Connects OrgGuaranteeFragment's annotated fields to views under the given root and forwards taps
 * on the count row to onClick. It passes the tapped view along so that the fragment's switch on
 * the view id can match it. unbind clears every field and detaches the listener, and it may run
 * only once. Every lookup is required, so a layout missing any of these ids makes binding throw.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class OrgGuaranteeFragment_ViewBinding implements Unbinder {
    private OrgGuaranteeFragment target;

    private View viewRlFansCount;

    @UiThread
    public OrgGuaranteeFragment_ViewBinding(final OrgGuaranteeFragment target, View source) {
        this.target = target;

        View view;
        // The required lookup throws, quoting this description, if the id is absent or the view is
        // not a TextView.
        target.mTvCreditCount = Utils.findRequiredViewAsType(source, R.id.tv_credit_count, "field 'mTvCreditCount'", TextView.class);
        // One lookup serves both the field and the click method, as the description names both of
        // them.
        view = Utils.findRequiredView(source, R.id.rl_fans_count, "field 'mRlFansCount' and method 'onClick'");
        target.mRlFansCount = Utils.castView(view, R.id.rl_fans_count, "field 'mRlFansCount'", RelativeLayout.class);
        // Held so that unbind can still detach the listener after the target's mRlFansCount field
        // has been set to null.
        viewRlFansCount = view;
        // The debouncing listener filters rapid repeated clicks, so a double tap starts
        // OrgCreditListActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; its id rl_fans_count selects the only non-default case
                // in the fragment's onClick.
                target.onClick(p0);
            }
        });
        target.mTvGuaranteeCount = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_count, "field 'mTvGuaranteeCount'", TextView.class);
        target.mListviewConcern = Utils.findRequiredViewAsType(source, R.id.listview_concern, "field 'mListviewConcern'", AutoLoadDataListView.class);
        target.mRlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmptyView'", RelativeLayout.class);
        target.mTvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'mTvHint1'", TextView.class);
        target.mTvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'mTvConcern'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgGuaranteeFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTvCreditCount = null;
        target.mRlFansCount = null;
        target.mTvGuaranteeCount = null;
        target.mListviewConcern = null;
        target.mRlEmptyView = null;
        target.mTvHint1 = null;
        target.mTvConcern = null;

        // Removing the listener drops the anonymous listener, which captures the fragment.
        viewRlFansCount.setOnClickListener(null);
        viewRlFansCount = null;
    }
}
