/*
 * Connects an EditCustomComeFromActivity to its layout. It writes the title, confirm button,
 * content field and clear icon into the activity's fields. It routes clicks on confirm, the clear
 * icon and the back button to onViewClicked, which tells them apart by id. It keeps those three
 * clickable views so that unbind can remove their listeners and drop the references, and unbind
 * may run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_come_from;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditCustomComeFromActivity_ViewBinding implements Unbinder {
  private EditCustomComeFromActivity target;

  private View topBarRightView;

  private View deleteContentView;

  private View topBarLeftView;

  @UiThread
  public EditCustomComeFromActivity_ViewBinding(EditCustomComeFromActivity target) {
    // The decor view is the search root, so the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCustomComeFromActivity_ViewBinding(
      final EditCustomComeFromActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnTopBarRight' and method 'onViewClicked'");
    // Confirm is needed both as a field and as a click source, so one lookup feeds both. castView
    // fails if the found view is not a TextView.
    target.btnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnTopBarRight'", TextView.class);
    topBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_content, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.delete_content, "field 'ivDelete'", ImageView.class);
    deleteContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCustomComeFromActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTopBarRight = null;
    target.etContent = null;
    target.ivDelete = null;

    // Each listener is removed before its reference is dropped, since nulling the field alone
    // would leave the handler, and through it the activity, attached to the view.
    topBarRightView.setOnClickListener(null);
    topBarRightView = null;
    deleteContentView.setOnClickListener(null);
    deleteContentView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
