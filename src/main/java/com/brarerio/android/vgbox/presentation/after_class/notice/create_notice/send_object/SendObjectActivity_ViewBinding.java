/*
 * Binds SendObjectActivity's views and click handling. The constructor finds each required view
 * under the source root and assigns typed views to the activity's fields. It gives ten clickable
 * views a debounced listener that forwards the clicked view to target.onViewClicked, which tells
 * them apart by the view passed in. This object keeps references to those ten views only so unbind
 * can remove their listeners. unbind reverses the work in one pass: it drops the target, nulls
 * every bound field on the activity, then clears each listener and its kept reference.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SendObjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private SendObjectActivity target;

  /**
   * Kept clickable views: each is set once in the constructor and read only in unbind to detach
   * its listener, so none is null when unbind first runs.
   */
  private View btnTopBarRightView;
  private View ivCkTeacherView;
  private View rlTeacherView;
  private View ivCkStudentView;
  private View rlPotentialStudentListView;
  private View btnTopBarLeftView;
  private View rlStudentView;
  private View rlOnStuListView;
  private View rlOnClassListView;
  private View rlOnOtoListView;

  @UiThread
  public SendObjectActivity_ViewBinding(SendObjectActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendObjectActivity_ViewBinding(final SendObjectActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for every view that needs both a field and a click handler, or only
    // a handler.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // A view that carries both a field and a handler is found as a plain View first and then cast,
    // so the same instance gets the field, the kept reference and the listener; the description
    // text names both in any lookup error.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    btnTopBarRightView = view;
    // ButterKnife's DebouncingOnClickListener forwards a click to doClick only while debounced
    // clicks are enabled. It then disables them until a runnable posted to the view runs, so a
    // second quick tap in that window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_teacher, "field 'mIvCkTeacher' and method 'onViewClicked'");
    target.mIvCkTeacher = Utils.castView(view, R.id.iv_ck_teacher, "field 'mIvCkTeacher'", ImageView.class);
    ivCkTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call, with no listener and no kept
    // reference.
    target.mIvTickTeacher = Utils.findRequiredViewAsType(source, R.id.iv_tick_teacher, "field 'mIvTickTeacher'", ImageView.class);
    target.mTvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'mTvTeacherNum'", TextView.class);
    target.mLlTeacherNum = Utils.findRequiredViewAsType(source, R.id.ll_teacher_num, "field 'mLlTeacherNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'mRlTeacher' and method 'onViewClicked'");
    target.mRlTeacher = Utils.castView(view, R.id.rl_teacher, "field 'mRlTeacher'", RelativeLayout.class);
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ck_student, "field 'mIvCkStudent' and method 'onViewClicked'");
    target.mIvCkStudent = Utils.castView(view, R.id.iv_ck_student, "field 'mIvCkStudent'", ImageView.class);
    ivCkStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'mTvStudentNum'", TextView.class);
    target.mIvArrowStudent = Utils.findRequiredViewAsType(source, R.id.iv_arrow_student, "field 'mIvArrowStudent'", ImageView.class);
    target.mLlStudentNum = Utils.findRequiredViewAsType(source, R.id.ll_student_num, "field 'mLlStudentNum'", LinearLayout.class);
    target.mIvTickOnStuList = Utils.findRequiredViewAsType(source, R.id.iv_tick_on_stu_list, "field 'mIvTickOnStuList'", ImageView.class);
    target.mTvOnStuListNum = Utils.findRequiredViewAsType(source, R.id.tv_on_stu_list_num, "field 'mTvOnStuListNum'", TextView.class);
    target.mLlOnStuListNum = Utils.findRequiredViewAsType(source, R.id.ll_on_stu_list_num, "field 'mLlOnStuListNum'", LinearLayout.class);
    target.mIvTickOnClassList = Utils.findRequiredViewAsType(source, R.id.iv_tick_on_class_list, "field 'mIvTickOnClassList'", ImageView.class);
    target.mTvOnClassListNum = Utils.findRequiredViewAsType(source, R.id.tv_on_class_list_num, "field 'mTvOnClassListNum'", TextView.class);
    target.mLlOnClassListNum = Utils.findRequiredViewAsType(source, R.id.ll_on_class_list_num, "field 'mLlOnClassListNum'", LinearLayout.class);
    target.mIvTickOnOtoList = Utils.findRequiredViewAsType(source, R.id.iv_tick_on_oto_list, "field 'mIvTickOnOtoList'", ImageView.class);
    target.mTvOnOtoListNum = Utils.findRequiredViewAsType(source, R.id.tv_on_oto_list_num, "field 'mTvOnOtoListNum'", TextView.class);
    target.mLlOnOTOListNum = Utils.findRequiredViewAsType(source, R.id.ll_on_oto_list_num, "field 'mLlOnOTOListNum'", LinearLayout.class);
    target.mIvTickPotentialStudent = Utils.findRequiredViewAsType(source, R.id.iv_tick_potential_student, "field 'mIvTickPotentialStudent'", ImageView.class);
    target.mTvPotentialStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_potential_student_num, "field 'mTvPotentialStudentNum'", TextView.class);
    target.mLlOnPotentialNum = Utils.findRequiredViewAsType(source, R.id.ll_potential_student_num, "field 'mLlOnPotentialNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_potential_student_list, "field 'mRlPotentialStudentList' and method 'onViewClicked'");
    target.mRlPotentialStudentList = Utils.castView(view, R.id.rl_potential_student_list, "field 'mRlPotentialStudentList'", RelativeLayout.class);
    rlPotentialStudentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSelectStu = Utils.findRequiredViewAsType(source, R.id.ll_select_stu, "field 'mLlSelectStu'", LinearLayout.class);
    // The remaining clickable views have no activity field; only their listener and the kept
    // reference record them.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_student, "method 'onViewClicked'");
    rlStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_on_stu_list, "method 'onViewClicked'");
    rlOnStuListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_on_class_list, "method 'onViewClicked'");
    rlOnClassListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_on_oto_list, "method 'onViewClicked'");
    rlOnOtoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendObjectActivity target = this.target;
    // Guards against a second unbind: target is read, checked and nulled before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds the views after
    // unbind.
    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mIvCkTeacher = null;
    target.mIvTickTeacher = null;
    target.mTvTeacherNum = null;
    target.mLlTeacherNum = null;
    target.mRlTeacher = null;
    target.mIvCkStudent = null;
    target.mTvStudentNum = null;
    target.mIvArrowStudent = null;
    target.mLlStudentNum = null;
    target.mIvTickOnStuList = null;
    target.mTvOnStuListNum = null;
    target.mLlOnStuListNum = null;
    target.mIvTickOnClassList = null;
    target.mTvOnClassListNum = null;
    target.mLlOnClassListNum = null;
    target.mIvTickOnOtoList = null;
    target.mTvOnOtoListNum = null;
    target.mLlOnOTOListNum = null;
    target.mIvTickPotentialStudent = null;
    target.mTvPotentialStudentNum = null;
    target.mLlOnPotentialNum = null;
    target.mRlPotentialStudentList = null;
    target.mLlSelectStu = null;

    // Detaches each listener before dropping the view reference. Every listener holds the target,
    // so a listener left on a view would keep the activity reachable through that view.
    btnTopBarRightView.setOnClickListener(null);
    btnTopBarRightView = null;
    ivCkTeacherView.setOnClickListener(null);
    ivCkTeacherView = null;
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
    ivCkStudentView.setOnClickListener(null);
    ivCkStudentView = null;
    rlPotentialStudentListView.setOnClickListener(null);
    rlPotentialStudentListView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
    rlStudentView.setOnClickListener(null);
    rlStudentView = null;
    rlOnStuListView.setOnClickListener(null);
    rlOnStuListView = null;
    rlOnClassListView.setOnClickListener(null);
    rlOnClassListView = null;
    rlOnOtoListView.setOnClickListener(null);
    rlOnOtoListView = null;
  }
}
