/*
 * Binds the collected news detail screen. It resolves required views under a root, stores thirteen
 * of them in activity fields, and wires seven clickable views to the activity's one onViewClicked
 * handler. Three of the clickable views also fill fields; the top bar left button, the comment
 * area, share and report only forward clicks. The view with id iv_more is stored but gets no
 * listener here. Unbind reverses both parts and may run only once.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class CollectedNewsDetailActivity_ViewBinding implements Unbinder {
  private CollectedNewsDetailActivity target;

  /**
   * Kept only so unbind can detach each listener, since every listener captures the activity.
   */
  private View topBarLeftViewRef;
  private View authorAvatarViewRef;
  private View collectViewRef;
  private View priseViewRef;
  private View commentViewRef;
  private View shareViewRef;
  private View reportViewRef;

  @UiThread
  public CollectedNewsDetailActivity_ViewBinding(CollectedNewsDetailActivity target) {
    // Searches the whole window from its decor view, so it must run after the activity sets its
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectedNewsDetailActivity_ViewBinding(final CollectedNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_short_name, "field 'tvName'", TextView.class);
    // Clicks arrive with this view as the argument, so the handler tells it apart from the other
    // clickable views by its id.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mIvAuthorAvatar' and method 'onViewClicked'");
    target.mIvAuthorAvatar = Utils.castView(view, R.id.img_right, "field 'mIvAuthorAvatar'", ImageView.class);
    authorAvatarViewRef = view;
    // Debouncing suppresses a quick repeat tap, so actions such as collect or prise normally fire
    // once per gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);
    // This view gets no listener here; any click handling for it must be set elsewhere.
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mRlShowEditSurvey = Utils.findRequiredViewAsType(source, R.id.rl_show_edit_survey, "field 'mRlShowEditSurvey'", RelativeLayout.class);
    target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
    target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.collect, "field 'imgCollect'", ImageButton.class);
    collectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger, "field 'imgPrise' and method 'onViewClicked'");
    target.imgPrise = Utils.castView(view, R.id.finger, "field 'imgPrise'", ImageButton.class);
    priseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.news, "field 'tvCommentNum'", TextView.class);
    // The type checked here is the imported SDK WebView, not the platform one, so the layout must
    // declare that class for the cast to pass.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ltNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'ltNetError'", LinearLayout.class);
    // Click-only bindings keep no activity field; the listener is the only link, and its reference
    // is kept for removal.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    topBarLeftViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    commentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    reportViewRef = view;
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
    // The stored activity is cleared first, so a repeat call throws before any reference is
    // touched.
    CollectedNewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.mIvAuthorAvatar = null;
    target.mRlRight = null;
    target.mIvMore = null;
    target.mRlShowEditSurvey = null;
    target.mTvLastEditTime = null;
    target.mTvLastEditor = null;
    target.imgCollect = null;
    target.imgPrise = null;
    target.tvCommentNum = null;
    target.mWebView = null;
    target.pb = null;
    target.ltNetError = null;

    // Listeners are removed in a different order from the fields above. The order does not matter,
    // because each removal is independent.
    authorAvatarViewRef.setOnClickListener(null);
    authorAvatarViewRef = null;
    collectViewRef.setOnClickListener(null);
    collectViewRef = null;
    priseViewRef.setOnClickListener(null);
    priseViewRef = null;
    topBarLeftViewRef.setOnClickListener(null);
    topBarLeftViewRef = null;
    commentViewRef.setOnClickListener(null);
    commentViewRef = null;
    shareViewRef.setOnClickListener(null);
    shareViewRef = null;
    reportViewRef.setOnClickListener(null);
    reportViewRef = null;
  }
}
