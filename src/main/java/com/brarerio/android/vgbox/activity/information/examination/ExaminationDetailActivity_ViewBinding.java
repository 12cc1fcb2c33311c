/*
 * Finds views in an ExaminationDetailActivity's layout by resource id, stores them in the
 * activity's fields, and sends clicks on seven of them to the activity's single onViewClicked
 * method. The constructor does every lookup and listener setup at once, on the UI thread. unbind
 * later clears the activity's fields and removes the listeners. The seven View fields keep the
 * clickable views so unbind can still reach them after the activity's own fields are nulled.
 */
package com.brarerio.android.vgbox.activity.information.examination;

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

public class ExaminationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private ExaminationDetailActivity target;

  /**
   * Each of the seven View fields holds one view that was given a click listener; only unbind
   * reads them, to remove that listener.
   */
  private View view2131300357;

  private View view2131296552;

  private View view2131296968;

  private View view2131299424;

  private View view2131297246;

  private View view2131302570;

  private View view2131299578;

  @UiThread
  public ExaminationDetailActivity_ViewBinding(ExaminationDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationDetailActivity_ViewBinding(final ExaminationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view has this id; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.share, "field 'imgShare' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageButton, so a layout change of widget type
    // fails here rather than later.
    target.imgShare = Utils.castView(view, R.id.share, "field 'imgShare'", ImageButton.class);
    view2131300357 = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view, so onViewClicked must tell the buttons apart by
        // that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.collect, "field 'imgCollect'", ImageButton.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger, "field 'imgPrise' and method 'onViewClicked'");
    target.imgPrise = Utils.castView(view, R.id.finger, "field 'imgPrise'", ImageButton.class);
    view2131296968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "field 'imgReport' and method 'onViewClicked'");
    target.imgReport = Utils.castView(view, R.id.report, "field 'imgReport'", ImageButton.class);
    view2131299424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are only found and cast; this class keeps no reference to them.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.news, "field 'tvCommentNum'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ltNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'ltNetError'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_comment is looked up only for its click, so no activity field receives it and unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    view2131299578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShare = null;
    target.imgCollect = null;
    target.imgPrise = null;
    target.imgReport = null;
    target.tvCommentNum = null;
    target.mWebView = null;
    target.pb = null;
    target.ltNetError = null;
    target.bottomLayout = null;
    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;

    // Removing each listener drops the anonymous handler's captured reference to the activity, so
    // views that outlive the activity no longer hold it.
    view2131300357.setOnClickListener(null);
    view2131300357 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131299424.setOnClickListener(null);
    view2131299424 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131299578.setOnClickListener(null);
    view2131299578 = null;
  }
}
