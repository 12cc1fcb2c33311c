/*
 * Runs the screen where a user fills in a group-buy course form, then publishes it, previews it or
 * keeps it as a local draft. Each long field opens its own editor screen through
 * startActivityForResult, and onActivityResult stores the result in a field and shows a summary
 * label. setDataAndCommit checks the required inputs, copies them into the one shared mCommitBean
 * and asks the presenter to commit; the presenter reads the bean back through getCommitBean.
 * saveInDraft writes the same values into a DBFlow row, and showDataFromDrafts reads such a row
 * back using the same string codes. A picked background image is shrunk, rotated upright and
 * uploaded, and only the returned URL is kept in bgUrl.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TakePhotoHelper;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.TakePhotoActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SetCampaignTitleActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SuitableCrowdActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.createcampaign.mutipleinput.MultipleInputActivity;
import com.brarerio.android.vgbox.activity.createcampaign.settea.SetCourseTeacherActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.SelectInforTypeActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.SelectOrganizationSyncSendActivity;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.UploadImageBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.datasource.AsyncRequestClient;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.OrgsManageEvent;
import com.brarerio.android.vgbox.presentation.collage_course.draft.CollageCourseDraftsActivity;
import com.brarerio.android.vgbox.presentation.collage_course.draft.EventsCollageCourseDrafts;
import com.brarerio.android.vgbox.presentation.collage_course.draft.EventsCollageCourseDrafts_Table;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 新建／编辑拼团课程
 */
public class CreateCollageCourseActivity extends TakePhotoActivity implements CollageCourseContract.CommitCourseView{

    /**
     * Request codes for the editor screens. onActivityResult tells results apart by these numbers,
     * so each one must stay distinct from the others.
     */
    public static final int COLLAGE_COURSE_TITLE = 1701;
    public static final int COLLAGE_COURSE_COURSE_INTRO = 1703;
    public static final int COLLAGE_COURSE_SUITABLE_CROWD = 1704;
    public static final int COLLAGE_COURSE_TEA_INFO = 1705;
    public static final int COLLAGE_COURSE_SYLLABUS = 1706;
    public static final int COLLAGE_COURSE_REGISTRATION_NOTICES = 1707;
    public static final int COLLAGE_COURSE_CLASS_ADDRESS = 1708;
    public static final int COLLAGE_COURSE_SHOW_RANGE =1709;
    /**
     * The organisation picker's result arrives with result code 2, not RESULT_OK, so this code is
     * handled after the RESULT_OK switch in onActivityResult.
     */
    private static final int INSTANT_SELECT_ORG =17010;
    public static final int COLLAGE_COURSE_EDIT_DRAFT = 1710;

    /**
     * ButterKnife binds these views in onCreate and releases them in onDestroy, so they are only
     * valid between those two calls.
     */
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_change_bg)
    ImageView mIvChangeBg;
    @BindView(R.id.ll_select_img_hint)
    LinearLayout mLlSelectImgHint;
    @BindView(R.id.tv_img_size_hint)
    TextView mTvImgSizeHint;
    @BindView(R.id.iv_select_bg)
    ImageView mIvSelectBg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.cb_auto_offline)
    CheckBox mCbSetAutoOffline;
    @BindView(R.id.et_signed_number)
    EditText mEtSignedNumber;
    @BindView(R.id.et_group_size)
    EditText mEtGroupSize;
    @BindView(R.id.et_origin_price)
    EditText mEtOriginPrice;
    @BindView(R.id.et_benefit_price)
    EditText mEtBenefitPrice;
    @BindView(R.id.et_effective_time)
    EditText mEtEffectiveTime;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.et_contacts)
    EditText mEtContacts;
    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;

    @BindView(R.id.tv_suitable_crowd)
    TextView mTvSuitableCrowd;
    @BindView(R.id.tv_teachers)
    TextView mTvTeachers;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;

    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;

    @BindView(R.id.tv_class_time_ymd)
    TextView mTvClassTimeYmd;
    @BindView(R.id.tv_class_time_hm)
    TextView mTvClassTimeHm;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;

    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_label)
    TextView mTvOrgLabel;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @BindView(R.id.tv_range)
    TextView mTvShowRange;
    @BindView(R.id.ck_show_author)
    CheckBox mCbShowAuthor;
    @BindView(R.id.tv_org_number)
    TextView tvOrgNumber;
    @BindView(R.id.tv_org_num)
    TextView tvOrgNum;
    @BindView(R.id.tv_sync_org_address)
    TextView tvSyncOrgAddress;
    @BindView(R.id.tv_sync_org_name)
    TextView tvSyncOrgName;

    @BindView(R.id.tv_save)
    TextView mTvDrafts;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.title)
    TextView mTvActivityTitle;


    /**
     * Stays empty until an upload succeeds or a draft is loaded. Publishing stops with a toast
     * while it is empty.
     */
    private String bgUrl;
    /**
     * Set from the title editor's result and passed back to prefill that editor. The draft and
     * commit code reads the title from mTvTitle instead.
     */
    private String title;
    /**
     * A JSON array of strings, kept exactly as the crowd editor returned it. The label is built
     * from this array, and the raw string is what gets saved or committed.
     */
    private String suitableCrowd;
    /**
     * Filled by the shared multi-input editor. It is sent back as a prefill extra and converted to
     * JSON with Gson for commit and drafts.
     */
    private MultipleInputBean courseIntro;
    /**
     * The teacher list exactly as the teacher editor returned it, kept so the editor can be
     * reopened with it. courseTeachers holds the converted copy that is saved and committed.
     */
    private ArrayList<TeacherMsgBean.DataBean> courseTeachersList;
    private CampaignTeacherBean courseTeachers;
    private MultipleInputBean syllabus;
    private MultipleInputBean registrationNotice;
    private String classAddress;
    /**
     * Labels for the visibility range. The list index is the second digit of showRange, so "01"
     * shows the second label.
     */
    private List<String> rangeList;
    /**
     * A two-character range code made of "0" followed by the picker index. The default "00" means
     * the first label.
     */
    private String showRange = "00";
    /**
     * Preference key for the cached organisation list. It includes the uid and the role id, so
     * each user and role has a separate cache.
     */
    private String cacheKey;

    /**
     * Organisation id string sent with the commit. It defaults to the first organisation's id and
     * is replaced by whatever the picker returns.
     */
    private String syncOrg;

    private List<MyOrgsBean.DataBean> dataListAll;//本机构下所有机构列表
    /**
     * Indexes into dataListAll. They are passed to the picker as the current selection and stored
     * in drafts as JSON.
     */
    private List<Integer> dataListPosition;//已经选中列表
    private ManageDataSource dataSource;

    private Unbinder unbinder;

    /**
     * One bean reused for every preview and publish. Fields are only written when a value is
     * present, so values from an earlier preview remain in the bean.
     */
    private CollageCourseCommitBean mCommitBean;
    /**
     * Built from the user's organisation map in initData, or restored from a draft. Gson
     * serializes it into both the commit and the draft.
     */
    private CampaignOrgInfo orgInfo;
    /**
     * The draft loaded most recently. While it is non-null, saveInDraft updates that row instead
     * of creating a new one.
     */
    private EventsCollageCourseDrafts draftData;

    private TakePhotoHelper helper;
    /**
     * One progress HUD used by both the image upload and the presenter's showLoading calls.
     */
    private KProgressHUD mHud;
    private String TAG = CreateCollageCourseActivity.class.getSimpleName();
    private CollageCourseContract.CommitCoursePresenter mPresenter;

    /**
     * The steps must run in this order. Binding comes first because initView and initData write to
     * bound views. initView creates the helper and the HUD that the later click and upload paths
     * use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_collage_course);
        unbinder = ButterKnife.bind(this);
        // The presenter is not stored here. mPresenter is only assigned when setPresenter is
        // called on this view.
        new CollageCoursePresenter(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Counts the drafts each time the screen returns to the foreground, so the label reflects
     * drafts changed on other screens. With three rows it shows "草稿箱(3)".
     */
    @Override
    protected void onResume() {
        super.onResume();
        //更新草稿箱中数据
        List<EventsCollageCourseDrafts> drafts = SQLite.select()
                .from(EventsCollageCourseDrafts.class)
                .queryList();
        int count = drafts.size();
        mTvDrafts.setText("草稿箱(" + count + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * The plain "草稿箱" label is replaced by the counted label from onResume, which the lifecycle
     * runs after onCreate.
     */
    private void initView() {
        mTvActivityTitle.setText("新建拼团");
        mTvDrafts.setText("草稿箱");
        helper = new TakePhotoHelper(this, getTakePhoto(), true);
        mHud = KProgressHUD.create(CreateCollageCourseActivity.this);
    }

    /**
     * Seeds the defaults: today's date and the current time in the date and time labels, then the
     * organisation details and the sync-organisation list. The list comes first from the
     * preference cache and then from the network.
     */
    private void initData() {
        rangeList = new ArrayList<>();
        rangeList.add("不限");
        rangeList.add("仅内部");
        rangeList.add("仅员工");

        mCommitBean = new CollageCourseCommitBean();
        // Both strings are captured once here. The date dialogs later use mCurYMd as their
        // starting point.
        mCurYMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHM = TimeUtil.getDateWithFormater("HH:mm");
        String[] splitYMD = mCurYMd.split("-");
        String[] splitHm = mCurHM.split(":");
        // Seeds the class-date picker selection with today's year, month and day. It also seeds
        // the time picker with the current hour and minute, so the first dialog opens at now.
        mTvClassTimeSelectYMD = Integer.parseInt(splitYMD[0]);
        mTvClassTimeSelectMon = Integer.parseInt(splitYMD[1]);
        mTvClassTimeSelectDay = Integer.parseInt(splitYMD[2]);
        mClassTimeCurHour = Integer.parseInt(splitHm[0]);
        mClassTimeCurMin = Integer.parseInt(splitHm[1]);
        // The branch depends only on whether the string splits on "#" into exactly two parts. It
        // decides the maximum hour that showHmDialog passes to the time picker: 23 or 24.
        String date = TimeUtil.getTwoHourDate();
        String[] splitCur = date.split("#");
        if (splitCur != null && splitCur.length == 2) {
            mClassTimeMaxHour = 23;
        } else {
            maxYear = mTvClassTimeSelectYMD;
            mClassTimeMaxHour = 24;
        }
        // The start date and the end date both start as today. The end-date check in showYMDDialog
        // compares against this start text.
        mTvStartTime.setText(mCurYMd);
        mTvEndTime.setText(mCurYMd);
        mTvClassTimeYmd.setText(mCurYMd);
        mTvClassTimeHm.setText(mCurHM);

        // Everything below, including loading the organisation list, runs only when the user has
        // an organisation map. Without one, dataListAll, dataListPosition, dataSource and orgInfo
        // stay null.
        User.OrgMapBean orgmap = UserRepository.getInstance().getUserBean().getOrgmap();
        if (orgmap != null) {
            mTvClassAddress.setText(orgmap.getAddress());
            classAddress = orgmap.getAddress();
            mEtContactPhone.setText(orgmap.getContphone());
            PicassoUtil.showImage(this, orgmap.getLogo(), mIvOrgLogo);
            mTvOrgName.setText(orgmap.getOname());
            // When no category names are stored, they are rebuilt from the comma-separated type
            // codes. Each name is followed by two spaces and the final character is cut off. For
            // names A and B the builder holds "A  B  " and the label gets "A  B ".
            String category = orgmap.getOtypenames();
            if (category == null || "".equals(category)) {
                StringBuilder sb = new StringBuilder();
                String[] split = orgmap.getOtype().split(",");
                for (String s : split) {
                    // Codes that CategoryUtil cannot name are skipped, so they leave no empty
                    // entries.
                    if (!StringUtils.isEmptyString(CategoryUtil.getCategoryName(s))){
                        sb.append(CategoryUtil.getCategoryName(s)).append("  ");
                    }
                }
                String s = sb.toString();
                category = s.length() > 0 ? s.substring(0, s.length() - 1) : s;
            }
            mTvOrgLabel.setText(category);
            mTvOrgAddress.setText(orgmap.getAddress());
            mTvOrgContactPhone.setText(orgmap.getContphone());
            orgInfo = new CampaignOrgInfo();
            orgInfo.setSrc(orgmap.getLogo());
            orgInfo.setName(orgmap.getOname());
            orgInfo.setAddress(orgmap.getAddress());
            orgInfo.setLabel(category);

            // The lists are created before the cache is read. This way requestData's clear and
            // addAll have a list to work on even when nothing is cached.
            dataListPosition = new ArrayList<>();
            dataListAll = new ArrayList<>();
            dataSource = new ManageDataSource();
            //加载同步课程机构列表缓存数据
            cacheKey = "http://www.we17.com/appfindSelfOrganizationList" + UserRepository.getInstance().getUid()
                    + UserRepository.getInstance().getRoleid();
            // The cached JSON is shown immediately. requestData then refreshes it, and if the
            // cache is empty the labels wait for the network.
            String orgStr = (String) PreferenceUtil.get(cacheKey, "");
            if (!TextUtils.isEmpty(orgStr)) {
                Gson gson = new Gson();
                dataListAll = gson.fromJson(orgStr, new TypeToken<List<MyOrgsBean.DataBean>>() {
                }.getType());
                showOrgInfo();
            }
            requestData();


        }
    }
    /**
     * Fetches the user's organisations with their authId. On success with data it replaces the
     * list, refreshes the labels, stores the count under a separate preference key, posts an
     * OrgsManageEvent with that count and rewrites the cache. A failed status shows the server's
     * errmsg, and any thrown error shows the network-unavailable toast.
     */
    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.findMyOrgList(params, new Subscriber<MyOrgsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Debug.log(TAG, e.toString());
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(MyOrgsBean myOrgsBean) {
                if (myOrgsBean.isSucceed()) {
                    if (myOrgsBean.getData() != null) {
                        // Updates the list in place, so references to dataListAll held elsewhere
                        // see the new contents.
                        dataListAll.clear();
                        dataListAll.addAll(myOrgsBean.getData());
                        showOrgInfo();
                        PreferenceUtil.put("getSelfOrgCnt" + UserRepository.getInstance()
                                .getCacheKeySuffix(), myOrgsBean.getData().size());
                        EventBus.getDefault().post(new OrgsManageEvent("SelfOrgCnt",
                                myOrgsBean.getData().size() + ""));
                        PreferenceUtil.put(cacheKey, new Gson().toJson(myOrgsBean.getData()));
                    }
                } else {
                    ToastUtil.toastCenter(CreateCollageCourseActivity.this, myOrgsBean.errmsg);
                }
            }
        });
    }
    /**
     * Shows the first organisation as the sync target, and as the count the number of other
     * organisations. With four organisations the label reads "3"; with one it shows the
     * no-more-organisations text and hides tvOrgNum. The list must not be empty, because get(0)
     * throws on an empty list.
     */
    private void showOrgInfo() {

        tvSyncOrgName.setText(dataListAll.get(0).getOname());
        tvSyncOrgAddress.setText(dataListAll.get(0).getAddress());
        if (dataListAll.size() > 1) {
            tvOrgNumber.setText(String.valueOf(dataListAll.size() - 1));
        } else {
            tvOrgNumber.setText("名下无更多机构");
            tvOrgNum.setVisibility(View.GONE);
        }
        // The first organisation's id is only used when nothing is set yet. A choice from the
        // picker or a draft therefore survives a network refresh.
        if (TextUtils.isEmpty(syncOrg)) {
            syncOrg = dataListAll.get(0).getOrgid();
        }
    }

    private void initListener() {}

    @OnClick({R.id.img_back, R.id.iv_change_bg, R.id.iv_select_bg, R.id.tv_start_time, R.id.tv_end_time,
            R.id.rl_set_title, R.id.rl_course_intro, R.id.rl_suitable_crowd,
            R.id.rl_course_teachers, R.id.rl_registration_notices, R.id.rl_class_address,
            R.id.rl_syllabus, R.id.rl_range,
            R.id.tv_class_time_ymd, R.id.tv_class_time_hm,
            R.id.rl_sync_send, R.id.tv_save, R.id.tv_preview, R.id.tv_publish,
            R.id.tv_save_in_draft})

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.iv_change_bg:
            case R.id.iv_select_bg:
                // The network is checked first because a picked image is uploaded as soon as it is
                // chosen.
                if (!NetworkUtil.isNetworkConnected(CreateCollageCourseActivity.this)) {
                    ToastUtil.toastCenter(CreateCollageCourseActivity.this, "当前网络不可用，请检查网络设置");
                    return;
                }
                //选择图片，16：9
                selectBg(16, 9, 800, 450);
                break;
            case R.id.tv_start_time:
                // The same dialog serves both dates. The string "tvStartTime" picks start-date
                // handling, and any other string is treated as the end date.
                showYMDDialog("tvStartTime");
                break;
            case R.id.tv_end_time:
                showYMDDialog("tvEndTime");
                break;
            case R.id.rl_set_title:
                //设置活动标题
                intent = new Intent(CreateCollageCourseActivity.this, SetCampaignTitleActivity.class);
                intent.putExtra("arg_campaign_course_title", "活动标题");
                if (!StringUtils.isEmptyString(title)) {
                    intent.putExtra("campaign_title", title);
                }
                startActivityForResult(intent, COLLAGE_COURSE_TITLE);
                break;
            case R.id.rl_course_intro:
                //课程介绍
                intent = new Intent(CreateCollageCourseActivity.this, MultipleInputActivity.class);
                // The same multi-input editor serves the introduction, the syllabus and the
                // registration notices. The section label is sent as the intent's type, and each
                // section has its own extra key and request code.
                intent.setType("课程介绍");
                if (courseIntro != null) {
                    intent.putExtra("campaign_course_intro", courseIntro);
                }
                startActivityForResult(intent, COLLAGE_COURSE_COURSE_INTRO);
                break;
            case R.id.rl_suitable_crowd:
                //适合人群
                intent = new Intent(CreateCollageCourseActivity.this, SuitableCrowdActivity.class);
                if (!StringUtils.isEmptyString(suitableCrowd)) {
                    intent.putExtra("campaign_suitable_crowd", suitableCrowd);
                }
                startActivityForResult(intent, COLLAGE_COURSE_SUITABLE_CROWD);
                break;
            case R.id.rl_course_teachers:
                //课程师资
                intent = new Intent(CreateCollageCourseActivity.this, SetCourseTeacherActivity.class);
                if (courseTeachersList != null) {
                    intent.putExtra("campaign_course_teacher", courseTeachersList);
                }
                startActivityForResult(intent, COLLAGE_COURSE_TEA_INFO);
                break;
            case R.id.rl_syllabus:
                //课程大纲
                intent = new Intent(CreateCollageCourseActivity.this, MultipleInputActivity.class);
                intent.setType("课程大纲");
                if (syllabus != null) {
                    intent.putExtra("campaign_syllabus", syllabus);
                }
                startActivityForResult(intent, COLLAGE_COURSE_SYLLABUS);
                break;
            case R.id.rl_registration_notices:
                //报名须知
                intent = new Intent(CreateCollageCourseActivity.this, MultipleInputActivity.class);
                intent.setType("报名须知");
                if (registrationNotice != null) {
                    intent.putExtra("campaign_registration_notices", registrationNotice);
                }
                startActivityForResult(intent, COLLAGE_COURSE_REGISTRATION_NOTICES);
                break;
            case R.id.tv_class_time_ymd:
                // The no-argument overload is the class-date picker, whose earliest date is today.
                showYMDDialog();
                break;
            case R.id.rl_class_address:
                //课程地址
                intent = new Intent(CreateCollageCourseActivity.this, SetClassAddressActivity.class);
                if (!StringUtils.isEmptyString(classAddress)) {
                    intent.putExtra("arg_class_address", classAddress);
                }
                startActivityForResult(intent, COLLAGE_COURSE_CLASS_ADDRESS);
                break;
            case R.id.tv_class_time_hm:
                showHmDialog();
                break;
            case R.id.rl_range:
                intent = new Intent(this, SelectInforTypeActivity.class);
                // Sends the second character of showRange, for example '2' for "02", as a char
                // extra. It marks the current choice in the picker.
                intent.putExtra("position", showRange.charAt(1));
                intent.putExtra("type", "range");
                startActivityForResult(intent, COLLAGE_COURSE_SHOW_RANGE);
                break;
            case R.id.rl_sync_send:
                //同步课程机构列表
                intent = new Intent(CreateCollageCourseActivity.this, SelectOrganizationSyncSendActivity.class);
                // The casts select the Serializable putExtra overloads. The picker receives the
                // whole organisation list together with the current selection.
                intent.putExtra("sync_send_org_data", (Serializable) dataListAll);
                intent.putExtra("selected_position", (Serializable) dataListPosition);
                startActivityForResult(intent, INSTANT_SELECT_ORG);
                break;
            case R.id.tv_save:
                //查看草稿箱
                Intent intent1 = new Intent(CreateCollageCourseActivity.this, CollageCourseDraftsActivity.class);
                // Opened for a result so that a draft chosen there can be loaded through
                // getDraftData.
                startActivityForResult(intent1, COLLAGE_COURSE_EDIT_DRAFT);
                break;
            case R.id.tv_preview:
                //预览
                setDataPreview();
                Intent intent2 = new Intent(CreateCollageCourseActivity.this, CreateCoursePreviewActivity.class);
                intent2.putExtra("arg_normal_news_data_bean", mCommitBean);
                startActivity(intent2);
                break;
            case R.id.tv_publish:
                //发布
                setDataAndCommit();
                break;
            case R.id.tv_save_in_draft:
                //存为草稿箱
                showDialogSaveInDraft();
                break;
            default:
                break;

        }
    }

    /**
     * Results are handled in three parts. RESULT_OK results go through the switch, the range
     * picker uses its own RESULTCODE, and the organisation picker uses result code 2. Inside the
     * switch, data is used without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 确保有返回数据返回
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COLLAGE_COURSE_TITLE:
                    title = data.getStringExtra("campaign_title");
                    mTvTitle.setText(title);
                    break;
                case COLLAGE_COURSE_COURSE_INTRO:
                    courseIntro = (MultipleInputBean) data
                            .getSerializableExtra("campaign_course_intro");
                    mTvCourseIntro.setText(courseIntro.getText());
                    break;
                case COLLAGE_COURSE_SUITABLE_CROWD:
                    suitableCrowd = data.getStringExtra("campaign_suitable_crowd");
                    // Turns the JSON array into numbered labels; only the first five entries get a
                    // label. For ["A","B"] the text is "人群一：A；人群二：B；", and a sixth entry would be
                    // appended with no label in front.
                    List<String> list = new Gson().fromJson(suitableCrowd,
                            new TypeToken<List<String>>() {
                            }.getType());
                    StringBuilder sbRk = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            sbRk.append("人群一：");
                        } else if (i == 1) {
                            sbRk.append("人群二：");
                        } else if (i == 2) {
                            sbRk.append("人群三：");
                        } else if (i == 3) {
                            sbRk.append("人群四：");
                        } else if (i == 4) {
                            sbRk.append("人群五：");
                        }

                        sbRk.append(list.get(i) + "；");
                    }
                    mTvSuitableCrowd.setText(sbRk.toString());
                    break;
                case COLLAGE_COURSE_TEA_INFO:
                    // Converts each returned teacher into the bean that gets saved and committed.
                    // cer is the trimmed toCamString of the qualification passed through
                    // handleString, or "" when there is no qualification. A null or empty list
                    // gives an empty arr, and the label then shows "0".
                    courseTeachersList = (ArrayList<TeacherMsgBean.DataBean>)
                            data.getSerializableExtra("campaign_course_teacher");
                    ArrayList<CampaignTeacherBean.DataBean> responsesTeachList =
                            new ArrayList<>();
                    if (courseTeachersList != null && courseTeachersList.size() > 0) {
                        for (int i = 0; i < courseTeachersList.size(); i++) {
                            CampaignTeacherBean.DataBean responses = new CampaignTeacherBean.DataBean();
                            TeacherMsgBean.DataBean beans = courseTeachersList.get(i);
                            responses.setUid(beans.getUid());
                            responses.setNapicurl(beans.getNapicurl());
                            responses.setName(beans.getName());
                            responses.setLabel(beans.getLabel());
                            responses.setIntroduction(beans.getIntroduction());
                            responses.setTeachQualificationMsg(beans.getTeachQualificationMsg());
                            if (beans.getTeachQualificationMsg() != null) {
                                responses.setCer(StringUtils.handleString(beans.getTeachQualificationMsg()
                                        .toCamString().trim()));
                            } else {
                                responses.setCer("");
                            }
                            responsesTeachList.add(responses);
                        }
                    }
                    // An existing courseTeachers object is reused, so only its arr is replaced.
                    if (courseTeachers == null) {
                        courseTeachers = new CampaignTeacherBean();
                    }
                    courseTeachers.setArr(responsesTeachList);
                    mTvTeachers.setText(responsesTeachList.size() + "");
                    break;
                case COLLAGE_COURSE_SYLLABUS:
                    syllabus = (MultipleInputBean) data.getSerializableExtra("campaign_syllabus");
                    mTvSyllabus.setText(syllabus.getText());
                    break;
                case COLLAGE_COURSE_REGISTRATION_NOTICES:
                    registrationNotice = (MultipleInputBean) data.getSerializableExtra("campaign_registration_notices");
                    mTvRegistrationNotices.setText(registrationNotice.getText());
                    break;
                case COLLAGE_COURSE_CLASS_ADDRESS:
                    classAddress = data.getStringExtra("arg_class_address");
                    mTvClassAddress.setText(classAddress);
                    break;
                case COLLAGE_COURSE_EDIT_DRAFT:
                    getDraftData(data);
                    break;

            }
        }
        if (requestCode == COLLAGE_COURSE_SHOW_RANGE) {
            if (resultCode == SelectInforTypeActivity.RESULTCODE) {
                if (data != null) {
                    // Position 2 gives showRange "02" and the label "仅员工". The position must be 0
                    // to 2, the valid indexes of rangeList.
                    int position = data.getIntExtra("position", 0);
                    showRange = "0" + position;
                    mTvShowRange.setText(rangeList.get(position));
                }
            }
        }
        if (requestCode == INSTANT_SELECT_ORG && resultCode == 2) {
            if (data != null) {
                // The picker returns the id string and the selected indexes. With two indexes the
                // label reads "已选2个机构"; with none it falls back to the count of other
                // organisations.
                syncOrg = data.getStringExtra("sync_send_org_data");
                dataListPosition = data.getIntegerArrayListExtra("selected_position");
                if (dataListPosition.size() > 0) {
                    tvOrgNum.setVisibility(View.GONE);
                    tvOrgNumber.setText("已选" + dataListPosition.size() + "个机构");
                    tvOrgNumber.setTextColor(getResources().getColor(R.color.weilai_color_003));
                } else {
                    tvOrgNum.setVisibility(View.VISIBLE);
                    tvOrgNumber.setText(String.valueOf(dataListAll.size() - 1));
                    tvOrgNumber.setTextColor(getResources().getColor(R.color.weilai_color_103));
                }
            }
        }
    }

    /**
     * The right button saves the draft and then recounts the rows, so the draft label updates
     * without waiting for onResume. The left button does nothing.
     */
    private void showDialogSaveInDraft() {
        DialogUtil.showCommonHintDialog(this, "友情提示！", "是否保存到草稿箱？", "不保存", "保存", new int[]{0, 0, 0, R
                .color
                .weilai_color_003}, new DialogUtil.CommonHintCallBack() {
            @Override
            public void onRightClick() {
                saveInDraft();
                List<EventsCollageCourseDrafts> drafts = SQLite.select()
                        .from(EventsCollageCourseDrafts.class)
                        .queryList();
                int count = drafts.size();
                mTvDrafts.setText("草稿箱(" + count + ")");
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * Acts only when the drafts screen marks the result with from_drafts. querySingle returns null
     * when no row has that id, and showDataFromDrafts dereferences its argument, so the id must
     * belong to an existing row.
     */
    private void getDraftData(Intent data) {
        boolean isValid = data.getBooleanExtra("from_drafts", false);
        if (isValid) {
            long draftID = data.getLongExtra("collage_course_draft", 0L);
            draftData = SQLite.select().from(EventsCollageCourseDrafts.class)
                    .where(EventsCollageCourseDrafts_Table.id.eq(draftID))
                    .querySingle();
            showDataFromDrafts(draftData);

        }
    }

    /**
     * Reverses saveInDraft using the same codes. Gson turns a null object into the text "null", so
     * the "null" checks skip sections that were never filled. Fields stored as plain text are
     * written into the views as they are.
     */
    private void showDataFromDrafts(EventsCollageCourseDrafts draftData) {
        if (!TextUtils.isEmpty(draftData.getBgUrl())) {
            bgUrl = draftData.getBgUrl();
            PicassoUtil.showImageWithDefault(CreateCollageCourseActivity.this, draftData.getBgUrl(),
                    mIvBg, R.mipmap.pre_default_image);
            mIvChangeBg.setVisibility(View.VISIBLE);
            mIvSelectBg.setVisibility(View.GONE);
            mLlSelectImgHint.setVisibility(View.GONE);
            mTvImgSizeHint.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(draftData.getTitle())) {
            mTvTitle.setText(draftData.getTitle());
        }
        mTvStartTime.setText(draftData.getStartTime());
        mTvEndTime.setText(draftData.getEndTime());
        // "01" means auto-offline is checked, matching how saveInDraft encodes it.
        if (TextUtils.equals(draftData.getAutoOffline(), "01")) {
            mCbSetAutoOffline.setChecked(true);
        } else {
            mCbSetAutoOffline.setChecked(false);
        }
        mEtSignedNumber.setText(draftData.getSignedNumber());
        mEtGroupSize.setText(draftData.getGroupSize());
        mEtOriginPrice.setText(draftData.getOriginPrice());
        mEtBenefitPrice.setText(draftData.getBenefitPrice());
        mEtEffectiveTime.setText(draftData.getEffectiveTime());
        if (!TextUtils.equals(draftData.getCourseIntro(), "null")) {
            courseIntro = new Gson().fromJson(draftData.getCourseIntro(), MultipleInputBean.class);
            mTvCourseIntro.setText(courseIntro.getText());
        }
        mEtContacts.setText(draftData.getContacts());
        mEtContactPhone.setText(draftData.getContactPhone());

        // The crowd string is stored raw, not through Gson, so it is tested for emptiness rather
        // than for "null". The labels are then rebuilt the same way as in onActivityResult.
        if (!TextUtils.isEmpty(draftData.getSuitableCrowd())) {
            suitableCrowd = draftData.getSuitableCrowd();
            List<String> list = new Gson().fromJson(suitableCrowd,
                    new TypeToken<List<String>>() {
                    }.getType());
            StringBuilder sbRk = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sbRk.append("人群一：");
                } else if (i == 1) {
                    sbRk.append("人群二：");
                } else if (i == 2) {
                    sbRk.append("人群三：");
                } else if (i == 3) {
                    sbRk.append("人群四：");
                } else if (i == 4) {
                    sbRk.append("人群五：");
                }

                sbRk.append(list.get(i) + "；");
            }
            mTvSuitableCrowd.setText(sbRk.toString());
        }
        if (!TextUtils.equals(draftData.getCourseTeachers(), "null")) {
            courseTeachers = new Gson().fromJson(draftData.getCourseTeachers(), CampaignTeacherBean.class);
            // The teacher count comes from the restored arr.
            mTvTeachers.setText(courseTeachers.getArr().size() + "");
        }
        if (!TextUtils.equals(draftData.getSyllabus(), "null")) {
            syllabus = new Gson().fromJson(draftData.getSyllabus(), MultipleInputBean.class);
            mTvSyllabus.setText(syllabus.getText());
        }
        if (!TextUtils.equals(draftData.getRegistrationNotice(), "null")) {
            registrationNotice = new Gson().fromJson(draftData.getRegistrationNotice(), MultipleInputBean.class);
            mTvRegistrationNotices.setText(registrationNotice.getText());
        }
        if (!TextUtils.isEmpty(draftData.getClassTime())) {
            // The class time is stored as the date and the time joined by one space, so the first
            // part fills the date label and the second fills the time label.
            String[] split = draftData.getClassTime().split(" ");
            mTvClassTimeYmd.setText(split[0]);
            mTvClassTimeHm.setText(split[1]);
        }
        classAddress = draftData.getClassAddress();
        mTvClassAddress.setText(classAddress);
        if (!TextUtils.equals(draftData.getOrgInfo(), "null")) {
            orgInfo = new Gson().fromJson(draftData.getOrgInfo(), CampaignOrgInfo.class);
        }

        showRange = draftData.getShowRange();
        // Only the three known codes update the label. Any other value leaves the label unchanged.
        switch (showRange) {
            case "00":
                mTvShowRange.setText(rangeList.get(0));
                break;
            case "01":
                mTvShowRange.setText(rangeList.get(1));
                break;
            case "02":
                mTvShowRange.setText(rangeList.get(2));
                break;
        }

        // For the author flag the encoding is reversed: "00" means checked, while for auto-offline
        // "01" means checked.
        if (TextUtils.equals(draftData.getIfShowAuthor(), "00")) {
            mCbShowAuthor.setChecked(true);
        } else {
            mCbShowAuthor.setChecked(false);
        }
        //同步课程机构名称
        syncOrg = draftData.getSyncOrgs();
        // Restores the selected organisation indexes so the picker opens with the same selection.
        // The organisation labels are not updated here.
        dataListPosition = new Gson().fromJson(draftData.getSyncOrgListPosition(), new TypeToken<List<Integer>>
                () {
        }.getType());
    }

    /**
     * When a draft was loaded, its row is fetched again by id and overwritten; otherwise a new row
     * is created. Most values are read from the views instead of the fields. Sections that were
     * never filled are stored as the text "null", which showDataFromDrafts checks for.
     */
    private void saveInDraft() {
        EventsCollageCourseDrafts campaignDraftsData;
        if (draftData != null) {
            campaignDraftsData = SQLite.select().from(EventsCollageCourseDrafts.class)
                    .where(EventsCollageCourseDrafts_Table.id.eq(draftData.getId()))
                    .querySingle();
        } else {
            campaignDraftsData = new EventsCollageCourseDrafts();
        }

        campaignDraftsData.setBgUrl(bgUrl);
        campaignDraftsData.setTitle(mTvTitle.getText().toString().trim());
        campaignDraftsData.setStartTime(mTvStartTime.getText().toString().trim());
        campaignDraftsData.setEndTime(mTvEndTime.getText().toString().trim());
        // Stored as "01" when checked and "00" when not. showDataFromDrafts uses the same mapping.
        String autoOffline = mCbSetAutoOffline.isChecked() ? "01" : "00";
        campaignDraftsData.setAutoOffline(autoOffline);
        campaignDraftsData.setSignedNumber(mEtSignedNumber.getText().toString().trim());
        campaignDraftsData.setGroupSize(mEtGroupSize.getText().toString().trim());
        campaignDraftsData.setOriginPrice(mEtOriginPrice.getText().toString().trim());
        campaignDraftsData.setBenefitPrice(mEtBenefitPrice.getText().toString().trim());
        campaignDraftsData.setEffectiveTime(mEtEffectiveTime.getText().toString().trim());
        campaignDraftsData.setCourseIntro(new Gson().toJson(courseIntro));
        campaignDraftsData.setContacts(mEtContacts.getText().toString().trim());
        campaignDraftsData.setContactPhone(mEtContactPhone.getText().toString().trim());

        campaignDraftsData.setSuitableCrowd(suitableCrowd);
        campaignDraftsData.setCourseTeachers(new Gson().toJson(courseTeachers));
        campaignDraftsData.setSyllabus(new Gson().toJson(syllabus));
        campaignDraftsData.setRegistrationNotice(new Gson().toJson(registrationNotice));
        // Joined with a single space, which showDataFromDrafts depends on when it splits the
        // value.
        String classTime = mTvClassTimeYmd.getText().toString().trim() + " "
                + mTvClassTimeHm.getText().toString().trim();
        campaignDraftsData.setClassTime(classTime);
        campaignDraftsData.setClassAddress(classAddress);
        campaignDraftsData.setOrgInfo(new Gson().toJson(orgInfo));
        campaignDraftsData.setShowRange(showRange);
        // Checked is stored as "00", the reverse of the auto-offline flag.
        String ifShowAuthor = mCbShowAuthor.isChecked() ? "00" : "01";
        campaignDraftsData.setIfShowAuthor(ifShowAuthor);
        // The save time is recorded in yyyy-MM-dd HH:mm format.
        String editTime = TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm");
        campaignDraftsData.setLastEditTime(editTime);
        //同步课程机构名称
        campaignDraftsData.setSyncOrgs(syncOrg);
        campaignDraftsData.setSyncOrgListPosition(new Gson().toJson(dataListPosition));
        //保存数据
        campaignDraftsData.save();
        ToastUtil.toastCenter(CreateCollageCourseActivity.this, "保存成功");
    }

    /**
     * Checks the required inputs in order: image, title, start and end dates, the two group
     * numbers, both prices, group validity time, introduction, contact name and phone. The first
     * empty one shows a toast and returns, leaving the fields checked before it already written
     * into mCommitBean. Optional sections are copied only when present, and the method then calls
     * commitCourse.
     */
    private void setDataAndCommit() {
        if (!StringUtils.isEmptyString(bgUrl)) {
            mCommitBean.setBgUrl(bgUrl);
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请选择焦点图!");
            return;
        }
        if (!StringUtils.isEmptyString(mTvTitle.getText().toString().trim())) {
            mCommitBean.setTitle(mTvTitle.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入标题!");
            return;
        }
        if (!StringUtils.isEmptyString(mTvStartTime.getText().toString().trim())) {
            mCommitBean.setStartTime(mTvStartTime.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请设置活动时间!");
            return;
        }
        if (!StringUtils.isEmptyString(mTvEndTime.getText().toString().trim())) {
            mCommitBean.setEndTime(mTvEndTime.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请设置活动时间!");
            return;
        }

        // The same "01"/"00" encoding as in drafts.
        String autoOffline = mCbSetAutoOffline.isChecked() ? "01" : "00";
        mCommitBean.setAutoOffline(autoOffline);

        if (!StringUtils.isEmptyString(mEtSignedNumber.getText().toString().trim())) {
            mCommitBean.setSignedNumber(mEtSignedNumber.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请选择每团人数!");
            return;
        }
        if (!StringUtils.isEmptyString(mEtGroupSize.getText().toString().trim())) {
            mCommitBean.setGroupSize(mEtGroupSize.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请设置成团个数!");
            return;
        }
        if (!StringUtils.isEmptyString(mEtOriginPrice.getText().toString().trim())) {
            mCommitBean.setOriginPrice(mEtOriginPrice.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入课程原价!");
            return;
        }
        if (!StringUtils.isEmptyString(mEtBenefitPrice.getText().toString().trim())) {
            mCommitBean.setBenefitPrice(mEtBenefitPrice.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入团购价格!");
            return;
        }
        if (!StringUtils.isEmptyString(mEtEffectiveTime.getText().toString().trim())) {
            mCommitBean.setEffectiveTime(mEtEffectiveTime.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请选择成团时效!");
            return;
        }
        if (courseIntro != null) {
            mCommitBean.setCourseIntro(new Gson().toJson(courseIntro));
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请编辑课程介绍!");
            return;
        }
        if (!StringUtils.isEmptyString(mEtContacts.getText().toString().trim())) {
            mCommitBean.setContacts(mEtContacts.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入联系人!");
            return;
        }
        if (!StringUtils.isEmptyString(mEtContactPhone.getText().toString().trim())) {
            mCommitBean.setContactPhone(mEtContactPhone.getText().toString().trim());
        } else {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入联系电话!");
            return;
        }
        // Optional sections are only written when present. A value left in the bean by an earlier
        // preview is therefore still sent.
        if (!StringUtils.isEmptyString(suitableCrowd)) {
            mCommitBean.setSuitableCrowd(suitableCrowd);
        }
        if (courseTeachers != null) {
            mCommitBean.setCourseTeachers(new Gson().toJson(courseTeachers));
        }
        if (syllabus != null) {
            mCommitBean.setSyllabus(new Gson().toJson(syllabus));
        }
        if (registrationNotice != null) {
            mCommitBean.setRegistrationNotice(new Gson().toJson(registrationNotice));
        }

        // The class time always has a value, since initData fills both labels with the current
        // date and time.
        String classTime = mTvClassTimeYmd.getText().toString().trim() + " "
                + mTvClassTimeHm.getText().toString().trim();
        mCommitBean.setClassTime(classTime);
        if (!StringUtils.isEmptyString(classAddress)) {
            mCommitBean.setClassAddress(classAddress);
        }
        if (orgInfo != null) {
            mCommitBean.setOrgInfo(new Gson().toJson(orgInfo));
        }
        mCommitBean.setShowRange(showRange);
        // Checked is encoded as "00", the same way drafts store it.
        String ifShowAuthor = mCbShowAuthor.isChecked() ? "00" : "01";
        mCommitBean.setIfShowAuthor(ifShowAuthor);
        //同步课程机构名称
        mCommitBean.setSyncOrg(syncOrg);

        // The presenter reads the filled bean back through getCommitBean.
        mPresenter.commitCourse();

    }

    /**
     * Copies the same fields as setDataAndCommit, each only when present and with no required
     * checks. The sync organisation is not set here.
     */
    private void setDataPreview() {
        if (!StringUtils.isEmptyString(bgUrl)) {
            mCommitBean.setBgUrl(bgUrl);
        }
        if (!StringUtils.isEmptyString(mTvTitle.getText().toString().trim())) {
            mCommitBean.setTitle(mTvTitle.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mTvStartTime.getText().toString().trim())) {
            mCommitBean.setStartTime(mTvStartTime.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mTvEndTime.getText().toString().trim())) {
            mCommitBean.setEndTime(mTvEndTime.getText().toString().trim());
        }

        String autoOffline = mCbSetAutoOffline.isChecked() ? "01" : "00";
        mCommitBean.setAutoOffline(autoOffline);

        if (!StringUtils.isEmptyString(mEtSignedNumber.getText().toString().trim())) {
            mCommitBean.setSignedNumber(mEtSignedNumber.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtGroupSize.getText().toString().trim())) {
            mCommitBean.setGroupSize(mEtGroupSize.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtOriginPrice.getText().toString().trim())) {
            mCommitBean.setOriginPrice(mEtOriginPrice.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtBenefitPrice.getText().toString().trim())) {
            mCommitBean.setBenefitPrice(mEtBenefitPrice.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtEffectiveTime.getText().toString().trim())) {
            mCommitBean.setEffectiveTime(mEtEffectiveTime.getText().toString().trim());
        }
        if (courseIntro != null) {
            mCommitBean.setCourseIntro(new Gson().toJson(courseIntro));
        }
        if (!StringUtils.isEmptyString(mEtContacts.getText().toString().trim())) {
            mCommitBean.setContacts(mEtContacts.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtContactPhone.getText().toString().trim())) {
            mCommitBean.setContactPhone(mEtContactPhone.getText().toString().trim());
        }

        if (!StringUtils.isEmptyString(suitableCrowd)) {
            mCommitBean.setSuitableCrowd(suitableCrowd);
        }
        if (courseTeachers != null) {
            mCommitBean.setCourseTeachers(new Gson().toJson(courseTeachers));
        }
        if (syllabus != null) {
            mCommitBean.setSyllabus(new Gson().toJson(syllabus));
        }
        if (registrationNotice != null) {
            mCommitBean.setRegistrationNotice(new Gson().toJson(registrationNotice));
        }

        String classTime = mTvClassTimeYmd.getText().toString().trim() + " "
                + mTvClassTimeHm.getText().toString().trim();

        mCommitBean.setClassTime(classTime);
        if (!StringUtils.isEmptyString(classAddress)) {
            mCommitBean.setClassAddress(classAddress);
        }
        if (orgInfo != null) {
            mCommitBean.setOrgInfo(new Gson().toJson(orgInfo));
        }

        mCommitBean.setShowRange(showRange);
        String ifShowAuthor = mCbShowAuthor.isChecked() ? "00" : "01";
        mCommitBean.setIfShowAuthor(ifShowAuthor);
    }

    /**
     * A per-user preference flag controls whether the cropping hint appears. Both buttons go on to
     * the album; only "不再显示" sets the flag, so later picks skip the dialog.
     */
    private void selectBg(int aspectX, int aspectY, int outputX, int outputY) {

        boolean canCrop = (boolean) PreferenceUtil.get(Constants.KEY_IMAGE_CAN_CROP_HINT + UserRepository
                .getInstance().getUid(), false);
        if (canCrop) {
            helper.setCropOptions(aspectX, aspectY, outputX, outputY);
            helper.selectFromAlbum();
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", "裁剪资讯图片时您可手动改变裁剪框大小,也可拖动裁剪位置。", "不再显示", "我知道了", new int[]{0, 0, 0,
                    R.color.weilai_color_003}, new DialogUtil.CommonHintCallBack() {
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

    /**
     * 上传活动图
     */
    private void uploadCamBg(File file) throws FileNotFoundException {
        // Sends a multipart form with savetype "01" and the image under "files". The HUD opened in
        // takeSuccess is closed in both callbacks.
        RequestParams params = new RequestParams();
        params.put("savetype", "01");
        params.put("files", file);
        AsyncRequestClient.post("http://www.vgbox.example/static/uploadFiles", params, new AsyncRequestClient
                .IUploadImageListener() {
            @Override
            public void onUpLoadFail(String errmsg) {
                mHud.dismiss();
                ToastUtil.toastCenter(PreferenceUtil.context, errmsg);
            }

            @Override
            public void onUpLoadSuccess(UploadImageBean b) {
                mHud.dismiss();
                // Status 0 is the only success case. bgUrl is set, the image is shown and the
                // empty-image hints are hidden, the same view changes that showDataFromDrafts
                // makes.
                if (b.getStatus() == 0) {
                    bgUrl = b.getUrls();
                    PicassoUtil.showImageWithDefault(CreateCollageCourseActivity.this, b
                            .getUrls(), mIvBg, R.mipmap.pre_default_image);
                    mIvChangeBg.setVisibility(View.VISIBLE);
                    mIvSelectBg.setVisibility(View.GONE);
                    mLlSelectImgHint.setVisibility(View.GONE);
                    mTvImgSizeHint.setVisibility(View.GONE);
                } else {
                    ToastUtil.toastCenter(PreferenceUtil.context, "图片上传失败!");
                }
            }

            @Override
            public void onProgress(int bytesWritten) {

            }
        });
    }

    private File getImageFile(String imageFilePath) {

        imageFilePath = imageFilePath.replaceFirst("file://", "");

        int angle = BitmapUtil.readPictureDegree(imageFilePath);

        Bitmap bitmap = BitmapUtil.getSmallBitmap(imageFilePath);

        if (angle != 0) {
            bitmap = BitmapUtil.rotateBitmap(bitmap, angle);
        }
        File imageFile = BitmapUtil.saveBitmapFile(bitmap);
        return imageFile;
    }

    /**
     * 选择资讯日期
     */
    private int mCurYear, mCurMon, mCurDay;
    /**
     * The start date (mStr) and end date (mEnd) chosen in the date picker. Zero means not chosen
     * yet, and each one limits the range available for the other.
     */
    private int mStrYear, mStrMon, mStrDay;
    private int mEndYear, mEndMon, mEndDay;
    private int mMinyear, mMinMonth, mMinDay;
    private int maxYear, maxMonth, maxDay;

    /**
     * Sets the picker's range and its starting day. For the start date the range is 1960-01-01 up
     * to the chosen end date, or ten years on if no end is chosen. For the end date the lower
     * limit becomes the chosen start. The dialog opens at the previous choice for that field, or
     * at today.
     */
    private void showYMDDialog(final String value) {

        String curDate = mCurYMd;
        String[] current = curDate.split("-");
        final int selYear = Integer.parseInt(current[0]);
        final int selMon = Integer.parseInt(current[1]);
        final int selDay = Integer.parseInt(current[2]);

        String date = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] current2 = date.split("-");
        if (mCurYear <= 0 || mCurMon <= 0 || mCurDay <= 0) {
            mCurYear = selYear;
            mCurMon = selMon;
            mCurDay = selDay;
        }
        // The two mCurYear terms cancel out, so the limit is always the current year plus ten.
        maxYear = mCurYear + (Integer.parseInt(current2[0]) - mCurYear) + 10;
        maxMonth = 12;
        maxDay = 31;

        if (value.equals("tvStartTime")) {
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
                mCurYear = mStrYear;
                mCurMon = mStrMon;
                mCurDay = mStrDay;
            }
            if (mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
                maxYear = mEndYear;
                maxMonth = mEndMon;
                maxDay = mEndDay;

            }
        } else {
            mMinyear = 1960;
            mMinMonth = 1;
            mMinDay = 1;
            if (mStrYear > 0 && mStrMon > 0 && mStrDay > 0) {
                mMinyear = mStrYear;
                mMinMonth = mStrMon;
                mMinDay = mStrDay;
            }
            if (mEndYear > 0 && mEndMon > 0 && mEndDay > 0) {
                mCurYear = mEndYear;
                mCurMon = mEndMon;
                mCurDay = mEndDay;
            }
        }

        DatePickerDialog dialog = new DatePickerDialog
                .Builder(CreateCollageCourseActivity.this)
                .setSelectYear(mCurYear)
                .setSelectMonth(mCurMon)
                .setSelectDay(mCurDay)
                .setMaxYear(maxYear)
                .setMaxMonth(maxMonth)
                .setMaxDay(maxDay)
                .setMinYear(mMinyear)
                .setMinMonth(mMinMonth)
                .setMinDay(mMinDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        mCurYear = dates[0];
                        mCurMon = dates[1];
                        mCurDay = dates[2];
                        // A start date is accepted when getCompareDays against the end label
                        // returns zero or less; otherwise a toast rejects it. An end date is
                        // accepted at zero or more against the start label. Dates are written as
                        // year-MM-dd with padded month and day.
                        if ("tvStartTime".equals(value)) {
                            mStrYear = mCurYear;
                            mStrMon = mCurMon;
                            mStrDay = mCurDay;
                            if (!StringUtils.isEmptyString(mTvEndTime.getText().toString())) {
                                int compareDays = TimeUtil.getCompareDays(mCurYear + "-" + handleZero("" + mCurMon)
                                        + "-" + handleZero("" + mCurDay), mTvEndTime.getText().toString());
                                if (compareDays <= 0) {
                                    mTvStartTime.setText(mCurYear + "-" + handleZero("" + mCurMon)
                                            + "-" + handleZero("" + mCurDay));
                                } else {
                                    ToastUtil.toastCenter(CreateCollageCourseActivity.this, "所选时间必须小于结束时间");
                                }
                            } else {
                                mTvStartTime.setText(mCurYear + "-" + handleZero("" + mCurMon)
                                        + "-" + handleZero("" + mCurDay));
                            }
                        } else {
                            mEndYear = mCurYear;
                            mEndMon = mCurMon;
                            mEndDay = mCurDay;
                            int compareDays = TimeUtil.getCompareDays(mCurYear + "-" + handleZero("" + mCurMon) +
                                    "-" + handleZero("" + mCurDay), mTvStartTime.getText().toString());
                            if (compareDays >= 0) {
                                mTvEndTime.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" +
                                        handleZero("" + mCurDay));
                            } else {
                                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "所选日期不能小于开始日期");
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();

    }

    /**
     * The class date chosen in the picker. initData seeds it with today, and a day of zero means
     * unset.
     */
    private int mTvClassTimeSelectYMD, mTvClassTimeSelectMon, mTvClassTimeSelectDay;

    /**
     * A separate picker for the class date. The earliest allowed date is today and the latest year
     * is the current year plus ten. It opens at the last chosen class date.
     */
    private void showYMDDialog() {

        String curDate = mCurYMd;
        String[] current = curDate.split("-");
        final int selYear = Integer.parseInt(current[0]);
        final int selMon = Integer.parseInt(current[1]);
        final int selDay = Integer.parseInt(current[2]);

        DatePickerDialog dialog = null;
        int maxYear = selYear + 10;
        if (mTvClassTimeSelectDay == 0) {
            mTvClassTimeSelectDay = selDay;
            mTvClassTimeSelectMon = selMon;
            mTvClassTimeSelectYMD = selYear;
        }
        dialog = new DatePickerDialog.Builder(CreateCollageCourseActivity.this)
                .setSelectYear(mTvClassTimeSelectYMD)
                .setSelectMonth(mTvClassTimeSelectMon)
                .setSelectDay(mTvClassTimeSelectDay)
                .setMaxYear(maxYear)
                .setMaxMonth(12)
                .setMaxDay(31)
                .setMinYear(selYear)
                .setMinMonth(selMon)
                .setMinDay(selDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] dates) {
                        if (dates != null && dates.length == 3) {
                            mTvClassTimeSelectYMD = dates[0];
                            mTvClassTimeSelectMon = dates[1];
                            mTvClassTimeSelectDay = dates[2];
                            // Month 5 and day 9 become "05" and "09", giving year-05-09.
                            String targetHour = handleZero("" + mTvClassTimeSelectYMD) + "-" + handleZero("" + mTvClassTimeSelectMon) + "-"
                                    + handleZero("" + mTvClassTimeSelectDay);
                            mTvClassTimeYmd.setText(targetHour);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        dialog.show();

    }

    /**
     * Pads a single character with a leading zero, except for "0". So "7" becomes "07", "12" stays
     * "12" and "0" stays "0". That last case is why showHmDialog adds its own zeros.
     */
    private String handleZero(String hour) {
        StringBuffer sb = new StringBuffer();
        if (hour.length() == 1) {
            if (!hour.equals("0")) {
                sb.append("0");
            }
        }
        sb.append(hour);
        return sb.toString();
    }

    private int mClassTimeCurHour, mClassTimeCurMin;
    private int mClassTimeMaxHour;

    /**
     * Opens the time picker at the last chosen hour and minute, with the maximum hour set in
     * initData. The picked values are stored so the next dialog opens at them.
     */
    private void showHmDialog() {

        TimePickerDialog dialog = new TimePickerDialog.Builder(CreateCollageCourseActivity.this)
                .setOnTimeSelectedListener(new TimePickerDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(int[] times) {
                        mClassTimeCurHour = times[0];
                        mClassTimeCurMin = times[1];
                        // Each branch fixes the single "0" that handleZero leaves. 9:00 becomes
                        // "09"+":"+"0"+"0", giving "09:00". 0:05 gives "00:05", 0:00 gives
                        // "00:00", and 14:30 goes through the last branch as "14:30".
                        if (mClassTimeCurMin == 0 && mClassTimeCurHour != 0) {
                            String targetHour = handleZero("" + mClassTimeCurHour) + ":" + handleZero
                                    ("" + mClassTimeCurMin) + "0";
                            mTvClassTimeHm.setText(targetHour);
                        } else if (mClassTimeCurHour == 0 && mClassTimeCurMin != 0) {
                            String targetHour = handleZero("" + mClassTimeCurHour) + "0:" + handleZero
                                    ("" + mClassTimeCurMin);
                            mTvClassTimeHm.setText(targetHour);
                        } else if (mClassTimeCurHour == 0 && mClassTimeCurMin == 0) {
                            String targetHour = handleZero("" + mClassTimeCurHour) + "0:" + handleZero
                                    ("" + mClassTimeCurMin) + "0";
                            mTvClassTimeHm.setText(targetHour);
                        } else {
                            String targetHour = handleZero("" + mClassTimeCurHour) + ":" + handleZero
                                    ("" + mClassTimeCurMin);
                            mTvClassTimeHm.setText(targetHour);
                        }
                    }
                })
                .setMaxHour(mClassTimeMaxHour)
                .setHour(mClassTimeCurHour)
                .setMin(mClassTimeCurMin)
                .create();
        dialog.show();
    }


    /**
     * Today's date and the current time as formatted strings, captured once in initData.
     */
    private String mCurYMd, mCurHM;

    @Override
    public void takeCancel() {
        Debug.log(TAG, "选择图片取消");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.toastCenter(CreateCollageCourseActivity.this, "选择图片失败");
    }

    /**
     * Shows the HUD before processing. Either the upload callbacks close it, or the catch below
     * does when the file cannot be read.
     */
    @Override
    public void takeSuccess(TResult result) {
        try {
            String path = result.getImage().getOriginalPath();
            Debug.log(TAG, "takeSuccess:" + path);
            mHud.show();
            uploadCamBg(getImageFile(path));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHud.dismiss();
            ToastUtil.toastCenter(this, "图片上传失败!");
        }
    }

    /**
     * The only place mPresenter is assigned. setDataAndCommit depends on it having been called.
     */
    @Override
    public void setPresenter(CollageCourseContract.CommitCoursePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Shares the upload HUD, so presenter calls and the upload show the same progress indicator.
     */
    @Override
    public void showLoading(boolean show) {
        if (show){
            mHud.show();
        }else {
            mHud.dismiss();
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Shows a toast and closes the screen after a successful publish.
     */
    @Override
    public void commitSuccess() {
        ToastUtil.toastCenter(CreateCollageCourseActivity.this, "发布成功");
        finish();
    }

    @Override
    public void commitFail(String message) {
        ToastUtil.toastCenter(CreateCollageCourseActivity.this, message);
    }

    /**
     * Returns the same bean instance that setDataAndCommit filled, so the presenter sees the
     * latest values.
     */
    @Override
    public CollageCourseCommitBean getCommitBean() {
        return mCommitBean;
    }

}
