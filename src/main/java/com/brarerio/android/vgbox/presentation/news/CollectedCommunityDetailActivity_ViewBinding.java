/*
 * Connects the activity's fields and click handler to its views. The one-argument constructor uses
 * the window's decor view as the root. Each id is looked up as a required view and cast to its
 * field's type. The seven clickable views each get a debounced listener that calls onViewClicked,
 * and each is kept in a numbered field. unbind clears the activity's view fields and detaches
 * those listeners, and it can run only once.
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

public class CollectedCommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. unbind uses it to detect a second call.
   */
  private CollectedCommunityDetailActivity target;

  /**
   * Each numbered field holds one clickable view so unbind can remove its listener. Their names
   * are used as they stand.
   */
  private View view2131296435;

  private View view2131299578;

  private View view2131297483;

  private View view2131300357;

  private View view2131296552;

  private View view2131296968;

  private View view2131299424;

  @UiThread
  public CollectedCommunityDetailActivity_ViewBinding(CollectedCommunityDetailActivity target) {
    // Binds from the activity's decor view, so every id must be in the layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectedCommunityDetailActivity_ViewBinding(final CollectedCommunityDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is absent or has the
    // wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_short_name, "field 'tvName'", TextView.class);
    // The avatar is both a field and a click target, so the view is found once, cast for the field
    // and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mIvAuthorAvatar' and method 'onViewClicked'");
    target.mIvAuthorAvatar = Utils.castView(view, R.id.img_right, "field 'mIvAuthorAvatar'", ImageView.class);
    view2131297483 = view;
    // Debouncing drops a repeated click that arrives before the previous one has been handled.
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.news, "field 'tvCommentNum'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.ltNetError = Utils.findRequiredViewAsType(source, R.id.lt_net_error, "field 'ltNetError'", LinearLayout.class);
    // Click-only views with no matching field: they are kept here just so the listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onViewClicked'");
    view2131299578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131300357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    view2131299424 = view;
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
    CollectedCommunityDetailActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fields below are nulled, so a second call fails at the check
    // above.
    this.target = null;

    // Nulls the activity's view references. Its handlers must not use them after unbinding.
    target.tvName = null;
    target.mIvAuthorAvatar = null;
    target.imgCollect = null;
    target.imgPrise = null;
    target.tvCommentNum = null;
    target.mWebView = null;
    target.pb = null;
    target.ltNetError = null;

    // Detaches each listener before dropping the stored view, so no click reaches the released
    // activity.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131299578.setOnClickListener(null);
    view2131299578 = null;
    view2131300357.setOnClickListener(null);
    view2131300357 = null;
    view2131299424.setOnClickListener(null);
    view2131299424 = null;
  }
}
