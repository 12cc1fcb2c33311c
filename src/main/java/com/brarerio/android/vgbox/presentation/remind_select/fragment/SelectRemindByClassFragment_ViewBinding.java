/*
 * Binds the fragment's view fields to their layout ids and routes clicks on ck_all, tv_all and
 * rl_send to its onClick through DebouncingOnClickListener. unbind reverses this.
 */
package com.brarerio.android.vgbox.presentation.remind_select.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectRemindByClassFragment_ViewBinding implements Unbinder {
  private SelectRemindByClassFragment target;

  @UiThread
  public SelectRemindByClassFragment_ViewBinding(SelectRemindByClassFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so layout
    // and field must match.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mFlSelectStuContainer = Utils.findRequiredViewAsType(source, R.id.fl_select_stu_container, "field 'mFlSelectStuContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    // The clickable views are kept so unbind can detach their listeners.
    viewCkAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'mRlSend' and method 'onClick'");
    target.mRlSend = Utils.castView(view, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
    viewRlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRemindByClassFragment target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.mRv = null;
    target.mRlPb = null;
    target.mEmptyView = null;
    target.mFlSelectStuContainer = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mLlSend = null;
    target.mRlSend = null;

    viewCkAll.setOnClickListener(null);
    viewCkAll = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewRlSend.setOnClickListener(null);
    viewRlSend = null;
  }

  private View viewCkAll;
  private View viewTvAll;
  private View viewRlSend;
}
