/*
 * Butter Knife binding for the organization filter row: the constructor looks up two TextViews by
 * id in the item view and stores them in the holder, and unbind() clears them again.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * <pre>
 *    desc   : 根据机构项目过滤列表Vh
 * </pre>
 */
public class FilterByOrgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterByOrgAdapter.ViewHolder target;

  @UiThread
  public FilterByOrgAdapter$ViewHolder_ViewBinding(FilterByOrgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterByOrgAdapter.ViewHolder target = this.target;
    // A second unbind() call throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.tvCount = null;
  }
}
