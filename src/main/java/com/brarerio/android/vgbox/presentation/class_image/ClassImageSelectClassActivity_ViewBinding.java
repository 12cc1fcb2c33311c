/*
 * Binds the title text and the list of ClassImageSelectClassActivity to its fields and sends
 * clicks on the top-bar left button to onViewClicked; unbind reverses this. ButterKnife.bind in
 * the activity creates this object, and the Unbinder it returns is the handle that clears the
 * references and the listener.
 */
package com.brarerio.android.vgbox.presentation.class_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ClassImageSelectClassActivity_ViewBinding implements Unbinder {
  private ClassImageSelectClassActivity target;

  private View btnTopBarLeftView;

  @UiThread
  public ClassImageSelectClassActivity_ViewBinding(ClassImageSelectClassActivity target) {
    // When only the activity is passed, the decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassImageSelectClassActivity_ViewBinding(final ClassImageSelectClassActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Only a click method is bound to btn_top_bar_left, so the view is kept in a field solely to
    // remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnTopBarLeftView = view;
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
    ClassImageSelectClassActivity target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
  }
}
