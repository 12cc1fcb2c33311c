/*
 * Wires TeacherGrowthRecordActivity to its layout by looking up fifteen views by id into activity
 * fields. Seven views get a debounced click listener that forwards to the same onViewClicked: the
 * class label, arrow, right block, send block, search and func icons, and the back image. Each of
 * those seven is also kept in a private field so unbind can detach its listener. The constructor
 * must run after the layout is set and before the fields are used. unbind nulls every field and
 * may be called only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class TeacherGrowthRecordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind nulls it to mark the binding spent.
     */
    private TeacherGrowthRecordActivity target;

    /**
     * One slot per clickable view. These references let unbind remove listeners after the
     * activity's own fields are nulled, and the back image has no activity field at all.
     */
    private View viewTvClass;
    private View viewIvArrow;
    private View viewLlRight;
    private View viewLlSend;
    private View viewIvSearch;
    private View viewIvFunc;
    private View viewImgBack;

    @UiThread
    public TeacherGrowthRecordActivity_ViewBinding(TeacherGrowthRecordActivity target) {
        // Searches from the window's decor view, so the activity's content must already be
        // inflated or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherGrowthRecordActivity_ViewBinding(final TeacherGrowthRecordActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched once, then cast into the field and given a listener, so the field
        // and the click source are the same object. A missing id throws with this description in
        // the message.
        view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, rather than leaving a wrong-typed
        // field.
        target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
        viewTvClass = view;
        // Every listener here calls the same onViewClicked, so that method must tell sources apart
        // by the passed view, for example its id. The debouncing base collapses rapid repeat taps
        // into one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onViewClicked'");
        target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        viewIvArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onViewClicked'");
        target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups for views the activity reads or updates; none of them gets a click
        // listener in this class.
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
        // lineTop is kept as a plain View, so no type cast is applied to it.
        target.lineTop = Utils.findRequiredView(source, R.id.v_divider1, "field 'lineTop'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRvGrowthRecord = Utils.findRequiredViewAsType(source, R.id.rv_growth_record, "field 'mRvGrowthRecord'", RecyclerView.class);
        target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'mCbSelectAll'", CheckBox.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onViewClicked'");
        target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
        viewLlSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvSelectAll'", TextView.class);
        target.mLlNoRecord = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'mLlNoRecord'", LinearLayout.class);
        target.mLlSelection = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'mLlSelection'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvsSearch' and method 'onViewClicked'");
        target.mIvsSearch = Utils.castView(view, R.id.iv_search, "field 'mIvsSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_func, "field 'mIvFund' and method 'onViewClicked'");
        target.mIvFund = Utils.castView(view, R.id.iv_func, "field 'mIvFund'", ImageView.class);
        viewIvFunc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back image gets a listener but no activity field, so viewImgBack is its only
        // reference here.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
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
        TeacherGrowthRecordActivity target = this.target;
        // Throws on a second unbind, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest marks the binding spent even if a later step throws.
        this.target = null;

        // Drops the activity's references to the views so these fields no longer hold the view
        // tree after unbind.
        target.mTvClass = null;
        target.mIvArrow = null;
        target.mLlRight = null;
        target.mRlTop = null;
        target.lineTop = null;
        target.refreshLayout = null;
        target.mRvGrowthRecord = null;
        target.mCbSelectAll = null;
        target.mTvNum = null;
        target.mLlSend = null;
        target.mTvSelectAll = null;
        target.mLlNoRecord = null;
        target.mLlSelection = null;
        target.mIvsSearch = null;
        target.mIvFund = null;

        // Each listener captured the activity, so it is detached to stop the view from keeping the
        // activity reachable.
        viewTvClass.setOnClickListener(null);
        viewTvClass = null;
        viewIvArrow.setOnClickListener(null);
        viewIvArrow = null;
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
        viewLlSend.setOnClickListener(null);
        viewLlSend = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvFunc.setOnClickListener(null);
        viewIvFunc = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
