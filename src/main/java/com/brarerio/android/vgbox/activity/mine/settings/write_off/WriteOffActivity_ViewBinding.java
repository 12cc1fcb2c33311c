/*
 * Binds the write-off screen's title field and wires the back and write-off buttons to
 * onViewClicked through debouncing listeners. unbind clears the field and both listeners, and
 * fails if it has already been called.
 */
package com.brarerio.android.vgbox.activity.mine.settings.write_off;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class WriteOffActivity_ViewBinding implements Unbinder {
	private WriteOffActivity target;

	/**
	 * These are kept so unbind can remove the listeners from the same view instances that received
	 * them.
	 */
	private View view2131297751;
	private View view2131303302;

	@UiThread
	public WriteOffActivity_ViewBinding(WriteOffActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WriteOffActivity_ViewBinding(final WriteOffActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing from the inflated layout.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
		view2131297751 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_write_off, "method 'onViewClicked'");
		view2131303302 = view;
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
		WriteOffActivity target = this.target;
		// Because target is cleared here, a repeated unbind throws instead of touching views that
		// are already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;

		view2131297751.setOnClickListener(null);
		view2131297751 = null;
		view2131303302.setOnClickListener(null);
		view2131303302 = null;
	}
}
