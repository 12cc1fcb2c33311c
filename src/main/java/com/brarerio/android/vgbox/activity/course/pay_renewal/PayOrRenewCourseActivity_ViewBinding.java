/*
 * Binds the course pay-or-renew screen's views from its layout into the fields of a
 * PayOrRenewCourseActivity, and connects eleven of them to that activity's single onViewClicked
 * handler. The constructor finds each view by its resource id and fails at once if a required view
 * is missing or has the wrong type. unbind reverses this: it clears every view field on the
 * activity, then detaches each click listener it attached. The binding is meant to be built once
 * after the layout is in place and unbound once; a second unbind throws.
 */
package com.brarerio.android.vgbox.activity.course.pay_renewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PayOrRenewCourseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on unbind, so a non-null value means the binding is
   * still live.
   */
  private PayOrRenewCourseActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later. The constructor assigns
   * each of these once and unbind clears them.
   */
  private View imgBackClickView;
  private View selectCourseClickView;
  private View commitClickView;
  private View termClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View freqClickView;
  private View companyClickView;
  private View buyDataClickView;
  private View agentClickView;
  private View termClearClickView;

  @UiThread
  public PayOrRenewCourseActivity_ViewBinding(PayOrRenewCourseActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrRenewCourseActivity_ViewBinding(final PayOrRenewCourseActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity and clear its
    // fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted description only names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Found untyped first so the same view can be cast into the field and also given a click
    // listener. The description names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can detach the listener that follows.
    imgBackClickView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself. Every
    // clickable view here calls the same onViewClicked, so the activity must tell them apart by
    // the passed view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with no listener, such as this one, are read or updated by the activity but
    // raise no click callback.
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_cuurse, "field 'tvSelectCuurse' and method 'onViewClicked'");
    target.tvSelectCuurse = Utils.castView(view, R.id.tv_select_cuurse, "field 'tvSelectCuurse'", TextView.class);
    selectCourseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etColler is bound only as a field; its text is not observed here.
    target.etColler = Utils.findRequiredViewAsType(source, R.id.et_coller, "field 'etColler'", EditText.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    // tvCommit is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBuyTime = Utils.findRequiredViewAsType(source, R.id.et_buy_time, "field 'etBuyTime'", EditText.class);
    // The field name llGiev differs from its id ll_give. The id is what the lookup uses.
    target.llGiev = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'llGiev'", LinearLayout.class);
    // The term, start time, end time and frequency rows are clickable containers, while their
    // TextViews tvTerm, tvStarttime, tvEndtime and tvFreq are bound separately as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_term, "field 'llTerm' and method 'onViewClicked'");
    target.llTerm = Utils.castView(view, R.id.ll_term, "field 'llTerm'", LinearLayout.class);
    termClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freq, "field 'llFreq' and method 'onViewClicked'");
    target.llFreq = Utils.castView(view, R.id.ll_freq, "field 'llFreq'", LinearLayout.class);
    freqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFreq = Utils.findRequiredViewAsType(source, R.id.tv_freq, "field 'tvFreq'", TextView.class);
    target.etGive = Utils.findRequiredViewAsType(source, R.id.et_give, "field 'etGive'", EditText.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndtime'", TextView.class);
    // The three lookups from here on have no listener.
    target.imgSanjiao = Utils.findRequiredViewAsType(source, R.id.img_sanjiao, "field 'imgSanjiao'", ImageView.class);
    target.tvStartimeId = Utils.findRequiredViewAsType(source, R.id.tv_starttime_id, "field 'tvStartimeId'", TextView.class);
    target.tvEndtimeId = Utils.findRequiredViewAsType(source, R.id.tv_endtime_id, "field 'tvEndtimeId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_data, "field 'llBuyData' and method 'onViewClicked'");
    target.llBuyData = Utils.castView(view, R.id.ll_buy_data, "field 'llBuyData'", LinearLayout.class);
    buyDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBuyData = Utils.findRequiredViewAsType(source, R.id.tv_buy_data, "field 'tvBuyData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'onViewClicked'");
    target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    agentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    // The field name mTvTermClear differs from its id tv_term_clear. The click still goes to
    // onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.tv_term_clear, "field 'mTvTermClear' and method 'onViewClicked'");
    target.mTvTermClear = Utils.castView(view, R.id.tv_term_clear, "field 'mTvTermClear'", TextView.class);
    termClearClickView = view;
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
    // A local copy is taken before the field is nulled, so the clearing below can proceed. Any
    // later call sees null and throws.
    PayOrRenewCourseActivity target = this.target;
    // A second unbind is a usage error and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field on the activity is nulled so the activity stops holding the view tree.
    // Activity code that touches these fields after unbind will see null.
    target.title = null;
    target.tvSave = null;
    target.imgBack = null;
    target.etClassName = null;
    target.tvSelectCuurse = null;
    target.etColler = null;
    target.tvTerm = null;
    target.tvPayMode = null;
    target.etDiscount = null;
    target.etSignature = null;
    target.tvCommit = null;
    target.etBuyTime = null;
    target.llGiev = null;
    target.llTerm = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.llFreq = null;
    target.tvFreq = null;
    target.etGive = null;
    target.tvCompany = null;
    target.llCompany = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.imgSanjiao = null;
    target.tvStartimeId = null;
    target.tvEndtimeId = null;
    target.llBuyData = null;
    target.tvBuyData = null;
    target.llAgent = null;
    target.tvAgent = null;
    target.mTvTermClear = null;

    // The listeners capture the activity. Removing them stops the views from calling back into an
    // unbound activity and releases that reference. This relies on the constructor having set
    // every click-view field.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    selectCourseClickView.setOnClickListener(null);
    selectCourseClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    termClickView.setOnClickListener(null);
    termClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    freqClickView.setOnClickListener(null);
    freqClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    buyDataClickView.setOnClickListener(null);
    buyDataClickView = null;
    agentClickView.setOnClickListener(null);
    agentClickView = null;
    termClearClickView.setOnClickListener(null);
    termClearClickView = null;
  }
}
