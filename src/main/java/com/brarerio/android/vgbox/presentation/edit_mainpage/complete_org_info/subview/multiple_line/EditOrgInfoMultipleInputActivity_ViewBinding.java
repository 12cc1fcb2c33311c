/*
 * Connects an EditOrgInfoMultipleInputActivity's view fields to the views in its layout, and
 * clears them again. The one-argument constructor searches from the window's decor view and hands
 * off to the two-argument one. That constructor looks up each id and throws if a view is missing
 * or has the wrong type. unbind nulls the stored activity before clearing the fields, so a second
 * call fails instead of repeating.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.multiple_line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditOrgInfoMultipleInputActivity_ViewBinding implements Unbinder {
  private EditOrgInfoMultipleInputActivity target;

  @UiThread
  public EditOrgInfoMultipleInputActivity_ViewBinding(EditOrgInfoMultipleInputActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgInfoMultipleInputActivity_ViewBinding(EditOrgInfoMultipleInputActivity target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Looked up as a plain View with no cast, so any view type is accepted for this id.
    target.mDivier = Utils.findRequiredView(source, R.id.divier, "field 'mDivier'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgInfoMultipleInputActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;
    target.tvDescCount = null;
    target.recycler = null;
    target.mDivier = null;
  }
}
