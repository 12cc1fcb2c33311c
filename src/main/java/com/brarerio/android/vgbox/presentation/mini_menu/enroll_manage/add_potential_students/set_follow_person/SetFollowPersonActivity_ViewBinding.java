/*
 * Connects SetFollowPersonActivity to its layout. The constructor looks up five views under the
 * given root and stores them in the activity's fields, then attaches debounced click listeners to
 * three views, all forwarding to onViewClicked. unbind reverses this by nulling the activity's
 * fields and detaching those listeners. A second call to unbind throws IllegalStateException
 * because target is already cleared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_follow_person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetFollowPersonActivity_ViewBinding implements Unbinder {
  private SetFollowPersonActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View view2131296436;

  private View view2131296435;

  private View view2131299655;

  @UiThread
  public SetFollowPersonActivity_ViewBinding(SetFollowPersonActivity target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetFollowPersonActivity_ViewBinding(final SetFollowPersonActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
    // The right top-bar view is both an activity field and a click source, so it is looked up
    // once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_right, "field 'btnTopBarRight' and method 'onViewClicked'");
    target.btnTopBarRight = Utils.castView(view, R.id.btn_top_bar_right, "field 'btnTopBarRight'", TextView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollowPerson = Utils.findRequiredViewAsType(source, R.id.tv_follow_person, "field 'tvFollowPerson'", TextView.class);
    target.etOtherContent = Utils.findRequiredViewAsType(source, R.id.et_other_content, "field 'etOtherContent'", EditText.class);
    target.rvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'rvMutipleImgs'", RecyclerView.class);
    // The left top-bar button and the follow-person row are click sources only and are not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.btn_top_bar_left, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow_person, "method 'onViewClicked'");
    view2131299655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFollowPersonActivity target = this.target;
    // Target being null marks a finished unbind, which guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnTopBarRight = null;
    target.tvFollowPerson = null;
    target.etOtherContent = null;
    target.rvMutipleImgs = null;

    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131299655.setOnClickListener(null);
    view2131299655 = null;
  }
}
