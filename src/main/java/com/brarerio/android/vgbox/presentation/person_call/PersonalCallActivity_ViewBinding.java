/*
 * Binds the views of a PersonalCallActivity layout into the activity's fields and sends clicks on
 * the commit text and the back image to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view, and the two-argument constructor does the lookups. It keeps
 * the two clickable views so unbind can detach their listeners later. unbind may run only once: it
 * clears the target reference first, so a second call throws IllegalStateException, and then it
 * nulls every bound field and removes both listeners.
 */
package com.brarerio.android.vgbox.presentation.person_call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class PersonalCallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private PersonalCallActivity target;

  /**
   * Held apart from target.tvCommit so its listener can still be removed after unbind nulls the
   * activity's fields.
   */
  private View tvCommitView;
  private View imgBackView;

  @UiThread
  public PersonalCallActivity_ViewBinding(PersonalCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCallActivity_ViewBinding(final PersonalCallActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView throws when the id is absent, and the description string names both the
    // field and the handler in that error.
    View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvMutipleImgs = Utils.findRequiredViewAsType(source, R.id.rv_mutiple_imgs, "field 'mRvMutipleImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etContent = null;
    target.tvCommit = null;
    target.imgBack = null;
    target.mRvMutipleImgs = null;

    // The listeners hold the activity, so removing them drops the last references this binding
    // created.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
