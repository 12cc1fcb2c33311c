/*
 * Connects the eight clickable views of NewsShareDialog's layout to its onViewClicked method, and
 * later disconnects them. ButterKnife.bind builds this object in onCreateView: the constructor
 * finds each view by id, keeps it in a field, and gives it a debouncing listener that passes the
 * clicked view to the dialog. unbind, called from onDestroyView, clears the target, removes every
 * listener and drops the view references.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NewsShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind and used there as the marker that the bindings are already cleared.
   */
  private NewsShareDialog target;

  /**
   * Each view field is kept only so unbind can remove its listener.
   */
  private View wechatMomentsView;

  private View wechatView;

  private View wechatFavoriteView;

  private View qqView;

  private View qqSpaceView;

  private View sinaWeiboView;

  private View copylinkLayoutView;

  private View cancelView;

  @UiThread
  public NewsShareDialog_ViewBinding(final NewsShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the description
    // string is used in that error message.
    view = Utils.findRequiredView(source, R.id.wechat_moments, "method 'onViewClicked'");
    wechatMomentsView = view;
    // The debouncing listener drops further clicks until the current one has been handed off, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight views forward to the same method, where the view's id picks the branch.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_favorite, "method 'onViewClicked'");
    wechatFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_space, "method 'onViewClicked'");
    qqSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_weibo, "method 'onViewClicked'");
    sinaWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copylink_layout, "method 'onViewClicked'");
    copylinkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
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
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops clicks from reaching a destroyed fragment and drops the
    // listeners' hold on the target.
    wechatMomentsView.setOnClickListener(null);
    wechatMomentsView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatFavoriteView.setOnClickListener(null);
    wechatFavoriteView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqSpaceView.setOnClickListener(null);
    qqSpaceView = null;
    sinaWeiboView.setOnClickListener(null);
    sinaWeiboView = null;
    copylinkLayoutView.setOnClickListener(null);
    copylinkLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
