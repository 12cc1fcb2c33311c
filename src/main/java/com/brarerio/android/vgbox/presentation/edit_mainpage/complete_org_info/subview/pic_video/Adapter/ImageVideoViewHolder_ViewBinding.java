/*
 * Wires ImageVideoViewHolder to its item view. It finds the four views and attaches click
 * listeners on img, del and tv_desc that call onViewClicked, plus a long-click listener on img
 * that calls onViewLongClicked. Each view that gets a listener is also kept in a field here so
 * unbind can remove the listeners later. A missing or wrong-typed view throws during construction.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.complete_org_info.subview.pic_video.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ImageVideoViewHolder_ViewBinding implements Unbinder {
  private ImageVideoViewHolder target;

  /**
   * Kept so unbind can remove both the click and the long-click listener from img.
   */
  private View view2131297202;

  private View view2131296631;

  private View view2131301269;

  @UiThread
  public ImageVideoViewHolder_ViewBinding(final ImageVideoViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img', method 'onViewClicked', and method 'onViewLongClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131297202 = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value passes straight through, and true consumes the long press.
        return target.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view2131301269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // play gets no listener, so it is bound directly and not kept in a field.
    target.play = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.del = null;
    target.tvDesc = null;
    target.play = null;

    // Removing listeners stops the views, which may outlive the binding, from still calling this
    // holder.
    view2131297202.setOnClickListener(null);
    view2131297202.setOnLongClickListener(null);
    view2131297202 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131301269.setOnClickListener(null);
    view2131301269 = null;
  }
}
