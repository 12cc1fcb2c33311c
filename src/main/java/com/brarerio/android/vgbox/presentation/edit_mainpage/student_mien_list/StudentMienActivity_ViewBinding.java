/*
 * Connects StudentMienActivity's annotated fields to the views of its layout and clears them
 * again. Construction looks up each id under a root view, stores it with the expected type, and
 * reads the gray color once. unbind may then be called at most once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class StudentMienActivity_ViewBinding implements Unbinder {
  private StudentMienActivity target;

  @UiThread
  public StudentMienActivity_ViewBinding(StudentMienActivity target) {
    // Given only the activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentMienActivity_ViewBinding(StudentMienActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, when the id is missing or the view has another
    // type, so a layout change shows up here rather than later.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.tvStudentMienSum = Utils.findRequiredViewAsType(source, R.id.tv_studentMien_sum, "field 'tvStudentMienSum'", TextView.class);
    target.rvStudentMien = Utils.findRequiredViewAsType(source, R.id.rv_student_mien, "field 'rvStudentMien'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The color is resolved to a plain int now, so it does not follow later theme or resource
    // changes.
    target.grayColor = ContextCompat.getColor(source.getContext(), R.color.color_107);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMienActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // grayColor is an int and is not reset; only view references are cleared.
    target.topOrgBar = null;
    target.tvStudentMienSum = null;
    target.rvStudentMien = null;
    target.srl = null;
    target.pb = null;
    target.rlRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
