/*
 * Binds the views of a VisitorDistributionActivity layout to the activity's fields and routes
 * clicks to it, using ButterKnife's lookup helpers. The constructor finds each required view under
 * a root view. It fills the map view, the title and the top bar, plus two four-slot arrays of
 * period labels and underline views. It also sends clicks on the finish button and the four period
 * rows to target.onViewClicked. unbind reverses this: it nulls the fields and detaches the
 * listeners, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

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

public class VisitorDistributionActivity_ViewBinding implements Unbinder {
	/**
	 * Kept so unbind can clear the activity's fields; set to null once unbinding has happened.
	 */
	private VisitorDistributionActivity target;

	/**
	 * The clickable views are kept so that unbind can remove their listeners later.
	 */
	private View viewIvFinish;
	private View viewRlOneWeek;
	private View viewRlOneMonth;
	private View viewRlThreeMonth;
	private View viewRlOneYear;

	@UiThread
	public VisitorDistributionActivity_ViewBinding(VisitorDistributionActivity target) {
		// Uses the window's decor view as the search root, so the activity's content must already
		// be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public VisitorDistributionActivity_ViewBinding(final VisitorDistributionActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or of another type; the quoted text
		// names the field in that error.
		target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_visitors_distribution, "field 'mMapView'", MapView.class);
		target.mTvCamTitle = Utils.findRequiredViewAsType(source, R.id.tv_campaign_title, "field 'mTvCamTitle'", TextView.class);
		target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
		viewIvFinish = view;
		// ButterKnife's debouncing listener ignores further clicks that arrive in quick
		// succession, so one tap triggers the handler only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_one_week, "method 'onViewClicked'");
		viewRlOneWeek = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_one_month, "method 'onViewClicked'");
		viewRlOneMonth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_three_month, "method 'onViewClicked'");
		viewRlThreeMonth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_one_year, "method 'onViewClicked'");
		viewRlOneYear = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The order is week, month, three months, year, the same as in lines, so one index selects
		// both a label and its underline.
		target.timeViews = Utils.arrayOf(
				Utils.findRequiredViewAsType(source, R.id.tv_one_week, "field 'timeViews'", TextView.class), 
				Utils.findRequiredViewAsType(source, R.id.tv_one_month, "field 'timeViews'", TextView.class), 
				Utils.findRequiredViewAsType(source, R.id.tv_three_month, "field 'timeViews'", TextView.class), 
				Utils.findRequiredViewAsType(source, R.id.tv_one_year, "field 'timeViews'", TextView.class));
		target.lines = Utils.arrayOf(
				Utils.findRequiredView(source, R.id.line_one_week, "field 'lines'"), 
				Utils.findRequiredView(source, R.id.line_one_month, "field 'lines'"), 
				Utils.findRequiredView(source, R.id.line_three_month, "field 'lines'"), 
				Utils.findRequiredView(source, R.id.line_one_year, "field 'lines'"));
		Context context = source.getContext();
		// The highlight color is resolved once from the root view's context and stored on the
		// activity.
		target.selected = ContextCompat.getColor(context, R.color.color_001);
	}

	@Override
	@CallSuper
	public void unbind() {
		VisitorDistributionActivity target = this.target;
		// A second unbind finds target already null and fails here instead of touching views that
		// were released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mMapView = null;
		target.mTvCamTitle = null;
		target.llTopBar = null;
		target.timeViews = null;
		target.lines = null;

		// Removing the listeners drops the anonymous classes that capture target, so the views no
		// longer keep the activity reachable.
		viewIvFinish.setOnClickListener(null);
		viewIvFinish = null;
		viewRlOneWeek.setOnClickListener(null);
		viewRlOneWeek = null;
		viewRlOneMonth.setOnClickListener(null);
		viewRlOneMonth = null;
		viewRlThreeMonth.setOnClickListener(null);
		viewRlThreeMonth = null;
		viewRlOneYear.setOnClickListener(null);
		viewRlOneYear = null;
	}
}
