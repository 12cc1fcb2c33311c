/*
 * Connects an AddClassActivity to the widgets in its layout. The constructor looks up each view by
 * resource id and stores it in the activity's matching field. Four of those views also get a click
 * listener that passes the tapped view to the activity's onClick, and this object keeps them in
 * its own fields. Binding needs the layout to be in place already, because every lookup is
 * required. unbind may run only once; afterwards the activity's view fields are null and the four
 * listeners are gone.
 */
package com.brarerio.android.vgbox.activity.manage;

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

public class AddClassActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a null here is how a second unbind is
   * detected.
   */
  private AddClassActivity target;

  private View viewImgBack;

  private View viewTvDelete;

  private View viewTvSave;

  private View viewLlLabel;

  @UiThread
  public AddClassActivity_ViewBinding(AddClassActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassActivity_ViewBinding(final AddClassActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an IllegalStateException that quotes this
    // description, so a missing view fails at bind time rather than later as a
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops further clicks that arrive in the same frame, so a quick
    // double tap forwards only once. Save, delete and the label row share this same onClick, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    // The id et_out_des lands in the etBackName field; the description string names the field, so
    // an error message points at the right member.
    target.etBackName = Utils.findRequiredViewAsType(source, R.id.et_out_des, "field 'etBackName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_label, "field 'llLabel' and method 'onClick'");
    target.llLabel = Utils.castView(view, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    viewLlLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.outNum = Utils.findRequiredViewAsType(source, R.id.out_ets_num, "field 'outNum'", TextView.class);
    target.desNum = Utils.findRequiredViewAsType(source, R.id.des_num, "field 'desNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws instead of nulling
    // fields twice.
    this.target = null;

    target.imgBack = null;
    target.etName = null;
    target.etDes = null;
    target.etBackName = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.tvDelete = null;
    target.tvLabel = null;
    target.llLabel = null;
    target.outNum = null;
    target.desNum = null;

    // Listeners are detached through this object's saved references, because the activity's own
    // fields were set to null just above.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLlLabel.setOnClickListener(null);
    viewLlLabel = null;
  }
}
