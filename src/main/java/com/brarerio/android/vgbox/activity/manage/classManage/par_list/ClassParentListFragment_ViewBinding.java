/*
 * Binds and clears the eight view fields of ClassParentListFragment. The constructor looks each
 * one up by id in the given view, and unbind sets them all back to null. The fragment's d returns
 * this binding through ButterKnife.bind, so the fields are valid only from that call until unbind.
 * Code that can run later, such as a late network result, has to check them for null.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.par_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class ClassParentListFragment_ViewBinding implements Unbinder {
    private ClassParentListFragment target;

    @UiThread
    public ClassParentListFragment_ViewBinding(ClassParentListFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout must keep these ids and view types.
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvClassComment = Utils.findRequiredViewAsType(source, R.id.tv_class_comment, "field 'tvClassComment'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.mRvParents = Utils.findRequiredViewAsType(source, R.id.rv_stu, "field 'mRvParents'", RecyclerView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mProgressView'", RelativeLayout.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassParentListFragment target = this.target;
        // A second unbind throws IllegalStateException. The target reference is cleared before the
        // fields so the fragment is no longer held here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the fragment's null checks on mRefreshView and mProgressView keep
        // late callbacks from touching views.
        target.tvClassName = null;
        target.tvClassComment = null;
        target.tvAdd = null;
        target.mRvParents = null;
        target.mProgressView = null;
        target.mTvNoContent = null;
        target.mEmptyView = null;
        target.mRefreshView = null;
    }
}
