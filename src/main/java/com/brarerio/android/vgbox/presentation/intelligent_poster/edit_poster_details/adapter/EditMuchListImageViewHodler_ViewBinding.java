/*
 * Finds the image row's grid, check image and background layout in the inflated view and assigns
 * them to the holder's fields, then clears those fields again on unbind.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EditMuchListImageViewHodler_ViewBinding implements Unbinder {

    private EditMuchListImageViewHodler target;

    @UiThread
    public EditMuchListImageViewHodler_ViewBinding(EditMuchListImageViewHodler target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type, so the
        // layout must match these field types.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.imgChoose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'imgChoose'", ImageView.class);
        target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMuchListImageViewHodler target = this.target;
        // A second unbind throws instead of passing silently, and the target is cleared before the
        // fields so this binding no longer holds the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.imgChoose = null;
        target.rlDefault = null;
    }
}
