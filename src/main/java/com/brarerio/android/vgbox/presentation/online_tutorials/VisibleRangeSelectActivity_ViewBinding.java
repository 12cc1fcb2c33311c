/*
 * Binds the views of a VisibleRangeSelectActivity layout into the activity's fields and routes
 * clicks from seven of them to its onViewClicked method, then undoes both in unbind. The
 * constructor looks each view up by resource ID under a root view and assigns it to the matching
 * target field. For the clickable views it also keeps a reference here and attaches a debouncing
 * listener. unbind is the required counterpart: it clears the target's fields, detaches those
 * listeners and drops the kept views, and it can succeed only once per binding.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class VisibleRangeSelectActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private VisibleRangeSelectActivity target;

    /**
     * Each clickable view is held here, apart from the target's typed field, so unbind can still
     * remove its listener after the target fields have been nulled.
     */
    private View topBarRightView;
    private View topBarLeftView;
    private View allRowView;
    private View partRowView;
    private View onStuListRowView;
    private View onClassListRowView;
    private View onOtoListRowView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public VisibleRangeSelectActivity_ViewBinding(VisibleRangeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written, and the first missing or wrongly typed view aborts
     * construction with an exception. Any target fields and listeners set before that point stay
     * set.
     */
    @UiThread
    public VisibleRangeSelectActivity_ViewBinding(final VisibleRangeSelectActivity target, View source) {
        this.target = target;

        // The quoted description is only used in the exception message Butter Knife builds when
        // the ID is absent or the view is not a TextView.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // Clickable views are fetched as a plain View and cast in a separate step, because the
        // untyped reference is what gets stored for listener removal and what the click handler is
        // attached to.
        View view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
        target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
        topBarRightView= view;
        // All seven listeners forward to the same onViewClicked, so the clicked view passed in is
        // its only clue to which one fired. The debouncing base drops further clicks on debounced
        // views until its re-enable has been posted back to the main thread, so a quick double tap
        // triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft' and method 'onViewClicked'");
        target.mBtnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'mBtnTopBarLeft'", ImageButton.class);
        topBarLeftView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler go straight to findRequiredViewAsType and are not retained
        // here; unbind only nulls their target fields.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        target.mIvCkAll = Utils.findRequiredViewAsType(source, R.id.iv_ck_all, "field 'mIvCkAll'", ImageView.class);
        target.mTvAllAllHint = Utils.findRequiredViewAsType(source, R.id.tv_all_all_hint, "field 'mTvAllAllHint'", TextView.class);
        target.mIvTickAll = Utils.findRequiredViewAsType(source, R.id.iv_tick_all, "field 'mIvTickAll'", ImageView.class);
        target.mTvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'mTvAllNum'", TextView.class);
        target.mLlAllNum = Utils.findRequiredViewAsType(source, R.id.ll_all_num, "field 'mLlAllNum'", LinearLayout.class);
        // Each selectable row follows one pattern: its child views are bound first, then the
        // enclosing RelativeLayout is bound, remembered and given the click listener.
        view = Utils.findRequiredView(source, R.id.rl_all, "field 'mRlAll' and method 'onViewClicked'");
        target.mRlAll = Utils.castView(view, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
        allRowView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvCkPartStudent = Utils.findRequiredViewAsType(source, R.id.iv_ck_part_student, "field 'mIvCkPartStudent'", ImageView.class);
        target.mTvAllStudentHint = Utils.findRequiredViewAsType(source, R.id.tv_all_student_hint, "field 'mTvAllStudentHint'", TextView.class);
        target.mTvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'mTvStudentNum'", TextView.class);
        target.mLlStudentNum = Utils.findRequiredViewAsType(source, R.id.ll_student_num, "field 'mLlStudentNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_part, "field 'mRlPart' and method 'onViewClicked'");
        target.mRlPart = Utils.castView(view, R.id.rl_part, "field 'mRlPart'", RelativeLayout.class);
        partRowView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAllOnStuListHint = Utils.findRequiredViewAsType(source, R.id.tv_all_on_stu_list_hint, "field 'mTvAllOnStuListHint'", TextView.class);
        target.mIvTickOnStuList = Utils.findRequiredViewAsType(source, R.id.iv_tick_on_stu_list, "field 'mIvTickOnStuList'", ImageView.class);
        target.mTvOnStuListNum = Utils.findRequiredViewAsType(source, R.id.tv_on_stu_list_num, "field 'mTvOnStuListNum'", TextView.class);
        target.mLlOnStuListNum = Utils.findRequiredViewAsType(source, R.id.ll_on_stu_list_num, "field 'mLlOnStuListNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_on_stu_list, "field 'mRlOnStuList' and method 'onViewClicked'");
        target.mRlOnStuList = Utils.castView(view, R.id.rl_on_stu_list, "field 'mRlOnStuList'", RelativeLayout.class);
        onStuListRowView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAllOnClassListHint = Utils.findRequiredViewAsType(source, R.id.tv_all_on_class_list_hint, "field 'mTvAllOnClassListHint'", TextView.class);
        target.mIvTickOnClassList = Utils.findRequiredViewAsType(source, R.id.iv_tick_on_class_list, "field 'mIvTickOnClassList'", ImageView.class);
        target.mTvOnClassListNum = Utils.findRequiredViewAsType(source, R.id.tv_on_class_list_num, "field 'mTvOnClassListNum'", TextView.class);
        target.mLlOnClassListNum = Utils.findRequiredViewAsType(source, R.id.ll_on_class_list_num, "field 'mLlOnClassListNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_on_class_list, "field 'mRlOnClassList' and method 'onViewClicked'");
        target.mRlOnClassList = Utils.castView(view, R.id.rl_on_class_list, "field 'mRlOnClassList'", RelativeLayout.class);
        onClassListRowView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAllOnOtoListHint = Utils.findRequiredViewAsType(source, R.id.tv_all_on_oto_list_hint, "field 'mTvAllOnOtoListHint'", TextView.class);
        target.mIvTickOnOtoList = Utils.findRequiredViewAsType(source, R.id.iv_tick_on_oto_list, "field 'mIvTickOnOtoList'", ImageView.class);
        target.mTvOnOtoListNum = Utils.findRequiredViewAsType(source, R.id.tv_on_oto_list_num, "field 'mTvOnOtoListNum'", TextView.class);
        target.mLlOnOtoListNum = Utils.findRequiredViewAsType(source, R.id.ll_on_oto_list_num, "field 'mLlOnOtoListNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_on_oto_list, "field 'mRlOnOtoList' and method 'onViewClicked'");
        target.mRlOnOtoList = Utils.castView(view, R.id.rl_on_oto_list, "field 'mRlOnOtoList'", RelativeLayout.class);
        onOtoListRowView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last and given no listener; because this lookup is required, a layout without
        // ll_select_stu fails here after every click listener above has already been attached.
        target.mLlSelectStu = Utils.findRequiredViewAsType(source, R.id.ll_select_stu, "field 'mLlSelectStu'", LinearLayout.class);
    }

    /**
     * After this returns, every bound field of the activity reads null, so activity code that runs
     * later must not touch them.
     */
    @Override
    @CallSuper
    public void unbind() {
        VisibleRangeSelectActivity target = this.target;
        // Reading and clearing this.target before anything else makes a repeat call throw instead
        // of quietly nulling everything a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled, including the clickable ones, so the
        // activity no longer references its views.
        target.mTxtTitle = null;
        target.mBtnTopBarRight = null;
        target.mBtnTopBarLeft = null;
        target.mRoot = null;
        target.mIvCkAll = null;
        target.mTvAllAllHint = null;
        target.mIvTickAll = null;
        target.mTvAllNum = null;
        target.mLlAllNum = null;
        target.mRlAll = null;
        target.mIvCkPartStudent = null;
        target.mTvAllStudentHint = null;
        target.mTvStudentNum = null;
        target.mLlStudentNum = null;
        target.mRlPart = null;
        target.mTvAllOnStuListHint = null;
        target.mIvTickOnStuList = null;
        target.mTvOnStuListNum = null;
        target.mLlOnStuListNum = null;
        target.mRlOnStuList = null;
        target.mTvAllOnClassListHint = null;
        target.mIvTickOnClassList = null;
        target.mTvOnClassListNum = null;
        target.mLlOnClassListNum = null;
        target.mRlOnClassList = null;
        target.mTvAllOnOtoListHint = null;
        target.mIvTickOnOtoList = null;
        target.mTvOnOtoListNum = null;
        target.mLlOnOtoListNum = null;
        target.mRlOnOtoList = null;
        target.mLlSelectStu = null;

        // Listeners are removed through the kept views because the target fields are already null.
        // Without this step, each view would keep its anonymous listener and, with it, the
        // activity that listener captured.
        topBarRightView.setOnClickListener(null);
        topBarRightView = null;
        topBarLeftView.setOnClickListener(null);
        topBarLeftView = null;
        allRowView.setOnClickListener(null);
        allRowView = null;
        partRowView.setOnClickListener(null);
        partRowView = null;
        onStuListRowView.setOnClickListener(null);
        onStuListRowView = null;
        onClassListRowView.setOnClickListener(null);
        onClassListRowView = null;
        onOtoListRowView.setOnClickListener(null);
        onOtoListRowView = null;
    }
}
