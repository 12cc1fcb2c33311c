/*
 * Connects the activity's fields and click handling to its views, and is created when the activity
 * calls ButterKnife.bind. The constructor looks up each view by id under the given root and stores
 * it in the matching activity field. For eight of these views it installs a debouncing listener
 * that forwards to onViewClicked, and it keeps those eight views so unbind can detach the
 * listeners later. unbind clears every field and listener, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.invitation_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class InvitationPosterActivity_ViewBinding implements Unbinder {
  private InvitationPosterActivity target;

  /**
   * Kept only so unbind can remove the click listeners; nothing else reads them.
   */
  private View ivFinishClickView;
  private View rlDownloadPictureClickView;
  private View rlEditPosterClickView;
  private View imgPyqClickView;
  private View imgWeixinClickView;
  private View imgQqClickView;
  private View imgWeiboClickView;
  private View imgQzonClickView;

  @UiThread
  public InvitationPosterActivity_ViewBinding(InvitationPosterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationPosterActivity_ViewBinding(final InvitationPosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message carries the
    // quoted field and method names. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishClickView = view;
    // The debouncing listener ignores clicks on any debounced view until a re-enable task it posts
    // to the main thread runs. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_download_picture, "field 'rlDownloadPicture' and method 'onViewClicked'");
    target.rlDownloadPicture = Utils.castView(view, R.id.rl_download_picture, "field 'rlDownloadPicture'", RelativeLayout.class);
    rlDownloadPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_poster, "field 'rlEditPoster' and method 'onViewClicked'");
    target.rlEditPoster = Utils.castView(view, R.id.rl_edit_poster, "field 'rlEditPoster'", RelativeLayout.class);
    rlEditPosterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomTab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottomTab'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pyq, "field 'imgPyq' and method 'onViewClicked'");
    target.imgPyq = Utils.castView(view, R.id.img_pyq, "field 'imgPyq'", ImageView.class);
    imgPyqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'onViewClicked'");
    target.imgWeixin = Utils.castView(view, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
    imgWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onViewClicked'");
    target.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    imgQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "field 'imgWeibo' and method 'onViewClicked'");
    target.imgWeibo = Utils.castView(view, R.id.img_weibo, "field 'imgWeibo'", ImageView.class);
    imgWeiboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qzon, "field 'imgQzon' and method 'onViewClicked'");
    target.imgQzon = Utils.castView(view, R.id.img_qzon, "field 'imgQzon'", ImageView.class);
    imgQzonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.mLlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'mLlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationPosterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivFinish = null;
    target.tvTitle = null;
    target.flWebview = null;
    target.rlDownloadPicture = null;
    target.rlEditPoster = null;
    target.bottomTab = null;
    target.tvShare = null;
    target.imgPyq = null;
    target.imgWeixin = null;
    target.imgQq = null;
    target.imgWeibo = null;
    target.imgQzon = null;
    target.llShare = null;
    target.mLlRefresh = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener. The stored view is then released.
    ivFinishClickView.setOnClickListener(null);
    ivFinishClickView = null;
    rlDownloadPictureClickView.setOnClickListener(null);
    rlDownloadPictureClickView = null;
    rlEditPosterClickView.setOnClickListener(null);
    rlEditPosterClickView = null;
    imgPyqClickView.setOnClickListener(null);
    imgPyqClickView = null;
    imgWeixinClickView.setOnClickListener(null);
    imgWeixinClickView = null;
    imgQqClickView.setOnClickListener(null);
    imgQqClickView = null;
    imgWeiboClickView.setOnClickListener(null);
    imgWeiboClickView = null;
    imgQzonClickView.setOnClickListener(null);
    imgQzonClickView = null;
  }
}
