/*
 * Shows one scheduled class for a student: date and weekday, a leave button, class, organization
 * logo and name, teacher and classroom, and student name. The constructor binds views and hands
 * the leave frame to the base holder's setClickItemView. refresh then reads the DataBean at the
 * position and sets each shown view, using placeholder text when key fields are empty. The leave
 * button's visibility, enabled state and selected state come from the punch flag, a comparison of
 * now with the class end time, and the leave flag.
 */
package com.brarerio.android.vgbox.presentation.stu_notification.view_holder;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class StuCourseArrangeViewHolder extends BaseViewHolder<StuCourseArrangeListBean.DataBean> {

    @BindView(R.id.cv_course_arrange)
    CardView mCvCourseArrange;
    @BindView(R.id.fl_ask_for_leave)
    FrameLayout mFlAskForLeave;
    @BindView(R.id.tv_ask_for_leave)
    TextView mTvAskForLeave;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_week_day)
    TextView mTvWeekDay;
    @BindView(R.id.ll_course_time)
    LinearLayout mLlCourseTime;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.v_teacher_address_divider)
    View mVTeacherAddressDivider;
    @BindView(R.id.v_address_stu_divider)
    View mVAddressStuDivider;


    public StuCourseArrangeViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
        // This must follow ButterKnife.bind, which is what makes mFlAskForLeave non-null.
        setClickItemView(mFlAskForLeave);
    }

    @Override
    protected void refresh(List<StuCourseArrangeListBean.DataBean> dataList, int position) {

        // Card elevation is reset to 0 on every bind.
        mCvCourseArrange.setCardElevation(0);

        StuCourseArrangeListBean.DataBean bean = dataList.get(position);
        // Only exactdate is checked here. It is formatted by getTodayOrDateNoMinute with pattern
        // yyyy-MM-dd and joined to the start and end times, so start 18:00 and end 19:30 append "
        // 18:00-19:30".
        if (!StringUtils.isEmptyString(bean.getExactdate()))
            mTvCourseTime.setText(TimeUtil.getTodayOrDateNoMinute(bean.getExactdate(),"yyyy-MM-dd") + " " + bean.getStarttime() + "-" + bean.getEndtime());
        else
            mTvCourseTime.setText("暂无上课时间");

        if (!StringUtils.isEmptyString(bean.getExactdate()))
            mTvWeekDay.setText(TimeUtil.getWeekString(bean.getExactdate(),"yyyy-MM-dd"));
        else
            mTvWeekDay.setText("-");


        // TextUtils.equals tolerates null. Only "01" hides the leave button; every other value
        // shows it.
        if(TextUtils.equals("01",bean.getIsPunch())){//已签到
            mTvAskForLeave.setVisibility(View.GONE);

        }else{
            mTvAskForLeave.setVisibility(View.VISIBLE);
            //判断上课时间是否过期
            boolean isOneHourNearTime = TimeUtil.compareTwoTime(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm")
                    , bean.getExactdate() + " " + bean.getEndtime(), "yyyy-MM-dd HH:mm");

            // The result of TimeUtil.compareTwoTime decides whether the button is enabled: it
            // compares now with the exact date plus end time, both as yyyy-MM-dd HH:mm, and true
            // disables it. Both branches set the state so a recycled row drops the previous one.
            if(isOneHourNearTime){
                mTvAskForLeave.setEnabled(false);
            }else{
                mTvAskForLeave.setEnabled(true);
            }

            //判断是否请假更改文字状态
            if(TextUtils.equals("00",bean.getLeaveflg())){
                mTvAskForLeave.setSelected(false);
                mTvAskForLeave.setText("我要请假");
            }else{
                // Any leave flag other than "00", null included, marks the button selected with
                // the already-on-leave text.
                mTvAskForLeave.setSelected(true);
                mTvAskForLeave.setText("我已请假");
            }
        }

        // Class name here and organization name below each show a placeholder when empty.
        if (!StringUtils.isEmptyString(bean.getClassName()))
            mTvClassName.setText(bean.getClassName());
        else
            mTvClassName.setText("暂无班级信息");

        /*机构*/
        String logosurl = bean.getLogosurl();

        // Loads the logo URL, passing pre_default_image as the default image.
        PicassoUtil.showImageWithDefault(itemView.getContext(), logosurl, mIvOrgLogo, R.mipmap.pre_default_image);


        //机构名
        if (!StringUtils.isEmptyString(bean.getOname()))
            mTvOrgName.setText(bean.getOname());
        else
            mTvOrgName.setText("暂无机构名");

        //教师与教室
        if(StringUtils.isEmptyString(bean.getName()) && StringUtils.isEmptyString(bean.getClassroom())){
            // Four cases cover teacher name and classroom, and each one sets the visibility of
            // both text views and the teacher-classroom divider so recycled rows reset. With
            // neither value, the teacher view carries the "no teacher or classroom info"
            // placeholder and the classroom view hides.
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText("暂无教师教室信息");

            mVTeacherAddressDivider.setVisibility(View.GONE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
            mTvClassAddress.setVisibility(View.GONE);
        }else if(!StringUtils.isEmptyString(bean.getName()) && StringUtils.isEmptyString(bean.getClassroom())){
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText(bean.getName());

            mVTeacherAddressDivider.setVisibility(View.GONE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
            mTvClassAddress.setVisibility(View.GONE);
        }else if(!StringUtils.isEmptyString(bean.getClassroom()) && StringUtils.isEmptyString(bean.getName())){
            // Classroom only: the teacher view hides instead.
            mTvClassAddress.setVisibility(View.VISIBLE);
            mTvClassAddress.setText(bean.getClassroom());

            mVTeacherAddressDivider.setVisibility(View.GONE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
            mTvTeaName.setVisibility(View.GONE);
        }else{
            // This is the only case that shows the divider between teacher and classroom; the
            // divider before the student name is visible in all four cases.
            mTvClassAddress.setVisibility(View.VISIBLE);
            mTvTeaName.setVisibility(View.VISIBLE);

            mTvTeaName.setText(bean.getName());
            mTvClassAddress.setText(bean.getClassroom());

            mVTeacherAddressDivider.setVisibility(View.VISIBLE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
        }

        //学员姓名
        if (!StringUtils.isEmptyString(bean.getStdName()))
            mTvStuName.setText(bean.getStdName());
        else
            mTvStuName.setText("暂无学员名");


    }
}
