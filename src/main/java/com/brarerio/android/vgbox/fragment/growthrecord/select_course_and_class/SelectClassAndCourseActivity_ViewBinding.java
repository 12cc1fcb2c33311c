/*
 * Connects the activity's annotated fields to views found by id, and sends clicks on both top-bar
 * buttons to onViewClicked. The clicked views are held in two fields so that unbind can remove
 * their listeners later.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.select_course_and_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectClassAndCourseActivity_ViewBinding implements Unbinder {
    private SelectClassAndCourseActivity target;

    private View view2131296436;
    private View view2131296435;

    @UiThread
    public SelectClassAndCourseActivity_ViewBinding(SelectClassAndCourseActivity target) {
        // With no root view given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectClassAndCourseActivity_ViewBinding(final SelectClassAndCourseActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
        target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
        view2131296436 = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another one, so
        // fast repeat taps on confirm do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft' and method 'onViewClicked'");
        target.mBtnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft'", ImageButton.class);
        view2131296435 = view;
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
        SelectClassAndCourseActivity target = this.target;
        // Calling unbind a second time throws, because target was already cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvEmptyView = null;
        target.recyclerView = null;
        target.mBtnTopBarRight = null;
        target.mBtnTopBarLeft = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous classes.
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
    }
}
