/*
 * Wires OrgAddProductActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each view by id, checks its type and assigns it to the activity's
 * field. It also attaches a debouncing click listener on the right top-bar button that calls
 * onViewClicked. unbind() nulls every field and detaches that listener. The binding can be cleared
 * only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall.org_add_product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class OrgAddProductActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, which is how a second unbind is detected.
   */
  private OrgAddProductActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity field is nulled.
   */
  private View topBarRightView;

  @UiThread
  public OrgAddProductActivity_ViewBinding(OrgAddProductActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgAddProductActivity_ViewBinding(final OrgAddProductActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the field, instead of
    // leaving the field null.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The lookup and the cast are split because the raw view is also needed as the click target;
    // the description names both the field and the method in case of failure.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnTopBarRight' and method 'onViewClicked'");
    target.btnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnTopBarRight'", TextView.class);
    topBarRightView = view;
    // Repeated taps in quick succession are collapsed into one call, so save() is not triggered
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnTopBarLeft = Utils.findRequiredViewAsType(source, R.id.btn_top_bar_left, "field 'btnTopBarLeft'", ImageButton.class);
    target.rvMutipleAdImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_ad_imgs, "field 'rvMutipleAdImgs'", RecyclerView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", EditText.class);
    target.tvSelectCuurse = Utils.findRequiredViewAsType(source, R.id.tv_select_cuurse, "field 'tvSelectCuurse'", TextView.class);
    target.llCourseInput = Utils.findRequiredViewAsType(source, R.id.ll_course_input, "field 'llCourseInput'", LinearLayout.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", EditText.class);
    target.tvProductExplain = Utils.findRequiredViewAsType(source, R.id.tv_product_explain, "field 'tvProductExplain'", EditText.class);
    target.tvProductSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_product_specifications, "field 'tvProductSpecifications'", EditText.class);
    target.tvProductSuitablePeople = Utils.findRequiredViewAsType(source, R.id.tv_product_suitable_people, "field 'tvProductSuitablePeople'", EditText.class);
    target.tvProductPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_product_price_label, "field 'tvProductPriceLabel'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", EditText.class);
    target.tvPriceYuan = Utils.findRequiredViewAsType(source, R.id.tv_price_yuan, "field 'tvPriceYuan'", TextView.class);
    target.tvProductIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_product_introduction, "field 'tvProductIntroduction'", TextView.class);
    target.rvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'rvMutipleImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAddProductActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the references to views so they are not held once the binding is
    // released.
    target.txtTitle = null;
    target.btnTopBarRight = null;
    target.btnTopBarLeft = null;
    target.rvMutipleAdImgs = null;
    target.tvProductName = null;
    target.tvSelectCuurse = null;
    target.llCourseInput = null;
    target.tvProductNum = null;
    target.tvProductExplain = null;
    target.tvProductSpecifications = null;
    target.tvProductSuitablePeople = null;
    target.tvProductPriceLabel = null;
    target.tvProductPrice = null;
    target.tvPriceYuan = null;
    target.tvProductIntroduction = null;
    target.rvMutipleImgs = null;

    // The listener holds the activity through target, so it is removed to break that link before
    // the view reference is dropped.
    topBarRightView.setOnClickListener(null);
    topBarRightView = null;
  }
}
