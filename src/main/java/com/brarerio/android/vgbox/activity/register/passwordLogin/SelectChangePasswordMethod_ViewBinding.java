/*
 * Binds SelectChangePasswordMethod to its layout. The title TextView goes into the activity's
 * field, and the back icon and both option rows get debouncing click listeners that all call
 * onViewClicked. The three clickable views are held here only so unbind can detach them, and
 * unbind may run once, after construction.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class SelectChangePasswordMethod_ViewBinding implements Unbinder {
    private SelectChangePasswordMethod target;

    /**
     * Held only for unbind; the activity keeps no field for these views.
     */
    private View view2131297751;
    private View view2131299544;
    private View view2131299543;

    @UiThread
    public SelectChangePasswordMethod_ViewBinding(SelectChangePasswordMethod target) {
        // Uses the decor view as the root, so the layout must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChangePasswordMethod_ViewBinding(final SelectChangePasswordMethod target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A missing id throws IllegalStateException, with a message that names the onViewClicked
        // binding.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297751 = view;
        // The debouncing listener drops a tap that arrives before the previous debounced click has
        // been handled, which limits rapid repeat taps on the back icon and rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_with_phone, "method 'onViewClicked'");
        view2131299544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_with_password, "method 'onViewClicked'");
        view2131299543 = view;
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
        SelectChangePasswordMethod target = this.target;
        // A second call throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Removing the listeners drops the links from these views back to the activity through the
        // captured target.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131299544.setOnClickListener(null);
        view2131299544 = null;
        view2131299543.setOnClickListener(null);
        view2131299543 = null;
    }
}
