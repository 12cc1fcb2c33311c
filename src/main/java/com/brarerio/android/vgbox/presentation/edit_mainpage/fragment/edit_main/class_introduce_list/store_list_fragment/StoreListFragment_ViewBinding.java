/*
 * Copies the views of a StoreListFragment's layout into the fragment's fields, and later clears
 * them. The constructor looks up each view by its id under the given source view and casts it to
 * the field's type. unbind drops the link to the fragment and nulls every field it filled. The
 * constructor has to run before the fragment reads these fields, and unbind works only once per
 * binding.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class StoreListFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null here means the bindings are already cleared.
   */
  private StoreListFragment target;

  @UiThread
  public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mTvShipSum = Utils.findRequiredViewAsType(source, R.id.tv_ship_sum, "field 'mTvShipSum'", TextView.class);
    target.mRvShip = Utils.findRequiredViewAsType(source, R.id.rv_ship, "field 'mRvShip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListFragment target = this.target;
    // A second unbind fails loudly instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references to these views.
    target.mPb = null;
    target.mRlRefresh = null;
    target.mImgNoData = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.mTvShipSum = null;
    target.mRvShip = null;
  }
}
