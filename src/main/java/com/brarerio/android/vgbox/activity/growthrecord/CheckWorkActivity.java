/*
 * Records one attendance or lesson-usage entry for one or more students. The intent supplies the
 * students, class, course names, type codes and a student bean. From these, onCreate decides which
 * consumption mode and course rows to show. The user then sets date, time, teacher, remark, lesson
 * count and attendance status. The fields typeSign, punchMode, attendType, cilid and courseNames
 * are shared state: initData, preHandleData, punckClock, onActivityResult and the click handler
 * all change them, and the IView getters expose them to the CheckWorkPresenter built with this
 * activity. Commits happen only from onReceive, after the confirmation fragment and an
 * OkOrCancelEvent.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.contact.CheckWorkContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.CheckWorkPresenter;
import com.brarerio.android.vgbox.activity.growthrecord.tea.TeacherGrowthRecordActivity;
import com.brarerio.android.vgbox.activity.growthrecord.type.ComfirmCheckWorkFragment;
import com.brarerio.android.vgbox.activity.manage.payment_package.PaymentPackageListActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.OkOrCancelEvent;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements CheckWorkContact.IView, so every getter below returns the current UI or field state
 * instead of cached request data; a change to a field's meaning changes what the presenter gets.
 */
public class CheckWorkActivity extends BaseActivity  implements CheckWorkContact.IView{

    /**
     * Comma-separated student ids from the intent; a comma here is how initView and
     * onActivityResult tell a multi-student punch from a single one.
     */
    String studentIds;
    /**
     * May hold several ids joined by commas; loadTeacherList uses only the part before the first
     * comma.
     */
    String classId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_top_bar_left)
    ImageButton btnLeft;
    @BindView(R.id.btn_top_bar_right)
    TextView btnRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_day_time)
    TextView tvDaytime;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_name_id)
    TextView tvNameId;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.ll_increase)
    LinearLayout llIncrease;
    @BindView(R.id.ll_reduce)
    LinearLayout llReduce;
    @BindView(R.id.et_class_num)
    EditText etClassNum;
    @BindView(R.id.ll_consume)
    LinearLayout llConsume;
    @BindView(R.id.ll_situation)
    LinearLayout llSituation;
    @BindView(R.id.ck_attendance)
    CheckBox ckAttendance;
    @BindView(R.id.ck_leave)
    CheckBox ckLeave;
    @BindView(R.id.ck_absence)
    CheckBox ckAbsence;
    @BindView(R.id.tv_sub_course)
    TextView tvSubCourse;
    @BindView(R.id.tv_sur_time)
    TextView tvSurTime;
    @BindView(R.id.rl_sub_course)
    RelativeLayout rlSubCourse;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.img_class_name)
    ImageView imgClassName;
    @BindView(R.id.rl_class_name)
    RelativeLayout rlClassName;
    @BindView(R.id.ll_attendance)
    LinearLayout llAttendance;
    @BindView(R.id.ll_leave)
    LinearLayout llLeave;
    @BindView(R.id.ll_absence)
    LinearLayout llAbsence;
    @BindView(R.id.ll_day_time)
    LinearLayout llDaytime;
    @BindView(R.id.rl_class_name_one)
    RelativeLayout rlClassNameOne;
    @BindView(R.id.img_class_name_one)
    ImageView imgClassNameOne;
    @BindView(R.id.tv_class_name_one)
    TextView tvClassNameOne;
    @BindView(R.id.tv_name_id_one)
    TextView tvNameIdOne;

    String studentId;
    /**
     * Comma-separated type codes, one per student or course. surplusTime shows "00" as lesson
     * hours and "01" as times, and any other value as an end date; preHandleData, punckClock and
     * onReceive all branch on its contents.
     */
    String typeSign;
    String teaRecordFlag;
    List<String> selectedNames;
    /**
     * Last parsed lesson count; parseClassCount falls back to it when the field text is not a
     * number.
     */
    float classCount = 0;

    /**
     * "00" when the consumption row is in use, "01" when the attendance-situation row replaces it;
     * returned by getType.
     */
    String punchMode = "00";
    /**
     * Defaults to "01", the value the attendance row sets; the leave and absence rows set "02" and
     * "03".
     */
    String attendType = "01";
    /**
     * Only ever set in preHandleData, from typeSign, and logged there.
     */
    @SHOW_TYPE private int showType;

    public static final String TEARECORDFLG = "00";
    private String mCuryMd;   //存放当前年月日
    private String mCurHm;   //存放当前几时几分
    private int mCurYear;
    private int mCurMon;
    private int mCurDay;
    private int mCurhour;
    private int mCurmin;
    /**
     * Upper bound for the date picker, filled by initDateTime from TimeUtil.getTwoHourDate or from
     * today.
     */
    private int maxYear, maxMon;
    private int maxDay; //日期对话框的最大值
    private int maxHour; //时间最大显示条件
    /**
     * Lower bound for the date picker: January 1 of three years before the current year.
     */
    private int minYear;
    private int minMon;
    private int minDay;
    private String punchType = "00";
    /**
     * Course-package id sent with the commit; initData may replace the intent value with the last
     * package's id, and initView or onActivityResult may change it again.
     */
    private String cilid = "";
    private double maxCount = 50;
    private boolean isSinglePunch = true; //是否是个人打卡 通过typeSign判断
    private boolean isGeneralCourse = false; //是否是全课程通用 通过courseName判断
    CheckWorkPresenter presenter;
    private ManageStudentBean.DataBean stdbean;
    String className;
    String deleteRecordId;
    String scanFlag;
    String studentName;

    /**
     * Source-only annotation that limits showType to the listed int constants; the values skip 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SHOW_TYPE {
        int NO_COURSE = 0; //暂无课程
        int TIME_COURSE = 2; //（次）课程
        int LESSION_COURSE = 3; //（课时）课程
        int DAY_COURSE = 4; //（日期）签到
        int TIME_OR_LESSION_COURSE = 5;//( 课次/课时) 课程
    }

    /**
     * initData must run first, because preHandleData reads typeSign and courseNames and initView
     * reads stdbean and the date and time strings it fills. ButterKnife.bind must come before
     * initView, which touches the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_work);
        ButterKnife.bind(this);


        initData();
        preHandleData();


        initView();
    }

    /**
     * Copies the intent extras into fields and fills in defaults. punchType becomes "00" when
     * missing. cilid is taken from the nested stdpay of the last listpay entry when that exists.
     * The "classname" extra is parsed as a JSON string array into courseNames, or courseNames is
     * left empty. The student name falls back to the bean's name.
     */
    private void initData() {
        selectedNames = new ArrayList<>();
        presenter = new CheckWorkPresenter(this, this);

        Intent intent = getIntent();
        studentIds = intent.getStringExtra("stids");
        classId = intent.getStringExtra("claid");
        typeSign = intent.getStringExtra("typesign"); //typesign
        studentId = intent.getStringExtra("stdid");
        punchType = intent.getStringExtra("punchtype");
        String classNames = intent.getStringExtra("classname");
        stdbean = (ManageStudentBean.DataBean) getIntent().getSerializableExtra("stdbean");
        className = intent.getStringExtra("claname");
        cilid = intent.getStringExtra("cilid");
        if (StringUtils.isEmptyString(punchType)) {
            punchType = "00";
        }

        // The last package wins because initView also shows the last course name when a student
        // has several packages.
        if (stdbean != null) {
            if (stdbean.getListpay() != null && stdbean.getListpay().size() > 0) {
                int sise = stdbean.getListpay().size();
                if ((stdbean.getListpay().get(sise - 1).getStdpay() != null) && stdbean.getListpay().get(sise - 1).getStdpay().getStdpay() != null) {
                    cilid = stdbean.getListpay().get(sise - 1).getStdpay().getStdpay().getCilid();
                }
            }
        }
        if (!StringUtils.isEmptyString(classNames)) {
            Gson gson = new Gson();
            courseNames = gson.fromJson(classNames, new TypeToken<List<String>>() {
            }.getType());
        } else {
            courseNames = new ArrayList<>();
        }
        deleteRecordId = getIntent().getStringExtra("delRecId");
        scanFlag = getIntent().getStringExtra("zxingflg");
        studentName = getIntent().getStringExtra("stuname");
        if (StringUtils.isEmptyString(studentName) && stdbean != null) {
            if (!StringUtils.isEmptyString(stdbean.getStname())) {
                studentName = stdbean.getStname();
            }
        }

        teaRecordFlag = getIntent().getStringExtra("tearecord");

        initDateTime(stdbean);
    }

    /**
     * Derives isSinglePunch and showType from typeSign. With commas, each strip step removes one
     * code and the commas. For "00,01", stripping "01" leaves "00", stripping "00" leaves "01",
     * and stripping both leaves "", so the result is TIME_OR_LESSION_COURSE. For "01,01",
     * stripping "01" leaves "", so the result is TIME_COURSE. A null typeSign counts as a single
     * punch with no course.
     */
    private void preHandleData() {
        // True only when the first course name is the literal "全课程通用".
        isGeneralCourse = (courseNames != null) && (courseNames.size() > 0) && "全课程通用".equals(courseNames.get(0));
        if (typeSign != null) {
            if (typeSign.contains(",")) {
                isSinglePunch = false;

                // Only "无" entries and commas, such as "无,无", mean no course.
                if ("".equals(typeSign.replace("无", "").replace(",", ""))) {
                    showType = SHOW_TYPE.NO_COURSE;
                } else {
                    String justContain02 = typeSign.replace("02", "").replace(",", "");
                    String justContain01 = typeSign.replace("01", "").replace(",", "");
                    String justContain00 = typeSign.replace("00", "").replace(",", "");
                    // Removes both "01" and "00", so an empty result means the list mixes only
                    // those two codes.
                    String justContain00and01 = justContain01.replace("00", "");
                    if ("".equals(justContain02)) {
                        showType = SHOW_TYPE.DAY_COURSE;
                    } else if ("".equals(justContain01)) {
                        showType = SHOW_TYPE.TIME_COURSE;
                    } else if ("".equals(justContain00)) {
                        showType = SHOW_TYPE.LESSION_COURSE; //多人课时
                    } else if ("".equals(justContain00and01)) {
                        showType = SHOW_TYPE.TIME_OR_LESSION_COURSE; //多人课次课时
                    } else {
                        showType = SHOW_TYPE.DAY_COURSE; //多人  课时  课次  日期混合情况
                    }
                }
            } else {
                isSinglePunch = true;
                // A single code is matched exactly; anything unrecognised, including "02", falls
                // back to DAY_COURSE.
                if ("无".equals(typeSign.replace(",", ""))) {
                    showType = SHOW_TYPE.NO_COURSE;
                } else if ("02".equals(typeSign)) {
                    showType = SHOW_TYPE.DAY_COURSE;
                } else if ("01".equals(typeSign)) {
                    showType = SHOW_TYPE.TIME_COURSE;
                } else if ("00".equals(typeSign)) {
                    showType = SHOW_TYPE.LESSION_COURSE;
                } else {
                    showType = SHOW_TYPE.DAY_COURSE;
                }
            }
        } else {
            isSinglePunch = true;
            showType = SHOW_TYPE.NO_COURSE;
        }
        Debug.log(TAG, "当前打卡为:" + (isSinglePunch ? "单人" : "多人") + " SHOW_TYPE: " + showType);
    }

    /**
     * Sets the course-name rows from the bean and course names, then the shared date, time, count
     * and checkbox setup, then calls punckClock, which may override visibility and mode. The
     * course rows stay visible only when the bean has a first package with a nested stdpay;
     * otherwise both are hidden.
     */
    private void initView() {
        if (stdbean != null && stdbean.getListpay() != null && stdbean.getListpay().size() > 0
                && (stdbean.getListpay().get(0).getStdpay() != null) && stdbean.getListpay().get(0).getStdpay().getStdpay() != null) {
            //选择多个学生 打卡
            if (studentIds.contains(",")) {
                // With several students no single name applies, and the per-student row is hidden.
                studentName = "";
                rlClassNameOne.setVisibility(View.GONE);
                // When every student has the same course name, that name is shown read-only, or
                // the row is hidden if the name is empty; differing names hide both rows.
                if (courseNames.size() > 1) {
                    String firstId = courseNames.get(0);
                    boolean flg = true;
                    for (String s : courseNames) {
                        if (!firstId.equals(s)) {
                            flg = false;
                            break;
                        }
                    }
                    if (!StringUtils.isEmptyString(getIntent().getStringExtra("cilid"))) {
                        cilid = getIntent().getStringExtra("cilid");
                    }
                    if (flg) {
                        if (StringUtils.isEmptyString(firstId)) {
                            rlClassName.setVisibility(View.GONE);
                        } else {
                            rlClassName.setClickable(false);
                            imgClassName.setVisibility(View.GONE);
                            tvNameId.setText(firstId);
                        }
                    } else {
                        rlClassNameOne.setVisibility(View.GONE);
                        rlClassName.setVisibility(View.GONE);
                    }

                }
            } else {
                //学生只有一个系列课的情况
                if (stdbean.getListpay().size() == 1 && stdbean != null) {
                    // One package: show its course name read-only and its remaining balance.
                    rlClassName.setVisibility(View.GONE);
                    rlClassNameOne.setClickable(false);
                    imgClassNameOne.setVisibility(View.GONE);
                    tvNameIdOne.setText(courseNames.get(0));

                    surplusTime(stdbean);
                } else if (stdbean.getListpay().size() > 1) {  //学生有多个系列课的情况取最后一次的
                    // Several packages: show the last course name, and pass surplusTime a bean
                    // holding only the last package, because surplusTime always reads index 0.
                    rlClassName.setVisibility(View.GONE);
                    rlClassNameOne.setClickable(false);
                    imgClassNameOne.setVisibility(View.GONE);
                    tvNameIdOne.setText(courseNames.get(courseNames.size() - 1));

                    ManageStudentBean.DataBean.ListpayBean listpayBean = stdbean.getListpay().get(stdbean.getListpay().size() - 1);
                    ManageStudentBean.DataBean dataBean = new ManageStudentBean.DataBean();
                    List<ManageStudentBean.DataBean.ListpayBean> listpay = new ArrayList<>();
                    listpay.add(listpayBean);
                    dataBean.setListpay(listpay);
                    surplusTime(dataBean);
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
        // Allows decimal input so half-lesson counts such as 1.5 can be typed.
        etClassNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The checkboxes only mirror state; the surrounding rows handle the taps in onClick and
        // set attendType.
        ckLeave.setClickable(false);
        ckAttendance.setClickable(false);
        ckAbsence.setClickable(false);
        if (rlClassName.getVisibility() == View.VISIBLE) {
            tvMode.setText("课时");
            llConsume.setVisibility(View.VISIBLE);
        }

        punckClock();
    }

    private boolean isGeneralCourse(String courseId) {
        return null != courseId && !courseId.contains(",");
    }

    /**
     * 打卡实现逻辑
     */
    private void punckClock() {
        // Chooses the mode label and rows from typeSign. The first branch catches only "00" codes
        // with no "01" and no leading, trailing or doubled comma ("00", "00,00"). The second
        // catches "01" without "00". The third catches "00" together with "01" or a malformed
        // comma list ("00,01", "00,"). Anything else, such as "02", hides consumption and shows
        // the attendance situation with punchMode "01". A null value, a value of only commas, or
        // one containing "无" gets lesson hours with the course row hidden.
        if ((typeSign != null) && !typeSign.replace(",", "").isEmpty() && !typeSign.contains("无")) {
            if (typeSign.contains("00") && !typeSign.contains("01") && !typeSign.endsWith(",") && !typeSign.startsWith(",") && !typeSign.contains(",,")) {
                tvMode.setText("课时");
                punchMode = "00";
            } else if ((typeSign.contains("01") && !typeSign.contains("00")) ||
                    ((typeSign.contains("01") && !typeSign.contains("00") && (typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign.contains(",,"))))) {
                tvMode.setText("次");
                // getStdid returns "无" when studentId is null, so the course row is hidden for a
                // comma list with no student id.
                if (((typeSign.contains("01") && !typeSign.contains("00") && (typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign.contains(",,"))) ||
                        (typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign.contains(","))) && getStdid().contains("无")) {
                    rlClassName.setVisibility(View.GONE);
                }
                punchMode = "00";
            } else if (typeSign.contains("00") &&
                    (typeSign.contains("01") || typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign.contains(",,"))) {
                tvMode.setText("课时/次");
                rlClassName.setVisibility(View.GONE);
                punchMode = "00";
            } else {
                llConsume.setVisibility(View.GONE);
                llSituation.setVisibility(View.VISIBLE);
                punchMode = "01";
            }

            // With no course names there is nothing to pick, so the course row is hidden whichever
            // mode was chosen.
            if (courseNames == null || courseNames.size() == 0) {
                rlClassName.setVisibility(View.GONE);
            }
        } else {
            tvMode.setText("课时");
            rlClassName.setVisibility(View.GONE);
            punchMode = "00";
        }
    }


    /**
     * ButterKnife routes all listed view ids here. The three attendance rows keep exactly one
     * checkbox checked and set attendType to match. The course-package row opens
     * PaymentPackageListActivity with request code 1, and its result is handled in
     * onActivityResult.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right, R.id.ll_leave, R.id.ll_attendance, R.id.ll_absence, R.id.ll_increase, R.id.ll_reduce,
            R.id.ll_day_time, R.id.rl_sub_course, R.id.ll_time, R.id.rl_class_name_one, R.id.rl_class_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_leave:
                ckAttendance.setChecked(false);
                ckLeave.setChecked(true);
                ckAbsence.setChecked(false);
                attendType = "02";
                break;
            case R.id.ll_attendance:
                ckAttendance.setChecked(true);
                ckLeave.setChecked(false);
                ckAbsence.setChecked(false);
                attendType = "01";
                break;
            case R.id.ll_absence:
                ckAttendance.setChecked(false);
                ckLeave.setChecked(false);
                ckAbsence.setChecked(true);
                attendType = "03";
                break;
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:   //确认打卡
                showComfirmDialog();
                break;

            case R.id.ll_day_time:  //选择日期
                showYMDDialog();
                break;
            case R.id.ll_time:     //选择几时几分
                showHmDialog();
                break;
            case R.id.rl_class_name_one: //支持多系列课切换
                Intent intent = new Intent(this, PaymentPackageListActivity.class);
                intent.putExtra("arg_stid", stdbean);
                intent.putExtra("arg_stname", tvNameIdOne.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_sub_course://选择老师
                // When the course row is visible, a course must be chosen before the teacher list
                // loads.
                if (rlClassName.getVisibility() == View.VISIBLE) {
                    if (!StringUtils.isEmptyString(tvNameId.getText().toString())) {
                        loadTeacherList(classId);
                    } else {
                        ToastUtil.toastCenter(this, "请先选择课程");
                    }
                } else {
                    loadTeacherList(classId);
                }
                break;
            // An empty field starts from 1, so the first tap shows 1.5. Each tap adds 0.5 while
            // the count is below 10; 9.5 becomes 10.0 and is shown as "10". A count of 10 or more
            // triggers a toast and stays unchanged.
            case R.id.ll_increase:
                etClassNum.requestFocus();
                if (etClassNum.getText().toString().equals("")) {
                    classCount = 1;

                } else {
                    classCount = parseClassCount(etClassNum.getText().toString());
                }
                if (classCount >= 10) {
                    ToastUtil.toastCenter(this, "打卡课时数不可大于10");
                } else {  //课时数增加
                    classCount = classCount + 0.5f;
                }


                // Whole results are shown without a decimal part: 2.5 + 0.5 = 3.0, and
                // String.valueOf gives "3.0", which has no ".5", so "3" is shown.
                if (String.valueOf(classCount).contains(".5")) {
                    etClassNum.setText(String.valueOf(classCount));
                } else {
                    etClassNum.setText(String.valueOf((int) classCount));
                }
                etClassNum.setSelection(etClassNum.getText().toString().length());
                break;
            case R.id.ll_reduce:
                etClassNum.requestFocus();
                // An empty field becomes "1", but classCount keeps its previous value.
                if (etClassNum.getText().toString().equals("")) {
                    etClassNum.setText(String.valueOf(1));

                } else {  //课时数减少
                    classCount = parseClassCount(etClassNum.getText().toString());
                    if (classCount - 0f > 0) {
                        classCount = parseClassCount(etClassNum.getText().toString());
                        // 1 steps down to 0.5, and the early break skips the cursor move below.
                        if (classCount == 1) {
                            classCount = 0.5f;
                            etClassNum.setText("0.5");
                            break;
                        } else {
                            // Otherwise 0.5 is subtracted: 3 becomes 2.5, and 0.5 becomes 0.0,
                            // shown as "0". A zero or negative value is rewritten as "0".
                            classCount = classCount - 0.5f;
                            if (String.valueOf(classCount).contains(".5")) {
                                etClassNum.setText(String.valueOf(classCount));
                            } else {
                                etClassNum.setText(String.valueOf((int) classCount));
                            }
                        }

                    } else {
                        etClassNum.setText(String.valueOf(0));
                    }
                }
                etClassNum.setSelection(etClassNum.getText().toString().length());
                break;
        }

    }

    /**
     * Only the first class id is sent, so "c1,c2" becomes "c1", together with the current org id.
     * The chosen teacher's id and name go into tid and tname. Choosing "暂不填写" clears both and the
     * label.
     */
    private void loadTeacherList(String classId) {
        if (classId != null && classId.contains(",")) {
            classId = classId.substring(0, classId.indexOf(","));
        }
        String schid = UserRepository.getInstance().currentOrgid();
        presenter.getTeachersBeans(classId, schid, new DialogUtil.OnItemCallBack() {
            @Override
            public void onItemClik(String string, String id) {
                if (string.equals("暂不填写")) {
                    tvSubCourse.setText("");
                    tname = "";
                    tid = "";

                } else {
                    tid = id;
                    tname = string;

                    tvSubCourse.setText(string + "");
                }

            }
        });

    }

    /**
     * 显示自定义对话框
     */
    private void showYMDDialog() {

        // Opens the date picker bounded by initDateTime's min and max and pre-selected to the last
        // chosen date. The pick is stored back into mCurYear, mCurMon and mCurDay, so the next
        // dialog opens on it, and shown as year-MM-dd through handleZero.
        new DatePickerDialog.Builder(this)
                .setSelectYear(mCurYear)
                .setSelectMonth(mCurMon)
                .setSelectDay(mCurDay)

                .setMaxYear(maxYear)
                .setMaxMonth(maxMon)
                .setMaxDay(maxDay)

                .setMinYear(minYear)
                .setMinMonth(minMon)
                .setMinDay(minDay)

                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] time) {
                        mCurYear = time[0];
                        mCurMon = time[1];
                        mCurDay = time[2];
                        tvDaytime.setText(mCurYear + "-" + handleZero(mCurMon + "") + "-" +
                                handleZero(mCurDay + ""));
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    //显示自定义几时几分对话框
    private void showHmDialog() {

        // Opens the time picker capped at maxHour and starting from the last chosen time.
        new TimePickerDialog.Builder(this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] time) {
                        //选择几时几分之后的回调
                        mCurhour = time[0];
                        mCurmin = time[1];
                        // handleZero leaves a lone "0" unpadded, so these branches add the missing
                        // zero. Hour 9, minute 0 gives "09" + ":" + "0" + "0" = "09:00". Hour 0,
                        // minute 5 gives "0" + "0:" + "05" = "00:05". Both zero give "00:00".
                        if (mCurmin == 0 && mCurhour != 0) { //几小时0分
                            tvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + "") + "0");
                        } else if (mCurhour == 0 && mCurmin != 0) {  //0时几分
                            tvTime.setText(handleZero(mCurhour + "") + "0:" + handleZero(mCurmin + ""));
                        } else if (mCurhour == 0 && mCurmin == 0) {  //单位点
                            tvTime.setText(handleZero(mCurhour + "") + "0:" + handleZero(mCurmin + "") + "0");
                        } else {
                            tvTime.setText(handleZero(mCurhour + "") + ":" + handleZero(mCurmin + ""));
                        }
                    }
                }).setMaxHour(maxHour)
                .setHour(mCurhour)
                .setMin(mCurmin).create().show();
    }

    //添加 0
    private String handleZero(String mCurMon) {
        // Pads a one-digit value to two digits: "5" becomes "05" and "12" is unchanged. "0" is
        // returned as-is, which the time callback compensates for.
        StringBuffer sb = new StringBuffer();
        if (mCurMon.length() == 1 && !mCurMon.equals("0")) {
            sb.append("0").append(mCurMon);
        } else {
            sb.append(mCurMon);
        }
        return sb.toString();
    }

    /**
     * Unparseable text keeps the last count, so stray input cannot throw out of onClick.
     */
    private float parseClassCount(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return classCount;
        }
    }

    private String tid, tname;

    /**
     * Only result code 2 is handled, and it reads a ListpayBean from the "bean" extra. That bean
     * replaces studentId, typeSign and cilid and refreshes the remaining balance. The mode then
     * repeats punckClock's branch tests, but also turns the consumption row back on. The else
     * branch, with an empty typeSign, uses the "次" label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            ManageStudentBean.DataBean.ListpayBean bean = (ManageStudentBean.DataBean.ListpayBean) data.getSerializableExtra("bean");

            tvNameId.setText(bean.getClaname());
            studentId = bean.getStdpay().getStdpay().getStdid();
            typeSign = bean.getStdpay().getStdpay().getTypesign();
            cilid = bean.getStdpay().getStdpay().getCilid();

            surplusTimeListpay(bean);

            rlClassNameOne.setClickable(true);
            rlClassName.setClickable(true);

            //单人且多个系列课
            if (!studentIds.contains(",")) {
                tvNameIdOne.setText(bean.getClaname());
                rlClassNameOne.setVisibility(View.VISIBLE);
                rlClassName.setVisibility(View.GONE);
                courseNames.clear();
                courseNames.add(tvNameId.getText().toString());
            }

            //选择完系列课后重新打卡方式 改变
            if (typeSign != null && !typeSign.replace(",", "").isEmpty()) {
                if (typeSign.contains("00") && !typeSign.contains("01") && !typeSign.endsWith(",") && !typeSign.startsWith(",") && !typeSign.contains(",,")) {
                    tvMode.setText("课时");
                    llConsume.setVisibility(View.VISIBLE);
                    punchMode = "00";
                } else if ((typeSign.contains("01") && !typeSign.contains("00")) ||
                        ((typeSign.contains("01") && !typeSign.contains("00") && (typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign.contains(",,"))))) {
                    tvMode.setText("次");
                    llConsume.setVisibility(View.VISIBLE);
                    punchMode = "00";
                } else if (typeSign.contains("00") &&
                        (typeSign.contains("01") || typeSign.endsWith(",") || typeSign.startsWith(",") || typeSign.contains(",,"))) {
                    tvMode.setText("课时/次");
                    rlClassName.setVisibility(View.GONE);
                    llConsume.setVisibility(View.VISIBLE);
                    punchMode = "00";

                } else {
                    llConsume.setVisibility(View.GONE);
                    llSituation.setVisibility(View.VISIBLE);
                    punchMode = "01";
                    // Switching to the attendance-situation mode resets the status to the
                    // attendance value, "01".
                    attendType = "01";
                }
            } else {
                tvMode.setText("次");
                rlClassName.setVisibility(View.GONE);
                punchMode = "00";
            }
        }
    }

    private ComfirmCheckWorkFragment myDialogFragment ;

    /**
     * 初始化时间数据
     */
    void initDateTime(ManageStudentBean.DataBean stdbean) {
        // Reads the current date and time as text and splits them into ints. The date picker's
        // upper bound is the "yyyy-MM-dd"-style first part of TimeUtil.getTwoHourDate when that
        // string splits on "#" into exactly two parts, with maxHour 23; otherwise the bound is
        // today with maxHour 24.
        mCuryMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHm = TimeUtil.getDateWithFormater("HH:mm");

        String[] split = mCuryMd.split("-");
        String[] split2 = mCurHm.split(":");

        mCurYear = Integer.parseInt(split[0]);
        mCurMon = Integer.parseInt(split[1]);
        mCurDay = Integer.parseInt(split[2]);

        mCurhour = Integer.parseInt(split2[0]);
        mCurmin = Integer.parseInt(split2[1]);
        String twoHourDate = TimeUtil.getTwoHourDate();
        String[] times = twoHourDate.split("#");
        if (times != null && times.length == 2) {
            String s = times[0];
            String[] split1 = s.split("-");
            maxYear = Integer.parseInt(split1[0]);
            maxMon = Integer.parseInt(split1[1]);
            maxDay = Integer.parseInt(split1[2]);
            maxHour = 23;
        } else {
            maxYear = mCurYear;
            maxMon = mCurMon;
            maxDay = mCurDay;
            maxHour = 24;
        }


        minYear = mCurYear - 3;
        minMon = 1;
        minDay = 1;
    }

    private Double remainingClassHour;

    /**
     * 显示剩余课时、次数或截止日期
     *
     * @param stdbean
     */
    private void surplusTime(ManageStudentBean.DataBean stdbean) {
        // Shows the balance of the package at index 0 only. The type codes "00" and "01" give a
        // remaining count in hours or times; a negative count is drawn with two colour spans
        // through TextViewUtil. Any other code shows the end date, coloured when usestatus is "01"
        // or attendstatus is "03".
        if (stdbean != null && stdbean.getListpay() != null
                && stdbean.getListpay().size() != 0 && stdbean.getListpay().get(0) != null
                && (stdbean.getListpay().get(0).getStdpay().getStdpay() != null)) {
            remainingClassHour = stdbean.getListpay().get(0).getAlllasthour();

            if ("00".equals(stdbean.getListpay().get(0).getStdpay().getStdpay().getTypesign())) {//课时
                if (remainingClassHour < 0) {

                    TextViewUtil.setSpanColorText(new String[]{"当前剩余：", remainingClassHour + "", "课时"},
                            new int[]{0xff999999, 0xffff2443, 0xffff2443}, tvSurTime);
                } else {
                    tvSurTime.setText("当前剩余: " + remainingClassHour + "课时");
                }
            } else if ("01".equals(stdbean.getListpay().get(0).getStdpay().getStdpay().getTypesign())) {//次
                if (remainingClassHour < 0) {

                    TextViewUtil.setSpanColorText(new String[]{"当前剩余：", remainingClassHour + "", "次"},
                            new int[]{0xff999999, 0xffff2443, 0xffff2443}, tvSurTime);
                } else {

                    tvSurTime.setText("当前剩余: " + remainingClassHour + "次");
                }
            } else { //日期起止
                if ("01".equals(stdbean.getListpay().get(0).getStdpay().getStdpay().getUsestatus()) || "03".equals(stdbean.getListpay().get(0).getStdpay().getStdpay().getAttendstatus())) {
                    TextViewUtil.setSpanColorText(new String[]{"截止日期：",
                                    stdbean.getListpay().get(0).getEndtime()},
                            new int[]{0xff999999, 0xffff2443}, tvSurTime);
                } else {
                    tvSurTime.setText("截止日期: " + stdbean.getListpay().get(0).getEndtime());
                }

            }
        }
    }

    /**
     * Same display rules as surplusTime, applied to one package picked in onActivityResult.
     */
    private void surplusTimeListpay(ManageStudentBean.DataBean.ListpayBean bean) {
        if ("00".equals(bean.getStdpay().getStdpay().getTypesign())) {
            if (bean.getAlllasthour() < 0) {

                TextViewUtil.setSpanColorText(new String[]{"当前剩余：", bean.getAlllasthour() + "", "课时"},
                        new int[]{0xff999999, 0xffff2443, 0xffff2443}, tvSurTime);
            } else {
                tvSurTime.setText("当前剩余: " + bean.getAlllasthour() + "课时");
            }
        } else if ("01".equals(bean.getStdpay().getStdpay().getTypesign())) {
            if (bean.getAlllasthour() < 0) {

                TextViewUtil.setSpanColorText(new String[]{"当前剩余：", bean.getAlllasthour() + "", "次"},
                        new int[]{0xff999999, 0xffff2443, 0xffff2443}, tvSurTime);
            } else {

                tvSurTime.setText("当前剩余: " + bean.getAlllasthour() + "次");
            }

        } else { //日期起止
            if ("01".equals(bean.getStdpay().getStdpay().getUsestatus()) || "03".equals(bean.getStdpay().getStdpay().getAttendstatus())) {
                TextViewUtil.setSpanColorText(new String[]{"截止日期：", bean.getEndtime()},
                        new int[]{0xff999999, 0xffff2443}, tvSurTime);
            } else {
                tvSurTime.setText("截止日期: " + bean.getEndtime());
            }
        }
    }

    private List<String> courseNames;

    /**
     * Remark text from the input box; the leading "" makes the return type a String concatenation
     * with no other effect.
     */
    @Override
    public String getBack() {
        return "" + etInput.getText().toString();
    }

    @Override
    public String getSids() {
        return studentIds;
    }

    @Override
    public String getClaid() {
        return classId;
    }

    /**
     * Joins the shown date and time with a space, such as date text + " 09:00", so the value
     * follows whatever the pickers last wrote.
     */
    @Override
    public String getLesdate() {
        return tvDaytime.getText().toString() + " " + tvTime.getText().toString();
    }

    @Override
    public String getExpendcnt() {
        return "" + etClassNum.getText().toString();
    }

    /**
     * Never returns null; a missing student id is reported as "无", which punckClock checks.
     */
    @Override
    public String getStdid() {
        return studentId == null ? "无" : studentId;
    }

    @Override
    public String getType() {
        return punchMode;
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
        return false;
    }

    /**
     * Builds a JSON string array of course names. When the list is empty or contains "无", names
     * come from className instead. className itself is returned as a JSON array whenever it is
     * present.
     */
    @Override
    public String getClanames() {
        if (courseNames.size() == 0 || courseNames.contains("无")) {
            if (className != null) {
                String s;
                // Comma-separated class names become one element each: "A,B" becomes ["A","B"].
                if (className.contains(",")) {
                    String[] split = className.split(",");
                    Gson gson = new Gson();
                    s = gson.toJson(split);
                } else if (studentId != null && studentId.contains(",")) {    //多人
                    String[] split = studentId.split(",");
                    if (split != null) {
                        if (split.length > 0) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                list.add(className);
                            }
                            Gson gson = new Gson();
                            s = gson.toJson(list.toArray(new String[split.length]));
                        } else {
                            Gson gson = new Gson();
                            s = gson.toJson(new String[]{className});
                        }
                    } else {
                        Gson gson = new Gson();
                        s = gson.toJson(new String[]{className});
                    }
                } else {
                    Gson gson = new Gson();
                    s = gson.toJson(new String[]{className});
                }
                return s;
            } else {
                // Without any class name, the array holds just "无".
                Gson gson = new Gson();
                String s = gson.toJson(new String[]{"无"});
                return s;
            }
        } else {
            String[] strings = new String[courseNames.size()];
            String[] strings1 = courseNames.toArray(strings);
            Gson gson = new Gson();
            String s = gson.toJson(strings1);
            return s;
        }
    }

    @Override
    public boolean getSubflg() {
        return false;
    }


    /**
     * Sets a static refresh flag on TeacherGrowthRecordActivity, then closes this screen.
     */
    @Override
    public void onCreateSuccess() {
        TeacherGrowthRecordActivity.ifRefresh = true;
        finish();
    }

    @Override
    public String getDelrecid() {
        return deleteRecordId;
    }

    /**
     * String concatenation turns a missing extra into the text "null" here, in getClaname and in
     * getTypeTea.
     */
    @Override
    public String getCodeSuccend() {
        return "" + scanFlag;
    }

    @Override
    public String getStuname() {
        return studentName;
    }

    @Override
    public String getClaname() {
        return "" + className;
    }

    @Override
    public String getTypeTea() {
        return "" + teaRecordFlag;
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
        return tvNameId != null ? "" + tvNameId.getText().toString() : "";
    }

    @Override
    public String getTypeSign() {
        return typeSign;
    }

    @Override
    public String getAttendType() {
        return attendType;
    }

    /**
     * A new confirmation fragment is created on each press and kept in myDialogFragment, so
     * onReceive can dismiss the latest one.
     */
    private void showComfirmDialog() {
         myDialogFragment = new ComfirmCheckWorkFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        myDialogFragment.show(ft, "df");
    }

    /**
     * Handles the confirmation answer posted as an OkOrCancelEvent. On cancel, the stored fragment
     * is dismissed. On OK, the data is committed with the student bean, unless a visible course
     * row still has an empty course name.
     */
    @Subscribe
    public void onReceive(OkOrCancelEvent bean){
        if(bean.isOk){
            // The three alternatives together mean a non-empty typeSign with no comma that
            // contains "00" or "01"; such single-code punches commit without the course check.
            if(!StringUtils.isEmptyString(typeSign) && ((typeSign.contains("00") && typeSign.contains("01") && !typeSign.contains(",")) || (typeSign.contains("00") && !typeSign.contains("01") && !typeSign.contains(",")) || (!typeSign.contains("00") && typeSign.contains("01") && !typeSign.contains(",") ))){
                presenter.commit(stdbean);
            }else{
                // The course check runs only when the tvClassNameOne label has text. It tests
                // whichever course row is visible, rlClassName first; with neither visible, the
                // commit goes ahead.
                if(!StringUtils.isEmptyString(tvClassNameOne.getText().toString())){
                    int visibility = rlClassName.getVisibility();
                    int visibility1 = rlClassNameOne.getVisibility();
                    if(visibility==View.VISIBLE){
                        if(StringUtils.isEmptyString(tvNameId.getText().toString())){
                            ToastUtil.toastCenter(this,"请选择打卡课程");
                        }else{
                            presenter.commit(stdbean);
                        }
                    }else if(visibility1 == View.VISIBLE){
                        if(StringUtils.isEmptyString(tvNameIdOne.getText().toString())){
                            ToastUtil.toastCenter(this,"请选择打卡课程");
                        }else{
                            presenter.commit(stdbean);
                        }
                    }else{
                        presenter.commit(stdbean);
                    }
                }else{
                    presenter.commit(stdbean);
                }
            }
        }else{
            myDialogFragment.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
