/*
 * Connects CoursesRefundActivity's annotated view fields and its click handler to the inflated
 * layout. The constructor looks up each view by id and assigns it to the matching field. For the
 * four clickable views it installs a debouncing listener that forwards to target.onClick and keeps
 * the view so unbind can detach it. unbind nulls every field and listener and can run only once.
 */
package com.brarerio.android.vgbox.activity.course.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CoursesRefundActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is cleared in unbind, which is also how a second unbind
     * is detected.
     */
    private CoursesRefundActivity target;

    private View imgBackView;
    private View saveView;
    private View rlAgentView;
    private View llRefundWayView;

    @UiThread
    public CoursesRefundActivity_ViewBinding(CoursesRefundActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursesRefundActivity_ViewBinding(final CoursesRefundActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the layout lacks the id, naming both the field and
        // the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        imgBackView = view;
        // Debouncing listeners suppress rapid repeated clicks before forwarding, which limits
        // duplicate submissions from quick taps on save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views need just a typed lookup, with no listener and no retained reference.
        target.mTvStname = Utils.findRequiredViewAsType(source, R.id.tv_stname, "field 'mTvStname'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
        target.mTvBalanceTip = Utils.findRequiredViewAsType(source, R.id.tv_balance_tip, "field 'mTvBalanceTip'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvSurplusMoney = Utils.findRequiredViewAsType(source, R.id.tv_surplus_money, "field 'mTvSurplusMoney'", TextView.class);
        target.mEtRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'mEtRefundMoney'", EditText.class);
        target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_agent, "field 'mRlAgent' and method 'onClick'");
        target.mRlAgent = Utils.castView(view, R.id.rl_agent, "field 'mRlAgent'", RelativeLayout.class);
        rlAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mTvRefundWay = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'mTvRefundWay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_refund_way, "field 'mLlRefundWay' and method 'onClick'");
        target.mLlRefundWay = Utils.castView(view, R.id.ll_refund_way, "field 'mLlRefundWay'", RelativeLayout.class);
        llRefundWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursesRefundActivity target = this.target;
        // target is nulled before the fields are cleared, so any later call fails here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mTvSave = null;
        target.mTvStname = null;
        target.mTvCourseName = null;
        target.mTvAllMoney = null;
        target.mTvBalanceTip = null;
        target.mTvBalance = null;
        target.mTvSurplusMoney = null;
        target.mEtRefundMoney = null;
        target.mTvAgent = null;
        target.mRlAgent = null;
        target.mEtInput = null;
        target.mTvRefundWay = null;
        target.mLlRefundWay = null;

        // Listeners are removed so the views no longer reference the activity through the
        // forwarding callbacks.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        rlAgentView.setOnClickListener(null);
        rlAgentView = null;
        llRefundWayView.setOnClickListener(null);
        llRefundWayView = null;
    }
}
