/*
 * Lets a user re-edit an existing campaign inside a template web editor, then hands the result to
 * a sign-up settings screen or to a presenter for submission. When the editor page reports it has
 * loaded, initEditor creates the shared shareBean and previewBean and fills in organisation info.
 * initData then copies the incoming campaign fields into the cam* fields, the editor page,
 * shareBean and previewBean, and the set* helpers keep these four in step. Most editor section
 * clicks open a sub-screen for a result, and onActivityResult writes the returned value back
 * through the same helpers. HTML fetched from the editor goes through MyHandler, which either
 * commits via the presenter or opens SetSignupEventsActivity. The organisation QR code and the
 * cover-image upload arrive asynchronously and update the same state.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.activity.createcampaign.CampaignTempletEditor;
import com.brarerio.android.vgbox.activity.createcampaign.GetOrgQRCodeBiz;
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
import com.brarerio.android.vgbox.activity.createshare.richeditor.SetSignupEventsActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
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

public class ReEditCampaignActivity extends TakePhotoActivity implements ReEditNewsCampaignContract.IView {

    private String TAG = ReEditCampaignActivity.class.getSimpleName();

    /**
     * Request codes for the sub-screens opened from editor sections. onActivityResult switches on
     * them to decide which field the returned extra updates.
     */
    public static final int CAM_TITLE = 1701;
    public static final int CAM_SUB_TITLE = 1702;
    public static final int CAM_COURSE_INTRO = 1703;
    public static final int CAM_SUITABLE_CROWD = 1704;
    public static final int CAM_TEA_INFO = 1705;
    public static final int CAM_SYLLABUS = 1706;
    public static final int CAM_REGISTRATION_NOTICES = 1707;
    public static final int CAM_ORG_INTRO = 1708;
    public static final int CAM_BASIC_SETTINGS = 1709;


    /**
     * Message codes for MyHandler. Editor and QR callbacks post these, so the follow-up work runs
     * in handleMessage on the looper the handler was created on.
     */
    public static final int HANDLER_COMMIT_CAMPAIGN = 0; //提交活动


    public static final int HANDLER_SET_ORG_CODE = 1;  //显示机构二维码
    public static final int HANDLER_SET_CAMPAIGN_INFO = 2; //提交活动信息sethtml


    /**
     * Current section values. They mirror what was last pushed to the editor and the beans, and
     * they are passed back to the sub-screens as starting values so each opens prefilled.
     */
    private String camTitle; //标题
    private String camBg; //背景图片
    private String camSubTitle; //副标题
    private MultipleInputBean camCourseIntro; //课程介绍
    private String camSuitableCrowd; //适用人群
    private String camSuitableCrowdTitle; //适用人群标签
    private ArrayList<CampaignTeacherBean.DataBean> camTeacherList; //授课老师
    private String camTeacherTitle; //授课老师标签
    private MultipleInputBean camSyllabus; //大纲
    private MultipleInputBean camRegistrationNotices; //报名须知
    private MultipleInputBean camOrgIntro; //机构介绍
    private CampaignOrgInfo camOrgInfo; //机构信息
    private CampaignBasicInfoBean camBasicSetting; //基本信息
    /**
     * Both start as empty strings, so getContent and the preview summary are never null before the
     * editor returns HTML.
     */
    private String mContents = "";
    private String mPreviewHtml = "";

    /**
     * shareBean stays null until initEditor runs on page load, and onBackPressed uses that to
     * decide whether to confirm leaving. dataBean comes from the launching intent; initData and
     * several contract getters dereference it, so it must be present.
     */
    ShareInformationBean shareBean;
    InformationBean.DataBean dataBean;
    private CampaignTempletPreviewBean previewBean; //所有数据
    private boolean isReEdit;
    private Unbinder unbinder;
    private KProgressHUD kProgressHUD;
    private TakePhotoHelper helper;
    private LoadOrgIntroTask loadOrgIntroTask;
    private GetOrgQRCodeBiz mCodeBiz;
    ReEditNewsCampaignContract.IPresenter presenter;
    
    
    /**
     * Intent key for shareBean, used both when sending it to SetSignupEventsActivity and when
     * reading it back.
     */
    public static final String BEAN_PARAM = "bean";
    /**
     * Result code expected from the settings screen that is started with request code 1. Only that
     * request/result pair rebuilds the basic settings in onActivityResult.
     */
    public static final int SETTING_RESULT_CODE = 9090;

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.wv_campaign_editor)
    CampaignTempletEditor mEditor;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.img_back)
    ImageView mIvBack;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * looper.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Holds the QR code URL if it arrives before the editor beans exist, so that initData can
     * apply it later.
     */
    private String mOrgCodeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reedit_campaign);
        unbinder = ButterKnife.bind(this);
        // Order matters here. Views must be bound before initView touches them, and initListener
        // registers the page-load callback that later creates shareBean and previewBean.
        initView();
        initListener();
        toGetPermission();
        // Runs before any data exists, so camTitle is null and the next button starts disabled.
        judgeCanCommit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Section results are handled only on RESULT_OK. data is read without a null check, so
        // each sub-screen must return an intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAM_TITLE:
                    String title = data.getStringExtra("campaign_title");
                    setTitleData(title);
                    judgeCanCommit();
                    break;

                case CAM_SUB_TITLE:
                    String subTitle = data.getStringExtra("campaign_sub_title");
                    setSubTitleData(subTitle);
                    break;

                case CAM_COURSE_INTRO:
                    MultipleInputBean courseIntro = (MultipleInputBean) data.getSerializableExtra("campaign_course_intro");
                    setCourseIntroData(courseIntro);
                    judgeCanCommit();
                    break;

                case CAM_SUITABLE_CROWD:
                    String suitableCrowd = data.getStringExtra("campaign_suitable_crowd");
                    setSuitableCrowdData(suitableCrowd);
                    break;

                case CAM_TEA_INFO:
                    // The list is rebuilt from scratch each time, so the returned teachers replace
                    // the previous ones rather than adding to them. initData guarantees the list
                    // is non-null at this point.
                    camTeacherList.clear();
                    ArrayList<TeacherMsgBean.DataBean> list = (ArrayList<TeacherMsgBean.DataBean>) data.getSerializableExtra("campaign_course_teacher");
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            CampaignTeacherBean.DataBean teacherBean = new CampaignTeacherBean.DataBean();
                            TeacherMsgBean.DataBean dataBean = list.get(i);
                            teacherBean.setUid(dataBean.getUid());
                            teacherBean.setNapicurl(dataBean.getNapicurl());
                            teacherBean.setName(dataBean.getName());
                            teacherBean.setLabel(dataBean.getLabel());
                            teacherBean.setIntroduction(dataBean.getIntroduction());
                            teacherBean.setTeachQualificationMsg(dataBean.getTeachQualificationMsg());
                            // cer holds the trimmed, handled text of the qualification summary, or
                            // an empty string when the teacher has none.
                            if(dataBean.getTeachQualificationMsg()!=null){
                                teacherBean.setCer(StringUtils.handleString(dataBean.getTeachQualificationMsg().toCamString().trim()));
                            }else {
                                teacherBean.setCer("");
                            }
                            camTeacherList.add(teacherBean);
                        }
                    }
                    // Serialises the converted list and passes it through setTeaInfoData. That
                    // method reassigns camTeacherList from the JSON and pushes it to the editor,
                    // shareBean and previewBean.
                    setTeaInfoData(new Gson().toJson(camTeacherList));
                    break;

                case CAM_SYLLABUS:
                    camSyllabus = (MultipleInputBean) data.getSerializableExtra("campaign_syllabus");
                    // The editor and beans take a JSON array, so the single returned bean is
                    // wrapped in a one-element list before serialising. The same wrapping is used
                    // for notices and org intro below.
                    List<MultipleInputBean> list2 = new ArrayList<>();
                    list2.add(camSyllabus);
                    mEditor.setCamSyllabus(new Gson().toJson(list2));
                    previewBean.setSyllabus(new Gson().toJson(list2));
                    shareBean.syllabus = new Gson().toJson(list2);
                    break;

                case CAM_REGISTRATION_NOTICES:
                    camRegistrationNotices = (MultipleInputBean) data.getSerializableExtra("campaign_registration_notices");
                    List<MultipleInputBean> list3 = new ArrayList<>();
                    list3.add(camRegistrationNotices);
                    mEditor.setCamRegistrationNotices(new Gson().toJson(list3));
                    previewBean.setRegistrationNotices(new Gson().toJson(list3));
                    shareBean.registrationnotices = new Gson().toJson(list3);
                    break;

                case CAM_ORG_INTRO:
                    camOrgIntro = (MultipleInputBean) data.getSerializableExtra("campaign_org_intro");
                    List<MultipleInputBean> list4 = new ArrayList<>();
                    list4.add(camOrgIntro);
                    mEditor.setCamOrgIntro(new Gson().toJson(list4));
                    previewBean.setOrgIntro(new Gson().toJson(list4));
                    shareBean.orgintro = new Gson().toJson(list4);
                    break;

                case CAM_BASIC_SETTINGS:
                    CampaignBasicInfoBean basicInfo = (CampaignBasicInfoBean) data.getSerializableExtra("campaign_basic_settings");
                    setBasicSettingData(basicInfo);
                    break;

                // Returned from the publish screen started by the next button. This activity then
                // closes and passes RESULT_OK on to its caller.
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

        // Request code 1 is the settings screen opened from HANDLER_SET_CAMPAIGN_INFO. It returns
        // SETTING_RESULT_CODE rather than RESULT_OK, so it is handled outside the switch.
        if (requestCode == 1 && resultCode == SETTING_RESULT_CODE) {
            boolean isSave = false;
            if (data != null) {
                shareBean = (ShareInformationBean) data.getSerializableExtra(BEAN_PARAM);
                if (shareBean == null) {
                    // Falls back to an empty bean so the field reads below don't throw. Either
                    // way, shareBean is replaced by the returned object.
                    shareBean = new ShareInformationBean();
                }
                // Basic settings are rebuilt from the returned share fields. Money is parsed only
                // when present, so "12.5" becomes 12.5, while a non-numeric value would throw
                // NumberFormatException.
                camBasicSetting = new CampaignBasicInfoBean();
                camBasicSetting.setTel(StringUtils.handleString(shareBean.phone));
                if (!StringUtils.isEmptyString(shareBean.money)) {
                    camBasicSetting.setMoney(Double.parseDouble(shareBean.money));
                }
                camBasicSetting.setCount(StringUtils.handleString(shareBean.person));
                camBasicSetting.setDate(StringUtils.handleString(shareBean.endtime));
                mEditor.setCamBasicSettings(new Gson().toJson(camBasicSetting));
                // issave defaults to false, so a missing extra means nothing is committed.
                isSave = data.getBooleanExtra("issave", false);
            }
            if (isSave) {
                // Asks the editor for its HTML. The inner-HTML listener set in initListener stores
                // that HTML in mContents and posts HANDLER_COMMIT_CAMPAIGN, which commits through
                // the presenter.
                mEditor.getHtml();
            }
        }
        if (requestCode == RequestCode.CAMPAIGN_PUBLISHED_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Stores the new course intro and spreads it out. setCourseIntro flattens it into shareBean's
     * text and picture fields, while the editor, shareBean.courseintrojson and previewBean receive
     * it as a one-element JSON array.
     */
    private void setCourseIntroData(MultipleInputBean courseIntro) {
        camCourseIntro = courseIntro;
        List<MultipleInputBean> list = new ArrayList<>();
        list.add(courseIntro);
        setCourseIntro(courseIntro);
        mEditor.setCamCourseIntro(new Gson().toJson(list));
        shareBean.courseintrojson = new Gson().toJson(list);
        previewBean.setCourseIntro(new Gson().toJson(list));
    }

    /**
     * Splits the bean into plain text plus two JSON arrays aligned by index. For example, images
     * (src a, alt x) and (src b, alt y) give coursepicurls ["a","b"] and coursepicdescribes
     * ["x","y"]. getImg must return a list, because it is iterated directly.
     */
    private void setCourseIntro(MultipleInputBean bean) {
        shareBean.courseintro = StringUtils.handleString(bean.getText());
        List<MultipleInputBean.ImgBean> imgBeans = bean.getImg();

        List<String> slist = new ArrayList<>();
        List<String> stitlist = new ArrayList<>();
        for (MultipleInputBean.ImgBean imgBean : imgBeans) {
            // Both lists get exactly one entry per image in the same iteration, which keeps the
            // URLs and descriptions matched by position.
            slist.add(StringUtils.handleString(imgBean.getSrc()));
            stitlist.add(StringUtils.handleString(imgBean.getAlt()));
        }
        shareBean.coursepicurls = new Gson().toJson(slist);
        shareBean.coursepicdescribes = new Gson().toJson(stitlist);
    }

    /**
     * Only sets up helpers and starts loading the editor page. Campaign data is filled in later,
     * from the page-load callback registered in initListener.
     */
    private void initView() {
        kProgressHUD = HUDUtils.create(this);
        mTvTitle.setText("编辑报名资讯");
        mTvSave.setVisibility(View.GONE);
        helper = new TakePhotoHelper(this, getTakePhoto(), true);
        mCodeBiz = new GetOrgQRCodeBiz(this);
        // Starts the page load; its completion triggers initEditor and then initData.
        mEditor.load();
        presenter = new ReEditNewsCampaignPresenter(this,this);
    }

    /**
     * Copies each non-empty field of the incoming campaign into state through the set* helpers,
     * and fields left empty keep their defaults. It depends on initEditor having created shareBean
     * and previewBean first, since most helpers write to them.
     */
    private void initData() {
        loadOrgIntroTask = new LoadOrgIntroTask(this);
        dataBean = (InformationBean.DataBean) getIntent().getSerializableExtra("arg_reedit_campaign_data_bean");
        // isReEdit later chooses updatetype 01 or 00 when the user moves on from this screen.
        isReEdit = getIntent().getBooleanExtra("arg_flag_re_edit", false);
        if (!StringUtils.isEmptyString(dataBean.getTitle())) {
            setTitleData(dataBean.getTitle());
        }
        // Without a stored background, the organisation's current ad image is shown instead, and
        // it is set only on the editor and previewBean.
        if (!StringUtils.isEmptyString(dataBean.getBackground())) {
            setBgData(dataBean.getBackground());
        }else if(!StringUtils.isEmptyString(UserRepository.getInstance().getCurrentOAds())) {
            mEditor.setCamBg(UserRepository.getInstance().getCurrentOAds());
            previewBean.setBgUrl(UserRepository.getInstance().getCurrentOAds());
        }
        if (!StringUtils.isEmptyString(dataBean.getSubtitle())) {
            setSubTitleData(dataBean.getSubtitle());
        }
        if (!StringUtils.isEmptyString(dataBean.getCourseintrojson())) {
            setInitCourseIntroData(dataBean.getCourseintrojson());
        }
        if (!StringUtils.isEmptyString(dataBean.getSuitablecrowd())) {
            setSuitableCrowdData(dataBean.getSuitablecrowd());
        }
        // After this block camTeacherList is always non-null, which the teacher result handler
        // relies on when it clears the list.
        if (!StringUtils.isEmptyString(dataBean.getTeainfo())) {
            setTeaInfoData(dataBean.getTeainfo());
        } else {
            camTeacherList = new ArrayList<>();
        }
        if (!StringUtils.isEmptyString(dataBean.getSyllabus())) {
            setInitSyllabusData(dataBean.getSyllabus());
        }
        if (!StringUtils.isEmptyString(dataBean.getRegistrationnotices())) {
            setInitRegistrationNoticesData(dataBean.getRegistrationnotices());
        }
        // With no stored organisation intro, LoadOrgIntroTask fetches the current one off the main
        // thread and fills the section in when it finishes.
        if (!StringUtils.isEmptyString(dataBean.getOrgintro())) {
            setInitOrgIntroData(dataBean.getOrgintro());
        } else {
            loadOrgIntroTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        if (!StringUtils.isEmptyString(dataBean.getBascisettings())) {
            setInitBasicSettingData(dataBean.getBascisettings());
        } else {
            camBasicSetting = new CampaignBasicInfoBean();
            camBasicSetting.setTel(UserRepository.getInstance().getCurrentOPhone());
            mEditor.setContactPhone(UserRepository.getInstance().getCurrentOPhone());
            previewBean.setContactPhone(UserRepository.getInstance().getCurrentOPhone());
            shareBean.phone = UserRepository.getInstance().getCurrentOPhone();
        }
        if(!TextUtils.isEmpty(mOrgCodeUrl)){
            //如果二维码已经下载成功,则立即设置
            Debug.log(TAG, "initEditor：设置机构二维码");
            mEditor.setScanCode(mOrgCodeUrl,UserRepository.getInstance().getCurrentOLogo());
            previewBean.setScanCode(mOrgCodeUrl);
        }
        // Re-evaluated here because the title and course intro may now be filled from the stored
        // campaign.
        judgeCanCommit();
    }

    /**
     * Creates the shared beans that every setter writes to, so it must run before initData, and
     * seeds the organisation info from the current user.
     */
    private void initEditor() {
        shareBean = new ShareInformationBean();
        previewBean = new CampaignTempletPreviewBean();
        camOrgInfo = new CampaignOrgInfo();
        camOrgInfo.setName(UserRepository.getInstance().getCurrentOName());
        camOrgInfo.setSrc(UserRepository.getInstance().getCurrentOLogo());
        // getUserBean is dereferenced directly. Only the org map may be null, in which case the
        // address and label stay unset.
        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
        if (orgMapBean != null) {
            camOrgInfo.setAddress(orgMapBean.getAddress());
            String label = orgMapBean.getOtypenames();
            // When no ready-made type names exist, the comma-separated otype codes are mapped to
            // category names and joined with "/". For example, codes p,q mapping to X and Y give
            // "X/Y/", which is trimmed to "X/Y". Codes with no name are skipped, and otype must be
            // non-null for split.
            if (label == null || "".equals(label)) {
                String names = "";
                String s = orgMapBean.getOtype();
                String[] sTypes = s.split(",");
                for (String otype : sTypes) {
                    if (!StringUtils.isEmptyString(CategoryUtil.getCategoryName(otype))) {
                        names = names + CategoryUtil.getCategoryName(otype) + "/";
                    }
                }
                // 去掉末尾的分隔符
                label = names.isEmpty() ? names : names.substring(0, names.length() - 1);
            }
            camOrgInfo.setLabel(label);
        }
        //默认数据
        mEditor.setOrgInfo(new Gson().toJson(camOrgInfo));
        previewBean.setOrgInfo(new Gson().toJson(camOrgInfo));
    }

    private void initListener() {
        // initEditor must run before initData, because initData writes into the beans that
        // initEditor creates.
        mEditor.setOnPageLoadFinishedListener(new CampaignTempletEditor.OnPageLoadFinishedListener() {
            @Override
            public void onPageFinished() {
                initEditor();
                initData();
            }
        });

        //设置封面
        mEditor.setSetBgListener(new CampaignTempletEditor.OnSetBgClickListener() {
            @Override
            public void onSetBgClick() {
                // Cover selection is blocked while offline, because the chosen image is uploaded
                // straight after cropping.
                if(!NetworkUtil.isNetworkConnected(ReEditCampaignActivity.this)){
                    ToastUtil.toastCenter(ReEditCampaignActivity.this, "当前网络不可用，请检查网络设置");
                }else {
                    // Requests a 16:9 crop scaled to 800x450 output.
                    selectCamBg(16, 9, 800, 450);
                }
            }
        });

        //设置标题
        mEditor.setSetTitleListener(new CampaignTempletEditor.OnSetTitleClickListener() {
            @Override
            public void onSetTitleClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, SetCampaignTitleActivity.class);
                // Current values go in as extras so the sub-screen opens prefilled. Unset values
                // are simply left out.
                if (!StringUtils.isEmptyString(camTitle)) {
                    intent.putExtra("campaign_title", camTitle);
                }
                startActivityForResult(intent, CAM_TITLE);
            }
        });

        //设置副标题
        mEditor.setSetSubTitleListener(new CampaignTempletEditor.OnSetSubTitleClickListener() {
            @Override
            public void onSetSubTitleClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, SetCampaignSubTitleActivity.class);
                if (!StringUtils.isEmptyString(camSubTitle)) {
                    intent.putExtra("campaign_sub_title", camSubTitle);
                }
                startActivityForResult(intent, CAM_SUB_TITLE);
            }
        });

        //课程介绍
        mEditor.setSetCourseIntroListener(new CampaignTempletEditor.OnSetCourseIntroClickListener() {
            @Override
            public void onSetCourseIntroClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, MultipleInputActivity.class);
                // One MultipleInputActivity serves four sections. The intent type string tells it
                // which section it is editing, and the request code tells onActivityResult where
                // the result belongs.
                intent.setType("课程介绍");
                if (camCourseIntro != null) {
                    intent.putExtra("campaign_course_intro", camCourseIntro);
                }
                startActivityForResult(intent, CAM_COURSE_INTRO);
            }
        });

        //设置适用人群
        mEditor.setSetSuitableCrowdListener(new CampaignTempletEditor.OnSetSuitableCrowdClickListener() {
            @Override
            public void onSetSuitableCrowdClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, SuitableCrowdActivity.class);
                if (camSuitableCrowd != null) {
                    intent.putExtra("campaign_suitable_crowd", camSuitableCrowd);
                }
                if (!StringUtils.isEmptyString(camSuitableCrowdTitle)) {
                    intent.putExtra("suitable_crowd_title", camSuitableCrowdTitle);
                }
                startActivityForResult(intent, CAM_SUITABLE_CROWD);
            }
        });

        //设置授课老师
        mEditor.setSetTeaInfoListener(new CampaignTempletEditor.OnSetTeaInfoClickListener() {
            @Override
            public void onSetTeaInfoClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, SetCourseTeacherActivity.class);
                if (camTeacherList != null) {
                    intent.putExtra("campaign_course_teacher", camTeacherList);
                }
                startActivityForResult(intent, CAM_TEA_INFO);
            }
        });

        //设置大纲
        mEditor.setSetSyllabusListener(new CampaignTempletEditor.OnSetSyllabusClickListener() {
            @Override
            public void onSetSyllabusClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, MultipleInputActivity.class);
                intent.setType("课程大纲");
                if (camSyllabus != null) {
                    intent.putExtra("campaign_syllabus", camSyllabus);
                }
                startActivityForResult(intent, CAM_SYLLABUS);
            }
        });

        //设置报名须知
        mEditor.setSetRegistrationNoticesListener(new CampaignTempletEditor.OnSetRegistrationNoticesClickListener() {
            @Override
            public void onSetRegistrationNoticesClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, MultipleInputActivity.class);
                intent.setType("报名须知");
                if (camRegistrationNotices != null) {
                    intent.putExtra("campaign_registration_notices", camRegistrationNotices);
                }
                startActivityForResult(intent, CAM_REGISTRATION_NOTICES);
            }
        });

        //设置机构介绍
        mEditor.setSetOrgIntroListener(new CampaignTempletEditor.OnSetOrgIntroClickListener() {
            @Override
            public void onSetOrgIntroClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, MultipleInputActivity.class);
                intent.setType("机构介绍");
                if (camOrgIntro != null) {
                    intent.putExtra("campaign_org_intro", camOrgIntro);
                }
                startActivityForResult(intent, CAM_ORG_INTRO);
            }
        });

        //基本设置
        mEditor.setSetBasicSettingsListener(new CampaignTempletEditor.OnSetBasicSettingsClickListener() {
            @Override
            public void onSetBasicSettingsClick() {
                Intent intent = new Intent(ReEditCampaignActivity.this, CampaignBasicSettingActivity.class);
                if (camBasicSetting != null) {
                    intent.putExtra("campaign_basic_settings", camBasicSetting);
                }
                startActivityForResult(intent, CAM_BASIC_SETTINGS);
            }
        });


        //提交活动
        mEditor.setGetInnerHtmlListener(new CampaignTempletEditor.OnGetInnerHtmlListener() {
            @Override
            public void onGetInnerHtmlSuccess(String html) {
                // The inner HTML becomes the summary to commit. The commit itself is posted to
                // MyHandler instead of being run inside this callback.
                mContents = html;
                Debug.log(TAG, "mContents: " + mContents);
                mHandler.sendEmptyMessage(HANDLER_COMMIT_CAMPAIGN);
            }
        });
        mEditor.setGetPreviewHtmlListener(new CampaignTempletEditor.OnGetPreviewHtmlListener() {
            @Override
            public void onGetPreviewHtmlSuccess(String html) {
                // Once preview HTML arrives, MyHandler opens the sign-up settings screen using it.
                mPreviewHtml = html;
                Debug.log(TAG, "mPreviewHtml: " + mPreviewHtml);
                mHandler.sendEmptyMessage(HANDLER_SET_CAMPAIGN_INFO);
            }
        });

        mCodeBiz.getOrgQRCode(new GetOrgQRCodeBiz.onGetQrCodeCallBack() {
            @Override
            public void onLoadSuccess(String url) {
                Debug.log(TAG,"onLoadSuccess:"+url);
                // The URL is posted rather than applied here, so MyHandler can store it and apply
                // it only once the editor beans exist.
                Message message=mHandler.obtainMessage();
                message.what=HANDLER_SET_ORG_CODE;
                message.obj=url;
                mHandler.sendMessage(message);
            }

            @Override
            public void onLoadFailed(String msg) {
                // On failure only a log line is written, and the QR code is never set.
                Debug.log(TAG,"onLoadFailed:"+msg);
            }
        });

    }

    /**
     * Each simple setter writes the same value to shareBean, its cam* field, the editor and
     * previewBean, keeping all four in step.
     */
    private void setTitleData(String title) {
        shareBean.title = title;
        camTitle = title;
        mEditor.setCamTitle(title);
        previewBean.setCamTitle(title);
    }

    private void setBgData(String bg) {
        shareBean.background = bg;
        camBg = bg;
        mEditor.setCamBg(bg);
        previewBean.setBgUrl(bg);
    }

    private void setSubTitleData(String subTitle) {
        shareBean.subtitle = subTitle;
        camSubTitle = subTitle;
        // Line breaks are removed only for the editor display, while shareBean and previewBean
        // keep the original text.
        mEditor.setCamSubTitle(subTitle.replace("\n", ""));
        previewBean.setCamSubTitle(subTitle);
    }

    /**
     * Used for stored data. The input is already a JSON array, so it is forwarded unchanged and
     * only its first element is kept as the editable bean; an empty array would throw on get(0).
     * The other setInit* helpers work the same way.
     */
    private void setInitCourseIntroData(String result) {
        shareBean.courseintrojson = result;
        List<MultipleInputBean> introBeanList = new Gson().fromJson(result, new TypeToken<List<MultipleInputBean>>() {
        }.getType());
        camCourseIntro = introBeanList.get(0);
        mEditor.setCamCourseIntro(result);
        previewBean.setCourseIntro(result);
    }

    private void setSuitableCrowdData(String suitableCrowd) {
        shareBean.suitablecrowd = suitableCrowd;
        camSuitableCrowd = suitableCrowd;
        // The crowd label is a fixed value rather than coming from input.
        camSuitableCrowdTitle = "适用人群";
        mEditor.setCamSuitableCrowd(suitableCrowd, "适用人群");
        previewBean.setSuitableCrowd(suitableCrowd);
        previewBean.setSuitableCrowdTitle("适用人群");
    }

    /**
     * Takes the teacher JSON as stored and parses it back into camTeacherList, so the teacher
     * screen can open prefilled. The section label is fixed.
     */
    private void setTeaInfoData(String result) {
        shareBean.teainfo = result;
        camTeacherList = new Gson().fromJson(result, new TypeToken<ArrayList<TeacherMsgBean.DataBean>>() {
        }.getType());
        mEditor.setCamTeaInfo(result, "授课教师");
        previewBean.setTeacherInfo(result);
        previewBean.setTeacherInfoTitle("授课教师");
    }

    private void setInitSyllabusData(String result) {
        shareBean.syllabus = result;
        List<MultipleInputBean> introBeanList = new Gson().fromJson(result, new TypeToken<List<MultipleInputBean>>() {
        }.getType());
        camSyllabus = introBeanList.get(0);
        mEditor.setCamSyllabus(result);
        previewBean.setSyllabus(result);
    }

    /**
     * Bean-based counterpart of setInitSyllabusData. It wraps the bean in a one-element list
     * before serialising it.
     */
    private void setSyllabusData(MultipleInputBean bean) {
        camSyllabus = bean;
        List<MultipleInputBean> list = new ArrayList<>();
        list.add(bean);
        shareBean.syllabus = new Gson().toJson(list);
        mEditor.setCamSyllabus(new Gson().toJson(list));
        previewBean.setSyllabus(new Gson().toJson(list));
    }

    private void setInitRegistrationNoticesData(String result) {
        shareBean.registrationnotices = result;
        List<MultipleInputBean> introBeanList = new Gson().fromJson(result, new TypeToken<List<MultipleInputBean>>() {
        }.getType());
        camRegistrationNotices = introBeanList.get(0);
        mEditor.setCamRegistrationNotices(result);
        previewBean.setRegistrationNotices(result);
    }

    private void setRegistrationNoticesData(MultipleInputBean bean) {
        camRegistrationNotices = bean;
        List<MultipleInputBean> list = new ArrayList<>();
        list.add(bean);
        shareBean.registrationnotices = new Gson().toJson(list);
        mEditor.setCamRegistrationNotices(new Gson().toJson(list));
        previewBean.setRegistrationNotices(new Gson().toJson(list));
    }

    private void setInitOrgIntroData(String result) {
        shareBean.orgintro = result;
        List<MultipleInputBean> introBeanList = new Gson().fromJson(result, new TypeToken<List<MultipleInputBean>>() {
        }.getType());
        camOrgIntro = introBeanList.get(0);
        mEditor.setCamOrgIntro(result);
        previewBean.setOrgIntro(result);
    }

    private void setOrgIntroData(MultipleInputBean bean) {
        camOrgIntro = bean;
        List<MultipleInputBean> list = new ArrayList<>();
        list.add(bean);
        shareBean.orgintro = new Gson().toJson(list);
        mEditor.setCamOrgIntro(new Gson().toJson(list));
        previewBean.setOrgIntro(new Gson().toJson(list));
    }

    /**
     * Parses the stored basic settings and copies phone, money, person count and end time into
     * shareBean's flat fields. Money becomes text by string concatenation, so 12.5 becomes "12.5".
     */
    private void setInitBasicSettingData(String result) {
        camBasicSetting  = new Gson().fromJson(result, CampaignBasicInfoBean.class);
        shareBean.bascisettings = result;
        mEditor.setCamBasicSettings(result);
        previewBean.setBasicInfo(result);
        shareBean.phone = StringUtils.handleString(camBasicSetting.getTel());
        shareBean.money = camBasicSetting.getMoney() + "";
        shareBean.person = StringUtils.handleString(camBasicSetting.getCount());
        shareBean.endtime = StringUtils.handleString(camBasicSetting.getDate());
    }

    /**
     * Same spreading as setInitBasicSettingData, but it starts from a bean, so the JSON is
     * produced here.
     */
    private void setBasicSettingData(CampaignBasicInfoBean bean) {
        camBasicSetting = bean;
        shareBean.bascisettings = StringUtils.handleString(new Gson().toJson(bean));
        mEditor.setCamBasicSettings(new Gson().toJson(bean));
        previewBean.setBasicInfo(new Gson().toJson(bean));
        shareBean.phone = StringUtils.handleString(camBasicSetting.getTel());
        shareBean.money = camBasicSetting.getMoney() + "";
        shareBean.person = StringUtils.handleString(camBasicSetting.getCount());
        shareBean.endtime = StringUtils.handleString(camBasicSetting.getDate());
    }

    /**
     * Loads the organisation's current intro in the background. The activity is handed in as
     * target, and both callbacks receive it.
     */
    private class LoadOrgIntroTask extends WeakAsyncTask<Void, Void, MultipleInputBean, ReEditCampaignActivity> {

        public LoadOrgIntroTask(ReEditCampaignActivity target) {
            super(target);
        }

        @Override
        protected MultipleInputBean runInBackground(ReEditCampaignActivity target, Void... voids) {
            return UserRepository.getInstance().getCurrentOrgIntro();
        }

        @Override
        protected void onTargetPostExecute(ReEditCampaignActivity target, MultipleInputBean bean) {
            // Skips all updates once the activity is finishing, so nothing is pushed to a closing
            // screen.
            if(target.isFinishing()){
                return;
            }
            super.onTargetPostExecute(target, bean);
            camOrgIntro = bean;
            // A null result leaves the section empty and only logs.
            if (camOrgIntro != null) {
                Debug.log(TAG, "收到数据加载完成");
                List<MultipleInputBean> list = new ArrayList<>();
                list.add(camOrgIntro);
                mEditor.setCamOrgIntro(new Gson().toJson(list));
                previewBean.setOrgIntro(new Gson().toJson(list));
                shareBean.orgintro = new Gson().toJson(list);
            } else {
                Debug.log(TAG, "无数据");
            }
        }
    }

    /**
     * The next button is enabled only when a title and a course intro both exist. It is called at
     * start, at the end of initData, and after title or course-intro results.
     */
    private void judgeCanCommit() {
        if (StringUtils.isEmptyString(camTitle) || camCourseIntro == null) {
            mTvNext.setEnabled(false);
            mTvNext.setBackgroundColor(Color.parseColor("#d4d4d4"));
        } else {
            mTvNext.setEnabled(true);
            mTvNext.setBackgroundColor(Color.parseColor("#FF1797CE"));
        }
    }

    /**
     * Shows a single-button notice whose button only closes the dialog.
     */
    private void showHintDialog(String content){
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
        unbinder.unbind();
        // Cancels the org-intro task so its result is not applied after the views are unbound.
        if (loadOrgIntroTask != null) {
            loadOrgIntroTask.cancel(true);
        }
    }

    @Override
    public void onBackPressed() {
        // shareBean is non-null once the editor page has loaded, so only then is leaving
        // confirmed. The right button closes the screen; the left one keeps the user here.
        if (shareBean != null) {
            DialogUtil.showCommonHintDialog(this, "友情提示!", "是否放弃编辑？", "取消", "确定", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onRightClick() {
                    finish();
                }

                @Override
                public void onLeftClick() {

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    //报名设置
    @OnClick({R.id.img_back, R.id.tv_next, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // Builds shareBean for publishing. postFlag keeps the stored pay method or defaults to
            // 03, updatetype is 01 for a re-edit and 00 otherwise, and the summaries hold whatever
            // HTML the editor last returned, which may still be empty.
            case R.id.tv_next:
                Intent intent = new Intent(this, SetSignupEventsActivity.class);
                shareBean.title = getShareTitle();
                if(!StringUtils.isEmptyString(dataBean.getPaymethod())){
                    shareBean.postFlag = dataBean.getPaymethod();
                }else {
                    shareBean.postFlag = "03";
                }
                if (isReEdit) {
                    shareBean.updatetype = "01";
                } else {
                    shareBean.updatetype = "00";
                }
                shareBean.previewSummary = mPreviewHtml;
                shareBean.summary = getContent();
                intent.putExtra(BEAN_PARAM, shareBean);
                intent.putExtra("ARG_IF_RE_EDIT", "00");
                if(camBasicSetting!=null){
                    intent.putExtra("campaign_basic_settings", camBasicSetting);
                }
                intent.putExtra("preview_bean",previewBean);
                // A RESULT_OK from this publish screen closes this activity too.
                startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
                break;
        }
    }

    private void toGetPermission() {
        // Requests camera and both storage permissions together whenever either storage permission
        // is missing, using request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    //提交编辑
    @Override
    public String getShareTitle() {
        // The contract getters below give back the current title and HTML, fixed constants, and
        // identifiers of the campaign being edited. The dataBean-backed getters need initData's
        // intent extra to have been read.
        return camTitle;
    }

    @Override
    public String getContent() {
        return mContents;
    }

    @Override
    public String getLinkUrl() {
        return "剪切板中未检测到有效链接";
    }

    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareBean;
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
        return "00";
    }

    @Override
    public void onCommitComplete() {
        // A completed commit closes the editor.
        finish();
    }

    @Override
    public String getNid() {
        return dataBean.getNid();
    }

    @Override
    public String getUrl() {
        return dataBean.getUrl();
    }

    @Override
    public String getShareUrl() {
        return dataBean.getShareurl();
    }

    @Override
    public String getOrgs() {
        return null;
    }

    @Override
    public String getSynid() {
        return dataBean.getSynid();
    }


    @Override
    public void commitFail(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public String getPicUrl() {
        return dataBean.getPicurl();
    }

    //选择活动封面图
    @Override
    public void takeCancel() {
        Debug.log(TAG,"选择图片取消");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(this,"选择图片失败");
    }

    @Override
    public void takeSuccess(TResult result) {
        // Shows progress before preparing the file. The HUD is dismissed by the upload callbacks,
        // or here if the file cannot be prepared.
        try {
            String path = result.getImage().getOriginalPath();
            Debug.log(TAG, "takeSuccess:" + path);
            kProgressHUD.show();
            uploadCamBg(getImageFile(path));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            kProgressHUD.dismiss();
            ToastUtil.toastCenter(this, "图片上传失败!");
        }
    }

    /**
     * Opens the album with the given crop settings, and a per-user preference decides whether a
     * cropping hint comes first. Both dialog buttons go on to the album, but only the left "do not
     * show again" button saves the flag so the hint is skipped next time.
     */
    private void selectCamBg(int aspectX, int aspectY, int outputX, int outputY) {
        Object isHint = PreferenceUtil.get(Constants.KEY_IMAGE_CAN_CROP_HINT + (UserRepository.getInstance().getUid()), false);
        // The stored value defaults to false, so the first call for a user shows the hint.
        if ((Boolean) isHint) {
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
                    helper.setCropOptions(aspectX, aspectY, outputX, outputY);
                    helper.selectFromAlbum();
                    PreferenceUtil.put(Constants.KEY_IMAGE_CAN_CROP_HINT + (UserRepository.getInstance().getUid()), true);
                }
            });
        }

    }

    /**
     * Posts the file with savetype 01. On status 0 the returned URL becomes the cover everywhere
     * the background setter writes; otherwise a failure toast is shown. Both outcomes dismiss the
     * HUD.
     */
    private void uploadCamBg(File file) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("savetype", "01");
        params.put("files", file);
        AsyncRequestClient.post("https://www.campaign.example/static/uploadFiles", params, new AsyncRequestClient.IUploadImageListener() {
            @Override
            public void onUpLoadSuccess(UploadImageBean bean) {
                kProgressHUD.dismiss();

                if (bean.getStatus() == 0) {
                    String src = bean.getUrls();
                    camBg = src;
                    shareBean.background = camBg;
                    mEditor.setCamBg(camBg);
                    previewBean.setBgUrl(camBg);
                } else {
                    ToastUtil.toastCenter(PreferenceUtil.context, "图片上传失败!");
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onUpLoadFail(String msg) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, msg);
            }
        });
    }

    /**
     * Turns the picker path into a local file. It scales the image down with getSmallBitmap, and
     * when a non-zero orientation is recorded, for example 90, it rotates by that many degrees
     * before saving. A value of 0 saves the scaled image unrotated.
     */
    private File getImageFile(String originalPath) {
        String path = originalPath.replaceFirst("file://", "");
        int degree = BitmapUtil.readPictureDegree(path);
        Bitmap bitmap = BitmapUtil.getSmallBitmap(path);
        if (degree != 0) {
            return BitmapUtil.saveBitmapFile(BitmapUtil.rotateBitmap(bitmap, degree));
        }
        return BitmapUtil.saveBitmapFile(bitmap);
    }

    /**
     * Routes editor and QR callbacks onto the main thread. Handling stops if the weakly referenced
     * activity is gone.
     */
    private class MyHandler extends Handler{
        private final WeakReference<ReEditCampaignActivity> mActivity;

        private MyHandler(ReEditCampaignActivity activity){
            mActivity=new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ReEditCampaignActivity reEditCampaignActivity=mActivity.get();
            if(reEditCampaignActivity==null){
                return;
            }
            switch (msg.what){
                case HANDLER_SET_ORG_CODE:
                    // Stored first so that initData can apply it if the editor beans don't exist
                    // yet; when they do exist, it is applied straight away.
                    mOrgCodeUrl= (String) msg.obj;
                    if(mEditor!=null && previewBean!=null){
                        mEditor.setScanCode((String)msg.obj,UserRepository.getInstance().getCurrentOLogo());
                        previewBean.setScanCode((String)msg.obj);
                    }
                    break;

                case HANDLER_COMMIT_CAMPAIGN:
                    // The commit is skipped with a toast when offline. Otherwise the presenter
                    // commits with false.
                    if (!NetworkUtil.isNetworkConnected(ReEditCampaignActivity.this)) {
                        ToastUtil.toastCenter(ReEditCampaignActivity.this, "当前网络不可用，请检查网络设置");
                    } else {
                        presenter.commit(false);
                    }
                    break;

                case HANDLER_SET_CAMPAIGN_INFO:
                    // Differs from the next button in three ways. postFlag is always 03, the
                    // preview HTML passes through replaceBlank, and request code 1 routes the
                    // result to the settings branch of onActivityResult.
                    Intent intent = new Intent(ReEditCampaignActivity.this, SetSignupEventsActivity.class);
                    shareBean.title = getShareTitle();
                    shareBean.postFlag = "03";
                    shareBean.previewSummary = StringUtils.replaceBlank(mPreviewHtml);
                    intent.putExtra(BEAN_PARAM, shareBean);
                    intent.putExtra("ARG_IF_RE_EDIT", "00");
                    if(camBasicSetting!=null){
                        intent.putExtra("campaign_basic_settings", camBasicSetting);
                    }
                    startActivityForResult(intent, 1);
                    break;
                default:
                    break;
            }
        }
    }
}
