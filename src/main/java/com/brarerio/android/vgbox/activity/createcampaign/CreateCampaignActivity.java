/*
 * Runs a template editor for a sign-up campaign article. Tapping a section in the editor opens
 * that section's input screen, and onActivityResult stores the returned value, renders it into the
 * editor as JSON, and copies it into both the preview bean and the ShareInformationBean that is
 * eventually committed. Organisation details, the background, the QR code and the stored
 * organisation intro are filled in once the editor page reports it has loaded, and background
 * results reach the main thread through MyHandler. The Next button hands shareInfo to
 * SetSignupEventsActivity; when that screen returns a save flag, the editor's HTML is fetched, the
 * presenter commits it, and the activity finishes.
 */
package com.brarerio.android.vgbox.activity.createcampaign;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.google.gson.Gson;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.CampaignBasicSettingActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SetCampaignSubTitleActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SetCampaignTitleActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SuitableCrowdActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTempletPreviewBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.createcampaign.mutipleinput.MultipleInputActivity;
import com.brarerio.android.vgbox.activity.createcampaign.settea.SetCourseTeacherActivity;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.activity.createshare.richeditor.SetSignupEventsActivity;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.WeakAsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 创建活动详情页面
 */
public class CreateCampaignActivity extends TakePhotoActivity implements ShareInformationContact.IView{

    /**
     * Log tag used by every Debug.log call here, including those inside MyHandler and
     * LoadOrgIntroTask.
     */
    private String TAG = CreateCampaignActivity.class.getSimpleName();
    @BindView(R.id.wv_campaign_editor)
    CampaignTempletEditor mEditor;
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    public static final String BEAN_PARAM = "bean";
    /**
     * Request codes for the section screens. onActivityResult routes results by these values, so
     * each must stay distinct from the others and from request code 1, which is used for the
     * sign-up screen.
     */
    public static final int CAM_TITLE = 1701;//标题
    public static final int CAM_SUB_TITLE = 1702;//副标题
    public static final int CAM_COURSE_INTRO = 1703;//课程介绍
    public static final int CAM_SUITABLE_CROWD = 1704;//适合人群
    public static final int CAM_TEA_INFO = 1705;//教师信息
    public static final int CAM_SYLLABUS = 1706;//课程大纲
    public static final int CAM_REGISTRATION_NOTICES = 1707;//报名须知
    public static final int CAM_ORG_INTRO = 1708;//机构介绍
    public static final int CAM_BASIC_SETTINGS = 1709;//基本设置
    /**
     * Result code the sign-up screen (request code 1) returns instead of RESULT_OK. Because it
     * differs from RESULT_OK, the section switch is skipped and only the sign-up branch of
     * onActivityResult runs.
     */
    public static final int SETTING_RESULT_CODE = 9090;
    /**
     * MyHandler message kinds: commit after the inner HTML arrives, apply the QR code URL, and
     * open the sign-up screen after the preview HTML arrives.
     */
    public static final int HANDLER_COMMIT_CAMPAIGN = 0;
    public static final int HANDLER_SET_ORG_CODE = 1;
    public static final int HANDLER_SET_CAMPAIGN_INFO = 2;


    /**
     * Built during construction on the main thread, so editor and network callbacks that post to
     * it are handled on the main thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Section values from the last successful edit. Except for camTeacherTitle, each is passed
     * back as an extra when its screen is reopened, so editing resumes from the previous value.
     */
    private String camTitle;//标题
    private String camSubTitle;//副标题
    private MultipleInputBean camCourseIntro;//课程介绍
    private String camSuitableCrowd;//适合人群
    private String camSuitableCrowdTitle;//适合人群标题
    private ArrayList<TeacherMsgBean.DataBean> camTeacherList;//教师信息
    private String camTeacherTitle;//教师信息标题
    private MultipleInputBean camSyllabus;//课程大纲
    private MultipleInputBean camRegistrationNotices;//报名须知
    private MultipleInputBean camOrgIntro;//机构介绍
    /**
     * Starts with the organisation phone set in initData. It is later replaced by the basic
     * settings screen's result, or rebuilt from the bean that the sign-up screen returns.
     */
    private CampaignBasicInfoBean camBasicSetting;//基本设置

    /**
     * Built in initEditor from the current user's organisation data, then sent to the editor and
     * the preview as JSON.
     */
    private CampaignOrgInfo camOrgInfo;//机构名称/机构LOGO/机构标签/机构地址
    /**
     * Set only after a background upload reports status 0.
     */
    private String camBg;//活动详情背景图
    /**
     * Kept so onDestroy can cancel the task.
     */
    private LoadOrgIntroTask loadOrgIntroTask;//获取机构介绍任务

    private TakePhotoHelper helper;
    /**
     * Holder whose arr is replaced on every teacher result; created in initData so it exists
     * before any result arrives.
     */
    private CampaignTeacherBean camTeacher;
    private KProgressHUD kProgressHUD;
    /**
     * Null until initEditor runs after the editor page has loaded. It is sent to the sign-up
     * screen as the "preview_bean" extra.
     */
    private CampaignTempletPreviewBean previewBean; //分享文章的预览内容
    private GetOrgQRCodeBiz mCodeBiz;
    private Unbinder unbinder;
    /**
     * Created in initEditor with this activity as its view. The commit after a save goes through
     * it.
     */
    ShareInformationContact.IPresenter presenter;
    /**
     * Request payload collected from all section results. It is created in initData with a default
     * subtitle and replaced as a whole when the sign-up screen returns a bean.
     */
    ShareInformationBean shareInfo;
    /**
     * Start as empty strings rather than null, so getContent and previewSummary are non-null
     * before the editor delivers any HTML.
     */
    private String mContents = "";
    private String mPreviewHtml = "";
    /**
     * Null until the QR callback succeeds. initEditor reads it, so a code that arrives before the
     * page loads is still applied.
     */
    private String mOrgCodeUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_campaign);
        // Binding must come before initData and the other init steps, because they all use the
        // bound mEditor or the title views.
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
        toGetPermission();
        // On first run camTitle and camCourseIntro are both null, so this greys out Next.
        judgeCanCommit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Section results apply only on RESULT_OK. A cancelled screen leaves the stored value, the
        // editor and shareInfo unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAM_TITLE://设置活动标题
                    camTitle = data.getStringExtra("campaign_title");
                    mEditor.setCamTitle(camTitle);
                    previewBean.setCamTitle(camTitle);
                    // Only the title and course intro results call judgeCanCommit, because those
                    // two fields are the ones that gate Next. shareInfo.title is filled from
                    // camTitle later, when the sign-up screen is opened.
                    judgeCanCommit();
                    break;
                case CAM_SUB_TITLE://设置活动副标题
                    camSubTitle = data.getStringExtra("campaign_sub_title");
                    // The editor shows the subtitle with line breaks removed, while the preview
                    // and shareInfo keep the text as entered. For example, "a\nb" is displayed as
                    // "ab".
                    mEditor.setCamSubTitle(camSubTitle.replace("\n", ""));
                    previewBean.setCamSubTitle(camSubTitle);
                    shareInfo.subtitle = camSubTitle;
                    break;
                case CAM_COURSE_INTRO://设置课程介绍
                    camCourseIntro = (MultipleInputBean) data.getSerializableExtra("campaign_course_intro");
                    // The editor, the preview and the request all take a section as a JSON array
                    // holding one object, so the bean is wrapped in a one-element list that
                    // serialises as [{...}].
                    List<MultipleInputBean> tmpCourseIntro = new ArrayList<>();
                    tmpCourseIntro.add(camCourseIntro);
                    // Also splits the intro's text and images into separate shareInfo fields; see
                    // setCourseIntro.
                    setCourseIntro(camCourseIntro);
                    mEditor.setCamCourseIntro(new Gson().toJson(tmpCourseIntro));
                    previewBean.setCourseIntro(new Gson().toJson(tmpCourseIntro));
                    shareInfo.courseintrojson = StringUtils.handleString(new Gson().toJson(tmpCourseIntro));
                    judgeCanCommit();
                    break;
                case CAM_SUITABLE_CROWD://设置适合人群
                    camSuitableCrowd = data.getStringExtra("campaign_suitable_crowd");
                    camSuitableCrowdTitle = data.getStringExtra("suitable_crowd_title");
                    mEditor.setCamSuitableCrowd(camSuitableCrowd, camSuitableCrowdTitle);
                    previewBean.setSuitableCrowd(camSuitableCrowd);
                    previewBean.setSuitableCrowdTitle(camSuitableCrowdTitle);
                    shareInfo.suitablecrowd = StringUtils.handleString(camSuitableCrowd);
                    break;
                case CAM_TEA_INFO://设置教师信息
                    camTeacherList = (ArrayList<TeacherMsgBean.DataBean>) data.getSerializableExtra("campaign_course_teacher");
                    // Converts each selected teacher into the editor's teacher shape, copying uid,
                    // picture, name, label, introduction and qualification. cer is the trimmed
                    // qualification text, or "" when there is none. A null or empty selection
                    // leaves areaBeans empty, so the editor receives "[]" and previously shown
                    // teachers disappear.
                    ArrayList<CampaignTeacherBean.DataBean> areaBeans = new ArrayList<>();
                    if (camTeacherList != null && camTeacherList.size() > 0) {
                        for (int i = 0; i < camTeacherList.size(); i++) {
                            CampaignTeacherBean.DataBean campaignTeacherBean = new CampaignTeacherBean.DataBean();
                            TeacherMsgBean.DataBean teacherMsgBeanBean = camTeacherList.get(i);
                            campaignTeacherBean.setUid(teacherMsgBeanBean.getUid());
                            campaignTeacherBean.setNapicurl(teacherMsgBeanBean.getNapicurl());
                            campaignTeacherBean.setName(teacherMsgBeanBean.getName());
                            campaignTeacherBean.setLabel(teacherMsgBeanBean.getLabel());
                            campaignTeacherBean.setIntroduction(teacherMsgBeanBean.getIntroduction());
                            campaignTeacherBean.setTeachQualificationMsg(teacherMsgBeanBean.getTeachQualificationMsg());
                            if (teacherMsgBeanBean.getTeachQualificationMsg() != null) {
                                campaignTeacherBean.setCer(StringUtils.handleString(teacherMsgBeanBean.getTeachQualificationMsg().toCamString().trim()));
                            } else {
                                campaignTeacherBean.setCer("");
                            }
                            areaBeans.add(campaignTeacherBean);
                        }
                    }
                    // The title is stored on its own and is not sent back when the teacher screen
                    // is reopened.
                    camTeacherTitle = data.getStringExtra("campaign_course_teacher_title");
                    camTeacher.setArr(areaBeans);
                    mEditor.setCamTeaInfo(new Gson().toJson(camTeacher.getArr()), camTeacherTitle);
                    previewBean.setTeacherInfo(new Gson().toJson(camTeacher.getArr()));
                    previewBean.setTeacherInfoTitle(camTeacherTitle);
                    shareInfo.teainfo = StringUtils.handleString(new Gson().toJson(camTeacher.getArr()));
                    break;
                case CAM_SYLLABUS://设置课程大纲
                    camSyllabus = (MultipleInputBean) data.getSerializableExtra("campaign_syllabus");
                    List<MultipleInputBean> tmpSyllabus = new ArrayList<>();
                    tmpSyllabus.add(camSyllabus);
                    mEditor.setCamSyllabus(new Gson().toJson(tmpSyllabus));
                    previewBean.setSyllabus(new Gson().toJson(tmpSyllabus));
                    shareInfo.syllabus = StringUtils.handleString(new Gson().toJson(tmpSyllabus));
                    break;
                case CAM_REGISTRATION_NOTICES://设置报名须知
                    camRegistrationNotices = (MultipleInputBean) data.getSerializableExtra("campaign_registration_notices");
                    List<MultipleInputBean> tmpRegistrationNotices = new ArrayList<>();
                    tmpRegistrationNotices.add(camRegistrationNotices);
                    mEditor.setCamRegistrationNotices(new Gson().toJson(tmpRegistrationNotices));
                    previewBean.setRegistrationNotices(new Gson().toJson(tmpRegistrationNotices));
                    shareInfo.registrationnotices = StringUtils.handleString(new Gson().toJson(tmpRegistrationNotices));
                    break;
                case CAM_ORG_INTRO://设置机构介绍
                    camOrgIntro = (MultipleInputBean) data.getSerializableExtra("campaign_org_intro");
                    List<MultipleInputBean> tmpOrgIntro = new ArrayList<>();
                    tmpOrgIntro.add(camOrgIntro);
                    mEditor.setCamOrgIntro(new Gson().toJson(tmpOrgIntro));
                    previewBean.setOrgIntro(new Gson().toJson(tmpOrgIntro));
                    shareInfo.orgintro = StringUtils.handleString(new Gson().toJson(tmpOrgIntro));
                    break;
                case CAM_BASIC_SETTINGS://设置基本信息
                    camBasicSetting = (CampaignBasicInfoBean) data.getSerializableExtra("campaign_basic_settings");
                    mEditor.setCamBasicSettings(new Gson().toJson(camBasicSetting));
                    previewBean.setBasicInfo(new Gson().toJson(camBasicSetting));
                    // The assignment below replaces this value with the same JSON passed through
                    // handleString.
                    shareInfo.bascisettings = new Gson().toJson(camBasicSetting);
                    shareInfo.phone = StringUtils.handleString(camBasicSetting.getTel());
                    // Money becomes text by concatenation, so 99.5 becomes "99.5". The sign-up
                    // branch parses it back with Double.parseDouble.
                    shareInfo.money = camBasicSetting.getMoney() + "";
                    shareInfo.person = StringUtils.handleString(camBasicSetting.getCount());
                    shareInfo.endtime = StringUtils.handleString(camBasicSetting.getDate());
                    shareInfo.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
                    break;
            }
        }

        // Checked separately from the switch above. The switch matches nothing here, because
        // request code 1 is not a section code and 9090 is not RESULT_OK.
        if (requestCode == 1 && resultCode == SETTING_RESULT_CODE) {//报名信息
            boolean needSave = false;
            if (data != null) {
                // The returned bean replaces shareInfo entirely, so edits made on the sign-up
                // screen take precedence. If the extra is missing, an empty bean is used instead.
                shareInfo = (ShareInformationBean) data.getSerializableExtra("bean");
                if(shareInfo==null){
                    shareInfo=new ShareInformationBean();
                }
                // Rebuilds basic settings from the returned phone, money, count and end time so
                // the editor stays consistent with shareInfo. Money is parsed only when non-empty;
                // an empty value leaves the bean's default untouched.
                camBasicSetting=new CampaignBasicInfoBean();
                camBasicSetting.setTel(StringUtils.handleString(shareInfo.phone));
                if(!StringUtils.isEmptyString(shareInfo.money)){
                    camBasicSetting.setMoney(Double.parseDouble(shareInfo.money));
                }
                camBasicSetting.setCount(StringUtils.handleString(shareInfo.person));
                camBasicSetting.setDate(StringUtils.handleString(shareInfo.endtime));
                mEditor.setCamBasicSettings(new Gson().toJson(camBasicSetting));
                shareInfo.bascisettings = new Gson().toJson(camBasicSetting);
                // Defaults to false when the extra is absent, so nothing is committed.
                needSave = data.getBooleanExtra("issave", false);
            }
            if(needSave){
                // Saving is asynchronous: the editor delivers its inner HTML to the
                // OnGetInnerHtmlListener, which stores mContents and posts
                // HANDLER_COMMIT_CAMPAIGN.
                mEditor.getHtml();
            }
        }
    }

    /**
     * Produces two JSON arrays in the same index order, one of image sources and one of alt texts,
     * each entry passed through handleString. For example, images (u1,d1),(u2,d2) give
     * coursepicurls ["u1","u2"] and coursepicdescribes ["d1","d2"], and no images gives "[]" for
     * both. getImg() must be non-null, since the loop reads its size.
     */
    private void setCourseIntro(MultipleInputBean camCourseIntro) {
        shareInfo.courseintro=StringUtils.handleString(camCourseIntro.getText());
        List<MultipleInputBean.ImgBean> imgBeanList = camCourseIntro.getImg();
        List<String> course_pic_urls=new ArrayList<>();
        List<String> course_pic_desc=new ArrayList<>();
        for (int i = 0; i < imgBeanList.size(); i++) {
            MultipleInputBean.ImgBean imgBean=imgBeanList.get(i);
            course_pic_urls.add(StringUtils.handleString(imgBean.getSrc()));
            course_pic_desc.add(StringUtils.handleString(imgBean.getAlt()));
        }
        shareInfo.coursepicurls=new Gson().toJson(course_pic_urls);
        shareInfo.coursepicdescribes=new Gson().toJson(course_pic_desc);
    }

    private void initView() {
        // The HUD stays visible during the background-image upload. helper drives the album
        // picking and cropping started by selectCamBg.
        kProgressHUD = HUDUtils.create(this);
        mTvTitle.setText("编辑报名资讯");
        mTvSave.setVisibility(View.GONE);
        helper = new TakePhotoHelper(this, getTakePhoto(), true);
    }

    private void initData() {
        // shareInfo must exist before any section result or click can write into it.
        shareInfo=new ShareInformationBean();
        shareInfo.subtitle="超值优惠，等你来体验！";
        camTeacher = new CampaignTeacherBean();
        camBasicSetting = new CampaignBasicInfoBean();
        camBasicSetting.setTel(UserRepository.getInstance().getCurrentOPhone());
        mCodeBiz = new GetOrgQRCodeBiz(this);
        mEditor.load();
        // initEditor writes into the loaded page, so it is deferred until the editor reports that
        // loading has finished.
        mEditor.setOnPageLoadFinishedListener(new CampaignTempletEditor.OnPageLoadFinishedListener() {
            @Override
            public void onPageFinished() {
                initEditor();
            }
        });
    }

    /**
     * Runs once, after the page loads. It creates previewBean and camOrgInfo, pushes organisation
     * info, background, phone and any QR code already received into the editor, starts the org
     * intro task, and creates the presenter. Code that touches previewBean or presenter depends on
     * this having run.
     */
    private void initEditor(){
        previewBean = new CampaignTempletPreviewBean();
        camOrgInfo = new CampaignOrgInfo();
        camOrgInfo.setName(UserRepository.getInstance().getCurrentOName());
        camOrgInfo.setSrc(UserRepository.getInstance().getCurrentOLogo());
        User.OrgMapBean orgMap = UserRepository.getInstance().getUserBean().getOrgmap();
        if (orgMap != null) {
            camOrgInfo.setAddress(orgMap.getAddress());
            String tmpOrgLabel = orgMap.getOtypenames();
            // When the organisation has no category names, a label is built from its
            // comma-separated category codes. Codes whose name is empty are skipped, and the
            // trailing slash is removed. For example, codes "c1,c2" with names X and Y give "X/Y/"
            // and then "X/Y".
            if (tmpOrgLabel == null || "".equals(tmpOrgLabel)) {//无类别名称时由类别编码拼出
                String orgLabel = orgMap.getOtype();
                tmpOrgLabel = "";
                String[] orgLabelArr = orgLabel.split(",");
                for (String s : orgLabelArr) {
                    if (!StringUtils.isEmptyString(CategoryUtil.getCategoryName(s))) {
                        tmpOrgLabel += CategoryUtil.getCategoryName(s) + "/";
                    }
                }
                if (tmpOrgLabel.endsWith("/")) {
                    tmpOrgLabel = tmpOrgLabel.substring(0, tmpOrgLabel.length() - 1);
                }
            }
            camOrgInfo.setLabel(tmpOrgLabel);
        }
        mEditor.setOrgInfo(new Gson().toJson(camOrgInfo));
        shareInfo.background = UserRepository.getInstance().getCurrentOAds();
        mEditor.setBgUrl(UserRepository.getInstance().getCurrentOAds());
        mEditor.setContactPhone(UserRepository.getInstance().getCurrentOPhone());
        // The QR code may arrive before or after the page loads. This covers the "before" case,
        // and MyHandler covers the "after" case.
        if (!TextUtils.isEmpty(mOrgCodeUrl)) {
            Debug.log(TAG, "initEditor：设置机构二维码");
            mEditor.setScanCode(mOrgCodeUrl, UserRepository.getInstance().getCurrentOLogo());
            previewBean.setScanCode(mOrgCodeUrl);
        }

        previewBean.setOrgInfo(new Gson().toJson(camOrgInfo));
        previewBean.setBgUrl(UserRepository.getInstance().getCurrentOAds());
        previewBean.setContactPhone(UserRepository.getInstance().getCurrentOPhone());

        // Started after previewBean exists, because the task's post-execute step writes into
        // previewBean.
        loadOrgIntroTask = new LoadOrgIntroTask(this);
        loadOrgIntroTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        shareInfo.phone=UserRepository.getInstance().getCurrentOPhone();
        presenter=new ShareInformationPresenter(this,this);
    }

    /**
     * Connects each editor section tap to startActivityForResult with its request code, registers
     * the two HTML callbacks, and starts the QR code request.
     */
    private void initListener() {
        mEditor.setSetBgListener(new CampaignTempletEditor.OnSetBgClickListener() {
            @Override
            public void onSetBgClick() {
                if (NetworkUtil.isNetworkConnected(CreateCampaignActivity.this)) {
                    // Requests a 16:9 crop with an 800x450 output, matching the background's
                    // proportions.
                    selectCamBg(16, 9, 800, 450);
                } else {
                    ToastUtil.toastCenter(CreateCampaignActivity.this, "当前网络不可用，请检查网络设置");
                }
            }
        });

        mEditor.setSetTitleListener(new CampaignTempletEditor.OnSetTitleClickListener() {
            @Override
            public void onSetTitleClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, SetCampaignTitleActivity.class);
                if (!StringUtils.isEmptyString(camTitle)) {
                    intent.putExtra("campaign_title", camTitle);
                }
                startActivityForResult(intent, CAM_TITLE);
            }
        });

        mEditor.setSetSubTitleListener(new CampaignTempletEditor.OnSetSubTitleClickListener() {
            @Override
            public void onSetSubTitleClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, SetCampaignSubTitleActivity.class);
                if (!StringUtils.isEmptyString(camSubTitle)) {
                    intent.putExtra("campaign_sub_title", camSubTitle);
                }
                startActivityForResult(intent, CAM_SUB_TITLE);
            }
        });

        mEditor.setSetCourseIntroListener(new CampaignTempletEditor.OnSetCourseIntroClickListener() {
            @Override
            public void onSetCourseIntroClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, MultipleInputActivity.class);
                // MultipleInputActivity serves four sections. They are distinguished by the type
                // set here and by the request code that routes the result.
                intent.setType("课程介绍");
                if (camCourseIntro != null) {
                    intent.putExtra("campaign_course_intro", camCourseIntro);
                }
                startActivityForResult(intent, CAM_COURSE_INTRO);
            }
        });

        mEditor.setSetSuitableCrowdListener(new CampaignTempletEditor.OnSetSuitableCrowdClickListener() {
            @Override
            public void onSetSuitableCrowdClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, SuitableCrowdActivity.class);
                // The crowd text is sent whenever it is non-null, even if empty, while its title
                // is sent only when it is non-empty.
                if (camSuitableCrowd != null) {
                    intent.putExtra("campaign_suitable_crowd", camSuitableCrowd);
                }
                if (!StringUtils.isEmptyString(camSuitableCrowdTitle)) {
                    intent.putExtra("suitable_crowd_title", camSuitableCrowdTitle);
                }
                startActivityForResult(intent, CAM_SUITABLE_CROWD);
            }
        });

        mEditor.setSetTeaInfoListener(new CampaignTempletEditor.OnSetTeaInfoClickListener() {
            @Override
            public void onSetTeaInfoClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, SetCourseTeacherActivity.class);
                if (camTeacherList != null) {
                    intent.putExtra("campaign_course_teacher", camTeacherList);
                }
                startActivityForResult(intent, CAM_TEA_INFO);
            }
        });

        mEditor.setSetSyllabusListener(new CampaignTempletEditor.OnSetSyllabusClickListener() {
            @Override
            public void onSetSyllabusClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, MultipleInputActivity.class);
                intent.setType("课程大纲");
                if (camSyllabus != null) {
                    intent.putExtra("campaign_syllabus", camSyllabus);
                }
                startActivityForResult(intent, CAM_SYLLABUS);
            }
        });

        mEditor.setSetRegistrationNoticesListener(new CampaignTempletEditor.OnSetRegistrationNoticesClickListener() {
            @Override
            public void onSetRegistrationNoticesClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, MultipleInputActivity.class);
                intent.setType("报名须知");
                if (camRegistrationNotices != null) {
                    intent.putExtra("campaign_registration_notices", camRegistrationNotices);
                }
                startActivityForResult(intent, CAM_REGISTRATION_NOTICES);
            }
        });

        mEditor.setSetOrgIntroListener(new CampaignTempletEditor.OnSetOrgIntroClickListener() {
            @Override
            public void onSetOrgIntroClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, MultipleInputActivity.class);
                intent.setType("机构介绍");
                if (camOrgIntro != null) {
                    intent.putExtra("campaign_org_intro", camOrgIntro);
                }
                startActivityForResult(intent, CAM_ORG_INTRO);
            }
        });

        mEditor.setSetBasicSettingsListener(new CampaignTempletEditor.OnSetBasicSettingsClickListener() {
            @Override
            public void onSetBasicSettingsClick() {
                Intent intent = new Intent(CreateCampaignActivity.this, CampaignBasicSettingActivity.class);
                if (camBasicSetting != null) {
                    intent.putExtra("campaign_basic_settings", camBasicSetting);
                }
                startActivityForResult(intent, CAM_BASIC_SETTINGS);
            }
        });

        mEditor.setGetInnerHtmlListener(new CampaignTempletEditor.OnGetInnerHtmlListener() {
            @Override
            public void onGetInnerHtmlSuccess(String html) {
                // Stored for getContent before the commit message is posted.
                mContents = html;
                Debug.log(TAG, "mContents: " + mContents);
                mHandler.sendEmptyMessage(HANDLER_COMMIT_CAMPAIGN);
            }
        });

        mEditor.setGetPreviewHtmlListener(new CampaignTempletEditor.OnGetPreviewHtmlListener() {
            @Override
            public void onGetPreviewHtmlSuccess(String html) {
                // Held for the sign-up screen. MyHandler opens that screen with this HTML.
                mPreviewHtml = html;
                Debug.log(TAG, "mPreviewHtml: " + mPreviewHtml);
                mHandler.sendEmptyMessage(HANDLER_SET_CAMPAIGN_INFO);
            }
        });

        // Starts at creation time, independent of page load. On success the code string is posted
        // to MyHandler. On failure it is only logged, so mOrgCodeUrl stays null and no code is
        // shown.
        mCodeBiz.getOrgQRCode(new GetOrgQRCodeBiz.onGetQrCodeCallBack() {
            @Override
            public void onLoadSuccess(String foo) {
                Debug.log(TAG, "onLoadSuccess:" + foo);
                Message msg = mHandler.obtainMessage();
                msg.what = HANDLER_SET_ORG_CODE;
                msg.obj = foo;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onLoadFailed(String errMsg) {
                Debug.log(TAG, "onLoadFailed:" + errMsg);
            }
        });
    }

    /**
     * Enables Next only when the title is non-empty and a course intro has been returned; the
     * background colour reflects the enabled state.
     */
    private void judgeCanCommit() {
        if (!StringUtils.isEmptyString(camTitle) && camCourseIntro != null) {
            mTvNext.setEnabled(true);
            mTvNext.setBackgroundColor(Color.parseColor("#FF1797CE"));
        } else {
            mTvNext.setEnabled(false);
            mTvNext.setBackgroundColor(Color.parseColor("#d4d4d4"));
        }
    }

    private void showHintDialog(String content) {
        // Single-button hint dialog whose confirm action only dismisses it.
        DialogUtil.showCommitDialog(this, "提示", content, null, null, new DialogUtil.CommitCallBack() {
            @Override
            public void onClickCommit() {
                DialogUtil.dissmiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings and cancels the org intro task so it does not deliver
        // after destruction.
        unbinder.unbind();
        if (loadOrgIntroTask != null) {
            loadOrgIntroTask.cancel(true);
        }
    }

    @OnClick({R.id.tv_next, R.id.img_back, R.id.tv_rightText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_next://点击生成预览文章
                Intent intent = new Intent(this, SetSignupEventsActivity.class);
                // Fills the fields the sign-up screen needs from current state. previewSummary is
                // whatever preview HTML has arrived so far, which is "" if none has.
                shareInfo.title=getShareTitle();
                shareInfo.postFlag = "03";
                shareInfo.previewSummary = mPreviewHtml;
                intent.putExtra("bean", shareInfo);
                intent.putExtra("ARG_IF_RE_EDIT", "01");
                if (camBasicSetting != null) {
                    intent.putExtra("campaign_basic_settings", camBasicSetting);
                }
                intent.putExtra("preview_bean", previewBean);
                // Request code 1 routes the result to the sign-up branch of onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While shareInfo exists, leaving needs confirmation. Only the right-hand button finishes
        // the activity; the left one just closes the dialog.
        if(shareInfo!=null){
            DialogUtil.showCommonHintDialog(this, "友情提示!", "是否放弃编辑？", "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    finish();
                }

                @Override
                public void onLeftClick() {
                }
            });
        }else{
            super.onBackPressed();
        }
    }

    //申请相机和存储权限
    private void toGetPermission() {

        // If either storage permission is missing, camera and both storage permissions are
        // requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    //获取机构介绍任务
    private class LoadOrgIntroTask extends WeakAsyncTask<Void, Void, MultipleInputBean, CreateCampaignActivity> {

        public LoadOrgIntroTask(CreateCampaignActivity target) {
            super(target);
        }

        @Override
        protected MultipleInputBean runInBackground(CreateCampaignActivity target, Void... voids) {
            // Runs off the main thread and returns the current organisation's stored intro, or
            // null.
            return UserRepository.getInstance().getCurrentOrgIntro();
        }

        @Override
        protected void onTargetPostExecute(CreateCampaignActivity target, MultipleInputBean result) {
            // Skips the result if the activity is already finishing, so a closing screen is not
            // touched.
            if (!target.isFinishing()) {
                super.onTargetPostExecute(target, result);
                camOrgIntro = result;
                // A non-null intro is wrapped as a one-element JSON array and applied to the
                // editor, the preview and shareInfo in the same way as the org intro section
                // result.
                if (camOrgIntro != null) {
                    Debug.log(TAG, "收到数据加载完成");
                    List<MultipleInputBean> tmpOrgIntro = new ArrayList<>();
                    tmpOrgIntro.add(camOrgIntro);
                    mEditor.setCamOrgIntro(new Gson().toJson(tmpOrgIntro));
                    previewBean.setOrgIntro(new Gson().toJson(tmpOrgIntro));
                    shareInfo.orgintro = StringUtils.handleString(new Gson().toJson(tmpOrgIntro));
                } else {
                    Debug.log(TAG, "无数据");
                }
            }
        }
    }

    @Override
    public String getShareTitle() {
        return camTitle;
    }

    @Override
    public String getContent() {
        // The inner HTML captured by the editor callback, or "" before any has arrived.
        return mContents;
    }

    @Override
    public String getLinkUrl() {
        // Always returns this fixed message text rather than a URL.
        return "剪切板中未检测到有效链接";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareInfo;
    }

    @Override
    public File[] getImages() {
        // An empty array: no local image files go with this commit.
        return new File[0];
    }

    @Override
    public String getDescribes() {
        return "";
    }

    @Override
    public String getTempletFlg() {
        // Fixed codes returned to the presenter. They do not depend on campaign state.
        return "00";
    }

    @Override
    public String getCommitType() {
        return "01";
    }

    @Override
    public String getImageModule() {
        return "09";
    }

    @Override
    public String getOrgs() {
        return null;
    }

    @Override
    public void onCommitComplete() {
        // Closes the editor once the presenter reports a successful commit.
        finish();
    }

    @Override
    public void commitFail(String errMessage) {
        ToastUtil.toastCenter(this, errMessage);
    }

    //选择图片回调 start
    @Override
    public void takeCancel() {
        Debug.log(TAG, "选择图片取消");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this, "选择图片失败");
    }

    @Override
    public void takeSuccess(TResult result) {
        try {
            String originalPath = result.getImage().getOriginalPath();
            Debug.log(TAG, "takeSuccess:" + originalPath);
            // The HUD is dismissed in every upload callback, and in the catch below when the
            // picked file cannot be opened.
            kProgressHUD.show();
            uploadCamBg(BitmapUtil.getImageFile(originalPath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            kProgressHUD.dismiss();
            ToastUtil.toastCenter(this, "图片上传失败!");
        }
    }
    //选择图片回调 end

    private void selectCamBg(int aspectX, int aspectY, int outputX, int outputY) {
        // The flag is stored per user id and defaults to false, so each user sees the cropping
        // hint until they choose not to see it again.
        if ((Boolean) PreferenceUtil.get(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), false)) {
            helper.setCropOptions(aspectX, aspectY, outputX, outputY);
            helper.selectFromAlbum();
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", "裁剪资讯图片时您可手动改变裁剪框大小,也可拖动裁剪位置。", "不再显示", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    helper.setCropOptions(aspectX, aspectY, outputX, outputY);
                    helper.selectFromAlbum();
                }

                @Override
                public void onLeftClick() {
                    // The left button ("do not show again") also opens the album, then sets the
                    // flag so later picks skip the hint.
                    helper.setCropOptions(aspectX, aspectY, outputX, outputY);
                    helper.selectFromAlbum();
                    PreferenceUtil.put(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository.getInstance().getUid(), true);
                }
            });
        }
    }

    private void uploadCamBg(File file) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("savetype", "01");
        params.put("files", file);
        // Multipart upload with savetype "01". The response status must be 0 before the returned
        // urls string is used as the background in the editor, the preview and shareInfo. Any
        // other status or a failure only shows a toast.
        AsyncRequestClient.post("http://www.app.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadSuccess(UploadImageBean result) {
                kProgressHUD.dismiss();
                if (result.getStatus() == 0) {//状态,0为正常，非0异常
                    camBg = result.getUrls();
                    mEditor.setCamBg(camBg);
                    previewBean.setBgUrl(camBg);
                    shareInfo.background = camBg;
                } else {
                    ToastUtil.toastCenter(PreferenceUtil.context, "图片上传失败!");
                }
            }

            @Override
            public void onUpLoadFail(String errMessage) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, errMessage);
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    private class MyHandler extends Handler {
        /**
         * A weak reference so a pending message does not by itself keep a destroyed activity
         * reachable.
         */
        private final WeakReference<CreateCampaignActivity> mActivity;

        private MyHandler(CreateCampaignActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CreateCampaignActivity activity = mActivity.get();
            // Drops the message once the activity has been collected.
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_COMMIT_CAMPAIGN://提交文章
                        // The commit is attempted only with a network connection; otherwise the
                        // user is told and nothing is sent.
                        if (NetworkUtil.isNetworkConnected(CreateCampaignActivity.this)) {
                            presenter.commit(false);
                        } else {
                            ToastUtil.toastCenter(CreateCampaignActivity.this, "当前网络不可用，请检查网络设置");
                        }
                        break;
                    case HANDLER_SET_ORG_CODE://设置机构二维码
                        // Stored even if the page has not loaded, so initEditor can apply it
                        // later.
                        mOrgCodeUrl = (String) msg.obj;
                        if (mEditor != null) {
                            Debug.log(TAG, "handleMessage：设置机构二维码");
                            mEditor.setScanCode((String) msg.obj, UserRepository.getInstance().getCurrentOLogo());
                            // 页面未加载完成时预览数据尚未创建，由initEditor补设
                            if (previewBean != null) {
                                previewBean.setScanCode((String) msg.obj);
                            }
                        }
                        break;
                    case HANDLER_SET_CAMPAIGN_INFO:
                        // Opens the sign-up screen with the same extras as Next, except that
                        // previewSummary is passed through StringUtils.replaceBlank and no
                        // preview_bean extra is added.
                        Intent intent = new Intent(CreateCampaignActivity.this, SetSignupEventsActivity.class);
                        shareInfo.title=getShareTitle();
                        shareInfo.postFlag = "03";
                        shareInfo.previewSummary=StringUtils.replaceBlank( mPreviewHtml);
                        intent.putExtra("bean", shareInfo);
                        intent.putExtra("ARG_IF_RE_EDIT", "01");
                        if (camBasicSetting != null) {
                            intent.putExtra("campaign_basic_settings", camBasicSetting);
                        }
                        startActivityForResult(intent, 1);
                        break;
                }
            }
        }
    }
}
