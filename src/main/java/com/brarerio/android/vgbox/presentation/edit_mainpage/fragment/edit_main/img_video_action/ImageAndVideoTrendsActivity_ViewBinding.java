/*
 * Wires ImageAndVideoTrendsActivity to its layout. The constructor fills fourteen view fields,
 * attaches a debounced click listener to four of them, and resolves one color into redColor. All
 * four listeners call the activity's single onViewClicked, which receives the clicked view and
 * must tell the four apart. unbind resets the view fields, removes the four listeners and drops
 * the views it kept, and it may run only once.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.img_video_action;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ImageAndVideoTrendsActivity_ViewBinding implements Unbinder {
  private ImageAndVideoTrendsActivity target;

  /**
   * Holds the rl_release view so unbind can detach its listener after the activity's field has
   * been nulled. The next three fields do the same for rel_send_bottom, img_finish and img_toSend.
   */
  private View view2131363849;

  private View view2131363850;

  private View view2131363851;

  private View view2131363852;

  @UiThread
  public ImageAndVideoTrendsActivity_ViewBinding(ImageAndVideoTrendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  @UiThread
  public ImageAndVideoTrendsActivity_ViewBinding(final ImageAndVideoTrendsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    // rlRefresh is bound to id ll_refresh and must be a LinearLayout or a subclass, or binding
    // throws.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.mLlRelease = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'mLlRelease'", LinearLayout.class);
    // A click-bound view takes two steps. findRequiredView fetches it once, castView types it for
    // the field, and the same instance then gets the listener. The description names both the
    // field and the method, so the error for a missing view points to both.
    view = Utils.findRequiredView(source, R.id.rl_release, "field 'mRlRelease' and method 'onViewClicked'");
    target.mRlRelease = Utils.castView(view, R.id.rl_release, "field 'mRlRelease'", RelativeLayout.class);
    view2131363849 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, and that state is shared by all such listeners. A quick double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rel_send_bottom feeds the same onViewClicked as rl_release; only the View passed in tells
    // them apart.
    view = Utils.findRequiredView(source, R.id.rel_send_bottom, "field 'relSendBottom' and method 'onViewClicked'");
    target.relSendBottom = Utils.castView(view, R.id.rel_send_bottom, "field 'relSendBottom'", RelativeLayout.class);
    view2131363850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.mRelTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'mRelTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    view2131363851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toSend, "field 'imgToSend' and method 'onViewClicked'");
    target.imgToSend = Utils.castView(view, R.id.img_toSend, "field 'imgToSend'", ImageView.class);
    view2131363852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadImgVideo = Utils.findRequiredViewAsType(source, R.id.ll_upload_img_video, "field 'llUploadImgVideo'", LinearLayout.class);

    // The color is resolved once, at bind time, from the source view's context and its theme.
    // redColor is a plain int, so unbind has nothing to clear for it.
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAndVideoTrendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second unbind throws at the check above.
    this.target = null;

    target.tvNoData = null;
    target.mLlNoData = null;
    target.rlRefresh = null;
    target.recyclerview = null;
    target.srl = null;
    target.mLlRelease = null;
    target.mRlRelease = null;
    target.relSendBottom = null;
    target.tvTitle = null;
    target.pb = null;
    target.mRelTopbar = null;
    target.imgFinish = null;
    target.imgToSend = null;
    target.llUploadImgVideo = null;

    // Removing each listener breaks the link from the view to the listener and, through the target
    // it captured, to the activity. After that the kept view reference is dropped.
    view2131363849.setOnClickListener(null);
    view2131363849 = null;
    view2131363850.setOnClickListener(null);
    view2131363850 = null;
    view2131363851.setOnClickListener(null);
    view2131363851 = null;
    view2131363852.setOnClickListener(null);
    view2131363852 = null;
  }
}
