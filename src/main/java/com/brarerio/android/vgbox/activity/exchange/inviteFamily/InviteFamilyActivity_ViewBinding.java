/*
 * Finds the invite screen's views by id, stores them in InviteFamilyActivity's fields, and routes
 * taps on the next button, the back image and the save text to onViewClicked. The constructor
 * binds the fields and listeners, and unbind clears them in the same set. unbind is single-use,
 * because target is nulled on the first call and the null check throws after that.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

/**
 * Binds InviteFamilyActivity's views by id and sends the next, back and recommend taps to
 * onViewClicked.
 */
public class InviteFamilyActivity_ViewBinding implements Unbinder {
    private InviteFamilyActivity target;

    /**
     * Keeps the three tapped views so unbind can take off exactly the listeners added here.
     */
    private View[] clickViews;

    @UiThread
    public InviteFamilyActivity_ViewBinding(InviteFamilyActivity target) {
        // Uses the decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFamilyActivity_ViewBinding(final InviteFamilyActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // mTvSave is both a field and a tap source, so it also appears in clickViews below.
        target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvHintTop = Utils.findRequiredViewAsType(source, R.id.tv_hint_top, "field 'tvHintTop'", TextView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'", TextView.class);
        // AutoLoadDataListView is the project's own list widget; the lookup throws if the layout
        // holds another type under list_view.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", AutoLoadDataListView.class);
        // img_back has no field on the activity; it is looked up only to get a listener, and the
        // lookup still throws if it is absent.
        clickViews = new View[]{target.btnNext, Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'"), target.mTvSave};
        for (View view : clickViews) {
            // Every tap ends in the same onViewClicked, which tells the views apart by the View it
            // receives.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onViewClicked(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteFamilyActivity target = this.target;
        // A second unbind fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvSave = null;
        target.llTop = null;
        target.tvHintTop = null;
        target.etPhoneNum = null;
        target.btnNext = null;
        target.listView = null;
        // Removing the listeners stops late taps from calling into an activity whose fields are
        // now null.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
