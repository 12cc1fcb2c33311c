/*
 * Connects the views of the reminder screen's layout to fields of AppRemindActivity, and routes
 * clicks on fifteen of them to the activity's single onViewClicked(View). The first constructor
 * uses the window's decor view as the search root and hands off to the second. The second looks up
 * each id under that root, casts it to the field's type, attaches a click listener where one is
 * needed, keeps those clickable views in private fields of this binding, and finally resolves two
 * colors from resources. A later call to unbind nulls the activity's view fields and detaches
 * every listener; calling it again throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.app_remind;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * One instance serves one activity. Its state is the target reference plus the fifteen clickable
 * views held at the bottom of the class. Those views are kept so that unbind can reach them even
 * where the activity has no field for them.
 */
public class AppRemindActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind. A null value is how unbind recognises that
     * the bindings were already cleared.
     */
    private AppRemindActivity target;

    /**
     * Searches the whole window by passing the decor view as the root. The activity's content view
     * must therefore already be set, or the lookups in the other constructor find nothing.
     */
    @UiThread
    public AppRemindActivity_ViewBinding(AppRemindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is a required one: a missing id or a view of the wrong type makes the
     * ButterKnife helper throw, and the quoted description names the field in that error. Because
     * of this, once the constructor returns, every click-view field below is non-null, and unbind
     * relies on that.
     */
    @UiThread
    public AppRemindActivity_ViewBinding(final AppRemindActivity target, View source) {
        this.target = target;

        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        // The local view is reused for each clickable view in turn. Each one is looked up untyped
        // first, so the same reference can be cast into the activity's field and also keep its
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_sync_message_count, "field 'tvSyncMessageCount' and method 'onViewClicked'");
        target.tvSyncMessageCount = Utils.castView(view, R.id.tv_sync_message_count, "field 'tvSyncMessageCount'", TextView.class);
        // Kept only so unbind can remove the listener. Without it, the anonymous listener would
        // keep holding the activity after unbind.
        syncMessageCountClickView = view;
        // Every listener in this constructor forwards to the same method and passes the clicked
        // view, so that view's id is the only thing that tells the clicks apart. The debouncing
        // base class drops rapid repeat clicks, so a double tap normally reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sync_message_content, "field 'tvSyncMessageContent' and method 'onViewClicked'");
        target.tvSyncMessageContent = Utils.castView(view, R.id.tv_sync_message_content, "field 'tvSyncMessageContent'", TextView.class);
        syncMessageContentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For a CheckBox, Android toggles the checked state before it calls the click listener.
        // onViewClicked therefore already sees the new value of ckSyncMessage.
        view = Utils.findRequiredView(source, R.id.ck_sync_message, "field 'ckSyncMessage' and method 'onViewClicked'");
        target.ckSyncMessage = Utils.castView(view, R.id.ck_sync_message, "field 'ckSyncMessage'", CheckBox.class);
        syncMessageCheckClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hint and title text views have no listener of their own. Taps on this row reach the
        // activity through the enclosing rl_notice_title layout bound just below.
        target.tvNoticeTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvNoticeTitleHint'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_notice_title, "field 'rlTitle' and method 'onViewClicked'");
        target.rlTitle = Utils.castView(view, R.id.rl_notice_title, "field 'rlTitle'", RelativeLayout.class);
        noticeTitleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFurloughTime = Utils.findRequiredViewAsType(source, R.id.tv_furlough_time, "field 'tvFurloughTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_furlough_time, "field 'rlFurloughTime' and method 'onViewClicked'");
        target.rlFurloughTime = Utils.castView(view, R.id.rl_furlough_time, "field 'rlFurloughTime'", RelativeLayout.class);
        furloughTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClassTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_class_time_hint, "field 'tvClassTimeHint'", TextView.class);
        target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_class_time, "field 'rlClassTime' and method 'onViewClicked'");
        target.rlClassTime = Utils.castView(view, R.id.rl_class_time, "field 'rlClassTime'", RelativeLayout.class);
        classTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        // rlCourseTitle is bound as a field but, unlike the other rows, gets no click listener, so
        // tapping it does nothing here.
        target.rlCourseTitle = Utils.findRequiredViewAsType(source, R.id.rl_course_title, "field 'rlCourseTitle'", RelativeLayout.class);
        target.tvTeachers = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeachers'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_teachers, "field 'rlTeachers' and method 'onViewClicked'");
        target.rlTeachers = Utils.castView(view, R.id.rl_teachers, "field 'rlTeachers'", RelativeLayout.class);
        teachersClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvClassAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_class_address_hint, "field 'tvClassAddressHint'", TextView.class);
        target.tvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_class_address, "field 'tvClassAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_class_address, "field 'rlClassAddress' and method 'onViewClicked'");
        target.rlClassAddress = Utils.castView(view, R.id.rl_class_address, "field 'rlClassAddress'", RelativeLayout.class);
        classAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRenewalReason = Utils.findRequiredViewAsType(source, R.id.tv_renewal_reason, "field 'tvRenewalReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_renewal_reason, "field 'rlRenewalReason' and method 'onViewClicked'");
        target.rlRenewalReason = Utils.castView(view, R.id.rl_renewal_reason, "field 'rlRenewalReason'", RelativeLayout.class);
        renewalReasonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDiscountsAbstract = Utils.findRequiredViewAsType(source, R.id.tv_discounts_abstract, "field 'tvDiscountsAbstract'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_discounts_abstract, "field 'rlDiscountsAbstract' and method 'onViewClicked'");
        target.rlDiscountsAbstract = Utils.castView(view, R.id.rl_discounts_abstract, "field 'rlDiscountsAbstract'", RelativeLayout.class);
        discountsAbstractClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        // The custom-title row, the two edit texts and the image RecyclerView are only bound. Any
        // input handling or adapter setup for them has to happen in the activity.
        target.rlCustomTitle = Utils.findRequiredViewAsType(source, R.id.rl_custom_title, "field 'rlCustomTitle'", RelativeLayout.class);
        target.etOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'etOtherContent'", EditText.class);
        target.rvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'rvMutipleImgs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is named for a student name, but it is bound to R.id.tv_invite_name. A rename
        // on either side must keep the id in step.
        target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvLastHourHint = Utils.findRequiredViewAsType(source, R.id.tv_last_hour_hint, "field 'mTvLastHourHint'", TextView.class);
        target.mTvLastHour = Utils.findRequiredViewAsType(source, R.id.tv_last_hour, "field 'mTvLastHour'", TextView.class);
        target.mTvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'mTvLastMoney'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvLableOwe = Utils.findRequiredViewAsType(source, R.id.tv_lable_owe, "field 'mTvLableOwe'", TextView.class);
        target.mTvLableOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_lable_out_of_date, "field 'mTvLableOutOfDate'", TextView.class);
        target.mTvExpiring = Utils.findRequiredViewAsType(source, R.id.tv_expiring, "field 'mTvExpiring'", TextView.class);
        target.mTvUseUp = Utils.findRequiredViewAsType(source, R.id.tv_use_up, "field 'mTvUseUp'", TextView.class);
        // Two separate views, the LinearLayout ll_set_remind_time and the RelativeLayout
        // rl_set_remind_time bound below, both lead to onViewClicked. They can be told apart by
        // their ids.
        view = Utils.findRequiredView(source, R.id.ll_set_remind_time, "field 'mLlSetRemindTime' and method 'onViewClicked'");
        target.mLlSetRemindTime = Utils.castView(view, R.id.ll_set_remind_time, "field 'mLlSetRemindTime'", LinearLayout.class);
        setRemindTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRepeatType = Utils.findRequiredViewAsType(source, R.id.tv_repeat_type, "field 'mTvRepeatType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_set_remind_time, "field 'mRlSetRemindTime' and method 'onViewClicked'");
        target.mRlSetRemindTime = Utils.castView(view, R.id.rl_set_remind_time, "field 'mRlSetRemindTime'", RelativeLayout.class);
        rlSetRemindTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_finish and rl_send_time have no field in the activity. The holder in this binding is
        // the only reference to them, and it exists only so unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        finishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_send_time, "method 'onViewClicked'");
        sendTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Colors are resolved once, from the source view's context, and stored as packed ARGB
        // ints. ContextCompat.getColor gives the same call on older and newer API levels, so the
        // activity can use these ints directly with setTextColor.
        Context context = source.getContext();
        target.color_grey = ContextCompat.getColor(context, R.color.weilai_color_1106);
        target.color_red = ContextCompat.getColor(context, R.color.color_red_ccfa3c55);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppRemindActivity target = this.target;
        // A second call arrives with target already null and fails here. It stops before touching
        // the view holders, which the first call has already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding stops referring to the activity even if
        // a later step throws.
        this.target = null;

        // Nulls every view field this binding filled, so the activity no longer holds the view
        // tree after unbind. Code in the activity that reads these fields after unbind gets null.
        target.tvReceiver = null;
        target.tvSendTime = null;
        target.tvSyncMessageCount = null;
        target.tvSyncMessageContent = null;
        target.ckSyncMessage = null;
        target.tvNoticeTitleHint = null;
        target.tvNoticeTitle = null;
        target.rlTitle = null;
        target.tvFurloughTime = null;
        target.rlFurloughTime = null;
        target.tvClassTimeHint = null;
        target.tvClassTime = null;
        target.rlClassTime = null;
        target.tvCourseTitle = null;
        target.rlCourseTitle = null;
        target.tvTeachers = null;
        target.rlTeachers = null;
        target.tvClassAddressHint = null;
        target.tvClassAddress = null;
        target.rlClassAddress = null;
        target.tvRenewalReason = null;
        target.rlRenewalReason = null;
        target.tvDiscountsAbstract = null;
        target.rlDiscountsAbstract = null;
        target.etTitle = null;
        target.rlCustomTitle = null;
        target.etOtherContent = null;
        target.rvMutipleImgs = null;
        target.tvNext = null;
        target.mTvStuName = null;
        target.mTvEndTime = null;
        target.mTvCourseName = null;
        target.mTvLastHourHint = null;
        target.mTvLastHour = null;
        target.mTvLastMoney = null;
        target.mTvTitle = null;
        target.mTvLableOwe = null;
        target.mTvLableOutOfDate = null;
        target.mTvExpiring = null;
        target.mTvUseUp = null;
        target.mLlSetRemindTime = null;
        target.mTvRepeatType = null;
        target.mRlSetRemindTime = null;

        // Each holder is non-null here, because the constructor's required lookups either set all
        // fifteen or threw. Removing the listener breaks the link from the view back to the
        // activity through the anonymous class. Nulling the holder then lets the view itself be
        // collected.
        syncMessageCountClickView.setOnClickListener(null);
        syncMessageCountClickView = null;
        syncMessageContentClickView.setOnClickListener(null);
        syncMessageContentClickView = null;
        syncMessageCheckClickView.setOnClickListener(null);
        syncMessageCheckClickView = null;
        noticeTitleClickView.setOnClickListener(null);
        noticeTitleClickView = null;
        furloughTimeClickView.setOnClickListener(null);
        furloughTimeClickView = null;
        classTimeClickView.setOnClickListener(null);
        classTimeClickView = null;
        teachersClickView.setOnClickListener(null);
        teachersClickView = null;
        classAddressClickView.setOnClickListener(null);
        classAddressClickView = null;
        renewalReasonClickView.setOnClickListener(null);
        renewalReasonClickView = null;
        discountsAbstractClickView.setOnClickListener(null);
        discountsAbstractClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
        setRemindTimeClickView.setOnClickListener(null);
        setRemindTimeClickView = null;
        rlSetRemindTimeClickView.setOnClickListener(null);
        rlSetRemindTimeClickView = null;
        // These two views have no activity field, so this holder is the only reference being
        // cleared for them.
        finishClickView.setOnClickListener(null);
        finishClickView = null;
        sendTimeClickView.setOnClickListener(null);
        sendTimeClickView = null;
    }

    /**
     * Each holder pairs with one listener set in the constructor and one removal in unbind. A
     * clickable view added to the constructor needs a holder here and a matching clear in unbind,
     * or its listener is never removed.
     */
    private View syncMessageCountClickView;
    private View syncMessageContentClickView;
    private View syncMessageCheckClickView;
    private View noticeTitleClickView;
    private View furloughTimeClickView;
    private View classTimeClickView;
    private View teachersClickView;
    private View classAddressClickView;
    private View renewalReasonClickView;
    private View discountsAbstractClickView;
    private View nextClickView;
    private View setRemindTimeClickView;
    private View rlSetRemindTimeClickView;
    private View finishClickView;
    private View sendTimeClickView;
}
