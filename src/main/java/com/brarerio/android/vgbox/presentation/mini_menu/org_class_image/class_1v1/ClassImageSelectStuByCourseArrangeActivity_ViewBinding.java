/*
 * Looks up every view the student-selection screen uses from a root view, stores each into the
 * activity's fields, and sends clicks on six of them to the activity's single onClick. The
 * one-argument constructor passes the window's decor view to the two-argument one, which does the
 * work. Each required lookup throws if the id is absent or the view has the wrong type, so the
 * layout and the activity's fields must agree. The six clickable views are also kept here so
 * unbind can detach their listeners after clearing the activity's fields. unbind may run only
 * once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.class_1v1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopShadowLayout;

public class ClassImageSelectStuByCourseArrangeActivity_ViewBinding implements Unbinder {
  private ClassImageSelectStuByCourseArrangeActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them to
   * remove listeners after it has nulled the activity's fields.
   */
  private View ivFinishView;
  private View rlUnSendView;
  private View rlSendedView;
  private View ckAllView;
  private View tvAllView;
  private View tvConfirmView;

  @UiThread
  public ClassImageSelectStuByCourseArrangeActivity_ViewBinding(
      ClassImageSelectStuByCourseArrangeActivity target) {
    // Binds against the whole window, so each id below is searched for anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassImageSelectStuByCourseArrangeActivity_ViewBinding(
      final ClassImageSelectStuByCourseArrangeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so the activity must tell them apart by
        // the view passed in, whose id is one of those bound here.
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_un_send, "field 'mRlUnSend' and method 'onClick'");
    target.mRlUnSend = Utils.castView(view, R.id.rl_un_send, "field 'mRlUnSend'", RelativeLayout.class);
    rlUnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sended, "field 'mRlSended' and method 'onClick'");
    target.mRlSended = Utils.castView(view, R.id.rl_sended, "field 'mRlSended'", RelativeLayout.class);
    rlSendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUnSendNum = Utils.findRequiredViewAsType(source, R.id.tv_un_send_num, "field 'mTvUnSendNum'", TextView.class);
    target.mTvSendedNum = Utils.findRequiredViewAsType(source, R.id.tv_sended_num, "field 'mTvSendedNum'", TextView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlPb = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mRlPb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_all, "field 'mCkAll' and method 'onClick'");
    target.mCkAll = Utils.castView(view, R.id.ck_all, "field 'mCkAll'", ImageView.class);
    ckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlTotalHint = Utils.findRequiredViewAsType(source, R.id.ll_total_hint, "field 'mLlTotalHint'", LinearLayout.class);
    target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'mRlSend'", RelativeLayout.class);
    // The fl_stu_layout id is bound to mFlBottom and must be a TopShadowLayout, or the lookup
    // throws.
    target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_stu_layout, "field 'mFlBottom'", TopShadowLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassImageSelectStuByCourseArrangeActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the check above rejects every later call.
    this.target = null;

    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mLlTab = null;
    target.mRlUnSend = null;
    target.mRlSended = null;
    target.mTvUnSendNum = null;
    target.mTvSendedNum = null;
    target.mPb = null;
    target.mRlPb = null;
    target.mCkAll = null;
    target.mTvAll = null;
    target.mLlTotalHint = null;
    target.mTvSelectCount = null;
    target.mTvConfirm = null;
    target.mRlSend = null;
    target.mFlBottom = null;
    target.mViewPager = null;

    // This step needs the references kept in this class, because the activity's copies were set to
    // null above.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    rlUnSendView.setOnClickListener(null);
    rlUnSendView = null;
    rlSendedView.setOnClickListener(null);
    rlSendedView = null;
    ckAllView.setOnClickListener(null);
    ckAllView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
