/*
 * Connects ClassDetailActivity's annotated view fields to views in its layout, and sends clicks on
 * the back button and the three tabs to onViewClicked. The constructor looks up each id under a
 * root view, casts it to the field's type and assigns it. It also keeps the four clickable views
 * so their listeners can be detached later. unbind nulls the activity's fields and removes those
 * listeners; calling it a second time throws IllegalStateException.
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

public class ClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ClassDetailActivity target;

  /**
   * The four View fields hold the clickable views only so unbind can clear their click listeners.
   */
  private View view2131297246;

  private View view2131302873;

  private View view2131302174;

  private View view2131303074;

  @UiThread
  public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error when the id is absent. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297246 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onViewClicked'");
    target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
    view2131302873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The underline views take no clicks, so they are only looked up and assigned.
    target.lineStudent = Utils.findRequiredView(source, R.id.line_student, "field 'lineStudent'");
    view = Utils.findRequiredView(source, R.id.tv_parent, "field 'tvParent' and method 'onViewClicked'");
    target.tvParent = Utils.castView(view, R.id.tv_parent, "field 'tvParent'", TextView.class);
    view2131302174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lineParent = Utils.findRequiredView(source, R.id.line_parent, "field 'lineParent'");
    view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onViewClicked'");
    target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    view2131303074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lineTeacher = Utils.findRequiredView(source, R.id.line_teacher, "field 'lineTeacher'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailActivity target = this.target;
    // Guards against a second unbind, since the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvStudent = null;
    target.lineStudent = null;
    target.tvParent = null;
    target.lineParent = null;
    target.tvTeacher = null;
    target.lineTeacher = null;
    target.viewPager = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302873.setOnClickListener(null);
    view2131302873 = null;
    view2131302174.setOnClickListener(null);
    view2131302174 = null;
    view2131303074.setOnClickListener(null);
    view2131303074 = null;
  }
}
