/*
 * Connects CampaignPreviewActivity's annotated view fields to views found under a source view, and
 * routes tv_save clicks to onViewClicked. unbind undoes both, so it must not run before the
 * constructor has finished.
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

public class CampaignPreviewActivity_ViewBinding implements Unbinder {
  private CampaignPreviewActivity target;

  private View view2131299257;

  @UiThread
  public CampaignPreviewActivity_ViewBinding(CampaignPreviewActivity target) {
    // Uses the window's decor view as the source, so it only finds views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignPreviewActivity_ViewBinding(final CampaignPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_preview_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mTvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.wv_campaign_editor, "field 'mEditor'", CampaignPreviewEditor.class);
    target.mRlConsult = Utils.findRequiredViewAsType(source, R.id.rl_campaign_consult, "field 'mRlConsult'", RelativeLayout.class);
    target.mTvRegistration = Utils.findRequiredViewAsType(source, R.id.tv_registration, "field 'mTvRegistration'", TextView.class);
    // The save view is kept in a field so that unbind can detach its listener.
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131299257 = view;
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
    CampaignPreviewActivity target = this.target;
    // Clearing target first means a second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContainer = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mEditor = null;
    target.mRlConsult = null;
    target.mTvRegistration = null;

    view2131299257.setOnClickListener(null);
    view2131299257 = null;
  }
}
