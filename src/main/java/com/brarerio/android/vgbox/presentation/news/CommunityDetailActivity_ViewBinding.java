/*
 * Binds the detail activity's views to its fields and connects its clickable views to a single
 * click handler, in the form Butter Knife produces. The constructor looks up each id in the source
 * view and assigns the typed views to the activity's fields. It also gives seven views a
 * debouncing click listener, and each listener forwards to target.onViewClicked, which must tell
 * the views apart by id. This binding keeps its own reference to those seven views so that unbind
 * can detach their listeners. After unbind the activity's bound fields are null, and a second call
 * throws.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CommunityDetailActivity target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners; some of them
   * have no matching field in the activity.
   */
  private View viewBtnTopBarLeft;

  private View viewFinger;

  private View viewImgRight;

  private View viewCollect;

  private View viewRlComment;

  private View viewShare;

  private View viewReport;

  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // is of another type, so the layout must contain every one of these ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_short_name, "field 'tvName'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field and
    // then given a listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mIvAuthorAvatar' and method 'onViewClicked'");
    target.mIvAuthorAvatar = Utils.castView(view, R.id.img_right, "field 'mIvAuthorAvatar'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.collect, "field 'imgCollect'", ImageButton.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger, "field 'imgPrise' and method 'onViewClicked'");
    target.imgPrise = Utils.castView(view, R.id.finger, "field 'imgPrise'", ImageButton.class);
    viewFinger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.news, "field 'tvCommentNum'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ltNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'ltNetError'", LinearLayout.class);
    // Views bound only for clicks are not stored in the activity, only in this binding.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    viewBtnTopBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    viewReport = view;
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
    CommunityDetailActivity target = this.target;
    // Fails on a second call instead of acting on references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references, so code that reads them after
    // unbind gets null.
    target.tvName = null;
    target.mIvAuthorAvatar = null;
    target.imgCollect = null;
    target.imgPrise = null;
    target.tvCommentNum = null;
    target.mWebView = null;
    target.pb = null;
    target.ltNetError = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewFinger.setOnClickListener(null);
    viewFinger = null;
    viewBtnTopBarLeft.setOnClickListener(null);
    viewBtnTopBarLeft = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
  }
}
