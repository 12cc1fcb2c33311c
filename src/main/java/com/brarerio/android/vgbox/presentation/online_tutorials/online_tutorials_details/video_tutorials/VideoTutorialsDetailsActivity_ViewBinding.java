/*
 * Finds the video tutorial screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on nine of them to the activity's single onViewClicked method. Each lookup is
 * required, so the layout must contain every id before binding runs. The binding keeps its own
 * reference to each clickable view. That way unbind can remove the listeners after it has cleared
 * the activity's fields. Bind once with either constructor and unbind at most once, since a second
 * unbind throws.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class VideoTutorialsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind, and its null value
   * is what marks the bindings as cleared.
   */
  private VideoTutorialsDetailsActivity target;

  /**
   * Private copy of the back button view, kept only so unbind can detach its click listener even
   * after the activity's own field has been nulled. The other *View fields below follow the same
   * pattern.
   */
  private View imgBackView;

  private View ivMoreView;

  private View rlOrgInfoView;

  private View tvPriseView;

  private View tvCommentView;

  private View tvCollectView;

  private View tvShareView;

  private View tvIntroductionTabView;

  private View tvCommentTabView;

  @UiThread
  public VideoTutorialsDetailsActivity_ViewBinding(VideoTutorialsDetailsActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched. The
    // activity's content view must already be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTutorialsDetailsActivity_ViewBinding(final VideoTutorialsDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. The quoted description names the
    // field in the error raised when the id is missing or has the wrong type.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    // Clickable views are found and cast in two steps, so the same View object can be stored in
    // the activity field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing wrapper forwards only the clicks it lets through to doClick. All nine
    // listeners call the same onViewClicked, which must tell the sources apart from the View it
    // receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only the combined lookup-and-cast, and the binding keeps
    // no copy of them.
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'mTvViewCount'", TextView.class);
    target.mTvDurationBottom = Utils.findRequiredViewAsType(source, R.id.tv_duration_bottom, "field 'mTvDurationBottom'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The organisation info row is bound as a RelativeLayout, so changing its type in the layout
    // breaks the cast here.
    view = Utils.findRequiredView(source, R.id.rl_org_info, "field 'mRlOrgInfo' and method 'onViewClicked'");
    target.mRlOrgInfo = Utils.castView(view, R.id.rl_org_info, "field 'mRlOrgInfo'", RelativeLayout.class);
    rlOrgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prise, "field 'mTvPrise' and method 'onViewClicked'");
    target.mTvPrise = Utils.castView(view, R.id.tv_prise, "field 'mTvPrise'", TextView.class);
    tvPriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
    target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction_tab, "field 'mTvIntroductionTab' and method 'onViewClicked'");
    target.mTvIntroductionTab = Utils.castView(view, R.id.tv_introduction_tab, "field 'mTvIntroductionTab'", TextView.class);
    tvIntroductionTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_tab, "field 'mTvCommentTab' and method 'onViewClicked'");
    target.mTvCommentTab = Utils.castView(view, R.id.tv_comment_tab, "field 'mTvCommentTab'", TextView.class);
    tvCommentTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view pager is looked up last. If its id is missing, the click listeners above are
    // already attached when the error is thrown.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTutorialsDetailsActivity target = this.target;
    // Guards against a second unbind. this.target is the only record of whether bindings are still
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's reference first, so any later unbind call fails the check above.
    this.target = null;

    // Nulls every field this binding set, so the activity no longer holds these views after
    // unbind.
    target.mVideoPlayer = null;
    target.mImgBack = null;
    target.mIvMore = null;
    target.mTvDuration = null;
    target.mAppBarLayout = null;
    target.mTvTitle = null;
    target.mTvViewCount = null;
    target.mTvDurationBottom = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvLabel = null;
    target.mTvOrgName = null;
    target.mTvAddress = null;
    target.mRlOrgInfo = null;
    target.mTvPrise = null;
    target.mTvComment = null;
    target.mTvCollect = null;
    target.mTvShare = null;
    target.mTvIntroductionTab = null;
    target.mTvCommentTab = null;
    target.mViewPager = null;

    // Each anonymous listener captures the activity. Setting the listener to null breaks the
    // view-to-activity reference, and nulling the kept view drops the binding's own hold on it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rlOrgInfoView.setOnClickListener(null);
    rlOrgInfoView = null;
    tvPriseView.setOnClickListener(null);
    tvPriseView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvIntroductionTabView.setOnClickListener(null);
    tvIntroductionTabView = null;
    tvCommentTabView.setOnClickListener(null);
    tvCommentTabView = null;
  }
}
