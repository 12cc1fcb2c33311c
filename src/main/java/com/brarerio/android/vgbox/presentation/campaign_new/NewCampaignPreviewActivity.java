/*
 * Renders a read-only preview of a sign-up campaign page from a ShareInformationBean passed in the
 * launching Intent, and lets the user publish it from there. onCreate binds the views with
 * ButterKnife and then calls showDetails, which parses the bean's JSON string fields with Gson one
 * section at a time (basic settings, organisation, course intro, suitable crowd, teachers,
 * syllabus, registration notices) and fills or hides each section. The colour style found in the
 * basic settings tints every module heading through changeColorStyle and is passed to three list
 * adapters. Publishing goes through one of two presenters, which call back into the getters at the
 * end of the class for the bean, intent extras and fixed values. onCommitComplete then closes the
 * screen with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.presentation.campaign_new.adapter.AddressListAdapter;
import com.brarerio.android.vgbox.presentation.campaign_new.adapter.CampaignTeacherAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.PreviewClassAddressActivity;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.RegistrationNoticeShowAdapter;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignContract;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.ShadowTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 新的预览页
 */
public class NewCampaignPreviewActivity extends BaseActivity implements ShareInformationContact.IView, ReEditNewsCampaignContract.IView {
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.fl_background)
    FrameLayout mFlBackground;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    /**
     * Shadow colours for the module headings, one per colour style; changeColorStyle chooses among
     * these seven fields by the style name.
     */
    @BindColor(R.color.campaign_black_opacity_40)
    int lineBlackColor;
    @BindColor(R.color.campaign_blue_opacity_40)
    int lineBlueColor;
    @BindColor(R.color.campaign_green_opacity_40)
    int lineGreenColor;
    @BindColor(R.color.campaign_red_opacity_40)
    int lineRedColor;
    @BindColor(R.color.campaign_purple_opacity_40)
    int linePurpleColor;
    @BindColor(R.color.campaign_orange_opacity_40)
    int lineOrangeColor;
    @BindColor(R.color.campaign_indigo_blue_opacity_40)
    int lineIndigoBlueColor;
    /**
     * Built-in page backgrounds used when no custom background image applies; randomBg1 is chosen
     * only for the random-background code "00", and randomBg2 in every other built-in case.
     */
    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;
    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;
    /**
     * Raw intent extra read in onCreate and returned unchanged by getOrgs.
     */
    private String syncOrg;
    /**
     * Campaign being re-edited, read from the intent in onCreate; getUrl, getShareUrl, getPicUrl,
     * getSynid and getNid all read from it directly.
     */
    private InformationBean.DataBean mOldBean;

    //公共数据
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name_top)
    TextView mTvOrgNameTop;
    @BindView(R.id.tv_org_address_top)
    TextView mTvOrgAddressTop;
    /**
     * The folded and expanded organisation-intro layouts are hidden together when the organisation
     * JSON has no orgIntro object.
     */
    @BindView(R.id.ll_org_intro_fold)
    LinearLayout mLlFoldOrgIntro;
    @BindView(R.id.iv_org_code)
    ImageView mIvOrgCode;
    @BindView(R.id.ll_org_intro_expand)
    LinearLayout mLlExpandOrgIntro;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    //底部机构名称
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    //底部机构标签
    @BindView(R.id.tv_org_label_bottom)
    TextView mTvOrgLabelBottom;
    //机构信息
    @BindView(R.id.tv_org_address_bottom)
    TextView mTvOrgAddressBottom;
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;


    //模块1 机构介绍模块
    @BindView(R.id.tv_org_intro)
    TextView mTvOrgIntro;
    @BindView(R.id.rv_org_intro)
    RecyclerView mRvOrgIntro;
    @BindView(R.id.tv_org_intro_only)
    TextView mTvOrgIntroOnly;

    //模块2  课程介绍
    @BindView(R.id.tv_module_course_intro)
    ShadowTextView mTvModuleCourseIntro;
    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;

    //模块3  时间地点
    @BindView(R.id.tv_module_time_address)
    ShadowTextView mTvModuleTimeAddress;
    @BindView(R.id.ll_time_address)
    LinearLayout mLlTimeAddress;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    /**
     * Only one of the single-address row and the address-list container is meant to show; the
     * time-address branch of showDetails switches between them.
     */
    @BindView(R.id.rl_single_address)
    RelativeLayout mRlSingleAddress;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.rl_address_list)
    RelativeLayout mRlAddressList;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvClassAddress;

    //模块4  价格
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;

    //模块5 名额
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;

    //模块6 有效期
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;

    //模块7 联系电话
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;

    //模块7  适合人群
    @BindView(R.id.ll_suitable_crowd)
    LinearLayout mLlSuitableCrowd;
    @BindView(R.id.tv_module_suitable_crowd)
    ShadowTextView mTvModuleSuitableCrowd;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;

    //模块8  授课老师
    @BindView(R.id.tv_module_course_teachers)
    ShadowTextView mTvModuleCourseTeachers;
    @BindView(R.id.ll_course_teachers)
    LinearLayout mLlCourseTeachers;
    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;

    //模块9  课程大纲
    @BindView(R.id.tv_module_syllabus)
    ShadowTextView mTvModuleSyllabus;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;

    //模块10  报名须知
    @BindView(R.id.tv_module_registration_notices)
    ShadowTextView mTvModuleRegistrationNotices;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;
    /**
     * Hidden together with the time row when the campaign has no time text.
     */
    @BindView(R.id.v_time_address_divider)
    View mVTimeAddressDivider;


    /**
     * Each section's data list is created in showDetails, given to its adapter, and later refilled
     * in place with clear and addAll followed by notifyDataSetChanged.
     */
    private List<String> mSuitableCrowdData;
    private CampaignSuitableCrowdAdapter mCampaignSuitableCrowdAdapter;

    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    private CampaignTeacherAdapter mCourseTeacherAdapter;

    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private PictureWithDescriptionAdapter mCourseIntroAdapter;

    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private PictureWithDescriptionAdapter mSyllabusAdapter;

    /**
     * Registration notices have two data shapes, picture items and plain strings, each with its
     * own adapter; only one of the two adapters is attached to mRvRegistrationNotices, depending
     * on which data is present.
     */
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;
    private List<String> mRegistrationNoticeNewData;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;
    private RegistrationNoticeShowAdapter mRegistrationNoticeShowAdapter;
    /**
     * Campaign being previewed, read from the intent at the start of showDetails; the publish
     * dialog writes updatetype on it, and getShareInfoBean returns it to the presenters.
     */
    private ShareInformationBean dataBean;
    /**
     * An empty value or "01" leads to a direct commit through shareInfoPresenter; any other value
     * shows the re-edit dialog first.
     */
    private String reeditFlag;

    /**
     * Both presenters are created in onCreate after showDetails, so dataBean is already set when
     * either one asks for it.
     */
    ShareInformationContact.IPresenter shareInfoPresenter;
    ReEditNewsCampaignContract.IPresenter reEditPresenter;

    /**
     * Sets the shadow colour of all six module heading views from a colour-style name. Each case
     * assigns the same colour to every heading. A null name would throw NullPointerException from
     * the String switch, so the only caller passes it after an emptiness check.
     */
    private void changeColorStyle(String colorStyle) {
        switch (colorStyle) {
            case "red":
                mTvModuleCourseIntro.setShadowColor(lineRedColor);
                mTvModuleTimeAddress.setShadowColor(lineRedColor);
                mTvModuleSuitableCrowd.setShadowColor(lineRedColor);
                mTvModuleCourseTeachers.setShadowColor(lineRedColor);
                mTvModuleSyllabus.setShadowColor(lineRedColor);
                mTvModuleRegistrationNotices.setShadowColor(lineRedColor);
                break;
            case "orange":
                mTvModuleCourseIntro.setShadowColor(lineOrangeColor);
                mTvModuleTimeAddress.setShadowColor(lineOrangeColor);
                mTvModuleSuitableCrowd.setShadowColor(lineOrangeColor);
                mTvModuleCourseTeachers.setShadowColor(lineOrangeColor);
                mTvModuleSyllabus.setShadowColor(lineOrangeColor);
                mTvModuleRegistrationNotices.setShadowColor(lineOrangeColor);
                break;
            case "green":
                mTvModuleCourseIntro.setShadowColor(lineGreenColor);
                mTvModuleTimeAddress.setShadowColor(lineGreenColor);
                mTvModuleSuitableCrowd.setShadowColor(lineGreenColor);
                mTvModuleCourseTeachers.setShadowColor(lineGreenColor);
                mTvModuleSyllabus.setShadowColor(lineGreenColor);
                mTvModuleRegistrationNotices.setShadowColor(lineGreenColor);
                break;
            case "blue":
                mTvModuleCourseIntro.setShadowColor(lineBlueColor);
                mTvModuleTimeAddress.setShadowColor(lineBlueColor);
                mTvModuleSuitableCrowd.setShadowColor(lineBlueColor);
                mTvModuleCourseTeachers.setShadowColor(lineBlueColor);
                mTvModuleSyllabus.setShadowColor(lineBlueColor);
                mTvModuleRegistrationNotices.setShadowColor(lineBlueColor);
                break;
            case "purple":
                mTvModuleCourseIntro.setShadowColor(linePurpleColor);
                mTvModuleTimeAddress.setShadowColor(linePurpleColor);
                mTvModuleSuitableCrowd.setShadowColor(linePurpleColor);
                mTvModuleCourseTeachers.setShadowColor(linePurpleColor);
                mTvModuleSyllabus.setShadowColor(linePurpleColor);
                mTvModuleRegistrationNotices.setShadowColor(linePurpleColor);
                break;
            case "indigo_blue":
                mTvModuleCourseIntro.setShadowColor(lineIndigoBlueColor);
                mTvModuleTimeAddress.setShadowColor(lineIndigoBlueColor);
                mTvModuleSuitableCrowd.setShadowColor(lineIndigoBlueColor);
                mTvModuleCourseTeachers.setShadowColor(lineIndigoBlueColor);
                mTvModuleSyllabus.setShadowColor(lineIndigoBlueColor);
                mTvModuleRegistrationNotices.setShadowColor(lineIndigoBlueColor);
                break;
            case "black":
                mTvModuleCourseIntro.setShadowColor(lineBlackColor);
                mTvModuleTimeAddress.setShadowColor(lineBlackColor);
                mTvModuleSuitableCrowd.setShadowColor(lineBlackColor);
                mTvModuleCourseTeachers.setShadowColor(lineBlackColor);
                mTvModuleSyllabus.setShadowColor(lineBlackColor);
                mTvModuleRegistrationNotices.setShadowColor(lineBlackColor);
                break;
            // "yellow" has no colour field of its own and uses the indigo-blue shadow colour.
            case "yellow":
                mTvModuleCourseIntro.setShadowColor(lineIndigoBlueColor);
                mTvModuleTimeAddress.setShadowColor(lineIndigoBlueColor);
                mTvModuleSuitableCrowd.setShadowColor(lineIndigoBlueColor);
                mTvModuleCourseTeachers.setShadowColor(lineIndigoBlueColor);
                mTvModuleSyllabus.setShadowColor(lineIndigoBlueColor);
                mTvModuleRegistrationNotices.setShadowColor(lineIndigoBlueColor);
                break;
            // Unrecognised names leave the headings with the colours from the layout.
            default:
                break;
        }
    }

    /**
     * Reads the campaign bean from the intent and fills every section of the page. The bean is
     * used at once without a null check. For each JSON field, an empty value hides its section;
     * otherwise Gson parses it, and the parsed subfields decide which parts show. colorStyle must
     * be settled before the three colour-aware adapters are built further down.
     */
    private void showDetails() {
        mTvTitle.setText("预览");
        dataBean = (ShareInformationBean) getIntent().getSerializableExtra("arg_normal_news_data_bean");

        //解析bascisettings基础设置
        String colorStyle = "blue";//背景、文字颜色
        // Everything in this branch except the background depends on the basic-settings JSON.
        // Without it, price, count, date, phone and time-address keep their layout contents.
        if (!StringUtils.isEmptyString(dataBean.getBascisettings())) {
            CampaignBasicInfoBean basicInfoBean = new Gson()
                    .fromJson(dataBean.getBascisettings(), new TypeToken<CampaignBasicInfoBean>() {
                    }.getType());
            if (basicInfoBean != null) {
                // The built-in background is used when no background URL is set, or when the URL
                // is the fixed default one and a random-background code exists. Example: an empty
                // background gives a built-in image, while the default URL with an empty code
                // falls to the else branch and loads that default URL as a bitmap.
                if (StringUtils.isEmptyString(dataBean.getBackground()) || (TextUtils.equals("http://static.example/sys/background.png", dataBean.getBackground()) && !StringUtils.isEmptyString(basicInfoBean.getRandomBg()))) {
                    // TextUtils.equals is null-safe, so a null code picks randomBg2 rather than
                    // throwing.
                    if (TextUtils.equals("00", basicInfoBean.getRandomBg())) {
                        mFlBackground.setBackground(randomBg1);
                    } else {
                        mFlBackground.setBackground(randomBg2);
                    }
                } else {
                    // Glide loads the image asynchronously, and the background changes only when
                    // the bitmap arrives in onResourceReady; until then the layout background
                    // stays.
                    Glide.with(this).load(dataBean.getBackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable drawable = new BitmapDrawable(resource);
                            mFlBackground.setBackground(drawable);
                        }
                    });
                }

                // Applies the style to the headings and keeps it for the adapters built later in
                // this method.
                if (!StringUtils.isEmptyString(basicInfoBean.getColorStyle())) {
                    changeColorStyle(basicInfoBean.getColorStyle());
                    colorStyle = basicInfoBean.getColorStyle();
                }

                // Without a time-address object the whole time-and-address block is hidden at the
                // else branch.
                if (basicInfoBean.getTimeAddress() != null) {
                    final TimeAddressInfoBean timeAddressInfoBean = basicInfoBean.getTimeAddress();
                    if (!StringUtils.isEmptyString(timeAddressInfoBean.getModuleName())) {
                        mTvModuleTimeAddress.setModuleName(timeAddressInfoBean.getModuleName());
                    }
                    //多地址显示
                    final List<TimeAddressInfoBean.AddressGpsBean> addressList = new ArrayList<>();
                    AddressListAdapter listAdapter = new AddressListAdapter(this, addressList, "01");
                    CommonUtil.initVerticalRecycleView(this, mRvClassAddress, R.drawable.recycler_view_divider_bg_height_2);
                    mRvClassAddress.setAdapter(listAdapter);
                    // With no address list, the plain address text is used. It has no coordinates,
                    // so the location marker is hidden. If there is no text either, the whole
                    // address row is hidden.
                    if (timeAddressInfoBean.getAddressList() == null || timeAddressInfoBean.getAddressList().isEmpty()) {
                        if (!StringUtils.isEmptyString(timeAddressInfoBean.getAddress())) {
                            mRlSingleAddress.setVisibility(View.VISIBLE);
                            mRlAddressList.setVisibility(View.GONE);

                            mTvAddress.setText("地址：" + timeAddressInfoBean.getAddress());
                            //仅有地址文字，不显示定位
                            mLlLocation.setVisibility(View.GONE);
                        } else {
                            mRlAddress.setVisibility(View.GONE);
                        }
                    } else {
                        // Two or more entries are shown in the list view. Exactly one entry is
                        // shown in the single-address row, and tapping it opens the map preview
                        // only when the entry has GPS text.
                        if (timeAddressInfoBean.getAddressList().size() > 1) {
                            //多种地址时，显示所有的地址
                            addressList.clear();
                            addressList.addAll(timeAddressInfoBean.getAddressList());
                            listAdapter.notifyDataSetChanged();
                        } else {
                            mRlSingleAddress.setVisibility(View.VISIBLE);
                            mRlAddressList.setVisibility(View.GONE);
                            // Example: a single entry with an empty address but a GPS value shows
                            // "暂无地址信息" and still offers the location tap.
                            if (!StringUtils.isEmptyString(timeAddressInfoBean.getAddressList().get(0).getAddress())) {
                                mTvAddress.setText("地址：" + timeAddressInfoBean.getAddressList().get(0).getAddress());
                            } else {
                                mTvAddress.setText("暂无地址信息");
                            }
                            if (!StringUtils.isEmptyString(timeAddressInfoBean.getAddressList().get(0).getGps())) {
                                mLlLocation.setVisibility(View.VISIBLE);
                                // The listener reads the first list entry again when clicked,
                                // which is why timeAddressInfoBean is declared final.
                                mRlSingleAddress.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(NewCampaignPreviewActivity.this, PreviewClassAddressActivity.class);
                                        intent.putExtra("arg_class_lonlat", timeAddressInfoBean.getAddressList().get(0).getGps());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                mLlLocation.setVisibility(View.GONE);
                            }
                        }
                    }
                    // A missing time hides both the time row and the divider below it, so no stray
                    // line remains above the address.
                    if (!StringUtils.isEmptyString(timeAddressInfoBean.getTime())) {
                        mTvClassTime.setText(timeAddressInfoBean.getTime());
                    } else {
                        mRlTime.setVisibility(View.GONE);
                        mVTimeAddressDivider.setVisibility(View.GONE);
                    }
                    // The block is hidden only when time, plain address and address list are all
                    // empty. A non-empty list keeps it visible even if its entries carry no text.
                    if (
                            StringUtils.isEmptyString(timeAddressInfoBean.getAddress())
                                    && (timeAddressInfoBean.getAddressList() == null || timeAddressInfoBean.getAddressList().isEmpty())
                                    && StringUtils.isEmptyString(timeAddressInfoBean.getTime())
                    ) {
                        mLlTimeAddress.setVisibility(View.GONE);
                    }
                } else {
                    mLlTimeAddress.setVisibility(View.GONE);
                }

                // A money value of zero or less hides the whole price block. The original price
                // shows only when positive, as struck-through "原价：¥" followed by cleanDouble0 of
                // the amount. Example: money 0 with origin price 50 hides both, because the outer
                // test fails first.
                if (basicInfoBean.getMoney() > 0) {
                    mTvBenefitPrice.setText(StringUtils.cleanDouble0(basicInfoBean.getMoney()));
                    if (basicInfoBean.getOriginprice() > 0) {
                        SpannableString spannableString = new SpannableString("原价：¥" + StringUtils.cleanDouble0(basicInfoBean.getOriginprice()));
                        // The span runs from 0 to the full length, so the label and the currency
                        // sign are struck through along with the amount.
                        spannableString.setSpan(new StrikethroughSpan(),
                                0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvOriginPrice.setText(spannableString);
                    } else {
                        mTvOriginPrice.setVisibility(View.GONE);
                    }
                } else {
                    mLlPrice.setVisibility(View.GONE);
                }

                // An empty count shows "名额不限" instead of hiding the row.
                if (!StringUtils.isEmptyString(basicInfoBean.getCount())) {
                    mTvStudentNum.setText(basicInfoBean.getCount());
                } else {
                    mTvStudentNum.setText("名额不限");
                }

                // An empty date leaves the effective-time view with its layout text.
                if (!StringUtils.isEmptyString(basicInfoBean.getDate())) {
                    mTvEffectiveTime.setText(basicInfoBean.getDate());
                }
                if (!StringUtils.isEmptyString(basicInfoBean.getTel())) {
                    // A phone string longer than 24 characters gets 6dp of bottom padding,
                    // converted to pixels with dip2px. Semicolons between numbers become spaces,
                    // so "12345;67890" shows as "12345 67890".
                    if (basicInfoBean.getTel().length() > 24) {
                        mTvContactPhone.setPadding(0, 0, 0, SizeUtil.dip2px(this, 6));
                    }
                    mTvContactPhone.setText(basicInfoBean.getTel().replace(";", " "));
                }

            }
        } else {
            // Without basic settings only the background is handled. The default URL always maps
            // to randomBg2 here, and an empty URL leaves the layout background.
            if (!StringUtils.isEmptyString(dataBean.getBackground())) {
                if (TextUtils.equals("http://static.example/sys/background.png", dataBean.getBackground())) {
                    mFlBackground.setBackground(randomBg2);
                } else {
                    Glide.with(this).load(dataBean.getBackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Drawable drawable = new BitmapDrawable(resource);
                            mFlBackground.setBackground(drawable);
                        }
                    });
                }
            }
        }

        //标题
        if (!StringUtils.isEmptyString(dataBean.getTitle())) {
            mTvCampaignTitle.setText(dataBean.getTitle());
        }
        //解析orgintro机构介绍(忽略新模板中模块1的内容)
        if (!StringUtils.isEmptyString(dataBean.getOrgintro())) {
            CampaignOrgInfo campaignOrgInfo = new Gson()
                    .fromJson(dataBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {
                    }.getType());
            if (campaignOrgInfo != null) {
                // The same logo URL is loaded into both the top logo and the bottom logo.
                PicassoUtil.showImage(this, campaignOrgInfo.getSrc(), mIvOrgLogo);
                PicassoUtil.showImage(this, campaignOrgInfo.getSrc(), mIvLogo);
                if (!StringUtils.isEmptyString(campaignOrgInfo.getName())) {
                    mTvOrgNameTop.setText(campaignOrgInfo.getName());
                    mTvOrgNameBottom.setText(campaignOrgInfo.getName());
                }
                if (!StringUtils.isEmptyString(campaignOrgInfo.getLabel())) {
                    mTvOrgLabelBottom.setText(campaignOrgInfo.getLabel());
                }
                mTvOrgAddressTop.setText(campaignOrgInfo.getAddress());
                mTvOrgAddressBottom.setText("地址：" + campaignOrgInfo.getAddress());
                mTvOrgContactPhone.setText("电话：" + campaignOrgInfo.getPhone());
                if (!StringUtils.isEmptyString(campaignOrgInfo.getOrgCode())) {
                    PicassoUtil.showImage(this, campaignOrgInfo.getOrgCode(), mIvOrgCode);
                }
            }
        }


        //课程简介、课程大纲、报名须知、适合人群数据
        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();
        mRegistrationNoticeNewData = new ArrayList<>();

        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this, mCourseIntroData);
        mCampaignSuitableCrowdAdapter = new CampaignSuitableCrowdAdapter(this, mSuitableCrowdData, colorStyle);
        mCourseTeacherAdapter = new CampaignTeacherAdapter(this, mTeacherData, colorStyle);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this, mRegistrationNoticeData);
        mRegistrationNoticeShowAdapter = new RegistrationNoticeShowAdapter(this, mRegistrationNoticeNewData, colorStyle);

        // Each list gets a vertical layout with its own divider drawable; the divider heights
        // differ per section.
        CommonUtil.initVerticalRecycleView(this, mRvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, mRvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(this, mRvCourseTeachers, R.drawable.recycler_view_divider_bg_height_15);
        CommonUtil.initVerticalRecycleView(this, mRvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, mRvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);

        // Registration notices get no adapter here; their section attaches one of two adapters
        // depending on which data it finds.
        mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        mRvSuitableCrowd.setAdapter(mCampaignSuitableCrowdAdapter);
        mRvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        mRvSyllabus.setAdapter(mSyllabusAdapter);


        //解析orgintro中的机构介绍内容
        if (!StringUtils.isEmptyString(dataBean.getOrgintro())) {
            CampaignOrgInfo campaignOrgInfo = new Gson()
                    .fromJson(dataBean.getOrgintro(), new TypeToken<CampaignOrgInfo>() {
                    }.getType());
            if (campaignOrgInfo != null && campaignOrgInfo.getOrgIntro() != null) {
                PicassoUtil.showImage(this, campaignOrgInfo.getSrc(), mIvOrgLogo);
                PicassoUtil.showImage(this, campaignOrgInfo.getSrc(), mIvLogo);
                if (!StringUtils.isEmptyString(campaignOrgInfo.getName())) {
                    mTvOrgNameTop.setText(campaignOrgInfo.getName());
                    mTvOrgNameBottom.setText(campaignOrgInfo.getName());
                }
                if (!StringUtils.isEmptyString(campaignOrgInfo.getLabel())) {
                    mTvOrgLabelBottom.setText(campaignOrgInfo.getLabel());
                }
                mTvOrgAddressTop.setText(campaignOrgInfo.getAddress());
                mTvOrgAddressBottom.setText("地址：" + campaignOrgInfo.getAddress());
                mTvOrgContactPhone.setText("电话：" + campaignOrgInfo.getPhone());
                if (!StringUtils.isEmptyString(campaignOrgInfo.getOrgCode())) {
                    PicassoUtil.showImage(this, campaignOrgInfo.getOrgCode(), mIvOrgCode);
                }
                MultipleInputBean multipleInputBean = campaignOrgInfo.getOrgIntro();
                // The same text goes to both the folded and the expanded views, and both are
                // hidden when it is empty.
                if (!StringUtils.isEmptyString(multipleInputBean.getText())) {
                    mTvOrgIntro.setText(multipleInputBean.getText());
                    mTvOrgIntroOnly.setText(multipleInputBean.getText());
                } else {
                    mTvOrgIntroOnly.setVisibility(View.GONE);
                    mTvOrgIntro.setVisibility(View.GONE);
                }

                if (multipleInputBean.getImg() != null && multipleInputBean.getImg().size() > 0) {
                    // Organisation-intro images get their own adapter, built directly on the
                    // parsed image list rather than on one of the field lists.
                    PictureWithDescriptionAdapter moduleAdapter = new PictureWithDescriptionAdapter(this
                            , multipleInputBean.getImg());
                    CommonUtil.initVerticalRecycleView(this, mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                    mRvOrgIntro.setAdapter(moduleAdapter);
                } else {
                    mRvOrgIntro.setVisibility(View.GONE);
                }
            } else {
                mLlExpandOrgIntro.setVisibility(View.GONE);
                mLlFoldOrgIntro.setVisibility(View.GONE);
            }
        }


        //解析courseintrojson课程简介
        if (!StringUtils.isEmptyString(dataBean.getCourseintrojson())) {
            try {
                MultipleInputBean multipleInputBean = new Gson()
                        .fromJson(dataBean.getCourseintrojson(), new TypeToken<MultipleInputBean>() {
                        }.getType());
                if (multipleInputBean != null) {
                    if (!StringUtils.isEmptyString(multipleInputBean.getModuleTitle())) {
                        mTvModuleCourseIntro.setModuleName(multipleInputBean.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(multipleInputBean.getText())) {
                        mTvCourseIntro.setVisibility(View.VISIBLE);
                        mTvCourseIntro.setText(multipleInputBean.getText());
                    } else {
                        mTvCourseIntro.setVisibility(View.GONE);
                    }
                    if (multipleInputBean.getImg() != null && multipleInputBean.getImg().size() > 0) {
                        mRvCourseIntro.setVisibility(View.VISIBLE);
                        mCourseIntroData.clear();
                        mCourseIntroData.addAll(multipleInputBean.getImg());
                        mCourseIntroAdapter.notifyDataSetChanged();
                    } else {
                        mRvCourseIntro.setVisibility(View.GONE);
                    }
                }
            } catch (IllegalStateException | JsonSyntaxException e) {
                //数组当初转bean时出错，不显示
            }
        } else {
            // An empty course-intro field hides the whole block, heading included.
            mLlCourseIntro.setVisibility(View.GONE);
        }

        //解析suitablecrowd适合人群
        if (!StringUtils.isEmptyString(dataBean.getSuitablecrowd())) {
            CampaignSuitableCrowdInfo suitableCrowdInfo = new Gson()
                    .fromJson(dataBean.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
                    }.getType());
            if (suitableCrowdInfo != null) {
                if (!StringUtils.isEmptyString(suitableCrowdInfo.getSuitableTitle())) {
                    mTvModuleSuitableCrowd.setModuleName(suitableCrowdInfo.getSuitableTitle());
                }
                if (!StringUtils.isEmptyString(suitableCrowdInfo.getSuitableCrowd())) {

                    List<String> suitableCrowds = new Gson()
                            .fromJson(suitableCrowdInfo.getSuitableCrowd(), new TypeToken<List<String>>() {
                            }.getType());
                    // An empty array hides only the list and leaves the heading visible; an empty
                    // inner string (the else branch below) hides the whole block.
                    if (suitableCrowds != null && suitableCrowds.size() > 0) {
                        mRvSuitableCrowd.setVisibility(View.VISIBLE);
                        mSuitableCrowdData.clear();
                        mSuitableCrowdData.addAll(suitableCrowds);
                        mCampaignSuitableCrowdAdapter.notifyDataSetChanged();
                    } else {
                        mRvSuitableCrowd.setVisibility(View.GONE);
                    }
                } else {
                    mLlSuitableCrowd.setVisibility(View.GONE);
                    mRvSuitableCrowd.setVisibility(View.GONE);
                }
            }
        } else {
            mLlSuitableCrowd.setVisibility(View.GONE);
        }

        //解析teainfo老师介绍
        if (!StringUtils.isEmptyString(dataBean.getTeainfo())) {
            CampaignTeacherBean campaignTeacherBean = new Gson()
                    .fromJson(dataBean.getTeainfo(), new TypeToken<CampaignTeacherBean>() {
                    }.getType());
            if (campaignTeacherBean != null) {
                if (!StringUtils.isEmptyString(campaignTeacherBean.getModuleTitle())) {
                    mTvModuleCourseTeachers.setModuleName(campaignTeacherBean.getModuleTitle());
                }

                // A missing or empty teacher array hides the whole block, heading included.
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

        //解析syllabus课程大纲
        if (!StringUtils.isEmptyString(dataBean.getSyllabus())) {
            MultipleInputBean multipleInputBean = new Gson()
                    .fromJson(dataBean.getSyllabus(), new TypeToken<MultipleInputBean>() {
                    }.getType());
            if (multipleInputBean != null && !StringUtils.isEmptyString(multipleInputBean.getModuleTitle())) {
                mTvModuleSyllabus.setModuleName(multipleInputBean.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(multipleInputBean.getText())) {
                mTvSyllabus.setVisibility(View.VISIBLE);
                mTvSyllabus.setText(multipleInputBean.getText());
            } else {
                mTvSyllabus.setVisibility(View.GONE);
            }

            if (multipleInputBean.getImg() != null && multipleInputBean.getImg().size() > 0) {
                mRvSyllabus.setVisibility(View.VISIBLE);
                mSyllabusData.clear();
                mSyllabusData.addAll(multipleInputBean.getImg());
                mSyllabusAdapter.notifyDataSetChanged();
            } else {
                mRvSyllabus.setVisibility(View.GONE);
            }
            if (StringUtils.isEmptyString(multipleInputBean.getText()) && (multipleInputBean.getImg() == null || multipleInputBean.getImg().size() == 0)) {
                mLlSyllabus.setVisibility(View.GONE);
            }
        } else {
            mLlSyllabus.setVisibility(View.GONE);
        }

        //解析Registrationnotices报名须知
        if (!StringUtils.isEmptyString(dataBean.getRegistrationnotices())) {
            MultipleInputBean multipleInputBean = new Gson()
                    .fromJson(dataBean.getRegistrationnotices(), new TypeToken<MultipleInputBean>() {
                    }.getType());
            if (multipleInputBean != null && !StringUtils.isEmptyString(multipleInputBean.getModuleTitle())) {
                mTvModuleRegistrationNotices.setModuleName(multipleInputBean.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(multipleInputBean.getText())) {
                mTvRegistrationNotices.setVisibility(View.VISIBLE);
                mTvRegistrationNotices.setText(multipleInputBean.getText());
            } else {
                mTvRegistrationNotices.setVisibility(View.GONE);
            }
            if (multipleInputBean.getImg() != null && multipleInputBean.getImg().size() > 0) {
                //新旧模板适配版本逻辑
                mRvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);
                mRvRegistrationNotices.setVisibility(View.VISIBLE);
                mRegistrationNoticeData.clear();
                mRegistrationNoticeData.addAll(multipleInputBean.getImg());
                mRegistrationNoticeAdapter.notifyDataSetChanged();
            } else if (multipleInputBean.getRegistrationNoticeBeans() != null && multipleInputBean.getRegistrationNoticeBeans().size() > 0) {
                //新模板适配版本逻辑
                mRvRegistrationNotices.setAdapter(mRegistrationNoticeShowAdapter);
                mRvRegistrationNotices.setVisibility(View.VISIBLE);
                mRegistrationNoticeNewData.clear();
                mRegistrationNoticeNewData.addAll(multipleInputBean.getRegistrationNoticeBeans());
                mRegistrationNoticeShowAdapter.notifyDataSetChanged();
            } else {
                mRvRegistrationNotices.setVisibility(View.GONE);
            }
            // The block hides only when text, images and notice strings are all empty.
            if (StringUtils.isEmptyString(multipleInputBean.getText())
                    && (multipleInputBean.getImg() == null || multipleInputBean.getImg().size() == 0)
                    && (multipleInputBean.getRegistrationNoticeBeans() == null || multipleInputBean.getRegistrationNoticeBeans().size() == 0)) {
                mLlRegistrationNotices.setVisibility(View.GONE);
            }
        } else {
            mLlRegistrationNotices.setVisibility(View.GONE);
        }
    }



    /**
     * Order matters: views are bound before showDetails touches them, and the presenters are
     * created after dataBean is loaded. The re-edit extras are read before any click handler can
     * use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_campaign_preview);
        unbinder = ButterKnife.bind(this);


        showDetails();
        shareInfoPresenter = new ShareInformationPresenter(this, this);
        reEditPresenter = new ReEditNewsCampaignPresenter(this, this);

        syncOrg = getIntent().getStringExtra("sync_send_org_data");
        reeditFlag = getIntent().getStringExtra("ARG_IF_RE_EDIT");
        mOldBean = (InformationBean.DataBean) getIntent().getSerializableExtra("arg_reedit_campaign_data_bean");
        mIvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon behaves exactly like the system back action.
                onBackPressed();
            }
        });

        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the commit is not attempted, and only a centred toast is shown.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(NewCampaignPreviewActivity.this, "当前网络不可用，请检查网络设置");
                } else {
                    //重新编辑
                    if (!StringUtils.isEmptyString(reeditFlag) && !TextUtils.equals("01", reeditFlag)) {
                        DialogUtil.showReeditHintDialog(NewCampaignPreviewActivity.this, new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                dataBean.updatetype = "00";
                                reEditPresenter.commit(false);
                            }

                            @Override
                            public void onRightClick() {
                                dataBean.updatetype = "01";
                                reEditPresenter.commit(false);
                            }
                        });
                    } else {
                        // Empty or "01" flags commit directly through the share presenter, and
                        // updatetype is left untouched.
                        shareInfoPresenter.commit(false);
                    }
                }
            }
        });
    }

    /**
     * Fixed module code handed to the presenter.
     */
    @Override
    public String getImageModule() {
        return "09";
    }

    @Override
    public File[] getImages() {
        return new File[0];
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return dataBean;
    }

    /**
     * Read from the re-edit bean, as are getShareUrl, getPicUrl, getSynid and getNid.
     */
    @Override
    public String getUrl() {
        return mOldBean.getUrl();
    }

    @Override
    public String getShareUrl() {
        return mOldBean.getShareurl();
    }

    /**
     * Fixed commit type returned for every commit from this screen.
     */
    @Override
    public String getCommitType() {
        return "01";
    }

    @Override
    public String getPicUrl() {
        return mOldBean.getBackground();
    }

    /**
     * Fixed content text, not taken from the campaign data.
     */
    @Override
    public String getContent() {
        return "报名模板新";
    }

    @Override
    public String getDescribes() {
        return "";
    }

    @Override
    public String getShareTitle() {
        return dataBean.title;
    }

    /**
     * Shows the presenter's failure message as a centred toast and keeps the preview open, so the
     * user can publish again.
     */
    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Fixed template flag returned to the presenters.
     */
    @Override
    public String getTempletFlg() {
        return "02";
    }

    @Override
    public String getSynid() {
        return mOldBean.getSynid();
    }

    @Override
    public String getOrgs() {
        return syncOrg;
    }

    @Override
    public String getNid() {
        return mOldBean.getNid();
    }

    /**
     * Returns a fixed message string, not a URL.
     */
    @Override
    public String getLinkUrl() {
        return "剪切板中未检测到有效链接";
    }

    /**
     * Reports RESULT_OK to the launching screen and closes the preview.
     */
    @Override
    public void onCommitComplete() {
        setResult(RESULT_OK);
        finish();
    }
}
