/*
 * Finds the add-option TextView in a ButtonViewHolder's item view by id and stores it in the
 * holder's field; unbind clears that field again.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.edit_options;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditOptionsAdapter$ButtonViewHolder_ViewBinding implements Unbinder {
  private EditOptionsAdapter.ButtonViewHolder target;

  @UiThread
  public EditOptionsAdapter$ButtonViewHolder_ViewBinding(EditOptionsAdapter.ButtonViewHolder target,
      View source) {
    this.target = target;

    target.mTvAddOption = Utils.findRequiredViewAsType(source, R.id.tv_add_option, "field 'mTvAddOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOptionsAdapter.ButtonViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call finds nothing to clear and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddOption = null;
  }
}
