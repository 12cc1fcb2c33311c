/*
 * Binds the activity's fragmentContainer field to the fragment_container view, and clears that
 * field again on unbind.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.copy_orglsit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class CopyOrgListMainActivity_ViewBinding implements Unbinder {
    private CopyOrgListMainActivity target;

    @UiThread
    public CopyOrgListMainActivity_ViewBinding(CopyOrgListMainActivity target) {
        // With no explicit source view, lookups search the window's decor view, which holds the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CopyOrgListMainActivity_ViewBinding(CopyOrgListMainActivity target, View source) {
        this.target = target;

        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CopyOrgListMainActivity target = this.target;
        // Nulling target before clearing the field makes a second unbind throw rather than pass
        // unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
    }
}
