/*
 * Connects RelationshipActivity's view fields to its layout views and routes clicks on the back
 * and submit views to onViewClicked. Each lookup fails if the id is missing or the view has
 * another type. Unbind, called from the activity's onDestroy, clears the fields and both listeners
 * and throws if it is called twice.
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

public class RelationshipActivity_ViewBinding implements Unbinder {
  private RelationshipActivity target;

  private View imgBackView;
  private View submitRelationshipView;

  @UiThread
  public RelationshipActivity_ViewBinding(RelationshipActivity target) {
    // Looks views up from the window's decor view, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationshipActivity_ViewBinding(final RelationshipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    imgBackView = view;
    // Taps that arrive before the main thread re-enables clicks are ignored, so a quick double tap
    // on submit reaches onViewClicked once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationshipActivity target = this.target;
    // Guards against a second unbind after the fields are already cleared.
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

    // The stored view references exist so that these listeners can be removed here.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitRelationshipView.setOnClickListener(null);
    submitRelationshipView = null;
  }
}
