/*
 * Binds SelectCourseActivity's six view fields from a source view through ButterKnife. Clicks on
 * the create, back and save views are sent to the activity's onViewClicked. The three clickable
 * views are also kept here so unbind, which may run only once, can null the activity's fields and
 * then remove those listeners.
 */
package com.brarerio.android.vgbox.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity target;

  /**
   * Kept so unbind can detach listeners after the activity's matching fields have been set to
   * null.
   */
  private View creatCuurseClickView;

  private View imgBackClickView;

  private View saveClickView;

  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target) {
    // Searches the window's decor view, the top of the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseActivity_ViewBinding(final SelectCourseActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the message names the field.
    target.lvSelectCuures = Utils.findRequiredViewAsType(source, R.id.lv_select_cuures, "field 'lvSelectCuures'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_creat_cuurse, "field 'tvCreatCuurse' and method 'onViewClicked'");
    target.tvCreatCuurse = Utils.castView(view, R.id.tv_creat_cuurse, "field 'tvCreatCuurse'", TextView.class);
    creatCuurseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The img_back id fills the activity's field named imageBak.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imageBak' and method 'onViewClicked'");
    target.imageBak = Utils.castView(view, R.id.img_back, "field 'imageBak'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveClickView = view;
    // Save clicks are forwarded like the others, although the activity's handler does nothing for
    // tv_save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity target = this.target;
    // A second unbind throws here instead of dereferencing click views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSelectCuures = null;
    target.tvCreatCuurse = null;
    target.imageBak = null;
    target.title = null;
    target.tvSave = null;
    target.tvSelectNum = null;

    // Removing each listener drops the reference to the activity that it captured through target.
    creatCuurseClickView.setOnClickListener(null);
    creatCuurseClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
