/*
 * Binds a SetNewClassAddressActivity to its layout through ButterKnife. The constructor looks up
 * the title, save and address-list views and stores them in fields on the activity. Taps on the
 * save view and the back view are both sent to the activity's onViewClicked. unbind undoes all of
 * this once. Each lookup is a required one, so a layout that lacks any of these ids makes
 * construction fail.
 */
package com.brarerio.android.vgbox.presentation.collage_course.set_class_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SetNewClassAddressActivity_ViewBinding implements Unbinder {
    private SetNewClassAddressActivity target;

    /**
     * These are held here only so unbind can detach their listeners; the back view has no field on
     * the activity at all.
     */
    private View viewImgBack;
    private View viewTvSave;

    @UiThread
    public SetNewClassAddressActivity_ViewBinding(SetNewClassAddressActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNewClassAddressActivity_ViewBinding(final SetNewClassAddressActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        // The debouncing listener keeps a burst of rapid taps from calling onViewClicked more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvAddressInfo = Utils.findRequiredViewAsType(source, R.id.rv_address_info, "field 'mRvAddressInfo'", RecyclerView.class);
        // Looked up only to attach the click handler, so the message names just the method.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetNewClassAddressActivity target = this.target;
        // A second unbind throws here, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tvSave = null;
        target.mRvAddressInfo = null;

        // Clearing the listeners means the views no longer reference the anonymous listeners, and
        // through them the activity.
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
