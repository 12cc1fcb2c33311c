/*
 * Unlike the activity bindings, it has only the constructor that takes a root view, which the
 * fragment must supply. The list is found under id_stickynavlayout_innerscrollview and must be a
 * ListView, or binding throws. unbind clears the field once and throws if it is repeated.
 */
package com.brarerio.android.vgbox.activity.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Binds PersonShareFragment's share list by id.
 */
public class PersonShareFragment_ViewBinding implements Unbinder {
    private PersonShareFragment target;

    @UiThread
    public PersonShareFragment_ViewBinding(PersonShareFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the field so that a repeated unbind is caught by the check above.
        this.target = null;

        target.listview = null;
    }
}
