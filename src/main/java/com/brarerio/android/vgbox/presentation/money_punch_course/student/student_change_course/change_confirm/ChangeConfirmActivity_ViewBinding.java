/*
 * Wires ChangeConfirmActivity to its layout. It looks up each bound view by id under the window's
 * decor view, or under a given root, and casts it to its field type. It also gives the six
 * clickable ids listeners that forward to onViewClicked. unbind reverses this: it nulls the
 * activity's view fields and drops the listeners, so the screen no longer holds or reacts to views
 * after it is torn down.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class ChangeConfirmActivity_ViewBinding implements Unbinder {
	/**
	 * The activity being bound. It is cleared in unbind, which makes a second unbind detectable.
	 */
	private ChangeConfirmActivity target;

	/**
	 * Clickable views are kept here only so unbind can detach their listeners.
	 */
	private View rlAttributionPersonView;
	private View tvSaveView;
	private View ivFinishView;
	private View rlPayMethodView;
	private View rlHandleDateView;
	private View rlHandlePersonView;

	@UiThread
	public ChangeConfirmActivity_ViewBinding(ChangeConfirmActivity target) {
		// This constructor uses the activity's whole window as the search root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ChangeConfirmActivity_ViewBinding(final ChangeConfirmActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing from the layout or has the wrong
		// type. The quoted text names the field in that error.
		target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mTvMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_money_hint, "field 'mTvMoneyHint'", TextView.class);
		target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
		target.mRlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'mRlMoney'", RelativeLayout.class);
		target.mTvPayMethodHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_method_hint, "field 'mTvPayMethodHint'", TextView.class);
		target.mTvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'mTvPayMethod'", TextView.class);
		target.mTvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'mTvHandleDate'", TextView.class);
		target.mTvHandlePerson = Utils.findRequiredViewAsType(source, R.id.tv_handle_person, "field 'mTvHandlePerson'", TextView.class);
		target.mTvAttributionPerson = Utils.findRequiredViewAsType(source, R.id.tv_attribution_person, "field 'mTvAttributionPerson'", TextView.class);
		// Views that are both fields and click targets are found once, then cast and given a
		// listener.
		view = Utils.findRequiredView(source, R.id.rl_attribution_person, "field 'mRlAttributionPerson' and method 'onViewClicked'");
		target.mRlAttributionPerson = Utils.castView(view, R.id.rl_attribution_person, "field 'mRlAttributionPerson'", RelativeLayout.class);
		rlAttributionPersonView = view;
		// DebouncingOnClickListener drops a second click that arrives before the first has
		// finished being handled, so a double tap on save does not submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
		target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
		tvSaveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views that are click targets only are not stored on the activity.
		view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
		ivFinishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_pay_method, "method 'onViewClicked'");
		rlPayMethodView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_handle_date, "method 'onViewClicked'");
		rlHandleDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_handle_person, "method 'onViewClicked'");
		rlHandlePersonView = view;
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
		ChangeConfirmActivity target = this.target;
		// A second unbind throws instead of failing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvTitle = null;
		target.mTvMoneyHint = null;
		target.mTvMoney = null;
		target.mRlMoney = null;
		target.mTvPayMethodHint = null;
		target.mTvPayMethod = null;
		target.mTvHandleDate = null;
		target.mTvHandlePerson = null;
		target.mTvAttributionPerson = null;
		target.mRlAttributionPerson = null;
		target.mEtContent = null;
		target.mTvSave = null;

		// Detaching the listeners stops them from calling the activity after unbind.
		rlAttributionPersonView.setOnClickListener(null);
		rlAttributionPersonView = null;
		tvSaveView.setOnClickListener(null);
		tvSaveView = null;
		ivFinishView.setOnClickListener(null);
		ivFinishView = null;
		rlPayMethodView.setOnClickListener(null);
		rlPayMethodView = null;
		rlHandleDateView.setOnClickListener(null);
		rlHandleDateView = null;
		rlHandlePersonView.setOnClickListener(null);
		rlHandlePersonView = null;
	}
}
