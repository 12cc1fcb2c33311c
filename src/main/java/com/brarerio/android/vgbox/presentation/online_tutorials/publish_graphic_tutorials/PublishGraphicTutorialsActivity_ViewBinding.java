/*
 * Binds the publish-tutorial activity's layout views to the activity's fields and sends clicks on
 * seven views to its single onViewClicked handler. The constructor looks up each view by id and
 * checks its type, and it also keeps its own reference to every clickable view. unbind later uses
 * those references to remove the listeners. unbind also clears the activity's fields and can run
 * only once, because a second call throws.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PublishGraphicTutorialsActivity_ViewBinding implements Unbinder {
  private PublishGraphicTutorialsActivity target;

  /**
   * These click-source views are kept only so unbind can detach their listeners; btnTopBarLeft and
   * flRecycler have no matching field on the activity.
   */
  private View btnTopBarRight;

  private View imgSelectImage;

  private View imgTakeImage;

  private View imgKeyboard;

  private View tvText;

  private View btnTopBarLeft;

  private View flRecycler;

  @UiThread
  public PublishGraphicTutorialsActivity_ViewBinding(PublishGraphicTutorialsActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGraphicTutorialsActivity_ViewBinding(final PublishGraphicTutorialsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and then cast, because the same view is both an activity field
    // and a click source; the description string names both in the error thrown when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'mBtnTopBarRight' and method 'onViewClicked'");
    target.mBtnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'mBtnTopBarRight'", TextView.class);
    btnTopBarRight = view;
    // Every clickable view here forwards to the same onViewClicked, so that method must tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_select_image, "field 'mImgSelectImage' and method 'onViewClicked'");
    target.mImgSelectImage = Utils.castView(view, R.id.img_select_image, "field 'mImgSelectImage'", ImageView.class);
    imgSelectImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_take_image, "field 'mImgTakeImage' and method 'onViewClicked'");
    target.mImgTakeImage = Utils.castView(view, R.id.img_take_image, "field 'mImgTakeImage'", ImageView.class);
    imgTakeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_keyboard, "field 'mImgKeyboard' and method 'onViewClicked'");
    target.mImgKeyboard = Utils.castView(view, R.id.img_keyboard, "field 'mImgKeyboard'", ImageView.class);
    imgKeyboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onViewClicked'");
    target.mTvText = Utils.castView(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    tvText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only a click source, so it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    btnTopBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_recycler, "method 'onViewClicked'");
    flRecycler = view;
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
    PublishGraphicTutorialsActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnTopBarRight = null;
    target.mRecyclerView = null;
    target.mImgSelectImage = null;
    target.mImgTakeImage = null;
    target.mImgKeyboard = null;
    target.mTvText = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable after unbinding.
    btnTopBarRight.setOnClickListener(null);
    btnTopBarRight = null;
    imgSelectImage.setOnClickListener(null);
    imgSelectImage = null;
    imgTakeImage.setOnClickListener(null);
    imgTakeImage = null;
    imgKeyboard.setOnClickListener(null);
    imgKeyboard = null;
    tvText.setOnClickListener(null);
    tvText = null;
    btnTopBarLeft.setOnClickListener(null);
    btnTopBarLeft = null;
    flRecycler.setOnClickListener(null);
    flRecycler = null;
  }
}
