/*
 * Binds the template and history screen's views to the activity's fields and sends taps on the
 * finish view to its onClick method. The constructor looks up and type-checks each view and throws
 * if one is missing. unbind nulls those fields and removes the one click listener, and it is
 * allowed once.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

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

public class CommentRecordHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard there uses it to reject a second call.
   */
  private CommentRecordHistoryActivity target;

  /**
   * The only view given a listener here, kept so unbind can detach it.
   */
  private View viewIvFinish;

  @UiThread
  public CommentRecordHistoryActivity_ViewBinding(CommentRecordHistoryActivity target) {
    // Uses the window's decor view as the search root, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentRecordHistoryActivity_ViewBinding(final CommentRecordHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // Debounced, so a rapid double tap on finish triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    // Every field the activity marks with BindView is set here; a missing id throws instead of
    // leaving a null.
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentRecordHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRvList = null;
    target.mRefreshLayout = null;
    target.mImgNoContent = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mPb = null;
    target.mLlRefresh = null;

    // Detaching the listener drops its reference to the activity held by the view.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
  }
}
