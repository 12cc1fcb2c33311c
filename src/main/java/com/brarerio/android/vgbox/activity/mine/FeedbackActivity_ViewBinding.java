/*
 * Finds FeedbackActivity's views by id under a given root and stores them in the activity's
 * fields. It also wires btn_top_bar_left, ck_select and tv_commit to the activity's onClick
 * through debouncing listeners. The activity's layout must already be set, because every lookup is
 * required and throws if its id is missing. unbind() undoes both parts once: it nulls the
 * activity's fields, detaches the three listeners and drops its own references, so a second call
 * throws.
 */
package com.brarerio.android.vgbox.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.tencent.smtt.sdk.WebView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind(); a null here is how a repeated unbind is detected.
   */
  private FeedbackActivity target;

  /**
   * Kept only so unbind() can remove btn_top_bar_left's click listener; the next two fields do the
   * same for ck_select and tv_commit.
   */
  private View view2131362150;

  private View view2131364662;

  private View view2131362447;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // One lookup serves both the field cast and the listener, and the description names both so
    // that a missing view's error says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'btnTopBarLeft' and method 'onClick'");
    target.btnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'btnTopBarLeft'", ImageButton.class);
    view2131362150 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnTopBarRight = Utils.findRequiredViewAsType(source, R.id.btn_top_bar_right, "field 'btnTopBarRight'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // The checkbox's click goes to the same onClick as the two buttons, so the activity has to
    // tell them apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.ck_select, "field 'ckSelect' and method 'onClick'");
    target.ckSelect = Utils.castView(view, R.id.ck_select, "field 'ckSelect'", CheckBox.class);
    view2131364662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCkSelect = Utils.findRequiredViewAsType(source, R.id.ll_ck_select, "field 'llCkSelect'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    target.rlEtInputContainer = Utils.findRequiredViewAsType(source, R.id.rl_et_input_container, "field 'rlEtInputContainer'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131362447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.txtLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'txtLink'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Stops a second unbind here rather than letting it reach the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the binding stops holding the activity even if a later
    // step throws.
    this.target = null;

    target.txtTitle = null;
    target.btnTopBarLeft = null;
    target.btnTopBarRight = null;
    target.topLayout = null;
    target.ckSelect = null;
    target.llCkSelect = null;
    target.etPhone = null;
    target.webview = null;
    target.llNotice = null;
    target.rlEtInputContainer = null;
    target.etInput = null;
    target.llLink = null;
    target.tvCommit = null;
    target.rl = null;
    target.txtLink = null;
    target.line = null;
    target.mRvMutipleImgs = null;

    // Removing the listeners drops the anonymous classes, which hold the activity as target, from
    // the views.
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
    view2131364662.setOnClickListener(null);
    view2131364662 = null;
    view2131362447.setOnClickListener(null);
    view2131362447 = null;
  }
}
