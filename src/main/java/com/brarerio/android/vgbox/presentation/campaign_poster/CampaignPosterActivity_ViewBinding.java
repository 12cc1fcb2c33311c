/*
 * Connects CampaignPosterActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's fields, and routes clicks on the five share icons to onViewClicked;
 * unbind undoes all of this. ButterKnife.bind in the activity's onCreate returns this object as
 * the Unbinder that onDestroy releases, so the view fields are set only between those two calls.
 */
package com.brarerio.android.vgbox.presentation.campaign_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RemoveableLinearLayout;

public class CampaignPosterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  private CampaignPosterActivity target;

  /**
   * The five clickable icons are kept so that unbind can detach their listeners.
   */
  private View view2131297469;

  private View view2131297565;

  private View view2131297470;

  private View view2131297563;

  private View view2131297473;

  @UiThread
  public CampaignPosterActivity_ViewBinding(CampaignPosterActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignPosterActivity_ViewBinding(final CampaignPosterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view has the
    // wrong type, so a layout mismatch shows up at bind time instead of as a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pyq, "field 'imgPyq' and method 'onViewClicked'");
    target.imgPyq = Utils.castView(view, R.id.img_pyq, "field 'imgPyq'", ImageView.class);
    view2131297469 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap on an icon reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'onViewClicked'");
    target.imgWeixin = Utils.castView(view, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onViewClicked'");
    target.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "field 'imgWeibo' and method 'onViewClicked'");
    target.imgWeibo = Utils.castView(view, R.id.img_weibo, "field 'imgWeibo'", ImageView.class);
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qzon, "field 'imgQzon' and method 'onViewClicked'");
    target.imgQzon = Utils.castView(view, R.id.img_qzon, "field 'imgQzon'", ImageView.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llShare is bound to a field but gets no click listener.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", RemoveableLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignPosterActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPosition = null;
    target.tvShare = null;
    target.imgPyq = null;
    target.imgWeixin = null;
    target.imgQq = null;
    target.imgWeibo = null;
    target.imgQzon = null;
    target.llShare = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captured as target.
    view2131297469.setOnClickListener(null);
    view2131297469 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
