/*
 * Connects a MoreFuncDialog to the views found under source. The constructor looks up fifteen
 * clickable views, stores each both in the dialog's field and in a view field of its own, and
 * sends every click to target.onClick. Four more views are bound with no listener. unbind reverses
 * this by clearing the dialog's fields first and then the listeners, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MoreFuncDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog; null means unbind has already run.
   */
  private MoreFuncDialog target;

  /**
   * Each of these view fields keeps one clickable view, so unbind can remove its listener after
   * the dialog's own field has been cleared.
   */
  private View view2131367606;

  private View view2131367607;

  private View view2131367608;

  private View view2131367609;

  private View view2131367610;

  private View view2131367611;

  private View view2131367612;

  private View view2131366331;

  private View view2131367613;

  private View view2131367614;

  private View view2131367137;

  private View view2131364018;

  private View view2131365946;

  private View view2131367615;

  private View view2131367616;

  /**
   * UiThread marks that the lookups and listener setup touch views and belong on the main thread.
   */
  @UiThread
  public MoreFuncDialog_ViewBinding(final MoreFuncDialog target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws an IllegalStateException whose
    // message includes the description naming the field and method, so a layout missing any of
    // these views fails here.
    view = Utils.findRequiredView(source, R.id.short_message, "field 'mShortMessage' and method 'onClick'");
    // castView checks the type, so a view with this id that is not a RelativeLayout fails here
    // rather than at first use.
    target.mShortMessage = Utils.castView(view, R.id.short_message, "field 'mShortMessage'", RelativeLayout.class);
    // The same View is kept in the view field before its listener is set, and unbind relies on
    // that reference.
    view2131367606 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view ends at the dialog's single onClick(View), which has to tell the
        // views apart itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onClick'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", RelativeLayout.class);
    view2131367607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_moments, "field 'mWechatMoments' and method 'onClick'");
    target.mWechatMoments = Utils.castView(view, R.id.wechat_moments, "field 'mWechatMoments'", RelativeLayout.class);
    view2131367608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'mQq' and method 'onClick'");
    target.mQq = Utils.castView(view, R.id.qq, "field 'mQq'", RelativeLayout.class);
    view2131367609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_weibo, "field 'mSinaWeibo' and method 'onClick'");
    target.mSinaWeibo = Utils.castView(view, R.id.sina_weibo, "field 'mSinaWeibo'", RelativeLayout.class);
    view2131367610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_space, "field 'mQqSpace' and method 'onClick'");
    target.mQqSpace = Utils.castView(view, R.id.qq_space, "field 'mQqSpace'", RelativeLayout.class);
    view2131367611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_favorite, "field 'mWechatFavorite' and method 'onClick'");
    target.mWechatFavorite = Utils.castView(view, R.id.wechat_favorite, "field 'mWechatFavorite'", RelativeLayout.class);
    view2131367612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_fav is wired like the share entries; its icon and label are bound separately at the end,
    // without listeners.
    view = Utils.findRequiredView(source, R.id.rl_fav, "field 'mRlFav' and method 'onClick'");
    target.mRlFav = Utils.castView(view, R.id.rl_fav, "field 'mRlFav'", RelativeLayout.class);
    view2131366331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy, "field 'mRlCopy' and method 'onClick'");
    target.mRlCopy = Utils.castView(view, R.id.rl_copy, "field 'mRlCopy'", RelativeLayout.class);
    view2131367613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_re_edit, "field 'mRlReEdit' and method 'onClick'");
    target.mRlReEdit = Utils.castView(view, R.id.rl_re_edit, "field 'mRlReEdit'", RelativeLayout.class);
    view2131367614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_link, "field 'mRlLink' and method 'onClick'");
    target.mRlLink = Utils.castView(view, R.id.rl_link, "field 'mRlLink'", RelativeLayout.class);
    view2131367137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'mRlQrCode' and method 'onClick'");
    target.mRlQrCode = Utils.castView(view, R.id.rl_qr_code, "field 'mRlQrCode'", RelativeLayout.class);
    view2131364018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancel is the only clickable view cast to TextView rather than RelativeLayout.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    view2131365946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete, "field 'mRlDelete' and method 'onClick'");
    target.mRlDelete = Utils.castView(view, R.id.rl_delete, "field 'mRlDelete'", RelativeLayout.class);
    view2131367615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'mRlReport' and method 'onClick'");
    target.mRlReport = Utils.castView(view, R.id.rl_report, "field 'mRlReport'", RelativeLayout.class);
    view2131367616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check, and these four views get no
    // click handling here.
    target.mIvFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'mIvFav'", ImageView.class);
    target.mTvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'mTvFav'", TextView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.scrollview_top_share, "field 'shareView'", HorizontalScrollView.class);
    target.funcView = Utils.findRequiredViewAsType(source, R.id.scrollview_func, "field 'funcView'", HorizontalScrollView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoreFuncDialog target = this.target;
    // A second unbind fails with an exception instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later unbind hits the check above.
    this.target = null;

    // Nulling the dialog's fields drops its references to the views.
    target.mShortMessage = null;
    target.mWechat = null;
    target.mWechatMoments = null;
    target.mQq = null;
    target.mSinaWeibo = null;
    target.mQqSpace = null;
    target.mWechatFavorite = null;
    target.mRlFav = null;
    target.mRlCopy = null;
    target.mRlReEdit = null;
    target.mRlLink = null;
    target.mRlQrCode = null;
    target.mCancel = null;
    target.mRlDelete = null;
    target.mRlReport = null;
    target.mIvFav = null;
    target.mTvFav = null;
    target.shareView = null;
    target.funcView = null;

    // Each listener captures target, so removing the listeners keeps the views from holding on to
    // the dialog after unbind.
    view2131367606.setOnClickListener(null);
    view2131367606 = null;
    view2131367607.setOnClickListener(null);
    view2131367607 = null;
    view2131367608.setOnClickListener(null);
    view2131367608 = null;
    view2131367609.setOnClickListener(null);
    view2131367609 = null;
    view2131367610.setOnClickListener(null);
    view2131367610 = null;
    view2131367611.setOnClickListener(null);
    view2131367611 = null;
    view2131367612.setOnClickListener(null);
    view2131367612 = null;
    view2131366331.setOnClickListener(null);
    view2131366331 = null;
    view2131367613.setOnClickListener(null);
    view2131367613 = null;
    view2131367614.setOnClickListener(null);
    view2131367614 = null;
    view2131367137.setOnClickListener(null);
    view2131367137 = null;
    view2131364018.setOnClickListener(null);
    view2131364018 = null;
    view2131365946.setOnClickListener(null);
    view2131365946 = null;
    view2131367615.setOnClickListener(null);
    view2131367615 = null;
    view2131367616.setOnClickListener(null);
    view2131367616 = null;
  }
}
