/*
 * Connects ClassDataActivity's annotated fields and its onClick handler to views in a given root.
 * The constructor looks up each required view by id and stores it into the activity's field; a
 * missing view or one of the wrong type fails there. It then attaches click listeners to the
 * add-teacher, left and right views, each forwarding to target.onClick, and keeps those three
 * views so the listeners can be removed later. unbind reverses all of this and can run only once.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBarMap;

public class ClassDataActivity_ViewBinding implements Unbinder {
  private ClassDataActivity target;

  /**
   * These hold the three clickable views so that unbind can detach their listeners. Neither the
   * field names nor the ids are read elsewhere.
   */
  private View view2131300633;

  private View view2131297819;

  private View view2131297906;

  @UiThread
  public ClassDataActivity_ViewBinding(ClassDataActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDataActivity_ViewBinding(final ClassDataActivity target, View source) {
    this.target = target;

    View view;
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvBindCourse = Utils.findRequiredViewAsType(source, R.id.tv_bind_course, "field 'mTvBindCourse'", TextView.class);
    target.mTvDeductUnit = Utils.findRequiredViewAsType(source, R.id.tv_deduct_unit, "field 'mTvDeductUnit'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'mTvExplanation'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'mTvCreater'", TextView.class);
    target.mTvTeacherCount = Utils.findRequiredViewAsType(source, R.id.tv_teacher_count, "field 'mTvTeacherCount'", TextView.class);
    target.mRvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'mRvTeacherList'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBarMap.class);
    target.mLlDeduct = Utils.findRequiredViewAsType(source, R.id.ll_deduct, "field 'mLlDeduct'", LinearLayout.class);
    target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
    target.mLlEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'mLlEndTime'", LinearLayout.class);
    target.mLlExplanation = Utils.findRequiredViewAsType(source, R.id.ll_explanation, "field 'mLlExplanation'", LinearLayout.class);
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
    // This view is both a field and a click source, so it is looked up once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_add_teacher, "field 'mTvAddTeacher' and method 'onClick'");
    target.mTvAddTeacher = Utils.castView(view, R.id.tv_add_teacher, "field 'mTvAddTeacher'", TextView.class);
    view2131300633 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131297819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDataActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mTvBindCourse = null;
    target.mTvDeductUnit = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvExplanation = null;
    target.mTvBackup = null;
    target.mTvCreateTime = null;
    target.mTvCreater = null;
    target.mTvTeacherCount = null;
    target.mRvTeacherList = null;
    target.mTopBar = null;
    target.mLlDeduct = null;
    target.mLlStartTime = null;
    target.mLlEndTime = null;
    target.mLlExplanation = null;
    target.mLlBackup = null;
    target.mTvAddTeacher = null;

    // Removing the listeners drops their references to the activity, and the stored views are then
    // released.
    view2131300633.setOnClickListener(null);
    view2131300633 = null;
    view2131297819.setOnClickListener(null);
    view2131297819 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
