/*
 * Shows one student's single course payment: a header card with course type, charge mode,
 * purchased and gift amounts, validity, remaining amount and balance, and below it the teachers or
 * classes assigned to that payment. onCreate reads the intent extras, builds the presenter and
 * calls getData. The presenter answers through onSuccessCourseInfo, which fills the card and
 * stores the payment in dataBean, and through onSuccessList, which fills the list. Buttons and the
 * "more" dialog either open other screens for a result or call presenter actions such as stop,
 * resume, finish, read again and add class or teacher. Most successful results call
 * setResult(RESULT_OK) and reload with getData. Most click handlers read dataBean, so they depend
 * on onSuccessCourseInfo having already run.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brarerio.android.vgbox.activity.course.new_course.select_tea.NewCourseSelectTeachersActivity;
import com.brarerio.android.vgbox.activity.course.pay_renewal.RenewalCourseActivity;
import com.brarerio.android.vgbox.bean.ClassStuPayBean;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.add_student.set_class.SetClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.ChangeCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.ChangeCourseBean;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course.change_out.ChangeCourseOutActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.course_pay_records.CoursePayRecordsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.on_reading_dialog.OnReadingDialog;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.PaymentDetailsListActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.StudentRefundActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.StudentRenewalActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description：学员课程显示
 */
public class StudentCourseShowActivity extends BaseActivity
        implements StudentCourseShowContract.View {

    /**
     * Visible from onCreate until setDataStatus hides it, which happens once the list or the class
     * lookup for re-reading comes back.
     */
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    @BindView(R.id.title)
    TextView mTvTitle;
    /**
     * Bound to tv_save but used as the entry to the payment details list. initView shows it only
     * to users for whom isOverClassHeaderTeacher is true.
     */
    @BindView(R.id.tv_save)
    TextView mTvPayDetail;
    /**
     * Its selected state, set from isupdate equal to "00", is the flag that both the re-read click
     * and the buy-again click check.
     */
    @BindView(R.id.tv_read)
    TextView mTvRead;
    @BindView(R.id.tv_buy_again)
    TextView mTvBuyAgain;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    /**
     * Selected when the course type is "02". Its background is swapped to a gray shape for
     * statuses 03, 04 and 06.
     */
    @BindView(R.id.rl_course)
    RelativeLayout mRlCourse;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_charge_mode)
    TextView mTvChargeMode;
    @BindView(R.id.tv_handle_time)
    TextView mTvHandleTime;
    @BindView(R.id.tv_resume_time)
    TextView mTvResumeTime;
    @BindView(R.id.tv_top_hint)
    TextView mTvTopHint;
    @BindView(R.id.ll_buy_course)
    LinearLayout mLlBuyCourse;
    @BindView(R.id.ll_charge_mode)
    LinearLayout mLlChargeMode;
    @BindView(R.id.ll_give_course)
    LinearLayout mLlGiveCourse;
    @BindView(R.id.ll_period_validity)
    LinearLayout mLlPeriodValidity;
    @BindView(R.id.ll_remain_course)
    LinearLayout mLlRemainCourse;
    @BindView(R.id.ll_current_balance)
    LinearLayout mLlCurrentBalance;
    @BindView(R.id.ll_resume_time)
    LinearLayout mLlResumeTime;
    @BindView(R.id.ll_handle_time)
    LinearLayout mLlHandleTime;
    @BindView(R.id.tv_buy_course_hint)
    TextView mTvBuyCourseHint;
    @BindView(R.id.tv_buy_course)
    TextView mTvBuyCourse;
    @BindView(R.id.tv_period_validity)
    TextView mTvPeriodValidity;
    @BindView(R.id.tv_give_course_hint)
    TextView mTvGiveCourseHint;
    @BindView(R.id.tv_give_course)
    TextView mTvGiveCourse;
    @BindView(R.id.tv_remain_course_hint)
    TextView mTvRemainCourseHint;
    @BindView(R.id.tv_remain_course)
    TextView mTvRemainCourse;
    @BindView(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @BindView(R.id.tv_period_validity_hint)
    TextView mTvPeriodValidityHint;
    @BindView(R.id.tv_class_teacher_num)
    TextView mTvClassTeacherNum;
    /**
     * Uses mAdapter, which reads dataBeanList; the list's contents are replaced in place in
     * onSuccessList.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_class_teacher)
    LinearLayout mLlClassTeacher;
    @BindView(R.id.tv_no_data_hint)
    TextView mTvNoDataHint;

    /**
     * Status badge. Its image is chosen per usestatus, and it is hidden when usestatus is empty or
     * "00".
     */
    @BindView(R.id.iv_label)
    ImageView mIvLabel;
    @BindView(R.id.tv_resume)
    TextView mTvResume;
    /**
     * Labelled either 续费 or 转课 by the same condition that the tv_renewal click uses to pick its
     * target screen.
     */
    @BindView(R.id.tv_renewal)
    TextView mTvRenewal;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    /**
     * Opens either the teacher picker or the class picker, depending on the course type passed in
     * the intent.
     */
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    /**
     * Shown only when usestatus is "01" and CommonUtil.isOnHour is true for the typesign.
     */
    @BindView(R.id.tv_stale_dated_detail)
    TextView mTvStaleDatedDetails;

    /**
     * Shown before presenter submissions and relabelled per action. It is dismissed in onFail and
     * in setDataStatus.
     */
    private KProgressHUD mHud;
    private StudentCourseShowContract.Presenter presenter;
    /**
     * Constructed with the same list object as dataBeanList. onSuccessList mutates that object
     * rather than replacing it, which keeps the adapter in sync.
     */
    private ClassTeacherAdapter mAdapter;
    private List<StudentCourseDisplayBean.DataBean> dataBeanList;
    /**
     * Null until the first onSuccessCourseInfo. Click handlers, dialogs and onActivityResult read
     * its ids, status and typesign.
     */
    private StudentCourseDisplayBean.PayInfoBean dataBean;

    /**
     * getIntentData fills each of these string fields once. systid, stid, paymentId and type are
     * passed unchanged to every getData call.
     */
    private String systid;
    private String stid;
    private String paymentId;
    private String type;
    private String stuName;
    private String phone;
    private String phoneIdentity;
    /**
     * Not used on this screen itself; it is passed on to the course-transfer screens.
     */
    private String excludeCourseId;
    /**
     * These request codes are local to this activity. They sit in one switch together with
     * RequestCode.REQUEST_CODE_BUY_COURSE, so Java's rule against duplicate case labels keeps that
     * constant different from all five.
     */
    private static final int REFRESH_CODE = 1;
    private static final int ADD_TEACHER_CODE = 2;
    private static final int ADD_CLASS_CODE = 3;
    private static final int EDIT_PAY_RECORD = 4;
    private static final int PAY_COURSE_CODE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_course_show);
        // Binding has to come before any view field is touched; the unbinder is kept in the
        // inherited field.
        unbinder = ButterKnife.bind(this);
        // Starts in the loading layout with the action bar hidden. onSuccessCourseInfo decides
        // later whether the bar appears.
        mLlRefresh.setVisibility(View.VISIBLE);
        mLlBottomBar.setVisibility(View.GONE);
        // The order matters: initView needs stuName and type from the intent, and getData needs
        // the presenter that initData creates.
        getIntentData();
        initData();
        initView();
        presenter.getData(systid, stid, paymentId, type);
    }

    /**
     * A missing extra leaves its field null. A null type fails every TextUtils.equals(type, "02")
     * check, so the screen then behaves as a class course.
     */
    private void getIntentData() {
        stuName = getIntent().getStringExtra("student_name");
        phone = getIntent().getStringExtra("phone");
        phoneIdentity = getIntent().getStringExtra("phone_identity");
        systid = getIntent().getStringExtra("systid");
        stid = getIntent().getStringExtra("stid");
        paymentId = getIntent().getStringExtra("payment_id");
        type = getIntent().getStringExtra("course_type");
        excludeCourseId = getIntent().getStringExtra("exclude_course_id");
    }

    private void initData() {
        // The presenter receives this activity for both constructor arguments.
        presenter = new StudentCourseShowPresenter(this, this);
        mHud = HUDUtils.create(this);
    }

    private void initView() {
        mTvTitle.setText(stuName);
        mTvPayDetail.setText("缴费明细");
        // Only users passing isOverClassHeaderTeacher can open the payment details.
        mTvPayDetail.setVisibility(UserRepository.getInstance().isOverClassHeaderTeacher() ? View.VISIBLE : View.GONE);
        // The list must exist before the adapter is built, because the adapter keeps this
        // reference.
        dataBeanList = new ArrayList<>();

        mAdapter = new ClassTeacherAdapter(type, dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(this,12,0));
    }

    /**
     * 显示成功获取数据
     */
    @Override
    public void onSuccessCourseInfo(StudentCourseDisplayBean.PayInfoBean dataBean) {
        // Kept for the click handlers and dialogs, which all read this payment.
        this.dataBean = dataBean;
        // The pattern always prints two decimals and at least one integer digit. For example, 5
        // gives "5.00" and 1234.5 gives "1234.50".
        DecimalFormat df = new DecimalFormat("####0.00");

        // Type "02" is shown as 一对一 with the card selected. Any other value, null included, is
        // shown as 班课.
        mRlCourse.setSelected(TextUtils.equals(dataBean.type, "02"));
        mTvCourseType.setText(TextUtils.equals(dataBean.type, "02") ? "一对一" : "班课");
        // Hidden on each call because views keep their state across reloads. Only the usestatus 05
        // branch, and only with a non-empty resumetime, shows the row again.
        mLlResumeTime.setVisibility(View.GONE);

        // Picks the top notice from usestatus. Statuses 06, 05 and 04 use color 112, status 03
        // uses color 101, and any other value hides the notice.
        if (TextUtils.equals(dataBean.usestatus, "06")) {//转课
            mTvTopHint.setVisibility(View.VISIBLE);
            mTvTopHint.setText(dataBean.transfertime +"已办理转课");
            mTvTopHint.setTextColor(getResources().getColor(R.color.weilai_color_112));
        } else if (TextUtils.equals(dataBean.usestatus, "05")) {//停课
            mTvTopHint.setVisibility(View.VISIBLE);
            // The stop date is reformatted from yyyy-MM-dd into the yyyy年MM月dd日 pattern and
            // followed by the number of stopped days.
            mTvTopHint.setText(TimeUtil.changeTimePattern(dataBean.stoptime,"yyyy-MM-dd","yyyy年MM月dd日") + "停课，已停" + dataBean.stopday + "天");
            mTvTopHint.setTextColor(getResources().getColor(R.color.weilai_color_112));
            if (!TextUtils.isEmpty(dataBean.resumetime)) {
                mTvResumeTime.setText(dataBean.resumetime);
                mLlResumeTime.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(dataBean.usestatus, "04")) {//结课
            mTvTopHint.setVisibility(View.VISIBLE);
            mTvTopHint.setText(dataBean.closuretime+" 已办理结课");
            mTvTopHint.setTextColor(getResources().getColor(R.color.weilai_color_112));
        } else if (TextUtils.equals(dataBean.usestatus, "03")) {//退费
            mTvTopHint.setVisibility(View.VISIBLE);
            mTvTopHint.setText("已全部退费");
            mTvTopHint.setTextColor(getResources().getColor(R.color.weilai_color_101));
        } else {
            mTvTopHint.setVisibility(View.GONE);
        }
        // An empty course name is replaced by a placeholder text.
        mTvCourseName.setText(StringUtils.isEmptyString(dataBean.claname) ? "暂无课程名" : dataBean.claname);
        //收费模式
        mTvChargeMode.setText(CommonUtil.getChargePattern(dataBean.typesign));

        //办理时间
        mTvHandleTime.setText(dataBean.paytime);

        //购买时长或课时
        if (CommonUtil.isOnTime(dataBean.typesign)) {
            mTvBuyCourseHint.setText("购买时长");
            mTvGiveCourseHint.setText("赠送时长");
        } else if (TextUtils.equals("00", dataBean.typesign)) {
            mTvBuyCourseHint.setText("购买课时");
            mTvGiveCourseHint.setText("赠送课时");
        } else if (TextUtils.equals("01", dataBean.typesign)) {
            mTvBuyCourseHint.setText("购买次数");
            mTvGiveCourseHint.setText("赠送次数");
        } else {
            mTvBuyCourseHint.setText("购买课时");
            mTvGiveCourseHint.setText("赠送课时");
        }
        //设置价格详情
        if (CommonUtil.isOnSchedule(dataBean.typesign)) {
            mTvBuyCourse.setText(dataBean.allhour + "课时");
        } else if (TextUtils.equals(dataBean.typesign, "03")) {
            mTvBuyCourse.setText(new DecimalFormat("0").format(dataBean.allhour)
                    + CommonUtil.getChargePattern4(dataBean.typesign) + "（" + dataBean.allmoney + "元）");
        } else if (TextUtils.equals(dataBean.typesign, "21") || TextUtils.equals(dataBean.typesign, "22")
                || TextUtils.equals(dataBean.typesign, "24")) {
            mTvBuyCourse.setText(new DecimalFormat("0").format(dataBean.allhour)
                    + CommonUtil.getChargePattern4(dataBean.typesign));
        } else {
            mTvBuyCourse.setText(new DecimalFormat("0").format(dataBean.allhour)
                    + CommonUtil.getChargePattern4(dataBean.typesign));
        }

        //设置赠送的课程数据
        mLlGiveCourse.setVisibility(dataBean.alllargess > 0 ? View.VISIBLE : View.GONE);
        mTvGiveCourse.setText(CommonUtil.getDoubleString(dataBean.alllargess) + "课时");

        //有效期至，按次是不显示的
        mLlPeriodValidity.setVisibility(CommonUtil.isOnSchedule(dataBean.typesign) ? View.GONE : View.VISIBLE);

        // Time-based courses show a start-to-end range with no icon and zero padding. Other
        // courses show endtime or a "set validity" prompt, with an edit icon unless the typesign
        // is schedule-based or the status is 05, 03, 04 or 06.
        if (CommonUtil.isOnTime(dataBean.typesign)) {
            mTvPeriodValidityHint.setText("有效期　");
            mTvPeriodValidity.setText(dataBean.starttime + "至" + dataBean.endtime);

            mTvPeriodValidity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvPeriodValidity.setCompoundDrawablePadding(0);//文字和drawable的间距
        } else {
            mTvPeriodValidityHint.setText("有效期至");
            mTvPeriodValidity.setText(TextUtils.isEmpty(dataBean.endtime) ? "设置有效期" : dataBean.endtime);
            if(CommonUtil.isOnSchedule(dataBean.typesign)||TextUtils.equals(dataBean.usestatus,"05")
                    || TextUtils.equals(dataBean.usestatus,"03")||TextUtils.equals(dataBean.usestatus,"04")
                    || TextUtils.equals(dataBean.usestatus,"06")){
                mTvPeriodValidity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }else{
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.bianji_paike);
                mTvPeriodValidity.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }
            //注意文字和右侧drawable之间的间距
            mTvPeriodValidity.setCompoundDrawablePadding(ViewUtils.dp2px(this, 5));//文字和drawable的间距
        }
        //设置剩余课时或天数
        if (TextUtils.equals(dataBean.typesign, "05")) {
            mTvRemainCourseHint.setText("剩余课时");
        } else if (TextUtils.equals(dataBean.typesign, "04")) {
            mTvRemainCourseHint.setText( "剩余课时");
        } else if (TextUtils.equals(dataBean.typesign, "00")) {
            mTvRemainCourseHint.setText("剩余课时");
        } else if (TextUtils.equals(dataBean.typesign, "01")) {
            mTvRemainCourseHint.setText("剩余次数");
        } else {
            mTvRemainCourseHint.setText("剩余天数");
        }


        //已退费和已结课，都显示0
        if ((TextUtils.equals(dataBean.typesign, "05") || TextUtils.equals(dataBean.typesign, "04")
                || TextUtils.equals(dataBean.typesign, "01") || TextUtils.equals(dataBean.typesign, "00"))){
            if(TextUtils.equals(dataBean.usestatus,"03")||TextUtils.equals(dataBean.usestatus,"04")){
                mTvRemainCourse.setText("0课时");
            }else{
                mTvRemainCourse.setText(CommonUtil.getDoubleString(dataBean.surplus)
                        + CommonUtil.getChargePattern3(dataBean.typesign));
            }
        } else {
            if(TextUtils.equals(dataBean.usestatus,"03")||TextUtils.equals(dataBean.usestatus,"04")){
                mTvRemainCourse.setText("0天");
            } else {
                mTvRemainCourse.setText(new DecimalFormat("0").format(dataBean.surplus)
                        + CommonUtil.getChargePattern3(dataBean.typesign));
            }
        }
        //已退费和已结课，都显示 ￥0.00
        if (TextUtils.equals(dataBean.usestatus, "03") || TextUtils.equals(dataBean.usestatus, "04")) {
            mTvCurrentBalance.setText("￥0.00");
        } else {
            if(dataBean.surplusmoney < 0){
                mTvCurrentBalance.setText("-￥" + df.format(Math.abs(dataBean.surplusmoney)));
            }else{
                mTvCurrentBalance.setText("￥" + df.format(dataBean.surplusmoney));
            }
        }
        mTvStaleDatedDetails.setVisibility(TextUtils.equals(dataBean.usestatus, "01")&&CommonUtil.isOnHour(dataBean.typesign)
                ?View.VISIBLE:View.GONE);
        //设置图片标签
        if (TextUtils.equals(dataBean.usestatus, "04")) {
            mIvLabel.setImageResource(R.mipmap.yijieke_lable);
        } else if (TextUtils.equals(dataBean.usestatus, "03")) {
            mIvLabel.setImageResource(R.mipmap.yituifei_lanle);
        } else if (TextUtils.equals(dataBean.usestatus, "06")) {
            mIvLabel.setImageResource(R.mipmap.yizhuanke_lable);
        } else if (TextUtils.equals(dataBean.usestatus, "05")) {
            mIvLabel.setImageResource(R.mipmap.yitingke_lable);
        } else if (TextUtils.equals(dataBean.usestatus, "02")) {
            mIvLabel.setImageResource(R.mipmap.yiqianfei_lable);
        } else if (TextUtils.equals(dataBean.usestatus, "01")) {
            mIvLabel.setImageResource(R.mipmap.yiguoqi_lable);
        }
        mIvLabel.setVisibility(TextUtils.isEmpty(dataBean.usestatus)||TextUtils.equals(dataBean.usestatus,"00")?View.GONE:View.VISIBLE);
        //设置背景
        mRlCourse.setBackground(getResources().getDrawable(TextUtils.equals(dataBean.usestatus, "03")
                ||TextUtils.equals(dataBean.usestatus, "04")||TextUtils.equals(dataBean.usestatus, "06")?R.drawable.shape_rectangle_bg_c3c6d3_radius_10
                :R.drawable.selector_bg_28b5df_d6bc8b_radius_10));
        mTvCourseType.setBackground(getResources().getDrawable(TextUtils.equals(dataBean.usestatus, "03")
                ||TextUtils.equals(dataBean.usestatus, "04")||TextUtils.equals(dataBean.usestatus, "06")?R.drawable.shape_rectangle_bg_9b9faf_topleft_bottomright_radius_10
                :R.drawable.selector_bg_1797ce_c0974b_topleft_bottomright_radius_10));

        //班主任以上才允许操作
        if (UserRepository.getInstance().isOverClassHeaderTeacher()) {
            // For managers, the action bar is hidden only for statuses 06 and 03.
            mLlBottomBar.setVisibility(!TextUtils.equals(dataBean.usestatus, "06")&&!TextUtils.equals(dataBean.usestatus, "03") ? View.VISIBLE : View.GONE);

            //停课、转课、退费、结课或没有课程id时不可添加
            mTvAdd.setVisibility(TextUtils.equals(dataBean.usestatus, "05")
                    || TextUtils.equals(dataBean.usestatus, "06") || TextUtils.equals(dataBean.usestatus, "03")
                    || TextUtils.equals(dataBean.usestatus, "04") || StringUtils.isEmptyString(dataBean.courseid)
                    || TextUtils.equals("01",getIntent().getStringExtra("come_from"))
                    ? View.GONE : View.VISIBLE);
        } else {
            mLlBottomBar.setVisibility(View.GONE);
            mTvAdd.setVisibility(View.GONE);
        }

        //次数用完不显示续费
        mTvRenewal.setVisibility(CommonUtil.isOnSchedule(dataBean.typesign) &&  dataBean.surplus <= 0.0
                || TextUtils.equals(dataBean.usestatus, "05") || TextUtils.equals(dataBean.usestatus, "06")
                || TextUtils.equals(dataBean.usestatus, "03") || TextUtils.equals(dataBean.usestatus, "04")? View.GONE : View.VISIBLE);
        // The label 转课 appears only for a schedule-based typesign whose usestatus is empty or
        // "00". Every other case shows 续费.
        if((!TextUtils.isEmpty(dataBean.usestatus)&&!TextUtils.equals(dataBean.usestatus,"00"))
                ||!CommonUtil.isOnSchedule(dataBean.typesign)){
            mTvRenewal.setText("续费");
        }else{//按次转课
            mTvRenewal.setText("转课");
        }
        // This evaluates as (status not 05 and not schedule-based) or status 04, which hides the
        // button. So it shows for stopped courses and for schedule-based courses, except at status
        // 04. Example: schedule-based at status 00 shows 停课.
        mTvResume.setVisibility(!TextUtils.equals(dataBean.usestatus, "05")
                && !CommonUtil.isOnSchedule(dataBean.typesign) || TextUtils.equals(dataBean.usestatus, "04")
                ? View.GONE : View.VISIBLE);
        mTvResume.setText(TextUtils.equals(dataBean.usestatus, "05") ? "复课" : "停课");
        //已结课时才显示重新在读和再次购买
        mTvRead.setVisibility(TextUtils.equals(dataBean.usestatus,"04")?View.VISIBLE:View.GONE);
        mTvRead.setSelected(TextUtils.equals(dataBean.isupdate, "00"));
        mTvBuyAgain.setVisibility(TextUtils.equals(dataBean.usestatus,"04")?View.VISIBLE:View.GONE);
        mTvBuyAgain.setSelected(TextUtils.equals(dataBean.isupdate, "00"));

        //已转课、已退费、已结课不显示更多操作
        mIvMore.setVisibility(!TextUtils.equals(dataBean.usestatus, "06")&&!TextUtils.equals(dataBean.usestatus, "03") &&
                !TextUtils.equals(dataBean.usestatus,"04") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccessList(List<StudentCourseDisplayBean.DataBean> list) {
        // An empty list shows a hint, whose text depends on whether the course type is one-to-one.
        mTvNoDataHint.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
        mTvNoDataHint.setText(TextUtils.equals(type, "02") ? "暂未给学员分配授课教师" : "暂未给学员分配班级");

        // Clears and refills the list object the adapter holds, then notifies it.
        dataBeanList.clear();
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();

        // When come_from is "01", class courses show the heading without a count. Otherwise a
        // count is appended; for example, type "02" with three teachers gives "授课导师·3".
        mTvClassTeacherNum.setText(TextUtils.equals("01",getIntent().getStringExtra("come_from"))
                ?(TextUtils.equals(type,"02")?"授课导师·"+dataBeanList.size():"所在班级")
                :((TextUtils.equals(type,"02")?"授课导师·":"所在班级·")+dataBeanList.size()));

        // The loading layout disappears here, not in onSuccessCourseInfo, so it stays until the
        // list arrives.
        setDataStatus();
    }

    @Override
    public void onSuccessFinish() {
        // RESULT_OK tells the caller that this payment changed. The reload then redraws the card
        // in its new status.
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "已结课");
        presenter.getData(systid, stid, paymentId, type);
    }

    @Override
    public void onSuccessOnReading() {
        setResult(RESULT_OK);
        presenter.getData(systid, stid, paymentId, type);
    }

    @Override
    public void onSuccessStop() {
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "已停课");
        // Only relabels the HUD, which was shown on submit. setDataStatus dismisses it once the
        // reloaded list arrives.
        mHud.setLabel("正在加载");
        presenter.getData(systid, stid, paymentId, type);
    }

    @Override
    public void onSuccessResume(String date) {
        setResult(RESULT_OK);
        ToastUtil.toastCenter(this, "课程将于" + date + "恢复");
        presenter.getData(systid, stid, paymentId, type);
    }

    @Override
    public void onFail(String msg) {
        // Dismisses the HUD if it is showing but leaves the loading layout as it is.
        ToastUtil.toastCenter(this, msg);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public void onSuccessClass(List<OnReadingClassBean.DataBean> list) {
        // Clears the loading state, since this answers the request sent by the tv_read click.
        setDataStatus();
        // An empty class list leaves the screen as it was. A non-empty list lets the user pick a
        // class.
        if (list != null && list.size() > 0) {
            showOnReadDialog(list);
        }
    }

    @Override
    public void onSuccessAddClassOrTeacher() {
        // No setResult here, because onActivityResult already set RESULT_OK before submitting the
        // add request.
        presenter.getData(systid, stid, paymentId, type);
    }

    @Override
    public boolean isViewFinished() {
        // True once finish() has been called or the activity is otherwise finishing.
        return isFinishing();
    }

    /**
     * Shared cleanup after a response: hides the loading layout and dismisses the HUD if it is
     * showing.
     */
    private void setDataStatus() {
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled; a cancelled child screen leaves this screen
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A course purchase and a plain refresh both just mark the result and reload.
                case RequestCode.REQUEST_CODE_BUY_COURSE:
                case REFRESH_CODE:
                    setResult(RESULT_OK);
                    presenter.getData(systid, stid, paymentId, type);
                    break;
                // Joins the chosen claid values with commas and trims the trailing separator;
                // claid 7 and 9 become "7,9". Null data reloads instead. A non-null but empty
                // selection does nothing.
                case ADD_CLASS_CODE:
                    if (data != null) {
                        List<ClassStuPayBean.DataBean> dataBeans = (List<ClassStuPayBean.DataBean>)
                                data.getSerializableExtra("class_data");
                        String setClassType = data.getStringExtra("set_class_type");
                        if (dataBeans != null && dataBeans.size() > 0) {
                            StringBuffer classId = new StringBuffer();
                            StringBuffer claName = new StringBuffer();
                            for (int i = 0; i < dataBeans.size(); i++) {
                                classId.append(dataBeans.get(i).claid + ",");
                                claName.append(dataBeans.get(i).claname + "、");
                            }
                            if (classId.length() > 0) {
                                classId.deleteCharAt(classId.length() - 1);
                            }
                            if (claName.length() > 0) {
                                claName.deleteCharAt(claName.length() - 1);
                            }
                            mHud.show();
                            // Uses dataBean.paymentid from the loaded payment rather than the
                            // paymentId extra. The class ids go in the third argument, and the
                            // teacher ids are null.
                            presenter.addClassOrTeacher(dataBean.paymentid, type, classId.toString(), null);
                            setResult(RESULT_OK);
                        }

                    } else {
                        setResult(RESULT_OK);
                        presenter.getData(systid, stid, paymentId, type);
                    }
                    break;
                // The map holds teacher ids as keys and names as values. Ids are joined in HashMap
                // iteration order, not in the order they were picked. An empty or null map sends
                // an empty id string.
                case ADD_TEACHER_CODE:
                    HashMap<String, String> tiIdNameInfoMapHasCoverCourse = (HashMap<String, String>)
                            data.getSerializableExtra("arg_tea_id_name_hashmap");
                    String teaName;
                    if (tiIdNameInfoMapHasCoverCourse != null && tiIdNameInfoMapHasCoverCourse.size() > 0) {
                        StringBuffer teaId = new StringBuffer();
                        StringBuffer teaNames = new StringBuffer();
                        Set<Map.Entry<String, String>> entries = tiIdNameInfoMapHasCoverCourse.entrySet();
                        //逐个取出教师id和名字
                        for (Map.Entry<String, String> str : entries) {
                            String openId = str.getKey();
                            teaName = str.getValue();
                            teaNames.append(teaName + "、");
                            teaId.append(openId + ",");
                        }

                        if (teaNames.length() > 0) {
                            teaNames.deleteCharAt(teaNames.length() - 1);
                        }
                        if (teaId.length() > 0) {
                            teaId.deleteCharAt(teaId.length() - 1);
                        }
                        mHud.show();
                        presenter.addClassOrTeacher(dataBean.paymentid, type, null, teaId.toString());
                    } else {
                        mHud.show();
                        presenter.addClassOrTeacher(dataBean.paymentid, type, null, "");
                    }
                    // Set whichever teacher branch ran, so the caller refreshes even before the
                    // add request answers.
                    setResult(RESULT_OK);
                    break;
                // Editing payment records and paying for a course both reload the payment on
                // return.
                case EDIT_PAY_RECORD:
                    setResult(RESULT_OK);
                    presenter.getData(systid, stid, paymentId, type);
                    break;
                case PAY_COURSE_CODE:
                    setResult(RESULT_OK);
                    presenter.getData(systid, stid, paymentId, type);
                    break;
            }
        }
    }

    /**
     * ButterKnife routes taps on all these ids to this single method.
     */
    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_read, R.id.tv_buy_again, R.id.tv_period_validity,
            R.id.tv_renewal,R.id.tv_resume, R.id.iv_more, R.id.tv_add,R.id.tv_stale_dated_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save: //缴费明细
                Intent intent = null;
                // Nothing happens before the payment has loaded.
                if (dataBean == null) {
                    return;
                }
                intent = new Intent(this, PaymentDetailsListActivity.class);
                intent.putExtra("systid", systid);
                intent.putExtra("stid", stid);
                // The course name is sent under the screen_type key.
                intent.putExtra("screen_type", dataBean.claname);
                intent.putExtra("payment_id", dataBean.paymentid);
                startActivityForResult(intent, EDIT_PAY_RECORD);
                break;

            case R.id.iv_more: //更多
                showMoreDialog();
                break;

            case R.id.tv_read: //在读操作：如果没有购买过相同课程时才可以操作
                // Acts only if onSuccessCourseInfo selected the button, that is, when isupdate was
                // "00".
                if (mTvRead.isSelected()) {
                    // Joins the payment's own stid with the extra stids. For example, stid "a"
                    // with stids "b,c" gives "a,b,c", and empty stids leaves just "a".
                    String stids = dataBean.stid + (TextUtils.isEmpty(dataBean.stids) ? "" : "," + dataBean.stids);
                    String from = "00";
                    // from stays "00" for a one-to-one course or when classes are already
                    // assigned. A class course with no class gets "01". The answer comes back
                    // through onSuccessClass.
                    if ((TextUtils.equals(type, "02") || !CommonUtil.isListEmpty(dataBeanList))) {//一对一或者已有班级
                        from = "00";
                    } else {//班课且没有班级
                        from = "01";
                    }

                    presenter.findClassOnReading(stids, dataBean.paymentid, from);
                } else {
                    ToastUtil.toastCenter(this, "您已购买过相同课程，不需要改为在读");
                }
                break;

            case R.id.tv_buy_again:
                // Gated by mTvRead's selection, which is set from the same isupdate flag as this
                // button's own. It sends two empty strings, the payment amount and
                // PAY_COURSE_CODE.
                if (mTvRead.isSelected()) {
                    StringBuilder arr = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    StudentPayActivity.onlyPay(this, dataBean, stuName, phone, phoneIdentity,
                            arr.toString(), ids.toString(), dataBean.amount, PAY_COURSE_CODE);
                } else {
                    ToastUtil.toastCenter(this, "您已购买过相同课程");
                }
                break;
            case R.id.tv_period_validity: //课程有效期,点击进去需要判断是不是管理者，是的话才可以进行操作
                // Managers only. The next checks return silently for schedule-based and time-based
                // typesigns and for statuses 03, 04 and 06. Status 05 shows the stopped-course
                // notice instead.
                if (!UserRepository.getInstance().isOverClassHeaderTeacher()) {
                    ToastUtil.toastCenter(this, "您无此权限");
                    return;
                }
                if (CommonUtil.isOnSchedule(dataBean.typesign)) return;
                if(CommonUtil.isOnTime(dataBean.typesign)) return;
                if(TextUtils.equals(dataBean.usestatus,"05")){
                    showStopedDialog();
                    return;
                }
                if(TextUtils.equals(dataBean.usestatus,"03")||TextUtils.equals(dataBean.usestatus,"04")||TextUtils
                        .equals(dataBean.usestatus,"06"))return;
                intent = new Intent(this, CoursePayRecordsActivity.class);
                // The records screen gets type "02" for status 01 and "01" otherwise. The payment
                // id sent here is the intent's paymentId.
                if (TextUtils.equals(dataBean.usestatus, "01")) {
                    intent.putExtra("type", "02");
                } else {
                    intent.putExtra("type", "01");
                }
                intent.putExtra("student_name", stuName);
                intent.putExtra("course_name", dataBean.claname);
                intent.putExtra("systid", systid);
                intent.putExtra("stid", stid);
                intent.putExtra("payment_id", paymentId);
                startActivityForResult(intent, REFRESH_CODE);
                break;
            case R.id.tv_renewal: //续费
                if (dataBean == null) return;
                // Uses isClassHeaderTeacher rather than the isOverClassHeaderTeacher check used
                // elsewhere on this screen.
                if (UserRepository.getInstance().isClassHeaderTeacher()) {
                    ToastUtil.toastCenter(this, "您无此权限");
                    return;
                }
                //按次且未开课时转课，其余续费
                if ((!TextUtils.isEmpty(dataBean.usestatus)&&!TextUtils.equals(dataBean.usestatus,"00"))
                        || !CommonUtil.isOnSchedule(dataBean.typesign)) {
                    if (dataBean != null) {
                        // With no course id the renewal goes to RenewalCourseActivity with a
                        // StuCourseListBean built from this payment. Remhour is filled from surplus
                        // and allhour from allhour, and the method returns before the status and
                        // renewalsflg checks below.
                        if (TextUtils.isEmpty(dataBean.courseid)) {
                            StuCourseListBean.DataBean dataBean1 = new StuCourseListBean.DataBean();
                            dataBean1.setStid(dataBean.stid);
                            dataBean1.setClaname(dataBean.claname);
                            dataBean1.setTypesign(dataBean.typesign);
                            dataBean1.setCilid(dataBean.cilid);
                            dataBean1.setEndtime(dataBean.endtime);
                            dataBean1.setOrgid(UserRepository.getInstance().getCurrentOId());
                            dataBean1.setRemhour(CommonUtil.getDoubleString(dataBean.surplus));
                            dataBean1.setLargess(CommonUtil.getDoubleString(dataBean.alllargess));
                            dataBean1.setAllhour(CommonUtil.getDoubleString(dataBean.allhour));
                            dataBean1.setAlllastmoney(dataBean.surplusmoney);
                            dataBean1.setStarttime(dataBean.starttime);
                            dataBean1.setClaids(dataBean.claids);
                            //续费需要
                            dataBean1.setPaymentid(dataBean.paymentid);
                            Intent intent2 = new Intent();
                            intent2.setClass(this, RenewalCourseActivity.class);
                            intent2.putExtra("StuCourseListBean", dataBean1);
                            intent2.putExtra("claid", dataBean.claids);
                            startActivityForResult(intent2, RequestCode.REQUEST_CODE_BUY_COURSE);
                            return;
                        }
                        // A course with status "01" or renewalsflg "01" only gets an explanatory
                        // dialog with a single dismiss action.
                        if (TextUtils.equals(dataBean.status, "01")) {//停用
                            DialogUtil.showCommitDialog(this, "提示", "该课程已停用，不支持续费",
                                    null, null, new DialogUtil.CommitCallBack() {
                                        @Override
                                        public void onClickCommit() {
                                            DialogUtil.dissmiss();
                                        }
                                    });
                            return;
                        }
                        if (TextUtils.equals(dataBean.renewalsflg, "01")) {//收费模式不存在
                            DialogUtil.showCommitDialog(this, "提示", "收费模式不存在，无法续费",
                                    null, null, new DialogUtil.CommitCallBack() {
                                        @Override
                                        public void onClickCommit() {
                                            DialogUtil.dissmiss();
                                        }
                                    });
                            return;
                        }
                    }
                    if(TextUtils.isEmpty(dataBean.courseid)){
                        StuCourseListBean.DataBean dataBean1 = new StuCourseListBean.DataBean();
                        dataBean1.setPaymentid(dataBean.paymentid);
                        dataBean1.setStid(dataBean.stid);
                        dataBean1.setClaname(dataBean.claname);
                        dataBean1.setTypesign(dataBean.typesign);
                        dataBean1.setCilid(dataBean.cilid);
                        dataBean1.setEndtime(dataBean.endtime);
                        dataBean1.setOrgid(UserRepository.getInstance().getCurrentOId());
                        dataBean1.setRemhour(CommonUtil.getDoubleString(dataBean.surplus));
                        dataBean1.setLargess(CommonUtil.getDoubleString(dataBean.alllargess));
                        dataBean1.setAllhour(CommonUtil.getDoubleString(dataBean.allhour));
                        dataBean1.setAlllastmoney(dataBean.surplusmoney);
                        dataBean1.setStarttime(dataBean.starttime);
                        dataBean1.setClaids(dataBean.claids);
                        Intent intent2 = new Intent();
                        intent2.setClass(this, RenewalCourseActivity.class);
                        intent2.putExtra("StuCourseListBean", dataBean1);
                        intent2.putExtra("claid", dataBean.claids);
                        startActivityForResult(intent2, RequestCode.REQUEST_CODE_BUY_COURSE);
                        return;
                    }
                    // With a course id, the whole loaded payment goes to StudentRenewalActivity,
                    // and its result reloads this screen.
                    intent = new Intent(this, StudentRenewalActivity.class);
                    intent.putExtra("course_info_bean", dataBean);
                    intent.putExtra("student_name", stuName);
                    intent.putExtra("phone", phone);
                    startActivityForResult(intent, REFRESH_CODE);
                } else {
                    // Transfer-out for a schedule-based course with an empty or "00" status. The
                    // payment, the contact data and excludeCourseId are passed through.
                    intent = new Intent(this, ChangeCourseOutActivity.class);
                    intent.putExtra("course_info_bean", dataBean);
                    intent.putExtra("stu_name", stuName);
                    intent.putExtra("phone", phone);
                    intent.putExtra("phone_identity", phoneIdentity);
                    intent.putExtra("exclude_course_id", excludeCourseId);
                    startActivityForResult(intent, REFRESH_CODE);
                }
                break;
            case R.id.tv_add: //添加授课教师或班级
                // One-to-one courses pass the current teachers to the picker as a tid-to-tname
                // map. A repeated tid keeps only the last name.
                if (TextUtils.equals(type, "02")) {
                    HashMap<String, String> dataonline = new HashMap<>();
                    for (int i = 0; i < dataBeanList.size(); i++) {//把老师传入
                        dataonline.put(dataBeanList.get(i).tid, dataBeanList.get(i).tname);
                    }
                    NewCourseSelectTeachersActivity.startActivity(this, dataonline, true, ADD_TEACHER_CODE);
                } else {
                    // Class courses send the comma-joined ids of the assigned classes to be
                    // excluded. set_class_type is "01" when classes already exist and "02" when
                    // none do.
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        ids.append(dataBeanList.get(i).claid + ",");
                    }
                    if (ids.length() > 0) {
                        ids.deleteCharAt(ids.length() - 1);
                    }
                    intent = new Intent(this, SetClassActivity.class);
                    intent.putExtra("exclude_class_id", ids.toString());//排除已分配班级
                    intent.putExtra("course_id", dataBean.courseid);
                    intent.putExtra("student_ids", dataBean.stid);
                    intent.putExtra("stu_name", stuName);
                    intent.putExtra("phone_number", phone);
                    intent.putExtra("phone_identity", phoneIdentity);
                    if (!CommonUtil.isListEmpty(dataBeanList)) {
                        intent.putExtra("set_class_type", "01");
                    } else {
                        intent.putExtra("set_class_type", "02");
                    }
                    startActivityForResult(intent, ADD_CLASS_CODE);
                }
                break;

            case R.id.tv_stale_dated_detail: //过期课时详情
                // The same guards as the validity click, but this path always opens the records
                // screen with type "02".
                if (CommonUtil.isOnSchedule(dataBean.typesign)) return;
                if(CommonUtil.isOnTime(dataBean.typesign)) return;
                if(TextUtils.equals(dataBean.usestatus,"05")){
                    showStopedDialog();
                    return;
                }
                if(TextUtils.equals(dataBean.usestatus,"03")||TextUtils.equals(dataBean.usestatus,"04")||TextUtils
                        .equals(dataBean.usestatus,"06"))return;
                intent = new Intent(this, CoursePayRecordsActivity.class);
                intent.putExtra("type", "02");
                intent.putExtra("student_name", stuName);
                intent.putExtra("course_name", dataBean.claname);
                intent.putExtra("systid", systid);
                intent.putExtra("stid", stid);
                intent.putExtra("payment_id", paymentId);
                startActivityForResult(intent, REFRESH_CODE);
                break;

            case R.id.tv_resume: //停课或复课
                // Resets the label from the current status, then opens the resume dialog for
                // status 05 or the stop dialog for any other status.
                mTvResume.setText(TextUtils.equals(dataBean.usestatus,"05")?"复课":"停课");
                if(TextUtils.equals(dataBean.usestatus,"05")){
                    showResumeCourseDialog();
                }else{
                    showStopCourseDialog();
                }
                break;
        }
    }

    /**
     * 显示在读弹窗
     */
    private void showOnReadDialog(List<OnReadingClassBean.DataBean> list) {
        // Lists the classes found for re-reading. Confirming shows the HUD and submits the chosen
        // class id; onSuccessOnReading then reloads.
        OnReadingDialog dialog = new OnReadingDialog(this, stuName, dataBean.claname, list);
        dialog.setOnClickListener(new OnReadingDialog.OnClickListener() {
            @Override
            public void onSureClick(String claId) {
                mHud.setLabel("正在提交");
                mHud.show();
                presenter.onReadingCourse(claId);
            }
        });
        dialog.show();
    }

    /**
     * 复课
     */
    private void showResumeCourseDialog() {
        // Passes the typesign, the stop date and the validity dates to the dialog. The string the
        // dialog returns is sent to resumeCourse, and the date comes back in onSuccessResume.
        DialogUtil.showResumeCourseDialog(this, dataBean.typesign, dataBean.stoptime,
                dataBean.starttime, dataBean.endtime, new DialogUtil.CommonHintCallBack2() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick(String s) {
                        mHud.setLabel("正在提交");
                        mHud.show();
                        String stids = dataBean.stid + (TextUtils.isEmpty(dataBean.stids) ? "" : "," + dataBean.stids);
                        presenter.resumeCourse(stids, dataBean.paymentid, s);
                    }
                });
    }

    /**
     * 停课
     */
    private void showStopCourseDialog() {
        // Time-based courses get a warning about remaining time; other courses get a warning about
        // attendance. The dialog's string is passed to stopCourse.
        DialogUtil.showStopCourse(this, CommonUtil.isOnTime(dataBean.typesign) ?
                "停课后，剩余时间将不再减少，确定停课？" : "停课后，将不支持对学员考勤打卡，确定停课？",
                new DialogUtil.CommonHintCallBack2() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick(String s) {
                        mHud.setLabel("正在提交");
                        mHud.show();
                        String stids = dataBean.stid + (TextUtils.isEmpty(dataBean.stids) ? "" : "," + dataBean.stids);
                        presenter.stopCourse(stids, dataBean.paymentid, s);
                    }
                });
    }

    /**
     * 结课
     */
    private void showFinishCourseDialog() {
        // Confirming submits finishCourse with the joined student ids. The cancel button does
        // nothing.
        DialogUtil.showCommonDialog(this, "学员结课",
                "课程结课后，系统将课程的剩余学费、已失效课时自动转成学校的非课消收入。您确定将【" + stuName + "】报读的【"
                        + dataBean.claname + "】结课？", "取消", "确定", null,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        mHud.setLabel("正在提交");
                        mHud.show();
                        String stids = dataBean.stid + (TextUtils.isEmpty(dataBean.stids) ? "" : "," + dataBean.stids);
                        presenter.finishCourse(stids, dataBean.paymentid);
                    }
                });
    }

    /**
     * 停课提醒
     */
    private void showStopedDialog() {
        // Information only: neither button runs anything beyond the dialog's own handling.
        DialogUtil.showCommonDialog(this, "提示",
                "该课程已停课，不允许直接修改有效期，请先复课后再操作", "取消", "确定", null,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
    }

    /**
     * 过期提醒
     */
    private void showStaleDatedDialog() {
        // Used before a transfer or refund on status 01. "去修改" opens the same records screen as
        // the validity click, and its result reloads this screen.
        DialogUtil.showCommonDialog(this, "提示",
                "该课程已过期，剩余课时已失效，请先修改课程有效期恢复课时后再来操作", "取消", "去修改", null,
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        Intent intent = new Intent(StudentCourseShowActivity.this, CoursePayRecordsActivity.class);
                        if (TextUtils.equals(dataBean.usestatus,"01")) {
                            intent.putExtra("type", "02");
                        } else {
                            intent.putExtra("type", "01");
                        }
                        intent.putExtra("student_name", stuName);
                        intent.putExtra("course_name", dataBean.claname);
                        intent.putExtra("systid", systid);
                        intent.putExtra("stid", stid);
                        intent.putExtra("payment_id", paymentId);
                        startActivityForResult(intent, REFRESH_CODE);
                    }
                });
    }

    /**
     * 处理更多弹窗中选中的操作
     *
     * @param action 操作名称
     */
    private void handleCourseAction(String action) {
        // Matches the exact labels that showMoreDialog puts in the list, so any label change must
        // be made in both places.
        switch (action) {
            case "停课":
                showStopCourseDialog();
                break;
            case "结课":
                showFinishCourseDialog();
                break;
            case "转课": //过期时提示，否则进行转课

                // Status 01 is checked first. Then schedule-based or hour-based typesigns go to
                // ChangeCourseOutActivity, and time-based ones go to ChangeCourseActivity. A
                // typesign matching none of these does nothing.
                if(TextUtils.equals(dataBean.usestatus,"01")){
                    showStaleDatedDialog();//过期
                    return;
                } else if(CommonUtil.isOnSchedule(dataBean.typesign)||CommonUtil.isOnHour(dataBean.typesign)){//按课时或按次转课
                    Intent intent = new Intent(this, ChangeCourseOutActivity.class);
                    intent.putExtra("course_info_bean", dataBean);
                    intent.putExtra("stu_name", stuName);
                    intent.putExtra("phone", phone);
                    intent.putExtra("phone_identity", phoneIdentity);
                    intent.putExtra("exclude_course_id", excludeCourseId);
                    startActivityForResult(intent, REFRESH_CODE);
                }else if(CommonUtil.isOnTime(dataBean.typesign)){
                    ChangeCourseBean ccb = new ChangeCourseBean();
                    ccb.stid = stid;
                    ccb.stuName = stuName;
                    ccb.phone = phone;
                    ccb.phoneIdentity = phoneIdentity;
                    ccb.excludeCourseId = excludeCourseId;
                    ccb.outCourseId = dataBean.courseid;
                    ccb.outCourseName = dataBean.claname;
                    ccb.outCourseTypeSign = dataBean.typesign;
                    ccb.outCourseType = dataBean.type;
                    // The int cast truncates the remaining days, so a surplus of 12.9 becomes 12.
                    ccb.remainDay = (int) dataBean.surplus;
                    ccb.changeOutMoney = dataBean.surplusmoney;
                    ccb.tstdids = dataBean.tstdids;
                    ChangeCourseActivity.startActivityForResult(this, ccb, REFRESH_CODE);
                }

                break;
            case "退费":
                // Refund is blocked at status 01 by the same notice used for transfers.
                if(TextUtils.equals(dataBean.usestatus,"01")){
                    showStaleDatedDialog();//过期
                    return;
                }
                Intent intent = new Intent(this, StudentRefundActivity.class);
                intent.putExtra("course_name", dataBean.claname);//课程名字
                intent.putExtra("payment_id", dataBean.paymentid);//缴费id
                // Every student id on this payment is sent, joined in the same way as for stop,
                // resume and finish.
                String stids = dataBean.stid + (TextUtils.isEmpty(dataBean.stids) ? "" : "," + dataBean.stids);
                intent.putExtra("stids", stids);//该课程下的所有学生ids
                startActivityForResult(intent, REFRESH_CODE);
                break;
        }
    }

    /**
     * 更多操作
     */
    private void showMoreDialog() {
        // Schedule-based typesigns are checked before status 05, so a stopped schedule-based
        // course follows the first branch. A non-schedule stopped course has no 停课 entry and
        // offers only 结课 when surplusmoney is zero or less.
        if (dataBean == null)
            return;
        List<String> list = new ArrayList<>();
        if (CommonUtil.isOnSchedule(dataBean.typesign)) {
            if (dataBean.surplus <= 0.0 || TextUtils.equals(dataBean.usestatus, "00")) {//剩余为0或未开课时只能结课
                list.add("结课");
            } else {
                list.add("转课");
                list.add("退费");
                list.add("结课");
            }
        } else if(TextUtils.equals(dataBean.usestatus, "05")){//停课
            if(dataBean.surplusmoney <= 0){
                list.add("结课");
            }else{
                list.add("转课");
                list.add("退费");
                list.add("结课");
            }
        } else if (CommonUtil.isOnTime(dataBean.typesign)) {
            // A time-based course at status 01 offers only 停课 and 结课.
            if (TextUtils.equals(dataBean.usestatus, "01")) {//过期不能转课和退费
                list.add("停课");
                list.add("结课");
            } else {
                list.add("转课");
                list.add("停课");
                list.add("退费");
                list.add("结课");
            }
        } else {
            list.add("转课");
            list.add("停课");
            list.add("退费");
            list.add("结课");
        }

        // The menu is anchored to the more icon, and the tapped label is passed on to
        // handleCourseAction.
        DialogUtil.showStudentCourseManageDialog(this, mIvMore, list, action -> {
            handleCourseAction(action);
        });
    }

}
