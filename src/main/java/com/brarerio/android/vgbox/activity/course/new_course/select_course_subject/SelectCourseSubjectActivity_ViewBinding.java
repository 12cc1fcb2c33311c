/*
 * Connects SelectCourseSubjectActivity's @BindView fields and its @OnClick method to the views in
 * its layout, and undoes that in unbind. The constructor looks up each view by id under a root
 * view, fails if one is missing or of the wrong type, and writes it into the activity's field. The
 * three clickable views also get a listener that forwards to the activity's onClick. Those views
 * are kept in the view2131... fields so unbind can remove their listeners later.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_course_subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectCourseSubjectActivity_ViewBinding implements Unbinder {
    private SelectCourseSubjectActivity target;

    /**
     * Held only so unbind can clear the listeners on iv_finish, tv_add and fl_add_subject, in that
     * order of fields.
     */
    private View view2131297751;
    private View view2131300617;
    private View view2131296978;

    @UiThread
    public SelectCourseSubjectActivity_ViewBinding(SelectCourseSubjectActivity target) {
        // Binds against the activity's window decor view, so setContentView must already have run,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCourseSubjectActivity_ViewBinding(final SelectCourseSubjectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        view2131297751 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onClick once instead of finishing or launching the add screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        view2131300617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_add_subject, "field 'mFlAddSubject' and method 'onClick'");
        target.mFlAddSubject = Utils.castView(view, R.id.fl_add_subject, "field 'mFlAddSubject'", FrameLayout.class);
        view2131296978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCourseSubjectActivity target = this.target;
        // A second unbind throws instead of clearing twice. Nulling target first is what marks the
        // binding as done.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mTvAdd = null;
        target.mRoot = null;
        target.mTvHint = null;
        target.mFlAddSubject = null;
        target.mRecyclerView = null;
        target.mPb = null;
        target.mLlRefresh = null;

        // Removing the listeners drops their reference to the activity, along with the cleared
        // field references.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131300617.setOnClickListener(null);
        view2131300617 = null;
        view2131296978.setOnClickListener(null);
        view2131296978 = null;
    }
}
