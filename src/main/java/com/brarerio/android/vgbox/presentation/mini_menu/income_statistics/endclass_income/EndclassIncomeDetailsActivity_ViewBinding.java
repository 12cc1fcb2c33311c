/*
 * Connects the detail activity's view fields to the views in its window and routes close-button
 * clicks to onViewClicked. The constructor does all lookups at once and fails immediately if a
 * required view is missing or has the wrong type. unbind reverses every assignment and removes the
 * click listener. A second call to unbind throws, so the binder can be released only once.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.endclass_income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class EndclassIncomeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is cleared by unbind, and a null value marks the bindings as
     * already released.
     */
    private EndclassIncomeDetailsActivity target;

    /**
     * Keeps the close button so unbind can detach its click listener.
     */
    private View view2131297751;

    @UiThread
    public EndclassIncomeDetailsActivity_ViewBinding(EndclassIncomeDetailsActivity target) {
        // Uses the window's decor view as the search root, so it must run after setContentView has
        // installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EndclassIncomeDetailsActivity_ViewBinding(final EndclassIncomeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field and method in the message, if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        view2131297751 = view;
        // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup throws with the quoted field name if the id is missing or the view is not of
        // the given class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvPayNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_name_phone, "field 'mTvPayNamePhone'", TextView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mLlStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'mLlStartTime'", LinearLayout.class);
        target.mTvConsumeHour = Utils.findRequiredViewAsType(source, R.id.tv_consume_hour, "field 'mTvConsumeHour'", TextView.class);
        target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EndclassIncomeDetailsActivity target = this.target;
        // Guards against releasing twice. The state check runs before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mTvMoney = null;
        target.mTvType = null;
        target.mTvPayNamePhone = null;
        target.mTvCourseName = null;
        target.mLlStartTime = null;
        target.mTvConsumeHour = null;
        target.mTvAgent = null;
        target.mScrollview = null;

        // Removing the listener breaks the link from the button back to the activity.
        view2131297751.setOnClickListener(null);
        view2131297751 = null;
    }
}
