/*
 * Wires the views of a CreateCommentRecordActivity to its fields and routes clicks on seven views
 * to the activity's single onClick(View). The constructor looks each id up under a source view and
 * fails if one is missing or of the wrong type. It keeps every click-wired view in a private field
 * so unbind can later detach its listener. unbind clears the target's view fields and those
 * listeners, and may run only once per binding.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateCommentRecordActivity_ViewBinding implements Unbinder {
    private CreateCommentRecordActivity target;

    private View viewBtnTopBarRight;
    private View viewRlClass;
    private View viewRlTeacher;
    private View viewTvMoudleOrHistory;
    private View viewRlSelectSendTarget;
    private View viewBtnTopBarLeft;
    private View viewRlSelectTime;

    /**
     * Binds against the activity's window decor view, so the activity's content must already be
     * set before this runs.
     */
    @UiThread
    public CreateCommentRecordActivity_ViewBinding(CreateCommentRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCommentRecordActivity_ViewBinding(final CreateCommentRecordActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener, because the found
        // view is needed for the cast and also for the listener field.
        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // Found as a plain View first, so the same instance can be cast into tvCommit and also
        // kept in viewBtnTopBarRight for later listener removal.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
        viewBtnTopBarRight = view;
        // A debouncing listener drops rapid repeat clicks. Every wired view forwards to the same
        // target.onClick, which must tell views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_class, "field 'mRlClass' and method 'onClick'");
        target.mRlClass = Utils.castView(view, R.id.rl_class, "field 'mRlClass'", RelativeLayout.class);
        viewRlClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvClassHint = Utils.findRequiredViewAsType(source, R.id.tv_class_hint, "field 'mTvClassHint'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mIvClassArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mIvClassArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'mRlTeacher' and method 'onClick'");
        target.mRlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'mRlTeacher'", RelativeLayout.class);
        viewRlTeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTeacherHint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hint, "field 'mTvTeacherHint'", TextView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mIvClassArrowTeacher = Utils.findRequiredViewAsType(source, R.id.img_arrow_teacher, "field 'mIvClassArrowTeacher'", ImageView.class);
        // mTvYMDTime is bound as a field only, and the click for picking a time is wired on
        // rl_select_time below.
        target.mTvYMDTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time_ymd, "field 'mTvYMDTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_moudle_or_history, "field 'mTvMoudleOrHistory' and method 'onClick'");
        target.mTvMoudleOrHistory = Utils.castView(view, R.id.tv_moudle_or_history, "field 'mTvMoudleOrHistory'", TextView.class);
        viewTvMoudleOrHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_send_target, "field 'mRlSelectSendTarget' and method 'onClick'");
        target.mRlSelectSendTarget = Utils.castView(view, R.id.rl_select_send_target, "field 'mRlSelectSendTarget'", RelativeLayout.class);
        viewRlSelectSendTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSendTarget = Utils.findRequiredViewAsType(source, R.id.tv_send_target, "field 'mTvSendTarget'", TextView.class);
        // The left button and the time row have no field on the activity. They are kept only here
        // so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
        viewBtnTopBarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select_time, "method 'onClick'");
        viewRlSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateCommentRecordActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from holding views after unbind, and any of
        // these fields the activity reads afterwards will be null.
        target.txtTitle = null;
        target.tvCommit = null;
        target.etInput = null;
        target.tvNum = null;
        target.mRvMutipleImgs = null;
        target.mRlClass = null;
        target.mTvClassHint = null;
        target.mTvClassName = null;
        target.mIvClassArrow = null;
        target.mRlTeacher = null;
        target.mTvTeacherHint = null;
        target.mTvTeacherName = null;
        target.mIvClassArrowTeacher = null;
        target.mTvYMDTime = null;
        target.mTvMoudleOrHistory = null;
        target.mRlSelectSendTarget = null;
        target.mTvSendTarget = null;

        // Each listener holds a reference to target, so it is removed first and the stored view is
        // then dropped.
        viewBtnTopBarRight.setOnClickListener(null);
        viewBtnTopBarRight = null;
        viewRlClass.setOnClickListener(null);
        viewRlClass = null;
        viewRlTeacher.setOnClickListener(null);
        viewRlTeacher = null;
        viewTvMoudleOrHistory.setOnClickListener(null);
        viewTvMoudleOrHistory = null;
        viewRlSelectSendTarget.setOnClickListener(null);
        viewRlSelectSendTarget = null;
        viewBtnTopBarLeft.setOnClickListener(null);
        viewBtnTopBarLeft = null;
        viewRlSelectTime.setOnClickListener(null);
        viewRlSelectTime = null;
    }
}
