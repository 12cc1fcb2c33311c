/*
 * Connects the activity's annotated view fields to views found under a root view, and resolves its
 * three colour fields. Taps on the insert bar, the upload image and the delete image are routed to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners again, and
 * may be called only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.video_link;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyWebView;
import com.brarerio.android.vgbox.widget.TopBar;

public class OnLineVideoActivity_ViewBinding implements Unbinder {
  private OnLineVideoActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view2131298507;

  private View view2131297552;

  private View view2131297306;

  @UiThread
  public OnLineVideoActivity_ViewBinding(OnLineVideoActivity target) {
    // Uses the window's decor view as the root, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineVideoActivity_ViewBinding(final OnLineVideoActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type raises an error whose message includes the quoted
    // description.
    target.videoLink = Utils.findRequiredViewAsType(source, R.id.video_link, "field 'videoLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_insert, "field 'llInsert' and method 'onViewClicked'");
    target.llInsert = Utils.castView(view, R.id.ll_insert, "field 'llInsert'", LinearLayout.class);
    view2131298507 = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id. Rapid
    // repeat taps are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopBar.class);
    target.imgLinkSelected = Utils.findRequiredViewAsType(source, R.id.img_link_selected, "field 'imgLinkSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onViewClicked'");
    target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    // Colours are read through the root view's context, filling the fields marked with BindColor.
    Context context = source.getContext();
    target.insertBtnGrayColor = ContextCompat.getColor(context, R.color.color_105);
    target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.btnGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineVideoActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLink = null;
    target.llInsert = null;
    target.tvNotice = null;
    target.recycler = null;
    target.webView = null;
    target.top = null;
    target.imgLinkSelected = null;
    target.imgUpload = null;
    target.imgDelete = null;
    target.rlUpload = null;

    // Detaching the listeners stops them from calling into the activity after unbinding.
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
