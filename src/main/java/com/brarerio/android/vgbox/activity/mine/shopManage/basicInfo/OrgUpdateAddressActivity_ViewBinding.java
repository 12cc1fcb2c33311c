/*
 * Binds an OrgUpdateAddressActivity's back image, title, save label, clear image and edit field to
 * the activity's fields. Clicks on back, save and clear all go to the activity's single
 * onViewClicked, which receives the clicked view to branch on. Those three views are also kept
 * privately so unbind, after nulling the fields, can detach their listeners. unbind may run at
 * most once.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.basicInfo;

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

public class OrgUpdateAddressActivity_ViewBinding implements Unbinder {
  private OrgUpdateAddressActivity target;

  private View imgBackView;

  private View tvSaveView;

  private View imgClearView;

  @UiThread
  public OrgUpdateAddressActivity_ViewBinding(OrgUpdateAddressActivity target) {
    // Relies on the window's decor view, so the layout must be in place before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgUpdateAddressActivity_ViewBinding(final OrgUpdateAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field and method, so layout edits break at binding time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that comes before the previous one's re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit field gets no listener, so it has no private view field and only needs nulling in
    // unbind.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgUpdateAddressActivity target = this.target;
    // Guards against a double unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.imgClear = null;
    target.editText = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
