/*
 * Binds the activity's views and one color by resource id, writing each result straight into the
 * activity's fields, and clears the views again in unbind. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given root, so the layout must be
 * in place before either runs. Each lookup fails fast if its id is absent or the view has another
 * type.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.totur_introduce_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class ToturIntroduceActivity_ViewBinding implements Unbinder {
  private ToturIntroduceActivity target;

  /**
   * Uses the whole window content as the search root, so the content view must already be set.
   */
  @UiThread
  public ToturIntroduceActivity_ViewBinding(ToturIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToturIntroduceActivity_ViewBinding(ToturIntroduceActivity target, View source) {
    this.target = target;

    // The quoted name goes into the exception thrown when the id is missing or the view cannot be
    // cast.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // The field named rlRefresh holds the view with id ll_refresh, typed as a LinearLayout.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvToturSum = Utils.findRequiredViewAsType(source, R.id.tv_totur_sum, "field 'tvToturSum'", TextView.class);
    target.rvTotur = Utils.findRequiredViewAsType(source, R.id.rv_totur, "field 'rvTotur'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);

    Context context = source.getContext();
    // Resolved once from the root view's context and stored as a plain int.
    target.grayColor = ContextCompat.getColor(context, R.color.color_107);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToturIntroduceActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared, so grayColor keeps its value.
    target.pb = null;
    target.rlRefresh = null;
    target.topOrgBar = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.tvToturSum = null;
    target.rvTotur = null;
    target.srl = null;
  }
}
