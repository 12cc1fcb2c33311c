/*
 * Wires OneClassImageDetailActivity's view fields to its layout. The constructor looks up each
 * view by id in the given root and casts it into the matching target field. It also gives the
 * finish, praise and more views a click listener that forwards to target.onViewClicked. Those
 * three clickable views are kept in this object's own fields so unbind can detach their listeners
 * later. Binding must run on the UI thread after the layout exists, and unbind may be called only
 * once, since a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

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

public class OneClassImageDetailActivity_ViewBinding implements Unbinder {
  private OneClassImageDetailActivity target;

  /**
   * Held only so unbind can remove this view's click listener, because target.mIvFinish is nulled
   * before the listeners are detached.
   */
  private View viewIvFinish;

  /**
   * Same role as viewIvFinish, for the praise container.
   */
  private View viewFlPraise;

  /**
   * Same role as viewIvFinish, for the more button.
   */
  private View viewIvMore;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups below fail.
   */
  @UiThread
  public OneClassImageDetailActivity_ViewBinding(OneClassImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneClassImageDetailActivity_ViewBinding(final OneClassImageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws an IllegalStateException naming this field and method
    // if the id is absent. A layout that drops the view therefore fails here instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // yields one onViewClicked call. All three clickable views share that single handler, which
    // receives the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast in one step, and a widget of the wrong
    // type in the layout throws instead of being assigned.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mScrollView'", ObservableScrollView.class);
    target.mShareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'mShareView'", SharingControlView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundImageViewEdge.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_praise, "field 'mFlPraise' and method 'onViewClicked'");
    // The cast requires the layout element for this id to be a LinearLayout or a subclass of it.
    target.mFlPraise = Utils.castView(view, R.id.fl_praise, "field 'mFlPraise'", android.widget.LinearLayout.class);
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
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", android.widget.LinearLayout.class);
    target.mTvDateDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'mTvDateDay'", TextView.class);
    target.mTvDateYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_year_month, "field 'mTvDateYearMonth'", TextView.class);
    target.mTvDateWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_date_week_day, "field 'mTvDateWeekDay'", TextView.class);
    target.mTvTextTeaName = Utils.findRequiredViewAsType(source, R.id.tv_text_tea_name, "field 'mTvTextTeaName'", TextView.class);
    target.mTvTextClassName = Utils.findRequiredViewAsType(source, R.id.tv_text_class_name, "field 'mTvTextClassName'", TextView.class);
    target.mTvRecordContent = Utils.findRequiredViewAsType(source, R.id.tv_record_content, "field 'mTvRecordContent'", TextView.class);
    target.mLlCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'mLlCommentLayout'", android.widget.LinearLayout.class);
    target.mLlShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mLlShare'", android.widget.LinearLayout.class);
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
    OneClassImageDetailActivity target = this.target;
    // target is nulled on the first call, so a second call throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity through them.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewFlPraise.setOnClickListener(null);
    viewFlPraise = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
