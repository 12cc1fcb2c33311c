/*
 * Loads an existing template sign-up campaign from the launching intent and turns it back into an
 * editable form. Each JSON field of the record is parsed into a bean: org info, basic settings,
 * course intro, suitable crowd, teachers, syllabus and notices. The bean fills its views and is
 * mirrored into a ShareInformationBean that travels to the publishing screen. Tapping a module
 * opens a sub-editor with startActivityForResult, and onActivityResult stores the returned bean,
 * refreshes that module and re-serializes it into shareInfo. judgeCanCommit gates the next button
 * and folds the typed prices, count, date and phone into camBasicSetting. It runs after loading,
 * on every watched text change and after some results.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.activity.createcampaign.GetOrgQRCodeBiz;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SetCampaignSubTitleActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SetCampaignTitleActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SuitableCrowdActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.createcampaign.mutipleinput.MultipleInputActivity;
import com.brarerio.android.vgbox.activity.createcampaign.settea.SetCourseTeacherActivity;
import com.brarerio.android.vgbox.activity.createshare.richeditor.SetSignupEventsActivity;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.bg_lib.SelectBgActivity;
import com.brarerio.android.vgbox.presentation.campaign.CampaignTeacherAdapter;
import com.brarerio.android.vgbox.presentation.campaign.SelectColorStyleActivity;
import com.brarerio.android.vgbox.presentation.campaign.SetTimeAddressActivity;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.SuitableCrowdAdapter;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑-原版模板报名
 */
public class ReEditCampaignTemplateActivity extends TakePhotoActivity implements ReEditNewsCampaignContract.IView {

    /**
     * Log tag used by the Debug.log calls in the QR-code callback and in the image picker
     * callbacks.
     */
    private String TAG = ReEditCampaignTemplateActivity.class.getSimpleName();

    /**
     * Next button; only judgeCanCommit changes its enabled state and background color, so every
     * input that feeds the gate must end in a call to that method.
     */
    @BindView(R.id.tv_next)
    TextView mTvNext;
    //报名相关信息
    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    //组织信息
    @BindView(R.id.tv_org_intro_only)
    TextView mTvOrgIntroOnly;
    /**
     * Expand and fold rows for the org card; each click handler shows one row and hides the other,
     * so exactly one is visible after any click.
     */
    @BindView(R.id.ll_org_intro_expand)
    LinearLayout mLlExpandOrgIntro;
    @BindView(R.id.ll_org_intro_fold)
    LinearLayout mLlFoldOrgIntro;
    /**
     * Both logo views load the same source URL, from the parsed org info or from the user's org
     * map.
     */
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    /**
     * Org name, label and address each have a top and a bottom view, and initData writes the same
     * value to both of them.
     */
    @BindView(R.id.tv_org_name_top)
    TextView mTvOrgNameTop;
    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;
    @BindView(R.id.tv_org_label_top)
    TextView mTvOrgLabelTop;
    @BindView(R.id.tv_org_label_bottom)
    TextView mTvOrgLabelBottom;
    @BindView(R.id.tv_org_address_top)
    TextView mTvOrgAddressTop;
    @BindView(R.id.tv_org_address_bottom)
    TextView mTvOrgAddressBottom;
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;
    /**
     * QR image view; it first shows the stored org code, if any, and the handler later overwrites
     * it with the freshly fetched QR URL.
     */
    @BindView(R.id.iv_org_code)
    ImageView mIvOrgCode;
    @BindView(R.id.tv_org_intro)
    TextView mTvOrgIntro;
    /**
     * Org intro pictures list; unlike the module lists it gets a new adapter built inline in
     * initData rather than a field adapter.
     */
    @BindView(R.id.rv_org_intro)
    RecyclerView mRvOrgIntro;

    //阶段时间 地点
    @BindView(R.id.tv_module_time_address)
    TextView mTvModuleTimeAddress;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;

    //适合人群
    @BindView(R.id.tv_module_suitable_crowd)
    TextView mTvModuleSuitableCrowd;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;

    //课程介绍
    @BindView(R.id.tv_module_course_intro)
    TextView mTvModuleCourseIntro;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;

    //课程大纲
    @BindView(R.id.tv_module_syllabus)
    TextView mTvModuleSyllabus;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;

    //报名须知
    @BindView(R.id.tv_module_registration_notices)
    TextView mTvModuleRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;

    //课程老师
    @BindView(R.id.tv_module_course_teachers)
    TextView mTvModuleCourseTeachers;
    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;

    //样例布局
    @BindView(R.id.ll_course_intro_sample)
    LinearLayout mLlCourseIntroSample;
    @BindView(R.id.ll_suitable_crowd_sample)
    LinearLayout mLlSuitableCrowdSample;
    @BindView(R.id.ll_syllabus_sample)
    LinearLayout mLlSyllabusSample;
    @BindView(R.id.ll_registration_notices_sample)
    LinearLayout mLlRegistrationNoticesSample;
    @BindView(R.id.ll_course_teachers_sample)
    LinearLayout mLlCourseTeachersSample;

    //有内容布局
    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;
    //标签虚线布局
    @BindView(R.id.ll_shape_course_intro)
    LinearLayout mLlShapeCourseIntro;
    @BindView(R.id.ll_shape_course_teachers)
    LinearLayout mLlShapeCourseTeachers;
    @BindView(R.id.ll_shape_registration_notices)
    LinearLayout mLlShapeRegistrationNotices;
    @BindView(R.id.ll_shape_suitable_crowd)
    LinearLayout mLlShapeSuitableCrowd;
    @BindView(R.id.ll_shape_syllabus)
    LinearLayout mLlShapeSyllabus;
    @BindView(R.id.ll_shape_time_address)
    LinearLayout mLlShapeTimeAddress;

    /**
     * Edit icons per module, also swapped by changeColorStyle so the icon color follows the style
     * key.
     */
    @BindView(R.id.iv_edit_course_intro)
    ImageView mIvEditCourseIntro;
    @BindView(R.id.iv_edit_suitable_crowd)
    ImageView mIvEditSuitableCrowd;
    @BindView(R.id.iv_edit_syllabus)
    ImageView mIvEditSyllabus;
    @BindView(R.id.iv_edit_registration_notices)
    ImageView mIvEditRegistrationNotices;
    @BindView(R.id.iv_edit_course_teachers)
    ImageView mIvEditCourseTeachers;
    @BindView(R.id.iv_edit_time_address)
    ImageView mIvEditTimeAddress;

    /**
     * Module title backgrounds, one per style key handled in changeColorStyle.
     */
    @BindDrawable(R.mipmap.module_bg_blue)
    Drawable mBlueModuleBg;
    @BindDrawable(R.mipmap.module_bg_green)
    Drawable mGreenModuleBg;
    @BindDrawable(R.mipmap.module_bg_yellow)
    Drawable mYellowModuleBg;
    @BindDrawable(R.mipmap.module_bg_red)
    Drawable mRedModuleBg;
    @BindDrawable(R.mipmap.module_bg_purple)
    Drawable mPurpleModuleBg;
    @BindDrawable(R.mipmap.module_bg_orange)
    Drawable mOrangeModuleBg;
    @BindDrawable(R.mipmap.module_bg_black)
    Drawable mBlackModuleBg;

    @BindDrawable(R.mipmap.edit_ico_blue)
    Drawable mBlueEditIcon;
    @BindDrawable(R.mipmap.edit_ico_green)
    Drawable mGreenEditIcon;
    @BindDrawable(R.mipmap.edit_ico_yellow)
    Drawable mYellowEditIcon;
    @BindDrawable(R.mipmap.edit_ico_red)
    Drawable mRedEditIcon;
    @BindDrawable(R.mipmap.edit_ico_purple)
    Drawable mPurpleEditIcon;
    @BindDrawable(R.mipmap.edit_ico_orange)
    Drawable mOrangeEditIcon;
    @BindDrawable(R.mipmap.edit_ico_black)
    Drawable mBlackEditIcon;

    /**
     * Header backgrounds used when the record has no custom picture: randomBg1 for the fixed
     * system background URL or randomBg flag "00", randomBg2 for any other flag.
     */
    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;
    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    //扩展信息
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    /**
     * Effective date text; it is filled by the date picker or the stored settings, and its watcher
     * re-runs judgeCanCommit, so an empty date keeps the next button disabled.
     */
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;
    /**
     * The benefit and original price fields get the same EditInputFilter in initListener, and
     * judgeCanCommit strips a leading currency sign before parsing them.
     */
    @BindView(R.id.et_benefit_price)
    EditText mEtBenefitPrice;
    @BindView(R.id.et_origin_price)
    EditText mEtOriginPrice;
    @BindView(R.id.et_student_num)
    EditText mEtStudentNum;
    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    /**
     * Rows around the extended fields; initData hides the date row and the phone row when the
     * stored settings lack those values.
     */
    @BindView(R.id.ll_effective_time)
    LinearLayout mRlEffectiveTime;
    @BindView(R.id.ll_benefit_price)
    LinearLayout mRlBenefitPrice;
    @BindView(R.id.ll_contact_phone)
    LinearLayout mRlContactPhone;
    @BindView(R.id.ll_student_num)
    LinearLayout mRlStudentNum;

    /**
     * Colors painted on the next button: grayColor while the gate fails, blueColor once it passes.
     */
    @BindColor(R.color.weilai_color_1111)
    int grayColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;

    /**
     * Adapters wrap the list fields below by reference; the code updates lists in place with clear
     * and addAll then notifyDataSetChanged, so replacing a list object would detach it from its
     * adapter.
     */
    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    private SuitableCrowdAdapter mSuitableCrowdAdapter;
    private CampaignTeacherAdapter mCourseTeacherAdapter;
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;

    /**
     * Backing lists for the module RecyclerViews, created once in initData before any module data
     * is copied in.
     */
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private List<String> mSuitableCrowdData;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;

    /**
     * Extra key under which the settings screen returns a whole ShareInformationBean.
     */
    public static final String BEAN_PARAM = "bean";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; each must be
     * distinct from the others and from the RequestCode constants used in the same switch.
     */
    public static final int CAM_BASIC_SETTINGS = 1709;
    public static final int CAM_COURSE_INTRO = 1703;
    public static final int CAM_ORG_INTRO = 1708;
    public static final int CAM_REGISTRATION_NOTICES = 1707;
    public static final int CAM_SUB_TITLE = 1702;
    public static final int CAM_SUITABLE_CROWD = 1704;
    public static final int CAM_SYLLABUS = 1706;
    public static final int CAM_TEA_INFO = 1705;
    public static final int CAM_TITLE = 1701;
    /**
     * Message what value used by the QR-code callback to reach MyHandler.
     */
    public static final int HANDLER_SET_ORG_CODE = 0;
    /**
     * Custom result code checked together with request code 1, outside the RESULT_OK branch of
     * onActivityResult.
     */
    public static final int SETTING_RESULT_CODE = 9090;

    /**
     * Progress HUD shown while a picked background uploads; it is dismissed on upload success,
     * upload failure and on a missing file.
     */
    private KProgressHUD kProgressHUD;
    /**
     * Album picker configured with crop options in selectCamBg; its result arrives in takeSuccess,
     * takeFail or takeCancel.
     */
    private TakePhotoHelper helper;
    /**
     * Read from the intent; it only decides whether the next button sends updatetype "01" or "00".
     */
    private boolean isReEdit;

    /**
     * Org info parsed from the record or rebuilt from the user's org map; the QR handler later
     * stores the QR URL on it.
     */
    private CampaignOrgInfo camOrgInfo;
    /**
     * Current title; judgeCanCommit requires it and getShareTitle returns it to the presenter and
     * to shareInfo.title.
     */
    private String camTitle;
    private String camSubTitle;
    /**
     * Basic settings bean shared by initData, judgeCanCommit, the result handlers and the next
     * button; several paths create it lazily when still null.
     */
    private CampaignBasicInfoBean camBasicSetting;
    /**
     * Course intro bean; the gate only checks that it is non-null, and its launch extra pre-fills
     * the multiple input editor.
     */
    private MultipleInputBean camCourseIntro;
    /**
     * List handed to the teacher editor as an extra; it is rebuilt through a Gson round trip after
     * loading and after each teacher result.
     */
    private ArrayList<CampaignTeacherBean.DataBean> camTeacherList;
    private MultipleInputBean camSyllabus;
    private MultipleInputBean camRegistrationNotices;
    /**
     * Suitable crowd holder with a title and a JSON string of crowd names; camSuitableCrowd keeps
     * that JSON string for the next editor launch.
     */
    private CampaignSuitableCrowdInfo campaignSuitableCrowd;
    private CampaignTeacherBean camTeacher;
    private String camSuitableCrowd;
    private TimeAddressInfoBean camTimeAddress;
    private String camTeacherTitle;
    private String camSuitableCrowdTitle;
    /**
     * Current background URL, passed to the background library and replaced by a library pick or
     * by an upload result.
     */
    private String camBg;
    /**
     * Last date chosen in the picker, formatted as zero-padded year-month-day.
     */
    private String endtime;

    /**
     * Today's date as yyyy-MM-dd; showYMDDialog splits it on "-" into year, month and day for the
     * picker's lower bound.
     */
    private String mCurYMD;
    /**
     * Last picked date parts; a day of 0 means nothing was picked yet, and the picker then starts
     * on today.
     */
    private int mSelectYear;
    private int mSelectMon;
    private int mSelectDay;

    private Unbinder unbinder;
    /**
     * Default style until a stored style or a color pick arrives; judgeCanCommit writes it into
     * camBasicSetting.
     */
    private String colorStyle = "red";

    /**
     * Binds the views, then loads the record, then creates helpers and listeners; this order
     * matters because initData writes into bound views and its setText calls run before any text
     * watcher is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reedit_campaign_origin);
        // Must precede initData, which writes into the bound fields; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);

        // Runs before initListener, so filling the edit texts here triggers no watcher; initData
        // instead ends with one explicit judgeCanCommit.
        initData();
        initView();
        initListener();
    }

    /**
     * Parses every JSON field of the record and fills the views and shareInfo module by module.
     * The record extra is dereferenced directly, so the launching intent must carry it under
     * arg_reedit_campaign_data_bean.
     */
    private void initData() {
        // The pattern must stay yyyy-MM-dd because showYMDDialog reads three dash-separated
        // integers from this value.
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        // shareInfo starts empty; each block below copies the raw JSON of its module into it
        // unchanged, and later edits replace those strings with re-serialized beans.
        shareInfo = new ShareInformationBean();
        reEditCampaignData = (InformationBean.DataBean) getIntent().getSerializableExtra("arg_reedit_campaign_data_bean");
        isReEdit = getIntent().getBooleanExtra("arg_flag_re_edit", false);

        // Org data is handled only when the record has org JSON; a null parse result switches to
        // rebuilding the card from the logged-in user's org map.
        if (!StringUtils.isEmptyString(reEditCampaignData.getOrgintro())) {
            camOrgInfo = new Gson().fromJson(reEditCampaignData.getOrgintro(),new TypeToken<CampaignOrgInfo>(){}.getType());
            if (camOrgInfo == null) {
                camOrgInfo = new CampaignOrgInfo();
                User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
                if (orgmap != null) {
                // Without an org map the org card stays empty and the rest of initData still runs.
                PicassoUtil.showImage(this, orgmap.getLogo(), mIvOrgLogo);
                PicassoUtil.showImage(this, orgmap.getLogo(), mIvLogo);
                mTvOrgNameTop.setText(orgmap.getOname());
                mTvOrgNameBottom.setText(orgmap.getOname());
                // When the org map has no type names, they are derived from the comma-separated
                // type codes: each code maps through CategoryUtil, empty names are skipped and the
                // rest are joined with "/".
                String otypenames = orgmap.getOtypenames();
                if (otypenames == null || "".equals(otypenames)) {
                    String[] split = orgmap.getOtype().split(",");
                    String labels = "";
                    for (String label : split) {
                        if (!StringUtils.isEmptyString(CategoryUtil.getCategoryName(label))) {
                            labels += (CategoryUtil.getCategoryName(label) + "/");
                        }
                    }
                    // Drops the trailing slash; for codes a,b,c mapping to X, empty and Z the loop
                    // builds "X/Z/" and this yields "X/Z", while no names at all leave "".
                    otypenames = labels.length() > 0 ? labels.substring(0, labels.length() - 1) : labels;
                }

                mTvOrgLabelTop.setText(otypenames);
                mTvOrgLabelBottom.setText(otypenames);
                mTvOrgAddressTop.setText(orgmap.getAddress());
                mTvOrgAddressBottom.setText("地址：" + orgmap.getAddress());
                mTvOrgContactPhone.setText("电话：" + orgmap.getContphone());

                // The current org intro from the repository decides visibility: empty text hides
                // both intro text views, and an empty or null picture list hides the intro list.
                MultipleInputBean currentOrgIntro = UserRepository.getInstance().getCurrentOrgIntro();
                if (currentOrgIntro != null && !StringUtils.isEmptyString(currentOrgIntro.getText())) {
                    mTvOrgIntro.setText(currentOrgIntro.getText());
                    mTvOrgIntroOnly.setText(currentOrgIntro.getText());
                } else {
                    mTvOrgIntroOnly.setVisibility(View.GONE);
                    mTvOrgIntro.setVisibility(View.GONE);
                }
                if (currentOrgIntro != null && currentOrgIntro.getImg() != null && currentOrgIntro.getImg().size() > 0) {
                    PictureWithDescriptionAdapter adapter = new PictureWithDescriptionAdapter(this, currentOrgIntro.getImg());
                    CommonUtil.initVerticalRecycleView(this, mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                    mRvOrgIntro.setAdapter(adapter);
                }else {
                    mRvOrgIntro.setVisibility(View.GONE);
                }
                // The rebuilt org info is filled from the same values shown on screen and
                // serialized into shareInfo.orgintro, so the published org card matches what the
                // user sees.
                if (currentOrgIntro!=null){
                    camOrgInfo.setOrgIntro(currentOrgIntro);
                }
                camOrgInfo.setSrc(orgmap.getLogo());
                camOrgInfo.setName(orgmap.getOname());
                camOrgInfo.setLabel(otypenames);
                camOrgInfo.setAddress(orgmap.getAddress());
                camOrgInfo.setPhone(orgmap.getContphone());
                shareInfo.orgintro = StringUtils.handleString(new Gson().toJson(camOrgInfo));
                }
            } else {
                // The parsed org info is re-serialized at once, so shareInfo.orgintro holds a
                // value even if the QR fetch never succeeds.
                shareInfo.orgintro = StringUtils.handleString(new Gson().toJson(camOrgInfo));

                PicassoUtil.showImage(this, camOrgInfo.getSrc(), mIvOrgLogo);
                PicassoUtil.showImage(this, camOrgInfo.getSrc(), mIvLogo);
                // Name and label overwrite the layout text only when present, whereas address and
                // phone are written even when empty, with their prefixes kept.
                if (!StringUtils.isEmptyString(camOrgInfo.getName())) {
                    mTvOrgNameTop.setText(camOrgInfo.getName());
                    mTvOrgNameBottom.setText(camOrgInfo.getName());
                }
                if (!StringUtils.isEmptyString(camOrgInfo.getLabel())) {
                    mTvOrgLabelTop.setText(camOrgInfo.getLabel());
                    mTvOrgLabelBottom.setText(camOrgInfo.getLabel());
                }
                mTvOrgAddressTop.setText(camOrgInfo.getAddress());
                mTvOrgAddressBottom.setText("地址：" + camOrgInfo.getAddress());
                mTvOrgContactPhone.setText("电话：" + camOrgInfo.getPhone());
                if (!StringUtils.isEmptyString(camOrgInfo.getOrgCode())) {
                    PicassoUtil.showImage(this, camOrgInfo.getOrgCode(), mIvOrgCode);
                }
                // Intro text and pictures follow the same visibility rules as the rebuilt branch,
                // but nothing is hidden when the stored org info carries no intro at all.
                if (camOrgInfo.getOrgIntro() != null) {
                    MultipleInputBean orgIntro = camOrgInfo.getOrgIntro();
                    if (!StringUtils.isEmptyString(orgIntro.getText())) {
                        mTvOrgIntro.setText(orgIntro.getText());
                        mTvOrgIntroOnly.setText(orgIntro.getText());
                    } else {
                        mTvOrgIntroOnly.setVisibility(View.GONE);
                        mTvOrgIntro.setVisibility(View.GONE);
                    }
                    if (orgIntro.getImg() != null && orgIntro.getImg().size() > 0) {
                        PictureWithDescriptionAdapter adapter = new PictureWithDescriptionAdapter(this, orgIntro.getImg());
                        CommonUtil.initVerticalRecycleView(this, mRvOrgIntro, R.drawable.recycler_view_divider_bg_height_5);
                        mRvOrgIntro.setAdapter(adapter);
                    }else {
                        mRvOrgIntro.setVisibility(View.GONE);
                    }
                }


            }
        }
        // Title and subtitle are copied only when non-empty, so a record without a title leaves
        // camTitle null and the gate closed.
        if (!StringUtils.isEmptyString(reEditCampaignData.getTitle())) {
            camTitle = reEditCampaignData.getTitle();
            mTvCampaignTitle.setText(reEditCampaignData.getTitle());
            shareInfo.title = reEditCampaignData.getTitle();

        }
        if (!StringUtils.isEmptyString(reEditCampaignData.getSubtitle())) {
            camSubTitle = reEditCampaignData.getSubtitle();
            mTvSubTitle.setText(reEditCampaignData.getSubtitle());
            shareInfo.subtitle = reEditCampaignData.getSubtitle();
        }

        // The fixed default background URL maps to the bundled randomBg1 and does not set camBg;
        // any other URL becomes camBg and is loaded asynchronously by Glide into the header.
        if (!StringUtils.isEmptyString(reEditCampaignData.getBackground())) {
            if (TextUtils.equals("http://static.orgsite.example/sys/background.png",reEditCampaignData.getBackground())){
                mLlHeadLayout.setBackground(randomBg1);
            }else {
                camBg = reEditCampaignData.getBackground();
                shareInfo.background = reEditCampaignData.getBackground();
                Glide.with(ReEditCampaignTemplateActivity.this).load(reEditCampaignData.getBackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mLlHeadLayout.setBackground(new BitmapDrawable(resource));
                    }
                });
            }
        }
        // Stored settings are kept verbatim in shareInfo first, then parsed to drive the header,
        // colors, time-address block and the extended fields.
        if (!StringUtils.isEmptyString(reEditCampaignData.getBascisettings())) {
            shareInfo.bascisettings = reEditCampaignData.getBascisettings();
            camBasicSetting = new Gson().fromJson(reEditCampaignData.getBascisettings(), new TypeToken<CampaignBasicInfoBean>() {
            }.getType());
            if (camBasicSetting != null) {
                // The random background flag is consulted only when the record has no background
                // URL: "00" selects randomBg1 and any other non-empty flag selects randomBg2.
                if (StringUtils.isEmptyString(reEditCampaignData.getBackground())&&!StringUtils.isEmptyString(camBasicSetting.getRandomBg())){
                    if (TextUtils.equals("00",camBasicSetting.getRandomBg())){
                        mLlHeadLayout.setBackground(randomBg1);
                    }else {
                        mLlHeadLayout.setBackground(randomBg2);
                    }
                }
                if (!StringUtils.isEmptyString(camBasicSetting.getColorStyle())) {
                    // Applies the drawables and keeps the stored style in the colorStyle field,
                    // which judgeCanCommit writes into camBasicSetting.
                    colorStyle = camBasicSetting.getColorStyle();
                    changeColorStyle(colorStyle);
                }

                // The time-address bean is kept in camTimeAddress so judgeCanCommit and the
                // settings result can write it back into camBasicSetting.
                if (camBasicSetting.getTimeAddress() != null) {
                    camTimeAddress = camBasicSetting.getTimeAddress();
                    if (!StringUtils.isEmptyString(camTimeAddress.getModuleName())) {
                        mTvModuleTimeAddress.setText(camTimeAddress.getModuleName());
                    }
                    if (!StringUtils.isEmptyString(camTimeAddress.getAddress())) {
                        mTvClassAddress.setText(camTimeAddress.getAddress());
                    }
                    if (!StringUtils.isEmptyString(camTimeAddress.getTime())) {
                        mTvClassTime.setText(camTimeAddress.getTime());
                    }
                }

                // The original price is shown only inside the money branch; for money 0 and
                // original price 50 neither field is filled and shareInfo.money keeps no value
                // here.
                if (camBasicSetting.getMoney() > 0) {
                    mEtBenefitPrice.setText("" + camBasicSetting.getMoney());
                    shareInfo.money = "" + camBasicSetting.getMoney();
                    if (camBasicSetting.getOriginprice() > 0) {
                        mEtOriginPrice.setText("" + camBasicSetting.getOriginprice());
                    }
                }
                // Count, date and phone are mirrored into shareInfo as loaded; an empty date or
                // phone hides its row instead of showing a blank field.
                if (!StringUtils.isEmptyString(camBasicSetting.getCount())) {
                    mEtStudentNum.setText(camBasicSetting.getCount());
                    shareInfo.person = camBasicSetting.getCount();


                }
                if (!StringUtils.isEmptyString(camBasicSetting.getDate())) {
                    mTvEffectiveTime.setText(camBasicSetting.getDate());
                    shareInfo.endtime = camBasicSetting.getDate();

                }else {
                    mRlEffectiveTime.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmptyString(camBasicSetting.getTel())) {
                    mEtContactPhone.setText(camBasicSetting.getTel());
                    shareInfo.phone = camBasicSetting.getTel();

                }else {
                    mRlContactPhone.setVisibility(View.GONE);
                }

            }
        }

        // The lists are created here, after the org and settings parts, and the adapters below
        // keep these exact instances for the life of the activity.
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


        // Each list gets a vertical layout with its own divider drawable; the teacher list uses a
        // line divider and the others spaced dividers.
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

        // A stored course intro hides the sample, shows the content layout and sets
        // camCourseIntro, which is one of the fields judgeCanCommit requires.
        if (!StringUtils.isEmptyString(reEditCampaignData.getCourseintrojson())){//课程介绍
            mLlCourseIntroSample.setVisibility(View.GONE);
            mLlCourseIntro.setVisibility(View.VISIBLE);
            shareInfo.courseintrojson = reEditCampaignData.getCourseintrojson();
            camCourseIntro = new Gson().fromJson(reEditCampaignData.getCourseintrojson(),new TypeToken<MultipleInputBean>(){}.getType());
            if (camCourseIntro!=null){
                if (!StringUtils.isEmptyString(camCourseIntro.getModuleTitle())) {
                    mTvModuleCourseIntro.setText(camCourseIntro.getModuleTitle());
                }
                if (!StringUtils.isEmptyString(camCourseIntro.getText())) {
                    mTvCourseIntro.setVisibility(View.VISIBLE);
                    mTvCourseIntro.setText(camCourseIntro.getText());
                }else {
                    mTvCourseIntro.setVisibility(View.GONE);
                }
                // Pictures replace the adapter's list contents in place; an empty or missing
                // picture list hides the RecyclerView instead.
                if (camCourseIntro.getImg() != null && camCourseIntro.getImg().size() > 0) {
                    mRvCourseIntro.setVisibility(View.VISIBLE);
                    mCourseIntroData.clear();
                    mCourseIntroData.addAll(camCourseIntro.getImg());
                    mCourseIntroAdapter.notifyDataSetChanged();
                }else {
                    mRvCourseIntro.setVisibility(View.GONE);
                }
            }

        }
        // Suitable crowd JSON holds a title and another JSON string of names, so it is parsed
        // twice; for a nested value of ["a","b"] the list gets two rows.
        if (!StringUtils.isEmptyString(reEditCampaignData.getSuitablecrowd())){
            mLlSuitableCrowdSample.setVisibility(View.GONE);
            mRvSuitableCrowd.setVisibility(View.VISIBLE);
            shareInfo.suitablecrowd = reEditCampaignData.getSuitablecrowd();
            campaignSuitableCrowd = new Gson().fromJson(reEditCampaignData.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
            }.getType());
            if (campaignSuitableCrowd!=null){
                if (!StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableTitle())) {
                    camSuitableCrowdTitle = campaignSuitableCrowd.getSuitableTitle();
                    mTvModuleSuitableCrowd.setText(campaignSuitableCrowd.getSuitableTitle());
                }
                if (!StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableCrowd())){
                    camSuitableCrowd = campaignSuitableCrowd.getSuitableCrowd();
                    List<String> suitableCrowds = new Gson().fromJson(campaignSuitableCrowd.getSuitableCrowd(), new TypeToken<List<String>>() {
                    }.getType());
                    if (suitableCrowds != null && suitableCrowds.size() > 0) {
                        mRvSuitableCrowd.setVisibility(View.VISIBLE);
                        mSuitableCrowdData.clear();
                        mSuitableCrowdData.addAll(suitableCrowds);
                        mSuitableCrowdAdapter.notifyDataSetChanged();
                    }else {
                        mRvSuitableCrowd.setVisibility(View.GONE);
                    }
                }else {
                    mRvSuitableCrowd.setVisibility(View.GONE);
                }

            }
        }
        // Teacher JSON yields the module title and the teacher entries; the entries fill the
        // adapter list directly.
        if (!StringUtils.isEmptyString(reEditCampaignData.getTeainfo())){
            mLlCourseTeachersSample.setVisibility(View.GONE);
            mRvCourseTeachers.setVisibility(View.VISIBLE);
            shareInfo.teainfo = reEditCampaignData.getTeainfo();
            camTeacher = new Gson().fromJson(reEditCampaignData.getTeainfo(), new TypeToken<CampaignTeacherBean>() {
            }.getType());
            if (camTeacher!=null){
                if (!StringUtils.isEmptyString(camTeacher.getModuleTitle())) {
                    camTeacherTitle = camTeacher.getModuleTitle();
                    mTvModuleCourseTeachers.setText(camTeacher.getModuleTitle());
                }
                if (camTeacher.getArr() != null) {
                    // The entries are serialized and re-read as TeacherMsgBean entries, the shape
                    // the teacher editor returns, and stored as the list passed to that editor on
                    // the next launch.
                    camTeacherList = new Gson().fromJson(new Gson().toJson(camTeacher.getArr()), new TypeToken<ArrayList<TeacherMsgBean.DataBean>>() {
                    }.getType());
                    mRvCourseTeachers.setVisibility(View.VISIBLE);
                    mTeacherData.clear();
                    mTeacherData.addAll(camTeacher.getArr());
                    mCourseTeacherAdapter.notifyDataSetChanged();
                }else {
                    mRvCourseTeachers.setVisibility(View.GONE);
                }

            }
        }
        // Syllabus follows the course intro rules: module title, text visibility and picture list,
        // each checked against a null parse result.
        if (!StringUtils.isEmptyString(reEditCampaignData.getSyllabus())){
            mLlSyllabusSample.setVisibility(View.GONE);
            mLlSyllabus.setVisibility(View.VISIBLE);
            shareInfo.syllabus = reEditCampaignData.getSyllabus();
            camSyllabus = new Gson().fromJson(reEditCampaignData.getSyllabus(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (camSyllabus!=null&&!StringUtils.isEmptyString(camSyllabus.getModuleTitle())) {
                mTvModuleSyllabus.setText(camSyllabus.getModuleTitle());
            }
            if (camSyllabus != null && !StringUtils.isEmptyString(camSyllabus.getText())){
                mTvSyllabus.setVisibility(View.VISIBLE);
                mTvSyllabus.setText(camSyllabus.getText());
            }else {
                mTvSyllabus.setVisibility(View.GONE);
            }
            if (camSyllabus != null && camSyllabus.getImg() != null && camSyllabus.getImg().size() > 0) {
                mRvSyllabus.setVisibility(View.VISIBLE);
                mSyllabusData.clear();
                mSyllabusData.addAll(camSyllabus.getImg());
                mSyllabusAdapter.notifyDataSetChanged();
            }else {
                mRvSyllabus.setVisibility(View.GONE);
            }
        }
        // Registration notices follow the same text and picture rules as the syllabus, with the
        // raw JSON kept in shareInfo.
        if (!StringUtils.isEmptyString(reEditCampaignData.getRegistrationnotices())){
            mLlRegistrationNoticesSample.setVisibility(View.GONE);
            mLlRegistrationNotices.setVisibility(View.VISIBLE);
            shareInfo.registrationnotices = reEditCampaignData.getRegistrationnotices();
            camRegistrationNotices = new Gson().fromJson(reEditCampaignData.getRegistrationnotices(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (camRegistrationNotices!=null&&!StringUtils.isEmptyString(camRegistrationNotices.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(camRegistrationNotices.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(camRegistrationNotices.getText())){
                mTvRegistrationNotices.setVisibility(View.VISIBLE);
                mTvRegistrationNotices.setText(camRegistrationNotices.getText());
            }else {
                mTvRegistrationNotices.setVisibility(View.GONE);
            }
            if (camRegistrationNotices.getImg() != null && camRegistrationNotices.getImg().size() > 0) {
                mRvRegistrationNotices.setVisibility(View.VISIBLE);
                mRegistrationNoticeData.clear();
                mRegistrationNoticeData.addAll(camRegistrationNotices.getImg());
                mRegistrationNoticeAdapter.notifyDataSetChanged();
            }else {
                mRvRegistrationNotices.setVisibility(View.GONE);
            }
        }
        // Sets the initial button state from the loaded values; when the gate passes it also
        // rewrites camBasicSetting and shareInfo.bascisettings from the filled fields.
        judgeCanCommit();
    }


    /**
     * Creates the HUD, the album helper and the presenter; the presenter is needed by the settings
     * result path that calls commit.
     */
    private void initView() {
        kProgressHUD = HUDUtils.create(this);
        helper = new TakePhotoHelper(this, getTakePhoto(), true);
        presenter = new ReEditNewsCampaignPresenter(this, this);
        // Drops focus from the prefilled edit texts so the form opens without one of them focused.
        mEtBenefitPrice.clearFocus();
        mEtStudentNum.clearFocus();
        mEtContactPhone.clearFocus();

    }

    /**
     * Starts the QR-code fetch, installs input filters and attaches a watcher to each gate input;
     * the fetch callback only posts to mHandler, which applies the URL and checks whether the
     * activity is finishing.
     */
    private void initListener() {
        new GetOrgQRCodeBiz(this).getOrgQRCode(new GetOrgQRCodeBiz.onGetQrCodeCallBack() {
            @Override
            public void onLoadSuccess(String qrImgUrl) {
                Debug.log(TAG, "onLoadSuccess:" + qrImgUrl);
                Message handlerMsg = mHandler.obtainMessage();
                handlerMsg.what = HANDLER_SET_ORG_CODE;
                handlerMsg.obj = qrImgUrl;
                mHandler.sendMessage(handlerMsg);

            }

            @Override
            public void onLoadFailed(String msg) {
                Debug.log(TAG, "onLoadFailed:" + msg);

            }
        });
        // Both price fields get the same filter configuration, and the currency sign written by
        // result handlers is stripped again in judgeCanCommit before parsing.
        mEtBenefitPrice.setFilters(new InputFilter[]{new EditInputFilter(50000,2)});
        mEtOriginPrice.setFilters(new InputFilter[]{new EditInputFilter(50000,2)});
        // The count filter drops a "0" typed at the start and drops any input once the trimmed
        // text is longer than three characters; typing into "123" gives "1234", after which
        // further input is rejected.
        mEtStudentNum.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dstart == 0) {
                    source = "";
                }else if (mEtStudentNum.getText().toString().trim().length() > 3){
                    source = "";
                }
                return source;
            }
        }});
        // Each watcher calls judgeCanCommit on every change, so button state and camBasicSetting
        // follow the text as it is typed.
        mEtBenefitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judgeCanCommit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtOriginPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judgeCanCommit();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtStudentNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judgeCanCommit();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The date text changes only through the picker or stored settings, and this watcher makes
        // a picked date reopen the gate.
        mTvEffectiveTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judgeCanCommit();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes on every change, so a cleared phone disables the next button.
                judgeCanCommit();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Applies one style key to the six modules: each gets its title background, dashed outline and
     * edit icon for that color. A key matching no case leaves all views as they were, and a new
     * module must be added to every case.
     */
    private void changeColorStyle(String colorStyle) {
        switch (colorStyle) {
            case "red":
                mTvModuleCourseIntro.setBackground(mRedModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mIvEditCourseIntro.setImageDrawable(mRedEditIcon);
                mTvModuleTimeAddress.setBackground(mRedModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mIvEditTimeAddress.setImageDrawable(mRedEditIcon);
                mTvModuleSuitableCrowd.setBackground(mRedModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mIvEditSuitableCrowd.setImageDrawable(mRedEditIcon);
                mTvModuleCourseTeachers.setBackground(mRedModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mIvEditCourseTeachers.setImageDrawable(mRedEditIcon);
                mTvModuleSyllabus.setBackground(mRedModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mIvEditSyllabus.setImageDrawable(mRedEditIcon);
                mTvModuleRegistrationNotices.setBackground(mRedModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_ff2f2f);
                mIvEditRegistrationNotices.setImageDrawable(mRedEditIcon);
                break;
            case "yellow":
                mTvModuleCourseIntro.setBackground(mYellowModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mIvEditCourseIntro.setImageDrawable(mYellowEditIcon);
                mTvModuleTimeAddress.setBackground(mYellowModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mIvEditTimeAddress.setImageDrawable(mYellowEditIcon);
                mTvModuleSuitableCrowd.setBackground(mYellowModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mIvEditSuitableCrowd.setImageDrawable(mYellowEditIcon);
                mTvModuleCourseTeachers.setBackground(mYellowModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mIvEditCourseTeachers.setImageDrawable(mYellowEditIcon);
                mTvModuleSyllabus.setBackground(mYellowModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mIvEditSyllabus.setImageDrawable(mYellowEditIcon);
                mTvModuleRegistrationNotices.setBackground(mYellowModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_ffcd18);
                mIvEditRegistrationNotices.setImageDrawable(mYellowEditIcon);
                break;
            case "orange":
                mTvModuleCourseIntro.setBackground(mOrangeModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mIvEditCourseIntro.setImageDrawable(mOrangeEditIcon);
                mTvModuleTimeAddress.setBackground(mOrangeModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mIvEditTimeAddress.setImageDrawable(mOrangeEditIcon);
                mTvModuleSuitableCrowd.setBackground(mOrangeModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mIvEditSuitableCrowd.setImageDrawable(mOrangeEditIcon);
                mTvModuleCourseTeachers.setBackground(mOrangeModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mIvEditCourseTeachers.setImageDrawable(mOrangeEditIcon);
                mTvModuleSyllabus.setBackground(mOrangeModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mIvEditSyllabus.setImageDrawable(mOrangeEditIcon);
                mTvModuleRegistrationNotices.setBackground(mOrangeModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_fe5900);
                mIvEditRegistrationNotices.setImageDrawable(mOrangeEditIcon);
                break;
            case "blue":
                mTvModuleCourseIntro.setBackground(mBlueModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_008aff);
                mIvEditCourseIntro.setImageDrawable(mBlueEditIcon);
                mTvModuleTimeAddress.setBackground(mBlueModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_008aff);
                mIvEditTimeAddress.setImageDrawable(mBlueEditIcon);
                mTvModuleSuitableCrowd.setBackground(mBlueModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_008aff);
                mIvEditSuitableCrowd.setImageDrawable(mBlueEditIcon);
                mTvModuleCourseTeachers.setBackground(mBlueModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_008aff);
                mIvEditCourseTeachers.setImageDrawable(mBlueEditIcon);
                mTvModuleSyllabus.setBackground(mBlueModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_008aff);
                mIvEditSyllabus.setImageDrawable(mBlueEditIcon);
                mTvModuleRegistrationNotices.setBackground(mBlueModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_008aff);
                mIvEditRegistrationNotices.setImageDrawable(mBlueEditIcon);
                break;
            case "green":
                mTvModuleCourseIntro.setBackground(mGreenModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mIvEditCourseIntro.setImageDrawable(mGreenEditIcon);
                mTvModuleTimeAddress.setBackground(mGreenModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mIvEditTimeAddress.setImageDrawable(mGreenEditIcon);
                mTvModuleSuitableCrowd.setBackground(mGreenModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mIvEditSuitableCrowd.setImageDrawable(mGreenEditIcon);
                mTvModuleCourseTeachers.setBackground(mGreenModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mIvEditCourseTeachers.setImageDrawable(mGreenEditIcon);
                mTvModuleSyllabus.setBackground(mGreenModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mIvEditSyllabus.setImageDrawable(mGreenEditIcon);
                mTvModuleRegistrationNotices.setBackground(mGreenModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_25aab3);
                mIvEditRegistrationNotices.setImageDrawable(mGreenEditIcon);
                break;
            case "purple":
                mTvModuleCourseIntro.setBackground(mPurpleModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mIvEditCourseIntro.setImageDrawable(mPurpleEditIcon);

                mTvModuleTimeAddress.setBackground(mPurpleModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mIvEditTimeAddress.setImageDrawable(mPurpleEditIcon);
                mTvModuleSuitableCrowd.setBackground(mPurpleModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mIvEditSuitableCrowd.setImageDrawable(mPurpleEditIcon);
                mTvModuleCourseTeachers.setBackground(mPurpleModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mIvEditCourseTeachers.setImageDrawable(mPurpleEditIcon);
                mTvModuleSyllabus.setBackground(mPurpleModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mIvEditSyllabus.setImageDrawable(mPurpleEditIcon);
                mTvModuleRegistrationNotices.setBackground(mPurpleModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_623ab4);
                mIvEditRegistrationNotices.setImageDrawable(mPurpleEditIcon);
                break;
            case "black":
                mTvModuleCourseIntro.setBackground(mBlackModuleBg);
                mLlShapeCourseIntro.setBackgroundResource(R.drawable.dash_shape_333333);
                mIvEditCourseIntro.setImageDrawable(mBlackEditIcon);
                mTvModuleTimeAddress.setBackground(mBlackModuleBg);
                mLlShapeTimeAddress.setBackgroundResource(R.drawable.dash_shape_333333);
                mIvEditTimeAddress.setImageDrawable(mBlackEditIcon);
                mTvModuleSuitableCrowd.setBackground(mBlackModuleBg);
                mLlShapeSuitableCrowd.setBackgroundResource(R.drawable.dash_shape_333333);
                mIvEditSuitableCrowd.setImageDrawable(mBlackEditIcon);
                mTvModuleCourseTeachers.setBackground(mBlackModuleBg);
                mLlShapeCourseTeachers.setBackgroundResource(R.drawable.dash_shape_333333);
                mIvEditCourseTeachers.setImageDrawable(mBlackEditIcon);
                mTvModuleSyllabus.setBackground(mBlackModuleBg);
                mLlShapeSyllabus.setBackgroundResource(R.drawable.dash_shape_333333);
                mIvEditSyllabus.setImageDrawable(mBlackEditIcon);
                mTvModuleRegistrationNotices.setBackground(mBlackModuleBg);
                mLlShapeRegistrationNotices.setBackgroundResource(R.drawable.dash_shape_333333);
                mIvEditRegistrationNotices.setImageDrawable(mBlackEditIcon);
                break;
        }
    }

    /**
     * Gate for the next button. It stays disabled until there is a title, a course intro object,
     * an effective date and a contact phone. Only then are the price, count, date, phone,
     * time-address and color values copied into camBasicSetting and mirrored into shareInfo. This
     * branch creates camBasicSetting first when it does not exist yet.
     */
    private void judgeCanCommit() {
        // Only the trimmed date and phone texts, the title and the intro object decide; for
        // example a title, an intro, a picked date and an empty phone keep the button gray.
        if (StringUtils.isEmptyString(camTitle) || camCourseIntro == null || StringUtils.isEmptyString(mTvEffectiveTime.getText().toString().trim()) || StringUtils.isEmptyString(mEtContactPhone.getText().toString().trim())) {
            mTvNext.setEnabled(false);
            mTvNext.setBackgroundColor(grayColor);
        } else {
            // Reached only when the gate passes, so camBasicSetting may still be null here before
            // the first successful check.
            if (camBasicSetting == null) {
                camBasicSetting = new CampaignBasicInfoBean();
            }
            if (!StringUtils.isEmptyString(mEtBenefitPrice.getText().toString().trim())) {
                // The currency sign is removed because result handlers write prices back as
                // "¥"+value; "¥12.5" parses to 12.5.
                camBasicSetting.setMoney(Double.parseDouble(mEtBenefitPrice.getText().toString().trim().replace("¥","")));
                if (!StringUtils.isEmptyString(mEtOriginPrice.getText().toString().trim())){
                    camBasicSetting.setOriginprice(Double.parseDouble(mEtOriginPrice.getText().toString().trim().replace("¥","")));
                }else {
                    // An empty original price resets it to 0, while an empty benefit price sets
                    // money to 0 and leaves the original price as it was.
                    camBasicSetting.setOriginprice(0);
                }

            } else {
                camBasicSetting.setMoney(0);
            }
            // Count, date and phone are copied even when empty, so clearing the count stores an
            // empty string rather than keeping the old value.
            camBasicSetting.setCount(StringUtils.handleString(mEtStudentNum.getText().toString().trim()));
            camBasicSetting.setDate(mTvEffectiveTime.getText().toString().trim());
            camBasicSetting.setTel(mEtContactPhone.getText().toString().trim());
            if (camTimeAddress!=null){
                camBasicSetting.setTimeAddress(camTimeAddress);
            }
            camBasicSetting.setColorStyle(colorStyle);
            shareInfo.phone = StringUtils.handleString(camBasicSetting.getTel());
            // Money is stringified from the double, so 12.5 becomes "12.5" and 0 becomes "0.0".
            shareInfo.money = camBasicSetting.getMoney() + "";
            shareInfo.person = StringUtils.handleString(camBasicSetting.getCount());
            shareInfo.endtime = StringUtils.handleString(camBasicSetting.getDate());
            shareInfo.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
            mTvNext.setEnabled(true);
            mTvNext.setBackgroundColor(blueColor);


        }

    }

    /**
     * Called before each sub-editor launch so no edit text keeps focus while the other screen is
     * open.
     */
    private void clearFocus() {
        mEtBenefitPrice.clearFocus();
        mEtOriginPrice.clearFocus();
        mEtStudentNum.clearFocus();
        mEtContactPhone.clearFocus();
    }

    /**
     * Created during field initialization, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Applies the fetched QR URL on the handler's thread; the message is handled only while the
     * weakly referenced activity is still reachable and not finishing.
     */
    private class MyHandler extends Handler {
        private final WeakReference<ReEditCampaignTemplateActivity> mActivity;

        private MyHandler(ReEditCampaignTemplateActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReEditCampaignTemplateActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_SET_ORG_CODE:
                        // The finishing check is repeated before the image load, and the default
                        // placeholder image shows while the URL loads.
                        if (!isFinishing()) {
                            String imgUrl = (String) msg.obj;
                            // When org info exists, the QR URL is stored on camOrgInfo and the org
                            // info is re-serialized, so the shared org intro includes it.
                            if (camOrgInfo != null) {
                                camOrgInfo.setOrgCode(imgUrl);
                                shareInfo.orgintro = StringUtils.handleString(new Gson().toJson(camOrgInfo));
                            }

                            if(!isFinishing()) {
                                PicassoUtil.showImageWithDefault(ReEditCampaignTemplateActivity.this, imgUrl, mIvOrgCode, R.mipmap.pre_default_image);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Releases the ButterKnife bindings after the base class tears down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Routes results by request code only for RESULT_OK; the settings branch below uses its own
     * result code and runs independently of that switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A returned title feeds the gate, so judgeCanCommit runs even when the title
                // comes back empty and may disable the button.
                case CAM_TITLE:
                    camTitle = data.getStringExtra("campaign_title");
                    if (!StringUtils.isEmptyString(camTitle)) {
                        mTvCampaignTitle.setText(camTitle);
                        shareInfo.title = camTitle;
                    }
                    judgeCanCommit();

                    break;
                // Subtitle is not part of the gate, so no recomputation follows.
                case CAM_SUB_TITLE:
                    camSubTitle = data.getStringExtra("campaign_sub_title");
                    if (!StringUtils.isEmptyString(camSubTitle)) {
                        mTvSubTitle.setText(camSubTitle);
                        shareInfo.subtitle = camSubTitle;
                    }
                    break;
                // Prices are written with a currency sign prefix, which judgeCanCommit strips
                // later; colorStyle and the time-address bean are re-applied and the shareInfo
                // fields refreshed.
                case CAM_BASIC_SETTINGS:
                    camBasicSetting = (CampaignBasicInfoBean) data.getSerializableExtra("campaign_basic_settings");
                    if (camBasicSetting.getMoney() > 0) {
                        mEtBenefitPrice.setText("¥"+camBasicSetting.getMoney());
                    }
                    if (camBasicSetting.getOriginprice() > 0) {
                        mEtOriginPrice.setText("¥"+camBasicSetting.getOriginprice());
                    }
                    if (!StringUtils.isEmptyString(camBasicSetting.getCount())) {
                        mEtStudentNum.setText(camBasicSetting.getCount());
                    }
                    if (!StringUtils.isEmptyString(camBasicSetting.getDate())) {
                        mTvEffectiveTime.setText(camBasicSetting.getDate());
                    }
                    if (!StringUtils.isEmptyString(camBasicSetting.getTel())) {
                        mEtContactPhone.setText(camBasicSetting.getTel());
                    }
                    if (camTimeAddress!=null){
                        camBasicSetting.setTimeAddress(camTimeAddress);

                    }
                    camBasicSetting.setColorStyle(colorStyle);
                    shareInfo.phone = StringUtils.handleString(camBasicSetting.getTel());
                    shareInfo.money = camBasicSetting.getMoney() + "";
                    shareInfo.person = StringUtils.handleString(camBasicSetting.getCount());
                    shareInfo.endtime = StringUtils.handleString(camBasicSetting.getDate());
                    shareInfo.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
                    break;
                // The intro editor's bean replaces camCourseIntro, its views are refreshed and it
                // is re-serialized; judgeCanCommit follows because the intro is a gate input.
                case CAM_COURSE_INTRO:
                    camCourseIntro = (MultipleInputBean) data.getSerializableExtra("campaign_course_intro");
                    mLlCourseIntroSample.setVisibility(View.GONE);
                    mLlCourseIntro.setVisibility(View.VISIBLE);
                    if (camCourseIntro!=null&&!StringUtils.isEmptyString(camCourseIntro.getModuleTitle())) {
                        mTvModuleCourseIntro.setText(camCourseIntro.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(camCourseIntro.getText())) {
                        mTvCourseIntro.setVisibility(View.VISIBLE);
                        mTvCourseIntro.setText(camCourseIntro.getText());
                    }else {
                        mTvCourseIntro.setVisibility(View.GONE);

                    }
                    if (camCourseIntro.getImg() != null && camCourseIntro.getImg().size() > 0) {
                        mRvCourseIntro.setVisibility(View.VISIBLE);
                        mCourseIntroData.clear();
                        mCourseIntroData.addAll(camCourseIntro.getImg());
                        mCourseIntroAdapter.notifyDataSetChanged();
                    }else {
                        mRvCourseIntro.setVisibility(View.GONE);
                    }
                    shareInfo.courseintrojson = StringUtils.handleString(new Gson().toJson(camCourseIntro));

                    judgeCanCommit();
                    break;
                // The holder is created on first use; an empty or unparsable crowd list restores
                // the sample layout, and the whole holder is re-serialized into shareInfo either
                // way.
                case CAM_SUITABLE_CROWD:
                    if (campaignSuitableCrowd==null){
                        campaignSuitableCrowd=new CampaignSuitableCrowdInfo();
                    }
                    camSuitableCrowd = data.getStringExtra("campaign_suitable_crowd");
                    camSuitableCrowdTitle = data.getStringExtra("suitable_crowd_title");
                    if (!StringUtils.isEmptyString(camSuitableCrowdTitle)) {
                        mTvModuleSuitableCrowd.setText(camSuitableCrowdTitle);
                        campaignSuitableCrowd.setSuitableTitle(camSuitableCrowdTitle);
                    }
                    if (!StringUtils.isEmptyString(camSuitableCrowd)) {
                        List<String> suitableCrowds = new Gson().fromJson(camSuitableCrowd, new TypeToken<List<String>>() {
                        }.getType());
                        if (suitableCrowds != null && suitableCrowds.size() > 0) {
                            mLlSuitableCrowdSample.setVisibility(View.GONE);
                            mRvSuitableCrowd.setVisibility(View.VISIBLE);
                            mSuitableCrowdData.clear();
                            mSuitableCrowdData.addAll(suitableCrowds);
                            mSuitableCrowdAdapter.notifyDataSetChanged();
                            campaignSuitableCrowd.setSuitableCrowd(camSuitableCrowd);

                        } else {
                            mLlSuitableCrowdSample.setVisibility(View.VISIBLE);
                            mRvSuitableCrowd.setVisibility(View.GONE);
                        }
                    } else {
                        mLlSuitableCrowdSample.setVisibility(View.VISIBLE);
                        mRvSuitableCrowd.setVisibility(View.GONE);
                    }
                    shareInfo.suitablecrowd = StringUtils.handleString(new Gson().toJson(campaignSuitableCrowd));
                    break;
                // Clears or creates the teacher list, then converts each returned TeacherMsgBean
                // entry into a CampaignTeacherBean entry.
                case CAM_TEA_INFO:
                    if (camTeacherList != null) {
                        camTeacherList.clear();
                    } else {
                        camTeacherList = new ArrayList<>();
                    }
                    ArrayList<TeacherMsgBean.DataBean> teacherMsgList = (ArrayList<TeacherMsgBean.DataBean>) data.getSerializableExtra("campaign_course_teacher");
                    if (teacherMsgList != null && teacherMsgList.size() > 0) {
                        for (int i = 0; i < teacherMsgList.size(); i++) {
                            CampaignTeacherBean.DataBean dataBean = new CampaignTeacherBean.DataBean();
                            TeacherMsgBean.DataBean bean = teacherMsgList.get(i);
                            dataBean.setUid(bean.getUid());
                            dataBean.setNapicurl(bean.getNapicurl());
                            dataBean.setName(bean.getName());
                            dataBean.setLabel(bean.getLabel());
                            dataBean.setIntroduction(bean.getIntroduction());
                            dataBean.setTeachQualificationMsg(bean.getTeachQualificationMsg());
                            // The certificate text comes from the qualification object's
                            // toCamString, trimmed; a teacher without one gets "".
                            if (bean.getTeachQualificationMsg()!=null){
                                dataBean.setCer(StringUtils.handleString(bean.getTeachQualificationMsg().toCamString().trim()));
                            }else {
                                dataBean.setCer("");
                            }
                            camTeacherList.add(dataBean);
                        }
                    }
                    // The adapter list is filled from the converted entries before the Gson round
                    // trip below replaces camTeacherList.
                    if (camTeacherList != null && camTeacherList.size() > 0) {
                        mLlCourseTeachersSample.setVisibility(View.GONE);
                        mRvCourseTeachers.setVisibility(View.VISIBLE);
                        mTeacherData.clear();
                        mTeacherData.addAll(camTeacherList);
                        mCourseTeacherAdapter.notifyDataSetChanged();
                    } else {
                        mLlCourseTeachersSample.setVisibility(View.VISIBLE);
                        mRvCourseTeachers.setVisibility(View.GONE);
                    }
                    // The same Gson round trip as in initData re-reads the list as TeacherMsgBean
                    // entries; that list is stored on camTeacher and serialized into
                    // shareInfo.teainfo.
                    camTeacherList = new Gson().fromJson(new Gson().toJson(camTeacherList), new TypeToken<ArrayList<TeacherMsgBean.DataBean>>() {
                    }.getType());
                    if (camTeacher==null){
                        camTeacher = new CampaignTeacherBean();

                    }
                    camTeacherTitle = data.getStringExtra("campaign_course_teacher_title");
                    if (!StringUtils.isEmptyString(camTeacherTitle)) {
                        mTvModuleCourseTeachers.setText(camTeacherTitle);
                        camTeacher.setModuleTitle(camTeacherTitle);
                    }
                    camTeacher.setArr(camTeacherList);

                    shareInfo.teainfo = StringUtils.handleString(new Gson().toJson(camTeacher));

                    break;
                // Syllabus result replaces camSyllabus, refreshes its module and re-serializes it;
                // the syllabus is not a gate input.
                case CAM_SYLLABUS:
                    camSyllabus = (MultipleInputBean) data.getSerializableExtra("campaign_syllabus");
                    mLlSyllabusSample.setVisibility(View.GONE);
                    mLlSyllabus.setVisibility(View.VISIBLE);
                    if (camSyllabus!=null&&!StringUtils.isEmptyString(camSyllabus.getModuleTitle())) {
                        mTvModuleSyllabus.setText(camSyllabus.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(camSyllabus.getText())){
                        mTvSyllabus.setVisibility(View.VISIBLE);
                        mTvSyllabus.setText(camSyllabus.getText());
                    }else {
                        mTvSyllabus.setVisibility(View.GONE);
                    }
                    if (camSyllabus.getImg() != null && camSyllabus.getImg().size() > 0) {
                        mRvSyllabus.setVisibility(View.VISIBLE);
                        mSyllabusData.clear();
                        mSyllabusData.addAll(camSyllabus.getImg());
                        mSyllabusAdapter.notifyDataSetChanged();
                    }else {
                        mRvSyllabus.setVisibility(View.GONE);
                    }
                    shareInfo.syllabus = StringUtils.handleString(new Gson().toJson(camSyllabus));
                    break;
                // Notices result follows the syllabus pattern and writes the re-serialized bean
                // into shareInfo.registrationnotices.
                case CAM_REGISTRATION_NOTICES:
                    camRegistrationNotices = (MultipleInputBean) data.getSerializableExtra("campaign_registration_notices");
                    mLlRegistrationNoticesSample.setVisibility(View.GONE);
                    mLlRegistrationNotices.setVisibility(View.VISIBLE);
                    if (camRegistrationNotices!=null&&!StringUtils.isEmptyString(camRegistrationNotices.getModuleTitle())) {
                        mTvModuleRegistrationNotices.setText(camRegistrationNotices.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(camRegistrationNotices.getText())){
                        mTvRegistrationNotices.setVisibility(View.VISIBLE);
                        mTvRegistrationNotices.setText(camRegistrationNotices.getText());
                    }else {
                        mTvRegistrationNotices.setVisibility(View.GONE);
                    }
                    if (camRegistrationNotices.getImg() != null && camRegistrationNotices.getImg().size() > 0) {
                        mRvRegistrationNotices.setVisibility(View.VISIBLE);
                        mRegistrationNoticeData.clear();
                        mRegistrationNoticeData.addAll(camRegistrationNotices.getImg());
                        mRegistrationNoticeAdapter.notifyDataSetChanged();
                    }else {
                        mRvRegistrationNotices.setVisibility(View.GONE);
                    }
                    shareInfo.registrationnotices = StringUtils.handleString(new Gson().toJson(camRegistrationNotices));
                    break;
                // The picked style is stored and applied; shareInfo.bascisettings picks it up when
                // judgeCanCommit or the next button re-serializes camBasicSetting.
                case RequestCode.SELECT_COLOR_STYLE:
                    colorStyle = data.getStringExtra("arg_color_style");
                    if (camBasicSetting==null){
                        camBasicSetting = new CampaignBasicInfoBean();
                    }
                    camBasicSetting.setColorStyle(colorStyle);
                    changeColorStyle(colorStyle);
                    break;
                // A null extra ends onActivityResult here without touching the time-address views.
                case RequestCode.SET_TIME_ADDRESS:
                    camTimeAddress = (TimeAddressInfoBean) data.getSerializableExtra("arg_time_address");
                    if (camTimeAddress == null) {
                        return;
                    }
                    if (!StringUtils.isEmptyString(camTimeAddress.getModuleName())) {
                        mTvModuleTimeAddress.setText(camTimeAddress.getModuleName());
                    }
                    // Address and time pass through handleString before display, and the updated
                    // settings are re-serialized at once into shareInfo.
                    mTvClassAddress.setText(StringUtils.handleString(camTimeAddress.getAddress()));
                    mTvClassTime.setText(StringUtils.handleString(camTimeAddress.getTime()));
                    if (camBasicSetting==null){
                        camBasicSetting = new CampaignBasicInfoBean();
                    }
                    camBasicSetting.setTimeAddress(camTimeAddress);
                    shareInfo.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
                    break;
                // Library background: only a non-empty returned URL replaces camBg and
                // shareInfo.background and is loaded into the header.
                case RequestCode.BG_IMAGE_LIB_CODE:
                    String pickedBg = data.getStringExtra("bg_image_lib_url");
                    if (!StringUtils.isEmptyString(pickedBg)){
                        camBg = pickedBg;
                        shareInfo.background = camBg;
                        Glide.with(ReEditCampaignTemplateActivity.this).load(shareInfo.getBackground()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mLlHeadLayout.setBackground(new BitmapDrawable(resource));
                            }
                        });
                    }
                    break;
                // Passes the published result up to the caller and closes the editor.
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                   setResult(RESULT_OK);
                   finish();
                    break;

            }

        }
        // The settings screen returns a whole ShareInformationBean that replaces shareInfo;
        // camBasicSetting is rebuilt from its string fields and pushed back into the edit texts.
        if (requestCode == 1 && resultCode == SETTING_RESULT_CODE) {
            boolean issave = false;
            if (data != null) {
                shareInfo = (ShareInformationBean) data.getSerializableExtra(BEAN_PARAM);
                if (shareInfo==null){
                    shareInfo = new ShareInformationBean();
                }
                if (camBasicSetting==null){
                    camBasicSetting = new CampaignBasicInfoBean();
                }
                camBasicSetting.setColorStyle(colorStyle);
                camBasicSetting.setTel(StringUtils.handleString(shareInfo.phone));
                if (!StringUtils.isEmptyString(shareInfo.money)){
                    // The original price is taken from the edit text with the currency sign
                    // removed, and only when a money value came back; shareInfo.money "30" gives
                    // money 30.0, shown as "¥30.0".
                    camBasicSetting.setMoney(Double.parseDouble(shareInfo.money));
                    if (!StringUtils.isEmptyString(mEtOriginPrice.getText().toString().trim())){
                        camBasicSetting.setOriginprice(Double.parseDouble(mEtOriginPrice.getText().toString().trim().replace("¥","")));
                    }
                }
                camBasicSetting.setCount(StringUtils.handleString(shareInfo.person));
                camBasicSetting.setDate(StringUtils.handleString(shareInfo.endtime));
                shareInfo.bascisettings = new Gson().toJson(camBasicSetting);
                // The issave flag decides whether to commit through the presenter; without a
                // network connection only a toast is shown.
                issave = data.getBooleanExtra("issave", false);
                if (camBasicSetting.getMoney() > 0) {
                    mEtBenefitPrice.setText("¥" + camBasicSetting.getMoney());
                }
                if (camBasicSetting.getOriginprice() > 0) {
                    mEtOriginPrice.setText("¥" + camBasicSetting.getOriginprice());
                }
                if (!StringUtils.isEmptyString(camBasicSetting.getCount())) {
                    mEtStudentNum.setText(camBasicSetting.getCount());
                }
                if (!StringUtils.isEmptyString(camBasicSetting.getDate())) {
                    mTvEffectiveTime.setText(camBasicSetting.getDate());
                }
                if (!StringUtils.isEmptyString(camBasicSetting.getTel())) {
                    mEtContactPhone.setText(camBasicSetting.getTel());
                }
            }
            if (issave) {
                if (!NetworkUtil.isNetworkConnected(this)) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                } else {
                    presenter.commit(false);
                }
            }
        }

    }

    /**
     * Asks for confirmation before leaving; the right button finishes the activity and the left
     * button only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        DialogUtil.showCommonHintDialog(this, "友情提示!", "是否放弃编辑？", "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                finish();
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * Dispatches clicks by view id. Each module case clears focus and launches its editor
     * pre-filled with the current bean, under that module's request code, and the result returns
     * through onActivityResult.
     */
    @OnClick({2131297180, 2131297226, 2131297157, 2131298601, 2131299376, 2131297528, 2131297527, 2131296770,
            2131296781, 2131296778, 2131296771, 2131296779, 2131296775, 2131299016, 2131297405, 2131297609, 2131297458,
            2131297436, 2131298276, 2131298314, 2131298277, 2131298315})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_campaign_title:
                Intent intent1 = new Intent(this, SetCampaignTitleActivity.class);
                if (!StringUtils.isEmptyString(camTitle)) {
                    intent1.putExtra("campaign_title", camTitle);
                }
                startActivityForResult(intent1, CAM_TITLE);
                break;
            case R.id.tv_sub_title:
                Intent intent2 = new Intent(this, SetCampaignSubTitleActivity.class);
                if (!StringUtils.isEmptyString(camSubTitle)) {
                    intent2.putExtra("campaign_sub_title", camSubTitle);
                }
                startActivityForResult(intent2, CAM_SUB_TITLE);
                break;
            case R.id.fl_course_intro:
            case R.id.rv_course_intro:
                clearFocus();

                Intent intent4 = new Intent(this, MultipleInputActivity.class);
                // The intent type carries a module label that the shared multiple input editor
                // receives; the syllabus and notices launches pass other labels.
                intent4.setType("课程介绍");
                if (camCourseIntro != null) {
                    intent4.putExtra("campaign_course_intro", camCourseIntro);
                }
                startActivityForResult(intent4, CAM_COURSE_INTRO);
                break;
            case R.id.fl_suitable_crowd:
            case R.id.rv_suitable_crowd:
                clearFocus();

                Intent intent5 = new Intent(this, SuitableCrowdActivity.class);
                if (camSuitableCrowd != null) {
                    intent5.putExtra("campaign_suitable_crowd", camSuitableCrowd);
                }
                if (!StringUtils.isEmptyString(camSuitableCrowdTitle)) {
                    intent5.putExtra("suitable_crowd_title", camSuitableCrowdTitle);
                }
                startActivityForResult(intent5, CAM_SUITABLE_CROWD);
                break;
            case R.id.fl_course_teachers:
            case R.id.rv_course_teachers:
                clearFocus();

                Intent intent6 = new Intent(this, SetCourseTeacherActivity.class);
                if (camTeacherList != null) {
                    intent6.putExtra("campaign_course_teacher", camTeacherList);
                }
                if (!StringUtils.isEmptyString(camTeacherTitle)) {
                    intent6.putExtra("campaign_course_teacher_title", camTeacherTitle);
                }
                startActivityForResult(intent6, CAM_TEA_INFO);
                break;
            case R.id.fl_syllabus:
            case R.id.rv_syllabus:
                clearFocus();

                Intent intent7 = new Intent(this, MultipleInputActivity.class);
                intent7.setType("课程大纲");
                if (camSyllabus != null) {
                    intent7.putExtra("campaign_syllabus", camSyllabus);
                }
                startActivityForResult(intent7, CAM_SYLLABUS);

                break;
            case R.id.fl_registration_notices:
                clearFocus();

                Intent intent8 = new Intent(this, MultipleInputActivity.class);
                intent8.setType("报名须知");
                if (camRegistrationNotices != null) {
                    intent8.putExtra("campaign_registration_notices", camRegistrationNotices);
                }
                startActivityForResult(intent8, CAM_REGISTRATION_NOTICES);
                break;
            case R.id.fl_time_address:
                clearFocus();

                Intent intent10 = new Intent(this, SetTimeAddressActivity.class);
                if (camTimeAddress != null) {
                    intent10.putExtra("arg_time_address", camTimeAddress);
                }
                startActivityForResult(intent10, RequestCode.SET_TIME_ADDRESS);
                break;
            // Refreshes the gate-derived settings, picks updatetype from isReEdit, sets the title
            // and post flag, then hands shareInfo and the record to the publishing screen.
            case R.id.tv_next:
                Intent intent11 = new Intent(this, SetSignupEventsActivity.class);
                if (isReEdit) {
                    shareInfo.updatetype = "01";
                } else {
                    shareInfo.updatetype = "00";
                }
                judgeCanCommit();
                shareInfo.title = getShareTitle();
                // With a payment method in the record, a positive money amount forces "03" and
                // otherwise the record's method is kept; with no method "03" is used. Method "01"
                // with money 0 stays "01", and with money 20 it becomes "03".
                if (!StringUtils.isEmptyString(reEditCampaignData.getPaymethod())) {
                    if (camBasicSetting.getMoney() > 0) {
                        shareInfo.postFlag = "03";
                    } else {
                        shareInfo.postFlag = reEditCampaignData.getPaymethod();

                    }
                }else {
                    shareInfo.postFlag = "03";
                }
                // The settings are re-serialized here as well, so any change made after the last
                // judgeCanCommit reaches shareInfo.
                if (camBasicSetting != null) {
                    intent11.putExtra("campaign_basic_settings", camBasicSetting);
                    shareInfo.bascisettings = new Gson().toJson(camBasicSetting);
                }
                intent11.putExtra("bean", shareInfo);
                intent11.putExtra("ARG_IF_RE_EDIT", "00");
                intent11.putExtra("arg_if_campaign_origin", "00");
                intent11.putExtra("arg_reedit_campaign_data_bean", reEditCampaignData);
                startActivityForResult(intent11, RequestCode.CAMPAIGN_PUBLISHED_CODE);
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            case R.id.iv_select_color_style:
                Intent intent12 = new Intent(this, SelectColorStyleActivity.class);
                intent12.putExtra("arg_color_style",colorStyle);
                startActivityForResult(intent12, RequestCode.SELECT_COLOR_STYLE);
                break;
            // Expanding scrolls to the top first, then swaps which of the two org rows is visible;
            // folding only swaps them back.
            case R.id.ll_org_intro_expand:
                mSvContent.scrollTo(0, 0);
                mLlFoldOrgIntro.setVisibility(View.VISIBLE);
                mLlExpandOrgIntro.setVisibility(View.GONE);
                break;
            case R.id.ll_org_intro_fold:
                mLlFoldOrgIntro.setVisibility(View.GONE);
                mLlExpandOrgIntro.setVisibility(View.VISIBLE);
                break;
            // The background library needs a network connection, so without one only a toast is
            // shown; the current URL is passed so the library can show it.
            case R.id.iv_change_bg:
                if (!NetworkUtil.isNetworkConnected(this)) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                Intent bgLib = new Intent(this, SelectBgActivity.class);
                bgLib.putExtra("bg_image_lib_url",camBg);
                startActivityForResult(bgLib, RequestCode.BG_IMAGE_LIB_CODE);
                break;
            case R.id.ll_effective_time:
                showYMDDialog();
                break;
        }
    }

    /**
     * Opens the album with crop options. A per-user preference skips the hint dialog once the user
     * has chosen the left button, and both dialog buttons proceed to the album.
     */
    private void selectCamBg(final int x, final int y, final int maxWidth, final int maxHeight) {
        if ((boolean) PreferenceUtil.get(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), false)) {
            helper.setCropOptions(x, y, maxWidth, maxHeight);
            helper.selectFromAlbum();

        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", "裁剪资讯图片时您可手动改变裁剪框大小,也可拖动裁剪位置。", "不再显示", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    helper.setCropOptions(x, y, maxWidth, maxHeight);
                    helper.selectFromAlbum();
                }

                @Override
                public void onLeftClick() {
                    helper.setCropOptions(x, y, maxWidth, maxHeight);
                    helper.selectFromAlbum();
                    PreferenceUtil.put(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), true);
                }
            });

        }
    }

    /**
     * Uploads the picked file; status 0 makes the returned URL the new background in camBg and
     * shareInfo, and any other status or failure only shows a toast. The HUD closes on both
     * callbacks.
     */
    private void uploadCamBg(File file) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("savetype", "01");
        params.put("files", file);

        AsyncRequestClient.post("http://www.orgsite.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onUpLoadSuccess(UploadImageBean urlBean) {
                kProgressHUD.dismiss();

                if (urlBean.getStatus() == 0) {
                    camBg = urlBean.getUrls();
                    shareInfo.background = camBg;

                } else {
                    ToastUtil.toastCenter(PreferenceUtil.context, "图片上传失败!");
                }
            }

            @Override
            public void onUpLoadFail(String url) {
                kProgressHUD.dismiss();

                ToastUtil.toastCenter(PreferenceUtil.context, url);

            }
        });
    }

    /**
     * Presenter created in initView, the record from the launching intent, and the shared bean
     * that flows to the publishing and settings screens.
     */
    ReEditNewsCampaignContract.IPresenter presenter;
    InformationBean.DataBean reEditCampaignData;
    ShareInformationBean shareInfo;

    /**
     * View-contract getters that the presenter reads when committing: the title comes from
     * camTitle, identifiers and URLs from the loaded record, and the rest are fixed values.
     */
    @Override
    public String getShareTitle() {
        return camTitle;
    }

    @Override
    public String getContent() {
        return "报名模板新";
    }

    @Override
    public String getLinkUrl() {
        return "剪切板中未检测到有效链接";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareInfo;
    }

    @Override
    public File[] getImages() {
        // No image files are sent through the presenter; background pictures go through
        // uploadCamBg instead.
        return new File[0];
    }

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
     * The presenter calls this after a successful commit, which closes the editor.
     */
    @Override
    public void onCommitComplete() {
        finish();
    }

    @Override
    public String getNid() {
        return reEditCampaignData.getNid();
    }

    @Override
    public String getUrl() {
        return reEditCampaignData.getUrl();
    }

    @Override
    public String getShareUrl() {
        return reEditCampaignData.getShareurl();
    }

    @Override
    public String getOrgs() {
        return null;
    }

    @Override
    public String getSynid() {
        return reEditCampaignData.getSynid();
    }

    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this, msg);

    }

    @Override
    public String getPicUrl() {
        return reEditCampaignData.getPicurl();
    }

    @Override
    public void takeCancel() {
        Debug.log(TAG, "选择图片取消");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this, "选择图片失败");
    }

    /**
     * Shows the picked picture in the header immediately from the decoded bitmap, then uploads the
     * file; a missing file closes the HUD and shows a failure toast.
     */
    @Override
    public void takeSuccess(TResult result) {
        try {
            String originalPath = result.getImage().getOriginalPath();
            Debug.log(TAG, "takeSuccess:" + originalPath);
            kProgressHUD.show();
            mLlHeadLayout.setBackground(new BitmapDrawable(BitmapUtil.getImageBitmap(originalPath)));
            uploadCamBg(BitmapUtil.getImageFile(originalPath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            kProgressHUD.dismiss();
            ToastUtil.toastCenter(this, "图片上传失败!");
        }
    }

    /**
     * Opens a date picker bounded by today and by ten years ahead. The first opening preselects
     * today; later openings preselect the last picked date.
     */
    private void showYMDDialog() {
        String[] split = mCurYMD.split("-");
        final int cSelectYear = Integer.parseInt(split[0]);
        final int cSelectMon = Integer.parseInt(split[1]);
        final int cSelectDay = Integer.parseInt(split[2]);
        int maxYear = cSelectYear + 10;
        if (mSelectDay == 0) {
            mSelectDay = cSelectDay;
            mSelectMon = cSelectMon;
            mSelectYear = cSelectYear;
        }
        DatePickerDialog alert = new DatePickerDialog.Builder(this)
                .setSelectYear(mSelectYear)
                .setSelectMonth(mSelectMon)
                .setSelectDay(mSelectDay)
                .setMaxYear(maxYear)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(cSelectYear)
                .setMinMonth(cSelectMon)
                .setMinDay(cSelectDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Only a three-part result is applied; setting the text fires the date
                        // watcher, which re-runs judgeCanCommit.
                        if (date != null && date.length == 3) {
                            mSelectYear = date[0];
                            mSelectMon = date[1];
                            mSelectDay = date[2];
                            // Each part is zero-padded, so year Y, month 3 and day 9 become
                            // "Y-03-09".
                            endtime = handleZero(mSelectYear) + "-" + handleZero(mSelectMon) + "-" + handleZero(mSelectDay);
                            mTvEffectiveTime.setText(endtime);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        alert.show();
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes "07" while 12 stays "12".
     */
    private String handleZero(int time) {
        StringBuffer stringBuffer = new StringBuffer();

        if (time < 10) {
            stringBuffer.append("0" + time);
        } else {
            stringBuffer.append(time);
        }
        return stringBuffer.toString();
    }
}
