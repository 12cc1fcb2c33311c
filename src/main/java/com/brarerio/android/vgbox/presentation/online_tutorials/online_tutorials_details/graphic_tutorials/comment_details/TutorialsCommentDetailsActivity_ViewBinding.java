/*
 * Connects TutorialsCommentDetailsActivity's annotated fields to views found under a root view,
 * and routes clicks on four views to onViewClicked. The constructor fills each field and keeps
 * each clickable view so that unbind() can later remove its listener. unbind() reverses all of
 * this and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials.comment_details;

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
import com.brarerio.android.vgbox.widget.CircleImageView;

/**
 * Each view field below holds a clickable view so unbind() can clear its listener without looking
 * it up again.
 */
public class TutorialsCommentDetailsActivity_ViewBinding implements Unbinder {
    private TutorialsCommentDetailsActivity target;

    private View view2131297751;
    private View view2131301046;
    private View view2131297833;
    private View view2131301537;

    @UiThread
    public TutorialsCommentDetailsActivity_ViewBinding(TutorialsCommentDetailsActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorialsCommentDetailsActivity_ViewBinding(final TutorialsCommentDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout change that drops a bound view fails here, at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view2131297833 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on "more" should
        // not open two menus.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvAllComment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'mTvAllComment'", TextView.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
        // tv_comment and tv_hint share onViewClicked, and both open the dialog for replying to the
        // parent comment.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
        target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        view2131301046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlbottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mTvHint' and method 'onViewClicked'");
        target.mTvHint = Utils.castView(view, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        view2131301537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
        target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImg'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // iv_finish has no field in the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297751 = view;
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
        TutorialsCommentDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() call fail at the check above.
        this.target = null;

        // Nulling the fields means any use of a view after unbinding fails with a
        // NullPointerException instead of touching a detached view.
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvCreateTime = null;
        target.mTvAllComment = null;
        target.mRvComment = null;
        target.mTvComment = null;
        target.mLlbottom = null;
        target.mTvHint = null;
        target.mLlComment = null;
        target.mRvImg = null;
        target.mTvEmpty = null;
        target.mRefreshLayout = null;

        // Removes each click listener before dropping the reference, since the listener holds the
        // activity through target.
        view2131297833.setOnClickListener(null);
        view2131297833 = null;
        view2131301046.setOnClickListener(null);
        view2131301046 = null;
        view2131301537.setOnClickListener(null);
        view2131301537 = null;
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
    }
}
