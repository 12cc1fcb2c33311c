/*
 * Binds PublishVideoActivity's views, listeners and colors. The constructor finds each required
 * view under the decor view or a given root and writes it into the activity's fields. It attaches
 * a debounced click listener to each clickable view, and each listener forwards to onViewClicked,
 * which switches on the view id. unbind reverses this by nulling fields and detaching listeners,
 * and a second unbind throws.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_video;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Description:在线教程-发布视频-ViewBinding
 */
public class PublishVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private PublishVideoActivity target;

  /**
   * These view fields keep the clickable views so that unbind can detach their listeners; nothing
   * else reads them.
   */
  private View view2131303123;

  private View view2131302620;

  private View view2131297420;

  private View view2131302570;

  private View view2131297246;

  @UiThread
  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // findRequiredView fails with this description when the id is missing from the layout, so
    // every bound id must exist.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131302570 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, which keeps a double tap from, say,
    // launching a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'mImgLogo' and method 'onViewClicked'");
    target.mImgLogo = Utils.castView(view, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'mEtIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_poster, "field 'mTvSelectPoster' and method 'onViewClicked'");
    target.mTvSelectPoster = Utils.castView(view, R.id.tv_select_poster, "field 'mTvSelectPoster'", TextView.class);
    view2131302620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText' and method 'onViewClicked'");
    target.mTvText = Utils.castView(view, R.id.tv_text, "field 'mTvText'", TextView.class);
    view2131303123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets a listener but no field, so it is only tracked here for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Context context = source.getContext();
    // Colors are resolved once at bind time from the source view's context.
    target.mGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
    target.mBlueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishVideoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mImgLogo = null;
    target.mEtTitle = null;
    target.mEtIntroduce = null;
    target.mTvSelectPoster = null;
    target.mTvText = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listener classes.
    view2131302570.setOnClickListener(null);
    view2131302570 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131302620.setOnClickListener(null);
    view2131302620 = null;
    view2131303123.setOnClickListener(null);
    view2131303123 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
