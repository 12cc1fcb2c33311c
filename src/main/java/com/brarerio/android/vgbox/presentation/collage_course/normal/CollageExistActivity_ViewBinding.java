/*
 * Connects CollageExistActivity's annotated fields and its back-button handler to the views of its
 * layout. The constructor looks up each id in the source view, casts the view and stores it in the
 * activity's field. It also routes img_back clicks through a debouncing listener to onClick.
 * unbind reverses this: it nulls every field and removes the click listener, and it may run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class CollageExistActivity_ViewBinding implements Unbinder {
    private CollageExistActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View imgBackView;

    @UiThread
    public CollageExistActivity_ViewBinding(CollageExistActivity target) {
        // With no source given, the lookup runs over the activity window's decor view, so
        // setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollageExistActivity_ViewBinding(final CollageExistActivity target, View source) {
        this.target = target;

        View view;
        // A required view: if the layout lacks the id, binding fails with an exception naming the
        // field and method.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores rapid repeat clicks before they reach the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
        target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvExistCourse = Utils.findRequiredViewAsType(source, R.id.rv_exist_course, "field 'mRvExistCourse'", RecyclerView.class);
        target.mTvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'mTvEmptyView'", TextView.class);
        target.mRlExistCourse = Utils.findRequiredViewAsType(source, R.id.rl_exist_course, "field 'mRlExistCourse'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollageExistActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.title = null;
        target.tvSave = null;
        target.ivRedPoint = null;
        target.imgEdit = null;
        target.mRefreshLayout = null;
        target.mRvExistCourse = null;
        target.mTvEmptyView = null;
        target.mRlExistCourse = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
