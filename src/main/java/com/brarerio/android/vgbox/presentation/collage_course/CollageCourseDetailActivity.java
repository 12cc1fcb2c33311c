/*
 * Shows one group-buy course and lets the user start, join or buy it, or manage it if the user is
 * staff of its organization. onCreate asks NewsDetailsPresenter for the course by the nid from the
 * intent, and onSuccess stores the record in dataBean. showDetails then fills each section, many
 * of them from JSON strings parsed with Gson. setTimeData chooses the bottom bar and countdown,
 * and sets the closed, expired, full and admin flags. showExistingCourse, showJoinClass, the
 * dialog callbacks and the click handlers read those flags and pass them on in intents. Results
 * from the sign-up screens reload the page, and a saved edit closes it.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.campaign_survey.CampaignSurveyActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.CollageCourseOutlineBean;
import com.brarerio.android.vgbox.bean.CollageExistBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.DeriveNidEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.presentation.campaign_new.adapter.AddressListAdapter;
import com.brarerio.android.vgbox.presentation.campaign_poster.CampaignPosterActivity;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageCourseSuitableCrowdAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageExistAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CourseTeacherAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.normal.AttendCollageCourseDialog;
import com.brarerio.android.vgbox.presentation.collage_course.normal.CollageCourseStuPresenter;
import com.brarerio.android.vgbox.presentation.collage_course.normal.CollageExistActivity;
import com.brarerio.android.vgbox.presentation.collage_course.normal.StartOrAttendCollageCourseActivity;
import com.brarerio.android.vgbox.presentation.collage_course.tea.CreateCollageCourseActivity;
import com.brarerio.android.vgbox.presentation.news.MoreFuncDialog;
import com.brarerio.android.vgbox.presentation.news.NewsDetailsContact;
import com.brarerio.android.vgbox.presentation.news.NewsDetailsPresenter;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 拼团课程详情页
 */

public class CollageCourseDetailActivity extends BaseActivity implements CollageCourseStuContract.CollageCourseDetailView,
        MoreFuncDialog.OnItemSelectCallBack, NewsDetailsContact.View,
        AttendCollageCourseDialog.OnViewClickListener, InfoDetailContact.IInfoDetailView {
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.tv_signed_number)
    TextView mTvSignedNumber;
    @BindView(R.id.pb_signed_number)
    ProgressBar mPbSignedNumber;
    @BindView(R.id.tv_signed_group_size)
    TextView mTvSignedGroupSize;
    @BindView(R.id.tv_group_size)
    TextView mTvGroupSize;
    @BindView(R.id.tv_remains_group_siz)
    TextView mTvRemainsGroupSize;
    @BindView(R.id.v_no_hint_divider)
    View mVNoHintDivider;
    @BindView(R.id.fl_attendance_authority_hint)
    FrameLayout mFlAttendanceAuthority;
    @BindView(R.id.ll_my_group)
    LinearLayout mLlMyGroup;
    @BindView(R.id.rv_my_collage_course)
    RecyclerView mRvMyCollageCourse;
    @BindView(R.id.ll_grouping)
    LinearLayout mLlGrouping;
    @BindView(R.id.ll_success_group)
    LinearLayout mLlSuccessGroup;
    @BindView(R.id.tv_exist_group)
    TextView mTvExistGroup;
    @BindView(R.id.vf_group_list)
    ViewFlipper mVfGroupList;
    @BindView(R.id.tv_module_course_intro)
    TextView mTvModuleCourseIntro;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;
    @BindView(R.id.ll_suitable_crowd)
    LinearLayout mLlSuitableCrowd;
    @BindView(R.id.tv_module_suitable_crowd)
    TextView mTvModuleSuitableCrowd;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;
    @BindView(R.id.ll_course_teachers)
    LinearLayout mLlCourseTeachers;
    @BindView(R.id.tv_module_course_teachers)
    TextView mTvModuleCourseTeachers;
    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;
    @BindView(R.id.ll_class_time)
    LinearLayout mLlClassTime;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvClassAddress;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;
    @BindView(R.id.tv_module_syllabus)
    TextView mTvModuleSyllabus;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;
    @BindView(R.id.tv_module_registration_notices)
    TextView mTvModuleRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;
    @BindView(R.id.tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.ll_last_edit)
    LinearLayout mLlLastEdit;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;
    @BindView(R.id.tv_org_label)
    TextView mTvOrgLabel;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.ll_separate_purchase)
    LinearLayout mLlSeparatePurchase;
    @BindView(R.id.tv_registration)
    TextView mTvRegistration;
    @BindView(R.id.ll_consult)
    LinearLayout mLlConsult;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.rl_show_campaign_survey)
    RelativeLayout mRlShowCamSurvey;
    @BindView(R.id.ll_start_a_group)
    LinearLayout mLlStartAGroup;
    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;
    @BindView(R.id.tv_count_day)
    TextView mTvCountDay;
    @BindView(R.id.tv_count_hour)
    TextView mTvCountHour;
    @BindView(R.id.tv_count_minute)
    TextView mTvCountMinute;
    @BindView(R.id.tv_count_second)
    TextView mTvCountSecond;
    @BindView(R.id.tv_count_day_hint)
    TextView mTvCountDayHint;
    @BindView(R.id.tv_count_down_hint)
    TextView mTvCountDownHint;
    @BindView(R.id.ll_count_down)
    LinearLayout mLlCountDown;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_visitor_hint)
    TextView mTvVisitorHint;
    @BindView(R.id.tv_course_separate_purchase_money)
    TextView mTvCourseSeparatePurchaseMoney;
    @BindView(R.id.tv_course_money)
    TextView mTvCourseMoney;
    /**
     * Colors injected by ButterKnife.bind in onCreate. redColor marks the organization's own
     * running course. grayColor marks the closed, expired, full and not-started buttons.
     * yellowColor tints the countdown strip in those states.
     */
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindColor(R.color.weilai_color_1116)
    int yellowColor;
    @BindColor(R.color.weilai_color_007)
    int grayColor;

    /**
     * Backing lists handed to the adapters in initData. showDetails refills them in place with
     * clear and addAll, then notifies, so each adapter keeps the same list object for the life of
     * the page.
     */
    private List<String> mSuitableCrowdData;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;
    private CollageExistAdapter mMyCollageCourseAdapter;
    private CollageCourseSuitableCrowdAdapter mCollageCourseSuitableCrowdAdapter;
    private CourseTeacherAdapter mCourseTeacherAdapter;
    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;

    /**
     * Gets its value only through setPresenter; the presenter built in onCreate is not kept by
     * that call.
     */
    private CollageCourseStuContract.CollageCourseDetailPresenter mPresenter;
    /**
     * Created in initView and driven by showLoading.
     */
    private KProgressHUD mHud;


    /**
     * Kept so onResume can tell the share dialog to drop its loading state after the user returns
     * from a share target.
     */
    private NewsShareDialog newsShareDialog;
    /**
     * initTimer also cancels any older timer before creating a new one, so at most one timer
     * writes to the countdown fields.
     */
    CountDownTimer countDownTimer;//定时器，页面销毁时需要执行cancel
    private String logo;
    /**
     * The requested course id, read in getIntentData. The details request, onClickFav and the
     * sign-up reload use it, even before dataBean exists.
     */
    private String nid;
    /**
     * List position from the calling screen, 0 when the extra is absent. Every CollectEvent posted
     * by collectSuccess carries it.
     */
    private int position;
    //本地检测机构id
    String curOrgId = "";
    /**
     * Built on each tap of the more button. onResume uses it to clear the share loading state.
     */
    private MoreFuncDialog moreFuncDialog;
    /**
     * Course record from the last onSuccess. It is null until then, so the click handlers check it
     * and initView disables the more button.
     */
    InformationBean.DataBean dataBean;
    private NewsDetailsContact.Presenter detailsPresenter;
    /**
     * Created in showDetails, so collectCallRecord only works once details have loaded.
     */
    private OnceRequestBiz collectInfoBiz;
    private InfoDetailPresenter infoPresenter;
    //拼团为满员标示
    private boolean groupFullFlag = false;
    /**
     * Set by setTimeData and read by showExistingCourse, showJoinClass, onClickReEdit and the
     * intent-building handlers. These flags are only ever set to true, never back to false.
     */
    private boolean groupOutTimeFlag = false;
    /**
     * True when a non-normal user's orgid equals the course's orgid.
     */
    private boolean adminFlag = false;
    /**
     * True when delflg is "02"; onClickReEdit refuses edits while it is set.
     */
    private boolean mCloseFlag = false;
    private CollageExistBean existBean;
    /**
     * The last dialog built by showJoinClass; onCloseClick dismisses this reference.
     */
    private AttendCollageCourseDialog attendCollageCourseDialog;

    /**
     * Records a call through collectInfoBiz and ignores null or empty input. It relies on
     * collectInfoBiz, which only exists after showDetails has run.
     */
    private void collectCallRecord(String phone){
        if(TextUtils.isEmpty(phone)){
            return;
        }
        collectInfoBiz.callRecord(phone);
    }

    /**
     * Shares one specific group through NewsShareDialog. groupPerson must be a decimal integer
     * string, or Integer.parseInt throws. With groupPerson "2" and isFULL false, the text invites
     * two more people. With "0" or a full group, it falls back to a generic line. The link carries
     * the group id and the current user's uid.
     */
    private void doShare(String title, boolean isFULL, String url, String groupPerson, String groupId) {

        String content;
        if (Integer.parseInt(groupPerson) > 0 && !isFULL) {
            content = "再邀" + groupPerson + "人,超值课程立马到手！";
        } else {
            content = "点击查看详情";
        }
        ShareBean bean = new ShareBean();
        bean.setContentText(content);
        bean.setImageUrl(url);
        // The sharer's user name starts the title, so getUserBean().getUser() must be non-null
        // here.
        bean.setTitle(UserRepository.getInstance().getUserBean().getUser().getUname() + "邀请您参与拼团：" + title);
        String url2 = "https://www.web-host.example/jsp/webh5/joinCompet.jsp?tradplattype=yqxds&gid=" + groupId + "&uid=" + UserRepository.getInstance().getUid();
        bean.setUrl(url2);
        bean.setTitleUrl(url2);
        newsShareDialog = NewsShareDialog.newInstance(bean);
        newsShareDialog.show(getSupportFragmentManager(), "CollageCourseShareDialog");
    }

    /**
     * Must run before the details request at the end of onCreate, which needs nid.
     */
    private void getIntentData() {
        nid = getIntent().getStringExtra("arg_nid");
        position = getIntent().getIntExtra("arg_normal_news_position", 0);
    }

    //设置分享数据
    private ShareBean getShareBean() {
        ShareBean shareBean = new ShareBean();
        if (dataBean instanceof InformationBean.DataBean) {
            String contentText = "点击查看详情";
            if (!StringUtils.isEmptyString(mTvCourseIntro.getText().toString().trim())) {
                contentText = mTvCourseIntro.getText().toString().trim();
            } else {
                if (mCourseIntroData.size() > 0) {
                    for (int i = 0; i < mCourseIntroData.size(); i++) {
                        if (!StringUtils.isEmptyString(mCourseIntroData.get(i).getAlt())) {
                            contentText = mCourseIntroData.get(i).getAlt();
                            break;
                        }
                    }
                }
            }
            shareBean.setContentText(contentText);
            String imgUrl = dataBean.getLogo();
            if (!StringUtils.isEmptyString(dataBean.getPicurl())) {
                imgUrl = dataBean.getPicurl();
            } else {
                if (StringUtils.isEmptyString(imgUrl)) {
                    imgUrl = "http://static.cdn-host.example/matter/logoWE17.jpg";
                }
            }
            shareBean.setImageUrl(imgUrl);
            shareBean.setTitle(UserRepository.getInstance().getUserBean().getUser().getUname() + "邀请您参与拼团：" + dataBean.getTitle());
            // This course link leaves gid empty and carries nid and uid. doShare's link, by
            // contrast, points at a single group id.
            String url = "https://www.web-host.example/jsp/webh5/yqxdt/h5CollageCourse.html?" +
                    "startflag=00&gid=&tradplattype=yqxds&nid=" + dataBean.getNid() + "&uid=" + UserRepository.getInstance().getUid();
            shareBean.setUrl(url);
            shareBean.setTitleUrl(url);
            shareBean.setSiteUrl(url);
            String gid = dataBean.getOrgid();
            shareBean.setType(4);
            shareBean.setNid(dataBean.getNid());
            return shareBean;
        }
        return null;
    }

    /**
     * Creates the two presenters, the backing lists and their adapters, and wires each
     * RecyclerView once. It must run after ButterKnife.bind, because it uses bound views. It must
     * run before initListener, which attaches a listener to mMyCollageCourseAdapter.
     * mMyCollageData is declared further down but is created here with the other lists.
     */
    private void initData() {
        detailsPresenter = new NewsDetailsPresenter(this);
        infoPresenter = new InfoDetailPresenter(this);
        mMyCollageData = new ArrayList<>();
        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();
        existBean = new CollageExistBean();

        // The user's own groups use a CollageExistAdapter built with true, true. The ViewFlipper
        // pages in showExistingCourse instead pass the combined full/expired/closed flag and
        // false.
        mMyCollageCourseAdapter = new CollageExistAdapter(this, mMyCollageData, true, true);
        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this, mCourseIntroData);
        mCollageCourseSuitableCrowdAdapter = new CollageCourseSuitableCrowdAdapter(this, mSuitableCrowdData);
        mCourseTeacherAdapter = new CourseTeacherAdapter(this, mTeacherData);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this, mRegistrationNoticeData);
        CommonUtil.initVerticalRecycleView(CollageCourseDetailActivity.this, mRvMyCollageCourse, R.drawable.recycler_view_divider_bg_height_15);
        CommonUtil.initVerticalRecycleView(CollageCourseDetailActivity.this, mRvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(CollageCourseDetailActivity.this, mRvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(CollageCourseDetailActivity.this, mRvCourseTeachers, R.drawable.recycler_view_divider_bg_height_15);
        CommonUtil.initVerticalRecycleView(CollageCourseDetailActivity.this, mRvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(CollageCourseDetailActivity.this, mRvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);

        mRvMyCollageCourse.setAdapter(mMyCollageCourseAdapter);
        mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        mRvSuitableCrowd.setAdapter(mCollageCourseSuitableCrowdAdapter);
        mRvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        mRvSyllabus.setAdapter(mSyllabusAdapter);
        mRvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);

    }

    /**
     * The empty listener still makes llRefresh clickable, so it consumes taps while it is visible,
     * from initView until onSuccess hides it.
     */
    private void initListener() {
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Both item callbacks open the join dialog for one of the user's own groups, with
        // cantAttendFlag true. The position indexes mMyCollageData, the list this adapter holds.
        mMyCollageCourseAdapter.setOnItemClickListener(new CollageExistAdapter.OnItemClickListener() {
            @Override
            public void onAttendClick(View view, int position) {
                showJoinClass(String.valueOf(mMyCollageData.get(position).getOverplus()), mMyCollageData.get(position).getUpdatetime(), mMyCollageData.get(position).getGid(), true);
            }

            @Override
            public void onShowDetailClick(View view, int position) {
                showJoinClass(String.valueOf(mMyCollageData.get(position).getOverplus()), mMyCollageData.get(position).getUpdatetime(), mMyCollageData.get(position).getGid(), true);
            }

            @Override
            public void onCallPhoneClick(View view, String phone) {

            }
        });

    }

    /**
     * Shows a countdown to timeStr, a yyyy-MM-dd date, and starts a one-second CountDownTimer to
     * keep it current. With showEnd true, the target is the start of the next day, so an end date
     * counts down through that whole day. With false, the target is the start of the date itself.
     * If the target has already passed, the method calls setTimeData instead. A date that does not
     * parse is only logged.
     */
    private void initTimer(boolean showEnd, String timeStr) {
        //获取距离结束活动时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long timeDuration;
        long day;
        long hour;
        long minute;
        long second;
        try {
            Date date1 = dateFormat.parse(timeStr);
            //add一天，按当天结束展示
            long oneDayTime = 24 * 60 * 60 * 1000;
            // Milliseconds left to the target; zero or negative when the target is already past.
            timeDuration = (showEnd ? date1.getTime() + oneDayTime : date1.getTime()) - System.currentTimeMillis();
            if (timeDuration <= 0) {
                setTimeData();
                return;
            }
            // Worked split: 90061000 ms gives day 1 and leaves 3661000, hour 1 and leaves 61000,
            // minute 1 and leaves 1000, second 1.
            day = timeDuration / (24 * 60 * 60 * 1000);
            long hourC = timeDuration - day * (24 * 60 * 60 * 1000);
            hour = hourC / (60 * 60 * 1000);
            long minuteC = hourC - hour * (60 * 60 * 1000);
            minute = minuteC / (60 * 1000);
            long secondC = minuteC - minute * (60 * 1000);
            second = secondC / 1000;
            // The day field and its label are hidden once less than a day remains. Nothing in this
            // class makes them visible again.
            if (day > 0) {
                mTvCountDay.setText(String.valueOf(day));
            } else {
                mTvCountDay.setVisibility(View.GONE);
                mTvCountDayHint.setVisibility(View.GONE);
            }
            mTvCountHour.setText(String.valueOf(hour));
            mTvCountMinute.setText(String.valueOf(minute));
            mTvCountSecond.setText(String.valueOf(second));
            // Cancelling first stops two timers from writing the same fields when the details
            // reload.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Ticks every 1000 ms for timeDuration. The callbacks read the countDownTimer field,
            // so the cancel and null-out in onDestroy stop further updates.
            countDownTimer = new CountDownTimer(timeDuration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // If a tick reports no time left, the timer is dropped and the page finishes
                    // with RESULT_OK for its caller.
                    if (millisUntilFinished > 0) {
                        if (countDownTimer != null) {
                            setDynamicTime(millisUntilFinished);
                        }
                    } else {
                        countDownTimer.cancel();
                        countDownTimer = null;
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onFinish() {
                    mTvCountDay.setText("0");
                    mTvCountHour.setText("0");
                    mTvCountMinute.setText("0");
                    mTvCountSecond.setText("0");
                }
            };
            countDownTimer.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the placeholder title and creates the HUD used by showLoading. It hides the survey
     * entry until setTimeData decides on it. The more button stays unclickable and the loading
     * overlay stays visible until onSuccess.
     */
    private void initView() {
        mTvTitle.setText("拼团");
        mHud = KProgressHUD.create(this);
        mRlShowCamSurvey.setVisibility(View.GONE);
        mIvMore.setClickable(false);
        llRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same day/hour/minute/second split as initTimer, applied to each tick's remaining
     * time. For example, 3599000 ms gives day 0, hour 0, minute 59, second 59, and hides the day
     * field.
     */
    private void setDynamicTime(long millisUntilFinished) {
        //获取距离结束活动时间
        long day;
        long hour;
        long minute;
        long second;
        day = millisUntilFinished / (24 * 60 * 60 * 1000);
        long hourC = millisUntilFinished - day * (24 * 60 * 60 * 1000);
        hour = hourC / (60 * 60 * 1000);
        long minuteC = hourC - hour * (60 * 60 * 1000);
        minute = minuteC / (60 * 1000);
        long secondC = minuteC - minute * (60 * 1000);
        second = secondC / 1000;
        if (day > 0) {
            mTvCountDay.setText(String.valueOf(day));
        } else {
            mTvCountDay.setVisibility(View.GONE);
            mTvCountDayHint.setVisibility(View.GONE);
        }
        mTvCountDay.setText(String.valueOf(day));
        mTvCountHour.setText(String.valueOf(hour));
        mTvCountMinute.setText(String.valueOf(minute));
        mTvCountSecond.setText(String.valueOf(second));
    }

    /**
     * Picks the bottom bar, prices and countdown for the viewer's role and the course state, and
     * sets the flags the rest of the page reads. It is called from showDetails and from initTimer
     * when the target time has passed. The role block runs first. Then one state branch overrides
     * it, in this order of priority: closed, expired, full, not started, running.
     */
    private void setTimeData() {
        // Separate purchase is offered only for a positive single price. The closed, expired and
        // not-started branches hide it again.
        if (dataBean.getSingleprice() > 0) {
            mLlSeparatePurchase.setVisibility(View.VISIBLE);
            mTvCourseSeparatePurchaseMoney.setText("¥" + dataBean.getSingleprice());
        } else {
            mLlSeparatePurchase.setVisibility(View.GONE);
        }
        //验证报名用户身份，若为管理/老师身份，则在活动结束前不能再次报名
        if (!UserRepository.getInstance().isNormal()) {//老师/管理员
            // Staff viewing their own organization's course get the survey entry and a disabled
            // red in-progress button instead of the join bar. Staff of another organization see
            // the same join bar and price as a normal user.
            if (TextUtils.equals(curOrgId, dataBean.getOrgid())) {//机构本人身份
                mRlShowCamSurvey.setVisibility(View.VISIBLE);
                mTvRegistration.setVisibility(View.VISIBLE);
                mLlStartAGroup.setVisibility(View.GONE);
                mTvRegistration.setText("进行中");
                mTvRegistration.setBackgroundColor(redColor);
                mTvRegistration.setEnabled(false);
            } else {
                mTvRegistration.setVisibility(View.GONE);
                mLlStartAGroup.setVisibility(View.VISIBLE);
                mTvCourseMoney.setText("¥" + dataBean.getMoney());
            }
        } else {//普通用户
            mRlShowCamSurvey.setVisibility(View.GONE);
            mTvRegistration.setVisibility(View.GONE);
            mLlStartAGroup.setVisibility(View.VISIBLE);
            mTvCourseMoney.setText("¥" + dataBean.getMoney());
        }

        //删除
        if (TextUtils.equals("02", dataBean.getDelflg())) {
            // delflg "02" closes the course: grey disabled button, no separate purchase, and
            // mCloseFlag set. No countdown is started.
            mTvRegistration.setVisibility(View.VISIBLE);
            mLlStartAGroup.setVisibility(View.GONE);
            mTvRegistration.setText("已关闭");
            mLlSeparatePurchase.setVisibility(View.GONE);
            mTvRegistration.setBackgroundColor(grayColor);
            mTvRegistration.setEnabled(false);
            mLlCountDown.setBackgroundColor(yellowColor);
            mCloseFlag = true;
        } else if (!StringUtils.isEmptyString(dataBean.getEndtime()) &&
                TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), dataBean.getEndtime()) > 0) {
            // Treated as expired when getCompareDays(today, endtime) is positive. It sets
            // groupOutTimeFlag and starts no timer.
            mTvRegistration.setVisibility(View.VISIBLE);//过期
            mLlStartAGroup.setVisibility(View.GONE);
            mTvRegistration.setText("已过期");
            mTvRegistration.setBackgroundColor(grayColor);
            mLlSeparatePurchase.setVisibility(View.GONE);
            mTvRegistration.setEnabled(false);
            groupOutTimeFlag = true;
            mLlCountDown.setBackgroundColor(yellowColor);
        } else if (dataBean.getActivitynum() >= dataBean.getGroupnum()
                && TextUtils.equals("01", dataBean.getAlwaysgroup())) {
            // Full only when activitynum reaches groupnum and alwaysgroup is "01". For example,
            // activitynum 5, groupnum 5 and alwaysgroup "01" land here. With any other alwaysgroup
            // value, a course with every group formed falls through to the later branches.
            mTvRegistration.setVisibility(View.VISIBLE);//满员
            mLlStartAGroup.setVisibility(View.GONE);
            mTvRegistration.setText("拼团人数已满");
            mTvRegistration.setBackgroundColor(grayColor);
            mTvRegistration.setEnabled(false);
            groupFullFlag = true;
            mTvCountDownHint.setText("拼团人数已满：");
            mLlCountDown.setBackgroundColor(yellowColor);
        } else if (!StringUtils.isEmptyString(dataBean.getStarttime()) &&
                TimeUtil.getCompareDays(dataBean.getStarttime(), TimeUtil.getDateWithFormater("yyyy-MM-dd")) > 0) {
            // Not started when getCompareDays(starttime, today) is positive. The hint shows the
            // start time, the timer counts down to the start date, and the group counts are
            // redrawn. The progress bar is forced to 0, whatever showDetails set.
            mTvRegistration.setVisibility(View.VISIBLE);//未开始
            mLlStartAGroup.setVisibility(View.GONE);
            mTvRegistration.setText("暂未开始");
            mTvRegistration.setBackgroundColor(grayColor);
            mLlSeparatePurchase.setVisibility(View.GONE);
            mTvRegistration.setEnabled(false);
            mTvCountDownHint.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "M月d日 HH:mm", dataBean.getStarttime()) + "开团");
            mLlCountDown.setBackgroundColor(yellowColor);
            if (!StringUtils.isEmptyString(dataBean.getStarttime())) {
                initTimer(false, dataBean.getStarttime());
            }
            mTvSignedGroupSize.setText(String.valueOf(dataBean.getActivitynum()));
            if ((dataBean.getGroupnum() - dataBean.getActivitynum()) > 0) {
                mTvGroupSize.setText("可拼" + dataBean.getGroupnum() + "个团");
                mTvRemainsGroupSize.setText(String.valueOf(dataBean.getGroupnum() - dataBean.getActivitynum()));
            } else {
                mTvGroupSize.setText("可拼" + dataBean.getGroupnum() + "个团，已满团");
                mLlGrouping.setVisibility(View.GONE);
            }
            mPbSignedNumber.setProgress(0);
        } else {//其他情况(进行中)
            // Running: a light red strip and a countdown to the end of the end date. No timer
            // starts when endtime is empty.
            mTvCountDownHint.setText("距结束仅剩：");
            mLlCountDown.setBackgroundColor(Color.parseColor("#FCF4F4"));
            if (!StringUtils.isEmptyString(dataBean.getEndtime())) {
                initTimer(true, dataBean.getEndtime());
            }
        }
        // The expiry test is repeated outside the chain. This way, groupOutTimeFlag is also set
        // for a closed course whose end date has passed, which the closed branch alone would not
        // do.
        if (!StringUtils.isEmptyString(dataBean.getEndtime()) &&
                TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"), dataBean.getEndtime()) > 0) {
            groupOutTimeFlag = true;
        }
        //管理员身份标示
        if (!UserRepository.getInstance().isNormal()) {
            if (TextUtils.equals(curOrgId, dataBean.getOrgid())) {//机构本人身份
                adminFlag = true;
            }
        }

    }

    /**
     * Fills every section from dataBean after a load and hides each section whose source is empty.
     * It sets curOrgId near the top, because setTimeData near the end compares against it. Lists
     * are refilled in place, so a reload after sign-up replaces content instead of appending to
     * it.
     */
    private void showDetails() {
        if (!StringUtils.isEmptyString(dataBean.getTitle())) {
            mTvTitle.setText(dataBean.getTitle());
        }
        mMyCollageCourseAdapter.setOrgId(dataBean.getOrgid());
        mTvCommentNum.setText("问 · " + dataBean.getEvacnt());
        // A new instance is created on each load; collectCallRecord depends on it.
        collectInfoBiz = new OnceRequestBiz();
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            curOrgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        }

        if (!StringUtils.isEmptyString(dataBean.getPicurl())) {
            PicassoUtil.showImageWithDefault(this, dataBean.getPicurl(), mIvBg, R.mipmap.background);
        }
        // The group price is shown as a plain number. The original price is shown only when
        // positive, and is struck through with STRIKE_THRU_TEXT_FLAG.
        mTvBenefitPrice.setText(dataBean.getMoney() + "");
        if (dataBean.getOrig() > 0) {
            mTvOriginPrice.setVisibility(View.VISIBLE);
            mTvOriginPrice.setText("原价¥" + dataBean.getOrig());
            mTvOriginPrice.setPaintFlags(mTvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTvOriginPrice.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(dataBean.getTitle())) {
            mTvCourseTitle.setText(dataBean.getTitle());
        }
        mTvSignedNumber.setText(dataBean.getStudentnum() + "人团");
        mTvSignedGroupSize.setText(String.valueOf(dataBean.getActivitynum()));
        if ((dataBean.getGroupnum() - dataBean.getActivitynum()) > 0) {
            mTvGroupSize.setText("可拼" + dataBean.getGroupnum() + "个团");
            mTvRemainsGroupSize.setText(String.valueOf(dataBean.getGroupnum() - dataBean.getActivitynum()));
        } else {
            mTvGroupSize.setText("可拼" + dataBean.getGroupnum() + "个团，已满团");
            mLlGrouping.setVisibility(View.GONE);
        }
        // Percent of groups formed; for example, 3 of 5 gives 60. With groupnum 0, the double
        // division gives NaN or Infinity, and the int cast turns these into 0 or
        // Integer.MAX_VALUE.
        mPbSignedNumber.setProgress((int) (((double) dataBean.getActivitynum() / (double) dataBean.getGroupnum()) * 100));
        // fornew "00" swaps the divider for mFlAttendanceAuthority; any other value shows the
        // divider.
        if (TextUtils.equals("00", dataBean.getFornew())) {
            mVNoHintDivider.setVisibility(View.GONE);
            mFlAttendanceAuthority.setVisibility(View.VISIBLE);
        } else {
            mVNoHintDivider.setVisibility(View.VISIBLE);
            mFlAttendanceAuthority.setVisibility(View.GONE);
        }
        // courseintrojson holds a MultipleInputBean with an optional module title, text and image
        // list. The text view is hidden when the text is empty. getShareBean later reads both the
        // text view and these images.
        if (!StringUtils.isEmptyString(dataBean.getCourseintrojson())) {
            Gson gson = new Gson();
            MultipleInputBean courseIntroInfo = gson.fromJson(dataBean.getCourseintrojson(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (!StringUtils.isEmptyString(courseIntroInfo.getModuleTitle())) {
                mTvModuleCourseIntro.setText(courseIntroInfo.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(courseIntroInfo.getText())) {
                mTvCourseIntro.setText(courseIntroInfo.getText());
            } else {
                mTvCourseIntro.setVisibility(View.GONE);
            }
            if (courseIntroInfo.getImg() != null) {
                if (mCourseIntroData.size() > 0) {
                    mCourseIntroData.clear();
                }
                mCourseIntroData.addAll(courseIntroInfo.getImg());
                mCourseIntroAdapter.notifyDataSetChanged();
            }
        }
        // suitablecrowd comes in two shapes: a JSON array of strings, or an object with a title
        // and a nested string. For any other JSON value, the section is hidden and the rest of the
        // page is still filled.
        if (!StringUtils.isEmptyString(dataBean.getSuitablecrowd())) {
            try {
                String suitableCrowd = dataBean.getSuitablecrowd();
                Object json = new JSONTokener(suitableCrowd).nextValue();
                if (json instanceof JSONArray) {
                    Gson gson = new Gson();
                    List<String> mSuitableCrowdList = gson.fromJson(dataBean.getSuitablecrowd(),
                            new TypeToken<List<String>>() {
                            }.getType());
                    if (mSuitableCrowdList != null && !mSuitableCrowdList.isEmpty()) {
                        if (mSuitableCrowdData.size() > 0) {
                            mSuitableCrowdData.clear();
                        }
                        mSuitableCrowdData.addAll(mSuitableCrowdList);
                        mCollageCourseSuitableCrowdAdapter.notifyDataSetChanged();
                    } else {
                        mLlSuitableCrowd.setVisibility(View.GONE);
                    }
                } else if (json instanceof JSONObject) {
                    Gson gson = new Gson();
                    CampaignSuitableCrowdInfo crowdInfo = gson.fromJson(dataBean.getSuitablecrowd(),
                            new TypeToken<CampaignSuitableCrowdInfo>() {
                            }.getType());
                    // In the object form, the crowd list is itself a JSON string inside the
                    // object, so Gson parses it a second time.
                    List<String> mSuitableCrowdList = gson.fromJson(crowdInfo.getSuitableCrowd(),
                            new TypeToken<List<String>>() {
                            }.getType());
                    if (!StringUtils.isEmptyString(crowdInfo.getSuitableTitle())) {
                        mTvModuleSuitableCrowd.setText(crowdInfo.getSuitableTitle());
                    }
                    if (mSuitableCrowdList != null && !mSuitableCrowdList.isEmpty()) {
                        if (mSuitableCrowdData.size() > 0) {
                            mSuitableCrowdData.clear();
                        }
                        mSuitableCrowdData.addAll(mSuitableCrowdList);
                        mCollageCourseSuitableCrowdAdapter.notifyDataSetChanged();
                    } else {
                        mLlSuitableCrowd.setVisibility(View.GONE);
                    }
                } else {
                    mLlSuitableCrowd.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            mLlSuitableCrowd.setVisibility(View.GONE);
        }
        // teainfo holds a module title and an arr of teachers. The section is hidden when teainfo
        // is empty or arr is missing or empty.
        if (!StringUtils.isEmptyString(dataBean.getTeainfo())) {
            Gson gson = new Gson();
            CampaignTeacherBean campaignTeacherBean = gson.fromJson(dataBean.getTeainfo(), new TypeToken<CampaignTeacherBean>() {
            }.getType());
            if (campaignTeacherBean != null) {
                if (!StringUtils.isEmptyString(campaignTeacherBean.getModuleTitle())) {
                    mTvModuleCourseTeachers.setText(campaignTeacherBean.getModuleTitle());
                }
                if (campaignTeacherBean.getArr() != null && campaignTeacherBean.getArr().size() > 0) {
                    if (mTeacherData.size() > 0) {
                        mTeacherData.clear();
                    }
                    mTeacherData.addAll(campaignTeacherBean.getArr());
                    mCourseTeacherAdapter.notifyDataSetChanged();
                } else {
                    mLlCourseTeachers.setVisibility(View.GONE);
                }
            }
        } else {
            mLlCourseTeachers.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(dataBean.getSyllabus())) {
            Gson gson = new Gson();
            MultipleInputBean syllabusBean = gson.fromJson(dataBean.getSyllabus(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (syllabusBean != null && !StringUtils.isEmptyString(syllabusBean.getModuleTitle())) {
                mTvModuleSyllabus.setText(syllabusBean.getModuleTitle());
            }
            // The syllabus section is hidden only when both text and images are empty. With images
            // but no text, only the text view is hidden.
            if (StringUtils.isEmptyString(syllabusBean.getText()) && (syllabusBean.getImg() == null || syllabusBean.getImg().isEmpty())) {

                mLlSyllabus.setVisibility(View.GONE);

            } else {

                if (!StringUtils.isEmptyString(syllabusBean.getText())) {
                    mTvSyllabus.setText(syllabusBean.getText());
                } else {
                    mTvSyllabus.setVisibility(View.GONE);
                }
                if (syllabusBean.getImg() != null) {
                    if (mSyllabusData.size() > 0) {
                        mSyllabusData.clear();
                    }
                    mSyllabusData.addAll(syllabusBean.getImg());
                    mSyllabusAdapter.notifyDataSetChanged();
                }
            }
        } else {
            mLlSyllabus.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(dataBean.getRegistrationnotices())) {
            Gson gson = new Gson();
            MultipleInputBean registrationNoticesBean = gson.fromJson(dataBean.getRegistrationnotices(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (registrationNoticesBean != null && !StringUtils.isEmptyString(registrationNoticesBean.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(registrationNoticesBean.getModuleTitle());
            }
            // Same rule as the syllabus: the section is hidden only when there is neither text nor
            // an image.
            if (StringUtils.isEmptyString(registrationNoticesBean.getText()) && (registrationNoticesBean.getImg() == null || registrationNoticesBean.getImg().isEmpty())) {
                mLlRegistrationNotices.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmptyString(registrationNoticesBean.getText())) {
                    mTvRegistrationNotices.setText(registrationNoticesBean.getText());
                } else {
                    mTvRegistrationNotices.setVisibility(View.GONE);
                }
                if (registrationNoticesBean.getImg() != null) {
                    if (mRegistrationNoticeData.size() > 0) {
                        mRegistrationNoticeData.clear();
                    }
                    mRegistrationNoticeData.addAll(registrationNoticesBean.getImg());
                    mRegistrationNoticeAdapter.notifyDataSetChanged();
                }
            }
        } else {
            mLlRegistrationNotices.setVisibility(View.GONE);
        }
        // classtime is expected as yyyy-MM-dd HH:mm and is redisplayed in y年M月d日 HH:mm form. A
        // value that does not parse is shown as it is.
        if (!StringUtils.isEmptyString(dataBean.getClasstime())) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date d = f.parse(dataBean.getClasstime());
                SimpleDateFormat f2 = new SimpleDateFormat("y年M月d日 HH:mm");
                f2.format(d);
                mTvClassTime.setText(f2.format(d));
            } catch (ParseException e) {
                mTvClassTime.setText(dataBean.getClasstime());
                e.printStackTrace();
            }

        } else {
            mLlClassTime.setVisibility(View.GONE);
        }
        // A new list and adapter are built on every showDetails call, so a reload replaces the
        // address rows instead of adding to them.
        List<TimeAddressInfoBean.AddressGpsBean> addressGpsBeanList = new ArrayList<>();
        AddressListAdapter addressListAdapter = new AddressListAdapter((BaseActivity) CollageCourseDetailActivity.this, addressGpsBeanList, "00");
        CommonUtil.initVerticalRecycleView(this, mRvClassAddress, R.drawable.recycler_view_divider_bg_height_2);
        mRvClassAddress.setAdapter(addressListAdapter);
        // A row with coordinates opens the map preview with them; a row without coordinates shows
        // a toast.
        addressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String gps) {
                if (!StringUtils.isEmptyString(gps)) {
                    Intent intent = new Intent(CollageCourseDetailActivity.this, PreviewClassAddressActivity.class);
                    intent.putExtra("arg_class_lonlat", gps);
                    startActivity(intent);
                } else {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "暂无具体位置坐标");
                }
            }
        });
        // classplace takes precedence over classgps as the source. A JSON array becomes one row
        // per entry. Any other value becomes a single row built from both fields.
        try {
            String addressJsonStr = "";
            if (!StringUtils.isEmptyString(dataBean.getClassplace())) {
                addressJsonStr = dataBean.getClassplace();
            } else if (!StringUtils.isEmptyString(dataBean.getClassgps())) {
                addressJsonStr = dataBean.getClassgps();
            }
            Object json = new JSONTokener(addressJsonStr).nextValue();
            if (json instanceof JSONArray) {
                Gson gson = new Gson();
                List<TimeAddressInfoBean.AddressGpsBean> addressBeans = gson.fromJson(addressJsonStr,
                        new TypeToken<List<TimeAddressInfoBean.AddressGpsBean>>() {
                        }.getType());
                addressGpsBeanList.addAll(addressBeans);
            } else {
                TimeAddressInfoBean.AddressGpsBean addressGpsBean = new TimeAddressInfoBean.AddressGpsBean();
                addressGpsBean.setAddress(dataBean.getClassplace());
                addressGpsBean.setGps(StringUtils.handleString(dataBean.getClassgps()));
                // classgps is expected as two comma-separated values. Their order is swapped
                // before CommonUtil.handleGps formats the shown coordinates, so "a,b" becomes
                // "b,a". The unswapped value stays as the row's gps for the preview screen.
                if (!StringUtils.isEmptyString(dataBean.getClassgps())) {
                    String[] gpsArray = dataBean.getClassgps().split(",");
                    String str = gpsArray[1] + "," + gpsArray[0];
                    addressGpsBean.setShowGps(CommonUtil.handleGps(str));
                }
                addressGpsBeanList.add(addressGpsBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addressListAdapter.notifyDataSetChanged();
        if (!StringUtils.isEmptyString(dataBean.getLinkman())) {
            mTvContacts.setText(dataBean.getLinkman());
        }
        if (!StringUtils.isEmptyString(dataBean.getCtphone())) {
            mTvContactPhone.setText(dataBean.getCtphone());
        }
        //新机构信息
        if (dataBean.getLatestOrgInfo() != null) {
            InformationBean.DataBean.LatestOrgInfoBean latestOrgInfo = dataBean.getLatestOrgInfo();
            PicassoUtil.showImage(this, latestOrgInfo.getLogo(), mIvOrgLogo);
            if (!StringUtils.isEmptyString(latestOrgInfo.getOname())) {
                mTvOrgName.setText(latestOrgInfo.getOname());
            }
            if (!StringUtils.isEmptyString(latestOrgInfo.getLname())) {
                mTvOrgLabel.setText(latestOrgInfo.getLname());
            }
            if (!StringUtils.isEmptyString(latestOrgInfo.getOaddress())) {
                mTvOrgAddress.setText(latestOrgInfo.getOaddress());
            }
            if (!StringUtils.isEmptyString(latestOrgInfo.getOphone())) {
                // The phone is wrapped in a font tag and rendered through Html.fromHtml to color
                // the number.
                mTvOrgContactPhone.setText(Html.fromHtml(String.format(
                        "咨询电话：<font color='#576B95'>" + latestOrgInfo.getOphone() + "</font>")));
            } else {
                if (!StringUtils.isEmptyString(dataBean.getCtphone())) {
                    mTvOrgContactPhone.setText(Html.fromHtml(String.format(
                            "咨询电话：<font color='#576B95'>" + dataBean.getCtphone() + "</font>")));
                }
            }
        } else {
            if (!StringUtils.isEmptyString(dataBean.getOrgintro())) {
                Gson gson = new Gson();
                CampaignOrgInfo campaignOrgInfo = gson.fromJson(dataBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {
                }.getType());
                if (!StringUtils.isEmptyString(campaignOrgInfo.getSrc())) {
                    PicassoUtil.showImageWithDefault(this, campaignOrgInfo.getSrc(), mIvOrgLogo, R.mipmap.pre_default_image);
                }
                if (!StringUtils.isEmptyString(campaignOrgInfo.getName())) {
                    mTvOrgName.setText(campaignOrgInfo.getName());
                }
                if (!StringUtils.isEmptyString(campaignOrgInfo.getLabel())) {
                    mTvOrgLabel.setText(campaignOrgInfo.getLabel());
                }
                if (!StringUtils.isEmptyString(campaignOrgInfo.getAddress())) {
                    mTvOrgAddress.setText(campaignOrgInfo.getAddress());
                }
                if (!StringUtils.isEmptyString(campaignOrgInfo.getPhone())) {
                    mTvOrgContactPhone.setText(Html.fromHtml(String.format(
                            "咨询电话：<font color='#576B95'>" + campaignOrgInfo.getPhone() + "</font>")));
                } else {
                    if (!StringUtils.isEmptyString(dataBean.getCtphone())) {
                        mTvOrgContactPhone.setText(Html.fromHtml(String.format(
                                "咨询电话：<font color='#576B95'>" + dataBean.getCtphone() + "</font>")));
                    }
                }
            }
        }

        // setTimeData runs after the sections are filled and before the group lists, because
        // showExistingCourse reads the flags it sets.
        setTimeData();
        // getNewsOutline() must be non-null here. It supplies the participant count, the last
        // editor and the unread count.
        mTvSignUpCount.setText(dataBean.getNewsOutline().getStudentnum() + "人参与拼团");
        if (!StringUtils.isEmptyString(dataBean.getUpdatetime())) {
            // Only the part of updatetime before the first space, the date, is shown.
            mTvLastEditTime.setText(dataBean.getUpdatetime().split(" ")[0]);
        } else {
            mLlLastEdit.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdater())) {
            // The editor name goes through getLongNameString with limit 4 and suffix "...", inside
            // full-width brackets.
            mTvLastEditor.setText("（" + StringUtils.getLongNameString(dataBean.getNewsOutline().getUpdater(), 4, "...") + "）");
        }
        // The unread count is capped for display: 150 shows as 99, and 0 hides the hint.
        if (dataBean.getNewsOutline().getUnread() > 0) {
            mTvVisitorHint.setVisibility(View.VISIBLE);
            mTvVisitorHint.setText(
                    dataBean.getNewsOutline().getUnread() > 99 ? "99" : String.valueOf(dataBean.getNewsOutline().getUnread()));
        } else {
            mTvVisitorHint.setVisibility(View.GONE);
        }
        // Also hides separate purchase when a closed course is past its end date, a case the
        // expired branch in setTimeData never reached.
        if (groupOutTimeFlag) {
            mLlSeparatePurchase.setVisibility(View.GONE);
        }
        //显示拼团列表
        showMyCollageCourse(dataBean.getMyCollage());
        showExistingCourse(dataBean.getCollage());
    }

    /**
     * Puts the open groups into the ViewFlipper. Up to three groups go on one static page. More
     * than three are repeated three times and cut by CommonUtil.splitList with size 3 into
     * flipping pages; for example, 4 groups become 12 entries. Each page gets its own
     * CollageExistAdapter, whose taps call showJoinClass. Null or empty input hides the section.
     * It reads the state flags, so it must run after setTimeData.
     */
    private void showExistingCourse(List<InformationBean.DataBean.CollageBean> collageData) {
        if (collageData != null && !collageData.isEmpty()) {
            // Clears old pages first, so a reload or getListDataSuccess does not stack pages.
            mVfGroupList.removeAllViews();
            if (collageData.size() <= 3) {//不滚动
                RelativeLayout rv = new RelativeLayout(this);
                rv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                // Keeps focus from reaching the nested RecyclerView.
                rv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                RecyclerView recyclerView = new RecyclerView(this);
                CommonUtil.initVerticalRecycleView(this, recyclerView, R.drawable.recycler_view_divider_bg_height_15);
                // The third argument is true if the course is full, expired or closed.
                CollageExistAdapter groupAdapter = new CollageExistAdapter(this, collageData, groupFullFlag || groupOutTimeFlag || mCloseFlag, false);
                groupAdapter.setOrgId(dataBean.getOrgid());
                groupAdapter.setGroupSize(dataBean.getStudentnum());
                recyclerView.setAdapter(groupAdapter);
                rv.addView(recyclerView);
                mVfGroupList.addView(rv);
                groupAdapter.setOnItemClickListener(new CollageExistAdapter.OnItemClickListener() {
                    @Override
                    public void onAttendClick(View view, int position) {
                        // Taps on the single static page pass cantAttendFlag false; the flipping
                        // pages below pass true.
                        showJoinClass(String.valueOf(collageData.get(position).getOverplus()),
                                collageData.get(position).getUpdatetime(), collageData.get(position).getGid(), false);
                    }

                    @Override
                    public void onShowDetailClick(View view, int position) {
                        showJoinClass(String.valueOf(collageData.get(position).getOverplus()),
                                collageData.get(position).getUpdatetime(), collageData.get(position).getGid(), false);
                    }

                    @Override
                    public void onCallPhoneClick(View view, String phone) {

                    }
                });
            } else {//需滚动
                // Repeating into a copy leaves collageData untouched while giving the flipper more
                // entries to page through.
                List<InformationBean.DataBean.CollageBean> mData = new ArrayList<>();
                mData.addAll(collageData);
                mData.addAll(collageData);
                mData.addAll(collageData);
                List<List<InformationBean.DataBean.CollageBean>> groupPagerData = CommonUtil.splitList(mData, 3);
                for (int i = 0; i < groupPagerData.size(); i++) {
                    List<InformationBean.DataBean.CollageBean> data = groupPagerData.get(i);
                    RelativeLayout rv = new RelativeLayout(this);
                    rv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    rv.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    RecyclerView recyclerView = new RecyclerView(this);
                    CommonUtil.initVerticalRecycleView(this, recyclerView, R.drawable.recycler_view_divider_bg_height_15);
                    CollageExistAdapter groupAdapter = new CollageExistAdapter(this, data, groupFullFlag || groupOutTimeFlag || mCloseFlag, false);
                    groupAdapter.setOrgId(dataBean.getOrgid());
                    groupAdapter.setGroupSize(dataBean.getStudentnum());
                    recyclerView.setAdapter(groupAdapter);
                    rv.addView(recyclerView);
                    mVfGroupList.addView(rv);
                    groupAdapter.setOnItemClickListener(new CollageExistAdapter.OnItemClickListener() {
                        @Override
                        public void onAttendClick(View view, int position) {
                            showJoinClass(String.valueOf(data.get(position).getOverplus()),
                                    data.get(position).getUpdatetime(), data.get(position).getGid(), true);
                        }

                        @Override
                        public void onShowDetailClick(View view, int position) {
                            showJoinClass(String.valueOf(data.get(position).getOverplus()),
                                    data.get(position).getUpdatetime(), data.get(position).getGid(), true);
                        }

                        @Override
                        public void onCallPhoneClick(View view, String phone) {

                        }
                    });
                }
                // Auto-flipping starts only in the multi-page case.
                mVfGroupList.startFlipping();
            }
            // The count shown is the original number of groups, not the repeated entries.
            mTvExistGroup.setText("已有拼团·" + collageData.size());
            mLlSuccessGroup.setVisibility(View.VISIBLE);
        } else {
            mLlSuccessGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Opens AttendCollageCourseDialog for one group, with the course's data and the page's state
     * flags. The image falls back from picurl to logo to a fixed default. groupprescription must
     * be a decimal integer string, or Integer.parseInt throws. The dialog is shown only if no
     * fragment tagged "dialog" is attached, so a quick second tap does not stack a second dialog.
     * The new instance still replaces attendCollageCourseDialog.
     */
    final void showJoinClass(String peopleCount, String updateTime, String groupId, boolean cantAttendFlag) {
        String imgUrl = dataBean.getLogo();
        if (!StringUtils.isEmptyString(dataBean.getPicurl())) {
            imgUrl = dataBean.getPicurl();
        } else {
            if (StringUtils.isEmptyString(imgUrl)) {
                imgUrl = "http://static.cdn-host.example/matter/logoWE17.jpg";
            }
        }
        attendCollageCourseDialog = AttendCollageCourseDialog.newInstance(
                dataBean.getTitle(),
                peopleCount,
                dataBean.getStudentnum(),
                imgUrl,
                updateTime,
                Integer.parseInt(dataBean.getGroupprescription()),
                dataBean.getEndtime(),
                groupId,
                groupOutTimeFlag,
                adminFlag,
                cantAttendFlag,
                groupFullFlag,
                mCloseFlag,
                dataBean.getOrgid());

        if (attendCollageCourseDialog != null && !attendCollageCourseDialog.isAdded() && getSupportFragmentManager().findFragmentByTag("dialog") == null) {
            attendCollageCourseDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Created in initData with the other lists; the my-groups adapter holds this exact list.
     */
    private List<InformationBean.DataBean.CollageBean> mMyCollageData;

    /**
     * Sets the group size on the adapter before changing its data, so rows bind with it. A null or
     * empty list only hides the section and leaves the old entries in the list.
     */
    private void showMyCollageCourse(List<InformationBean.DataBean.CollageBean> myCollage) {
        mMyCollageCourseAdapter.setGroupSize(dataBean.getStudentnum());
        if (myCollage != null && !myCollage.isEmpty()) {
            mMyCollageData.clear();
            mMyCollageData.addAll(myCollage);
            mMyCollageCourseAdapter.notifyDataSetChanged();
            mLlMyGroup.setVisibility(View.VISIBLE);
        } else {
            mLlMyGroup.setVisibility(View.GONE);
        }
    }


    @Override
    public void collectFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Flips favoriteflg locally between "00" and "01" to match the toggle just sent. It shows a
     * toast and posts a CollectEvent with the caller's position. Any other flag value changes
     * nothing beyond the UpdateShopCollectionEvent already posted.
     */
    @Override
    public void collectSuccess() {
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        if ("00".equals(dataBean.getFavoriteflg())) { //收藏
            dataBean.setFavoriteflg("01");
            ToastUtil.toastCenter(CollageCourseDetailActivity.this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(position, true, "02"));
        } else if ("01".equals(dataBean.getFavoriteflg())) { //取消收藏
            dataBean.setFavoriteflg("00");
            ToastUtil.toastCenter(CollageCourseDetailActivity.this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(position, false, "02"));
        }
    }

    @Override
    public void getListDataFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Reads from dataBean, so it throws before onSuccess. The nid field holds the requested id
     * from the start.
     */
    @Override
    public String getNid() {
        return dataBean.getNid();
    }

    @Override
    public void getOutlineFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }


    /**
     * showLoading also checks this, so the HUD is not shown or dismissed on a finishing page.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Only RESULT_OK results act. A sign-up or join requests the details again; a saved edit or
     * copy closes this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.SIGN_UP_CODE://报团/参团成功返回
                    detailsPresenter.getInfoDetails(nid);
                    break;
                case RequestCode.CAMPAIGN_PUBLISHED_CODE://报团编辑成功返回
                    finish();
                default:
                    break;
            }
        }
    }

    /**
     * Join path from the dialog: it opens the screen used for starting a group, but with initiator
     * "01" and the chosen group's id and update time. It returns through SIGN_UP_CODE, so this
     * page reloads.
     */
    @Override
    public void onAttendGroupClick(String updateTime, String groupId) {
        //参团
        Intent intent = new Intent(CollageCourseDetailActivity.this, StartOrAttendCollageCourseActivity.class);
        intent.putExtra("collage_course_data", dataBean);
        intent.putExtra("arg_initiator", "01");//参团01标示
        intent.putExtra("arg_update_time", updateTime);
        intent.putExtra("arg_collage_course_group_id", groupId);
        if (dataBean.getLatestOrgInfo() != null && !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
            intent.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
        }
        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
    }

    /**
     * Opens the create screen prefilled with this course as a copy; a saved result finishes this
     * page.
     */
    @Override
    public void onClickCopyEdit() {
        Intent intent = new Intent(CollageCourseDetailActivity.this, CreateCollageCourseActivity.class);
        intent.putExtra("arg_course_copy_create", true);
        intent.putExtra("arg_reedit_campaign_data_bean", dataBean);
        startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    @Override
    public void onClickDelete() {
        ToastUtil.toastCenter(this, "敬请期待");
    }

    /**
     * Sends the current favoriteflg to the presenter. collectSuccess or collectFail report the
     * outcome.
     */
    @Override
    public void onClickFav(String favoriteFlg) {
        infoPresenter.collect(this.mTvTitle, UserRepository.getInstance().getAuthId(), nid, dataBean.getCreateuid(), "02", favoriteFlg);
    }

    @Override
    public void onClickQrCode() {
        // Opens the poster screen with the course's orgid and nid.
        Intent intent = new Intent(CollageCourseDetailActivity.this, CampaignPosterActivity.class);
        intent.putExtra("orgid", dataBean.getOrgid());
        intent.putExtra("nid", dataBean.getNid());
        startActivity(intent);
    }

    /**
     * Edits are refused for a closed course, and for an expired course that already has formed
     * groups. An expired course with activitynum 0 may still be edited, and the screen is told it
     * is expired. groupingnum comes from the caller's intent, defaulting to 0.
     */
    @Override
    public void onClickReEdit() {
        if (mCloseFlag) {
            ToastUtil.toastCenter(this, "当前拼团已被关闭，不允许再次编辑！");
        } else {
            if (groupOutTimeFlag && dataBean.getActivitynum() > 0) {
                ToastUtil.toastCenter(this, "当前拼团已过期且已有人开/参团，不允许再次编辑！");
            } else {
                Intent intent = new Intent(CollageCourseDetailActivity.this, CreateCollageCourseActivity.class);
                intent.putExtra("arg_course_reedit", true);
                intent.putExtra("arg_group_time_out_flag", groupOutTimeFlag);
                this.dataBean.setGroupingnum(getIntent().getIntExtra("arg_grouping_num", 0));
                intent.putExtra("arg_reedit_campaign_data_bean", this.dataBean);
                startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
            }
        }
    }

    /**
     * Reports the course with type "02", the same code the comment screen receives as newstype.
     */
    @Override
    public void onClickReport() {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("type", "02");
        intent.putExtra("id", dataBean.getNid());
        startActivity(intent);
    }

    /**
     * Dismisses the dialog last created by showJoinClass.
     */
    @Override
    public void onCloseClick() {
        attendCollageCourseDialog.dismiss();
    }

    @Override
    public void onCopyLink() {

    }

    /**
     * Order matters: bind views, read the nid, run initView for the HUD and overlay, and run
     * initData for presenters and adapters. initListener comes next because it needs those
     * adapters. Last is the details request, which ends in onSuccess or onFail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_course_detail);
        unbinder = ButterKnife.bind(this);
        // The presenter is created but not stored here; mPresenter gets its value only through
        // setPresenter.
        new CollageCourseStuPresenter(this);
        getIntentData();
        initView();
        initData();
        initListener();
        detailsPresenter.getInfoDetails(nid); //获取活动详情
    }

    /**
     * Cancels the countdown before the views go away, so no tick writes to a destroyed page.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            Debug.log(TAG, "取消定时器");
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * A failed details load shows the message and closes the page.
     */
    @Override
    public void onFail(String msg) {
        ToastUtil.toastCenter(CollageCourseDetailActivity.this, msg);
        finish();
    }

    /**
     * After returning from a share target, whichever share dialog exists drops its loading state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (moreFuncDialog != null) {
            moreFuncDialog.shareOnResumeDismissLoading();
        }
        if (newsShareDialog != null) {
            newsShareDialog.shareOnResumeDismissLoading();
        }

    }

    /**
     * Both share buttons of the join dialog build the same group share through doShare.
     */
    @Override
    public void onShareClick(String title, boolean isFULL, String url, String groupPerson, String groupId) {
        doShare(title, isFULL, url, groupPerson, groupId);

    }

    @Override
    public void onSingleShareClick(String title, boolean isFULL, String url, String groupPerson, String groupId) {
        doShare(title, isFULL, url, groupPerson, groupId);
    }

    /**
     * Entry point for loaded data: store dataBean and fill the page, then hide the overlay and
     * enable the more button that initView disabled.
     */
    @Override
    public void onSuccess(InformationBean data) {
        dataBean = data.getDataBean();
        showDetails();
        llRefresh.setVisibility(View.GONE);
        mIvMore.setClickable(true);
    }

    /**
     * Every branch except back and more checks dataBean first, because these taps can arrive
     * before onSuccess.
     */
    @OnClick({R.id.img_back, R.id.iv_more, R.id.tv_registration, R.id.rl_comment, R.id.ll_show_more_group,
            R.id.rl_show_campaign_survey, R.id.ll_consult, R.id.ll_start_a_group, R.id.ll_separate_purchase,
            R.id.tv_contact_phone, R.id.rl_org_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.iv_more:
                String curUserId = UserRepository.getInstance().getUid();
                // By Java precedence, this reads as (manager and same organization) or (non-normal
                // user who created the course and same organization).
                boolean showEdit = UserRepository.getInstance().isManager() && TextUtils.equals(curOrgId, dataBean.getOrgid()) || (!UserRepository.getInstance().isNormal() &&
                        TextUtils.equals(curUserId, dataBean.getCreateuid())) && TextUtils.equals(curOrgId, dataBean.getOrgid());
                // dataBean is loaded here, because the button only becomes clickable in onSuccess.
                // The favorite argument is true when favoriteflg is "00".
                moreFuncDialog = MoreFuncDialog.newInstance(getShareBean(), showEdit, true,
                        curUserId.equals(dataBean.getCreateuid()), TextUtils.equals("00", dataBean.getFavoriteflg()), dataBean.getShowpeople());
                moreFuncDialog.show(getSupportFragmentManager(), "MoreFuncDialog");
                break;
            case R.id.tv_registration:
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    if (dataBean instanceof InformationBean.DataBean) {
                        //报团
                        Intent intent = new Intent(CollageCourseDetailActivity.this, StartOrAttendCollageCourseActivity.class);
                        // Starts a new group with initiator "00" and returns through SIGN_UP_CODE
                        // to reload this page.
                        intent.putExtra("collage_course_data", dataBean);
                        intent.putExtra("arg_initiator", "00");
                        if (dataBean.getLatestOrgInfo() != null && !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                            intent.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                        }
                        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                    }
                }
                break;
            case R.id.tv_contact_phone:
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    // Without CALL_PHONE, the tap itself only requests the permission with code 1.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        // Staff of the course's own organization cannot call. Everyone else gets a
                        // call dialog for ctphone.
                        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {//老师/管理员
                            ToastUtil.loadFialTip(CollageCourseDetailActivity.this, "机构管理员/教师身份下不支持此操作");
                        } else {
                            if (dataBean instanceof InformationBean.DataBean) {
                                DialogUtil.showCallDialog(this, this, dataBean.getCtphone(),
                                        new DialogUtil.onCallPhoneClick() {
                                            @Override
                                            public void onCallPhone() {
                                                // The course nid is what reaches collectCallRecord
                                                // here.
                                                collectCallRecord(dataBean.getNid());
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
            case R.id.rl_org_info://机构信息栏
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    // Opens the organization page and posts a sticky DeriveNidEvent carrying this
                    // nid, which stays available to later subscribers.
                    new OrgMainPageBiz(this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                    EventBus.getDefault().postSticky(new DeriveNidEvent(dataBean.getNid()));
                }
                break;
            case R.id.rl_comment:
                Intent intent2;
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    // Opens the questions for this course. The count label here changes only
                    // through an UpdateInfoComNumEvent or a reload.
                    intent2 = new Intent(CollageCourseDetailActivity.this, CommentActivity.class);
                    intent2.putExtra("newid", dataBean.getNid());
                    intent2.putExtra("newstype", "02");
                    intent2.putExtra("touid", dataBean.getCreateuid());
                    intent2.putExtra("orgid", dataBean.getOrgid());
                    intent2.putExtra("arg_cam_or_course_flag", "02");
                    startActivity(intent2);
                }
                break;
            case R.id.ll_show_more_group:
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    // The full group list screen gets the same flags and returns through
                    // SIGN_UP_CODE, so joining there reloads this page.
                    intent2 = new Intent(CollageCourseDetailActivity.this, CollageExistActivity.class);
                    intent2.putExtra("arg_normal_news_data_bean", dataBean);
                    intent2.putExtra("arg_group_full_flag", groupFullFlag);
                    intent2.putExtra("arg_group_time_out_flag", groupOutTimeFlag);
                    intent2.putExtra("arg_group_admin_flag", adminFlag);
                    intent2.putExtra("arg_attend_course_close_flag", mCloseFlag);
                    if (dataBean.getLatestOrgInfo() != null && !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                        intent2.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                    }
                    startActivityForResult(intent2, RequestCode.SIGN_UP_CODE);
                }
                break;
            case R.id.rl_show_campaign_survey://报名统计
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    Intent intent = new Intent(this, CampaignSurveyActivity.class);
                    intent.putExtra("arg_nid", dataBean.getNid());
                    intent.putExtra("arg_cam_or_course_flag", "02");
                    intent.putExtra("arg_course_end_time", dataBean.getEndtime());
                    intent.putExtra("cam_title", dataBean.getTitle());
                    // The organization name comes from the caller's intent, not from dataBean.
                    intent.putExtra("arg_org_name", getIntent().getStringExtra("arg_org_name"));
                    intent.putExtra("arg_org_id", dataBean.getOrgid());
                    if (dataBean.getLatestOrgInfo() != null && !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                        intent.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.ll_consult://咨询
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {//老师/管理员
                            ToastUtil.loadFialTip(CollageCourseDetailActivity.this, "机构管理员/教师身份下不支持此操作");
                        } else {
                            if (dataBean instanceof InformationBean.DataBean) {
                                // Same staff check and call dialog as tv_contact_phone, for the
                                // consult button.
                                DialogUtil.showCallDialog(this, this, dataBean.getCtphone(),
                                        new DialogUtil.onCallPhoneClick() {
                                            @Override
                                            public void onCallPhone() {
                                                collectCallRecord(dataBean.getNid());
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
            case R.id.ll_start_a_group://报团
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    // Staff of the course's own organization cannot start a group from here.
                    if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {//老师/管理员
                        ToastUtil.loadFialTip(CollageCourseDetailActivity.this, "机构管理员/教师身份下不支持此操作");
                    } else {
                        Intent intent = new Intent(CollageCourseDetailActivity.this, StartOrAttendCollageCourseActivity.class);
                        intent.putExtra("collage_course_data", dataBean);
                        intent.putExtra("arg_initiator", "00");//报团00标示
                        if (dataBean.getLatestOrgInfo() != null && !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                            intent.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                        }
                        // Unlike tv_registration, this path also sends the expired, full and
                        // closed flags.
                        intent.putExtra("arg_attend_course_out_time_flag", groupOutTimeFlag);
                        intent.putExtra("arg_attend_course_full_flag", groupFullFlag);
                        intent.putExtra("arg_attend_course_close_flag", mCloseFlag);
                        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                    }
                }
                break;
            case R.id.ll_separate_purchase://单独购买
                if (dataBean == null) {
                    ToastUtil.toastCenter(CollageCourseDetailActivity.this, "数据正在加载中，请稍后...");
                } else {
                    if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {//老师/管理员
                        ToastUtil.loadFialTip(CollageCourseDetailActivity.this, "机构管理员/教师身份下不支持此操作");
                    } else {
                        Intent intent = new Intent(CollageCourseDetailActivity.this, StartOrAttendCollageCourseActivity.class);
                        intent.putExtra("collage_course_data", dataBean);
                        intent.putExtra("arg_initiator", "00");//00报名报团
                        // Same initiator as starting a group, plus arg_separate_purchase true.
                        intent.putExtra("arg_separate_purchase", true);//单独购买标示
                        if (dataBean.getLatestOrgInfo() != null && !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                            intent.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                        }
                        startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Receives EventBus events only while this object is registered. Only UpdateInfoComNumEvent is
     * handled, and it updates the question count.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof UpdateInfoComNumEvent) {
            mTvCommentNum.setText("问 · " + ((UpdateInfoComNumEvent) event).getNum());
        }

    }

    /**
     * Skips the HUD once the activity is finishing.
     */
    @Override
    public void showLoading(boolean isShow) {
        if (isViewFinished()) {
            return;
        }
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getOutlineSuccess(CollageCourseOutlineBean data) {
    }

    /**
     * Converts the fetched groups into the CollageBean list that showExistingCourse takes. addAll
     * compiles only because CollageExistBean.DataBean is a CollageBean type. The visibility set
     * here is decided again inside showExistingCourse from the same list.
     */
    @Override
    public void getListDataSuccess(List<CollageExistBean.DataBean> collageBean, boolean isMore) {
        if (!collageBean.isEmpty()) {
            mLlSuccessGroup.setVisibility(View.VISIBLE);
        } else {
            mLlSuccessGroup.setVisibility(View.GONE);
        }
        List<InformationBean.DataBean.CollageBean> collageList = new ArrayList<>();
        collageList.addAll(collageBean);
        showExistingCourse(collageList);
    }

    @Override
    public void noData() {

    }

    @Override
    public void noMoreData() {

    }

    /**
     * The only place mPresenter is assigned.
     */
    @Override
    public void setPresenter(CollageCourseStuContract.CollageCourseDetailPresenter presenter) {
        mPresenter = presenter;
    }
}
