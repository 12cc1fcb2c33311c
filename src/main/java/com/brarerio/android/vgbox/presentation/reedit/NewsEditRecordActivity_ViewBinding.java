/*
 * Binds the activity's tab header views and pager into its package-private fields, and routes
 * clicks on the two tab containers and the finish icon to onViewClicked. The one-argument
 * constructor looks views up in the activity window's decor view. Every lookup uses a
 * required-view helper, so a layout without one of these ids fails at bind time instead of leaving
 * a null field. unbind undoes this work: it nulls the activity's fields and detaches the three
 * click listeners.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NewsEditRecordActivity_ViewBinding implements Unbinder {
    private NewsEditRecordActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners; ivFinishView has no
     * matching field on the activity.
     */
    private View rlTabEditRecordView;
    private View ivFinishView;
    private View rlTabReadRecordView;

    @UiThread
    public NewsEditRecordActivity_ViewBinding(NewsEditRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsEditRecordActivity_ViewBinding(final NewsEditRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabReadRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_read_record, "field 'tvTabReadRecord'", TextView.class);
        target.lineTabReadRecord = Utils.findRequiredView(source, R.id.line_tab_read_record, "field 'lineTabReadRecord'");
        // The edit tab container is both a field and a click target, so it is found once, cast to
        // RelativeLayout and then given its listener.
        view = Utils.findRequiredView(source, R.id.rl_tab_edit_record, "field 'rlTabEditRecord' and method 'onViewClicked'");
        target.rlTabEditRecord = Utils.castView(view, R.id.rl_tab_edit_record, "field 'rlTabEditRecord'", RelativeLayout.class);
        rlTabEditRecordView = view;
        // Each listener passes the clicked view on, and onViewClicked switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTabEditRecord = Utils.findRequiredViewAsType(source, R.id.tv_tab_edit_record, "field 'tvTabEditRecord'", TextView.class);
        target.lineTabEditRecord = Utils.findRequiredView(source, R.id.line_tab_edit_record, "field 'lineTabEditRecord'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        ivFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_read_record, "method 'onViewClicked'");
        rlTabReadRecordView = view;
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
        NewsEditRecordActivity target = this.target;
        // Setting target to null here means a second call throws instead of clearing everything
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabReadRecord = null;
        target.lineTabReadRecord = null;
        target.rlTabEditRecord = null;
        target.tvTabEditRecord = null;
        target.lineTabEditRecord = null;
        target.viewPager = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        rlTabEditRecordView.setOnClickListener(null);
        rlTabEditRecordView = null;
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        rlTabReadRecordView.setOnClickListener(null);
        rlTabReadRecordView = null;
    }
}
