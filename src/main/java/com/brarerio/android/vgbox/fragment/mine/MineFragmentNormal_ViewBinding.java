/*
 * Connects a fragment's layout to the fields of MineFragmentNormal and sends taps on sixteen of
 * those views to its onViewClick method, following Butter Knife's Unbinder contract. The
 * constructor looks up every view by resource id in the given root view and assigns it straight
 * into the target's fields. For each clickable view it also keeps its own reference and attaches a
 * debouncing listener. unbind reverses both steps. It must run at most once per instance, after
 * construction, and a second call throws.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.GroupView;
import com.brarerio.android.vgbox.widget.HorizontalImageView;
import com.brarerio.android.vgbox.widget.RectHorizontalImageView;
import com.brarerio.android.vgbox.widget.RemoveableLinearLayout;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class MineFragmentNormal_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held until unbind runs; a null value marks the bindings as already
   * cleared, which is what the guard in unbind checks.
   */
  private MineFragmentNormal target;

  /**
   * Kept apart from the matching target field so that unbind can still detach this view's listener
   * after it has already nulled the fragment's own field; the same holds for every View field
   * below.
   */
  private View mSignedCampaignView;

  private View mCollageCourseView;

  private View mGoToMapView;

  private View mLeftView;

  private View mRightView;

  private View mShieldView;

  private View mScoreView;

  private View mMsgView;

  private View mVisitorView;

  private View mManageView;

  private View mOrgVisitorView;

  private View mOrgFansView;

  private View mWeAccountView;

  private View mCollectorView;

  private View mSettingsView;

  /**
   * Last of the sixteen clickable views; the constructor fills all sixteen or throws before
   * returning, so unbind can use them without null checks.
   */
  private View mSuggestionView;

  /**
   * Must run on the main thread, as the annotation states. Each lookup goes through Butter Knife's
   * Utils, which throws IllegalStateException naming the quoted field text when an id is missing
   * from source or the view has the wrong class. A layout missing any one of these ids therefore
   * fails here rather than leaving a null field in the fragment.
   */
  @UiThread
  public MineFragmentNormal_ViewBinding(final MineFragmentNormal target, View source) {
    this.target = target;

    View view;
    // Stored as a plain View, so only presence is checked, not type.
    target.mStatusBarPlaceHolder = Utils.findRequiredView(source, R.id.status_bar_placeholder, "field 'mStatusBarPlaceHolder'");
    target.rlParentLayout = Utils.findRequiredViewAsType(source, R.id.rl_parent_layout, "field 'rlParentLayout'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundCornerImageView.class);
    target.imgEditMe = Utils.findRequiredViewAsType(source, R.id.img_edit_me, "field 'imgEditMe'", ImageView.class);
    target.mLLNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLLNameLayout'", LinearLayout.class);
    target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'txtNickName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlFav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rlFav'", RelativeLayout.class);
    target.mFlLogoLayout = Utils.findRequiredViewAsType(source, R.id.fl_logo_layout, "field 'mFlLogoLayout'", FrameLayout.class);
    // GroupView and the image view classes below are app widgets; the cast checks only that the
    // inflated view is of that class.
    target.childImg = Utils.findRequiredViewAsType(source, R.id.child_img, "field 'childImg'", GroupView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", RoundImageViewEdge.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", RoundImageViewEdge.class);
    target.fourImg = Utils.findRequiredViewAsType(source, R.id.four_img, "field 'fourImg'", RectHorizontalImageView.class);
    target.mNormalfourImg = Utils.findRequiredViewAsType(source, R.id.normal_four_img, "field 'mNormalfourImg'", HorizontalImageView.class);
    target.imgArrowDown = Utils.findRequiredViewAsType(source, R.id.img_arrow_down, "field 'imgArrowDown'", ImageView.class);
    target.tvShieldCount = Utils.findRequiredViewAsType(source, R.id.tv_shield_count, "field 'tvShieldCount'", TextView.class);
    target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.txt_msg_count, "field 'tvMsgCount'", TextView.class);
    target.tvVisitorCount = Utils.findRequiredViewAsType(source, R.id.txt_visitor_count, "field 'tvVisitorCount'", TextView.class);
    // The field name and the resource id differ here and on the next line; the binding follows the
    // id, so imgBox and tvBox refer to the manage row's icon and text.
    target.imgBox = Utils.findRequiredViewAsType(source, R.id.img_manage, "field 'imgBox'", ImageView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvBox'", TextView.class);
    // Pattern used for each clickable view: one lookup whose description names both the field and
    // the method, so a missing id reports both, then a checked cast into the field, then a private
    // copy for unbind, then the listener.
    view = Utils.findRequiredView(source, R.id.rl_signed_campaign, "field 'mRlSignedCampaign' and method 'onViewClick'");
    target.mRlSignedCampaign = Utils.castView(view, R.id.rl_signed_campaign, "field 'mRlSignedCampaign'", RelativeLayout.class);
    mSignedCampaignView = view;
    // The anonymous listener captures the final constructor parameter, not this.target, so it
    // keeps working after construction and holds the fragment alive until unbind removes it.
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the sixteen listeners calls this same method with the tapped view, so the
        // fragment has one handler that can tell the rows apart by the view it receives.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collage_course, "field 'mRlCollageCourse' and method 'onViewClick'");
    target.mRlCollageCourse = Utils.castView(view, R.id.rl_collage_course, "field 'mRlCollageCourse'", RelativeLayout.class);
    mCollageCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Cast to the app's RemoveableLinearLayout; a layout that inflates a plain LinearLayout for
    // this id fails the cast check here.
    view = Utils.findRequiredView(source, R.id.ll_go_to_map, "field 'mLlGoToMap' and method 'onViewClick'");
    target.mLlGoToMap = Utils.castView(view, R.id.ll_go_to_map, "field 'mLlGoToMap'", RemoveableLinearLayout.class);
    mGoToMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // viewLeft and viewRight are typed as View in the fragment, so the found view is assigned
    // without a castView check.
    view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onViewClick'");
    target.viewLeft = view;
    mLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight' and method 'onViewClick'");
    target.viewRight = view;
    mRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shield, "field 'mRlShield' and method 'onViewClick'");
    target.mRlShield = Utils.castView(view, R.id.rl_shield, "field 'mRlShield'", RelativeLayout.class);
    mShieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_score, "field 'mRlScore' and method 'onViewClick'");
    target.mRlScore = Utils.castView(view, R.id.rl_score, "field 'mRlScore'", RelativeLayout.class);
    mScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'mRlMsg' and method 'onViewClick'");
    target.mRlMsg = Utils.castView(view, R.id.rl_msg, "field 'mRlMsg'", RelativeLayout.class);
    mMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_visitor, "field 'mRlVisitor' and method 'onViewClick'");
    target.mRlVisitor = Utils.castView(view, R.id.rl_visitor, "field 'mRlVisitor'", RelativeLayout.class);
    mVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_manage, "field 'mRlManage' and method 'onViewClick'");
    target.mRlManage = Utils.castView(view, R.id.rl_manage, "field 'mRlManage'", RelativeLayout.class);
    mManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org_visitor, "field 'mRlOrgVisitor' and method 'onViewClick'");
    target.mRlOrgVisitor = Utils.castView(view, R.id.rl_org_visitor, "field 'mRlOrgVisitor'", RelativeLayout.class);
    mOrgVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_org_fans, "field 'mRlOrgFans' and method 'onViewClick'");
    target.mRlOrgFans = Utils.castView(view, R.id.rl_org_fans, "field 'mRlOrgFans'", RelativeLayout.class);
    mOrgFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_we_account, "field 'mRlWeAccount' and method 'onViewClick'");
    target.mRlWeAccount = Utils.castView(view, R.id.rl_we_account, "field 'mRlWeAccount'", RelativeLayout.class);
    mWeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collector, "field 'mRlCollector' and method 'onViewClick'");
    target.mRlCollector = Utils.castView(view, R.id.rl_collector, "field 'mRlCollector'", RelativeLayout.class);
    mCollectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "field 'mRlSettings' and method 'onViewClick'");
    target.mRlSettings = Utils.castView(view, R.id.rl_settings, "field 'mRlSettings'", RelativeLayout.class);
    mSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "field 'mRlSuggestion' and method 'onViewClick'");
    target.mRlSuggestion = Utils.castView(view, R.id.rl_suggestion, "field 'mRlSuggestion'", RelativeLayout.class);
    mSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Bound after all listeners and given none; it is a display-only field, so unbind only nulls
    // it on the target.
    target.mTvSuggestionRedNum = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_red_num, "field 'mTvSuggestionRedNum'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fragment's
   * fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragmentNormal target = this.target;
    // Reading the field into a local and nulling it first makes the method run once: a second call
    // sees null and throws, for example when a fragment unbinds twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment no longer refers to the old view
    // tree after it is torn down and that tree can be collected while the fragment itself lives
    // on.
    target.mStatusBarPlaceHolder = null;
    target.rlParentLayout = null;
    target.imgHead = null;
    target.imgEditMe = null;
    target.mLLNameLayout = null;
    target.txtNickName = null;
    target.tvComment = null;
    target.rlFav = null;
    target.mFlLogoLayout = null;
    target.childImg = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.fourImg = null;
    target.mNormalfourImg = null;
    target.imgArrowDown = null;
    target.tvShieldCount = null;
    target.tvScoreCount = null;
    target.tvMsgCount = null;
    target.tvVisitorCount = null;
    target.imgBox = null;
    target.tvBox = null;
    target.mRlSignedCampaign = null;
    target.mRlCollageCourse = null;
    target.mLlGoToMap = null;
    target.viewLeft = null;
    target.viewRight = null;
    target.mRlShield = null;
    target.mRlScore = null;
    target.mRlMsg = null;
    target.mRlVisitor = null;
    target.mRlManage = null;
    target.mRlOrgVisitor = null;
    target.mRlOrgFans = null;
    target.mRlWeAccount = null;
    target.mRlCollector = null;
    target.mRlSettings = null;
    target.mRlSuggestion = null;
    target.mTvSuggestionRedNum = null;

    // Each listener holds the fragment through its captured target, so removing it breaks the
    // view-to-fragment link in the other direction. Nulling the private copy afterwards drops this
    // object's hold on the view as well.
    mSignedCampaignView.setOnClickListener(null);
    mSignedCampaignView = null;
    mCollageCourseView.setOnClickListener(null);
    mCollageCourseView = null;
    mGoToMapView.setOnClickListener(null);
    mGoToMapView = null;
    mLeftView.setOnClickListener(null);
    mLeftView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
    mShieldView.setOnClickListener(null);
    mShieldView = null;
    mScoreView.setOnClickListener(null);
    mScoreView = null;
    mMsgView.setOnClickListener(null);
    mMsgView = null;
    mVisitorView.setOnClickListener(null);
    // Same two steps for each remaining view, in the order they were bound; none needs a null
    // check because the constructor either assigned all sixteen or threw.
    mVisitorView = null;
    mManageView.setOnClickListener(null);
    mManageView = null;
    mOrgVisitorView.setOnClickListener(null);
    mOrgVisitorView = null;
    mOrgFansView.setOnClickListener(null);
    mOrgFansView = null;
    mWeAccountView.setOnClickListener(null);
    mWeAccountView = null;
    mCollectorView.setOnClickListener(null);
    mCollectorView = null;
    mSettingsView.setOnClickListener(null);
    mSettingsView = null;
    mSuggestionView.setOnClickListener(null);
    // After this last pair every reference this object held has been released, and only the guard
    // at the top stops a repeated call.
    mSuggestionView = null;
  }
}
