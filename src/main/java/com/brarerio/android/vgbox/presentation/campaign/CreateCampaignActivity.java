/*
 * Builds a sign-up campaign page and sends it on for publishing. On start it fills the org header
 * and footer from the current user and starts an asynchronous QR-code fetch. Each content module
 * (title, subtitle, course intro, time and address, suitable crowd, teachers, syllabus,
 * registration notices, background, colour style) is edited in its own screen started for result.
 * onActivityResult stores each reply in a field, redraws that module and writes a serialized copy
 * into shareInfoBean, which the next button hands to SetSignupEventsActivity. judgeCanCommit
 * enables that button and copies the price, count, deadline and phone inputs into camBasicSetting.
 * Copy-edit launches and history imports both parse the same JSON extras and render them through
 * showData.
 */
package com.brarerio.android.vgbox.presentation.campaign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.history.HisListActivity;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.activity.createshare.richeditor.SetSignupEventsActivity;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.RecordTypeAdapter;
import com.brarerio.android.vgbox.activity.growthrecord.model.TypeBean;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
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
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.SuitableCrowdAdapter;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PopUtils;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CreateCampaignActivity extends TakePhotoActivity implements ShareInformationContact.IView {
    private String TAG = CreateCampaignActivity.class.getSimpleName();
    /**
     * The `what` value MyHandler switches on; the QR-code success callback posts the fetched URL
     * as msg.obj under this value.
     */
    public static final int HANDLER_SET_ORG_CODE = 0;
    public static final int CAM_TITLE = 1701;                   //活动标题设置
    public static final int CAM_SUB_TITLE = 1702;               //副标题
    /**
     * The CAM_* values are request codes passed to startActivityForResult. onActivityResult acts
     * on them only when the result is RESULT_OK, and each editor's reply is routed to its branch
     * solely by this number.
     */
    public static final int CAM_COURSE_INTRO = 1703;
    public static final int CAM_SUITABLE_CROWD = 1704;
    public static final int CAM_TEA_INFO = 1705;
    public static final int CAM_SYLLABUS = 1706;
    public static final int CAM_REGISTRATION_NOTICES = 1707;    //报名须知
    public static final int CAM_ORG_INTRO = 1708;               //机构介绍
    public static final int CAM_BASIC_SETTINGS = 1709;          //基本设置
    public static final String POST_FLAG = "post_flag";
    /**
     * Extra key for the ShareInformationBean. It is put on the intent to SetSignupEventsActivity
     * and read back from the settings reply in onActivityResult.
     */
    public static final String BEAN_PARAM = "bean";
    /**
     * Result code that, together with request code 1, marks the settings reply. It is checked
     * outside the RESULT_OK switch, so this reply is handled even though its code is not
     * RESULT_OK.
     */
    public static final int SETTING_RESULT_CODE = 9090;
    /**
     * Request code for HisListActivity. Its reply carries the same JSON extra keys as a copy-edit
     * launch and ends in showData.
     */
    public static final int IMPORT_HISTORY = 9091;

    @BindView(R.id.sv_content)
    ScrollView mSvContent;

    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;

    @BindView(R.id.tv_org_name_top)
    TextView mTvOrgNameTop;

    @BindView(R.id.tv_org_label_top)
    TextView mTvOrgLabelTop;

    @BindView(R.id.tv_org_address_top)
    TextView mTvOrgAddressTop;

    /**
     * The fold and expand layouts of the org intro are toggled as a pair in onViewClicked: a click
     * on either one shows the other and hides itself.
     */
    @BindView(R.id.ll_org_intro_fold)
    LinearLayout mLlFoldOrgIntro;

    @BindView(R.id.ll_org_intro_expand)
    LinearLayout mLlExpandOrgIntro;

    /**
     * Both intro text views get the same org intro text in initData and are hidden together when
     * that text is missing or blank.
     */
    @BindView(R.id.tv_org_intro_only)
    TextView mTvOrgIntroOnly;

    @BindView(R.id.tv_org_intro)
    TextView mTvOrgIntro;

    @BindView(R.id.rv_org_intro)
    RecyclerView mRvOrgIntro;

    @BindView(R.id.tv_org_name_bottom)
    TextView mTvOrgNameBottom;

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @BindView(R.id.tv_org_label_bottom)
    TextView mTvOrgLabelBottom;

    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;

    @BindView(R.id.tv_org_address_bottom)
    TextView mTvOrgAddressBottom;

    @BindView(R.id.iv_org_code)
    ImageView mIvOrgCode;

    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;

    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;

    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.tv_module_course_intro)
    TextView mTvModuleCourseIntro;

    /**
     * Each *Sample layout is the placeholder shown while its module has no content. The
     * module-filling code hides it when data arrives and shows it again on an empty result.
     */
    @BindView(R.id.ll_course_intro_sample)
    LinearLayout mLlCourseIntroSample;

    @BindView(R.id.ll_course_intro)
    LinearLayout mLlCourseIntro;

    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;

    @BindView(R.id.rv_course_intro)
    RecyclerView mRvCourseIntro;

    @BindView(R.id.tv_module_time_address)
    TextView mTvModuleTimeAddress;

    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;

    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;

    @BindView(R.id.tv_module_suitable_crowd)
    TextView mTvModuleSuitableCrowd;

    @BindView(R.id.ll_suitable_crowd_sample)
    LinearLayout mLlSuitableCrowdSample;

    @BindView(R.id.rv_suitable_crowd)
    RecyclerView mRvSuitableCrowd;

    @BindView(R.id.tv_module_course_teachers)
    TextView mTvModuleCourseTeachers;

    @BindView(R.id.ll_course_teachers_sample)
    LinearLayout mLlCourseTeachersSample;

    @BindView(R.id.rv_course_teachers)
    RecyclerView mRvCourseTeachers;

    @BindView(R.id.tv_module_syllabus)
    TextView mTvModuleSyllabus;

    @BindView(R.id.ll_syllabus_sample)
    LinearLayout mLlSyllabusSample;

    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;

    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;

    @BindView(R.id.rv_syllabus)
    RecyclerView mRvSyllabus;

    @BindView(R.id.tv_module_registration_notices)
    TextView mTvModuleRegistrationNotices;

    @BindView(R.id.ll_registration_notices_sample)
    LinearLayout mLlRegistrationNoticesSample;

    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;

    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;

    @BindView(R.id.rv_registration_notices)
    RecyclerView mRvRegistrationNotices;

    @BindView(R.id.iv_edit_course_intro)
    ImageView mIvEditCourseIntro;

    /**
     * The *Shape layouts carry the dashed module borders. changeColorStyle swaps them together
     * with the module title background and the edit icon.
     */
    @BindView(R.id.ll_shape_course_intro)
    LinearLayout mLlShapeCourseIntro;

    @BindView(R.id.iv_edit_time_address)
    ImageView mIvEditTimeAddress;

    @BindView(R.id.ll_shape_time_address)
    LinearLayout mLlShapeTimeAddress;

    @BindView(R.id.iv_edit_suitable_crowd)
    ImageView mIvEditSuitableCrowd;

    @BindView(R.id.ll_shape_suitable_crowd)
    LinearLayout mLlShapeSuitableCrowd;

    @BindView(R.id.iv_edit_course_teachers)
    ImageView mIvEditCourseTeachers;

    @BindView(R.id.ll_shape_course_teachers)
    LinearLayout mLlShapeCourseTeachers;

    @BindView(R.id.iv_edit_syllabus)
    ImageView mIvEditSyllabus;

    @BindView(R.id.ll_shape_syllabus)
    LinearLayout mLlShapeSyllabus;

    @BindView(R.id.iv_edit_registration_notices)
    ImageView mIvEditRegistrationNotices;

    @BindView(R.id.ll_shape_registration_notices)
    LinearLayout mLlShapeRegistrationNotices;

    /**
     * Price inputs. judgeCanCommit parses their trimmed text with Double.parseDouble and stores 0
     * when a field is empty.
     */
    @BindView(R.id.et_benefit_price)
    EditText mEtBenefitPrice;

    @BindView(R.id.et_origin_price)
    EditText mEtOriginPrice;

    /**
     * Student count input, limited by the custom filter set in initListener. judgeCanCommit stores
     * its trimmed text as a string, not as a number.
     */
    @BindView(R.id.et_student_num)
    EditText mEtStudentNum;

    /**
     * Deadline text, filled by the date picker or by restored settings. Its text watcher reruns
     * judgeCanCommit on every change.
     */
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;

    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;

    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Colour-style icon. It is also the anchor view for the menu popup.
     */
    @BindView(R.id.iv_select_color_style)
    ImageView imageView;
    /**
     * Created in initView. commit(false) is called on it only after a settings reply asks to save
     * and the network is up.
     */
    ShareInformationContact.IPresenter sharePresenter;
    private Unbinder unbinder;
    /**
     * Album picker with cropping, created in initView from getTakePhoto(). selectCamBg sets the
     * crop size before each selection, and the outcome arrives in takeSuccess, takeFail or
     * takeCancel.
     */
    private TakePhotoHelper helper;                             //相册剪切工具
    /**
     * Org data serialized into shareInfoBean.orgintro, first in initData and again when the
     * QR-code URL arrives through mHandler.
     */
    private CampaignOrgInfo camOrgInfo;                         //机构信息
    private String camTitle;                                    //活动标题
    private String camSubTitle;                                 //副标题
    /**
     * Must be non-null for judgeCanCommit to enable the next button. It is set by the course intro
     * editor, by a copy-edit launch or by a history import.
     */
    private MultipleInputBean camCourseIntro;                   //课程介绍
    private TimeAddressInfoBean camTimeAddress;                 //时间地点
    /**
     * JSON array of strings exactly as the crowd editor returned it. It is passed back unchanged
     * when the editor is reopened.
     */
    private String camSuitableCrowd;                            //适合人群
    private String camSuitableCrowdTitle;                       //适合人群模块标题
    private CampaignTeacherBean camTeacher;                     //老师简介
    private String camTeacherTitle;                             //老师简介模块标题
    /**
     * Teachers in the form the picker returned them, kept so the picker can reopen with the same
     * selection. camTeacher holds the converted copies that are shown and serialized.
     */
    private ArrayList<TeacherMsgBean.DataBean> camTeacherList;  //老师简介(选择的老师)
    private MultipleInputBean camSyllabus;                      //课程大纲
    private MultipleInputBean camRegistrationNotices;           //报名须知
    /**
     * Replaced as a whole by copy-edit, history import and the basic-settings reply, so no code
     * should hold an older reference to it. judgeCanCommit writes the current inputs into
     * whichever instance is held at that moment.
     */
    private CampaignBasicInfoBean camBasicSetting;              //活动基本设置
    /**
     * Background image address, sent onward through shareInfoBean.background.
     */
    private String camBg;                                       //背景

    /**
     * Shown when a picked image starts uploading. It is dismissed by either upload callback or by
     * a file error in takeSuccess.
     */
    private KProgressHUD kProgressHUD;

    /**
     * These lists are the same instances the adapters were built with, so every refresh uses
     * clear, addAll and notifyDataSetChanged. Assigning a new list to one of these fields would
     * leave its adapter showing the old list.
     */
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private List<String> mSuitableCrowdData;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;

    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    private SuitableCrowdAdapter mSuitableCrowdAdapter;
    private CampaignTeacherAdapter mCourseTeacherAdapter;
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;

    /**
     * Module title plus crowd JSON for the suitable-crowd module, serialized into
     * shareInfoBean.suitablecrowd.
     */
    private CampaignSuitableCrowdInfo campaignSuitableCrowd;
    /**
     * Aggregate passed to SetSignupEventsActivity. Each module writes its own string field here,
     * mostly as Gson JSON passed through StringUtils.handleString.
     */
    ShareInformationBean shareInfoBean;

    /**
     * Created while the activity object is constructed, so it is tied to that thread's looper.
     * QR-code results are posted through it.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * True when the launch intent carries copy_edit. In that case getIntentData rebuilds the
     * modules from JSON extras.
     */
    private boolean isFromCopyEdit;

    /**
     * Current theme key, one of the seven names changeColorStyle handles. It starts as red and is
     * copied into camBasicSetting before serialization.
     */
    private String colorStyle = "red";

    /**
     * Rebuilt each time the popup is shown. The item-click listener reads its entries by the
     * clicked position.
     */
    private List<TypeBean> mRecordTypeList;

    private int mDraftSize;

    //当前日期
    private String mCurYMD;
    /**
     * Last date picked in the dialog. An mSelectDay of 0 means nothing has been picked yet, and
     * showYMDDialog then starts from today.
     */
    private int mSelectYear;
    private int mSelectMon;
    private int mSelectDay;
    private String endtime;
    /**
     * Enabled and disabled backgrounds of the next button, applied by judgeCanCommit.
     */
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_1111)
    int grayColor;

    private int pFlag;

    /**
     * Two header backgrounds. initView picks one at random and records the choice as randomBg 00
     * or 01.
     */
    @BindDrawable(R.mipmap.baoming_bg1)
    Drawable randomBg1;

    @BindDrawable(R.mipmap.baoming_bg2)
    Drawable randomBg2;

    /**
     * One module background and one edit icon per colour. Only changeColorStyle uses them.
     */
    @BindDrawable(R.mipmap.module_bg_green)
    Drawable mGreenModuleBg;

    @BindDrawable(R.mipmap.edit_ico_green)
    Drawable mGreenEditIcon;

    @BindDrawable(R.mipmap.module_bg_red)
    Drawable mRedModuleBg;

    @BindDrawable(R.mipmap.edit_ico_red)
    Drawable mRedEditIcon;

    @BindDrawable(R.mipmap.module_bg_orange)
    Drawable mOrangeModuleBg;

    @BindDrawable(R.mipmap.edit_ico_orange)
    Drawable mOrangeEditIcon;

    @BindDrawable(R.mipmap.module_bg_yellow)
    Drawable mYellowModuleBg;

    @BindDrawable(R.mipmap.edit_ico_yellow)
    Drawable mYellowEditIcon;

    @BindDrawable(R.mipmap.module_bg_blue)
    Drawable mBlueModuleBg;

    @BindDrawable(R.mipmap.edit_ico_blue)
    Drawable mBlueEditIcon;

    @BindDrawable(R.mipmap.module_bg_purple)
    Drawable mPurpleModuleBg;

    @BindDrawable(R.mipmap.edit_ico_purple)
    Drawable mPurpleEditIcon;

    @BindDrawable(R.mipmap.module_bg_black)
    Drawable mBlackModuleBg;

    @BindDrawable(R.mipmap.edit_ico_black)
    Drawable mBlackEditIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_campaign_origin);
        // Views must be bound before initData fills them. initData also creates camBasicSetting
        // and the adapters that initView and showData rely on, so the init calls must keep this
        // order.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        // Runs last so a copy-edit launch can overwrite the defaults set above. camBasicSetting is
        // replaced by the parsed extra, so the randomBg chosen in initView survives only if that
        // JSON carries one.
        getIntentData();
    }

    private void initData() {
        // Captured once as yyyy-MM-dd. The date picker takes its lower bound from this value
        // rather than rereading the clock.
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        shareInfoBean = new ShareInformationBean();
        camOrgInfo = new CampaignOrgInfo();
        camBasicSetting = new CampaignBasicInfoBean();
        // The org branch below fills the header, footer, intro and camOrgInfo from this bean. When
        // it is null, all of those keep their layout defaults.
        User.OrgMapBean orgBean = UserRepository.getInstance().getUserBean().getOrgmap();
        // The org header, footer and intro are filled only inside this branch.
        if (orgBean != null) {
            //logo
            PicassoUtil.showImage(CreateCampaignActivity.this, orgBean.getLogo(), mIvOrgLogo);
            PicassoUtil.showImage(CreateCampaignActivity.this, orgBean.getLogo(), mIvLogo);
            //机构名
            mTvOrgNameTop.setText(orgBean.getOname());
            mTvOrgNameBottom.setText(orgBean.getOname());
            //机构标签
            mTvOrgLabelTop.setText(UserRepository.getInstance().getCurrentOrgLabel("/"));
            mTvOrgLabelBottom.setText(UserRepository.getInstance().getCurrentOrgLabel("/"));
            //机构地址
            mTvOrgAddressTop.setText(orgBean.getAddress());
            mTvOrgAddressBottom.setText("地址：" + orgBean.getAddress());
            //机构电话
            mTvOrgContactPhone.setText("电话：" + orgBean.getContphone());
            //机构介绍
            MultipleInputBean orgIntro = UserRepository.getInstance().getCurrentOrgIntro();
            // The same intro text fills both the folded and the expanded view. With no intro, or
            // with blank text, both views are hidden.
            if (orgIntro != null && !StringUtils.isEmptyString(orgIntro.getText())) {
                mTvOrgIntro.setText(orgIntro.getText());
                mTvOrgIntroOnly.setText(orgIntro.getText());
            } else {
                mTvOrgIntroOnly.setVisibility(View.GONE);
                mTvOrgIntro.setVisibility(View.GONE);
            }
            // Org intro images get their own adapter, built here only when there is at least one
            // image. Otherwise the list is hidden.
            if (orgIntro != null && orgIntro.getImg() != null && orgIntro.getImg().size() > 0) {
                PictureWithDescriptionAdapter orgIntrAdapter = new PictureWithDescriptionAdapter(CreateCampaignActivity.this, orgIntro.getImg());
                CommonUtil.initVerticalRecycleView(CreateCampaignActivity.this, mRvOrgIntro,R.drawable.recycler_view_divider_bg_height_5);
                mRvOrgIntro.setAdapter(orgIntrAdapter);
            } else {
                mRvOrgIntro.setVisibility(View.GONE);
            }
            if (orgIntro != null) {
                camOrgInfo.setOrgIntro(orgIntro);
            }
            camOrgInfo.setSrc(orgBean.getLogo());
            camOrgInfo.setName(orgBean.getOname());
            camOrgInfo.setLabel(UserRepository.getInstance().getCurrentOrgLabel("/"));
            camOrgInfo.setAddress(orgBean.getAddress());
            camOrgInfo.setPhone(orgBean.getContphone());
            // Serialized here without a QR code. The handler serializes camOrgInfo again once the
            // code URL arrives, so orgintro is complete only after that.
            shareInfoBean.orgintro = StringUtils.handleString(new Gson().toJson(camOrgInfo));
        }
        // Created even when the org branch is skipped, because every module refresh relies on
        // these lists and adapters existing.
        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();
        mCourseIntroAdapter = new PictureWithDescriptionAdapter(CreateCampaignActivity.this, mCourseIntroData);
        mSuitableCrowdAdapter = new SuitableCrowdAdapter(CreateCampaignActivity.this, mSuitableCrowdData);
        mCourseTeacherAdapter = new CampaignTeacherAdapter(CreateCampaignActivity.this, mTeacherData);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(CreateCampaignActivity.this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(CreateCampaignActivity.this, mRegistrationNoticeData);
        // The vertical lists differ only in their divider drawable: the crowd list uses the 8
        // variant, the teacher list a line, and the rest the 5 variant.
        CommonUtil.initVerticalRecycleView(CreateCampaignActivity.this, mRvCourseIntro,R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(CreateCampaignActivity.this, mRvSuitableCrowd,R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(CreateCampaignActivity.this, mRvCourseTeachers,R.drawable.recycler_view_divider_bg_line);
        CommonUtil.initVerticalRecycleView(CreateCampaignActivity.this, mRvSyllabus,R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(CreateCampaignActivity.this, mRvRegistrationNotices,R.drawable.recycler_view_divider_bg_height_5);
        mRvCourseIntro.setAdapter(mCourseIntroAdapter);
        mRvSuitableCrowd.setAdapter(mSuitableCrowdAdapter);
        mRvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        mRvSyllabus.setAdapter(mSyllabusAdapter);
        mRvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);
    }

    private void initView() {
        // The HUD, the photo helper and the presenter are created here. The presenter receives
        // this activity both as its context and as its IView.
        kProgressHUD = HUDUtils.create(this);
        helper = new TakePhotoHelper(this, getTakePhoto(), true);
        sharePresenter = new ShareInformationPresenter(this, this);
        // Math.random() times 10 truncates to a value from 0 to 9. An even value picks randomBg1
        // and code 00, an odd one picks randomBg2 and code 01; for example 0.37 gives 3, which is
        // odd, so 01. showData later uses this code to map the default background.
        int num = ((int) (Math.random() * 10));
        if (num % 2 == 0) { //随机图片0
            camBasicSetting.setRandomBg("00");
            mLlHeadLayout.setBackground(randomBg1);
        } else {    //随机图片1
            camBasicSetting.setRandomBg("01");
            mLlHeadLayout.setBackground(randomBg2);
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // The QR code is fetched asynchronously. On success the URL is relayed as a message, so
        // MyHandler updates camOrgInfo and the image view; on failure it is only logged and the
        // code image stays unset.
        new GetOrgQRCodeBiz(this).getOrgQRCode(new GetOrgQRCodeBiz.onGetQrCodeCallBack() {
            @Override
            public void onLoadSuccess(String url) {
                Debug.log(TAG, "onLoadSuccess:" + url);
                Message message = mHandler.obtainMessage();
                message.what = HANDLER_SET_ORG_CODE;
                message.obj = url;
                mHandler.sendMessage(message);
            }

            @Override
            public void onLoadFailed(String msg) {
                Debug.log(TAG, "onLoadFailed:" + msg);
            }
        });
        // Both price fields share one EditInputFilter configuration. Any rule on what may be typed
        // lives in that class.
        mEtBenefitPrice.setFilters(new InputFilter[]{new EditInputFilter(50000, 2)});
        mEtOriginPrice.setFilters(new InputFilter[]{new EditInputFilter(50000, 2)});
        //屏蔽0的首位输入
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //判断首位输入的是否为0
                if (source.equals("0") && dstart == 0) {
                    source = "";
                } else if (mEtStudentNum.getText().toString().trim().length() > 3) {
                    source = "";
                }
                return source;
            }
        };
        mEtStudentNum.setFilters(filters);

        //监听报名截止时间
        this.mTvEffectiveTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCanCommit();
            }
        });
        //监听联系电话
        this.mEtContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgeCanCommit();
            }
        });
        // View.setOnScrollChangeListener exists from API 23 onward. On older devices, scrolling
        // leaves the popup open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                //滚动关闭弹窗
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (PopUtils.isPopupWindowShowing()) {
                        PopUtils.popupWindowDismiss();
                    }
                }
            });
        }
    }


    /**
     * 获取传递过来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // When copy_edit is set, each module is parsed from its own JSON extra. Gson returns
            // null for a missing extra, so absent modules stay null and showData skips them. The
            // keys match those read in the IMPORT_HISTORY branch.
            isFromCopyEdit = intent.getBooleanExtra("copy_edit", false);
            if (isFromCopyEdit) {
                camBg = intent.getStringExtra("background");
                camTitle = intent.getStringExtra("title");
                camSubTitle = intent.getStringExtra("sub_title");
                camBasicSetting = new Gson().fromJson(intent.getStringExtra("base_settings"), new TypeToken<CampaignBasicInfoBean>() {
                }.getType());
                camCourseIntro = new Gson().fromJson(intent.getStringExtra("course_intro"), new TypeToken<MultipleInputBean>() {
                }.getType());
                campaignSuitableCrowd = new Gson().fromJson(intent.getStringExtra("suitable_crowd"), new TypeToken<CampaignSuitableCrowdInfo>() {
                }.getType());
                camTeacher = new Gson().fromJson(intent.getStringExtra("teacher_info"), new TypeToken<CampaignTeacherBean>() {
                }.getType());
                camSyllabus = new Gson().fromJson(intent.getStringExtra("syllabus"), new TypeToken<MultipleInputBean>() {
                }.getType());
                camRegistrationNotices = new Gson().fromJson(intent.getStringExtra("registration_notices"), new TypeToken<MultipleInputBean>() {
                }.getType());
                showData();
            }
        }
    }

    /**
     * 切换风格
     */
    private void changeColorStyle(String style) {
        // Each of the seven cases applies that colour's module background, dashed border and edit
        // icon to all six modules, which is 18 calls per case. A name that matches no case leaves
        // the views as they were. A new module needs its three lines added to every case.
        switch (style) {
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
     * 判断是否可以提交
     */
    private void judgeCanCommit() {
        // The next button is enabled only with a non-blank title, a non-null course intro, a
        // deadline and a phone number. Only then are the inputs copied into camBasicSetting and
        // shareInfoBean. In the disabled branch, values copied earlier are left in place.
        if (!StringUtils.isEmptyString(camTitle) && camCourseIntro != null &&
                !StringUtils.isEmptyString(mTvEffectiveTime.getText().toString().trim()) &&
                !StringUtils.isEmptyString(mEtContactPhone.getText().toString().trim())) {
            // An empty price becomes 0. For example, a benefit price of 99.5 stores 99.5 and
            // shareInfoBean.money becomes "99.5". An empty field stores 0, and money becomes "0.0"
            // because a double is concatenated into the string.
            if (!StringUtils.isEmptyString(mEtBenefitPrice.getText().toString().trim())) {
                camBasicSetting.setMoney(Double.parseDouble(mEtBenefitPrice.getText().toString().trim()));
            } else {
                camBasicSetting.setMoney(0);
            }
            if (!StringUtils.isEmptyString(mEtOriginPrice.getText().toString().trim())) {
                camBasicSetting.setOriginprice(Double.parseDouble(mEtOriginPrice.getText().toString().trim()));
            } else {
                camBasicSetting.setOriginprice(0);
            }
            // The count is overwritten only when the field has text, so clearing the field keeps
            // the last stored count.
            if (!StringUtils.isEmptyString(mEtStudentNum.getText().toString().trim())) {
                camBasicSetting.setCount(mEtStudentNum.getText().toString().trim());
            }
            camBasicSetting.setDate(mTvEffectiveTime.getText().toString().trim());
            camBasicSetting.setTel(mEtContactPhone.getText().toString().trim());
            // camTimeAddress is copied in only once it has been set. Until then, a settings bean
            // restored from JSON keeps its own time and address.
            if (camTimeAddress != null) {
                camBasicSetting.setTimeAddress(camTimeAddress);
            }
            camBasicSetting.setColorStyle(colorStyle);
            shareInfoBean.phone = StringUtils.handleString(camBasicSetting.getTel());
            shareInfoBean.money = "" + camBasicSetting.getMoney();
            shareInfoBean.person = StringUtils.handleString(camBasicSetting.getCount());
            shareInfoBean.endtime = StringUtils.handleString(camBasicSetting.getDate());
            // Serialized after all the setters, so the JSON reflects this call's values.
            shareInfoBean.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
            mTvNext.setEnabled(true);
            mTvNext.setBackgroundColor(blueColor);
        } else {
            mTvNext.setEnabled(false);
            mTvNext.setBackgroundColor(grayColor);
        }
    }

    /**
     * Removes focus from the four text inputs. Each module editor is opened only after this call.
     */
    private void clearFocus(){
        mEtBenefitPrice.clearFocus();
        mEtOriginPrice.clearFocus();
        mEtStudentNum.clearFocus();
        mEtContactPhone.clearFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is held by PopUtils rather than by this activity, so it is dismissed
        // explicitly before the views are unbound.
        PopUtils.popupWindowDismiss();
        unbinder.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each module reply is handled in this switch only when the result is RESULT_OK. The
        // settings reply below is checked separately because it comes back with
        // SETTING_RESULT_CODE.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //活动标题设置
                case CAM_TITLE:
                    // camTitle is replaced by whatever comes back. The label and
                    // shareInfoBean.title change only for non-blank text, and judgeCanCommit then
                    // sets the button state from camTitle.
                    camTitle = data.getStringExtra("campaign_title");
                    if (!StringUtils.isEmptyString(camTitle)) {
                        mTvCampaignTitle.setText(camTitle);
                        shareInfoBean.title = camTitle;
                    }
                    judgeCanCommit();
                    break;
                //设置副标题
                case CAM_SUB_TITLE:
                    // The subtitle is not one of judgeCanCommit's conditions, so the button state
                    // is not re-evaluated here.
                    camSubTitle = data.getStringExtra("campaign_sub_title");
                    if (!StringUtils.isEmptyString(camSubTitle)) {
                        mTvSubTitle.setText(camSubTitle);
                        shareInfoBean.subtitle = camSubTitle;
                    }
                    break;
                //课程介绍
                case CAM_COURSE_INTRO:
                    camCourseIntro = (MultipleInputBean) data.getSerializableExtra("campaign_course_intro");
                    if (camCourseIntro != null && !StringUtils.isEmptyString(camCourseIntro.getModuleTitle())) {
                        mTvModuleCourseIntro.setText(camCourseIntro.getModuleTitle());
                    }
                    // Text present hides the placeholder and shows the text. Blank text shows the
                    // placeholder again and hides only the text view.
                    if (!StringUtils.isEmptyString(camCourseIntro.getText())) {
                        mLlCourseIntroSample.setVisibility(View.GONE);
                        mLlCourseIntro.setVisibility(View.VISIBLE);
                        mTvCourseIntro.setVisibility(View.VISIBLE);
                        mTvCourseIntro.setText(camCourseIntro.getText());
                    } else {
                        mLlCourseIntroSample.setVisibility(View.VISIBLE);
                        mTvCourseIntro.setVisibility(View.GONE);
                    }
                    // Images refill the shared list in place so the adapter sees them. With no
                    // images, the list is hidden.
                    if (camCourseIntro.getImg() != null && !camCourseIntro.getImg().isEmpty()) {
                        mRvCourseIntro.setVisibility(View.VISIBLE);
                        mCourseIntroData.clear();
                        mCourseIntroData.addAll(camCourseIntro.getImg());
                        mCourseIntroAdapter.notifyDataSetChanged();
                    } else {
                        mRvCourseIntro.setVisibility(View.GONE);
                    }
                    // The course intro is one of the required modules, so the button state is
                    // re-evaluated after it is serialized.
                    shareInfoBean.courseintrojson = StringUtils.handleString(new Gson().toJson(camCourseIntro));
                    judgeCanCommit();
                    break;
                //适合人群
                case CAM_SUITABLE_CROWD:
                    // Created on first use, so a module title alone can be stored.
                    if(campaignSuitableCrowd == null){
                        campaignSuitableCrowd = new CampaignSuitableCrowdInfo();
                    }
                    camSuitableCrowd = data.getStringExtra("campaign_suitable_crowd");
                    camSuitableCrowdTitle = data.getStringExtra("suitable_crowd_title");
                    if (!StringUtils.isEmptyString(camSuitableCrowdTitle)) {
                        mTvModuleSuitableCrowd.setText(camSuitableCrowdTitle);
                        campaignSuitableCrowd.setSuitableTitle(camSuitableCrowdTitle);
                    }
                    // The reply is a JSON string array with one row per element; for example
                    // ["a","b"] yields two rows. setSuitableCrowd runs only for a non-empty array,
                    // so an empty reply shows the placeholder but leaves the earlier crowd stored
                    // in campaignSuitableCrowd.
                    if (!StringUtils.isEmptyString(camSuitableCrowd)) {
                        List<String> mDatas = new Gson().fromJson(camSuitableCrowd, new TypeToken<List<String>>() {
                        }.getType());
                        if (mDatas != null && mDatas.size() > 0) {
                            mLlSuitableCrowdSample.setVisibility(View.GONE);
                            mRvSuitableCrowd.setVisibility(View.VISIBLE);
                            //不可二次编辑
                            mRvSuitableCrowd.setEnabled(false);
                            mSuitableCrowdData.clear();
                            mSuitableCrowdData.addAll(mDatas);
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
                    shareInfoBean.suitablecrowd = StringUtils.handleString(new Gson().toJson(campaignSuitableCrowd));
                    break;
                //老师简介
                case CAM_TEA_INFO:
                    // Each selected teacher is copied field by field into a
                    // CampaignTeacherBean.DataBean. cer is the trimmed toCamString of the
                    // qualification, or an empty string when there is none. A missing or empty
                    // selection yields an empty list.
                    camTeacherList = (ArrayList<TeacherMsgBean.DataBean>) data.getSerializableExtra("campaign_course_teacher");
                    ArrayList<CampaignTeacherBean.DataBean> dataBeans = new ArrayList<>();
                    if (camTeacherList != null && camTeacherList.size() > 0) {
                        for (int i = 0; i < camTeacherList.size(); i++) {
                            CampaignTeacherBean.DataBean bean = new CampaignTeacherBean.DataBean();
                            TeacherMsgBean.DataBean teacherMsgBean = camTeacherList.get(i);
                            bean.setUid(teacherMsgBean.getUid());
                            bean.setNapicurl(teacherMsgBean.getNapicurl());
                            bean.setName(teacherMsgBean.getName());
                            bean.setLabel(teacherMsgBean.getLabel());
                            bean.setIntroduction(teacherMsgBean.getIntroduction());
                            bean.setTeachQualificationMsg(teacherMsgBean.getTeachQualificationMsg());
                            if(teacherMsgBean.getTeachQualificationMsg() != null){
                                bean.setCer(StringUtils.handleString(teacherMsgBean.getTeachQualificationMsg().toCamString().trim()));
                            }else {
                                bean.setCer("");
                            }
                            dataBeans.add(bean);
                        }
                    }
                    // camTeacher is created on first use. Its arr is replaced by the converted
                    // list on every reply, so an empty selection shows the placeholder.
                    if (camTeacher == null) {
                        camTeacher = new CampaignTeacherBean();
                    }
                    camTeacherTitle = data.getStringExtra("campaign_course_teacher_title");
                    if (!StringUtils.isEmptyString(camTeacherTitle)) {
                        mTvModuleCourseTeachers.setText(camTeacherTitle);
                        camTeacher.setModuleTitle(camTeacherTitle);
                    }
                    camTeacher.setArr(dataBeans);
                    if (camTeacher != null && camTeacher.getArr() != null && !camTeacher.getArr().isEmpty()) {
                        mLlCourseTeachersSample.setVisibility(View.GONE);
                        mRvCourseTeachers.setVisibility(View.VISIBLE);
                        mTeacherData.clear();
                        mTeacherData.addAll(camTeacher.getArr());
                        mCourseTeacherAdapter.notifyDataSetChanged();
                    } else {
                        mLlCourseTeachersSample.setVisibility(View.VISIBLE);
                        mRvCourseTeachers.setVisibility(View.GONE);
                    }
                    shareInfoBean.teainfo = StringUtils.handleString(new Gson().toJson(camTeacher));
                    break;
                //课程大纲
                case CAM_SYLLABUS:
                    // Syllabus text and images are checked separately. shareInfoBean.syllabus ends
                    // as JSON when text or images exist, and as null when neither does; with blank
                    // text and two images, it is first set to null and then to JSON by the image
                    // branch. The placeholder stays visible whenever the text is blank.
                    camSyllabus = (MultipleInputBean) data.getSerializableExtra("campaign_syllabus");
                    mLlSyllabusSample.setVisibility(View.GONE);
                    mLlSyllabus.setVisibility(View.VISIBLE);
                    if (camSyllabus != null && !StringUtils.isEmptyString(camSyllabus.getModuleTitle())) {
                        mTvModuleSyllabus.setText(camSyllabus.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(camSyllabus.getText())) {
                        mTvSyllabus.setVisibility(View.VISIBLE);
                        mTvSyllabus.setText(camSyllabus.getText());
                        shareInfoBean.syllabus = StringUtils.handleString(new Gson().toJson(camSyllabus));
                    } else {
                        mLlSyllabusSample.setVisibility(View.VISIBLE);
                        mTvSyllabus.setVisibility(View.GONE);
                        shareInfoBean.syllabus = null;
                    }
                    if (camSyllabus.getImg() != null && camSyllabus.getImg().size() > 0) {
                        mRvSyllabus.setVisibility(View.VISIBLE);
                        mSyllabusData.clear();
                        mSyllabusData.addAll(camSyllabus.getImg());
                        mSyllabusAdapter.notifyDataSetChanged();
                        shareInfoBean.syllabus = StringUtils.handleString(new Gson().toJson(camSyllabus));
                    } else {
                        mRvSyllabus.setVisibility(View.GONE);
                    }
                    break;
                //报名须知
                case CAM_REGISTRATION_NOTICES:
                    // Same rules as the syllabus branch: registrationnotices ends as JSON if text
                    // or images exist, and as null otherwise.
                    camRegistrationNotices = (MultipleInputBean) data.getSerializableExtra("campaign_registration_notices");
                    mLlRegistrationNoticesSample.setVisibility(View.GONE);
                    mLlRegistrationNotices.setVisibility(View.VISIBLE);
                    if (camRegistrationNotices != null && !StringUtils.isEmptyString(camRegistrationNotices.getModuleTitle())) {
                        mTvModuleRegistrationNotices.setText(camRegistrationNotices.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(camRegistrationNotices.getText())) {
                        mTvRegistrationNotices.setVisibility(View.VISIBLE);
                        mTvRegistrationNotices.setText(camRegistrationNotices.getText());
                        shareInfoBean.registrationnotices = StringUtils.handleString(new Gson().toJson(camRegistrationNotices));
                    } else {
                        mLlRegistrationNoticesSample.setVisibility(View.VISIBLE);
                        mTvRegistrationNotices.setVisibility(View.GONE);
                        shareInfoBean.registrationnotices = null;
                    }
                    if (camRegistrationNotices.getImg() != null && camRegistrationNotices.getImg().size() > 0) {
                        mRvRegistrationNotices.setVisibility(View.VISIBLE);
                        mRegistrationNoticeData.clear();
                        mRegistrationNoticeData.addAll(camRegistrationNotices.getImg());
                        mRegistrationNoticeAdapter.notifyDataSetChanged();
                        shareInfoBean.registrationnotices = StringUtils.handleString(new Gson().toJson(camRegistrationNotices));
                    } else {
                        mRvRegistrationNotices.setVisibility(View.GONE);
                    }
                    break;
                //基本设置
                case CAM_BASIC_SETTINGS:
                    camBasicSetting = (CampaignBasicInfoBean) data.getSerializableExtra("campaign_basic_settings");
                    // Prices are shown only when above zero. The other
                    // fields are filled only when non-empty, so blank values keep the current
                    // text.
                    if (camBasicSetting.getMoney() > 0) {
                        mEtBenefitPrice.setText(camBasicSetting.getMoney() + "");
                    }
                    if (camBasicSetting.getOriginprice() > 0) {
                        mEtOriginPrice.setText(camBasicSetting.getOriginprice() + "");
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
                    // The time and address and the colour style held by this activity are attached
                    // to the returned bean before it is serialized.
                    if (camTimeAddress != null) {
                        camBasicSetting.setTimeAddress(camTimeAddress);
                    }
                    camBasicSetting.setColorStyle(colorStyle);
                    // Copies the same four fields into shareInfoBean as judgeCanCommit does. money
                    // is a double rendered as a string, so 0 becomes "0.0".
                    shareInfoBean.phone = StringUtils.handleString(camBasicSetting.getTel());
                    shareInfoBean.money = "" + camBasicSetting.getMoney();
                    shareInfoBean.person = StringUtils.handleString(camBasicSetting.getCount());
                    shareInfoBean.endtime = StringUtils.handleString(camBasicSetting.getDate());
                    shareInfoBean.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
                    break;
                // Parses the same JSON extras as a copy-edit launch. Modules missing from the
                // reply become null, and because showData skips null modules, their views keep
                // what they showed before.
                case IMPORT_HISTORY:
                    camBg = data.getStringExtra("background");
                    camTitle = data.getStringExtra("title");
                    camSubTitle = data.getStringExtra("sub_title");
                    camBasicSetting = new Gson().fromJson(data.getStringExtra("base_settings"), new TypeToken<CampaignBasicInfoBean>() {
                    }.getType());
                    camCourseIntro = new Gson().fromJson(data.getStringExtra("course_intro"), new TypeToken<MultipleInputBean>() {
                    }.getType());
                    campaignSuitableCrowd = new Gson().fromJson(data.getStringExtra("suitable_crowd"), new TypeToken<CampaignSuitableCrowdInfo>() {
                    }.getType());
                    camTeacher = new Gson().fromJson(data.getStringExtra("teacher_info"), new TypeToken<CampaignTeacherBean>() {
                    }.getType());
                    camSyllabus = new Gson().fromJson(data.getStringExtra("syllabus"), new TypeToken<MultipleInputBean>() {
                    }.getType());
                    camRegistrationNotices = new Gson().fromJson(data.getStringExtra("registration_notices"), new TypeToken<MultipleInputBean>() {
                    }.getType());
                    showData();
                    break;
                // Java matches case labels by value regardless of their order, so the cases after
                // default are still reached. Each of them ends in break.
                default:
                    break;
                //切换色调
                case RequestCode.SELECT_COLOR_STYLE:
                    // The colour is stored in camBasicSetting, but shareInfoBean.bascisettings is
                    // rewritten only by the next judgeCanCommit call or by the next button.
                    colorStyle = data.getStringExtra("arg_color_style");
                    camBasicSetting.setColorStyle(colorStyle);
                    changeColorStyle(colorStyle);
                    break;
                //时间地址
                case RequestCode.SET_TIME_ADDRESS:
                    // The views and bascisettings are updated only when the bean has a module
                    // name. With an empty name, bascisettings is cleared, while camTimeAddress is
                    // still kept for judgeCanCommit.
                    camTimeAddress = (TimeAddressInfoBean) data.getSerializableExtra("arg_time_address");
                    if (camTimeAddress != null) {
                        if (!StringUtils.isEmptyString(camTimeAddress.getModuleName())) {
                            mTvModuleTimeAddress.setText(camTimeAddress.getModuleName());
                            mTvClassAddress.setText(StringUtils.handleString(camTimeAddress.getAddress()));
                            mTvClassTime.setText(StringUtils.handleString(camTimeAddress.getTime()));
                            if (camBasicSetting == null) {
                                camBasicSetting = new CampaignBasicInfoBean();
                            }
                            camBasicSetting.setTimeAddress(camTimeAddress);
                            shareInfoBean.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
                        } else {
                            shareInfoBean.bascisettings = null;
                        }
                    }
                    break;
                //返回
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                    // A RESULT_OK reply from the sign-up screen closes this editor as well.
                    finish();
                    break;
                //背景图
                case RequestCode.BG_IMAGE_LIB_CODE:
                    // A blank pick is ignored. Glide decodes the chosen image asynchronously and
                    // sets it as the header background when it is ready.
                    String pickedBg = data.getStringExtra("bg_image_lib_url");
                    if (!StringUtils.isEmptyString(pickedBg)) {
                        camBg = pickedBg;
                        shareInfoBean.background = camBg;
                        Glide.with(CreateCampaignActivity.this).load(shareInfoBean.getBackground())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                mLlHeadLayout.setBackground(new BitmapDrawable(resource));
                            }
                        });
                    }
                    break;
            }
        }
        //设置页返回
        if (requestCode == 1 && resultCode == SETTING_RESULT_CODE) {
            // issave stays false when no data came back, so nothing is committed in that case.
            boolean issave = false;
            if (data != null) {
                // shareInfoBean is replaced by the returned bean, or by a fresh one if the extra
                // is absent. camBasicSetting is then rebuilt from that bean's phone, money, person
                // and endtime. money is parsed only when non-empty, so an empty value keeps the
                // previous amount.
                shareInfoBean = (ShareInformationBean) data.getSerializableExtra(BEAN_PARAM);
                if (shareInfoBean == null) {
                    shareInfoBean = new ShareInformationBean();
                }
                if (camBasicSetting == null) {
                    camBasicSetting = new CampaignBasicInfoBean();
                }
                camBasicSetting.setColorStyle(colorStyle);
                camBasicSetting.setTel(StringUtils.handleString(shareInfoBean.phone));
                if (!StringUtils.isEmptyString(shareInfoBean.money)) {
                    camBasicSetting.setMoney(Double.parseDouble(shareInfoBean.money));
                }
                camBasicSetting.setCount(StringUtils.handleString(shareInfoBean.person));
                camBasicSetting.setDate(StringUtils.handleString(shareInfoBean.endtime));
                shareInfoBean.bascisettings = new Gson().toJson(camBasicSetting);
                issave = data.getBooleanExtra("issave", false);
                if (camBasicSetting.getMoney() > 0) {
                    mEtBenefitPrice.setText(camBasicSetting.getMoney() + "");
                }
                if (camBasicSetting.getOriginprice() > 0) {
                    mEtOriginPrice.setText(camBasicSetting.getOriginprice() + "");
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

            // Saving requires a network; without one, the user gets a toast and commit is not
            // called.
            if (issave) {
                if (!NetworkUtil.isNetworkConnected(this)) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                } else {
                    sharePresenter.commit(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. It opens a confirmation where the right button finishes the
        // activity and the left one only closes the dialog.
        DialogUtil.showCommonHintDialog(this, "友情提示!", "是否放弃编辑？", "取消", "确定",
                new int[]{0, 0, 0, R.color.weilai_color_003},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        finish();
                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    @OnClick({2131297180, 2131297226, 2131297157, 2131298601, 2131299376, 2131297528, 2131297527, 2131296770,
            2131296781, 2131296778, 2131296771, 2131296779, 2131296775, 2131299016, 2131297405, 2131297609, 2131297458,
            2131297436, 2131298276, 2131298314, 2131298277, 2131298315})
    public void onViewClicked(View view) {
        // One handler serves every bound view. Editor screens are opened with the current value as
        // an extra so they start prefilled, and the request code decides which onActivityResult
        // branch receives the reply.
        switch (view.getId()) {
            case R.id.iv_change_bg:
                // The background picker needs a network. Without one, the break skips the launch.
                if (!NetworkUtil.isNetworkConnected(this)) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    break;
                }
                Intent bgIntent = new Intent(CreateCampaignActivity.this, SelectBgActivity.class);
                bgIntent.putExtra("bg_image_lib_url", camBg);
                startActivityForResult(bgIntent, RequestCode.BG_IMAGE_LIB_CODE);
                break;
            //标题
            case R.id.tv_campaign_title:
                Intent campaignTitleIntent = new Intent(this, SetCampaignTitleActivity.class);
                if (!StringUtils.isEmptyString(camTitle)) {
                    campaignTitleIntent.putExtra("campaign_title", camTitle);
                }
                startActivityForResult(campaignTitleIntent, CAM_TITLE);
                break;
            //副标题
            case R.id.tv_sub_title:
                Intent subTitleIntent = new Intent(this, SetCampaignSubTitleActivity.class);
                if (!StringUtils.isEmptyString(camSubTitle)) {
                    subTitleIntent.putExtra("campaign_sub_title", camSubTitle);
                }
                startActivityForResult(subTitleIntent, CAM_SUB_TITLE);
                break;
            //课程介绍
            case R.id.fl_course_intro:
            // Tapping the module frame or its list opens the same editor.
            case R.id.rv_course_intro:
                clearFocus();
                Intent courseIntroIntent = new Intent(this, MultipleInputActivity.class);
                // Course intro, syllabus and registration notices share MultipleInputActivity.
                // They are told apart by the type string, the extra key and the request code, and
                // all three must stay in step with the matching onActivityResult branch.
                courseIntroIntent.setType("课程介绍");
                if (camCourseIntro != null) {
                    courseIntroIntent.putExtra("campaign_course_intro", camCourseIntro);
                }
                startActivityForResult(courseIntroIntent, CAM_COURSE_INTRO);
                break;
            //时间地址
            case R.id.fl_time_address:
                clearFocus();
                Intent timeAddressIntent = new Intent(this, SetTimeAddressActivity.class);
                if (camTimeAddress != null) {
                    timeAddressIntent.putExtra("arg_time_address", camTimeAddress);
                }
                startActivityForResult(timeAddressIntent, RequestCode.SET_TIME_ADDRESS);
                break;
            //适合人群
            case R.id.fl_suitable_crowd:
            case R.id.rv_suitable_crowd:
                clearFocus();
                Intent suitableCrowdIntent = new Intent(this, SuitableCrowdActivity.class);
                // The stored JSON string and the title go back to the editor so it shows the
                // current rows.
                if (camSuitableCrowd != null) {
                    suitableCrowdIntent.putExtra("campaign_suitable_crowd", camSuitableCrowd);
                }
                if (!StringUtils.isEmptyString(camSuitableCrowdTitle)) {
                    suitableCrowdIntent.putExtra("suitable_crowd_title", camSuitableCrowdTitle);
                }
                startActivityForResult(suitableCrowdIntent, CAM_SUITABLE_CROWD);
                break;
            //课程老师
            case R.id.fl_course_teachers:
            case R.id.rv_course_teachers:
                clearFocus();
                Intent courseTeacherIntent = new Intent(this, SetCourseTeacherActivity.class);
                if (camTeacherList != null) {
                    courseTeacherIntent.putExtra("campaign_course_teacher", camTeacherList);
                }
                if (!StringUtils.isEmptyString(camTeacherTitle)) {
                    courseTeacherIntent.putExtra("campaign_course_teacher_title", camTeacherTitle);
                }
                startActivityForResult(courseTeacherIntent, CAM_TEA_INFO);
                break;
            //课程大纲
            case R.id.fl_syllabus:
            case R.id.rv_syllabus:
                clearFocus();
                Intent syllabusIntent = new Intent(this, MultipleInputActivity.class);
                syllabusIntent.setType("课程大纲");
                if (camSyllabus != null) {
                    syllabusIntent.putExtra("campaign_syllabus", camSyllabus);
                }
                startActivityForResult(syllabusIntent, CAM_SYLLABUS);
                break;
            //报名须知
            case R.id.fl_registration_notices:
                clearFocus();
                Intent registrationNoticesIntent = new Intent(this, MultipleInputActivity.class);
                registrationNoticesIntent.setType("报名须知");
                if (camRegistrationNotices != null) {
                    registrationNoticesIntent.putExtra("campaign_registration_notices", camRegistrationNotices);
                }
                startActivityForResult(registrationNoticesIntent, CAM_REGISTRATION_NOTICES);
                break;
            //选择报名截止时间
            case R.id.ll_effective_time:
                showYMDDialog();
                break;
            //下一步
            case R.id.tv_next:
                Intent nextIntent = new Intent(this, SetSignupEventsActivity.class);
                // Clicks reach this case only while judgeCanCommit has left the button enabled.
                // Calling it again copies the latest field values, such as a changed price, into
                // camBasicSetting and shareInfoBean before they are sent.
                judgeCanCommit();
                shareInfoBean.title = getShareTitle();
                shareInfoBean.postFlag = "03";
                if (camBasicSetting != null) {
                    // The settings travel twice: as a bean extra and as fresh JSON inside
                    // shareInfoBean, which now also carries a colour style picked since the last
                    // judgeCanCommit.
                    nextIntent.putExtra("campaign_basic_settings", camBasicSetting);
                    shareInfoBean.bascisettings = new Gson().toJson(camBasicSetting);
                }
                nextIntent.putExtra(BEAN_PARAM, shareInfoBean);
                nextIntent.putExtra("ARG_IF_RE_EDIT", "01");
                nextIntent.putExtra("arg_if_campaign_origin", "00");
                startActivityForResult(nextIntent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
                break;
            case R.id.iv_finish:
                onBackPressed();
                break;
            //展开机构介绍
            case R.id.ll_org_intro_expand:
                // Clicking the expand layout scrolls to the top and shows the fold layout in its
                // place. Clicking the fold layout swaps them back.
                mSvContent.scrollTo(0,0);
                mLlFoldOrgIntro.setVisibility(View.VISIBLE);
                mLlExpandOrgIntro.setVisibility(View.GONE);
                break;
            //折叠机构介绍
            case R.id.ll_org_intro_fold:
                mLlFoldOrgIntro.setVisibility(View.GONE);
                mLlExpandOrgIntro.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_select_color_style:
                // Opens the menu popup anchored on the colour icon, with offsets 160 and 145 and
                // the record-type layout.
                showNoticTypePopupWindow(imageView,160,145,R.layout.layout_record_type_pop);
                break;
                default:
                    break;
        }
    }

    /**
     * 展示已编辑数据
     */
    private void showData() {
        // The title is set even when it is null. The subtitle is set only when it is non-blank.
        mTvCampaignTitle.setText(camTitle);
        shareInfoBean.setTitle(camTitle);
        if (!StringUtils.isEmptyString(camSubTitle)) {
            mTvSubTitle.setText(camSubTitle);
            shareInfoBean.setSubtitle(camSubTitle);
        }
        if (camBasicSetting != null) {
            // colorStyle is taken from the restored settings and then applied through
            // changeColorStyle.
            colorStyle = camBasicSetting.getColorStyle();
            // background records camBg before the default mapping below. So
            // shareInfoBean.background keeps the unmapped value while the header loads the mapped
            // one.
            shareInfoBean.setBackground(camBg);
            // Prices are shown as double strings even when zero, so 0 appears as 0.0. The
            // basic-settings reply, by contrast, leaves zero prices unset.
            mEtBenefitPrice.setText(camBasicSetting.getMoney() + "");
            mEtOriginPrice.setText(camBasicSetting.getOriginprice() + "");
            mEtStudentNum.setText(camBasicSetting.getCount());
            mTvEffectiveTime.setText(camBasicSetting.getDate());
            mEtContactPhone.setText(camBasicSetting.getTel());
            changeColorStyle(colorStyle);
            //时间地址
            if (camBasicSetting.getTimeAddress() != null) {
                mTvClassTime.setText(camBasicSetting.getTimeAddress().getTime());
                mTvClassAddress.setText(camBasicSetting.getTimeAddress().getAddress());
            }
            // When camBg equals the fixed default background address, it is swapped for the image
            // that matches randomBg 00 or 01. Any other randomBg keeps the default.
            if (!StringUtils.isEmptyString(camBg)
                    && camBg.equals("http://static.campaign.example/sys/background.png")) {
                if (TextUtils.equals(camBasicSetting.getRandomBg(), "00")) {
                    camBg = "http://static.campaign.example/sys/baoming_bg1.png";
                } else if (TextUtils.equals(camBasicSetting.getRandomBg(), "01")) {
                    camBg = "http://static.campaign.example/sys/baoming_bg2.png";
                }
            }
            //背景设置放在模块设置后面
            if (!StringUtils.isEmptyString(shareInfoBean.getBackground())) {
                Glide.with(CreateCampaignActivity.this).load(camBg)
                        .asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mLlHeadLayout.setBackground(new BitmapDrawable(resource));
                    }
                });
            }
        }
        if (camCourseIntro != null && !StringUtils.isEmptyString(camCourseIntro.getModuleTitle())) {
            mTvModuleCourseIntro.setText(camCourseIntro.getModuleTitle());
        }
        if (camCourseIntro != null && !StringUtils.isEmptyString(camCourseIntro.getText())) {
            mLlCourseIntroSample.setVisibility(View.GONE);
            mLlCourseIntro.setVisibility(View.VISIBLE);
            mTvCourseIntro.setVisibility(View.VISIBLE);
            mTvCourseIntro.setText(camCourseIntro.getText());
        } else {
            mTvCourseIntro.setVisibility(View.GONE);
        }
        // Images refill the shared course-intro list in place; with none, the list is hidden.
        if (camCourseIntro != null && camCourseIntro.getImg() != null && camCourseIntro.getImg().size() > 0) {
            mRvCourseIntro.setVisibility(View.VISIBLE);
            mCourseIntroData.clear();
            mCourseIntroData.addAll(camCourseIntro.getImg());
            mCourseIntroAdapter.notifyDataSetChanged();
        } else {
            mRvCourseIntro.setVisibility(View.GONE);
        }
        if (camCourseIntro != null) {
            shareInfoBean.courseintrojson = StringUtils.handleString(new Gson().toJson(camCourseIntro));
        }
        if (campaignSuitableCrowd != null) {
            if (!StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableTitle())) {
                mTvModuleSuitableCrowd.setText(campaignSuitableCrowd.getSuitableTitle());
            }
            // Same parsing as the suitable-crowd reply: a non-empty JSON string array fills the
            // list, and anything else shows the placeholder.
            if (!StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableCrowd())) {
                List<String> mDatas = new Gson().fromJson(campaignSuitableCrowd.getSuitableCrowd(), new TypeToken<List<String>>() {
                }.getType());
                if (mDatas != null && mDatas.size() > 0) {
                    mLlSuitableCrowdSample.setVisibility(View.GONE);
                    mRvSuitableCrowd.setVisibility(View.VISIBLE);
                    //不可二次编辑
                    mRvSuitableCrowd.setEnabled(false);
                    mSuitableCrowdData.clear();
                    mSuitableCrowdData.addAll(mDatas);
                    mSuitableCrowdAdapter.notifyDataSetChanged();
                } else {
                    mLlSuitableCrowdSample.setVisibility(View.VISIBLE);
                    mRvSuitableCrowd.setVisibility(View.GONE);
                }
            } else {
                mLlSuitableCrowdSample.setVisibility(View.VISIBLE);
                mRvSuitableCrowd.setVisibility(View.GONE);
            }
            shareInfoBean.suitablecrowd = StringUtils.handleString(new Gson().toJson(campaignSuitableCrowd));
        }
        //老师简介
        if (camTeacher != null) {
            if (!StringUtils.isEmptyString(camTeacher.getModuleTitle())) {
                mTvModuleCourseTeachers.setText(camTeacher.getModuleTitle());
            }
            // Here a non-null but empty arr still shows the list. The teacher reply, by contrast,
            // shows the placeholder for an empty list.
            if (camTeacher != null && camTeacher.getArr() != null) {
                mLlCourseTeachersSample.setVisibility(View.GONE);
                mRvCourseTeachers.setVisibility(View.VISIBLE);
                mTeacherData.clear();
                mTeacherData.addAll(camTeacher.getArr());
                mCourseTeacherAdapter.notifyDataSetChanged();
            } else {
                mLlCourseTeachersSample.setVisibility(View.VISIBLE);
                mRvCourseTeachers.setVisibility(View.GONE);
            }
            shareInfoBean.teainfo = StringUtils.handleString(new Gson().toJson(camTeacher));
        }
        //课程大纲
        if (camSyllabus != null) {
            mLlSyllabusSample.setVisibility(View.GONE);
            mLlSyllabus.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(camSyllabus.getModuleTitle())) {
                mTvModuleSyllabus.setText(camSyllabus.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(camSyllabus.getText())) {
                mTvSyllabus.setVisibility(View.VISIBLE);
                mTvSyllabus.setText(camSyllabus.getText());
                shareInfoBean.syllabus = StringUtils.handleString(new Gson().toJson(camSyllabus));
            } else {
                // With blank text, camSyllabus is replaced by a new MultipleInputBean, so the
                // image check below examines that new bean instead of the imported one.
                camSyllabus = new MultipleInputBean();
                mLlSyllabusSample.setVisibility(View.VISIBLE);
                mTvSyllabus.setVisibility(View.GONE);
                shareInfoBean.syllabus = null;
            }
            if (camSyllabus.getImg() != null && camSyllabus.getImg().size() > 0) {
                mRvSyllabus.setVisibility(View.VISIBLE);
                mSyllabusData.clear();
                mSyllabusData.addAll(camSyllabus.getImg());
                mSyllabusAdapter.notifyDataSetChanged();
                shareInfoBean.syllabus = StringUtils.handleString(new Gson().toJson(camSyllabus));
            } else {
                mRvSyllabus.setVisibility(View.GONE);
            }
        }
        //报名须知
        if (camRegistrationNotices != null) {
            // Same text and image rules as the syllabus block, except that the imported bean is
            // kept when its text is blank.
            mLlRegistrationNoticesSample.setVisibility(View.GONE);
            mLlRegistrationNotices.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmptyString(camRegistrationNotices.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(camRegistrationNotices.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(camRegistrationNotices.getText())) {
                mTvRegistrationNotices.setVisibility(View.VISIBLE);
                mTvRegistrationNotices.setText(camRegistrationNotices.getText());
                shareInfoBean.registrationnotices = StringUtils.handleString(new Gson().toJson(camRegistrationNotices));
            } else {
                mLlRegistrationNoticesSample.setVisibility(View.VISIBLE);
                mTvRegistrationNotices.setVisibility(View.GONE);
                shareInfoBean.registrationnotices = null;
            }
            if (camRegistrationNotices.getImg() != null && camRegistrationNotices.getImg().size() > 0) {
                mRvRegistrationNotices.setVisibility(View.VISIBLE);
                mRegistrationNoticeData.clear();
                mRegistrationNoticeData.addAll(camRegistrationNotices.getImg());
                mRegistrationNoticeAdapter.notifyDataSetChanged();
                shareInfoBean.registrationnotices = StringUtils.handleString(new Gson().toJson(camRegistrationNotices));
            } else {
                mRvRegistrationNotices.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 弹出菜单窗口
     */
    private void showNoticTypePopupWindow(View view, int xOffset, int yOffset, int resId) {
        // The list is rebuilt each time the popup opens. A tap while the popup is already showing
        // closes it instead of opening another one.
        mRecordTypeList = getTypeList();
        RecordTypeAdapter adapter = new RecordTypeAdapter(this, mRecordTypeList);
        if (!PopUtils.isPopupWindowShowing()) {
            PopUtils.showPopupWindow(this, view, adapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Items are recognised by their label strings, which must match those in
                    // getTypeList. Theme opens the colour picker with the current style, history
                    // opens HisListActivity for IMPORT_HISTORY, and drafts only shows a toast;
                    // every item click then closes the popup.
                    if ("主题换肤".equals(mRecordTypeList.get(position).getType())) {
                        Intent intent = new Intent(CreateCampaignActivity.this, SelectColorStyleActivity.class);
                        intent.putExtra("arg_color_style", colorStyle);
                        startActivityForResult(intent, RequestCode.SELECT_COLOR_STYLE);
                    } else if ("导入历史".equals(mRecordTypeList.get(position).getType())) {
                        Intent intent = new Intent(CreateCampaignActivity.this, HisListActivity.class);
                        intent.putExtra("activityflg", "01");
                        intent.putExtra("templetflg", "02");
                        startActivityForResult(intent, IMPORT_HISTORY);
                    } else if ("草稿箱".equals(mRecordTypeList.get(position).getType())) {
                        ToastUtil.toastCenter(CreateCampaignActivity.this, "敬请期待！");
                    }
                    PopUtils.popupWindowDismiss();
                }
            }, xOffset, yOffset, resId);
        } else {
            //关闭弹窗
            PopUtils.popupWindowDismiss();
        }
    }

    private List<TypeBean> getTypeList(){
        // Three menu entries in display order. Only the third one carries a count, mDraftSize.
        List<TypeBean> listData = new ArrayList<>();
        TypeBean typeBean1 = new TypeBean(R.mipmap.themed_skin, "主题换肤", 0, "01");
        TypeBean typeBean2 = new TypeBean(R.mipmap.history, "导入历史", 0, "02");
        TypeBean typeBean3 = new TypeBean(R.mipmap.clear_blue, "草稿箱", mDraftSize, "03");
        listData.add(typeBean1);
        listData.add(typeBean2);
        listData.add(typeBean3);
        return listData;
    }

    private void selectCamBg(int aspectX, int aspectY,
                             int outputX, int outputY) {
        // The hint flag is stored per user id. Once it is true, the album opens at once. Otherwise
        // the crop hint is shown; both buttons open the album, but only the left one stores true,
        // so the hint is skipped from then on.
        boolean can = (boolean) PreferenceUtil.get(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), false);
        if (can) {
            helper.setCropOptions(aspectX, aspectY, outputX, outputY);
            helper.selectFromAlbum();
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", "裁剪资讯图片时您可手动改变裁剪框大小,也可拖动裁剪位置。",
                    "不再显示", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            helper.setCropOptions(aspectX, aspectY, outputX, outputY);
                            helper.selectFromAlbum();
                        }

                        @Override
                        public void onLeftClick() {
                            helper.setCropOptions(aspectX, aspectY, outputX, outputY);
                            helper.selectFromAlbum();
                            PreferenceUtil.put(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), true);
                        }
                    });
        }
    }

    private void uploadCamBg(File bgFile) throws FileNotFoundException {
        // Multipart upload with savetype 01 and the file. Status 0 in the reply makes its URL the
        // new camBg and background; any other status shows a failure toast. The HUD shown in
        // takeSuccess is dismissed on every outcome.
        RequestParams params = new RequestParams();
        params.put("savetype", "01");
        params.put("files", bgFile);
        AsyncRequestClient.post("https://www.campaign.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadFail(String msg) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, msg);
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean uploadImageBean) {
                kProgressHUD.dismiss();
                if (uploadImageBean.getStatus() == 0) {
                    camBg = uploadImageBean.getUrls();
                    shareInfoBean.background = camBg;
                } else {
                    ToastUtil.toastCenter(PreferenceUtil.context, "图片上传失败!");
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    public String getShareTitle() {
        // Of these IView answers, only getShareTitle and getShareInfoBean depend on this
        // activity's state. The others return fixed literals, an empty file array and a null org
        // list.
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
        return shareInfoBean;
    }

    @Override
    public File[] getImages() {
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

    @Override
    public String getCommitType() {
        return "01";
    }

    @Override
    public String getOrgs() {
        return null;
    }

    @Override
    public void onCommitComplete() {
        // A completed commit closes the editor.
        finish();
    }

    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void takeCancel() {
        Debug.log(TAG, "选择图片取消");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The base class handles the failure first; the toast follows.
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this, "选择图片失败");
    }

    @Override
    public void takeSuccess(TResult result) {
        try {
            // The picked image becomes the header at once, before the upload finishes. If the file
            // cannot be read, the HUD is dismissed and the upload-failed toast is shown.
            String path = result.getImage().getOriginalPath();
            Debug.log(TAG, "takeSuccess:" + path);
            kProgressHUD.show();
            mLlHeadLayout.setBackground(new BitmapDrawable(BitmapUtil.getImageBitmap(path)));
            uploadCamBg(BitmapUtil.getImageFile(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            kProgressHUD.dismiss();
            ToastUtil.toastCenter(this, "图片上传失败!");
        }
    }

    /**
     * 处理机构二维码消息的handler
     */
    private class MyHandler extends Handler {
        private final WeakReference<CreateCampaignActivity> mActivity;

        private MyHandler(CreateCampaignActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CreateCampaignActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    //设置机构二维码
                    case HANDLER_SET_ORG_CODE:
                        String url = (String) msg.obj;
                        // The QR URL is stored and orgintro re-serialized even while the activity
                        // is finishing; only the image load is skipped then.
                        camOrgInfo.setOrgCode(url);
                        shareInfoBean.orgintro = StringUtils.handleString(new Gson().toJson(camOrgInfo));
                        if(!isFinishing()){
                            PicassoUtil.showImageWithDefault(CreateCampaignActivity.this, url, mIvOrgCode, R.mipmap.pre_default_image);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives 07, 12 stays 12, and a four-digit year
     * passes through unchanged.
     */
    private String handleZero(int str) {
        StringBuffer buffer = new StringBuffer();
        if(str < 10){
            buffer.append("0"+str);
        }else {
            buffer.append(str);
        }
        return buffer.toString();
    }

    private void showYMDDialog(){
        // mCurYMD has the form yyyy-MM-dd, so the three parts are the year, the month and the day.
        String[] split = mCurYMD.split("-");

        //当前年
        int minYear = Integer.parseInt(split[0]);
        //最大10年
        int maxYear = minYear + 10;
        //当前月
        int minMon = Integer.parseInt(split[1]);

        int minDay = Integer.parseInt(split[2]);

        // The first opening starts at today. Later openings start at the last picked date.
        if (mSelectDay == 0) {
            mSelectDay = minDay;
            mSelectMon = minMon;
            mSelectYear = minYear;
        }

        // The lower bound is today, and the upper bound is month 12, day 31, ten years ahead. The
        // day limit of each month is left to the dialog.
        new DatePickerDialog.Builder(this).
                        setSelectYear(mSelectYear).
                        setSelectMonth(mSelectMon).
                        setSelectDay(mSelectDay).
                        setMaxYear(maxYear).
                        setMaxMonth(12).
                        setMaxDay(31).
                        setMinYear(minYear).
                        setMinMonth(minMon).
                        setMinDay(minDay).
                        setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(int[] date) {
                                // Only a three-element array is accepted. The parts are
                                // zero-padded and joined with dashes, so month 3 and day 5 become
                                // 03 and 05. Setting the text fires the deadline watcher, which
                                // reruns judgeCanCommit.
                                if (date != null && date.length == 3) {
                                    mSelectYear = date[0];
                                    mSelectMon = date[1];
                                    mSelectDay = date[2];
                                    endtime = handleZero(mSelectYear) + "-" + handleZero(mSelectMon) + "-" + handleZero(mSelectDay);
                                    mTvEffectiveTime.setText(endtime);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).
                        create().show();
    }
}
