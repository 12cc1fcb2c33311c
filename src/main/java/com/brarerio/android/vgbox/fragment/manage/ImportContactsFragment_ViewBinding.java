/*
 * Binds the fragment's views and colors for ButterKnife. The constructor finds each required view
 * by its id and stores it in the fragment's package-visible fields, then resolves the two tip-bar
 * colors from the view's context. unbind clears the view fields and forgets the target.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.index_bar.IndexBar;

public class ImportContactsFragment_ViewBinding implements Unbinder {
  private ImportContactsFragment target;

  @UiThread
  public ImportContactsFragment_ViewBinding(ImportContactsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tv_side_bar_hint, "field 'mTvSideBarHint'", TextView.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission_hint, "field 'llPermission'", LinearLayout.class);
    target.llIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_indexbar, "field 'llIndexBar'", LinearLayout.class);

    // The colors come from the bound view's context, so they follow the current theme and
    // resources.
    Context context = source.getContext();
    target.colorYellow = ContextCompat.getColor(context, R.color.weilai_color_send_growth_yellow);
    target.colorBule = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportContactsFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llTip = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.llPermission = null;
    target.llIndexBar = null;
  }
}
