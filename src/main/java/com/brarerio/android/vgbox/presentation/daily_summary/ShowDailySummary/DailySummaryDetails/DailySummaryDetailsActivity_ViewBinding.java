/*
 * Connects DailySummaryDetailsActivity's annotated fields to the views in its window and routes
 * six clickable views to its onViewClicked handler. The constructor looks up each view by id,
 * fails if a view is missing or has the wrong type, and keeps references to the clickable views so
 * unbind can detach their listeners later. unbind may run only once: it nulls the activity's view
 * fields, removes the listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.ShowDailySummary.DailySummaryDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.android.vgbox.R;

public class DailySummaryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private DailySummaryDetailsActivity target;

  /**
   * These references exist only so unbind can remove each click listener.
   */
  private View viewImgBack;

  private View viewBtnSend;

  private View viewTvDetail;

  private View viewTvHide;

  private View viewImgArrowUp;

  private View viewImgArrowDown;

  @UiThread
  public DailySummaryDetailsActivity_ViewBinding(DailySummaryDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailySummaryDetailsActivity_ViewBinding(final DailySummaryDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvHeadTitle'", TextView.class);
    target.rlSmallHead = Utils.findRequiredViewAsType(source, R.id.rl_small_head, "field 'rlSmallHead'", RelativeLayout.class);
    target.tvSingleSenderName = Utils.findRequiredViewAsType(source, R.id.tv_single_sender_name, "field 'tvSingleSenderName'", TextView.class);
    // tv_detail is both a field and a click source, so it is found once, cast for the field, and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    // The debouncing listener drops further clicks until a runnable it posts after each click
    // re-enables clicks, so a quick double tap, such as on send, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBigHead = Utils.findRequiredViewAsType(source, R.id.rl_big_head, "field 'rlBigHead'", RelativeLayout.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.llCommentView = Utils.findRequiredViewAsType(source, R.id.comment_view, "field 'llCommentView'", LinearLayout.class);
    target.commentRecycler = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'commentRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, hide and arrow views have no fields; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide, "method 'onViewClicked'");
    viewTvHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow_up, "method 'onViewClicked'");
    viewImgArrowUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow_down, "method 'onViewClicked'");
    viewImgArrowDown = view;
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
    DailySummaryDetailsActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the bindings count as released even before the views are
    // nulled.
    this.target = null;

    target.tvHeadTitle = null;
    target.rlSmallHead = null;
    target.tvSingleSenderName = null;
    target.tvDetail = null;
    target.rlBigHead = null;
    target.tvSenderName = null;
    target.tvReceiverName = null;
    target.tvTime = null;
    target.webView = null;
    target.etComment = null;
    target.llCommentView = null;
    target.commentRecycler = null;
    target.btnSend = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes that call target.
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvHide.setOnClickListener(null);
    viewTvHide = null;
    viewImgArrowUp.setOnClickListener(null);
    viewImgArrowUp = null;
    viewImgArrowDown.setOnClickListener(null);
    viewImgArrowDown = null;
  }
}
