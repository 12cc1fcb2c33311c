/*
 * Links the views of the AddStuFromClassActivity layout to its fields and sends clicks on the
 * finish icon, the add text and the add frame to its onClick. The one-argument constructor
 * searches from the window's decor view, so setContentView must run first, as onCreate does before
 * ButterKnife.bind. Each lookup throws at bind time if the id is absent or the view has the wrong
 * type. unbind reverses this: it clears the fields and removes the click listeners, and it may run
 * only once per binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class AddStuFromClassActivity_ViewBinding implements Unbinder {
    private AddStuFromClassActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297751;
    private View view2131300617;
    private View view2131298182;

    @UiThread
    public AddStuFromClassActivity_ViewBinding(AddStuFromClassActivity target) {
        // Searching from the decor view reaches every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddStuFromClassActivity_ViewBinding(final AddStuFromClassActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // findRequiredView throws if the id is absent; castView then checks the type, and the
        // quoted field text names the field in either error.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        view2131297751 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on add calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        view2131300617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mEtStuNameSearch = Utils.findRequiredViewAsType(source, R.id.et_stu_name_search, "field 'mEtStuNameSearch'", EditText.class);
        target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'mLlAdd' and method 'onClick'");
        target.mLlAdd = Utils.castView(view, R.id.ll_add, "field 'mLlAdd'", FrameLayout.class);
        view2131298182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddStuFromClassActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target and every field stops this binding and the activity from holding on
        // to views after unbinding.
        this.target = null;
        target.mTvTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mIvFinish = null;
        target.mTvAdd = null;
        target.mRlTitleBar = null;
        target.mEtStuNameSearch = null;
        target.mLlSearch = null;
        target.mLlAdd = null;
        target.mTvEmptyView = null;
        // Listeners are removed through the saved view references, so those references are nulled
        // only after their listener is cleared.
        this.view2131297751.setOnClickListener(null);
        this.view2131297751 = null;
        this.view2131300617.setOnClickListener(null);
        this.view2131300617 = null;
        this.view2131298182.setOnClickListener(null);
        this.view2131298182 = null;
    }
}
