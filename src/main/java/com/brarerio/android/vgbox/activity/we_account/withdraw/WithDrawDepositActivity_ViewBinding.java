/*
 * Wires the withdrawal activity's layout to its fields and click handler, and undoes that wiring
 * on unbind. The constructor looks up each view by id in the source view, checks its type and
 * stores it in the matching activity field. For thirteen clickable views it also attaches a
 * debouncing listener that forwards to target.onViewClicked. Those thirteen views are kept in this
 * object's own fields so unbind can detach their listeners. After unbind, every view field of the
 * activity is null and the binding cannot be used again. Construction has to happen once the
 * layout is in place, since any lookup of an absent id throws.
 */
package com.brarerio.android.vgbox.activity.we_account.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WithDrawDepositActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private WithDrawDepositActivity target;

    /**
     * These fields hold the views that got click listeners, only so that unbind can remove those
     * listeners. Views without a handler are not kept here.
     */
    private View ivFinishView;
    private View rlBindZfbView;
    private View rlZfbView;
    private View tvPoundageView;
    private View tvWithdrawAllView;
    private View tvWithdrawView;
    private View tvInsufficientBalanceView;
    private View rlBindWxView;
    private View rlWxView;
    private View llPresentationView;
    private View llLargeWithdrawAccountZfbView;
    private View llLargeWithdrawAccountWxView;
    private View ivWithdrawLabelView;

    /**
     * Binds against the window's decor view, so ids anywhere in the activity's window can be
     * found, not only those inside the content layout.
     */
    @UiThread
    public WithDrawDepositActivity_ViewBinding(WithDrawDepositActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawDepositActivity_ViewBinding(final WithDrawDepositActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, using the description string
        // in its message. castView then throws if the view is not an ImageView. Views bound to
        // both a field and a click handler take this two-step path, while field-only views use
        // findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        ivFinishView = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before the main thread has
        // re-enabled clicks, so a fast double tap calls onViewClicked once. The guard is shared by
        // all such listeners. Every listener calls the same onViewClicked, which has to tell the
        // views apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mTvTitle has no click handler, so lookup and cast happen in one call and no reference to
        // it is kept for unbind.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_bind_zfb, "field 'mRlBindZfb' and method 'onViewClicked'");
        target.mRlBindZfb = Utils.castView(view, R.id.rl_bind_zfb, "field 'mRlBindZfb'", RelativeLayout.class);
        rlBindZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mLlZfb' and method 'onViewClicked'");
        target.mLlZfb = Utils.castView(view, R.id.rl_zfb, "field 'mLlZfb'", RelativeLayout.class);
        rlZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // If any lookup throws, the fields assigned before it stay set and the constructor never
        // completes. In that case no Unbinder exists to clear them.
        target.mTvZfbaccount = Utils.findRequiredViewAsType(source, R.id.tv_zfb_account, "field 'mTvZfbaccount'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mEtWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'mEtWithdrawMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_poundage, "field 'mTvPoundage' and method 'onViewClicked'");
        target.mTvPoundage = Utils.castView(view, R.id.tv_poundage, "field 'mTvPoundage'", TextView.class);
        tvPoundageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'mTvWithdrawAll' and method 'onViewClicked'");
        target.mTvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'mTvWithdrawAll'", TextView.class);
        tvWithdrawAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithdraw' and method 'onViewClicked'");
        target.mTvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
        tvWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description string spells the field exactly as it is declared on the activity,
        // mTvInsufficientBlance. That string only appears in error messages.
        view = Utils.findRequiredView(source, R.id.tv_insufficient_balance, "field 'mTvInsufficientBlance' and method 'onViewClicked'");
        target.mTvInsufficientBlance = Utils.castView(view, R.id.tv_insufficient_balance, "field 'mTvInsufficientBlance'", TextView.class);
        tvInsufficientBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImgPayConfirmZfbUnbind = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_zfb_unbind, "field 'mImgPayConfirmZfbUnbind'", ImageView.class);
        target.mImgPayConfirmZfb = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_zfb, "field 'mImgPayConfirmZfb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_bind_wx, "field 'mRlBindWx' and method 'onViewClicked'");
        target.mRlBindWx = Utils.castView(view, R.id.rl_bind_wx, "field 'mRlBindWx'", RelativeLayout.class);
        rlBindWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mImgZfbHead = Utils.findRequiredViewAsType(source, R.id.iv_zfb_head, "field 'mImgZfbHead'", ImageView.class);
        target.mImgPayConfirmWx = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_wx, "field 'mImgPayConfirmWx'", ImageView.class);
        target.mImgWxHead = Utils.findRequiredViewAsType(source, R.id.iv_wx_head, "field 'mImgWxHead'", ImageView.class);
        target.mTvWxAccount = Utils.findRequiredViewAsType(source, R.id.tv_wx_account, "field 'mTvWxAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wx, "field 'mRlWx' and method 'onViewClicked'");
        target.mRlWx = Utils.castView(view, R.id.rl_wx, "field 'mRlWx'", RelativeLayout.class);
        rlWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBalanceTip = Utils.findRequiredViewAsType(source, R.id.tv_balance_tip, "field 'mTvBalanceTip'", TextView.class);
        target.mImgPayConfirmWxUnbind = Utils.findRequiredViewAsType(source, R.id.img_pay_confirm_wx_unbind, "field 'mImgPayConfirmWxUnbind'", ImageView.class);
        target.mTvWxNoBind = Utils.findRequiredViewAsType(source, R.id.tv_wx_no_bind, "field 'mTvWxNoBind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_presentation, "field 'mLlPresentation' and method 'onViewClicked'");
        target.mLlPresentation = Utils.castView(view, R.id.ll_presentation, "field 'mLlPresentation'", LinearLayout.class);
        llPresentationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvLargeWithdrawAccountZfb = Utils.findRequiredViewAsType(source, R.id.tv_large_withdraw_account_zfb, "field 'mTvLargeWithdrawAccountZfb'", TextView.class);
        // The large-withdraw account rows for zfb and wx are clickable LinearLayouts. Their text
        // labels and the matching ...Set labels are bound without handlers.
        view = Utils.findRequiredView(source, R.id.ll_large_withdraw_account_zfb, "field 'mLlLargeWithdrawAccountZfb' and method 'onViewClicked'");
        target.mLlLargeWithdrawAccountZfb = Utils.castView(view, R.id.ll_large_withdraw_account_zfb, "field 'mLlLargeWithdrawAccountZfb'", LinearLayout.class);
        llLargeWithdrawAccountZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvLargeWithdrawAccountWx = Utils.findRequiredViewAsType(source, R.id.tv_large_withdraw_account_wx, "field 'mTvLargeWithdrawAccountWx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_large_withdraw_account_wx, "field 'mLlLargeWithdrawAccountWx' and method 'onViewClicked'");
        target.mLlLargeWithdrawAccountWx = Utils.castView(view, R.id.ll_large_withdraw_account_wx, "field 'mLlLargeWithdrawAccountWx'", LinearLayout.class);
        llLargeWithdrawAccountWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvLargeWithdrawAccountZfbSet = Utils.findRequiredViewAsType(source, R.id.tv_large_withdraw_account_zfb_set, "field 'mTvLargeWithdrawAccountZfbSet'", TextView.class);
        target.mTvLargeWithdrawAccountWxSet = Utils.findRequiredViewAsType(source, R.id.tv_large_withdraw_account_wx_set, "field 'mTvLargeWithdrawAccountWxSet'", TextView.class);
        // This is the last clickable view, so after it all thirteen retained fields are set.
        // unbind relies on that, because it calls setOnClickListener on each one without a null
        // check.
        view = Utils.findRequiredView(source, R.id.iv_withdraw_label, "field 'mIvWithdrawLabel' and method 'onViewClicked'");
        target.mIvWithdrawLabel = Utils.castView(view, R.id.iv_withdraw_label, "field 'mIvWithdrawLabel'", ImageView.class);
        ivWithdrawLabelView = view;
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
        WithDrawDepositActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field work; the local copy keeps the activity reachable for
        // the rest of this method.
        this.target = null;

        // All thirty view fields of the activity are nulled, including those without listeners, so
        // the activity no longer holds the view tree after unbind.
        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mRlBindZfb = null;
        target.mLlZfb = null;
        target.mTvZfbaccount = null;
        target.mTvBalance = null;
        target.mEtWithdrawMoney = null;
        target.mTvPoundage = null;
        target.mTvWithdrawAll = null;
        target.mTvWithdraw = null;
        target.mTvInsufficientBlance = null;
        target.mImgPayConfirmZfbUnbind = null;
        target.mImgPayConfirmZfb = null;
        target.mRlBindWx = null;
        target.mImgZfbHead = null;
        target.mImgPayConfirmWx = null;
        target.mImgWxHead = null;
        target.mTvWxAccount = null;
        target.mRlWx = null;
        target.mTvBalanceTip = null;
        target.mImgPayConfirmWxUnbind = null;
        target.mTvWxNoBind = null;
        target.mLlPresentation = null;
        target.mTvLargeWithdrawAccountZfb = null;
        target.mLlLargeWithdrawAccountZfb = null;
        target.mTvLargeWithdrawAccountWx = null;
        target.mLlLargeWithdrawAccountWx = null;
        target.mTvLargeWithdrawAccountZfbSet = null;
        target.mTvLargeWithdrawAccountWxSet = null;
        target.mIvWithdrawLabel = null;

        // Removing each listener breaks the reference from the view back to the activity captured
        // inside that listener. The retained field is then nulled so this object releases the view
        // too.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        rlBindZfbView.setOnClickListener(null);
        rlBindZfbView = null;
        rlZfbView.setOnClickListener(null);
        rlZfbView = null;
        tvPoundageView.setOnClickListener(null);
        tvPoundageView = null;
        tvWithdrawAllView.setOnClickListener(null);
        tvWithdrawAllView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;
        tvInsufficientBalanceView.setOnClickListener(null);
        tvInsufficientBalanceView = null;
        rlBindWxView.setOnClickListener(null);
        rlBindWxView = null;
        rlWxView.setOnClickListener(null);
        rlWxView = null;
        llPresentationView.setOnClickListener(null);
        llPresentationView = null;
        llLargeWithdrawAccountZfbView.setOnClickListener(null);
        llLargeWithdrawAccountZfbView = null;
        llLargeWithdrawAccountWxView.setOnClickListener(null);
        llLargeWithdrawAccountWxView = null;
        ivWithdrawLabelView.setOnClickListener(null);
        ivWithdrawLabelView = null;
    }
}
