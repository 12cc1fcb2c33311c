/*
 * Connects IncomeCourseConsumeDetailsActivity to its layout. The constructor looks up each
 * required view by id in a source view and stores it in the matching activity field. It also hooks
 * the close icon's click to onViewClicked through a debouncing listener. unbind undoes all of this
 * by nulling each field and removing that listener, and it may run only once per binding.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.course_use_income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.android.vgbox.R;

public class IncomeCourseConsumeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared in unbind; null means the bindings were already released.
     */
    private IncomeCourseConsumeDetailsActivity target;

    /**
     * Kept separately so unbind can still reach the close icon to detach its listener after the
     * activity field is nulled.
     */
    private View ivFinishView;

    @UiThread
    public IncomeCourseConsumeDetailsActivity_ViewBinding(IncomeCourseConsumeDetailsActivity activity) {
        // Searches the whole window's decor view, so the content view must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public IncomeCourseConsumeDetailsActivity_ViewBinding(final IncomeCourseConsumeDetailsActivity activity, View source) {
        this.target = activity;
        // Throws if the id is absent; the description text names the field and method in the error
        // message.
        View iv_finish = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onViewClicked'");
        activity.mIvFinish = Utils.castView(iv_finish, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
        ivFinishView = iv_finish;
        // Repeat taps that arrive before the listener re-enables are dropped, so one quick double
        // tap does not fire onViewClicked twice.
        iv_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // Each lookup fails if the view is missing or not of the given class, so layout ids and
        // field types must agree.
        activity.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activity.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        activity.mTvPayNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_pay_name_phone, "field 'mTvPayNamePhone'", TextView.class);
        activity.mTvAttendTime = Utils.findRequiredViewAsType(source, R.id.tv_attend_time, "field 'mTvAttendTime'", TextView.class);
        activity.mTvConsumeHour = Utils.findRequiredViewAsType(source, R.id.tv_consume_hour, "field 'mTvConsumeHour'", TextView.class);
        activity.mTvAttendType = Utils.findRequiredViewAsType(source, R.id.tv_attend_type, "field 'mTvAttendType'", TextView.class);
        activity.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        activity.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        activity.mTvTname = Utils.findRequiredViewAsType(source, R.id.tv_tname, "field 'mTvTname'", TextView.class);
        activity.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
        activity.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        activity.mTvBackUp = Utils.findRequiredViewAsType(source, R.id.tv_back_up, "field 'mTvBackUp'", TextView.class);
        activity.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IncomeCourseConsumeDetailsActivity target = this.target;
        // A second unbind call lands here because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind call is stopped by the null
        // check above.
        this.target = null;

        target.mIvFinish = null;
        target.mTvTitle = null;
        target.mTvMoney = null;
        target.mTvPayNamePhone = null;
        target.mTvAttendTime = null;
        target.mTvConsumeHour = null;
        target.mTvAttendType = null;
        target.mTvCourseName = null;
        target.mTvClassName = null;
        target.mTvTname = null;
        target.mTvAgent = null;
        target.mTvCreateTime = null;
        target.mTvBackUp = null;
        target.mScrollview = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
    }
}
