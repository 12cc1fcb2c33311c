/*
 * Shows the detail of one student leave request and lets a still-pending request be withdrawn.
 * onCreate reads the student, leave and org ids and a flag from the launching intent, then builds
 * a StuLeaveInfoDetailPresenter and calls getDetailInfo on it. setPresenter is the only place
 * mPresenter is assigned, so that call needs the presenter's constructor to have registered itself
 * first. The presenter reads the ids back through the contract getters and reports through
 * getDetailDataSuccess or getDetailDataFail; success stores the data bean and showDetail renders
 * it. The recall button opens a confirm dialog whose confirm action calls doCancelLeaveApply, and
 * cancelSuccess then returns RESULT_OK and closes the screen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.RemindPostscriptBean;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the leave-detail contract: the presenter pulls request parameters from
 * the getters here and pushes loading state, results and cancel outcomes back through the
 * callbacks below.
 */
public class StuLeaveInfoDetailActivity extends BaseActivity implements CommonCourseScheduleContract.GetLeaveInfoDetailView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_course_time)
    TextView mTvTopAskForLeaveTime;
    @BindView(R.id.tv_week_day)
    TextView mTvWeekDay;
    @BindView(R.id.tv_class_name)
    TextView mTvTopClassName;
    @BindView(R.id.tv_invite_name)
    TextView mTvTopStuName;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.v_teacher_address_divider)
    View mVTeacherAddressDivider;
    @BindView(R.id.v_address_stu_divider)
    View mVAddressStuDivider;
    @BindView(R.id.tv_ask_for_leave_time)
    TextView mTvBottomAskForLeaveTime;
    @BindView(R.id.tv_class)
    TextView mTvBottomClassName;
    @BindView(R.id.tv_name)
    TextView mTvBottomStuName;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.ll_gender_age)
    LinearLayout mLlGenderAge;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_ask_for_leave)
    TextView mTvAskForLeave;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_ask_time)
    TextView mTvAskTime;
    @BindView(R.id.tv_content)
    ShowAllTextView mTvContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_img_count)
    TextView mTvImgCount;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.fl_recall_leave)
    FrameLayout mFlRecallLeave;
    @BindView(R.id.cv_handle_result)
    CardView mCvHandleResult;
    @BindView(R.id.iv_handle_result_org_logo)
    RadiusEdgeImageView mIvHandleResultOrgLogo;
    @BindView(R.id.tv_handle_result_org_name)
    TextView mTvHandleResultOrgName;
    @BindView(R.id.tv_handle_result_time)
    TextView mTvHandleResultTime;
    @BindView(R.id.tv_handle_result)
    TextView mTvHandleResult;
    @BindView(R.id.tv_handle_result_hint)
    TextView mTvHandleResultHint;
    @BindView(R.id.ll_adjust_info)
    LinearLayout mLlAdjustInfo;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.ll_apply_type_and_time)
    LinearLayout mLlApplyTypeAndTime;
    @BindView(R.id.ll_class_and_phone)
    LinearLayout mLlClassAndPhone;
    @BindView(R.id.ll_adjust_class_course)
    LinearLayout mLlAdjustClassCourse;
    @BindView(R.id.ll_adjust_teacher_class_room)
    LinearLayout mLlAdjustTeacherClassroom;
    @BindView(R.id.tv_adjust_time)
    TextView mTvAdjustTime;
    @BindView(R.id.tv_adjust_class_name)
    TextView mTvAdjustClassName;
    @BindView(R.id.tv_adjust_course_name)
    TextView mTvAdjustCourseName;
    @BindView(R.id.tv_adjust_tea_name)
    TextView mTvAdjustTeaName;
    @BindView(R.id.tv_adjust_class_address)
    TextView mTvAdjustClassAddress;

    /**
     * These color ints are filled by ButterKnife.bind, so they hold real values only after bind
     * runs in onCreate; initView reads blackColor and therefore has to run after binding.
     */
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindColor(R.color.weilai_color_1115)
    int yellowColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;

    /**
     * Created in initView; showLoading checks it for null in case the presenter reports loading
     * before the HUD exists.
     */
    private KProgressHUD mHud;
    private CommonCourseScheduleContract.GetLeaveInfoDetailPresenter mPresenter;
    /**
     * Set only by getDetailDataSuccess and read by showDetail and by the image click, which parses
     * its content field again.
     */
    private StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean mDataBean;
    private String mStudentId;
    private String mLeaveId;
    private String mOrgId;
    /**
     * Read from the "arg_common_flag" extra; when it equals "01" the recall button stays hidden
     * even for a pending request.
     */
    private String mIsPunchFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding so ButterKnife can find the annotated views, and
        // initView must run before the presenter is built so the ids are already read when the
        // presenter asks for them.
        setContentView(R.layout.activity_stu_ask_for_leave_detail);
        ButterKnife.bind(this);
        this.unbinder = ButterKnife.bind(this);
        initView();
        new StuLeaveInfoDetailPresenter(this);
        mPresenter.getDetailInfo();
    }

    private void initView() {
        // Fixed initial state: the ask-for-leave label and the apply-type and class/phone rows are
        // hidden for every request, whatever data arrives later.
        mTvTitle.setText("请假详情");
        mHud = HUDUtils.create(this);
        mTvAskForLeave.setVisibility(View.GONE);
        // getStringExtra returns null for a missing extra, so an absent id reaches the presenter
        // as null through the getters.
        mStudentId = getIntent().getStringExtra("student_id");
        mLeaveId = getIntent().getStringExtra("leave_id");
        mOrgId = getIntent().getStringExtra("org_id");
        mIsPunchFlag = getIntent().getStringExtra("arg_common_flag");
        mLlApplyTypeAndTime.setVisibility(View.GONE);
        mLlClassAndPhone.setVisibility(View.GONE);
        mTvHandleResultHint.setTextColor(blackColor);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Skips HUD calls once the activity is finishing, so a late loading callback does not
        // touch a HUD whose window is going away.
        if (!isViewFinished() && mHud != null) {
            if (isLoading) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    private void showDetail() {
        // With no data nothing is rendered and the refresh area keeps its current visibility.
        if (mDataBean == null) {
            return;
        }
        mLlRefresh.setVisibility(View.GONE);

        // The time text is the date part from TimeUtil.getTodayOrDateNoMinute on a yyyy-MM-dd
        // string, then a space and start and end joined by a hyphen; for example starttime 08:00
        // and endtime 09:30 append " 08:00-09:30". The same text fills both the top and bottom
        // time views.
        if (!StringUtils.isEmptyString(mDataBean.exactdate)) {
            mTvTopAskForLeaveTime.setText(TimeUtil.getTodayOrDateNoMinute(mDataBean.exactdate, "yyyy-MM-dd") + " " + mDataBean.starttime + "-" + mDataBean.endtime);
            mTvBottomAskForLeaveTime.setText(TimeUtil.getTodayOrDateNoMinute(mDataBean.exactdate, "yyyy-MM-dd") + " " + mDataBean.starttime + "-" + mDataBean.endtime);
            mTvWeekDay.setText(TimeUtil.getWeekString(mDataBean.exactdate, "yyyy-MM-dd"));
        } else {
            mTvTopAskForLeaveTime.setText("暂无课程时间");
            mTvBottomAskForLeaveTime.setText("暂无课程时间");
            mTvWeekDay.setText("-");
        }

        if (!StringUtils.isEmptyString(mDataBean.className)) {
            mTvTopClassName.setText(mDataBean.className);
            mTvBottomClassName.setText(mDataBean.className);
        } else {
            mTvTopClassName.setText("暂无班级信息");
            mTvBottomClassName.setText("暂无班级信息");
        }

        // Four layouts for teacher and classroom: teacher only shows the teacher view, classroom
        // only shows the address view, both show both with the divider between them, and neither
        // puts a placeholder in the teacher view. In every branch the address-to-student divider
        // stays visible and only the teacher-to-address divider changes.
        if (!StringUtils.isEmptyString(mDataBean.uText) || !StringUtils.isEmptyString(mDataBean.classroom)) {
            if (!StringUtils.isEmptyString(mDataBean.uText) && StringUtils.isEmptyString(mDataBean.classroom)) {
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText(mDataBean.uText);

                mVTeacherAddressDivider.setVisibility(View.GONE);
                mVAddressStuDivider.setVisibility(View.VISIBLE);
                mTvClassAddress.setVisibility(View.GONE);
            } else if (!StringUtils.isEmptyString(mDataBean.classroom) && StringUtils.isEmptyString(mDataBean.uText)) {
                mTvClassAddress.setVisibility(View.VISIBLE);
                mTvClassAddress.setText(mDataBean.classroom);

                mVTeacherAddressDivider.setVisibility(View.GONE);
                mVAddressStuDivider.setVisibility(View.VISIBLE);
                mTvTeaName.setVisibility(View.GONE);
            } else {
                mTvClassAddress.setVisibility(View.VISIBLE);
                mTvTeaName.setVisibility(View.VISIBLE);
                mTvTeaName.setText(mDataBean.uText);
                mTvClassAddress.setText(mDataBean.classroom);

                mVTeacherAddressDivider.setVisibility(View.VISIBLE);
                mVAddressStuDivider.setVisibility(View.VISIBLE);
            }
        } else {
            mTvTeaName.setVisibility(View.VISIBLE);
            mTvTeaName.setText("暂无教师教室信息");

            mVTeacherAddressDivider.setVisibility(View.GONE);
            mVAddressStuDivider.setVisibility(View.VISIBLE);
            mTvClassAddress.setVisibility(View.GONE);
        }


        // The student name, like the class name above, is mirrored into the top and bottom
        // sections, so each branch must set both views.
        if (!StringUtils.isEmptyString(mDataBean.stname)) {
            mTvTopStuName.setText(mDataBean.stname);
            mTvBottomStuName.setText(mDataBean.stname);
        } else {
            mTvTopStuName.setText("暂无学员信息");
            mTvBottomStuName.setText("暂无学员信息");
        }

        // The same org logo URL feeds both the header logo and the handle-result card logo, each
        // with the same default image resource.
        PicassoUtil.showImageWithDefault(this, mDataBean.logosurl, mIvOrgLogo, R.mipmap.pre_default_image);
        PicassoUtil.showImageWithDefault(this, mDataBean.logosurl, mIvHandleResultOrgLogo, R.mipmap.pre_default_image);
        if (!StringUtils.isEmptyString(mDataBean.oname)) {
            mTvOrgName.setText(mDataBean.oname);
            mTvHandleResultOrgName.setText(mDataBean.oname);
        } else {
            mTvOrgName.setText("暂无机构名");
            mTvHandleResultOrgName.setText("暂无机构名");
        }

        PicassoUtil.showImageWithDefault(this, mDataBean.picurl, mIvAvatar, R.mipmap.students);
        // Any sex value other than Constants.SEX_MAN, including null, since TextUtils.equals
        // accepts null, gets the female icon and pink badge background.
        mIvGender.setImageResource(TextUtils.equals(Constants.SEX_MAN, mDataBean.sex) ? R.mipmap.space_man : R.mipmap.space_woman);
        mLlGenderAge.setBackgroundResource(TextUtils.equals(Constants.SEX_MAN, mDataBean.sex) ? R.drawable.shape_1797ce_radius_2 : R.drawable.shape_ff9bdd_radius_2);
        if (!StringUtils.isEmptyString(mDataBean.age)) {
            mTvAge.setText(mDataBean.age);
        } else {
            mTvAge.setText("-");
        }
        // createtime is passed to TimeUtil.InformationTime without an emptiness check, unlike
        // updatetime further down.
        mTvAskTime.setText(TimeUtil.InformationTime(mDataBean.createtime) + "申请");

        // content holds JSON that Gson maps onto RemindPostscriptBean; textContent drives the text
        // view and imageUrl is a comma-separated list of image addresses.
        if (!StringUtils.isEmptyString(mDataBean.content)) {
            mRlContent.setVisibility(View.VISIBLE);
            RemindPostscriptBean bean = new Gson().fromJson(mDataBean.content, RemindPostscriptBean.class);
            //文字内容
            if (TextUtils.isEmpty(bean.textContent)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                // The text view gets 3 as its second argument, and tapping it calls setShowAll in
                // onClick.
                mTvContent.setTextContent(bean.textContent, 3);
            }
            //图片内容
            if (!TextUtils.isEmpty(bean.imageUrl) && bean.imageUrl.split(",").length > 0) {
                PicassoUtil.showImageWithDefault(this, bean.imageUrl.split(",")[0], mIvImage, R.mipmap.pre_default_image);
                mTvImgCount.setText(String.valueOf(bean.imageUrl.split(",").length));
            } else {
                //不显示图片
                mIvImage.setVisibility(View.GONE);
                mTvImgCount.setVisibility(View.GONE);
            }

        } else {
            mTvContent.setText("暂无备注");
            mRlContent.setVisibility(View.GONE);
        }

        // Only leavestatus "01" counts as handled and shows the result card; any other value,
        // including null, is treated as pending.
        if (TextUtils.equals("01", mDataBean.leavestatus)) {
            //已请假处理状态
            mFlRecallLeave.setVisibility(View.GONE);
            mCvHandleResult.setVisibility(View.VISIBLE);
            String tname;
            // The approver name falls back from tname to uText and then to an empty string, so the
            // result sentence never starts with "null".
            if (!StringUtils.isEmptyString(mDataBean.tname)) {
                tname = mDataBean.tname;
            } else {
                tname = !StringUtils.isEmptyString(mDataBean.uText) ? mDataBean.uText : "";
            }
            String handleResult;
            // Only adjuststatus "00" means approved without a course adjustment; any other value,
            // including null, shows the adjustment block and the "and adjusted" wording.
            if (TextUtils.equals("00", mDataBean.adjuststatus)) {
                //不调课
                mLlAdjustInfo.setVisibility(View.GONE);
                handleResult = tname + "已批准您的请假";
            } else {
                //调课
                mLlAdjustInfo.setVisibility(View.VISIBLE);
                handleResult = tname + "已批准您的请假·并调课";
                // Uses the same date-plus-start-end format as the original course time, but built
                // from the alter* fields.
                if (!StringUtils.isEmptyString(mDataBean.alterExactdate)) {
                    mTvAdjustTime.setText(TimeUtil.getTodayOrDateNoMinute(mDataBean.alterExactdate, "yyyy-MM-dd") + " " + mDataBean.alterStarttime + "-" + mDataBean.alterEndtime);
                } else {
                    mTvAdjustTime.setText("暂无课程时间");
                }
                // Class and course for the adjusted lesson: if both are empty the row is hidden,
                // and if only one is present the other slot gets a placeholder.
                if (StringUtils.isEmptyString(mDataBean.alterClasstext) && StringUtils.isEmptyString(mDataBean.alterCiltext)) {
                    mLlAdjustClassCourse.setVisibility(View.GONE);
                } else if (!StringUtils.isEmptyString(mDataBean.alterClasstext) && StringUtils.isEmptyString(mDataBean.alterCiltext)) {
                    mLlAdjustClassCourse.setVisibility(View.VISIBLE);
                    mTvAdjustClassName.setText(mDataBean.alterClasstext);
                    mTvAdjustCourseName.setText("暂无课程信息");
                } else if (!StringUtils.isEmptyString(mDataBean.alterCiltext) && StringUtils.isEmptyString(mDataBean.alterClasstext)) {
                    mLlAdjustClassCourse.setVisibility(View.VISIBLE);
                    mTvAdjustClassName.setText("暂无班级信息");
                    mTvAdjustCourseName.setText(mDataBean.alterCiltext);
                } else {
                    mTvAdjustClassName.setText(mDataBean.alterClasstext);
                    mTvAdjustCourseName.setText(mDataBean.alterCiltext);
                }


                // The same four-way pattern for the adjusted teacher and classroom, with separate
                // placeholders for the missing teacher and the missing room.
                if (StringUtils.isEmptyString(mDataBean.alteruText) && StringUtils.isEmptyString(mDataBean.alterClassroom)) {
                    mLlAdjustTeacherClassroom.setVisibility(View.GONE);
                } else if (!StringUtils.isEmptyString(mDataBean.alteruText) && StringUtils.isEmptyString(mDataBean.alterClassroom)) {
                    mLlAdjustTeacherClassroom.setVisibility(View.VISIBLE);
                    mTvAdjustTeaName.setText(mDataBean.alteruText);
                    mTvAdjustClassAddress.setText("暂无教室场地");
                } else if (!StringUtils.isEmptyString(mDataBean.alterClassroom) && StringUtils.isEmptyString(mDataBean.alteruText)) {
                    mLlAdjustTeacherClassroom.setVisibility(View.VISIBLE);
                    mTvAdjustTeaName.setText("暂无教师信息");
                    mTvAdjustClassAddress.setText(mDataBean.alterClassroom);
                } else {
                    mLlAdjustTeacherClassroom.setVisibility(View.VISIBLE);
                    mTvAdjustTeaName.setText(mDataBean.alteruText);
                    mTvAdjustClassAddress.setText(mDataBean.alterClassroom);
                }
            }
            mTvHandleResult.setText(handleResult);
            // The approval time prefers updatetime, then falls back to createtime, then to a
            // placeholder text.
            if (!StringUtils.isEmptyString(mDataBean.updatetime)) {
                mTvHandleResultTime.setText(TimeUtil.InformationTime(mDataBean.updatetime));
            } else if (!StringUtils.isEmptyString(mDataBean.createtime)) {
                mTvHandleResultTime.setText(TimeUtil.InformationTime(mDataBean.createtime));
            } else {
                mTvHandleResultTime.setText("暂无批准时间");
            }
        } else {
            //未请假处理状态
            if (TextUtils.equals("01", mIsPunchFlag)) {//打卡页面，直接隐藏撤销按钮
                mFlRecallLeave.setVisibility(View.GONE);
            } else {
                mFlRecallLeave.setVisibility(View.VISIBLE);
            }
            mCvHandleResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDetailDataSuccess(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean detailBean) {
        // detailBean.data may be null; showDetail then returns without rendering.
        mDataBean = detailBean.data;
        showDetail();
    }

    @Override
    public void getDetailDataFail(String reason) {
        ToastUtil.toastCenter(this, reason);
        // On failure the reason is toasted and the refresh area is hidden, leaving whatever views
        // were already showing.
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public String getFlag() {
        // This screen always supplies "00" as its flag through the contract.
        return "00";
    }

    @Override
    public String getStudentId() {
        return mStudentId;
    }

    @Override
    public String getLId() {
        return mLeaveId;
    }

    @Override
    public String getOrgId() {
        return mOrgId;
    }

    @Override
    public boolean isViewFinished() {
        // Ties the presenter's view-finished checks to the activity lifecycle: it becomes true
        // once finish has been called.
        return isFinishing();
    }

    @Override
    public void setPresenter(CommonCourseScheduleContract.GetLeaveInfoDetailPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * ButterKnife binds these four ids to this one handler, which dispatches on the view id.
     */
    @OnClick({R.id.iv_finish, R.id.fl_recall_leave, R.id.iv_image, R.id.tv_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.fl_recall_leave:
                // Only the right-hand button ("确认") starts the cancel request; the left callback
                // is empty.
                DialogUtil.showConcernDialog(this, "是否撤销请假？", "确认", "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        mPresenter.doCancelLeaveApply();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });

                break;
            case R.id.iv_image:
                // The postscript JSON is parsed again here rather than kept from showDetail.
                RemindPostscriptBean bean = new Gson().fromJson(mDataBean.content, RemindPostscriptBean.class);
                Intent intent = new Intent(this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                // The whole comma-separated list goes to the browser, which opens at position 0,
                // the same image shown as the thumbnail.
                List<String> uriList = CommonUtil.stringToList(bean.imageUrl, ",");
                intent.putStringArrayListExtra("list", (ArrayList<String>) uriList);
                StringBuffer buffer = new StringBuffer();
                // The browser gets one description per image, all the same text, joined by commas:
                // with three images and description d the extra is "d,d,d", since deleteCharAt
                // removes the last comma. An empty description sends an empty string.
                if (!TextUtils.isEmpty(bean.imageDescription)) {
                    for (int i = 0; i < uriList.size(); i++) {
                        buffer.append(StringUtils.handleString(bean.imageDescription) + ",");
                    }
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                intent.putExtra("describe", buffer.toString());
                startActivity(intent);
                break;
            case R.id.tv_content:
                // Expands the postscript text that showDetail set up with 3 as its second
                // argument.
                mTvContent.setShowAll();
                break;
        }
    }

    @Override
    public void cancelSuccess() {
        ToastUtil.toastCenter(this, "撤销成功");
        // Hands RESULT_OK back to the launching activity before closing, so the caller can tell
        // that the leave was withdrawn.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelFail(String reason) {
        // On failure the screen stays open with the recall button still showing, so the user can
        // try again.
        ToastUtil.toastCenter(this, "撤销失败：" + reason);
    }
}
