/*
 * Assigns the activity's text field and top bar from views found under a root view, and unbind
 * clears them again.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.signle_line;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditOrgInfoSignleInputActivity_ViewBinding implements Unbinder {
  private EditOrgInfoSignleInputActivity target;

  @UiThread
  public EditOrgInfoSignleInputActivity_ViewBinding(EditOrgInfoSignleInputActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgInfoSignleInputActivity_ViewBinding(EditOrgInfoSignleInputActivity target,
      View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgInfoSignleInputActivity target = this.target;
    // A second call to unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.topBar = null;
  }
}
