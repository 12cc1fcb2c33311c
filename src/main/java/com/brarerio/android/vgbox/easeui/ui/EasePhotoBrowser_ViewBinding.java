/*
 * Binds EasePhotoBrowser's back button, picture counter and pager into its fields and sends
 * back-button clicks to its onClick. Unbinding clears those fields and the listener, and a second
 * unbind throws.
 */
package com.brarerio.android.vgbox.easeui.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

public class EasePhotoBrowser_ViewBinding implements Unbinder {
  private EasePhotoBrowser target;

  private View view2131361994;

  @UiThread
  public EasePhotoBrowser_ViewBinding(EasePhotoBrowser target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasePhotoBrowser_ViewBinding(final EasePhotoBrowser target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, when the layout has no view of this id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131361994 = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityShareFragmentPicNum = Utils.findRequiredViewAsType(source, R.id.activity_share_fragment_pic_num, "field 'activityShareFragmentPicNum'", TextView.class);
    target.photoViewpager = Utils.findRequiredViewAsType(source, R.id.photo_viewpager, "field 'photoViewpager'", PhotoViewViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasePhotoBrowser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.activityShareFragmentPicNum = null;
    target.photoViewpager = null;

    // The view is kept only so that its listener can be removed here.
    view2131361994.setOnClickListener(null);
    view2131361994 = null;
  }
}
