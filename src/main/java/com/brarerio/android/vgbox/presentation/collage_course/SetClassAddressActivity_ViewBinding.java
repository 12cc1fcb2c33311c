/*
 * Binds the title and address fields of SetClassAddressActivity by id and routes taps on the back
 * image and the save text to its onClick through debounced listeners. Any missing required view
 * fails at bind time. unbind is allowed once; it nulls the fields and detaches both listeners.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetClassAddressActivity_ViewBinding implements Unbinder {
  private SetClassAddressActivity target;

  private View view2131296902;

  private View view2131299257;

  @UiThread
  public SetClassAddressActivity_ViewBinding(SetClassAddressActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetClassAddressActivity_ViewBinding(final SetClassAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtClassAddress = Utils.findRequiredViewAsType(source, R.id.et_class_address, "field 'mEtClassAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296902 = view;
    // Both listeners forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131299257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetClassAddressActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtClassAddress = null;

    // Detaching the listeners stops later taps from reaching the released activity.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131299257.setOnClickListener(null);
    view2131299257 = null;
  }
}
