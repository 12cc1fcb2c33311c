/*
 * Shows one student's paid enrollment. It reads identifiers from the launching Intent and asks the
 * presenter for the details. The presenter answers through getListDataSuccess, which fills the
 * summary card, installs a class-list or tutor-list adapter and applies the status badge. Renewal,
 * refund, finishing, stopping and transferring work from the loaded payInfo, either by starting
 * another activity or by calling the presenter. A successful renewal, finish or stop sets
 * RESULT_OK and reloads the details with the same five identifiers. onCreate must bind views
 * first, then read the extras, then create the presenter, because each step uses what the one
 * before it set.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.Optional;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.course.pay_renewal.RenewalCourseActivity;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter.CourseOperationAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter.PlainCourseAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.Adapter.TeacherCourseAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.course_expired__details.ExpiredCourseDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.StudentRefundActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.StudentRenewalActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentCourseDisplayActivity extends BaseActivity implements StudentCourseDisplayContract.mView {
    /**
     * Request code for StudentRenewalActivity; onActivityResult accepts it as well as
     * RequestCode.REQUEST_CODE_BUY_COURSE as a finished renewal.
     */
    private static final int RENEWAL_CODE = 1;
    @BindView(R.id.card_course_detail)
    RelativeLayout card_course_detail;
    @BindView(R.id.tv_renew)
    TextView tv_renew;
    @BindView(R.id.tv_resume)
    TextView tv_resume;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.tv_course_resume)
    LinearLayout tv_course_resume;

    @BindView(R.id.iv_change_effective_time)
    ImageView iv_change_effective_time;  //  右箭头水红圆圈
    @BindView(R.id.tv_effective_time)
    TextView tv_effective_time;  //有效期时间
    @BindView(R.id.tv_gift_time)
    TextView tv_gift_time;  //赠送时间
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;  //剩余时间
    @BindView(R.id.tv_now_balance)
    TextView tv_now_balance;  //当前余额
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;  //课程名称
    @BindView(R.id.tv_charge_time)
    TextView tv_charge_time;  //收费时间
    @BindView(R.id.tv_course_time)
    TextView tv_course_time;  //课时数量(总计价格)
    @BindView(R.id.tv_gift_time_label)
    TextView tv_gift_time_label;  //赠送时间lable
    @BindView(R.id.tv_last_time_label)
    TextView tv_last_time_label;  //剩余时间lable
    @BindView(R.id.tv_effective_time_label)
    TextView tv_effective_time_label; //有效期
    @BindView(R.id.tv_course_reread)
    LinearLayout tv_course_reread;
    @BindView(R.id.tv_course_exit)
    LinearLayout tv_course_exit;
    @BindView(R.id.tv_course_renew)
    LinearLayout tv_course_renew;
    @BindView(R.id.iv_example_label)
    ImageView iv_example_label;  //状态标签

    @BindView(R.id.recycler_view_course)
    RecyclerView recyclerView;  //列表
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;   //底部布局
    @BindView(R.id.tv_course_type)
    TextView tv_course_type;  //班课、一对一
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;  //所在班级、授课导师
    @BindView(R.id.tv_charge_type)
    TextView tv_charge_type;  //收费模式

    @BindView(R.id.payment_details)
    TextView payment_details;


    @BindView(R.id.title_student_name)
    TextView title_student_name;  //主页面学生的名称

    @BindView(R.id.left_image)
    ImageView left_image;   //左边返回页面

    @BindView(R.id.state_bar)
    RelativeLayout state_bar;  //退费顶部条；
    @BindView(R.id.tv_state_label)
    TextView tv_state_label;   //退费标签；
    @BindView(R.id.iv_more)
    ImageView iv_more;   // "更多"



    @BindView(R.id.tv_re_transfer)
    TextView tv_re_transfer;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_change_read)
    TextView tv_change_read;


    @BindView(R.id.tv_expire_detail)
    TextView tv_expire_detail;


    /**
     * Display values from the Intent extras; studentName also goes into the finish-course dialog
     * text and the renewal extras.
     */
    String studentName;
    String phone;
    /**
     * authId comes from UserRepository, the next five from extras; every details reload passes all
     * of them unchanged, in this order: authId, systemId, stids, paymentId, type.
     */
    String authId;
    String systemId;
    String type;
    String stids;
    String paymentId;
    /**
     * Status comes from the launching Intent, not from the loaded data, so the badge chosen in
     * changeViewByStauts stays the same across reloads.
     */
    String status;
    /**
     * Last successful response; it is null until the first getListDataSuccess. payInfo is
     * reassigned from it on every load, and the click handlers read payInfo.
     */
    StudentCourseDisplayBean courseDetails;
    StudentCourseDisplayBean.PayInfoBean payInfo;
    List<StudentCourseDisplayBean.DataBean> courseList;
    // 按期收费时为1
    int periodMode = 0;
    // 卡片高度是否已缩减
    boolean cardShrunk = false;
    StudentCourseDisplayContract.Presenter presenter;
    RecyclerView.Adapter adapter;
    /**
     * Chooses the option set built in popMenu: TYPE_FIRST gives 2 options, TYPE_SECOND 3 and
     * TYPE_THIRD 4. judgeStatus sets it to 0 for the "05" charge type.
     */
    int operationLevel = StudentCourseDisplayContract.TYPE_FIRST;//更多操作弹窗等级 一级，二级，三级


    private KProgressHUD mHud;

    @OnClick({2131302544, 2131301192, 2131302504, 2131301189, 2131302388, 2131302816, 2131301191, 2131301386,
            2131301355, 2131301157, 2131300897, 2131297833, 2131299509, 2131296340, 2131301180, 2131296586, 2131297742,
            2131297664, 2131301209, 2131301175, 2131300921, 2131300920, 2131300919, 2131300918, 2131301205, 2131301204,
            2131301464, 2131301463, 2131301348, 2131301347, 2131301769, 2131301768, 2131302026, 2131302025, 2131301394,
            2131303568, 2131296462, 2131299354, 2131298073, 2131300517, 2131299202, 2131298074, 2131300119, 2131300410})
    @Optional
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_image) {
            finish();
        } else if (id == R.id.tv_expire_detail) {    //查看过期详情
            startActivity(new Intent(this, ExpiredCourseDetailsActivity.class));
        } else if (id == R.id.tv_renew) {    // 续费
            // Renewal needs loaded details; before the first successful load this tap is ignored.
            if (payInfo == null)
                return;
            // A non-empty courseid selects the StudentRenewalActivity path. Without one, the
            // legacy RenewalCourseActivity is fed a StuCourseListBean rebuilt from payInfo.
            if (!TextUtils.isEmpty(payInfo.courseid)) {
                if (payInfo != null) {
                    // Status "01" on the pay info blocks renewal with a toast, and so does
                    // renewalsflg "01"; both checks return before any Intent is built.
                    if (TextUtils.equals(payInfo.status, "01")) {
                        ToastUtil.toastCenter(this, "课程已停用，无法续费");
                        return;
                    }
                    if (TextUtils.equals(payInfo.renewalsflg, "01")) {
                        ToastUtil.toastCenter(this, "收费模式不存在，无法续费");
                        return;
                    }
                }
                Intent intent = new Intent(this, StudentRenewalActivity.class);
                // The whole pay info bean is passed as "course_info_bean", so
                // StudentRenewalActivity gets the server fields as loaded.
                intent.putExtra("course_info_bean", payInfo);
                intent.putExtra("student_name", studentName);
                intent.putExtra("phone", phone);

                startActivityForResult(intent, RENEWAL_CODE);
            } else {
                // Maps payInfo fields one by one onto the list bean shape that
                // RenewalCourseActivity expects. Numeric amounts are turned into strings with
                // CommonUtil.getDoubleString.
                StuCourseListBean.DataBean bean = new StuCourseListBean.DataBean();
                bean.setStid(payInfo.stid);
                bean.setClaname(payInfo.claname);
                bean.setTypesign(payInfo.typesign);
                bean.setCilid(payInfo.cilid);
                bean.setEndtime(payInfo.endtime);
                // The organisation id is not part of payInfo; it comes from the current user in
                // UserRepository.
                String oid = UserRepository.getInstance().getCurrentOId();
                bean.setOrgid(oid);
                // remhour is filled from surplus, the remaining amount.
                bean.setRemhour(CommonUtil.getDoubleString(payInfo.getSurplus()));
                bean.setLargess(CommonUtil.getDoubleString(payInfo.alllargess));
                bean.setAllhour(CommonUtil.getDoubleString(payInfo.allhour));
                bean.setAlllastmoney(payInfo.surplusmoney);
                bean.setStarttime(payInfo.starttime);
                bean.setClaids(payInfo.claids);
                bean.setPaymentid(payInfo.paymentid);
                Intent intent = new Intent();
                intent.setClass(this, RenewalCourseActivity.class);
                intent.putExtra("StuCourseListBean", bean);
                // The class ids are sent twice: inside the bean and as the separate "claid" extra.
                intent.putExtra("claid", payInfo.claids);
                startActivityForResult(intent, RequestCode.REQUEST_CODE_BUY_COURSE);
            }
        }
    }

    private void showResumeCourseDialog() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_course_normal_display);
        // Binding must come before getIntentData, which writes straight into title_student_name.
        unbinder = ButterKnife.bind(this);
        // Fills the identifier fields that initPresenter passes to the first details request.
        getIntentData();

        initPresenter();

        initView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 续费成功后刷新详情
        if (resultCode == RESULT_OK && (requestCode == RENEWAL_CODE || requestCode == RequestCode.REQUEST_CODE_BUY_COURSE)) {
            // Marks the caller's result as changed, so the screen that opened this one can refresh
            // its own list.
            setResult(RESULT_OK);
            presenter.getStudentCourseDetails(authId, systemId, stids, paymentId, type);
        }
    }


    public void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // Name and phone are read with getStringExtra. The other five values are read with
        // bundle.get and cast to String, so an extra of another type throws ClassCastException.
        studentName = getIntent().getStringExtra("stname");
        phone = getIntent().getStringExtra("phone");
        title_student_name.setText(studentName);
        stids = (String) bundle.get("stids");
        paymentId = (String) bundle.get("paymentid");
        type = (String) bundle.get("type");
        systemId = (String) bundle.get("systid");
        status = (String) bundle.get("status");
        authId = UserRepository.getInstance().getAuthId();
    }

    /**
     * 根据课程类型和状态切换界面
     */
    public void changeViewByStauts(String type) {

        // Type "02" picks the one-to-one layout; any other value, null included, uses the class
        // layout. Both branches fill the card first, then build the matching adapter, then show
        // the number of list rows in tv_course_num.
        if (TextUtils.equals(type, "02")) {  // 一对一

            // Only the one-to-one layout changes the card background here; a refunded status later
            // replaces it with the grey one.
            card_course_detail.setBackgroundResource(R.drawable.shape_rectangle_radius_10pt_bg_d6bc8c);
            tv_course_type.setSelected(true);
            tv_course_type.setText("一对一");

            //类型表头设置
            setCard_course_detailView();
            initTeacherRecylerView();
            tv_course_num.setText("授课导师·" + courseDetails.getData().size());
        } else {
            tv_course_type.setSelected(false);
            tv_course_type.setText("班课");

            //类型表头设置
            setCard_course_detailView();
            initCourseRecylerView();
            tv_course_num.setText("所在班级·" + courseDetails.getData().size());

        }

        //状态区分
        switch (status) {
            // A switch on a String throws NullPointerException when status is null. Values other
            // than 01, 02 and 03 leave the badge and the bottom bar as the layout defines them.
            case "01":  //已过期
                iv_example_label.setImageResource(R.drawable.yiguoqi_lable);
                iv_example_label.setVisibility(View.VISIBLE);
                tv_expire_detail.setVisibility(View.VISIBLE);  //显示过期详情
                break;
            case "02":  //已欠费
                iv_example_label.setImageResource(R.drawable.yiqianfei_lable);
                iv_example_label.setVisibility(View.VISIBLE);
                break;
            case "03":  //已退费
                iv_example_label.setImageResource(R.drawable.yituifei_lanle);
                iv_example_label.setVisibility(View.VISIBLE);
                card_course_detail.setBackgroundResource(R.drawable.shape_rectangle_radius_10pt_bg_c3c6d3);
                // For a fully refunded enrollment the top bar appears and the bottom action bar is
                // hidden, so the bottom bar's actions are not offered.
                state_bar.setVisibility(View.VISIBLE);  //显示顶部已退费；
                tv_state_label.setText("已全部退费");
                tv_state_label.setTextColor(Color.parseColor("#FF333333"));
                rl_bottom.setVisibility(View.GONE);
                break;
        }
    }

    //显示详情
    public void setCard_course_detailView() {
        // Rereads payInfo and runs judgeStatus first, because judgeStatus sets lastTimeUnit and
        // the remaining-amount label used below. A negative surplus is shown as 0 followed by the
        // unit, either lessons or days.
        payInfo = courseDetails.getPayInfo();
        judgeStatus();  //判断收费类型
        tv_charge_time.setText(payInfo.getPaytime());
        tv_course_time.setText(payInfo.getAllhour() + "课时（总计¥" + payInfo.getAllmoney() + "）");
        // With no gifted lessons the gift row is hidden and the card is made 25 pixels shorter,
        // for example 300 becomes 275. cardShrunk keeps this to one time across reloads. The
        // height > 0 test skips MATCH_PARENT and WRAP_CONTENT, which are negative.
        if (payInfo.getAlllargess() == 0) {  //赠送课时为0时,赠送时间隐藏
            tv_gift_time.setVisibility(View.GONE);
            tv_gift_time_label.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card_course_detail.getLayoutParams();
            if (!cardShrunk && params.height > 0) {
                params.height -= 25;
                cardShrunk = true;
            }
            card_course_detail.setLayoutParams(params);
        } else {
            tv_gift_time.setText(payInfo.getEndtime());
        }

        //有效期
        tv_effective_time.setText(payInfo.getEndtime().isEmpty() ? "设置有效期" : payInfo.getEndtime());
        //剩余量
        tv_last_time.setText(Math.abs(payInfo.getSurplus() > 0 ? payInfo.getSurplus(): 0)  + (lastTimeUnit == 0 ? "课时" : "天"));  //剩余时间 按天或者按课时计费
        // The sign of the balance is moved in front of the currency symbol: -12.5 becomes
        // "-¥12.5", and 0 shows as "¥0".
        tv_now_balance.setText(payInfo.getSurplusmoney() >= 0 ? "¥" + payInfo.getSurplusmoney() : "-¥" + Math.abs(payInfo.getSurplusmoney())); //当前余额
        // An empty class name keeps whatever text the view already shows.
        if (!payInfo.getClaname().isEmpty()) {
            tv_course_name.setText(payInfo.getClaname());  //课程名称
        }

    }

    // 剩余量单位：0按课时，1按天
    int lastTimeUnit = 0;

    /**
     * 根据收费类型设置收费模式显示
     */
    public void judgeStatus() {
        // Switches on the charge type code and throws NullPointerException when it is null.
        // Lesson-count codes only set the mode text. Time-based codes also switch the remaining
        // label and unit to days. "05" is the period mode. Unknown codes change nothing.
        switch (payInfo.getTypesign()) {
            case "00":
            case "04":
            case "01":
                tv_charge_type.setText("课时(次)");
                break;
            case "24":
            case "23":
            case "22":
            case "21":
            case "03":
                tv_charge_type.setText("按时间");
                tv_last_time_label.setText("剩余天数");

                lastTimeUnit = 1;  //用天
                break;
            case "05":
                tv_charge_type.setText("按期");
                // Period charging limits the more-menu to the first-level options, refund and
                // finish.
                operationLevel = 0;
                periodMode = 1;
                break;
        }
    }


    @Override
    public void onFail(String message) {

    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        // Clears the loaded list in place; the adapters were built from copies, so detaching the
        // adapter is what empties the screen.
        if (courseDetails != null) {
            courseDetails.getData().clear();
        }
        recyclerView.setAdapter(null);
    }

    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // adapter is still null here unless a details callback has already run; the loaded
        // adapters are installed later by initCourseRecylerView or initTeacherRecylerView.
        recyclerView.setAdapter(adapter);


    }

    //班课
    public void initCourseRecylerView() {
        // The adapter gets its own ArrayList copy, so later clear() calls on courseDetails' list
        // do not change what it holds.
        courseList = courseDetails.getData();
        adapter = new PlainCourseAdapter(new ArrayList<>(courseList), new PlainCourseAdapter.OnClickListener() {
            // Row taps have no action.
            @Override
            public void onItemClick(int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    //一对一
    public void initTeacherRecylerView() {
        courseList = courseDetails.getData();
        adapter = new TeacherCourseAdapter(new ArrayList<>(courseList), new TeacherCourseAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }


    public void initPresenter() {
        // The HUD must exist before the request, since showLoading and the action callbacks use
        // mHud.
        mHud = HUDUtils.create(this);
        presenter = new StudentCourseDisplayPresenter(this, this);
        presenter.getStudentCourseDetails(authId, systemId, stids, paymentId, type);

    }


    @Override
    public void getListDataSuccess(StudentCourseDisplayBean t, boolean isLoadMore) {
        // isLoadMore is ignored; every response replaces the whole screen state, and the HUD is
        // dismissed after drawing.
        courseDetails = t;
        payInfo = courseDetails.payInfo;
        changeViewByStauts(courseDetails.getPayInfo().getType());
        showLoading(false);

    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }


    @Override
    public void getListDataFail(String message) {
        // Clears the stored rows and shows the server message as a centred toast.
        if (courseDetails != null) {
            courseDetails.getData().clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ToastUtil.toastCenter(this, message);
    }


    @Override
    public void showLoading(boolean is) {
        if (is) {
            // mHud is created in initPresenter, so this relies on onCreate having run.
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void setPresenter(StudentCourseDisplayContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccessFinish() {
        // Finishing sets RESULT_OK for the caller, shows a toast and reloads the details with the
        // stored identifiers.
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "已结课");
        presenter.getStudentCourseDetails(authId, systemId, stids, paymentId, type);
    }

    @Override
    public void onSuccessOnReading() {
        // Only marks the result as changed; no reload or toast follows.
        setResult(RESULT_OK);
    }


    @Override
    public void onSuccessClass(List<OnReadingClassBean.DataBean> data) {

    }

    @Override
    public void onSuccessStop() {
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "已停课");
        // Relabels the HUD to a loading message for the reload that follows.
        mHud.setLabel("正在加载");
        presenter.getStudentCourseDetails(authId, systemId, stids, paymentId, type);
    }

    @Override
    public void onSuccessResume() {
        setResult(RESULT_OK);
    }

    /**
     * The menu text is matched by string in the item handler, so the labels in options must equal
     * the case labels. A tap while a popup is showing closes it instead of opening a new one.
     */
    @OnClick(R.id.iv_more)
    public void popMenu() {
        String[] options = {"退费", "结课", "转课", "停课"};
        final List<String> menuOptions = new ArrayList<>();//设置显示在弹出menu中的选项
        if (operationLevel == StudentCourseDisplayContract.TYPE_FIRST) {
            menuOptions.add(options[0]);//退费
            menuOptions.add(options[1]);//结课
        }
        if (operationLevel == StudentCourseDisplayContract.TYPE_SECOND) {
            menuOptions.add(options[2]);//转课
            menuOptions.add(options[0]);//退费
            menuOptions.add(options[1]);//结课
        }
        if (operationLevel == StudentCourseDisplayContract.TYPE_THIRD) {
            menuOptions.add(options[2]);//转课
            menuOptions.add(options[3]);//停课
            menuOptions.add(options[0]);//退费
            menuOptions.add(options[1]);//结课
        }

        CourseOperationAdapter courseOperationAdapter = new CourseOperationAdapter(this, menuOptions);

        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showCourseOPtionPopupWindow(this,
                    iv_more,
                    courseOperationAdapter,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            PopUtils.popupWindowDismiss();
                            // The popup is closed before acting, so any dialog or activity opened
                            // next is not covered by it.
                            switch (menuOptions.get(i)) {
                                case "结课":
                                    showFinishCourseDialog();
                                    break;
                                case "退费": {
                                    // Refund needs loaded pay info; without it the tap does
                                    // nothing.
                                    if (payInfo == null)
                                        return;
                                    Intent intent = new Intent(StudentCourseDisplayActivity.this, StudentRefundActivity.class);
                                    intent.putExtra("course_name", payInfo.claname);
                                    intent.putExtra("payment_id", payInfo.paymentid);
                                    // Joins the main student id with any extra ids: stid "12" and
                                    // stids "34,56" give "12,34,56"; an empty stids gives "12".
                                    // Transfer, stop and finish build the same string.
                                    String stids = payInfo.stid + (TextUtils.isEmpty(payInfo.stids) ? "" : "," + payInfo.stids);
                                    intent.putExtra("stids", stids);
                                    startActivity(intent);
                                    break;
                                }
                                case "停课":
                                    showStopCourseDialog();
                                    break;
                                case "转课": {
                                    String stids = payInfo.stid + (TextUtils.isEmpty(payInfo.stids) ? "" : "," + payInfo.stids);
                                    // The presenter looks up classes open for transfer for this
                                    // payment; its answer comes back through onSuccessClass.
                                    presenter.findClassOnReading(stids, payInfo.paymentid);
                                    break;
                                }
                            }
                        }
                    }, 100, 200, 12, R.layout.dialog_enroll_manage_priority);
        } else {
            PopUtils.popupWindowDismiss();
        }
    }

    // 停课
    private void showStopCourseDialog() {
        String chargeType = payInfo.typesign;
        String message = "";
        // The warning text depends on whether CommonUtil.isOnTime treats the charge type as
        // time-based: time-based enrollments stop counting down, and the others lose attendance
        // check-in.
        if (CommonUtil.isOnTime(chargeType)) {
            message = "停课后，剩余时间将不再减少，确定停课？";
        } else {
            message = "停课后，将不支持对学员考勤打卡，确定停课？";
        }
        DialogUtil.showStopCourse(this, message, new DialogUtil.CommonHintCallBack2() {
            @Override
            public void onRightClick(String content) {
                mHud.setLabel("正在提交");
                mHud.show();
                String stids = payInfo.stid + (TextUtils.isEmpty(payInfo.stids) ? "" : "," + payInfo.stids);
                presenter.stopCourse(stids, payInfo.paymentid, content);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    // 结课
    private void showFinishCourseDialog() {
        DialogUtil.showCommonDialog(this,
                "学员结课",
                "课程结课后，系统将课程的剩余学费、已失效课时自动转成学校的非课消收入。您确定将【" + studentName + "】报读的【" + payInfo.claname + "】结课？",
                "取消",
                "确定",
                null,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        // The HUD stays up while the request runs; onSuccessFinish reloads the
                        // details after success.
                        mHud.setLabel("正在提交");
                        mHud.show();
                        String stids = payInfo.stid + (TextUtils.isEmpty(payInfo.stids) ? "" : "," + payInfo.stids);
                        presenter.finishCourse(stids, payInfo.paymentid);
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }
}
