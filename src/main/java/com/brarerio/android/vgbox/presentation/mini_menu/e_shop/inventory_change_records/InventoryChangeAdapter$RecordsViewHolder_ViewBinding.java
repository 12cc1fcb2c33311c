/*
 * Fills the five view fields of an InventoryChangeAdapter.RecordsViewHolder from one inflated
 * record row and clears them on unbind. Each lookup checks the id and type, so a layout mismatch
 * fails when the row is created. unbind can succeed only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.inventory_change_records;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

public class InventoryChangeAdapter$RecordsViewHolder_ViewBinding implements Unbinder {
  private InventoryChangeAdapter.RecordsViewHolder target;

  @UiThread
  public InventoryChangeAdapter$RecordsViewHolder_ViewBinding(InventoryChangeAdapter.RecordsViewHolder target,
      View source) {
    this.target = target;

    target.mTvChangeType = Utils.findRequiredViewAsType(source, R.id.tv_change_type, "field 'mTvChangeType'", TextView.class);
    target.mTvTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_time, "field 'mTvTeacherTime'", TextView.class);
    target.mTvChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_change_num, "field 'mTvChangeNum'", TextView.class);
    target.mTvInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_num, "field 'mTvInventoryNum'", TextView.class);
    // The remark view must be a ShowAllTextView, because refreshData calls setHideOpenHint,
    // setTextContent and setShowAll on it.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", ShowAllTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryChangeAdapter.RecordsViewHolder target = this.target;
    // Repeated unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChangeType = null;
    target.mTvTeacherTime = null;
    target.mTvChangeNum = null;
    target.mTvInventoryNum = null;
    target.mTvContent = null;
  }
}
