/*
 * Connects the notification settings screen's fields and click handlers to its layout. The
 * constructor looks up each required view, assigns the three fields, and routes clicks on the
 * finish button and both setting rows to onViewClicked. unbind reverses this by clearing the
 * fields and the listeners.
 */
package com.brarerio.android.vgbox.activity.mine.settings.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
	private NotificationSettingActivity target;

	/**
	 * References to the three clickable views are kept so unbind can detach their listeners.
	 */
	private View view2131297751;
	private View view2131299781;
	private View view2131299445;

	@UiThread
	public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
		// With no explicit root, views are searched from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view is not of the given class,
		// so a layout mismatch surfaces at bind time.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivSwitchPush = Utils.findRequiredViewAsType(source, R.id.iv_switch_push, "field 'ivSwitchPush'", ImageView.class);
		target.ivSwitchRecommendation = Utils.findRequiredViewAsType(source, R.id.iv_switch_recommendation, "field 'ivSwitchRecommendation'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
		view2131297751 = view;
		// The debouncing listener drops clicks that arrive before its posted reset runs, so a
		// quick double tap does not toggle a switch twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_notification, "method 'onViewClicked'");
		view2131299781 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
		view2131299445 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		NotificationSettingActivity target = this.target;
		// A second unbind call is treated as an error rather than ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.ivSwitchPush = null;
		target.ivSwitchRecommendation = null;

		view2131297751.setOnClickListener(null);
		view2131297751 = null;
		view2131299781.setOnClickListener(null);
		view2131299781 = null;
		view2131299445.setOnClickListener(null);
		view2131299445 = null;
	}
}
