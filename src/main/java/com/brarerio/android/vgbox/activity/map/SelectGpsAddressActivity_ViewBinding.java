/*
 * Binds the views of a SelectGpsAddressActivity to its fields and sends taps on the back and save
 * views to the activity's onClick. The two-argument constructor looks up each view by id under the
 * given root and casts it to the field's widget type. The two views that carry listeners are also
 * kept in this object, so unbind can detach those listeners after the activity's fields are
 * nulled. An instance can be unbound only once.
 */
package com.brarerio.android.vgbox.activity.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.vgbox.R;

public class SelectGpsAddressActivity_ViewBinding implements Unbinder {
  private SelectGpsAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view once the target fields
   * are cleared.
   */
  private View viewImgBack;

  private View viewTvSave;

  @UiThread
  public SelectGpsAddressActivity_ViewBinding(SelectGpsAddressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGpsAddressActivity_ViewBinding(final SelectGpsAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is what that error
    // message names.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // Debounced so a fast double tap on back reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClick'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'mImgSearch'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view with this id must really be a LinearLayout, because castView fails on any other
    // type.
    target.mImgDelRight = Utils.findRequiredViewAsType(source, R.id.img_del_right, "field 'mImgDelRight'", LinearLayout.class);
    target.listInputtips = Utils.findRequiredViewAsType(source, R.id.list_inputtips, "field 'listInputtips'", ListView.class);
    target.llInputtipsList = Utils.findRequiredViewAsType(source, R.id.ll_inputtips_list, "field 'llInputtipsList'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGpsAddressActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mRlTitle = null;
    target.mImgSearch = null;
    target.mEtSearch = null;
    target.mImgDelRight = null;
    target.listInputtips = null;
    target.llInputtipsList = null;
    target.listView = null;
    target.mRlSearch = null;
    target.mMapView = null;

    // Clearing the listeners drops the anonymous classes that still reference the old target
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
