/*
 * Binds an OrgUpdateContphoneActivity's back image, title, save label, clear image and edit field
 * to the activity's fields. The back, save and clear views share one click path into
 * onViewClicked, through debouncing listeners. Those three views are remembered in private fields
 * so unbind can later remove the listeners. unbind clears target first, then nulls the activity's
 * fields, then detaches the listeners, and throws if called again.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgUpdateContphoneActivity_ViewBinding implements Unbinder {
  private OrgUpdateContphoneActivity target;

  private View imgBackView;

  private View tvSaveView;

  private View imgClearView;

  @UiThread
  public OrgUpdateContphoneActivity_ViewBinding(OrgUpdateContphoneActivity target) {
    // Finds views under the window's decor view, so call it only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgUpdateContphoneActivity_ViewBinding(final OrgUpdateContphoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if img_back is missing or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // A click arriving before the prior click's re-enable has run on the main thread is dropped,
    // so rapid taps on back or save trigger onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit field is only looked up, with no listener, so unbind just nulls it.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgUpdateContphoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.imgClear = null;
    target.editText = null;

    // The listeners capture the activity, so they are removed to keep the views from holding it
    // after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
