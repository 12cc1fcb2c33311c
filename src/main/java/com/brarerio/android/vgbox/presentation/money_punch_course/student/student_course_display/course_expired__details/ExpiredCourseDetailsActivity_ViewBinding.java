/*
 * Connects ExpiredCourseDetailsActivity's annotated fields and its click handler to views in the
 * inflated layout, and releases them again. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor looks up each id, casts it to the field's
 * type and installs a click listener on left_image that forwards to onViewClicked. unbind clears
 * the fields and that listener and may be called only once per binding.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.course_expired__details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.brarerio.android.vgbox.R;

public class ExpiredCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this to reject a second call.
   */
  private ExpiredCourseDetailsActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's fields have been
   * nulled.
   */
  private View leftImageView;

  @UiThread
  public ExpiredCourseDetailsActivity_ViewBinding(ExpiredCourseDetailsActivity target) {
    // The decor view contains the whole content layout, so setContentView must already have run
    // when this constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpiredCourseDetailsActivity_ViewBinding(final ExpiredCourseDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onViewClicked'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    leftImageView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onViewClicked, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleStudentName = Utils.findRequiredViewAsType(source, R.id.title_student_name, "field 'titleStudentName'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.stateBar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'stateBar'", RelativeLayout.class);
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredCourseDetailsActivity target = this.target;
    // A second unbind fails here with IllegalStateException instead of running against a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.titleStudentName = null;
    target.tvSave = null;
    target.leftLayout = null;
    target.stateBar = null;
    target.refresh_view = null;
    target.recyclerView = null;

    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
