/*
 * Binds the views of the class-detail screen into fields on ClassDetailActivityNew and sends
 * clicks on six of them to the activity's onViewClicked. The constructor looks up each view by id
 * under a root view, casts it when a typed field needs it, and keeps every clickable view in its
 * own field. unbind later uses those fields to detach the listeners and clears every target field.
 * The two steps must run in that order, and unbind may run only once. Each listener is a
 * DebouncingOnClickListener, which ButterKnife uses to drop a click that comes right after
 * another.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null and uses that null to
   * detect a second call.
   */
  private ClassDetailActivityNew target;

  /**
   * Each of the six View fields below keeps one clickable view so that unbind can remove its
   * listener after the target fields have been cleared.
   */
  private View view2131296902;

  private View view2131299359;

  private View view2131299095;

  private View view2131299452;

  private View view2131298634;

  private View view2131298544;

  @UiThread
  public ClassDetailActivityNew_ViewBinding(ClassDetailActivityNew target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivityNew_ViewBinding(final ClassDetailActivityNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The quoted text names the field and the
    // method so that the error message points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296902 = view;
    // Every listener here passes the clicked view v to the same target.onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onViewClicked'");
    target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
    view2131299359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider lines are bound as plain Views, with no cast and no listener.
    target.lineStudent = Utils.findRequiredView(source, R.id.line_student, "field 'lineStudent'");
    view = Utils.findRequiredView(source, R.id.tv_parent, "field 'tvParent' and method 'onViewClicked'");
    target.tvParent = Utils.castView(view, R.id.tv_parent, "field 'tvParent'", TextView.class);
    view2131299095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineParent = Utils.findRequiredView(source, R.id.line_parent, "field 'lineParent'");
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onViewClicked'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    view2131299452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineTeacher = Utils.findRequiredView(source, R.id.line_teacher, "field 'lineTeacher'");
    view = Utils.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName' and method 'onViewClicked'");
    target.tvClassName = Utils.castView(view, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    view2131298634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvClassComment and viewPager are looked up and cast in one call. They get no listener, so no
    // View field is kept for them.
    target.tvClassComment = Utils.findRequiredViewAsType(source, R.id.tv_class_comment, "field 'tvClassComment'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131298544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivityNew target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the guard above.
    this.target = null;

    target.imgBack = null;
    target.tvStudent = null;
    target.lineStudent = null;
    target.tvParent = null;
    target.lineParent = null;
    target.tvTeacher = null;
    target.lineTeacher = null;
    target.tvClassName = null;
    target.tvClassComment = null;
    target.viewPager = null;
    target.tvAdd = null;

    // Removing each listener stops the views from calling back into the activity once it has been
    // unbound.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131299359.setOnClickListener(null);
    view2131299359 = null;
    view2131299095.setOnClickListener(null);
    view2131299095 = null;
    view2131299452.setOnClickListener(null);
    view2131299452 = null;
    view2131298634.setOnClickListener(null);
    view2131298634 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
  }
}
