/*
 * Displays one template campaign passed in through the launching Intent and offers sign-up, phone
 * consultation, comments, sharing, favouriting, re-editing, copy-editing and QR code actions on
 * it. onCreate binds the views, then getIntentData parses the bean's JSON section strings into the
 * header, price rows and picture lists. After that, initData reads the signed-in user's org to
 * gate admin-only rows and sets the registration button for full or ended campaigns. The bean, the
 * collect flag, the chosen background and the list data stay as shared state that later click,
 * share and menu handlers read back. A long press on the org's code image starts a chain through
 * MyHandler, a Glide bitmap load and DecodeCodeTask, which ends in a dialog offering to open the
 * decoded result.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.sharesdk.ShareSDKHelper;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.shareapi.ShareBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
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
import com.brarerio.android.vgbox.bean.CampaignPosterBean;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.bean.UpdateShopCollectionEvent;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.presentation.campaign_poster.CampaignPosterActivity;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.SuitableCrowdAdapter;
import com.brarerio.android.vgbox.presentation.news.MoreFuncDialog;
import com.brarerio.android.vgbox.presentation.reedit.ReEditCampaignActivity;
import com.brarerio.android.vgbox.presentation.reedit.ReEditCampaignTemplateActivity;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.OnceRequestBiz;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;
import com.brarerio.android.vgbox.widget.DropUpListDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements four callback interfaces. InfoDetailPresenter reports collect results through
 * collectSuccess and collectFail, MoreFuncDialog reports menu picks through the onClick* methods,
 * and DropUpListDialog reports item picks through onClick(int, String).
 */
public class CampaignTemplateDetailActivity extends BaseActivity implements
        InfoDetailContact.IInfoDetailView, DownloadFileContact.IDownloadFileView,
        MoreFuncDialog.OnItemSelectCallBack, DropUpListDialog.DialogItemClickListener {
    /**
     * Set to true only in initData, when the enrolled count has reached the student limit, and
     * never reset. The registration click reads it to mark the sign-up Intent.
     */
    boolean isFull = false;

    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;

    @BindView(R.id.ll_org_intro_expand)
    LinearLayout mLlExpandOrgIntro;
    @BindView(R.id.ll_org_intro_fold)
    LinearLayout mLlFoldOrgIntro;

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

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_org_name_top)
    TextView mTvOrgNameTop;
    @BindView(R.id.tv_org_address_top)
    TextView mTvOrgAddressTop;

    @BindView(R.id.tv_org_label_bottom)
    TextView mTvOrgLabelBottom;
    @BindView(R.id.tv_org_label_top)
    TextView mTvOrgLabelTop;

    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_org_intro)
    TextView mTvOrgIntro;

    //机构介绍（只有文字）
    @BindView(R.id.tv_org_intro_only)
    TextView mTvOrgIntroOnly;
    @BindView(R.id.rv_org_intro)
    RecyclerView mRvOrgIntro;


    @BindView(R.id.fl_course_intro)
    FrameLayout mFlCourseIntro;
    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;
    @BindView(R.id.tv_module_course_intro)
    TextView mTvModuleCourseIntro;
    @BindView(R.id.ll_shape_course_intro)
    LinearLayout mLlShapeCourseIntro;

    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;

    @BindView(R.id.fl_time_address)
    FrameLayout mFlTimeAddress;
    @BindView(R.id.tv_module_time_address)
    TextView mTvModuleTimeAddress;
    @BindView(R.id.ll_shape_time_address)
    LinearLayout mLlShapeTimeAddress;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;

    @BindView(R.id.fl_suitable_crowd)
    FrameLayout mFlSuitableCrowd;
    @BindView(R.id.tv_module_suitable_crowd)
    TextView mTvModuleSuitableCrowd;
    @BindView(R.id.ll_shape_suitable_crowd)
    LinearLayout mLlShapeSuitableCrowd;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;

    @BindView(R.id.fl_course_teachers)
    FrameLayout mFlCourseTeachers;
    @BindView(R.id.tv_module_course_teachers)
    TextView mTvModuleCourseTeachers;
    @BindView(R.id.ll_shape_course_teachers)
    LinearLayout mLlShapeCourseTeachers;
    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;

    @BindView(R.id.fl_syllabus)
    FrameLayout mFlSyllabus;
    @BindView(R.id.tv_module_syllabus)
    TextView mTvModuleSyllabus;
    @BindView(R.id.ll_shape_syllabus)
    LinearLayout mLlShapeSyllabus;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;

    @BindView(R.id.ll_benefit_price)
    LinearLayout mRlBenefitPrice;
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;

    @BindView(R.id.ll_student_num)
    LinearLayout mRlStudentNum;
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;

    @BindView(R.id.ll_student_num_no_price)
    LinearLayout mLlStudentNumNoPrice;
    @BindView(R.id.tv_student_num_no_price)
    TextView mTvStudentNumNoPrice;

    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;

    @BindView(R.id.ll_effective_time)
    LinearLayout mRlEffectiveTime;
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;

    @BindView(R.id.ll_contact_phone)
    LinearLayout mRlContactPhone;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;

    @BindView(R.id.fl_registration_notices)
    FrameLayout mFlRegistrationNotices;
    @BindView(R.id.tv_module_registration_notices)
    TextView mTvModuleRegistrationNotices;
    @BindView(R.id.ll_shape_registration_notices)
    LinearLayout mLlShapeRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;

    /**
     * Starts empty and is replaced by the signed-in user's org id in initData. It is compared with
     * dataBean.getOrgid() to decide whether the viewer is an admin of this campaign's org.
     */
    private String curOrgId = "";

    //报名人数
    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;

    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;

    //布局
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.ll_last_edit)
    LinearLayout mLlLastEdit;
    //活动标题
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //最后编辑时间
    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    /**
     * Teacher list adapter and its backing list. The teacher section below refills the list in
     * place and then notifies this adapter.
     */
    private CampaignTeacherAdapter mCourseTeacherAdapter;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;

    //课程安排
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private List<MultipleInputBean.ImgBean> mSyllabusData;

    //报名须知
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;

    //底部的报名按钮
    @BindView(R.id.tv_registration)
    TextView mTvRegistration;
    //更多弹窗
    private DropUpListDialog mMoreOptionsDialog;
    @BindArray(R.array.campaign_more_normal_un_collect)
    String[] moreOptionsNormalUnCollect;
    @BindArray(R.array.campaign_more_normal_collected)
    String[] moreOptionsNormalCollected;
    @BindArray(R.array.campaign_more_org_un_collect)
    String[] moreOptionsOrgUnCollect;
    @BindArray(R.array.campaign_more_org_collected)
    String[] moreOptionsOrgCollected;
    /**
     * Index read from the launching Intent, defaulting to 0. It is echoed unchanged in every
     * CollectEvent posted by collectSuccess.
     */
    int position;
    //传过来的数据
    private InformationBean.DataBean dataBean;
    private OnceRequestBiz onceRequestBiz;
    private Unbinder unbinder;

    private KProgressHUD mProgressHUD;
    private InfoDetailPresenter presenter;
    /**
     * Extra keys that copyEdit uses to pass the raw section strings to CreateCampaignActivity.
     * They are public so the receiving screen can read the same names.
     */
    public static final String SUB_TITLE = "sub_title";
    public static final String COURSE_INTRO = "course_intro";
    public static final String TITLE = "title";
    public static final String BACKGROUND = "background";
    public static final String COPY_EDIT = "copy_edit";
    public static final String TEACHER_INFO = "teacher_info";
    public static final String SYLLABUS = "syllabus";
    public static final String REGISTRATION_NOTICES = "registration_notices";
    public static final String BASE_SETTINGS = "base_settings";
    public static final String SUITABLE_CROWD = "suitable_crowd";

    private static final String TYPE_APPLICANTS_FULL = "type_applicants_full";
    /**
     * Null until the bean supplies a non-empty favourite flag. collectSuccess toggles it between
     * "00" and "01", and it is passed to the presenter and to MoreFuncDialog.
     */
    public String collectFlg;
    public String priseFlg;
    private OnceRequestBiz collectInfoBiz;

    //分享
    ShareSDKHelper shareHelper;
    @BindView(R.id.rl_show_campaign_survey)
    RelativeLayout mRlShowCamSurvey;

    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;

    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;
    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;
    /**
     * Holds "00" or "01" when a bundled random background is shown in the header. It stays null
     * when the header image comes from a URL or no background is set. getShareBean reads it to
     * pick the matching share image.
     */
    private String bgUrl;

    @BindDrawable(R.mipmap.edit_ico_red)
    Drawable mRedEditIcon;
    @BindDrawable(R.mipmap.edit_ico_yellow)
    Drawable mYellowEditIcon;
    @BindDrawable(R.mipmap.edit_ico_orange)
    Drawable mOrangeEditIcon;
    @BindDrawable(R.mipmap.edit_ico_blue)
    Drawable mBlueEditIcon;
    @BindDrawable(R.mipmap.edit_ico_green)
    Drawable mGreenEditIcon;
    @BindDrawable(R.mipmap.edit_ico_purple)
    Drawable mPurpleEditIcon;
    @BindDrawable(R.mipmap.edit_ico_black)
    Drawable mBlackEditIcon;

    @BindDrawable(R.mipmap.module_bg_red)
    Drawable mRedModuleBg;
    @BindDrawable(R.mipmap.module_bg_yellow)
    Drawable mYellowModuleBg;
    @BindDrawable(R.mipmap.module_bg_orange)
    Drawable mOrangeModuleBg;
    @BindDrawable(R.mipmap.module_bg_blue)
    Drawable mBlueModuleBg;
    @BindDrawable(R.mipmap.module_bg_green)
    Drawable mGreenModuleBg;
    @BindDrawable(R.mipmap.module_bg_purple)
    Drawable mPurpleModuleBg;
    @BindDrawable(R.mipmap.module_bg_black)
    Drawable mBlackModuleBg;

    private SuitableCrowdAdapter mSuitableCrowdAdapter;
    private List<String> mSuitableCrowdData;

    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    /**
     * State of the QR decode chain. The task decodes the bitmap, decodeResult keeps the last
     * non-empty result, and mDecodeDialog is the dialog that offers to act on that result.
     */
    private DecodeCodeTask decodeCodeTask;
    private String decodeResult;
    private DropUpListDialog mDecodeDialog;

    /**
     * Handler that takes the long-press message from the org code image and starts
     * loadImageToBitmap on the main thread. It reaches this activity through a weak reference.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * The order matters. ButterKnife.bind must run before getIntentData because that method writes
     * to the bound views. getIntentData must run before initData because initData reads dataBean.
     * The progress HUD is shown before the layout is set and dismissed after both steps finish.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPbLoading(true);
        setContentView(R.layout.activity_campaign_template);
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        showPbLoading(false);
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields, so any callback that arrives after this point
        // must not rely on them. The sign-up count callback in initData checks mTvSignUpCount for
        // null for this reason.
        super.onDestroy();
        unbinder.unbind();
    }

    //布局数据填充
    private void getIntentData() {
        Intent intent = getIntent();

        // The extra must be present, because the next lines and every later method read dataBean
        // without a null check.
        dataBean = (InformationBean.DataBean) intent.getSerializableExtra("arg_normal_news_data_bean");

        // Starts the question counter from the bean's count. refresh later overwrites it when an
        // UpdateInfoComNumEvent arrives.
        mTvCommentNum.setText("问 · " + dataBean.getEvacnt());
        mTvTitle.setText(dataBean.getTitle() + "");
        if (!StringUtils.isEmptyString(dataBean.getLastedittime())) {
            // Keeps only the text before the first space of the last-edit timestamp, so a value
            // such as "A B" shows as "A".
            mTvLastEditTime.setText(dataBean.getLastedittime().split(" ")[0] + "");
        }
        if (!StringUtils.isEmptyString(dataBean.getLasteditname())) {
            mTvLastEditor.setText("（" + dataBean.getLasteditname() + "）");
        }
        // The last-edit row is hidden only when both the time and the editor name are empty. If
        // either one is present, the row stays visible.
        if (StringUtils.isEmptyString(dataBean.getLastedittime()) && StringUtils.isEmptyString(dataBean.getLasteditname())) {
            mLlLastEdit.setVisibility(View.GONE);
        } else {
            mLlLastEdit.setVisibility(View.VISIBLE);
        }
        //是哪一个标记位
        position = intent.getIntExtra("arg_normal_news_position", 0);
        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }
        if (!StringUtils.isEmptyString(dataBean.getFavoriteflg())) {
            collectFlg = dataBean.getFavoriteflg();
        }
        // Placeholder count, replaced when the appGetSignupNum callback in initData returns the
        // real number.
        mTvSignUpCount.setText("0人已报名");

        //基本设置项
        if (!StringUtils.isEmptyString(dataBean.getBascisettings())) {
            // Basic settings control the background, colour style, time and address, price, quota,
            // validity date and phone rows. When this string is empty, only the background is
            // handled, by the else branch below.
            CampaignBasicInfoBean campaignBasicInfoBean = new Gson().fromJson(dataBean.getBascisettings(), new TypeToken<CampaignBasicInfoBean>() {
            }.getType());
            if (campaignBasicInfoBean != null) {
                //背景图：自定义背景从网络加载，否则使用随机背景
                if (!StringUtils.isEmptyString(dataBean.getBackground())
                        && (!TextUtils.equals("http://static.host.example/sys/background.png", dataBean.getBackground())
                        || StringUtils.isEmptyString(campaignBasicInfoBean.getRandomBg()))) {
                    // Loads the background URL when one is set and it is either a custom image or
                    // there is no random-background choice. For example, the fixed default URL
                    // with randomBg "00" fails the inner test and falls to the next branch. The
                    // bitmap is applied asynchronously once Glide has it.
                    Glide.with(this).load(dataBean.getBackground()).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    mLlHeadLayout.setBackground(new BitmapDrawable(bitmap));
                                }
                            });
                } else if (TextUtils.equals("00", campaignBasicInfoBean.getRandomBg())) {
                    // Reached when the background is empty or is the fixed default URL with a
                    // random choice set. "00" selects the first bundled image, and bgUrl records
                    // the choice for getShareBean.
                    mLlHeadLayout.setBackground(randomBg1);
                    bgUrl = "00";
                } else {
                    // Also reached when both the background and randomBg are empty, so the second
                    // bundled image is the fallback.
                    mLlHeadLayout.setBackground(randomBg2);
                    bgUrl = "01";
                }
                //风格
                if (!StringUtils.isEmptyString(campaignBasicInfoBean.getColorStyle())) {
                    // Restyles all six section headers and borders. An unrecognised style name
                    // leaves the layout's default look.
                    changeColorStyle(campaignBasicInfoBean.getColorStyle());
                }

                //时间地点
                if (campaignBasicInfoBean.getTimeAddress() != null) {
                    // The time and address rows are hidden one by one when their text is empty.
                    // The whole frame is hidden only when the time-address object itself is
                    // missing.
                    TimeAddressInfoBean timeAddressInfoBean = campaignBasicInfoBean.getTimeAddress();
                    if (!StringUtils.isEmptyString(timeAddressInfoBean.getModuleName())) {
                        mTvModuleTimeAddress.setText(timeAddressInfoBean.getModuleName());
                    }
                    if (!StringUtils.isEmptyString(timeAddressInfoBean.getAddress())) {
                        mTvClassAddress.setText(timeAddressInfoBean.getAddress());
                    } else {
                        mRlAddress.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyString(timeAddressInfoBean.getTime())) {
                        mTvClassTime.setText(timeAddressInfoBean.getTime());
                    } else {
                        mRlTime.setVisibility(View.GONE);
                    }
                } else {
                    mFlTimeAddress.setVisibility(View.GONE);
                }

                //价格
                if (campaignBasicInfoBean.getMoney() > 0) {
                    // A positive discounted price shows "¥" followed by the value. The
                    // struck-through original price appears only when it is also positive. For
                    // example, money 99 with originprice 0 shows the price row and hides the
                    // original price.
                    mTvBenefitPrice.setText("¥" + campaignBasicInfoBean.getMoney());
                    if (campaignBasicInfoBean.getOriginprice() > 0) {
                        SpannableString spannableString = new SpannableString("原价：¥" + campaignBasicInfoBean.getOriginprice());
                        // The strikethrough span covers the whole string, from index 0 to its
                        // length, including the label text.
                        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvOriginPrice.setText(spannableString);
                    } else {
                        mTvOriginPrice.setVisibility(View.GONE);
                    }
                } else {
                    // With no positive price, the price row and the student-count row beside it
                    // are hidden, and a separate count row without price is shown.
                    mLlStudentNumNoPrice.setVisibility(View.VISIBLE);
                    mRlStudentNum.setVisibility(View.GONE);
                    mRlBenefitPrice.setVisibility(View.GONE);
                }
                //名额
                if (!StringUtils.isEmptyString(campaignBasicInfoBean.getCount())) {
                    // Both count views get the same text because which of them is visible depends
                    // on the price branch above. An empty count shows the unlimited-quota label.
                    mTvStudentNum.setText(campaignBasicInfoBean.getCount());
                    mTvStudentNumNoPrice.setText(campaignBasicInfoBean.getCount());
                } else {
                    mTvStudentNum.setText("名额不限");
                    mTvStudentNumNoPrice.setText("名额不限");
                }
                //有效期
                if (!StringUtils.isEmptyString(campaignBasicInfoBean.getDate())) {
                    mTvEffectiveTime.setText(campaignBasicInfoBean.getDate());
                } else {
                    mRlEffectiveTime.setVisibility(View.GONE);
                }
                //联系电话
                if (!StringUtils.isEmptyString(campaignBasicInfoBean.getTel())) {
                    mTvContactPhone.setText(campaignBasicInfoBean.getTel());
                } else {
                    mRlContactPhone.setVisibility(View.GONE);
                }
            }
        } else {
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                // Without basic settings there is no random-background choice. The fixed default
                // URL always maps to the first bundled image with bgUrl "00", any other URL is
                // loaded through Glide, and an empty URL leaves the header unchanged with bgUrl
                // null.
                if (TextUtils.equals("http://static.host.example/sys/background.png", dataBean.getBackground())) {
                    mLlHeadLayout.setBackground(randomBg1);
                    bgUrl = "00";
                } else {
                    Glide.with(this).load(dataBean.getBackground()).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    mLlHeadLayout.setBackground(new BitmapDrawable(bitmap));
                                }
                            });
                }
            }
        }

        //活动标题
        if (!StringUtils.isEmptyString(dataBean.getTitle())) {
            mTvCampaignTitle.setText(dataBean.getTitle());
        }
        if (!StringUtils.isEmptyString(dataBean.getSubtitle())) {
            mTvSubTitle.setText(dataBean.getSubtitle());
        }

        //机构信息
        if (!StringUtils.isEmptyString(dataBean.getOrgintro())) {
            // First parse of the org JSON, used for the logos, name, label, address, phone and
            // code image in both the top and bottom org blocks. The intro text and images are read
            // from a second parse further down.
            CampaignOrgInfo orgInfo = new Gson().fromJson(dataBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {
            }.getType());
            if (orgInfo != null) {
                PicassoUtil.showImage(this, orgInfo.getSrc(), mIvOrgLogo);
                PicassoUtil.showImage(this, orgInfo.getSrc(), mIvLogo);
                if (!StringUtils.isEmptyString(orgInfo.getName())) {
                    mTvOrgNameTop.setText(orgInfo.getName());
                    mTvOrgNameBottom.setText(orgInfo.getName());
                }
                if (!StringUtils.isEmptyString(orgInfo.getLabel())) {
                    mTvOrgLabelTop.setText(orgInfo.getLabel());
                    mTvOrgLabelBottom.setText(orgInfo.getLabel());
                }

                if (!StringUtils.isEmptyString(orgInfo.getAddress())) {
                    mTvOrgAddressTop.setText(orgInfo.getAddress());
                    // The bottom block adds an address or phone label in front of the value, while
                    // the top block shows the bare address.
                    mTvOrgAddressBottom.setText("地址：" + orgInfo.getAddress());
                }
                if (!StringUtils.isEmptyString(orgInfo.getPhone())) {
                    mTvOrgContactPhone.setText("电话：" + orgInfo.getPhone());
                }
                if (!StringUtils.isEmptyString(orgInfo.getOrgCode())) {
                    // The code image is loaded only when its URL is non-empty, and only then does
                    // it get the long-press handler.
                    PicassoUtil.showImage(CampaignTemplateDetailActivity.this, orgInfo.getOrgCode(), mIvOrgCode);

                    // Message what 0 carries the code image URL to MyHandler, which calls
                    // loadImageToBitmap. Returning true consumes the long press so no normal click
                    // follows.
                    mIvOrgCode.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Message msg = new Message();
                            msg.obj = orgInfo.getOrgCode();
                            msg.what = 0;
                            mHandler.sendMessage(msg);
                            return true;
                        }
                    });
                }
            }
        }

        // Fresh lists for the five section adapters. The sections below refill these same list
        // objects with clear and addAll and then notify the adapter, rather than assigning new
        // lists.
        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();

        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this, mCourseIntroData);
        mSuitableCrowdAdapter = new SuitableCrowdAdapter(this, mSuitableCrowdData);
        mCourseTeacherAdapter = new CampaignTeacherAdapter(this, mTeacherData);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this, mRegistrationNoticeData);

        // Each list gets a vertical layout with its own divider drawable: spaced dividers for
        // picture sections, wider spacing for the crowd tags and a line between teachers.
        CommonUtil.initVerticalRecycleView(this, mRvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, mRvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(this, mRvCourseTeachers, R.drawable.recycler_view_divider_bg_line);
        CommonUtil.initVerticalRecycleView(this, mRvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, mRvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);

        mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        mRvSuitableCrowd.setAdapter(mSuitableCrowdAdapter);
        mRvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        mRvSyllabus.setAdapter(mSyllabusAdapter);
        mRvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);

        if (!StringUtils.isEmptyString(dataBean.getOrgintro())) {
            // Parses the same org JSON again to fill the intro section. If the nested intro object
            // is null, nothing below changes and both intro views keep their layout state.
            CampaignOrgInfo orgInfo = new Gson().fromJson(dataBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {
            }.getType());
            if (orgInfo != null) {
                if (orgInfo.getOrgIntro() != null) {
                    MultipleInputBean orgIntro = orgInfo.getOrgIntro();
                    // The same text goes into the folded and expanded intro views. An empty text
                    // hides both.
                    if (!StringUtils.isEmptyString(orgIntro.getText())) {
                        mTvOrgIntro.setText(orgIntro.getText());
                        mTvOrgIntroOnly.setText(orgIntro.getText());
                    } else {
                        mTvOrgIntroOnly.setVisibility(View.GONE);
                        mTvOrgIntro.setVisibility(View.GONE);
                    }
                    // The org intro list gets its own adapter built directly on the parsed image
                    // list, because it has no shared backing list like the other sections.
                    if (orgIntro.getImg() != null && orgIntro.getImg().size() > 0) {
                        PictureWithDescriptionAdapter orgIntroAdapter = new PictureWithDescriptionAdapter(this, orgIntro.getImg());
                        CommonUtil.initVerticalRecycleView(this, mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                        mRvOrgIntro.setAdapter(orgIntroAdapter);
                    } else {
                        mRvOrgIntro.setVisibility(View.GONE);
                    }
                }
            }
        }

        //课程简介
        if (!StringUtils.isEmptyString(dataBean.getCourseintrojson())) {
            // IllegalStateException and JsonSyntaxException are caught here. The other sections
            // below parse without a try.
            try {
                // A null result leaves the course intro frame visible with its layout defaults. A
                // parse exception is swallowed by the catch below with the same effect.
                MultipleInputBean intro = new Gson().fromJson(dataBean.getCourseintrojson(), new TypeToken<MultipleInputBean>() {
                }.getType());
                if (intro != null) {
                    if (!StringUtils.isEmptyString(intro.getModuleTitle())) {
                        mTvModuleCourseIntro.setText(intro.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(intro.getText())) {
                        mTvCourseIntro.setVisibility(View.VISIBLE);
                        mTvCourseIntro.setText(intro.getText());
                    } else {
                        mTvCourseIntro.setVisibility(View.GONE);
                    }
                    // Images replace the backing list contents in place, so the adapter created
                    // earlier sees the new items after notifyDataSetChanged.
                    if (intro.getImg() != null && intro.getImg().size() > 0) {
                        mRvCourseIntro.setVisibility(View.VISIBLE);
                        mCourseIntroData.clear();
                        mCourseIntroData.addAll(intro.getImg());
                        mCourseIntroAdapter.notifyDataSetChanged();
                    } else {
                        mRvCourseIntro.setVisibility(View.GONE);
                    }
                }
            } catch (IllegalStateException | JsonSyntaxException e) {

            }
        } else {
            // The course intro frame is hidden only when the JSON string is empty.
            mFlCourseIntro.setVisibility(View.GONE);
        }

        //适合人群
        if (!StringUtils.isEmptyString(dataBean.getSuitablecrowd())) {
            // Suitable-crowd data is encoded twice: the outer JSON holds a title and a string that
            // is itself a JSON array of labels.
            CampaignSuitableCrowdInfo crowdInfo = new Gson().fromJson(dataBean.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
            }.getType());
            if (crowdInfo != null) {
                if (!StringUtils.isEmptyString(crowdInfo.getSuitableTitle())) {
                    mTvModuleSuitableCrowd.setText(crowdInfo.getSuitableTitle());
                }
                if (!StringUtils.isEmptyString(crowdInfo.getSuitableCrowd())) {
                    // Second decode of the inner array. For example, an inner string ["A","B"]
                    // yields two labels shown as list rows. An empty array hides only the list and
                    // keeps the title.
                    List<String> crowd = new Gson().fromJson(crowdInfo.getSuitableCrowd(), new TypeToken<List<String>>() {
                    }.getType());
                    if (crowd != null && crowd.size() > 0) {
                        mRvSuitableCrowd.setVisibility(View.VISIBLE);
                        mSuitableCrowdData.clear();
                        mSuitableCrowdData.addAll(crowd);
                        mSuitableCrowdAdapter.notifyDataSetChanged();
                    } else {
                        mRvSuitableCrowd.setVisibility(View.GONE);
                    }

                } else {
                    // An empty inner string hides the whole section, even when a title is present.
                    mFlSuitableCrowd.setVisibility(View.GONE);
                    mRvSuitableCrowd.setVisibility(View.GONE);
                }
            }
        } else {
            mFlSuitableCrowd.setVisibility(View.GONE);
        }

        //老师信息
        if (!StringUtils.isEmptyString(dataBean.getTeainfo())) {
            CampaignTeacherBean teacherBean = new Gson().fromJson(dataBean.getTeainfo(), new TypeToken<CampaignTeacherBean>() {
            }.getType());
            if (teacherBean != null) {
                if (!StringUtils.isEmptyString(teacherBean.getModuleTitle())) {
                    mTvModuleCourseTeachers.setText(teacherBean.getModuleTitle());
                }

                // Any non-null teacher array shows the list, including an empty one, and its items
                // replace the teacher list contents.
                if (teacherBean.getArr() != null) {
                    mRvCourseTeachers.setVisibility(View.VISIBLE);
                    mTeacherData.clear();
                    mTeacherData.addAll(teacherBean.getArr());
                    mCourseTeacherAdapter.notifyDataSetChanged();
                } else {
                    mRvCourseTeachers.setVisibility(View.GONE);
                }
            }
        } else {
            mFlCourseTeachers.setVisibility(View.GONE);
        }

        //课程安排
        if (!StringUtils.isEmptyString(dataBean.getSyllabus())) {
            // Syllabus and registration notices share one rule. A null parse result hides both the
            // text and the image list, but leaves the frame and its default title visible.
            MultipleInputBean inputBean = new Gson().fromJson(dataBean.getSyllabus(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (inputBean != null && !StringUtils.isEmptyString(inputBean.getModuleTitle())) {
                mTvModuleSyllabus.setText(inputBean.getModuleTitle());
            }
            if (inputBean != null && !StringUtils.isEmptyString(inputBean.getText())) {
                mTvSyllabus.setVisibility(View.VISIBLE);
                mTvSyllabus.setText(inputBean.getText());
            } else {
                mTvSyllabus.setVisibility(View.GONE);
            }
            //image
            if (inputBean != null && inputBean.getImg() != null && inputBean.getImg().size() > 0) {
                mRvSyllabus.setVisibility(View.VISIBLE);
                mSyllabusData.clear();
                mSyllabusData.addAll(inputBean.getImg());
                mSyllabusAdapter.notifyDataSetChanged();
            } else {
                mRvSyllabus.setVisibility(View.GONE);
            }
        } else {
            mFlSyllabus.setVisibility(View.GONE);
        }

        //报名须知
        if (!StringUtils.isEmptyString(dataBean.getRegistrationnotices())) {
            // Same handling as the syllabus section, applied to the registration notices JSON.
            MultipleInputBean inputBean = new Gson().fromJson(dataBean.getRegistrationnotices(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (inputBean != null && !StringUtils.isEmptyString(inputBean.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(inputBean.getModuleTitle());
            }
            if (inputBean != null && !StringUtils.isEmptyString(inputBean.getText())) {
                mTvRegistrationNotices.setVisibility(View.VISIBLE);
                mTvRegistrationNotices.setText(inputBean.getText());
            } else {
                mTvRegistrationNotices.setVisibility(View.GONE);
            }
            //image
            if (inputBean != null && inputBean.getImg() != null && inputBean.getImg().size() > 0) {
                mRvRegistrationNotices.setVisibility(View.VISIBLE);
                mRegistrationNoticeData.clear();
                mRegistrationNoticeData.addAll(inputBean.getImg());
                mRegistrationNoticeAdapter.notifyDataSetChanged();
            } else {
                mRvRegistrationNotices.setVisibility(View.GONE);
            }
        } else {
            mFlRegistrationNotices.setVisibility(View.GONE);
        }
    }

    //初始化数据
    private void initData() {
        // The user repository chain is read without null checks, so a signed-in user bean is
        // required here.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            curOrgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        }
        // Creates the request helpers, share helper and presenter used by the click and menu
        // handlers. collectInfoBiz is also reused by collectCallRecord.
        onceRequestBiz = new OnceRequestBiz();
        shareHelper = new ShareSDKHelper();
        presenter = new InfoDetailPresenter(this);
        collectInfoBiz = new OnceRequestBiz();

        //只有该活动所属机构的管理员才显示查看报名信息
        if (UserRepository.getInstance().isNormal() || !TextUtils.equals(curOrgId, dataBean.getOrgid())) {
            // The survey entry is visible only to a non-normal user whose org id equals the
            // campaign's org id. For example, a normal user from the same org still does not see
            // it.
            mRlShowCamSurvey.setVisibility(View.GONE);
        } else {
            mRlShowCamSurvey.setVisibility(View.VISIBLE);
        }
        //获取报名人数
        collectInfoBiz.appGetSignupNum(dataBean.getNid(), new OnceRequestBiz.GetSignupNumCallBack() {
            @Override
            public void ongetNum(String num) {
                if (!isFinishing() && mTvSignUpCount != null) {
                    mTvSignUpCount.setText(num + "人已报名");
                }
            }
        });
        // Full when the enrolled count has reached the limit. For example, 20 enrolled with a
        // limit of 20 is full, and so is 0 with a limit of 0. Normal users keep an enabled button;
        // all other users get a grey, disabled button.
        if (dataBean.getActivitynum() >= dataBean.getStudentnum()) {
            isFull = true;
            //名额已满时，机构管理员不能立即报名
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


        //根据活动结束时间，判断活动是否结束
        if (!StringUtils.isEmptyString(dataBean.getEndtime())) {
            // Runs after the full check, so an ended campaign's expired label and grey disabled
            // button override the full-state button. Any positive day count from
            // TimeUtil.getCompareDays counts as ended.
            String curDate = TimeUtil.getDateWithFormater("yyyy-MM-dd");
            int dayCount = TimeUtil.getCompareDays(curDate, dataBean.getEndtime());
            if (dayCount > 0) {
                mTvRegistration.setText("已过期");
                mTvRegistration.setBackgroundColor(grayColor);
                mTvRegistration.setEnabled(false);
            }
        }
    }

    /**
     * Builds the share content and hands it to ShareSDKHelper. Campaigns whose showpeople is "01"
     * or "02" are refused with a toast before anything is built.
     */
    private void doShare() {
        if (TextUtils.equals("01", dataBean.getShowpeople())) {
            ToastUtil.toastCenter(this, "该活动仅内部可见，不可分享到第三方！");
            return;
        }
        if (TextUtils.equals("02", dataBean.getShowpeople())) {
            ToastUtil.toastCenter(this, "该活动仅员工可见，不可分享到第三方！");
            return;
        }
        String orgId = "";
        ShareSDKHelper.ShareBean bean = shareHelper.getBean();
        // Passes whenever dataBean is non-null, since the field is declared with this type.
        if (dataBean instanceof InformationBean.DataBean) {
            String contentText = "点击查看详情";
            // For templetflg "02", the share text is the trimmed course intro text. If that is
            // empty, it is the first non-empty image caption. For example, captions "" and "X"
            // give "X". If none is found, the default text stays.
            if (TextUtils.equals("02", dataBean.getTempletflg())) {
                //模板活动分享时显示课程简介的文字，没有文字时取第一条图片描述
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
            }
            bean.setContentText(contentText);

            // The background URL takes precedence over the logo. A fixed image is used only when
            // both are empty. The default background URL is shared as is here, unlike in
            // getShareBean.
            String imgUrl = dataBean.getLogo();
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                imgUrl = dataBean.getBackground();
            } else if (StringUtils.isEmptyString(imgUrl)) {
                imgUrl = "http://static.assets.example/matter/logo.jpg";
            }
            bean.setImageUrl(imgUrl);
            bean.setTitle(dataBean.getTitle());
            // The same registration page address, keyed by nid, is used as the link, title link
            // and site link.
            String url = "http://www.host.example/jsp/webh5/templateRegistration.jsp?tradplattype=yqx&nid=" + dataBean.getNid();
            bean.setUrl(url);
            bean.setTitleUrl(url);
            bean.setSiteUrl(url);
            orgId = dataBean.getOrgid();
        }
        shareHelper.campaignShare(this, bean, orgId);
    }

    /**
     * Builds the bean handed to MoreFuncDialog. It returns null for campaigns restricted by
     * showpeople "01" or "02", so the dialog receives null in those cases.
     */
    private ShareBean getShareBean() {
        if (TextUtils.equals("01", dataBean.getShowpeople())) {
            return null;
        }
        if (TextUtils.equals("02", dataBean.getShowpeople())) {
            return null;
        }
        ShareBean bean = new ShareBean();
        if (dataBean instanceof InformationBean.DataBean) {
            String contentText = "点击查看详情";
            if (TextUtils.equals("02", dataBean.getTempletflg())) {
                //模板活动分享时显示课程简介的文字，没有文字时取第一条图片描述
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
            }
            bean.setContentText(contentText);
            String imgUrl = dataBean.getLogo();
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                // The fixed default background URL is replaced by the bundled image the header
                // actually showed. bgUrl "00" selects the first image; any other value, including
                // null, selects the second.
                if (TextUtils.equals("http://static.host.example/sys/background.png", dataBean.getBackground())) {
                    if (TextUtils.equals(bgUrl, "00")) {
                        imgUrl = "http://static.host.example/sys/baoming_bg1.png";
                    } else {
                        imgUrl = "http://static.host.example/sys/baoming_bg2.png";
                    }
                } else {
                    imgUrl = dataBean.getBackground();
                }
            } else if (StringUtils.isEmptyString(imgUrl)) {
                imgUrl = "http://static.assets.example/matter/logo.jpg";
            }
            bean.setImageUrl(imgUrl);
            bean.setTitle(dataBean.getTitle());
            String url = "http://www.host.example/jsp/webh5/templateRegistration.jsp?tradplattype=yqx&nid=" + dataBean.getNid();
            bean.setUrl(url);
            bean.setTitleUrl(url);
            bean.setSiteUrl(url);
            return bean;
        }
        return null;
    }

    /**
     * Only RESULT_OK results are handled. A completed sign-up shows the success dialog with an
     * empty confirm callback, and a finished re-edit closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.SIGN_UP_CODE:
                    DialogUtil.showSignUpSucessDialog(this, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                        }
                    });
                    break;
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                    finish();
                    break;
            }
        }
    }

    /**
     * One handler serves all nine click targets bound through ButterKnife. The view id selects the
     * action.
     */
    @OnClick({R.id.iv_finish, R.id.iv_more, R.id.ll_org_intro_expand, R.id.ll_org_intro_fold, R.id.rl_comment, R.id.rl_campaign_consult, R.id.tv_registration, R.id.tv_visit_org_main_page, R.id.rl_show_campaign_survey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.iv_finish:
                onBackPressed();
                break;
            //更多
            case R.id.iv_more:
                // uid.equals is called on the repository value, so uid must be non-null at this
                // point.
                String uid = UserRepository.getInstance().getUid();
                // Passes, in order: the share bean or null, whether the viewer is a non-normal
                // user of this campaign's org, true, whether the viewer created the campaign, and
                // whether collectFlg equals "00".
                MoreFuncDialog dialog =
                        MoreFuncDialog.newInstance(
                                getShareBean(),
                                !UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid()),
                                true,
                                uid.equals(dataBean.getCreateuid()),
                                TextUtils.equals("00", collectFlg)
                        );
                dialog.show(getSupportFragmentManager(), "MoreFuncDialog");
                break;
            //立即报名
            case R.id.tv_registration:
                //本机构管理员不能立即报名
                if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {

                    ToastUtil.loadFialTip(CampaignTemplateDetailActivity.this, "机构管理员身份下不支持此操作");
                    return;
                }
                if (dataBean instanceof InformationBean.DataBean) {
                    Intent sign = new Intent(CampaignTemplateDetailActivity.this, SignUpCampaignActivity.class);
                    // For a full campaign, the sign-up Intent gets a marker type and the shared
                    // bean's paymethod is set to "01" before the bean is attached.
                    if (isFull) {
                        sign.setType("arg_signup_full");
                        dataBean.setPaymethod("01");
                        Debug.log(TAG, "当前人数已满");
                    }
                    sign.putExtra("sign_up_data", dataBean);
                    // Started for a result so that onActivityResult can show the success dialog
                    // when sign-up returns RESULT_OK.
                    startActivityForResult(sign, RequestCode.SIGN_UP_CODE);
                }
                break;
            // Scrolls to the top first, then swaps the expanded header block for the folded one.
            // The fold case swaps them back.
            case R.id.ll_org_intro_expand:
                mSvContent.scrollTo(0, 0);
                mLlFoldOrgIntro.setVisibility(View.VISIBLE);
                mLlExpandOrgIntro.setVisibility(View.GONE);
                break;
            case R.id.ll_org_intro_fold:
                mLlFoldOrgIntro.setVisibility(View.GONE);
                mLlExpandOrgIntro.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_comment:
                // This gate blocks a non-normal user whose org differs from the campaign's org.
                // Normal users and admins of the campaign's own org reach the comment screen.
                if (!UserRepository.getInstance().isNormal() && !TextUtils.equals(curOrgId, dataBean.getOrgid())) {

                    ToastUtil.loadFialTip(CampaignTemplateDetailActivity.this, "机构管理员身份下不支持此操作");
                    return;
                }
                // The comment screen receives the campaign id, the type code "02", the creator as
                // recipient and the org id.
                Intent intent = new Intent(CampaignTemplateDetailActivity.this, CommentActivity.class);
                intent.putExtra("newid", dataBean.getNid());
                intent.putExtra("newstype", "02");
                intent.putExtra("touid", dataBean.getCreateuid());
                intent.putExtra("orgid", dataBean.getOrgid());
                startActivity(intent);
                break;
            case R.id.rl_campaign_consult:
                // Without CALL_PHONE permission, the code requests it with request code 1 and
                // returns without dialing. The org-admin check below runs only once permission is
                // held.
                int isPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                if (isPermissionGranted != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                //本机构管理员不能拨打咨询电话
                if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    ToastUtil.loadFialTip(CampaignTemplateDetailActivity.this, "机构管理员身份下不支持此操作");
                    return;
                }
                if (dataBean instanceof InformationBean.DataBean) {
                    String phone = dataBean.getCtphone();
                    if (phone != null) {
                        final Uri uri;
                        // When the phone field holds several numbers separated by ';', only the
                        // first is dialed. For example, "A;B" dials A.
                        if (phone.contains(";")) {
                            uri = Uri.parse("tel:" + phone.split(";")[0]);
                        } else {
                            uri = Uri.parse("tel:" + phone);
                        }
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                        Intent intent1 = null;
                        // getPhoneCount needs API 23, hence the version check. On dual-SIM devices
                        // the dialer opens with the number filled in. Otherwise ACTION_CALL places
                        // the call directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && telephonyManager.getPhoneCount() > 1) {
                            intent1 = new Intent(Intent.ACTION_DIAL, uri);
                        } else {
                            intent1 = new Intent(Intent.ACTION_CALL, uri);
                        }
                        startActivity(intent1);
                        // Records the call against the campaign only after the call Intent has
                        // been started.
                        collectCallRecord(dataBean.getNid());
                    }
                }
                break;
            case R.id.tv_visit_org_main_page:
                // Opens the campaign org's main page with two empty extra arguments.
                OrgMainPageBiz biz = new OrgMainPageBiz(this);
                biz.go2OrgMainPage(dataBean.getOrgid(), "", "");
                break;
            case R.id.rl_show_campaign_survey:
                // Passes the enrolled count, campaign id and title to the survey screen. The entry
                // is visible only under the condition set in initData.
                Intent survey = new Intent(this, CampaignSurveyActivity.class);
                survey.putExtra("sign_up_count", dataBean.getActivitynum());
                survey.putExtra("arg_nid", dataBean.getNid());
                survey.putExtra("cam_title", dataBean.getTitle());
                startActivity(survey);
                break;
        }
    }

    /**
     * Skips the record request when the campaign id is empty.
     */
    private void collectCallRecord(String nid) {
        if (!TextUtils.isEmpty(nid)) {
            collectInfoBiz.callRecord(nid);
        }
    }

    /**
     * Each of the seven named styles sets the same six module-title backgrounds and six dashed
     * borders in its colour. The title views share one Drawable instance per style. Any other name
     * matches no case and changes nothing.
     */
    private void changeColorStyle(String style) {
        switch (style) {
            case "red":
                mTvModuleCourseIntro.setBackground(mRedModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mTvModuleTimeAddress.setBackground(mRedModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mTvModuleSuitableCrowd.setBackground(mRedModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mTvModuleCourseTeachers.setBackground(mRedModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mTvModuleSyllabus.setBackground(mRedModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mTvModuleRegistrationNotices.setBackground(mRedModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                break;
            case "yellow":
                mTvModuleCourseIntro.setBackground(mYellowModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mTvModuleTimeAddress.setBackground(mYellowModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mTvModuleSuitableCrowd.setBackground(mYellowModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mTvModuleCourseTeachers.setBackground(mYellowModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mTvModuleSyllabus.setBackground(mYellowModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mTvModuleRegistrationNotices.setBackground(mYellowModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                break;
            case "orange":
                mTvModuleCourseIntro.setBackground(mOrangeModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mTvModuleTimeAddress.setBackground(mOrangeModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mTvModuleSuitableCrowd.setBackground(mOrangeModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mTvModuleCourseTeachers.setBackground(mOrangeModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mTvModuleSyllabus.setBackground(mOrangeModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mTvModuleRegistrationNotices.setBackground(mOrangeModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_fe5900);
                break;
            case "blue":
                mTvModuleCourseIntro.setBackground(mBlueModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_008aff);
                mTvModuleTimeAddress.setBackground(mBlueModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_008aff);
                mTvModuleSuitableCrowd.setBackground(mBlueModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_008aff);
                mTvModuleCourseTeachers.setBackground(mBlueModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_008aff);
                mTvModuleSyllabus.setBackground(mBlueModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_008aff);
                mTvModuleRegistrationNotices.setBackground(mBlueModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_008aff);
                break;
            case "green":
                mTvModuleCourseIntro.setBackground(mGreenModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mTvModuleTimeAddress.setBackground(mGreenModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mTvModuleSuitableCrowd.setBackground(mGreenModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mTvModuleCourseTeachers.setBackground(mGreenModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mTvModuleSyllabus.setBackground(mGreenModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mTvModuleRegistrationNotices.setBackground(mGreenModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_25aab3);
                break;
            case "purple":
                mTvModuleCourseIntro.setBackground(mPurpleModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mTvModuleTimeAddress.setBackground(mPurpleModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mTvModuleSuitableCrowd.setBackground(mPurpleModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mTvModuleCourseTeachers.setBackground(mPurpleModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mTvModuleSyllabus.setBackground(mPurpleModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mTvModuleRegistrationNotices.setBackground(mPurpleModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_623ab4);
                break;
            case "black":
                mTvModuleCourseIntro.setBackground(mBlackModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_333333);
                mTvModuleTimeAddress.setBackground(mBlackModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_333333);
                mTvModuleSuitableCrowd.setBackground(mBlackModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_333333);
                mTvModuleCourseTeachers.setBackground(mBlackModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_333333);
                mTvModuleSyllabus.setBackground(mBlackModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_333333);
                mTvModuleRegistrationNotices.setBackground(mBlackModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_333333);
                break;
        }
    }

    /**
     * Download progress is only logged, and only while the screen is not finishing.
     */
    @Override
    public void update(long total, long loaded) {
        if (!isFinishing()) {
            Debug.log(TAG, "total:" + total + ", loaded:" + loaded);
        }
    }

    @Override
    public void downloadSuccess() {
    }

    @Override
    public void downloadFail(String reason) {
    }

    /**
     * Creates the HUD lazily on the first show request. A hide request before any HUD exists does
     * nothing, and nothing happens at all once the activity is finishing.
     */
    @Override
    public void showPbLoading(boolean isShow) {
        if (!isFinishing()) {
            if (mProgressHUD == null) {
                if (isShow) {
                    mProgressHUD = KProgressHUD.create(this);
                    mProgressHUD.show();
                }
            } else {
                if (isShow) {
                    mProgressHUD.show();
                } else {
                    mProgressHUD.dismiss();
                }
            }
        }
    }

    /**
     * Always posts UpdateShopCollectionEvent, then flips the flag and reports the new state with
     * position and type "02". For example, "00" becomes "01" with a collected toast and a true
     * event. A null or other flag produces only the first event.
     */
    @Override
    public void collectSuccess() {
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        String message = "";
        if (("00").equals(collectFlg)) {
            collectFlg = "01";
            message = "已收藏";
            ToastUtil.toastCenter(this, message);
            EventBus.getDefault().post(new CollectEvent(position, true, "02"));
        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            message = "取消收藏";
            ToastUtil.toastCenter(this, message);
            EventBus.getDefault().post(new CollectEvent(position, false, "02"));
        }
    }

    /**
     * Shows the presenter's failure message as is and leaves collectFlg unchanged.
     */
    @Override
    public void collectFail(String message) {
        ToastUtil.toastCenter(this, message);
    }

    /**
     * EventBus subscriber. A comment-count event rewrites the question counter, and a re-edit
     * event closes this screen.
     */
    @Subscribe
    public void refresh(BaseEvent msg) {
        if (msg instanceof UpdateInfoComNumEvent) {
            mTvCommentNum.setText("问 · " + ((UpdateInfoComNumEvent) msg).getNum());
        }
        if (msg instanceof ReEditNewsCampaignEvent) {
            finish();
        }
    }

    /**
     * Dispatches on the item label, not the index, so the labels must match the dialog's text
     * exactly. After any item, the more-options dialog is dismissed if one exists.
     */
    @Override
    public void onClick(int i, String value) {
        switch (value) {
            // The target editor depends on templetflg: "00" and "02" each have their own activity,
            // and every other value falls back to the news editor. The result code brings the
            // screen back to finish it once editing is published.
            case "再次编辑":
                Intent in = null;
                if (TextUtils.equals("00", dataBean.getTempletflg())) {
                    in = new Intent(CampaignTemplateDetailActivity.this, ReEditCampaignActivity.class);
                } else if (TextUtils.equals("02", dataBean.getTempletflg())) {
                    in = new Intent(CampaignTemplateDetailActivity.this, ReEditCampaignTemplateActivity.class);
                } else {
                    in = new Intent(CampaignTemplateDetailActivity.this, ReEditNewsActivity.class);
                }
                in.putExtra("arg_reedit_campaign_data_bean", dataBean);
                in.putExtra("arg_flag_re_edit", true);
                startActivityForResult(in, RequestCode.CAMPAIGN_PUBLISHED_CODE);
                break;
            // The poster uses the campaign's creation time as its start time, and the same
            // registration page address as the share link.
            case "活动二维码":
                Intent intent = new Intent(this, CampaignPosterActivity.class);
                CampaignPosterBean bean = new CampaignPosterBean();
                bean.setShareUrl("http://www.host.example/jsp/webh5/templateRegistration.jsp?tradplattype=yqx&nid=" + dataBean.getNid());
                bean.setOrgLogo(dataBean.getLogo());
                bean.setOrgName(dataBean.getOname());
                bean.setTitle(dataBean.getTitle());
                bean.setBeginTime(dataBean.getCreatetime());
                bean.setEndTime(dataBean.getEndtime());
                bean.setAddress(dataBean.getAddress());
                bean.setPhone(dataBean.getCtphone());
                intent.putExtra("arg_cam_poster_data_bean", bean);
                startActivity(intent);
                break;
            case "分享":
                doShare();
                break;
            // Both the collect and un-collect labels send the current collectFlg, and
            // collectSuccess then flips it.
            case "收藏":
            case "取消收藏":
                presenter.collect(mTvTitle, UserRepository.getInstance().getAuthId(),
                        dataBean.getNid(), dataBean.getCreateuid(), "02", collectFlg);
                break;
            case "举报":
                Intent report = new Intent(CampaignTemplateDetailActivity.this, ReportActivity.class);
                report.putExtra("type", "02");
                report.putExtra("id", dataBean.getNid());
                startActivity(report);
                break;
            // This label is added only by DecodeCodeTask after it stores a non-empty decodeResult,
            // so the result is set when this case runs.
            case "识别图中二维码":
                if (decodeResult.contains("http")) {
                    // A decoded link to the org-details page opens this campaign's own org page.
                    // Other http links open in CommonH5Activity, and plain text is shown in a
                    // toast.
                    if (decodeResult.contains("http://www.host.example/jsp/webh5/app_mapOrgDetails.jsp?")) {
                        OrgMainPageBiz biz = new OrgMainPageBiz(this);
                        biz.go2OrgMainPage(dataBean.getOrgid(), "", "");
                    } else {
                        Intent in1 = new Intent(this, CommonH5Activity.class);
                        in1.putExtra("common_title", "识别二维码");
                        in1.putExtra("common_load_url", decodeResult);
                        in1.putExtra("need_share", "01");
                        startActivity(in1);
                    }
                } else {
                    ToastUtil.toastCenter(this, "解析结果：" + decodeResult);
                }
                if (!isFinishing() && mDecodeDialog != null) {
                    mDecodeDialog.dismiss();
                }
                break;
        }

        if (!isFinishing() && mMoreOptionsDialog != null) {
            mMoreOptionsDialog.dismiss();
        }
    }

    /**
     * Glide fetches the image off the main thread and delivers the bitmap in onResourceReady. Each
     * completed load replaces decodeCodeTask with a new task.
     */
    private void loadImageToBitmap(String imgUrl) {
        Glide.with(this).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                decodeCodeTask = new DecodeCodeTask(CampaignTemplateDetailActivity.this, bitmap);
                // THREAD_POOL_EXECUTOR lets the decode run in parallel instead of queuing behind
                // other AsyncTasks on the serial executor.
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }

    /**
     * Chooses the editor by templetflg in the same way as the re-edit menu item, and passes
     * canReEdit as the re-edit flag together with the bean.
     */
    private void doReEdit(boolean canReEdit) {
        Intent in = null;
        if (TextUtils.equals("00", dataBean.getTempletflg())) {
            in = new Intent(CampaignTemplateDetailActivity.this, ReEditCampaignActivity.class);
        } else if (TextUtils.equals("02", dataBean.getTempletflg())) {
            in = new Intent(CampaignTemplateDetailActivity.this, ReEditCampaignTemplateActivity.class);
        } else {
            in = new Intent(CampaignTemplateDetailActivity.this, ReEditNewsActivity.class);
        }
        in.putExtra("arg_flag_re_edit", canReEdit);
        in.putExtra("arg_reedit_campaign_data_bean", dataBean);
        startActivityForResult(in, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    /**
     * MoreFuncDialog's re-edit action always opens the editor in re-edit mode.
     */
    @Override
    public void onClickReEdit() {
        doReEdit(true);
    }

    /**
     * Starts a new campaign pre-filled with this one's background, titles and raw JSON section
     * strings, under the key constants declared above. No result is awaited, so this screen stays
     * open.
     */
    private void copyEdit() {
        Intent intent = new Intent(this, CreateCampaignActivity.class);
        intent.putExtra(COPY_EDIT, true);
        intent.putExtra(BACKGROUND, dataBean.getBackground());
        intent.putExtra(TITLE, dataBean.getTitle());
        intent.putExtra(SUB_TITLE, dataBean.getSubtitle());
        intent.putExtra(COURSE_INTRO, dataBean.getCourseintrojson());
        intent.putExtra(BASE_SETTINGS, dataBean.getBascisettings());
        intent.putExtra(SUITABLE_CROWD, dataBean.getSuitablecrowd());
        intent.putExtra(TEACHER_INFO, dataBean.getTeainfo());
        intent.putExtra(SYLLABUS, dataBean.getSyllabus());
        intent.putExtra(REGISTRATION_NOTICES, dataBean.getRegistrationnotices());
        startActivity(intent);
    }

    @Override
    public void onClickCopyEdit() {
        copyEdit();
    }

    /**
     * Deletion is not available from this screen; the user only sees a notice toast.
     */
    @Override
    public void onClickDelete() {
        ToastUtil.toastCenter(this, "敬请期待");
    }

    /**
     * Unlike the menu-label path, which sends collectFlg, this sends the type value supplied by
     * MoreFuncDialog as the flag.
     */
    @Override
    public void onClickFav(String newsBeanType) {
        presenter.collect(mTvTitle, UserRepository.getInstance().getAuthId(),
                dataBean.getNid(), dataBean.getCreateuid(), "02", newsBeanType);
    }

    @Override
    public void onClickReport() {
        Intent report = new Intent(CampaignTemplateDetailActivity.this, ReportActivity.class);
        report.putExtra("type", "02");
        report.putExtra("id", dataBean.getNid());
        startActivity(report);
    }

    /**
     * Builds the same poster bean as the QR code menu item and opens the poster screen.
     */
    @Override
    public void onClickQrCode() {
        Intent intent1 = new Intent(this, CampaignPosterActivity.class);
        CampaignPosterBean bean1 = new CampaignPosterBean();
        bean1.setShareUrl("http://www.host.example/jsp/webh5/templateRegistration.jsp?tradplattype=yqx&nid=" + dataBean.getNid());
        bean1.setOrgLogo(dataBean.getLogo());
        bean1.setOrgName(dataBean.getOname());
        bean1.setTitle(dataBean.getTitle());
        bean1.setBeginTime(dataBean.getCreatetime());
        bean1.setEndTime(dataBean.getEndtime());
        bean1.setAddress(dataBean.getAddress());
        bean1.setPhone(dataBean.getCtphone());
        intent1.putExtra("arg_cam_poster_data_bean", bean1);
        startActivity(intent1);
    }

    @Override
    public void onCopyLink() {

    }

    /**
     * Runs QR decoding on a background thread. The activity is held by WeakAsyncTask and is handed
     * back to both callbacks.
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, CampaignTemplateDetailActivity> {
        private Bitmap bitmap;

        public DecodeCodeTask(CampaignTemplateDetailActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        @Override
        protected String runInBackground(CampaignTemplateDetailActivity articleContentActivity, Void... params) {
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(CampaignTemplateDetailActivity articleContentActivity, String result) {
            // Does nothing once the screen is finishing. Otherwise a non-empty result is stored in
            // decodeResult and becomes the single dialog entry.
            if (!articleContentActivity.isFinishing()) {
                super.onTargetPostExecute(articleContentActivity, result);
                List<String> data = new ArrayList<>();

                if (!StringUtils.isEmptyString(result)) {
                    data.add("识别图中二维码");
                    decodeResult = result;
                }
                // The dialog appears only when there is something to act on. Picks are routed back
                // to this activity's onClick(int, String).
                if (data.size() >= 1) {
                    mDecodeDialog = new DropUpListDialog(CampaignTemplateDetailActivity.this, R.style.transdialog);
                    mDecodeDialog.addViews(data, new int[0]);
                    mDecodeDialog.setTvTitle("更多操作");
                    mDecodeDialog.setDialogItemClickListener(CampaignTemplateDetailActivity.this);
                    mDecodeDialog.show();
                }
            }
        }
    }

    /**
     * Holds the activity weakly so a queued message does not keep a closed screen alive. Messages
     * are ignored once the activity has been collected.
     */
    private class MyHandler extends Handler {

        private final WeakReference<CampaignTemplateDetailActivity> mActivity;

        private MyHandler(CampaignTemplateDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CampaignTemplateDetailActivity activity = mActivity.get();
            // Only what 0 is handled: its obj must be the image URL String sent by the long-press
            // listener.
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        loadImageToBitmap((String) msg.obj);
                        break;
                }
            }
        }
    }
}
