/*
 * Binds the name TextView and the ImageView tick of a BatchImportContactsAdapter.NormalViewHolder
 * from its item view and nulls both on unbind. The lookup fails if either id is absent or its view
 * has the wrong type. A second unbind throws because the first one clears target.
 */
package com.brarerio.android.vgbox.fragment.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class BatchImportContactsAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private BatchImportContactsAdapter.NormalViewHolder target;

  @UiThread
  public BatchImportContactsAdapter$NormalViewHolder_ViewBinding(
      BatchImportContactsAdapter.NormalViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mCkAdd = Utils.findRequiredViewAsType(source, R.id.ck_add, "field 'mCkAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchImportContactsAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mCkAdd = null;
  }
}
