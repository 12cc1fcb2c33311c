/*
 * Attaches a TeaRecordDetailActivity to its layout. The constructor looks up each required child
 * view by resource id, casts it to the widget type of the matching activity field and stores it
 * there. Taps on eight of those views go to the activity's one onViewClicked(View) handler through
 * debouncing listeners. Those eight views are also kept in fields here, so that unbind() can later
 * detach the listeners and clear every reference in both directions.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.StickyNavLayout;

/**
 * One instance serves one activity, and it can be unbound only once.
 */
public class TeaRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * This is set to null by unbind(), and the null value is what marks the bindings as cleared.
     */
    private TeaRecordDetailActivity target;

    /**
     * Each of these holds the exact view that got a click listener, so unbind() can remove the
     * listener without searching the hierarchy again.
     */
    private View viewImgBack;
    private View viewImgMore;
    private View viewSortIndicator;
    private View viewAttendPaySort;
    private View viewTimeSort;
    private View viewReplySort;
    private View viewIKnow;
    private View viewGoToStudentSpace;

    /**
     * The lookup uses the whole window's decor view as its root, so this constructor only works
     * once the activity's content view is set; otherwise the required lookups below fail.
     */
    @UiThread
    public TeaRecordDetailActivity_ViewBinding(TeaRecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is captured as final because every anonymous listener below calls back into it.
     */
    @UiThread
    public TeaRecordDetailActivity_ViewBinding(final TeaRecordDetailActivity target, View source) {
        this.target = target;

        // A single scratch reference is reused for every lookup, cast and listener assignment
        // below.
        View view;
        // findRequiredView fails when the id is missing from source, and the quoted description
        // names the member in the error it reports.
        view = Utils.findRequiredView(source, R.id.rl_head_title, "field 'mRlTitle'");
        target.mRlTitle = Utils.castView(view, R.id.rl_head_title, "field 'mRlTitle'", RelativeLayout.class);
        // This description names both a field and a method because this view is stored on the
        // activity and also made clickable.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
        viewImgBack = view;
        // The debouncing listener ignores repeated taps that arrive before the first one has been
        // handled, so a quick double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same handler, so onViewClicked must tell the
                // views apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unread_record_num, "field 'mTvUnReadNum'");
        target.mTvUnReadNum = Utils.castView(view, R.id.tv_unread_record_num, "field 'mTvUnReadNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_record_type, "field 'mTvRecordType'");
        target.mTvRecordType = Utils.castView(view, R.id.tv_record_type, "field 'mTvRecordType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        viewImgMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This one is stored as a plain View, with no cast, because the field is declared as View.
        view = Utils.findRequiredView(source, R.id.target_view, "field 'mTargetView'");
        target.mTargetView = view;
        // The sort indicator container is clickable as a whole, in addition to the three sort
        // labels inside it that get their own listeners below.
        view = Utils.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mLlSort' and method 'onViewClicked'");
        target.mLlSort = Utils.castView(view, R.id.id_stickynavlayout_indicator, "field 'mLlSort'", LinearLayout.class);
        viewSortIndicator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_sort, "field 'mTvTimeSort' and method 'onViewClicked'");
        target.mTvTimeSort = Utils.castView(view, R.id.tv_time_sort, "field 'mTvTimeSort'", TextView.class);
        viewTimeSort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reply_sort, "field 'mTvReplySort' and method 'onViewClicked'");
        target.mTvReplySort = Utils.castView(view, R.id.tv_reply_sort, "field 'mTvReplySort'", TextView.class);
        viewReplySort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attend_pay_sort, "field 'mTvAttendPaySort' and method 'onViewClicked'");
        target.mTvAttendPaySort = Utils.castView(view, R.id.tv_attend_pay_sort, "field 'mTvAttendPaySort'", TextView.class);
        viewAttendPaySort = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here down to the student-name view, only fields are bound and no listeners are set.
        view = Utils.findRequiredView(source, R.id.fl_i_know_hint, "field 'mFlIKnowHint'");
        target.mFlIKnowHint = Utils.castView(view, R.id.fl_i_know_hint, "field 'mFlIKnowHint'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_attend_and_pay_hint, "field 'mTvAttendAndPayHint'");
        target.mTvAttendAndPayHint = Utils.castView(view, R.id.tv_attend_and_pay_hint, "field 'mTvAttendAndPayHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mFlTopview'");
        target.mFlTopview = Utils.castView(view, R.id.id_stickynavlayout_topview, "field 'mFlTopview'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.stickyLayout, "field 'mStickyLayout'");
        target.mStickyLayout = Utils.castView(view, R.id.stickyLayout, "field 'mStickyLayout'", StickyNavLayout.class);
        view = Utils.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mVpList'");
        target.mVpList = Utils.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mVpList'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The divider, like the target view, is kept as an untyped View.
        view = Utils.findRequiredView(source, R.id.line, "field 'mViewDivider'");
        target.mViewDivider = view;
        view = Utils.findRequiredView(source, R.id.iv_stu_avatar, "field 'mIvStuAvatar'");
        // The cast target is the project's own RoundImageViewEdge, so the layout must declare that
        // exact widget class or a subclass.
        target.mIvStuAvatar = Utils.castView(view, R.id.iv_stu_avatar, "field 'mIvStuAvatar'", RoundImageViewEdge.class);
        view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'mTvClassName'");
        target.mTvClassName = Utils.castView(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_invite_name, "field 'mTvStuName'");
        target.mTvStuName = Utils.castView(view, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
        // No field receives this view; it exists here only to carry a click listener, which is why
        // the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.tv_go_to_student_space, "method 'onViewClicked'");
        viewGoToStudentSpace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the student-space link, this hint button is bound for clicks only and is reached
        // later through viewIKnow.
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
        viewIKnow = view;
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
        // The target is read into a local before the field is cleared, so that the null check
        // rejects a second unbind with IllegalStateException instead of failing partway through.
        TeaRecordDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding onto its views after unbind,
        // and any later access to them will fail with a NullPointerException.
        target.mRlTitle = null;
        target.mIvBack = null;
        target.mTvUnReadNum = null;
        target.mTvRecordType = null;
        target.imgMore = null;
        target.mTargetView = null;
        target.mLlSort = null;
        target.mTvTimeSort = null;
        target.mTvReplySort = null;
        target.mTvAttendPaySort = null;
        target.mFlIKnowHint = null;
        target.mTvAttendAndPayHint = null;
        target.mFlTopview = null;
        target.mStickyLayout = null;
        target.mVpList = null;
        target.mTvTitle = null;
        target.mViewDivider = null;
        target.mIvStuAvatar = null;
        target.mTvClassName = null;
        target.mTvStuName = null;

        // Each listener captures the target activity, so detaching them here breaks the path from
        // the views back to the activity. The fields are nulled afterward, which is why this must
        // run only once.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgMore.setOnClickListener(null);
        viewImgMore = null;
        viewSortIndicator.setOnClickListener(null);
        viewSortIndicator = null;
        viewTimeSort.setOnClickListener(null);
        viewTimeSort = null;
        viewReplySort.setOnClickListener(null);
        viewReplySort = null;
        viewAttendPaySort.setOnClickListener(null);
        viewAttendPaySort = null;
        viewGoToStudentSpace.setOnClickListener(null);
        viewGoToStudentSpace = null;
        viewIKnow.setOnClickListener(null);
        viewIKnow = null;
    }
}
