/*
 * Screen that renews one course for a list of students at once. start() passes the student id
 * string, course id and course name; onCreate builds a shared default renewal bean (today's date,
 * the current teacher as handler, one purchase), binds the student list to its adapter and asks
 * the presenter for the course modes. onGetCourseModeBeans makes the first mode the shared
 * default, and getListDataSuccess turns each server row into a per-student RenewalBean with price
 * and validity worked out. The parameter screen returns a bean that replaces the shared one and is
 * copied onto every student. The per-student screen returns a bean that replaces one list entry.
 * The confirm button hands the list to the presenter through getRenewalData.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StuMutiRenewalPreList;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.RenewalBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.StudentRenewalFromClassActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.List;

public class StuMutiRenewalActivity extends BaseActivity implements ClassDetailContact.StuRenewalPreListView {

    /**
     * Request code for the shared-parameter screen, matched in onActivityResult; it is public,
     * static and not final.
     */
    public static int REQ_SET_PARAMS = 1;


    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_parameter_setting)
    RelativeLayout mRlParameterSetting;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_hint_1)
    TextView mTvHint1;
    @BindView(R.id.tv_mode)
    TextView mTvMode;
    @BindView(R.id.tv_period_validity_hint)
    TextView mTvPeriodValidityHint;
    @BindView(R.id.tv_period_validity)
    TextView mTvPeriodValidity;
    @BindView(R.id.ll_period_validity)
    LinearLayout mLlPeriodValidity;
    @BindView(R.id.tv_buy_num)
    TextView mTvBuyNum;
    @BindView(R.id.tv_give)
    TextView mTvGive;
    @BindView(R.id.ll_give)
    LinearLayout mLlGive;
    @BindView(R.id.tv_money_reduce_hint)
    TextView mTvMoneyReduceHint;
    @BindView(R.id.tv_money_reduce)
    TextView mTvMoneyReduce;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.tv_achievement_belong)
    TextView mTvAchievementBelong;
    @BindView(R.id.rv_stu)
    RecyclerView mRvStu;
    @BindView(R.id.tv_owe_hint)
    TextView mTvOweHint;

    /**
     * One RenewalBean per student, in display order; it is handed to the adapter in initView, and
     * every edit here is followed by notifyDataSetChanged.
     */
    private List<RenewalBean> mRenewalBeans;
    RenewStuListAdapter renewStuListAdapter;

    /**
     * Replaced wholesale by the bean returned from the parameter screen; on load its
     * courseModeBean becomes the first course mode.
     */
    private RenewalBean commonRenewalBean;//全局续费参数

    private KProgressHUD mHud;

    private ClassDetailContact.StuRenewalPreListPresenter presenter;

    private String mStids;

    private String mCourseid;

    /**
     * Number of list entries whose status is "01"; it is recounted from zero after each list load
     * or per-student edit to drive the owing hint.
     */
    private int mOweStuCount;

    private ArrayList<CourseModeBean> mCourseModeBeans;

    /**
     * Returns without launching anything when either stid or courseid is empty; the result comes
     * back to the fragment under reqCode.
     */
    public static void start(Fragment fragment, String courseName, String stid, String courseid, int reqCode) {
        if (TextUtils.isEmpty(stid)) {
            return;
        }
        if (TextUtils.isEmpty(courseid)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), StuMutiRenewalActivity.class);
        intent.putExtra("arg_stid", stid);
        intent.putExtra("arg_course_name", courseName);
        intent.putExtra("arg_course_id", courseid);
        int requestCode = reqCode;
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData creates the list and presenter, initView hands that list to a
        // new adapter, initListener needs the adapter, and loadData needs the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_muti_renewal);
        ButterKnife.bind(this);
        mTvTitle.setText("续费");
        initData();
        initView();
        initListener();
        loadData();
    }

    private void loadData() {
        // Only the course modes are requested here; student rows arrive through
        // getListDataSuccess.
        presenter.getCourseModeBean();
    }

    private void initListener() {
        renewStuListAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<RenewalBean>() {
            @Override
            public void onItemClick(RenewalBean item, int position) {
                // Rows without a paymentId or systid cannot be opened; the result returns under
                // RequestCode.RENEWAL_INFO with the row position.
                if (!TextUtils.isEmpty(item.paymentId)&&!TextUtils.isEmpty(item.systid)) {
                    StudentRenewalFromClassActivity.setRenewalInfo(StuMutiRenewalActivity.this, item, position, RequestCode.RENEWAL_INFO);
                }
            }
        });

        renewStuListAdapter.setListener(new RenewStuListAdapter.RemoveListener() {
            @Override
            public void onRemove(int position) {
                // Removal is by adapter position; when the last student is removed the screen
                // closes without setting a result.
                mRenewalBeans.remove(position);
                renewStuListAdapter.notifyDataSetChanged();
                if (mRenewalBeans.size() == 0) {
                    finish();
                }
            }
        });
    }

    private void initView() {
        String courseName=getIntent().getStringExtra("arg_course_name");
        mTvHint.setText(courseName);

        renewStuListAdapter = new RenewStuListAdapter(this, mRenewalBeans);

        mRvStu.setAdapter(renewStuListAdapter);

        // The list is set up as a vertical list with a left padding of 12.
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this, mRvStu, 12);
    }

    private void initData() {
        mStids = getIntent().getStringExtra("arg_stid");
        mCourseid = getIntent().getStringExtra("arg_course_id");

        mRenewalBeans = new ArrayList<>();

        // The instance is not kept here; the presenter field is only filled through setPresenter,
        // so loadData relies on that callback having run.
        new StuRenewalPreListPresenterImpl(this);

        commonRenewalBean = new RenewalBean();
        // The shared handling date starts as TimeUtil.getBuryPointTime(), the same default each
        // student row gets.
        commonRenewalBean.handleDate= TimeUtil.getBuryPointTime();

        User.TeacherBean teacherInfo = UserRepository.getInstance().getTeacherInfo();
        if (teacherInfo != null) {
            commonRenewalBean.handlePersonName = teacherInfo.getName();
            commonRenewalBean.handlePersonId = teacherInfo.getUid();
        }

        // A default of one purchase, so the buy-count text shows 1 before the user changes it.
        commonRenewalBean.buyCount = 1;
    }

    @OnClick({R.id.iv_finish, R.id.rl_parameter_setting, R.id.fl_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.rl_parameter_setting:
                // The current shared bean and the loaded modes are sent out; the edited bean comes
                // back with REQ_SET_PARAMS.
                MutiRenewalSettingActivity.start(this, REQ_SET_PARAMS, mCourseModeBeans, commonRenewalBean);

                break;

            case R.id.fl_sure:
                // Confirm does nothing on an empty list; otherwise the presenter runs the renewal,
                // and the payload is exposed through getRenewalData.
                if (mRenewalBeans.size() > 0) {
                    presenter.renewal();

                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (RESULT_OK == resultCode) {
            if (REQ_SET_PARAMS == requestCode) {
                if (data != null) {
                    RenewalBean renewalBean = (RenewalBean) data.getSerializableExtra("arg_data");
                    if (renewalBean != null) {
                        // The header is refreshed from the new shared bean before its values are
                        // copied onto every student row.
                        commonRenewalBean = renewalBean;

                        loadCommonData();

                        setStuRenewalData();
                    }
                }
            }

            if (requestCode == RequestCode.RENEWAL_INFO) {
                if (data != null) {
                    RenewalBean renewalBean = (RenewalBean) data.getSerializableExtra("arg_data");
                    // A missing position comes back as -1 and the whole result is ignored.
                    int position = data.getIntExtra("select_position", -1);
                    if (position >= 0) {
                        // An owing student (status "01") whose returned bean has renewalFlg set is
                        // moved to "00", so the recount below no longer includes them.
                        if (TextUtils.equals("01",renewalBean.status)&&!TextUtils.isEmpty(renewalBean.renewalFlg)) {
                            renewalBean.status = "00";
                        }
                        mRenewalBeans.set(position, renewalBean);

                        renewStuListAdapter.notifyDataSetChanged();



                        // The recount walks the whole list, so it stays correct no matter which
                        // row changed.
                        mOweStuCount = 0;
                        for (RenewalBean bean : mRenewalBeans) {
                            if (TextUtils.equals(bean.status, "01")) {
                                mOweStuCount++;
                            }
                        }

                        if (mOweStuCount > 0) {
                            mTvOweHint.setVisibility(View.VISIBLE);
                            mTvOweHint.setText(mOweStuCount + "名学员已欠费，需先选择欠费课时的处理方式");
                        }   else {
                            mTvOweHint.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载公共部分的续费参数
     */
    private void loadCommonData() {
        // With no course mode, the mode, validity and gift rows keep their previous text and
        // visibility.
        if (commonRenewalBean.courseModeBean != null) {//课程类型
            mTvMode.setText(CommonUtil.getChargeStandard2(commonRenewalBean.courseModeBean.typesign, commonRenewalBean.courseModeBean.hour, commonRenewalBean.courseModeBean.money));
            if (CommonUtil.isOnTime(commonRenewalBean.courseModeBean.typesign)) {//按时段的课程
                mLlPeriodValidity.setVisibility(View.GONE);
                mLlGive.setVisibility(View.GONE);
            } else {
                mLlPeriodValidity.setVisibility(View.VISIBLE);
                mTvPeriodValidityHint.setText("有效期至");
                if (!TextUtils.isEmpty(commonRenewalBean.validityTime)) {//有效期
                    mTvPeriodValidity.setText(commonRenewalBean.validityTime);
                } else {
                    mTvPeriodValidity.setText("-");
                }

                //类型为05时不显示赠课
                if (TextUtils.equals(commonRenewalBean.courseModeBean.typesign, "05")) {
                    mLlGive.setVisibility(View.GONE);
                } else {
                    mLlGive.setVisibility(View.VISIBLE);
                }
            }
        }
        // A buy count of zero or less leaves the previous number on screen.
        if (commonRenewalBean.buyCount > 0) {
            mTvBuyNum.setText(commonRenewalBean.buyCount + "");
        }

        mTvGive.setText(commonRenewalBean.giveClassHour + "");//赠课（课时）

        // Only discountType "00" (shows reducemoney in yuan) and "01" with a positive discount
        // (shows the discount) show values; any other case, including an empty type, shows the "-"
        // placeholder.
        if (!TextUtils.isEmpty(commonRenewalBean.discountType)) {
            if (TextUtils.equals(commonRenewalBean.discountType, "00")) {//学费减免
                mTvMoneyReduceHint.setText("学费直减");
                mTvMoneyReduce.setText(commonRenewalBean.reducemoney + "元");
            } else if (TextUtils.equals(commonRenewalBean.discountType, "01")) {//学费折扣
                if (commonRenewalBean.discount > 0) {
                    mTvMoneyReduceHint.setText("学费折扣");
                    mTvMoneyReduce.setText(commonRenewalBean.discount + "折");
                } else {
                    mTvMoneyReduceHint.setText("优惠信息");
                    mTvMoneyReduce.setText("-");
                }
            } else {
                mTvMoneyReduceHint.setText("优惠信息");
                mTvMoneyReduce.setText("-");
            }
        } else {
            mTvMoneyReduceHint.setText("优惠信息");
            mTvMoneyReduce.setText("-");
        }

        // The pay method code is turned into display text by CommonUtil.getPayMethodWithDialog.
        if (!TextUtils.isEmpty(commonRenewalBean.payMethod)) {
            mTvPayType.setText(CommonUtil.getPayMethodWithDialog(commonRenewalBean.payMethod));
        } else {
            mTvPayType.setText("-");
        }

        mTvDate.setText(commonRenewalBean.handleDate);//受理日期

        mTvAgent.setText(commonRenewalBean.handlePersonName);

        // An empty belonger name shows "-".
        if (!TextUtils.isEmpty(commonRenewalBean.belongerName)) {
            mTvAchievementBelong.setText(commonRenewalBean.belongerName);
        } else {
            mTvAchievementBelong.setText("-");
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Once the activity is finishing, the HUD is neither created nor shown.
        if (isViewFinished()) {
            return;
        }
        // The HUD is created once, lazily, and reused for later show and dismiss calls.
        if (mHud == null) {
            mHud = HUDUtils.create(this);
        }
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void noData() {

    }

    @Override
    public void getListDataSuccess(List<StuMutiRenewalPreList.DataBean> data, boolean dataEmpty) {
        if (isViewFinished()) {
            return;
        }
        // The list is rebuilt from scratch on each load, and the owing count restarts at zero with
        // it.
        mRenewalBeans.clear();

        mOweStuCount = 0;

        if (!CommonUtil.isListEmpty(data)) {
            for (StuMutiRenewalPreList.DataBean dataBean : data) {
                RenewalBean renewalBean = new RenewalBean();
                renewalBean.stName = dataBean.stname;//学员名字
                renewalBean.paymentId = dataBean.paymentid;
                renewalBean.systid = dataBean. systid;
                renewalBean.stid = dataBean.stid;
                renewalBean.cilid = dataBean.cilid;
                renewalBean.napicurl = dataBean.picurl;
                renewalBean.handleDate = TimeUtil.getBuryPointTime();
                renewalBean.courseId = getCourseid();

                renewalBean.buyCount = dataBean.purchasenum;
                // A purchase count of 0 from the server is raised to 1, so the price and period
                // calculations never multiply by zero.
                if (renewalBean.buyCount == 0) {
                    renewalBean.buyCount = 1;
                }

                // Prices are only set once the course modes have loaded; otherwise each student
                // gets a blank CourseModeBean, so later typesign reads do not hit null.
                if (!CommonUtil.isListEmpty(mCourseModeBeans)) {
                    CourseModeBean courseModeBean = findCourseModeByCilid(dataBean.cilid);
                    renewalBean.courseModeBean = courseModeBean;
                    if (renewalBean.courseModeBean != null){
                        renewalBean.typeSign = renewalBean.courseModeBean.typesign;
                        // An empty money string counts as 0. Example: money "120" with purchasenum
                        // 3 gives originalPrice = actualmoney = 360.0, and with purchasenum 0
                        // (raised to 1) it gives 120.0.
                        double singlePrice = Double.valueOf(TextUtils.isEmpty(renewalBean.courseModeBean.money) ? "0" : renewalBean.courseModeBean.money);
                        renewalBean.actualmoney = renewalBean.originalPrice = singlePrice * renewalBean.buyCount;

                    }
                } else {
                    renewalBean.courseModeBean = new CourseModeBean();
                }

                // The gift amount is cast to int, so any fractional part is dropped.
                renewalBean.giveClassHour = (int) (dataBean.alllargess);

                // endTime is set to the server end date first so setDefaultPeriodValidity starts
                // the new period the day after it; validityTime then keeps that server date,
                // because the call overwrites endTime.
                renewalBean.endTime = dataBean.endtime;
                setDefaultPeriodValidity(renewalBean, null);
                renewalBean.validityTime = dataBean.endtime;

                renewalBean.reducemoney = dataBean.reducemoney;

                renewalBean.status = dataBean.status;

                if (TextUtils.equals(renewalBean.status, "01")) {
                    mOweStuCount++;
                }

                // Each student row takes the logged-in teacher as handler; without teacher info
                // these fields stay unset.
                User.TeacherBean teacherInfo = UserRepository.getInstance().getTeacherInfo();
                if (teacherInfo != null) {
                    renewalBean.handlePersonName = teacherInfo.getName();
                    renewalBean.handlePersonId = teacherInfo.getUid();
                }

                mRenewalBeans.add(renewalBean);
            }
        }

        renewStuListAdapter.notifyDataSetChanged();

        if (mOweStuCount > 0) {
            mTvOweHint.setVisibility(View.VISIBLE);
            mTvOweHint.setText(mOweStuCount + "名学员已欠费，需先选择欠费课时的处理方式");
        } else {
            mTvOweHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public List<RenewalInfoBO> getRenewalData() {
        // Each bean is converted in list order with RenewalInfoBO.transferFromRenewalBean; an
        // empty list gives an empty result.
        List<RenewalInfoBO> list = new ArrayList<>();
        for (RenewalBean renewalBean : mRenewalBeans) {
            list.add(RenewalInfoBO.transferFromRenewalBean(renewalBean));
        }
        return list;
    }

    @Override
    public void onRenewalSuccess() {
        ToastUtil.toastCenter(this, "续费成功");


        // RESULT_OK tells the launching fragment, through its onActivityResult, that the renewal
        // went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void setPresenter(ClassDetailContact.StuRenewalPreListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getStids() {
        return mStids;
    }

    @Override
    public String getCourseid() {
        return mCourseid;
    }

    @Override
    public boolean isViewFinished() {
        // The view counts as finished once the activity is finishing, which makes showLoading and
        // getListDataSuccess return early.
        return isFinishing();
    }

    /**
     * 全局续费数据设置到学员列表
     */
    private void setStuRenewalData() {
        if (commonRenewalBean == null) {
            return;
        }
        // Course-specific fields are copied only to students whose mode has the same typesign as
        // the shared one; that student's courseModeBean then refers to the shared mode object.
        for (RenewalBean renewalBean : mRenewalBeans) {
            if (commonRenewalBean.courseModeBean != null && renewalBean.courseModeBean != null) {
                if (TextUtils.equals(commonRenewalBean.courseModeBean.typesign, renewalBean.courseModeBean.typesign)) {
                    renewalBean.courseModeBean = commonRenewalBean.courseModeBean;
                    renewalBean.buyCount = commonRenewalBean.buyCount;
                    renewalBean.discountType = commonRenewalBean.discountType;

                    renewalBean.giveClassHour = commonRenewalBean.giveClassHour;
                    renewalBean.discount = commonRenewalBean.discount;
                    renewalBean.reducemoney = commonRenewalBean.reducemoney;

                    //设置有效期
                    setDefaultPeriodValidity(renewalBean, renewalBean.startTime);
                }
            }

            // Payment method, handler, handling date and achievement owner are copied to every
            // student, whatever the course type.
            renewalBean.payMethod = commonRenewalBean.payMethod;
            renewalBean.handlePersonId = commonRenewalBean.handlePersonId;
            renewalBean.handlePersonName = commonRenewalBean.handlePersonName;
            renewalBean.handleDate = commonRenewalBean.handleDate;
            renewalBean.belongerName = commonRenewalBean.belongerName;
            renewalBean.belongerId = commonRenewalBean.belongerId;
        }

        renewStuListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置默认的有效期，作用与选择课程模式和
     * 系统赋值一份有效期到对应字段
     * @param renewalBean
     */
    private RenewalBean setDefaultPeriodValidity(RenewalBean renewalBean, String defaultStartTime) {
        // Callers shown here always supply a non-null courseModeBean, which the typesign checks
        // below read without a null check.
        if (renewalBean == null) {
            return renewalBean;
        }

        // With no start given, the start is the day after endTime in yyyy-MM-dd; if that yields
        // nothing, TimeUtil.getBuryPointTime() is used.
        if (TextUtils.isEmpty(defaultStartTime)) {
            defaultStartTime = TimeUtil.addTimeday(renewalBean.endTime, "yyyy-MM-dd", 1);
        }

        if (TextUtils.isEmpty(defaultStartTime)) {
            defaultStartTime = TimeUtil.getBuryPointTime();
        }

        // The length is hour times buyCount, with an empty hour counted as 1. Example: hour "30"
        // with buyCount 2 ends 59 days after the start, because the start day itself counts.
        if (TextUtils.equals(renewalBean.courseModeBean.typesign, "21")) {//按天
            renewalBean.startTime = defaultStartTime;
            renewalBean.endTime = TimeUtil.addTimeday(TimeUtil.getTime(defaultStartTime), (TextUtils.isEmpty(renewalBean.courseModeBean.hour) ? 1 : Integer.parseInt(renewalBean.courseModeBean.hour)) * 1 * renewalBean.buyCount - 1);
        } else if (TextUtils.equals(renewalBean.courseModeBean.typesign, "22")) {//按月
            renewalBean.startTime = defaultStartTime;
            // endTime here is still the value from before this call. When it is set and
            // compareTwoTimeWithoutCurrentDay holds for today against it, months are added to the
            // start; otherwise they are added to the day before the start.
            if (!StringUtils.isEmptyString(renewalBean.endTime) && TimeUtil.compareTwoTimeWithoutCurrentDay(TimeUtil.getDateWithFormater("yyyy-MM-dd"), renewalBean.endTime, "yyyy-MM-dd")) {
                renewalBean.endTime = TimeUtil.addTimemonth(TimeUtil.getTime(defaultStartTime), (TextUtils.isEmpty(renewalBean.courseModeBean.hour) ? 1 : Integer.parseInt(renewalBean.courseModeBean.hour)) * 1 * renewalBean.buyCount);
            } else {
                renewalBean.endTime = TimeUtil.addTimemonth(TimeUtil.getTime(TimeUtil.addTimeday(TimeUtil.getTime(defaultStartTime), -1)), (TextUtils.isEmpty(renewalBean.courseModeBean.hour) ? 1 : Integer.parseInt(renewalBean.courseModeBean.hour)) * 1 * renewalBean.buyCount);
            }
        } else if (TextUtils.equals(renewalBean.courseModeBean.typesign, "24")) {//按年
            renewalBean.startTime = defaultStartTime;
            // The same rule as the monthly case, but whole years of hour times buyCount are added.
            if (!StringUtils.isEmptyString(renewalBean.endTime) && TimeUtil.compareTwoTimeWithoutCurrentDay(TimeUtil.getDateWithFormater("yyyy-MM-dd"), renewalBean.endTime, "yyyy-MM-dd")) {
                renewalBean.endTime = TimeUtil.addTimeyear(TimeUtil.getTime(defaultStartTime), (TextUtils.isEmpty(renewalBean.courseModeBean.hour) ? 1 : Integer.parseInt(renewalBean.courseModeBean.hour)) * 1 * renewalBean.buyCount);
            } else {
                renewalBean.endTime = TimeUtil.addTimeyear(TimeUtil.getTime(TimeUtil.addTimeday(TimeUtil.getTime(defaultStartTime), -1)), (TextUtils.isEmpty(renewalBean.courseModeBean.hour) ? 1 : Integer.parseInt(renewalBean.courseModeBean.hour)) * 1 * renewalBean.buyCount);
            }
        } else {
            // For all other course types the period is cleared.
            renewalBean.startTime = "";
            renewalBean.endTime = "";
        }
        return renewalBean;
    }

    @Override
    public void onGetCourseModeBeans(ArrayList<CourseModeBean> data) {
        // A null or empty mode list is ignored, and the shared bean keeps its current mode.
        if (!CommonUtil.isListEmpty(data)) {
            mCourseModeBeans = data;
            // The first mode becomes the shared default and replaces any mode the shared bean
            // already had.
            commonRenewalBean.courseModeBean = mCourseModeBeans.get(0);

            loadCommonData();
        }
    }

    /**
     * Linear search by cilid using TextUtils.equals, so a null cilid matches a mode whose cilid is
     * null; the first match wins.
     */
    private CourseModeBean findCourseModeByCilid(String cilid) {
        if (!CommonUtil.isListEmpty(mCourseModeBeans)) {
            for (CourseModeBean courseModeBean : mCourseModeBeans) {
                if (TextUtils.equals(cilid, courseModeBean.cilid)) {
                    return courseModeBean;
                }
            }
        }
        // No match, or no modes loaded, returns a blank bean rather than null.
        return new CourseModeBean();
    }
}
