/*
 * Binds fields of BaseCreateShareActivity to views in its layout by id, and sends clicks on four
 * of them to the target's onClick: the commit button, the top-bar left button, the add-title text
 * and the link layout. The constructor looks up each view and fails at once when a required id is
 * absent or has the wrong type. unbind nulls every bound field on the target and then detaches the
 * four click listeners. unbind works only once; the null target field marks the bindings as
 * already cleared. The four private View fields keep the clickable views, so their listeners can
 * still be removed after the target's fields are nulled.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class BaseCreateShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private BaseCreateShareActivity target;

  /**
   * Each of these four fields keeps one clickable view only so that unbind can remove its
   * listener.
   */
  private View tvCommitView;
  private View btnTopBarLeftView;
  private View tvAddTitleView;
  private View linkLayoutView;

  @UiThread
  public BaseCreateShareActivity_ViewBinding(BaseCreateShareActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCreateShareActivity_ViewBinding(final BaseCreateShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class; the quoted field name appears in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    View view;
    // One local View is reused for each clickable view: it is found once, cast into the target
    // field, kept in its private field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // All four listeners call the same target.onClick, so onClick has to tell the sources apart by
    // the view it receives; the debouncing listener absorbs rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'btnTopBarLeft' and method 'onClick'");
    target.btnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'btnTopBarLeft'", ImageButton.class);
    btnTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // line is bound as a plain View, so it needs no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.tv_add_title, "field 'tvAddTitle' and method 'onClick'");
    target.tvAddTitle = Utils.castView(view, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
    tvAddTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnLink = Utils.findRequiredViewAsType(source, R.id.btn_link, "field 'btnLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link_layout, "field 'linkLayout' and method 'onClick'");
    target.linkLayout = Utils.castView(view, R.id.link_layout, "field 'linkLayout'", LinearLayout.class);
    linkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.rlEtInputContainer = Utils.findRequiredViewAsType(source, R.id.rl_et_input_container, "field 'rlEtInputContainer'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.txtLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'txtLink'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCreateShareActivity target = this.target;
    // A second call throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as released even if a later step fails.
    this.target = null;

    target.txtTitle = null;
    target.tvCommit = null;
    target.btnTopBarLeft = null;
    target.etTitle = null;
    target.line = null;
    target.tvAddTitle = null;
    target.btnLink = null;
    target.linkLayout = null;
    target.addLayout = null;
    target.etInput = null;
    target.rlEtInputContainer = null;
    target.topLayout = null;
    target.txtLink = null;
    target.webview = null;
    target.llLink = null;
    target.gv = null;
    target.rl = null;

    // Listeners are removed through the kept views because the target's fields were nulled just
    // above.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
    tvAddTitleView.setOnClickListener(null);
    tvAddTitleView = null;
    linkLayoutView.setOnClickListener(null);
    linkLayoutView = null;
  }
}
