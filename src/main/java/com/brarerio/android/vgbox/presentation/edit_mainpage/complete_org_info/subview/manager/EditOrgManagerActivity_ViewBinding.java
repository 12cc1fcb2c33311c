/*
 * Wires the name field, phone field and top bar of the activity's layout onto its fields, then
 * clears them on unbind. The one-argument constructor searches the window's decor view; unbind
 * works only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class EditOrgManagerActivity_ViewBinding implements Unbinder {
  private EditOrgManagerActivity target;

  @UiThread
  public EditOrgManagerActivity_ViewBinding(EditOrgManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOrgManagerActivity_ViewBinding(EditOrgManagerActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw, naming the field, so the layout
    // must contain all three views.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrgManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.topBar = null;
  }
}
