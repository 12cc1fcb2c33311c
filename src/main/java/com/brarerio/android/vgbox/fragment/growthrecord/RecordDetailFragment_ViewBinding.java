/*
 * Binds the fragment's two required views by id in the constructor and clears them in unbind.
 * Writing the fields directly works because they are package-private in the same package. Calling
 * unbind a second time throws IllegalStateException, since the target is nulled on the first call.
 */
package com.brarerio.android.vgbox.fragment.growthrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class RecordDetailFragment_ViewBinding implements Unbinder {
  private RecordDetailFragment target;

  @UiThread
  public RecordDetailFragment_ViewBinding(RecordDetailFragment target, View source) {
    this.target = target;

    target.mRvRecordDetail = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRvRecordDetail'", MyXRecycler.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecordDetail = null;
    target.mEmptyView = null;
  }
}
