/*
 * Looks up the row's four views by id and resolves three colors from the row's context into the
 * holder's fields; unbind nulls the view fields, and a second call throws IllegalStateException.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.fans_selected;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class FansOrgViewHolder_ViewBinding implements Unbinder{
    private FansOrgViewHolder target;

    @UiThread
    public FansOrgViewHolder_ViewBinding(FansOrgViewHolder target, View source) {
        this.target = target;

        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'tvOrgName'", TextView.class);
        target.tvFansSum = Utils.findRequiredViewAsType(source, R.id.tv_fans_sum, "field 'tvFansSum'", TextView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.viewGrey = Utils.findRequiredView(source, R.id.view_grey, "field 'viewGrey'");
        // The colors are resolved from the item view's own context; ContextCompat reads them the
        // same way on every API level.
        Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
        target.darkColor = ContextCompat.getColor(context, R.color.color_100);
        target.greyColor = ContextCompat.getColor(context, R.color.color_110);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansOrgViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The color fields are ints holding no references, so only the view fields are cleared.
        target.tvOrgName = null;
        target.tvFansSum = null;
        target.viewBottom = null;
        target.viewGrey = null;
    }
}
