/*
 * Binds MediaBrowerActivity's four view fields by id from a root view, and sets them back to null
 * on unbind.
 */
package com.brarerio.android.vgbox.activity.photo_browser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.PhotoViewViewPager;

public class MediaBrowerActivity_ViewBinding implements Unbinder {
    private MediaBrowerActivity target;

    @UiThread
    public MediaBrowerActivity_ViewBinding(MediaBrowerActivity target) {
        // Given only the activity, the window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaBrowerActivity_ViewBinding(MediaBrowerActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PhotoViewViewPager.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaBrowerActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.viewpager = null;
        target.tvPosition = null;
        target.tvDes = null;
    }
}
