/*
 * Connects the activity's view fields to the inflated layout and routes its clicks, following the
 * ButterKnife annotations in CamVisitorsDistributionActivity. The constructor looks up each view
 * by id under the source view and stores it in the target's fields. It attaches a debouncing click
 * listener that calls onViewClicked to the close button and to the four range tabs. It also builds
 * the timeViews and lines arrays and resolves the selected color. unbind undoes this once: it
 * clears the target's fields and detaches the listeners.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.android.vgbox.R;

public class CamVisitorsDistributionActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private CamVisitorsDistributionActivity target;

    /**
     * These keep the five clickable views so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View view2131297751;
    private View view2131302056;
    private View view2131302053;
    private View view2131303134;
    private View view2131302057;

    @UiThread
    public CamVisitorsDistributionActivity_ViewBinding(CamVisitorsDistributionActivity target) {
        // Uses the window's decor view as the lookup root, which contains the content view set in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CamVisitorsDistributionActivity_ViewBinding(final CamVisitorsDistributionActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup names its field in the message, so a missing id or a wrong view class fails
        // with that field named.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_visitors_distribution, "field 'mMapView'", MapView.class);
        target.mTvCamTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'mTvCamTitle'", TextView.class);
        target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view2131297751 = view;
        // The listener holds the target, so unbind removes it; DebouncingOnClickListener ignores
        // further clicks until the main thread has run the re-enable it posts after the previous
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_week, "method 'onViewClicked'");
        view2131302056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_month, "method 'onViewClicked'");
        view2131302053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three_month, "method 'onViewClicked'");
        view2131303134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_year, "method 'onViewClicked'");
        view2131302057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Array order sets the index resetViews uses: week, month, three months, year. The same
        // tab views also carry the click listeners set above.
        target.timeViews = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tv_one_week, "field 'timeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'timeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_three_month, "field 'timeViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_one_year, "field 'timeViews'", TextView.class));
        // Same order as timeViews, so each underline pairs with its tab.
        target.lines = Utils.arrayOf(
                Utils.findRequiredView(source, R.id.line_one_week, "field 'lines'"),
                Utils.findRequiredView(source, R.id.line_one_month, "field 'lines'"),
                Utils.findRequiredView(source, R.id.line_three_month, "field 'lines'"),
                Utils.findRequiredView(source, R.id.line_one_year, "field 'lines'"));
        Context context = source.getContext();
        // Resolved through ContextCompat so the color loads the same way on every API level.
        target.selected = ContextCompat.getColor(context, R.color.color_001);
    }

    @Override
    @CallSuper
    public void unbind() {
        CamVisitorsDistributionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMapView = null;
        target.mTvCamTitle = null;
        target.llTopBar = null;
        target.timeViews = null;
        target.lines = null;
        // Detaching the listeners drops their references to the activity.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
        view2131302056.setOnClickListener(null);
        view2131302056 = null;
        view2131302053.setOnClickListener(null);
        view2131302053 = null;
        view2131303134.setOnClickListener(null);
        view2131303134 = null;
        view2131302057.setOnClickListener(null);
        view2131302057 = null;
    }
}
