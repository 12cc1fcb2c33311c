/*
 * Binds the news detail screen's views to fields of NewsDetailActivity and sends taps on nine of
 * them to the activity's single onViewClicked, which must branch on the view it receives. The
 * binding also fills moreOptions from the news_more string array. unbind may run only once: it
 * clears the view fields and the nine click listeners.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call meets the guard and throws.
   */
  private NewsDetailActivity target;

  /**
   * Holds the first clickable view so unbind can detach its listener; the eight fields below do
   * the same for the other clickable views.
   */
  private View view2131364255;

  private View view2131363897;

  private View view2131363682;

  private View view2131363683;

  private View view2131362571;

  private View view2131362150;

  private View view2131363685;

  private View view2131363684;

  private View view2131362583;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up first and casts it second because this view is needed both as a typed
    // field and as a click target; the quoted text names them in any failure message.
    view = Utils.findRequiredView(source, R.id.rl_show_edit_survey, "field 'mRlShowEditSurvey' and method 'onViewClicked'");
    target.mRlShowEditSurvey = Utils.castView(view, R.id.rl_show_edit_survey, "field 'mRlShowEditSurvey'", RelativeLayout.class);
    view2131364255 = view;
    // The debouncing listener drops a tap that follows another before the main thread has moved
    // on, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mIvAuthorAvatar' and method 'onViewClicked'");
    target.mIvAuthorAvatar = Utils.castView(view, R.id.img_right, "field 'mIvAuthorAvatar'", ImageView.class);
    view2131363897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_short_name, "field 'tvName'", TextView.class);
    // Field names and ids differ here (tvCommentNum is the view with id news, mIvAuthorAvatar is
    // img_right, imgPrise is finger), so search the layout by id, not by field name.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.news, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.collect, "field 'imgCollect'", ImageButton.class);
    view2131363682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger, "field 'imgPrise' and method 'onViewClicked'");
    target.imgPrise = Utils.castView(view, R.id.finger, "field 'imgPrise'", ImageButton.class);
    view2131363683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ltNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'ltNetError'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'llBottom'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131362571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLastEditHint = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_hint, "field 'mTvLastEditHint'", TextView.class);
    target.mTvLastEditTime = Utils.findRequiredViewAsType(source, R.id.tv_last_edit_time, "field 'mTvLastEditTime'", TextView.class);
    target.mTvLastEditor = Utils.findRequiredViewAsType(source, R.id.tv_last_editor, "field 'mTvLastEditor'", TextView.class);
    target.mTvVisitorCount = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'mTvVisitorCount'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Kept as a plain View because no cast is asked for.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // The following four views only take clicks and get no field on the activity, but they are
    // still stored here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131362150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131363685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    view2131363684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    view2131362583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The array is read through the source view's context; unbind does not clear moreOptions.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.moreOptions = res.getStringArray(R.array.news_more);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that the guard trips on any later call.
    this.target = null;

    // Nulling the fields lets the views be freed even while the activity object is still
    // referenced.
    target.mRlShowEditSurvey = null;
    target.mWebView = null;
    target.mIvAuthorAvatar = null;
    target.tvName = null;
    target.tvCommentNum = null;
    target.imgCollect = null;
    target.imgPrise = null;
    target.pb = null;
    target.ltNetError = null;
    target.llBottom = null;
    target.llRefresh = null;
    target.mRlRight = null;
    target.mIvMore = null;
    target.mTvLastEditHint = null;
    target.mTvLastEditTime = null;
    target.mTvLastEditor = null;
    target.mTvVisitorCount = null;
    target.rlTitleBar = null;
    target.vDivider = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    view2131364255.setOnClickListener(null);
    view2131364255 = null;
    view2131363897.setOnClickListener(null);
    view2131363897 = null;
    view2131363682.setOnClickListener(null);
    view2131363682 = null;
    view2131363683.setOnClickListener(null);
    view2131363683 = null;
    view2131362571.setOnClickListener(null);
    view2131362571 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
    view2131363685.setOnClickListener(null);
    view2131363685 = null;
    view2131363684.setOnClickListener(null);
    view2131363684 = null;
    view2131362583.setOnClickListener(null);
    view2131362583 = null;
  }
}
