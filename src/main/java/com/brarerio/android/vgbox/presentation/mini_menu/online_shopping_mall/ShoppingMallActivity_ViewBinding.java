/*
 * Connects ShoppingMallActivity's annotated fields to views in its layout and sends clicks on the
 * add-product button and the bottom bar to the activity's OnClick. The constructor looks up each
 * view by id and casts it to the field's type. It keeps the two clickable views so that unbind can
 * later detach their listeners. unbind clears every bound field on the activity and may be called
 * only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.online_shopping_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

public class ShoppingMallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ShoppingMallActivity target;

  private View viewTvAddProduct;

  private View viewRlBottom;

  @UiThread
  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingMallActivity_ViewBinding(final ShoppingMallActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not of the given type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // Looked up as a plain View first because the same view both fills a field and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tvAddProduct' and method 'OnClick'");
    target.tvAddProduct = Utils.castView(view, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    viewTvAddProduct = view;
    // The debouncing wrapper drops rapid repeated taps before calling OnClick, which tells the two
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'OnClick'");
    target.rl_bottom = Utils.castView(view, R.id.rl_bottom, "field 'rl_bottom'", TopShadowLayout.class);
    viewRlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", ImageView.class);
    target.titleStudentName = Utils.findRequiredViewAsType(source, R.id.title_student_name, "field 'titleStudentName'", TextView.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.tvChargePersonLabel = Utils.findRequiredViewAsType(source, R.id.tv_charge_person_label, "field 'tvChargePersonLabel'", TextView.class);
    target.tvChargePerson = Utils.findRequiredViewAsType(source, R.id.tv_charge_person, "field 'tvChargePerson'", TextView.class);
    target.imChargePersonDetail = Utils.findRequiredViewAsType(source, R.id.im_charge_person_detail, "field 'imChargePersonDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMallActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
    target.tvAddProduct = null;
    target.rl_bottom = null;
    target.leftImage = null;
    target.titleStudentName = null;
    target.leftLayout = null;
    target.tvChargePersonLabel = null;
    target.tvChargePerson = null;
    target.imChargePersonDetail = null;

    // Each listener captures target, so removing the listeners stops these views from keeping the
    // activity reachable.
    viewTvAddProduct.setOnClickListener(null);
    viewTvAddProduct = null;
    viewRlBottom.setOnClickListener(null);
    viewRlBottom = null;
  }
}
