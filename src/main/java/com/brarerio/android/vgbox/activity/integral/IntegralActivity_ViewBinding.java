/*
 * Binds IntegralActivity's annotated fields to views in its window and routes clicks on the back
 * image and the rules text to onViewClicked. The one-argument constructor uses the activity's
 * decor view as the lookup root and delegates to the two-argument one. The two clickable views are
 * kept in fields so that unbind can remove their listeners after nulling the activity's view
 * fields.
 */
package com.brarerio.android.vgbox.activity.integral;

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

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept only so that unbind can detach the back image's click listener.
   */
  private View view2131297246;

  /**
   * Kept only so that unbind can detach the rules text's click listener.
   */
  private View view2131302586;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The decor view is the root of the whole window, so it contains every view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, so the same reference can be cast for the field and also kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view2131297246 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mImgIcoTotalIntegral = Utils.findRequiredViewAsType(source, R.id.img_ico_total_integral, "field 'mImgIcoTotalIntegral'", ImageView.class);
    target.mTvScoreTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_score_totalmoney, "field 'mTvScoreTotalmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_score_clickrule, "field 'mTvScoreClickrule' and method 'onViewClicked'");
    target.mTvScoreClickrule = Utils.castView(view, R.id.tv_score_clickrule, "field 'mTvScoreClickrule'", TextView.class);
    view2131302586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvScoreEarn = Utils.findRequiredViewAsType(source, R.id.tv_score_earn, "field 'mTvScoreEarn'", TextView.class);
    target.mTvScoreExpend = Utils.findRequiredViewAsType(source, R.id.tv_score_expend, "field 'mTvScoreExpend'", TextView.class);
    target.mRvScoreContent = Utils.findRequiredViewAsType(source, R.id.rv_score_content, "field 'mRvScoreContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mImgIcoTotalIntegral = null;
    target.mTvScoreTotalmoney = null;
    target.mTvScoreClickrule = null;
    target.mTvScoreEarn = null;
    target.mTvScoreExpend = null;
    target.mRvScoreContent = null;

    // Removing the listeners keeps these views from holding the anonymous listeners, which refer
    // to the activity.
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131302586.setOnClickListener(null);
    view2131302586 = null;
  }
}
