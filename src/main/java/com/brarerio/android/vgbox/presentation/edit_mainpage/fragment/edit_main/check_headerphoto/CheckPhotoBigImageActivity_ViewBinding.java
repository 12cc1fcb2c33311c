/*
 * Connects CheckPhotoBigImageActivity's fields to its layout views and routes taps on the image to
 * onViewClicked through a debounced listener. The one-argument constructor binds against the
 * window's decor view, so the content view must already be set. unbind reverses all of this, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.check_headerphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.TopBar;

public class CheckPhotoBigImageActivity_ViewBinding implements Unbinder {
    private CheckPhotoBigImageActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's field has been cleared.
     */
    private View imgBigHeaderView;

    @UiThread
    public CheckPhotoBigImageActivity_ViewBinding(CheckPhotoBigImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPhotoBigImageActivity_ViewBinding(final CheckPhotoBigImageActivity target, View source) {
        this.target = target;

        View view;
        target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
        view = Utils.findRequiredView(source, R.id.img_bigHeader, "field 'imgBigHeader' and method 'onViewClicked'");
        target.imgBigHeader = Utils.castView(view, R.id.img_bigHeader, "field 'imgBigHeader'", ImageView.class);
        imgBigHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.rlImageBig = Utils.findRequiredViewAsType(source, R.id.rl_ImageBig, "field 'rlImageBig'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPhotoBigImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.topOrgBar = null;
        target.imgBigHeader = null;
        target.rlImageBig = null;

        // The listener captures target, so removing it releases that reference to the activity.
        imgBigHeaderView.setOnClickListener(null);
        imgBigHeaderView = null;
    }
}
