/*
 * Connects the activity's layout views to its fields and routes taps on the save text and the back
 * button to onViewClicked. The one-argument constructor uses the window's decor view as the search
 * root. unbind reverses everything: it nulls the fields and removes both click listeners.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info_edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StudentInfoEditActivity_ViewBinding implements Unbinder {
  private StudentInfoEditActivity target;

  /**
   * Save view, kept so unbind can remove its listener.
   */
  private View view2131302894;

  /**
   * Back button, which has only a click handler and no field in the activity.
   */
  private View view2131297167;

  @UiThread
  public StudentInfoEditActivity_ViewBinding(StudentInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoEditActivity_ViewBinding(final StudentInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing from the
    // layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_student_info_edit_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_student_info_edit_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_student_info_edit_save, "field 'tvSave'", TextView.class);
    view2131302894 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_student_info_edit_content, "field 'llContent'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_student_info_edit_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_student_info_edit_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_student_info_edit_back, "method 'onViewClicked'");
    view2131297167 = view;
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
    StudentInfoEditActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSave = null;
    target.llContent = null;
    target.etContent = null;
    target.tvCount = null;

    // Removing the listeners drops their references to the activity.
    view2131302894.setOnClickListener(null);
    view2131302894 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
  }
}
