/*
 * Binds the five row views of MyOrgListAdapter.ViewHolder from an item view into the holder's
 * fields, and unbind sets them back to null.
 */
package com.brarerio.android.vgbox.activity.mine.settings.myorg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

public class MyOrgListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private MyOrgListAdapter.ViewHolder target;

  @UiThread
  public MyOrgListAdapter$ViewHolder_ViewBinding(MyOrgListAdapter.ViewHolder target, View source)
  {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // a different type.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", RoundCornerImageView.class);
    target.mTvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'mTvOrgName'", TextView.class);
    target.mTvStuName = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'mTvStuName'", TextView.class);
    target.mIvOpenOrClose = Utils.findRequiredViewAsType(source, R.id.iv_open_or_close, "field 'mIvOpenOrClose'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    MyOrgListAdapter.ViewHolder target = this.target;
    // unbind may run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvOrgName = null;
    target.mTvStuName = null;
    target.mIvOpenOrClose = null;
    target.mIvDelete = null;
  }
}
