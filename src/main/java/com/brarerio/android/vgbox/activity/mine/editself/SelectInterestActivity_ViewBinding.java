/*
 * Binds SelectInterestActivity's commit text, back image, header views and MySCGridView into the
 * activity's fields, and sends taps on the commit text and the back image to one onClick(View).
 * Lookups run once in the constructor. unbind reverses them by nulling the fields and removing
 * both listeners, and it fails if called again.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MySCGridView;

public class SelectInterestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelectInterestActivity target;

  /**
   * Private copies of the two clickable views, kept so unbind can remove their listeners after the
   * activity's fields are null.
   */
  private View viewTvCommit;

  private View viewImgBack;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  @UiThread
  public SelectInterestActivity_ViewBinding(SelectInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInterestActivity_ViewBinding(final SelectInterestActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if tv_commit is missing; the text names the field and method
    // for that message.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners pass the tapped view, which is the only thing separating a commit tap
        // from a back tap inside onClick.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_save is bound without a listener, unlike tv_commit above, so taps on it never reach
    // onClick through this class.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'imgEdit'", ImageView.class);
    // Throws if the gridview id resolves to a view that is not a MySCGridView.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MySCGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInterestActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.imgBack = null;
    target.title = null;
    target.tvSave = null;
    target.imgEdit = null;
    target.gridview = null;

    // Listeners are removed through the private copies, releasing the activity that each anonymous
    // listener captured.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
