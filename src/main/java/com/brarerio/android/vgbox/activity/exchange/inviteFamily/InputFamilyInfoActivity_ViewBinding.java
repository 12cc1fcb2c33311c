/*
 * Looks up the family info form's views in the activity's window and stores them in the activity's
 * fields, then sends taps on the back image and the commit text to the activity's onClick. The
 * constructor fills the fields and attaches the listeners, and unbind undoes both. unbind may run
 * only once: it clears target first, so a second call finds it null and throws.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

/**
 * Binds InputFamilyInfoActivity's views by id and sends the back and commit taps to onClick.
 */
public class InputFamilyInfoActivity_ViewBinding implements Unbinder {
    private InputFamilyInfoActivity target;

    /**
     * Holds exactly the views that got a listener, so unbind detaches the listeners from those
     * same two views.
     */
    private View[] clickViews;

    @UiThread
    public InputFamilyInfoActivity_ViewBinding(InputFamilyInfoActivity target) {
        // With no source view given, ids are searched in the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputFamilyInfoActivity_ViewBinding(final InputFamilyInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // string names the field and method in that error.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack' and method 'onClick'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
        clickViews = new View[]{target.imgBack, target.tvCommit};
        for (View view : clickViews) {
            // DebouncingOnClickListener drops a tap that arrives while an earlier one is still
            // being handled, then calls doClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        InputFamilyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the work means any later call fails the check above.
        this.target = null;

        target.imgBack = null;
        target.title = null;
        target.tvSave = null;
        target.tvCommit = null;
        target.etName = null;
        target.etPhone = null;
        target.tvChild = null;
        // Detaching the listeners drops the anonymous classes' hold on the activity after unbind.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
