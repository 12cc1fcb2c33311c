/*
 * Connects SetCourseTitleActivity's annotated fields to the views in its layout and routes clicks
 * on both top-bar buttons to onViewClicked. It also reads the colour resource into blueColor.
 * unbind clears the view fields and removes both click listeners, so the views stop referencing
 * the activity. The button views are kept in the two view fields only so unbind can reach them.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_title;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetCourseTitleActivity_ViewBinding implements Unbinder {
  private SetCourseTitleActivity target;

  private View view2131296435;

  private View view2131296436;

  @UiThread
  public SetCourseTitleActivity_ViewBinding(SetCourseTitleActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetCourseTitleActivity_ViewBinding(final SetCourseTitleActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    // The right button is both a field and a click source, so it is found untyped first and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvSave'", TextView.class);
    view2131296436 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run save
    // or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCourseTitle = Utils.findRequiredViewAsType(source, R.id.et_course_title, "field 'etCourseTitle'", EditText.class);
    target.tvListHint = Utils.findRequiredViewAsType(source, R.id.tv_list_hint, "field 'tvListHint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The left button has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The colour is resolved once at bind time. Being an int, it is not cleared in unbind.
    target.blueColor = ContextCompat.getColor(source.getContext(), R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCourseTitleActivity target = this.target;
    // A second unbind throws rather than clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.etCourseTitle = null;
    target.tvListHint = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous handlers that hold the activity.
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
