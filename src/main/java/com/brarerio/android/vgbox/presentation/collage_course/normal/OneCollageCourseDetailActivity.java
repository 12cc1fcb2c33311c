/*
 * Shows the detail of one group-buy course order and lets the buyer cancel it or share an
 * invitation. onCreate binds the views and creates the presenter; mPresenter is only ever assigned
 * through setPresenter. It then fills the header from the list item passed in the intent and
 * requests the detail. The presenter reads arId, groupId and, when cancelling, the bill id through
 * this view's getters, and it answers through getCourseDetailSuccess/Fail and cancelSuccess/Fail.
 * setData uses the group status, cancel flag and group-price flag to decide which panel to show.
 * While a group is still forming, a background Runnable ticks a shared CountDownBean once a
 * second, and a Handler copies its text into the countdown view.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CancelCollageCourseBean;
import com.brarerio.android.vgbox.bean.CountDownBean;
import com.brarerio.android.vgbox.bean.MineCollageCoursesBean;
import com.brarerio.android.vgbox.bean.OneCollageCourseDetailBean;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseStuContract;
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
import java.util.Arrays;

/**
 * Serves as the presenter's view. Callbacks that arrive after finish() are dropped by the
 * isViewFinished checks in showLoading, cancelSuccess, cancelFail and the countdown handler.
 */
public class OneCollageCourseDetailActivity extends BaseActivity implements CollageCourseStuContract.GetOneCollageCourseDetailView {


    /**
     * 课程拼团Id
     */
    private String arId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_course_status)
    ImageView mIvCourseStatus;
    @BindView(R.id.tv_group_status)
    TextView mTvGroupStatus;
    @BindView(R.id.tv_group_time)
    TextView mTvGroupTime;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.iv_poster)
    ImageView mIvPoster;
    @BindView(R.id.tv_course_title_group_size)
    TextView mTvCourseTitleGroupSize;
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_publisher)
    TextView mTvPublisher;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_money_status)
    TextView mTvMoneyStatus;
    /**
     * These four drawables are the status badges that initData places on the poster. Only one of
     * them is chosen per order.
     */
    @BindDrawable(R.mipmap.ymt_lable)
    Drawable fullDrawable;
    @BindDrawable(R.mipmap.ygq_lable)
    Drawable overDueDrawable;
    @BindDrawable(R.mipmap.ygb_lable)
    Drawable closedDrawable;
    @BindDrawable(R.mipmap.ysc_lable)
    Drawable deleteDrawable;
    /**
     * These are the text colours for the status label and the refund-handling line. Both setData
     * and initData pick from them.
     */
    @BindColor(R.color.weilai_color_1aac19)
    int greenColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindColor(R.color.holo_orange_score)
    int yellowColor;
    @BindColor(R.color.weilai_color_104)
    int grayColor;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.ll_backup)
    LinearLayout mLlBackup;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;

    /**
     * The success, grouping and fail sections are alternative panels. Each branch of setData sets
     * their visibility to suit one order state.
     */
    @BindView(R.id.ll_success_group)
    LinearLayout mLlSuccessGroup;
    @BindView(R.id.rv_success_group)
    RecyclerView mRvSuccessGroup;
    @BindView(R.id.tv_success_money_status)
    TextView mTvSuccessMoneyStatus;
    @BindView(R.id.tv_pay_count)
    TextView mTvPayCount;
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;

    @BindView(R.id.tv_pay_time_hint)
    TextView mTvPayTimeHint;
    @BindView(R.id.tv_success_handle_status)
    TextView mTvSuccessHandleStatus;
    @BindView(R.id.ll_grouping)
    LinearLayout mLlGrouping;
    @BindView(R.id.rv_grouping)
    RecyclerView mRvGrouping;
    @BindView(R.id.tv_resume_member_size)
    TextView mTvResumeMemberSize;
    @BindView(R.id.ll_fail_group)
    LinearLayout mLlFailGroup;
    @BindView(R.id.rv_fail_group)
    RecyclerView mRvFailGroup;
    @BindView(R.id.tv_fail_reason)
    TextView mTvFailReason;
    @BindView(R.id.ll_cancel_order)
    LinearLayout mLlCancelOrder;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.ll_common_fail)
    LinearLayout mLlCommonFail;

    @BindView(R.id.tv_un_handle)
    TextView mTvUnHandle;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;
    @BindView(R.id.tv_student_info)
    TextView mTvStudentInfo;
    @BindView(R.id.tv_student_contact_phone)
    TextView mTvStudentContactPhone;


    @BindView(R.id.tv_tea_contact_phone)
    TextView mTvTeaContactPhone;
    @BindView(R.id.ll_common_status)
    LinearLayout mLlCommonStatus;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_common_hint)
    TextView mTvCommonHint;

    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;

    /**
     * When set, this timer is cancelled and cleared in onDestroy. The countdown on screen is
     * driven by timeThread and handler instead.
     */
    CountDownTimer countDownTimer;
    /**
     * This is the worker behind the grouping countdown. onDestroy sets its stopped flag, so the
     * loop ends at its next check, which can be up to one 1000 ms sleep later.
     */
    private MyThread timeThread;
    /**
     * This is the list item read from the intent in initData. The header, the fail reasons, the
     * group size and the share content all read from it, even after the fresh detail has arrived.
     */
    private MineCollageCoursesBean.DataBean courseBean;
    /**
     * This stays null until getCourseDetailSuccess runs. getBillId and the share text read it, so
     * they rely on the detail having loaded.
     */
    private OneCollageCourseDetailBean.DataBean courseDetail;
    /**
     * This state is shared between threads: MyThread writes the remaining milliseconds and the
     * formatted text, and the handler reads the text on the main thread.
     */
    private CountDownBean countDownBean = new CountDownBean();
    /**
     * The Handler is built during field initialisation, which happens on the main thread, so
     * handleMessage runs there and can touch views.
     */
    private MyHandler handler = new MyHandler(OneCollageCourseDetailActivity.this);
    /**
     * This holds the last share dialog. It is kept so that onResume can tell it the activity has
     * come back.
     */
    private NewsShareDialog newsShareDialog;
    /**
     * The progress HUD is created once in initView and reused for the cancel request. Only
     * cancelSuccess and cancelFail dismiss it.
     */
    private KProgressHUD mHud;
    private CollageCourseStuContract.GetOneCollageCourseDetailPresenter mPresenter;
    /**
     * This is the group id copied from the list item. It is returned to the presenter through
     * getGroupId.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_course_status);
        // ButterKnife.bind must run before initView and initData, because both write to bound
        // views and bound colours. The unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        // mPresenter is assigned only in setPresenter. The presenter created here therefore has to
        // provide it before the detail request below uses it.
        new CollageCourseStuPresenter(this);

        initView();
        // initData fills arId and groupId, which getArid and getGroupId hand to the presenter. It
        // therefore has to run before the request.
        initData();
        initListener();
        // The refresh overlay is shown before the request starts. showLoading(false) hides it
        // again.
        showLoading(true);
        mPresenter.getOneCollageCourseDetail();
    }

    @OnClick({R.id.iv_finish, R.id.tv_cancel_order, R.id.tv_invite_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.tv_invite_friends:
                doShare();
                break;
            case R.id.tv_cancel_order:
                // A confirmation is asked for first, because a cancelled order cannot be restored.
                // Only the right button starts the cancellation; the left button runs no code.
                DialogUtil.showCommonHintDialog(this, "温馨提示", "订单一旦取消，将无法恢复，取消成功后，已支付金额会在1-3个工作日内自动退回原支付账号"
                        , "再考虑一下", "确定取消", new int[]
                                {0, 0, R.color.weilai_color_003, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onRightClick() {
                                // The HUD stays up until the presenter answers, and either
                                // cancelSuccess or cancelFail dismisses it.
                                mHud.show();
                                mHud.setLabel("正在取消");
                                mPresenter.cancelCollageCourse();
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown timer is cancelled only if one was ever created. It is nulled afterwards
        // so a repeated call does nothing.
        if (countDownTimer != null) {
            Debug.log(TAG, "取消定时器");
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 停止倒计时线程
        if (timeThread != null) {
            timeThread.stopped = true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume once a share dialog has been created, for example when the
        // user comes back from a sharing app.
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }
    }

    private void initListener() {

    }

    /**
     * The title text is fixed. The HUD is created here once for the later cancel flow.
     */
    private void initView() {
        mTvTitle.setText("详情");
        mHud = KProgressHUD.create(this);
    }

    /**
     * Fills every header field from the list item, before any server data arrives. setData later
     * overwrites only some of them: the times, and the status text in the cancel branches.
     */
    private void initData() {
        // The list item must be passed under this extra key. arId, groupId and every later read of
        // courseBean depend on it.
        courseBean = (MineCollageCoursesBean.DataBean) getIntent().getSerializableExtra("arg_mine_collage_course_datebean");
        arId = courseBean.getArid();
        groupId = courseBean.getGid();

        if (!StringUtils.isEmptyString(courseBean.getUpdatetime())) {
            mTvGroupTime.setText(courseBean.getUpdatetime());
        }
        PicassoUtil.showImageWithDefault(this, courseBean.getPicurl(), mIvPoster, R.mipmap.pre_default_image);
        StringBuffer groupSize = new StringBuffer();
        // The result is built as "<size>人团 <title>". The badge span below covers only the
        // "<size>人团" prefix.
        groupSize.append(courseBean.getStudentnum()).append("人团").append(" ").append(courseBean.getTitle());
        SpannableString groupSizeSpan = new SpannableString(groupSize.toString());
        // The span end is the number of digits plus 2, for the two characters 人团. With studentnum
        // 5 the text is "5人团 Title" and the span is 0 to 3; with studentnum 12 it is 0 to 4.
        groupSizeSpan.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FF9700"), Color.parseColor("#FF9700"), 2), 0, ("" + courseBean.getStudentnum()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvCourseTitleGroupSize.setText(groupSizeSpan);
        mTvCourseTitleGroupSize.setMaxLines(2);
        mTvCourseTitleGroupSize.setEllipsize(TextUtils.TruncateAt.END);

        mTvBenefitPrice.setText("¥" + courseBean.getMoney());
        // The struck-through original price is shown only when it is above zero. With zero or a
        // negative value the view is hidden.
        if (courseBean.getOrig() > 0) {
            StringBuffer originPrice = new StringBuffer();
            originPrice.append("原价：").append("¥").append(courseBean.getOrig());
            SpannableString originPriceSpan = new SpannableString(originPrice.toString());
            originPriceSpan.setSpan(new StrikethroughSpan(), 0, originPriceSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvOriginPrice.setText(originPriceSpan);
        } else {
            mTvOriginPrice.setVisibility(View.GONE);
        }
        // The publisher nickname is shown only when hideflg is exactly "00". A null or any other
        // value hides it.
        if (TextUtils.equals("00", courseBean.getHideflg())) {
            mTvPublisher.setVisibility(View.VISIBLE);
            mTvPublisher.setText(courseBean.getNickname());
        } else {
            mTvPublisher.setVisibility(View.GONE);
        }

        mTvOrgName.setText(courseBean.getOname());
        // Without a publish time, a fixed placeholder text is shown. setData only replaces it when
        // the detail carries a non-empty publish time.
        if (!StringUtils.isEmptyString(courseBean.getPublishtime())) {
            mTvCreateTime.setText(TimeUtil.InformationTime(courseBean.getPublishtime()));
        } else {
            mTvCreateTime.setText("暂无发布时间");
        }
        // The first match wins, so the flag order is the priority. delflg "02" gives the closed
        // badge. delflg "01" or groupstatus "06" gives the deleted badge. An end date that
        // getCompareDays rates as before today gives the overdue badge. After those, groupstatus
        // "02" hides the badge, and "04" or a full group count gives the full badge.
        if (TextUtils.equals("02", courseBean.getDelflg())) {
            mIvCourseStatus.setVisibility(View.VISIBLE);
            mIvCourseStatus.setImageDrawable(closedDrawable);
        } else if (TextUtils.equals("01", courseBean.getDelflg()) || TextUtils.equals("06", courseBean.getGroupstatus())) {
            mIvCourseStatus.setVisibility(View.VISIBLE);
            mIvCourseStatus.setImageDrawable(deleteDrawable);
        } else if (!StringUtils.isEmptyString(courseBean.getEndtime()) && TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), courseBean.getEndtime()) > 0) {
            mIvCourseStatus.setVisibility(View.VISIBLE);
            mIvCourseStatus.setImageDrawable(overDueDrawable);
        } else if (TextUtils.equals("02", courseBean.getGroupstatus())) {
            mIvCourseStatus.setVisibility(View.GONE);
        } else if (TextUtils.equals("04", courseBean.getGroupstatus()) || courseBean.getGroupnum() == courseBean.getActivitynum()) {
            mIvCourseStatus.setImageDrawable(fullDrawable);
        }
        // The first match wins. For example, groupstatus "01" with cancelflg "00" but
        // givegroupprice "01" shows "已给予拼团价待遇". In that case mLlCancel stays visible, because the
        // "拼团中" branch that hides it is never reached.
        if (TextUtils.equals("00", courseBean.getGroupstatus()) && TextUtils.equals("00", courseBean.getCancelflg())) {
            mTvGroupStatus.setText("拼团成功");
            mTvGroupStatus.setTextColor(greenColor);
        } else if (TextUtils.equals("07", courseBean.getGroupstatus()) && TextUtils.equals("00", courseBean.getCancelflg())) {
            mTvGroupStatus.setText("单独购买");
            mTvGroupStatus.setTextColor(blueColor);
        } else if (TextUtils.equals("01", courseBean.getGivegroupprice())) {
            mTvGroupStatus.setText("已给予拼团价待遇");
            mTvGroupStatus.setTextColor(greenColor);
        } else if (TextUtils.equals("01", courseBean.getGroupstatus()) && TextUtils.equals("00", courseBean.getCancelflg())) {
            mTvGroupStatus.setText("拼团中");
            mTvGroupStatus.setTextColor(yellowColor);
            mLlCancel.setVisibility(View.GONE);
        } else if ((!TextUtils.equals("00", courseBean.getGroupstatus()) && !TextUtils.equals("01", courseBean.getGroupstatus()) && !TextUtils.equals("07", courseBean.getGroupstatus())) && TextUtils.equals("00", courseBean.getCancelflg()) && TextUtils.equals("00", courseBean.getGivegroupprice())) {
            mTvGroupStatus.setText("未成团");
            mTvGroupStatus.setTextColor(redColor);
        } else if (TextUtils.equals("02", courseBean.getCancelflg())) {
            mTvGroupStatus.setText("已取消");
            mTvGroupStatus.setTextColor(redColor);
        } else if ((!TextUtils.equals("00", courseBean.getGroupstatus()) && !TextUtils.equals("01", courseBean.getGroupstatus()) && !TextUtils.equals("07", courseBean.getGroupstatus())) && TextUtils.equals("01", courseBean.getCancelflg()) || (TextUtils.equals("07", courseBean.getGroupstatus())) && TextUtils.equals("01", courseBean.getCancelflg()) || (TextUtils.equals("00", courseBean.getGroupstatus())) && TextUtils.equals("01", courseBean.getCancelflg())) {
            mTvGroupStatus.setText("已退款");
            mTvGroupStatus.setTextColor(redColor);
        } else {
            mTvGroupStatus.setText("未成团");
            mTvGroupStatus.setTextColor(redColor);
        }
        // The school and grade rows appear only when k12 is "00", and each row appears only when
        // its value is non-empty.
        if (TextUtils.equals("00", courseBean.getK12())) {
            if (!StringUtils.isEmptyString(courseBean.getSchool())) {
                mLlSchool.setVisibility(View.VISIBLE);
                mTvSchool.setText(courseBean.getSchool());
            } else {
                mLlSchool.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmptyString(courseBean.getGrade())) {
                mLlGrade.setVisibility(View.VISIBLE);
                mTvGrade.setText(courseBean.getGrade());
            } else {
                mLlGrade.setVisibility(View.GONE);
            }
        } else {
            mLlSchool.setVisibility(View.GONE);
            mLlGrade.setVisibility(View.GONE);
        }
        // The remark row is hidden when the list item has no backup text.
        if (!StringUtils.isEmptyString(courseBean.getBackup())) {
            mLlBackup.setVisibility(View.VISIBLE);
            mTvBackup.setText(courseBean.getBackup());
        } else {
            mLlBackup.setVisibility(View.GONE);
        }


    }

    @Override
    public void getCourseDetailSuccess(OneCollageCourseDetailBean.DataBean bean) {
        courseDetail = bean;
        setData(bean);
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Renders the server detail. One if/else-if chain picks a panel layout from groupStatus,
     * cancelflg and givegroupprice, the first match winning. The money, contact, payment and
     * student fields at the end are then filled in for every branch. The fail reasons inside
     * several branches are decided from courseBean's fields, not from dataBean.
     */
    private void setData(OneCollageCourseDetailBean.DataBean dataBean) {
        String groupStatus = dataBean.getGroupstatus();
        if (!StringUtils.isEmptyString(dataBean.getUpdatetime())) {
            mTvGroupTime.setText(dataBean.getUpdatetime());
        }
        if (!StringUtils.isEmptyString(dataBean.getPublishtime())) {
            mTvCreateTime.setText(TimeUtil.InformationTime(dataBean.getPublishtime()));
        }
        // Group success needs status "00" with cancelflg "00". It is tested before the group-price
        // flag, so a successful group is never shown as "已给予拼团价待遇".
        if (TextUtils.equals("00", groupStatus) && TextUtils.equals("00", dataBean.getCancelflg())) {
            // 拼团成功
            mLlGrouping.setVisibility(View.GONE);
            mLlSuccessGroup.setVisibility(View.VISIBLE);
            mLlFailGroup.setVisibility(View.GONE);
            // split(",") can return an empty array for a string made only of commas, for example
            // ",". The length check then skips the adapter, leaving the member row empty.
            if (!StringUtils.isEmptyString(dataBean.getHeadimg()) && dataBean.getHeadimg().split(",").length > 0) {
                // Here the third argument is the number of head images. The other panels pass
                // courseBean's studentnum instead.
                GroupMemberAdapter adapter = new GroupMemberAdapter(this, Arrays.asList(dataBean.getHeadimg().split(",")), dataBean.getHeadimg().split(",").length);
                CommonUtil.initHorizontalRecycleView(this, mRvSuccessGroup, R.drawable.recycler_view_divider_bg_width_15);
                mRvSuccessGroup.setAdapter(adapter);
            }
            if (!StringUtils.isEmptyString(dataBean.getGrouptime())) {
                mTvGroupTime.setText(dataBean.getGrouptime());
            }
        } else if (TextUtils.equals("01", dataBean.getGivegroupprice())) {
            //已给予拼团价待遇
            mLlGrouping.setVisibility(View.GONE);
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(dataBean.getHeadimg()) && dataBean.getHeadimg().split(",").length > 0) {
                GroupMemberAdapter adapter = new GroupMemberAdapter(this, Arrays.asList(dataBean.getHeadimg().split(",")), courseBean.getStudentnum());
                CommonUtil.initHorizontalRecycleView(this, mRvFailGroup, R.drawable.recycler_view_divider_bg_width_15);
                mRvFailGroup.setAdapter(adapter);
            }


            // The reason comes from the list item's status and delete flags. If none of the four
            // cases matches, mTvFailReason keeps whatever text it had.
            if (TextUtils.equals("02", courseBean.getGroupstatus())) {
                mTvFailReason.setText("超出拼团时效，拼团失败");
            } else if (TextUtils.equals("02", courseBean.getDelflg()) || TextUtils.equals("01", courseBean.getDelflg()) || TextUtils.equals("06", courseBean.getGroupstatus())) {
                mTvFailReason.setText("机构关闭拼团活动，拼团失败");
            } else if (TextUtils.equals("03", courseBean.getGroupstatus())) {
                mTvFailReason.setText("拼团活动已过期，拼团失败");
            } else if (TextUtils.equals("04", courseBean.getGroupstatus())) {
                mTvFailReason.setText("拼团活动已满团，拼团失败");
            }
            mLlCancelOrder.setVisibility(View.VISIBLE);
            mLlCommonFail.setVisibility(View.GONE);
            mTvMoneyStatus.setText("已支付");
            mTvUnHandle.setText("已给予拼团价待遇");
            mTvUnHandle.setTextColor(greenColor);
            mTvPayStatus.setText("成功支付");

        } else if (TextUtils.equals("07", groupStatus) && TextUtils.equals("00", dataBean.getCancelflg())) {
            // 单独购买
            mLlGrouping.setVisibility(View.GONE);
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlGrouping.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.GONE);
            mLlCancelOrder.setVisibility(View.GONE);
            mLlCancel.setVisibility(View.GONE);
        } else if (TextUtils.equals("01", groupStatus) && TextUtils.equals("00", dataBean.getCancelflg())) {
            // 拼团中
            mLlGrouping.setVisibility(View.VISIBLE);
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.GONE);
            // 设置拼团中得成员，还需要邀请人员
            if (!StringUtils.isEmptyString(dataBean.getHeadimg()) && dataBean.getHeadimg().split(",").length > 0) {
                GroupMemberAdapter adapter = new GroupMemberAdapter(this, Arrays.asList(dataBean.getHeadimg().split(",")), courseBean.getStudentnum());
                CommonUtil.initHorizontalRecycleView(this, mRvGrouping, R.drawable.recycler_view_divider_bg_width_15);
                mRvGrouping.setAdapter(adapter);
                // The remaining slots are studentnum minus the number of head images. With 5
                // places and "a,b" the result is 3. With 6 images it would be -1, which is shown
                // as "0".
                int needMember = courseBean.getStudentnum() - dataBean.getHeadimg().split(",").length;
                if ((needMember) < 0) {
                    mTvResumeMemberSize.setText("0");
                } else {
                    mTvResumeMemberSize.setText(String.valueOf(courseBean.getStudentnum() - dataBean.getHeadimg().split(",").length));
                }
            }
            // 设置倒计时
            long countTime = 0L;
            if (dataBean.getGroupprescription() > 0) {
                try {
                    SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // Compares the end of the time limit (updatetime plus the prescription in
                    // days, as ms) with the start of the day after endtime (midnight of endtime
                    // plus 86400000 ms). For example, a 3-day limit adds 259200000 ms to
                    // updatetime. A positive difference means the limit would run past the
                    // activity end.
                    long x = dft.parse(dataBean.getUpdatetime()).getTime() + dataBean.getGroupprescription() * 86400L * 1000L - (simpleDateFormat.parse(courseBean.getEndtime()).getTime() + 86400000L);
                    if (x > 0L) {
                        // 拼团时效超过活动截止日期时，以截止日期计算
                        countTime = TimeUtil.getCountTimeByPrescription(1, courseBean.getEndtime(), "yyyy-MM-dd");
                    } else {
                        countTime = TimeUtil.getCountTimeByPrescription(dataBean.getGroupprescription(), dataBean.getUpdatetime(), "yyyy-MM-dd HH:mm:ss");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                // A prescription of zero or less has no time limit of its own, so the count is
                // taken from the activity end date alone.
                countTime = TimeUtil.getCountTimeByPrescription(1, courseBean.getEndtime(), "yyyy-MM-dd");
            }
            // The bean is written before the worker starts, so the first tick already formats this
            // value.
            countDownBean.setCountTime(countTime);
            timeThread = new MyThread(countDownBean);
            // The Runnable is wrapped in a plain Thread. Its only way out is the stopped flag,
            // which onDestroy sets or which the worker sets itself at the end of the count.
            new Thread(timeThread).start();
        } else if ((!TextUtils.equals("00", groupStatus) && !TextUtils.equals("01", groupStatus) && !TextUtils.equals("07", groupStatus)) && TextUtils.equals("00", dataBean.getCancelflg()) && TextUtils.equals("00", dataBean.getGivegroupprice())) {
            //未成团且退款处理中
            mLlGrouping.setVisibility(View.GONE);
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(dataBean.getHeadimg()) && dataBean.getHeadimg().split(",").length > 0) {
                GroupMemberAdapter adapter = new GroupMemberAdapter(this, Arrays.asList(dataBean.getHeadimg().split(",")), courseBean.getStudentnum());
                CommonUtil.initHorizontalRecycleView(this, mRvFailGroup, R.drawable.recycler_view_divider_bg_width_15);
                mRvFailGroup.setAdapter(adapter);
            }
            if (TextUtils.equals("02", courseBean.getGroupstatus())) {
                mTvFailReason.setText("超出拼团时效，拼团失败");
            } else if (TextUtils.equals("02", courseBean.getDelflg()) || TextUtils.equals("01", courseBean.getDelflg()) || TextUtils.equals("06", courseBean.getGroupstatus())) {
                mTvFailReason.setText("机构关闭拼团活动，拼团失败");
            } else if (TextUtils.equals("03", courseBean.getGroupstatus())) {
                mTvFailReason.setText("拼团活动已过期，拼团失败");
            } else if (TextUtils.equals("04", courseBean.getGroupstatus())) {
                mTvFailReason.setText("拼团活动已满团，拼团失败");
            }

            mLlCancelOrder.setVisibility(View.VISIBLE);
            mTvMoneyStatus.setText("已支付");
            mTvPayStatus.setText("成功支付");
            mTvUnHandle.setText("机构正处理中，请耐心等待");
            mTvPayStatus.setText("成功支付");
            mTvUnHandle.setTextColor(blueColor);
        } else if ((!TextUtils.equals("00", groupStatus) && !TextUtils.equals("01", groupStatus) && !TextUtils.equals("07", groupStatus)) && TextUtils.equals("01", dataBean.getCancelflg())) {
            // 未成团退款成功
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlGrouping.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.VISIBLE);
            mLlCancelOrder.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(dataBean.getHeadimg()) && dataBean.getHeadimg().split(",").length > 0) {
                GroupMemberAdapter adapter = new GroupMemberAdapter(this, Arrays.asList(dataBean.getHeadimg().split(",")), courseBean.getStudentnum());
                CommonUtil.initHorizontalRecycleView(this, mRvFailGroup, R.drawable.recycler_view_divider_bg_width_15);
                mRvFailGroup.setAdapter(adapter);
            }
            if (TextUtils.equals("02", courseBean.getGroupstatus())) {
                mTvFailReason.setText("超出拼团时效，拼团失败");
            } else if (TextUtils.equals("02", courseBean.getDelflg()) || TextUtils.equals("01", courseBean.getDelflg()) || TextUtils.equals("06", courseBean.getGroupstatus())) {
                mTvFailReason.setText("机构关闭拼团活动，拼团失败");
            } else if (TextUtils.equals("03", courseBean.getGroupstatus())) {
                mTvFailReason.setText("拼团活动已过期，拼团失败");
            } else if (TextUtils.equals("04", courseBean.getGroupstatus())) {
                mTvFailReason.setText("拼团活动已满团，拼团失败");
            }
            mTvUnHandle.setText("（款项已退回原支付账户，请耐心等待）");
            mTvUnHandle.setTextColor(grayColor);
            mTvMoneyStatus.setText("机构操作退款");
            mTvPayStatus.setText("已退款");
        } else if (TextUtils.equals("02", dataBean.getCancelflg())) {
            // 取消
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlGrouping.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.VISIBLE);
            mTvGroupStatus.setText("已取消");
            mTvGroupStatus.setTextColor(redColor);
            mTvMoneyStatus.setText("取消订单");
            mTvPayStatus.setText("已退款");
            mTvUnHandle.setText("（款项已退回原支付账户，请耐心等待）");
            mTvUnHandle.setTextColor(grayColor);
            mLlCommonStatus.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.VISIBLE);
            mLlCommonFail.setVisibility(View.GONE);
            mLlCancelOrder.setVisibility(View.VISIBLE);
            mLlGrouping.setVisibility(View.GONE);
            mLlCancel.setVisibility(View.GONE);

        } else if (TextUtils.equals("07", groupStatus) && TextUtils.equals("01", dataBean.getCancelflg())) {
            // 单独购买退款
            mTvPayStatus.setText("已退款");
            mLlSuccessGroup.setVisibility(View.GONE);
            mLlGrouping.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.VISIBLE);
            mTvMoneyStatus.setText("机构操作退款");
            mTvUnHandle.setText("（款项已退回原支付账户，请耐心等待）");
            mTvUnHandle.setTextColor(grayColor);
            mLlCommonFail.setVisibility(View.GONE);
            mLlCancelOrder.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("00", groupStatus) && TextUtils.equals("01", dataBean.getCancelflg())) {
            // 成团机构主动退款
            mLlGrouping.setVisibility(View.GONE);
            mLlSuccessGroup.setVisibility(View.VISIBLE);
            mLlFailGroup.setVisibility(View.GONE);
            mTvSuccessHandleStatus.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(dataBean.getHeadimg()) && dataBean.getHeadimg().split(",").length > 0) {
                GroupMemberAdapter adapter = new GroupMemberAdapter(this, Arrays.asList(dataBean.getHeadimg().split(",")), dataBean.getHeadimg().split(",").length);
                CommonUtil.initHorizontalRecycleView(this, mRvSuccessGroup, R.drawable.recycler_view_divider_bg_width_15);
                mRvSuccessGroup.setAdapter(adapter);
            }
            mTvSuccessMoneyStatus.setText("机构操作退款");
            mTvPayStatus.setText("已退款");
        } else {
            // 取消
            mTvGroupStatus.setText("已取消");
            mTvGroupStatus.setTextColor(redColor);
            mTvMoneyStatus.setText("取消订单");
            mTvPayStatus.setText("已退款");
            mTvUnHandle.setText("（款项已退回原支付账户，请耐心等待）");
            mTvUnHandle.setTextColor(grayColor);
            mLlCommonStatus.setVisibility(View.GONE);
            mLlFailGroup.setVisibility(View.VISIBLE);
            mLlCommonFail.setVisibility(View.GONE);
            mLlCancelOrder.setVisibility(View.VISIBLE);
            mLlGrouping.setVisibility(View.GONE);
            mLlCancel.setVisibility(View.GONE);
        }
        // These fields are filled for every branch, including states whose panels are hidden.
        mTvPayCount.setText("（¥" + dataBean.getMoney() + "）");
        mTvOrgNameBottom.setText(dataBean.getOname());
        mTvOrgAddress.setText(dataBean.getAddress());
        mTvTeaContactPhone.setText(dataBean.getContphone());
        mTvPayType.setText(dataBean.getPaytype());
        mTvPayTime.setText(dataBean.getTransactiondate());
        mTvBatch.setText(dataBean.getBillno());
        StringBuffer studentInfo = new StringBuffer();
        // Only an exact match with Constants.SEX_MAN gives "男". A null or any other value shows
        // "女". For example, name A, age 8, male gives "A/男/8岁".
        if (TextUtils.equals(Constants.SEX_MAN, dataBean.getSex())) {
            studentInfo.append(dataBean.getName()).append("/").append("男").append("/").append(dataBean.getAge()).append("岁");
        } else {
            studentInfo.append(dataBean.getName()).append("/").append("女").append("/").append(dataBean.getAge()).append("岁");
        }
        mTvStudentInfo.setText(studentInfo.toString());
        mTvStudentContactPhone.setText(dataBean.getPhone());

    }

    @Override
    public void getCourseDetailFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * This is called only from MyHandler, on the main thread, with the text the worker last
     * formatted.
     */
    private void setCountDownStatus(String data) {
        mTvCountDown.setText(data);
    }

    @Override
    public void showLoading(boolean show) {
        if (isViewFinished()) {
            return;
        }
        if (show) {
            mLlRefresh.setVisibility(View.VISIBLE);
        } else {
            mLlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(CollageCourseStuContract.GetOneCollageCourseDetailPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public String getArid() {
        return arId;
    }

    @Override
    public String getBillId() {
        return courseDetail.getBillid();
    }

    @Override
    public void cancelSuccess(CancelCollageCourseBean bean) {
        if (isViewFinished()) {
            return;
        }
        mHud.dismiss();
        Intent iCancelOrder = new Intent(this, CancelCourseOrderActivity.class);
        iCancelOrder.putExtra("arg_cancel_collage_course", bean);
        if (!StringUtils.isEmptyString(courseBean.getK12())) {
            iCancelOrder.putExtra("arg_if_org_k12", courseBean.getK12());
            iCancelOrder.putExtra("k12_school", courseBean.getSchool());
            iCancelOrder.putExtra("k12_grade", courseBean.getGrade());
            iCancelOrder.putExtra("backup", courseBean.getBackup());
        }
        startActivity(iCancelOrder);
        // RESULT_OK is set before finish() so that the calling screen receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelFail(String msg) {
        if (isViewFinished()) {
            return;
        }
        mHud.dismiss();
        ToastUtil.toastCenter(this, "取消订单失败：" + msg);

    }

    /**
     * Builds the invitation content, image, title and join link from the list item and the
     * signed-in user, then shows the share dialog.
     */
    private void doShare() {
        ShareBean shareBean = new ShareBean();
        StringBuffer sb = new StringBuffer();
        // Same remaining-slot count as the grouping panel. Before the detail loads, or with no
        // head images, the generic text is used. A count above zero produces the "再邀N人" text.
        if (courseDetail != null && !StringUtils.isEmptyString(courseDetail.getHeadimg()) && Integer.valueOf(courseBean.getStudentnum() - courseDetail.getHeadimg().split(",").length) > 0) {
            sb.append("再邀").append(courseBean.getStudentnum() - courseDetail.getHeadimg().split(",").length).append("人,超值课程立马到手！");
            shareBean.setContentText(sb.toString());
        } else {
            shareBean.setContentText("点击查看详情");
        }
        // The image is the course poster. The title joins the current user's name with the course
        // title.
        shareBean.setImageUrl(courseBean.getPicurl());
        StringBuffer title = new StringBuffer();
        title.append(UserRepository.getInstance().getUserBean().getUser().getUname()).append("邀请您参与拼团").append("：").append(courseBean.getTitle());
        shareBean.setTitle(title.toString());
        StringBuffer url = new StringBuffer();
        // The join link carries the group id and the current user's uid as query parameters.
        url.append("https://www.share-host.example/jsp/webh5/joinCompet.jsp?tradplattype=yqxds&gid=").append(courseBean.getGid()).append("&uid=").append(UserRepository.getInstance().getUid());

        shareBean.setUrl(url.toString());
        shareBean.setTitleUrl(url.toString());
        // The dialog is kept in a field so that onResume can notify it after sharing.
        newsShareDialog = NewsShareDialog.newInstance(shareBean);
        newsShareDialog.show(getSupportFragmentManager(), "CollageCourseShareDialog");

    }

    /**
     * Runs on a background thread. Each pass formats the remaining time, lowers it by one second,
     * posts a message and sleeps 1000 ms. Any exception, including an interrupt during the sleep,
     * is caught and the loop simply continues until stopped is set.
     */
    class MyThread implements Runnable {
        volatile boolean stopped;
        CountDownBean countDownBean;

        public MyThread(CountDownBean countDownBean) {
            this.countDownBean = countDownBean;
        }

        @Override
        public void run() {
            while (!stopped) {
                try {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                    // example, 90061000 gives 1 day, 1 hour, 1 minute and 1 second, shown as "1天
                    // 1时1分1秒".
                    long duration = countDownBean.getCountTime();
                    long day = duration / (24 * 60 * 60 * 1000);
                    long hour = (duration - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                    long min = (duration - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                    long s = (duration - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;

                    StringBuffer countDownTime = new StringBuffer();
                    countDownTime.append(day).append("天 ").append(hour).append("时").append(min).append("分").append(s).append("秒");
                    countDownBean.setTime(countDownTime.toString());
                    // The value is decremented while at least 1000 ms remain. Below that the worker
                    // stops after this tick, so 0天 0时0分0秒 is the last text shown.
                    if (duration >= 1000) {
                        countDownBean.setCountTime(duration - 1000);
                    } else {
                        stopped = true;
                    }
                    // A message with what 1 tells the handler to copy the text just written into
                    // the bean. The text is written before the message is sent, so it is ready
                    // when the handler runs.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The handler holds the activity only weakly, so a pending message does not by itself keep a
     * destroyed activity in memory.
     */
    private class MyHandler extends Handler {
        private final WeakReference<OneCollageCourseDetailActivity> mActivity;


        public MyHandler(OneCollageCourseDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OneCollageCourseDetailActivity activity = mActivity.get();
            if (activity != null) {
                // After finish() the countdown text is no longer updated, even if the worker is
                // still running.
                if (isViewFinished()) {
                    return;
                }
                if (msg.what == 1) {
                    setCountDownStatus(countDownBean.getTime());
                }
            }
            // Messages with any what other than 1 only reach the base Handler.
            super.handleMessage(msg);
        }
    }


}
