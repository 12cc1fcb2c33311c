/*
 * Binds the views of AddClassDetailActivity's layout to that activity's fields and click handler,
 * and later releases them. The constructor finds each view by id under a source view, casts it to
 * the field's type and assigns it onto the target. Fourteen of these views also get a debounced
 * click listener, and every one of those listeners forwards to target.onViewClicked, so that
 * method must tell the views apart by the view it receives. Two colour ints are resolved at the
 * end of binding. unbind must run exactly once after binding: it nulls every assigned field and
 * detaches every listener.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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
import com.brarerio.android.vgbox.widget.ScrollEditText;
import com.brarerio.android.vgbox.widget.ScrollviewEdit;

/**
 * Implementing Unbinder lets a caller release these bindings through that interface alone, without
 * knowing this concrete class.
 */
public class AddClassDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  private AddClassDetailActivity target;

  /**
   * These fields keep each view that got a click listener, apart from the target's typed fields,
   * because unbind nulls the target fields first and still needs these views afterwards to detach
   * their listeners.
   */
  private View imgUserLogoView;
  private View tvDeleteView;
  private View imgEchoView;
  private View mIvLeftView;
  private View mLlTopbarView;
  private View mTvRightView;
  private View mImgStoreEchoView;
  private View mImgStoreLogoView;
  private View mTvStoreDeleteView;
  private View mRelAddClassView;
  private View mRelAddStoreView;
  private View mRelAlphaView;
  private View mLlBigPicTopView;
  private View mLlStoreBigPicView;

  @UiThread
  public AddClassDetailActivity_ViewBinding(AddClassDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window. Call this only after the activity's content view is set, otherwise the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClassDetailActivity_ViewBinding(final AddClassDetailActivity target, View source) {
    // Stored before any lookup, so if a lookup below throws, the fields already assigned stay set
    // on the target and this object still refers to it.
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws IllegalStateException, and the description
    // string names the field and method in the message. The untyped view is fetched first, rather
    // than through findRequiredViewAsType, because the same view also gets the listener and is
    // stored in imgUserLogoView.
    view = Utils.findRequiredView(source, R.id.img_user_logo, "field 'imgUserLogo' and method 'onViewClicked'");
    target.imgUserLogo = Utils.castView(view, R.id.img_user_logo, "field 'imgUserLogo'", ImageView.class);
    imgUserLogoView = view;
    // DebouncingOnClickListener drops a click on any debounced view while an earlier debounced
    // click is still waiting to be re-enabled on the main thread, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, and all fourteen listeners call this same
        // method.
        target.onViewClicked(p0);
      }
    });
    // The cast type comes from the target field, not from the id's prefix. castView throws if the
    // view inflated for tv_please_choose is not a LinearLayout.
    target.tvPleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_please_choose, "field 'tvPleaseChoose'", LinearLayout.class);
    target.tvPleaseUpload = Utils.findRequiredViewAsType(source, R.id.tv_please_upload, "field 'tvPleaseUpload'", TextView.class);
    target.tvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'tvNamePoint'", TextView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.tvClassLevelPoint = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_point, "field 'tvClassLevelPoint'", TextView.class);
    target.tvClassLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_top, "field 'tvClassLevelTop'", TextView.class);
    target.etClassLevel = Utils.findRequiredViewAsType(source, R.id.et_classLevel, "field 'etClassLevel'", EditText.class);
    target.llClassLevel = Utils.findRequiredViewAsType(source, R.id.ll_classLevel, "field 'llClassLevel'", LinearLayout.class);
    target.tvClassLongPoint = Utils.findRequiredViewAsType(source, R.id.tv_classLong_point, "field 'tvClassLongPoint'", TextView.class);
    target.tvClassLongTop = Utils.findRequiredViewAsType(source, R.id.tv_classLong_top, "field 'tvClassLongTop'", TextView.class);
    target.etClassLong = Utils.findRequiredViewAsType(source, R.id.et_classLong, "field 'etClassLong'", EditText.class);
    target.llClassLong = Utils.findRequiredViewAsType(source, R.id.ll_classLong, "field 'llClassLong'", LinearLayout.class);
    target.tvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'tvSelfDetailPoint'", TextView.class);
    target.tvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'tvSelfDetailTop'", TextView.class);
    // The view inflated for et_selfDetail must be a ScrollEditText or a subclass of it, or binding
    // stops here with an exception.
    target.etSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'etSelfDetail'", ScrollEditText.class);
    target.llSelfDetail = Utils.findRequiredViewAsType(source, R.id.ll_selfDetail, "field 'llSelfDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView is only assigned here. No adapter or layout manager is set on it in this
    // class.
    target.rvClassImages = Utils.findRequiredViewAsType(source, R.id.rv_class_images, "field 'rvClassImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_echo, "field 'imgEcho' and method 'onViewClicked'");
    target.imgEcho = Utils.castView(view, R.id.img_echo, "field 'imgEcho'", ImageView.class);
    imgEchoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast, so the field only needs to accept a plain View.
    target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    mIvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvClassChange = Utils.findRequiredViewAsType(source, R.id.tv_class_change, "field 'mTvClassChange'", TextView.class);
    target.mTvStoreChange = Utils.findRequiredViewAsType(source, R.id.tv_store_change, "field 'mTvStoreChange'", TextView.class);
    // Setting a listener on a layout container also makes it clickable. Taps on its own
    // non-clickable children then reach onViewClicked with the container as the argument, while
    // clickable children consume their own taps.
    view = Utils.findRequiredView(source, R.id.ll_topbar, "field 'mLlTopbar' and method 'onViewClicked'");
    target.mLlTopbar = Utils.castView(view, R.id.ll_topbar, "field 'mLlTopbar'", LinearLayout.class);
    mLlTopbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewGrayLine = Utils.findRequiredView(source, R.id.view_gray_line, "field 'mViewGrayLine'");
    target.mTvClassPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_classPrice_point, "field 'mTvClassPricePoint'", TextView.class);
    target.mTvClassPriceTop = Utils.findRequiredViewAsType(source, R.id.tv_classPrice_top, "field 'mTvClassPriceTop'", TextView.class);
    target.mEtClassPrice = Utils.findRequiredViewAsType(source, R.id.et_classPrice, "field 'mEtClassPrice'", EditText.class);
    target.mLlClassPrice = Utils.findRequiredViewAsType(source, R.id.ll_classPrice, "field 'mLlClassPrice'", LinearLayout.class);
    // The class and store sections are bound together in one pass, so the layout must contain both
    // sets of ids even if only one section is shown at a time.
    target.mScrollviewClass = Utils.findRequiredViewAsType(source, R.id.scrollview_class, "field 'mScrollviewClass'", ScrollviewEdit.class);
    view = Utils.findRequiredView(source, R.id.img_store_echo, "field 'mImgStoreEcho' and method 'onViewClicked'");
    target.mImgStoreEcho = Utils.castView(view, R.id.img_store_echo, "field 'mImgStoreEcho'", ImageView.class);
    mImgStoreEchoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_store_logo, "field 'mImgStoreLogo' and method 'onViewClicked'");
    target.mImgStoreLogo = Utils.castView(view, R.id.img_store_logo, "field 'mImgStoreLogo'", ImageView.class);
    mImgStoreLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store-section lookups mirror the class section. Resource ids are case-sensitive, so
    // names such as ll_store_Name must match the layout's spelling exactly.
    target.mTvStorePleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_store_please_choose, "field 'mTvStorePleaseChoose'", LinearLayout.class);
    target.mTvStoreImageUpload = Utils.findRequiredViewAsType(source, R.id.tv_store_image_upload, "field 'mTvStoreImageUpload'", TextView.class);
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
    target.mEtStoreDetail = Utils.findRequiredViewAsType(source, R.id.et_storeDetail, "field 'mEtStoreDetail'", ScrollEditText.class);
    target.mLlStoreDetail = Utils.findRequiredViewAsType(source, R.id.ll_storeDetail, "field 'mLlStoreDetail'", RelativeLayout.class);
    target.mRvStoreImages = Utils.findRequiredViewAsType(source, R.id.rv_store_images, "field 'mRvStoreImages'", RecyclerView.class);
    // Same pattern as tvDelete, but bound to the store section's own id, so each section's delete
    // control reaches onViewClicked as a distinct view.
    view = Utils.findRequiredView(source, R.id.tv_store_delete, "field 'mTvStoreDelete' and method 'onViewClicked'");
    target.mTvStoreDelete = Utils.castView(view, R.id.tv_store_delete, "field 'mTvStoreDelete'", TextView.class);
    mTvStoreDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollviewStore = Utils.findRequiredViewAsType(source, R.id.scrollview_store, "field 'mScrollviewStore'", ScrollviewEdit.class);
    target.mRelTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'mRelTopbar'", RelativeLayout.class);
    // rel_add_class and rel_add_store are both bound and both forward to the same handler, so
    // onViewClicked has to distinguish them by id.
    view = Utils.findRequiredView(source, R.id.rel_add_class, "field 'mRelAddClass' and method 'onViewClicked'");
    target.mRelAddClass = Utils.castView(view, R.id.rel_add_class, "field 'mRelAddClass'", RelativeLayout.class);
    mRelAddClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_add_store, "field 'mRelAddStore' and method 'onViewClicked'");
    target.mRelAddStore = Utils.castView(view, R.id.rel_add_store, "field 'mRelAddStore'", RelativeLayout.class);
    mRelAddStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_alpha, "field 'mRelAlpha' and method 'onViewClicked'");
    target.mRelAlpha = Utils.castView(view, R.id.rel_alpha, "field 'mRelAlpha'", RelativeLayout.class);
    mRelAlphaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two large-picture containers are made clickable through their listeners here, like the
    // top bar, so taps on their plain children count as clicks on the container.
    view = Utils.findRequiredView(source, R.id.ll_big_pic_top, "field 'mLlBigPicTop' and method 'onViewClicked'");
    target.mLlBigPicTop = Utils.castView(view, R.id.ll_big_pic_top, "field 'mLlBigPicTop'", LinearLayout.class);
    mLlBigPicTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_big_pic, "field 'mLlStoreBigPic' and method 'onViewClicked'");
    target.mLlStoreBigPic = Utils.castView(view, R.id.ll_store_big_pic, "field 'mLlStoreBigPic'", LinearLayout.class);
    mLlStoreBigPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers get no listener, so they appear only in the target-field cleanup in
    // unbind and not in the listener cleanup.
    target.mLlClassPlease = Utils.findRequiredViewAsType(source, R.id.ll_class_please, "field 'mLlClassPlease'", LinearLayout.class);
    target.mLlStorePlease = Utils.findRequiredViewAsType(source, R.id.ll_store_please, "field 'mLlStorePlease'", LinearLayout.class);
    // The colours are read from the source view's context and resolved once. They stay fixed on
    // the target until a new binding is made.
    Context context = source.getContext();
    // ContextCompat.getColor returns the resolved ARGB int on every API level, taking the
    // theme-aware path where the platform provides one.
    target.highBlack = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.lowBlack = ContextCompat.getColor(context, R.color.color_110);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddClassDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind is not idempotent and callers must
    // invoke it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field cleanup, so this object already counts as unbound if any later step
    // throws.
    this.target = null;

    // Nulling drops the activity's references to its views. Any activity code that reads these
    // fields after unbind sees null.
    target.imgUserLogo = null;
    target.tvPleaseChoose = null;
    target.tvPleaseUpload = null;
    target.tvNamePoint = null;
    target.tvNameTop = null;
    target.etUsername = null;
    target.llUserName = null;
    target.tvClassLevelPoint = null;
    target.tvClassLevelTop = null;
    target.etClassLevel = null;
    target.llClassLevel = null;
    target.tvClassLongPoint = null;
    target.tvClassLongTop = null;
    target.etClassLong = null;
    target.llClassLong = null;
    target.tvSelfDetailPoint = null;
    target.tvSelfDetailTop = null;
    target.etSelfDetail = null;
    target.llSelfDetail = null;
    target.tvDelete = null;
    target.rvClassImages = null;
    target.imgEcho = null;
    target.viewCenter = null;
    target.mIvLeft = null;
    target.mTvClassChange = null;
    target.mTvStoreChange = null;
    target.mLlTopbar = null;
    target.mTvRight = null;
    target.mViewGrayLine = null;
    target.mTvClassPricePoint = null;
    target.mTvClassPriceTop = null;
    target.mEtClassPrice = null;
    target.mLlClassPrice = null;
    target.mScrollviewClass = null;
    target.mImgStoreEcho = null;
    target.mImgStoreLogo = null;
    target.mTvStorePleaseChoose = null;
    target.mTvStoreImageUpload = null;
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
    target.mRelTopbar = null;
    target.mRelAddClass = null;
    target.mRelAddStore = null;
    target.mRelAlpha = null;
    target.mLlBigPicTop = null;
    target.mLlStoreBigPic = null;
    target.mLlClassPlease = null;
    target.mLlStorePlease = null;

    // Each anonymous listener captured target. Removing the listeners means the views no longer
    // hold the activity, and later taps no longer call onViewClicked.
    imgUserLogoView.setOnClickListener(null);
    imgUserLogoView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    imgEchoView.setOnClickListener(null);
    imgEchoView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
    mLlTopbarView.setOnClickListener(null);
    mLlTopbarView = null;
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    mImgStoreEchoView.setOnClickListener(null);
    mImgStoreEchoView = null;
    mImgStoreLogoView.setOnClickListener(null);
    mImgStoreLogoView = null;
    mTvStoreDeleteView.setOnClickListener(null);
    mTvStoreDeleteView = null;
    mRelAddClassView.setOnClickListener(null);
    mRelAddClassView = null;
    mRelAddStoreView.setOnClickListener(null);
    mRelAddStoreView = null;
    mRelAlphaView.setOnClickListener(null);
    mRelAlphaView = null;
    mLlBigPicTopView.setOnClickListener(null);
    mLlBigPicTopView = null;
    // Last of the fourteen stored views. After this line, this object holds no reference to any
    // view or to the activity.
    mLlStoreBigPicView.setOnClickListener(null);
    mLlStoreBigPicView = null;
  }
}
