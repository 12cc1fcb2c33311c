/*
 * Binds BuyCourseActivity's view fields and click handling through ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id under a source view, casts it to its
 * declared type and stores it in the activity's field. Ten of those views also get a debouncing
 * click listener, and every listener forwards to the activity's single onViewClicked(View). The
 * clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may run only once after binding: it nulls the activity's fields, then removes
 * the listeners, and a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.course;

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

public class BuyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings are already cleared, and unbind checks for
   * that before doing anything else.
   */
  private BuyCourseActivity target;

  /**
   * Each of these click view fields keeps the exact view that was given a listener. unbind nulls
   * the activity's own fields first, so it can still reach each listener through these.
   */
  private View imgBackClickView;

  private View selectCuurseClickView;

  private View commitClickView;

  private View termClickView;

  private View startTimeClickView;

  private View endTimeClickView;

  private View freqClickView;

  private View companyClickView;

  private View buyDataClickView;

  private View agentClickView;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Uses the window's decor view, the top of the activity's view tree, as the search root, so
    // every id below must exist somewhere in that tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same found instance is cast into the activity field,
    // kept for unbind and given the listener.
    View view;
    // If the id is absent from source or the view has another type, findRequiredViewAsType throws
    // an exception that names the field. A layout change that drops or retypes any id here
    // therefore stops binding at that line.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The description names both the field and the handler method, so a missing img_back is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener suppresses a click that comes right after another, so a fast
    // double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method and pass the tapped view, so onViewClicked has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_cuurse, "field 'tvSelectCuurse' and method 'onViewClicked'");
    target.tvSelectCuurse = Utils.castView(view, R.id.tv_select_cuurse, "field 'tvSelectCuurse'", TextView.class);
    selectCuurseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etColler = Utils.findRequiredViewAsType(source, R.id.et_coller, "field 'etColler'", EditText.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBuyTime = Utils.findRequiredViewAsType(source, R.id.et_buy_time, "field 'etBuyTime'", EditText.class);
    target.llGiev = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'llGiev'", LinearLayout.class);
    // The row container, not its inner text view, takes the click for the term, start time, end
    // time, frequency, company, buy date and agent rows.
    view = Utils.findRequiredView(source, R.id.ll_term, "field 'llTerm' and method 'onViewClicked'");
    target.llTerm = Utils.castView(view, R.id.ll_term, "field 'llTerm'", LinearLayout.class);
    termClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freq, "field 'llFreq' and method 'onViewClicked'");
    target.llFreq = Utils.castView(view, R.id.ll_freq, "field 'llFreq'", LinearLayout.class);
    freqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndtime'", TextView.class);
    target.imgSanjiao = Utils.findRequiredViewAsType(source, R.id.img_sanjiao, "field 'imgSanjiao'", ImageView.class);
    target.tvStartimeId = Utils.findRequiredViewAsType(source, R.id.tv_starttime_id, "field 'tvStartimeId'", TextView.class);
    target.tvEndtimeId = Utils.findRequiredViewAsType(source, R.id.tv_endtime_id, "field 'tvEndtimeId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_data, "field 'llBuyData' and method 'onViewClicked'");
    target.llBuyData = Utils.castView(view, R.id.ll_buy_data, "field 'llBuyData'", LinearLayout.class);
    buyDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyData = Utils.findRequiredViewAsType(source, R.id.tv_buy_data, "field 'tvBuyData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'onViewClicked'");
    target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    agentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. Once the constructor returns, every field listed in unbind has been
    // assigned a non-null view.
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    BuyCourseActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the click view fields
    // after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before anything else makes any later unbind call fail at the check above.
    this.target = null;

    // Drops every view reference the activity holds, so no views stay reachable through it after
    // unbind.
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

    // Listeners are removed through the kept views because the activity's fields are already null.
    // Each anonymous listener captured target, so removing it breaks that reference to the
    // activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    selectCuurseClickView.setOnClickListener(null);
    selectCuurseClickView = null;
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
  }
}
