/*
 * Binds the name and add-label text views of an ImportContactsAdapter.NomalViewHolder from its
 * item view, using the same two ids as the added holder, and nulls them on unbind. The lookup
 * fails if either view is missing or not a TextView. A repeated unbind throws.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ImportContactsAdapter$NomalViewHolder_ViewBinding implements Unbinder {
  private ImportContactsAdapter.NomalViewHolder target;

  @UiThread
  public ImportContactsAdapter$NomalViewHolder_ViewBinding(
      ImportContactsAdapter.NomalViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportContactsAdapter.NomalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAdd = null;
  }
}
