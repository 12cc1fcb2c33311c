/*
 * Binds CollageCourseFragment's views against the fragment's inflated root. The constructor
 * assigns the refresh layout, list, filter container, label and arrow by id, and wires a debounced
 * click on the filter bar to onViewClicked. unbind, allowed once, nulls those fields and detaches
 * the listener so the fragment keeps no view references after its view is torn down.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CollageCourseFragment_ViewBinding implements Unbinder {
    private CollageCourseFragment target;

    /**
     * Held so unbind can remove the filter bar's click listener.
     */
    private View view2131297572;

    @UiThread
    public CollageCourseFragment_ViewBinding(final CollageCourseFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRvHomeNews = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'mRvHomeNews'", RecyclerView.class);
        target.mLlSelectGroup = Utils.findRequiredViewAsType(source, R.id.ll_select_group_list, "field 'mLlSelectGroup'", LinearLayout.class);
        target.mTvSelectGroup = Utils.findRequiredViewAsType(source, R.id.tv_select_group, "field 'mTvSelectGroup'", TextView.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        // The filter bar is looked up only for its click and is not stored in a fragment field.
        view = Utils.findRequiredView(source, R.id.ll_select_sign_pay_list, "method 'onViewClicked'");
        view2131297572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageCourseFragment target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRvHomeNews = null;
        target.mLlSelectGroup = null;
        target.mTvSelectGroup = null;
        target.mIvArrow = null;

        view2131297572.setOnClickListener(null);
        view2131297572 = null;
    }
}
