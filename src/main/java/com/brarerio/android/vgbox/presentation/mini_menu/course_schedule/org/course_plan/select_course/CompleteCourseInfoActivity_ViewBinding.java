/*
 * Connects the views of the course-info activity's layout to the activity's fields and sends
 * clicks on five of those views to the activity's single onViewClicked handler. It uses the Butter
 * Knife runtime helpers. The constructor looks up each view by id under a root view, casts it to
 * its field type and attaches debouncing click listeners. unbind must be called at most once: it
 * nulls every bound field and detaches each listener, and a second call throws.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CompleteCourseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CompleteCourseInfoActivity target;

  /**
   * These five fields keep the views that received click listeners, so unbind can detach those
   * listeners later. The field names are id-derived and are used as they stand.
   */
  private View view2131297751;

  private View view2131298300;

  private View view2131298891;

  private View view2131298279;

  private View view2131301059;

  @UiThread
  public CompleteCourseInfoActivity_ViewBinding(CompleteCourseInfoActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, so the activity's
    // content view must already be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteCourseInfoActivity_ViewBinding(final CompleteCourseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is first fetched as a plain View and then
    // cast, so the same reference can go to the field, the listener and the unbind bookkeeping.
    // The description string goes into the error Butter Knife raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    view2131297751 = view;
    // All five listeners forward to the same onViewClicked, so that method must tell the sources
    // apart by the view passed in. The debouncing base class drops clicks that follow another
    // click too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_class_flg, "field 'llClassFlg' and method 'onViewClicked'");
    target.llClassFlg = Utils.castView(view, R.id.ll_class_flg, "field 'llClassFlg'", LinearLayout.class);
    view2131298300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassFlg = Utils.findRequiredViewAsType(source, R.id.tv_class_flg, "field 'tvClassFlg'", TextView.class);
    target.ivCourseTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivCourseTypeArrow'", ImageView.class);
    target.etClassCuurseName = Utils.findRequiredViewAsType(source, R.id.et_class_cuurse_name, "field 'etClassCuurseName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_teach_type, "field 'llTeachType' and method 'onViewClicked'");
    target.llTeachType = Utils.castView(view, R.id.ll_teach_type, "field 'llTeachType'", LinearLayout.class);
    view2131298891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeachMode = Utils.findRequiredViewAsType(source, R.id.tv_teach_mode, "field 'tvTeachMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_charge_mode, "field 'llChargeMode' and method 'onViewClicked'");
    target.llChargeMode = Utils.castView(view, R.id.ll_charge_mode, "field 'llChargeMode'", LinearLayout.class);
    view2131298279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChargeMode = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode, "field 'tvChargeMode'", TextView.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.etColler = Utils.findRequiredViewAsType(source, R.id.et_coller, "field 'etColler'", EditText.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    // The commit button gets only a click listener and no activity field, so it is kept here just
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131301059 = view;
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
    CompleteCourseInfoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching the cleared
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.llClassFlg = null;
    target.tvClassFlg = null;
    target.ivCourseTypeArrow = null;
    target.etClassCuurseName = null;
    target.llTeachType = null;
    target.tvTeachMode = null;
    target.llChargeMode = null;
    target.tvChargeMode = null;
    target.etTime = null;
    target.etColler = null;
    target.tvTimeType = null;

    // Setting the listeners to null drops the anonymous listeners, which hold a reference to the
    // activity through the captured target.
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131298300.setOnClickListener(null);
    view2131298300 = null;
    view2131298891.setOnClickListener(null);
    view2131298891 = null;
    view2131298279.setOnClickListener(null);
    view2131298279 = null;
    view2131301059.setOnClickListener(null);
    view2131301059 = null;
  }
}
