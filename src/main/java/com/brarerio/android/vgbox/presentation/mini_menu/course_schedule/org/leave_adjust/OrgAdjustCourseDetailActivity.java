/*
 * Shows the detail of one scheduled course or leave record and lets the user act on it. initView
 * reads the intent extras, and onCreate then builds the presenter with this view and asks it for
 * the detail. The presenter reads getLId, getFlag and getStudentId and replies through
 * getDetailDataSuccess or getDetailDataFail, and showDetail then fills every card from the
 * returned bean. Adjusting a course opens DoAdjustActivity for a result, and a successful return
 * reloads the detail; revoking an adjustment goes through AdjustCourseInfoViewModel, whose
 * LiveData result is observed in onCreate.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.bean.RemindPostscriptBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter.CourseScheduleDetailEditRecordAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info.AdjustCourseInfoViewModel;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewLinesUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 机构排课 详情
 */
public class OrgAdjustCourseDetailActivity extends BaseActivity implements OrgLeaveAdjustContract.OrgAdjustCourseDetailView {

    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvBottomStuName;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.ll_gender_age)
    LinearLayout mLlGenderAge;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_content)
    ShowAllTextView mTvContent;
    @BindView(R.id.tv_show_all_text)
    TextView mTvShowAllText;
    @BindView(R.id.ll_show_all_text)
    LinearLayout mLlShowAllText;
    @BindView(R.id.ll_stu_info)
    LinearLayout mLlStuInfo;
    @BindView(R.id.tv_course_teachers)
    TextView mTvCourseTeachers;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    /**
     * Despite the view id, this text view shows the student's phone number, or a placeholder when
     * the number is empty.
     */
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    //请假时间
    @BindView(R.id.tv_ask_for_leave_time)
    TextView mTvBottomAskForLeaveTime;
    @BindView(R.id.tv_class)
    TextView mTvBottomClassName;
    @BindView(R.id.tv_ask_time)
    TextView mTvAskTime;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_course_target)
    TextView mTvCourseTarget;
    @BindView(R.id.tv_course_status)
    TextView mTvCourseStatus;
    @BindView(R.id.tv_backup)
    ShowAllTextView mTvBackup;
    @BindView(R.id.cv_handle_result)
    CardView mCvHandleResult;
    @BindView(R.id.cv_edit_record)
    CardView mCvEditRecord;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_apply_type)
    TextView mTvApplyType;
    @BindView(R.id.tv_leave_time_hint_divider)
    TextView mTvLeaveTimeHintDivider;
    /**
     * 申请请假
     */
    @BindView(R.id.tv_apply_hint)
    TextView mTvApplyHint;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_divider_point)
    TextView mTvDividerPoint;
    @BindView(R.id.tv_revert)
    TextView mTvRevert;
    @BindView(R.id.tv_adjust_class_name)
    TextView mTvAdjustClassName;
    @BindView(R.id.tv_adjust_class_address)
    TextView mTvAdjustClassAddress;
    @BindView(R.id.tv_adjust_tea_name)
    TextView mTvAdjustTeaName;
    @BindView(R.id.tv_adjust_time)
    TextView mTvAdjustTime;
    @BindView(R.id.tv_handle_time)
    TextView mTvHandleTime;
    @BindView(R.id.ll_adjust_info)
    LinearLayout mLlAdjustInfo;
    @BindView(R.id.rv_edit_record)
    RecyclerView mRvEditRecord;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_img_count)
    TextView mTvImgCount;
    @BindView(R.id.ll_teacher_class_room)
    LinearLayout mLlTeacherClassroom;
    @BindView(R.id.ll_class_course)
    LinearLayout mLlClassCourse;
    @BindView(R.id.tv_handle_result)
    TextView mTvHandleResult;
    @BindView(R.id.fl_do_adjust)
    FrameLayout mFlDoAdjust;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;

    /**
     * The three bound colors tint the handle-result text: red when class hours are deducted, blue
     * when nothing is deducted, and yellow when the leave was approved together with an
     * adjustment.
     */
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindColor(R.color.weilai_color_1115)
    int yellowColor;

    /**
     * Assigned only in setPresenter; onCreate calls getDetailInfo on it right after constructing
     * the presenter with this view.
     */
    private OrgLeaveAdjustContract.OrgAdjustCourseDetailPresenter mPresenter;

    /**
     * This is the view_type extra. "00" and "02" select the leave-request title and read a student
     * id, and any other value gives the schedule-detail title. getFlag maps it to the flag sent to
     * the presenter.
     */
    private String mType;
    private String mCourseId;
    /**
     * Read from the intent only when mType is "00" or "02", so it stays null for the other types.
     */
    private String mStudentId;
    /**
     * Stays null until the first successful load. The adjust, image and revert click handlers read
     * it, so those actions rely on the detail having been shown.
     */
    private StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean mDetailBean;
    private CourseScheduleDetailEditRecordAdapter mAdapter;
    /**
     * Backs mAdapter. showDetail refills it in place, so the adapter keeps the same list instance
     * and only needs notifyDataSetChanged.
     */
    private List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> mDataList;
    /**
     * initView replaces the default with the arg_common_flag extra, and showDetail raises the
     * invalid-leave dialog only when the value is "01".
     */
    private String mInvalidFlag = "00";
    /**
     * One progress HUD shared by the presenter's showLoading calls and by the revert flow, which
     * shows it before the request and dismisses it in the LiveData observer.
     */
    private KProgressHUD mHud;
    //撤销调课
    private AdjustCourseInfoViewModel viewModel;

    /**
     * Must run after ButterKnife binding, because it configures bound views, and before the
     * presenter is created, because getLId, getFlag and getStudentId return the extras it stores.
     */
    private void initView() {
        mHud = HUDUtils.create(this);
        mDataList = new ArrayList<>();
        mAdapter = new CourseScheduleDetailEditRecordAdapter(this, mDataList);
        CommonUtil.initVerticalRecycleView(this, mRvEditRecord, R.drawable.recycler_view_divider_bg_height_0);
        mRvEditRecord.setAdapter(mAdapter);
        mCourseId = getIntent().getStringExtra("arg_course_id");
        mType = getIntent().getStringExtra("view_type");
        mInvalidFlag = getIntent().getStringExtra("arg_common_flag");
        // Types "02" and "00" both get the leave-request title and hint, and only these two read
        // arg_stid.
        if (TextUtils.equals("02", mType) || TextUtils.equals("00", mType)) {
            mTvTitle.setText("申请请假");
            mTvApplyHint.setVisibility(View.VISIBLE);
            mStudentId = getIntent().getStringExtra("arg_stid");
        } else {
            mTvTitle.setText("排课详情");
            mTvApplyHint.setVisibility(View.GONE);
        }
        // The class row, apply type and leave-time divider are hidden for every type.
        mLlClass.setVisibility(View.GONE);
        mTvApplyType.setVisibility(View.GONE);
        mTvLeaveTimeHintDivider.setVisibility(View.GONE);
    }


    /**
     * Fills every card from the response. Later blocks can override visibility set by earlier
     * ones: the type switch sets the edit-record and handle-result cards, but the log-list and
     * leavestatus checks then set both again. In the end the type only decides the student-info
     * panel.
     */
    private void showDetail(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean bean) {

        //显示提示弹窗
        if (TextUtils.equals("01", mInvalidFlag)) {
            DialogUtil.showDeleteInvalidCourseDialog(this, "无效提示", "由于课程安排发生了调整，所以该请假记录无效", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    // Confirming passes control to the presenter, whose handleSuccess and
                    // handleFail callbacks both close this screen with RESULT_OK.
                    mPresenter.handleInvalidLeave();
                }
            });
        }

        if (bean == null || bean.data == null) {
            return;
        }
        // The refresh layout is hidden only once real data is present. A null bean returns early
        // and leaves it as it was.
        mLlRefresh.setVisibility(View.GONE);
        mDetailBean = bean.data;
        if (!StringUtils.isEmptyString(mDetailBean.exactdate)) {
            // The same date is formatted twice with different TimeUtil flags, once for the course
            // time and once for the leave time, and the start and end times are appended. For
            // example, starttime "09:00" and endtime "10:30" give "<date> 09:00-10:30".
            mTvCourseTime.setText(TimeUtil.getTodayOrDateNoYear(mDetailBean.exactdate, "yyyy-MM-dd", true, true, true, true) + " " + mDetailBean.starttime + "-" + mDetailBean.endtime);
            mTvBottomAskForLeaveTime.setText(TimeUtil.getTodayOrDateNoYear(mDetailBean.exactdate, "yyyy-MM-dd", false, true, true, false) + " " + mDetailBean.starttime + "-" + mDetailBean.endtime);
        } else {
            mTvCourseTime.setText("暂无课程时间");
            mTvBottomAskForLeaveTime.setText("暂无请假时间");
        }
        if (!StringUtils.isEmptyString(mDetailBean.studentText)) {
            mTvCourseTarget.setText(mDetailBean.studentText);
            // The target text is measured at a width of 252. If it wraps past two lines, it is
            // clamped to two and the "show all" row shows the count of comma-separated names, so
            // "A,B,C" gives "共3人".
            if (TextViewLinesUtil.getTextViewLines(mTvCourseTarget, 252) > 2) {
                mLlShowAllText.setVisibility(View.VISIBLE);
                mTvShowAllText.setText("共" + mDetailBean.studentText.split(",").length + "人");
                mTvCourseTarget.setMaxLines(2);
            } else {
                mLlShowAllText.setVisibility(View.GONE);
                mTvCourseTarget.setMaxLines(Integer.MAX_VALUE);
            }
        } else if (!StringUtils.isEmptyString(mDetailBean.classtext)) {
            mLlShowAllText.setVisibility(View.GONE);
            mTvCourseTarget.setText(mDetailBean.classtext);
        } else {
            mLlShowAllText.setVisibility(View.GONE);
            mTvCourseTarget.setText("暂无排课对象");
        }
        if (!StringUtils.isEmptyString(mDetailBean.uText)) {
            mTvCourseTeachers.setText(mDetailBean.uText);
        } else {
            mTvCourseTeachers.setText("暂无教师");
        }
        if (!StringUtils.isEmptyString(mDetailBean.classroom)) {
            mTvClassAddress.setText(mDetailBean.classroom);
        } else {
            mTvClassAddress.setText("暂无教室");
        }
        // An empty status hides the badge. "04" shows the planned label. Any other status compares
        // shouldnum with confirmStdCnt: 5 and 5 show the check-in-ended label in gray, while 5 and
        // 3 show in-progress in orange.
        if (StringUtils.isEmptyString(mDetailBean.status)) {
            mTvCourseStatus.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals("04", mDetailBean.status)) {
                mTvCourseStatus.setText("计划中");
                mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_1797ce_left_top_bottom_radius_10);
            } else {
                if (mDetailBean.shouldnum == mDetailBean.confirmStdCnt) {
                    mTvCourseStatus.setText("打卡结束");
                    mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_cccccc_left_top_bottom_radius_10);
                } else {
                    mTvCourseStatus.setText("进行中");
                    mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_ff9700_left_top_bottom_radius_10);
                }
            }
        }

        // The okback remark is shown collapsed to three lines, and is hidden when empty.
        if (StringUtils.isEmptyString(mDetailBean.okback)) {
            mTvBackup.setVisibility(View.GONE);
        } else {
            mTvBackup.setVisibility(View.VISIBLE);
            mTvBackup.setTextContent(mDetailBean.okback, 3);
        }

        // The avatar falls back to the default students image when picurl cannot be shown.
        PicassoUtil.showImageWithDefault(this, mDetailBean.picurl, mIvAvatar, R.mipmap.students);
        if (!StringUtils.isEmptyString(mDetailBean.stname)) {
            mTvBottomStuName.setText(mDetailBean.stname);
        } else {
            mTvBottomStuName.setText("暂无学员名");
        }
        // The selected state of the gender/age layout is set only when sex equals
        // Constants.SEX_WOMAN; the layout's drawables decide how that state looks.
        if (TextUtils.equals(Constants.SEX_WOMAN, mDetailBean.sex)) {
            mLlGenderAge.setSelected(true);
        } else {
            mLlGenderAge.setSelected(false);
        }
        if (!StringUtils.isEmptyString(mDetailBean.age)) {
            mTvAge.setText(mDetailBean.age);
        } else {
            mTvAge.setText("-");
        }
        // The ask-time view is hidden for every record.
        mTvAskTime.setVisibility(View.GONE);

        if (!StringUtils.isEmptyString(mDetailBean.phone)) {
            mTvPhone.setText(mDetailBean.phone);
        } else {
            mTvPhone.setText("暂无手机号");
        }

        if (!StringUtils.isEmptyString(mDetailBean.createtime)) {
            mTvTime.setText(TimeUtil.formartTime(mDetailBean.createtime));
        } else {
            mTvTime.setText("暂无请假时间");
        }

        if (!StringUtils.isEmptyString(mDetailBean.className)) {
            mTvClassName.setVisibility(View.VISIBLE);
            mTvClassName.setText(mDetailBean.className);
        } else {
            mTvClassName.setVisibility(View.GONE);
            mTvDividerPoint.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmptyString(mDetailBean.content)) {
            mRlContent.setVisibility(View.VISIBLE);
            // The remark is a JSON string parsed with Gson. It is parsed again on image click, so
            // both places must agree on the RemindPostscriptBean format. A remark that does not
            // parse is shown as plain text without images.
            RemindPostscriptBean remindPostscriptBean;
            try {
                remindPostscriptBean = new Gson().fromJson(mDetailBean.content, RemindPostscriptBean.class);
            } catch (JsonSyntaxException e) {
                remindPostscriptBean = new RemindPostscriptBean();
                remindPostscriptBean.textContent = mDetailBean.content;
            }
            if (!TextUtils.isEmpty(remindPostscriptBean.textContent)) {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setTextContent(remindPostscriptBean.textContent, 3);
            } else {
                mTvContent.setVisibility(View.GONE);
            }
            // The split is checked for length because a content such as "," splits to an empty
            // array. Otherwise the first URL is loaded and the count shows the number of parts, so
            // "a.jpg,b.jpg" shows a.jpg with the count "2".
            if (!TextUtils.isEmpty(remindPostscriptBean.imageUrl) && remindPostscriptBean.imageUrl.split(",").length > 0) {
                mIvImage.setVisibility(View.VISIBLE);
                mTvImgCount.setVisibility(View.VISIBLE);
                PicassoUtil.showImageWithDefault(this, remindPostscriptBean.imageUrl.split(",")[0], mIvImage, R.mipmap.pre_default_image);
                mTvImgCount.setText(String.valueOf(remindPostscriptBean.imageUrl.split(",").length));
            } else {
                mIvImage.setVisibility(View.GONE);
                mTvImgCount.setVisibility(View.GONE);
            }
        } else {
            // The placeholder text is set, but the whole content block is hidden, so it is not
            // seen.
            mTvContent.setText("暂无备注");
            mRlContent.setVisibility(View.GONE);
        }

        // Only mLlStuInfo keeps what this switch sets. An unknown type leaves all three views
        // unchanged, and the two card visibilities are decided again below.
        if (TextUtils.equals("00", mType)) {
            mCvEditRecord.setVisibility(View.GONE);
            mCvHandleResult.setVisibility(View.VISIBLE);
            mLlStuInfo.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("01", mType)) {
            mCvEditRecord.setVisibility(View.VISIBLE);
            mCvHandleResult.setVisibility(View.GONE);
            mLlStuInfo.setVisibility(View.GONE);
        } else if (TextUtils.equals("02", mType)) {
            mCvEditRecord.setVisibility(View.GONE);
            mLlStuInfo.setVisibility(View.VISIBLE);
            mCvHandleResult.setVisibility(View.VISIBLE);
        }

        List<OrgCoursePlanDetailBean.ClassTableUpdateLogListBean> classTableUpdateLogLists = mDetailBean.classTableUpdateLogList;
        if (classTableUpdateLogLists != null && !classTableUpdateLogLists.isEmpty()) {
            mCvEditRecord.setVisibility(View.VISIBLE);
            // The list is cleared and refilled in place instead of replaced, because the adapter
            // holds a reference to mDataList.
            mDataList.clear();
            mDataList.addAll(classTableUpdateLogLists);
            mAdapter.notifyDataSetChanged();
        } else {
            mCvEditRecord.setVisibility(View.GONE);
        }

        // The handle-result card is filled only for leavestatus "01"; any other status hides both
        // it and the adjust button.
        if (TextUtils.equals("01", mDetailBean.leavestatus)) {//处理请假
            mCvHandleResult.setVisibility(View.VISIBLE);
            // The displayed handler name is tname, or uText if tname is empty, or an empty string
            // if both are empty.
            String name = StringUtils.isEmptyString(mDetailBean.tname) ? (StringUtils.isEmptyString(mDetailBean.uText) ? "" : mDetailBean.uText) : mDetailBean.tname;
            String handleResult;
            int color;
            // A pending adjustment, or revokeflg "01", shows the adjust button instead of the
            // adjustment details. The result text then depends on typesign: "00" or "01" with
            // expendcnt 2 gives red text ending in "（扣减课时：2）", and with expendcnt 0 gives blue
            // no-deduction text. Another typesign gives plain approval text, and an empty one
            // gives the attendance-only text.
            if (TextUtils.equals("00", mDetailBean.adjuststatus) || TextUtils.equals(mDetailBean.revokeflg, "01")) {//待调课
                mFlDoAdjust.setVisibility(View.VISIBLE);
                mLlAdjustInfo.setVisibility(View.GONE);
                if (!StringUtils.isEmptyString(mDetailBean.typesign)) {
                    if (TextUtils.equals("00", mDetailBean.typesign) || TextUtils.equals("01", mDetailBean.typesign)) {
                        if (mDetailBean.expendcnt > 0) {
                            handleResult = name + "已批准请假（扣减课时：" + mDetailBean.expendcnt + "）";
                            color = redColor;
                        } else {
                            handleResult = name + "已批准请假（不扣减课时）";
                            color = blueColor;
                        }
                    } else {
                        handleResult = name + "已批准请假";
                        color = blueColor;
                    }
                } else {
                    handleResult = name + "已批准请假（仅记录出勤，不扣减课时）";
                    color = blueColor;
                }
            } else {
                // The leave was approved and adjusted: the adjust button is hidden, the new
                // schedule is shown, and the revert link depends on revokeflg.
                mFlDoAdjust.setVisibility(View.GONE);
                mLlAdjustInfo.setVisibility(View.VISIBLE);
                handleResult = name + "已批准请假" + "·" + "并调课";
                color = yellowColor;
                mTvRevert.setVisibility(TextUtils.equals(mDetailBean.revokeflg, "01") ? View.GONE : View.VISIBLE);
                if (!StringUtils.isEmptyString(mDetailBean.alterExactdate)) {
                    // The adjusted time is formatted the same way as the leave time, using the
                    // alter fields.
                    mTvAdjustTime.setText(TimeUtil.getTodayOrDateNoYear(mDetailBean.alterExactdate, "yyyy-MM-dd", false, true, true, false) + " " + mDetailBean.alterStarttime + "-" + mDetailBean.alterEndtime);
                } else {
                    mTvAdjustTime.setText("暂无课程时间");
                }
                if (!StringUtils.isEmptyString(mDetailBean.alterClasstext)) {
                    mLlClassCourse.setVisibility(View.VISIBLE);
                    mTvAdjustClassName.setText(mDetailBean.alterClasstext);
                } else {
                    mLlClassCourse.setVisibility(View.GONE);
                }
                // The teacher/classroom row is hidden only when both fields are empty. When just
                // one is empty, that side gets its own placeholder, so the row never shows a blank
                // half.
                if (StringUtils.isEmptyString(mDetailBean.alteruText) && StringUtils.isEmptyString(mDetailBean.alterClassroom)) {
                    mLlTeacherClassroom.setVisibility(View.GONE);
                } else {
                    if (!StringUtils.isEmptyString(mDetailBean.alteruText) && StringUtils.isEmptyString(mDetailBean.alterClassroom)) {
                        mLlTeacherClassroom.setVisibility(View.VISIBLE);
                        mTvAdjustTeaName.setText(mDetailBean.alteruText);
                        mTvAdjustClassAddress.setText("暂无教室场地");
                    } else if (!StringUtils.isEmptyString(mDetailBean.alterClassroom) && StringUtils.isEmptyString(mDetailBean.alteruText)) {
                        mLlTeacherClassroom.setVisibility(View.VISIBLE);
                        mTvAdjustTeaName.setText("暂无教师信息");
                        mTvAdjustClassAddress.setText(mDetailBean.alterClassroom);
                    } else {
                        mLlTeacherClassroom.setVisibility(View.VISIBLE);
                        mTvAdjustTeaName.setText(mDetailBean.alteruText);
                        mTvAdjustClassAddress.setText(mDetailBean.alterClassroom);
                    }
                }
            }
            mTvHandleResult.setText(handleResult);
            mTvHandleResult.setTextColor(color);
            // The handle time is always taken from updatetime, whichever branch chose the text and
            // color.
            mTvHandleTime.setText(TimeUtil.InformationTime(mDetailBean.updatetime));
        } else {
            // Without an approved leave there is nothing to adjust, so both the adjust button and
            // the result card are hidden.
            mFlDoAdjust.setVisibility(View.GONE);
            mCvHandleResult.setVisibility(View.GONE);
        }

    }


    @Override
    public void setPresenter(OrgLeaveAdjustContract.OrgAdjustCourseDetailPresenter OrgAdjustCourseDetailPresenter) {
        this.mPresenter = OrgAdjustCourseDetailPresenter;
    }

    @Override
    public void getDetailDataSuccess(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean bean) {
        showDetail(bean);
    }

    @Override
    public void getDetailDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public String getLId() {
        return mCourseId;
    }

    @Override
    public String getFlag() {
        if (TextUtils.equals("00", mType)) {
            return "00";
        }
        if (TextUtils.equals("01", mType)) {
            return "01";
        }
        if (TextUtils.equals("02", mType)) {
            return "00";
        }
        return "00";
    }

    @Override
    public String getStudentId() {
        return mStudentId;
    }

    @Override
    public void handleFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        if (!isViewFinished() && null != mHud) {
            if (show) {
                mHud.show();
            } else {
                mHud.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17077: 调课页返回
        if (resultCode == RESULT_OK && (requestCode == RequestCode.EDIT_COURSE_SCHEDULE || requestCode == RequestCode.HANDLE_COURSE_ADJUST)) {
            mPresenter.getDetailInfo();
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_adjust_class, R.id.tv_content, R.id.tv_course_target, R.id.iv_image, R.id.tv_course_status, R.id.tv_revert})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish: {
                onBackPressed();
            }
            break;
            case R.id.tv_adjust_class: {
                // DoAdjustActivity receives the whole loaded bean and is started for
                // HANDLE_COURSE_ADJUST, so its OK result triggers the reload in onActivityResult.
                Intent intent = new Intent(this, DoAdjustActivity.class);
                intent.putExtra("leave_apply_bean", mDetailBean);
                startActivityForResult(intent, RequestCode.HANDLE_COURSE_ADJUST);
            }
            break;
            case R.id.tv_content: {
                // Expands the collapsed remark text in place.
                mTvContent.setShowAll();
            }
            break;
            case R.id.tv_course_target: {
                if (mDetailBean != null && !StringUtils.isEmptyString(mDetailBean.studentText)) {
                    // Lists every target student in a dialog. For studentText "A,B" it shows the
                    // count "共2人" and the names "A、B".
                    DialogUtil.showAllCourseScheduleTarget(this, "排课学员", "共" + String.valueOf(mDetailBean.studentText.split(",").length) + "人", mDetailBean.studentText.replace(",", "、"));
                }
            }
            break;
            case R.id.iv_image: {
                // The image view is visible only when showDetail parsed the remark and found URLs,
                // so this second parse sees the same JSON.
                RemindPostscriptBean remindPostscriptBean = new Gson().fromJson(mDetailBean.content, RemindPostscriptBean.class);
                Intent intent = new Intent(this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                List<String> list = CommonUtil.stringToList(remindPostscriptBean.imageUrl, ",");
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                StringBuffer sb = new StringBuffer();
                if (!TextUtils.isEmpty(remindPostscriptBean.imageDescription)) {
                    // The single description is repeated once per image, and the trailing comma is
                    // then removed. Three images with the description "d" give "d,d,d".
                    for (int i = 0; i < list.size(); i++) {
                        sb.append(StringUtils.handleString(remindPostscriptBean.imageDescription) + ",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                }
                intent.putExtra("describe", sb.toString());
                startActivity(intent);
            }
            break;
            case R.id.tv_revert: {
                // Confirming shows the HUD and asks the view model to revoke the adjustment for
                // mDetailBean.lid. The result arrives in the observer registered in onCreate,
                // which dismisses the HUD.
                DialogUtil.showTipsDialog(this, "确定撤销调课？", "取消", "确定", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        mHud.show();
                        viewModel.revert(mDetailBean.lid);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
            }
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_adjust_course_detail);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initView();
        viewModel = ViewModelProviders.of(this).get(AdjustCourseInfoViewModel.class);
        // A null response means the revoke failed. A successful response closes with RESULT_OK so
        // the caller can refresh, and any other response shows the server's errmsg.
        viewModel.getRevertResult().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(@Nullable ResponseData responseData) {
                mHud.dismiss();
                if (responseData == null) {
                    ToastUtil.toastCenter(OrgAdjustCourseDetailActivity.this, "撤销失败");
                } else {
                    if (responseData.isSucceed()) {
                        setResult(RESULT_OK);
                        finish();
                        ToastUtil.toastCenter(OrgAdjustCourseDetailActivity.this, "撤销成功");
                    } else {
                        ToastUtil.toastCenter(OrgAdjustCourseDetailActivity.this, responseData.errmsg);
                    }
                }
            }
        });
        new OrgAdjustCourseDetailPresenter(this);
        mPresenter.getDetailInfo();
    }

    @Override
    protected String getCacheKeys() {
        return "appGetClassTableDetail" + UserRepository.getInstance().getCacheKeySuffix() + ",appDeleteClassTable" + UserRepository.getInstance().getCacheKeySuffix()
                +",appCourseInfoDetails"+UserRepository.getInstance().getCacheKeySuffix();
    }
}
