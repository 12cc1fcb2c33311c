/*
 * Wires an activity's layout to CreateCollageCourseActivity: it fills the activity's view fields,
 * sends clicks from 23 views to the activity's single onViewClicked method, and loads six color
 * ints into it. The constructor does everything in one pass. Each required view is looked up by
 * resource id and cast to the field's widget type. Each clickable view gets a debouncing listener
 * and is also kept in a field of this binding. unbind undoes the view and listener part: it nulls
 * the activity's view fields and detaches every stored listener. It may run only once per
 * instance.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Holds the bound activity plus its own copy of every view that received a click listener, so
 * unbind can detach them later.
 */
public class CreateCollageCourseActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set by the constructor and set to null by unbind; a null value is how a
     * second unbind call is detected.
     */
    private CreateCollageCourseActivity target;

    /**
     * Fields from here to rlMessageView keep each view given a listener. The activity also keeps a
     * field for the first eleven, but unbind clears the activity's fields first and so must read
     * these copies instead.
     */
    private View rlSyncSendView;
    private View tvSaveView;
    private View ivSelectBgView;
    private View ivChangeBgView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View rlClassTimeView;
    private View ckShowAuthorView;
    private View llSaveInDraftView;
    private View tvPreviewAndPublishView;
    private View llWithdrawMoneyTipView;
    /**
     * From here down, the views exist only in this binding: the constructor looks them up for
     * their click alone and never stores them in the activity, so unbind can reach their listeners
     * only through these fields.
     */
    private View imgBackView;
    private View rlSetTitleView;
    private View rlCourseIntroView;
    private View rlSuitableCrowdView;
    private View rlCourseTeachersView;
    private View rlSyllabusView;
    private View rlRegistrationNoticesView;
    private View rlContactsView;
    private View rlClassAddressView;
    private View rlRangeView;
    private View rlSetContactPhoneView;
    private View rlMessageView;

    /**
     * Binds against the activity's whole window, so the content view must already be set;
     * otherwise the first required lookup finds nothing and throws.
     */
    @UiThread
    public CreateCollageCourseActivity_ViewBinding(CreateCollageCourseActivity target) {
        // The decor view is the root of the window, so every id below is searched across the full
        // view tree, title bar included.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup, cast, listener registration and color load. If any required view is
     * absent or has the wrong type, an exception stops binding partway, leaving earlier fields set
     * and later ones untouched.
     */
    @UiThread
    public CreateCollageCourseActivity_ViewBinding(final CreateCollageCourseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not the given class; the quoted description is what that error message names.
        target.mTvSyncOrgName = Utils.findRequiredViewAsType(source, R.id.tv_sync_org_name, "field 'mTvSyncOrgName'", TextView.class);
        target.mTvSyncOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_sync_org_address, "field 'mTvSyncOrgAddress'", TextView.class);
        // One local is reused for the first clickable view; the later clickable views each declare
        // their own local instead, with the same effect.
        View view;
        // The description names both the field and the handler because this view serves both, so a
        // missing-view error says what each one needed.
        view = Utils.findRequiredView(source, R.id.rl_sync_send, "field 'mRlSyncSend' and method 'onViewClicked'");
        // Lookup and cast are split here because the same uncast View is needed again for the
        // listener and for the binding's own field.
        target.mRlSyncSend = Utils.castView(view, R.id.rl_sync_send, "field 'mRlSyncSend'", RelativeLayout.class);
        // Kept before the listener is attached so unbind always has a reference to detach, even
        // though the activity field holding the same view is nulled first.
        rlSyncSendView = view;
        // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its
        // instances and re-enables it on the next main-loop pass, so a second tap on any of these
        // views in the same frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor forwards to this same method with the clicked
                // view, so the activity must tell the sources apart by the view it receives, for
                // example by its id.
                target.onViewClicked(clickedView);
            }
        });
        target.mTvSync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'mTvSync'", TextView.class);
        target.mTvSyncOrg = Utils.findRequiredViewAsType(source, R.id.tv_sync_org, "field 'mTvSyncOrg'", TextView.class);
        target.mIvArrowSync = Utils.findRequiredViewAsType(source, R.id.img_arrow_sync, "field 'mIvArrowSync'", ImageView.class);
        // R.id.title and R.id.tv_title at the later binding are different ids, so mTvActivityTitle
        // and mTvTitle refer to two separate views.
        target.mTvActivityTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvActivityTitle'", TextView.class);
        View tvSave;
        // The id R.id.tv_save is what is looked up; it fills mTvDrafts, so a rename on either side
        // must keep the id and field pairing intact.
        tvSave = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvDrafts' and method 'onViewClicked'");
        target.mTvDrafts = Utils.castView(tvSave, R.id.tv_save, "field 'mTvDrafts'", TextView.class);
        tvSaveView = tvSave;
        tvSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View ivSelectBg;
        ivSelectBg = Utils.findRequiredView(source, R.id.iv_select_bg, "field 'mIvSelectBg' and method 'onViewClicked'");
        target.mIvSelectBg = Utils.castView(ivSelectBg, R.id.iv_select_bg, "field 'mIvSelectBg'", ImageView.class);
        ivSelectBgView = ivSelectBg;
        ivSelectBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views bound without a handler, like the select-image hint and size hint here, only fill
        // activity fields and get no listener to clean up.
        target.mLlSelectImgHint = Utils.findRequiredViewAsType(source, R.id.ll_select_img_hint, "field 'mLlSelectImgHint'", LinearLayout.class);
        target.mTvImgSizeHint = Utils.findRequiredViewAsType(source, R.id.tv_img_size_hint, "field 'mTvImgSizeHint'", TextView.class);
        // mIvBg is display-only, while the views beside it, iv_select_bg and iv_change_bg, carry
        // the clicks.
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        View ivChangeBg;
        ivChangeBg = Utils.findRequiredView(source, R.id.iv_change_bg, "field 'mIvChangeBg' and method 'onViewClicked'");
        target.mIvChangeBg = Utils.castView(ivChangeBg, R.id.iv_change_bg, "field 'mIvChangeBg'", ImageView.class);
        ivChangeBgView = ivChangeBg;
        ivChangeBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View tvStartTime;
        tvStartTime = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(tvStartTime, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        tvStartTimeView = tvStartTime;
        tvStartTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View tvEndTime;
        tvEndTime = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(tvEndTime, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        tvEndTimeView = tvEndTime;
        tvEndTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These checkboxes get no listener here, so their toggles reach the activity only if it
        // reads their state or registers its own listener.
        target.mCbSetAutoOffline = Utils.findRequiredViewAsType(source, R.id.cb_auto_offline, "field 'mCbSetAutoOffline'", CheckBox.class);
        target.mTvSetAutoOffline = Utils.findRequiredViewAsType(source, R.id.tv_auto_offline_hint, "field 'mTvSetAutoOffline'", TextView.class);
        target.mCbSetAttendAuthority = Utils.findRequiredViewAsType(source, R.id.ck_attend_authority, "field 'mCbSetAttendAuthority'", CheckBox.class);
        target.mCbStartAuthority = Utils.findRequiredViewAsType(source, R.id.ck_start_authority, "field 'mCbStartAuthority'", CheckBox.class);
        // The five input fields are only bound; their text is read by the activity, and no change
        // listener is attached here.
        target.mEtSignedNumber = Utils.findRequiredViewAsType(source, R.id.et_signed_number, "field 'mEtSignedNumber'", EditText.class);
        target.mEtGroupSize = Utils.findRequiredViewAsType(source, R.id.et_group_size, "field 'mEtGroupSize'", EditText.class);
        target.mEtOriginPrice = Utils.findRequiredViewAsType(source, R.id.et_origin_price, "field 'mEtOriginPrice'", EditText.class);
        target.mEtBenefitPrice = Utils.findRequiredViewAsType(source, R.id.et_benefit_price, "field 'mEtBenefitPrice'", EditText.class);
        target.mEtSeparatePurchase = Utils.findRequiredViewAsType(source, R.id.et_separate_purchase, "field 'mEtSeparatePurchase'", EditText.class);
        // The hint views and the content views that follow come in pairs for five sections, each
        // pair bound from separate ids, so either can be shown or hidden on its own.
        target.mTvModuleCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro_hint, "field 'mTvModuleCourseIntro'", TextView.class);
        target.mTvModuleSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd_hint, "field 'mTvModuleSuitableCrowd'", TextView.class);
        target.mTvModuleCourseTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers_hint, "field 'mTvModuleCourseTeachers'", TextView.class);
        target.mTvModuleSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus_hint, "field 'mTvModuleSyllabus'", TextView.class);
        target.mTvModuleRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices_hint, "field 'mTvModuleRegistrationNotices'", TextView.class);
        target.mTvCourseIntro = Utils.findRequiredViewAsType(source, R.id.tv_course_intro, "field 'mTvCourseIntro'", TextView.class);
        target.mTvSuitableCrowd = Utils.findRequiredViewAsType(source, R.id.tv_suitable_crowd, "field 'mTvSuitableCrowd'", TextView.class);
        target.mTvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'mTvTeachers'", TextView.class);
        target.mTvSyllabus = Utils.findRequiredViewAsType(source, R.id.tv_syllabus, "field 'mTvSyllabus'", TextView.class);
        target.mTvRegistrationNotices = Utils.findRequiredViewAsType(source, R.id.tv_registration_notices, "field 'mTvRegistrationNotices'", TextView.class);
        View rlClassTime;
        // The row container, not the text inside it, receives the click, so tapping anywhere in
        // the row reaches onViewClicked.
        rlClassTime = Utils.findRequiredView(source, R.id.rl_class_time, "field 'mRlClassTime' and method 'onViewClicked'");
        target.mRlClassTime = Utils.castView(rlClassTime, R.id.rl_class_time, "field 'mRlClassTime'", RelativeLayout.class);
        rlClassTimeView = rlClassTime;
        rlClassTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'mTvClassTime'", TextView.class);
        target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'mTvClassAddress'", TextView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'mTvContacts'", TextView.class);
        target.mTvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'mTvContactPhone'", TextView.class);
        // The org logo, name, label, address and phone views are display-only; none of them gets a
        // listener.
        target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", ImageView.class);
        target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
        target.mTvOrgLabel = Utils.findRequiredViewAsType(source, R.id.tv_org_label, "field 'mTvOrgLabel'", TextView.class);
        target.mTvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'mTvOrgAddress'", TextView.class);
        target.mTvOrgContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_org_contact_phone, "field 'mTvOrgContactPhone'", TextView.class);
        target.mTvShowRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvShowRange'", TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        View ckShowAuthor;
        // This is the only checkbox given a click handler. CompoundButton toggles its checked
        // state before its click listener runs, so onViewClicked already sees the new state.
        ckShowAuthor = Utils.findRequiredView(source, R.id.ck_show_author, "field 'mCbShowAuthor' and method 'onViewClicked'");
        target.mCbShowAuthor = Utils.castView(ckShowAuthor, R.id.ck_show_author, "field 'mCbShowAuthor'", CheckBox.class);
        ckShowAuthorView = ckShowAuthor;
        ckShowAuthor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View llSaveInDraft;
        // Handlers and fields are paired the same way for draft saving, publishing and the
        // withdraw tip; each stored view below is also cleared in unbind.
        llSaveInDraft = Utils.findRequiredView(source, R.id.ll_save_in_draft, "field 'mLlSaveInDraft' and method 'onViewClicked'");
        target.mLlSaveInDraft = Utils.castView(llSaveInDraft, R.id.ll_save_in_draft, "field 'mLlSaveInDraft'", LinearLayout.class);
        llSaveInDraftView = llSaveInDraft;
        llSaveInDraft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View tvPreviewAndPublish;
        // Id tv_preview_and_publish fills the field mTvPublish; the description string names only
        // that field and the handler, which is what an error would report.
        tvPreviewAndPublish = Utils.findRequiredView(source, R.id.tv_preview_and_publish, "field 'mTvPublish' and method 'onViewClicked'");
        target.mTvPublish = Utils.castView(tvPreviewAndPublish, R.id.tv_preview_and_publish, "field 'mTvPublish'", TextView.class);
        tvPreviewAndPublishView = tvPreviewAndPublish;
        tvPreviewAndPublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View llWithdrawMoneyTip;
        llWithdrawMoneyTip = Utils.findRequiredView(source, R.id.ll_withdraw_money_tip, "field 'mLlWithdrawMoneyTip' and method 'onViewClicked'");
        target.mLlWithdrawMoneyTip = Utils.castView(llWithdrawMoneyTip, R.id.ll_withdraw_money_tip, "field 'mLlWithdrawMoneyTip'", LinearLayout.class);
        llWithdrawMoneyTipView = llWithdrawMoneyTip;
        llWithdrawMoneyTip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View imgBack;
        // The description names only the method: this view gets a click handler but no activity
        // field, and its reference survives only in imgBackView.
        imgBack = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = imgBack;
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlSetTitle;
        // The rows from here to rl_message follow the same handler-only pattern; each is needed
        // solely to route its click to onViewClicked.
        rlSetTitle = Utils.findRequiredView(source, R.id.rl_set_title, "method 'onViewClicked'");
        rlSetTitleView = rlSetTitle;
        rlSetTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlCourseIntro;
        rlCourseIntro = Utils.findRequiredView(source, R.id.rl_course_intro, "method 'onViewClicked'");
        rlCourseIntroView = rlCourseIntro;
        rlCourseIntro.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlSuitableCrowd;
        rlSuitableCrowd = Utils.findRequiredView(source, R.id.rl_suitable_crowd, "method 'onViewClicked'");
        rlSuitableCrowdView = rlSuitableCrowd;
        rlSuitableCrowd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlCourseTeachers;
        rlCourseTeachers = Utils.findRequiredView(source, R.id.rl_course_teachers, "method 'onViewClicked'");
        rlCourseTeachersView = rlCourseTeachers;
        rlCourseTeachers.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlSyllabus;
        rlSyllabus = Utils.findRequiredView(source, R.id.rl_syllabus, "method 'onViewClicked'");
        rlSyllabusView = rlSyllabus;
        rlSyllabus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlRegistrationNotices;
        rlRegistrationNotices = Utils.findRequiredView(source, R.id.rl_registration_notices, "method 'onViewClicked'");
        rlRegistrationNoticesView = rlRegistrationNotices;
        rlRegistrationNotices.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlContacts;
        rlContacts = Utils.findRequiredView(source, R.id.rl_contacts, "method 'onViewClicked'");
        rlContactsView = rlContacts;
        rlContacts.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlClassAddress;
        rlClassAddress = Utils.findRequiredView(source, R.id.rl_class_address, "method 'onViewClicked'");
        rlClassAddressView = rlClassAddress;
        rlClassAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlRange;
        // rl_range is the clickable row, while tv_range, bound earlier as mTvShowRange, is the
        // text the activity updates inside it.
        rlRange = Utils.findRequiredView(source, R.id.rl_range, "method 'onViewClicked'");
        rlRangeView = rlRange;
        rlRange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlSetContactPhone;
        rlSetContactPhone = Utils.findRequiredView(source, R.id.rl_set_contact_phone, "method 'onViewClicked'");
        rlSetContactPhoneView = rlSetContactPhone;
        rlSetContactPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View rlMessage;
        rlMessage = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
        rlMessageView = rlMessage;
        rlMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Colors are resolved through the source view's context, which, when the window's decor
        // view is the source, belongs to the activity's window.
        Context context = source.getContext();
        // Each color is read once at bind time into an int field, so later changes to the
        // resources are not seen until a new binding is made.
        target.unableColor = ContextCompat.getColor(context, R.color.weilai_color_104);
        // enableColor and blackColor read the same resource, weilai_color_101, so they hold equal
        // values.
        target.enableColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
        target.yellowColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
        target.blackColor = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.grayColor = ContextCompat.getColor(context, R.color.weilai_color_1111);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCollageCourseActivity target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a call that re-enters during the cleanup below also
        // fails the null check.
        this.target = null;

        // Nulls each view field the constructor set on the activity. The six color ints are
        // primitives and are left as they are.
        target.mTvSyncOrgName = null;
        target.mTvSyncOrgAddress = null;
        target.mRlSyncSend = null;
        target.mTvSync = null;
        target.mTvSyncOrg = null;
        target.mIvArrowSync = null;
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
        target.mTvSetAutoOffline = null;
        target.mCbSetAttendAuthority = null;
        target.mCbStartAuthority = null;
        target.mEtSignedNumber = null;
        target.mEtGroupSize = null;
        target.mEtOriginPrice = null;
        target.mEtBenefitPrice = null;
        target.mEtSeparatePurchase = null;
        target.mTvModuleCourseIntro = null;
        target.mTvModuleSuitableCrowd = null;
        target.mTvModuleCourseTeachers = null;
        target.mTvModuleSyllabus = null;
        target.mTvModuleRegistrationNotices = null;
        target.mTvCourseIntro = null;
        target.mTvSuitableCrowd = null;
        target.mTvTeachers = null;
        target.mTvSyllabus = null;
        target.mTvRegistrationNotices = null;
        target.mRlClassTime = null;
        target.mTvClassTime = null;
        target.mTvClassAddress = null;
        target.mTvContacts = null;
        target.mTvContactPhone = null;
        target.mIvOrgLogo = null;
        target.mTvOrgName = null;
        target.mTvOrgLabel = null;
        target.mTvOrgAddress = null;
        target.mTvOrgContactPhone = null;
        target.mTvShowRange = null;
        target.mTvMessage = null;
        target.mCbShowAuthor = null;
        target.mLlSaveInDraft = null;
        target.mTvPublish = null;
        target.mLlWithdrawMoneyTip = null;

        // Each anonymous listener captured target. Removing it stops a view that outlives this
        // binding from keeping the activity reachable, or from calling onViewClicked after unbind.
        rlSyncSendView.setOnClickListener(null);
        rlSyncSendView = null;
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
        rlClassTimeView.setOnClickListener(null);
        rlClassTimeView = null;
        ckShowAuthorView.setOnClickListener(null);
        ckShowAuthorView = null;
        llSaveInDraftView.setOnClickListener(null);
        llSaveInDraftView = null;
        tvPreviewAndPublishView.setOnClickListener(null);
        tvPreviewAndPublishView = null;
        llWithdrawMoneyTipView.setOnClickListener(null);
        llWithdrawMoneyTipView = null;
        // The twelve handler-only views are reachable only through these binding fields, which is
        // why they were stored at bind time.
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
        rlContactsView.setOnClickListener(null);
        rlContactsView = null;
        rlClassAddressView.setOnClickListener(null);
        rlClassAddressView = null;
        rlRangeView.setOnClickListener(null);
        rlRangeView = null;
        rlSetContactPhoneView.setOnClickListener(null);
        rlSetContactPhoneView = null;
        // Last of the 23 stored views; after this line the binding holds no views and no activity.
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
    }
}
