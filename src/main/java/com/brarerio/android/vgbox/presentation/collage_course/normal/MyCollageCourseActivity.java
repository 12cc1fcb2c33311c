/*
 * Shows a group-buy course enrolment after payment. onCreate reads the launching intent and asks
 * the presenter for the latest registration count. When that succeeds, it requests the detail, and
 * setData renders it in one of three forms: a completed group, a single purchase, or a group still
 * collecting members. The last form starts a background countdown. Once a second, that runnable
 * writes formatted remaining time into the shared detail bean and messages handler, which copies
 * it into mTvCountDown on the main thread. Invites go through doShare, which builds a ShareBean
 * and shows a NewsShareDialog.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.PaySuccessCollageCourseDetailBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.PaySuccessCollageCourseDetailContract;
import com.brarerio.android.vgbox.presentation.collage_course.PaySuccessCollageCourseDetailPresenter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.GroupMemberAdapter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundBackgroundColorSpan;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 完成支付或少了支付信息或已成团的拼团课程详情
 */
public class MyCollageCourseActivity extends BaseActivity implements PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailView {
    /**
     * Assigned only in setPresenter, so the presenter constructed in onCreate has to call
     * setPresenter before getLatestRegistrationNum is invoked on this field.
     */
    private PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailPresenter mPresenter;

    @BindView(R.id.iv_course_status)                //已成团标识符
            ImageView mIvGroupStatus;
    @BindView(R.id.iv_poster)                       //拼团海报
            ImageView mIvPoster;
    @BindView(R.id.tv_course_title_group_size)      //课程标题
            TextView mTvCourseTitleGroupSize;
    @BindView(R.id.tv_group_time)                   //拼团时间
            TextView mTvGroupTime;
    @BindView(R.id.tv_resume_num)                   //还差x人成团
            TextView mTvResumeNum;
    @BindView(R.id.tv_count_down)                   //拼团倒计时
            TextView mTvCountDown;
    @BindView(R.id.tv_benefit_price)                //拼团价格
            TextView mTvBenefitPrice;
    @BindView(R.id.tv_origin_price)                 //拼团原价
            TextView mTvOriginPrice;
    @BindView(R.id.tv_org_name)                     //机构名称
            TextView mTvOrgName;
    @BindView(R.id.tv_publisher)                    //发布者
            TextView mTvPublisher;
    @BindView(R.id.tv_create_time)                  //发布时间
            TextView mTvCreateTime;
    @BindView(R.id.rv_group_members)                //拼团成员
            RecyclerView mRvGroupMembers;
    @BindView(R.id.ll_success_group)                //成功参团的人(展示该成员信息)
            LinearLayout mLlSuccessLayout;
    @BindView(R.id.tv_group_status)            //拼团状态
            TextView mTvGroupStatus;
    @BindView(R.id.tv_collage_course_hint)        //拼团提示
            TextView mTvCollageCourseHint;
    @BindView(R.id.ll_success_group_hint)            //拼团提示
            LinearLayout mLlSuccessLayoutHint;
    @BindView(R.id.tv_pay_count)                    //支付金额
            TextView mTvPayCount;
    @BindView(R.id.tv_org_name_bottom)              //机构名称(底部)
            TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_address)                  //机构地址
            TextView mTvOrgAddress;
    @BindView(R.id.tv_tea_contact_phone)            //老师联系电话
            TextView mTvTeaContactPhone;
    @BindView(R.id.tv_pay_type)                     //交易方式
            TextView mTvPayType;
    @BindView(R.id.tv_pay_time)                     //交易时间
            TextView mTvPayTime;
    @BindView(R.id.tv_batch)                        //批次
            TextView mTvBatch;
    @BindView(R.id.tv_student_info)                 //学员信息
            TextView mTvStudentInfo;
    @BindView(R.id.tv_student_contact_phone)                     //学员电话
            TextView mTvStudentContactPhone;
    @BindView(R.id.tv_school)                       //学校
            TextView mTvSchool;
    @BindView(R.id.tv_grade)                        //年级
            TextView mTvGrade;
    @BindView(R.id.ll_school)                 //学校布局(隐藏)
            LinearLayout mLlSchool;
    @BindView(R.id.ll_grade)                        //年级布局(隐藏)
            LinearLayout mLlGrade;
    @BindView(R.id.tv_title)                       //标题
            TextView mTvTitle;
    @BindView(R.id.ll_grouping_layout)                       //拼团布局
            LinearLayout mLlGroupingLayout;
    /**
     * Status text colours chosen by setData: green for a completed group, yellow while grouping,
     * blue for a single purchase.
     */
    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    @BindColor(R.color.holo_orange_score)
    int yellowColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;


    /**
     * Holds the response data once setData has run. The countdown thread writes time and countTime
     * into it, and MyHandler reads time back.
     */
    PaySuccessCollageCourseDetailBean.DataBean detail;

    private KProgressHUD hud;
    private MyThread timeThread;
    /**
     * Built together with the activity, so the no-argument Handler constructor ties it to the main
     * looper, letting the countdown thread's messages touch views safely on the UI thread.
     */
    private MyHandler handler = new MyHandler(this);
    private String arid;
    private String gid;
    private String payType;
    private String billNo;
    private String billId;
    /**
     * Course end date in yyyy-MM-dd form as parsed in setData; the countdown is capped at the end
     * of that day.
     */
    private String mEndTime;
    private String mK12;//课程是否是k12机构的课程标志
    private String initiator;
    private boolean separatePurchaseFlag;//单独购买标志位
    private NewsShareDialog newsShareDialog;
    /**
     * Taken from the intent extra with a default of 0 and shown as the group price, rather than a
     * price from the response.
     */
    private double benefitPrice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collage_course);
        // The returned object is discarded; mPresenter is filled through setPresenter.
        new PaySuccessCollageCourseDetailPresenter(this);
        // Binding happens after setContentView so initData can write to mTvTitle.
        unbinder = ButterKnife.bind(this);
        initData();
        // Starts the load chain: success lands in getLatestRegistrationNumSuccess, which fetches
        // the detail that setData renders.
        mPresenter.getLatestRegistrationNum();
    }

    /**
     * 分享返回时关闭加载框
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip callbacks once the activity is finishing; MyHandler also checks
        // it before updating the countdown.
        return isFinishing();
    }

    /**
     * Receives the countdown thread's once-a-second messages. A what of 1 copies the formatted
     * time into mTvCountDown, and other values are ignored.
     */
    private class MyHandler extends Handler {
        private final WeakReference<MyCollageCourseActivity> mActivity;

        public MyHandler(MyCollageCourseActivity activity) {
            mActivity = new WeakReference<MyCollageCourseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Nothing is drawn once the weakly held activity is gone or the screen is finishing.
            MyCollageCourseActivity activity = mActivity.get();
            if (activity != null) {
                if (isViewFinished()) {
                    return;
                }
                int what = msg.what;
                switch (what) {
                    case 1:
                        // getTime() returns the string the countdown thread stored just before
                        // sending this message.
                        setCountDownStatus(detail.getTime());
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

    //点击事件
    @OnClick({R.id.iv_finish, R.id.tv_invite_friends})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_invite_friends:
                // Remaining invites are the group size minus current members, e.g. a 5-person
                // group with 2 members passes "3". This button passes mode -1, while the payment
                // dialog passes 1 to 5.
                doShare(detail.getTitle(), detail.getPicurl(), (detail.getStudentnum() - detail.getUserInfo().size()) + "", gid, -1);
                break;
            default:
                break;
        }
    }

    /**
     * 分享链接
     *
     * @param s             分享标题
     * @param imageurl      分享图片
     * @param students      需要邀请的人数
     * @param temporaryGaid 拼团gid
     * @param mode          分享模式
     */
    private void doShare(String s, String imageurl, String students, String temporaryGaid, int mode) {
        ShareBean bean = new ShareBean();//分享的内容
        // students must be an integer string or parseInt throws. A count of 0 or below, as when
        // members already fill the group, uses the plain "view details" text instead of the invite
        // text.
        bean.setContentText(Integer.parseInt(students) > 0 ? "再邀" + students + "人,超值课程立马到手！" : "点击查看详情");//分享信息的描述
        bean.setImageUrl(imageurl);//分享图标
        // The logged-in user's name from UserRepository prefixes the title, so the user bean must
        // already be loaded.
        bean.setTitle(UserRepository.getInstance().getUserBean().getUser().getUname() + "邀请您参与拼团：" + s);//分享标题
        // One link carries the group id and the current user id, and serves as both the content
        // URL and the title URL.
        String shareurl = "https://www.course-share.example/jsp/webh5/joinCompet.jsp?tradplattype=yqxds&gid=" + temporaryGaid + "&uid=" + UserRepository.getInstance().getUid();
        bean.setUrl(shareurl);//跳转链接
        bean.setTitleUrl(shareurl);//标题跳转链接
        // The reference is replaced on each share, so onResume always reaches the latest dialog.
        newsShareDialog = NewsShareDialog.newInstance(bean);
        newsShareDialog.show(getSupportFragmentManager(), "CollageCourseShareDialog");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Every value comes from the launching intent; missing strings stay null and a missing
        // price defaults to 0.
        initiator = getIntent().getStringExtra("arg_initiator");
        mK12 = getIntent().getStringExtra("arg_if_org_k12");
        separatePurchaseFlag = getIntent().getBooleanExtra("arg_separate_purchase",false);
        benefitPrice=getIntent().getDoubleExtra("arg_course_benefit_money",0);

        // An initiator of "00" selects the "my group" title; any other value, including null,
        // selects the "joined group" title.
        if (TextUtils.equals("00", initiator)) {
            mTvTitle.setText("我的拼团");
        } else {
            mTvTitle.setText("参与拼团");
        }

        // A single purchase overrides whichever title was set above.
        if (separatePurchaseFlag){
            mTvTitle.setText("单独购买");
        }

        hud = KProgressHUD.create(this);
        arid = getIntent().getStringExtra("arg_collage_course_ar_id");
        gid = getIntent().getStringExtra("arg_collage_course_group_id");
        payType = getIntent().getStringExtra("arg_pay_type");
        billNo = getIntent().getStringExtra("arg_bill_no");
        billId = getIntent().getStringExtra("arg_bill_id");
        mEndTime = getIntent().getStringExtra("arg_course_end_time");
    }

    /**
     * 设置倒计时
     */
    private void setCountDownStatus(String s) {
        mTvCountDown.setText(s);
    }

    /**
     * 设置数据
     */
    private void setData(PaySuccessCollageCourseDetailBean paySuccessCollageCourseDetailBean) {
        // A response without data leaves the screen untouched, and detail keeps its previous
        // value.
        if (paySuccessCollageCourseDetailBean.getData() == null) {
            return;
        }
        // Hidden on every render; no branch here makes it visible again.
        mIvGroupStatus.setVisibility(View.GONE);
        detail = paySuccessCollageCourseDetailBean.getData();
        mTvGroupTime.setText(detail.getUpdatetime());

        //是否已成团
        if (detail.getUserInfo() != null && detail.getUserInfo().size() >= detail.getStudentnum()) {
            // Reached when members already fill the group, e.g. 3 members in a 3-person group, so
            // the grouping section is hidden and the receipt section shown.
            mTvGroupStatus.setText("已成团");
            mTvGroupStatus.setTextColor(greenColor);
            mLlGroupingLayout.setVisibility(View.GONE);
            mLlSuccessLayout.setVisibility(View.VISIBLE);
            setSuccessInfo();
        } else {
            // Status "01" with members still missing opens the invite dialog with the remaining
            // count, except for a single purchase.
            if (TextUtils.equals("01", detail.getStatus()) && !separatePurchaseFlag) {
                showPaySuccess((detail.getStudentnum() - detail.getUserInfo().size()) + "");
            }

            //标题(不同状态)及数据
            if (!separatePurchaseFlag){
                mTvGroupStatus.setText("拼团中");
                mTvGroupStatus.setTextColor(yellowColor);
                // Shows the number still missing, e.g. a group size of 5 with 2 members shows 3.
                mTvResumeNum.setText((detail.getStudentnum() - detail.getUserInfo().size()) + "");
                mLlGroupingLayout.setVisibility(View.VISIBLE);
                mLlSuccessLayout.setVisibility(View.GONE);
                //倒计时
                long countTime = 0;
                // A positive groupprescription is a number of days counted from updatetime, as the
                // conversion below shows.
                if (detail.getGroupprescription() > 0) {
                    //有拼团规则
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                        // updatetime carries date and time while mEndTime is date only, hence the
                        // two formats.
                        long updatetime = simpleDateFormat.parse(detail.getUpdatetime()).getTime();
                        // The long factor keeps the multiplication in long arithmetic, e.g. 2 days
                        // gives 172,800,000 ms without int overflow.
                        long groupprescription = detail.getGroupprescription() * 24L * 3600 * 1000;
                        // Adding one day moves the end to midnight after the last course day;
                        // 86,400,000 still fits in an int.
                        long end = simpleDateFormat1.parse(mEndTime).getTime() + (24 * 3600 * 1000);
                        // The earlier deadline wins: updated on the 1st with a 3-day limit but a
                        // course ending on the 2nd, the countdown targets the end of the 2nd.
                        if ((updatetime + groupprescription) - end > 0) {
                            //拼团时间限制大于课程结束时间，则倒计时取课程结束时间
                            countTime = TimeUtil.getCountTimeByPrescription(1, mEndTime, "yyyy-MM-dd");
                        } else {
                            countTime = TimeUtil.getCountTimeByPrescription(detail.getGroupprescription(), detail.getUpdatetime(), "yyyy-MM-dd HH:mm:ss");
                        }
                    } catch (ParseException e) {
                        // On a parse failure countTime stays 0, so the thread shows 0 days, hours,
                        // minutes and seconds.
                        e.printStackTrace();
                    }
                } else {
                    //无拼团规则
                    countTime = TimeUtil.getCountTimeByPrescription(1, mEndTime, "yyyy-MM-dd");
                }

                // The remaining milliseconds live on detail, which the thread reads and lowers
                // each second.
                detail.setCountTime(countTime);
                //启动线程
                timeThread = new MyThread(detail);
                // The countdown runs on its own thread and changes views only through handler.
                new Thread(timeThread).start();
            }else {
                // A single purchase hides every group hint and member list and goes straight to
                // the receipt section.
                mTvGroupStatus.setText("单独购买");
                mTvGroupStatus.setTextColor(blueColor);
                mTvCollageCourseHint.setVisibility(View.GONE);
                mLlSuccessLayoutHint.setVisibility(View.GONE);
                mRvGroupMembers.setVisibility(View.GONE);
                mLlGroupingLayout.setVisibility(View.GONE);
                mLlSuccessLayout.setVisibility(View.VISIBLE);
                setSuccessInfo();
            }
        }

        //加载图片
        PicassoUtil.showImageWithDefault(this, detail.getPicurl(), mIvPoster, R.mipmap.baoming_bg1);


        //课程名及几人团
        String content = detail.getStudentnum() + "人团 " + detail.getTitle();
        SpannableString spannableString = new SpannableString(content);
        int backgroudColor = Color.parseColor("#FF9700");
        int textColor = Color.parseColor("#FF9700");
        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(backgroudColor, textColor, 2);
        // The span covers the count plus "人团". For example, a group size of 12 gives the text
        // "12人团 " and a span over the first 4 characters, leaving the space and title plain.
        spannableString.setSpan(span, 0, (detail.getStudentnum() + "").length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvCourseTitleGroupSize.setText(spannableString);
        mTvCourseTitleGroupSize.setMaxLines(2);
        mTvCourseTitleGroupSize.setEllipsize(TextUtils.TruncateAt.END);

        //拼团价格、原价
        mTvBenefitPrice.setText("¥" + benefitPrice);
        // A non-positive original price hides the label instead of showing a struck-through zero.
        if (detail.getOrig()>0){
            SpannableString ssOriginPrice = new SpannableString("原价:¥" + detail.getOrig());
            // The strike runs over the whole label, prefix included.
            ssOriginPrice.setSpan(new StrikethroughSpan(), 0, ssOriginPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//中划线
            mTvOriginPrice.setText(ssOriginPrice);
        }else {
            mTvOriginPrice.setVisibility(View.GONE);
        }


        //发布机构、发布者、发布时间
        mTvOrgName.setText(detail.getOname());
        // The publisher is shown only when hideflg is "00"; an empty publisher leaves the view's
        // existing text in place.
        if (TextUtils.equals("00", detail.getHideflg())) {
            mTvPublisher.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(detail.getPublisher())) {
                mTvPublisher.setText(detail.getPublisher());
            }
        } else {
            mTvPublisher.setVisibility(View.GONE);
        }
        // An empty create time leaves the view's existing text unchanged.
        if (!StringUtils.isEmptyString(detail.getCreatetime())) {
            mTvCreateTime.setText(TimeUtil.InformationTime(detail.getCreatetime()));
        }

        if (detail.getUserInfo() != null || detail.getUserInfo().size() > 0) {
            GroupMemberAdapter adapter = new GroupMemberAdapter(this, detail.getUserInfo(), detail.getStudentnum());
            // The list is set up as horizontal with a divider before the adapter, which receives
            // the group size along with the members, is attached.
            CommonUtil.initHorizontalRecycleView(this, mRvGroupMembers, R.drawable.recycler_view_divider_bg_width_5);
            mRvGroupMembers.setAdapter(adapter);

        }
    }

    /**
     * 支付成功部分
     */
    private void setSuccessInfo() {
        //打印回执金额
        mTvPayCount.setText("（¥" + detail.getMoney() + "）");
        //机构名称
        mTvOrgNameBottom.setText(detail.getOname());
        //机构地址
        mTvOrgAddress.setText(detail.getAddress());
        //老师联系电话
        mTvTeaContactPhone.setText(detail.getContphone());
        //交易方式
        mTvPayType.setText(detail.getPaytype());
        //交易时间
        mTvPayTime.setText(detail.getTransactiondate());
        //批次
        mTvBatch.setText(detail.getBillno());
        //学员信息
        String info;
        // Any sex value other than Constants.SEX_MAN, including null, is shown as female.
        if (TextUtils.equals(Constants.SEX_MAN, detail.getSex())) {
            info = detail.getName() + "/" + "男/" + detail.getAge() + "岁";
        } else {
            info = detail.getName() + "/" + "女/" + detail.getAge() + "岁";
        }
        mTvStudentInfo.setText(info);
        //电话
        mTvStudentContactPhone.setText(detail.getPhone());


        if (TextUtils.equals("00", mK12)) {//判断课程是否属于k12机构的课程
            // School and grade are checked separately, so either can appear without the other.
            if (!StringUtils.isEmptyString(detail.getSchool())) {
                mLlSchool.setVisibility(View.VISIBLE);
                mTvSchool.setText(detail.getSchool());
            } else {
                mLlSchool.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(detail.getGrade())) {
                mLlGrade.setVisibility(View.VISIBLE);
                mTvGrade.setText(detail.getGrade());
            } else {
                mLlGrade.setVisibility(View.GONE);
            }
        } else {//不是k12机构的课程，则隐藏学校和年级
            mLlSchool.setVisibility(View.GONE);
            mLlGrade.setVisibility(View.GONE);
        }
    }

    /**
     * 显示弹框
     *
     * @param remainingCount 剩余人数
     */
    private void showPaySuccess(final String remainingCount) {
        // Each share target in the dialog calls doShare with the same remaining count and its own
        // mode from 1 to 5.
        DialogUtil.ShowPaySuccess(this, remainingCount, new DialogUtil.InvitationCallBack() {

            @Override
            public void onWeZoneClick() {
                doShare(detail.getTitle(), detail.getPicurl(), remainingCount, gid, 3);

            }

            @Override
            public void onWeChatClick() {
                doShare(detail.getTitle(), detail.getPicurl(), remainingCount, gid, 2);
            }

            @Override
            public void onWeBlockClick() {
                doShare(detail.getTitle(), detail.getPicurl(), remainingCount, gid, 4);
            }

            @Override
            public void onQZoneClick() {
                doShare(detail.getTitle(), detail.getPicurl(), remainingCount, gid, 1);
            }

            @Override
            public void onQQClick() {
                doShare(detail.getTitle(), detail.getPicurl(), remainingCount, gid, 5);
            }
        });
    }

    @Override
    public void showLoading(boolean loading) {
        if (loading) {
            mLlRefresh.setVisibility(View.VISIBLE);
        } else {
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(PaySuccessCollageCourseDetailContract.PaySuccessCollageCourseDetailPresenter presenter) {
        // Must run before onCreate calls getLatestRegistrationNum on mPresenter.
        mPresenter = presenter;
    }

    @Override
    public String getArId() {
        return arid;
    }

    @Override
    public String getGid() {
        return gid;
    }

    @Override
    public void getLatestRegistrationNumSuccess() {
        // The detail request is made only after the registration count succeeds; on failure the
        // toast is the only result.
        mPresenter.getPaySuccessCollageCourseDetail();
    }

    @Override
    public void getLatestRegistrationNumFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void getDetailSuccess(PaySuccessCollageCourseDetailBean paySuccessCollageCourseDetailBean) {
        setData(paySuccessCollageCourseDetailBean);
    }

    @Override
    public void getDetailFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller whether the user pressed back or tapped the finish icon,
        // which routes here.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The presenter reads the intent-supplied payment type, order number and bill id through these
     * getters.
     */
    @Override
    public String getPaymentType() {
        return payType;
    }

    @Override
    public String getOrderNo() {
        return billNo;
    }

    @Override
    public String getBillId() {
        return billId;
    }

    /**
     * Each tick splits the remaining milliseconds into days, hours, minutes and seconds. It stores
     * that text on the bean, lowers the count by 1000, and sends message 1 to handler.
     */
    class MyThread implements Runnable {
        PaySuccessCollageCourseDetailBean.DataBean detailBean;
        /**
         * The loop exits only once this is true.
         */
        boolean finished;

        public MyThread(PaySuccessCollageCourseDetailBean.DataBean detailBean) {
            this.detailBean = detailBean;
        }

        @Override
        public void run() {
            while (!finished) {
                // Any exception inside, including an interrupted sleep, is caught below and the
                // loop simply continues.
                try {
                    // Sleeping first means the first update appears one second after the thread
                    // starts.
                    Thread.sleep(1000);
                    String time = "";
                    long countTime = detailBean.getCountTime();
                    // Worked example: 90,061,000 ms gives 1 day, leaving 3,661,000. That is 1
                    // hour, leaving 61,000, then 1 minute, leaving 1,000, then 1 second, shown as
                    // "1天 1时1分1秒".
                    long day = countTime / (24 * 60 * 60 * 1000);
                    long hour = (countTime - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long min = ((countTime - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
                    long s = (((countTime - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;
                    time = day + "天 " + hour + "时" + min + "分" + s + "秒";
                    // The text comes from the value before the decrement, so the first tick shows
                    // the full starting time.
                    detailBean.setTime(time);
                    // The value is never decremented below 0. From 5000 it ticks down to 0
                    // and then keeps showing 0秒.
                    if (countTime >= 1000) {
                        countTime -= 1000;//每秒减少1000毫秒
                        detailBean.setCountTime(countTime);
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    //忽略异常，继续循环
                }
            }
        }
    }


}
