package com.brarerio.android.vgbox.activity.manage.classManage.stu_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

/**
 * Connects a ClassStuListFragment to views in its layout and sends clicks on three of them to the
 * fragment's onClick. The constructor looks up each view by id and stores it in the matching
 * fragment field. unbind reverses this: it clears those fields and removes the three click
 * listeners. unbind can run only once, because a second call finds target already null and throws.
 */
public class ClassStuListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether unbind has already run.
   */
  private ClassStuListFragment target;

  /**
   * Kept so unbind can still remove this view's click listener after it clears the fragment's
   * typed field.
   */
  private View tvAddView;
  private View ckAllView;
  private View tvAllView;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException when an id is missing from source or the view has another type; the
   * quoted field name appears in the message.
   */
  @UiThread
  public ClassStuListFragment_ViewBinding(final ClassStuListFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the fragment field, then
    // given a listener.
    View view;
    target.mRvStu = Utils.findRequiredViewAsType(source, R.id.rv_stu, "field 'mRvStu'", RecyclerView.class);
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassComment = Utils.findRequiredViewAsType(source, R.id.tv_class_comment, "field 'tvClassComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a burst of rapid taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mProgressView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    ckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mLlSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    target.mRlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the fields can still be cleared after this.target is set to null.
    ClassStuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvStu = null;
    target.mTvNoContent = null;
    target.tvClassName = null;
    target.tvClassComment = null;
    target.tvAdd = null;
    target.mEmptyView = null;
    target.mProgressView = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mTvNum = null;
    target.mLlSend = null;
    target.mRlSend = null;
    target.mRefreshView = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ckAllView.setOnClickListener(null);
    ckAllView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
