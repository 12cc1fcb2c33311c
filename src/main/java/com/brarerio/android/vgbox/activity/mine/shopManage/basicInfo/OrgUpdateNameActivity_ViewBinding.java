/*
 * Binds an OrgUpdateNameActivity's back image, title, save label, edit field and clear image to
 * the activity's fields. Back, save and clear are routed through debouncing click listeners to one
 * onViewClicked, which receives the clicked view. Each of these three views is kept privately so
 * unbind can remove its listener after nulling the activity's fields. A second unbind throws.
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

public class OrgUpdateNameActivity_ViewBinding implements Unbinder {
  private OrgUpdateNameActivity target;

  private View imgBackView;

  private View tvSaveView;

  private View imgClearView;

  @UiThread
  public OrgUpdateNameActivity_ViewBinding(OrgUpdateNameActivity target) {
    // Uses the window's decor view as root, so construct this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgUpdateNameActivity_ViewBinding(final OrgUpdateNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing img_back, or one that is not an ImageView, throws IllegalStateException carrying
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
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
    // The edit field is looked up before the clear image, but each lookup stands alone, so the
    // order only matters for which missing view is reported first.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgUpdateNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null here is what makes a second unbind fail at the check above.
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.editText = null;
    target.imgClear = null;

    // Removing the listeners stops the views from keeping the captured activity reachable after
    // unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
