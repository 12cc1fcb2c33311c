/*
 * Connects OperateStoreDetailActivity's view fields to the views in its layout through
 * ButterKnife. The constructor looks up each id under the given root, casts it to the field's type
 * and assigns it. It also attaches a debounced click listener to three views, the echo image, the
 * "please" row and the delete text, and each listener calls the activity's onViewClicked with the
 * clicked view. unbind reverses this by nulling every field and detaching the three listeners, and
 * it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class OperateStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private OperateStoreDetailActivity target;

  /**
   * Kept so unbind can remove the listener from the echo image.
   */
  private View view2131297519;

  /**
   * Kept so unbind can remove the listener from the "please" row.
   */
  private View view2131298837;

  /**
   * Kept so unbind can remove the listener from the delete text.
   */
  private View view2131302828;

  /**
   * Uses the activity's window decor view as root, so each id is searched across the whole window.
   */
  @UiThread
  public OperateStoreDetailActivity_ViewBinding(OperateStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is missing or of the wrong type, so
   * the layout must contain every one of these views.
   */
  @UiThread
  public OperateStoreDetailActivity_ViewBinding(final OperateStoreDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_store_echo, "field 'mImgStoreEcho' and method 'onViewClicked'");
    target.mImgStoreEcho = Utils.castView(view, R.id.img_store_echo, "field 'mImgStoreEcho'", ImageView.class);
    view2131297519 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
    // reaches onViewClicked once; all three views share that method and pass themselves in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgStoreLogo = Utils.findRequiredViewAsType(source, R.id.img_store_logo, "field 'mImgStoreLogo'", ImageView.class);
    // This field is bound as a LinearLayout, so the layout element with this id must be one.
    target.mTvStorePleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_store_please_choose, "field 'mTvStorePleaseChoose'", LinearLayout.class);
    target.mTvStoreImageUpload = Utils.findRequiredViewAsType(source, R.id.tv_store_image_upload, "field 'mTvStoreImageUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_please, "field 'mLlStorePlease' and method 'onViewClicked'");
    target.mLlStorePlease = Utils.castView(view, R.id.ll_store_please, "field 'mLlStorePlease'", LinearLayout.class);
    view2131298837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlStoreBigPic = Utils.findRequiredViewAsType(source, R.id.ll_store_big_pic, "field 'mLlStoreBigPic'", LinearLayout.class);
    // Bound as a plain View, so no cast is applied.
    target.mViewStoreCenter = Utils.findRequiredView(source, R.id.view_store_center, "field 'mViewStoreCenter'");
    target.mTvStoreNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_store_name_point, "field 'mTvStoreNamePoint'", TextView.class);
    target.mTvStoreNameTop = Utils.findRequiredViewAsType(source, R.id.tv_store_name_top, "field 'mTvStoreNameTop'", TextView.class);
    target.mEtStoreusername = Utils.findRequiredViewAsType(source, R.id.et_storeusername, "field 'mEtStoreusername'", EditText.class);
    target.mLlStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_Name, "field 'mLlStoreName'", LinearLayout.class);
    target.mTvStoreLevelPoint = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_point, "field 'mTvStoreLevelPoint'", TextView.class);
    target.mTvStoreLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_top, "field 'mTvStoreLevelTop'", TextView.class);
    target.mEtStoreLevel = Utils.findRequiredViewAsType(source, R.id.et_storeLevel, "field 'mEtStoreLevel'", EditText.class);
    target.mLlStoreLevel = Utils.findRequiredViewAsType(source, R.id.ll_storeLevel, "field 'mLlStoreLevel'", LinearLayout.class);
    target.mTvStoreTargetPoint = Utils.findRequiredViewAsType(source, R.id.tv_storeTarget_point, "field 'mTvStoreTargetPoint'", TextView.class);
    target.mTvStoreTargetTop = Utils.findRequiredViewAsType(source, R.id.tv_storeTarget_top, "field 'mTvStoreTargetTop'", TextView.class);
    target.mEtStoreTarget = Utils.findRequiredViewAsType(source, R.id.et_storeTarget, "field 'mEtStoreTarget'", EditText.class);
    target.mLlStoreTarget = Utils.findRequiredViewAsType(source, R.id.ll_storeTarget, "field 'mLlStoreTarget'", LinearLayout.class);
    target.mTvStorePricePoint = Utils.findRequiredViewAsType(source, R.id.tv_storePrice_point, "field 'mTvStorePricePoint'", TextView.class);
    target.mTvStorePriceTop = Utils.findRequiredViewAsType(source, R.id.tv_storePrice_top, "field 'mTvStorePriceTop'", TextView.class);
    target.mEtStorePrice = Utils.findRequiredViewAsType(source, R.id.et_storePrice, "field 'mEtStorePrice'", EditText.class);
    target.mLlStorePrice = Utils.findRequiredViewAsType(source, R.id.ll_storePrice, "field 'mLlStorePrice'", LinearLayout.class);
    target.mTvStoreDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_point, "field 'mTvStoreDetailPoint'", TextView.class);
    target.mTvStoreDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_top, "field 'mTvStoreDetailTop'", TextView.class);
    target.mEtStoreDetail = Utils.findRequiredViewAsType(source, R.id.et_storeDetail, "field 'mEtStoreDetail'", EditText.class);
    // The detail container is bound as a RelativeLayout, unlike the other row containers, which
    // are LinearLayout.
    target.mLlStoreDetail = Utils.findRequiredViewAsType(source, R.id.ll_storeDetail, "field 'mLlStoreDetail'", RelativeLayout.class);
    target.mRvStoreImages = Utils.findRequiredViewAsType(source, R.id.rv_store_images, "field 'mRvStoreImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_delete, "field 'mTvStoreDelete' and method 'onViewClicked'");
    target.mTvStoreDelete = Utils.castView(view, R.id.tv_store_delete, "field 'mTvStoreDelete'", TextView.class);
    view2131302828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollviewStore = Utils.findRequiredViewAsType(source, R.id.scrollview_store, "field 'mScrollviewStore'", NestedScrollView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateStoreDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the bound views.
    target.mImgStoreEcho = null;
    target.mImgStoreLogo = null;
    target.mTvStorePleaseChoose = null;
    target.mTvStoreImageUpload = null;
    target.mLlStorePlease = null;
    target.mLlStoreBigPic = null;
    target.mViewStoreCenter = null;
    target.mTvStoreNamePoint = null;
    target.mTvStoreNameTop = null;
    target.mEtStoreusername = null;
    target.mLlStoreName = null;
    target.mTvStoreLevelPoint = null;
    target.mTvStoreLevelTop = null;
    target.mEtStoreLevel = null;
    target.mLlStoreLevel = null;
    target.mTvStoreTargetPoint = null;
    target.mTvStoreTargetTop = null;
    target.mEtStoreTarget = null;
    target.mLlStoreTarget = null;
    target.mTvStorePricePoint = null;
    target.mTvStorePriceTop = null;
    target.mEtStorePrice = null;
    target.mLlStorePrice = null;
    target.mTvStoreDetailPoint = null;
    target.mTvStoreDetailTop = null;
    target.mEtStoreDetail = null;
    target.mLlStoreDetail = null;
    target.mRvStoreImages = null;
    target.mTvStoreDelete = null;
    target.mScrollviewStore = null;
    target.mTopBar = null;

    // Removing the listeners releases the views' hold on the activity, which the anonymous
    // listeners capture through target.
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131298837.setOnClickListener(null);
    view2131298837 = null;
    view2131302828.setOnClickListener(null);
    view2131302828 = null;
  }
}
