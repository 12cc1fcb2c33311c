/*
 * Wires LittleQuestionPreviewActivity's @BindView fields and its @OnClick handler to views in the
 * layout, and undoes this on unbind. The constructor looks up each required view in the source
 * view (by default the window's decor view) and casts it to the field's type. It gives the three
 * clickable views a DebouncingOnClickListener that forwards to onViewClicked, and keeps those
 * views in fields so unbind can detach their listeners. unbind clears every bound field on the
 * activity and may be called only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

public class LittleQuestionPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private LittleQuestionPreviewActivity target;

  /**
   * These three hold the tv_org_main_page, tv_publish and iv_finish views, in that order, so
   * unbind can remove their click listeners.
   */
  private View view2131302103;

  private View view2131302358;

  private View view2131297751;

  @UiThread
  public LittleQuestionPreviewActivity_ViewBinding(LittleQuestionPreviewActivity target) {
    // Uses the decor view so that lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LittleQuestionPreviewActivity_ViewBinding(final LittleQuestionPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, and names the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvQbTitle = Utils.findRequiredViewAsType(source, R.id.tv_qb_title, "field 'mTvQbTitle'", TextView.class);
    target.mIvOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_logo, "field 'mIvOrgLogo'", RadiusEdgeImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvOrgLabel = Utils.findRequiredViewAsType(source, R.id.tv_org_label, "field 'mTvOrgLabel'", TextView.class);
    // tv_org_main_page is both a field and a click target, so it is found once, cast, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_org_main_page, "field 'mTvOrgMainPage' and method 'onViewClicked'");
    target.mTvOrgMainPage = Utils.castView(view, R.id.tv_org_main_page, "field 'mTvOrgMainPage'", TextView.class);
    view2131302103 = view;
    // The debouncing listener drops a repeated click that arrives in quick succession, which
    // limits double taps such as a second publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlOrgInfo = Utils.findRequiredViewAsType(source, R.id.rl_org_info, "field 'mRlOrgInfo'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish' and method 'onViewClicked'");
    target.mTvPublish = Utils.castView(view, R.id.tv_publish, "field 'mTvPublish'", TextView.class);
    view2131302358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // iv_finish has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LittleQuestionPreviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvQbTitle = null;
    target.mIvOrgLogo = null;
    target.mTvOrgName = null;
    target.mTvOrgLabel = null;
    target.mTvOrgMainPage = null;
    target.mRlOrgInfo = null;
    target.mRecyclerView = null;
    target.mTvPublish = null;

    // Removing the listeners stops these views from reaching the activity through the anonymous
    // listener classes.
    view2131302103.setOnClickListener(null);
    view2131302103 = null;
    view2131302358.setOnClickListener(null);
    view2131302358 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
