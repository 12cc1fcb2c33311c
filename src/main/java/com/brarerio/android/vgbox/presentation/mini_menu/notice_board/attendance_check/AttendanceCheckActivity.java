/*
 * Shows a dialog-styled screen for marking one attendance entry, for either a student or a
 * teacher, chosen by the VIEW_TYPE extra and fed by a serialized bean under DATA_BEAN. onCreate
 * runs getIntentData, initData, initView and initListener in that order, because later steps read
 * the view type, attendance codes and default consume amount that earlier steps set. The
 * attendance radio buttons go through setAttendType, which keeps attendType and the lesson-consume
 * controls in step. The +/- buttons and a picker adjust the per-lesson consume amount, and the
 * picker's choice is kept in preferences. On commit a student entry is written back into the bean
 * and returned as the activity result, while a teacher entry goes to the presenter, whose
 * onSuccess or onFail callbacks close the progress HUD.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.attendance_check;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.NoticeBoardStuBean;
import com.brarerio.android.vgbox.bean.NoticeBoardTeaBean;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class AttendanceCheckActivity extends BaseActivity implements AttendanceCheckContract.View {

    /**
     * Intent extra key used both for the incoming bean and for the bean handed back in the student
     * result intent.
     */
    public static final String DATA_BEAN = "data_bean";
    /**
     * Extra key whose value selects the mode; getIntentData treats any value other than
     * STUDENT_CLOCK as teacher mode.
     */
    public static final String VIEW_TYPE = "view_type";
    public static final String STUDENT_CLOCK = "00";
    public static final String TEACHER_CLOCK = "01";

    /**
     * Attendance codes that getIntentData reassigns on each launch: 01/02/03 in student mode and
     * 00/01/02 in teacher mode, so they must be read only after getIntentData has run.
     */
    private static String ATTEND = "01";
    private static String LEAVE = "02";
    private static String NON_ARRIVAL = "03";

    private AttendanceCheckContract.Presenter presenter;
    private String mViewType;
    /**
     * Default lessons consumed per class as a string such as "1" or "2.5", loaded from preferences
     * and updated by the picker.
     */
    private String mDefaults;
    private NoticeBoardStuBean.DataBean dataBeanStu;
    private NoticeBoardTeaBean.DataBean dataBeanTea;

    private KProgressHUD mHud;

    @BindView(R.id.rb_select)
    RadioGroup mRbSelect;
    @BindView(R.id.rb_attend)
    RadioButton mRbAttend;
    @BindView(R.id.rb_leave)
    RadioButton mRbLeave;
    @BindView(R.id.rb_non_arrival)
    RadioButton mRbNonArrival;
    @BindView(R.id.rl_student_info)
    RelativeLayout mRlStudentInfo;
    @BindView(R.id.iv_stu_head)
    CircleImageView mIvStuHead;
    @BindView(R.id.tv_invite_name)
    TextView mTvStuName;
    @BindView(R.id.tv_stu_time)
    TextView mTvStuTime;
    @BindView(R.id.tv_stu_teacher_name)
    TextView mTvStuTeacherName;
    @BindView(R.id.tv_stu_course_info)
    TextView mTvStuCourseInfo;
    @BindView(R.id.tv_stu_remain_course)
    TextView mTvStuRemainCourse;
    @BindView(R.id.rl_teacher_info)
    RelativeLayout mRlTeacherInfo;
    @BindView(R.id.iv_tea_head)
    RadiusEdgeImageView mIvTeaHead;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_tea_time)
    TextView mTvTeaTime;
    @BindView(R.id.tv_tea_job)
    TextView mTvTeaJob;
    @BindView(R.id.tv_course)
    TextView mTvTeaCourse;
    @BindView(R.id.tv_no_course_consume)
    TextView mTvNoCourseConsume;
    @BindView(R.id.rl_course_consume)
    RelativeLayout mRlCourseConsume;
    @BindView(R.id.iv_decrease)
    ImageView mIvDecrease;
    @BindView(R.id.et_course_consume_num)
    EditText mEtCourseConsumeNum;
    @BindView(R.id.ll_defaults)
    LinearLayout mLlDefaults;
    @BindView(R.id.tv_defaults)
    TextView mTvDefaults;
    @BindView(R.id.iv_increase)
    ImageView mIvIncrease;
    @BindView(R.id.ll_course_consume)
    LinearLayout mLlCourseConsume;
    @BindView(R.id.et_postscript)
    EditText mEtPostscript;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Current attendance code, always one of ATTEND, LEAVE or NON_ARRIVAL, and first set by
     * initView.
     */
    private String attendType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor("#99000000"));
        }

        setContentView(R.layout.activity_attendance_check_dialog);
        unbinder = ButterKnife.bind(this);

        // Order matters: initView calls setAttendType, which reads mDefaults from initData and
        // ATTEND from getIntentData; if mDefaults were still null, getDefaultsText would throw on
        // contains.
        getIntentData();
        initData();
        initView();
        initListener();
    }


    @Override
    public String getPunchInGson() {
        return new Gson().toJson(generatePunchInInfo());
    }

    /**
     * Builds a one-element list for the student entry, so Gson yields a JSON array holding one
     * object; with no student bean it returns null, which Gson writes as the JSON literal null.
     * The unpaid branch fills fixed codes and a zero consume count, and the paid branch copies the
     * package and record ids from the bean.
     */
    private List<PunchInRequestBean> generatePunchInInfo() {
        if (dataBeanStu == null) return null;

        List<PunchInRequestBean> punchInRequestBeans = new ArrayList<>();
        PunchInRequestBean punchInRequestBean = new PunchInRequestBean();
        if (TextUtils.isEmpty(dataBeanStu.typesign)) {
            // 未缴费
            punchInRequestBean.setClaid(dataBeanStu.claid);
            punchInRequestBean.setTypesign("21");
            punchInRequestBean.setStids(dataBeanStu.stid);
            punchInRequestBean.setPunchtype("00");
            punchInRequestBean.setExpendcnt(0);
            punchInRequestBean.setAttendType(attendType);
            punchInRequestBean.setBack(mEtPostscript.getText().toString());
            punchInRequestBean.setPaymentpackagename("未缴费");
        } else {
            // 已缴费
            punchInRequestBean.setClaid(dataBeanStu.claid);
            punchInRequestBean.setAttendType(attendType);
            punchInRequestBean.setBack(mEtPostscript.getText().toString());
            punchInRequestBean.setCilid(dataBeanStu.cilid);
            // Only time-based charging (as judged by CommonUtil.isContainTimeAttend) sends the
            // typed amount; other packages send 0. Parsing the field as a Float throws if it holds
            // text that is not a number.
            punchInRequestBean.setExpendcnt(CommonUtil.isContainTimeAttend(dataBeanStu.typesign) ? Float.valueOf(mEtCourseConsumeNum.getText().toString()) : 0);
            punchInRequestBean.setStids(dataBeanStu.stid);
            punchInRequestBean.setAttendOnlyFlg(TextUtils.isEmpty(dataBeanStu.typesign) ? "04" : "00");
            punchInRequestBean.setClaname(dataBeanStu.ciltext);
            punchInRequestBean.setPaymentpackagename(dataBeanStu.paymentpackagename);
            punchInRequestBean.setStdid(dataBeanStu.stdid);
            punchInRequestBean.setTypesign(dataBeanStu.typesign);
            punchInRequestBean.setPunchtype("00");
            punchInRequestBean.setPaymentid(dataBeanStu.paymentid);
        }
        // Lesson date is today's date formatted yyyy-MM-dd, then a space, then the bean's endtime.
        punchInRequestBean.setLesdate(TimeUtil.getDateWithFormater("yyyy-MM-dd") + " " + dataBeanStu.endtime);
        // Teacher id and name come from the logged-in user rather than from the bean.
        punchInRequestBean.setTid(UserRepository.getInstance().getUid());
        punchInRequestBean.settName(UserRepository.getInstance().getUserBean().getTeacher().getName());
        punchInRequestBeans.add(punchInRequestBean);
        return punchInRequestBeans;
    }

    private void initListener() {
        // The 999.0 here matches the ceiling that the increase button enforces in
        // decreaseIncreaseCourseConsume.
        mEtCourseConsumeNum.setFilters(new InputFilter[]{new EditInputFilter(999.0, 1)});
    }

    private void initView() {
        // Applied before the student branch, so the consume field it fills is then replaced by the
        // student's saved expendcnt or the raw default.
        setAttendType(ATTEND);
        mRlStudentInfo.setVisibility(TextUtils.equals(mViewType, STUDENT_CLOCK) ? View.VISIBLE : View.GONE);
        mRlTeacherInfo.setVisibility(TextUtils.equals(mViewType, TEACHER_CLOCK) ? View.VISIBLE : View.GONE);

        if (TextUtils.equals(mViewType, STUDENT_CLOCK)) {
            // 学生
            PicassoUtil.showImage(this, dataBeanStu.picurl, mIvStuHead);
            mTvStuName.setText(dataBeanStu.stname);
            mTvStuTime.setText(dataBeanStu.starttime + "-" + dataBeanStu.endtime);
            mTvStuTeacherName.setText(TextUtils.isEmpty(dataBeanStu.tname) ? "暂无授课教师" : dataBeanStu.tname);
            StringBuffer sb1 = new StringBuffer();
            StringBuffer sb2 = new StringBuffer();
            sb1.append(TextUtils.isEmpty(dataBeanStu.classtext) ? "" : dataBeanStu.classtext);
            // The separator is added only when classtext was present: classtext "A" with ciltext
            // "B" gives "A·B", and ciltext alone gives "B".
            sb1.append(TextUtils.isEmpty(dataBeanStu.ciltext) ? "" : ((TextUtils.isEmpty(sb1) ? "" : "·") + dataBeanStu.ciltext));
            if (TextUtils.isEmpty(dataBeanStu.typesign)) {
                // With no typesign the red no-purchase notice is shown, prefixed by the separator
                // only when the first line has text.
                sb2.append((TextUtils.isEmpty(sb1) ? "" : "·") + "<font color='#ff4443'>暂未购买课程</font>");
            } else {
                // A negative remaining balance has its number shown in red; a zero or positive one
                // is shown plainly, followed by the unit from CommonUtil.getCourseChargeMode.
                if (dataBeanStu.remaininghours < 0) {
                    sb2.append(" (剩余<font color='#ff4443'>" + String.valueOf(dataBeanStu.remaininghours) + "</font>" + CommonUtil.getCourseChargeMode(dataBeanStu.typesign) + ")");
                } else {
                    sb2.append(" (剩余" + String.valueOf(dataBeanStu.remaininghours) + CommonUtil.getCourseChargeMode(dataBeanStu.typesign) + ")");
                }
            }
            mTvStuCourseInfo.setText(Html.fromHtml(sb1.toString()));
            mTvStuRemainCourse.setText(Html.fromHtml(sb2.toString()));
            // A positive expendcnt means the entry was edited before, so that amount is restored;
            // otherwise the raw default is shown as stored, for example "1.0" without stripping.
            mEtCourseConsumeNum.setText(dataBeanStu.expendcnt > 0 ? String.valueOf(dataBeanStu.expendcnt) : mDefaults);
            mTvDefaults.setText(mDefaults);
            if (!TextUtils.isEmpty(dataBeanStu.content)) {
                mEtPostscript.setText(dataBeanStu.content);
            }
            mTvCommit.setText("确定");

            // Without typesign nothing is deducted, so the no-consume note replaces the consume
            // block and defaults row; the numeric input row appears only for time-based charging.
            mTvNoCourseConsume.setVisibility(TextUtils.isEmpty(dataBeanStu.typesign) ? View.VISIBLE : View.GONE);
            mRlCourseConsume.setVisibility(TextUtils.isEmpty(dataBeanStu.typesign) ? View.GONE : View.VISIBLE);
            mLlDefaults.setVisibility(TextUtils.isEmpty(dataBeanStu.typesign) ? View.GONE : View.VISIBLE);
            mLlCourseConsume.setVisibility(CommonUtil.isContainTimeAttend(dataBeanStu.typesign) ? View.VISIBLE : View.GONE);
        } else {
            // 教师
            PicassoUtil.showImage(this, dataBeanTea.picurl, mIvTeaHead);
            mTvTeaName.setText(dataBeanTea.name);
            mTvTeaJob.setVisibility(TextUtils.isEmpty(dataBeanTea.label) ? View.GONE : View.VISIBLE);
            mTvTeaJob.setText(dataBeanTea.label);
            mTvTeaTime.setText(dataBeanTea.classtime);
            mTvTeaCourse.setText(dataBeanTea.ciltext);
            // Teacher entries never consume lessons, so the consume input row stays hidden.
            mLlCourseConsume.setVisibility(View.GONE);
        }

    }

    private void initData() {
        presenter = new AttendanceCheckPresenter(this, this);
        mHud = HUDUtils.create(this, "正在打卡");
        // Same preference key the picker writes, so a chosen default carries over to later
        // openings; "1" is used until one is chosen.
        mDefaults = (String) PreferenceUtil.get("notice_board_punch_in_defaults", "1");
    }

    private void getIntentData() {
        // The bean is cast to the student or teacher type by mode, so a bean of the other type
        // under DATA_BEAN would fail the cast.
        mViewType = getIntent().getStringExtra(VIEW_TYPE);

        if (TextUtils.equals(mViewType, STUDENT_CLOCK)) {
            dataBeanStu = (NoticeBoardStuBean.DataBean) getIntent().getSerializableExtra(AttendanceCheckActivity.DATA_BEAN);
            ATTEND = "01";
            LEAVE = "02";
            NON_ARRIVAL = "03";
        } else {
            dataBeanTea = (NoticeBoardTeaBean.DataBean) getIntent().getSerializableExtra(AttendanceCheckActivity.DATA_BEAN);
            ATTEND = "00";
            LEAVE = "01";
            NON_ARRIVAL = "02";
        }
    }

    @OnClick({R.id.iv_close, R.id.rb_attend, R.id.rb_leave, R.id.rb_non_arrival, R.id.tv_commit, R.id.ll_defaults, R.id.iv_decrease, R.id.iv_increase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // 出勤
            case R.id.rb_attend:
                setAttendType(ATTEND);
                break;
            case R.id.rb_leave:
                setAttendType(LEAVE);
                break;
            case R.id.rb_non_arrival:
                setAttendType(NON_ARRIVAL);
                break;
            // Student mode makes no network call: the edits go into the bean, which is returned
            // under DATA_BEAN with RESULT_OK. Teacher mode waits for the presenter to call
            // onSuccess or onFail.
            case R.id.tv_commit:
                mHud.show();
                if (TextUtils.equals(mViewType, STUDENT_CLOCK)) {
                    dataBeanStu.attendType = attendType;
                    // An empty field falls back to mDefaults, so with the field cleared and
                    // mDefaults "1.5" the bean gets 1.5f.
                    dataBeanStu.expendcnt = CommonUtil.isContainTimeAttend(dataBeanStu.typesign) ? Float.valueOf(TextUtils.isEmpty(mEtCourseConsumeNum.getText()) ? mDefaults : mEtCourseConsumeNum.getText().toString()) : 0;
                    dataBeanStu.content = mEtPostscript.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra(DATA_BEAN, dataBeanStu);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    presenter.teaPunchIn(dataBeanTea.ctid, dataBeanTea.tuid, attendType, mEtPostscript.getText().toString().trim());
                }
                break;
            case R.id.ll_defaults:
                showDefaultsDialog();
                break;
            // 减课时
            case R.id.iv_decrease:
                decreaseIncreaseCourseConsume(false);
                break;
            // 加课时
            case R.id.iv_increase:
                decreaseIncreaseCourseConsume(true);
                break;
        }
    }

    /**
     * Offers eight defaults from 0.5 to 4.0 in steps of 0.5, preselecting the entry that matches
     * the current defaults label.
     */
    private void showDefaultsDialog() {
        List<String> list = new ArrayList<>();
        list.add("0.5");
        list.add("1.0");
        list.add("1.5");
        list.add("2.0");
        list.add("2.5");
        list.add("3.0");
        list.add("3.5");
        list.add("4.0");
        new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(list.indexOf(getDefaultsText()))
                .setTitle("请设置每次上课需扣减的标准课时")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int selection) {
                        (AttendanceCheckActivity.this).mTvDefaults.setText(getDefaultsText(data));
                        mDefaults = data;
                        PreferenceUtil.put("notice_board_punch_in_defaults", data);
                    }

                    @Override
                    public void onCancel() {

                    }

                }).createWithTitle().show();
    }

    /**
     * Removes a ".0" suffix for display: "3.0" becomes "3" and "2.5" is unchanged.
     */
    private String getDefaultsText(String defaults) {
        if (defaults.contains(".0")) {
            return defaults.replace(".0", "");
        }
        return defaults;
    }

    /**
     * Reverses the display form so it matches a picker entry: label "1" becomes "1.0" and "2.5"
     * stays as is. A label with no match gives index -1 from indexOf.
     */
    private String getDefaultsText() {
        if (mTvDefaults.getText().length() < 3) {
            return mTvDefaults.getText().toString() + ".0";
        }
        return mTvDefaults.getText().toString();
    }

    /**
     * Steps the consume field by 0.5 within 0 to 999. An empty field is first filled with the
     * defaults label and nothing else happens. For example, "1" plus 0.5 gives 1.5f, shown as
     * "1.5"; "1.5" plus 0.5 gives "2.0", shown as "2"; "0.5" minus 0.5 gives "0.0", shown as "0".
     */
    private void decreaseIncreaseCourseConsume(boolean isAdd) {
        if (TextUtils.isEmpty(mEtCourseConsumeNum.getText())) {
            mEtCourseConsumeNum.setText(mTvDefaults.getText());
            // Moves the cursor to the end after each programmatic change so typing continues after
            // the number.
            mEtCourseConsumeNum.setSelection(mEtCourseConsumeNum.getText().length());
            return;
        }
        if (isAdd) {
            if (Float.valueOf(mEtCourseConsumeNum.getText().toString()) < 999) {
                mEtCourseConsumeNum.setText(getDefaultsText(String.valueOf(Float.valueOf(mEtCourseConsumeNum.getText().toString()) + 0.5f)));
                mEtCourseConsumeNum.setSelection(mEtCourseConsumeNum.getText().length());
            } else {
                ToastUtil.toastCenter(this, "打卡课时数不可大于999");
            }
        } else {
            // At 0 or below, decrease does nothing and shows no message, unlike the toast at the
            // upper limit.
            if (Float.valueOf(mEtCourseConsumeNum.getText().toString()) > 0) {
                mEtCourseConsumeNum.setText(getDefaultsText(String.valueOf(Float.valueOf(mEtCourseConsumeNum.getText().toString()) - 0.5f)));
                mEtCourseConsumeNum.setSelection(mEtCourseConsumeNum.getText().length());
            }
        }
    }


    /**
     * Non-arrival hides the defaults row, disables the +/- buttons and the field, and forces the
     * amount to "0" in a muted colour. The other codes re-enable them and reset the field to the
     * stripped default, discarding any amount typed before.
     */
    private void setAttendType(String attendType) {
        this.attendType = attendType;
        mLlDefaults.setVisibility(TextUtils.equals(attendType, NON_ARRIVAL) ? View.GONE : View.VISIBLE);
        mIvDecrease.setEnabled(!TextUtils.equals(attendType, NON_ARRIVAL));
        mIvIncrease.setEnabled(!TextUtils.equals(attendType, NON_ARRIVAL));
        mEtCourseConsumeNum.setEnabled(!TextUtils.equals(attendType, NON_ARRIVAL));
        mEtCourseConsumeNum.setText(getDefaultsText(TextUtils.equals(attendType, NON_ARRIVAL) ? "0" : mDefaults));
        mEtCourseConsumeNum.setTextColor(getResources().getColor(TextUtils.equals(attendType, NON_ARRIVAL) ? R.color.weilai_color_104 : R.color.weilai_color_003));
    }


    /**
     * Keeps the screen open after logging the message and closing the HUD, so the teacher entry
     * can be committed again.
     */
    @Override
    public void onFail(String toast) {
        Debug.log(d, toast);
        ToastUtil.toastCenter(this, "打卡失败");
        if (mHud.isShowing()) mHud.dismiss();
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this, "打卡成功");
        if (mHud.isShowing()) mHud.dismiss();
        setResult(RESULT_OK);
        finish();
    }
}
