/*
 * Shows a read-only preview of a group-buy course draft and publishes it from the preview.
 * onCreate binds the views, then initData sets up empty placeholder sections and adapters and
 * takes the draft bean from the intent. init turns the bean's JSON-string sections into objects,
 * and initView copies bean values into the layout, falling back to fixed sample values where
 * fields are empty. The publish button checks the network and may show a sync or re-edit dialog
 * before calling the presenter. The presenter reports back through the CommitCourseView callbacks,
 * and both success callbacks end the screen with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.presentation.campaign_new.adapter.AddressListAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageCourseSuitableCrowdAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CourseTeacherAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the view half of the commit-course contract. The presenter reads the draft through
 * getCommitBean, checks isViewFinished, and answers through commitSuccess, copyOrReeditSuccess or
 * commitFail.
 */
public class CreateCoursePreviewActivity extends BaseActivity implements CollageCourseTeaContract.CommitCourseView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_last_edit_time)
    TextView mTvLastEditTime;
    @BindView(R.id.tv_last_editor)
    TextView mTvLastEditor;
    @BindView(R.id.ll_last_edit)
    LinearLayout mLlLastEdit;
    @BindView(R.id.tv_count_hour)
    TextView tvCountHour;
    @BindView(R.id.tv_count_minute)
    TextView tvCountMinute;
    @BindView(R.id.tv_count_second)
    TextView tvCountSecond;
    @BindView(R.id.tv_count_down_hint)
    TextView mTvCountDownHint;
    @BindView(R.id.ll_count_down)
    LinearLayout mLlCountDown;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_benefit_price)
    TextView tvBenefitPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_signed_number)
    TextView tvSignedNumber;
    @BindView(R.id.pb_signed_number)
    ProgressBar pbSignedNumber;
    @BindView(R.id.tv_remains_group_siz)
    TextView tvRemainsGroupSiz;
    @BindView(R.id.tv_group_size)
    TextView tvGroupSize;
    @BindView(R.id.iv_signed_group_avatar_sample_one)
    RoundImageViewEdge ivSignedGroupAvatarSampleOne;
    @BindView(R.id.tv_group_originator_sample_one)
    TextView tvGroupOriginatorSampleOne;
    @BindView(R.id.tv_group_need_number_sample_one)
    TextView tvGroupNeedNumberSampleOne;
    @BindView(R.id.tv_go_sign_group_sample_one)
    TextView tvGoSignGroupSampleOne;
    @BindView(R.id.iv_signed_group_avatar_sample_two)
    RoundImageViewEdge ivSignedGroupAvatarSampleTwo;
    @BindView(R.id.tv_group_originator_sample_two)
    TextView tvGroupOriginatorSampleTwo;
    @BindView(R.id.tv_group_need_number_sample_two)
    TextView tvGroupNeedNumberSampleTwo;
    @BindView(R.id.tv_go_sign_group_sample_two)
    TextView tvGoSignGroupSampleTwo;
    @BindView(R.id.rl_show_campaign_survey)
    RelativeLayout mRlShowCampaignSurvey;
    @BindView(R.id.ll_show_more_group)
    LinearLayout llShowMoreGroup;
    @BindView(R.id.tv_course_intro)
    TextView tvCourseIntro;
    @BindView(R.id.tv_signed_group_size)
    TextView tvSignedGroupSize;
    @BindView(R.id.rv_course_intro)
    RecyclerView rvCourseIntro;
    @BindView(R.id.ll_suitable_crowd)
    LinearLayout mLlSuitableCrowd;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView rvSuitableCrowd;
    @BindView(R.id.ll_course_teachers)
    LinearLayout mLlCourseTeachers;
    @BindView(R.id.rv_course_teachers)
    RecyclerView rvCourseTeachers;
    @BindView(R.id.ll_syllabus)
    LinearLayout mLlSyllabus;
    @BindView(R.id.rv_syllabus)
    RecyclerView rvSyllabus;
    @BindView(R.id.tv_syllabus)
    TextView tvSyllabus;
    @BindView(R.id.rv_registration_notices)
    RecyclerView rvRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView tvRegistrationNotices;
    @BindView(R.id.ll_registration_notices)
    LinearLayout mLlRegistrationNotices;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvClassAddress;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_label)
    TextView tvOrgLabel;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.iv_org_logo)
    ImageView ivOrgLogo;
    @BindView(R.id.tv_org_contact_phone)
    TextView tvOrgContactPhone;
    @BindView(R.id.rl_org_info)
    RelativeLayout rlOrgInfo;
    @BindView(R.id.tv_publish)
    TextView mTvPublish;
    @BindView(R.id.v_bottom_divider)
    View vBottomDivider;

    /**
     * Holds the draft being previewed and is the only source of displayed values. initData
     * replaces it with the intent's bean when one is passed, and the presenter reaches it through
     * getCommitBean.
     */
    private CollageCourseCommitBean mCommitBean;
    private CourseTeacherAdapter mCourseTeacherAdapter;
    private List<String> mSuitableCrowdData;
    private CollageCourseSuitableCrowdAdapter mCollageCourseSuitableCrowdAdapter;
    /**
     * Backs mCourseIntroAdapter. initView appends the intro images here and then notifies the
     * adapter that was created with this list.
     */
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    /**
     * initData sets these three to empty placeholders. init replaces each one only when its JSON
     * string in the bean is non-empty, so initView can rely on them being non-null unless parsing
     * itself returns null.
     */
    private MultipleInputBean courseIntro, syllabus, registrationNotice;
    /**
     * Gets no placeholder in initData, so it stays null when the bean has no teachers string.
     * initView treats null as "hide the teachers section".
     */
    private CampaignTeacherBean courseTeachers;
    /**
     * Starts as an empty placeholder, so initView's organisation block runs even when the bean
     * carries no organisation JSON.
     */
    private CampaignOrgInfo orgInfo;
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;

    private PictureWithDescriptionAdapter mSyllabusAdapter;
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;
    /**
     * Assigned only through setPresenter, which runs while the presenter is being constructed in
     * onCreate.
     */
    private CollageCourseTeaContract.CommitCoursePresenter mPresenter;
    /**
     * Created in initView. showLoading and publish use it, so both depend on initView having run
     * first.
     */
    private KProgressHUD mHud;
    /**
     * Released in onDestroy to undo the ButterKnife binding.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_module_suitable_crowd)
    TextView mTvModuleSuitableCrowd;
    @BindView(R.id.tv_module_course_teachers)
    TextView mTvModuleCourseTeachers;
    @BindView(R.id.tv_module_syllabus)
    TextView mTvModuleSyllabus;
    @BindView(R.id.tv_module_registration_notices)
    TextView mTvModuleRegistrationNotices;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.ll_class_time)
    LinearLayout mLlClassTime;
    @BindView(R.id.tv_visitor_hint)
    TextView mTvVisitorHint;
    @BindView(R.id.tv_module_course_intro)
    TextView mTvModuleCourseIntro;
    @BindView(R.id.tv_sign_up_count)
    TextView mTvSignUpCount;


    /**
     * Parses the bean's JSON-string sections into typed objects. It runs after initData so that it
     * sees the intent's bean and not the placeholder. Malformed JSON in any of these strings makes
     * Gson throw, and nothing here catches it.
     */
    private void init() {
        if (mCommitBean != null) {

            if (!StringUtils.isEmptyString(mCommitBean.getSyllabus())) {
                syllabus = new Gson().fromJson(mCommitBean.getSyllabus(), new TypeToken<MultipleInputBean>() {
                }.getType());
            }

            if (!StringUtils.isEmptyString(mCommitBean.getCourseIntro())) {
                courseIntro = new Gson().fromJson(mCommitBean.getCourseIntro(), new TypeToken<MultipleInputBean>() {
                }.getType());
            }

            if (!StringUtils.isEmptyString(mCommitBean.getRegistrationNotice())) {
                registrationNotice = new Gson().fromJson(mCommitBean.getRegistrationNotice(), new TypeToken<MultipleInputBean>() {
                }.getType());
            }

            // Teachers hold a module title plus a list (getArr). With no string, the section is
            // hidden right away, and initView hides it again because courseTeachers stays null.
            if (!StringUtils.isEmptyString(mCommitBean.getCourseTeachers())) {
                courseTeachers = new Gson().fromJson(mCommitBean.getCourseTeachers(), new TypeToken<CampaignTeacherBean>() {
                }.getType());
            } else {
                mLlCourseTeachers.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(mCommitBean.getOrgInfo())) {
                orgInfo = new Gson().fromJson(mCommitBean.getOrgInfo(), new TypeToken<CampaignOrgInfo>() {
                }.getType());
            }

        }

    }

    /**
     * Builds placeholder state and wires every list to its adapter. It must run after
     * ButterKnife.bind because it touches bound RecyclerViews, and before init and initView, which
     * read the state it creates.
     */
    private void initData() {
        // The survey row is never shown in this preview.
        mRlShowCampaignSurvey.setVisibility(View.GONE);

        // Placeholder so mCommitBean is non-null even when the intent carries no bean; the
        // intent's bean replaces it further down.
        mCommitBean = new CollageCourseCommitBean();

        courseIntro = new MultipleInputBean();
        syllabus = new MultipleInputBean();
        registrationNotice = new MultipleInputBean();
        orgInfo = new CampaignOrgInfo();

        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();

        // Intro, syllabus and registration notices share one adapter type, each with its own
        // backing list. Suitable crowd and teachers use their own adapter types.
        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this, mCourseIntroData);
        mCollageCourseSuitableCrowdAdapter = new CollageCourseSuitableCrowdAdapter(this, mSuitableCrowdData);
        mCourseTeacherAdapter = new CourseTeacherAdapter(this, mTeacherData);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this, mRegistrationNoticeData);

        // Only the divider drawable differs between these lists: 5 for picture sections, 8 for
        // crowd, 20 for teachers.
        CommonUtil.initVerticalRecycleView(this, rvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, rvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(this, rvCourseTeachers, R.drawable.recycler_view_divider_bg_height_20);
        CommonUtil.initVerticalRecycleView(this, rvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, rvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);

        rvCourseIntro.setAdapter(mCourseIntroAdapter);
        rvSuitableCrowd.setAdapter(mCollageCourseSuitableCrowdAdapter);
        rvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        rvSyllabus.setAdapter(mSyllabusAdapter);
        rvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);

        // This overwrites the placeholder bean created above when the intent carries one. From here
        // on, every module reads that bean.
        CollageCourseCommitBean passedBean = (CollageCourseCommitBean) getIntent().getSerializableExtra("arg_normal_news_data_bean");
        if (passedBean != null) {
            mCommitBean = passedBean;
        }
    }

    /**
     * Copies bean and parsed-section values into the views. Each optional section is hidden when
     * it has nothing to show, and a few fields fall back to fixed sample values so the preview
     * never looks empty.
     */
    private void initView() {
        mHud = KProgressHUD.create(this);

        tvTitle.setText("预览");

        // With no background URL, ivBg keeps whatever the layout gives it.
        if (!StringUtils.isEmptyString(mCommitBean.getBgUrl())) {
            PicassoUtil.showImageWithDefault(this, mCommitBean.getBgUrl(), ivBg, R.mipmap.background);
        }

        // An empty benefit price shows the fixed sample price 99 instead of leaving the field
        // blank.
        if (!StringUtils.isEmptyString(mCommitBean.getBenefitPrice())) {
            tvBenefitPrice.setText(mCommitBean.getBenefitPrice());
        } else {
            tvBenefitPrice.setText("99");
        }

        // The original price is prefixed with a currency label. For example, "199" becomes the
        // label followed by ¥199.
        if (!StringUtils.isEmptyString(mCommitBean.getOriginPrice())) {
            tvOriginPrice.setVisibility(View.VISIBLE);
            tvOriginPrice.setText("原价¥" + mCommitBean.getOriginPrice());
        } else {
            tvOriginPrice.setVisibility(View.GONE);
        }
        // Strike-through is set whether or not the original price is visible, so it is already in
        // place if the view is shown later.
        tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (!StringUtils.isEmptyString(mCommitBean.getTitle())) {
            tvCourseTitle.setText(mCommitBean.getTitle());
        }

        if (!StringUtils.isEmptyString(mCommitBean.getSignedNumber())) {
            tvSignedNumber.setText(mCommitBean.getSignedNumber() + "人团");
        }

        // The group size is stored as a decimal string and truncated to an int. For example, "3.0"
        // gives 3 in both views, and "2.7" gives 2. A non-numeric string makes parseDouble throw
        // NumberFormatException, which is not caught here.
        if (!StringUtils.isEmptyString(mCommitBean.getGroupSize())) {
            Double d = Double.parseDouble(mCommitBean.getGroupSize());

            tvGroupSize.setText("可拼" + d.intValue() + "个团");
            tvRemainsGroupSiz.setText(String.valueOf(d.intValue()));

            // A draft has no sign-ups yet, so the progress bar starts empty.
            pbSignedNumber.setProgress(0);
        } else {
            // Sample fallbacks are used when no group size is set: the text for three groups and a
            // remaining count of 1.
            tvGroupSize.setText("可拼3个团");
            tvRemainsGroupSiz.setText("1");
        }

        // The && short-circuits, so getCompareDays is only called with a non-empty start time. It
        // compares that time against today's date in yyyy-MM-dd form, and a positive result
        // selects the "opens at" hint.
        if (!StringUtils.isEmptyString(mCommitBean.getStartTime())
                && TimeUtil.getCompareDays(
                        mCommitBean.getStartTime(),
                        TimeUtil.getDateWithFormater("yyyy-MM-dd")) > 0) {

            // The start time is read with the yyyy-MM-dd pattern and re-rendered with the
            // month/day pattern, then followed by the opening suffix. The two branches also use
            // different background colours for the countdown bar.
            mTvCountDownHint.setText(TimeUtil.
                    getDateWithDifferentPattern(
                            "yyyy-MM-dd", "M月d日 HH:mm", mCommitBean.getStartTime())
                    + "开团");
            mLlCountDown.setBackgroundColor(Color.parseColor("#FFF8DD"));
        } else {

            mTvCountDownHint.setText("距结束仅剩：");
            mLlCountDown.setBackgroundColor(Color.parseColor("#FCF4F4"));
        }

        // 样例

        PicassoUtil.showImageWithDefault(this, "http://static.example/matter/students.png", ivSignedGroupAvatarSampleOne, R.mipmap.default_avatar);
        // Both sample group rows show fixed avatar, name and "short by one" content. They never
        // depend on the bean, so the preview can show what a live group list looks like.
        tvGroupOriginatorSampleOne.setText("童言无忌");
        // String.format gets no arguments here, so the markup passes through unchanged, and
        // Html.fromHtml colours the digit red.
        tvGroupNeedNumberSampleOne.setText(Html.fromHtml(String.format("差<font color='#ff4443'>1</font>人")));

        PicassoUtil.showImageWithDefault(this, "http://static.example/matter/students.png", ivSignedGroupAvatarSampleTwo, R.mipmap.default_avatar);
        tvGroupOriginatorSampleTwo.setText("张晓雨");
        tvGroupNeedNumberSampleTwo.setText(Html.fromHtml(String.format("差<font color='#ff4443'>1</font>人")));

        // 课程介绍
        if (courseIntro != null) {
            // The title and text are applied even when the intro has no image list.
            if (!StringUtils.isEmptyString(courseIntro.getModuleTitle())) {
                // Without a module title, the layout's default heading stays.
                mTvModuleCourseIntro.setText(courseIntro.getModuleTitle());
            }

            // Empty intro text hides only the text view. The intro section itself is never hidden,
            // unlike syllabus and notices.
            if (!StringUtils.isEmptyString(courseIntro.getText())) {
                tvCourseIntro.setText(courseIntro.getText());
            } else {
                tvCourseIntro.setVisibility(View.GONE);
            }

            // Images are appended to the list the adapter already holds, and notifyDataSetChanged
            // makes the RecyclerView draw them.
            if (courseIntro.getImg() != null) {
                mCourseIntroData.addAll(courseIntro.getImg());
                mCourseIntroAdapter.notifyDataSetChanged();
            }

        }

        // 适合人群
        if (!StringUtils.isEmptyString(mCommitBean.getSuitableCrowd())) {

            // The suitable-crowd string comes in two shapes. A bare array like ["kids","parents"]
            // is used directly. An object wraps a title and a nested JSON string of the list.
            try {
                String json = mCommitBean.getSuitableCrowd();
                // JSONTokener.nextValue reads only the first value, which decides the shape.
                // Anything that is neither an array nor an object, such as a bare string, leaves
                // suitableCrowd null, and the section is hidden below.
                Object nextValue = new JSONTokener(json).nextValue();
                List<String> suitableCrowd = null;
                if (nextValue instanceof JSONArray) {
                    suitableCrowd = new Gson().fromJson(mCommitBean.getSuitableCrowd(), new TypeToken<List<String>>() {
                    }.getType());
                } else if (nextValue instanceof JSONObject) {

                    CampaignSuitableCrowdInfo campaignSuitableCrowdInfo = new Gson().fromJson(mCommitBean.getSuitableCrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
                    }.getType());
                    // The object's getSuitableCrowd is itself a JSON string, so it is parsed a
                    // second time into the list.
                    suitableCrowd = new Gson().fromJson(campaignSuitableCrowdInfo.getSuitableCrowd(), new TypeToken<List<String>>() {
                    }.getType());
                    if (!StringUtils.isEmptyString(campaignSuitableCrowdInfo.getSuitableTitle())) {
                        mTvModuleSuitableCrowd.setText(campaignSuitableCrowdInfo.getSuitableTitle());
                    }
                }

                // A null list or a list with zero items hides the whole section rather than
                // showing a heading with no entries.
                if (suitableCrowd != null && !suitableCrowd.isEmpty()) {
                    mSuitableCrowdData.addAll(suitableCrowd);
                    mCollageCourseSuitableCrowdAdapter.notifyDataSetChanged();
                } else {
                    mLlSuitableCrowd.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                // Only the tokenizer's JSONException is caught. In that case no items are added
                // and the section keeps its layout visibility.
                e.printStackTrace();
            }
        } else {
            mLlSuitableCrowd.setVisibility(View.GONE);
        }

        if (courseTeachers != null) {
            if (!StringUtils.isEmptyString(courseTeachers.getModuleTitle())) {
                mTvModuleCourseTeachers.setText(courseTeachers.getModuleTitle());
            }
            // Teachers need at least one entry, otherwise the section is hidden even when a module
            // title is present.
            if (courseTeachers.getArr() != null && !courseTeachers.getArr().isEmpty()) {
                mTeacherData.addAll(courseTeachers.getArr());
                mCourseTeacherAdapter.notifyDataSetChanged();
            } else {
                mLlCourseTeachers.setVisibility(View.GONE);
            }
        } else {
            mLlCourseTeachers.setVisibility(View.GONE);
        }

        // 课程安排
        if (syllabus != null) {
            if (!StringUtils.isEmptyString(syllabus.getModuleTitle())) {
                mTvModuleSyllabus.setText(syllabus.getModuleTitle());
            }
            // The syllabus is hidden only when both parts are empty. For example, text "Week 1"
            // with no images keeps the section and hides nothing, while empty text with two images
            // hides only tvSyllabus.
            if (StringUtils.isEmptyString(syllabus.getText()) && (syllabus.getImg() == null || syllabus.getImg().isEmpty())) {
                mLlSyllabus.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmptyString(syllabus.getText())) {
                    tvSyllabus.setText(syllabus.getText());
                } else {
                    tvSyllabus.setVisibility(View.GONE);
                }

                // This check is still needed in the else branch: that branch can be reached with
                // text present and a null image list.
                if (syllabus.getImg() != null) {
                    mSyllabusData.addAll(syllabus.getImg());
                    mSyllabusAdapter.notifyDataSetChanged();
                }
            }
        } else {
            mLlSyllabus.setVisibility(View.GONE);
        }

        // 报名须知
        if (registrationNotice != null) {
            if (!StringUtils.isEmptyString(registrationNotice.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(registrationNotice.getModuleTitle());
            }
            // Uses the same rule as the syllabus: the section disappears only when text is empty
            // and there are no images.
            if (StringUtils.isEmptyString(registrationNotice.getText())
                    && (registrationNotice.getImg() == null || registrationNotice.getImg().isEmpty())) {
                mLlRegistrationNotices.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmptyString(registrationNotice.getText())) {
                    tvRegistrationNotices.setText(registrationNotice.getText());
                } else {
                    tvRegistrationNotices.setVisibility(View.GONE);
                }

                if (registrationNotice.getImg() != null) {
                    mRegistrationNoticeData.addAll(registrationNotice.getImg());
                    mRegistrationNoticeAdapter.notifyDataSetChanged();
                }
            }
        } else {
            mLlRegistrationNotices.setVisibility(View.GONE);
        }


        // Class time is free text copied as is. When it is empty, the whole row is hidden rather
        // than left blank.
        if (!StringUtils.isEmptyString(mCommitBean.getClassTime())) {
            tvClassTime.setText(mCommitBean.getClassTime());
        } else {
            mLlClassTime.setVisibility(View.GONE);
        }

        // The address adapter is created around an empty list, the list is filled afterwards, and
        // a single notify then refreshes the view.
        List<TimeAddressInfoBean.AddressGpsBean> addressDataList = new ArrayList<>();
        AddressListAdapter adapter = new AddressListAdapter(this, addressDataList, "00");
        CommonUtil.initVerticalRecycleView(this, mRvClassAddress, R.drawable.recycler_view_divider_bg_height_2);
        mRvClassAddress.setAdapter(adapter);
        // Gson returns null for a null or empty string, so a bean without coordinates gives null
        // here. The following check turns that into an empty list.
        List<TimeAddressInfoBean.AddressGpsBean> addressBeans = new Gson().fromJson(mCommitBean.getClassLonLat(), new TypeToken<List<TimeAddressInfoBean.AddressGpsBean>>() {
        }.getType());
        if (addressBeans != null) {
            addressDataList.addAll(addressBeans);
        }
        adapter.notifyDataSetChanged();


        // Contact fields keep the layout's text when empty; they are never hidden.
        if (!StringUtils.isEmptyString(mCommitBean.getContacts())) {
            tvContacts.setText(mCommitBean.getContacts());
        }

        if (!StringUtils.isEmptyString(mCommitBean.getContactPhone())) {
            tvContactPhone.setText(mCommitBean.getContactPhone());
        }

        if (orgInfo != null) {
            if (!StringUtils.isEmptyString(orgInfo.getSrc())) {
                PicassoUtil.showImageWithDefault(this, orgInfo.getSrc(), ivOrgLogo, R.mipmap.pre_default_image);
            }
            if (!StringUtils.isEmptyString(orgInfo.getName())) {
                tvOrgName.setText(orgInfo.getName());
            }
            if (!StringUtils.isEmptyString(orgInfo.getLabel())) {
                tvOrgLabel.setText(orgInfo.getLabel());
            }
            if (!StringUtils.isEmptyString(orgInfo.getAddress())) {
                tvOrgAddress.setText(orgInfo.getAddress());
            }
            if (!StringUtils.isEmptyString(orgInfo.getPhone())) {
                // The phone number is spliced into HTML markup so only the number is drawn in the
                // link colour after the label.
                tvOrgContactPhone.setText(Html.fromHtml(String.format("咨询电话：<font color='#576B95'>" + orgInfo.getPhone() + "</font>")));
            }
        }

    }

    /**
     * Handles the back button, which just finishes, and the publish button, which checks the
     * network and may confirm before publish runs.
     */
    @OnClick({R.id.img_back, R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.tv_publish: {

                // Network state is checked before any dialog, so offline users get only a toast
                // and nothing is sent.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(CreateCoursePreviewActivity.this, "当前网络不可用，请检查网络设置");
                    return;
                }

                // The sync organisations are a comma-separated string. "a,b" gives length 2, "a"
                // gives 1, and an empty value keeps the zero-length array.
                String[] syncOrgs = {};
                if (!TextUtils.isEmpty(mCommitBean.getSyncOrg())) {
                    syncOrgs = mCommitBean.getSyncOrg().split(",");
                }
                
                // The notice dialog appears only when the send-message flag equals "02" and more
                // than one organisation is synced. For example, "a,b" with "02" shows it, while
                // "a" with "02" publishes straight away.
                if (TextUtils.equals(mCommitBean.getIfSendMsg(), "02") && syncOrgs.length > 1) {
                    DialogUtil.showConcernDialog(this,
                            "短信提醒项将不会同步，请切换到各同步机构单独设置", "我知道了", "取消",
                            new DialogUtil.CommonHintCallBack() {
                                // The left callback is empty, so publishing continues only through
                                // the right callback.
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                    publish();
                                }
                            });
                } else {
                    publish();
                }
                break;
            }

        }
    }

    /**
     * Shows the loading HUD and asks the presenter to commit. For a re-edited draft, it first asks
     * through a dialog which update type to record on the bean.
     */
    private void publish() {

        // The update type must be set on the bean before commitCourse, because the call takes no
        // arguments and the draft is reached through getCommitBean.
        if (mCommitBean.isReeditFlg()) {

            DialogUtil.showReeditHintDialog(this, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {

                    mHud.setLabel("正在发布");
                    showLoading(true);
                    // The left choice records update type "00". The right choice below records
                    // "01".
                    mCommitBean.setUpdateType("00");
                    mPresenter.commitCourse();
                }

                @Override
                public void onRightClick() {

                    mHud.setLabel("正在发布");
                    showLoading(true);
                    mCommitBean.setUpdateType("01");
                    mPresenter.commitCourse();
                }
            });
        } else {

            // A first-time publish leaves the update type as it is on the bean.
            mHud.setLabel("正在发布");
            showLoading(true);

            mPresenter.commitCourse();
        }
    }

    /**
     * Returns RESULT_OK so the caller knows the draft was published, then closes the preview.
     */
    @Override
    public void commitSuccess() {
        ToastUtil.toastCenter(CreateCoursePreviewActivity.this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void commitFail(String msg) {

        ToastUtil.toastCenter(CreateCoursePreviewActivity.this, msg);
    }

    /**
     * Behaves the same as commitSuccess: a toast, RESULT_OK and finish.
     */
    @Override
    public void copyOrReeditSuccess() {
        ToastUtil.toastCenter(CreateCoursePreviewActivity.this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public CollageCourseCommitBean getCommitBean() {
        return mCommitBean;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {

            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * The order matters. bind fills the view fields, the presenter's constructor registers itself
     * through setPresenter, then initData, init and initView run in that sequence, each using what
     * the one before it set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_collage_course_preview);

        unbinder = ButterKnife.bind(this);

        // the presenter registers itself through setPresenter
        new CollageCourseTeaPresenter(this);

        initData();
        init();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unbinding releases the ButterKnife binding created in onCreate, after which the view
        // fields must not be used.
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(CollageCourseTeaContract.CommitCoursePresenter presenter) {
        mPresenter = presenter;
    }
}
