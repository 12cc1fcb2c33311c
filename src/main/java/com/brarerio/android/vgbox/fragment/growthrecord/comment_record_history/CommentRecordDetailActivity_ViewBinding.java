/*
 * Binds the comment record detail screen's views to the activity's fields. It sends clicks on the
 * finish, praise and more views to the activity's onViewClicked method. The constructor finds each
 * id under the source view and casts it to the field's type, failing at once if a view is absent
 * or of the wrong class. unbind undoes this by nulling every field and detaching the three click
 * listeners. It can be called only once per binding.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.comment_record_history;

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

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ObservableScrollView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.SharingControlView;

public class CommentRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the binding as cleared, so a second
   * unbind throws.
   */
  private CommentRecordDetailActivity target;

  /**
   * Kept only so unbind can remove this view's listener after the activity's field for it has been
   * nulled.
   */
  private View viewIvFinish;

  /**
   * Click target for the praise layout; it is kept for the same listener cleanup as the finish
   * view.
   */
  private View viewFlPraise;

  private View viewIvMore;

  @UiThread
  public CommentRecordDetailActivity_ViewBinding(CommentRecordDetailActivity target) {
    // Searches the whole window, so it must run after setContentView; otherwise the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentRecordDetailActivity_ViewBinding(final CommentRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error; castView then checks the class.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on finish acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and type-checked in a single call.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mScrollView'", ObservableScrollView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'mShareView'", SharingControlView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    // Bound as a LinearLayout; changing the layout element to another type makes castView throw
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.fl_praise, "field 'mFlPraise' and method 'onViewClicked'");
    target.mFlPraise = Utils.castView(view, R.id.fl_praise, "field 'mFlPraise'", LinearLayout.class);
    viewFlPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvPraiseStatus = Utils.findRequiredViewAsType(source, R.id.iv_praise_status, "field 'mIvPraiseStatus'", ImageView.class);
    target.mTvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'mTvPraiseNumber'", TextView.class);
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mRvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'mRvCommentList'", RecyclerView.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mTvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'mTvDateDay'", TextView.class);
    target.mTvDateYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_year_month, "field 'mTvDateYearMonth'", TextView.class);
    target.mTvDateWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_date_week_day, "field 'mTvDateWeekDay'", TextView.class);
    target.mTvTextTeaName = Utils.findRequiredViewAsType(source, R.id.tv_text_tea_name, "field 'mTvTextTeaName'", TextView.class);
    target.mTvTextClassName = Utils.findRequiredViewAsType(source, R.id.tv_text_class_name, "field 'mTvTextClassName'", TextView.class);
    target.mTvRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTvRecordContent'", TextView.class);
    target.mLlCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'mLlCommentLayout'", LinearLayout.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    // Same pattern as the finish and praise views; all three clicks share one handler, which tells
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewIvMore = view;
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
    CommentRecordDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any reentrant unbind hits the guard above.
    this.target = null;

    target.mIvFinish = null;
    target.mScrollView = null;
    target.mShareView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvOrgName = null;
    target.mFlPraise = null;
    target.mIvPraiseStatus = null;
    target.mTvPraiseNumber = null;
    target.mRvRecord = null;
    target.mTvCommentCount = null;
    target.mRvCommentList = null;
    target.mLlRefresh = null;
    target.mTvDateDay = null;
    target.mTvDateYearMonth = null;
    target.mTvDateWeekDay = null;
    target.mTvTextTeaName = null;
    target.mTvTextClassName = null;
    target.mTvRecordContent = null;
    target.mLlCommentLayout = null;
    target.mLlShare = null;
    target.mIvMore = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it alive.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewFlPraise.setOnClickListener(null);
    viewFlPraise = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
