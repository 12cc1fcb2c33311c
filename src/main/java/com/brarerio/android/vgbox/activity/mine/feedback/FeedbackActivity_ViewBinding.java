/*
 * Connects FeedbackActivity's annotated fields and its single onClick handler to views under a
 * layout root. Each required view is looked up by id and cast to the field's type. The six
 * clickable views get debounced listeners that all forward to target.onClick, and the constructor
 * keeps those views so unbind can detach the listeners. unbind nulls every bound field and can
 * succeed only once.
 */
package com.brarerio.android.vgbox.activity.mine.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and ButterKnife puts it in the
    // exception thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_user_feedback, "field 'llUserFeedback' and method 'onClick'");
    target.llUserFeedback = Utils.castView(view, R.id.ll_user_feedback, "field 'llUserFeedback'", LinearLayout.class);
    // Kept so unbind can remove this view's listener; the same pattern repeats for each clickable
    // view below.
    llUserFeedbackClick = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through, so rapid taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserFeedbackRedNum = Utils.findRequiredViewAsType(source, R.id.tv_user_feedback_red_num, "field 'tvUserFeedbackRedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_feedback, "field 'llMyFeedback' and method 'onClick'");
    target.llMyFeedback = Utils.castView(view, R.id.ll_my_feedback, "field 'llMyFeedback'", LinearLayout.class);
    llMyFeedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMyFeedback = Utils.findRequiredViewAsType(source, R.id.tv_my_feedback, "field 'tvMyFeedback'", TextView.class);
    target.tvMyFeedbackRedNum = Utils.findRequiredViewAsType(source, R.id.tv_my_feedback_red_num, "field 'tvMyFeedbackRedNum'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
    target.rlEtInputContainer = Utils.findRequiredViewAsType(source, R.id.rl_et_input_container, "field 'rlEtInputContainer'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.txtLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'txtLink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ck_select, "field 'ckSelect' and method 'onClick'");
    target.ckSelect = Utils.castView(view, R.id.ck_select, "field 'ckSelect'", CheckBox.class);
    ckSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck_select, "field 'llCkSelect' and method 'onClick'");
    target.llCkSelect = Utils.castView(view, R.id.ll_ck_select, "field 'llCkSelect'", LinearLayout.class);
    llCkSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The back button has no field, so only its click is bound and the view is found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onClick'");
    btnTopBarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call reaches the exception above, even if
    // clearing the fields below were to fail.
    this.target = null;

    target.llUserFeedback = null;
    target.tvUserFeedbackRedNum = null;
    target.llMyFeedback = null;
    target.tvMyFeedback = null;
    target.tvMyFeedbackRedNum = null;
    target.line = null;
    target.etInput = null;
    target.tvWordNumber = null;
    target.rlEtInputContainer = null;
    target.topLayout = null;
    target.txtLink = null;
    target.llLink = null;
    target.mRvMutipleImgs = null;
    target.etPhone = null;
    target.ckSelect = null;
    target.llCkSelect = null;
    target.tvCommit = null;
    target.webview = null;
    target.rl = null;

    // Removing each listener drops the anonymous class that refers to the activity before the
    // stored view reference is released.
    llUserFeedbackClick.setOnClickListener(null);
    llUserFeedbackClick = null;
    llMyFeedbackClick.setOnClickListener(null);
    llMyFeedbackClick = null;
    ckSelectClick.setOnClickListener(null);
    ckSelectClick = null;
    llCkSelectClick.setOnClickListener(null);
    llCkSelectClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    btnTopBarLeftClick.setOnClickListener(null);
    btnTopBarLeftClick = null;
  }

  private FeedbackActivity target;

  private View llUserFeedbackClick;
  private View llMyFeedbackClick;
  private View ckSelectClick;
  private View llCkSelectClick;
  private View tvCommitClick;
  private View btnTopBarLeftClick;
}
