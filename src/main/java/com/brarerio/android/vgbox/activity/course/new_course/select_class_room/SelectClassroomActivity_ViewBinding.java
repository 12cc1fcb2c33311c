/*
 * Binds the activity's view fields to the views in the layout, and routes taps on the add, finish
 * and checkbox-frame views to SelectClassroomActivity.onClick; unbind undoes both steps. One
 * binding serves one target and can be cleared only once.
 */
package com.brarerio.android.vgbox.activity.course.new_course.select_class_room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectClassroomActivity_ViewBinding implements Unbinder {
  private SelectClassroomActivity target;

  private View tvAddView;
  private View ivFinishView;
  private View flCkView;

  @UiThread
  public SelectClassroomActivity_ViewBinding(SelectClassroomActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassroomActivity_ViewBinding(final SelectClassroomActivity target, View source) {
    this.target = target;

    // findRequiredView throws with the quoted description when the id is missing, so every view
    // bound here has to exist in the layout set on the activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    // The clickable views are kept in fields so unbind can remove their listeners later.
    tvAddView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap on add does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNoContent = Utils.findRequiredViewAsType(source, R.id.tv_no_content, "field 'mTvNoContent'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'mRvAddressList'", RecyclerView.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_ck, "field 'mFlCk' and method 'onClick'");
    target.mFlCk = Utils.castView(view, R.id.fl_ck, "field 'mFlCk'", FrameLayout.class);
    flCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mRlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'mRlInput'", RelativeLayout.class);
    target.mImgNoContent = Utils.findRequiredViewAsType(source, R.id.img_no_content, "field 'mImgNoContent'", ImageView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectClassroomActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.mTvTitle = null;
    target.mTvAdd = null;
    target.mTvNoContent = null;
    target.mEmptyView = null;
    target.mRvAddressList = null;
    target.mRlPb = null;
    target.mIvFinish = null;
    target.mRoot = null;
    target.mCheckbox = null;
    target.mFlCk = null;
    target.mEtName = null;
    target.mRlInput = null;
    target.mImgNoContent = null;
    target.mPb = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    flCkView.setOnClickListener(null);
    flCkView = null;
  }
}
