/*
 * Binds the name and add-label text views of an ImportContactsAdapter.AddedViewHolder from its
 * item view and nulls them on unbind. The lookup fails if either id is missing or its view is not
 * a TextView. unbind throws on a second call because the first call clears target.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ImportContactsAdapter$AddedViewHolder_ViewBinding implements Unbinder {
  private ImportContactsAdapter.AddedViewHolder target;

  @UiThread
  public ImportContactsAdapter$AddedViewHolder_ViewBinding(
      ImportContactsAdapter.AddedViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportContactsAdapter.AddedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAdd = null;
  }
}
