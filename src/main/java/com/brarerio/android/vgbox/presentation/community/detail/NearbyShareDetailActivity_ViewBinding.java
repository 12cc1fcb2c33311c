/*
 * Wires three views of NearbyShareDetailActivity to its onClick handler and removes that wiring
 * again on unbind. The constructor looks up the more, collect and praise views in the given source
 * and keeps references to them. unbind releases those references and then lets
 * BaseInfoDetailActivity_ViewBinding clear the inherited bindings.
 */
package com.brarerio.android.vgbox.presentation.community.detail;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.info_detail.BaseInfoDetailActivity_ViewBinding;

public class NearbyShareDetailActivity_ViewBinding extends BaseInfoDetailActivity_ViewBinding {
    private NearbyShareDetailActivity target;
    private View ivMoreView;
    private View bottomCollectView;
    private View bottomPriseView;

    @UiThread
    public NearbyShareDetailActivity_ViewBinding(NearbyShareDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyShareDetailActivity_ViewBinding(final NearbyShareDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the text only labels the
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_info_detail_more, "method 'onClick'");
        ivMoreView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap yields one collect,
        // praise or dialog call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_info_detail_bottom_collect, "method 'onClick'");
        bottomCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_info_detail_bottom_prise, "method 'onClick'");
        bottomPriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws, because target is already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the fields are cleared, and super.unbind runs last so the
        // base bindings are released after these ones.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        bottomCollectView.setOnClickListener(null);
        bottomCollectView = null;
        bottomPriseView.setOnClickListener(null);
        bottomPriseView = null;

        super.unbind();
    }
}
