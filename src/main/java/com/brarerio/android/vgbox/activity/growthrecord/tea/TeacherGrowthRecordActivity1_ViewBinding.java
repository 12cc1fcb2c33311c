/*
 * Binds the teacher growth-record screen for a TeacherGrowthRecordActivity1: class selector,
 * arrow, top bar, MyXRecycler list, select-all checkbox and label, count label, send area and an
 * empty-record placeholder. Four views, the class text, arrow, send area and back image, all
 * forward clicks to the single onViewClicked(View). Each of those views is also stored locally so
 * unbind can detach its listener. Unbind nulls the nine field bindings first, then the four
 * listeners, and throws if it is called a second time.
 */
package com.brarerio.android.vgbox.activity.growthrecord.tea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class TeacherGrowthRecordActivity1_ViewBinding implements Unbinder {
  private TeacherGrowthRecordActivity1 target;

  /**
   * The four view fields below exist only for listener cleanup in unbind, one per clickable view.
   */
  private View viewTvClass;

  private View viewIvArrow;

  private View viewLlSend;

  private View viewImgBack;

  @UiThread
  public TeacherGrowthRecordActivity1_ViewBinding(TeacherGrowthRecordActivity1 target) {
    // The decor view is the lookup root, so this constructor must run after the activity has set
    // its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherGrowthRecordActivity1_ViewBinding(final TeacherGrowthRecordActivity1 target,
      View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the ID is absent, naming the field and method from this
    // description string.
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    viewTvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views land in onViewClicked, which must branch on v.getId() to act
        // per view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onViewClicked'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    viewIvArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mRvGrowthRecord = Utils.findRequiredViewAsType(source, R.id.rv_growth_record, "field 'mRvGrowthRecord'", MyXRecycler.class);
    // The checkbox ID is ck_all while the separate tv_all label is bound to mTvSelectAll, so the
    // checkbox and its text are two distinct views.
    target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'mCbSelectAll'", CheckBox.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'mLlSend' and method 'onViewClicked'");
    target.mLlSend = Utils.castView(view, R.id.ll_send, "field 'mLlSend'", LinearLayout.class);
    viewLlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvSelectAll'", TextView.class);
    target.mLlNoRecord = Utils.findRequiredViewAsType(source, R.id.ll_no_record, "field 'mLlNoRecord'", LinearLayout.class);
    // The back image is bound for its click only and gets no field on the activity, so viewImgBack
    // is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherGrowthRecordActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first means a repeated unbind hits the check above and throws instead of
    // touching views again.
    this.target = null;

    target.mTvClass = null;
    target.mIvArrow = null;
    target.mRlTop = null;
    target.mRvGrowthRecord = null;
    target.mCbSelectAll = null;
    target.mTvNum = null;
    target.mLlSend = null;
    target.mTvSelectAll = null;
    target.mLlNoRecord = null;

    // Listeners are removed through the locally kept views, since the activity fields were just
    // cleared.
    viewTvClass.setOnClickListener(null);
    viewTvClass = null;
    viewIvArrow.setOnClickListener(null);
    viewIvArrow = null;
    viewLlSend.setOnClickListener(null);
    viewLlSend = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
