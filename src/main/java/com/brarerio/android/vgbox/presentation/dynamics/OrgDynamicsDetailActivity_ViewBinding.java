/*
 * Looks up the views of a detail screen by resource id and stores each in a field of the target
 * activity. It also wires eight of those views to the activity's single onClick(View) through
 * debouncing listeners. The constructor does all binding in one pass, and it keeps the clickable
 * views in this object's own fields so that unbind() can detach their listeners after the
 * activity's fields are cleared. unbind() may run only once, because it nulls target and throws on
 * a second call. A layout that lacks one of these ids, or holds the wrong view type for one, makes
 * the constructor throw.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhouwei.mzbanner.MZBannerView;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.CoverStandardGSYVideoPlayer;

public class OrgDynamicsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null and then uses that null as the
   * already-cleared marker.
   */
  private OrgDynamicsDetailActivity target;

  /**
   * This field and the seven like it below hold the views that get click listeners. After unbind()
   * nulls the activity's fields, they are the only remaining path to those views.
   */
  private View ivFinishView;

  private View tvPraiseNumberView;

  private View tvCommentNumberView;

  private View flPraiseView;

  private View flCommentView;

  private View flMoreView;

  private View tvSendView;

  private View flInputView;

  @UiThread
  public OrgDynamicsDetailActivity_ViewBinding(OrgDynamicsDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's window, including its
    // content layout, can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgDynamicsDetailActivity_ViewBinding(final OrgDynamicsDetailActivity target,
      View source) {
    // Stored first. The bindings below write straight into the target's fields, so those fields
    // cannot be private in the activity.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source. The
    // description string only names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    // castView throws if the found view is not an ImageButton, so a change to this widget's type
    // in the layout fails here at bind time.
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageButton.class);
    ivFinishView = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable it posts to the
    // view's queue has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view bound here calls this same method, so the activity must tell them
        // apart by v.getId().
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call, with the same failure rules.
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvRelationInfo = Utils.findRequiredViewAsType(source, R.id.tv_relation_info, "field 'mTvRelationInfo'", TextView.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    target.mMzbvImageList = Utils.findRequiredViewAsType(source, R.id.mzbv_image_list, "field 'mMzbvImageList'", MZBannerView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mRgIndictor = Utils.findRequiredViewAsType(source, R.id.rg_indictor, "field 'mRgIndictor'", RadioGroup.class);
    target.mFlMultiContent = Utils.findRequiredViewAsType(source, R.id.fl_multi_content, "field 'mFlMultiContent'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Same lookup, cast, save and listener sequence as for iv_finish. Each of these ids must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.tv_praise_number, "field 'mTvPraiseNumber' and method 'onClick'");
    target.mTvPraiseNumber = Utils.castView(view, R.id.tv_praise_number, "field 'mTvPraiseNumber'", TextView.class);
    tvPraiseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_number, "field 'mTvCommentNumber' and method 'onClick'");
    target.mTvCommentNumber = Utils.castView(view, R.id.tv_comment_number, "field 'mTvCommentNumber'", TextView.class);
    tvCommentNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_praise, "field 'mFlPraise' and method 'onClick'");
    target.mFlPraise = Utils.castView(view, R.id.fl_praise, "field 'mFlPraise'", FrameLayout.class);
    flPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment, "field 'mFlComment' and method 'onClick'");
    target.mFlComment = Utils.castView(view, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
    flCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_more, "field 'mFlMore' and method 'onClick'");
    target.mFlMore = Utils.castView(view, R.id.fl_more, "field 'mFlMore'", FrameLayout.class);
    flMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mFlBottom'", FrameLayout.class);
    target.mTvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_input_hint, "field 'mTvInputHint'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_input, "field 'mFlInput' and method 'onClick'");
    target.mFlInput = Utils.castView(view, R.id.fl_input, "field 'mFlInput'", FrameLayout.class);
    flInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as plain View, so only the presence of these two is checked, not their type.
    target.mViewNewsPadding = Utils.findRequiredView(source, R.id.view_news_padding, "field 'mViewNewsPadding'");
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_org_dynamics_detail, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mVideoPlayerContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_player_container, "field 'mVideoPlayerContainer'", RelativeLayout.class);
    // If any earlier lookup threw, the constructor stopped there, and the fields after that point
    // were never assigned.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.cover_video_player, "field 'videoPlayer'", CoverStandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so the fields below can still be reached after
    // this.target becomes null.
    OrgDynamicsDetailActivity target = this.target;
    // A second unbind() finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views. Activity code that reads them
    // after unbind() sees null.
    target.mIvFinish = null;
    target.mIvMore = null;
    target.mRlTitleBar = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvOrgName = null;
    target.mTvTime = null;
    target.mTvRelationInfo = null;
    target.mRlMain = null;
    target.mMzbvImageList = null;
    target.mTvPosition = null;
    target.mRgIndictor = null;
    target.mFlMultiContent = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPraiseNumber = null;
    target.mTvCommentNumber = null;
    target.mTvReadCount = null;
    target.mTvInfo = null;
    target.mIvPraise = null;
    target.mFlPraise = null;
    target.mFlComment = null;
    target.mFlMore = null;
    target.mRvComment = null;
    target.mFlEmpty = null;
    target.mLlRefresh = null;
    target.mFlBottom = null;
    target.mTvInputHint = null;
    target.mEtInput = null;
    target.mTvSend = null;
    target.mFlInput = null;
    target.mViewNewsPadding = null;
    target.mViewDivider = null;
    target.mAppBarLayout = null;
    target.mVideoPlayerContainer = null;
    target.videoPlayer = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null. Each anonymous listener holds target, so a listener left in place would keep the
    // activity reachable from its view.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvPraiseNumberView.setOnClickListener(null);
    tvPraiseNumberView = null;
    tvCommentNumberView.setOnClickListener(null);
    tvCommentNumberView = null;
    flPraiseView.setOnClickListener(null);
    flPraiseView = null;
    flCommentView.setOnClickListener(null);
    flCommentView = null;
    flMoreView.setOnClickListener(null);
    flMoreView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    flInputView.setOnClickListener(null);
    flInputView = null;
  }
}
