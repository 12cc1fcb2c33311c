/*
 * Binds the punch-in rule screen's layout views to the activity's fields and sends clicks on seven
 * of them to the activity's single onClick method. The constructor looks up each view by id under
 * the source view and stores it on the target; each lookup fails with an exception naming the
 * field when the view is missing or has the wrong type. Each clickable view is also kept in a
 * field of this class so that unbind can detach its listener. unbind clears every bound field and
 * listener, and may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.tea_center.punch_in_rlue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TeaPunchInRuleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and unbind uses that
   * null to detect a second call.
   */
  private TeaPunchInRuleActivity target;

  /**
   * This field and the six like it keep each clickable view, so unbind can remove its listener
   * after the activity's own field has been nulled.
   */
  private View viewIvFinish;

  private View viewCkSyncMessage;

  private View viewFlAddGps;

  private View viewTvCommutingTime;

  private View viewTvAccuracy;

  private View viewFlBottom;

  private View viewTvWifi;

  /**
   * Searches the whole window from the decor view, so the activity's content view must already be
   * set, or the required lookups throw.
   */
  @UiThread
  public TeaPunchInRuleActivity_ViewBinding(TeaPunchInRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order of lookups; the first view that is missing or of the wrong type stops
   * the binding with an exception, leaving the later fields unset.
   */
  @UiThread
  public TeaPunchInRuleActivity_ViewBinding(final TeaPunchInRuleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so that view can be cast for the field and also kept for its
    // listener.
    View view;
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
    // Lookup and cast are separate steps so the untyped view stays in hand for the listener; the
    // message names both the field and the method for a clearer error.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    viewIvFinish = view;
    // A debouncing listener ignores repeated clicks that come too fast, so a double tap does not
    // run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so the activity must tell the views apart
        // by v's id.
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_sync_message, "field 'mCkSyncMessage' and method 'onClick'");
    target.mCkSyncMessage = Utils.castView(view, R.id.ck_sync_message, "field 'mCkSyncMessage'", CheckBox.class);
    viewCkSyncMessage = view;
    // The checkbox's click goes to onClick as well; the checkbox changes its own checked state,
    // and this binding does not track that state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlOpenOrClosePunchIn = Utils.findRequiredViewAsType(source, R.id.rl_open_or_close_punch_in, "field 'mRlOpenOrClosePunchIn'", FrameLayout.class);
    target.mTvCommutingTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_commuting_time_hint, "field 'mTvCommutingTimeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commuting_time, "field 'mTvCommutingTime' and method 'onClick'");
    target.mTvCommutingTime = Utils.castView(view, R.id.tv_commuting_time, "field 'mTvCommutingTime'", TextView.class);
    viewTvCommutingTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCommutingArrow = Utils.findRequiredViewAsType(source, R.id.iv_commuting_arrow, "field 'mIvCommutingArrow'", ImageView.class);
    target.mRlCommutingTime = Utils.findRequiredViewAsType(source, R.id.rl_commuting_time, "field 'mRlCommutingTime'", RelativeLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mLlGps = Utils.findRequiredViewAsType(source, R.id.ll_gps, "field 'mLlGps'", LinearLayout.class);
    target.mTvAccuracyHint = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_hint, "field 'mTvAccuracyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_accuracy, "field 'mTvAccuracy' and method 'onClick'");
    target.mTvAccuracy = Utils.castView(view, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    viewTvAccuracy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvAccuracyArrow = Utils.findRequiredViewAsType(source, R.id.iv_accuracy_arrow, "field 'mIvAccuracyArrow'", ImageView.class);
    target.mRlAccuracy = Utils.findRequiredViewAsType(source, R.id.rl_accuracy, "field 'mRlAccuracy'", RelativeLayout.class);
    target.mRvGpsList = Utils.findRequiredViewAsType(source, R.id.rv_gps_list, "field 'mRvGpsList'", RecyclerView.class);
    target.mLlGpsList = Utils.findRequiredViewAsType(source, R.id.ll_gps_list, "field 'mLlGpsList'", LinearLayout.class);
    target.mLlWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'mLlWifi'", LinearLayout.class);
    target.mTvWifiHint = Utils.findRequiredViewAsType(source, R.id.tv_wifi_hint, "field 'mTvWifiHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wifi, "field 'mTvWifi' and method 'onClick'");
    target.mTvWifi = Utils.castView(view, R.id.tv_wifi, "field 'mTvWifi'", TextView.class);
    viewTvWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvWifiArrow = Utils.findRequiredViewAsType(source, R.id.iv_wifi_arrow, "field 'mIvWifiArrow'", ImageView.class);
    target.mRlWifi = Utils.findRequiredViewAsType(source, R.id.rl_wifi, "field 'mRlWifi'", RelativeLayout.class);
    // The bottom frame and the add-GPS frame are bound last; lookup order does not affect the
    // result, only which error shows up first.
    view = Utils.findRequiredView(source, R.id.fl_bottom, "field 'mFlBottom' and method 'onClick'");
    target.mFlBottom = Utils.castView(view, R.id.fl_bottom, "field 'mFlBottom'", FrameLayout.class);
    viewFlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_gps, "field 'mFlAddGps' and method 'onClick'");
    target.mFlAddGps = Utils.castView(view, R.id.fl_add_gps, "field 'mFlAddGps'", FrameLayout.class);
    viewFlAddGps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; subclasses overriding it must call the super method.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeaPunchInRuleActivity target = this.target;
    // A second call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after they are released.
    target.mLlRefresh = null;
    target.mIvFinish = null;
    target.mTvTitle = null;
    target.mRoot = null;
    target.mCkSyncMessage = null;
    target.mRlOpenOrClosePunchIn = null;
    target.mTvCommutingTimeHint = null;
    target.mTvCommutingTime = null;
    target.mIvCommutingArrow = null;
    target.mRlCommutingTime = null;
    target.mTvHint = null;
    target.mLlGps = null;
    target.mTvAccuracyHint = null;
    target.mTvAccuracy = null;
    target.mIvAccuracyArrow = null;
    target.mRlAccuracy = null;
    target.mRvGpsList = null;
    target.mLlGpsList = null;
    target.mLlWifi = null;
    target.mTvWifiHint = null;
    target.mTvWifi = null;
    target.mIvWifiArrow = null;
    target.mRlWifi = null;
    target.mFlBottom = null;
    target.mFlAddGps = null;

    // Clearing each listener drops the anonymous listener that holds a reference to the activity;
    // the view field is then nulled as well.
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewCkSyncMessage.setOnClickListener(null);
    viewCkSyncMessage = null;
    viewTvCommutingTime.setOnClickListener(null);
    viewTvCommutingTime = null;
    viewTvAccuracy.setOnClickListener(null);
    viewTvAccuracy = null;
    viewTvWifi.setOnClickListener(null);
    viewTvWifi = null;
    viewFlBottom.setOnClickListener(null);
    viewFlBottom = null;
    viewFlAddGps.setOnClickListener(null);
    viewFlAddGps = null;
  }
}
