/*
 * Connects MultiSelectRelationActivity's view fields to the views in its layout and sends clicks
 * on the back and submit views to its onViewClicked. The constructor looks up each id under the
 * source view and fails if one is missing or has the wrong type. Unbind reverses this by clearing
 * the fields and both click listeners, and it can run only once.
 */
package com.brarerio.android.vgbox.activity.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class MultiSelectRelationActivity_ViewBinding implements Unbinder {
  private MultiSelectRelationActivity target;

  private View imgBackView;
  private View submitRelationshipView;

  @UiThread
  public MultiSelectRelationActivity_ViewBinding(MultiSelectRelationActivity target) {
    // With no explicit source, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiSelectRelationActivity_ViewBinding(final MultiSelectRelationActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is stored in a field and wired to onViewClicked; the extra reference is kept
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores taps that arrive before clicks are re-enabled on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvInviteUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_invite_user_phone, "field 'mTvInviteUserPhone'", TextView.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'mTvRelationship'", TextView.class);
    target.mGvRelationship = Utils.findRequiredViewAsType(source, R.id.gv_relationship, "field 'mGvRelationship'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_relationship, "field 'mTvSubmitRelationship' and method 'onViewClicked'");
    target.mTvSubmitRelationship = Utils.castView(view, R.id.tv_submit_relationship, "field 'mTvSubmitRelationship'", TextView.class);
    submitRelationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'tvStuName'", TextView.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.tvInviteRelation = Utils.findRequiredViewAsType(source, R.id.tv_invite_relation, "field 'tvInviteRelation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectRelationActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mTvUserName = null;
    target.mTvInviteUserPhone = null;
    target.mTvRelationship = null;
    target.mGvRelationship = null;
    target.mTvSubmitRelationship = null;
    target.tvStuName = null;
    target.tvLeftNum = null;
    target.tvInviteRelation = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitRelationshipView.setOnClickListener(null);
    submitRelationshipView = null;
  }
}
