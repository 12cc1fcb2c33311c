/*
 * Binds the views of BuyCuurseActivity's layout into its fields and routes clicks on ten of them
 * to the activity's onViewClicked. Butter Knife's Utils finds each id under the given root and
 * casts it. It throws if a required view is missing or has the wrong type, and puts the quoted
 * field description in the message. Each clickable view is also kept in a ...Bound field so unbind
 * can detach its listener later. The binding must be created after the layout is set and unbound
 * only once; after that, the activity's view fields are null.
 */
package com.brarerio.android.vgbox.activity.cuurse;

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

public class BuyCuurseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind clears it and uses the null value to detect a second call.
   */
  private BuyCuurseActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners, after the activity's own
   * fields have been nulled.
   */
  private View imgBackBound;
  private View selectCuurseBound;
  private View commitBound;
  private View termBound;
  private View startTimeBound;
  private View endTimeBound;
  private View freqBound;
  private View companyBound;
  private View buyDataBound;
  private View agentBound;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or every
   * required lookup throws.
   */
  @UiThread
  public BuyCuurseActivity_ViewBinding(BuyCuurseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's fields, so those fields cannot be private. Each lookup
   * either returns a view or throws, so after this constructor every bound field is non-null.
   */
  @UiThread
  public BuyCuurseActivity_ViewBinding(final BuyCuurseActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // A clickable view takes two steps: findRequiredView finds it, castView checks its type, and
    // the raw view is saved for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackBound = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked once. All ten listeners forward to
    // that one method, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    // They are not kept for unbind.
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_cuurse, "field 'tvSelectCuurse' and method 'onViewClicked'");
    target.tvSelectCuurse = Utils.castView(view, R.id.tv_select_cuurse, "field 'tvSelectCuurse'", TextView.class);
    selectCuurseBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etColler = Utils.findRequiredViewAsType(source, R.id.et_coller, "field 'etColler'", EditText.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBuyTime = Utils.findRequiredViewAsType(source, R.id.et_buy_time, "field 'etBuyTime'", EditText.class);
    // The field llGiev is bound to R.id.ll_give. The description string gives the field name, not
    // the id name.
    target.llGiev = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'llGiev'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_term, "field 'llTerm' and method 'onViewClicked'");
    target.llTerm = Utils.castView(view, R.id.ll_term, "field 'llTerm'", LinearLayout.class);
    termBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    startTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    endTimeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freq, "field 'llFreq' and method 'onViewClicked'");
    target.llFreq = Utils.castView(view, R.id.ll_freq, "field 'llFreq'", LinearLayout.class);
    freqBound = view;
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
    companyBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndtime'", TextView.class);
    target.imgSanjiao = Utils.findRequiredViewAsType(source, R.id.img_sanjiao, "field 'imgSanjiao'", ImageView.class);
    target.tvStartimeId = Utils.findRequiredViewAsType(source, R.id.tv_starttime_id, "field 'tvStartimeId'", TextView.class);
    target.tvEndtimeId = Utils.findRequiredViewAsType(source, R.id.tv_endtime_id, "field 'tvEndtimeId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_data, "field 'llBuyData' and method 'onViewClicked'");
    target.llBuyData = Utils.castView(view, R.id.ll_buy_data, "field 'llBuyData'", LinearLayout.class);
    buyDataBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBuyData = Utils.findRequiredViewAsType(source, R.id.tv_buy_data, "field 'tvBuyData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'onViewClicked'");
    target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    agentBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCuurseActivity target = this.target;
    // A second unbind fails fast here instead of going on to use fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so any later call hits the check above even if a
    // step below throws.
    this.target = null;

    // Nulls every field this binding set, so the activity no longer holds the views.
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

    // Removes the anonymous listeners, which capture the activity, from the views, then clears
    // each Bound field.
    imgBackBound.setOnClickListener(null);
    imgBackBound = null;
    selectCuurseBound.setOnClickListener(null);
    selectCuurseBound = null;
    commitBound.setOnClickListener(null);
    commitBound = null;
    termBound.setOnClickListener(null);
    termBound = null;
    startTimeBound.setOnClickListener(null);
    startTimeBound = null;
    endTimeBound.setOnClickListener(null);
    endTimeBound = null;
    freqBound.setOnClickListener(null);
    freqBound = null;
    companyBound.setOnClickListener(null);
    companyBound = null;
    buyDataBound.setOnClickListener(null);
    buyDataBound = null;
    agentBound.setOnClickListener(null);
    agentBound = null;
  }
}
