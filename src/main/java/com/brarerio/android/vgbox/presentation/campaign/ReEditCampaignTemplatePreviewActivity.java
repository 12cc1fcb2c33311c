/*
 * Renders a read-only preview of an existing campaign sign-up page from data in the launching
 * Intent, and lets the user resubmit it through a presenter. onCreate binds the views and then
 * calls getIntentData, which reads three extras and decodes the JSON sections held as strings
 * inside shareInfoBean with Gson. It then fills or hides each block of the page, and
 * changeColorStyle recolors every module header when a color style is set. The save button opens a
 * dialog, and the chosen button's code is written into shareInfoBean.updatetype before
 * presenter.commit runs. The IView getters at the end return shareInfoBean, reeditData, syncOrg or
 * fixed values, so these fields are the state shared between rendering and resubmission.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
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

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.SuitableCrowdAdapter;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignContract;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own IView. The presenter built in onCreate is given this activity, and the getters
 * below read fields set by getIntentData, so none of them return meaningful data before onCreate
 * has run.
 */
public class ReEditCampaignTemplatePreviewActivity extends BaseActivity implements ReEditNewsCampaignContract.IView {

    /**
     * Toolbar title. It is always set from the title with an empty string appended, unlike
     * mTvCampaignTitle, which is set only when the title is non-empty.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;//头部根布局

    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;//活动标题
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;//活动副标题

    @BindView(R.id.ll_effective_time)
    LinearLayout mRlEffectiveTime;//有效时间布局，用于隐藏控制
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;//有效时间

    /*手机号*/
    @BindView(R.id.ll_contact_phone)
    LinearLayout mRlContactPhone;//手机号布局，用于隐藏控制
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;


    /*名额*/
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;

    /*优惠价*/
    @BindView(R.id.ll_benefit_price)
    LinearLayout mRlBenefitPrice;
    /**
     * Receives "¥" followed by the money value when that value is above zero; otherwise the whole
     * mRlBenefitPrice row is hidden.
     */
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;//原价

    /*名额*/
    @BindView(R.id.ll_student_num)
    LinearLayout mRlStudentNum;
    /**
     * Count shown when there is no price. Both count views always receive the same text, and the
     * price branch in getIntentData decides which of the two rows is visible.
     */
    @BindView(R.id.tv_student_num_no_price)
    TextView mTvStudentNumNoPrice;
    @BindView(R.id.ll_student_num_no_price)
    LinearLayout mLlStudentNumNoPrice;

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    /**
     * Tapping this layout hides it and shows mLlExpandOrgIntro; tapping that one scrolls to the
     * top and swaps back. After each click one of the two is visible and the other is gone.
     */
    @BindView(R.id.ll_org_intro_fold)
    LinearLayout mLlFoldOrgIntro;
    @BindView(R.id.ll_org_intro_expand)
    LinearLayout mLlExpandOrgIntro;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;//滚动视图，用于机构介绍滚动置顶

    /*展开状态下机构简介 start*/
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name_top)
    TextView mTvOrgNameTop;
    @BindView(R.id.tv_org_label_top)
    TextView mTvOrgLabelTop;
    @BindView(R.id.tv_org_address_top)
    TextView mTvOrgAddressTop;//地址（置顶）
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;//联系方式
    @BindView(R.id.tv_org_intro)
    TextView mTvOrgIntro;//机构简介 标题+多个输入框类型模块
    /**
     * Gets its own adapter, created only when the organization intro has at least one image;
     * otherwise this list is hidden.
     */
    @BindView(R.id.rv_org_intro)
    RecyclerView mRvOrgIntro;//机构简介
    /*展开状态下机构简介 end*/


    /*收起状态下机构简介 start*/
    @BindView(R.id.iv_org_code)
    ImageView mIvOrgCode;//机构简介区域二维码
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_label_bottom)
    TextView mTvOrgLabelBottom;
    @BindView(R.id.tv_org_address_bottom)
    TextView mTvOrgAddressBottom;//地址（置底）
    /**
     * Shares its text with mTvOrgIntro, and both are hidden together when the intro text is empty.
     */
    @BindView(R.id.tv_org_intro_only)
    TextView mTvOrgIntroOnly;//处于收起状态的机构简介
    /*收起状态下机构简介 end*/


    /*时间地址模块*/
    @BindView(R.id.fl_time_address)
    FrameLayout mFlTimeAddress;
    /**
     * Header of the time and address module. Its text is replaced only when a module name is
     * present, and its background changes only through changeColorStyle.
     */
    @BindView(R.id.tv_module_time_address)
    TextView mTvModuleTimeAddress;//模板名称

    /*色系阴影 下半部分*/
    @BindView(R.id.ll_shape_time_address)
    LinearLayout mLlShapeTimeAddress;
    /*时间地址区域*/
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    /**
     * When the address is empty, the whole mRlAddress row is hidden instead of leaving this view
     * blank; mTvClassTime and mRlTime follow the same rule for the time.
     */
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;

    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;//时间
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;


    /*课程简介模块*/
    @BindView(R.id.fl_course_intro)
    FrameLayout mFlCourseIntro;
    /**
     * Header of the course intro module; it keeps its layout text unless the decoded bean has a
     * module title.
     */
    @BindView(R.id.tv_module_course_intro)
    TextView mTvModuleCourseIntro;
    /*色系阴影 下半部分*/
    @BindView(R.id.ll_shape_course_intro)
    LinearLayout mLlShapeCourseIntro;
    /*课程简介区域*/
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;//课程简介
    /**
     * Backed by mCourseIntroData through mCourseIntroAdapter, and shown only when the course intro
     * JSON carries at least one image.
     */
    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;


    /*适合人群*/
    @BindView(R.id.fl_suitable_crowd)
    FrameLayout mFlSuitableCrowd;
    @BindView(R.id.tv_module_suitable_crowd)
    TextView mTvModuleSuitableCrowd;
    /*色系阴影 下半部分*/
    @BindView(R.id.ll_shape_suitable_crowd)
    LinearLayout mLlShapeSuitableCrowd;
    /**
     * Shows one row per string decoded from the nested suitable-crowd JSON array, through
     * mSuitableCrowdAdapter.
     */
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;


    /*授课老师*/
    @BindView(R.id.fl_course_teachers)
    FrameLayout mFlCourseTeachers;
    @BindView(R.id.tv_module_course_teachers)
    TextView mTvModuleCourseTeachers;
    /*色系阴影 下半部分*/
    @BindView(R.id.ll_shape_course_teachers)
    LinearLayout mLlShapeCourseTeachers;
    /**
     * Backed by mTeacherData through mCourseTeacherAdapter and refilled from the teacher JSON's
     * arr list.
     */
    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;

    /*课程表*/
    @BindView(R.id.fl_syllabus)
    FrameLayout mFlSyllabus;
    @BindView(R.id.tv_module_syllabus)
    TextView mTvModuleSyllabus;
    /*色系阴影 下半部分*/
    @BindView(R.id.ll_shape_syllabus)
    LinearLayout mLlShapeSyllabus;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;//课程表
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;//课程表文字区域
    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;//课程表图片区域

    /*报名须知*/
    @BindView(R.id.fl_registration_notices)
    FrameLayout mFlRegistrationNotices;
    @BindView(R.id.tv_module_registration_notices)
    TextView mTvModuleRegistrationNotices;
    /*色系阴影 下半部分*/
    @BindView(R.id.ll_shape_registration_notices)
    LinearLayout mLlShapeRegistrationNotices;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;


    /**
     * Header backgrounds for the seven color styles. changeColorStyle gives every module title one
     * of these, paired with a matching dashed-shape drawable resource for the module's lower part.
     */
    @BindDrawable(R.mipmap.module_bg_red)
    Drawable mRedModuleBg;
    @BindDrawable(R.mipmap.module_bg_orange)
    Drawable mOrangeModuleBg;
    @BindDrawable(R.mipmap.module_bg_yellow)
    Drawable mYellowModuleBg;
    @BindDrawable(R.mipmap.module_bg_blue)
    Drawable mBlueModuleBg;
    @BindDrawable(R.mipmap.module_bg_green)
    Drawable mGreenModuleBg;
    @BindDrawable(R.mipmap.module_bg_purple)
    Drawable mPurpleModuleBg;
    @BindDrawable(R.mipmap.module_bg_black)
    Drawable mBlackModuleBg;

    /**
     * Header images used when no downloaded background applies. randomBg1 is used for the fixed
     * default background URL or a random-background code of "00"; randomBg2 is used for any other
     * non-empty code.
     */
    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;
    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;

    /**
     * Adapters created in getIntentData over the lists below. Each section later refills its list
     * in place and calls notifyDataSetChanged instead of creating a new adapter.
     */
    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    private SuitableCrowdAdapter mSuitableCrowdAdapter;
    private CampaignTeacherAdapter mCourseTeacherAdapter;
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;
    /**
     * Created empty before the adapters, then cleared and refilled by the matching section. They
     * must exist before any section parses its JSON, or clear() would fail on null.
     */
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;
    private List<String> mSuitableCrowdData;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;


    /**
     * 可编辑页接收的对象
     */
    InformationBean.DataBean reeditData;


    //基础数据对象
    ShareInformationBean shareInfoBean;
    /**
     * Value of the sync_send_org_data extra, handed back by getOrgs. getStringExtra gives null
     * when the extra is absent.
     */
    private String syncOrg;

    /**
     * Created last in onCreate, after the page is filled, and used only from the save dialog
     * callbacks.
     */
    ReEditNewsCampaignContract.IPresenter presenter;
    /**
     * Shows a progress HUD while the layout is inflated and populated, then creates the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The HUD is shown and dismissed within this same main-thread call, so the Glide header
        // download started in getIntentData can finish after it has gone.
        final KProgressHUD hud = KProgressHUD.create(this);
        hud.show();
        setContentView(R.layout.activity_campaign_template_preview);
        // Binding must come before getIntentData, which writes to the bound views and reads the
        // bound drawables; without it every such field is still null.
        unbinder = ButterKnife.bind(this);

        getIntentData();
        initData();
        hud.dismiss();
        // Built after the views are populated; nothing earlier in onCreate uses it.
        presenter = new ReEditNewsCampaignPresenter(this, this);
    }

    /**
     * Unbinds ButterKnife after the superclass teardown; bound view fields must not be touched
     * after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Reads the beans from the Intent and builds the whole preview. Both serializable extras are
     * cast without a null check, and shareInfoBean is dereferenced at once, so the launching
     * screen must supply arg_campaign_origin_data_bean. reeditData is read only later, by the
     * getters.
     */
    private void getIntentData() {
        shareInfoBean = (ShareInformationBean) getIntent().getSerializableExtra("arg_campaign_origin_data_bean");
        reeditData = (InformationBean.DataBean) getIntent().getSerializableExtra("arg_reedit_campaign_data_bean");
        syncOrg = getIntent().getStringExtra("sync_send_org_data");


        //活动标题
        mTvTitle.setText(shareInfoBean.getTitle() + "");
        //头部背景
        if (!StringUtils.isEmptyString(shareInfoBean.getBackground())) {

            //背景为默认图片
            if (TextUtils.equals("http://static.example/sys/background.png", shareInfoBean.getBackground())) {
                // A background equal to the fixed default URL maps to the local randomBg1 drawable
                // instead of a download; any other non-empty value is loaded below. When the
                // background is empty, this block is skipped and the basic-settings code further
                // down picks the header image.
                mLlHeadLayout.setBackground(randomBg1);

            } else {
                // Glide decodes the image asynchronously as a Bitmap, and the header keeps its
                // layout background until onResourceReady runs. That is the only callback
                // overridden, so a failed load leaves the header unchanged.
                Glide.with(this).load(shareInfoBean.getBackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mLlHeadLayout.setBackground(new BitmapDrawable(resource));
                    }
                });
            }
        }


        //基本信息
        if (!StringUtils.isEmptyString(shareInfoBean.getBascisettings())) {
            // bascisettings is a JSON string decoded into CampaignBasicInfoBean. Malformed JSON
            // makes Gson throw JsonSyntaxException, which is not caught here.
            CampaignBasicInfoBean basicInfoBean = new Gson().fromJson(shareInfoBean.getBascisettings(), new TypeToken<CampaignBasicInfoBean>() {}.getType());
            // If bascisettings is empty or decodes to null, the price, count, date, phone and
            // time-address views are not touched and keep their layout state.
            if (basicInfoBean != null) {

                //如果用户没有上传图片，加载默认背景的不同样式
                if (StringUtils.isEmptyString(shareInfoBean.getBackground())) {
                    // Random-background code: "00" selects randomBg1, any other non-empty value
                    // such as "01" selects randomBg2, and an empty code leaves the layout's own
                    // header background.
                    if (!StringUtils.isEmptyString(basicInfoBean.getRandomBg())) {
                        if (TextUtils.equals("00", basicInfoBean.getRandomBg())) {
                            mLlHeadLayout.setBackground(randomBg1);
                        } else {
                            mLlHeadLayout.setBackground(randomBg2);
                        }
                    }
                }
                //色系
                if (!StringUtils.isEmptyString(basicInfoBean.getColorStyle())) {
                    // A style string matching no case falls to the default branch of
                    // changeColorStyle and leaves every module background as laid out.
                    changeColorStyle(basicInfoBean.getColorStyle());
                }
                //时间地址
                if (basicInfoBean.getTimeAddress() != null) {
                    // A missing timeAddress object hides the whole module, while an object with an
                    // empty address or time hides only that row.
                    TimeAddressInfoBean timeAddressInfoBean = basicInfoBean.getTimeAddress();
                    //模板名称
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

                //优惠价
                if (basicInfoBean.getMoney() > 0) {
                    // Example: if getMoney() prints as 99 and getOriginprice() as 199, the views
                    // show "¥99" and a struck-through "原价：¥199". An original price of 0 or less
                    // hides that view, and money of 0 or less takes the else branch.
                    mTvBenefitPrice.setText("¥" + basicInfoBean.getMoney());
                    if (basicInfoBean.getOriginprice() > 0) {
                        SpannableString content = new SpannableString("原价：¥" + basicInfoBean.getOriginprice());
                        StrikethroughSpan span = new StrikethroughSpan();//添加删除线
                        // The span runs from index 0 to the full length, so both the label and the
                        // amount are struck through; INCLUSIVE_EXCLUSIVE affects only text
                        // inserted later.
                        content.setSpan(span, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvOriginPrice.setText(content);
                    } else {
                        mTvOriginPrice.setVisibility(View.GONE);
                    }
                } else {
                    // Without a price, the separate count-only row replaces both the priced count
                    // row and the price row.
                    mLlStudentNumNoPrice.setVisibility(View.VISIBLE);
                    mRlStudentNum.setVisibility(View.GONE);
                    mRlBenefitPrice.setVisibility(View.GONE);
                }

                //名额
                if (!StringUtils.isEmptyString(basicInfoBean.getCount())) {
                    // Both count views get the same text because the visible row was chosen just
                    // above; an empty count shows "名额不限" in both.
                    mTvStudentNum.setText(basicInfoBean.getCount());
                    mTvStudentNumNoPrice.setText(basicInfoBean.getCount());
                } else {
                    mTvStudentNum.setText("名额不限");
                    mTvStudentNumNoPrice.setText("名额不限");
                }

                // An empty date or phone hides the whole row (mRlEffectiveTime, mRlContactPhone)
                // rather than leaving an empty label.
                if (!StringUtils.isEmptyString(basicInfoBean.getDate())) {
                    mTvEffectiveTime.setText(basicInfoBean.getDate());
                } else {
                    mRlEffectiveTime.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(basicInfoBean.getTel())) {
                    mTvContactPhone.setText(basicInfoBean.getTel());
                } else {
                    mRlContactPhone.setVisibility(View.GONE);
                }
            }
        }


        //报名标题
        if (!StringUtils.isEmptyString(shareInfoBean.getTitle())) {
            // Replaced only when non-empty; otherwise the layout text stays.
            mTvCampaignTitle.setText(shareInfoBean.getTitle());
        }

        //副标题
        if (!StringUtils.isEmptyString(shareInfoBean.getSubtitle())) {
            mTvSubTitle.setText(shareInfoBean.getSubtitle());
        }

        //机构简介
        if (!StringUtils.isEmptyString(shareInfoBean.getOrgintro())) {
            // orgintro is decoded here for the logo, name, label, address, phone and code image,
            // and decoded again further down for the intro text and pictures.
            CampaignOrgInfo campaignOrgInfo = new Gson().fromJson(shareInfoBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {}.getType());
            if (campaignOrgInfo != null) {
                //机构头像 展开、收起状态都需要
                PicassoUtil.showImage(this, campaignOrgInfo.getSrc(), mIvOrgLogo);
                PicassoUtil.showImage(this, campaignOrgInfo.getSrc(), mIvLogo);
                if (!StringUtils.isEmptyString(campaignOrgInfo.getName())) {//机构名称  展开、收起状态都需要
                    mTvOrgNameTop.setText(campaignOrgInfo.getName());
                    mTvOrgNameBottom.setText(campaignOrgInfo.getName());
                }
                if (!StringUtils.isEmptyString(campaignOrgInfo.getLabel())) {//机构标签  展开、收起状态都需要
                    mTvOrgLabelTop.setText(campaignOrgInfo.getLabel());
                    mTvOrgLabelBottom.setText(campaignOrgInfo.getLabel());
                }
                // Address and phone are set without an emptiness check. The bottom address and the
                // phone get a fixed label prefix, but the top address does not.
                mTvOrgAddressTop.setText(campaignOrgInfo.getAddress());//地址  展开、收起状态都需要
                mTvOrgAddressBottom.setText("地址：" + campaignOrgInfo.getAddress());
                mTvOrgContactPhone.setText("电话：" + campaignOrgInfo.getPhone());//电话

                // The code image is requested only when an org code URL is present; otherwise
                // mIvOrgCode keeps its layout image.
                if (!StringUtils.isEmptyString(campaignOrgInfo.getOrgCode())) {
                    PicassoUtil.showImage(this, campaignOrgInfo.getOrgCode(), mIvOrgCode);
                }

            }
        }

        //数据集
        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();


        //adapter
        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this, mCourseIntroData);
        mSuitableCrowdAdapter = new SuitableCrowdAdapter(this, mSuitableCrowdData);
        mCourseTeacherAdapter = new CampaignTeacherAdapter(this, mTeacherData);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this, mRegistrationNoticeData);

        //recycleView
        CommonUtil.initVerticalRecycleView(this, mRvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, mRvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(this, mRvCourseTeachers, R.drawable.recycler_view_divider_bg_line);
        CommonUtil.initVerticalRecycleView(this, mRvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, mRvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);

        // Adapters are attached while their lists are still empty; each section below fills its
        // list and calls notifyDataSetChanged.
        mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        mRvSuitableCrowd.setAdapter(mSuitableCrowdAdapter);
        mRvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        mRvSyllabus.setAdapter(mSyllabusAdapter);
        mRvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);


        //机构简介模块     ----（展开）
        if (!StringUtils.isEmptyString(shareInfoBean.getOrgintro())) {
            // Second decode of orgintro. Only its nested orgIntro MultipleInputBean is used here,
            // for the text shared by the expanded and folded views and for the picture list.
            CampaignOrgInfo campaignOrgInfo = new Gson().fromJson(shareInfoBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {}.getType());
            if (campaignOrgInfo != null && campaignOrgInfo.getOrgIntro() != null) {

                MultipleInputBean inputBean = campaignOrgInfo.getOrgIntro();
                if (!StringUtils.isEmptyString(inputBean.getText())) {
                    mTvOrgIntro.setText(inputBean.getText());
                    //机构简介默认状态
                    mTvOrgIntroOnly.setText(inputBean.getText());

                } else {
                    // An empty intro text hides both the folded-state text and the expanded-state
                    // text.
                    mTvOrgIntroOnly.setVisibility(View.GONE);
                    mTvOrgIntro.setVisibility(View.GONE);
                }
                if (inputBean.getImg() != null && inputBean.getImg().size() > 0) {
                    //适用于机构简介模块的Adapter
                    PictureWithDescriptionAdapter orgAdapter = new PictureWithDescriptionAdapter(this, inputBean.getImg());
                    CommonUtil.initVerticalRecycleView(this, mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                    mRvOrgIntro.setAdapter(orgAdapter);
                } else {
                    mRvOrgIntro.setVisibility(View.GONE);
                }
            }
        }


        //课程简介
        if (!StringUtils.isEmptyString(shareInfoBean.getCourseintrojson())) {
            // An empty courseintrojson string hides the whole module frame. A decoded bean shows
            // or hides its title, text and images one by one, and a bean that decodes to null
            // leaves the frame visible with its layout defaults.
            MultipleInputBean multipleInputBean = new Gson().fromJson(shareInfoBean.getCourseintrojson(), new TypeToken<MultipleInputBean>() {}.getType());
            if (multipleInputBean != null) {
                //模板名称
                if (!StringUtils.isEmptyString(multipleInputBean.getModuleTitle())) {
                    mTvModuleCourseIntro.setText(multipleInputBean.getModuleTitle());
                }

                if (!StringUtils.isEmptyString(multipleInputBean.getText())) {
                    mTvCourseIntro.setVisibility(View.VISIBLE);
                    mTvCourseIntro.setText(multipleInputBean.getText());
                } else {
                    mTvCourseIntro.setVisibility(View.GONE);
                }

                if (multipleInputBean.getImg() != null && multipleInputBean.getImg().size() > 0) {
                    mRvCourseIntro.setVisibility(View.VISIBLE);
                    // clear followed by addAll keeps the same list object that was passed to
                    // mCourseIntroAdapter, so notifyDataSetChanged is enough to redraw.
                    mCourseIntroData.clear();
                    mCourseIntroData.addAll(multipleInputBean.getImg());
                    mCourseIntroAdapter.notifyDataSetChanged();
                } else {
                    mRvCourseIntro.setVisibility(View.GONE);
                }
            }
        } else {
            mFlCourseIntro.setVisibility(View.GONE);
        }


        //适合人群
        if (!StringUtils.isEmptyString(shareInfoBean.getSuitablecrowd())) {
            // suitablecrowd decodes to an object whose suitableCrowd field is itself a JSON array
            // string, which is decoded again into List<String>. For example, ["Age
            // 6-8","Beginners"] gives two rows.
            CampaignSuitableCrowdInfo suitableCrowdInfo = new Gson().fromJson(shareInfoBean.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {}.getType());
            if (suitableCrowdInfo != null) {
                //模块名称
                if (!StringUtils.isEmptyString(suitableCrowdInfo.getSuitableTitle())) {
                    mTvModuleSuitableCrowd.setText(suitableCrowdInfo.getSuitableTitle());
                }

                if (!StringUtils.isEmptyString(suitableCrowdInfo.getSuitableCrowd())) {
                    List<String> tempList = new Gson().fromJson(suitableCrowdInfo.getSuitableCrowd(), new TypeToken<List<String>>() {}.getType());
                    // A null or empty decoded list hides only the list view; the module frame and
                    // title stay visible.
                    if (tempList != null && tempList.size() > 0) {
                        mRvSuitableCrowd.setVisibility(View.VISIBLE);
                        mSuitableCrowdData.clear();
                        mSuitableCrowdData.addAll(tempList);
                        mSuitableCrowdAdapter.notifyDataSetChanged();
                    } else {
                        mRvSuitableCrowd.setVisibility(View.GONE);
                    }
                } else {
                    mRvSuitableCrowd.setVisibility(View.GONE);
                }

            }
        } else {
            mFlSuitableCrowd.setVisibility(View.GONE);
        }

        //授课老师
        if (!StringUtils.isEmptyString(shareInfoBean.getTeainfo())) {
            // The teacher list is shown whenever getArr() is non-null, including an empty array; a
            // null arr hides only the list, not the module frame.
            CampaignTeacherBean teacherBean = new Gson().fromJson(shareInfoBean.getTeainfo(), new TypeToken<CampaignTeacherBean>() {}.getType());
            if (teacherBean != null) {

                //模板名称
                if (!StringUtils.isEmptyString(teacherBean.getModuleTitle())) {
                    mTvModuleCourseTeachers.setText(teacherBean.getModuleTitle());
                }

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

        //课程表
        if (!StringUtils.isEmptyString(shareInfoBean.getSyllabus())) {
            // Unlike the sections above, this parse result is null-checked at each use.
            MultipleInputBean syllabusBean = new Gson().fromJson(shareInfoBean.getSyllabus(), new TypeToken<MultipleInputBean>() {}.getType());

            //模板名称
            if (syllabusBean != null && !StringUtils.isEmptyString(syllabusBean.getModuleTitle())) {
                mTvModuleSyllabus.setText(syllabusBean.getModuleTitle());
            }

            if (syllabusBean != null && !StringUtils.isEmptyString(syllabusBean.getText())) {
                mTvSyllabus.setVisibility(View.VISIBLE);
                mTvSyllabus.setText(syllabusBean.getText());
            } else {
                mTvSyllabus.setVisibility(View.GONE);
            }
            if (syllabusBean != null && syllabusBean.getImg() != null && syllabusBean.getImg().size() > 0) {
                mRvSyllabus.setVisibility(View.VISIBLE);
                mSyllabusData.clear();
                mSyllabusData.addAll(syllabusBean.getImg());
                mSyllabusAdapter.notifyDataSetChanged();
            } else {
                mRvSyllabus.setVisibility(View.GONE);
            }
        } else {
            // Only an empty syllabus string hides the whole module. A null decode hides the text
            // and picture views but leaves the frame and its title.
            mFlSyllabus.setVisibility(View.GONE);
        }


        //报名须知
        if (!StringUtils.isEmptyString(shareInfoBean.getRegistrationnotices())) {
            // Same handling as the syllabus: each use checks the decoded bean for null, and only
            // an empty source string hides mFlRegistrationNotices.
            MultipleInputBean registrationNoticeBean = new Gson().fromJson(shareInfoBean.getRegistrationnotices(), new TypeToken<MultipleInputBean>() {}.getType());

            //模板名称
            if (registrationNoticeBean != null && !StringUtils.isEmptyString(registrationNoticeBean.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(registrationNoticeBean.getModuleTitle());
            }

            if (registrationNoticeBean != null && !StringUtils.isEmptyString(registrationNoticeBean.getText())) {
                mTvRegistrationNotices.setVisibility(View.VISIBLE);
                mTvRegistrationNotices.setText(registrationNoticeBean.getText());
            } else {
                mTvRegistrationNotices.setVisibility(View.GONE);
            }
            if (registrationNoticeBean != null && registrationNoticeBean.getImg() != null && registrationNoticeBean.getImg().size() > 0) {
                mRvRegistrationNotices.setVisibility(View.VISIBLE);
                mRegistrationNoticeData.clear();
                mRegistrationNoticeData.addAll(registrationNoticeBean.getImg());
                mRegistrationNoticeAdapter.notifyDataSetChanged();
            } else {
                mRvRegistrationNotices.setVisibility(View.GONE);
            }
        } else {
            mFlRegistrationNotices.setVisibility(View.GONE);
        }

    }

    private void initData() {

    }


    /**
     * Handles the four bound clicks. The fold and expand layouts swap visibility with each other,
     * and the save button opens a dialog whose two buttons both commit, differing only in the
     * updatetype written to shareInfoBean.
     */
    @OnClick({R.id.iv_finish, R.id.tv_save, R.id.ll_org_intro_fold, R.id.ll_org_intro_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_finish://返回
                onBackPressed();
                break;
            // This direction swaps without scrolling; the opposite case below also resets the
            // ScrollView to its top.
            case R.id.ll_org_intro_fold://收起机构简介
                mLlFoldOrgIntro.setVisibility(View.GONE);
                mLlExpandOrgIntro.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_org_intro_expand://展开机构简介
                mSvContent.scrollTo(0, 0);
                mLlFoldOrgIntro.setVisibility(View.VISIBLE);
                mLlExpandOrgIntro.setVisibility(View.GONE);
                break;
            case R.id.tv_save://保存并发布

                DialogUtil.showReeditHintDialog(this, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        // updatetype is set on the same object getShareInfoBean returns, so it
                        // must be assigned before commit. The right button writes "01" and the
                        // left button writes "00".
                        shareInfoBean.updatetype = "01";
                        presenter.commit(false);
                    }

                    @Override
                    public void onLeftClick() {
                        shareInfoBean.updatetype = "00";
                        presenter.commit(false);
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * 色系更改
     */
    private void changeColorStyle(String colorType) {
        // Matches only the exact lower-case names "red", "orange", "yellow", "blue", "green",
        // "purple" and "black". Each case gives all six module headers the same title drawable and
        // the same dashed-shape resource for their lower part. Any other string, including a
        // different case such as "Red", reaches default and changes nothing.
        switch (colorType) {
            case "red":
                // Title views take a bound Drawable object, while the lower-part layouts take a
                // drawable resource id.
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
            // Black uses the same six title and lower-part pairs as the other colors, so adding a
            // module means adding its pair to every case.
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
            default:
                break;
        }

    }

    /**
     * Reads the public title field of shareInfoBean directly, the same object the save dialog
     * updates.
     */
    @Override
    public String getShareTitle() {
        return shareInfoBean.title;
    }

    /**
     * Fixed content text, the same for every campaign.
     */
    @Override
    public String getContent() {
        return "报名模板新";
    }

    /**
     * Returns a fixed message string, not a URL built from the campaign data.
     */
    @Override
    public String getLinkUrl() {
        return "剪切板中未检测到有效链接";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareInfoBean;
    }

    /**
     * Always an empty array, so this screen supplies no image files through the view.
     */
    @Override
    public File[] getImages() {
        return new File[0];
    }

    /**
     * Fixed code, returned regardless of the campaign; getTempletFlg below works the same way.
     */
    @Override
    public String getImageModule() {
        return "09";
    }

    @Override
    public String getDescribes() {
        return "";
    }

    @Override
    public String getTempletFlg() {
        return "02";
    }

    /**
     * May be null when the launching Intent had no sync_send_org_data extra.
     */
    @Override
    public String getOrgs() {
        return syncOrg;
    }

    /**
     * This getter and the other reeditData getters dereference the arg_reedit_campaign_data_bean
     * extra without a check, so that extra must have been supplied.
     */
    @Override
    public String getSynid() {
        return reeditData.getSynid();
    }

    /**
     * Reports RESULT_OK to the launching activity and closes the preview.
     */
    @Override
    public void onCommitComplete() {
        setResult(Activity.RESULT_OK);
        this.finish();
    }
    @Override
    public String getNid() {
        return reeditData.getNid();
    }

    @Override
    public String getUrl() {
        return reeditData.getUrl();
    }

    @Override
    public String getShareUrl() {
        return reeditData.getShareurl();
    }

    /**
     * Shows the failure message centered and leaves the activity open, so save can be tapped
     * again.
     */
    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    /**
     * Picture URL of the edited item, taken from reeditData like getNid, getUrl and getShareUrl.
     */
    @Override
    public String getPicUrl() {
        return reeditData.getPicurl();
    }
}
