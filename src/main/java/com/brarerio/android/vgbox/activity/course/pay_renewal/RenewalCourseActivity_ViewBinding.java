/*
 * Binds the renewal screen's views from its layout into the fields of a RenewalCourseActivity, and
 * routes clicks on nine of them to that activity's onViewClicked. The constructor looks up each
 * view by resource id and throws right away when a required view is missing or of the wrong type.
 * unbind clears every bound field on the activity and then detaches each listener it set. The
 * sequence is bind once after the content view exists, then unbind once; calling unbind again
 * throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.course.pay_renewal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class RenewalCourseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled on unbind, which marks the binding as spent.
   */
  private RenewalCourseActivity target;

  /**
   * Each view that received a click listener is held here so unbind can remove that listener. All
   * nine are assigned in the constructor.
   */
  private View imgBackClickView;
  private View commitClickView;
  private View termClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View companyClickView;
  private View buyDataClickView;
  private View agentClickView;
  private View termClearClickView;

  @UiThread
  public RenewalCourseActivity_ViewBinding(RenewalCourseActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    // Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalCourseActivity_ViewBinding(final RenewalCourseActivity target, View source) {
    // Saved first so unbind can find the activity whose fields it must clear.
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is absent or the view has another type.
    // The quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // tvRenewalHint is a plain bound field with no listener.
    target.tvRenewalHint = Utils.findRequiredViewAsType(source, R.id.tv_renewal_hint, "field 'tvRenewalHint'", TextView.class);
    // The view is found untyped first so that one reference serves both the cast into imgBack and
    // the listener registration.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores a quick repeat click until it re-enables. All nine listeners
    // forward to the same onViewClicked, so the activity branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    // tvSelectCuurse is bound here only as a TextView field. No listener is attached, so clicks on
    // it do not reach onViewClicked through this binding.
    target.tvSelectCuurse = Utils.findRequiredViewAsType(source, R.id.tv_select_cuurse, "field 'tvSelectCuurse'", TextView.class);
    // llCourseInput is a plain container field that the activity can show, hide or read.
    target.llCourseInput = Utils.findRequiredViewAsType(source, R.id.ll_course_input, "field 'llCourseInput'", LinearLayout.class);
    target.etColler = Utils.findRequiredViewAsType(source, R.id.et_coller, "field 'etColler'", EditText.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    // The commit button is both a field and a click source.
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
    // The field llGiev is filled from id ll_give. The lookup depends only on the id.
    target.llGiev = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'llGiev'", LinearLayout.class);
    // The term, start time and end time rows are clickable containers. Their labels tvTerm,
    // tvStarttime and tvEndtime are bound separately without listeners.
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
    // tvFreq is bound only as a field; no frequency row listener is set in this binding.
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
    // The lookups from here to the buy-data row carry no listener.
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
    // The field mTvTermClear comes from id tv_term_clear and forwards clicks like the others.
    view = Utils.findRequiredView(source, R.id.tv_term_clear, "field 'mTvTermClear' and method 'onViewClicked'");
    target.mTvTermClear = Utils.castView(view, R.id.tv_term_clear, "field 'mTvTermClear'", TextView.class);
    termClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two RadioButtons and mRlOweFunc are bound without listeners. Their checked state or
    // visibility is left for the activity to read or set.
    target.mRbAutoDeduction = Utils.findRequiredViewAsType(source, R.id.rb_auto_deduction, "field 'mRbAutoDeduction'", RadioButton.class);
    target.mRbIgnoreZeroing = Utils.findRequiredViewAsType(source, R.id.rb_ignore_zeroing, "field 'mRbIgnoreZeroing'", RadioButton.class);
    target.mRlOweFunc = Utils.findRequiredViewAsType(source, R.id.rl_owe_func, "field 'mRlOweFunc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is cleared so the work below can go on. A repeated
    // call then sees null and throws.
    RenewalCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the views. Code that reads
    // them afterwards gets null.
    target.title = null;
    target.tvSave = null;
    target.tvRenewalHint = null;
    target.imgBack = null;
    target.etClassName = null;
    target.tvSelectCuurse = null;
    target.llCourseInput = null;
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
    target.mRbAutoDeduction = null;
    target.mRbIgnoreZeroing = null;
    target.mRlOweFunc = null;

    // Each listener holds the activity. Clearing it stops stray clicks from reaching an unbound
    // activity. This assumes every click-view field was set, which the constructor guarantees by
    // throwing otherwise.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    termClickView.setOnClickListener(null);
    termClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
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
