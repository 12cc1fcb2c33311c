/*
 * Looks up the activity's views by id under a source view, stores them in the activity's fields,
 * and wires the save, sort and back views to the activity's single onViewClicked method. The
 * constructor must run before the activity reads any of those fields. unbind undoes the work by
 * nulling every field and detaching the three click listeners, and it may run only once per
 * binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class BindCourseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value marks the binding as already cleared.
     */
    private BindCourseActivity target;

    /**
     * Keeps the save view so unbind can detach its listener; the same pattern holds for the two
     * fields below.
     */
    private View view2131302570;

    private View view2131302772;

    private View view2131297246;

    @UiThread
    public BindCourseActivity_ViewBinding(BindCourseActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindCourseActivity_ViewBinding(final BindCourseActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvNoChoose' and method 'onViewClicked'");
        target.mTvNoChoose = Utils.castView(view, R.id.tv_save, "field 'mTvNoChoose'", TextView.class);
        view2131302570 = view;
        // The debouncing listener drops a repeated tap that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three click listeners call this same method, so it must tell the views apart
                // by the id of v.
                target.onViewClicked(v);
            }
        });
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
        target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        view2131302772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
        // The back view is bound only for its click and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view2131297246 = view;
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
        BindCourseActivity target = this.target;
        // A second call to unbind fails here rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any call that follows hits the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mTvNoChoose = null;
        target.mEtSearch = null;
        target.mTvSort = null;
        target.mRlTopBar = null;
        target.mRecyclerView = null;
        target.mTvEmptyView = null;
        target.mSmartRefreshLayout = null;
        target.mLlRefresh = null;

        // Detaching each listener drops the anonymous listener, which holds a reference to the
        // activity.
        view2131302570.setOnClickListener(null);
        view2131302570 = null;
        view2131302772.setOnClickListener(null);
        view2131302772 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
    }
}
