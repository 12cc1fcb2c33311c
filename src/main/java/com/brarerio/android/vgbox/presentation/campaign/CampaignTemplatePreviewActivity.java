/*
 * Shows a read-only preview of a campaign sign-up page and can submit it through a
 * ShareInformationContact presenter. The page is built from a ShareInformationBean passed in the
 * launching intent. onCreate binds the views with ButterKnife and then calls getIntentData, which
 * does all of the filling. Several bean fields hold JSON strings that Gson parses into basic
 * settings, organisation info and per-section content, and each section is shown, retitled or
 * hidden depending on which values are present. The save button checks connectivity and calls the
 * presenter's commit, and the IView getters at the end supply the shared bean, the organisation
 * string from the intent and fixed values.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.app.Activity;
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
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.SuitableCrowdAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.brarerio.android.vgbox.util.StringUtils.isEmptyString;

/**
 * Acts as the view side of the share-information contract; the presenter created in onCreate
 * receives this activity for both of its constructor arguments.
 */
public class CampaignTemplatePreviewActivity extends BaseActivity implements ShareInformationContact.IView{
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.rv_org_intro)
    RecyclerView mRvOrgIntro;
    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;
    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;
    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;
    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;
    /**
     * Fold and expand containers for the organisation introduction; in onViewClicked a tap on
     * either one hides it and shows the other.
     */
    @BindView(R.id.ll_org_intro_fold)
    LinearLayout mLlFoldOrgIntro;
    @BindView(R.id.ll_org_intro_expand)
    LinearLayout mLlExpandOrgIntro;
    @BindView(R.id.fl_suitable_crowd)
    FrameLayout mFlSuitableCrowd;
    @BindView(R.id.fl_course_teachers)
    FrameLayout mFlCourseTeachers;
    @BindView(R.id.fl_syllabus)
    FrameLayout mFlSyllabus;
    @BindView(R.id.fl_registration_notices)
    FrameLayout mFlRegistrationNotices;
    @BindView(R.id.fl_course_intro)
    FrameLayout mFlCourseIntro;
    @BindView(R.id.fl_time_address)
    FrameLayout mFlTimeAddress;


    /**
     * Bean read from the intent in getIntentData; every section is filled from it, and
     * getShareInfoBean returns this same reference. It stays null until getIntentData runs.
     */
    ShareInformationBean shareInfo;
    private Unbinder unbinder;

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @BindView(R.id.tv_org_name_top)
    TextView mTvOrgNameTop;
    @BindView(R.id.tv_org_label_top)
    TextView mTvOrgLabelTop;
    @BindView(R.id.tv_org_address_top)
    TextView mTvOrgAddressTop;
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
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

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    /**
     * Price row, left visible only when the basic settings carry a money value above zero;
     * otherwise it is hidden together with the priced student-count row.
     */
    @BindView(R.id.ll_benefit_price)
    LinearLayout mRlBenefitPrice;
    @BindView(R.id.tv_student_num)
    TextView mTvStudentNum;
    @BindView(R.id.ll_student_num)
    LinearLayout mRlStudentNum;
    /**
     * Student-count row used when no price is shown; only the zero-price path makes it visible,
     * and its text is set alongside mTvStudentNum so either row holds the count.
     */
    @BindView(R.id.ll_student_num_no_price)
    LinearLayout mLlStudentNumNoPrice;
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

    //体验课介绍
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;

    //报名对象
    @BindView(R.id.tv_module_suitable_crowd)
    TextView mTvModuleSuitableCrowd;
    @BindView(R.id.ll_shape_suitable_crowd)
    LinearLayout mLlShapeSuitableCrowd;

    //报名课程简介
    @BindView(R.id.tv_module_course_intro)
    TextView mTvModuleCourseIntro;
    @BindView(R.id.ll_shape_course_intro)
    LinearLayout mLlShapeCourseIntro;

    //时间地点
    @BindView(R.id.tv_module_time_address)
    TextView mTvModuleTimeAddress;
    @BindView(R.id.ll_shape_time_address)
    LinearLayout mLlShapeTimeAddress;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;


    //课程讲师
    @BindView(R.id.tv_module_course_teachers)
    TextView mTvModuleCourseTeachers;
    @BindView(R.id.ll_shape_course_teachers)
    LinearLayout mLlShapeCourseTeachers;

    //课程表
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.tv_module_syllabus)
    TextView mTvModuleSyllabus;
    @BindView(R.id.ll_shape_syllabus)
    LinearLayout mLlShapeSyllabus;

    //报名须知
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.tv_module_registration_notices)
    TextView mTvModuleRegistrationNotices;
    @BindView(R.id.ll_shape_registration_notices)
    LinearLayout mLlShapeRegistrationNotices;
    @BindView(R.id.tv_org_intro)
    TextView mTvOrgIntro;
    /**
     * Section adapters; each is constructed over the matching list field below, and the sections
     * in getIntentData refill that list in place and then call notifyDataSetChanged on it.
     */
    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private CampaignTeacherAdapter mCourseTeacherAdapter;
    private SuitableCrowdAdapter mSuitableCrowdAdapter;
    @BindView(R.id.tv_org_intro_only)
    TextView mTvOrgIntroOnly;

    /**
     * Created in onCreate after the views are filled; only the save click uses it.
     */
    ShareInformationContact.IPresenter presenter;

    /**
     * Backing lists for the section adapters. They are created once in getIntentData, before the
     * adapters, and are refilled with clear and addAll but never reassigned, so each one stays the
     * instance its adapter was constructed with.
     */
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private List<String> mSuitableCrowdData;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;
    /**
     * Organisation data passed in the intent as a plain string and returned unchanged by getOrgs;
     * null when the extra is absent.
     */
    private String syncOrg;

    //各模块标题的背景色
    @BindDrawable(R.mipmap.module_bg_red)
    Drawable mRedModuleBg;
    @BindDrawable(R.mipmap.module_bg_orange)
    Drawable mOrangeModuleBg;
    @BindDrawable(R.mipmap.module_bg_yellow)
    Drawable mYellowModuleBg;
    @BindDrawable(R.mipmap.module_bg_green)
    Drawable mGreenModuleBg;
    @BindDrawable(R.mipmap.module_bg_blue)
    Drawable mBlueModuleBg;
    @BindDrawable(R.mipmap.module_bg_purple)
    Drawable mPurpleModuleBg;
    @BindDrawable(R.mipmap.module_bg_black)
    Drawable mBlackModuleBg;
    /**
     * Bundled header backgrounds: the first stands in for the fixed system background address and
     * for random value "00", the second for any other non-empty random value.
     */
    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;
    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress HUD is shown before layout and dismissed right after getIntentData returns,
        // so it covers only the synchronous filling; the Glide background download started there
        // can still finish after the HUD closes.
        KProgressHUD kProgressHUD = KProgressHUD.create(this);
        kProgressHUD.show();
        setContentView(R.layout.activity_campaign_template_preview);
        // Binding must come before getIntentData, which writes into the bound views and uses bound
        // drawables such as randomBg1 and the module backgrounds.
        unbinder =ButterKnife.bind(this);
        getIntentData();
        initData();
        kProgressHUD.dismiss();
        // Only the save click needs the presenter, so creating it after the views are filled is
        // still early enough for it to exist before any tap.
        presenter =new ShareInformationPresenter(this,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate; the bound view fields must not be
        // touched after this.
        unbinder.unbind();
    }

    /**
     * Reads the bean and the organisation string from the intent, then fills the screen in a fixed
     * order: header background, basic settings, titles, organisation info, list setup,
     * organisation introduction, course introduction, suitable crowd, teachers, syllabus and
     * registration notices. Each of the last five sections is hidden as a whole when its JSON
     * field is empty. When that JSON parses to null, the section keeps its layout defaults.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // The launching intent must carry the bean under this key, because every later step
        // dereferences shareInfo directly.
        shareInfo = (ShareInformationBean) intent.getSerializableExtra("arg_campaign_origin_data_bean");
        // A null title is shown as empty text.
        mTvTitle.setText(shareInfo.getTitle()==null?"":shareInfo.getTitle());
        // Optional extra; getStringExtra yields null when it was not put, and getOrgs passes the
        // value on untouched.
        syncOrg = intent.getStringExtra("sync_send_org_data");
        if(!isEmptyString(shareInfo.getBackground())) {
            // A background equal to this fixed system address is shown from the bundled randomBg1
            // drawable instead of being downloaded; TextUtils.equals also tolerates a null on
            // either side.
            if(TextUtils.equals("http://static.campaign.example/sys/background.png",shareInfo.getBackground())){
                mLlHeadLayout.setBackground(randomBg1);
            }else {
                // Any other address is fetched by Glide as a bitmap. The callback runs later on
                // the main thread and only then replaces the header background, so the layout
                // default shows until the load finishes, and the default stays if the load fails.
                Glide.with(this).load(shareInfo.getBackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mLlHeadLayout.setBackground(new BitmapDrawable(resource));
                    }
                });
            }

        }

        // Basic settings are a JSON string inside the bean; Gson turns it into
        // CampaignBasicInfoBean, and fromJson throws on malformed JSON because nothing here
        // catches it.
        if(!isEmptyString(shareInfo.getBascisettings())){
            CampaignBasicInfoBean basicInfoBean = new Gson().fromJson(shareInfo.getBascisettings(),
                    new TypeToken<CampaignBasicInfoBean>() {
                    }.getType());
            if(basicInfoBean!=null){
                //未设置背景图时按随机背景显示
                if(isEmptyString(shareInfo.getBackground())&&!isEmptyString(basicInfoBean.getRandomBg())){
                    // Example: an empty background with random value "00" gives randomBg1, while
                    // "01" gives randomBg2; an empty random value leaves the layout default.
                    if(TextUtils.equals("00",basicInfoBean.getRandomBg())){
                        mLlHeadLayout.setBackground(randomBg1);
                    }else {
                        mLlHeadLayout.setBackground(randomBg2);
                    }
                }
                //设置颜色风格
                if(!isEmptyString(basicInfoBean.getColorStyle())){
                    // The only caller of changeColorStyle; unrecognised names fall through its
                    // default branch and keep the layout's own colours.
                    changeColorStyle(basicInfoBean.getColorStyle());
                }
                //时间地点
                if(basicInfoBean.getTimeAddress()!=null){
                    TimeAddressInfoBean timeAddressInfoBean = basicInfoBean.getTimeAddress();
                    // The module name replaces the layout heading only when non-empty. The address
                    // and time rows are hidden one by one, so a settings object with neither
                    // leaves the frame visible with only its heading.
                    if(!isEmptyString(timeAddressInfoBean.getModuleName())){
                        mTvModuleTimeAddress.setText(timeAddressInfoBean.getModuleName());
                    }
                    if(!isEmptyString(timeAddressInfoBean.getAddress())){
                        mTvClassAddress.setText(timeAddressInfoBean.getAddress());
                    }else {
                        mRlAddress.setVisibility(View.GONE);
                    }
                    if(!isEmptyString(timeAddressInfoBean.getTime())){
                        mTvClassTime.setText(timeAddressInfoBean.getTime());
                    }else {
                        mRlTime.setVisibility(View.GONE);
                    }
                }else {
                    // A missing time-address object hides the whole section frame, unlike the
                    // empty-field cases above, which hide single rows.
                    mFlTimeAddress.setVisibility(View.GONE);
                }
                //优惠价格
                if(basicInfoBean.getMoney()>0){
                    // The original price is only considered when the current price is above zero;
                    // with zero or less, the else-branch hides the price row and moves the student
                    // count to the no-price row.
                    mTvBenefitPrice.setText("¥"+basicInfoBean.getMoney());
                    //原价
                    if(basicInfoBean.getOriginprice()>0){
                        SpannableString spannableString = new SpannableString("原价：¥" + basicInfoBean.getOriginprice());
                        // The strikethrough spans the full string from 0 to its length, so for an
                        // original price of 199 the label 原价： and ¥199 are all struck through, not
                        // just the number.
                        spannableString.setSpan(new StrikethroughSpan(),0,spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTvOriginPrice.setText(spannableString);
                    }else {
                        mTvOriginPrice.setVisibility(View.GONE);
                    }
                }else {
                    //优惠价格为0时隐藏价格，人数改用无价格的布局显示
                    mLlStudentNumNoPrice.setVisibility(View.VISIBLE);
                    mRlStudentNum.setVisibility(View.GONE);
                    mRlBenefitPrice.setVisibility(View.GONE);
                }
                //人数
                if(!isEmptyString(basicInfoBean.getCount())){
                    // Both student-count views get the same text because the price branch above
                    // already decided which row is visible; an empty count puts the fixed
                    // unlimited-places label in both.
                    mTvStudentNum.setText(basicInfoBean.getCount());
                    mTvStudentNumNoPrice.setText(basicInfoBean.getCount());
                }else {
                    mTvStudentNum.setText("名额不限");
                    mTvStudentNumNoPrice.setText("名额不限");
                }
                //日期
                if(!isEmptyString(basicInfoBean.getDate())){
                    // The date and contact rows disappear when their value is empty rather than
                    // showing a blank line.
                    mTvEffectiveTime.setText(basicInfoBean.getDate());
                }else {
                    mRlEffectiveTime.setVisibility(View.GONE);
                }
                //联系方式
                if(!isEmptyString(basicInfoBean.getTel())){
                    mTvContactPhone.setText(basicInfoBean.getTel());
                }else {
                    mRlContactPhone.setVisibility(View.GONE);
                }

            }
        }


        if(!isEmptyString(shareInfo.getTitle())){
            // The top bar title was already set from the same value; here an empty title leaves
            // the body heading at its layout default.
            mTvCampaignTitle.setText(shareInfo.getTitle());
        }
        if(!isEmptyString(shareInfo.getSubtitle())){
            mTvSubTitle.setText(shareInfo.getSubtitle());
        }
        if(!isEmptyString(shareInfo.getOrgintro())) {
            // Organisation info is another JSON string in the bean; its fields are copied into
            // both the top header block and the bottom organisation card.
            CampaignOrgInfo orgInfo = new Gson().fromJson(shareInfo.getOrgintro(),
                    new TypeToken<CampaignOrgInfo>() {
                    }.getType());
            if(orgInfo!=null){
                //机构logo
                PicassoUtil.showImage(this,orgInfo.getSrc(),mIvOrgLogo);
                // The logo address goes to PicassoUtil for both the top and the bottom image
                // views, with no emptiness check before the call.
                PicassoUtil.showImage(this,orgInfo.getSrc(),mIvLogo);
                if(!isEmptyString(orgInfo.getName())){
                    mTvOrgNameTop.setText(orgInfo.getName());
                    mTvOrgNameBottom.setText(orgInfo.getName());
                }
                //机构标签
                if(!isEmptyString(orgInfo.getLabel())){
                    mTvOrgLabelTop.setText(orgInfo.getLabel());
                    mTvOrgLabelBottom.setText(orgInfo.getLabel());
                }
                //机构地址
                if(!isEmptyString(orgInfo.getAddress())){
                    mTvOrgAddressTop.setText(orgInfo.getAddress());
                    // Only the bottom card adds the 地址： label; the top header shows the bare
                    // address.
                    mTvOrgAddressBottom.setText("地址："+orgInfo.getAddress());
                }
                //机构联系
                if(!isEmptyString(orgInfo.getPhone())){
                    mTvOrgContactPhone.setText("电话："+orgInfo.getPhone());
                }
                if(!isEmptyString(orgInfo.getOrgCode())){
                    // The organisation code image is loaded only when its address is non-empty;
                    // otherwise the view is left untouched.
                    PicassoUtil.showImage(this,orgInfo.getOrgCode(),mIvOrgCode);
                }

            }
        }
        // Fresh lists for every adapter. They are created here rather than at declaration, so
        // these lines must stay ahead of any section below that clears or fills them.
        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();
        // Each adapter is constructed with its list; the sections below change the list and then
        // notify the adapter instead of building a new one.
        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this,mCourseIntroData);
        mSuitableCrowdAdapter = new SuitableCrowdAdapter(this,mSuitableCrowdData);
        mCourseTeacherAdapter = new CampaignTeacherAdapter(this,mTeacherData);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this,mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this,mRegistrationNoticeData);

        //设置recyclerview
        CommonUtil.initVerticalRecycleView(this,mRvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        // Divider drawables differ per list: the height_5 divider for picture lists, height_8 for
        // the crowd list and the line divider between teachers.
        CommonUtil.initVerticalRecycleView(this,mRvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(this,mRvCourseTeachers, R.drawable.recycler_view_divider_bg_line);
        CommonUtil.initVerticalRecycleView(this,mRvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this,mRvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);
        // Adapters are attached before any data is filled in; the notifyDataSetChanged calls
        // further down then redraw the filled lists.
        mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        mRvSuitableCrowd.setAdapter(mSuitableCrowdAdapter);
        mRvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        mRvSyllabus.setAdapter(mSyllabusAdapter);
        mRvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);
        //机构简介
        if(!isEmptyString(shareInfo.getOrgintro())){
            // The same orgintro JSON is parsed a second time to reach its nested introduction
            // object; an empty orgintro skips this step and leaves the introduction views as laid
            // out.
            CampaignOrgInfo campaignOrgInfo = new Gson().fromJson(shareInfo.getOrgintro(),
                    new TypeToken<CampaignOrgInfo>() {
                    }.getType());
            if(campaignOrgInfo!=null){
                if(campaignOrgInfo.getOrgIntro()!=null){
                    MultipleInputBean multipleInputBean = campaignOrgInfo.getOrgIntro();
                    if(!isEmptyString(multipleInputBean.getText())){
                        // The introduction text goes to both introduction views, and an empty text
                        // hides both.
                        mTvOrgIntro.setText(multipleInputBean.getText());
                        mTvOrgIntroOnly.setText(multipleInputBean.getText());
                    }else {
                        mTvOrgIntroOnly.setVisibility(View.GONE);
                        mTvOrgIntro.setVisibility(View.GONE);
                    }
                    if(multipleInputBean.getImg()!=null&&multipleInputBean.getImg().size()>0){
                        // Unlike the other picture sections, this adapter is local and built
                        // directly on the bean's image list, and its RecyclerView is set up only
                        // when there are images; with none, the list is hidden.
                        PictureWithDescriptionAdapter orgIntroAdapter = new PictureWithDescriptionAdapter(this,multipleInputBean.getImg());
                        CommonUtil.initVerticalRecycleView(this,mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                        mRvOrgIntro.setAdapter(orgIntroAdapter);
                    }else {
                        mRvOrgIntro.setVisibility(View.GONE);
                    }
                }
            }
        }

        //体验课介绍
        if(!isEmptyString(shareInfo.getCourseintrojson())){
            // Course introduction, syllabus and registration notices share one shape: a
            // MultipleInputBean with an optional module title, optional text and an optional
            // picture list, each part shown or hidden on its own.
            MultipleInputBean multipleInputBean = new Gson().fromJson(shareInfo.getCourseintrojson(),
                    new TypeToken<MultipleInputBean>() {
                    }.getType());
            if(multipleInputBean!=null){
                if(!isEmptyString(multipleInputBean.getModuleTitle())){
                    mTvModuleCourseIntro.setText(multipleInputBean.getModuleTitle());
                }
                if(!isEmptyString(multipleInputBean.getText())){
                    // Visibility is set in both branches, so the layout default does not decide
                    // whether the text shows.
                    mTvCourseIntro.setVisibility(View.VISIBLE);
                    mTvCourseIntro.setText(multipleInputBean.getText());
                }else {
                    mTvCourseIntro.setVisibility(View.GONE);
                }
                if(multipleInputBean.getImg()!=null&&multipleInputBean.getImg().size()>0){
                    mRvCourseIntro.setVisibility(View.VISIBLE);
                    // The list is refilled in place and then its adapter is notified; a bean with
                    // three pictures gives three rows.
                    mCourseIntroData.clear();
                    mCourseIntroData.addAll(multipleInputBean.getImg());
                    mCourseIntroAdapter.notifyDataSetChanged();
                }else {
                    mRvCourseIntro.setVisibility(View.GONE);
                }
            }
        }else {
            // An empty course-introduction JSON hides the whole frame, heading included.
            mFlCourseIntro.setVisibility(View.GONE);
        }

        //适合人群
        if(!isEmptyString(shareInfo.getSuitablecrowd())){
            // Suitable crowd is nested JSON: the outer object holds a title and a suitableCrowd
            // field that is itself a JSON array of strings, parsed in a second step.
            CampaignSuitableCrowdInfo suitableCrowdInfo = new Gson().fromJson(shareInfo.getSuitablecrowd(),
                    new TypeToken<CampaignSuitableCrowdInfo>() {
                    }.getType());
            if(suitableCrowdInfo!=null){
                if(!isEmptyString(suitableCrowdInfo.getSuitableTitle())){
                    mTvModuleSuitableCrowd.setText(suitableCrowdInfo.getSuitableTitle());
                }
                if(!isEmptyString(suitableCrowdInfo.getSuitableCrowd())){
                    // Example: a suitableCrowd value of ["A","B"] becomes a two-item list and two
                    // rows; a malformed inner string makes this second fromJson throw.
                    List<String> list = new Gson().fromJson(suitableCrowdInfo.getSuitableCrowd(),
                            new TypeToken<List<String>>() {
                            }.getType());
                    if(list!=null&&list.size()>0){
                        mRvSuitableCrowd.setVisibility(View.VISIBLE);
                        mSuitableCrowdData.clear();
                        mSuitableCrowdData.addAll(list);
                        mSuitableCrowdAdapter.notifyDataSetChanged();
                    }else {
                        // An empty parsed array hides only the list and keeps the titled frame.
                        mRvSuitableCrowd.setVisibility(View.GONE);
                    }
                }else {
                    // An empty inner string hides both the frame and the list.
                    mFlSuitableCrowd.setVisibility(View.GONE);
                    mRvSuitableCrowd.setVisibility(View.GONE);
                }
            }
        }else {
            mFlSuitableCrowd.setVisibility(View.GONE);
        }

        //师资团队
        if(!isEmptyString(shareInfo.getTeainfo())){
            CampaignTeacherBean campaignTeacherBean = new Gson().fromJson(shareInfo.getTeainfo(),
                    new TypeToken<CampaignTeacherBean>() {
                    }.getType());
            if(campaignTeacherBean!=null){
                if(!isEmptyString(campaignTeacherBean.getModuleTitle())){
                    mTvModuleCourseTeachers.setText(campaignTeacherBean.getModuleTitle());
                }
                // The teacher list is shown whenever arr is non-null, so an empty array leaves a
                // visible list with no rows; only a null arr hides it.
                if(campaignTeacherBean.getArr()!=null){
                    mRvCourseTeachers.setVisibility(View.VISIBLE);
                    mTeacherData.clear();
                    mTeacherData.addAll(campaignTeacherBean.getArr());
                    mCourseTeacherAdapter.notifyDataSetChanged();
                }else {
                    mRvCourseTeachers.setVisibility(View.GONE);
                }
            }
        }else {
            // An empty teacher JSON hides the whole teacher frame.
            mFlCourseTeachers.setVisibility(View.GONE);
        }

        //课程表
        if(!isEmptyString(shareInfo.getSyllabus())){
            // Same handling as the course introduction, writing to the syllabus heading, text and
            // list.
            MultipleInputBean multipleInputBean = new Gson().fromJson(shareInfo.getSyllabus(),
                    new TypeToken<MultipleInputBean>() {
                    }.getType());
            if(multipleInputBean!=null){
                if(!isEmptyString(multipleInputBean.getModuleTitle())){
                    mTvModuleSyllabus.setText(multipleInputBean.getModuleTitle());
                }
                if(!isEmptyString(multipleInputBean.getText())){
                    mTvSyllabus.setVisibility(View.VISIBLE);
                    mTvSyllabus.setText(multipleInputBean.getText());
                }else {
                    mTvSyllabus.setVisibility(View.GONE);
                }

                if(multipleInputBean.getImg()!=null&&multipleInputBean.getImg().size()>0){
                    mRvSyllabus.setVisibility(View.VISIBLE);
                    mSyllabusData.clear();
                    mSyllabusData.addAll(multipleInputBean.getImg());
                    mSyllabusAdapter.notifyDataSetChanged();
                }else {
                    mRvSyllabus.setVisibility(View.GONE);
                }
            }
        }else {
            // An empty syllabus JSON hides the whole syllabus frame.
            mFlSyllabus.setVisibility(View.GONE);
        }

        //报名须知
        if(!isEmptyString(shareInfo.getRegistrationnotices())){
            // Same handling as the course introduction, writing to the registration-notice
            // heading, text and list.
            MultipleInputBean multipleInputBean = new Gson().fromJson(shareInfo.getRegistrationnotices(),
                    new TypeToken<MultipleInputBean>() {
                    }.getType());
            if(multipleInputBean!=null){
                if(!isEmptyString(multipleInputBean.getModuleTitle())){
                    mTvModuleRegistrationNotices.setText(multipleInputBean.getModuleTitle());
                }
                if(!isEmptyString(multipleInputBean.getText())){
                    mTvRegistrationNotices.setVisibility(View.VISIBLE);
                    mTvRegistrationNotices.setText(multipleInputBean.getText());
                }else {
                    mTvRegistrationNotices.setVisibility(View.GONE);
                }
                if(multipleInputBean.getImg()!=null&&multipleInputBean.getImg().size()>0){
                    mRvRegistrationNotices.setVisibility(View.VISIBLE);
                    mRegistrationNoticeData.clear();
                    mRegistrationNoticeData.addAll(multipleInputBean.getImg());
                    mRegistrationNoticeAdapter.notifyDataSetChanged();
                }else {
                    mRvRegistrationNotices.setVisibility(View.GONE);
                }
            }
        }else {
            // An empty registration-notice JSON hides the whole notice frame.
            mFlRegistrationNotices.setVisibility(View.GONE);
        }

    }

    private void initData() {

    }

    /**
     * Handles the four clickable views bound here; the back icon defers to onBackPressed.
     */
    @OnClick({R.id.iv_finish,R.id.ll_org_intro_fold,R.id.ll_org_intro_expand,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.ll_org_intro_expand:
                // A tap on the expand container first scrolls the page back to the top, then shows
                // the fold container and hides the expand one; the fold case below does the
                // reverse without scrolling.
                mSvContent.scrollTo(0,0);
                mLlFoldOrgIntro.setVisibility(View.VISIBLE);
                mLlExpandOrgIntro.setVisibility(View.GONE);
                break;
            case R.id.ll_org_intro_fold:
                mLlFoldOrgIntro.setVisibility(View.GONE);
                mLlExpandOrgIntro.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_save:
                // Save is refused with a centred toast when there is no network, and commit is not
                // called.
                if(!NetworkUtil.isNetworkConnected(this)){
                    ToastUtil.toastCenter(this,"当前网络不可用，请检查网络设置");
                    return;
                }
                // commit(false) hands the work to the presenter; the getters below are this
                // screen's side of the IView contract, and onCommitComplete and commitFail are its
                // result callbacks.
                presenter.commit(false);

                break;
            default:
                break;
        }
    }

    /**
     * Applies one colour theme to the six section headings and their six dashed containers,
     * pairing each known name with a heading drawable and a matching dash shape. Matching is exact
     * and case-sensitive, so Red or any unknown name takes the default branch and keeps the layout
     * colours; the only caller skips empty values.
     */
    private void changeColorStyle(String colorStyle) {
        switch (colorStyle){
            case "red"://红色
                mTvModuleCourseIntro.setBackground(mRedModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_ff2f2f);

                // Hidden sections are restyled too, because styling does not check visibility.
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
            // Every case sets the same twelve views; a new colour needs a heading drawable, a dash
            // shape and all twelve assignments.
            case "orange"://橙色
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
            case "yellow"://黄色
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
            case "blue"://蓝色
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
            case "green"://绿色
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
            case "purple"://紫色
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
            case "black"://黑色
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
                // Unknown names change nothing.
                break;
        }
    }

    @Override
    public String getShareTitle() {
        // Returns the bean's title field directly, so it can be null, unlike the top bar text,
        // which maps null to empty.
        return shareInfo.title;
    }

    @Override
    public String getContent() {
        // Fixed content text for every commit from this screen, independent of the bean.
        return "报名模板新";
    }

    @Override
    public String getLinkUrl() {
        // Returns a fixed message string in place of a link address.
        return "剪切板中未检测到有效链接";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        // Returns the reference read in getIntentData.
        return shareInfo;
    }

    @Override
    public File[] getImages() {
        // Returns a zero-length array, never null, so this preview supplies no image files.
        return new File[0];
    }

    @Override
    public String getImageModule() {
        // Fixed module code for this screen.
        return "09";
    }

    @Override
    public String getDescribes() {
        // Empty description string rather than null.
        return "";
    }

    @Override
    public String getOrgs() {
        // Returns the intent extra as received, possibly null.
        return syncOrg;
    }

    @Override
    public String getTempletFlg() {
        // Fixed template flag for this screen.
        return "02";
    }

    @Override
    public String getCommitType() {
        // Fixed commit type code for this screen.
        return "01";
    }

    @Override
    public void onCommitComplete() {
        // Marks the result OK for the calling screen and closes the preview.
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void commitFail(String msg) {
       // Shows the failure message centred and keeps the screen open so save can be tapped again.
       ToastUtil.toastCenter(this,msg);
    }

}
