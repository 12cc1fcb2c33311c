/*
 * Finds the top bar and the recycler in the activity's view tree and assigns them to its fields;
 * by default the tree is the window's decor view. findRequiredViewAsType throws when a view is
 * missing or has another type. unbind nulls both fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditOrgPicVideoActivity_ViewBinding implements Unbinder {
  private EditOrgPicVideoActivity target;

  @UiThread
  public EditOrgPicVideoActivity_ViewBinding(EditOrgPicVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgPicVideoActivity_ViewBinding(EditOrgPicVideoActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgPicVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recycler = null;
  }
}
