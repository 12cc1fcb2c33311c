/*
 * Connects FaceRecordStuActivity's annotated view fields and its back-button click to the views of
 * a layout, and undoes that in unbind. The constructor fills every field before the activity uses
 * them; unbind clears them and detaches the click listener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.stu;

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

public class FaceRecordStuActivity_ViewBinding implements Unbinder {
  private FaceRecordStuActivity target;

  private View ivFinishView;

  @UiThread
  public FaceRecordStuActivity_ViewBinding(FaceRecordStuActivity target) {
    // With no root given, the search starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecordStuActivity_ViewBinding(final FaceRecordStuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent, so
    // a layout missing a view fails here rather than later with a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srlFaceRecord = Utils.findRequiredViewAsType(source, R.id.srl_face_record_stu, "field 'srlFaceRecord'", SmartRefreshLayout.class);
    target.rvFaceRecord = Utils.findRequiredViewAsType(source, R.id.rv_face_record_stu, "field 'rvFaceRecord'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecordStuActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srlFaceRecord = null;
    target.rvFaceRecord = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
