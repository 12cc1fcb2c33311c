/*
 * Looks up the three views of one class-list row inside that row and stores them on the
 * SelectClassAdapter.ViewHolder. Each lookup throws when its id is missing, and the first two also
 * check the view's type, while mVDivider is fetched as a plain View with no type check. unbind
 * clears those fields and the stored holder, and calling it twice throws IllegalStateException.
 */
package com.brarerio.android.vgbox.presentation.mini_menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectClassAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectClassAdapter.ViewHolder target;

    @UiThread
    public SelectClassAdapter$ViewHolder_ViewBinding(SelectClassAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_item_class_name, "field 'mTvClassName'", TextView.class);
        target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_item_class_selected, "field 'mIvSelected'", ImageView.class);
        target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectClassAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClassName = null;
        target.mIvSelected = null;
        target.mVDivider = null;
    }
}
