/*
 * Binds the views of a campaign re-edit screen to fields of its activity and routes their clicks
 * to one handler. The constructors look up each id under a root view, store the typed view in the
 * activity, and give the back, save and next views a debouncing listener that forwards to
 * onViewClicked. Those three views are also kept here, so unbind can detach their listeners after
 * it has nulled the activity's fields. Each binding can be unbound once.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createcampaign.CampaignTempletEditor;

public class ReEditCampaignActivity_ViewBinding implements Unbinder {
  private ReEditCampaignActivity target;

  /**
   * Kept only so unbind can remove this view's listener, because by then the activity's own field
   * has already been set to null.
   */
  private View backView;

  private View saveView;

  private View nextView;

  @UiThread
  public ReEditCampaignActivity_ViewBinding(ReEditCampaignActivity target) {
    // The decor view covers the whole window, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReEditCampaignActivity_ViewBinding(final ReEditCampaignActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with this description when the id is absent under source, so a layout
    // missing a bound view breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // All three listeners call the same onViewClicked, which has to tell the views apart by the
    // view passed in; debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.wv_campaign_editor, "field 'mEditor'", CampaignTempletEditor.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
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
    ReEditCampaignActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mEditor = null;
    target.mTvNext = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
