/*
 * Binds a SelectOrgActivity's back image, title, save text and list to its fields with
 * ButterKnife's lookup and cast helpers. The back and save views both forward clicks to one
 * onViewClicked(View), which must tell them apart by the view it receives. The constructor fills
 * the fields and attaches the listeners. unbind clears both, and a second call is rejected.
 */
package com.brarerio.android.vgbox.activity.mine.selectorg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

public class SelectOrgActivity_ViewBinding implements Unbinder {
  private SelectOrgActivity target;

  private View imgBackView;

  private View tvSaveView;

  @UiThread
  public SelectOrgActivity_ViewBinding(SelectOrgActivity target) {
    // The decor view is the lookup root, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOrgActivity_ViewBinding(final SelectOrgActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with this description, so the layout must contain every
    // id bound here.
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
    // The list is cast to AutoLoadDataListView, and the cast fails if the layout holds a plain
    // ListView under this id.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", AutoLoadDataListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOrgActivity target = this.target;
    // The null check turns a repeated unbind into an exception rather than a null dereference on
    // the private view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.listview = null;

    // Detaching the listeners releases the captured activity, so the views stop holding it once
    // the activity is gone.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
