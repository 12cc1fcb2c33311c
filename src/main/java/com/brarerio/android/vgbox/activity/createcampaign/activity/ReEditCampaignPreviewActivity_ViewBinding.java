/*
 * Connects the activity's @BindView fields and its save click handler to views in the layout. The
 * constructor looks up each required view by id as the field's type and wraps the save button
 * click in a debouncing listener that forwards to onViewClicked. unbind reverses this by clearing
 * the fields and the save listener, and it may run only once.
 */
package com.brarerio.android.vgbox.activity.createcampaign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.CampaignPreviewEditor;

public class ReEditCampaignPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the already-cleared check.
   */
  private ReEditCampaignPreviewActivity target;

  /**
   * Kept only so unbind can detach the save button's listener.
   */
  private View view2131299257;

  @UiThread
  public ReEditCampaignPreviewActivity_ViewBinding(ReEditCampaignPreviewActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReEditCampaignPreviewActivity_ViewBinding(final ReEditCampaignPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_preview_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mTvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.wv_campaign_editor, "field 'mEditor'", CampaignPreviewEditor.class);
    target.mRlConsult = Utils.findRequiredViewAsType(source, R.id.rl_campaign_consult, "field 'mRlConsult'", RelativeLayout.class);
    target.mTvRegistration = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'mTvRegistration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131299257 = view;
    // Debouncing lets one click through and drops rapid repeats before forwarding to the activity.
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
    ReEditCampaignPreviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContainer = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mEditor = null;
    target.mRlConsult = null;
    target.mTvRegistration = null;

    // Removing the listener stops the view from holding the activity after unbind.
    view2131299257.setOnClickListener(null);
    view2131299257 = null;
  }
}
