/*
 * Binds an EditMainPageFragment to a view hierarchy using ButterKnife helpers. The constructor
 * finds each required view in the source hierarchy by resource id and stores it in the fragment's
 * fields. It gives 23 of those views debounced click listeners that all forward to the fragment's
 * single onViewClicked method, and it reads four colors from the source's context. This object
 * keeps its own reference to every view that has a listener, because unbind first nulls the
 * fragment's fields and then still has to detach those listeners. unbind may run once per
 * instance; a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TextShowMainView;

/**
 * Implements ButterKnife's Unbinder. Each instance owns the click-listener registrations made by
 * its constructor, and within this code its unbind method is the only place that removes them.
 */
public class EditMainPageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value therefore means the
   * bindings are already cleared, and unbind checks for exactly that before doing anything else.
   */
  private EditMainPageFragment target;

  /**
   * One field per view that received a click listener, 23 in total down to tsmRecruitView. Each
   * holds the same view object as the matching fragment field. These fields survive the
   * fragment-side nulling in unbind, so the listener can still be set to null afterwards.
   */
  private View llMoreRecordView;
  private View relLastLoginView;
  private View llToInfoView;
  private View tsmOrgSummaryView;
  private View tsmTeacherSummaryView;
  private View tsmStudentSummaryView;
  private View tsmStaffItemView;
  private View tsmNewestInfoView;
  private View tsmClassSummaryItemView;
  private View tsmImgVideoItemView;
  private View tsmOrgLaunchItemView;
  private View tsmStudentCallItemView;
  private View tsmConnectUsItemView;
  private View tsmConnectAllItemView;
  private View tsmJoinUsItemView;
  private View tsmFriendlyRecommendItemView;
  private View tvCopyOthersOrgView;
  private View tvPreviewView;
  private View mTvCompanyOrOrgView;
  private View mTsmDevelopHistoryView;
  private View mTsmServiceShipItemView;
  private View tsmParterMateView;
  private View tsmRecruitView;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent from source, or the
   * view has the wrong type, a ButterKnife helper throws. The quoted description string is used in
   * that error. Because the steps run in order, a failure partway through leaves the earlier
   * fields assigned and their listeners attached, and no Unbinder is returned to release them.
   */
  @UiThread
  public EditMainPageFragment_ViewBinding(final EditMainPageFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is found untyped, cast into the
    // fragment's typed field, and then kept in the matching field of this class for unbind.
    View view;
    // A view that only needs to be found uses findRequiredViewAsType, which does the lookup and
    // the cast in one step and keeps no copy here.
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tv_last_update, "field 'tvLastUpdate'", TextView.class);
    target.tvMoreRecord = Utils.findRequiredViewAsType(source, R.id.tv_more_record, "field 'tvMoreRecord'", TextView.class);
    // The description names both the field and the method, so a missing view is reported as
    // failing both the field binding and the click binding.
    view = Utils.findRequiredView(source, R.id.ll_more_record, "field 'llMoreRecord' and method 'onViewClicked'");
    target.llMoreRecord = Utils.castView(view, R.id.ll_more_record, "field 'llMoreRecord'", LinearLayout.class);
    llMoreRecordView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself. A
    // fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor passes the clicked view to the same onViewClicked
        // method. That method has to tell the 23 sources apart by the view or its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as llMoreRecord, except that the view is cast to RelativeLayout. The element
    // with this id must be a RelativeLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.rel_last_login, "field 'relLastLogin' and method 'onViewClicked'");
    target.relLastLogin = Utils.castView(view, R.id.rel_last_login, "field 'relLastLogin'", RelativeLayout.class);
    relLastLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to relOrgInfo are display-only. They get no listener, so unbind only has
    // to null their fragment fields.
    target.imgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_orgLogo, "field 'imgOrgLogo'", ImageView.class);
    target.imgIsV = Utils.findRequiredViewAsType(source, R.id.img_isV, "field 'imgIsV'", ImageView.class);
    target.relImageLogo = Utils.findRequiredViewAsType(source, R.id.rel_image_logo, "field 'relImageLogo'", RelativeLayout.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.imgLevels = Utils.findRequiredViewAsType(source, R.id.img_levels, "field 'imgLevels'", ImageView.class);
    target.tvOrgOtypes = Utils.findRequiredViewAsType(source, R.id.tv_org_otypes, "field 'tvOrgOtypes'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.imgToRight = Utils.findRequiredViewAsType(source, R.id.img_toRight, "field 'imgToRight'", ImageView.class);
    target.relOrgInfo = Utils.findRequiredViewAsType(source, R.id.rel_org_info, "field 'relOrgInfo'", RelativeLayout.class);
    // llToInfo is clickable like the two views above. Its stored reference, llToInfoView, is what
    // unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_toInfo, "field 'llToInfo' and method 'onViewClicked'");
    target.llToInfo = Utils.castView(view, R.id.ll_toInfo, "field 'llToInfo'", LinearLayout.class);
    llToInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as RelativeLayout, whatever its name suggests. The cast in findRequiredViewAsType
    // requires the element with this id to be that type.
    target.cardMainOrgInfo = Utils.findRequiredViewAsType(source, R.id.card_main_orgInfo, "field 'cardMainOrgInfo'", RelativeLayout.class);
    target.tvFirstPage = Utils.findRequiredViewAsType(source, R.id.tv_first_page, "field 'tvFirstPage'", TextView.class);
    // TextShowMainView is the project's own view type. The clickable items from here to
    // tsmStudentCallItem are each cast to it, so the layout must use that class or a subclass for
    // these ids.
    view = Utils.findRequiredView(source, R.id.tsm_org_summary, "field 'tsmOrgSummary' and method 'onViewClicked'");
    target.tsmOrgSummary = Utils.castView(view, R.id.tsm_org_summary, "field 'tsmOrgSummary'", TextShowMainView.class);
    tsmOrgSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_teacher_summary, "field 'tsmTeacherSummary' and method 'onViewClicked'");
    target.tsmTeacherSummary = Utils.castView(view, R.id.tsm_teacher_summary, "field 'tsmTeacherSummary'", TextShowMainView.class);
    tsmTeacherSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_student_summary, "field 'tsmStudentSummary' and method 'onViewClicked'");
    target.tsmStudentSummary = Utils.castView(view, R.id.tsm_student_summary, "field 'tsmStudentSummary'", TextShowMainView.class);
    tsmStudentSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_staff_item, "field 'tsmStaffItem' and method 'onViewClicked'");
    target.tsmStaffItem = Utils.castView(view, R.id.tsm_staff_item, "field 'tsmStaffItem'", TextShowMainView.class);
    tsmStaffItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_newest_info, "field 'tsmNewestInfo' and method 'onViewClicked'");
    target.tsmNewestInfo = Utils.castView(view, R.id.tsm_newest_info, "field 'tsmNewestInfo'", TextShowMainView.class);
    tsmNewestInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCourse sits between the clickable items but has no listener, so it has no stored reference
    // in this class.
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tsm_class_summary_item, "field 'tsmClassSummaryItem' and method 'onViewClicked'");
    target.tsmClassSummaryItem = Utils.castView(view, R.id.tsm_class_summary_item, "field 'tsmClassSummaryItem'", TextShowMainView.class);
    tsmClassSummaryItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_img_video_item, "field 'tsmImgVideoItem' and method 'onViewClicked'");
    target.tsmImgVideoItem = Utils.castView(view, R.id.tsm_img_video_item, "field 'tsmImgVideoItem'", TextShowMainView.class);
    tsmImgVideoItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_org_launch_item, "field 'tsmOrgLaunchItem' and method 'onViewClicked'");
    target.tsmOrgLaunchItem = Utils.castView(view, R.id.tsm_org_launch_item, "field 'tsmOrgLaunchItem'", TextShowMainView.class);
    tsmOrgLaunchItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_student_call_item, "field 'tsmStudentCallItem' and method 'onViewClicked'");
    target.tsmStudentCallItem = Utils.castView(view, R.id.tsm_student_call_item, "field 'tsmStudentCallItem'", TextShowMainView.class);
    tsmStudentCallItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views. unbind nulls only their fragment fields.
    target.tvUs = Utils.findRequiredViewAsType(source, R.id.tv_us, "field 'tvUs'", TextView.class);
    target.tvOrgSum = Utils.findRequiredViewAsType(source, R.id.tv_org_sum, "field 'tvOrgSum'", TextView.class);
    // The next four TextShowMainView items follow the same find, cast, store, listen sequence. A
    // new clickable view needs all four steps plus the two matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tsm_connect_us_item, "field 'tsmConnectUsItem' and method 'onViewClicked'");
    target.tsmConnectUsItem = Utils.castView(view, R.id.tsm_connect_us_item, "field 'tsmConnectUsItem'", TextShowMainView.class);
    tsmConnectUsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_connect_all_item, "field 'tsmConnectAllItem' and method 'onViewClicked'");
    target.tsmConnectAllItem = Utils.castView(view, R.id.tsm_connect_all_item, "field 'tsmConnectAllItem'", TextShowMainView.class);
    tsmConnectAllItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_join_us_item, "field 'tsmJoinUsItem' and method 'onViewClicked'");
    target.tsmJoinUsItem = Utils.castView(view, R.id.tsm_join_us_item, "field 'tsmJoinUsItem'", TextShowMainView.class);
    tsmJoinUsItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_friendly_recommend_item, "field 'tsmFriendlyRecommendItem' and method 'onViewClicked'");
    target.tsmFriendlyRecommendItem = Utils.castView(view, R.id.tsm_friendly_recommend_item, "field 'tsmFriendlyRecommendItem'", TextShowMainView.class);
    tsmFriendlyRecommendItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView can also be clickable. This one is cast to TextView but is stored and unbound
    // exactly like the TextShowMainView items.
    view = Utils.findRequiredView(source, R.id.tv_copy_othersOrg, "field 'tvCopyOthersOrg' and method 'onViewClicked'");
    target.tvCopyOthersOrg = Utils.castView(view, R.id.tv_copy_othersOrg, "field 'tvCopyOthersOrg'", TextView.class);
    tvCopyOthersOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only containers and indicators, bound through the typed lookup.
    target.llBottomSelect = Utils.findRequiredViewAsType(source, R.id.ll_bottom_select, "field 'llBottomSelect'", LinearLayout.class);
    target.cardViewBottom = Utils.findRequiredViewAsType(source, R.id.card_view_bottom, "field 'cardViewBottom'", CardView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // The field rlRefresh is bound to the id ll_refresh and cast to LinearLayout. Go by the id and
    // the cast here, not the field name.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgIsmain = Utils.findRequiredViewAsType(source, R.id.img_ismain, "field 'imgIsmain'", ImageView.class);
    // The m-prefixed fields follow the same binding rules as the others. The prefix only affects
    // the names of the fragment fields and the stored references.
    view = Utils.findRequiredView(source, R.id.tv_company_or_org, "field 'mTvCompanyOrOrg' and method 'onViewClicked'");
    target.mTvCompanyOrOrg = Utils.castView(view, R.id.tv_company_or_org, "field 'mTvCompanyOrOrg'", TextView.class);
    mTvCompanyOrOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_develop_history, "field 'mTsmDevelopHistory' and method 'onViewClicked'");
    target.mTsmDevelopHistory = Utils.castView(view, R.id.tsm_develop_history, "field 'mTsmDevelopHistory'", TextShowMainView.class);
    mTsmDevelopHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_service_ship_item, "field 'mTsmServiceShipItem' and method 'onViewClicked'");
    target.mTsmServiceShipItem = Utils.castView(view, R.id.tsm_service_ship_item, "field 'mTsmServiceShipItem'", TextShowMainView.class);
    mTsmServiceShipItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two clickable items follow the same pattern. Their stored references are the final
    // ones released in unbind.
    view = Utils.findRequiredView(source, R.id.tsm_parter_mate, "field 'tsmParterMate' and method 'onViewClicked'");
    target.tsmParterMate = Utils.castView(view, R.id.tsm_parter_mate, "field 'tsmParterMate'", TextShowMainView.class);
    tsmParterMateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_recruit, "field 'tsmRecruit' and method 'onViewClicked'");
    target.tsmRecruit = Utils.castView(view, R.id.tsm_recruit, "field 'tsmRecruit'", TextShowMainView.class);
    tsmRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final lookups are display-only and are nulled in unbind like the other plain fields.
    target.mRelBgall = Utils.findRequiredViewAsType(source, R.id.rel_bgall, "field 'mRelBgall'", RelativeLayout.class);
    target.mRelCenAll = Utils.findRequiredViewAsType(source, R.id.rel_cenAll, "field 'mRelCenAll'", RelativeLayout.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);

    // The colors come from the source view's context. ContextCompat.getColor returns a resolved
    // ARGB int on all API levels.
    Context context = source.getContext();
    // These four int fields are plain values, not view references. unbind does not reset them, so
    // they keep their values on the fragment after unbinding.
    target.greyColor = ContextCompat.getColor(context, R.color.cancle_paid);
    target.viewbottomColor = ContextCompat.getColor(context, R.color.view_bottom_grey);
    target.normalViewColor = ContextCompat.getColor(context, R.color.color_106);
    target.normalTitleColor = ContextCompat.getColor(context, R.color.weilai_color_005);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before any other work. A repeated
    // call then fails at the check instead of running the clearing steps again.
    EditMainPageFragment target = this.target;
    // This guard enforces one unbind per instance. Calling unbind twice on the same instance
    // throws here, with no further effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the fragment is set to null, so the fragment no longer holds the
    // hierarchy. This list must match the assignments in the constructor, or a view stays
    // referenced.
    target.tvLastUpdate = null;
    target.tvMoreRecord = null;
    target.llMoreRecord = null;
    target.relLastLogin = null;
    target.imgOrgLogo = null;
    target.imgIsV = null;
    target.relImageLogo = null;
    target.tvOrgName = null;
    target.imgLevels = null;
    target.tvOrgOtypes = null;
    target.tvOrgAddress = null;
    target.imgToRight = null;
    target.relOrgInfo = null;
    target.llToInfo = null;
    target.cardMainOrgInfo = null;
    target.tvFirstPage = null;
    target.tsmOrgSummary = null;
    target.tsmTeacherSummary = null;
    target.tsmStudentSummary = null;
    target.tsmStaffItem = null;
    target.tsmNewestInfo = null;
    target.tvCourse = null;
    target.tsmClassSummaryItem = null;
    target.tsmImgVideoItem = null;
    target.tsmOrgLaunchItem = null;
    target.tsmStudentCallItem = null;
    target.tvUs = null;
    target.tvOrgSum = null;
    target.tsmConnectUsItem = null;
    target.tsmConnectAllItem = null;
    target.tsmJoinUsItem = null;
    target.tsmFriendlyRecommendItem = null;
    target.tvCopyOthersOrg = null;
    target.tvPreview = null;
    target.llBottomSelect = null;
    target.cardViewBottom = null;
    target.pb = null;
    target.rlRefresh = null;
    target.imgIsmain = null;
    target.mTvCompanyOrOrg = null;
    target.mTsmDevelopHistory = null;
    target.mTsmServiceShipItem = null;
    target.tsmParterMate = null;
    target.tsmRecruit = null;
    target.mRelBgall = null;
    target.mRelCenAll = null;
    target.tvUpdateName = null;

    // Listeners are detached through this class's own references, since the fragment's fields were
    // just nulled. Each view's listener is set to null and then its reference here is dropped.
    llMoreRecordView.setOnClickListener(null);
    llMoreRecordView = null;
    relLastLoginView.setOnClickListener(null);
    relLastLoginView = null;
    llToInfoView.setOnClickListener(null);
    llToInfoView = null;
    tsmOrgSummaryView.setOnClickListener(null);
    tsmOrgSummaryView = null;
    tsmTeacherSummaryView.setOnClickListener(null);
    tsmTeacherSummaryView = null;
    tsmStudentSummaryView.setOnClickListener(null);
    tsmStudentSummaryView = null;
    tsmStaffItemView.setOnClickListener(null);
    tsmStaffItemView = null;
    tsmNewestInfoView.setOnClickListener(null);
    tsmNewestInfoView = null;
    tsmClassSummaryItemView.setOnClickListener(null);
    tsmClassSummaryItemView = null;
    tsmImgVideoItemView.setOnClickListener(null);
    tsmImgVideoItemView = null;
    tsmOrgLaunchItemView.setOnClickListener(null);
    tsmOrgLaunchItemView = null;
    tsmStudentCallItemView.setOnClickListener(null);
    tsmStudentCallItemView = null;
    tsmConnectUsItemView.setOnClickListener(null);
    tsmConnectUsItemView = null;
    tsmConnectAllItemView.setOnClickListener(null);
    tsmConnectAllItemView = null;
    tsmJoinUsItemView.setOnClickListener(null);
    tsmJoinUsItemView = null;
    tsmFriendlyRecommendItemView.setOnClickListener(null);
    tsmFriendlyRecommendItemView = null;
    tvCopyOthersOrgView.setOnClickListener(null);
    tvCopyOthersOrgView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    // The m-prefixed clickable views are released the same way as the others, through their stored
    // references.
    mTvCompanyOrOrgView.setOnClickListener(null);
    mTvCompanyOrOrgView = null;
    mTsmDevelopHistoryView.setOnClickListener(null);
    mTsmDevelopHistoryView = null;
    mTsmServiceShipItemView.setOnClickListener(null);
    mTsmServiceShipItemView = null;
    tsmParterMateView.setOnClickListener(null);
    tsmParterMateView = null;
    // This is the last of the 23 listener releases. After it, this instance holds no views and no
    // target.
    tsmRecruitView.setOnClickListener(null);
    tsmRecruitView = null;
  }
}
