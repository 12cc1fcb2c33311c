/*
 * Connects SetDiscountsAbstractActivity's annotated fields and click handler to the views in a
 * layout, and undoes that wiring on unbind. The constructor looks up each view by id and stores it
 * in the activity. Clicks on the save and back views are routed to the one onViewClicked method.
 * unbind nulls those fields and detaches the listeners, and it works only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.discounts_abstract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetDiscountsAbstractActivity_ViewBinding implements Unbinder {
  private SetDiscountsAbstractActivity target;

  private View viewTvSave;

  private View viewImgBack;

  @UiThread
  public SetDiscountsAbstractActivity_ViewBinding(SetDiscountsAbstractActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDiscountsAbstractActivity_ViewBinding(final SetDiscountsAbstractActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup for an absent id throws; the quoted text names the field or method in that error
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a quick double tap from
    // running onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    SetDiscountsAbstractActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSave = null;
    target.etContent = null;

    // The clicked views are held in their own fields, so their listeners can still be removed
    // after the activity's fields are nulled.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
