/*
 * Binds the views of a collage-course editing screen to fields of CreateCollageCourseActivity and
 * routes clicks on many of them to that activity's single onViewClicked(View) method. The
 * constructor looks up each view by resource id under a root view, stores it into the activity's
 * field, and attaches a debouncing click listener where a click handler is wired. Views that
 * receive listeners are also kept in this object's own fields so unbind() can later detach them.
 * The activity must call unbind() at most once; after that, both its view fields and this object's
 * references are null.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the bound activity plus one View reference per clickable view, so teardown can reach every
 * view that received a listener, including views the activity keeps no field for.
 */
public class CreateCollageCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its "already cleared"
   * marker, so a second unbind() call throws instead of silently doing nothing.
   */
  private CreateCollageCourseActivity target;

  /**
   * Each of these View fields exists only so unbind() can remove the listener set on that view;
   * none of them is read anywhere else in this class.
   */
  private View tvSaveView;
  private View ivSelectBgView;
  private View ivChangeBgView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvClassTimeYmdView;
  private View tvClassTimeHmView;
  private View ckShowAuthorView;
  private View tvPreviewView;
  private View imgBackView;
  private View rlSetTitleView;
  private View rlCourseIntroView;
  private View rlSuitableCrowdView;
  private View rlCourseTeachersView;
  private View rlSyllabusView;
  private View rlRegistrationNoticesView;
  private View rlClassAddressView;
  private View rlRangeView;
  private View tvPublishView;
  private View tvSaveInDraftView;
  private View rlSyncSendView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window;
   * the activity's content must already be set, or every required lookup below fails.
   */
  @UiThread
  public CreateCollageCourseActivity_ViewBinding(CreateCollageCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups use Butter Knife's required variants, which throw IllegalStateException when an id
   * is absent from source or the view has the wrong class. Binding therefore either fills every
   * field or fails partway with an exception naming the field.
   */
  @UiThread
  public CreateCollageCourseActivity_ViewBinding(final CreateCollageCourseActivity target,
      View source) {
    this.target = target;

    // Temporary reused for each clickable view: it is found once, then cast into the target field,
    // kept for unbind, and given a listener.
    View view;
    // The quoted description is used only in the exception message if the lookup or type check
    // fails.
    target.tvSyncOrgName = Utils.findRequiredViewAsType(source, R.id.tv_sync_org_name, "field 'tvSyncOrgName'", TextView.class);
    target.tvSyncOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_sync_org_address, "field 'tvSyncOrgAddress'", TextView.class);
    target.tvOrgNumber = Utils.findRequiredViewAsType(source, R.id.tv_org_number, "field 'tvOrgNumber'", TextView.class);
    target.tvOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_org_num, "field 'tvOrgNum'", TextView.class);
    // The generic id R.id.title is bound to mTvActivityTitle; a layout with a different view under
    // that id would fail the TextView type check here.
    target.mTvActivityTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvActivityTitle'", TextView.class);
    // Finding the view first and casting it separately lets the same instance be assigned to the
    // field, stored in tvSaveView and given a listener; the description names both uses for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvDrafts' and method 'onViewClicked'");
    target.mTvDrafts = Utils.castView(view, R.id.tv_save, "field 'mTvDrafts'", TextView.class);
    tvSaveView = view;
    // Butter Knife's DebouncingOnClickListener drops a click arriving while a previous debounced
    // click is still pending on the main thread. Every listener in this constructor calls the same
    // onViewClicked(v), so the activity must tell views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The background picker view and the change-background view below both route to the same
    // handler as the save view.
    view = Utils.findRequiredView(source, R.id.iv_select_bg, "field 'mIvSelectBg' and method 'onViewClicked'");
    target.mIvSelectBg = Utils.castView(view, R.id.iv_select_bg, "field 'mIvSelectBg'", ImageView.class);
    ivSelectBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no listener: the hint, size hint and background image are only
    // read or updated by the activity, and no click on them is routed anywhere.
    target.mLlSelectImgHint = Utils.findRequiredViewAsType(source, R.id.ll_select_img_hint, "field 'mLlSelectImgHint'", LinearLayout.class);
    target.mTvImgSizeHint = Utils.findRequiredViewAsType(source, R.id.tv_img_size_hint, "field 'mTvImgSizeHint'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_bg, "field 'mIvChangeBg' and method 'onViewClicked'");
    target.mIvChangeBg = Utils.castView(view, R.id.iv_change_bg, "field 'mIvChangeBg'", ImageView.class);
    ivChangeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The start and end time views are clickable TextViews; as with every other listener here, the
    // handler receives the clicked view itself.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The auto-offline checkbox gets no listener, unlike ck_show_author further down, so its state
    // changes reach the activity only if the activity reads mCbSetAutoOffline itself.
    target.mCbSetAutoOffline = Utils.findRequiredViewAsType(source, R.id.cb_auto_offline, "field 'mCbSetAutoOffline'", CheckBox.class);
    // The EditText fields bound here take direct typing and have no click handler attached in this
    // class.
    target.mEtSignedNumber = Utils.findRequiredViewAsType(source, R.id.et_signed_number, "field 'mEtSignedNumber'", EditText.class);
    target.mEtGroupSize = Utils.findRequiredViewAsType(source, R.id.et_group_size, "field 'mEtGroupSize'", EditText.class);
    target.mEtOriginPrice = Utils.findRequiredViewAsType(source, R.id.et_origin_price, "field 'mEtOriginPrice'", EditText.class);
    target.mEtBenefitPrice = Utils.findRequiredViewAsType(source, R.id.et_benefit_price, "field 'mEtBenefitPrice'", EditText.class);
    target.mEtEffectiveTime = Utils.findRequiredViewAsType(source, R.id.et_effective_time, "field 'mEtEffectiveTime'", EditText.class);
    target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'", TextView.class);
    target.mTvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd, "field 'mTvSuitableCrowd'", TextView.class);
    target.mTvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'mTvTeachers'", TextView.class);
    target.mTvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
    target.mTvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
    // The year-month-day and hour-minute parts of the class time are separate views, each with its
    // own listener, but both call the same handler.
    view = Utils.findRequiredView(source, R.id.tv_class_time_ymd, "field 'mTvClassTimeYmd' and method 'onViewClicked'");
    target.mTvClassTimeYmd = Utils.castView(view, R.id.tv_class_time_ymd, "field 'mTvClassTimeYmd'", TextView.class);
    tvClassTimeYmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class_time_hm, "field 'mTvClassTimeHm' and method 'onViewClicked'");
    target.mTvClassTimeHm = Utils.castView(view, R.id.tv_class_time_hm, "field 'mTvClassTimeHm'", TextView.class);
    tvClassTimeHmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Contact inputs and organisation display views are plain field bindings; tv_range is stored
    // as mTvShowRange, while clicks on the surrounding rl_range row are wired further down.
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", ImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgLabel = Utils.findRequiredViewAsType(source, R.id.tv_org_label, "field 'mTvOrgLabel'", TextView.class);
    target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
    target.mTvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'mTvOrgContactPhone'", TextView.class);
    target.mTvShowRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvShowRange'", TextView.class);
    // For a CheckBox, Android toggles the checked state in performClick before invoking the
    // listener, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.ck_show_author, "field 'mCbShowAuthor' and method 'onViewClicked'");
    target.mCbShowAuthor = Utils.castView(view, R.id.ck_show_author, "field 'mCbShowAuthor'", CheckBox.class);
    ckShowAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvPreview is the last view in this constructor that is both stored on the activity and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound only for clicks (description "method 'onViewClicked'"). The
    // activity has no field for them, so imgBackView and the fields after it are the only
    // references used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rl_* rows each open a separate setting, but their clicks still land in the shared
    // onViewClicked; adding a row means adding a matching id case there.
    view = Utils.findRequiredView(source, R.id.rl_set_title, "method 'onViewClicked'");
    rlSetTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_intro, "method 'onViewClicked'");
    rlCourseIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suitable_crowd, "method 'onViewClicked'");
    rlSuitableCrowdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_teachers, "method 'onViewClicked'");
    rlCourseTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_syllabus, "method 'onViewClicked'");
    rlSyllabusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_registration_notices, "method 'onViewClicked'");
    rlRegistrationNoticesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_address, "method 'onViewClicked'");
    rlClassAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_range, "method 'onViewClicked'");
    rlRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Publishing and saving as a draft are distinct ids sent to the same handler; the top-bar save
    // view (mTvDrafts) is a third such entry point.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_in_draft, "method 'onViewClicked'");
    tvSaveInDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sync-send row is the final binding; if a required lookup earlier in the constructor
    // throws, this and later rows receive no listener.
    view = Utils.findRequiredView(source, R.id.rl_sync_send, "method 'onViewClicked'");
    rlSyncSendView = view;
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
    // Copied to a local so this.target can be cleared before the field resets. A second call sees
    // null and throws IllegalStateException("Bindings already cleared.").
    CreateCollageCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor assigned on the activity, so the activity no longer holds
    // view references after teardown. Fields bound only for clicks have no activity field and are
    // absent from this list.
    target.tvSyncOrgName = null;
    target.tvSyncOrgAddress = null;
    target.tvOrgNumber = null;
    target.tvOrgNum = null;
    target.mTvActivityTitle = null;
    target.mTvDrafts = null;
    target.mIvSelectBg = null;
    target.mLlSelectImgHint = null;
    target.mTvImgSizeHint = null;
    target.mIvBg = null;
    target.mIvChangeBg = null;
    target.mTvTitle = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mCbSetAutoOffline = null;
    target.mEtSignedNumber = null;
    target.mEtGroupSize = null;
    target.mEtOriginPrice = null;
    target.mEtBenefitPrice = null;
    target.mEtEffectiveTime = null;
    target.mTvCourseIntro = null;
    target.mTvSuitableCrowd = null;
    target.mTvTeachers = null;
    target.mTvSyllabus = null;
    target.mTvRegistrationNotices = null;
    target.mTvClassTimeYmd = null;
    target.mTvClassTimeHm = null;
    target.mTvClassAddress = null;
    target.mEtContacts = null;
    target.mEtContactPhone = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvOrgLabel = null;
    target.mTvOrgAddress = null;
    target.mTvOrgContactPhone = null;
    target.mTvShowRange = null;
    target.mCbShowAuthor = null;
    target.mTvPreview = null;

    // Each listener is an anonymous class that captures target, so setting it to null removes the
    // path from the view back to the activity. The View field is cleared next so this object holds
    // no views either.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivSelectBgView.setOnClickListener(null);
    ivSelectBgView = null;
    ivChangeBgView.setOnClickListener(null);
    ivChangeBgView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvClassTimeYmdView.setOnClickListener(null);
    tvClassTimeYmdView = null;
    tvClassTimeHmView.setOnClickListener(null);
    tvClassTimeHmView = null;
    ckShowAuthorView.setOnClickListener(null);
    ckShowAuthorView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    // Views with no activity field, from img_back onward, are reachable only through these fields,
    // so this is the only place their listeners are removed.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlSetTitleView.setOnClickListener(null);
    rlSetTitleView = null;
    rlCourseIntroView.setOnClickListener(null);
    rlCourseIntroView = null;
    rlSuitableCrowdView.setOnClickListener(null);
    rlSuitableCrowdView = null;
    rlCourseTeachersView.setOnClickListener(null);
    rlCourseTeachersView = null;
    rlSyllabusView.setOnClickListener(null);
    rlSyllabusView = null;
    rlRegistrationNoticesView.setOnClickListener(null);
    rlRegistrationNoticesView = null;
    rlClassAddressView.setOnClickListener(null);
    rlClassAddressView = null;
    rlRangeView.setOnClickListener(null);
    rlRangeView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvSaveInDraftView.setOnClickListener(null);
    tvSaveInDraftView = null;
    // Like every other stored view, this one was assigned in the constructor, so it is non-null
    // here unless the constructor threw partway through.
    rlSyncSendView.setOnClickListener(null);
    rlSyncSendView = null;
  }
}
