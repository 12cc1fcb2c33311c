/*
 * Connects CropViewActivity's annotated fields and its click handler to the views in its layout,
 * and undoes this on unbind. The constructor looks up the crop view and both buttons, and
 * ButterKnife throws if a required id is missing. It keeps the two clickable views so their
 * listeners can be removed later, and routes both buttons to onViewClicked. unbind clears the
 * fields and listeners and may run only once.
 */
package com.brarerio.android.vgbox.presentation.crop_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oginotihiro.cropview.CropView;
import com.brarerio.android.vgbox.R;

/**
 * Activity Binding
 */

public class CropViewActivity_ViewBinding implements Unbinder {
    private CropViewActivity target;

    private View view2131301072;
    private View view2131300875;

    @UiThread
    public CropViewActivity_ViewBinding(CropViewActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropViewActivity_ViewBinding(final CropViewActivity target, View source) {
        this.target = target;

        View view;
        target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view2131301072 = view;
        // ButterKnife's debouncing listener drops repeat clicks posted in quick succession, so a
        // fast double tap on complete reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131300875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CropViewActivity target = this.target;
        // The target is set to null right after this check, so any later call trips it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cropView = null;
        target.tvComplete = null;

        // tv_cancel has no field on the activity, so the stored references are the only way unbind
        // can reach both clickable views.
        view2131301072.setOnClickListener(null);
        view2131301072 = null;
        view2131300875.setOnClickListener(null);
        view2131300875 = null;
    }
}
