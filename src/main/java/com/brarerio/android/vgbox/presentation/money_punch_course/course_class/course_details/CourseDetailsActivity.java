/*
 * Shows one course's details and lets managers change it, with a presenter doing the network work
 * and calling back into this screen through the contract's view methods. onCreate binds the views,
 * reads the course id from the intent, creates the presenter and HUD, sets up the teacher list,
 * then requests the details. onSuccess stores the returned DataBean, which click handlers, getType
 * and the other callbacks read afterwards, and fills the views from it. Child screens for editing,
 * copying, teachers, classes and classrooms return through onActivityResult, which sends updates
 * to the presenter. The update callbacks then reload the course, while setDataStatus hides the
 * loading layout and HUD.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_class_room.SelectClassroomActivity;
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.course_open_class.CourseOpenClassActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends BaseActivity implements CourseDetailsContract.View {
    /**
     * Intent extra key that callers use to pass the id of the course to show; getIntentData reads
     * it.
     */
    public static final String COURSE_ID = "course_id";
    private static final int EDIT_COURSE_CODE = 1;
    /**
     * Shares the value 1 with EDIT_COURSE_CODE, so a RESULT_OK from the copy screen runs the same
     * reload branch in onActivityResult as an edit.
     */
    private static final int COPY_COURSE_CODE = 1;
    private static final int EDIT_TEACHER_CODE = 2;
    private static final int EDIT_CLASS_CODE = 3;
    private static final int EDIT_ADDRESS_CODE = 4;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_edit_course)
    TextView mTvEditCourse;
    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.ll_course_name)
    LinearLayout mLlCourseName;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_teaching_method)
    TextView mTvTeachingMethod;
    @BindView(R.id.ll_teaching_method)
    LinearLayout mLlTeachingMethod;
    @BindView(R.id.ll_course_type)
    LinearLayout mLlCourseType;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.ll_subjects)
    LinearLayout mLlSubjects;
    @BindView(R.id.tv_subjects)
    TextView mTvSubjects;
    @BindView(R.id.rl_on_schedule)
    RelativeLayout mRlOnSchedule;
    @BindView(R.id.tv_on_schedule)
    TextView mTvOnSchedule;
    @BindView(R.id.rl_on_class_hour)
    RelativeLayout mRlOnClassHour;
    @BindView(R.id.tv_on_class_hour)
    TextView mTvOnClassHour;
    @BindView(R.id.rl_on_time)
    RelativeLayout mRlOnTime;
    @BindView(R.id.tv_on_time)
    TextView mTvOnTime;
    @BindView(R.id.ll_remark)
    LinearLayout mLlRemark;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.rv_teacher)
    RecyclerView mRvTeacher;
    @BindView(R.id.tv_teacher)
    TextView mTvTeacher;
    @BindView(R.id.tv_edit_teacher)
    TextView mTvEditTeacher;
    @BindView(R.id.rl_teacher)
    RelativeLayout mRlTeacher;
    @BindView(R.id.rl_class)
    RelativeLayout mRlClass;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.view_divider_1)
    View mViewDivider1;
    @BindView(R.id.view_divider_2)
    View mViewDivider2;
    private String mCourseId;
    /**
     * Course loaded by the last onSuccess call; it is null until the first load completes.
     */
    private NewCourseBean.DataBean dataBean;
    private CourseDetailsContract.Presenter presenter;
    private KProgressHUD mHud;
    /**
     * Backing list handed to mTeacherAdapter, so setViewFromData changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    private List<NewCourseBean.DataBean.TeaListBean> mTeacherList;
    private TeacherAdapter mTeacherAdapter;
    private void getIntentData() {
        Intent intent = getIntent();
        // If the extra is absent, mCourseId is null; showDeleteDialog checks for this before
        // deleting.
        mCourseId = intent.getStringExtra(COURSE_ID);
    }

    private void initData() {
        // 创建 Presenter
        presenter = new CourseDetailsPresenter(this, this);

        // One HUD is reused for every request; each request path shows it, and setDataStatus
        // dismisses it.
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText("课程详情");

        // Only org managers see the edit-teacher link; INVISIBLE rather than GONE keeps its space
        // in the row for everyone else.
        if(UserRepository.getInstance().isOrgManager()){
            mTvEditTeacher.setVisibility(View.VISIBLE);
        }else {
            mTvEditTeacher.setVisibility(View.INVISIBLE);
        }

        mTeacherList = new ArrayList<>();
        mTeacherAdapter=new TeacherAdapter(mTeacherList);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // Teachers are laid out in one horizontally scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTeacher.setLayoutManager(linearLayoutManager);
        mRvTeacher.setAdapter(mTeacherAdapter);

    }

    /**
     * 设置 数据请求完成后的页面 所需要处理的事情
     */
    private void setDataStatus() {
        // Called after each request that finishes, success or failure, to replace the loading
        // layout with the content.
        mLlRefresh.setVisibility(View.GONE);
        // The bottom bar is shown only to org managers.
        if(UserRepository.getInstance().isOrgManager()){
            mLlBottomBar.setVisibility(View.VISIBLE);
        }else{
            mLlBottomBar.setVisibility(View.GONE);
        }

        // The isShowing check lets this run after a request that did not show the HUD.
        if(mHud.isShowing()){
            mHud.dismiss();
        }
    }

    /**
     * 数据填充到视图上
     */
    private void setViewFromData() {
        // When oldornew is "00", status, copy and edit are hidden; this method has no branch that
        // shows them again.
        if (TextUtils.equals("00", dataBean.oldornew)) {
            mLlStatus.setVisibility(View.GONE);
            mTvCopy.setVisibility(View.GONE);
            mTvEditCourse.setVisibility(View.GONE);
        }
        // Selected state marks an enabled course, status "00"; onOpenCloseSuccess sets the same
        // two views again after a toggle.
        mLlStatus.setSelected(TextUtils.equals(dataBean.status, "00"));
        mTvEditCourse.setSelected(TextUtils.equals(dataBean.status, "00"));
        mTvCourseName.setText(dataBean.cilname);
        // Type "02" is shown as one-to-one and hides the class row; any other type counts as a
        // class course.
        mTvTeachingMethod.setText(TextUtils.equals(dataBean.type, "02") ? "一对一" : "班课");
        mRlClass.setVisibility(TextUtils.equals(dataBean.type, "02") ? View.GONE : View.VISIBLE);
        mLlCourseType.setVisibility(TextUtils.isEmpty(dataBean.coursename) ? View.GONE : View.VISIBLE);
        mTvCourseType.setText(dataBean.coursename);
        mLlSubjects.setVisibility(TextUtils.isEmpty(dataBean.sname) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(dataBean.sname)) {
            // Turns the comma-separated subject names into a list joined with 、.
            mTvSubjects.setText(dataBean.sname.replaceAll(",", "、"));
        }
        // Each price entry goes into one of three buffers by its typesign, and each buffer fills
        // its own row.
        StringBuffer classHourBuffer = new StringBuffer();
        StringBuffer scheduleBuffer = new StringBuffer();
        StringBuffer timeBuffer = new StringBuffer();
        for (int i = 0; i < dataBean.courseInfo.size(); i++) {
            String hour = dataBean.courseInfo.get(i).hour;
            String money = dataBean.courseInfo.get(i).money;
            if (TextUtils.equals(dataBean.courseInfo.get(i).typesign, "03") || TextUtils.equals(dataBean.courseInfo.get(i).typesign, "05")) {// 按期
                // Per-term pricing, typesign "03" or "05"; money "200" with hour "10" gives
                // "1期=200元，含10课时", and an empty hour drops the part after the price.
                scheduleBuffer.append("1期").append("=").append(money).append("元").append(TextUtils.isEmpty(hour) ? "" : ("，含" + hour + "课时")).append("\n");
            } else if (TextUtils.equals(dataBean.courseInfo.get(i).typesign, "04")) {// 按课时
                // Per-class-hour pricing; hour "10" with money "300" gives "10课时=300元".
                classHourBuffer.append(hour + "课时").append("=").append(money).append("元").append("\n");
            } else if (TextUtils.equals(dataBean.courseInfo.get(i).typesign, "21")) {
                // Time-based pricing: "21" counts days, "22" months and "24" years, all going into
                // the same time buffer.
                timeBuffer.append(hour + "天").append("=").append(money).append("元").append("\n");
            } else if (TextUtils.equals(dataBean.courseInfo.get(i).typesign, "22")) {
                timeBuffer.append(hour + "月").append("=").append(money).append("元").append("\n");
            } else if (TextUtils.equals(dataBean.courseInfo.get(i).typesign, "24")) {
                timeBuffer.append(hour + "年").append("=").append(money).append("元").append("\n");
            }
        }
        // Each appended entry ends with a newline, so the last one is removed so the row does not
        // end in a blank line.
        if (classHourBuffer.length() > 0) {
            // 删掉最后一个换行符
            classHourBuffer.deleteCharAt(classHourBuffer.length() - 1);
        }
        if (scheduleBuffer.length() > 0) {
            // 删掉最后一个换行符
            scheduleBuffer.deleteCharAt(scheduleBuffer.length() - 1);
        }
        if (timeBuffer.length() > 0) {
            // 删掉最后一个换行符
            timeBuffer.deleteCharAt(timeBuffer.length() - 1);
        }
        // A pricing row is shown only if at least one entry of its kind was found.
        mRlOnSchedule.setVisibility(scheduleBuffer.length() > 0 ? View.VISIBLE : View.GONE);
        mTvOnSchedule.setText(scheduleBuffer.toString());
        mRlOnClassHour.setVisibility(classHourBuffer.length() > 0 ? View.VISIBLE : View.GONE);
        mTvOnClassHour.setText(classHourBuffer.toString());
        mRlOnTime.setVisibility(timeBuffer.length() > 0 ? View.VISIBLE : View.GONE);
        mTvOnTime.setText(timeBuffer.toString());
        // The first divider appears only when both the term and class-hour rows are shown; the
        // second appears when the time row follows at least one of them.
        mViewDivider1.setVisibility(scheduleBuffer.length() > 0 && classHourBuffer.length() > 0 ? View.VISIBLE : View.GONE);
        mViewDivider2.setVisibility(timeBuffer.length() > 0 && (scheduleBuffer.length() > 0 || classHourBuffer.length() > 0) ? View.VISIBLE : View.GONE);
        mLlRemark.setVisibility(TextUtils.isEmpty(dataBean.remarks) ? View.GONE : View.VISIBLE);
        mTvRemark.setText(dataBean.remarks);
        // The heading shows the teaCnt value from the server, not the size of teaList.
        mTvTeacher.setText("授课教师·" + dataBean.teaCnt);
        // Clearing first makes a reload replace the old teachers rather than append to them.
        mTeacherList.clear();
        // A null teaList hides the teacher row; an empty list leaves it visible with no items.
        if(dataBean.teaList!=null){
            mTeacherList.addAll(dataBean.teaList);
            mRvTeacher.setVisibility(View.VISIBLE);
        }else {
            mRvTeacher.setVisibility(View.GONE);
        }
        mTeacherAdapter.notifyDataSetChanged();
        // The class and classroom headings show counts only; their details open through the
        // rl_class and rl_address clicks.
        mTvClass.setText("开课班级·" + dataBean.classCnt);
        mTvAddress.setText("教室场地·" + dataBean.classroomCnt);
    }

    private void showDeleteDialog() {
        DialogUtil.showCommonDialog(this, "", "确定要删除该课程？", "取消", "删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // Without a course id there is nothing to delete, so the user gets an error toast
                // and no request is sent.
                if(TextUtils.isEmpty(mCourseId)){
                    ToastUtil.toastCenter(CourseDetailsActivity.this,"删除课程出错");
                    return;
                }
                mHud.show();
                // The course type is sent along with the id; the result comes back through
                // onDeleteSuccess or onDeleteFail.
                presenter.deleteCourse(mCourseId, dataBean.type);
            }
        });
    }

    /**
     * Gives the presenter the loaded course's type; it reads dataBean, so it relies on a completed
     * load.
     */
    @Override
    public String getType() {
        return dataBean.type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled child screen, change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_COURSE_CODE:// 编辑课程
                    // 更新课程数据
                    mHud.show();
                    presenter.getCourseDetails(mCourseId);
                    // Marks this screen's own result as changed so the screen that opened it can
                    // refresh its list.
                    setResult(RESULT_OK);
                    break;
                case EDIT_TEACHER_CODE:// 编辑授课老师
                    HashMap<String, String> arg_tea_id_name_hashmap = (HashMap<String, String>) data.getSerializableExtra("arg_tea_id_name_hashmap");
                    // 老师ID用逗号拼接
                    StringBuffer teacherBuffer = new StringBuffer();
                    // Joins the selected teacher ids, the map keys, with commas; keys "t1" and
                    // "t2" give "t1,t2" in the map's iteration order, and the trailing comma is
                    // removed next.
                    for (Map.Entry<String, String> entry : arg_tea_id_name_hashmap.entrySet()) {
                        teacherBuffer.append(entry.getKey() + ",");
                    }
                    if (teacherBuffer.length() > 0) {
                        teacherBuffer.deleteCharAt(teacherBuffer.length() - 1);
                    }
                    // 更新老师信息
                    mHud.show();
                    // onUpdateSuccess reloads the course, and onUpdateFail clears the HUD.
                    presenter.updateTeacher(mCourseId, teacherBuffer.toString(), dataBean);
                    break;
                case EDIT_CLASS_CODE:// 编辑开课班级
                    // Class changes are made on the child screen itself, so only a reload is
                    // needed here.
                    setResult(RESULT_OK);
                    mHud.show();
                    presenter.getCourseDetails(mCourseId);
                    break;
                case EDIT_ADDRESS_CODE:// 编辑教室场地
                    HashMap<String, String> arg_classroom_id_name_hashmap = (HashMap<String, String>) data.getSerializableExtra("arg_classroom_id_name_hashmap");
                    StringBuffer addressBuffer = new StringBuffer();
                    String classroomids = "";
                    for (Map.Entry<String, String> entry : arg_classroom_id_name_hashmap.entrySet()) {
                        // An entry with an empty key means no classroom is set; its value goes
                        // into classroomids instead of the id list.
                        if (TextUtils.isEmpty(entry.getKey())) {// 代表未设置场地
                            classroomids = entry.getValue();
                            continue;
                        }
                        addressBuffer.append(entry.getKey() + ",");
                    }
                    if (addressBuffer.length() > 0) {
                        addressBuffer.deleteCharAt(addressBuffer.length() - 1);
                    }
                    // 更新场地
                    mHud.show();
                    // Sends the joined classroom ids and the no-classroom value together.
                    presenter.updateAddress(mCourseId, addressBuffer.toString(), classroomids, dataBean);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        // Views must be bound before the init steps below touch them.
        unbinder = ButterKnife.bind(this);

        // 显示加载动画
        mLlRefresh.setVisibility(View.VISIBLE);
        // The order matters: the course id must be read and the presenter created before the
        // request below uses them.
        getIntentData();
        initData();
        initView();

        // 请求网络数据
        presenter.getCourseDetails(mCourseId);
    }

    @Override
    public void onDeleteFail(String message) {
        ToastUtil.toastCenter(this, message);
        setDataStatus();
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtil.toastCenter(this, "删除成功");
        setDataStatus();
        // 刷新列表
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(String message) {
        // Only shows the message; the loading layout and HUD are left as they are.
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void onOpenCloseFail(String message) {
        ToastUtil.toastCenter(this, message);
        // The status was flipped on click before the request, so a failure flips it back; for
        // example, "00" was sent as "01" and returns to "00".
        dataBean.status = TextUtils.equals(dataBean.status, "00") ? "01" : "00";
        setDataStatus();
    }

    @Override
    public void onOpenCloseSuccess() {
        // dataBean.status already holds the new value from the click, so "00" here means the
        // course was just enabled.
        ToastUtil.toastCenter(this, TextUtils.equals(dataBean.status, "00") ? "已启用" : "已停用");
        mLlStatus.setSelected(TextUtils.equals(dataBean.status, "00"));
        mTvEditCourse.setSelected(TextUtils.equals(dataBean.status, "00"));
        // 刷新列表
        setResult(RESULT_OK);
        setDataStatus();
    }

    @Override
    public void onSuccess(NewCourseBean.DataBean data) {
        dataBean = data;
        // The views must be filled before setDataStatus reveals them by hiding the loading layout.
        setViewFromData();
        setDataStatus();
    }

    @Override
    public void onUpdateFail(String message) {
        ToastUtil.toastCenter(this, message);
        setDataStatus();
    }

    @Override
    public void onUpdateSuccess() {
        // 更新成功后直接拉取数据重新刷新
        presenter.getCourseDetails(mCourseId);
    }

    /**
     * Single click handler for the bound views; the actions below read dataBean, so they assume
     * the course has loaded.
     */
    @OnClick({R.id.iv_finish, R.id.tv_edit_course, R.id.ll_status, R.id.tv_copy, R.id.tv_delete, R.id.tv_edit_teacher, R.id.rl_class, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_edit_course:
                // Editing opens only for an enabled course, status "00"; taps on a disabled course
                // do nothing.
                if (TextUtils.equals(dataBean.status, "00")) {// 状态正常，启用的
                    NewCourseActivity.startEditCourseActivity(this, dataBean, EDIT_COURSE_CODE);
                }
                break;
            case R.id.ll_status:
                if (!UserRepository.getInstance().isOrgManager()){
                    ToastUtil.toastCenter(CourseDetailsActivity.this,"您无此权限");
                    return;
                }
                mHud.show();
                // Flips the status between "00" and "01" before sending the request;
                // onOpenCloseFail undoes this if the request fails.
                dataBean.status = TextUtils.equals(dataBean.status, "00") ? "01" : "00";
                presenter.openCloseCourse(dataBean.courseid, dataBean.status);
                break;
            case R.id.tv_copy:
                NewCourseActivity.startCopyCourseActivity(this, dataBean, COPY_COURSE_CODE);
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.tv_edit_teacher:
                // Builds a map from teacher id to name of the current teachers so the selection
                // screen can show them as already chosen.
                HashMap<String, String> hashMap = new HashMap<>();
                if (dataBean.teaList != null && dataBean.teaList.size() > 0) {
                    for (int i = 0; i < dataBean.teaList.size(); i++) {
                        hashMap.put(dataBean.teaList.get(i).tid, dataBean.teaList.get(i).teaName);
                    }
                }
                NewCourseSelectTeachersActivity.startActivity(this, hashMap, true, EDIT_TEACHER_CODE);
                break;
            case R.id.rl_class:
                Intent intent = new Intent(this, CourseOpenClassActivity.class);
                intent.putExtra("course_id", dataBean.courseid);
                // The class count is passed along with the course id; the result is handled under
                // EDIT_CLASS_CODE.
                intent.putExtra("class_num", dataBean.classCnt);
                startActivityForResult(intent, EDIT_CLASS_CODE);
                break;
            case R.id.rl_address:
                // Only users passing isOverClassHeaderTeacher can change classrooms; everyone else
                // gets a no-permission toast.
                if (UserRepository.getInstance().isOverClassHeaderTeacher()){
                    HashMap<String, String> classroomMap = new HashMap<>();
                    if (!TextUtils.isEmpty(dataBean.classroomid) && !TextUtils.isEmpty(dataBean.classroom)) {
                        String[] ids = dataBean.classroomid.split(",");
                        String[] names = dataBean.classroom.split(",");
                        // Pairs ids and names by position, so "a,b" with "X,Y" gives a→X and b→Y;
                        // names needs at least as many entries as ids.
                        for (int i = 0; i < ids.length; i++) {
                            classroomMap.put(ids[i], names[i]);
                        }
                    }
                    SelectClassroomActivity.startActivity(this, classroomMap, EDIT_ADDRESS_CODE);
                } else {
                    ToastUtil.toastCenter(CourseDetailsActivity.this,"您无此权限");
                }
                break;
        }
    }
}
