/*
 * Looks up the update screen's views by resource id from a root view and stores them in the
 * activity's fields. Clicks on six of those views go to the activity's single onClick(View), which
 * has to tell them apart by id. The clickable views are also kept in this object so that unbind
 * can detach their listeners. Each lookup is required, so binding must happen after the layout is
 * set. unbind clears every field and listener and may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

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

public class UpdateOneClassImageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private UpdateOneClassImageActivity target;

    /**
     * The six view fields are held only so unbind can remove their listeners. For btn_top_bar_left
     * and rl_select_time the activity keeps no field, so these are their only references here.
     */
    private View viewTopBarRight;
    private View viewTopBarLeft;
    private View viewTeacher;
    private View viewSelectTime;
    private View viewSelectSendTarget;
    private View viewMoudleOrHistory;

    @UiThread
    public UpdateOneClassImageActivity_ViewBinding(UpdateOneClassImageActivity target) {
        // The window's decor view is the search root, so any id in the whole activity layout can
        // be found; setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateOneClassImageActivity_ViewBinding(final UpdateOneClassImageActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView fails at bind time with this description in its
        // message. A layout that drops the view therefore breaks immediately rather than at first
        // use.
        view = Utils.findRequiredView(source, R.id.tv_moudle_or_history, "field 'mTvMoudleOrHistory' and method 'onClick'");
        // castView checks the view's class. A layout that uses another widget type for this id
        // fails here instead of with a later cast error.
        target.mTvMoudleOrHistory = Utils.castView(view, R.id.tv_moudle_or_history, "field 'mTvMoudleOrHistory'", TextView.class);
        viewMoudleOrHistory = view;
        // The debouncing listener suppresses a rapid repeat click, so a fast double tap does not
        // call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        // This field only needs a reference, so no listener is attached.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // The id btn_top_bar_right fills the field tvCommit, so onClick sees this view's id, not a
        // field name.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
        viewTopBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
        target.mTvYMDTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time_ymd, "field 'mTvYMDTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_send_target, "field 'mRlSelectSendTarget' and method 'onClick'");
        target.mRlSelectSendTarget = Utils.castView(view, R.id.rl_select_send_target, "field 'mRlSelectSendTarget'", RelativeLayout.class);
        viewSelectSendTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        target.mTvSendTarget = Utils.findRequiredViewAsType(source, R.id.tv_send_target, "field 'mTvSendTarget'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'mRlTeacher' and method 'onClick'");
        target.mRlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'mRlTeacher'", RelativeLayout.class);
        viewTeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        target.mTvTeacherHint = Utils.findRequiredViewAsType(source, R.id.tv_teacher_hint, "field 'mTvTeacherHint'", TextView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
        target.mIvClassArrowTeacher = Utils.findRequiredViewAsType(source, R.id.img_arrow_teacher, "field 'mIvClassArrowTeacher'", ImageView.class);
        // Only a listener is bound here, because the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
        viewTopBarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        // Like the top bar left button, the time row is click-only; the time text itself is
        // mTvYMDTime, bound above.
        view = Utils.findRequiredView(source, R.id.rl_select_time, "method 'onClick'");
        viewSelectTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateOneClassImageActivity target = this.target;
        if (target == null) {
            // A second unbind call fails loudly here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a call that throws partway through still cannot
        // be repeated.
        this.target = null;

        // Nulling the fields lets the destroyed views be collected. Any code touching them after
        // unbind gets a NullPointerException.
        target.mTvMoudleOrHistory = null;
        target.txtTitle = null;
        target.tvCommit = null;
        target.etInput = null;
        target.tvNum = null;
        target.mRvMutipleImgs = null;
        target.mTvYMDTime = null;
        target.mRlSelectSendTarget = null;
        target.mTvSendTarget = null;
        target.mRlTeacher = null;
        target.mTvTeacherHint = null;
        target.mTvTeacherName = null;
        target.mIvClassArrowTeacher = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // holds the activity.
        viewMoudleOrHistory.setOnClickListener(null);
        viewMoudleOrHistory = null;
        viewTopBarRight.setOnClickListener(null);
        viewTopBarRight = null;
        viewSelectSendTarget.setOnClickListener(null);
        viewSelectSendTarget = null;
        viewTeacher.setOnClickListener(null);
        viewTeacher = null;
        viewTopBarLeft.setOnClickListener(null);
        viewTopBarLeft = null;
        viewSelectTime.setOnClickListener(null);
        viewSelectTime = null;
    }
}
