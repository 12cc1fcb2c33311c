/*
 * Drives an attendance check-in form: it reads the student, class and payment data passed in the
 * starting Intent, then shows or hides the course picker, consumption and situation rows based on
 * the comma-separated typeSign codes. The user sets a date, time, amount consumed, attendance
 * state, note and an optional teacher. They can also pick a course in CuuresSelecctActivity, whose
 * reply re-runs the same typeSign classification. Pressing the top-right button opens
 * ComfirmCheckWorkFragment, and an OkOrCancelEvent then either dismisses it or hands off to
 * CheckWorkPresenter.commit. The presenter is built with this activity as its view, and the IView
 * getters at the bottom expose the form state.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.contact.CheckWorkContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.CheckWorkPresenter;
import com.brarerio.android.vgbox.activity.growthrecord.tea.TeacherGrowthRecordActivity;
import com.brarerio.android.vgbox.activity.growthrecord.type.ComfirmCheckWorkFragment;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.OkOrCancelEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PunchCardActivity extends BaseActivity implements CheckWorkContact.IView {
    @BindView(R.id.btn_top_bar_left)
    ImageButton btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_day_time)
    TextView tvDaytime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_increase)
    LinearLayout llIncrease;
    @BindView(R.id.ll_reduce)
    LinearLayout llReduce;
    @BindView(R.id.et_class_num)
    EditText etClassNum;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_top_bar_right)
    TextView btnRight;
    @BindView(R.id.ll_situation)
    LinearLayout llSituation;
    @BindView(R.id.tv_sur_time)
    TextView tvSurTime;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_name_one)
    TextView tvClassNameOne;

    CheckWorkPresenter presenter;
    String stuIds;
    String claId;
    String typeSign;
    String stdId;
    @BindView(R.id.rl_class_name)
    RelativeLayout rlClassName;
    @BindView(R.id.tv_name_id)
    TextView tvNameId;
    @BindView(R.id.img_class_name)
    ImageView imgClassName;
    @BindView(R.id.rl_class_name_one)
    RelativeLayout rlClassNameOne;
    @BindView(R.id.tv_name_id_one)
    TextView tvNameIdOne;
    @BindView(R.id.img_class_name_one)
    ImageView imgClassNameOne;
    @BindView(R.id.rl_sub_course)
    RelativeLayout rlSubCourse;
    @BindView(R.id.tv_sub_course)
    TextView tvSubCourse;
    @BindView(R.id.ll_day_time)
    LinearLayout llDaytime;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.ll_consume)
    LinearLayout llConsume;
    String defaultSign = "00";
    float classCount = 0;
    boolean enabled = true;
    @BindView(R.id.ck_leave)
    CheckBox ckLeave;
    @BindView(R.id.ck_attendance)
    CheckBox ckAttendance;
    @BindView(R.id.ll_attendance)
    LinearLayout llAttendance;
    @BindView(R.id.ll_leave)
    LinearLayout llLeave;
    @BindView(R.id.ck_absence)
    CheckBox ckAbsence;
    @BindView(R.id.ll_absence)
    LinearLayout llAbsence;
    /**
     * Consumption mode exposed by getType: "00" when an amount is consumed, "01" when the typeSign
     * is neither of the two known codes, which also hides the consume row.
     */
    String consumeType = "00";
    /**
     * Attendance state sent through getAttendType: "01" attended, "02" leave, "03" absent, as set
     * by the three row clicks. It starts as attended.
     */
    String attendSign = "01";
    List<String> pendingNames;
    /**
     * Course names used for the picker labels and for getClanames; parsed from the "classname"
     * JSON extra, or an empty list when none is passed.
     */
    private List<String> courseNames;

    private String tid;
    private String tname;
    Boolean enabledFlag = true;
    private int mCurYear;
    private int mCurMon;
    private int mCurDay;
    private String mCuryMd;
    private String mCurHm;
    private int maxYear;
    private int maxMon;
    private int maxDay;
    private int minYear;
    private int minMon;
    private int minDay;
    private int mCurhour;
    private int mCurmin;
    private int maxHour;
    String delRecId;
    //是否为扫码补录标志
    String zxingFlg;
    String stuName;
    String claName;
    String teaRecord;
    private ManageStudentBean.DataBean stdbean;
    public static final String TEARECORDFLG = "00";
    /**
     * Punch type from the "punchtype" extra, forced back to "00" in initData when the extra is
     * missing or empty.
     */
    private String punchType = "00";
    /**
     * Payment-line id; taken from the last listpay entry in initData, possibly replaced by the
     * "cilid" extra for multi-student entry, and overwritten by a course picked in
     * onActivityResult.
     */
    private String cilid = "";
    boolean subFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_work);
        ButterKnife.bind(this);
        // initData must run first, because initView reads stdbean, stuIds, courseNames and the
        // mCuryMd/mCurHm strings that it fills in.
        initData();
        initView();
    }

    private void initData() {
        pendingNames = new ArrayList<>();
        presenter = new CheckWorkPresenter(this, this);
        stuIds = getIntent().getStringExtra("stids");
        claId = getIntent().getStringExtra("claid");
        typeSign = getIntent().getStringExtra("typesign");
        stdId = getIntent().getStringExtra("stdid");
        // An empty or missing extra falls back to "00" just below, so getPunchType never returns
        // null or empty.
        punchType = getIntent().getStringExtra("punchtype");
        if (StringUtils.isEmptyString(punchType)) {
            punchType = "00";
        }
        stdbean = (ManageStudentBean.DataBean) getIntent().getSerializableExtra("stdbean");
        // Only the last listpay entry supplies the default cilid, and each level of the chain is
        // null-checked because a payment line may lack its nested stdpay record.
        if (null != stdbean
                && stdbean.getListpay() != null
                && stdbean.getListpay().size() > 0) {
            if (stdbean.getListpay().get(stdbean.getListpay().size() - 1).getStdpay() != null
                    && stdbean.getListpay().get(stdbean.getListpay().size() - 1).getStdpay().getStdpay() != null) {
                cilid = stdbean.getListpay().get(stdbean.getListpay().size() - 1).getStdpay().getStdpay().getCilid();
            }
        }

        // The "classname" extra is a JSON array of strings. For example, ["Math","Math"] becomes a
        // two-item list that initView compares entry by entry.
        String listStr = getIntent().getStringExtra("classname");
        if (!StringUtils.isEmptyString(listStr)) {
            Gson gs = new Gson();
            courseNames = gs.fromJson(listStr, new TypeToken<List<String>>() {
            }.getType());
        } else {
            courseNames = new ArrayList();
        }
        delRecId = getIntent().getStringExtra("delRecId");
        zxingFlg = getIntent().getStringExtra("zxingflg");
        stuName = getIntent().getStringExtra("stuname");
        //没传入学生名字时，但是选择了单个学生
        if (StringUtils.isEmptyString(stuName) && null != stdbean && !StringUtils.isEmptyString(stdbean.getStname())) {
            stuName = stdbean.getStname();
        }
        claName = getIntent().getStringExtra("claname");
        teaRecord = getIntent().getStringExtra("tearecord");
        initDateRange(stdbean);
    }

    private void initView() {
        if (null != stdbean) {
            // A comma in stuIds means several students were chosen together, so the single-student
            // course row is hidden and the name is cleared.
            if (stuIds.contains(",")) {
                stuName = "";
                rlClassNameOne.setVisibility(View.GONE);
                //学生多选，点进来有课程列表
                if (courseNames.size() > 1) {
                    String strE = courseNames.get(0);
                    boolean flag = true;
                    for (String str : courseNames) {
                        if (!strE.equals(str)) {
                            flag = false;
                            break;
                        }
                    }
                    if (!StringUtils.isEmptyString(getIntent().getStringExtra("cilid"))) {
                        cilid = getIntent().getStringExtra("cilid");
                    }
                    if (flag) {
                        if (StringUtils.isEmptyString(strE)) {
                            rlClassName.setVisibility(View.GONE);
                        } else {
                            rlClassName.setClickable(false);
                            imgClassName.setVisibility(View.GONE);
                            tvNameId.setText(strE);

                        }
                    } else {
                        rlClassNameOne.setVisibility(View.GONE);
                        rlClassName.setVisibility(View.GONE);
                    }
                }
            } else {
                // One payment line means one enrolled course, so the single-student row shows the
                // first course name, cannot be clicked, and the remaining balance comes from that
                // line.
                if (null != stdbean && stdbean.getListpay().size() == 1) {//只有一个正选课程的时候
                    rlClassName.setVisibility(View.GONE);
                    rlClassNameOne.setClickable(false);
                    imgClassNameOne.setVisibility(View.GONE);
                    tvNameIdOne.setText(courseNames.get(0));
                    surplusTime(stdbean);
                } else if (null != stdbean && stdbean.getListpay().size() > 1) {//有多个逐选和旁听课程的时候
                    rlClassName.setVisibility(View.GONE);
                    rlClassNameOne.setClickable(false);
                    imgClassNameOne.setVisibility(View.GONE);
                    tvNameIdOne.setText(courseNames.get(courseNames.size() - 1));
                    //选取最后一个正选课程进行逻辑上（订课/计次/期限判断）上的处理
                    ManageStudentBean.DataBean.ListpayBean listPayBean = stdbean.getListpay().get(stdbean.getListpay().size() - 1);
                    ManageStudentBean.DataBean dataBeanT = new ManageStudentBean.DataBean();
                    List<ManageStudentBean.DataBean.ListpayBean> listPayList = new ArrayList<>();
                    listPayList.add(listPayBean);
                    dataBeanT.setListpay(listPayList);
                    surplusTime(dataBeanT);
                } else {
                    rlClassNameOne.setVisibility(View.GONE);
                    rlClassName.setVisibility(View.GONE);
                }
            }
        } else {
            rlClassNameOne.setVisibility(View.GONE);
            rlClassName.setVisibility(View.GONE);
        }
        etInput.requestFocus();
        tvDaytime.setText(mCuryMd);
        tvTime.setText(mCurHm);
        etClassNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ckLeave.setClickable(false);
        ckAttendance.setClickable(false);
        ckAbsence.setClickable(false);
        // The group picker still being visible here means it holds a locked shared course, so the
        // mode label defaults to counts. punckClock runs next and may replace both this label and
        // the visibility.
        if (rlClassName.getVisibility() == View.VISIBLE) {
            tvMode.setText("次");
            llConsume.setVisibility(View.VISIBLE);
        }
        // Runs last so its typeSign rules have the final say over the label and row visibility set
        // above.
        punckClock();
    }

    private void punckClock() {
        // A typeSign that is null, made only of commas, or contains 无 takes the final else branch:
        // counts mode, group picker hidden, consumeType "00".
        if ((null != typeSign && !typeSign.replace(",", "").isEmpty())
                && !typeSign.contains("无")) {
            // A lone "00" with no stray or doubled commas selects lesson-hour mode. For example,
            // "00" shows 课时, while "00," falls through to the mixed branch below.
            if (typeSign.contains("00") && !typeSign.contains("01") && !typeSign
                    .endsWith(",") && !typeSign.startsWith(",") && !typeSign.contains(",,")) {
                tvMode.setText("课时");
                consumeType = "00";
            } else if (typeSign.contains("01") && !typeSign.contains("00") || typeSign
                    .contains("01") && !typeSign.contains("00") && (typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign
                    .contains(",,"))) {
                tvMode.setText("次");
                // When "01" appears with any comma, as in "01,01", the group picker is hidden as
                // well if no single stdId is known (null or containing 无).
                if ((typeSign.contains("01") && !typeSign.contains("00")) && (typeSign.endsWith(",") || typeSign.startsWith
                        (",") || typeSign.contains(",,") || typeSign
                        .endsWith(",") || typeSign.startsWith
                        (",") || typeSign.contains(","))) {
                    if (stdId == null || stdId.contains("无")) {
                        rlClassName.setVisibility(View.GONE);
                    }
                }
                consumeType = "00";
            } else if (typeSign.contains("00") && (typeSign.contains("01") || typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign
                    .contains(",,"))) {
                tvMode.setText("课时/次");
                rlClassName.setVisibility(View.GONE);
                consumeType = "00";
            } else {
                llConsume.setVisibility(View.GONE);
                llSituation.setVisibility(View.VISIBLE);
                consumeType = "01";
            }
            // Without course names there is nothing to pick, so the group row is hidden whatever
            // the branch above decided.
            if (null == courseNames || courseNames.size() == 0) {
                rlClassName.setVisibility(View.GONE);
            }
        } else {
            tvMode.setText("次");
            rlClassName.setVisibility(View.GONE);
            consumeType = "00";
        }
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.ll_increase, R.id.ll_reduce, R.id.ll_day_time,
            R.id.ll_time, R.id.ll_attendance, R.id.ll_leave, R.id.rl_sub_course, R.id.ll_absence, R.id
            .rl_class_name_one, R.id.rl_class_name})
    public void onClick(View view) {
        // The three check boxes are made non-clickable in initView, so only the row clicks below
        // change them, and each row keeps exactly one box checked.
        switch (view.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                showComfirmDialog();
                break;
            //增
            case R.id.ll_increase:
                etClassNum.requestFocus();
                // An empty field, or one holding only ".", counts as 1 and then gets 0.5 added, so
                // the first tap shows "1.5".
                if (etClassNum.getText().toString().replace(".", "").isEmpty()) {
                    classCount = 1;
                } else {
                    classCount = Float.parseFloat(etClassNum.getText().toString());
                }
                // At 10 or more the value is left unchanged and a toast is shown, so the field is
                // rewritten with the current whole number, for example "10".
                if (classCount >= 10) {
                    ToastUtil.toastCenter(this, "打卡课时数不可大于10");
                } else {
                    classCount += 0.5;
                }
                // Float text always carries a fraction, so whole results are cast to int to drop
                // ".0". For example, 2.5 + 0.5 = 3.0 is shown as "3", while 2.0 + 0.5 shows "2.5".
                if (String.valueOf(classCount).contains(".5")) {
                    etClassNum.setText(String.valueOf(classCount));
                } else {
                    int k = (int) classCount;
                    etClassNum.setText(String.valueOf(k));
                }
                etClassNum.setSelection(etClassNum.getText().toString().length());
                break;
            //减
            case R.id.ll_reduce:
                etClassNum.requestFocus();
                // An empty field resets to "1" rather than subtracting.
                if (etClassNum.getText().toString().replace(".", "").isEmpty()) {
                    int[] classCountI = new int[1];
                    classCountI[0] = 1;
                    etClassNum.setText(String.valueOf(classCountI[0]));
                } else {
                    classCount = Float.parseFloat(etClassNum.getText().toString());
                    // Zero or negative input is clamped to "0".
                    if (classCount - 0 <= 0) {
                        etClassNum.setText(String.valueOf(0));
                    } else {
                        classCount = Float.parseFloat(etClassNum.getText().toString());
                        // 1 steps down to "0.5" and breaks out early, so the cursor is not moved
                        // to the end in this case.
                        if (classCount == 1) {
                            etClassNum.setText("0.5");
                            classCount = 0.5f;
                            break;
                        } else {
                            // 0.5 minus 0.5 gives 0.0, which has no ".5" and is shown as "0".
                            // Similarly, 3.0 becomes 2.5 and 2.5 becomes "2".
                            classCount -= 0.5;
                            if (String.valueOf(classCount).contains(".5")) {
                                etClassNum.setText(String.valueOf(classCount));
                            } else {
                                int k = (int) classCount;
                                String l = String.valueOf(k);
                                etClassNum.setText(l);
                            }
                        }
                    }
                }
                etClassNum.setSelection(etClassNum.getText().toString().length());
                break;
            //打卡日期
            case R.id.ll_day_time:
                showYMDDialog();
                break;

            case R.id.rl_sub_course:
                // While the group picker is visible, a course must be picked before the teacher
                // list loads. Otherwise the list loads straight away for claId.
                if (rlClassName.getVisibility() == View.VISIBLE) {
                    if (!StringUtils.isEmptyString(tvNameId.getText().toString())) {
                        loadTeacherList(claId);
                    } else {
                        ToastUtil.toastCenter(this, "请先选择课程");
                    }
                } else {
                    loadTeacherList(claId);
                }
                break;
            //打卡时间
            case R.id.ll_time:
                showHmDialog();
                break;
            //出席
            case R.id.ll_attendance:
                ckAttendance.setChecked(true);
                ckLeave.setChecked(false);
                ckAbsence.setChecked(false);
                attendSign = "01";
                break;
            //请假
            case R.id.ll_leave:
                ckAttendance.setChecked(false);
                ckLeave.setChecked(true);
                ckAbsence.setChecked(false);
                attendSign = "02";
                break;
            //缺席
            case R.id.ll_absence:
                ckAttendance.setChecked(false);
                ckLeave.setChecked(false);
                ckAbsence.setChecked(true);
                attendSign = "03";
                break;
            // The single-student picker passes flg "01" and the group picker passes "00", both
            // with request code 1. The reply is handled in onActivityResult by its result code 2,
            // not by request code.
            case R.id.rl_class_name_one:
                Intent intent1Cl = new Intent(this, CuuresSelecctActivity.class);
                intent1Cl.putExtra("stdbean", stdbean);
                intent1Cl.putExtra("classname", tvNameIdOne.getText().toString());
                intent1Cl.putExtra("flg", "01");
                startActivityForResult(intent1Cl, 1);
                break;
            case R.id.rl_class_name:
                // Several students: the course is picked from the group list.
                Intent intentCl = new Intent(this, CuuresSelecctActivity.class);
                intentCl.putExtra("stdbean", stdbean);
                intentCl.putExtra("classname", tvNameId.getText().toString());
                intentCl.putExtra("flg", "00");
                startActivityForResult(intentCl, 1);
                break;
            default:
        }
    }

    private void showHmDialog() {
        new TimePickerDialog.Builder(this).setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int[] hms) {
                mCurhour = hms[0];
                mCurmin = hms[1];
                // handleZero leaves "0" unpadded, so each zero part gets an extra "0" here. For
                // example, 9:00 becomes "09" + ":" + "0" + "0" = "09:00", and 0:05 becomes "0" +
                // "0:" + "05" = "00:05".
                if (mCurmin == 0 && mCurhour != 0) {
                    tvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + "") + "0");
                } else if (mCurhour == 0 && mCurmin != 0) {
                    tvTime.setText(handleZero(mCurhour + "") + "0:" + handleZero(mCurmin + ""));
                } else if (mCurhour == 0 && mCurmin == 0) {
                    tvTime.setText(handleZero(mCurhour + "") + "0:" + handleZero(mCurmin + "") + "0");
                } else {
                    tvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + ""));
                }
            }

        }).setMaxHour(maxHour).setHour(mCurhour).setMin(mCurmin).create().show();
    }

    private void loadTeacherList(String stdId) {
        // Only the id before the first comma is used, for example "12,15" gives "12". A null id is
        // passed through as null.
        String split;
        if (stdId != null && stdId.contains(",")) {
            split = stdId.substring(0, stdId.indexOf(","));
        } else {
            split = stdId;
        }
        String orgName = UserRepository.getInstance().currentOrgid();
        presenter.getTeachersBeans(split, orgName, new DialogUtil.OnItemCallBack() {
            @Override
            public void onItemClik(String name, String id) {
                // The 暂不填写 entry clears the teacher, so getTid and getTname return empty strings
                // instead of an id.
                if (name.equals("暂不填写")) {
                    tvSubCourse.setText("");
                    tname = "";
                    tid = "";
                } else {
                    tid = id;
                    tname = name;
                    tvSubCourse.setText("" + name);
                }
            }
        });
    }

    /**
     * ——————————————————————————————年-月-日的选择器相关内容——————————————————————
     */
    private void showYMDDialog() {
        // The selectable range runs from January 1 three years back up to the max date set in
        // initDateRange, and the wheel starts on the last chosen or current date.
        DatePickerDialog dialog = new DatePickerDialog.Builder(this)
                .setSelectYear(mCurYear)//设置选择的 年月日
                .setSelectMonth(mCurMon)
                .setSelectDay(mCurDay)
                .setMaxYear(maxYear)//设置最大最小的年月日
                .setMaxMonth(maxMon)
                .setMaxDay(maxDay)
                .setMinYear(minYear)
                .setMinMonth(minMon)
                .setMinDay(minDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date)//结果实现
                    {
                        mCurYear = date[0];
                        mCurMon = date[1];
                        mCurDay = date[2];
                        // Month and day are zero-padded to two digits, so month 3 shows as "03",
                        // which matches the yyyy-MM-dd form that getLesdate sends.
                        tvDaytime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay +
                                ""));
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
        dialog.show();
    }

    /**
     * 针对个位数月日 补充两侧0
     */
    private String handleZero(String s) {
        // Only single-character input other than "0" is padded. "7" becomes "07", while "0" and
        // "12" come back unchanged.
        StringBuffer buffer = new StringBuffer();
        if (s.length() == 1) {
            if (!s.equals("0")) {
                buffer.append("0");
            }
        }
        buffer.append(s);
        return buffer.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the course picker is handled, and it must carry a ListpayBean
        // under "bean". Other codes are ignored.
        switch (resultCode) {
            case 2:
                enabled = true;
                ManageStudentBean.DataBean.ListpayBean bean = (ManageStudentBean.DataBean.ListpayBean) data
                        .getSerializableExtra("bean");
                tvNameId.setText(bean.getClaname());
                // The picked course replaces the stdId, typeSign and cilid sent on commit, so the
                // checks below and the submit rules in onReceive use the new course's codes.
                stdId = bean.getStdpay().getStdpay().getStdid();
                typeSign = bean.getStdpay().getStdpay().getTypesign();
                cilid = bean.getStdpay().getStdpay().getCilid();
                surplusTimeListpay(bean);
                rlClassNameOne.setClickable(true);
                rlClassName.setClickable(true);
                // A lesson-hour or count course whose status or attendstatus is "03" turns enabled
                // off, and getBoolean then reports false.
                if (bean.getStdpay().getStdpay().getTypesign().contains("00") || bean
                        .getStdpay().getStdpay().getTypesign().contains("01")) {
                    if ("03".equals(bean.getStdpay().getStdpay().getStatus()) || "03"
                            .equals(bean.getStdpay().getStdpay().getAttendstatus())) {
                        enabled = false;
                    }
                }
                // For a single student, the pick moves to the single-course row and the course
                // list is replaced by just this name, so getClanames sends one entry.
                if (!stuIds.contains(",")) {
                    tvNameIdOne.setText(bean.getClaname());
                    rlClassNameOne.setVisibility(View.VISIBLE);
                    rlClassName.setVisibility(View.GONE);
                    courseNames.clear();
                    courseNames.add(tvNameId.getText().toString());
                }
                //班级状态
                if (null != typeSign &&
                        !typeSign.replace(",", "").isEmpty()) {
                    if (typeSign.contains("00") && !typeSign.contains("01") && !typeSign
                            .endsWith(",") && !typeSign.startsWith(",") && !typeSign.contains(",,")) {
                        tvMode.setText("课时");
                        llConsume.setVisibility(View.VISIBLE);
                        consumeType = "00";
                    } else if (typeSign.contains("01") && !typeSign.contains("00") ||
                            (typeSign.contains("01") && !typeSign.contains("00")
                                    && (typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign.contains(",,")))) {
                        tvMode.setText("次");
                        llConsume.setVisibility(View.VISIBLE);
                        consumeType = "00";
                    } else if (typeSign.contains("00") && (typeSign.contains("01") || typeSign.endsWith(",")
                            || typeSign.startsWith(",") || typeSign.contains(",,"))) {
                        tvMode.setText("课时/次");
                        rlClassName.setVisibility(View.GONE);
                        llConsume.setVisibility(View.VISIBLE);
                        consumeType = "00";
                    } else {
                        llConsume.setVisibility(View.GONE);
                        llSituation.setVisibility(View.VISIBLE);
                        consumeType = "01";
                        attendSign = "01";
                    }
                } else {
                    tvMode.setText("次");
                    rlClassName.setVisibility(View.GONE);
                    consumeType = "00";
                }
        }
    }

    /**
     * yyyy-MM-dd HH:mm
     * 初始化日期
     */
    void initDateRange(ManageStudentBean.DataBean bean) {
        // The current date and time are split into integer parts for the pickers. For example,
        // "HH:mm" text "08:30" gives hour 8 and minute 30.
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHm = TimeUtil.getDateWithFormater("HH:mm");
        String[] dateList = mCuryMd.split("-");
        String[] timeList = mCurHm.split(":");
        mCurYear = Integer.parseInt(dateList[0]);
        mCurMon = Integer.parseInt(dateList[1]);
        mCurDay = Integer.parseInt(dateList[2]);
        mCurhour = Integer.parseInt(timeList[0]);
        mCurmin = Integer.parseInt(timeList[1]);
        String maxDate = TimeUtil.getTwoHourDate();
        // When the helper's text splits on "#" into two parts, the upper date bound comes from the
        // first part's yyyy-MM-dd and the hour cap is 23. Otherwise the bound is today with cap
        // 24.
        String[] dateLists = maxDate.split("#");
        if (null != dateLists && dateLists.length == 2) {
            maxYear = Integer.parseInt(dateLists[0].split("-")[0]);
            maxMon = Integer.parseInt(dateLists[0].split("-")[1]);
            maxDay = Integer.parseInt(dateLists[0].split("-")[2]);
            maxHour = 23;
        } else {
            maxYear = mCurYear;
            maxMon = mCurMon;
            maxDay = mCurDay;
            maxHour = 24;
        }
        // The lower date bound is always January 1 of the year three years before now.
        minYear = mCurYear - 3;
        minMon = 1;
        minDay = 1;
    }

    /**
     * 正常打卡初始时显示状况
     */
    private void surplusTime(ManageStudentBean.DataBean bean) {
        // Only the first payment line is read. Lesson-hour ("00") and count ("01") courses show
        // the remaining balance, with a negative balance split into spans so the number and unit
        // get the highlight color.
        if ("00".equals(bean.getListpay().get(0).getStdpay().getStdpay().getTypesign())) {
            if (bean.getListpay().get(0).getAlllasthour() < 0) {
                TextViewUtil.setSpanColorText(new String[]{"当前剩余：", bean
                                .getListpay().get(0).getAlllasthour() + "", "课时"},
                        new int[]{0xFF999999, 0xFFFF2443, 0xFFFF2443}, tvSurTime);
            } else {
                tvSurTime.setText("当前剩余: " + bean.getListpay().get(0).getAlllasthour() + "课时");
            }
        } else if ("01".equals(bean.getListpay().get(0).getStdpay().getStdpay().getTypesign())) {
            if (bean.getListpay().get(0).getAlllasthour() < 0) {
                TextViewUtil.setSpanColorText(new String[]{"当前剩余：", bean
                        .getListpay().get(0).getAlllasthour() + "", "次"}, new int[]{0xFF999999,
                        0xFFFF2443, 0xFFFF2443}, tvSurTime);
            } else {
                tvSurTime.setText("当前剩余: " + bean.getListpay().get(0).getAlllasthour() + "次");
            }
        } else if ("01".equals(bean.getListpay().get(0).getStdpay().getStdpay()
                .getUsestatus())
                || "03".equals(bean.getListpay().get(0).getStdpay().getStdpay()
                .getAttendstatus())) {
            TextViewUtil.setSpanColorText(new String[]{"截止日期：", bean.getListpay().get(0).getEndtime()},
                    new int[]{0xFF999999, 0xFFFF2443}, tvSurTime);
        } else {
            tvSurTime.setText("截止日期: " + bean.getListpay().get(0).getEndtime());
        }
    }

    /**
     * 点击选科扫到多个时 初始时显示状况
     */
    private void surplusTimeListpay(ManageStudentBean.DataBean.ListpayBean bean) {
        // Same display rules as surplusTime, applied directly to one picked payment line rather
        // than to index 0 of a bean.
        if ("00".equals(bean.getStdpay().getStdpay().getTypesign())) {
            if (bean.getAlllasthour() < 0) {
                TextViewUtil.setSpanColorText(new String[]{"当前剩余：", bean
                                .getAlllasthour() + "", "课时"},
                        new int[]{0xFF999999, 0xFFFF2443, 0xFFFF2443}, tvSurTime);
            } else {
                tvSurTime.setText("当前剩余: " + bean.getAlllasthour() + "课时");
            }
        } else if ("01".equals(bean.getStdpay().getStdpay().getTypesign())) {
            if (bean.getAlllasthour() < 0) {
                TextViewUtil.setSpanColorText(new String[]{"当前剩余：", bean
                        .getAlllasthour() + "", "次"}, new int[]{0xFF999999,
                        0xFFFF2443, 0xFFFF2443}, tvSurTime);
            } else {
                tvSurTime.setText("当前剩余: " + bean.getAlllasthour() + "次");
            }
        } else if ("01".equals(bean.getStdpay().getStdpay().getUsestatus()) || "03"
                .equals(bean.getStdpay().getStdpay().getAttendstatus())) {
            TextViewUtil.setSpanColorText(new String[]{"截止日期：", bean.getEndtime()}, new int[]{
                    0xFF999999, 0xFFFF2443}, tvSurTime);
        } else {
            tvSurTime.setText("截止日期: " + bean.getEndtime());
        }
    }

    @Override
    public String getBack() {
        // Prefixing "" turns the note text into a plain String rather than the editable's text
        // object.
        return "" + etInput.getText().toString();
    }

    @Override
    public String getSids() {
        return stuIds;
    }

    @Override
    public String getClaid() {
        return claId;
    }

    @Override
    public String getLesdate() {
        // Joins the two picker labels, for example "yyyy-MM-dd" and "HH:mm" joined by one space.
        return tvDaytime.getText().toString() + " " + tvTime.getText().toString();
    }

    @Override
    public String getExpendcnt() {
        return "" + etClassNum.getText().toString();
    }

    @Override
    public String getStdid() {
        // A missing course id is sent as the 无 marker instead of null.
        return stdId == null ? "无" : stdId;
    }

    @Override
    public String getType() {
        return consumeType;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getTname() {
        return tname;
    }

    @Override
    public boolean getBoolean() {
        return enabled;
    }

    @Override
    public String getClanames() {
        String strList;
        // Course names are sent as a JSON array unless the list is empty or holds 无. In that case
        // the array is built from claName: split on commas, or repeated once per comma-separated
        // stdId, so claName "A" with stdId "1,2,3" gives ["A","A","A"]. With no claName the array
        // is ["无"].
        if (courseNames.size() != 0 && !courseNames.contains("无")) {
            String[] listSubject = new String[courseNames.size()];
            courseNames.toArray(listSubject);
            strList = new Gson().toJson(listSubject);
        } else {
            if (null != claName) {
                if (claName.contains(",")) {
                    String[] claNames = claName.split(",");
                    strList = new Gson().toJson(claNames);
                } else if (null != stdId && stdId.contains(",")) {
                    String[] stdIds = stdId.split(",");
                    if (null != stdIds && stdIds.length > 0) {
                        List<String> claNames = new ArrayList<>();
                        for (int i = 0; i < stdIds.length; i++) {
                            claNames.add(claName);
                        }
                        strList = new Gson().toJson(claNames.toArray(new String[stdIds.length]));
                    } else {
                        strList = new Gson().toJson(new String[]{claName});
                    }
                } else {
                    strList = new Gson().toJson(new String[]{claName});
                }
            } else {
                strList = new Gson().toJson(new String[]{"无"});
            }
        }
        return strList;
    }

    @Override
    public boolean getSubflg() {
        return subFlag;
    }

    @Override
    public void onCreateSuccess() {
        // Sets the static refresh flag on the record list screen before closing, so that screen
        // can tell a new record was saved.
        TeacherGrowthRecordActivity.ifRefresh = true;
        finish();
    }

    @Override
    public String getDelrecid() {
        return delRecId;
    }

    @Override
    public String getCodeSuccend() {
        // String concatenation turns a null flag into the text "null", so this never returns null.
        // The same holds for getClaname and getTypeTea below.
        return "" + zxingFlg;
    }

    @Override
    public String getStuname() {
        return stuName;
    }

    @Override
    public String getClaname() {
        return "" + claName;
    }

    @Override
    public String getTypeTea() {
        return "" + teaRecord;
    }

    @Override
    public String getPunchType() {
        return punchType;
    }

    @Override
    public String getCilid() {
        return cilid;
    }

    @Override
    public String getLessonname() {
        // Reads the group picker's label even when that row is hidden, and returns an empty string
        // if the view is not bound.
        return tvNameId != null ? "" + tvNameId.getText().toString() : "";
    }

    @Override
    public String getTypeSign() {
        return typeSign;
    }

    @Override
    public String getAttendType() {
        return attendSign;
    }

    private ComfirmCheckWorkFragment myDialogFragment;

    /**
     * 弹窗提交
     */
    private void showComfirmDialog() {
        // The fragment is kept in a field so onReceive can dismiss it when the event says cancel.
        myDialogFragment = new ComfirmCheckWorkFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        myDialogFragment.show(ft, "df");
    }

    @Subscribe
    public void onReceive(OkOrCancelEvent bean) {
        if (bean.isOk) {
            // A typeSign with no comma that contains "00" or "01" (for example "00" or "0001")
            // commits at once. Other codes fall through to the course checks below.
            if (!StringUtils.isEmptyString(typeSign)
                    && ((typeSign.contains("00") && typeSign.contains("01") && !typeSign.contains(",")) || (typeSign
                    .contains("00") && !typeSign.contains("01") && !typeSign.contains(","))
                    || (!typeSign.contains("00") && typeSign.contains("01") && !typeSign.contains(",")))) {
                presenter.commit(stdbean);
            } else if (!StringUtils.isEmptyString(tvClassNameOne.getText().toString())) {
                int flg = rlClassName.getVisibility();
                int flgOne = rlClassNameOne.getVisibility();
                if (flg == View.VISIBLE) {
                    if (StringUtils.isEmptyString(tvNameId.getText().toString())) {
                        ToastUtil.toastCenter(this, "请选择打卡课程");
                    } else {
                        presenter.commit(stdbean);
                    }
                } else {
                    if (flgOne == View.VISIBLE) {
                        if (StringUtils.isEmptyString(tvNameIdOne.getText().toString())) {
                            ToastUtil.toastCenter(this, "请选择打卡课程");
                        } else {
                            presenter.commit(stdbean);
                        }
                    } else {
                        presenter.commit(stdbean);
                    }
                }
            } else {
                presenter.commit(stdbean);
            }
        } else {
            myDialogFragment.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
