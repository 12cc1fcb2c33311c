/*
 * Binds the views of StudyingActivity's layout to the activity's fields and wires three of them to
 * its click handler, then undoes all of it in unbind. The constructor looks up each view by id
 * under a root view, stores it on the activity, and for the close, change and title views keeps a
 * reference here and installs a debouncing listener that forwards to target.onClick. unbind nulls
 * the activity's fields and this object's view references and removes those listeners, and it may
 * run only once per binding.
 */
package com.brarerio.android.vgbox.activity.studying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.MyXRecycler;

public class StudyingActivity_ViewBinding implements Unbinder {
  private StudyingActivity target;

  private View viewClose;

  private View viewChange;

  private View viewLayoutTitle;

  @UiThread
  public StudyingActivity_ViewBinding(StudyingActivity target) {
    // Using the window's decor view as the root lets lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyingActivity_ViewBinding(final StudyingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the error raised when the id is absent or the view
    // has another type, so a missing view fails here rather than later as a null field.
    target.ltNoShare = Utils.findRequiredViewAsType(source, R.id.lt_no_share, "field 'ltNoShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view after the activity's field is
    // cleared.
    viewClose = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.imgIdentityTop = Utils.findRequiredViewAsType(source, R.id.img_identity_top, "field 'imgIdentityTop'", ImageView.class);
    target.ltName = Utils.findRequiredViewAsType(source, R.id.lt_name, "field 'ltName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_change, "field 'imgChange' and method 'onClick'");
    target.imgChange = Utils.castView(view, R.id.img_change, "field 'imgChange'", ImageView.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title, "field 'layoutTitle' and method 'onClick'");
    target.layoutTitle = Utils.castView(view, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    viewLayoutTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvFollowNews = Utils.findRequiredViewAsType(source, R.id.rv_follow_news, "field 'mRvFollowNews'", MyXRecycler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyingActivity target = this.target;
    // A cleared target marks the binding as spent, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltNoShare = null;
    target.imgClose = null;
    target.tvNameTop = null;
    target.imgIdentityTop = null;
    target.ltName = null;
    target.imgChange = null;
    target.layoutTitle = null;
    target.mRvFollowNews = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
    viewLayoutTitle.setOnClickListener(null);
    viewLayoutTitle = null;
  }
}
