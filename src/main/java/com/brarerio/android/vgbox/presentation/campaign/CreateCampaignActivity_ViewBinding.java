/*
 * Binds the views and resources of the campaign-creation screen onto the fields of a
 * CreateCampaignActivity, using ButterKnife's Utils and listener helpers, and later releases those
 * bindings. The constructor looks up each required view by id under a root view, casts it to the
 * field's type and stores it on the activity. Views that react to taps also get a debouncing click
 * listener that forwards every tap to the activity's single onViewClicked(View) handler. After the
 * views it resolves colours and drawables from the root view's context. unbind() reverses the view
 * work by nulling the activity's view fields and detaching every listener, and it may be called
 * only once per instance.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Implements ButterKnife's Unbinder: whoever creates this instance keeps it and calls unbind()
 * once to release the views and listeners.
 */
public class CreateCampaignActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); a null value means the bindings
   * are already gone, which unbind() checks in order to reject a second call.
   */
  private CreateCampaignActivity target;

  /**
   * Each View field below keeps a view that received a click listener, so unbind() can detach that
   * listener later, including for views the activity has no field of its own for, such as
   * iv_finish or the fl_ containers.
   */
  private View viewTvCampaignTitle;

  private View viewTvSubTitle;

  private View viewTvNext;

  private View viewRvCourseIntro;

  private View viewRvSuitableCrowd;

  private View viewRvCourseTeachers;

  private View viewRvSyllabus;

  private View viewLlOrgIntroExpand;

  private View viewLlOrgIntroFold;

  private View viewIvSelectColorStyle;

  /**
   * The activity has no field for this view; this reference is the only one kept, and it is used
   * solely to clear its listener.
   */
  private View viewIvFinish;

  private View viewIvChangeBg;

  private View viewFlCourseIntro;

  private View viewFlTimeAddress;

  private View viewFlSuitableCrowd;

  private View viewFlCourseTeachers;

  private View viewFlSyllabus;

  private View viewFlRegistrationNotices;

  private View viewLlBenefitPrice;

  private View viewLlStudentNum;

  private View viewLlEffectiveTime;

  private View viewLlContactPhone;

  /**
   * Convenience form that binds against the activity window's decor view, so every id below must
   * exist in the content the activity has already set; called before the content view is in place,
   * the first required lookup throws.
   */
  @UiThread
  public CreateCampaignActivity_ViewBinding(CreateCampaignActivity target) {
    // Delegates to the two-argument constructor, so both paths bind identically and differ only in
    // the root view searched.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path, to be run on the UI thread. Lookups go top to bottom, and the first id that
   * is absent under source, or whose view is not of the expected class, makes Utils throw
   * IllegalStateException; fields assigned before that point stay set on the target.
   */
  @UiThread
  public CreateCampaignActivity_ViewBinding(final CreateCampaignActivity target, View source) {
    // Stored before any lookup so unbind() later knows which activity's fields to clear.
    this.target = target;

    // Reused scratch reference for views that need both a typed activity field and a click
    // listener.
    View view;
    // findRequiredViewAsType combines the lookup and the cast; the quoted string only names the
    // field in the exception message if the view is missing or has another type.
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
    target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
    // For views that are both stored and clickable, the untyped view is fetched first so the same
    // instance can be cast into the activity field and also kept for the listener; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_campaign_title, "field 'mTvCampaignTitle' and method 'onViewClicked'");
    // castView repeats the id and names only the field, since a failure here can only be a type
    // mismatch, not a missing view.
    target.mTvCampaignTitle = Utils.castView(view, R.id.tv_campaign_title, "field 'mTvCampaignTitle'", TextView.class);
    // Kept so unbind() can remove the listener; the typed activity field is nulled separately
    // there.
    viewTvCampaignTitle = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posts after the previous click, so a quick double tap reaches onViewClicked
    // only once; the block is shared by all such listeners, so one tap also briefly blocks taps on
    // other views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same handler with the tapped view, so the
        // activity has to tell taps apart by v's id; adding a clickable view means handling its id
        // there as well.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle' and method 'onViewClicked'");
    target.mTvSubTitle = Utils.castView(view, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    viewTvSubTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views: bound to fields but given no listener, so unbind() only nulls their
    // fields.
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mIvOrgCode = Utils.findRequiredViewAsType(source, R.id.iv_org_code, "field 'mIvOrgCode'", ImageView.class);
    target.mTvOrgNameTop = Utils.findRequiredViewAsType(source, R.id.tv_org_name_top, "field 'mTvOrgNameTop'", TextView.class);
    target.mTvOrgNameBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_name_bottom, "field 'mTvOrgNameBottom'", TextView.class);
    target.mTvOrgLabelTop = Utils.findRequiredViewAsType(source, R.id.tv_org_label_top, "field 'mTvOrgLabelTop'", TextView.class);
    target.mTvOrgLabelBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_label_bottom, "field 'mTvOrgLabelBottom'", TextView.class);
    target.mTvOrgAddressTop = Utils.findRequiredViewAsType(source, R.id.tv_org_address_top, "field 'mTvOrgAddressTop'", TextView.class);
    target.mTvOrgAddressBottom = Utils.findRequiredViewAsType(source, R.id.tv_org_address_bottom, "field 'mTvOrgAddressBottom'", TextView.class);
    target.mTvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'mTvOrgContactPhone'", TextView.class);
    // Same pattern as the title and subtitle: a typed field plus a listener routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Module labels, edit icons, shape containers, sample blocks and text bodies are all bound as
    // plain fields with no listener.
    target.mTvModuleCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_module_course_intro, "field 'mTvModuleCourseIntro'", TextView.class);
    target.mTvModuleTimeAddress = Utils.findRequiredViewAsType(source, R.id.tv_module_time_address, "field 'mTvModuleTimeAddress'", TextView.class);
    target.mTvModuleSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_module_suitable_crowd, "field 'mTvModuleSuitableCrowd'", TextView.class);
    target.mTvModuleCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_module_course_teachers, "field 'mTvModuleCourseTeachers'", TextView.class);
    target.mTvModuleSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_module_syllabus, "field 'mTvModuleSyllabus'", TextView.class);
    target.mTvModuleRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_module_registration_notices, "field 'mTvModuleRegistrationNotices'", TextView.class);
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mIvEditCourseIntro = Utils.findRequiredViewAsType(source, R.id.iv_edit_course_intro, "field 'mIvEditCourseIntro'", ImageView.class);
    target.mIvEditTimeAddress = Utils.findRequiredViewAsType(source, R.id.iv_edit_time_address, "field 'mIvEditTimeAddress'", ImageView.class);
    target.mIvEditSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.iv_edit_suitable_crowd, "field 'mIvEditSuitableCrowd'", ImageView.class);
    target.mIvEditCourseTeachers = Utils.findRequiredViewAsType(source, R.id.iv_edit_course_teachers, "field 'mIvEditCourseTeachers'", ImageView.class);
    target.mIvEditSyllabus = Utils.findRequiredViewAsType(source, R.id.iv_edit_syllabus, "field 'mIvEditSyllabus'", ImageView.class);
    target.mIvEditRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.iv_edit_registration_notices, "field 'mIvEditRegistrationNotices'", ImageView.class);
    target.mLlShapeCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_shape_course_intro, "field 'mLlShapeCourseIntro'", LinearLayout.class);
    target.mLlShapeTimeAddress = Utils.findRequiredViewAsType(source, R.id.ll_shape_time_address, "field 'mLlShapeTimeAddress'", LinearLayout.class);
    target.mLlShapeSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.ll_shape_suitable_crowd, "field 'mLlShapeSuitableCrowd'", LinearLayout.class);
    target.mLlShapeCourseTeachers = Utils.findRequiredViewAsType(source, R.id.ll_shape_course_teachers, "field 'mLlShapeCourseTeachers'", LinearLayout.class);
    target.mLlShapeSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_shape_syllabus, "field 'mLlShapeSyllabus'", LinearLayout.class);
    target.mLlShapeRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_shape_registration_notices, "field 'mLlShapeRegistrationNotices'", LinearLayout.class);
    target.mLlCourseIntroSample = Utils.findRequiredViewAsType(source, R.id.ll_course_intro_sample, "field 'mLlCourseIntroSample'", LinearLayout.class);
    target.mLlSuitableCrowdSample = Utils.findRequiredViewAsType(source, R.id.ll_suitable_crowd_sample, "field 'mLlSuitableCrowdSample'", LinearLayout.class);
    target.mLlCourseTeachersSample = Utils.findRequiredViewAsType(source, R.id.ll_course_teachers_sample, "field 'mLlCourseTeachersSample'", LinearLayout.class);
    target.mLlSyllabusSample = Utils.findRequiredViewAsType(source, R.id.ll_syllabus_sample, "field 'mLlSyllabusSample'", LinearLayout.class);
    target.mLlRegistrationNoticesSample = Utils.findRequiredViewAsType(source, R.id.ll_registration_notices_sample, "field 'mLlRegistrationNoticesSample'", LinearLayout.class);
    target.mLlCourseIntro = Utils.findRequiredViewAsType(source, R.id.ll_course_intro, "field 'mLlCourseIntro'", LinearLayout.class);
    target.mLlSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_syllabus, "field 'mLlSyllabus'", LinearLayout.class);
    target.mLlRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.ll_registration_notices, "field 'mLlRegistrationNotices'", LinearLayout.class);
    target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'", TextView.class);
    target.mTvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
    target.mTvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
    // The listener is set on the RecyclerView itself rather than on its item views, so
    // onViewClicked receives the list's own id, never an item's.
    view = Utils.findRequiredView(source, R.id.rv_course_intro, "field 'mRvCourseIntro' and method 'onViewClicked'");
    target.mRvCourseIntro = Utils.castView(view, R.id.rv_course_intro, "field 'mRvCourseIntro'", RecyclerView.class);
    viewRvCourseIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_suitable_crowd, "field 'mRvSuitableCrowd' and method 'onViewClicked'");
    target.mRvSuitableCrowd = Utils.castView(view, R.id.rv_suitable_crowd, "field 'mRvSuitableCrowd'", RecyclerView.class);
    viewRvSuitableCrowd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_course_teachers, "field 'mRvCourseTeachers' and method 'onViewClicked'");
    target.mRvCourseTeachers = Utils.castView(view, R.id.rv_course_teachers, "field 'mRvCourseTeachers'", RecyclerView.class);
    viewRvCourseTeachers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_syllabus, "field 'mRvSyllabus' and method 'onViewClicked'");
    target.mRvSyllabus = Utils.castView(view, R.id.rv_syllabus, "field 'mRvSyllabus'", RecyclerView.class);
    viewRvSyllabus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the four lists above, this list and rv_org_intro are bound without a listener, so
    // taps on them never reach onViewClicked through this class.
    target.mRvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.rv_registration_notices, "field 'mRvRegistrationNotices'", RecyclerView.class);
    // The price, student count and phone inputs are bound as EditText with no listener; the ll_
    // rows that carry the click listeners for these inputs are bound further down.
    target.mEtBenefitPrice = Utils.findRequiredViewAsType(source, R.id.et_benefit_price, "field 'mEtBenefitPrice'", EditText.class);
    target.mEtOriginPrice = Utils.findRequiredViewAsType(source, R.id.et_origin_price, "field 'mEtOriginPrice'", EditText.class);
    target.mEtStudentNum = Utils.findRequiredViewAsType(source, R.id.et_student_num, "field 'mEtStudentNum'", EditText.class);
    target.mTvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    target.mTvOrgIntro = Utils.findRequiredViewAsType(source, R.id.tv_org_intro, "field 'mTvOrgIntro'", TextView.class);
    target.mTvOrgIntroOnly = Utils.findRequiredViewAsType(source, R.id.tv_org_intro_only, "field 'mTvOrgIntroOnly'", TextView.class);
    target.mRvOrgIntro = Utils.findRequiredViewAsType(source, R.id.rv_org_intro, "field 'mRvOrgIntro'", RecyclerView.class);
    // The expand and fold rows of the organisation intro each forward to onViewClicked; their
    // field names order the words differently from the ids, so trace them by id.
    view = Utils.findRequiredView(source, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro' and method 'onViewClicked'");
    target.mLlExpandOrgIntro = Utils.castView(view, R.id.ll_org_intro_expand, "field 'mLlExpandOrgIntro'", LinearLayout.class);
    viewLlOrgIntroExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro' and method 'onViewClicked'");
    target.mLlFoldOrgIntro = Utils.castView(view, R.id.ll_org_intro_fold, "field 'mLlFoldOrgIntro'", LinearLayout.class);
    viewLlOrgIntroFold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The colour-style picker is stored under the generic field name imageView; only the id
    // iv_select_color_style identifies it in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_select_color_style, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.iv_select_color_style, "field 'imageView'", ImageView.class);
    viewIvSelectColorStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the description names only the method: these views get a listener but no
    // activity field, and the matching viewXxx field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_bg, "method 'onViewClicked'");
    viewIvChangeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each fl_ module container forwards its own taps, separately from the module labels and edit
    // icons bound earlier, which have no listener.
    view = Utils.findRequiredView(source, R.id.fl_course_intro, "method 'onViewClicked'");
    viewFlCourseIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_time_address, "method 'onViewClicked'");
    viewFlTimeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_suitable_crowd, "method 'onViewClicked'");
    viewFlSuitableCrowd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_course_teachers, "method 'onViewClicked'");
    viewFlCourseTeachers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_syllabus, "method 'onViewClicked'");
    viewFlSyllabus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_registration_notices, "method 'onViewClicked'");
    viewFlRegistrationNotices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_ rows around the input fields forward taps, while the EditTexts inside were bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.ll_benefit_price, "method 'onViewClicked'");
    viewLlBenefitPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_student_num, "method 'onViewClicked'");
    viewLlStudentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_effective_time, "method 'onViewClicked'");
    viewLlEffectiveTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_phone, "method 'onViewClicked'");
    viewLlContactPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Resources are resolved only after every view lookup has succeeded, from the root view's
    // context, so they follow that context's theme and configuration.
    Context context = source.getContext();
    // ContextCompat.getColor resolves each colour resource to a packed ARGB int once, here; later
    // theme or configuration changes are not reflected in these two fields.
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_1111);
    // Seven module backgrounds are loaded here and seven edit icons below, one of each for red,
    // orange, yellow, blue, green, purple and black; all of them stay on the activity whatever
    // style is chosen later.
    target.mRedModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_red);
    target.mOrangeModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_orange);
    target.mYellowModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_yellow);
    target.mBlueModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_blue);
    target.mGreenModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_green);
    target.mPurpleModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_purple);
    target.mBlackModuleBg = ContextCompat.getDrawable(context, R.mipmap.module_bg_black);
    // The edit icons use the same seven colour names as the module backgrounds above, so both sets
    // can be indexed by the same style.
    target.mRedEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_red);
    target.mOrangeEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_orange);
    target.mYellowEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_yellow);
    target.mBlueEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_blue);
    target.mGreenEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_green);
    target.mPurpleEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_purple);
    target.mBlackEditIcon = ContextCompat.getDrawable(context, R.mipmap.edit_ico_black);
    // Two more backgrounds are loaded eagerly with the rest, whether or not the screen shows them.
    target.randomBg1 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg1);
    target.randomBg2 = ContextCompat.getDrawable(context, R.mipmap.baoming_bg2);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the field be cleared right away while the activity's fields stay
    // reachable for the nulling below.
    CreateCampaignActivity target = this.target;
    // A second call finds target already null and throws, so a double release fails loudly instead
    // of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even if a later step failed, a repeat call would still be
    // rejected.
    this.target = null;

    // Only view fields are nulled; the colours and drawables assigned at the end of the
    // constructor stay set on the activity after unbind().
    target.mSvContent = null;
    target.mLlHeadLayout = null;
    target.mTvCampaignTitle = null;
    target.mTvSubTitle = null;
    target.mIvOrgLogo = null;
    target.mIvLogo = null;
    target.mIvOrgCode = null;
    target.mTvOrgNameTop = null;
    target.mTvOrgNameBottom = null;
    target.mTvOrgLabelTop = null;
    target.mTvOrgLabelBottom = null;
    target.mTvOrgAddressTop = null;
    target.mTvOrgAddressBottom = null;
    target.mTvOrgContactPhone = null;
    target.mTvNext = null;
    target.mTvModuleCourseIntro = null;
    target.mTvModuleTimeAddress = null;
    target.mTvModuleSuitableCrowd = null;
    target.mTvModuleCourseTeachers = null;
    target.mTvModuleSyllabus = null;
    target.mTvModuleRegistrationNotices = null;
    target.mTvClassTime = null;
    target.mTvClassAddress = null;
    target.mIvEditCourseIntro = null;
    target.mIvEditTimeAddress = null;
    target.mIvEditSuitableCrowd = null;
    target.mIvEditCourseTeachers = null;
    target.mIvEditSyllabus = null;
    target.mIvEditRegistrationNotices = null;
    target.mLlShapeCourseIntro = null;
    target.mLlShapeTimeAddress = null;
    target.mLlShapeSuitableCrowd = null;
    target.mLlShapeCourseTeachers = null;
    target.mLlShapeSyllabus = null;
    target.mLlShapeRegistrationNotices = null;
    target.mLlCourseIntroSample = null;
    target.mLlSuitableCrowdSample = null;
    target.mLlCourseTeachersSample = null;
    target.mLlSyllabusSample = null;
    target.mLlRegistrationNoticesSample = null;
    target.mLlCourseIntro = null;
    target.mLlSyllabus = null;
    target.mLlRegistrationNotices = null;
    target.mTvCourseIntro = null;
    target.mTvSyllabus = null;
    target.mTvRegistrationNotices = null;
    target.mRvCourseIntro = null;
    target.mRvSuitableCrowd = null;
    target.mRvCourseTeachers = null;
    target.mRvSyllabus = null;
    target.mRvRegistrationNotices = null;
    target.mEtBenefitPrice = null;
    target.mEtOriginPrice = null;
    target.mEtStudentNum = null;
    target.mTvEffectiveTime = null;
    target.mEtContactPhone = null;
    target.mTvOrgIntro = null;
    target.mTvOrgIntroOnly = null;
    target.mRvOrgIntro = null;
    target.mLlExpandOrgIntro = null;
    target.mLlFoldOrgIntro = null;
    target.imageView = null;

    // Each listener is removed before its reference is dropped, because every listener captures
    // the activity and the views could otherwise keep it reachable.
    viewTvCampaignTitle.setOnClickListener(null);
    viewTvCampaignTitle = null;
    viewTvSubTitle.setOnClickListener(null);
    viewTvSubTitle = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRvCourseIntro.setOnClickListener(null);
    viewRvCourseIntro = null;
    viewRvSuitableCrowd.setOnClickListener(null);
    viewRvSuitableCrowd = null;
    viewRvCourseTeachers.setOnClickListener(null);
    viewRvCourseTeachers = null;
    viewRvSyllabus.setOnClickListener(null);
    viewRvSyllabus = null;
    viewLlOrgIntroExpand.setOnClickListener(null);
    viewLlOrgIntroExpand = null;
    viewLlOrgIntroFold.setOnClickListener(null);
    viewLlOrgIntroFold = null;
    viewIvSelectColorStyle.setOnClickListener(null);
    viewIvSelectColorStyle = null;
    // Views without an activity field are released the same way; a clickable view added to the
    // constructor needs a matching pair of lines here.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvChangeBg.setOnClickListener(null);
    viewIvChangeBg = null;
    viewFlCourseIntro.setOnClickListener(null);
    viewFlCourseIntro = null;
    viewFlTimeAddress.setOnClickListener(null);
    viewFlTimeAddress = null;
    viewFlSuitableCrowd.setOnClickListener(null);
    viewFlSuitableCrowd = null;
    viewFlCourseTeachers.setOnClickListener(null);
    viewFlCourseTeachers = null;
    viewFlSyllabus.setOnClickListener(null);
    viewFlSyllabus = null;
    viewFlRegistrationNotices.setOnClickListener(null);
    viewFlRegistrationNotices = null;
    viewLlBenefitPrice.setOnClickListener(null);
    viewLlBenefitPrice = null;
    viewLlStudentNum.setOnClickListener(null);
    viewLlStudentNum = null;
    viewLlEffectiveTime.setOnClickListener(null);
    viewLlEffectiveTime = null;
    viewLlContactPhone.setOnClickListener(null);
    viewLlContactPhone = null;
  }
}
