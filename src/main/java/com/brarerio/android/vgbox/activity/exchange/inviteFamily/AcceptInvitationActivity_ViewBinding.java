/*
 * Binds AcceptInvitationActivity's views. ButterKnife.bind in the activity's onCreate constructs
 * this class. It looks up each required view by id under the window's decor view, casts it, and
 * stores it in the activity's fields. Clicks on the back and submit views are routed to
 * onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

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
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class AcceptInvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AcceptInvitationActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View imgBackView;

  /**
   * Kept only so unbind can remove the listener from the submit view.
   */
  private View submitRelationshipView;

  @UiThread
  public AcceptInvitationActivity_ViewBinding(AcceptInvitationActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptInvitationActivity_ViewBinding(final AcceptInvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description, naming the field and the method, when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.img_back, "field 'mIvBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap on submit triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup with the type check; a view of another class
    // fails with this description.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mTvInviter = Utils.findRequiredViewAsType(source, R.id.tv_inviter, "field 'mTvInviter'", TextView.class);
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mIvHead'", RoundCornerImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvInviteUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_invite_user_phone, "field 'mTvInviteUserPhone'", TextView.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'mTvRelationship'", TextView.class);
    target.mGvRelationship = Utils.findRequiredViewAsType(source, R.id.gv_relationship, "field 'mGvRelationship'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_relationship, "field 'mTvSubmitRelationship' and method 'onViewClicked'");
    target.mTvSubmitRelationship = Utils.castView(view, R.id.tv_submit_relationship, "field 'mTvSubmitRelationship'", TextView.class);
    submitRelationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so a repeated call hits the check
    // below.
    AcceptInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTitle = null;
    target.mTvSave = null;
    target.mTvInviter = null;
    target.mTvOrg = null;
    target.mTvClass = null;
    target.mTvRelation = null;
    target.mIvHead = null;
    target.mTvUserName = null;
    target.mTvInviteUserPhone = null;
    target.mTvRelationship = null;
    target.mGvRelationship = null;
    target.mTvSubmitRelationship = null;

    // The listeners are detached so the old views no longer hold the activity through the captured
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitRelationshipView.setOnClickListener(null);
    submitRelationshipView = null;
  }
}
