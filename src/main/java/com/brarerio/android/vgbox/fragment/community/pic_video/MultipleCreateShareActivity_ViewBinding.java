/*
 * Connects an activity to the views of its layout: each activity field is filled by looking up a
 * view id under a root view, and four of those views get a click listener that forwards to the
 * activity's onClick. All binding happens in the constructor. unbind is the only way back and may
 * be called once; after it the activity's view fields are null and the four listeners are removed.
 */
package com.brarerio.android.vgbox.fragment.community.pic_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MultipleCreateShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here is what marks the bindings as already
   * cleared.
   */
  private MultipleCreateShareActivity target;

  /**
   * Kept, like the other three View fields below, only so unbind can detach the click listener
   * from the same instance.
   */
  private View tvCommitView;

  private View tvAddTitleView;

  private View linkLayoutView;

  private View btnTopBarLeftView;

  @UiThread
  public MultipleCreateShareActivity_ViewBinding(MultipleCreateShareActivity target) {
    // Searches the whole window, so the activity's layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleCreateShareActivity_ViewBinding(final MultipleCreateShareActivity target,
                                                 View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is of
    // another type; the quoted text is used only in that error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Each clickable view is found once as a plain View, then cast for the field and kept for the
    // listener, so field, listener and unbind all refer to the same instance.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.btn_top_bar_right, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread. The clicked view is passed on, so one onClick receives the
    // clicks of all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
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
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.txtLink = Utils.findRequiredViewAsType(source, R.id.txt_link, "field 'txtLink'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "field 'btnTopBarLeft' and method 'onClick'");
    target.btnTopBarLeft = Utils.castView(view, R.id.btn_top_bar_left, "field 'btnTopBarLeft'", ImageButton.class);
    btnTopBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is done for line, so a view of any type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.rlEtInputContainer = Utils.findRequiredViewAsType(source, R.id.rl_et_input_container, "field 'rlEtInputContainer'", RelativeLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleCreateShareActivity target = this.target;
    // Makes unbind one-shot: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // must not use them.
    target.txtTitle = null;
    target.tvCommit = null;
    target.etTitle = null;
    target.tvAddTitle = null;
    target.btnLink = null;
    target.linkLayout = null;
    target.etInput = null;
    target.txtLink = null;
    target.webview = null;
    target.btnTopBarLeft = null;
    target.line = null;
    target.addLayout = null;
    target.rlEtInputContainer = null;
    target.topLayout = null;
    target.llLink = null;
    target.rl = null;
    target.tvNum = null;
    target.mRvMutipleImgs = null;

    // The listeners capture target, so without removing them the views would keep calling onClick
    // on an unbound activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvAddTitleView.setOnClickListener(null);
    tvAddTitleView = null;
    linkLayoutView.setOnClickListener(null);
    linkLayoutView = null;
    btnTopBarLeftView.setOnClickListener(null);
    btnTopBarLeftView = null;
  }
}
