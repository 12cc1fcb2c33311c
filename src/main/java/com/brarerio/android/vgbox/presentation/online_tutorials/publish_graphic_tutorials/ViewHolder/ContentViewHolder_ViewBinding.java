/*
 * Binds the content field of a tutorial-editing list item to its ViewHolder and releases it on
 * unbind.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.ViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.t_edittext.TEditText;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ContentViewHolder_ViewBinding implements Unbinder {
  private ContentViewHolder target;

  @UiThread
  public ContentViewHolder_ViewBinding(ContentViewHolder target, View source) {
    this.target = target;

    // The field is required and must be a TEditText, so a layout without et_content fails here.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
