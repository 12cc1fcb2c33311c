/*
 * Drives a single form that creates a new course, edits an existing one, or copies one into a new
 * course, as chosen by parseIntent from the launching Intent. onCreate runs initData, parseIntent,
 * initView, initListener and loadView in that order; loadView prefills the widgets and the
 * id-to-name maps from the passed bean in edit or copy mode. Picker screens are opened with the
 * current maps and return replacement maps through onActivityResult, while two
 * AddOrDeleteEdittextDelegate instances and the semester fields hold the charge modes. The publish
 * button hands off to the presenter, which reads the form back through the getter methods and
 * reports through showLoading, onModeChanged, onCommitSuccess or onCommitFailed.
 */
package com.brarerio.android.vgbox.activity.course.new_course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.new_course.select_class_room.SelectClassroomActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_course_subject.SelectCourseSubjectActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_course_type.SelectCourseTypeActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.AddOrDeleteEdittextDelegate;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 *     desc   :
 *     新建、编辑或复制课程。
 *     </pre>
 */
public class NewCourseActivity extends EditTextActivity implements NewCourseContact.NewOrEditCourseView{
    /**
     * All bound views below are injected by ButterKnife.bind in onCreate, so none of them may be
     * used before that call.
     */
    @BindView(R.id.btn_top_bar_left)
    ImageButton mBtnTopBarLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.btn_top_bar_right)
    TextView mBtnTopBarRight;
    @BindView(R.id.et_class_name)
    EditText mEtClassName;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_course_subject)
    TextView mTvCourseSubject;
    @BindView(R.id.tv_course_mode)
    TextView mTvCourseMode;
    @BindView(R.id.rb_course_mode)
    RadioGroup mRbCourseMode;
    @BindView(R.id.rb_single_mode)
    RadioButton mRbSingleMode;
    @BindView(R.id.rb_class_mode)
    RadioButton mRbClassMode;
    @BindView(R.id.rv_course_mode_by_hour)
    RecyclerView mRvCourseModeByHour;
    @BindView(R.id.rv_course_mode_by_time)
    RecyclerView  mRvCourseModeByTime;
    @BindView(R.id.tv_select_cuurse)
    TextView mTvSelectCuurse;
    @BindView(R.id.tv_tea)
    TextView mTvTea;
    @BindView(R.id.tv_class_adress)
    TextView mTvClassAdress;
    @BindView(R.id.et_backup)
    EditText mEtBackup;
    @BindView(R.id.tv_by_hour_tip)
    TextView mTvByHourTip;
    @BindView(R.id.tv_by_time_tip)
    TextView mTvByTimeTip;
    /**
     * Its selected state is the on/off switch for the per-lesson mode section; onClick flips it
     * and groupCourseMode sets it when incoming data has such rows.
     */
    @BindView(R.id.tv_by_hour)
    TextView mIvByHour;
    @BindView(R.id.ll_course_mode_course_hour)
    LinearLayout mLlCourseModeCourseHour;
    @BindView(R.id.tv_by_time)
    TextView mIvByTime;
    @BindView(R.id.ll_course_mode_course_time)
    LinearLayout mLlCourseModeCourseTime;
    @BindView(R.id.ll_course_input)
    LinearLayout  mLlCourseInput;
    @BindView(R.id.et_semester_hour)
    EditText mEtSemesterHour;
    /**
     * Its selected state alone decides whether getCurrentCourseModeList adds a semester entry,
     * whatever the semester fields contain.
     */
    @BindView(R.id.tv_by_semester)
    TextView mTvBySemester;
    @BindView(R.id.tv_by_semester_tip)
    TextView mTvBySemesterTip;
    @BindView(R.id.ll_select_by_semester)
    LinearLayout mLlSelectBySemester;
    @BindView(R.id.et_semester_money)
    EditText mEtSemesterMoney;
    @BindView(R.id.ll_course_mode_course_semester)
    LinearLayout mLlCourseModeCourseSemester;
    /**
     * Shown and hidden together with the semester toggle; its visibility is never read back, only
     * mTvBySemester's selected state is.
     */
    @BindView(R.id.ll_course_mode_semester)
    LinearLayout mLlCourseModeSemester;
    /**
     * 是否是编辑课程
     * 是否是复制课程
     */
    private boolean isEdit, isCopy;
    /**
     * Assigned only in setPresenter; it must be set before the publish button or the mode-change
     * dialog's confirm button is used, since both call it directly.
     */
    private NewCourseContact.NewOrEditCoursePresenter presenter;
    /**
     * The course passed under "arg_data"; null means a brand-new course, and its presence is what
     * lets parseIntent turn on edit or copy mode.
     */
    private NewCourseBean.DataBean bean;
    //因为返回来的只有typesign定义了模式，所以要根据typesign分离出不同的模式
    private List<CourseModeBean> mPreCourseModeList;//传入时的课程模式集合
    /**
     * 按课时
     */
    AddOrDeleteEdittextDelegate hourDelegate;
    /**
     * 按次
     */
    AddOrDeleteEdittextDelegate timeDelegate;
    /**
     * 学期模式
     */
    CourseModeBean semesterModeBean;
    //保存好得从这里分流过去其他的里面
    private List<CourseModeBean> mCourseModeByHourList;
    /**
     * Both lists start as copies of the incoming modes made by groupCourseMode and are replaced by
     * the delegate's hide() result when a section is switched off, so switching it back on shows
     * the same rows again.
     */
    private List<CourseModeBean> mCourseModeByTimeList;
    //课程所属id
    private String mCourseId; //编辑的时候用到的是原始课程的id

    /**
     * 标签id对应的标签名,id之间用逗号隔开
     */
    private HashMap<String, String> mCourseTypeHashMap;
    /**
     * 科目id对应的科目名,id之间用逗号隔开
     */
    private HashMap<String, String> mCourseSubjectHashMap;
    /**
     * 上课地址id对应的地址名,id之间用逗号隔开
     */
    private HashMap<String, String> mClassroomHashMap;
    /**
     * 负责老师id对应的老师名,id之间用逗号隔开
     */
    private HashMap<String, String> mTeaHashMap;

    /**
     * 提示加载框
     */
    KProgressHUD loadingHud;

    /**
     * Sends edit=false together with a bean; because the bean is non-null, parseIntent then sets
     * isCopy, so the screen prefills everything but saves as a new course.
     */
    public static void startCopyCourseActivity(Activity a, NewCourseBean.DataBean bean, int requestCode) {
        Intent intent = new Intent(a, NewCourseActivity.class);
        intent.putExtra("arg_boolean_edit", false);
        intent.putExtra("arg_data", bean);
        a.startActivityForResult(intent, requestCode);
    }
    /**
     * Sends edit=true with the bean; the caller learns of a successful save through RESULT_OK set
     * in onCommitSuccess under the given request code.
     */
    public static void startEditCourseActivity(Activity a, NewCourseBean.DataBean bean, int requestCode) {
        Intent intent = new Intent(a, NewCourseActivity.class);
        intent.putExtra("arg_boolean_edit", true);
        intent.putExtra("arg_data", bean);
        a.startActivityForResult(intent, requestCode);
    }

    /**
     * The call order matters: collections must exist before loadView fills them, the delegates
     * from initView must exist before initListener attaches to them, and loadView runs last
     * because it writes into all of these.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course);
        ButterKnife.bind(this);
        initData();
        parseIntent();
        initView();
        initListener();
        loadView();
    }
    /**
     * The presenter implementation is constructed with this view but not kept here; the field is
     * filled only when setPresenter is called. Every map and list is created empty so later code
     * can add to them without null checks.
     */
    private void initData(){
        new NewOrEditCoursePresenterImpl(this);
        mPreCourseModeList = new ArrayList<>();
        mCourseModeByHourList = new ArrayList<>();
        mCourseModeByTimeList = new ArrayList<>();
        mCourseTypeHashMap = new HashMap<>();
        mCourseSubjectHashMap = new HashMap<>();
        mClassroomHashMap = new HashMap<>();
        mTeaHashMap = new HashMap<>();
    }

    /**
     * 解析传递过来的参数
     */
    private void parseIntent() {
        // Without a bean both flags stay false and the screen behaves as a new course; the edit
        // flag is read only when a bean is present, so edit=true without data still gives a new
        // course.
        bean = (NewCourseBean.DataBean) getIntent().getSerializableExtra("arg_data");
        if (bean != null){
            isEdit = getIntent().getBooleanExtra("arg_boolean_edit", false);
            isCopy = !isEdit;
        }
    }
    /**
     * The title starts as the new-course text and loadView replaces it for edit or copy.
     * setFilters swaps in a one-element array, so the EditInputFilter is the only filter on each
     * semester field.
     */
    private void initView() {
        loadingHud = HUDUtils.create(this, "正在保存");
        mTxtTitle.setText("新建课程");
        // The two delegates own their RecyclerViews; getCurrentCourseModeList reads their rows
        // back through getCourseDataList, and they differ only in their last constructor argument.
        hourDelegate = new AddOrDeleteEdittextDelegate(this, mRvCourseModeByHour, Integer.MAX_VALUE, 0);
        timeDelegate = new AddOrDeleteEdittextDelegate(this, mRvCourseModeByTime, Integer.MAX_VALUE, 1);
        //限制金额只能1位有效小数，输入值范围100000
        mEtSemesterMoney.setFilters(new InputFilter[]{new EditInputFilter(100000.0, 1)});
        //限制课时只能1位有效小数，输入值范围1000
        mEtSemesterHour.setFilters(new InputFilter[]{new EditInputFilter(1000.0, 1)});
    }

    /**
     * Any edit to the course name, to a row in either delegate, or to either semester field reruns
     * judgeCommit, so the publish button's look follows the input as it changes.
     */
    private void initListener() {
        mEtClassName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCommit();
            }
        });
        hourDelegate.setListener(new AddOrDeleteEdittextDelegate.ContentChangeListener() {
            @Override
            public void onChange() {
                judgeCommit();
            }
        });
        timeDelegate.setListener(new AddOrDeleteEdittextDelegate.ContentChangeListener() {
            @Override
            public void onChange() {
                judgeCommit();
            }
        });
        // One watcher instance is shared by the money and hour fields because both only need to
        // trigger the same judgeCommit.
        TextWatcher semesterTextSwitcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCommit();
            }
        };
        mEtSemesterMoney.addTextChangedListener(semesterTextSwitcher);
        mEtSemesterHour.addTextChangedListener(semesterTextSwitcher);
    }

    /**
     * <p>
     * 新建/复制/编辑课程
     * <p>
     * 显示不同的UI内容。
     */
    private void loadView() {
        //如果是编辑或者复制
        if (isEdit || isCopy){
            // In these branches the bean is always non-null, because parseIntent sets a flag only
            // when a bean was passed.
            if (bean != null) {
                //设置课程名称的内容
                mEtClassName.setText(bean.cilname);
                // Places the cursor after the prefilled name instead of at position zero.
                mEtClassName.setSelection(mEtClassName.getText().toString().length());

                // Kept for getCilid, which returns it only in edit mode, and for the teacher
                // picker, which receives it in every mode.
                mCourseId = bean.courseid;

                //加载标签内容
                if (!TextUtils.isEmpty(bean.coursename) && !TextUtils.isEmpty(bean.coursesortid)){
                    // coursename and coursesortid are parallel comma-separated lists paired by
                    // index, last pair first; for example "A,B" with "7,9" gives {7→A, 9→B}. If
                    // the counts differ, the text is still shown but the map stays empty.
                    mTvCourseType.setText(bean.coursename);
                    String[] courseNameArray = bean.coursename.split(",");
                    String[] courseSortIdArray = bean.coursesortid.split(",");
                    int length = courseSortIdArray.length;
                    if (courseNameArray.length == courseSortIdArray.length){
                        while (length > 0){
                            mCourseTypeHashMap.put(courseSortIdArray[length - 1], courseNameArray[length - 1]);
                            length--;
                        }
                    }
                }

                //设置课程类型
                String type = bean.type;
                // The radio group is hidden for both edit and copy at this point; the copy branch
                // further down shows it again, so only editing locks the type as plain text.
                mRbCourseMode.setVisibility(View.GONE);
                mTvCourseMode.setVisibility(View.VISIBLE);
                // Only "02" and "03" are recognised; any other value leaves both radio buttons
                // unchecked, and getCourseType then reports "03" in copy mode because the
                // single-mode button is not checked.
                if (TextUtils.equals("02", type)) {
                    mTvCourseMode.setText("一对一");
                    mRbSingleMode.setChecked(true);
                }
                if (TextUtils.equals("03", type)) {
                    mTvCourseMode.setText("班课");
                    mRbClassMode.setChecked(true);
                }

                //设置课程所属科目内容
                if (!TextUtils.isEmpty(bean.sname)){
                    mTvCourseSubject.setText(bean.sname);
                    String[] sNameArray = bean.sname.split(",");
                    // subjectid is split without its own empty check; pairing follows the same
                    // rule as the tags, with the map left empty when the counts differ.
                    String[] subjectIdArray = bean.subjectid.split(",");
                    int length = subjectIdArray.length;
                    if (sNameArray.length == subjectIdArray.length){
                        while (length > 0){
                            mCourseSubjectHashMap.put(subjectIdArray[length - 1], sNameArray[length - 1]);
                            length--;
                        }
                    }
                }

                //设置课程模式
                if (!CommonUtil.isListEmpty(bean.courseInfo)) {
                    // mPreCourseModeList keeps the beans as received, for
                    // getPreCourseModeListBean, while groupCourseMode gives the delegates copies
                    // of the per-lesson and time rows, so edits in those rows do not touch these
                    // originals.
                    mPreCourseModeList.addAll(bean.courseInfo);
                    groupCourseMode();
                }

                //设置负责人内容
                if (!CommonUtil.isListEmpty(bean.teaList)){
                    // Keyed by tid, so a repeated tid keeps the last name. The label follows
                    // HashMap iteration order, which need not match the list order.
                    for (NewCourseBean.DataBean.TeaListBean teaListBean : bean.teaList) {
                        mTeaHashMap.put(teaListBean.tid, teaListBean.teaName);
                    }
                    mTvTea.setText(CommonUtil.listToString(new ArrayList<>(mTeaHashMap.values()),"、"));
                }

                //设置上课地址内容
                if (!TextUtils.isEmpty(bean.classroomid) && !TextUtils.isEmpty(bean.classroom)){
                    // Pairs ids and names by index; on a count mismatch nothing is added and the
                    // label is built from the empty map.
                    String[] ids = bean.classroomid.split(",");
                    String[] names = bean.classroom.split(",");
                    if (names != null && ids != null && names.length == ids.length){
                        for (int i = 0; i < names.length; i++) {
                            mClassroomHashMap.put(ids[i], names[i]);
                        }
                    }
                    //全部显示
                    mTvClassAdress.setText(CommonUtil.listToString(new ArrayList<>(mClassroomHashMap.values()),"、"));
                }

                //设置备注内容
                mEtBackup.setText(bean.remarks);

                // Copying re-enables the radio group so a new type can be picked, because
                // getCourseType reads the radio buttons whenever not editing.
                if (isEdit) {
                    mTxtTitle.setText("编辑课程");
                }else{
                    mTxtTitle.setText("复制课程");
                    mRbCourseMode.setVisibility(View.VISIBLE);
                    mTvCourseMode.setVisibility(View.GONE);
                }
            }
        //如果是新建
        }else {
            mTxtTitle.setText("新建课程");
            mRbCourseMode.setVisibility(View.VISIBLE);
            mTvCourseMode.setVisibility(View.GONE);
        }
        // Run once after prefilling so the publish button already reflects loaded data before the
        // user types anything.
        judgeCommit();
    }

    /**
     * 按typesign把传入的课程模式分成学期、按课时、按时间段三类，并显示到对应的控件上
     */
    private void groupCourseMode() {
        // Iterates over a local snapshot rather than mPreCourseModeList itself.
        List<CourseModeBean> list = new ArrayList<>();
        if (!CommonUtil.isListEmpty(mPreCourseModeList)){
            list.addAll(mPreCourseModeList);
            for (CourseModeBean courseModeBean : list) {
                // Concatenating with "" turns a null typesign into the text "null" instead of
                // throwing in the switch. "05" goes to the semester slot (a later "05" overwrites
                // an earlier one), "04" to the per-lesson list, and anything else, including
                // "null", to the time list.
                String type = courseModeBean.typesign + "";
                switch (type) {
                    case "05" :
                        semesterModeBean = courseModeBean;
                        break;
                    case "04" :
                        mCourseModeByHourList.add(copyCourseModelBean(courseModeBean));
                        break;
                    default :
                        mCourseModeByTimeList.add(copyCourseModelBean(courseModeBean));
                }
            }
        }
        // Opens the semester section and prefills both fields; setText fires the shared watcher,
        // which reruns judgeCommit.
        if (semesterModeBean != null){
            mLlCourseModeSemester.setVisibility(View.VISIBLE);
            mTvBySemester.setSelected(true);
            mEtSemesterMoney.setText(semesterModeBean.money);
            mEtSemesterHour.setText(semesterModeBean.hour);
        }
        // Marking the toggle selected here means the first tap on it later hides these rows rather
        // than showing them twice.
        if (!CommonUtil.isListEmpty(mCourseModeByHourList)){
            mIvByHour.setSelected(true);
            hourDelegate.show(mCourseModeByHourList);
        }
        if (!CommonUtil.isListEmpty(mCourseModeByTimeList)){
            mIvByTime.setSelected(true);
            timeDelegate.show(mCourseModeByTimeList);
        }
    }

    /**
     * Only typesign, hour, money and cilid are carried into the new bean.
     */
    private CourseModeBean copyCourseModelBean(CourseModeBean courseModeBean) {
        CourseModeBean bean = new CourseModeBean();
        bean.typesign = courseModeBean.typesign;
        bean.hour = courseModeBean.hour;
        bean.money = courseModeBean.money;
        bean.cilid = courseModeBean.cilid;
        return bean;
    }

    /**
     * The dialog text uses the new-course wording for copy mode too, since only isEdit is checked.
     */
    @Override
    public void onBackPressed() {
        String isBackString = "";
        if (isEdit) {
            isBackString = "确认放弃编辑课程？";
        } else {
            isBackString = "确认放弃新建课程？";
        }

        // Leaves without asking only when not editing and the name, tags, subject, teachers,
        // address, remark and current charge modes are all empty; editing always asks. The locked
        // type label is not part of this check.
        if (TextUtils.isEmpty(mEtClassName.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvCourseType.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvCourseSubject.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvTea.getText().toString().trim()) &&
                TextUtils.isEmpty(mTvClassAdress.getText().toString().trim()) &&
                TextUtils.isEmpty(mEtBackup.getText().toString().trim())
                && CommonUtil.isListEmpty(getCurrentCourseModeList()) &&
                !isEdit) {
            super.onBackPressed();
        } else {
            // The confirm button finishes without calling setResult, so the caller does not
            // receive RESULT_OK, and the other button leaves the form as it is.
            DialogUtil.showConcernDialog(this,
                    isBackString, "确认放弃", "我再看看", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            finish();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
        }
    }

    /**
     * Picker clicks pass the current map and a request code, and onActivityResult matches the
     * result by that code; section toggles flip the selected state that getCurrentCourseModeList
     * reads.
     */
    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right,
            R.id.tv_course_type, R.id.tv_course_subject,
            2131299313, 2131299333, R.id.tv_tea, R.id.tv_class_adress,
            R.id.tv_by_hour, R.id.tv_by_time, R.id.tv_by_semester,
            R.id.tv_by_hour_tip, R.id.tv_by_time_tip, R.id.tv_by_semester_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.btn_top_bar_left:
                onBackPressed();
                break;
            //发布
            case R.id.btn_top_bar_right:
                // Calls presenter.commit whether or not judgeCommit has marked the button as
                // selected.
                presenter.commit();
                break;
            //标签
            case R.id.tv_course_type:
                SelectCourseTypeActivity.startActivity(this, mCourseTypeHashMap, RequestCode.SELECT_COURSE);
                break;
            //课程所属科目
            case R.id.tv_course_subject:
                SelectCourseSubjectActivity.startActivity(this, mCourseSubjectHashMap, RequestCode.SELECT_SUBJECT);
                break;
            //按课时开课
            case R.id.tv_by_hour:
                if (mIvByHour.isSelected()){
                    // The list returned by hide() is stored so the next show() restores the same
                    // rows.
                    mCourseModeByHourList = hourDelegate.hide();
                    mIvByHour.setSelected(false);
                }else{
                    hourDelegate.show(mCourseModeByHourList);
                    mIvByHour.setSelected(true);
                }
                break;
            //按课时开课提示
            case R.id.tv_by_hour_tip:
                // Each hint popup gets its own dip offset: 58 here, 79 for time and 100 for
                // semester.
                PopUtils.createLeftHintPopupWindow(this, mTvByHourTip, "适用于按课时/次扣减开设的课程", SizeUtil.dip2px(this, 58));
                break;
            //按时间段开课
            case R.id.tv_by_time:
                if (mIvByTime.isSelected()){
                    mCourseModeByTimeList = timeDelegate.hide();
                    mIvByTime.setSelected(false);
                }else{
                    timeDelegate.show(mCourseModeByTimeList);
                    mIvByTime.setSelected(true);
                }
                break;
            //按时间段开课提示
            case R.id.tv_by_time_tip:
                PopUtils.createLeftHintPopupWindow(this, mTvByTimeTip, "适用于按时间段开设的课程，例如：月卡、季卡、年卡", SizeUtil.dip2px(this, 79));
                break;
            //按学期开课
            case R.id.tv_by_semester:
                // Hiding the section does not clear the money and hour fields, so their text comes
                // back when it is reopened, but it is submitted only while the toggle is selected.
                if (mTvBySemester.isSelected()){
                    mLlCourseModeSemester.setVisibility(View.GONE);
                    mTvBySemester.setSelected(false);
                }else{
                    mLlCourseModeSemester.setVisibility(View.VISIBLE);
                    mTvBySemester.setSelected(true);
                }
                // Called directly because flipping this toggle changes no text and so fires no
                // watcher.
                judgeCommit();
                break;
            //按学期开课提示
            case R.id.tv_by_semester_tip:
                PopUtils.createLeftHintPopupWindow(this, mTvBySemesterTip, "适用于按期开设的课程，不允许续费，例如：春季班、秋季班、寒假班、暑假班", SizeUtil.dip2px(this, 100));
                break;
            //上课地址
            case R.id.tv_class_adress:
                SelectClassroomActivity.startActivity(this, mClassroomHashMap, RequestCode.SELECT_CLASSROOM);
                break;
            //负责人
            case R.id.tv_tea:
                // mCourseId is null for a new course and holds the source course's id in both edit
                // and copy mode.
                NewCourseSelectTeachersActivity.startActivity(this, mTeaHashMap, mCourseId, RequestCode.SELECT_TEACHER);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed pick leaves every map and label as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == RequestCode.SELECT_TEACHER){
            // Each branch replaces the whole map with the returned one, or resets it to an empty
            // map and clears the label when nothing came back.
            HashMap<String, String> teaHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
            if (teaHashMap != null && teaHashMap.size() > 0){
                mTeaHashMap = teaHashMap;
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : mTeaHashMap.values()) {
                    stringBuilder.append(s + "、");
                }
                // The trailing separator is removed with deleteCharAt; for example, names A and B
                // build "A、B、" and end as "A、B". The size > 0 check guarantees there is a
                // character to delete.
                mTvTea.setText(stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
            }else{
                mTvTea.setText("");
                mTeaHashMap = new HashMap<>();
            }
        }
        if (requestCode == RequestCode.SELECT_CLASSROOM){
            HashMap<String, String> classroomHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_classroom_id_name_hashmap");
            if (classroomHashMap != null && classroomHashMap.size() > 0){
                mClassroomHashMap = classroomHashMap;
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : mClassroomHashMap.values()) {
                    stringBuilder.append(s + "、");
                }
                mTvClassAdress.setText(stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
            }else{
                mClassroomHashMap = new HashMap<>();
                mTvClassAdress.setText("");
            }
        }
        if (requestCode == RequestCode.SELECT_COURSE){
            HashMap<String, String> courseTypeHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_course_type_hashmap");
            if (courseTypeHashMap != null && courseTypeHashMap.size() > 0){
                this.mCourseTypeHashMap = courseTypeHashMap;
                Iterator<String> iterator = courseTypeHashMap.values().iterator();
                // Unlike the other pickers, only the first value from the map's iteration is
                // shown, even when several tags came back.
                mTvCourseType.setText(iterator.next());
            }else{
                this.mCourseTypeHashMap = new HashMap<>();
                mTvCourseType.setText("");
            }
        }
        if (requestCode == RequestCode.SELECT_SUBJECT){
            HashMap<String, String> courseSubjectHashMap = (HashMap<String, String>) data.getSerializableExtra("arg_course_subject_hashmap");
            if (courseSubjectHashMap != null && courseSubjectHashMap.size() > 0){
                mCourseSubjectHashMap = courseSubjectHashMap;
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : mCourseSubjectHashMap.values()) {
                    stringBuilder.append(s + "、");
                }
                mTvCourseSubject.setText(stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString());
            }else{
                mTvCourseSubject.setText("");
                mCourseSubjectHashMap = new HashMap<>();
            }
        }
    }

    /**
     * 判断按钮是否可以点击
     */
    private void judgeCommit() {
        // The button looks enabled only when the name is non-empty and at least one charge mode
        // exists with none reporting isUncomplete; for example, name "Math" with one incomplete
        // per-lesson row gives isOk false, so the button is deselected. The name length is not
        // trimmed, so a single space counts as a name.
        List<CourseModeBean> currentCourseModeList = getCurrentCourseModeList();
        boolean isOk = true;

        if (!CommonUtil.isListEmpty(currentCourseModeList)){
            for (CourseModeBean courseDatum : currentCourseModeList) {
                if (courseDatum.isUncomplete()){
                    isOk = false;
                    break;
                }
            }
        }else{
            isOk = false;
        }
        boolean selected = !(mEtClassName.getText().toString().length() > 0) || !isOk;
        mBtnTopBarRight.setSelected(!selected);
    }

    @Override
    public void setPresenter(NewCourseContact.NewOrEditCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Skips the HUD once the activity is finishing, so a late presenter callback does not show
        // or dismiss it on a closing screen.
        if (isViewFinished()){
            return;
        }
        if (isLoading){
            loadingHud.show();
        }else{
            loadingHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void onCommitSuccess() {
        // Copy mode shows the new-course message because only isEdit is checked.
        if (isEdit){
            ToastUtil.toastCenter(this, "编辑成功");
        } else {
            ToastUtil.toastCenter(this, "新建成功");
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCommitFailed(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * 收费模式被取消时，提示确认后继续提交
     */
    @Override
    public void onModeChanged() {
        // Only the confirm button resumes saving through presenter.continueCommit; the cancel
        // button does nothing, leaving the form open for changes.
        DialogUtil.showTipsDialog(this, "取消已有收费模式将会影响学员在此课程下的续费操作，确定保存修改吗？",
                "取消", "依然保存", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        presenter.continueCommit();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    @Override
    public String getCilname() {
        // Returned untrimmed, matching the untrimmed length check in judgeCommit, unlike
        // getRemark.
        return mEtClassName.getText().toString();
    }

    @Override
    public String getCilid() {
        // Returning null for both new and copied courses makes a copy save as a separate course
        // rather than overwrite the source.
        return  (isEdit ? mCourseId : null);
    }

    @Override
    public String getCourseType() {
        // When editing, the radio group is hidden and the stored type is sent unchanged; otherwise
        // single mode gives "02" and anything else, including no choice at all, gives "03".
        if (isEdit){
            return (bean != null) ? bean.type : null;
        }else{
            return mRbSingleMode.isChecked() ? "02" : "03";
        }
    }

    @Override
    public String getCourseTypeId() {
        // The tag ids are the map's keys joined with commas, in HashMap iteration order.
        return CommonUtil.getAppendSetString(mCourseTypeHashMap.keySet(), ",");
    }

    @Override
    public String getCourseTypeString() {
        return mCourseTypeHashMap.get("");
    }

    @Override
    public String getCourseSubjectId() {
        return CommonUtil.getAppendSetStringNoEmptyString(mCourseSubjectHashMap.keySet(), ",");
    }

    @Override
    public List<CourseModeBean> getCourseModeListBean() {
        // Builds a fresh list from the widgets on every call, so the presenter always gets current
        // values.
        return getCurrentCourseModeList();
    }

    /**
     * 复制课程时传空。
     */
    @Override
    public List<CourseModeBean> getPreCourseModeListBean() {
        // Returning null for a copy leaves the presenter no earlier modes to compare against; a
        // new course returns the empty list created in initData.
        if(isCopy){
            return null;
        }
        return mPreCourseModeList;
    }

    /**
     * 获取当前课程模式的集合，
     *
     * 其实就是分别获取三个分模式的集合
     * 如果有被选中，然后进行合并。
     */
    private List<CourseModeBean> getCurrentCourseModeList(){
        // The order is the semester entry first, then per-lesson rows, then time rows.
        List<CourseModeBean> currentCourseModeList = new ArrayList<>();
        if (mTvBySemester.isSelected()){
            // Created whenever the toggle is selected, even with blank fields, so blank input is
            // caught by isUncomplete in judgeCommit rather than here.
            CourseModeBean semesterData = new CourseModeBean();
            semesterData.typesign = "05";
            semesterData.money = mEtSemesterMoney.getText().toString();
            semesterData.hour = mEtSemesterHour.getText().toString();

            currentCourseModeList.add(semesterData);
        }
        List<CourseModeBean> courseDataList = hourDelegate.getCourseDataList();
        if (!CommonUtil.isListEmpty(courseDataList)){
            currentCourseModeList.addAll(courseDataList);
        }
        List<CourseModeBean> courseDataList1 = timeDelegate.getCourseDataList();
        if (!CommonUtil.isListEmpty(courseDataList1)){
            currentCourseModeList.addAll(courseDataList1);
        }
        return currentCourseModeList;
    }

    @Override
    public String getRemark() {
        // Trimmed, so a remark made only of spaces is sent as an empty string.
        return mEtBackup.getText().toString().trim();
    }

    @Override
    public String getTid() {
        return CommonUtil.getAppendSetStringNoEmptyString(mTeaHashMap.keySet(), ",");
    }

    @Override
    public String getClassRoomId() {
        return CommonUtil.getAppendSetStringNoEmptyString(mClassroomHashMap.keySet(), ",");
    }

    @Override
    public String getClassRoomTxt() {
        return mClassroomHashMap.get("");
    }

    /**
     * 返回设置好的学期数据，金额为空时返回null
     */
    private CourseModeBean getSemesterData(){
        CourseModeBean courseModeBean = null;
        if (!TextUtils.isEmpty(mEtSemesterMoney.getText().toString())){
            courseModeBean = new CourseModeBean();
            courseModeBean.money = mEtSemesterMoney.getText().toString();
            courseModeBean.hour = mEtSemesterHour.getText().toString();
            courseModeBean.typesign = "05";
        }
        return courseModeBean;
    }

    /**
     * 需要处理软键盘隐藏的输入框id
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_money, R.id.et_hour, R.id.et_class_name, R.id.et_backup};
    }
}
