/*
 * Binds the create-growth screen's title, send button, back button, time label and text input into
 * fields of a CreateGrowthActivity, and routes clicks on the send and back buttons to its onClick.
 * The constructor fills the fields and attaches listeners, and unbind reverses both. The binding
 * must be built after the activity's layout is set and must be unbound only once.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CreateGrowthActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind, so the field doubles as the flag that rejects a second unbind.
   */
  private CreateGrowthActivity target;

  /**
   * Kept only so unbind can detach the click listener after the target's own field is already
   * nulled.
   */
  private View viewBtnTopBarRight;

  private View viewBtnTopBarLeft;

  @UiThread
  public CreateGrowthActivity_ViewBinding(CreateGrowthActivity target) {
    // Searches the whole window decor view, so every required ID must be present in the content
    // layout by this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGrowthActivity_ViewBinding(final CreateGrowthActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The description string is used only in the exception message when the ID is missing or, in
    // castView, when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvSend'", TextView.class);
    viewBtnTopBarRight = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick, so the activity must tell them apart by the clicked
        // view's ID.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'btnTopBarLeft' and method 'onClick'");
    target.btnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'btnTopBarLeft'", ImageButton.class);
    viewBtnTopBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGrowthActivity target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.tvSend = null;
    target.btnTopBarLeft = null;
    target.tvTime = null;
    target.etInput = null;

    viewBtnTopBarRight.setOnClickListener(null);
    viewBtnTopBarRight = null;
    viewBtnTopBarLeft.setOnClickListener(null);
    viewBtnTopBarLeft = null;
  }
}
