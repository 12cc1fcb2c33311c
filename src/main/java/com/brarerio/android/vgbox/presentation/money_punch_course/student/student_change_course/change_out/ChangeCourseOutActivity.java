/*
 * Shows one course a student has paid for and lets the user move its remaining value to another
 * course. onCreate reads the course from the intent and seeds mChangeCourseBean with the outgoing
 * course. It then draws the course card and asks the presenter for the payment records. Each
 * loaded record starts out transferring all of its remaining hours and money, and calculateMoney
 * keeps the subtotal and the bean's comma-joined id, hour and money strings in step with the list.
 * Confirming opens SelectCourseActivity; its result fills the bean's incoming-course fields and
 * opens ChangeCourseActivity, and an OK from that screen closes this one with OK too.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_out;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.bean.RefundBean;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.ChangeCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.ChangeCourseBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.select_course.SelectCourseActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 转出课时
 */
public class ChangeCourseOutActivity extends BaseActivity implements ChangeCourseOutContract.View {

    /**
     * Intent extra keys a caller uses to pass the outgoing course (a serializable PayInfoBean),
     * the student name and the two phone values; the excluded course id uses a literal key
     * instead.
     */
    public static final String COURSE_INFO_BEAN = "course_info_bean";
    public static final String STU_NAME = "stu_name";
    public static final String PHONE = "phone";
    public static final String PHONE_IDENTITY = "phone_identity";
    /**
     * Request codes: the first is for picking the incoming course or class, the second for the
     * final change screen; onActivityResult branches on them.
     */
    private static final int CHANGE_IN_COURSE_CODE = 1;
    private static final int CHANGE_COURSE_CODE = 2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_remain_course_hint)
    TextView mTvRemainCourseHint;
    @BindView(R.id.tv_remain_course)
    TextView mTvRemainCourse;
    @BindView(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @BindView(R.id.rl_course_card)
    RelativeLayout mRlCourseCard;
    @BindView(R.id.tv_pay_records_hint)
    TextView mTvPayRecordsHint;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_subtotal)
    TextView mTvSubtotal;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    private PayRecordsAdapter mAdapter;
    /**
     * The same list instance the adapter renders, so changing it and then calling
     * notifyDataSetChanged updates the rows; the adapter's onTextChange callback recalculates the
     * totals from it.
     */
    private List<RefundBean.DataBean> dataBeanList;

    /**
     * Filled only by setPresenter; initData creates the presenter without keeping a reference, and
     * onCreate's first getDataList needs this field set.
     */
    private ChangeCourseOutContract.Presenter presenter;

    private StudentCourseDisplayBean.PayInfoBean dataBean;
    private String stuName;
    private String phone;
    private String phoneIdentity;
    /**
     * Carries the whole transfer across screens: the outgoing course from initData, the amounts
     * from calculateMoney, and the incoming course and class from onActivityResult.
     */
    private ChangeCourseBean mChangeCourseBean;

    private KProgressHUD mHud;
    /**
     * Read from the intent and passed on unchanged, both to SelectCourseActivity and, through the
     * bean, to ChangeCourseActivity.
     */
    private String excludeCourseId;

    /**
     * 本页面需要的参数
     */
    private void getIntentData() {
        // The course extra is required, because initData and initView read dataBean's fields
        // straight away.
        dataBean = ((StudentCourseDisplayBean.PayInfoBean) getIntent().getSerializableExtra(COURSE_INFO_BEAN));
        stuName=getIntent().getStringExtra(STU_NAME);
        phone=getIntent().getStringExtra(PHONE);
        phoneIdentity=getIntent().getStringExtra(PHONE_IDENTITY);
        excludeCourseId = getIntent().getStringExtra("exclude_course_id");
    }

    private void initData() {
        // The new presenter is not stored here; the presenter field is set only when setPresenter
        // is called.
        new ChangeCourseOutPresenter(this, this);
        mHud= HUDUtils.create(this);

        // Copies the outgoing course's student id, the names and phones, and the course id, name,
        // typesign and type; the amount and incoming fields stay empty until records load and a
        // course is picked.
        mChangeCourseBean=new ChangeCourseBean();
        mChangeCourseBean.stid=dataBean.stid;
        mChangeCourseBean.stuName=stuName;
        mChangeCourseBean.phone=phone;
        mChangeCourseBean.phoneIdentity=phoneIdentity;
        mChangeCourseBean.outCourseId=dataBean.courseid;
        mChangeCourseBean.outCourseName=dataBean.claname;
        mChangeCourseBean.outCourseTypeSign=dataBean.typesign;
        mChangeCourseBean.outCourseType=dataBean.type;
    }

    private void initListener() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads with the payment id and a student id list made of stid plus stids after
                // a comma when present: stid "7" with stids "8,9" gives "7,8,9", and empty stids
                // gives "7".
                presenter.getDataList(dataBean.paymentid, dataBean.stid + (TextUtils.isEmpty(dataBean.stids) ? "" : "," + dataBean.stids));
            }
        });

        // mAdapter exists only after initView, so initListener must run after it.
        mAdapter.setOnClickListener(new PayRecordsAdapter.OnClickListener() {
            @Override
            public void onTextChange() {
                calculateMoney();
            }
        });
    }

    private void initView() {
        mTvTitle.setText("转课（"+stuName+"）");
        // Type "02" marks the card selected and labels it one-to-one; any other type, including
        // null, is shown as a class course.
        mRlCourseCard.setSelected("02".equals(dataBean.type));
        mTvCourseType.setText("02".equals(dataBean.type) ? "一对一" : "班课");
        mTvCourseName.setText(dataBean.claname);

        // Hint text by typesign: "05", "04" and "00" show remaining lessons, "01" shows remaining
        // times, and anything else (including null) shows remaining days.
        if("05".equals(dataBean.typesign)){
            mTvRemainCourseHint.setText("剩余课时");
        }else if("04".equals(dataBean.typesign) || "00".equals(dataBean.typesign)){
            mTvRemainCourseHint.setText("剩余课时");
        }else if("01".equals(dataBean.typesign)){
            mTvRemainCourseHint.setText("剩余次数");
        }else{
            mTvRemainCourseHint.setText("剩余天数");
        }
        mTvRemainCourse.setText(dataBean.surplus + CommonUtil.getChargePattern3(dataBean.typesign));

        // Puts the minus sign ahead of the currency sign, so -12.5 formats its absolute value 12.5
        // behind "-￥".
        if (dataBean.surplusmoney < 0) {
            mTvCurrentBalance.setText("-￥" + CommonUtil.formatMoney(Math.abs(dataBean.surplusmoney)));
        } else {
            mTvCurrentBalance.setText("￥" + CommonUtil.formatMoney(dataBean.surplusmoney));
        }

        // The list starts empty, so the calculateMoney call below takes its empty branch and shows
        // a subtotal of 0 until data arrives.
        dataBeanList = new ArrayList<>();
        mAdapter = new PayRecordsAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChangeCourseOutActivity.this));
        mRecyclerView.addItemDecoration(new DividerDecoration(ChangeCourseOutActivity.this, 12, 0));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The confirm button opens course selection only while selected; it is selected here, and
        // when it is not selected a check-the-amount toast is shown instead.
        mTvSure.setSelected(true);
        calculateMoney();
    }

    private void setDataStatus() {
        // The count covers every record now in the list, after the clear or append done by the
        // caller.
        mTvPayRecordsHint.setText("共" + dataBeanList.size() + "条缴费记录，请设置转出课时");

        // Swaps the loading panel shown in onCreate for the bottom bar, then stops the HUD and any
        // refresh or load-more animation, whichever way the load ended.
        mLlRefresh.setVisibility(View.GONE);
        mRlBottomBar.setVisibility(View.VISIBLE);

        if (mHud.isShowing()) {
            mHud.dismiss();
        }

        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }

        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }

        // The empty view shows only when no records remain.
        mTvEmptyView.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 结算金额部分的方法
     */
    private void calculateMoney() {
        // With no records the subtotal reads "0", and the bean's joined strings and amount are
        // cleared.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            mChangeCourseBean.tstdids = "";
            mChangeCourseBean.thours = "";
            mChangeCourseBean.tmoney = "";
            mChangeCourseBean.changeOutMoney = 0;
            mTvSubtotal.setText("0");
            return;
        }

        // For two records with stdid 11 and 12 and changeMoney 100.0 and 50.5, tstdids becomes
        // "11,12", tmoney becomes "100.0,50.5" (each value's own text), changeOutMoney becomes
        // 150.5 and the subtotal shows "150.50".
        StringBuffer idBuffer=new StringBuffer();
        StringBuffer hourBuffer=new StringBuffer();
        StringBuffer moneyBuffer=new StringBuffer();

        double totalMoney = 0;

        for (int i = 0; i < dataBeanList.size(); i++) {
            totalMoney = totalMoney + dataBeanList.get(i).changeMoney;
            idBuffer.append(dataBeanList.get(i).stdid + ",");
            hourBuffer.append(dataBeanList.get(i).changeHour + ",");
            moneyBuffer.append(dataBeanList.get(i).changeMoney + ",");
        }

        // Drops the comma added after the last entry; with at least one record, each buffer is
        // non-empty here.
        if(idBuffer.length()>0){
            idBuffer.deleteCharAt(idBuffer.length()-1);
        }
        if(hourBuffer.length()>0){
            hourBuffer.deleteCharAt(hourBuffer.length()-1);
        }
        if(moneyBuffer.length()>0){
            moneyBuffer.deleteCharAt(moneyBuffer.length()-1);
        }

        mChangeCourseBean.tstdids=idBuffer.toString();
        mChangeCourseBean.thours=hourBuffer.toString();
        mChangeCourseBean.tmoney=moneyBuffer.toString();

        mChangeCourseBean.changeOutMoney = totalMoney;

        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 shows
        // "0.50"; amounts are summed as doubles and rounded only for display.
        DecimalFormat format = new DecimalFormat("####0.00");
        mTvSubtotal.setText(format.format(totalMoney));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_course_out);
        unbinder = ButterKnife.bind(this);

        // The loading panel stays up and the bottom bar stays hidden until setDataStatus swaps
        // them after the first response.
        mLlRefresh.setVisibility(View.VISIBLE);
        mRlBottomBar.setVisibility(View.GONE);

        // Order matters: initData reads dataBean from getIntentData, initView writes through the
        // bean created in initData, and initListener needs the adapter from initView.
        getIntentData();
        initData();
        initView();
        initListener();

        // First load, using the same payment id and joined student ids as pull-to-refresh.
        presenter.getDataList(dataBean.paymentid, dataBean.stid + (TextUtils.isEmpty(dataBean.stids) ? "" : "," + dataBean.stids));
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @OnClick({R.id.iv_finish, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_sure:
                if (mTvSure.isSelected()) {
                    //选择课程
                    Intent intent = new Intent(ChangeCourseOutActivity.this, SelectCourseActivity.class);
                    // Hands the picker the outgoing course, any incoming course already picked
                    // (null on the first pass) and the excluded course.
                    intent.putExtra("change_out_course_id",mChangeCourseBean.outCourseId);
                    intent.putExtra("change_in_course_id",mChangeCourseBean.inCourseId);
                    intent.putExtra("exclude_course_id",excludeCourseId);
                    startActivityForResult(intent,CHANGE_IN_COURSE_CODE);
                } else {
                    ToastUtil.toastCenter(this, "请核对转出金额");
                }
                break;
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<RefundBean.DataBean> data, boolean isLoadMore) {
        // A fresh load replaces the list, while a load-more appends to it.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(data);

        // Resets every record, old and new, to transfer its full remaining amount: changeHour
        // takes surplus and changeMoney takes the numeric value of surplusMoney.
        for(int i=0;i<dataBeanList.size();i++){
            dataBeanList.get(i).changeHour=dataBeanList.get(i).surplus;
            dataBeanList.get(i).changeMoney=Double.valueOf(dataBeanList.get(i).surplusMoney);
        }

        mAdapter.notifyDataSetChanged();

        // Recalculates before setDataStatus so the subtotal and the bean match the new rows.
        calculateMoney();

        setDataStatus();
    }

    @Override
    public void noData() {
        // Emptying the list lets calculateMoney zero the bean's amounts and the subtotal.
        mTvPayRecordsHint.setText("共0条缴费记录，请设置转出课时");

        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();

        calculateMoney();

        setDataStatus();
    }

    @Override
    public void noMoreData(boolean hasMore) {
        if (hasMore) {
            mSmartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            mSmartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {
        //默认不需要加载更多
    }

    @Override
    public void getListDataFail(String errMsg) {
        // A failed load clears the records and amounts so no earlier totals stay in the bean, then
        // shows the error text.
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        calculateMoney();
        ToastUtil.toastCenter(this, errMsg);

        setDataStatus();
    }

    @Override
    public void setPresenter(ChangeCourseOutContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than OK are ignored and leave the bean as it was.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case CHANGE_IN_COURSE_CODE:
                    NewCourseBean.DataBean courseBean=(NewCourseBean.DataBean)data.getSerializableExtra("course_data");
                    ClassStuPayBean.DataBean classBean=(ClassStuPayBean.DataBean)data.getSerializableExtra("class_data");
                    // The picker returns either a course or a class; the course extra is checked
                    // first.
                    if(courseBean!=null){ //选择课程
                        // Switching to a different course clears the class and teacher picked for
                        // the old one, while picking the same course again keeps them.
                        if(!TextUtils.equals(mChangeCourseBean.inCourseId,courseBean.courseid)){
                            //改变了课程，将原来选择的班级置空,将新课程数据赋值
                            mChangeCourseBean.className="";
                            mChangeCourseBean.classId="";
                            mChangeCourseBean.teacherName="";
                            mChangeCourseBean.teacherId="";
                        }

                        mChangeCourseBean.inCourseId=courseBean.courseid;
                        mChangeCourseBean.inCourseName=courseBean.cilname;
                        mChangeCourseBean.inCourseLabel=courseBean.coursename;
                        mChangeCourseBean.inCourseType=courseBean.type;

                        // Sorts each charge standard by typesign: "03" and "05" go into the
                        // schedule text, "04" into the hour text and anything else into the time
                        // text; each text is joined with "/", so two "04" entries A and B give
                        // "A/B".
                        StringBuffer hourBuffer=new StringBuffer();
                        StringBuffer scheduleBuffer=new StringBuffer();
                        StringBuffer timeBuffer=new StringBuffer();
                        for(int i=0;i<courseBean.courseInfo.size();i++){
                            if(TextUtils.equals(courseBean.courseInfo.get(i).typesign,"03") || TextUtils.equals(courseBean.courseInfo.get(i).typesign,"05")){
                                scheduleBuffer.append(CommonUtil.getChargeStandard(courseBean.courseInfo.get(i).typesign,courseBean.courseInfo.get(i).hour,courseBean.courseInfo.get(i).money)+"/");
                            }else if(TextUtils.equals(courseBean.courseInfo.get(i).typesign,"04")){
                                hourBuffer.append(CommonUtil.getChargeStandard(courseBean.courseInfo.get(i).typesign,courseBean.courseInfo.get(i).hour,courseBean.courseInfo.get(i).money)+"/");
                            }else{
                                timeBuffer.append(CommonUtil.getChargeStandard(courseBean.courseInfo.get(i).typesign,courseBean.courseInfo.get(i).hour,courseBean.courseInfo.get(i).money)+"/");
                            }
                        }

                        if(hourBuffer.length()>0){
                            hourBuffer.deleteCharAt(hourBuffer.length()-1);
                        }
                        if(scheduleBuffer.length()>0){
                            scheduleBuffer.deleteCharAt(scheduleBuffer.length()-1);
                        }
                        if(timeBuffer.length()>0){
                            timeBuffer.deleteCharAt(timeBuffer.length()-1);
                        }

                        mChangeCourseBean.inCourseOnHour=hourBuffer.toString();
                        mChangeCourseBean.inCourseOnSchedule=scheduleBuffer.toString();
                        mChangeCourseBean.inCourseOnTime=timeBuffer.toString();
                    }else if(classBean!=null){ //选择班级
                        // A class pick takes its hour, phase and time texts as they are, fixes the
                        // incoming type to "03" and clears the label.
                        mChangeCourseBean.inCourseId=classBean.courseid;
                        mChangeCourseBean.inCourseName=classBean.cilname;
                        mChangeCourseBean.inCourseLabel="";
                        mChangeCourseBean.inCourseType="03";
                        mChangeCourseBean.inCourseOnHour=classBean.classhour;
                        mChangeCourseBean.inCourseOnSchedule=classBean.phase;
                        mChangeCourseBean.inCourseOnTime=classBean.time;

                        mChangeCourseBean.classId=classBean.claid;
                        mChangeCourseBean.className=classBean.claname;
                    }
                    //最终转入对线课程
                    mChangeCourseBean.excludeCourseId=excludeCourseId;
                    // Runs after either pick, and also when neither extra is present, reusing
                    // whatever incoming fields the bean already held.
                    ChangeCourseActivity.startActivityForResult(ChangeCourseOutActivity.this,mChangeCourseBean,CHANGE_COURSE_CODE);

                    break;
                // Passes the change screen's OK up to this screen's caller and closes this screen.
                case CHANGE_COURSE_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

}
