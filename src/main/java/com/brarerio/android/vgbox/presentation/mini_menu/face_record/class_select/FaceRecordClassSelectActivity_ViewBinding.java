/*
 * Wires FaceRecordClassSelectActivity's annotated view fields to views in its layout and routes
 * back-arrow clicks to onViewClicked; unbind undoes both. Every lookup goes through
 * findRequiredView, so a missing id or a view of another type fails at bind time with an exception
 * naming the field. The single-argument constructor binds against the window's decor view, which
 * is the source ButterKnife.bind(activity) uses.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.class_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class FaceRecordClassSelectActivity_ViewBinding implements Unbinder {
  private FaceRecordClassSelectActivity target;

  /**
   * The clickable view is kept here so unbind can detach the listener that holds a reference to
   * target.
   */
  private View ivFinishView;

  @UiThread
  public FaceRecordClassSelectActivity_ViewBinding(FaceRecordClassSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecordClassSelectActivity_ViewBinding(final FaceRecordClassSelectActivity target,
                                                   View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_finish, "field 'ivBack'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops further clicks until the first one is handled, so a quick
    // double tap cannot call onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining field is only looked up and cast; apart from the back arrow, none of these
    // views gets a listener from this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout_common_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_common_list, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecordClassSelectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, after
    // the fields have been nulled.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
