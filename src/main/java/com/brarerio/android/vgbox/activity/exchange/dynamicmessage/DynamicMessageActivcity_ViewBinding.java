/*
 * Binds DynamicMessageActivcity's back image and message list from a root view. It routes clicks
 * on the back image to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and it can run only once per binding.
 */
package com.brarerio.android.vgbox.activity.exchange.dynamicmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class DynamicMessageActivcity_ViewBinding implements Unbinder {
  private DynamicMessageActivcity target;

  private View view2131297246;

  @UiThread
  public DynamicMessageActivcity_ViewBinding(DynamicMessageActivcity target) {
    // With no root given, binding searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicMessageActivcity_ViewBinding(final DynamicMessageActivcity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgback' and method 'onViewClicked'");
    target.imgback = Utils.castView(view, R.id.img_back, "field 'imgback'", ImageView.class);
    // The view is kept so that unbind can detach its click listener later.
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvdynamicmessage = Utils.findRequiredViewAsType(source, R.id.lv_dynamic_message, "field 'lvdynamicmessage'", AutoLoadDataListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMessageActivcity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgback = null;
    target.lvdynamicmessage = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // click callback.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
