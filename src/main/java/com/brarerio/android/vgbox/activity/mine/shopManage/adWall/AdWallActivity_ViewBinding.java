/*
 * Wires AdWallActivity to its top bar and grid. Three views go into the activity's fields, and
 * both top-bar buttons send their clicks to onViewClicked(View), which tells them apart by id.
 * unbind() clears the fields and both listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AdWallActivity_ViewBinding implements Unbinder {
  private AdWallActivity target;

  /**
   * The right top-bar button, which is also stored as btnSave.
   */
  private View view2131362059;

  /**
   * The left top-bar button. It is held only so that unbind() can remove its listener, because the
   * activity has no field for it.
   */
  private View view2131362150;

  @UiThread
  public AdWallActivity_ViewBinding(AdWallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWallActivity_ViewBinding(final AdWallActivity target, View source) {
    this.target = target;

    View view;
    // The description for the right button names btnSave, so a missing id is reported under that
    // field.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnSave'", TextView.class);
    view2131362059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131362150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWallActivity target = this.target;
    // A repeated unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.gv = null;
    target.txtTitle = null;

    view2131362059.setOnClickListener(null);
    view2131362059 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
