/*
 * Fills one row of the student notification list that announces an upcoming class. The constructor
 * binds the annotated fields to the layout. Refresh reads the DataBean at the given position and
 * shows a date heading and a weekday, both derived from the course start time. It also shows the
 * student, organisation and course names, the logo, the sender and the send time. Optional names
 * are hidden rather than left blank.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NotificationBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class StuClassNotificationViewHolder extends BaseViewHolder<NotificationBean.DataBean> {

    @BindView(R.id.tv_remind_type)
    TextView mTvRemindType;
    @BindView(R.id.tv_course_week_day)
    TextView mTvCourseWeekDay;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_cname)
    TextView mTvCname;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    public StuClassNotificationViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void refresh(List<NotificationBean.DataBean> list, int position) {
        NotificationBean.DataBean dataBean = list.get(position);
        String logoUrl = dataBean.getLogosurl();
        String stuName = dataBean.getStdName();
        String orgName = dataBean.getOname();
        String courseTime = dataBean.getStarttime();
        String courseName = dataBean.getClaname();
        // The single start-time value feeds both the heading, which TimeUtil.getTodayOrDate
        // formats with a year-month-day pattern, and the weekday label. Both therefore change
        // together if that value changes.
        mTvRemindType.setText(TimeUtil.getTodayOrDate(courseTime, "yyyy年MM月dd日"));
        mTvCourseWeekDay.setText(TimeUtil.getWeekStringByYMdhm(courseTime));
        mTvStuName.setText(stuName);
        // Empty or null organisation and course names collapse their views with GONE; the text is
        // still set, so a non-empty value on a reused row shows again.
        mTvOrgName.setVisibility(TextUtils.isEmpty(orgName) ? View.GONE : View.VISIBLE);
        mTvOrgName.setText(orgName);
        mTvCourseName.setVisibility(TextUtils.isEmpty(courseName) ? View.GONE : View.VISIBLE);
        mTvCourseName.setText(courseName);
        PicassoUtil.showImage(itemView.getContext(), logoUrl, mIvOrgLogo);

        // When cname is null or empty, the tname value is shown as the sender instead.
        if (StringUtil.isEmpty(dataBean.getCname())) {
            mTvCname.setText(dataBean.getTname());
        } else {
            mTvCname.setText(dataBean.getCname());
        }

        // A ":00" seconds field is appended to the send time before TimeUtil.InformationTime
        // formats it.
        mTvTime.setText(TimeUtil.InformationTime(dataBean.getSendtime() + ":00"));

    }

}
