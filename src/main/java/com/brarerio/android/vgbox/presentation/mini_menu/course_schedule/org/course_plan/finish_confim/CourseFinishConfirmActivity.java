/*
 * Runs the screen where a staff member settles a scheduled lesson: the lesson arrives as a
 * serializable intent extra, its date, times and teacher text fill the labels, and the user picks
 * one of two mutually exclusive options and may type a note. The chosen option is held as the
 * status code "01" or "03" in mStatus. The presenter later reads the lesson id, that status and
 * the trimmed note back through getId, getStatus and getBackup, drives the progress dialog through
 * showLoading, and ends with onConfirmSuccess or onConfirmFailed. onCreate must run initData
 * before initView, because initView reads the bean loaded by initData and creates the dialog that
 * showLoading uses.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.OrgCoursePlanDetailBean;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.OrgCourseScheduleContract;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * View half of the lesson-finish contract; the presenter is stored only when setPresenter is
 * called.
 */
public class CourseFinishConfirmActivity extends BaseActivity implements OrgCourseScheduleContract.CourseFinishConfirmView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.tv_course_teachers)
    TextView mTvCourseTeachers;
    @BindView(R.id.ll_course_confirm)
    LinearLayout mLlCourseConfirm;
    @BindView(R.id.ll_course_cancel)
    LinearLayout mLlCourseCancel;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_course_finish_confirm)
    TextView mTvCourseFinishConfirm;
    private OrgCourseScheduleContract.CourseFinishConfirmPresenter presenter;

    private KProgressHUD hud;
    /**
     * Lesson id handed to the presenter; stays null when the intent carries no lesson bean.
     */
    private String mCtId;
    /**
     * Always STATUS_CONFIRM or STATUS_CANCEL once initView has run, because only setConfirmStatus
     * and setCancelStatus assign it.
     */
    private String mStatus;
    /**
     * Lesson date and end time joined by one space, set only when exactdate is non-empty.
     */
    private String time;
    private OrgCoursePlanDetailBean.ClasstableBean mClasstableBean;
    /**
     * Status codes returned by getStatus and sent with the request.
     */
    public static final String STATUS_CONFIRM = "01";
    public static final String STATUS_CANCEL = "03";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_finish_confirm);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    private void initData() {

        // The new presenter is not kept in a local variable, so the presenter field is filled only
        // through setPresenter.
        new CourseFinishConfirmPresenterImpl(this);
        // Null when the extra is absent; initView checks for null before reading it.
        mClasstableBean = (OrgCoursePlanDetailBean.ClasstableBean) getIntent().getSerializableExtra("course_schedule_bean");
    }

    private void initListener() {

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns: the toast appears on every edit while the length is 200 or more, and
                // the text is not cut.
                if (s.length() >= 200) {
                    ToastUtil.toastCenter(CourseFinishConfirmActivity.this, "不能超过200字");
                }
            }
        });
    }

    private void initView() {
        mTvTitle.setText("完课确认");
        // Confirm starts selected; setConfirmStatus at the end of initView also sets the status
        // and the button.
        mLlCourseConfirm.setSelected(true);
        // Created before any request, so showLoading always has a dialog to show or dismiss.
        hud = HUDUtils.create(this, "正在确认");
        if (mClasstableBean != null) {
            if (!StringUtils.isEmptyString(mClasstableBean.exactdate)) {
                // Label is the formatted date, a space, then start and end times, e.g. starttime
                // "09:00" and endtime "10:00" give "<date> 09:00-10:00".
                mTvCourseTime.setText(TimeUtil.getTodayOrDateNoMinute(mClasstableBean.exactdate, "yyyy-MM-dd") + " " + mClasstableBean.starttime + "-" + mClasstableBean.endtime);
                time = mClasstableBean.exactdate + " " + mClasstableBean.endtime;
            } else {
                mTvCourseTime.setText("暂无课程时间");
            }
            if (TextUtils.isEmpty(mClasstableBean.uText)) {
                mTvCourseTeachers.setText("暂无教师/教练");
            } else {
                mTvCourseTeachers.setText(mClasstableBean.uText);
            }
            mCtId = mClasstableBean.ctid;
        }
        setConfirmStatus();
    }

    @OnClick({R.id.iv_finish, R.id.ll_course_confirm, R.id.ll_course_cancel, R.id.tv_course_finish_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_course_confirm:
                // Tapping the option that is already selected changes nothing.
                if (mLlCourseConfirm.isSelected()) return;
                setConfirmStatus();
                break;
            case R.id.ll_course_cancel:
                if (mLlCourseCancel.isSelected()) return;
                setCancelStatus();
                break;
            case R.id.tv_course_finish_confirm:  //下一步/完课确认
                // In confirm mode the button does not submit here; it checks student ids first,
                // then the class id, and returns early when both are empty.
                if (mStatus == STATUS_CONFIRM) {
                    /*有学员id -> 班级id -> 都没有*/
                    if (!TextUtils.isEmpty(mClasstableBean.stid)) {
                        // Comma-separated student ids, e.g. "12,15" becomes ["12", "15"].
                        List<String> stids = Arrays.asList(mClasstableBean.stid.split(","));
                    } else if (!TextUtils.isEmpty(mClasstableBean.claid)) {
                    } else if (TextUtils.isEmpty(mClasstableBean.stid) && TextUtils.isEmpty(mClasstableBean.claid)) {
                        Debug.log(TAG, "没有班级id学员id打个屁的卡");
                        return;
                    }
                } else {
                    // The cancel option submits straight away, with no further step.
                    presenter.confirmCourseFinish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return submits, whatever the request code.
        if (RESULT_OK == resultCode) {
            presenter.confirmCourseFinish();
        }
    }

    private void setConfirmStatus() {
        mStatus = STATUS_CONFIRM;
        mLlCourseConfirm.setSelected(true);
        mLlCourseCancel.setSelected(false);
        mTvCourseFinishConfirm.setSelected(true);
        mTvCourseFinishConfirm.setText("下一步（生成考勤记录）");
    }

    private void setCancelStatus() {
        mStatus = STATUS_CANCEL;
        mLlCourseCancel.setSelected(true);
        mLlCourseConfirm.setSelected(false);
        mTvCourseFinishConfirm.setSelected(false);
        mTvCourseFinishConfirm.setText("确认");
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Once the activity is finishing, the dialog is left alone.
        if (isViewFinished()) return;
        if (isLoading) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void setPresenter(OrgCourseScheduleContract.CourseFinishConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public String getId() {
        return mCtId;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    @Override
    public String getBackup() {
        // Trimmed note, e.g. "  done " gives "done"; an empty box gives "".
        return mEtContent.getText().toString().trim();
    }

    @Override
    public void onConfirmSuccess() {
        // RESULT_OK tells the caller the lesson was settled before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onConfirmFailed(String errDetailMsg) {
        // Shows the callback's error text or the server's errDetailMsg, and keeps the screen open
        // so the user can retry.
        ToastUtil.toastCenter(this, errDetailMsg);
    }
}
