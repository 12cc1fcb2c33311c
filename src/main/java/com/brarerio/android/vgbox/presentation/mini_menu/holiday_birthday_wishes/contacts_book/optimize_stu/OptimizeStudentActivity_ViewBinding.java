/*
 * Connects OptimizeStudentActivity's view fields and its click handler to views found under a root
 * view, and detaches them again. The constructor looks up each required view by id, stores it in
 * the matching activity field, and sends clicks on the screen bar and the close button to
 * onViewClicked. unbind nulls those fields and listeners and can run only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.optimize_stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;

public class OptimizeStudentActivity_ViewBinding implements Unbinder {
	private OptimizeStudentActivity target;

	/**
	 * Kept only so that unbind can remove the click listeners.
	 */
	private View rlScreenBarView;
	private View ivFinishView;

	@UiThread
	public OptimizeStudentActivity_ViewBinding(OptimizeStudentActivity target) {
		// Uses the window's decor view as the root, so ids are searched across the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OptimizeStudentActivity_ViewBinding(final OptimizeStudentActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvClassType'", TextView.class);
		// The screen bar is both a field and a click target, so it is looked up once as a View and
		// then cast.
		view = Utils.findRequiredView(source, R.id.rl_screen_bar, "field 'rlScreenBar' and method 'onViewClicked'");
		target.rlScreenBar = Utils.castView(view, R.id.rl_screen_bar, "field 'rlScreenBar'", RelativeLayout.class);
		rlScreenBarView = view;
		// The debouncing listener drops a second click that arrives before the first has been
		// handled, so a double tap does not open and close the popup at once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
		target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
		// The close button has no field, so its view is kept only for unbind.
		view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
		ivFinishView = view;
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
		OptimizeStudentActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw instead of running twice.
		this.target = null;

		target.tvTitle = null;
		target.tvClassType = null;
		target.rlScreenBar = null;
		target.recyclerView = null;
		target.smartRefreshLayout = null;
		target.llRefresh = null;
		target.tvEmptyView = null;

		// Removing the listeners drops the reference to the activity that the anonymous listener
		// classes hold.
		rlScreenBarView.setOnClickListener(null);
		rlScreenBarView = null;
		ivFinishView.setOnClickListener(null);
		ivFinishView = null;
	}
}
