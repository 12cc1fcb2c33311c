/*
 * Fills the three view fields of a FilterConditionAdapter row holder from the row view, and clears
 * them again in unbind. unbind throws if it is called a second time.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FilterConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterConditionAdapter.ViewHolder target;

  @UiThread
  public FilterConditionAdapter$ViewHolder_ViewBinding(FilterConditionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // mTvPhone is filled from the tv_last_login id, the same id the holder's annotation names. The
    // two must stay in step if the layout changes.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    // The checkbox is an ImageView whose selected state draws the check, not a CompoundButton.
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterConditionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of silently nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvName = null;
    target.mTvPhone = null;
    target.mCheckbox = null;
  }
}
