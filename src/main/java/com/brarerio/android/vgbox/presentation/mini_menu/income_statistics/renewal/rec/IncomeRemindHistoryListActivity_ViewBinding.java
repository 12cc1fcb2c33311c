/*
 * Connects IncomeRemindHistoryListActivity to its layout: each field is looked up by id in a
 * source view, cast to its declared type and stored on the activity, and four clickable views are
 * wired to the activity's onClick. The one-argument constructor uses the window's decor view as
 * the source, so the content view must already be set. unbind reverses the work by clearing the
 * fields and detaching the click listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.rec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class IncomeRemindHistoryListActivity_ViewBinding implements Unbinder {
    private IncomeRemindHistoryListActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View view2131297751;
    private View view2131298486;
    private View view2131302326;
    private View view2131302639;

    @UiThread
    public IncomeRemindHistoryListActivity_ViewBinding(IncomeRemindHistoryListActivity target) {
        // Searches the whole window, so any view in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeRemindHistoryListActivity_ViewBinding(final IncomeRemindHistoryListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not present under source; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
        // castView throws if the found view is not an ImageView.
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        view2131297751 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run the current
        // one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
        target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_ignore, "field 'mLlIgnore' and method 'onClick'");
        target.mLlIgnore = Utils.castView(view, R.id.ll_ignore, "field 'mLlIgnore'", LinearLayout.class);
        view2131298486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private, "field 'mTvPrivate' and method 'onClick'");
        target.mTvPrivate = Utils.castView(view, R.id.tv_private, "field 'mTvPrivate'", TextView.class);
        view2131302326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View, so no cast is done.
        target.mMarginView = Utils.findRequiredView(source, R.id.margin_view, "field 'mMarginView'");
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
        target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
        view2131302639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeRemindHistoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mRoot = null;
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mImgNoContent = null;
        target.mTvNoContent = null;
        target.mEmptyView = null;
        target.mLlIgnore = null;
        target.mTvPrivate = null;
        target.mMarginView = null;
        target.mTvSend = null;
        target.mLlBottom = null;
        target.mPb = null;
        target.mRlPb = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131298486.setOnClickListener(null);
        view2131298486 = null;
        view2131302326.setOnClickListener(null);
        view2131302326 = null;
        view2131302639.setOnClickListener(null);
        view2131302639 = null;
    }
}
