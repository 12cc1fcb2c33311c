/*
 * Binds the views of a BaseInfoDetailActivity layout to the activity's fields and sends clicks on
 * nine of those views to its onInfoDetailViewClick handler. The constructor finds each view by
 * resource id under a root view and stores it in a field of the target. It also keeps its own
 * reference to each clickable view so that unbind can detach that view's listener later. unbind
 * reverses this work: it nulls the target's view fields, clears each listener and drops the stored
 * views. Each binding is used once: it is built by one constructor call and released by one unbind
 * call.
 */
package com.brarerio.android.vgbox.activity.info_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CoverStandardGSYVideoPlayer;

/**
 * Implements ButterKnife's Unbinder so the activity can release its bindings later. target is
 * non-null from construction until unbind runs.
 */
public class BaseInfoDetailActivity_ViewBinding implements Unbinder {
  private BaseInfoDetailActivity target;

  /**
   * Each of the nine View fields holds a clickable view found in the constructor. It is kept apart
   * from the target's typed field so that unbind can remove the listener without reading the
   * activity's field.
   */
  private View viewInfoDetailBack;

  private View viewInfoDetailShare;

  private View viewInfoDetailAvatar;

  private View viewInfoDetailName1;

  private View viewInfoDetailName2;

  private View viewInfoDetailBottomCommentIcon;

  private View viewInfoDetailBottomShare;

  private View viewInfoDetailSend;

  private View viewInfoDetailBottomCommentText;

  /**
   * Binds an activity using its window's decor view as the search root, so each id below must
   * exist somewhere in the activity's view hierarchy.
   */
  @UiThread
  public BaseInfoDetailActivity_ViewBinding(BaseInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes ButterKnife's Utils throw
   * IllegalStateException with the quoted field description in the message. Binding then stops
   * partway, and the fields set before the failure keep their values.
   */
  @UiThread
  public BaseInfoDetailActivity_ViewBinding(final BaseInfoDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It is found as a plain View first so the
    // same object can be cast into the target field and also given a listener.
    View view;
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // Each clickable view follows the same steps: find it, cast it into the target field, remember
    // it in this class's field for unbind, then attach a listener. That listener forwards the
    // clicked view to the shared handler, so the handler can branch on which view it got.
    view = Utils.findRequiredView(source, R.id.iv_info_detail_back, "field 'mIvFinish' and method 'onInfoDetailViewClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_info_detail_back, "field 'mIvFinish'", ImageView.class);
    viewInfoDetailBack = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, so it keeps the activity
        // reachable for as long as the view holds the listener.
        target.onInfoDetailViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_detail_avatar, "field 'mIvHeader' and method 'onInfoDetailViewClick'");
    target.mIvHeader = Utils.castView(view, R.id.iv_info_detail_avatar, "field 'mIvHeader'", ImageView.class);
    viewInfoDetailAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoDetailViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_detail_name1, "field 'mTvName' and method 'onInfoDetailViewClick'");
    target.mTvName = Utils.castView(view, R.id.tv_info_detail_name1, "field 'mTvName'", TextView.class);
    viewInfoDetailName1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoDetailViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_detail_name2, "field 'mTvOrgName' and method 'onInfoDetailViewClick'");
    target.mTvOrgName = Utils.castView(view, R.id.tv_info_detail_name2, "field 'mTvOrgName'", TextView.class);
    viewInfoDetailName2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoDetailViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_detail_share, "field 'mIvShare' and method 'onInfoDetailViewClick'");
    target.mIvShare = Utils.castView(view, R.id.iv_info_detail_share, "field 'mIvShare'", ImageView.class);
    viewInfoDetailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoDetailViewClick(v);
      }
    });
    // mIvMore and the views from here down to clBottom are only looked up and cast; this class
    // attaches no click listener to them.
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_info_detail_more, "field 'mIvMore'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_info_detail, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_info_detail, "field 'appbarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_info_detail, "field 'recyclerView'", RecyclerView.class);
    target.rlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_info_detail_video, "field 'rlVideoContainer'", RelativeLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer_info_detail, "field 'videoPlayer'", CoverStandardGSYVideoPlayer.class);
    target.flImageContainer = Utils.findRequiredViewAsType(source, R.id.fl_info_detail_image, "field 'flImageContainer'", FrameLayout.class);
    target.mMZBannerView = Utils.findRequiredViewAsType(source, R.id.mzbanner_info_detail, "field 'mMZBannerView'", MZBannerView.class);
    target.mTvFullPicTip = Utils.findRequiredViewAsType(source, R.id.tv_info_detail_full_pic_tip, "field 'mTvFullPicTip'", TextView.class);
    target.mTvPicPosition = Utils.findRequiredViewAsType(source, R.id.tv_info_detail_image_index, "field 'mTvPicPosition'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_info_detail_bottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_info_detail_bottom_comment, "field 'tvBottomComment' and method 'onInfoDetailViewClick'");
    target.tvBottomComment = Utils.castView(view, R.id.tv_info_detail_bottom_comment, "field 'tvBottomComment'", TextView.class);
    viewInfoDetailBottomCommentText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoDetailViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_detail_bottom_comment, "field 'ivBottomComment' and method 'onInfoDetailViewClick'");
    target.ivBottomComment = Utils.castView(view, R.id.iv_info_detail_bottom_comment, "field 'ivBottomComment'", ImageView.class);
    viewInfoDetailBottomCommentIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoDetailViewClick(v);
      }
    });
    // The comment count, collect, prise and prise count views are bound without listeners, unlike
    // the comment text, comment icon and share views around them.
    target.tvBottomCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_info_detail_bottom_comment_num, "field 'tvBottomCommentNum'", TextView.class);
    target.ivBottomCollect = Utils.findRequiredViewAsType(source, R.id.iv_info_detail_bottom_collect, "field 'ivBottomCollect'", ImageView.class);
    target.ivBottomPrise = Utils.findRequiredViewAsType(source, R.id.iv_info_detail_bottom_prise, "field 'ivBottomPrise'", ImageView.class);
    target.tvBottomPriseNum = Utils.findRequiredViewAsType(source, R.id.tv_info_detail_bottom_prise_num, "field 'tvBottomPriseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_detail_bottom_share, "field 'ivBottomShare' and method 'onInfoDetailViewClick'");
    target.ivBottomShare = Utils.castView(view, R.id.iv_info_detail_bottom_share, "field 'ivBottomShare'", ImageView.class);
    viewInfoDetailBottomShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoDetailViewClick(v);
      }
    });
    // The input box and its EditText are only bound. The send button after them is the last view
    // bound and the last listener set.
    target.llInputBox = Utils.findRequiredViewAsType(source, R.id.ll_info_detail_input_box, "field 'llInputBox'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_info_detail_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_info_detail_send, "field 'tvSend' and method 'onInfoDetailViewClick'");
    target.tvSend = Utils.castView(view, R.id.tv_info_detail_send, "field 'tvSend'", TextView.class);
    viewInfoDetailSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoDetailViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseInfoDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as released before any field is touched.
    this.target = null;

    // Nulling the activity's view fields lets the views be garbage-collected. Any later use of
    // these fields then fails with NullPointerException instead of acting on a detached layout.
    target.mLlRefresh = null;
    target.mIvFinish = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvOrgName = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.coordinatorLayout = null;
    target.appbarLayout = null;
    target.recyclerView = null;
    target.rlVideoContainer = null;
    target.videoPlayer = null;
    target.flImageContainer = null;
    target.mMZBannerView = null;
    target.mTvFullPicTip = null;
    target.mTvPicPosition = null;
    target.clBottom = null;
    target.tvBottomComment = null;
    target.ivBottomComment = null;
    target.tvBottomCommentNum = null;
    target.ivBottomCollect = null;
    target.ivBottomPrise = null;
    target.tvBottomPriseNum = null;
    target.ivBottomShare = null;
    target.llInputBox = null;
    target.etInput = null;
    target.tvSend = null;

    // Each listener is removed because it holds the activity. A view that outlives the binding
    // would otherwise keep the activity reachable.
    viewInfoDetailBack.setOnClickListener(null);
    viewInfoDetailBack = null;
    viewInfoDetailAvatar.setOnClickListener(null);
    viewInfoDetailAvatar = null;
    viewInfoDetailName1.setOnClickListener(null);
    viewInfoDetailName1 = null;
    viewInfoDetailName2.setOnClickListener(null);
    viewInfoDetailName2 = null;
    viewInfoDetailShare.setOnClickListener(null);
    viewInfoDetailShare = null;
    viewInfoDetailBottomCommentText.setOnClickListener(null);
    viewInfoDetailBottomCommentText = null;
    viewInfoDetailBottomCommentIcon.setOnClickListener(null);
    viewInfoDetailBottomCommentIcon = null;
    viewInfoDetailBottomShare.setOnClickListener(null);
    viewInfoDetailBottomShare = null;
    viewInfoDetailSend.setOnClickListener(null);
    viewInfoDetailSend = null;
  }
}
