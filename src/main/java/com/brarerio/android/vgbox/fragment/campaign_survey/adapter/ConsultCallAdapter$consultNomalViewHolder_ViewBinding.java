/*
 * Finds each view of a consult-call row by id inside the source view and assigns it to the
 * matching field of a ConsultCallAdapter.consultNomalViewHolder. unbind sets all those fields back
 * to null. A binding clears its holder once; a second unbind throws because the stored target has
 * already been dropped.
 */
package com.brarerio.android.vgbox.fragment.campaign_survey.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

public class ConsultCallAdapter$consultNomalViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value marks the binding as released.
   */
  private ConsultCallAdapter.consultNomalViewHolder target;

  @UiThread
  public ConsultCallAdapter$consultNomalViewHolder_ViewBinding(
      ConsultCallAdapter.consultNomalViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If an id is missing from the row layout, or the view is not of the
    // requested class, the constructor throws with the field name in the message.
    target.mRvAvantar = Utils.findRequiredViewAsType(source, R.id.rv_avantar, "field 'mRvAvantar'", RoundImageViewEdge.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // The divider is stored as a plain View, so no class check is made for it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    // mTvPhone reads the tv_last_login id, matching the holder's annotation.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_last_login, "field 'mTvPhone'", TextView.class);
    target.mTvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'mTvCreatetime'", TextView.class);
    target.mTvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'mTvResource'", TextView.class);
    target.mTvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'mTvRealname'", TextView.class);
    target.mTvKidname = Utils.findRequiredViewAsType(source, R.id.tv_kidname, "field 'mTvKidname'", TextView.class);
    target.mTvBackup = Utils.findRequiredViewAsType(source, R.id.tv_backup, "field 'mTvBackup'", TextView.class);
    // mLlBackup is the layout the adapter hides when the real name, child name and note are all
    // empty.
    target.mLlBackup = Utils.findRequiredViewAsType(source, R.id.ll_backup, "field 'mLlBackup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultCallAdapter.consultNomalViewHolder target = this.target;
    // A second call finds target null and throws, rather than returning silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAvantar = null;
    target.mTvNickname = null;
    target.mTvSex = null;
    target.mLine = null;
    target.mTvAge = null;
    target.mTvEdit = null;
    target.mTvPhone = null;
    target.mTvCreatetime = null;
    target.mTvResource = null;
    target.mTvRealname = null;
    target.mTvKidname = null;
    target.mTvBackup = null;
    target.mLlBackup = null;
  }
}
