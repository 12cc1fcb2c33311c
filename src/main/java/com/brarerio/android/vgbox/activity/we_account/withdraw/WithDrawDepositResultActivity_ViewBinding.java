/*
 * Connects the result activity's title view and finish icon to onViewClicked, and detaches both on
 * unbind. The title is stored in mTvTitle and is clickable. The finish icon only gets a listener,
 * since the activity declares no field for it.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WithDrawDepositResultActivity_ViewBinding implements Unbinder {
    private WithDrawDepositResultActivity target;

    private View tvTitleView;
    private View ivFinishView;

    @UiThread
    public WithDrawDepositResultActivity_ViewBinding(WithDrawDepositResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawDepositResultActivity_ViewBinding(final WithDrawDepositResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only a method, so no cast is done. The view is still kept in
        // ivFinishView so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawDepositResultActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // mTvTitle is the only activity field to clear. Both listeners are then removed so that
        // neither view keeps the captured activity reachable.
        target.mTvTitle = null;

        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
