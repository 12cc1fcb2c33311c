/*
 * Connects PaymentDetailsActivity to its layout. The constructor looks up each view by id under
 * the given root, casts it and writes it into the activity's matching field. It also wires the
 * back button to onViewClicked. unbind reverses this by clearing every field and the click
 * listener. A missing view, or one of the wrong type, makes the constructor throw an exception
 * whose message names the field.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.payment_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  private PaymentDetailsActivity target;

  private View imgBackView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor, as it does in onCreate.
   */
  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    imgBackView = view;
    // The debouncing listener ignores clicks that arrive too soon after the last handled one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining fields are found and cast in one step; each id must exist in the layout as the
    // listed widget type, or the lookup throws.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mProNameTv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'mProNameTv'", TextView.class);
    target.mStuInforTv = Utils.findRequiredViewAsType(source, R.id.stu_infor_tv, "field 'mStuInforTv'", TextView.class);
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'mClassNameTv'", TextView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    target.mPurchaseCourseTv = Utils.findRequiredViewAsType(source, R.id.purchase_course_tv, "field 'mPurchaseCourseTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", TextView.class);
    target.mTvEndTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_endtime_tip, "field 'mTvEndTimeTip'", TextView.class);
    target.mPeriodTimeTv = Utils.findRequiredViewAsType(source, R.id.period_time_tv, "field 'mPeriodTimeTv'", TextView.class);
    target.mDiscountsTv = Utils.findRequiredViewAsType(source, R.id.discounts_tv, "field 'mDiscountsTv'", TextView.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", TextView.class);
    target.mPayMethodTv = Utils.findRequiredViewAsType(source, R.id.pay_method_tv, "field 'mPayMethodTv'", TextView.class);
    target.mPayTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'mPayTimeTv'", TextView.class);
    target.mAgentTv = Utils.findRequiredViewAsType(source, R.id.agent_tv, "field 'mAgentTv'", TextView.class);
    target.mOrgNameTv = Utils.findRequiredViewAsType(source, R.id.org_name_tv, "field 'mOrgNameTv'", TextView.class);
    target.mTvRefundFlag = Utils.findRequiredViewAsType(source, R.id.tv_refund_flag, "field 'mTvRefundFlag'", TextView.class);
    target.mLlstartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlstartTime'", LinearLayout.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.rl_pb, "field 'mProgressView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are nulled.
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mImgEdit = null;
    target.mTvMoney = null;
    target.mProNameTv = null;
    target.mStuInforTv = null;
    target.mClassNameTv = null;
    target.mCourseNameTv = null;
    target.mPurchaseCourseTv = null;
    target.mStartTimeTv = null;
    target.mTvEndTimeTip = null;
    target.mPeriodTimeTv = null;
    target.mDiscountsTv = null;
    target.mRemarkTv = null;
    target.mPayMethodTv = null;
    target.mPayTimeTv = null;
    target.mAgentTv = null;
    target.mOrgNameTv = null;
    target.mTvRefundFlag = null;
    target.mLlstartTime = null;
    target.mProgressView = null;
    target.scrollView = null;

    // Removing the listener drops the click handler, which holds a reference to the activity
    // through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
