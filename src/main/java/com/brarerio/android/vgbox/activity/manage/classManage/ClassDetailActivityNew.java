/*
 * Shows one class's students, parents and teachers as three pages of a ViewPager, each an inflated
 * list layout whose list view is handed to ClassDetailPresenter, which loads the rows and calls
 * back through the ClassDetailContract.IView methods. On the student page the user can check
 * students. Each change in the selection rebuilds comma-joined strings of student ids, class ids,
 * payment ids, type signs and cilids, plus a list of course names. These values later become
 * extras for the check-in and record-creation screens. The send bar opens a bottom dialog of
 * actions. The check-in action first screens the selection for ended, quit, unpaid and
 * mixed-payment students. ClassManageEvent messages delivered to handleEvent reload lists through
 * the presenter and adjust the header counts.
 */
package com.brarerio.android.vgbox.activity.manage.classManage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.BuyCourseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CheckWorkActivity;
import com.brarerio.android.vgbox.activity.growthrecord.CreateWorkOrNoticeActivity;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.fragment.growthrecord.CreateGrowthrecordActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.rxclick.RxAction;
import com.brarerio.android.vgbox.util.rxclick.RxBindingClick;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * View half of ClassDetailContract. The presenter reads identifiers through the overridden getters
 * and pushes counts, page changes and checkbox state back through setStuCount, setSelectStuSize,
 * onPageSelected and the other overrides.
 */
public class ClassDetailActivityNew extends BaseActivity implements ClassDetailContract.IView {
    /**
     * onActivityResult matches this request code, and a RESULT_OK return under it reloads the
     * teacher list. It is public, so screens started from elsewhere can use the same value.
     */
    public static final int REQUEST_CODE_LIST_TEACHER = 100;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.line_student)
    View lineStudent;
    @BindView(R.id.line_parent)
    View lineParent;
    @BindView(R.id.line_teacher)
    View lineTeacher;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_class_comment)
    TextView tvClassComment;
    /**
     * Created in onCreate once the intent data is read. Its studentsBeans list is the student data
     * every selection and id-joining method here reads.
     */
    private ClassDetailPresenter presenter;
    private AutoLoadDataListView studentListview;
    private AutoLoadDataListView parentsListview;
    private AutoLoadDataListView teacherListview;
    private TextView tvNoStudent;
    private TextView tvNoParent;
    private TextView tvNoTeacher;
    private ImageView imgNoStudent;
    private ImageView imgNoParent;
    private ImageView imgNoTeacher;
    private String classId;
    private String className;
    private String groupid;
    private String orgId;
    private List<View> viewList;
    private View stuView;
    private View parView;
    private View teaView;
    /**
     * Header counts per tab, seeded from intent extras and later replaced by presenter callbacks
     * or nudged by events. onPageSelected prints the one for the tab being shown.
     */
    private int countStu;
    private int countPar;
    private int countTea;
    /**
     * Tab to show first: 0 is students, 1 parents, 2 teachers, matching the page order built in
     * initViewList.
     */
    private int originIndex;
    private int[] contentStatus = {0, 0, 0};
    private RelativeLayout rl_send;
    private ImageView imgAll;
    private LinearLayout lt_send;
    /**
     * Select-all state. The ck_all image flips it, and setAllCcheck overwrites it with whatever
     * state it is given.
     */
    private boolean allflg;
    /**
     * Comma-joined student ids of the current selection, rebuilt by getSelectData. It is sent as
     * the stids, student_id or stid extra.
     */
    private String sids = "";
    private TextView tvNum;
    /**
     * Selected-student count last passed to setSelectStuSize. The send bar only opens its dialog
     * when this is above zero.
     */
    private int stuCount;
    /**
     * The class id repeated once per selected student and comma-joined, so its slots line up
     * position by position with sids.
     */
    private String claids;
    Dialog sendGrowthDialog;
    /**
     * Comma-joined payment ids of the selection, with 无 standing in for a student without one.
     * doCheckWork counts those placeholders to tell paid, unpaid and mixed groups apart.
     */
    private String stdid = "无";
    private String cilids;
    /**
     * Comma-joined type signs of the selection, one slot per student. doCheckWork and
     * showBuyCourseHint test it for a comma to tell a group from a single student.
     */
    private String typesign = "";
    /**
     * Check-in and send flags. preHandleCheckWorkData sets them for one student, and
     * preHandleSendRecord and getSelectData set them for the selection; doCheckWork and the
     * send-bar handler read them.
     */
    private boolean hasCourse;
    private boolean hasChecked;
    private String createtimes;
    private String lid;
    private boolean hasQuitClass;
    private boolean hasEndClass;
    /**
     * Course name per selected student, in selection order. toCheckWorkAty sends it as a JSON
     * array.
     */
    private List<String> courseNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        ButterKnife.bind(this);
        // Runs first because it fills the counts and originIndex that onPageSelected prints, and
        // the page size given to the presenter.
        handleIntentData();
        // Paints the tab header for the starting tab directly, since the pager and its listener do
        // not exist yet.
        onPageSelected(originIndex);
        presenter = new ClassDetailPresenter(this, this, size);
        // initViewList must come before initViewPager, because the adapter serves the pages it
        // inflates. initViewPager needs the presenter for its page-change listener, and
        // iniListViews needs the inflated pages to find the three list views.
        initViewList();
        initViewPager();
        iniListViews();
    }

    /**
     * 处理跳转过来的携带数据
     */
    private void handleIntentData() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        orgId = intent.getStringExtra("orgId");
        className = intent.getStringExtra("className");
        groupid = intent.getStringExtra("groupid");
        // When an extra is missing, getIntExtra falls back to the field's current value, which is
        // still 0 here.
        countStu = intent.getIntExtra("countStu", countStu);
        countPar = intent.getIntExtra("countPar", countPar);
        countTea = intent.getIntExtra("countTea", countTea);
        originIndex = intent.getIntExtra("originIndex", originIndex);
        lid = intent.getStringExtra("lid");
        // tvClassName is bound by ButterKnife, so this must run after ButterKnife.bind in
        // onCreate.
        tvClassName.setText(className);
        courseNames = new ArrayList<>();
        // Replaces the default page size of "50" with the intent's size extra before the presenter
        // is built with it.
        size = intent.getStringExtra("size");
    }

    /**
     * 初始化ListView集合
     */
    private void initViewList() {
        // The same list layout is inflated three times and added in the order students, parents,
        // teachers. That order must match the page indexes 0 to 2 used by onPageSelected and
        // onViewClicked.
        viewList = new ArrayList<>();
        stuView = LayoutInflater.from(this).inflate(R.layout.fragment_within_listview, viewPager, false);
        rl_send = stuView.findViewById(R.id.rl_send);
        // The send bar is made visible only for an organization-identity user. For anyone else it
        // keeps the visibility set in the layout.
        if (UserRepository.getInstance().isOrgIdenty()) {
            rl_send.setVisibility(View.VISIBLE);
        }
        imgAll = stuView.findViewById(R.id.ck_all);
        lt_send = stuView.findViewById(R.id.lt_send);
        tvNum = stuView.findViewById(R.id.tv_num);
        // Clicks on lt_send arrive through RxBindingClick at MyClickListener.onAction, in its
        // lt_send branch.
        RxBindingClick.clicks(lt_send, new MyClickListener());
        imgAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, redraws the selection through setAllCcheck, then asks the
                // presenter to mark every row. This keeps the list checkboxes and the id strings
                // in step.
                allflg = !allflg;
                setAllCcheck(allflg);
                presenter.selectAllStudent(allflg);
            }
        });
        parView = LayoutInflater.from(this).inflate(R.layout.fragment_within_listview, viewPager, false);
        teaView = LayoutInflater.from(this).inflate(R.layout.fragment_within_listview, viewPager, false);
        viewList.add(stuView);
        viewList.add(parView);
        viewList.add(teaView);

        imgNoStudent = stuView.findViewById(R.id.img_no_content);
        imgNoParent = parView.findViewById(R.id.img_no_content);
        imgNoTeacher = teaView.findViewById(R.id.img_no_content);
        tvNoStudent = stuView.findViewById(R.id.tv_no_content);
        tvNoParent = parView.findViewById(R.id.tv_no_content);
        // Only the parent and teacher pages get custom empty-state text; the student page keeps
        // the layout's own.
        tvNoParent.setText("先去添加学员才能添加对应家长哦~");
        tvNoTeacher = teaView.findViewById(R.id.tv_no_content);
        tvNoTeacher.setText("暂无教师，赶紧点击右上角添加吧~");
    }

    //获取班级所有学员stid
    private String getAllStuid() {
        // Joins the entries of presenter.studentsBeans with commas, appending each entry object as
        // text. A null or empty list gives an empty string; two entries give the first, a comma,
        // then the second.
        String ids = "";
        if (presenter.studentsBeans != null && presenter.studentsBeans.size() != 0) {
            StringBuilder idsBuilder = new StringBuilder();
            idsBuilder.append(presenter.studentsBeans.get(0));
            for (int i = 1; i < presenter.studentsBeans.size(); i++) {
                idsBuilder.append(",").append(presenter.studentsBeans.get(i));
            }
            ids = idsBuilder.toString();
        }
        return ids;
    }

    /**
     * Dispatches clicks from the send bar and from the rows of the send dialog by view id. Each
     * dialog action calls sendGrowthDialog.dismiss, so it relies on showDialog having created that
     * dialog.
     */
    class MyClickListener implements RxAction.OnActionListener {
        @Override
        public void onAction(View v) {
            switch (v.getId()) {
                case R.id.tv_attend:
                    // Check-in may open a hint dialog instead of CheckWorkActivity. The send
                    // dialog is closed either way once doCheckWork returns.
                    doCheckWork();
                    sendGrowthDialog.dismiss();
                    break;
                case R.id.tv_comment:
                    Intent intent = new Intent(ClassDetailActivityNew.this, CreateGrowthrecordActivity.class);
                    // The type extra selects what the target screen creates: 2 and 5 go to
                    // CreateGrowthrecordActivity, 3 and 4 to CreateWorkOrNoticeActivity (as growth_record_type).
                    intent.putExtra("type", 2);
                    intent.putExtra("stids", sids);
                    intent.putExtra("claid", claids);
                    startActivity(intent);
                    sendGrowthDialog.dismiss();
                    break;
                case R.id.tv_remind:
                    Intent intent2 = new Intent(ClassDetailActivityNew.this, CreateWorkOrNoticeActivity.class);
                    // Sends the same sids and claids strings, but under the student_id and
                    // class_id keys rather than stids and claid.
                    intent2.putExtra("growth_record_type", 4);
                    intent2.putExtra("student_id", sids);
                    intent2.putExtra("class_id", claids);
                    startActivity(intent2);
                    sendGrowthDialog.dismiss();
                    break;
                case R.id.tv_cancel:
                    sendGrowthDialog.dismiss();
                    break;
                case R.id.lt_send:
                    // preHandleSendRecord must run first so the two flags describe the current
                    // selection. It stops at the first ended or quit student, so at most one flag
                    // is set and the dialog shown depends on which such student comes first.
                    if (stuCount > 0) {
                        preHandleSendRecord();
                        if (hasQuitClass) {
                            showMutiQuitClassDialog();
                        } else if (hasEndClass) {
                            showEndClassDialog();
                        } else {
                            showDialog();
                        }
                    } else {
                        ToastUtil.commonTip(ClassDetailActivityNew.this, "您还没有选择学生");
                    }
                    break;
                case R.id.tv_notice:
                    Intent intent1 = new Intent(ClassDetailActivityNew.this, CreateWorkOrNoticeActivity.class);
                    intent1.putExtra("growth_record_type", 3);
                    intent1.putExtra("student_id", sids);
                    intent1.putExtra("class_id", claids);
                    startActivity(intent1);
                    sendGrowthDialog.dismiss();
                    break;
                case R.id.tv_work:
                    Intent intent3 = new Intent(ClassDetailActivityNew.this, CreateGrowthrecordActivity.class);
                    intent3.putExtra("stids", sids);
                    intent3.putExtra("claid", claids);
                    intent3.putExtra("type", 5);
                    startActivity(intent3);
                    sendGrowthDialog.dismiss();
                    break;
            }
        }

    }

    //发送记录
    private void showDialog() {
        // Builds a new dialog on every press and stores it in sendGrowthDialog, the field the
        // action handlers dismiss.
        sendGrowthDialog = new Dialog(this, R.style.transdialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_send_growth, null, false);
        TextView tvAttend = view.findViewById(R.id.tv_attend);
        TextView tvWork = view.findViewById(R.id.tv_work);
        TextView tvComment = view.findViewById(R.id.tv_comment);
        TextView tvNotice = view.findViewById(R.id.tv_notice);
        TextView tvReminder = view.findViewById(R.id.tv_remind);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Each action row gets its own MyClickListener instance. They all read the same activity
        // fields, so any of them sees the current selection strings.
        RxBindingClick.clicks(tvAttend, new MyClickListener());
        RxBindingClick.clicks(tvComment, new MyClickListener());
        RxBindingClick.clicks(tvNotice, new MyClickListener());
        RxBindingClick.clicks(tvReminder, new MyClickListener());
        RxBindingClick.clicks(tvWork, new MyClickListener());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGrowthDialog.dismiss();
            }
        });
        sendGrowthDialog.setCancelable(true);
        sendGrowthDialog.setContentView(view);
        sendGrowthDialog.show();
        // The window is adjusted after show(): it is anchored at the bottom, spans the full width
        // and wraps its content height.
        Window window = sendGrowthDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The adapter serves the three prebuilt pages and leaves destroyItem to the base class.
        // setOffscreenPageLimit(2) keeps all three pages alive, so the pager has no page to
        // destroy.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        });
        // Page changes are delivered to the presenter's listener, not to this activity directly.
        viewPager.setOnPageChangeListener(presenter.getPageChangeListener());
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(originIndex);
    }

    /**
     * 初始化List列表内容
     */
    private void iniListViews() {
        // All three pages use the same list_view id, so each list is looked up inside its own page
        // root before being passed to the presenter.
        studentListview = stuView.findViewById(R.id.list_view);
        parentsListview = parView.findViewById(R.id.list_view);
        teacherListview = teaView.findViewById(R.id.list_view);
        presenter.initListViews(studentListview, parentsListview, teacherListview);

        tvClassComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_add, R.id.tv_student, R.id.tv_parent, R.id.tv_teacher})
    public void onViewClicked(View view) {
        // Tab labels only move the pager; they do not redraw the header or the add button
        // themselves.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add:
                // The presenter handles the add action. The toAddStudentActivity,
                // toAddParentActivity and toAddTeacherActivity callbacks below start whatever
                // Intent it builds.
                presenter.add();
                break;
            case R.id.tv_student:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_parent:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_teacher:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                lineStudent.setVisibility(View.VISIBLE);
                lineParent.setVisibility(View.INVISIBLE);
                lineTeacher.setVisibility(View.INVISIBLE);
                tvStudent.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_003));
                tvParent.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_101));
                tvTeacher.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_101));
                tvClassComment.setText("（学员：" + countStu + "人）");
                if (UserRepository.getInstance().isCreater() ||
                        UserRepository.getInstance().isManager() ||
                        UserRepository.getInstance().isTeacher()) {
                    tvAdd.setVisibility(View.VISIBLE);
                } else {
                    tvAdd.setVisibility(View.GONE);
                }
                break;
            case 1:
                lineStudent.setVisibility(View.INVISIBLE);
                lineParent.setVisibility(View.VISIBLE);
                lineTeacher.setVisibility(View.INVISIBLE);
                tvStudent.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_101));
                tvParent.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_003));
                tvTeacher.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_101));
                tvClassComment.setText("（家长：" + countPar + "人）");
                tvAdd.setVisibility(View.GONE);
                break;
            case 2:
                lineStudent.setVisibility(View.INVISIBLE);
                lineParent.setVisibility(View.INVISIBLE);
                lineTeacher.setVisibility(View.VISIBLE);
                tvStudent.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_101));
                tvParent.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_101));
                tvTeacher.setTextColor(ContextCompat.getColor(this, R.color.weilai_color_003));
                tvClassComment.setText("（教师：" + countTea + "人）");
                if (UserRepository.getInstance().isCreater() || UserRepository.getInstance().isManager()) {
                    tvAdd.setVisibility(View.VISIBLE);
                } else {
                    tvAdd.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showDelDialog() {
        // Only the right button acts. doDelRelation takes no argument, so the presenter must
        // already hold the parent to remove.
        DialogUtil.showConcernDialog(this, "确认移除这个家长吗", "确认", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                presenter.doDelRelation();
            }
        });
    }

    @Override
    public void setClassComment(TextView tv) {
        // Replaces the ButterKnife-bound header view. Later header writes in onPageSelected and
        // handleEvent go to the view passed in here.
        tvClassComment = tv;
    }

    @Override
    public String getTvClassName() {
        return className;
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public String getClassname() {
        return className;
    }

    @Override
    public String getLid() {
        // Gives an empty string rather than null when no lid extra was passed.
        return lid == null ? "" : lid;
    }

    @Override
    public String getOrgId() {
        return orgId;
    }

    @Override
    public String getGroupid() {
        return groupid;
    }

    @Override
    public void toAddStudentActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void toAddParentActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void toAddTeacherActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setStuCount(int size) {
        // Re-enables the add button that handleEvent disables on addStudent. The header text is
        // not redrawn here; the new count appears on the next page selection or event.
        tvAdd.setEnabled(true);
        countStu = size;
    }

    @Override
    public void setParCount(int size) {
        // Stores the count only; the header keeps its current text until something prints it
        // again.
        countPar = size;
    }

    @Override
    public void setTeaCount(int size) {
        countTea = size;
    }

    /**
     * True when a relevant student has more than one listpay entry. doCheckWork refuses a group
     * check-in while it is set and typesign holds a comma.
     */
    private boolean hasMulCourese = false;

    //全选或全不选
    @Override
    public void setAllCcheck(boolean all) {
        // Builds a map from every row index to the new state and hands it to setSelectStuSize,
        // which updates selectStuList and the send bar. With 4 students, true reports size 4;
        // false reports size 0.
        allflg = all;
        Map<Integer, Boolean> map = new HashMap<>();
        int size = presenter.studentsBeans.size();
        if (allflg) {
            sids = getAllStuid();
            stdid = getAllStdid();
            cilids = getAllCilids();
            typesign = getAllTypeSign();
            courseNames = getAllCourseName();
            imgAll.setImageResource(R.mipmap.select_report);
            for (int i = 0; i < presenter.studentsBeans.size(); i++) {
                map.put(i, true);
            }
            setSelectStuSize(size, map);
        } else {
            // The deselect branch clears the multi-course flag before setSelectStuSize runs.
            hasMulCourese = false;
            imgAll.setImageResource(R.mipmap.notselect_report);
            for (int i = 0; i < presenter.studentsBeans.size(); i++) {
                map.put(i, false);
            }
            setSelectStuSize(0, map);
        }
    }

    //获取所有的stdid
    public String getAllStdid() {
        // Joins one payment id per student, with commas between students. The first student reads
        // its first listpay entry, while the others go through getStdpay, which reads the last. A
        // student without a payment leaves an empty slot, so A (id 7), B (none) and C (id 9) give
        // 7,,9.
        String stdid = "";
        if (presenter.studentsBeans != null && presenter.studentsBeans.size() != 0) {
            StringBuilder idsBuilder = new StringBuilder();
            List<ManageStudentBean.DataBean.ListpayBean> listpay = presenter.studentsBeans.get(0).getListpay();
            if (listpay == null || listpay.size() == 0) {
                idsBuilder.append("");
            } else if (listpay.get(0).getStdpay().getStdpay() != null) {
                idsBuilder.append(listpay.get(0).getStdpay().getStdpay().getStdid());
            }
            for (int i = 1; i < presenter.studentsBeans.size(); i++) {
                ManageStudentBean.DataBean.ListpayBean.StdpayBeanX.StdpayBean stdpay = getStdpay(presenter.studentsBeans.get(i));
                if (stdpay != null) {
                    idsBuilder.append(",").append(stdpay.getStdid());
                } else {
                    idsBuilder.append(",");
                }
            }
            stdid = idsBuilder.toString();
        }
        return stdid;
    }

    //获取所有的typesign
    public String getAllTypeSign() {
        // Same layout as getAllStdid, except that a paid student with no readable stdpay or type
        // sign gives 无, while an empty list gives an empty slot: A (x), B (none) and C (null sign)
        // give x,,无. It only ever sets hasMulCourese to true; setSelectStuSize and the deselect
        // branch of setAllCcheck clear it.
        String typeSign = "";
        if (presenter.studentsBeans != null && presenter.studentsBeans.size() != 0) {
            StringBuilder idsBuilder = new StringBuilder();
            List<ManageStudentBean.DataBean.ListpayBean> listpay = presenter.studentsBeans.get(0).getListpay();
            if (listpay == null || listpay.size() == 0) {
                idsBuilder.append("");
            } else {
                if (listpay.size() > 1) {
                    hasMulCourese = true;
                }
                if (listpay.get(0).getStdpay().getStdpay() != null) {
                    idsBuilder.append(listpay.get(0).getStdpay().getStdpay().getTypesign());
                }
            }
            for (int i = 1; i < presenter.studentsBeans.size(); i++) {
                ManageStudentBean.DataBean.ListpayBean.StdpayBeanX.StdpayBean stdpay = getStdpay(presenter.studentsBeans.get(i));
                List<ManageStudentBean.DataBean.ListpayBean> listpay2 = presenter.studentsBeans.get(i).getListpay();
                if (listpay2 == null || listpay2.size() == 0) {
                    idsBuilder.append(",");
                } else {
                    if (listpay2.size() > 1) {
                        hasMulCourese = true;
                    }
                    if (stdpay != null && stdpay.getTypesign() != null) {
                        idsBuilder.append(",").append(stdpay.getTypesign());
                    } else {
                        idsBuilder.append(",").append("无");
                    }
                }

            }
            typeSign = idsBuilder.toString();
        }
        return typeSign;
    }

    //获取所有课程名称
    public List<String> getAllCourseName() {
        // Adds one entry per student after the first: the course name from the first listpay
        // entry, or the literal ",无" when there is none. The first student adds "无" when it has no
        // payments, and nothing when its entry lacks an inner stdpay.
        List<String> courseList = new ArrayList<>();
        if (presenter.studentsBeans != null && presenter.studentsBeans.size() != 0) {
            courseList = new ArrayList<>();
            List<ManageStudentBean.DataBean.ListpayBean> listpay = presenter.studentsBeans.get(0).getListpay();
            if (listpay == null || listpay.size() == 0) {
                courseList.add("无");
            } else if (listpay.get(0).getStdpay().getStdpay() != null) {
                courseList.add(listpay.get(0).getStdpay().getStdpay().getClaname());
            }
            for (int i = 1; i < presenter.studentsBeans.size(); i++) {
                List<ManageStudentBean.DataBean.ListpayBean> listpay2 = presenter.studentsBeans.get(i).getListpay();
                if (listpay2 == null || listpay2.size() == 0) {
                    courseList.add(",无");
                } else if (listpay2.get(0).getStdpay() != null && listpay2.get(0).getStdpay().getStdpay() != null) {
                    courseList.add(listpay2.get(0).getStdpay().getStdpay().getClaname());
                } else {
                    courseList.add(",无");
                }
            }
        }
        return courseList;
    }

    //获取所有的创建时间
    public String getAllCreateTime() {
        // Joins the creation time of each student's first payment, comma-separated, with an empty
        // slot for a student without payments.
        String createtime = "";
        if (presenter.studentsBeans != null && presenter.studentsBeans.size() != 0) {
            StringBuilder idsBuilder = new StringBuilder();
            List<ManageStudentBean.DataBean.ListpayBean> listpay = presenter.studentsBeans.get(0).getListpay();
            if (listpay == null || listpay.size() == 0) {
                idsBuilder.append("");
            } else if (listpay.get(0).getStdpay().getStdpay() != null) {
                idsBuilder.append(listpay.get(0).getStdpay().getStdpay().getCreatetime());
            }
            for (int i = 1; i < presenter.studentsBeans.size(); i++) {
                List<ManageStudentBean.DataBean.ListpayBean> listpay2 = presenter.studentsBeans.get(i).getListpay();
                if (listpay2 != null && listpay2.size() != 0) {
                    idsBuilder.append(",").append(listpay2.get(0).getStdpay().getStdpay().getCreatetime());
                } else {
                    idsBuilder.append(",");
                }
            }
            createtime = idsBuilder.toString();
        }
        return createtime;
    }

    @Override
    public void setSelectStuSize(int size, Map<Integer, Boolean> selectMap) {
        if (selectMap != null) {
            // Cleared before the loop, so the flag reflects only the checked entries in this map.
            hasMulCourese = false;
            for (Integer integer : selectMap.keySet()) {
                if (selectMap.get(integer)) {
                    //数组越界时去掉
                    if (integer < presenter.studentsBeans.size()) {
                        List<ManageStudentBean.DataBean.ListpayBean> listpay = presenter.studentsBeans.get(integer).getListpay();
                        if (listpay != null && listpay.size() != 0) {
                            if (listpay.size() > 1) {
                                hasMulCourese = true;
                            }
                        }
                        // Adding only when absent keeps a single entry per student across repeated
                        // map updates.
                        if (!selectStuList.contains(presenter.studentsBeans.get(integer))) {
                            selectStuList.add(presenter.studentsBeans.get(integer));
                        }
                    }
                } else {
                    if (selectStuList.contains(presenter.studentsBeans.get(integer))) {
                        selectStuList.remove(presenter.studentsBeans.get(integer));
                    }
                }
            }
        }
        // Runs even for a null map, so the strings always follow selectStuList as it now stands.
        getSelectData();
        stuCount = size;
        if (size > 0) {
            // For size 3 this shows 共3名学员 with the number in its own color, and the send bar takes
            // the active color. A size of 0 hides the counter and gives the bar the inactive
            // color.
            TextViewUtil.setSpanColorText(new String[]{"共", size + "", "名学员"}
                    , new int[]{0xFF333333, 0xFF1797CE, 0xFF333333}
                    , tvNum);
            tvNum.setVisibility(View.VISIBLE);
            lt_send.setBackgroundColor(getResources().getColor(R.color.weilai_color_003));
        } else {
            lt_send.setBackgroundColor(getResources().getColor(R.color.weilai_color_send_growth_yellow));
            tvNum.setVisibility(View.GONE);
        }
    }

    /**
     * Clears and rebuilds sids, claids, stdid, typesign, cilids and courseNames from
     * selectStuList, one slot per student. A paid student contributes its stid, classId, and the
     * stdid, typesign, cilid and course name of its last payment, each 无 when empty. An unpaid one
     * adds stid, classId and 无 for the rest. A paid student with stdid 12 followed by an unpaid
     * one give stdid 12,无.
     */
    private void getSelectData() {
        courseNames.clear();
        claids = "";
        stdid = "";
        cilids = "";
        sids = "";
        typesign = "";
        if (selectStuList.size() > 0) {
            for (int i = 0; i < selectStuList.size(); i++) {
                if (selectStuList.get(i).getListpay() != null && selectStuList.get(i).getListpay().size() != 0) {
                    ManageStudentBean.DataBean.ListpayBean.StdpayBeanX.StdpayBean stdpay = getStdpay(selectStuList.get(i));
                    sids = sids.concat(selectStuList.get(i).getStid());
                    claids = claids.concat(classId);
                    if (stdpay != null && !StringUtils.isEmptyString(stdpay.getStdid())) {
                        stdid = stdid.concat(stdpay.getStdid());
                    } else {
                        stdid = stdid.concat("无");
                    }
                    if (stdpay != null && !StringUtils.isEmptyString(stdpay.getTypesign())) {
                        typesign = typesign.concat(stdpay.getTypesign());
                    } else {
                        typesign = typesign.concat("无");
                    }
                    if (stdpay != null && !StringUtils.isEmptyString(stdpay.getCilid())) {
                        cilids = cilids.concat(stdpay.getCilid());
                    } else {
                        cilids = cilids.concat("无");
                    }
                    if (stdpay != null) {
                        courseNames.add(stdpay.getClaname());
                    } else {
                        courseNames.add("无");
                    }
                    // A paid selected student with clastatus 01 raises hasEndClass. In the unpaid
                    // branch below, the flag is instead assigned from the first selected student's
                    // clastatus.
                    if ("01".equals(selectStuList.get(i).getClastatus())) {
                        hasEndClass = true;
                    }
                } else {
                    stdid = stdid.concat("无");
                    sids = sids.concat(selectStuList.get(i).getStid());
                    claids = claids.concat(classId);
                    cilids = cilids.concat("无");
                    courseNames.add("无");
                    typesign = typesign.concat("无");
                    hasEndClass = "01".equals(selectStuList.get(0).getClastatus());
                }
                // A separator follows every slot but the last, so n students give n-1 commas in
                // each string.
                if (i != selectStuList.size() - 1) {
                    typesign = typesign.concat(",");
                    stdid = stdid.concat(",");
                    sids = sids.concat(",");
                    claids = claids.concat(",");
                    cilids = cilids.concat(",");
                }
            }
        }
    }

    /**
     * Students currently checked, in the order setSelectStuSize added them. getSelectData,
     * doCheckWork and preHandleSendRecord read from it.
     */
    private List<ManageStudentBean.DataBean> selectStuList = new ArrayList<>();

    /**
     * Page size passed to the presenter; handleIntentData overwrites it with the size extra.
     */
    private String size = "50";

    @Subscribe
    public void handleEvent(ClassManageEvent event) {
        if (event.getEvent().equals("addStudent")) {
            // Disables adding until the reload reports a new student count through setStuCount.
            tvAdd.setEnabled(false);
            studentListview.setRefreshing(true);
            parentsListview.setRefreshing(true);
            presenter.requestStudentsBeans();
            presenter.requestParentsBeans();
        }
        // This header update applies only while the students tab is the tab now shown.
        if (event.getEvent().equals("refreshStu") && viewPager.getCurrentItem() == 0) {
            Debug.log(TAG, "更新学员个数：" + event.getPosition());
            tvClassComment.setText("（学员：" + event.getPosition() + "人）");
        }
        if (event.getEvent().equals("attend")) {
            // Prints the stored count now; the reload sends a fresh count through setStuCount.
            tvClassComment.setText("（学员：" + countStu + "人）");
            studentListview.setRefreshing(true);
            parentsListview.setRefreshing(true);
            presenter.requestStudentsBeans();
            presenter.requestParentsBeans();
        }
        if (event.getEvent().equals("addParent")) {
            // The pre-increment runs before printing, so 3 parents shows as （家长：4人）.
            tvClassComment.setText("（家长：" + (++countPar) + "人）");
            presenter.requestParentsBeans();
            parentsListview.setRefreshing(true);
        }
        if (event.getEvent().equals("addStudentAndParent")) {
            // Counts the new parent without redrawing the header.
            countPar++;
            studentListview.setRefreshing(true);
            parentsListview.setRefreshing(true);
            presenter.requestStudentsBeans();
            presenter.requestParentsBeans();
        }
        if (event.getEvent().equals("addTeacher")) {
            tvClassComment.setText("（教师：" + (++countTea) + "人）");
            presenter.requestTeachersBeans();
        }
        if (event.getEvent().equals("delStudent")) {
            studentListview.setRefreshing(true);
            parentsListview.setRefreshing(true);
            presenter.requestStudentsBeans();
            presenter.requestParentsBeans();
        }
        if (event.getEvent().equals("editStudent")) {
            tvClassComment.setText("（学员：" + countStu + "人）");
            studentListview.setRefreshing(true);
            parentsListview.setRefreshing(true);
            presenter.requestStudentsBeans();
            presenter.requestParentsBeans();
        }
        if (event.getEvent().equals("delParent")) {
            // The pre-decrement runs before printing, so 4 parents shows as （家长：3人）.
            tvClassComment.setText("（家长：" + (--countPar) + "人）");
            presenter.requestParentsBeans();
        }
        if (event.getEvent().equals("delTeacher")) {
            tvClassComment.setText("（教师：" + (--countTea) + "人）");
            presenter.requestTeachersBeans();
        }
        if (event.getEvent().equals("afund")) {
            studentListview.setRefreshing(true);
            presenter.requestStudentsBeans();
        }

        if (event.getEvent().equals("buyCourse")) {
            presenter.requestStudentsBeans();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private ManageStudentBean.DataBean findStuBeanbyStid(String stid) {
        // For a comma-joined list only the first id is matched, so 5,8 returns the bean whose stid
        // is 5. It returns null when no student matches.
        if (stid != null && stid.contains(",")) {
            stid = stid.split(",")[0];
        }
        for (int i = 0; i < presenter.studentsBeans.size(); i++) {
            if (stid.equals(presenter.studentsBeans.get(i).getStid())) {
                return presenter.studentsBeans.get(i);
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request made with REQUEST_CODE_LIST_TEACHER reloads
        // teachers; other results are ignored.
        if (requestCode == REQUEST_CODE_LIST_TEACHER && resultCode == RESULT_OK) {
            presenter.requestTeachersBeans();
        }
    }

    /**
     * 获取所有学员listpay的cilid
     */
    public String getAllCilids() {
        // Joins the cilid of each student's first payment. A student without a readable stdpay
        // adds neither a value nor a comma, and only the last student skips its comma. So A (3), B
        // (none), C (5) give 3,5, while A (3), B (5), C (none) give 3,5, ending with a comma.
        String cilids = "";
        if (presenter.studentsBeans != null && presenter.studentsBeans.size() != 0) {
            StringBuilder cilidsBuilder = new StringBuilder();
            for (int i = 0; i < presenter.studentsBeans.size(); i++) {
                ManageStudentBean.DataBean dataBean = presenter.studentsBeans.get(i);
                if (dataBean != null && dataBean.getListpay() != null && dataBean.getListpay().size() > 0) {
                    ManageStudentBean.DataBean.ListpayBean.StdpayBeanX stdpayBeanX = dataBean.getListpay().get(0).getStdpay();
                    if (stdpayBeanX != null && stdpayBeanX.getStdpay() != null) {
                        if (stdpayBeanX.getStdpay().getCilid() != null) {
                            cilidsBuilder.append(stdpayBeanX.getStdpay().getCilid());
                        } else {
                            cilidsBuilder.append("");
                        }
                        if (i != presenter.studentsBeans.size() - 1) {
                            cilidsBuilder.append(",");
                        }
                    }
                }
            }
            cilids = cilidsBuilder.toString();
        }
        return cilids;
    }

    /**
     * 打卡前检查所选学员，需排除结业和退班的学员
     */
    private void doCheckWork() {
        // A comma in stdid means more than one student is selected, because getSelectData writes
        // one slot per student.
        if (stdid.contains(",")) {
            String[] split = stdid.split(",");

            // Scanned in selection order. The first ended or quit student stops the group
            // check-in, with its own dialog.
            for (ManageStudentBean.DataBean studentsBean : selectStuList) {
                if ("01".equals(studentsBean.getClastatus())) {
                    showMutiEndClassDialog();
                    return;
                } else if ("01".equals(studentsBean.getSfstatus())) {
                    showMutiQuitClassDialog();
                    return;
                }
            }

            // Counts the 无 slots, that is, the selected students without a payment id.
            if (split != null && split.length > 1) {
                int count = 0;
                for (String stid : split) {
                    if (stid.equals("无")) {
                        count++;
                    }
                }
                boolean canCheckWork = true;
                // All students have payment ids. The group is refused when CommonUtil finds both
                // the time and the day kind in typesign, or when a selected student has several
                // payments.
                if (count == 0) {
                    if ((CommonUtil.isContainTimeAttend(typesign) && CommonUtil.isContainDayAttend(typesign))
                            || (hasMulCourese && typesign.contains(","))) {
                        canCheckWork = false;
                    }
                } else if (count == split.length) {
                    showBuyCourseHint();
                    return;
                } else {
                    canCheckWork = false;
                }

                if (!canCheckWork) {
                    showPayDiffrentDialog();
                } else {
                    toCheckWorkAty();
                }
            }
            return;
        }

        // Single selection. The first selected student's flags decide, checked in the order ended,
        // quit, no course, already checked in today.
        preHandleCheckWorkData(selectStuList.get(0));
        if (hasEndClass) {
            showEndClassDialog();
        } else if (hasQuitClass) {
            showQuitClassDialog();
        } else if (!hasCourse) {
            showBuyCourseHint();
        } else if (hasChecked) {
            showAlreadyDialog();
        } else {
            toCheckWorkAty();
        }
    }

    //获取最后一条缴费的stdpay数据
    private ManageStudentBean.DataBean.ListpayBean.StdpayBeanX.StdpayBean getStdpay(ManageStudentBean.DataBean dataBean) {
        // Returns the inner stdpay of the last listpay entry. It returns null when the bean, its
        // list, that last entry or the inner record is missing.
        if (dataBean == null || dataBean.getListpay() == null || dataBean.getListpay().size() <= 0 || dataBean.getListpay().get(dataBean.getListpay().size() - 1) == null || dataBean.getListpay().get(0).getStdpay() == null || dataBean.getListpay().get(dataBean.getListpay().size() - 1).getStdpay().getStdpay() == null) {
            return null;
        }
        return dataBean.getListpay().get(dataBean.getListpay().size() - 1).getStdpay().getStdpay();
    }

    //打卡前预处理数据，判断学员是否结业、退班、今日是否已打卡及是否有课程
    private void preHandleCheckWorkData(ManageStudentBean.DataBean dataBean) {
        // A null bean only clears hasCourse and leaves the other flags as they were. Otherwise
        // every flag is overwritten: clastatus, counttoday and sfstatus are compared with 01, and
        // any listpay entry counts as a course.
        if (dataBean == null) {
            hasCourse = false;
        } else {
            hasEndClass = "01".equals(dataBean.getClastatus());
            if ("01".equals(dataBean.getCounttoday()))
                hasChecked = true;
            else
                hasChecked = false;
            hasQuitClass = "01".equals(dataBean.getSfstatus());
            hasCourse = dataBean.getListpay() != null && dataBean.getListpay().size() > 0;
        }
    }

    //发送记录前预处理数据，判断是否需要继续发送记录
    private void preHandleSendRecord() {
        // Both flags are reset first. Each student's clastatus is tested before its sfstatus, so a
        // student who is both ended and quit sets hasEndClass.
        hasEndClass = false;
        hasQuitClass = false;
        for (ManageStudentBean.DataBean studentsBean : selectStuList) {
            if ("01".equals(studentsBean.getClastatus())) {
                hasEndClass = true;
                break;
            } else if ("01".equals(studentsBean.getSfstatus())) {
                hasQuitClass = true;
                break;
            }
        }
    }

    private void showAlreadyDialog() {
        // The left button only closes the dialog; the right one continues to CheckWorkActivity
        // despite today's record.
        DialogUtil.showCommonHintDialogWithIcon(this, "打卡提醒", "该学员今日已有打卡记录，您确定要继续打卡吗？", "退出", "继续打卡",new int[]{0,0,0,R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                toCheckWorkAty();
            }
        });
    }

    private void showBuyCourseHint() {
        String msg;
        // A typesign without a comma means one student, who gets the single-student message. A
        // group gets the message asking for students with matching paid courses.
        if (!typesign.contains(",")) {
            msg = "该学员尚未缴费充值或购买课程，确认打卡将只记录出勤时间";
        } else {
            msg = "请您选择已购买有效课程且课程扣除方式相同的学员进行群打卡操作，对于已购买多种课程的学员请一对一打卡";
        }
        // Teachers see cancel and confirm. Other roles get a left button that opens
        // BuyCourseActivity for sids instead. In both cases confirm goes through the
        // already-checked prompt when hasChecked is set.
        if (UserRepository.getInstance().isTeacher()) {
            DialogUtil.showCommonHintDialog(this, "友情提示!", msg, "取消", "确认", new int[]{0,0,0,R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                }

                @Override
                public void onRightClick() {
                    if (hasChecked) {
                        showAlreadyDialog();
                    } else {
                        toCheckWorkAty();
                    }
                }
            });
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", msg, "购买课程", "确认打卡",new int[]{0,0,R.color.weilai_color_003,0}, new DialogUtil.CommonHintCallBack() {
                @Override
                @SuppressLint("WrongConstant")
                public void onLeftClick() {
                    Intent intent = new Intent(ClassDetailActivityNew.this, BuyCourseActivity.class);
                    intent.putExtra("stid", sids);
                    intent.putExtra("claname", className);
                    intent.putExtra("lid", lid);
                    // The org id is appended to an empty string so it is sent as a String extra.
                    intent.putExtra("orgid", UserRepository.getInstance().getUserBean().getUser().getOrgid() + "");
                    intent.putExtra("claid", ClassDetailActivityNew.this.classId);
                    intent.setFlags(Intent.FLAG_FROM_BACKGROUND);
                    startActivity(intent);
                }

                @Override
                public void onRightClick() {
                    if (hasChecked) {
                        showAlreadyDialog();
                    } else {
                        toCheckWorkAty();
                    }
                }
            });
        }
    }

    public void showPayDiffrentDialog() {
        // The commit button only dismisses the dialog, so the group check-in is abandoned.
        DialogUtil.showCommitDialog(this, "提示", "请您选择已购买有效课程且课程扣除方式相同的学员进行群打卡操作，对于已购买多种课程的学员请一对一打卡", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    public void showEndClassDialog() {
        // Shown for a single ended student from doCheckWork, or for an ended student in the
        // selection from the send bar. Confirming only closes it.
        DialogUtil.showCommitDialog(this, "提示", "该学员已结业，无法进行此操作。您可以选择重新创建该学员", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    private void showQuitClassDialog() {
        DialogUtil.showCommitDialog(this, "提示", "该学员已退班，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    public void showMutiEndClassDialog() {
        DialogUtil.showCommitDialog(this, "提示", "所选学员中包含已结业学员，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    public void showMutiQuitClassDialog() {
        DialogUtil.showCommitDialog(this, "提示", "所选学员中包含已退班学员，无法进行此操作。", null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    private void toCheckWorkAty() {
        // Sends the selection strings exactly as getSelectData built them. courseNames travels as
        // a JSON array string, punchtype is fixed at 00, and stdbean is the bean for the first id
        // in sids, or null if none matches.
        Intent intent = new Intent(this, CheckWorkActivity.class);
        intent.putExtra("stids", sids);
        intent.putExtra("claid", claids);
        intent.putExtra("stdbean", findStuBeanbyStid(sids));
        intent.putExtra("stdid", stdid);
        intent.putExtra("classname", new Gson().toJson(courseNames));
        intent.putExtra("claname", className);
        intent.putExtra("typesign", typesign);
        intent.putExtra("cilid", cilids);
        intent.putExtra("punchtype", "00");
        startActivity(intent);
    }
}
