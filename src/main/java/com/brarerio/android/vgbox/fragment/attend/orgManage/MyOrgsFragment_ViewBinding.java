/*
 * Looks up the fragment's two lists, two tab labels, loading hint and scroll view in the inflated
 * view and stores them in its fields; unbind sets each back to null.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyListView;

/**
 * Binds the fragment's views by id and clears them on unbind, which happens in onDestroyView.
 */
public class MyOrgsFragment_ViewBinding implements Unbinder {
  private MyOrgsFragment target;

  /**
   * source is the inflated root; each lookup throws, naming the field, when the id is missing or
   * the view has another type, so a layout change fails at bind time.
   */
  @UiThread
  public MyOrgsFragment_ViewBinding(MyOrgsFragment target, View source) {
    this.target = target;

    target.lvCurrent = Utils.findRequiredViewAsType(source, R.id.listview_current, "field 'lvCurrent'", MyListView.class);
    target.lvOthers = Utils.findRequiredViewAsType(source, R.id.listview_others, "field 'lvOthers'", MyListView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvLoadingHint = Utils.findRequiredViewAsType(source, R.id.tv_loading_hint, "field 'tvLoadingHint'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgsFragment target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves the binding with no reference to the fragment.
    this.target = null;

    target.lvCurrent = null;
    target.lvOthers = null;
    target.tvTab1 = null;
    target.tvLoadingHint = null;
    target.tvTab2 = null;
    target.scrollView = null;
  }
}
