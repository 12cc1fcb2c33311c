/*
 * Fills and clears the @BindView fields of TextShowMainView. The constructor looks up each child
 * by id inside the source view and writes it into the target's package-private fields, and unbind
 * later sets the same fields to null. TextShowMainView reaches the two-argument constructor
 * through ButterKnife.bind(this, view), with the inflated layout as source.
 */
package com.brarerio.android.vgbox.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class TextShowMainView_ViewBinding implements Unbinder {
  private TextShowMainView target;

  @UiThread
  public TextShowMainView_ViewBinding(TextShowMainView target) {
    // Uses the target itself as the search root, for when the children are already inside it.
    this(target, target);
  }

  @UiThread
  public TextShowMainView_ViewBinding(TextShowMainView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that message.
    target.tvLeftStar = Utils.findRequiredViewAsType(source, R.id.tv_left_star, "field 'tvLeftStar'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_titleRight, "field 'imgTitleRight'", ImageView.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
    target.imgRedPoint = Utils.findRequiredViewAsType(source, R.id.img_red_point, "field 'imgRedPoint'", ImageView.class);
    target.tvRightHint = Utils.findRequiredViewAsType(source, R.id.tv_right_hint, "field 'tvRightHint'", TextView.class);
    target.imgRightLogo = Utils.findRequiredViewAsType(source, R.id.img_right_logo, "field 'imgRightLogo'", ImageView.class);
    // viewBottom is a plain View, so no type check or cast is needed.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.mTvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'mTvRedCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind call fail with the exception below
    // instead of running again.
    TextShowMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list must be added
    // to the other.
    target.tvLeftStar = null;
    target.tvTitle = null;
    target.imgTitleRight = null;
    target.imgRightArrow = null;
    target.imgRedPoint = null;
    target.tvRightHint = null;
    target.imgRightLogo = null;
    target.viewBottom = null;
    target.rlBody = null;
    target.mTvRedCount = null;
  }
}
