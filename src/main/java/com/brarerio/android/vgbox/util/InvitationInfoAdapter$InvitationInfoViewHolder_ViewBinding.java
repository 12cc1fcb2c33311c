/*
 * Binds an InvitationInfoViewHolder to its row view with ButterKnife. The constructor looks up
 * four views by id, each required to exist with the given type, and reads two colors from the
 * view's context. unbind then clears the view fields so the holder no longer refers to them.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InvitationInfoAdapter$InvitationInfoViewHolder_ViewBinding implements Unbinder {
  private InvitationInfoAdapter.InvitationInfoViewHolder target;

  @UiThread
  public InvitationInfoAdapter$InvitationInfoViewHolder_ViewBinding(InvitationInfoAdapter.InvitationInfoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from source or
    // the view is of another type.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", RoundCornerImageView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'mTvStuName'", TextView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvInviteName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvInviteName'", TextView.class);

    Context context = source.getContext();
    // The colors are plain ints, so unbind leaves them set and clears only the view references.
    target.colorGrey = ContextCompat.getColor(context, R.color.weilai_color_101);
    target.colorBlue = ContextCompat.getColor(context, R.color.weilai_color_003);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationInfoAdapter.InvitationInfoViewHolder target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvStuName = null;
    target.mTvOrgName = null;
    target.mTvInviteName = null;
  }
}
