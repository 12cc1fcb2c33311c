/*
 * Binds a NewNewsDraftsAdapter.ViewHolder to its row view. The constructor looks up four TextViews
 * by id and resolves four colour resources into ints on the holder, and unbind clears the view
 * references again. The holder is kept in target so that unbind can run only once.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NewNewsDraftsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewNewsDraftsAdapter.ViewHolder target;

  @UiThread
  public NewNewsDraftsAdapter$ViewHolder_ViewBinding(NewNewsDraftsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    // Colours are resolved once per holder from the row's context, so binding can pass plain ints
    // to setTextColor.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.weilai_color_003);
    target.orangeColor = ContextCompat.getColor(context, R.color.weilai_color_1115);
    target.redColor = ContextCompat.getColor(context, R.color.weilai_color_112);
    target.greenColor = ContextCompat.getColor(context, R.color.weilai_color_117);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNewsDraftsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvTime = null;
    // Only the view fields are cleared; the colour ints stay on the holder.
    target.mTvDelete = null;
  }
}
