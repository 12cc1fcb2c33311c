/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout and routes taps
 * on the add button to the fragment's onClick. The constructor fills each field with
 * findRequiredViewAsType, which throws when a required id is missing or has the wrong type. It
 * also keeps the add view so its listener can be removed later. unbind sets every field and that
 * listener back to null, and a second call throws because target is already null.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.tea_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ClassTeacherListFragment_ViewBinding implements Unbinder {
    private ClassTeacherListFragment target;

    /**
     * Kept only so unbind can remove the click listener from the add view.
     */
    private View view2131300617;

    @UiThread
    public ClassTeacherListFragment_ViewBinding(final ClassTeacherListFragment target, View source) {
        this.target = target;

        View view;
        target.mRvParents = Utils.findRequiredViewAsType(source, R.id.rv_stu, "field 'mRvParents'", RecyclerView.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvClassComment = Utils.findRequiredViewAsType(source, R.id.tv_class_comment, "field 'tvClassComment'", TextView.class);
        // The add view is looked up once and used both for the tvAdd field and for the listener.
        // The debouncing listener ignores rapid repeat taps before forwarding to onClick.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131300617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mProgressView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassTeacherListFragment target = this.target;
        // target also marks whether the bindings are live: it is set to null on the next line, so
        // a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvParents = null;
        target.mTvNoContent = null;
        target.mEmptyView = null;
        target.tvClassName = null;
        target.tvClassComment = null;
        target.tvAdd = null;
        target.mRefreshView = null;
        target.mProgressView = null;

        // Removes the listener so the view no longer points back to the fragment through the click
        // handler.
        view2131300617.setOnClickListener(null);
        view2131300617 = null;
    }
}
