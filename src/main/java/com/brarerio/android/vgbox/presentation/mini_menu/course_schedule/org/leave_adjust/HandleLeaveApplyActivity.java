/*
 * Shows an organization-side student leave request and lets the user approve it or reschedule the
 * affected lesson. onCreate binds the views and reads the intent extras. It then creates the
 * presenter and asks it for the detail, which comes back through getDetailDataSuccess and is drawn
 * by showDetail. Approval dialogs set mClassHour and call the presenter's doApprove, which pulls
 * its inputs through this view's getters. Rescheduling goes either to DoAdjustActivity or, for
 * one-to-one lessons, through a class-time picker whose result onActivityResult sends to
 * AdjustCourseInfoViewModel. Every success path closes the screen with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.OrgLeaveInfoDetailBean;
import com.brarerio.android.vgbox.bean.RemindPostscriptBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.StuLeaveInfoDetailAndOrgAdjustCourseDetailBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleClassTimeActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.adjust_course_info.AdjustCourseInfoViewModel;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewLinesUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: it supplies request parameters through getters and receives
 * detail, approval and handling outcomes through callbacks.
 */
public class HandleLeaveApplyActivity extends BaseActivity implements OrgLeaveAdjustContract.GetLeaveApplyDetailAndHandleView {
    @BindView(R.id.card_view_info)
    CardView mCardViewInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    RoundImageViewEdge mIvAvatar;
    @BindView(R.id.ll_gender_age)
    LinearLayout mLlGenderAge;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_last_login)
    TextView mTvPhone;
    @BindView(R.id.cv_handle_result)
    CardView mCvHandleResult;
    @BindView(R.id.iv_handle_result_org_logo)
    RadiusEdgeImageView mIvHandleResultOrgLogo;
    @BindView(R.id.tv_handle_result_org_name)
    TextView mTvHandleResultOrgName;
    @BindView(R.id.tv_handle_result)
    TextView mTvHandleResult;
    @BindView(R.id.tv_handle_result_time)
    TextView mTvHandleResultTime;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_approve_no_pay_or_by_time)
    TextView mTvApproveNoPayOrByTime;
    @BindView(R.id.tv_approve_no_reduce_class_hour)
    TextView mTvApproveNoReduceClassHour;
    @BindView(R.id.tv_approve_reduce_class_hour)
    TextView mTvApproveReduceClassHour;
    @BindView(R.id.tv_ask_time)
    TextView mTvAskTime;
    @BindView(R.id.tv_apply_type)
    TextView mTvApplyType;
    @BindView(R.id.tv_backup)
    ShowAllTextView mTvBackup;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.tv_content)
    ShowAllTextView mTvContent;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_img_count)
    TextView mTvImgCount;
    @BindView(R.id.ll_apply_type_and_time)
    LinearLayout mLlApplyTypeAndTime;
    @BindView(R.id.tv_adjust_class)
    TextView mTvAdjustClass;
    @BindView(R.id.ll_operate_leave)
    LinearLayout mLlOperateLeave;
    @BindView(R.id.tv_ask_for_leave_time)
    TextView mTvAskForLeaveTime;
    @BindView(R.id.tv_course_status)
    TextView mTvCourseStatus;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_course_target)
    TextView mTvCourseTarget;
    @BindView(R.id.tv_course_teachers)
    TextView mTvCourseTeachers;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.ll_class_and_phone)
    LinearLayout mLlClassAndPhone;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;
    @BindView(R.id.tv_class)
    TextView mTvCourseClass;
    @BindView(R.id.tv_show_all_text)
    TextView mTvShowAllText;
    @BindView(R.id.ll_show_all_text)
    LinearLayout mLlShowAllText;
    /**
     * Single progress HUD labelled as submitting, created in initView. showLoading toggles it,
     * onActivityResult shows it before a class-time change, and the view model observer dismisses
     * it.
     */
    private KProgressHUD mHud;

    /**
     * Student and leave ids taken from the launching intent and handed to the presenter through
     * getStudentId and getLId.
     */
    private String mStudentId;
    private String mLId;

    /**
     * Null until getDetailDataSuccess runs; showDetail, the click handlers, getTypesign and
     * getDate all read from it.
     */
    private StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean mDetailBean;
    /**
     * Class hours to deduct, read by the presenter via getExpendcnt. Each approval dialog assigns
     * it just before doApprove: "0" for the no-deduction paths, the value typed in the dialog for
     * the deduction path.
     */
    private String mClassHour = "0";
    private String mCtId;
    /**
     * Only the value "01" matters: it makes showDetail open the invalid-record dialog. initView
     * replaces the default with the intent extra, which is null when that extra is absent.
     */
    private String mInvalidFlag = "00";

    private OrgLeaveAdjustContract.GetLeaveApplyDetailAndHandlePresenter mPresenter;
    /**
     * Held in a field so the item listener built in showMoreDialog can dismiss the dialog after a
     * choice.
     */
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Carries systid, stid, ctid and the class time used by changeClassTable, and publishes that
     * call's result as LiveData.
     */
    AdjustCourseInfoViewModel adjustCourseInfoViewModel;

    /**
     * Returns the leave type of the loaded detail, so it gives a meaningful value only after the
     * detail has arrived.
     */
    @Override
    public String getTypesign() {
        return mDetailBean.typesign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_leave_apply);
        ButterKnife.bind(this);
        adjustCourseInfoViewModel = ViewModelProviders.of(this).get(AdjustCourseInfoViewModel.class);
        // Bound to this activity's lifecycle. Fires with the result of changeClassTable started in
        // onActivityResult and first hides the HUD shown there. On success it returns RESULT_OK
        // and closes; otherwise it toasts the server's errmsg, or just the failure text when the
        // response is null.
        adjustCourseInfoViewModel.getChangeClassData().observe(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(@Nullable ResponseData responseData) {
                mHud.dismiss();
                if (responseData != null && responseData.isSucceed()) {
                    ToastUtil.toastCenter(HandleLeaveApplyActivity.this, "操作成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastCenter(HandleLeaveApplyActivity.this, "操作失败，"
                            + (responseData == null ? "" : responseData.errmsg));
                }
            }
        });
        // initView must run before getDetailInfo, because the presenter reads the ids that
        // initView copies from the intent.
        initView();
        // mPresenter is assigned only in setPresenter, so the presenter's constructor has to pass
        // itself back there before getDetailInfo on the next line can be called.
        new HandleLeaveApplyPresenter(this);
        mPresenter.getDetailInfo();
    }

    private void initView() {
        mTvTitle.setText("处理申请请假");
        mHud = HUDUtils.create(this, "正在提交");
        // The extras use the keys student_id, leave_id, arg_course_id and arg_common_flag; any key
        // that is missing leaves its field null.
        mStudentId = getIntent().getStringExtra("student_id");
        mLId = getIntent().getStringExtra("leave_id");
        mCtId = getIntent().getStringExtra("arg_course_id");
        mInvalidFlag = getIntent().getStringExtra("arg_common_flag");

        mTvBackup.setVisibility(View.GONE);
        mTvShowAllText.setText("全部");
        mTvShowAllText.setTypeface(Typeface.DEFAULT_BOLD);

        //隐藏班级
        mLlClass.setVisibility(View.GONE);
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void getDetailDataSuccess(OrgLeaveInfoDetailBean bean) {
        mDetailBean = bean.data;
        adjustCourseInfoViewModel.setSystid(mDetailBean.systid);
        adjustCourseInfoViewModel.setStid(bean.data.stid);
        showDetail();
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void getDetailDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public String getStudentId() {
        return mStudentId;
    }

    @Override
    public String getLId() {
        return mLId;
    }

    @Override
    public String getExpendcnt() {
        return mClassHour;
    }

    @Override
    public String getCtid() {
        return mCtId;
    }

    @Override
    public String getDate() {
        //上课开始前两小时
        return TimeUtil.addDateMinute(
                mDetailBean.exactdate + " " + mDetailBean.starttime, -120,
                "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm");

    }

    /**
     * Parses a RemindPostscriptBean JSON string and returns its textContent. Returns null for
     * empty input or malformed JSON.
     */
    private String getRemindPostscriptTxt(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            RemindPostscriptBean bean = new Gson().fromJson(text, RemindPostscriptBean.class);
            return bean.textContent;
        } catch (JsonSyntaxException e) {
            Debug.log(d, e.getMessage());
            return null;
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Leaves the HUD alone once the activity is finishing.
        if (isViewFinished()) {
            return;
        }
        if (isLoading) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * Fills every section from mDetailBean. Each empty field falls back to a placeholder text
     * instead of leaving the view blank.
     */
    private void showDetail() {
        if (mDetailBean == null) return;
        mLlOperateLeave.setVisibility(View.VISIBLE);
        // With no status the badge is hidden and only the start-end range is shown; the exactdate
        // branch below overwrites that text whenever a date exists.
        if (StringUtils.isEmptyString(mDetailBean.status)) {
            mTvCourseStatus.setVisibility(View.GONE);
            mTvCourseTime.setText(mDetailBean.starttime + "-" + mDetailBean.endtime);
        } else {
            if (TextUtils.equals("04", mDetailBean.status)) { //04计划中
                mTvCourseStatus.setText("计划中");
                mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_1797ce_left_top_bottom_radius_10);
            } else {
                // The lesson counts as finished once the number of confirmed students equals the
                // expected count. For example, shouldnum 5 with confirmStdCnt 3 shows 进行中.
                if (mDetailBean.shouldnum == mDetailBean.confirmStdCnt) {
                    mTvCourseStatus.setText("打卡结束");
                    mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_cccccc_left_top_bottom_radius_10);
                } else {
                    mTvCourseStatus.setText("进行中");
                    mTvCourseStatus.setBackgroundResource(R.drawable.shape_rectangle_bg_ff9700_left_top_bottom_radius_10);
                }
            }
        }

        // The course row gets a day label from TimeUtil plus the time range, while the leave-time
        // row shows the raw date with the same range.
        if (!StringUtils.isEmptyString(mDetailBean.exactdate)) {
            mTvCourseTime.setText(TimeUtil.getTodayOrDateNoMinute(mDetailBean.exactdate, "yyyy-MM-dd") + " " + mDetailBean.starttime + "-" + mDetailBean.endtime);
            mTvAskForLeaveTime.setText(mDetailBean.exactdate + " " + mDetailBean.starttime + "-" + mDetailBean.endtime);
        } else {
            mTvCourseTime.setText("暂无课程时间");
            mTvAskForLeaveTime.setText("暂无请假时间");
        }

        //排课对象
        if (!StringUtils.isEmptyString(mDetailBean.studentText)) {
            mTvCourseTarget.setText(mDetailBean.studentText);
            // Measures the target text at width 252. Past two lines it is clamped to two and the
            // expander shows a head count from the comma split, so "A,B,C" gives 共3人. The
            // expander's visibility is also what enables the full-list dialog in onClick.
            int lines = TextViewLinesUtil.getTextViewLines(mTvCourseTarget, 252);
            if (lines > 2) {
                mLlShowAllText.setVisibility(View.VISIBLE);
                mTvShowAllText.setText("共" + mDetailBean.studentText.split(",").length + "人");
                mTvCourseTarget.setMaxLines(2);
            } else {
                mLlShowAllText.setVisibility(View.GONE);
                mTvCourseTarget.setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            // A class text has no comma-split count, so the expander stays hidden.
            if (!StringUtils.isEmptyString(mDetailBean.classtext)) {
                mLlShowAllText.setVisibility(View.GONE);
                mTvCourseTarget.setText(mDetailBean.classtext);
            } else {
                mLlShowAllText.setVisibility(View.GONE);
                mTvCourseTarget.setText("暂无排课对象");
            }
        }

        //教师
        if (!StringUtils.isEmptyString(mDetailBean.uText)) {
            mTvCourseTeachers.setText(mDetailBean.uText);
        } else {
            mTvCourseTeachers.setText("暂无教师");
        }

        //上课地点
        if (!StringUtils.isEmptyString(mDetailBean.classroom)) {
            mTvClassAddress.setText(mDetailBean.classroom);
        } else {
            mTvClassAddress.setText("暂无教室");
        }

        if (!StringUtils.isEmptyString(mDetailBean.stname)) {
            mTvName.setText(mDetailBean.stname);
        } else {
            mTvName.setText("暂无学员");
        }
        PicassoUtil.showImageWithDefault(this, mDetailBean.picurl, mIvAvatar, R.mipmap.students);
        // The container's selected state drives the gender look. Only SEX_MAN leaves it
        // unselected; any other value, including null, selects it.
        if (TextUtils.equals(Constants.SEX_MAN, mDetailBean.sex)) {
            mLlGenderAge.setSelected(false);
        } else {
            mLlGenderAge.setSelected(true);
        }

        if (!StringUtils.isEmptyString(mDetailBean.age)) {
            mTvAge.setText(mDetailBean.age);
        } else {
            mTvAge.setText("-");
        }

        if (!StringUtils.isEmptyString(mDetailBean.createtime)) {
            mTvTime.setText(TimeUtil.InformationTime(mDetailBean.createtime));
        } else {
            mTvTime.setText("暂无时间");
        }

        // The class name falls back to classtext and fills both the header and the course-class
        // row, which initView hides.
        if (!StringUtils.isEmptyString(mDetailBean.className)) {
            mTvClassName.setText(mDetailBean.className);
            mTvCourseClass.setText(mDetailBean.className);
        } else {
            if (!StringUtils.isEmptyString(mDetailBean.classtext)) {
                mTvClassName.setText(mDetailBean.classtext);
                mTvCourseClass.setText(mDetailBean.classtext);
            } else {
                mTvClassName.setText("暂无班级名");
                mTvCourseClass.setText("暂无班级名");
            }
        }

        if (!StringUtils.isEmptyString(mDetailBean.phone)) {
            mTvPhone.setText(mDetailBean.phone);
        } else {
            mTvPhone.setText("暂无手机号");
        }

        // From here on, content is expected to be a RemindPostscriptBean JSON string; content that
        // does not parse is shown as plain text without images.
        if (!StringUtils.isEmptyString(mDetailBean.content)) {
            mRlContent.setVisibility(View.VISIBLE);
            RemindPostscriptBean remindPostscriptBean;
            try {
                remindPostscriptBean =
                        new Gson().fromJson(mDetailBean.content, RemindPostscriptBean.class);
            } catch (JsonSyntaxException e) {
                remindPostscriptBean = new RemindPostscriptBean();
                remindPostscriptBean.textContent = mDetailBean.content;
            }
            // When no text survives parsing, the text view is hidden and only the image part can
            // show.
            if (TextUtils.isEmpty(remindPostscriptBean.textContent)) {
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setVisibility(View.VISIBLE);
                mTvContent.setTextContent(remindPostscriptBean.textContent, 3);
            }

            // imageUrl is a comma-separated list. The first URL becomes the thumbnail and the
            // count shows the total, so "u1,u2,u3" shows u1 with 3.
            if (!TextUtils.isEmpty(remindPostscriptBean.imageUrl) &&
                    remindPostscriptBean.imageUrl.split(",").length > 0) {
                PicassoUtil.showImageWithDefault(this,
                        remindPostscriptBean.imageUrl.split(",")[0], mIvImage,
                        R.mipmap.pre_default_image);
                mTvImgCount.setText(String.valueOf(remindPostscriptBean.imageUrl.split(",").length));
            } else {
                mIvImage.setVisibility(View.GONE);
                mTvImgCount.setVisibility(View.GONE);
            }
        } else {
            mTvContent.setText("暂无备注");
            mRlContent.setVisibility(View.GONE);
        }
        // Leave types 00, 01 and 04 hide the no-pay/by-time button and leave the two class-hour
        // buttons as laid out. Any other type, or an empty one, shows only the no-pay/by-time
        // button.
        if (!StringUtils.isEmptyString(mDetailBean.typesign)) {
            if (
                    TextUtils.equals("00", mDetailBean.typesign) ||
                            TextUtils.equals("01", mDetailBean.typesign) ||
                            TextUtils.equals("04", mDetailBean.typesign)) {
                mTvApproveNoPayOrByTime.setVisibility(View.GONE);
            } else {
                mTvApproveNoPayOrByTime.setVisibility(View.VISIBLE);
                mTvApproveNoReduceClassHour.setVisibility(View.GONE);
                mTvApproveReduceClassHour.setVisibility(View.GONE);
            }
        } else {
            mTvApproveNoPayOrByTime.setVisibility(View.VISIBLE);
            mTvApproveNoReduceClassHour.setVisibility(View.GONE);
            mTvApproveReduceClassHour.setVisibility(View.GONE);
        }

        // Warns that the record is invalid; confirming calls handleInvalidLeave. handleSuccess and
        // handleFail both close the screen with RESULT_OK.
        if(TextUtils.equals("01", mInvalidFlag)){
            DialogUtil.showDeleteInvalidCourseDialog(this, "无效提示",
                    "由于课程安排发生了调整，所以该请假记录无效",
                    "我知道了", new int[]{0, 0, 0,
                            R.color.weilai_color_003
                    },
                    new DialogUtil.CommitCallBack() {

                        @Override
                        public void onClickCommit() {
                            mPresenter.handleInvalidLeave();
                        }
                    });
        }
    }

    @OnClick({R.id.iv_finish, R.id.iv_image, R.id.tv_approve_no_pay_or_by_time, R.id.tv_approve_no_reduce_class_hour,
            R.id.tv_approve_reduce_class_hour, R.id.tv_adjust_class,
            R.id.tv_course_target, R.id.tv_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_image:
                // Parses the content JSON again so the browser gets the full URL list and the
                // description, opening at the first image. The thumbnail is shown only when
                // imageUrl was non-empty.
                RemindPostscriptBean selectedReminder =
                        new Gson().fromJson(mDetailBean.content, RemindPostscriptBean.class);
                Intent intent = new Intent(this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("list",
                        CommonUtil.stringToList(selectedReminder.imageUrl, ","));
                intent.putExtra("describe", selectedReminder.imageDescription);
                startActivity(intent);
                break;
            case R.id.tv_approve_no_pay_or_by_time:
                doApproveNoPayOrByTime();
                break;
            case R.id.tv_approve_no_reduce_class_hour:
                doApproveNoReduceClassHour();
                break;
            case R.id.tv_approve_reduce_class_hour:
                doApproveReduceClassHour();
                break;
            case R.id.tv_adjust_class: //调课
                // For one-to-one lessons ("01") a menu lets the user change the time or move to
                // another schedule. Otherwise the whole detail goes straight to DoAdjustActivity,
                // whose RESULT_OK onActivityResult passes on.
                if (TextUtils.equals("01", mDetailBean.oneforone)) {
                    showMoreDialog(mDetailBean);
                } else {
                    Intent intent1 = new Intent(this, DoAdjustActivity.class);
                    intent1.putExtra("leave_apply_bean", mDetailBean);
                    startActivityForResult(intent1, RequestCode.HANDLE_COURSE_ADJUST);
                }

                break;
            case R.id.tv_course_target:
                // Opens the full list only when the target text was clamped, with names joined by
                // 、 instead of commas.
                if (mDetailBean != null && !StringUtils.isEmptyString(mDetailBean.studentText) &&
                        mLlShowAllText.getVisibility() == View.VISIBLE) {
                    DialogUtil.showAllCourseScheduleTarget(this, "排课学员",
                            "共" + String.valueOf(mDetailBean.studentText.split(",").length) + "人",
                            mDetailBean.studentText.replace(",", "、"));
                }
                break;
            case R.id.tv_content:
                mTvContent.setShowAll();
                break;
            default:
                break;
        }
    }

    @Override
    public void approveSuccess() {
        ToastUtil.toastCenter(this, "处理成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void approveFail(String msg) {
        ToastUtil.toastCenter(this, "处理失败：" + msg);
    }

    @Override
    public void handleSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handleFail(String msg) {
        ToastUtil.toastCenter(this, msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(OrgLeaveAdjustContract.GetLeaveApplyDetailAndHandlePresenter presenter) {
        this.mPresenter = presenter;
    }


    /**
     * An empty typesign gets the dialog text saying the student has not paid and only attendance
     * is recorded. Both branches send 0 class hours, and cancelling does nothing.
     */
    private void doApproveNoPayOrByTime() {
        if (StringUtils.isEmptyString(mDetailBean.typesign)) {
            DialogUtil.showCommonDialog(this, "确认批准请假？",
                    "批准请假后，上课前两小时会自动打卡，直接生成考勤及课时记录（该学员未缴费，仅记录考勤信息，不扣减课时）。",
                    "取消", "确定", null, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            mClassHour = "0";
                            mPresenter.doApprove();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
        } else {
            DialogUtil.showCommonDialog(this, "确认批准请假？",
                    "批准请假后，上课前两小时会自动打卡，直接生成考勤及课时记录。",
                    "取消", "确定", null, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            mClassHour = "0";
                            mPresenter.doApprove();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
        }
    }

    /**
     * Approves with 0 class hours deducted.
     */
    private void doApproveNoReduceClassHour() {
        DialogUtil.showApproveNoReduceClassHour(this, "确认批准请假？",
                "批准请假后，上课前两小时会自动打卡，直接生成考勤及课时记录。",
                "取消", "确定", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        mClassHour = "0";
                        mPresenter.doApprove();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    /**
     * Approves with the hour value typed into the dialog; it reaches the presenter as a string
     * through getExpendcnt and is not checked here.
     */
    private void doApproveReduceClassHour() {
        DialogUtil.showApproveReduceClassHour(this, "确认批准请假？",
                "批准请假后，上课前两小时会自动打卡，直接生成考勤及课时记录。",
                "取消", "确定", new DialogUtil.ReduceClassHourCallBack() {
                    @Override
                    public void onRightClick(String value) {
                        mClassHour = value;
                        mPresenter.doApprove();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.HANDLE_COURSE_ADJUST) {
                setResult(RESULT_OK);
                finish();
            }
        }

        // Compares the returned class_time with the one stored in the view model when the picker
        // was opened. If they match, no request is sent; otherwise the HUD is shown and
        // changeClassTable runs with the course id and the new time, and the observer in onCreate
        // handles the result.
        if (requestCode == RequestCode.SET_CLASS_TIME) {
            if (resultCode == RESULT_OK) {
                String targetClassTime = data.getStringExtra("class_time");
                if (TextUtils.equals(targetClassTime, adjustCourseInfoViewModel.getClassTime())) {
                    return;
                }
                mHud.show();
                adjustCourseInfoViewModel.setCtid(mCtId);
                adjustCourseInfoViewModel.setClassTime(targetClassTime);
                adjustCourseInfoViewModel.changeClassTable();
            }
        }
    }

    /**
     * 更多
     */
    private void showMoreDialog(StuLeaveInfoDetailAndOrgAdjustCourseDetailBean.DataBean bean) {
        final List<String> list = new ArrayList<>();
        list.add("调整上课时间");
        list.add("调至其他排课");

        if (list.isEmpty()) {
            ToastUtil.toastCenter(this, "暂无可操作项");
            return;
        }
        // The listener indexes this array, so a tapped position maps to its label.
        final String[] items = list.toArray(new String[list.size()]);

        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int index,
                                    long id) {
                switch (items[index]) {
                    case "调整上课时间":
                        Intent intent = new Intent(HandleLeaveApplyActivity.this
                                , SetCourseScheduleClassTimeActivity.class);
                        //上课时间
                        String classTime = bean.exactdate + " " + bean.starttime + "-" + bean.endtime;
                        intent.putExtra("class_time", classTime);
                        adjustCourseInfoViewModel.setClassTime(classTime);
                        startActivityForResult(intent, RequestCode.SET_CLASS_TIME);
                        break;
                    case "调至其他排课":
                        Intent intent1 = new Intent(HandleLeaveApplyActivity.this, DoAdjustActivity.class);
                        intent1.putExtra("leave_apply_bean", mDetailBean);
                        startActivityForResult(intent1, RequestCode.HANDLE_COURSE_ADJUST);
                        break;
                }
                dialogMultiSelect.dismiss();
            }
        };


        dialogMultiSelect = new DialogMultiSelect(this, items, itemClickListener);
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }
}
