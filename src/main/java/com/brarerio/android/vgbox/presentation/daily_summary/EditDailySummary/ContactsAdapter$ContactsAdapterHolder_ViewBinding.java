/*
 * Wires a contacts row holder to its views: the constructor looks up the checkbox and the name
 * text inside the row view and stores them in the holder's fields, and unbind sets those fields
 * back to null. Unbinding works once; a second call finds target already null and throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ContactsAdapter$ContactsAdapterHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ContactsAdapterHolder target;

  @UiThread
  public ContactsAdapter$ContactsAdapterHolder_ViewBinding(ContactsAdapter.ContactsAdapterHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing from the row layout or the view has another type, so
    // a layout mismatch fails here, when the row is created.
    target.mCbSelectTeacher = Utils.findRequiredViewAsType(source, R.id.cb_select_teacher, "field 'mCbSelectTeacher'", CheckBox.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ContactsAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelectTeacher = null;
    target.mTvTeaName = null;
  }
}
