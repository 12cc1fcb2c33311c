/*
 * Binds CollageExistActivity's six view fields from its layout and routes clicks on img_back to
 * the activity's onClick. unbind clears the fields and the listener, and it throws if called a
 * second time.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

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

public class CollageExistActivity_ViewBinding implements Unbinder {
  private CollageExistActivity target;

  private View view2131296902;

  @UiThread
  public CollageExistActivity_ViewBinding(CollageExistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageExistActivity_ViewBinding(final CollageExistActivity target, View source) {
    this.target = target;

    View view;
    // img_back is both a field and a click target, so it is found once with findRequiredView and
    // then cast; castView throws, naming imgBack, if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept only so unbind can detach the click listener.
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    target.recyclerCollage = Utils.findRequiredViewAsType(source, R.id.recycler_collage, "field 'recyclerCollage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageExistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.ivRedPoint = null;
    target.imgEdit = null;
    target.recyclerCollage = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
  }
}
