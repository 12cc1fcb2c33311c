/*
 * Binds the six type-option text views of the type-picking screen onto their fields and clears
 * them on unbind. Unlike the share screens, it has no parent binding, so this class alone holds
 * and releases the screen's views.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SelectInforTypeActivity_ViewBinding implements Unbinder {
  private SelectInforTypeActivity target;

  @UiThread
  public SelectInforTypeActivity_ViewBinding(SelectInforTypeActivity target) {
    // Without an explicit root view, lookups run over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInforTypeActivity_ViewBinding(SelectInforTypeActivity target, View source) {
    // The target is kept so that unbind can reach the same fields; it is also the marker of
    // whether the binding is still live.
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, so all six must exist in the
    // layout.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
    target.tvIndoor = Utils.findRequiredViewAsType(source, R.id.tv_indoor, "field 'tvIndoor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInforTypeActivity target = this.target;
    // Binding twice-released is an error: once target is null, unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvStaff = null;
    target.tvIndoor = null;
  }
}
