/*
 * Connects the activity's fields to views found in its layout and sends clicks on the back icon,
 * the save button and the category row to its onClick. Construction resolves every view and fails
 * if one is missing or has the wrong type. It also keeps the three clickable views so that unbind
 * can detach their listeners; unbind then nulls every target field and can run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class;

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

public class CompleteClassInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CompleteClassInfoActivity target;

  private View imgBackView;

  private View tvSaveView;

  private View llLabelView;

  @UiThread
  public CompleteClassInfoActivity_ViewBinding(CompleteClassInfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteClassInfoActivity_ViewBinding(final CompleteClassInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.iv_finish, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // on save reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.etBackName = Utils.findRequiredViewAsType(source, R.id.et_out_des, "field 'etBackName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_label, "field 'llLabel' and method 'onClick'");
    target.llLabel = Utils.castView(view, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    llLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.outNum = Utils.findRequiredViewAsType(source, R.id.out_ets_num, "field 'outNum'", TextView.class);
    target.desNum = Utils.findRequiredViewAsType(source, R.id.des_num, "field 'desNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteClassInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etName = null;
    target.etDes = null;
    target.etBackName = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.llLabel = null;
    target.outNum = null;
    target.desNum = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llLabelView.setOnClickListener(null);
    llLabelView = null;
  }
}
