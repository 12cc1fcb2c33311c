/*
 * Wires the notification activity's view fields and click handling from a root view, and undoes
 * that wiring in unbind. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the target. Four of those views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and they are kept here so unbind can detach their listeners. unbind
 * nulls the target first, so a second call fails with IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class StuNotificationActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private StuNotificationActivity target;

    /**
     * Only the four clickable views are kept, since their listeners must be removed later; the
     * other views need no cleanup here.
     */
    private View viewImgBack;
    private View viewOrgNameBar;
    private View viewCancel;
    private View view40Percent;

    @UiThread
    public StuNotificationActivity_ViewBinding(StuNotificationActivity target) {
        // Uses the window's decor view as the search root, so every id must be present somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StuNotificationActivity_ViewBinding(final StuNotificationActivity target, View source) {

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error; castView likewise throws when the view is not of the expected
        // type.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener drops a click that follows another one too quickly. All four
        // views share the single onClick switch, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mTvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'mTvSelectTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_org_name_bar, "field 'mRlOrgNameBar' and method 'onClick'");
        target.mRlOrgNameBar = Utils.castView(view, R.id.rl_org_name_bar, "field 'mRlOrgNameBar'", RelativeLayout.class);
        viewOrgNameBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_recycler_view, "field 'mSelectRecyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.mLlSelectOrgLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_org_layout, "field 'mLlSelectOrgLayout'", LinearLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.view_40_percent, "field 'mView40Percent' and method 'onClick'");
        // Assigned without a cast because the field is a plain View.
        target.mView40Percent = view;
        view40Percent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        StuNotificationActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgBack = null;
        target.mTvSelectTitle = null;
        target.mTvCount = null;
        target.mRlOrgNameBar = null;
        target.mRv = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mSelectRecyclerView = null;
        target.mTvCancel = null;
        target.mLlSelectOrgLayout = null;
        target.mLlRefresh = null;
        target.mView40Percent = null;

        // Removing the listeners means the views no longer call into the activity after unbinding.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewOrgNameBar.setOnClickListener(null);
        viewOrgNameBar = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        view40Percent.setOnClickListener(null);
        view40Percent = null;

    }
}
