/*
 * Shows the detail page of one template-built campaign, identified by the nid passed in the
 * launching intent. onCreate binds the views, reads the intent, creates the presenters and asks
 * NewsDetailsPresenter for the campaign; its onSuccess callback stores the returned DataBean in
 * the shared dataBean field, and showDetails fills every section from it, parsing several JSON
 * string fields with Gson along the way. Most branches of the click handler, and all of the
 * more-functions dialog callbacks, read that same dataBean. A long press on the organisation QR
 * code goes through MyHandler, then Glide, then DecodeCodeTask, and finally a DropUpListDialog
 * whose choice comes back through onClick. Collection state lives in collectFlg: the dialog reads
 * it, and collectSuccess flips it and posts EventBus events for other screens.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.campaign_survey.CampaignSurveyActivity;
import com.brarerio.android.vgbox.activity.comment.CommentActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.information.InfoDetailContact;
import com.brarerio.android.vgbox.activity.information.InfoDetailPresenter;
import com.brarerio.android.vgbox.activity.information.ReportActivity;
import com.brarerio.android.vgbox.activity.mine.settings.CommonH5Activity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.activity.sign_up_campaign.SignUpCampaignActivity;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.DeriveNidEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.presentation.campaign_new.adapter.AddressListAdapter;
import com.brarerio.android.vgbox.presentation.campaign_new.adapter.CampaignTeacherAdapter;
import com.brarerio.android.vgbox.presentation.campaign_new.adapter.SignedUserAdapter;
import com.brarerio.android.vgbox.presentation.campaign_poster.CampaignPosterActivity;
import com.brarerio.android.vgbox.presentation.collage_course.PreviewClassAddressActivity;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.RegistrationNoticeShowAdapter;
import com.brarerio.android.vgbox.presentation.news.MoreFuncDialog;
import com.brarerio.android.vgbox.presentation.news.NewsDetailsContact;
import com.brarerio.android.vgbox.presentation.news.NewsDetailsPresenter;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.DropUpListDialog;
import com.brarerio.android.vgbox.widget.ShadowTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements five callback contracts so that both presenters, the drop-up list dialog and the
 * more-functions dialog can call straight back into this activity; every one of those callbacks
 * works on the same instance fields, above all dataBean.
 */
public class NewCampaignTemplateDetailActivity extends BaseActivity implements DropUpListDialog.DialogItemClickListener, InfoDetailContact.IInfoDetailView, DownloadFileContact.IDownloadFileView, MoreFuncDialog.OnItemSelectCallBack,
        NewsDetailsContact.View {

    private static final String TYPE_APPLICANTS_FULL = "type_applicants_full";

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate, so they are only usable
     * after setContentView and bind have run; touching them earlier would meet null references.
     */
    @BindView(R.id.fl_background)
    FrameLayout mFlBackground;
    @BindView(R.id.tv_org_name_top)
    TextView mTvOrgNameTop;
    @BindView(R.id.tv_org_label_bottom)
    TextView mTvOrgLabelBottom;
    @BindView(R.id.tv_org_address_top)
    TextView mTvOrgAddressTop;
    /**
     * Despite its name, this is the view bound to tv_visitor_hint; showDetails writes the unread
     * count into it, capped at 99, and hides it when the count is zero.
     */
    @BindView(R.id.tv_visitor_hint)
    TextView mTvRedPoint;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;
    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.v_time_address_divider)
    View mVTimeAddressDivider;
    @BindView(R.id.tv_module_suitable_crowd)
    ShadowTextView mTvModuleSuitableCrowd;
    @BindView(R.id.tv_module_course_teachers)
    ShadowTextView mTvModuleCourseTeachers;
    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvClassAddress;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.rl_address_list)
    RelativeLayout mRlAddressList;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;

    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;

    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;
    /**
     * Holds pages of signed-up users; showDetails clears it and adds either one page or many
     * pages, and starts automatic flipping only in the many-page case.
     */
    @BindView(R.id.vf_signed_user)
    ViewFlipper mVfSignedUser;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_address_bottom)
    TextView mTvOrgAddressBottom;
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;
    @BindView(R.id.iv_org_code)
    ImageView mIvOrgCode;
    @BindView(R.id.tv_org_intro)
    TextView mTvOrgIntro;
    @BindView(R.id.tv_org_intro_only)
    TextView mTvOrgIntroOnly;
    @BindView(R.id.rv_org_intro)
    RecyclerView mRvOrgIntro;
    @BindView(R.id.ll_org_intro_expand)
    LinearLayout mLlExpandOrgIntro;
    @BindView(R.id.ll_org_intro_fold)
    LinearLayout mLlFoldOrgIntro;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.tv_module_course_intro)
    ShadowTextView mTvModuleCourseIntro;
    @BindView(R.id.tv_module_time_address)
    ShadowTextView mTvModuleTimeAddress;
    @BindView(R.id.tv_module_syllabus)
    ShadowTextView mTvModuleSyllabus;
    @BindView(R.id.tv_module_registration_notices)
    ShadowTextView mTvModuleRegistrationNotices;
    @BindView(R.id.tv_signed_size_hint)
    ShadowTextView mTvSignedSizeHint;
    @BindView(R.id.rl_signed_user)
    RelativeLayout mRlSignedUser;
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.ll_signed_user)
    LinearLayout mLlSignedUser;
    @BindView(R.id.rl_course_intro)
    RelativeLayout mRlCourseIntro;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.ll_last_edit)
    LinearLayout mLlLastEdit;
    @BindView(R.id.ll_time_address)
    LinearLayout mLlTimeAddress;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.rl_single_address)
    RelativeLayout mRlSingleAddress;
    /**
     * Set GONE in initData before any data arrives; showDetails later writes the remaining-places
     * text into it.
     */
    @BindView(R.id.tv_remaining_size)
    TextView mTvRemainingSize;
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;
    /**
     * The sign-up button; showDetails adjusts its text, background and enabled state for the full,
     * expired and closed cases in that order, so a later case overrides an earlier one.
     */
    @BindView(R.id.tv_registration)
    TextView mTvRegistration;
    @BindView(R.id.ll_suitable_crowd)
    LinearLayout mLlSuitableCrowd;
    @BindView(R.id.ll_course_teachers)
    LinearLayout mLlCourseTeachers;
    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;
    @BindView(R.id.rl_show_campaign_survey)
    RelativeLayout mRlShowCamSurvey;
    @BindView(R.id.tv_show_all_data)
    TextView mTvShowAllData;

    /**
     * 加载控件
     */
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;


    /**
     * Null until onSuccess stores the presenter's result; click branches that read it check for
     * null first and show a "still loading" toast instead of proceeding.
     */
    private InformationBean.DataBean dataBean;
    /**
     * Taken from the "arg_nid" extra; used for the first detail request, for the refetch after a
     * successful sign-up, and for the phone call record on the contact-phone tap.
     */
    private String nid;
    /**
     * Written by DecodeCodeTask only when decoding returns non-empty text, and the recognition
     * dialog is only shown in that case, so onClick reads a non-empty value when that option is
     * chosen.
     */
    private String decodeResult;
    /**
     * Sends the call record after the user confirms a phone call from either contact entry.
     */
    private OnceRequestBiz collectInfoBiz;
    private OnceRequestBiz onceRequestBiz;
    /**
     * 是否点赞
     */
    public String priseFlg;
    /**
     * 是否收藏 00 未收藏，01 已收藏
     */
    public String collectFlg;
    /**
     * Replaced on every QR image load; each long press that finishes loading starts a fresh decode
     * task.
     */
    private DecodeCodeTask decodeCodeTask;
    /**
     * Created in DecodeCodeTask's post step and dismissed in onClick after the recognition option
     * is handled, unless the activity is already finishing.
     */
    private DropUpListDialog mDecodeDialog;
    /**
     * 更多功能弹框
     */
    private MoreFuncDialog moreFuncDialog;
    /**
     * Created in initData; onCreate relies on initData running before it calls getInfoDetails,
     * otherwise this field would still be null.
     */
    private NewsDetailsContact.Presenter detailsPresenter;
    /**
     * 更多功能需要收藏的坐标
     */
    int newsPosition;

    //当前报名人数已经达到名额上限
    boolean signUpFull = false;
    /**
     * Recreated on every showDetails run; getShareBean also reads it, taking the first non-empty
     * image description as share text when the course introduction has no plain text.
     */
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private List<String> mRegistrationNoticeNewData;

    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    private RegistrationNoticeShowAdapter mRegistrationNoticeShowAdapter;
    /**
     * Backing lists and adapters for the suitable-crowd, teacher, syllabus and registration-notice
     * lists; each list is cleared and refilled in place, then its adapter is notified.
     */
    private List<String> mSuitableCrowdData;
    private CampaignSuitableCrowdAdapter mCampaignSuitableCrowdAdapter;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    private CampaignTeacherAdapter mCourseTeacherAdapter;
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;
    /**
     * Stays empty unless the logged-in user has an org id; comparing it with the campaign's org id
     * decides whether the user is staff of the campaign's own organisation.
     */
    private String curOrgId = "";
    /**
     * Created lazily by showPbLoading on the first request to show it.
     */
    private KProgressHUD mProgressHUD;
    /**
     * Performs the collect and uncollect requests; its results come back through collectSuccess
     * and collectFail.
     */
    private InfoDetailPresenter presenter;

    /**
     * Shadow colours for the section headers, chosen by changeColorStyle from the colour style in
     * the campaign's basic settings.
     */
    @BindColor(R.color.campaign_orange_opacity_40)
    int lineOrangeColor;
    @BindColor(R.color.campaign_purple_opacity_40)
    int linePurpleColor;
    @BindColor(R.color.campaign_red_opacity_40)
    int lineRedColor;
    @BindColor(R.color.campaign_blue_opacity_40)
    int lineBlueColor;
    @BindColor(R.color.campaign_black_opacity_40)
    int lineBlackColor;
    @BindColor(R.color.campaign_indigo_blue_opacity_40)
    int lineIndigoBlueColor;
    @BindColor(R.color.campaign_green_opacity_40)
    int lineGreenColor;
    /**
     * Built-in backgrounds used when the campaign keeps the default background; which of the two
     * is shown is recorded in bgUrl.
     */
    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;
    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;
    /**
     * Button colours: red keeps the sign-up button active, gray marks it disabled for full,
     * expired or closed campaigns.
     */
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    /**
     * Receives the QR long-press message and holds the activity only weakly.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Set by showDetails to "00" when randomBg1 is shown and to "01" when randomBg2 is shown;
     * getShareBean picks the matching default share image from it, and it stays null if neither
     * branch runs.
     */
    private String bgUrl;
    private boolean mOutTimeFlag = false;
    /**
     * Becomes true when the campaign's delflg is "02"; onClickReEdit then refuses to open the
     * editor.
     */
    private boolean mCloseFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must set up first, because showPbLoading below checks isFinishing and
        // creates the HUD against this activity.
        super.onCreate(savedInstanceState);
        // The HUD only covers the synchronous setup below; the detail request's result arrives
        // later through onSuccess or onFail.
        showPbLoading(true);
        setContentView(R.layout.activity_new_campaign_template);
        // The view must be inflated before binding, since ButterKnife looks up every bound id in
        // the content view.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initListener();
        showPbLoading(false);
        // Starts the asynchronous fetch; until it succeeds, dataBean is null and the more button
        // stays unclickable.
        detailsPresenter.getInfoDetails(nid);
    }

    private void initData() {
        // Hidden before any data arrives; showDetails writes its text but never changes this
        // visibility.
        mTvRemainingSize.setVisibility(View.GONE);
        // The refresh overlay stays visible until onSuccess hides it, so the empty template is not
        // exposed while loading.
        llRefresh.setVisibility(View.VISIBLE);
        // Calls getUser() on the stored user bean, so a user object must already be present; when
        // its org id is empty, curOrgId keeps its initial empty string.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            curOrgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        }
        onceRequestBiz = new OnceRequestBiz();
        presenter = new InfoDetailPresenter(this);
        collectInfoBiz = new OnceRequestBiz();
        detailsPresenter = new NewsDetailsPresenter(this);
        // The more button stays inert until onSuccess re-enables it, which keeps the share dialog
        // from opening with no data.
        mIvMore.setClickable(false);
    }


    private void getIntentData() {
        // May be null when the extra is missing; the detail request and call recording then
        // receive null.
        nid = getIntent().getStringExtra("arg_nid");
        // Defaults to 0 and is only forwarded inside CollectEvent, so the list that opened this
        // page can update the matching row.
        newsPosition = getIntent().getIntExtra("arg_normal_news_position", 0);
    }

    private void initListener() {
        // Attaching a listener makes the overlay clickable, so while it is visible, taps are
        // consumed by it and do not reach the views underneath.
        llRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * 按钮点击按钮等
     */
    @OnClick({R.id.iv_more, R.id.tv_contact_phone, R.id.tv_registration,
            R.id.ll_org_intro_expand, R.id.ll_org_intro_fold,
            R.id.tv_visit_org_main_page, R.id.rl_campaign_consult, R.id.rl_show_campaign_survey, R.id.rl_signed_user, R.id.rl_comment,R.id.rl_org_info_top,R.id.iv_finish})
    public void onViewClicked(View view) {
        // Every branch that needs campaign data first checks dataBean and shows the loading toast
        // instead when it is null; finish, expand and fold do not need it.
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_more:
                if (dataBean == null) {
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "数据正在加载中，请稍后...");
                    return;
                }
                //分享弹窗
                String uid = UserRepository.getInstance().getUid();
                // True for managers, or for non-normal users who created the campaign, and in both
                // cases only when the campaign belongs to the user's own organisation; for example
                // a creator-teacher with curOrgId "A" on a campaign of org "A" gets true, and on
                // org "B" gets false.
                boolean showDel = (UserRepository.getInstance().isManager() ||
                        (!UserRepository.getInstance().isNormal() && TextUtils.equals(uid,dataBean.getCreateuid())))
                        && TextUtils.equals(curOrgId,dataBean.getOrgid());
                // uid.equals is called on the stored uid, so a uid must be present; the favourite
                // argument is true only when collectFlg is exactly "00", so a null flag passes
                // false.
                moreFuncDialog = MoreFuncDialog.newInstance(getShareBean(),
                        showDel, true,uid.equals(dataBean.getCreateuid()), TextUtils.equals("00", collectFlg),dataBean.getShowpeople());
                moreFuncDialog.show(getSupportFragmentManager(), "MoreFuncDialog");
                break;
            case R.id.ll_org_intro_expand:
                // Scrolls back to the top and then hides both toggle rows.
                mSvContent.scrollTo(0, 0);
                mLlFoldOrgIntro.setVisibility(View.GONE);
                mLlExpandOrgIntro.setVisibility(View.GONE);
                break;
            case R.id.ll_org_intro_fold:
                mLlFoldOrgIntro.setVisibility(View.GONE);
                mLlExpandOrgIntro.setVisibility(View.GONE);
                break;
            case R.id.rl_campaign_consult:

                if (dataBean == null) {
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "数据正在加载中，请稍后...");
                    return;
                }

                // When CALL_PHONE is not yet granted, this tap only requests it with request code
                // 1; the call dialog appears on a later tap once permission is in place.
                if (ContextCompat.checkSelfPermission(NewCampaignTemplateDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NewCampaignTemplateDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {


                    // Staff of the campaign's own organisation may not call the consultation
                    // number and get a failure toast instead.
                    if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                        ToastUtil.loadFialTip(NewCampaignTemplateDetailActivity.this, "机构管理员/教师身份下不支持此操作");
                        return;
                    }

                    if (dataBean instanceof InformationBean.DataBean) {
                        DialogUtil.showCallDialog(NewCampaignTemplateDetailActivity.this,
                                NewCampaignTemplateDetailActivity.this,
                                dataBean.getCtphone(), new DialogUtil.onCallPhoneClick() {
                                    @Override
                                    public void onCallPhone() {
                                        // Runs only after the user confirms the call in the
                                        // dialog, and records the call against the loaded
                                        // campaign's nid.
                                        collectCallRecord(dataBean.getNid());
                                    }
                                });
                    }
                }
                break;
            case R.id.rl_show_campaign_survey: /* 活动报名统计 */

                if (dataBean == null) {
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "数据正在加载中，请稍后...");
                    return;
                }

                // Opens the registration statistics screen; this row is visible only to staff of
                // the campaign's own organisation, as set at the end of showDetails.
                Intent intent2 = new Intent(NewCampaignTemplateDetailActivity.this, CampaignSurveyActivity.class);
                intent2.putExtra("sign_up_count", dataBean.getActivitynum());
                intent2.putExtra("arg_nid", dataBean.getNid());
                intent2.putExtra("cam_title", dataBean.getTitle());
                intent2.putExtra("arg_cam_or_course_flag", "01"); // 标志是活动报名统计

                // The organisation name is forwarded from this activity's own launch intent, so it
                // is null if the caller did not supply it.
                intent2.putExtra("arg_org_name", getIntent().getStringExtra("arg_org_name"));
                intent2.putExtra("arg_org_id", dataBean.getOrgid());
                // The cancel count is added only when registration info exists; otherwise the
                // receiving screen sees no such extra.
                if (dataBean.getRegistrationInfo() != null) {
                    intent2.putExtra("arg_cancel_count", dataBean.getRegistrationInfo().getCancelnum());
                }
                if (dataBean.getLatestOrgInfo() != null && !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                    intent2.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                }
                startActivity(intent2);
                break;
            case R.id.rl_signed_user:
                if (dataBean == null) {
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "数据正在加载中，请稍后...");
                    return;
                }
                Intent intent3 = new Intent(NewCampaignTemplateDetailActivity.this, SignedUserActivity.class);
                // Reads registration info without a null check; showDetails hides the whole
                // signed-user section when that info is null.
                intent3.putExtra("arg_activity_num", dataBean.getRegistrationInfo().getActivitynum());
                intent3.putExtra("arg_nid", dataBean.getNid());
                intent3.putExtra("arg_org_id", dataBean.getOrgid());
                startActivity(intent3);
                break;
            case R.id.rl_comment:
                if (dataBean == null) {
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "数据正在加载中，请稍后...");
                    return;
                }
                //去评论页面
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("newid", dataBean.getNid());
                // The newstype "02" used here is the same type code passed when collecting and
                // when reporting this campaign.
                intent.putExtra("newstype", "02");
                intent.putExtra("touid", dataBean.getCreateuid());
                intent.putExtra("orgid", dataBean.getOrgid());
                startActivity(intent);
                break;
            case R.id.tv_contact_phone:
                if (dataBean == null) {
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "数据正在加载中，请稍后...");
                    return;
                }

                if (ContextCompat.checkSelfPermission(NewCampaignTemplateDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NewCampaignTemplateDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {


                    if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                        ToastUtil.loadFialTip(NewCampaignTemplateDetailActivity.this, "机构管理员/教师身份下不支持此操作");
                        return;
                    }

                    if (dataBean instanceof InformationBean.DataBean) {
                        DialogUtil.showCallDialog(NewCampaignTemplateDetailActivity.this,
                                NewCampaignTemplateDetailActivity.this,
                                dataBean.getCtphone(), new DialogUtil.onCallPhoneClick() {
                                    @Override
                                    public void onCallPhone() {
                                        collectCallRecord(nid);
                                    }
                                });
                    }
                }
                break;
            case R.id.tv_registration:
                if (dataBean == null) {
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "数据正在加载中，请稍后...");
                    return;
                }
                // The same own-organisation staff rule as for phone calls: such users cannot sign
                // up and get a failure toast.
                if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    ToastUtil.loadFialTip(NewCampaignTemplateDetailActivity.this, "机构管理员/教师身份下不支持此操作");
                    return;
                }


                if (dataBean instanceof InformationBean.DataBean) {
                    Intent intent4 = new Intent(this, SignUpCampaignActivity.class);
                    // When places are full, the intent type is set to the full marker and
                    // paymethod on the shared dataBean is changed to "01" before the bean is sent,
                    // so the change also stays in this activity's copy.
                    if (signUpFull) {
                        intent4.setType("arg_signup_full");
                        dataBean.setPaymethod("01");
                        Debug.log(d, "当前人数已满");
                    }
                    intent4.putExtra("sign_up_data", dataBean);
                    intent4.putExtra("sign_up_data", dataBean);
                    if (dataBean.getLatestOrgInfo() != null && !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getK12())) {
                        intent4.putExtra("arg_if_org_k12", dataBean.getLatestOrgInfo().getK12());
                    }
                    // The result comes back in onActivityResult under SIGN_UP_CODE, which shows
                    // the success dialog and refetches the details.
                    startActivityForResult(intent4, RequestCode.SIGN_UP_CODE);
                }
                break;
            case R.id.tv_visit_org_main_page:
            case R.id.rl_org_info_top:
                if (dataBean == null) {
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "数据正在加载中，请稍后...");
                    return;
                }
                // Navigation to the organisation page happens first; the sticky event posted next
                // stays stored in EventBus, so a subscriber registering later can still read this
                // campaign's nid.
                new OrgMainPageBiz(this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                EventBus.getDefault().postSticky(new DeriveNidEvent(dataBean.getNid()));
                break;
        }
    }


    /**
     * 调用统计接口
     */
    private void collectCallRecord(String newsId) {
        // Returns without a request for a null or empty id, so a missing nid never produces a call
        // record.
        if (TextUtils.isEmpty(newsId))
            return;

        collectInfoBiz.callRecord(newsId);
    }

    /**
     * 返回刷新页面
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        // Updates the comment label in the same "问 · n" format that showDetails first writes.
        if (event instanceof UpdateInfoComNumEvent) {
            mTvCommentNum.setText("问 · " + ((UpdateInfoComNumEvent) event).getNum());
        }

        // A re-edit elsewhere closes this page, so stale details are not left on screen.
        if (event instanceof ReEditNewsCampaignEvent) {
            finish();
        }
    }

    /**
     * 转发分享需要的数据
     */
    private ShareBean getShareBean() {
        // Returns null unless dataBean is an InformationBean.DataBean, which includes the case
        // where it is still null.
        ShareBean shareBean = new ShareBean();
        if (dataBean instanceof InformationBean.DataBean) {
            String contentText = "点击查看详情";
            // Only template flag "02" replaces the default share text: the trimmed
            // course-introduction text wins, and otherwise the first image whose description is
            // non-empty; if neither exists the default text stays.
            if (TextUtils.equals("02", dataBean.getTempletflg())) {
                if (!StringUtils.isEmptyString(mTvCourseIntro.getText().toString().trim())) {
                    contentText = mTvCourseIntro.getText().toString().trim();
                } else if (mCourseIntroData != null && mCourseIntroData.size() > 0) {
                    for (int i = 0; i < mCourseIntroData.size(); i++) {
                        if (!StringUtils.isEmptyString(mCourseIntroData.get(i).getAlt())) {
                            contentText = mCourseIntroData.get(i).getAlt();
                            break;
                        }
                    }
                }
            }
            shareBean.setContentText(contentText);

            // Image choice: a custom background is used as is; the default system background maps
            // to one of two built-in images according to bgUrl ("00" gives the first, anything
            // else the second); with no background the campaign logo is used, and a fixed fallback
            // image is used only when the logo is empty too.
            String logoUrl = dataBean.getLogo();
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                if (TextUtils.equals("http://static.appsite.example/sys/background.png", dataBean.getBackground())) { /* 如果没有设置背景就展示默认图片 */
                    if (TextUtils.equals(bgUrl, "00")) {
                        logoUrl = "http://static.appsite.example/sys/baoming_bg1.png";
                    } else {
                        logoUrl = "http://static.appsite.example/sys/baoming_bg2.png";
                    }
                } else {
                    logoUrl = dataBean.getBackground();
                }
            } else if (StringUtils.isEmptyString(logoUrl)) {
                logoUrl = "http://static.imagehost.example/matter/logoWE17.jpg";
            }


            shareBean.setImageUrl(logoUrl);
            shareBean.setTitle(dataBean.getTitle());
            // The share link carries both the campaign nid and the current uid as query
            // parameters; the same URL serves as link, title link and site link.
            String url = "https://www.appsite.example/jsp/webh5/yqxdt/h5CampaignOfTemplate.html?tradplattype=yqxds&nid=" + dataBean.getNid() + "&uid=" + UserRepository.getInstance().getUid();
            shareBean.setUrl(url);
            shareBean.setTitleUrl(url);
            shareBean.setSiteUrl(url);
            shareBean.setType(3);
            shareBean.setNid(dataBean.getNid());
        } else {
            return null;
        }
        return shareBean;
    }

    @Override
    public void onClick(int position, String string) {
        // Matches on the item label, so these strings must equal the labels added to the dialog;
        // DecodeCodeTask adds only the QR-recognition label.
        switch (string) {
            case "活动二维码":
                Intent intent1 = new Intent(NewCampaignTemplateDetailActivity.this, CampaignPosterActivity.class);
                intent1.putExtra("orgid", dataBean.getOrgid());
                intent1.putExtra("nid", dataBean.getNid());
                startActivity(intent1);
                break;
            case "收藏":
            case "取消收藏":
                presenter.collect(mTvTitle, UserRepository.getInstance().getAuthId(),
                        dataBean.getNid(), dataBean.getCreateuid(), "02", collectFlg);
                break;
            case "识别图中二维码":
                // Decoded text containing "http" is treated as a link; links to the org-details
                // page open the organisation page of this campaign's org, and every other link
                // opens in the in-app H5 screen with sharing flag "01".
                if (decodeResult.contains("http")) {
                    if (decodeResult.contains("app_mapOrgDetails.jsp")) {
                        new OrgMainPageBiz(NewCampaignTemplateDetailActivity.this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                    } else {
                        Intent intent = new Intent(NewCampaignTemplateDetailActivity.this, CommonH5Activity.class);
                        intent.putExtra("common_title", "识别二维码");
                        intent.putExtra("common_load_url", decodeResult);
                        intent.putExtra("need_share", "01");
                        NewCampaignTemplateDetailActivity.this.startActivity(intent);
                    }
                } else {
                    // Non-link text is only shown in a toast, prefixed with a result label.
                    ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "解析结果：" + decodeResult);
                }
                // Dismissing a dialog while the activity is finishing is skipped, so the window is
                // not touched during teardown.
                if (!NewCampaignTemplateDetailActivity.this.isFinishing()) {
                    if (mDecodeDialog != null) {
                        mDecodeDialog.dismiss();
                    }
                }
                break;
            case "举报":
                Intent intent2 = new Intent(this, ReportActivity.class);
                intent2.putExtra("type", "02");
                intent2.putExtra("id", dataBean.getNid());
                startActivity(intent2);
                break;
        }

    }

    /**
     * 编辑页面数据返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.SIGN_UP_CODE:
                    // The refetch only runs when the user confirms the success dialog, and it
                    // rebuilds every section, including the signed-up count.
                    DialogUtil.showSignUpSucessDialog(this, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            detailsPresenter.getInfoDetails(nid);
                        }
                    });
                    break;
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                    // A successful re-edit or copy-publish closes this page.
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(InformationBean bean) {
        // Re-enables the more button disabled in initData and hides the loading overlay before
        // rendering.
        this.mIvMore.setClickable(true);
        llRefresh.setVisibility(View.GONE);
        dataBean = bean.getDataBean();
        showDetails();
    }

    private void showDetails() {
        // showDetails reads NewsOutline without null checks, so a response lacking it stops
        // rendering at the first such access.
        mTvCommentNum.setText("问 · " + dataBean.getEvacnt());
        mTvTitle.setText(dataBean.getTitle() + "");
        mTvSignUpCount.setText(dataBean.getNewsOutline().getStudentnum() + "人已报名");
        if (!StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdatetime())) {
            mTvLastEditTime.setText(dataBean.getNewsOutline().getUpdatetime() + "");
        }
        if (!StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdater())) {
            mTvLastEditor.setText("（" + StringUtils.getLongNameString(dataBean.getNewsOutline().getUpdater(), 4, "...") + "）");
        }

        // For example an unread count of 150 displays "99", 5 displays "5", and 0 hides the badge.
        if (dataBean.getNewsOutline().getUnread() > 0) { /* 红点数大于0就显示 */
            mTvRedPoint.setVisibility(View.VISIBLE);
            mTvRedPoint.setText(dataBean.getNewsOutline().getUnread() > 99 ? "99" : String.valueOf(dataBean.getNewsOutline().getUnread()));
        } else {
            mTvRedPoint.setVisibility(View.GONE);
        }

        // The last-edit row is hidden only when both the update time and the updater are empty;
        // one of them alone keeps it visible.
        if (StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdatetime()) && StringUtils.isEmptyString(dataBean.getNewsOutline().getUpdater())) {
            mLlLastEdit.setVisibility(View.GONE);
        } else {
            mLlLastEdit.setVisibility(View.VISIBLE);
        }

        // Empty flags from the server leave any previously stored praise or collect flag
        // unchanged.
        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }
        if (!StringUtils.isEmptyString(dataBean.getFavoriteflg())) {
            collectFlg = dataBean.getFavoriteflg();
        }


        // Stays null when basic settings are empty or fail to parse, and then no settings-based
        // section is changed here.
        CampaignBasicInfoBean bean = null;

        // The default style "blue" is passed to the list adapters when the settings carry no
        // colour style.
        String colorStyle = "blue";

        if (!StringUtils.isEmptyString(dataBean.getBascisettings())) {
            try {
                bean = new Gson().fromJson(dataBean.getBascisettings(), new TypeToken<CampaignBasicInfoBean>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                // A malformed settings string only logs; bean stays null, so background, colour,
                // time, address, price and contact fields are left as laid out.
                Debug.log(d, "地址数据有误，iOS发");
            }

            if (bean != null) {


                // Loads the remote background when one is set and it is either custom or the
                // settings hold no random choice; for example the default system background with
                // randomBg "00" falls to the else branch and shows randomBg1.
                if (!StringUtils.isEmptyString(dataBean.getBackground()) && (!TextUtils.equals("http://static.appsite.example/sys/background.png", dataBean.getBackground()) || StringUtils.isEmptyString(bean.getRandomBg()))) {
                    Glide.with(NewCampaignTemplateDetailActivity.this).load(dataBean.getBackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mFlBackground.setBackground(new BitmapDrawable(resource));
                        }
                    });

                } else {
                    // Any random choice other than "00", including an empty one when no background
                    // is set, shows randomBg2 and records "01".
                    if (TextUtils.equals("00", bean.getRandomBg())) { /* 随机一个背景 */
                        mFlBackground.setBackground(randomBg1);
                        bgUrl = "00";
                    } else {
                        mFlBackground.setBackground(randomBg2);
                        bgUrl = "01";
                    }
                }


                // Header shadows are recoloured first; the style string is then reused for the
                // adapters built further down.
                if (!StringUtils.isEmptyString(bean.getColorStyle())) {
                    changeColorStyle(bean.getColorStyle());
                    colorStyle = bean.getColorStyle();
                }

                if (bean.getTimeAddress() != null) {

                    TimeAddressInfoBean timeAddressBean = bean.getTimeAddress();


                    if (!StringUtils.isEmptyString(timeAddressBean.getModuleName())) {
                        mTvModuleTimeAddress.setModuleName(timeAddressBean.getModuleName());
                    }

                    // The adapter starts on an empty list that is filled only when there are two
                    // or more addresses, so a single address never appears in the list view.
                    List<TimeAddressInfoBean.AddressGpsBean> classAddressList = new ArrayList<>();
                    AddressListAdapter addressListAdapter = new AddressListAdapter(this, classAddressList, "01");
                    CommonUtil.initVerticalRecycleView(NewCampaignTemplateDetailActivity.this, mRvClassAddress, R.drawable.recycler_view_divider_bg_height_2);
                    mRvClassAddress.setAdapter(addressListAdapter);
                    addressListAdapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, String gps) {
                            if (!StringUtils.isEmptyString(gps)) {
                                Intent intent = new Intent(NewCampaignTemplateDetailActivity.this, PreviewClassAddressActivity.class);
                                intent.putExtra("arg_class_lonlat", gps);
                                startActivity(intent);
                            } else {
                                ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "暂无具体位置坐标");
                            }

                        }
                    });
                    if (timeAddressBean.getAddressList() != null && !timeAddressBean.getAddressList().isEmpty()) {
                        // Two or more addresses fill the list; exactly one switches to the
                        // single-address row instead.
                        if (timeAddressBean.getAddressList().size() > 1) {
                            classAddressList.clear();
                            classAddressList.addAll(timeAddressBean.getAddressList());
                            addressListAdapter.notifyDataSetChanged();
                        } else {
                            mRlSingleAddress.setVisibility(View.VISIBLE);
                            mRlAddressList.setVisibility(View.GONE);
                            if (!StringUtils.isEmptyString(timeAddressBean.getAddressList().get(0).getAddress())) {
                                mTvAddress.setText("地址：" + timeAddressBean.getAddressList().get(0).getAddress());
                            } else {
                                mTvAddress.setText("暂无地址信息");
                            }
                            // The location marker and tap-to-preview appear only when the address
                            // has GPS coordinates.
                            if (!StringUtils.isEmptyString(timeAddressBean.getAddressList().get(0).getGps())) {
                                mLlLocation.setVisibility(View.VISIBLE);
                                mRlSingleAddress.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NewCampaignTemplateDetailActivity.this, PreviewClassAddressActivity.class);
                                        // The click listener captures timeAddressBean, so later
                                        // taps read the first address's GPS from that captured
                                        // bean.
                                        intent.putExtra("arg_class_lonlat", timeAddressBean.getAddressList().get(0).getGps());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                mLlLocation.setVisibility(View.GONE);
                            }

                        }
                    } else if (!StringUtils.isEmptyString(timeAddressBean.getAddress())) {
                        mRlSingleAddress.setVisibility(View.VISIBLE);
                        mRlAddressList.setVisibility(View.GONE);
                        mTvAddress.setText("地址：" + timeAddressBean.getAddress());
                        mLlLocation.setVisibility(View.GONE);
                    } else {
                        // With neither a list nor a plain address, only the address row is hidden;
                        // the time row is decided next.
                        mRlAddress.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyString(timeAddressBean.getTime())) {
                        mTvClassTime.setText(timeAddressBean.getTime());
                    } else {
                        mRlTime.setVisibility(View.GONE);
                        mVTimeAddressDivider.setVisibility(View.GONE);
                    }
                    // The whole time-and-address block is hidden only when the plain address, the
                    // address list and the time are all empty.
                    if (StringUtils.isEmptyString(timeAddressBean.getAddress()) && (timeAddressBean.getAddressList() == null || timeAddressBean.getAddressList().isEmpty())
                            && StringUtils.isEmptyString(timeAddressBean.getTime())) {
                        mLlTimeAddress.setVisibility(View.GONE);
                    }

                } else {
                    mLlTimeAddress.setVisibility(View.GONE);
                }

                // A price of zero or less hides the whole price row; a positive price shows the
                // discounted price and, when the original price is also positive, that price
                // struck through.
                if (bean.getMoney() > 0) {
                    mTvBenefitPrice.setText(StringUtils.cleanDouble0(bean.getMoney()));
                    if (bean.getOriginprice() > 0) {
                        //优惠之前的原价
                        SpannableString string = new SpannableString("原价：" + "¥" + StringUtils.cleanDouble0(bean.getOriginprice()));
                        //删除中划线
                        StrikethroughSpan span = new StrikethroughSpan();
                        // The strikethrough spans the whole label, from the first character to the
                        // end.
                        string.setSpan(span, 0, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        //设置数据
                        mTvOriginPrice.setText(string);
                    } else {
                        mTvOriginPrice.setVisibility(View.GONE);
                    }
                } else {
                    mLlPrice.setVisibility(View.GONE);
                }

                // The count must be numeric text for Integer.parseInt; for example "30" shows 30,
                // while an empty count or any value of 99999999 or more shows the unlimited label.
                if (!StringUtils.isEmptyString(bean.getCount()) && Integer.parseInt(bean.getCount()) < 99999999) {
                    mTvStudentNum.setText(bean.getCount());
                } else {
                    mTvStudentNum.setText("名额不限");
                }

                if (!StringUtils.isEmptyString(bean.getDate())) {
                    mTvEffectiveTime.setText(bean.getDate());
                }

                if (!StringUtils.isEmptyString(bean.getTel())) {
                    // A contact string longer than 24 characters gets 6dp of bottom padding;
                    // semicolons become spaces, so "a;b" shows as "a b".
                    if (bean.getTel().length() > 24) {
                        mTvContactPhone.setPadding(0, 0, 0, SizeUtil.dip2px(this, 6));
                    }
                    mTvContactPhone.setText(bean.getTel().replace(";", " "));
                }
            }
        } else {
            // Without basic settings, only the background is handled: the default system
            // background shows randomBg2 and records "01", a custom one loads through Glide, and
            // an empty one leaves the layout's own background.
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                if (TextUtils.equals("http://static.appsite.example/sys/background.png", dataBean.getBackground())) { /* 如果没有设置背景就展示默认图片 */
                    mFlBackground.setBackground(randomBg2);
                    bgUrl = "01";
                } else {
                    Glide.with(NewCampaignTemplateDetailActivity.this).load(dataBean.getBackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mFlBackground.setBackground(new BitmapDrawable(resource));
                        }
                    });
                }
            }

        }


        if (!StringUtils.isEmptyString(dataBean.getTitle())) {
            mTvCampaignTitle.setText(dataBean.getTitle());
        }


        // The latest organisation info takes priority; the orgintro JSON is used only when that
        // info is absent.
        if (dataBean.getLatestOrgInfo() != null) {

            InformationBean.DataBean.LatestOrgInfoBean latestOrgInfo = dataBean.getLatestOrgInfo();

            if (latestOrgInfo != null && !StringUtils.isEmptyString(latestOrgInfo.getQrcode())) {
                PicassoUtil.showImage(this, latestOrgInfo.getQrcode(), mIvOrgCode);
                //机构二维码长按
                mIvOrgCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        Message message = new Message();
                        message.obj = latestOrgInfo.getQrcode();
                        message.what = 0;
                        mHandler.sendMessage(message);
                        return true;
                    }
                });
            }


            // The same logo goes into both the top and bottom organisation areas.
            PicassoUtil.showImage(this, latestOrgInfo.getLogo(), mIvOrgLogo);
            PicassoUtil.showImage(this, latestOrgInfo.getLogo(), mIvLogo);
            if (!StringUtils.isEmptyString(latestOrgInfo.getOname())) {
                mTvOrgNameTop.setText(latestOrgInfo.getOname());
                mTvOrgNameBottom.setText(latestOrgInfo.getOname());
            }
            if (!StringUtils.isEmptyString(latestOrgInfo.getLname())) {
                mTvOrgLabelBottom.setText(latestOrgInfo.getLname());
            }
            if (!StringUtils.isEmptyString(latestOrgInfo.getOaddress())) {
                mTvOrgAddressTop.setText(latestOrgInfo.getOaddress());
                mTvOrgAddressBottom.setText("地址：" + latestOrgInfo.getOaddress());
            }
            // The organisation phone falls back to the campaign contact phone when the
            // organisation has none.
            if (!StringUtils.isEmptyString(latestOrgInfo.getOphone())) {
                mTvOrgContactPhone.setText("电话：" + latestOrgInfo.getOphone());
            } else if (!StringUtils.isEmptyString(dataBean.getCtphone())) {
                mTvOrgContactPhone.setText("电话：" + dataBean.getCtphone());
            }
        } else {
            // Fallback for campaigns without latest org info: the organisation details come from
            // the orgintro JSON string instead.
            if (!StringUtils.isEmptyString(dataBean.getOrgintro())) {
                CampaignOrgInfo bean1 = null;


                if (!StringUtils.isEmptyString(dataBean.getOrgintro())) {
                    bean1 = new Gson().fromJson(dataBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {
                    }.getType());
                }

                if (bean1 != null && !StringUtils.isEmptyString(bean1.getOrgCode())) {
                    PicassoUtil.showImage(this, bean1.getOrgCode(), mIvOrgCode);
                    CampaignOrgInfo finalBean = bean1;
                    mIvOrgCode.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Message message = new Message();
                            message.obj = finalBean.getOrgCode();
                            message.what = 0;
                            mHandler.sendMessage(message);
                            return true;
                        }
                    });
                }
                // The same logo, name, label, address and phone fields as above are filled from
                // the parsed orgintro bean.
                if (bean1 != null) {
                    PicassoUtil.showImage(this, bean1.getSrc(), mIvOrgLogo);
                    PicassoUtil.showImage(this, bean1.getSrc(), mIvLogo);
                    if (!StringUtils.isEmptyString(bean1.getName())) {
                        mTvOrgNameTop.setText(bean1.getName());
                        mTvOrgNameBottom.setText(bean1.getName());
                    }
                    if (!StringUtils.isEmptyString(bean1.getLabel())) {
                        mTvOrgLabelBottom.setText(bean1.getLabel());
                    }
                    mTvOrgAddressTop.setText(bean1.getAddress());
                    mTvOrgAddressBottom.setText("地址：" + bean1.getAddress());
                    mTvOrgContactPhone.setText("电话：" + bean1.getPhone());
                }
            }
        }

        // Lists and adapters are rebuilt on every showDetails run, for example after the
        // post-sign-up refetch, so the adapters from a previous run are replaced.
        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();
        mRegistrationNoticeNewData = new ArrayList<>();
        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this, mCourseIntroData);


        // The colour style chosen above is passed to the three adapters that take one, so their
        // items match the header shadows.
        mCampaignSuitableCrowdAdapter = new CampaignSuitableCrowdAdapter(this, mSuitableCrowdData, colorStyle);
        mCourseTeacherAdapter = new CampaignTeacherAdapter(this, mTeacherData, colorStyle);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this, mRegistrationNoticeData);
        mRegistrationNoticeShowAdapter = new RegistrationNoticeShowAdapter(this, mRegistrationNoticeNewData, colorStyle);

        CommonUtil.initVerticalRecycleView(NewCampaignTemplateDetailActivity.this, mRvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(NewCampaignTemplateDetailActivity.this, mRvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(NewCampaignTemplateDetailActivity.this, mRvCourseTeachers, R.drawable.recycler_view_divider_bg_height_15);
        CommonUtil.initVerticalRecycleView(NewCampaignTemplateDetailActivity.this, mRvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        // No adapter is attached to the registration-notice list here; the notices section below
        // picks one of two adapters depending on the content.
        CommonUtil.initVerticalRecycleView(NewCampaignTemplateDetailActivity.this, mRvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);

        mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        mRvSuitableCrowd.setAdapter(mCampaignSuitableCrowdAdapter);
        mRvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        mRvSyllabus.setAdapter(mSyllabusAdapter);

        // Uses the latest org info when it has either introduction text or introduction pictures;
        // otherwise falls through to the orgintro JSON or hides the expand and fold rows.
        if (dataBean.getLatestOrgInfo() != null && (!StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getIntroduction()) || !StringUtils.isEmptyString(dataBean.getLatestOrgInfo().getRbiintroductionpicurl()))) {
            InformationBean.DataBean.LatestOrgInfoBean bean1 = dataBean.getLatestOrgInfo();

            if (!StringUtils.isEmptyString(bean1.getIntroduction())) {
                mTvOrgIntro.setText(bean1.getIntroduction());
                mTvOrgIntroOnly.setText(bean1.getIntroduction());
            } else {
                mTvOrgIntroOnly.setVisibility(View.GONE);
                mTvOrgIntro.setVisibility(View.GONE);
            }
            // getOrgIntro receives the introduction text, picture URLs and picture descriptions;
            // only the image list of its result is used here.
            MultipleInputBean orgIntro = UserRepository.getInstance().getOrgIntro(bean1.getIntroduction(), bean1.getRbiintroductionpicurl(), bean1.getRbiintroductionpicurldesc());
            if (orgIntro.getImg() != null && orgIntro.getImg().size() > 0) {
                PictureWithDescriptionAdapter orgIntroAdapter = new PictureWithDescriptionAdapter(this, orgIntro.getImg());
                CommonUtil.initVerticalRecycleView(NewCampaignTemplateDetailActivity.this, mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                mRvOrgIntro.setAdapter(orgIntroAdapter);
            } else {
                mRvOrgIntro.setVisibility(View.GONE);
            }
            if (StringUtils.isEmptyString(bean1.getIntroduction()) && StringUtils.isEmptyString(bean1.getRbiintroductionpicurl())) {
                mLlExpandOrgIntro.setVisibility(View.GONE);
                mLlFoldOrgIntro.setVisibility(View.GONE);
            }
        } else if (!StringUtils.isEmptyString(dataBean.getOrgintro()) && dataBean.getLatestOrgInfo() == null) {
            CampaignOrgInfo bean1;

            bean1 = new Gson().fromJson(dataBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {
            }.getType());


            if (bean1 != null && bean1.getOrgIntro() != null) {
                MultipleInputBean orgIntroData = bean1.getOrgIntro();
                if (!StringUtils.isEmptyString(orgIntroData.getText())) {
                    mTvOrgIntro.setText(orgIntroData.getText());
                    mTvOrgIntroOnly.setText(orgIntroData.getText());
                } else {
                    mTvOrgIntroOnly.setVisibility(View.GONE);
                    mTvOrgIntro.setVisibility(View.GONE);
                }
                if (orgIntroData.getImg() != null && orgIntroData.getImg().size() > 0) {
                    PictureWithDescriptionAdapter orgIntroAdapter = new PictureWithDescriptionAdapter(this, orgIntroData.getImg());
                    CommonUtil.initVerticalRecycleView(NewCampaignTemplateDetailActivity.this, mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                    mRvOrgIntro.setAdapter(orgIntroAdapter);
                } else {
                    mRvOrgIntro.setVisibility(View.GONE);
                }
            } else {
                // The expand and fold rows are hidden when the parsed bean or its introduction is
                // missing.
                mLlExpandOrgIntro.setVisibility(View.GONE);
                mLlFoldOrgIntro.setVisibility(View.GONE);
            }

        } else {
            mLlExpandOrgIntro.setVisibility(View.GONE);
            mLlFoldOrgIntro.setVisibility(View.GONE);
        }

        if (dataBean.getRegistrationInfo() != null) {
            InformationBean.DataBean.RegistrationInfoBean bean2 = dataBean.getRegistrationInfo();

            List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> signedData = bean2.getRegistrationResume();


            // With no signed-up users, the whole section is hidden and the remaining-places text
            // is not written.
            if (signedData == null || signedData.isEmpty()) {
                mLlSignedUser.setVisibility(View.GONE);
            } else {
                mVfSignedUser.removeAllViews();
                // Three or fewer users fit one static page inside a focus-blocking container, and
                // the flipper does not start.
                if (signedData.size() <= 3) {
                    RelativeLayout layout = new RelativeLayout(this);
                    layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // 子控件不获取焦点
                    layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    RecyclerView singleUserView = new RecyclerView(this);
                    CommonUtil.initVerticalRecycleView(this, singleUserView, R.drawable.recycler_view_divider_bg_height_12);
                    SignedUserAdapter signedUserAdapter = new SignedUserAdapter(this, signedData, false);
                    signedUserAdapter.setOrgId(dataBean.getOrgid());
                    singleUserView.setAdapter(signedUserAdapter);
                    layout.addView(singleUserView);
                    mVfSignedUser.addView(layout);
                } else {
                    // With more than three users, the list is repeated three times before
                    // splitting into chunks of three; for example 4 users become 12 entries, and
                    // each chunk becomes one flipper page.
                    List demoData = new ArrayList();

                    demoData.addAll(signedData);
                    demoData.addAll(signedData);
                    demoData.addAll(signedData);
                    List<List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean>> multiUsers = CommonUtil.splitList(demoData, 3);
                    for (int i = 0; i < multiUsers.size(); i++) {
                        RelativeLayout layout = new RelativeLayout(this);
                        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // 子控件不获取焦点
                        layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        RecyclerView multiUserView = new RecyclerView(this);
                        CommonUtil.initVerticalRecycleView(this, multiUserView, R.drawable.recycler_view_divider_bg_height_12);
                        SignedUserAdapter signedUserAdapter = new SignedUserAdapter(this, multiUsers.get(i), false);
                        signedUserAdapter.setOrgId(dataBean.getOrgid());
                        multiUserView.setAdapter(signedUserAdapter);
                        layout.addView(multiUserView);
                        mVfSignedUser.addView(layout);
                    }
                    // Automatic flipping cycles through the pages added above.
                    mVfSignedUser.startFlipping();
                }
                mTvSignedSizeHint.setModuleName("已报名学员·" + String.valueOf(bean2.getActivitynum()));
                // For example 20 places with 20 signed up gives 0 remaining, 20 places with 5
                // signed up gives 15, and a place count of 99999999 (with fewer signed up) gives
                // unlimited.
                if ((bean2.getStudentnum() - bean2.getActivitynum()) <= 0) {
                    mTvRemainingSize.setText("(剩余名额：0名)");
                } else {
                    if (bean2.getStudentnum() == 99999999) {
                        mTvRemainingSize.setText("(剩余名额：不限)");
                    } else {
                        mTvRemainingSize.setText("(剩余名额：" + String.valueOf(bean2.getStudentnum() - bean2.getActivitynum()) + "名)");
                    }
                }
                // With three or fewer users there is nothing more to show, so the "show all" label
                // is hidden and the row stops responding to taps.
                if (signedData.size() <= 3) {
                    mTvShowAllData.setVisibility(View.GONE);
                    mRlSignedUser.setClickable(false);
                }
            }

        } else {
            mLlSignedUser.setVisibility(View.GONE);
        }




        // IllegalStateException and JsonSyntaxException are caught here. On that error the course intro views keep
        // whatever visibility they had.
        if (!StringUtils.isEmptyString(dataBean.getCourseintrojson())) {
            try {
                MultipleInputBean courseIntroBean = new Gson().fromJson(dataBean.getCourseintrojson(), new TypeToken<MultipleInputBean>() {
                }.getType());
                // The module title overrides the default header only when it is non-empty; text
                // and images are shown or hidden independently.
                if (courseIntroBean != null) {
                    if (!StringUtils.isEmptyString(courseIntroBean.getModuleTitle())) {
                        mTvModuleCourseIntro.setModuleName(courseIntroBean.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(courseIntroBean.getText())) {
                        mTvCourseIntro.setVisibility(View.VISIBLE);
                        mTvCourseIntro.setText(courseIntroBean.getText());
                    } else {
                        mTvCourseIntro.setVisibility(View.GONE);
                    }

                    // With no images, both the image container and its list are hidden, while the
                    // text above may still show.
                    if (courseIntroBean.getImg() == null || courseIntroBean.getImg().size() <= 0) {
                        mRlCourseIntro.setVisibility(View.GONE);
                        mRvCourseIntro.setVisibility(View.GONE);
                    } else {
                        mRvCourseIntro.setVisibility(View.VISIBLE);
                        mCourseIntroData.clear();
                        mCourseIntroData.addAll(courseIntroBean.getImg());
                        mCourseIntroAdapter.notifyDataSetChanged();
                    }
                }
            } catch (IllegalStateException | JsonSyntaxException e) {

            }
        } else {
            // An empty course-introduction string hides the whole course-introduction block.
            mLlCourseIntro.setVisibility(View.GONE);
        }


        // The suitable-crowd value is JSON containing a second JSON string, for example an array
        // such as ["a","b"], which is parsed again into a list; these parses are not inside a try
        // block, so both strings must be well-formed JSON.
        if (!StringUtils.isEmptyString(dataBean.getSuitablecrowd())) {
            CampaignSuitableCrowdInfo suitableCrowdInfo = new Gson().fromJson(dataBean.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
            }.getType());

            if (suitableCrowdInfo != null) {
                if (!StringUtils.isEmptyString(suitableCrowdInfo.getSuitableTitle())) {
                    mTvModuleSuitableCrowd.setModuleName(suitableCrowdInfo.getSuitableTitle());
                }

                if (!StringUtils.isEmptyString(suitableCrowdInfo.getSuitableCrowd())) {
                    List<String> suitableCrowd = new Gson().fromJson(suitableCrowdInfo.getSuitableCrowd(), new TypeToken<List<String>>() {
                    }.getType());
                    if (suitableCrowd != null && suitableCrowd.size() > 0) {
                        mRvSuitableCrowd.setVisibility(View.VISIBLE);
                        mSuitableCrowdData.clear();
                        mSuitableCrowdData.addAll(suitableCrowd);
                        mCampaignSuitableCrowdAdapter.notifyDataSetChanged();
                    } else {
                        mRvSuitableCrowd.setVisibility(View.GONE);
                    }
                } else {
                    // An empty inner crowd string hides the whole section; an inner array with no
                    // entries hides only the list.
                    mLlSuitableCrowd.setVisibility(View.GONE);
                    mRvSuitableCrowd.setVisibility(View.GONE);
                }
            }
        } else {
            mLlSuitableCrowd.setVisibility(View.GONE);
        }
        // Teacher JSON needs a non-empty arr to show; an empty or missing arr hides the whole
        // teacher section.
        if (!StringUtils.isEmptyString(dataBean.getTeainfo())) {
            CampaignTeacherBean campaignTeacherBean = new Gson().fromJson(dataBean.getTeainfo(), new TypeToken<CampaignTeacherBean>() {
            }.getType());

            if (campaignTeacherBean != null) {
                if (!StringUtils.isEmptyString(campaignTeacherBean.getModuleTitle())) {
                    mTvModuleCourseTeachers.setModuleName(campaignTeacherBean.getModuleTitle());
                }

                if (campaignTeacherBean.getArr() != null && !campaignTeacherBean.getArr().isEmpty()) {
                    mRvCourseTeachers.setVisibility(View.VISIBLE);
                    mTeacherData.clear();
                    mTeacherData.addAll(campaignTeacherBean.getArr());
                    mCourseTeacherAdapter.notifyDataSetChanged();
                } else {
                    mLlCourseTeachers.setVisibility(View.GONE);
                    mRvCourseTeachers.setVisibility(View.GONE);
                }
            }
        } else {
            mLlCourseTeachers.setVisibility(View.GONE);
        }

        // The syllabus is parsed from JSON; its text and images are shown independently, and the
        // section is hidden only when both are empty.
        if (!StringUtils.isEmptyString(dataBean.getSyllabus())) {
            MultipleInputBean syllabusBean = new Gson().fromJson(dataBean.getSyllabus(), new TypeToken<MultipleInputBean>() {
            }.getType());

            if (syllabusBean != null && !StringUtils.isEmptyString(syllabusBean.getModuleTitle())) {
                mTvModuleSyllabus.setModuleName(syllabusBean.getModuleTitle());
            }

            if (!StringUtils.isEmptyString(syllabusBean.getText())) {
                mTvSyllabus.setVisibility(View.VISIBLE);
                mTvSyllabus.setText(syllabusBean.getText());
            } else {
                mTvSyllabus.setVisibility(View.GONE);
            }

            if (syllabusBean.getImg() == null || syllabusBean.getImg().size() <= 0) {
                mRvSyllabus.setVisibility(View.GONE);
            } else {
                mRvSyllabus.setVisibility(View.VISIBLE);
                mSyllabusData.clear();
                mSyllabusData.addAll(syllabusBean.getImg());
                mSyllabusAdapter.notifyDataSetChanged();
            }

            if (StringUtils.isEmptyString(syllabusBean.getText()) && (syllabusBean.getImg() == null || syllabusBean.getImg().size() == 0)) {
                mLlSyllabus.setVisibility(View.GONE);
            }

        } else {
            mLlSyllabus.setVisibility(View.GONE);
        }

        // Registration notices prefer images: when images exist, the picture adapter is attached
        // and the plain notice list is ignored; only without images are the notice strings shown
        // through the notice adapter.
        if (!StringUtils.isEmptyString(dataBean.getRegistrationnotices())) {
            MultipleInputBean registrationNoticeBean = new Gson().fromJson(dataBean.getRegistrationnotices(), new TypeToken<MultipleInputBean>() {
            }.getType());

            if (registrationNoticeBean != null && !StringUtils.isEmptyString(registrationNoticeBean.getModuleTitle())) {
                mTvModuleRegistrationNotices.setModuleName(registrationNoticeBean.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(registrationNoticeBean.getText())) {
                mTvRegistrationNotices.setVisibility(View.VISIBLE);
                mTvRegistrationNotices.setText(registrationNoticeBean.getText());
            } else {
                mTvRegistrationNotices.setVisibility(View.GONE);
            }


            if (registrationNoticeBean.getImg() == null || registrationNoticeBean.getImg().size() <= 0) {
                if (registrationNoticeBean.getRegistrationNoticeBeans() == null || registrationNoticeBean.getRegistrationNoticeBeans().size() <= 0) {
                    mRvRegistrationNotices.setVisibility(View.GONE);
                } else {
                    mRvRegistrationNotices.setAdapter(mRegistrationNoticeShowAdapter);
                    mRvRegistrationNotices.setVisibility(View.VISIBLE);
                    mRegistrationNoticeNewData.clear();
                    mRegistrationNoticeNewData.addAll(registrationNoticeBean.getRegistrationNoticeBeans());
                    mRegistrationNoticeShowAdapter.notifyDataSetChanged();
                }
            } else {
                mRvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);
                mRvRegistrationNotices.setVisibility(View.VISIBLE);
                mRegistrationNoticeData.clear();
                mRegistrationNoticeData.addAll(registrationNoticeBean.getImg());
                mRegistrationNoticeAdapter.notifyDataSetChanged();
            }

            // The section is hidden only when text, images and notice strings are all empty.
            if (StringUtils.isEmptyString(registrationNoticeBean.getText()) && (registrationNoticeBean.getImg() == null || registrationNoticeBean.getImg().size() == 0)
                    && (registrationNoticeBean.getRegistrationNoticeBeans() == null || registrationNoticeBean.getRegistrationNoticeBeans().size() == 0)) {
                mLlRegistrationNotices.setVisibility(View.GONE);
            }

        } else {
            mLlRegistrationNotices.setVisibility(View.GONE);
        }

        // Own-organisation staff, who cannot sign up or call, see the registration statistics row
        // instead.
        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
            mRlShowCamSurvey.setVisibility(View.VISIBLE);
        } else {
            mRlShowCamSurvey.setVisibility(View.GONE);
        }

        //名额已满时，普通用户仍可报名，其他身份报名按钮置灰不可点击
        if (dataBean.getActivitynum() >= dataBean.getStudentnum()) {
            signUpFull = true;
            if (UserRepository.getInstance().isNormal()) {
                mTvRegistration.setText("立即报名");
                mTvRegistration.setBackgroundColor(redColor);
                mTvRegistration.setEnabled(true);
            } else {
                mTvRegistration.setText("名额已满");
                mTvRegistration.setBackgroundColor(grayColor);
                mTvRegistration.setEnabled(false);
            }

        }

        // Today's date is formatted as yyyy-MM-dd and compared with the end time; a positive day
        // count overrides the full-state button with the expired, disabled state.
        if (!StringUtils.isEmptyString(dataBean.getEndtime())){
            //活动已过期，报名按钮置灰且不可点击
            if (TimeUtil.getCompareDays(TimeUtil.getDateWithFormater("yyyy-MM-dd"),dataBean.getEndtime())>0){
                mTvRegistration.setText("已过期");
                mTvRegistration.setBackgroundColor(grayColor);
                mTvRegistration.setEnabled(false);
            }
        }

        // A closed campaign is checked last, so it overrides both the full and the expired states
        // and also blocks re-editing.
        if (TextUtils.equals("02",dataBean.getDelflg())){
            mTvRegistration.setText("已关闭");
            mTvRegistration.setBackgroundColor(grayColor);
            mTvRegistration.setEnabled(false);
            mCloseFlag = true;
        }
    }

    /**
     * Applies one colour to all seven section headers; "yellow" shares the indigo-blue colour, and
     * any unknown style leaves the headers unchanged while the adapters still receive the raw
     * string.
     */
    private void changeColorStyle(String colorStyle) {
        switch (colorStyle) {
            case "orange":
                mTvSignedSizeHint.setShadowColor(lineOrangeColor);
                mTvModuleCourseIntro.setShadowColor(lineOrangeColor);
                mTvModuleTimeAddress.setShadowColor(lineOrangeColor);
                mTvModuleSuitableCrowd.setShadowColor(lineOrangeColor);
                mTvModuleCourseTeachers.setShadowColor(lineOrangeColor);
                mTvModuleSyllabus.setShadowColor(lineOrangeColor);
                mTvModuleRegistrationNotices.setShadowColor(lineOrangeColor);
                break;
            case "red":
                mTvSignedSizeHint.setShadowColor(lineRedColor);
                mTvModuleCourseIntro.setShadowColor(lineRedColor);
                mTvModuleTimeAddress.setShadowColor(lineRedColor);
                mTvModuleSuitableCrowd.setShadowColor(lineRedColor);
                mTvModuleCourseTeachers.setShadowColor(lineRedColor);
                mTvModuleSyllabus.setShadowColor(lineRedColor);
                mTvModuleRegistrationNotices.setShadowColor(lineRedColor);
                break;
            case "purple":
                mTvSignedSizeHint.setShadowColor(linePurpleColor);
                mTvModuleCourseIntro.setShadowColor(linePurpleColor);
                mTvModuleTimeAddress.setShadowColor(linePurpleColor);
                mTvModuleSuitableCrowd.setShadowColor(linePurpleColor);
                mTvModuleCourseTeachers.setShadowColor(linePurpleColor);
                mTvModuleSyllabus.setShadowColor(linePurpleColor);
                mTvModuleRegistrationNotices.setShadowColor(linePurpleColor);
                break;
            case "blue":
                mTvSignedSizeHint.setShadowColor(lineBlueColor);
                mTvModuleCourseIntro.setShadowColor(lineBlueColor);
                mTvModuleTimeAddress.setShadowColor(lineBlueColor);
                mTvModuleSuitableCrowd.setShadowColor(lineBlueColor);
                mTvModuleCourseTeachers.setShadowColor(lineBlueColor);
                mTvModuleSyllabus.setShadowColor(lineBlueColor);
                mTvModuleRegistrationNotices.setShadowColor(lineBlueColor);
                break;
            case "green":
                mTvSignedSizeHint.setShadowColor(lineGreenColor);
                mTvModuleCourseIntro.setShadowColor(lineGreenColor);
                mTvModuleTimeAddress.setShadowColor(lineGreenColor);
                mTvModuleSuitableCrowd.setShadowColor(lineGreenColor);
                mTvModuleCourseTeachers.setShadowColor(lineGreenColor);
                mTvModuleSyllabus.setShadowColor(lineGreenColor);
                mTvModuleRegistrationNotices.setShadowColor(lineGreenColor);
                break;
            case "black":
                mTvSignedSizeHint.setShadowColor(lineBlackColor);
                mTvModuleCourseIntro.setShadowColor(lineBlackColor);
                mTvModuleTimeAddress.setShadowColor(lineBlackColor);
                mTvModuleSuitableCrowd.setShadowColor(lineBlackColor);
                mTvModuleCourseTeachers.setShadowColor(lineBlackColor);
                mTvModuleSyllabus.setShadowColor(lineBlackColor);
                mTvModuleRegistrationNotices.setShadowColor(lineBlackColor);
                break;
            case "yellow":
            case "indigo_blue":
                mTvSignedSizeHint.setShadowColor(lineIndigoBlueColor);
                mTvModuleCourseIntro.setShadowColor(lineIndigoBlueColor);
                mTvModuleTimeAddress.setShadowColor(lineIndigoBlueColor);
                mTvModuleSuitableCrowd.setShadowColor(lineIndigoBlueColor);
                mTvModuleCourseTeachers.setShadowColor(lineIndigoBlueColor);
                mTvModuleSyllabus.setShadowColor(lineIndigoBlueColor);
                mTvModuleRegistrationNotices.setShadowColor(lineIndigoBlueColor);
                break;
            default:
                break;
        }
    }

    /**
     * 加载二维码图片
     */
    private void loadImageToBitmap(String url) {
        // Glide loads the bitmap asynchronously; decoding starts only when the resource is ready,
        // and no method here reacts to a failed load.
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // 解析二维码图片
                decodeCodeTask = new DecodeCodeTask(NewCampaignTemplateDetailActivity.this, resource);
                // THREAD_POOL_EXECUTOR lets the decode run in parallel instead of queuing on
                // AsyncTask's default serial executor.
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * 解析二维码图片异步任务
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, NewCampaignTemplateDetailActivity> {

        /**
         * The bitmap handed over by Glide, decoded once on the background thread.
         */
        private Bitmap bitmap;

        public DecodeCodeTask(NewCampaignTemplateDetailActivity target, Bitmap bitmap) {
            super(target);
            this.bitmap = bitmap;
        }

        @Override
        protected String runInBackground(NewCampaignTemplateDetailActivity target, Void... params) {
            // Runs off the main thread and returns the decoded text; the post step treats an empty
            // result as nothing found.
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(NewCampaignTemplateDetailActivity target, String result) {
            // A finishing activity gets no dialog, so nothing is shown over a closing window.
            if (target.isFinishing()) {
                return;
            }
            super.onTargetPostExecute(target, result);
            List<String> optionList = new ArrayList<>();
            if (!StringUtils.isEmptyString(result)) {
                optionList.add("识别图中二维码");
                decodeResult = result;
            }
            // When nothing was decoded, no dialog appears and decodeResult keeps its previous
            // value.
            if (optionList.size() < 1) {
                return;
            }
            // Item clicks on this dialog come back to this activity's onClick with the chosen
            // label.
            mDecodeDialog = new DropUpListDialog(NewCampaignTemplateDetailActivity.this, R.style.transdialog);
            mDecodeDialog.addViews(optionList);
            mDecodeDialog.setTvTitle("更多操作");
            mDecodeDialog.setDialogItemClickListener(NewCampaignTemplateDetailActivity.this);
            mDecodeDialog.show();
        }
    }

    /**
     * 处理二维码长按消息
     */
    private class MyHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while messages are still queued.
         */
        private final WeakReference<NewCampaignTemplateDetailActivity> mActivity;

        private MyHandler(NewCampaignTemplateDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NewCampaignTemplateDetailActivity activity = mActivity.get();
            // Drops the message once the activity has been collected.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // 加载二维码图片
                    loadImageToBitmap((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onFail(String msg) {
        // A failed detail load shows the message and closes the page, since nothing on it can work
        // without data.
        ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, msg);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (moreFuncDialog != null) {
            // When the user returns from sharing, the share dialog's loading state is dismissed.
            moreFuncDialog.shareOnResumeDismissLoading();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void downloadSuccess() {

    }

    @Override
    public void downloadFail(String text) {

    }

    @Override
    public void update(long total, long loaded) {
        // Progress is only logged, and not at all once the activity is finishing.
        if (isFinishing()) return;
        Debug.log(d, "total:" + total + ", loaded:" + loaded);
    }

    @Override
    public void showPbLoading(boolean toShow) {
        // Calls during finishing are ignored; a hide request before the HUD exists does nothing,
        // and the first show request creates the HUD.
        if (isFinishing()) return;
        if (mProgressHUD == null) {
            if (toShow) {
                mProgressHUD = HUDUtils.create(this);
                mProgressHUD.show();
            }
        } else {
            if (toShow) mProgressHUD.show();
            else mProgressHUD.dismiss();
        }
    }


    @Override
    public void collectSuccess() {
        // The shop-collection refresh event is posted on every success, before the flag is
        // checked.
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        // Flips the stored flag and tells the opening list through CollectEvent with newsPosition;
        // a flag that is neither "00" nor "01" gets no toast and no CollectEvent.
        if ("00".equals(collectFlg)) {
            collectFlg = "01";
            ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(newsPosition, true, "02"));
        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(newsPosition, false, "02"));
        }

    }

    @Override
    public void collectFail(String msg) {
        // The failure message from the presenter is shown and collectFlg stays unchanged.
        ToastUtil.toastCenter(NewCampaignTemplateDetailActivity.this, msg);
    }

    @Override
    public void onClickFav(String s) {


        // Uses the flag string supplied by the dialog rather than reading collectFlg, and dataBean
        // must be loaded, which the more button's null check ensures before the dialog opens.
        presenter.collect(mTvTitle, UserRepository.getInstance().getAuthId(),
                dataBean.getNid(), dataBean.getCreateuid(), "02", s);

    }

    @Override
    public void onClickReEdit() {

        // A closed campaign only shows a toast; otherwise the editor opens in re-edit mode.
        if (mCloseFlag) {
            ToastUtil.toastCenter(this,"当前拼团已被关闭，不支持再次编辑！");
        }else {
            Intent intent1 = new Intent(this, CreateNewCampaignActivity.class);
            intent1.putExtra("arg_campaign_reedit", true);
            // The grouping number comes from this activity's launch intent, defaulting to 0, and
            // is written onto the shared dataBean before it is sent.
            dataBean.setGroupingnum(getIntent().getIntExtra("arg_grouping_num", 0));
            intent1.putExtra("arg_reedit_campaign_data_bean", dataBean);
            // A successful publish returns RESULT_OK under CAMPAIGN_PUBLISHED_CODE, which makes
            // onActivityResult close this page.
            startActivityForResult(intent1, RequestCode.CAMPAIGN_PUBLISHED_CODE);
        }
    }

    @Override
    public void onClickReport() {

        // Same report launch as the dialog path in onClick: type "02" with this campaign's nid.
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("type", "02");
        intent.putExtra("id", dataBean.getNid());
        startActivity(intent);
    }

    @Override
    public void onClickCopyEdit() {
        // Copy mode opens the same editor with the copy flag instead of the re-edit flag and skips
        // the grouping number and closed-campaign checks.
        Intent intent1 = new Intent(this, CreateNewCampaignActivity.class);
        intent1.putExtra("arg_campaign_copy_create", true);
        intent1.putExtra("arg_reedit_campaign_data_bean", dataBean);
        startActivityForResult(intent1, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    @Override
    public void onClickQrCode() {
        // Opens the poster screen with the campaign's org id and nid, the same extras as the QR
        // option in onClick.
        Intent intent1 = new Intent(this, CampaignPosterActivity.class);
        intent1.putExtra("orgid", dataBean.getOrgid());
        intent1.putExtra("nid", dataBean.getNid());
        startActivity(intent1);
    }

    @Override
    public void onClickDelete() {
        // Only shows a toast; no delete request is sent from this method.
        ToastUtil.toastCenter(this, "敬请期待");
    }

    @Override
    public void onCopyLink() {

    }
}
