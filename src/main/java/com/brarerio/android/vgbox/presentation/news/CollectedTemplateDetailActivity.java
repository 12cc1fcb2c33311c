/*
 * Shows the detail screen for a template campaign that arrives as a serialized
 * InfoShareBean.DataBean extra, and handles what the viewer can do from it. onCreate binds the
 * views, getIntentData fills the header, price and info rows, and parses several JSON strings into
 * optional content sections. initData then works out the viewer's organisation, sets up helpers
 * and fetches the live sign-up count. Taps go to onViewClicked, and items chosen in the drop-up
 * dialogs go to onClick. Collect results return through the presenter's view callbacks. A long
 * press on the organisation QR image posts to MyHandler, which loads the bitmap with Glide and
 * decodes it in DecodeCodeTask.
 */
package com.brarerio.android.vgbox.presentation.news;

import android.Manifest;
import android.app.Activity;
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
import android.text.Spanned;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.CollectEvent;
import com.brarerio.android.vgbox.event.ReEditNewsCampaignEvent;
import com.brarerio.android.vgbox.event.UpdateInfoComNumEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.DownloadFileContact;
import com.brarerio.android.vgbox.fragment.collections.bean.InfoShareBean;
import com.brarerio.android.vgbox.presentation.campaign.CampaignTeacherAdapter;
import com.brarerio.android.vgbox.presentation.campaign_poster.CampaignPosterActivity;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.SuitableCrowdAdapter;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：活动详情页面，模板活动
 */

public class CollectedTemplateDetailActivity extends BaseActivity implements InfoDetailContact.IInfoDetailView, DownloadFileContact.IDownloadFileView, DropUpListDialog.DialogItemClickListener{

    //region 控件
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    /**
     * Header avatar. It loads the same organisation image source as mIvOrgLogo in the organisation
     * panel.
     */
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;
    @BindView(R.id.ll_shape_time_address)
    LinearLayout mLlShapeTimeAddress;
    @BindView(R.id.tv_module_time_address)
    TextView mTvModuleTimeAddress;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.fl_time_address)
    FrameLayout mFlTimeAddress;
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.ll_student_num_no_price)
    LinearLayout mLlStudentNumNoPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.ll_benefit_price)
    LinearLayout mRlBenefitPrice;
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;
    @BindView(R.id.ll_student_num)
    LinearLayout mRlStudentNum;
    @BindView(R.id.tv_student_num_no_price)
    TextView mTvStudentNumNoPrice;
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;
    @BindView(R.id.ll_effective_time)
    LinearLayout mRlEffectiveTime;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.ll_contact_phone)
    LinearLayout mRlContactPhone;
    @BindView(R.id.ll_org_intro_fold)
    LinearLayout mLlFoldOrgIntro;
    @BindView(R.id.ll_org_intro_expand)
    LinearLayout mLlExpandOrgIntro;
    @BindView(R.id.tv_org_name_top)
    TextView mTvOrgNameTop;
    @BindView(R.id.tv_org_label_top)
    TextView mTvOrgLabelTop;
    @BindView(R.id.tv_org_address_top)
    TextView mTvOrgAddressTop;
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @BindView(R.id.tv_org_intro_only)
    TextView mTvOrgIntroOnly;
    @BindView(R.id.tv_org_intro)
    TextView mTvOrgIntro;
    @BindView(R.id.rv_org_intro)
    RecyclerView mRvOrgIntro;
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_label_bottom)
    TextView mTvOrgLabelBottom;
    @BindView(R.id.tv_org_address_bottom)
    TextView mTvOrgAddressBottom;
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;
    @BindView(R.id.iv_org_code)
    ImageView mIvOrgCode;
    @BindView(R.id.ll_shape_course_intro)
    LinearLayout mLlShapeCourseIntro;
    @BindView(R.id.tv_module_course_intro)
    TextView mTvModuleCourseIntro;
    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;
    @BindView(R.id.fl_course_intro)
    FrameLayout mFlCourseIntro;
    @BindView(R.id.ll_shape_suitable_crowd)
    LinearLayout mLlShapeSuitableCrowd;
    @BindView(R.id.tv_module_suitable_crowd)
    TextView mTvModuleSuitableCrowd;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;
    @BindView(R.id.fl_suitable_crowd)
    FrameLayout mFlSuitableCrowd;
    @BindView(R.id.ll_shape_course_teachers)
    LinearLayout mLlShapeCourseTeachers;
    @BindView(R.id.tv_module_course_teachers)
    TextView mTvModuleCourseTeachers;
    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;
    @BindView(R.id.fl_course_teachers)
    FrameLayout mFlCourseTeachers;
    @BindView(R.id.ll_shape_syllabus)
    LinearLayout mLlShapeSyllabus;
    @BindView(R.id.tv_module_syllabus)
    TextView mTvModuleSyllabus;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;
    @BindView(R.id.fl_syllabus)
    FrameLayout mFlSyllabus;
    @BindView(R.id.ll_shape_registration_notices)
    LinearLayout mLlShapeRegistrationNotices;
    @BindView(R.id.tv_module_registration_notices)
    TextView mTvModuleRegistrationNotices;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;
    @BindView(R.id.fl_registration_notices)
    FrameLayout mFlRegistrationNotices;
    @BindView(R.id.rl_show_campaign_survey)
    RelativeLayout mRlShowCamSurvey;
    @BindView(R.id.tv_registration)
    TextView mTvRegistration;
    @BindView(R.id.ll_last_edit)
    LinearLayout mLlLastEdit;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    //endregion

    //region 收藏相关
    public String collectFlg;
    //endregion

    //region 模块数据
    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    /**
     * Backing list for mCourseIntroAdapter. The adapter is built on this same list object, so
     * updates clear and refill it in place and then notify the adapter. Assigning a new list here
     * would leave the adapter showing the old one.
     */
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private SuitableCrowdAdapter mSuitableCrowdAdapter;
    private List<String> mSuitableCrowdData;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    private CampaignTeacherAdapter mCourseTeacherAdapter;
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;
    //endregion

    //region 其他字段
    public String priseFlg;
    //endregion
    private InfoShareBean.DataBean dataBean;
    /**
     * Parsed from the campaign's basic-settings JSON. It stays null when that JSON is empty or
     * parses to null, and the registration tap then keeps the money taken from dataBean.
     */
    private CampaignBasicInfoBean basicInfoBean;
    /**
     * Created lazily on the first request to show loading, so a hide request before any show does
     * nothing.
     */
    private KProgressHUD mProgressHUD;
    ShareSDKHelper shareHelper;

    /**
     * Performs collect and uncollect requests. Their outcome comes back through collectSuccess or
     * collectFail.
     */
    private InfoDetailPresenter presenter;

    //region 更多操作弹窗
    private DropUpListDialog mMoreOptionsDialog;
    //endregion

    //扫描识别二维码结果弹窗
    private DropUpListDialog mDecodeDialog;

    //识别二维码异步任务
    private DecodeCodeTask decodeCodeTask;

    //region 判断是否在机构下查看
    private OnceRequestBiz collectInfoBiz;
    /**
     * Organisation id of the signed-in user, or empty when the user has none. Comparing it with
     * the campaign's orgid decides whether the viewer is looking at their own organisation's
     * campaign, which controls the survey entry, the consult call, comments and registration.
     */
    private String curOrgId = "";
    //endregion

    //记录当前点击的item的位置
    int position;

    //region 模块背景图
    @BindDrawable(R.mipmap.module_bg_black)
    Drawable mBlackModuleBg;
    @BindDrawable(R.mipmap.module_bg_blue)
    Drawable mBlueModuleBg;
    @BindDrawable(R.mipmap.module_bg_green)
    Drawable mGreenModuleBg;
    @BindDrawable(R.mipmap.module_bg_orange)
    Drawable mOrangeModuleBg;
    @BindDrawable(R.mipmap.module_bg_purple)
    Drawable mPurpleModuleBg;
    @BindDrawable(R.mipmap.module_bg_red)
    Drawable mRedModuleBg;
    @BindDrawable(R.mipmap.module_bg_yellow)
    Drawable mYellowModuleBg;
    //endregion

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since binding looks up each @BindView id
        // in the current content view.
        setContentView(R.layout.activity_campaign_template);
        // Binding also fills the @BindDrawable, @BindColor and @BindArray fields such as randomBg1
        // and grayColor. getIntentData and initData read these, so both must run after this call.
        unbinder = ButterKnife.bind(this);

        // getIntentData must run first, because initData reads dataBean to compare organisations,
        // request the sign-up count and check the quota and end date.
        getIntentData();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null. This is why late callbacks, such as the
        // sign-up count response, check a view for null before using it.
        unbinder.unbind();
    }

    /**
     * Reads the campaign bean from the intent and renders the whole page from it. Each optional
     * JSON section is parsed and either shown or collapsed, and empty values hide their row
     * instead of leaving blank text. The extra is expected to be present, because dataBean is
     * dereferenced right away.
     */
    private void getIntentData() {

        Intent intent = getIntent();
        dataBean = (InfoShareBean.DataBean) intent.getSerializableExtra("arg_normal_news_data_bean");

        // The question/comment count shown in the bottom bar. refresh() rewrites it with the same
        // prefix when a count update event arrives.
        mTvCommentNum.setText("问 · " + dataBean.getNewsevacnt());
        mTvTitle.setText(dataBean.getNtitle() + "");

        if (!StringUtils.isEmptyString(dataBean.getLastedittime())) {
            // Keeps only the text before the first space of the last-edit time. For example "A B"
            // shows as "A", and a value with no space is shown whole.
            mTvLastEditTime.setText(dataBean.getLastedittime().split(" ")[0] + "");
        }
        if (!StringUtils.isEmptyString(dataBean.getLasteditname())) {
            mTvLastEditor.setText("（" + dataBean.getLasteditname() + "）");
        }

        // The last-edit strip is hidden only when both the time and the editor name are empty. If
        // either is present, the strip stays visible.
        if (StringUtils.isEmptyString(dataBean.getLastedittime()) && StringUtils.isEmptyString(dataBean.getLasteditname())) {
            mLlLastEdit.setVisibility(View.GONE);
        } else {
            mLlLastEdit.setVisibility(View.VISIBLE);
        }

        // Index of this item in the list that opened the screen, defaulting to 0. collectSuccess
        // sends it back in CollectEvent so the list can update that row.
        position = intent.getIntExtra("arg_normal_news_position", 0);

        // The flag is copied only when non-empty, so an empty praise flag leaves priseFlg null.
        if (!StringUtils.isEmptyString(dataBean.getPraiseflg())) {
            priseFlg = dataBean.getPraiseflg();
        }
        // When the favourite flag is empty, collectFlg stays null. The more-options tap then shows
        // the collected item set, since only "00" selects the uncollected set.
        if (!StringUtils.isEmptyString(dataBean.getFavoriteflg())) {
            collectFlg = dataBean.getFavoriteflg();
        }

        //置入当前报名人数
        mTvSignUpCount.setText(dataBean.getNactivitynum() + "人已报名");

        //置入基础信息
        if (!StringUtils.isEmptyString(dataBean.getNbscisettings())) {
            // Basic settings drive the header background, the module colour theme, the time and
            // address block, price, quota, validity and contact phone.
            Gson gson = new Gson();
            basicInfoBean = gson.fromJson(dataBean.getNbscisettings(), new TypeToken<CampaignBasicInfoBean>() {
            }.getType());
            // A JSON string that parses to null skips all basic-settings rendering, leaving those
            // rows as the layout defines them.
            if (basicInfoBean != null) {

                //背景色
                if (StringUtils.isEmptyString(dataBean.getNbackground()) ||
                        (TextUtils.equals("http://static.campaign-portal.example/sys/background.png", dataBean.getNbackground()) && !StringUtils.isEmptyString(basicInfoBean.getRandomBg()))) {
                    //随机背景色
                    if (TextUtils.equals("00", basicInfoBean.getRandomBg())) {
                        // Reached when the campaign has no background, or when it uses the fixed
                        // default background address together with a non-empty random-background
                        // choice. A choice of "00" gives randomBg1 and anything else gives
                        // randomBg2. For example, an empty background with a null choice falls to
                        // randomBg2.
                        mLlHeadLayout.setBackground(randomBg1);
                    } else {
                        mLlHeadLayout.setBackground(randomBg2);
                    }
                } else {
                    // Any other background address is loaded asynchronously as a bitmap. The
                    // header keeps its layout background until Glide delivers the image.
                    Glide.with(this).load(dataBean.getNbackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mLlHeadLayout.setBackground(new BitmapDrawable(resource));
                        }
                    });
                }
                // An empty colour style leaves every module with its layout colours. Unknown style
                // names are ignored by changeColorStyle as well.
                if (!StringUtils.isEmptyString(basicInfoBean.getColorStyle())) {
                    //模块背景色
                    changeColorStyle(basicInfoBean.getColorStyle());
                }

                //时间地点
                if (basicInfoBean.getTimeAddress() != null) {
                    // Address and time are hidden one by one when empty, so the block can show
                    // only one of the two rows. It is hidden as a whole only when the time/address
                    // object is absent.
                    TimeAddressInfoBean timeAddress = basicInfoBean.getTimeAddress();
                    if (!StringUtils.isEmptyString(timeAddress.getModuleName())) {
                        mTvModuleTimeAddress.setText(timeAddress.getModuleName());
                    }
                    if (!StringUtils.isEmptyString(timeAddress.getAddress())) {
                        mTvClassAddress.setText(timeAddress.getAddress());
                    } else {
                        mRlAddress.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmptyString(timeAddress.getTime())) {
                        mTvClassTime.setText(timeAddress.getTime());
                    } else {
                        mRlTime.setVisibility(View.GONE);
                    }
                } else {
                    mFlTimeAddress.setVisibility(View.GONE);
                }

                // A money value above zero selects the paid layout. Zero or below switches to the
                // free layout, which hides both the price row and the paid-layout quota row.
                if (basicInfoBean.getMoney() > 0) {
                    mTvBenefitPrice.setText("¥" + basicInfoBean.getMoney());
                    if (basicInfoBean.getOriginprice() > 0) {
                        // The original price is shown only when positive, struck through across
                        // the whole text from the first character to the end. Otherwise the
                        // original-price view is hidden.
                        SpannableString spannableString = new SpannableString("原价：¥" + basicInfoBean.getOriginprice());
                        StrikethroughSpan span = new StrikethroughSpan();
                        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvOriginPrice.setText(spannableString);
                    } else {
                        mTvOriginPrice.setVisibility(View.GONE);
                    }
                } else {
                    //非收费课程
                    mLlStudentNumNoPrice.setVisibility(View.VISIBLE);
                    mRlStudentNum.setVisibility(View.GONE);
                    mRlBenefitPrice.setVisibility(View.GONE);
                }
                // Both quota views get the same text, so whichever layout the money check left
                // visible shows the right value. An empty count shows the unlimited-places
                // wording.
                if (!StringUtils.isEmptyString(basicInfoBean.getCount())) {
                    mTvStudentNum.setText(basicInfoBean.getCount());
                    mTvStudentNumNoPrice.setText(basicInfoBean.getCount());
                } else {
                    mTvStudentNum.setText("名额不限");
                    mTvStudentNumNoPrice.setText("名额不限");
                }
                if (!StringUtils.isEmptyString(basicInfoBean.getDate())) {
                    mTvEffectiveTime.setText(basicInfoBean.getDate());
                } else {
                    mRlEffectiveTime.setVisibility(View.GONE);
                }
                // An empty phone hides the contact row. The consult button further down dials
                // dataBean's own phone field, not this value.
                if (!StringUtils.isEmptyString(basicInfoBean.getTel())) {
                    mTvContactPhone.setText(basicInfoBean.getTel());
                } else {
                    mRlContactPhone.setVisibility(View.GONE);
                }
            }
        } else {
            // Without basic settings, only the fixed default background address maps to randomBg1.
            // An empty background leaves the header unchanged, and any other address is loaded
            // with Glide.
            if (!StringUtils.isEmptyString(dataBean.getNbackground())) {
                if (TextUtils.equals("http://static.campaign-portal.example/sys/background.png", dataBean.getNbackground())) {
                    mLlHeadLayout.setBackground(randomBg1);
                } else {
                    Glide.with(this).load(dataBean.getNbackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mLlHeadLayout.setBackground(new BitmapDrawable(resource));
                        }
                    });
                }
            }
        }

        // The title and subtitle keep their layout text when the bean's values are empty.
        if (!StringUtils.isEmptyString(dataBean.getNtitle())) {
            mTvCampaignTitle.setText(dataBean.getNtitle());
        }
        if (!StringUtils.isEmptyString(dataBean.getNsubtitle())) {
            mTvSubTitle.setText(dataBean.getNsubtitle());
        }

        //渲染机构信息
        if (!StringUtils.isEmptyString(dataBean.getNorgintro())) {
            Gson gson = new Gson();
            // The organisation JSON is parsed here for the header and panel details, and parsed
            // again further down for the introduction text and images. Both parses read the same
            // dataBean field.
            final CampaignOrgInfo orgInfo = gson.fromJson(dataBean.getNorgintro(), new TypeToken<CampaignOrgInfo>() {
            }.getType());
            // If the org JSON parses to null, the header org fields are skipped and the sections
            // below are still rendered.
            if (orgInfo != null) {
            // The panel logo and the header avatar show the same source.
            PicassoUtil.showImage(this, orgInfo.getSrc(), mIvOrgLogo);
            //机构头像
            PicassoUtil.showImage(this, orgInfo.getSrc(), mIvLogo);
            if (!StringUtils.isEmptyString(orgInfo.getName())) {
                mTvOrgNameTop.setText(orgInfo.getName());
                mTvOrgNameBottom.setText(orgInfo.getName());
            }
            if (!StringUtils.isEmptyString(orgInfo.getLabel())) {
                mTvOrgLabelTop.setText(orgInfo.getLabel());
                mTvOrgLabelBottom.setText(orgInfo.getLabel());
            }
            // Address and phone are set without an emptiness check, so missing values are shown as
            // whatever the getters return, behind the fixed prefixes.
            mTvOrgAddressTop.setText(orgInfo.getAddress());
            mTvOrgAddressBottom.setText("地址：" + orgInfo.getAddress());
            mTvOrgContactPhone.setText("电话：" + orgInfo.getPhone());
            //机构二维码，长按识别
            if (!StringUtils.isEmptyString(orgInfo.getOrgCode())) {
                // The QR image and its long-press handler are set up only when the organisation
                // has a code image address. Without it the image view gets no listener.
                PicassoUtil.showImage(this, orgInfo.getOrgCode(), mIvOrgCode);
                mIvOrgCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The message carries the image address, and what=0 is the only code
                        // MyHandler acts on. Going through the handler means decoding starts after
                        // the long-press callback returns.
                        Message msg= new Message();
                        msg.obj = orgInfo.getOrgCode();
                        msg.what = 0;
                        mHandler.sendMessage(msg);
                        // Returning true consumes the long press so it is not also treated as a
                        // normal click.
                        return true;
                    }
                });
            }
            }
        }

        //显示课程介绍
        mCourseIntroData = new ArrayList<>();
        //适合人群
        mSuitableCrowdData = new ArrayList<>();
        //教师团队信息
        mTeacherData = new ArrayList<>();
        //课程大纲
        mSyllabusData = new ArrayList<>();
        //课程报名须知
        mRegistrationNoticeData = new ArrayList<>();
        // The three picture-with-description sections share one adapter class, each with its own
        // list. All adapters are attached here, before the sections below fill their lists.
        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this, mCourseIntroData);
        mSuitableCrowdAdapter = new SuitableCrowdAdapter(this, mSuitableCrowdData);
        mCourseTeacherAdapter = new CampaignTeacherAdapter(this, mTeacherData);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this, mRegistrationNoticeData);
        // The suffix of each divider drawable gives the spacing between rows of that list: 5 for
        // image lists, 8 for suitable crowd, 20 for teachers.
        CommonUtil.initVerticalRecycleView(this, mRvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, mRvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(this, mRvCourseTeachers, R.drawable.recycler_view_divider_bg_height_20);
        CommonUtil.initVerticalRecycleView(this, mRvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, mRvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);
        mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        mRvSuitableCrowd.setAdapter(mSuitableCrowdAdapter);
        mRvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        mRvSyllabus.setAdapter(mSyllabusAdapter);
        mRvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);

        //机构介绍
        if (!StringUtils.isEmptyString(dataBean.getNorgintro())) {
            Gson gson = new Gson();
            CampaignOrgInfo info = gson.fromJson(dataBean.getNorgintro(), new TypeToken<CampaignOrgInfo>() {
            }.getType());

            // Introduction text goes into both the folded and the expanded organisation panels, so
            // the fold toggle shows the same text. Empty text hides it in both.
            if (info != null && info.getOrgIntro() != null) {
                MultipleInputBean orgIntro = info.getOrgIntro();
                if (!StringUtils.isEmptyString(orgIntro.getText())) {
                    mTvOrgIntro.setText(orgIntro.getText());
                    mTvOrgIntroOnly.setText(orgIntro.getText());
                } else {
                    mTvOrgIntroOnly.setVisibility(View.GONE);
                    mTvOrgIntro.setVisibility(View.GONE);
                }
                // The organisation images get their own local adapter here, because no field holds
                // this list. An empty or missing image list hides the recycler.
                if (orgIntro.getImg() != null && orgIntro.getImg().size() > 0) {
                    //渲染图片
                    PictureWithDescriptionAdapter adapter = new PictureWithDescriptionAdapter(this, orgIntro.getImg());
                    CommonUtil.initVerticalRecycleView(this, mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                    mRvOrgIntro.setAdapter(adapter);
                } else {
                    mRvOrgIntro.setVisibility(View.GONE);
                }
            }
        }

        //课程介绍
        if (!StringUtils.isEmptyString(dataBean.getNcourseintrojson())) {
            // Sections such as this one collapse their whole frame only when the JSON string is
            // empty. A string that parses to null leaves the frame showing its layout defaults.
            Gson gson = new Gson();
            MultipleInputBean bean = gson.fromJson(dataBean.getNcourseintrojson(), new TypeToken<MultipleInputBean>() {
            }.getType());

            if (bean != null) {
                if (!StringUtils.isEmptyString(bean.getModuleTitle())) {
                    mTvModuleCourseIntro.setText(bean.getModuleTitle());
                }
                if (!StringUtils.isEmptyString(bean.getText())) {
                    mTvCourseIntro.setVisibility(View.VISIBLE);
                    mTvCourseIntro.setText(bean.getText());
                } else {
                    mTvCourseIntro.setVisibility(View.GONE);
                }
                // Fills the list the adapter already holds and notifies it. The same clear, addAll
                // and notify pattern is used for every section with a field-backed list.
                if (bean.getImg() != null && bean.getImg().size() > 0) {
                    mRvCourseIntro.setVisibility(View.VISIBLE);
                    mCourseIntroData.clear();
                    mCourseIntroData.addAll(bean.getImg());
                    mCourseIntroAdapter.notifyDataSetChanged();
                } else {
                    mRvCourseIntro.setVisibility(View.GONE);
                }
            }
        } else {
            // No course introduction JSON hides the whole course section. doShare later falls back
            // to its default text, since the intro text view and its image list are then empty.
            mFlCourseIntro.setVisibility(View.GONE);
        }
        //适合人群
        if (!StringUtils.isEmptyString(dataBean.getNsuitablecrowd())) {
            Gson gson = new Gson();
            CampaignSuitableCrowdInfo info = gson.fromJson(dataBean.getNsuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
            }.getType());
            if (info != null) {
                if (!StringUtils.isEmptyString(info.getSuitableTitle())) {
                    mTvModuleSuitableCrowd.setText(info.getSuitableTitle());
                }
                if (!StringUtils.isEmptyString(info.getSuitableCrowd())) {
                    // The suitable-crowd value is itself a JSON array string inside the outer
                    // JSON, so it is parsed a second time. For example, an array of "A" and "B"
                    // gives two rows, while "[]" hides the list but keeps the frame.
                    List<String> tempList = gson.fromJson(info.getSuitableCrowd(), new TypeToken<List<String>>() {
                    }.getType());
                    if (tempList != null && tempList.size() > 0) {
                        mRvSuitableCrowd.setVisibility(View.VISIBLE);
                        mSuitableCrowdData.clear();
                        mSuitableCrowdData.addAll(tempList);
                        mSuitableCrowdAdapter.notifyDataSetChanged();
                    } else {
                        mRvSuitableCrowd.setVisibility(View.GONE);
                    }
                } else {
                    // An empty inner crowd string hides both the frame and the list, unlike an
                    // empty parsed array, which hides only the list.
                    mFlSuitableCrowd.setVisibility(View.GONE);
                    mRvSuitableCrowd.setVisibility(View.GONE);
                }
            }
        } else {
            mFlSuitableCrowd.setVisibility(View.GONE);
        }
        //教师团队
        if (!StringUtils.isEmptyString(dataBean.getNteainfo())) {
            Gson gson = new Gson();
            CampaignTeacherBean bean = gson.fromJson(dataBean.getNteainfo(), new TypeToken<CampaignTeacherBean>() {
            }.getType());
            if (bean != null) {
                if (!StringUtils.isEmptyString(bean.getModuleTitle())) {
                    mTvModuleCourseTeachers.setText(bean.getModuleTitle());
                }
                // Any non-null teacher array shows the list, even an empty one, so an empty array
                // gives a visible section with no rows.
                if (bean.getArr() != null) {
                    mRvCourseTeachers.setVisibility(View.VISIBLE);
                    mTeacherData.clear();
                    mTeacherData.addAll(bean.getArr());
                    mCourseTeacherAdapter.notifyDataSetChanged();
                } else {
                    mRvCourseTeachers.setVisibility(View.GONE);
                }
            }
        } else {
            mFlCourseTeachers.setVisibility(View.GONE);
        }
        //课程大纲
        if (!StringUtils.isEmptyString(dataBean.getNsyllabus())) {
            Gson gson = new Gson();
            MultipleInputBean bean = gson.fromJson(dataBean.getNsyllabus(), new TypeToken<MultipleInputBean>() {
            }.getType());
            // Each check repeats the null test, so a null parse hides both the text and the images
            // while the syllabus frame stays visible with its default title.
            if (bean != null && !StringUtils.isEmptyString(bean.getModuleTitle())) {
                mTvModuleSyllabus.setText(bean.getModuleTitle());
            }
            if (bean != null && !StringUtils.isEmptyString(bean.getText())) {
                mTvSyllabus.setVisibility(View.VISIBLE);
                mTvSyllabus.setText(bean.getText());
            } else {
                mTvSyllabus.setVisibility(View.GONE);
            }
            if (bean != null && bean.getImg() != null && bean.getImg().size() > 0) {
                mRvSyllabus.setVisibility(View.VISIBLE);
                mSyllabusData.clear();
                mSyllabusData.addAll(bean.getImg());
                mSyllabusAdapter.notifyDataSetChanged();
            } else {
                mRvSyllabus.setVisibility(View.GONE);
            }
        } else {
            mFlSyllabus.setVisibility(View.GONE);
        }
        //报名须知
        if (!StringUtils.isEmptyString(dataBean.getNregistrationnotices())) {
            Gson gson = new Gson();
            MultipleInputBean bean = gson.fromJson(dataBean.getNregistrationnotices(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (bean != null && !StringUtils.isEmptyString(bean.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(bean.getModuleTitle());
            }
            if (bean != null && !StringUtils.isEmptyString(bean.getText())) {
                mTvRegistrationNotices.setVisibility(View.VISIBLE);
                mTvRegistrationNotices.setText(bean.getText());
            } else {
                mTvRegistrationNotices.setVisibility(View.GONE);
            }
            // Same handling as the syllabus: a null bean or an empty image list hides only the
            // recycler, and the frame collapses only when the JSON string is empty.
            if (bean != null && bean.getImg() != null && bean.getImg().size() > 0) {
                mRvRegistrationNotices.setVisibility(View.VISIBLE);
                mRegistrationNoticeData.clear();
                mRegistrationNoticeData.addAll(bean.getImg());
                mRegistrationNoticeAdapter.notifyDataSetChanged();
            } else {
                mRvRegistrationNotices.setVisibility(View.GONE);
            }
        } else {
            mFlRegistrationNotices.setVisibility(View.GONE);
        }
    }

    /**
     * Works out the viewer's organisation, creates the share, presenter and request helpers, and
     * adjusts controls that depend on who is viewing and on the quota and end date. It relies on
     * dataBean already set by getIntentData.
     */
    private void initData() {

        //判断是否在机构下查看动态
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            // Taken from the signed-in user. When the id is empty, curOrgId stays "" and later
            // matches only a campaign whose orgid is also "".
            curOrgId = UserRepository.getInstance().getUserBean().getUser().getOrgid();
        }

        shareHelper = new ShareSDKHelper();
        presenter = new InfoDetailPresenter(this);

        // Used both for the sign-up count request and for recording consult calls in
        // collectCallRecord.
        collectInfoBiz = new OnceRequestBiz();

        //只有机构名下活动，管理员可以查看已报名名单
        if (UserRepository.getInstance().isNormal() || !TextUtils.equals(curOrgId, dataBean.getOrgid())) {
            // The survey entry is shown only to a non-normal user viewing a campaign of their own
            // organisation. Normal users and users from other organisations never see it.
            mRlShowCamSurvey.setVisibility(View.GONE);
        } else {
            mRlShowCamSurvey.setVisibility(View.VISIBLE);
        }

        //获取报名人数
        collectInfoBiz.appGetSignupNum(dataBean.getFid(), new OnceRequestBiz.GetSignupNumCallBack() {
            // The server count replaces the count from the intent when it arrives. It is ignored
            // if the activity is finishing or its views have already been unbound.
            @Override
            public void ongetNum(String num) {
                if (!isFinishing()) {
                    if (mTvSignUpCount != null) {
                        mTvSignUpCount.setText(num + "人已报名");
                    }
                }
            }
        });

        //名额已满
        if (dataBean.getNactivitynum() >= dataBean.getNstudentnum()) {
            // Runs when the sign-ups reached the limit. For example, 30 sign-ups against a limit
            // of 30 disable the button and grey it out. A limit of 0 produces the same state even
            // with 0 sign-ups.
            mTvRegistration.setText("名额已满");
            mTvRegistration.setBackgroundColor(grayColor);
            mTvRegistration.setEnabled(false);
        }
        if (!StringUtils.isEmptyString(dataBean.getNendtime())) {
            // Today's date in year-month-day form, compared with the campaign end time. A positive
            // result from getCompareDays marks the campaign expired. This check runs after the
            // quota check, so its text wins when both apply.
            String curTime = TimeUtil.getDateWithFormater("yyyy-MM-dd");
            if (TimeUtil.getCompareDays(curTime, dataBean.getNendtime()) > 0) {
                //已过期
                mTvRegistration.setText("已过期");
                mTvRegistration.setBackgroundColor(grayColor);
                mTvRegistration.setEnabled(false);
            }
        }
    }

    /**
     * A single handler for all clickable controls, dispatched on view id. Several branches first
     * check the viewer's role against curOrgId and stop with a toast.
     */
    @OnClick({R.id.iv_finish, R.id.rl_campaign_consult, R.id.rl_comment, R.id.rl_show_campaign_survey, R.id.tv_registration, R.id.tv_visit_org_main_page, R.id.ll_org_intro_fold, R.id.ll_org_intro_expand, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_more:
                // A new dialog is built on each tap, and its item set depends on the current
                // collect flag. The dialog's item clicks come back to onClick, which dismisses it
                // afterwards.
                mMoreOptionsDialog = new DropUpListDialog(this, R.style.transdialog);
                if (TextUtils.equals("00", collectFlg)) {
                    mMoreOptionsDialog.addViews(Arrays.asList(moreOptionsNormalUnCollect), new int[0]);
                } else {
                    mMoreOptionsDialog.addViews(Arrays.asList(moreOptionsNormalCollected), new int[0]);
                }
                mMoreOptionsDialog.setTvTitle("更多操作");
                mMoreOptionsDialog.setDialogItemClickListener(this);
                mMoreOptionsDialog.show();
                break;
            // Folding and expanding swap two panels. Collapsing also scrolls the page to the top,
            // so the reader is not left partway down a shorter page.
            case R.id.ll_org_intro_fold:
                mLlFoldOrgIntro.setVisibility(View.GONE);
                mLlExpandOrgIntro.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_org_intro_expand:
                mSvContent.scrollTo(0, 0);
                mLlFoldOrgIntro.setVisibility(View.VISIBLE);
                mLlExpandOrgIntro.setVisibility(View.GONE);
                break;
            case R.id.tv_visit_org_main_page:
                // Opens the organisation page using only the campaign's orgid, with both other
                // arguments empty.
                new OrgMainPageBiz(this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                break;
            case R.id.rl_campaign_consult:

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the call permission, this tap only requests it, with request code 1.
                    // No call is placed on this tap, and a later tap goes ahead once the
                    // permission is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }

                //判断当前端是否是机构名下查看，机构管理员账号不能拨打电话
                if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    // A non-normal user viewing their own organisation's campaign cannot call.
                    // Other users, including admins of other organisations, get through.
                    ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");
                    return;
                }

                if (dataBean instanceof InfoShareBean.DataBean) {

                    String nctphoe = dataBean.getNctphoe();
                    if (nctphoe != null) {
                        Uri uri = null;
                        // A phone field holding several numbers separated by ";" uses only the
                        // first. For example "111;222" dials 111.
                        if (nctphoe.contains(";")) {
                            uri = Uri.parse("tel:" + nctphoe.split(";")[0]);
                        } else {
                            uri = Uri.parse("tel:" + nctphoe);
                        }
                        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                        Intent intent;
                        // On Android M or later, a device reporting more than one phone slot gets
                        // ACTION_DIAL, so the dialer opens for the user to choose. Other devices
                        // place the call directly with ACTION_CALL.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && tm.getPhoneCount() > 1) {
                            intent = new Intent(Intent.ACTION_DIAL, uri);
                        } else {
                            intent = new Intent(Intent.ACTION_CALL, uri);
                        }
                        // The call is recorded as soon as the intent is started, whether or not
                        // the call connects. A null phone field skips both.
                        startActivity(intent);
                        //统计拨打一次信息：不管拨打是否成功
                        collectCallRecord(dataBean.getFid());
                    }
                }
                break;
            case R.id.rl_comment:

                //只有机构下，或自己发布活动可以评论问答
                if (!UserRepository.getInstance().isNormal() && !TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    // The role check here is the reverse of the consult and registration checks. A
                    // non-normal user is blocked only when the campaign belongs to another
                    // organisation.
                    ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");
                    return;
                }

                // The comment screen gets the campaign id, the fixed type "02", the publisher's
                // uid and the organisation id.
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("newid", dataBean.getFid());
                intent.putExtra("newstype", "02");
                intent.putExtra("touid", dataBean.getNuid());
                intent.putExtra("orgid", dataBean.getOrgid());
                startActivity(intent);
                break;
            case R.id.rl_show_campaign_survey:
                // The survey screen receives the sign-up count from the intent bean, not the
                // refreshed server count shown in the header.
                intent = new Intent(this, CampaignSurveyActivity.class);
                intent.putExtra("sign_up_count", dataBean.getNactivitynum());
                intent.putExtra("cam_nid", dataBean.getFid());
                intent.putExtra("cam_title", dataBean.getNtitle());
                startActivity(intent);
                break;
            case R.id.tv_registration:
                //判断当前端是否是机构名下查看，机构管理员账号不能报名
                if (!UserRepository.getInstance().isNormal() && TextUtils.equals(curOrgId, dataBean.getOrgid())) {
                    ToastUtil.loadFialTip(this, "机构管理员身份下不支持此操作");
                    return;
                }
                if (dataBean instanceof InfoShareBean.DataBean) {

                    intent = new Intent(this, SignUpCampaignActivity.class);

                    // Builds a fresh bean with only what the sign-up screen needs: money, pay
                    // method, campaign id and organisation id.
                    InformationBean.DataBean bean = new InformationBean.DataBean();
                    // A non-numeric money string makes Double.parseDouble throw. When basic
                    // settings exist, their money value then replaces this one.
                    if (!StringUtils.isEmptyString(dataBean.getMoney())) {
                        bean.setMoney(Double.parseDouble(dataBean.getMoney()));
                    }
                    if (basicInfoBean != null && !StringUtils.isEmptyString("" + basicInfoBean.getMoney())) {
                        bean.setMoney(basicInfoBean.getMoney());
                    }
                    if (!StringUtils.isEmptyString(dataBean.getPaymethod())) {
                        bean.setPaymethod(dataBean.getPaymethod());
                    }
                    bean.setNid(dataBean.getFid());
                    bean.setOrgid(dataBean.getOrgid());
                    intent.putExtra("sign_up_data", bean);
                    // The result is handled in onActivityResult under the same request code.
                    startActivityForResult(intent, RequestCode.SIGN_UP_CODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful sign-up shows the success dialog. Its confirm callback does nothing
        // more, so the page is not refreshed.
        if (requestCode == RequestCode.SIGN_UP_CODE
                && resultCode == Activity.RESULT_OK) {
            DialogUtil.showSignUpSucessDialog(this, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                }
            });
        }
    }

    /**
     * An empty campaign id skips the record request.
     */
    private void collectCallRecord(String nid) {
        if (!TextUtils.isEmpty(nid)) {
            collectInfoBiz.callRecord(nid);
        }
    }

    /**
     * Applies one colour theme to all six modules: each title view gets the matching module
     * background drawable, and each module container gets the matching dashed border. Seven style
     * names are handled, and any other value leaves all modules unchanged.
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

    @Override
    public void showPbLoading(boolean show) {
        // Nothing is shown or hidden once the activity is finishing. After the first show creates
        // the HUD, later calls just show or dismiss the same instance.
        if (!isFinishing()) {
            if (mProgressHUD == null) {
                if (show) {
                    mProgressHUD = KProgressHUD.create(this);
                    mProgressHUD.show();
                }
            } else {
                if (show) {
                    mProgressHUD.show();
                } else {
                    mProgressHUD.dismiss();
                }
            }
        }
    }

    /**
     * Download progress is only logged. The success and failure callbacks that follow do nothing.
     */
    @Override
    public void update(long total, long progress) {
        if (!isFinishing()) {
            Debug.log(TAG, "total:" + total + ", loaded:" + progress);
        }
    }

    @Override
    public void downloadSuccess() {
    }

    @Override
    public void downloadFail(String msg) {
    }

    @Override
    public void collectSuccess() {
        // The shop-collection refresh event is posted on every success, before the flag is
        // checked.
        EventBus.getDefault().post(new UpdateShopCollectionEvent());
        // Flips the local flag so the next more-options dialog offers the opposite action. "00"
        // becomes "01" with a collected toast, and "01" becomes "00" with an uncollected toast,
        // each posting CollectEvent for this list position with type "02". Any other flag value
        // posts neither event.
        if ("00".equals(collectFlg)) {
            collectFlg = "01";
            ToastUtil.toastCenter(this, "已收藏");
            EventBus.getDefault().post(new CollectEvent(position, true, "02"));
        } else if ("01".equals(collectFlg)) {
            collectFlg = "00";
            ToastUtil.toastCenter(this, "取消收藏");
            EventBus.getDefault().post(new CollectEvent(position, false, "02"));
        }

    }

    /**
     * The failure message from the presenter is shown as it is, and the flag is left unchanged.
     */
    @Override
    public void collectFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Handles events delivered by EventBus. A comment-count event updates the bottom-bar count in
     * the same format used at load, and a re-edit event closes this screen.
     */
    @Subscribe
    public void refresh(BaseEvent event) {
        if (event instanceof UpdateInfoComNumEvent) {
            mTvCommentNum.setText("问 · " + ((UpdateInfoComNumEvent) event).getNum());
        }
        if (event instanceof ReEditNewsCampaignEvent) {
            finish();
        }
    }

    /**
     * Text of the last successful QR decode. It is set only when decoding returned non-empty text,
     * so a failed decode keeps the earlier value.
     */
    private String decodeResult;

    /**
     * Shared click handler for the more-options dialog and the QR decode dialog, matched on the
     * item's text, so the labels here must equal the strings in the bound arrays and in
     * DecodeCodeTask. After any item, the more-options dialog is dismissed if one exists.
     */
    @Override
    public void onClick(int position, String item) {

        switch (item) {
            case "识别图中二维码":
                // Text containing "http" is treated as a link, and anything else is shown in a
                // toast. A link to the organisation-details page opens the organisation page of
                // this campaign's orgid, not an id taken from the link.
                if (decodeResult.contains("http")) {
                    if (decodeResult.contains("http://www.campaign-portal.example/jsp/webh5/app_mapOrgDetails.jsp?")) {
                        new OrgMainPageBiz(this).go2OrgMainPage(dataBean.getOrgid(), "", "");
                    } else {
                        // Other links open in the in-app web screen with a fixed title, the
                        // decoded text as the address, and the share flag "01".
                        Intent intent = new Intent(this, CommonH5Activity.class);
                        intent.putExtra("common_title", "识别二维码");
                        intent.putExtra("common_load_url", decodeResult);
                        intent.putExtra("need_share", "01");
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.toastCenter(this, "解析结果：" + decodeResult);
                }
                // Closes the decode dialog. The shared dismiss after the switch only covers the
                // more-options dialog.
                if (!isFinishing() && mDecodeDialog != null) {
                    mDecodeDialog.dismiss();
                }
                break;
            case "再次编辑":
                Intent intent;
                // The template flag picks the editor: "00" opens ReEditCampaignActivity, "02"
                // opens ReEditCampaignTemplateActivity, and any other value, null included, opens
                // ReEditNewsActivity. Each one receives the whole bean.
                if (TextUtils.equals("00", dataBean.getNtempletflg())) {
                    intent = new Intent(this, ReEditCampaignActivity.class);
                } else if (TextUtils.equals("02", dataBean.getNtempletflg())){
                    intent = new Intent(this, ReEditCampaignTemplateActivity.class);
                } else {
                    intent = new Intent(this, ReEditNewsActivity.class);
                }
                intent.putExtra("arg_reedit_campaign_data_bean", dataBean);
                startActivity(intent);
                break;
            case "分享":
                doShare();
                break;
            case "收藏":
            case "取消收藏":
                // Both labels send the same request with the current flag. The server result, not
                // this call, flips collectFlg in collectSuccess.
                presenter.collect(mTvTitle, UserRepository.getInstance().getAuthId(), dataBean.getFid(), dataBean.getUid(),
                        "02", collectFlg);
                break;
            case "举报":
                // Reports the campaign with type "02" and the campaign id.
                intent = new Intent(this, ReportActivity.class);
                intent.putExtra("type", "02");
                intent.putExtra("id", dataBean.getFid());
                startActivity(intent);
                break;
            case "活动二维码":
                // The poster uses the same registration-page address built from the campaign id as
                // doShare. It also takes the organisation name and logo, title, creation and end
                // times, address and phone from the intent bean.
                intent = new Intent(this, CampaignPosterActivity.class);
                CampaignPosterBean bean = new CampaignPosterBean();
                bean.setShareUrl("http://www.campaign-portal.example/jsp/webh5/templateRegistration.jsp?tradplattype=yqx&nid=" + dataBean.getFid());
                bean.setOrgLogo(dataBean.getNlogo());
                bean.setOrgName(dataBean.getNoname());
                bean.setTitle(dataBean.getNtitle());
                bean.setBeginTime(dataBean.getCreatetime());
                bean.setEndTime(dataBean.getNendtime());
                bean.setAddress(dataBean.getNaddress());
                bean.setPhone(dataBean.getNctphoe());
                intent.putExtra("arg_cam_poster_data_bean", bean);
                startActivity(intent);
                break;
            default:
                break;
        }
        if (!isFinishing() && mMoreOptionsDialog != null) {
            mMoreOptionsDialog.dismiss();
        }
    }

    /**
     * Sharing is refused with a toast when the visibility flag is "01" or "02". Any other value
     * builds a share bean and passes it to the ShareSDK helper together with the organisation id.
     */
    private void doShare() {
        if (TextUtils.equals("01", dataBean.getShowpeople())) {
            ToastUtil.toastCenter(this, "该活动仅内部可见，不可分享到第三方！");
        } else if (TextUtils.equals("02", dataBean.getShowpeople())) {
            ToastUtil.toastCenter(this, "该活动仅员工可见，不可分享到第三方！");
        } else {

            ShareSDKHelper.ShareBean shareBean = shareHelper.getBean();
            String orgid = "";
            if (dataBean instanceof InfoShareBean.DataBean) {
                //分享文案：模板活动优先用课程介绍文字，其次用第一条有描述的图片说明
                String content = "点击查看详情";
                // The share text starts as the default wording. Only template campaigns (flag
                // "02") replace it, first with the trimmed course intro text, then with the first
                // non-empty image caption. For example, captions "" and "Lesson" give "Lesson".
                if (TextUtils.equals("02", dataBean.getNtempletflg())) {
                    // This reads the view text set by getIntentData, so an unset intro view falls
                    // through to the caption search.
                    if (!StringUtils.isEmptyString(mTvCourseIntro.getText().toString().trim())) {
                        content = mTvCourseIntro.getText().toString().trim();
                    } else if (mCourseIntroData.size() > 0) {
                        for (int i = 0; i < mCourseIntroData.size(); i++) {
                            if (!StringUtils.isEmptyString(mCourseIntroData.get(i).getAlt())) {
                                content = mCourseIntroData.get(i).getAlt();
                                break;
                            }
                        }
                    }
                }
                shareBean.setContentText(content);
                // Image choice order: the header background first, then the logo, then a fixed
                // default image when both are empty. When a background exists the logo is never
                // used.
                String imgUrl = dataBean.getNlogo();
                //如果有头图，就使用头图
                if (!StringUtils.isEmptyString(dataBean.getNbackground())) {
                    imgUrl = dataBean.getNbackground();
                } else if (StringUtils.isEmptyString(imgUrl)) {
                    //机构头像也没有，就用默认图标
                    imgUrl = "http://static.media-store.example/matter/logo_default.jpg";
                }
                shareBean.setImageUrl(imgUrl);
                shareBean.setTitle(dataBean.getNtitle());
                // The link, title link and site link all carry the same registration-page address,
                // built from the campaign id.
                String shareUrl = "http://www.campaign-portal.example/jsp/webh5/templateRegistration.jsp?tradplattype=yqx&nid=" + dataBean.getFid();

                shareBean.setUrl(shareUrl);
                shareBean.setTitleUrl(shareUrl);
                shareBean.setSiteUrl(shareUrl);
                orgid = dataBean.getOrgid();
            }
            shareHelper.campaignShare(this, shareBean, orgid);
        }
    }

    /**
     * Called from MyHandler with the QR image address. Glide loads it as a bitmap, and decoding
     * starts only when the bitmap is ready, so a failed load starts no decode.
     */
    private void loadImageToBitmap(String url) {
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                decodeCodeTask = new DecodeCodeTask(CollectedTemplateDetailActivity.this, resource);
                // Runs on the thread pool executor, so repeated long presses can decode in
                // parallel. The field keeps only the most recently started task.
                decodeCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
    }


    /**
     * 识别二维码异步任务
     */
    private class DecodeCodeTask extends WeakAsyncTask<Void, Void, String, CollectedTemplateDetailActivity> {

        /**
         * The bitmap to decode. It is captured when the task is built and read on the background
         * thread.
         */
        private Bitmap bitmap;

        /**
         * Holds the activity through WeakAsyncTask, so the task does not keep the screen alive.
         */
        public DecodeCodeTask(CollectedTemplateDetailActivity activity, Bitmap bitmap) {
            super(activity);
            this.bitmap = bitmap;
        }

        @Override
        protected String runInBackground(CollectedTemplateDetailActivity activity, Void... params) {
            // Returns the decoded text of the QR code in the bitmap. An empty result leads to no
            // dialog.
            return QRCodeDecoder.syncDecodeQRCode(bitmap);
        }

        @Override
        protected void onTargetPostExecute(CollectedTemplateDetailActivity activity, String result) {
            // Nothing is shown once the activity is finishing, so no dialog opens on a screen that
            // is going away.
            if (!activity.isFinishing()) {
                super.onTargetPostExecute(activity, result);
                List<String> list = new ArrayList<>();
                // The decode dialog offers one item, and only when decoding produced text. That
                // text is stored in decodeResult for onClick to act on.
                if (!StringUtils.isEmptyString(result)) {
                    list.add("识别图中二维码");
                    decodeResult = result;
                }
                if (list.size() >= 1) {
                    // A new dialog is built for each decode and routes its item click to onClick,
                    // which matches the single label added above.
                    mDecodeDialog = new DropUpListDialog(CollectedTemplateDetailActivity.this, R.style.transdialog);
                    mDecodeDialog.addViews(list, new int[0]);
                    mDecodeDialog.setTvTitle("更多操作");
                    mDecodeDialog.setDialogItemClickListener(CollectedTemplateDetailActivity.this);
                    mDecodeDialog.show();
                }
            }
        }
    }

    /**
     * Receives the long-press message from the QR image and starts loading the image for decoding.
     * It keeps the activity through a weak reference and does nothing once the activity has been
     * collected.
     */
    private class MyHandler extends Handler {
        private final WeakReference<CollectedTemplateDetailActivity> mActivity;

        private MyHandler(CollectedTemplateDetailActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CollectedTemplateDetailActivity activity = mActivity.get();
            if (activity != null) {
                // Only what=0 is handled. It carries the image address as a String in msg.obj, as
                // posted by the long-press listener.
                switch (msg.what) {
                    case 0:
                        //用户长按二维码图片，识别码
                        loadImageToBitmap((String) msg.obj);
                        break;
                }
            }
        }
    }

    /**
     * Created with the activity instance, so it is ready before the long-press listener set up in
     * getIntentData can post to it.
     */
    private MyHandler mHandler = new MyHandler(this);

    //region 字符串数组
    //更多操作项：机构名下活动
    @BindArray(R.array.campaign_more_org_collected)
    String[] moreOptionsOrgCollected;
    @BindArray(R.array.campaign_more_org_un_collect)
    String[] moreOptionsOrgUnCollect;
    //更多操作项：普通
    @BindArray(R.array.campaign_more_normal_collected)
    String[] moreOptionsNormalCollected;
    /**
     * Labels for the more-options dialog. The uncollected set is shown when collectFlg equals
     * "00", and the collected set in every other case.
     */
    @BindArray(R.array.campaign_more_normal_un_collect)
    String[] moreOptionsNormalUnCollect;
    //endregion

    //region 颜色与随机背景
    @BindColor(R.color.weilai_color_007)
    int grayColor;
    @BindColor(R.color.weilai_color_112)
    int redColor;
    /**
     * Random header backgrounds: randomBg1 is used for the "00" choice and for the default
     * background address when no basic settings exist, and randomBg2 for any other choice.
     */
    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;
    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;
    //endregion
}
