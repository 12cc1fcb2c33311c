/*
 * Shows a read-only preview of a group-buy course from a CollageCourseCommitBean passed in the
 * launching intent. onCreate binds the views, then initData creates empty lists and adapters,
 * attaches them to the five vertical RecyclerViews and swaps in the passed bean. init turns the
 * bean's JSON string fields into section beans, and initView copies plain fields and parsed
 * sections into the views. initView fills the lists handed to the adapters and notifies each
 * adapter. The registration button is hidden and disabled, and only the back image responds to
 * clicks.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CourseTeacherAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.PictureWithDescriptionAdapter;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.SuitableCrowdAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.ArrayList;
import java.util.List;

public class CreateCoursePreviewActivity extends BaseActivity {
    /**
     * Holds the ButterKnife binding made in onCreate so that onDestroy can release the bound view
     * references.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_course_intro)
    RecyclerView rvCourseIntro;
    @BindView(R.id.rv_suitable_crowd)
    RecyclerView rvSuitableCrowd;
    @BindView(R.id.rv_course_teachers)
    RecyclerView rvCourseTeachers;
    @BindView(R.id.rv_syllabus)
    RecyclerView rvSyllabus;
    @BindView(R.id.rv_registration_notices)
    RecyclerView rvRegistrationNotices;
    @BindView(R.id.tv_course_intro)
    TextView tvCourseIntro;
    @BindView(R.id.iv_org_logo)
    ImageView ivOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_label)
    TextView tvOrgLabel;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_org_contact_phone)
    TextView tvOrgContactPhone;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_remains_group_siz)
    TextView tvRemainsGroupSiz;
    @BindView(R.id.tv_group_size)
    TextView tvGroupSize;
    @BindView(R.id.tv_count_hour)
    TextView tvCountHour;
    @BindView(R.id.tv_count_minute)
    TextView tvCountMinute;
    @BindView(R.id.tv_count_second)
    TextView tvCountSecond;
    @BindView(R.id.tv_course_money)
    TextView tvCourseMoney;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_new_comment_count)
    TextView tvNewCommentCount;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_signed_number)
    TextView tvSignedNumber;
    @BindView(R.id.tv_benefit_price)
    TextView tvBenefitPrice;
    @BindView(R.id.pb_signed_number)
    ProgressBar pbSignedNumber;
    @BindView(R.id.tv_class_time)
    TextView tvClassTime;
    @BindView(R.id.tv_class_address)
    TextView tvClassAddress;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_syllabus)
    TextView tvSyllabus;
    @BindView(R.id.tv_registration_notices)
    TextView tvRegistrationNotices;
    /**
     * 课程简介的数据适配器
     */
    private PictureWithDescriptionAdapter mCourseIntroAdapter;
    /**
     * 适合人群数据适配器
     */
    private SuitableCrowdAdapter mSuitableCrowdAdapter;
    /**
     * 授课老师数据适配器
     */
    private CourseTeacherAdapter mCourseTeacherAdapter;
    /**
     * 授课大纲数据适配器
     */
    private PictureWithDescriptionAdapter mSyllabusAdapter;
    /**
     * 报名须知数据适配器
     */
    private PictureWithDescriptionAdapter mRegistrationNoticeAdapter;
    /**
     * 课程简介数据集合
     */
    private List<MultipleInputBean.ImgBean> mCourseIntroData;
    /**
     * 适合人群数据集合
     */
    private List<String> mSuitableCrowdData;
    /**
     * 课程老师数据集合
     */
    private ArrayList<CampaignTeacherBean.DataBean> mTeacherData;
    /**
     * 课程大纲数据集合
     */
    private List<MultipleInputBean.ImgBean> mSyllabusData;
    /**
     * 报名须知数据集合
     */
    private List<MultipleInputBean.ImgBean> mRegistrationNoticeData;
    /**
     * 课程信息大bean,包含了所有的输入信息
     */
    private CollageCourseCommitBean mCommitBean;
    /**
     * 课程简介
     */
    private MultipleInputBean courseIntro;
    /**
     * 课程大纲
     */
    private MultipleInputBean syllabus;
    /**
     * 报名须知
     */
    private MultipleInputBean registrationNotice;
    /**
     * 课程老师
     */
    private CampaignTeacherBean courseTeachers;
    /**
     * 机构信息
     */
    private CampaignOrgInfo orgInfo;
    @BindView(R.id.v_bottom_divider)
    View vBottomDivider;
    @BindView(R.id.ll_show_more_group)
    LinearLayout llShowMoreGroup;
    @BindView(R.id.iv_signed_group_avatar_sample_one)
    RoundImageViewEdge ivSignedGroupAvatarSampleOne;
    @BindView(R.id.tv_go_sign_group_sample_one)
    TextView tvGoSignGroupSampleOne;
    @BindView(R.id.tv_group_originator_sample_one)
    TextView tvGroupOriginatorSampleOne;
    @BindView(R.id.tv_group_need_number_sample_one)
    TextView tvGroupNeedNumberSampleOne;
    @BindView(R.id.iv_signed_group_avatar_sample_two)
    RoundImageViewEdge ivSignedGroupAvatarSampleTwo;
    @BindView(R.id.tv_go_sign_group_sample_two)
    TextView tvGoSignGroupSampleTwo;
    @BindView(R.id.tv_group_originator_sample_two)
    TextView tvGroupOriginatorSampleTwo;
    @BindView(R.id.tv_group_need_number_sample_two)
    TextView tvGroupNeedNumberSampleTwo;
    @BindView(R.id.tv_signed_group_size)
    TextView tvSignedGroupSize;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rl_org_info)
    RelativeLayout rlOrgInfo;
    @BindView(R.id.tv_registration)
    TextView tvRegistration;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.ib_consult)
    ImageButton ibConsult;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_start_a_group)
    LinearLayout llStartAGroup;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource named for the course detail screen; every @BindView id in
        // this class must exist in it, or ButterKnife.bind fails at startup.
        setContentView(R.layout.activity_collage_course_detail);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; before this call every @BindView field is null.
        unbinder = ButterKnife.bind(this);
        // Order matters: initData needs the bound RecyclerViews, init reads the bean that initData
        // takes from the intent, and initView reads the section beans that init parses.
        initData();
        init();
        initView();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // Creates non-null defaults so init and initView can read every section bean even when the
        // intent carries no extra; courseTeachers is the one section with no default here.
        mCommitBean = new CollageCourseCommitBean();
        courseIntro = new MultipleInputBean();
        syllabus = new MultipleInputBean();
        registrationNotice = new MultipleInputBean();
        orgInfo = new CampaignOrgInfo();
        // The lists are created before the adapters because each adapter receives its list when it
        // is constructed.
        mCourseIntroData = new ArrayList<>();
        mSuitableCrowdData = new ArrayList<>();
        mTeacherData = new ArrayList<>();
        mSyllabusData = new ArrayList<>();
        mRegistrationNoticeData = new ArrayList<>();
        mCourseIntroAdapter = new PictureWithDescriptionAdapter(this, mCourseIntroData);
        mSuitableCrowdAdapter = new SuitableCrowdAdapter(this, mSuitableCrowdData);
        mCourseTeacherAdapter = new CourseTeacherAdapter(this, mTeacherData);
        mSyllabusAdapter = new PictureWithDescriptionAdapter(this, mSyllabusData);
        mRegistrationNoticeAdapter = new PictureWithDescriptionAdapter(this, mRegistrationNoticeData);
        // Sets each list up as vertical with its own divider drawable; this must run after
        // ButterKnife.bind, since the RecyclerView fields are filled by that call.
        CommonUtil.initVerticalRecycleView(this, rvCourseIntro, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, rvSuitableCrowd, R.drawable.recycler_view_divider_bg_height_8);
        CommonUtil.initVerticalRecycleView(this, rvCourseTeachers, R.drawable.recycler_view_divider_bg_height_20);
        CommonUtil.initVerticalRecycleView(this, rvSyllabus, R.drawable.recycler_view_divider_bg_height_5);
        CommonUtil.initVerticalRecycleView(this, rvRegistrationNotices, R.drawable.recycler_view_divider_bg_height_5);
        // Adapters are attached while their lists are still empty; rows only appear once initView
        // adds items and calls notifyDataSetChanged.
        rvCourseIntro.setAdapter(mCourseIntroAdapter);
        rvSuitableCrowd.setAdapter(mSuitableCrowdAdapter);
        rvCourseTeachers.setAdapter(mCourseTeacherAdapter);
        rvSyllabus.setAdapter(mSyllabusAdapter);
        rvRegistrationNotices.setAdapter(mRegistrationNoticeAdapter);
        // Replaces the empty bean created above with the one passed under this extra key. If the
        // extra is absent, the empty bean is kept, init() finds nothing to parse, and the empty
        // defaults created above stay in place.
        CollageCourseCommitBean passedBean = (CollageCourseCommitBean) getIntent().getSerializableExtra("arg_normal_news_data_bean");
        if (passedBean != null) {
            mCommitBean = passedBean;
        }
    }
    /**
     * 反序列化字符串,把字符串转成bean
     */
    private void init() {
        // Each JSON field is parsed only when it is non-empty; otherwise the default from initData
        // stays, so an empty syllabus string leaves syllabus as a blank MultipleInputBean rather
        // than null.
        if (mCommitBean != null) {
            if (!StringUtils.isEmptyString(mCommitBean.getSyllabus())) {
                // The anonymous TypeToken subclass captures the target type for Gson. The JSON
                // literal null yields a null bean, which initView's null checks absorb. Malformed
                // JSON throws Gson's JsonSyntaxException, which nothing here catches, so it
                // propagates out of onCreate.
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

            // Unlike the other sections, courseTeachers has no default, so it stays null unless
            // this branch runs; initView checks it for null before reading the teacher list.
            if (!StringUtils.isEmptyString(mCommitBean.getCourseTeachers())) {
                courseTeachers = new Gson().fromJson(mCommitBean.getCourseTeachers(), new TypeToken<CampaignTeacherBean>() {
                }.getType());
            }
            if (!StringUtils.isEmptyString(mCommitBean.getOrgInfo())) {
                orgInfo = new Gson().fromJson(mCommitBean.getOrgInfo(), new TypeToken<CampaignOrgInfo>() {
                }.getType());
            }
        }
    }

    /**
     * Most fields are written only when non-empty; otherwise the view keeps whatever text the
     * layout gives it. The course intro is the exception and falls back to "暂无".
     */
    private void initView() {
        // The title bar always reads "预览", whatever the bean holds.
        tvTitle.setText("预览");
        if (!StringUtils.isEmptyString(mCommitBean.getBgUrl())) {
            PicassoUtil.showImageWithDefault(this, mCommitBean.getBgUrl(), ivBg, R.mipmap.background);
        }
        // The benefit price feeds two views: as given in tvBenefitPrice, and with a yen sign in
        // tvCourseMoney, so "99" shows as "99" and "￥99".
        if (!StringUtils.isEmptyString(mCommitBean.getBenefitPrice())) {
            tvBenefitPrice.setText(mCommitBean.getBenefitPrice());
        }
        if (!StringUtils.isEmptyString(mCommitBean.getBenefitPrice())) {
            tvCourseMoney.setText("￥" + mCommitBean.getBenefitPrice());
        }
        if (!StringUtils.isEmptyString(mCommitBean.getOriginPrice())) {
            tvOriginPrice.setText(mCommitBean.getOriginPrice() + "");
        }
        if (!StringUtils.isEmptyString(mCommitBean.getTitle())) {
            tvCourseTitle.setText(mCommitBean.getTitle());
        }
        if (!StringUtils.isEmptyString(mCommitBean.getSignedNumber())) {
            // Appends fixed suffixes to the counts, e.g. a signed number of "3" shows "3人团" and a
            // group size of "5" shows "可拼5个团".
            tvSignedNumber.setText(mCommitBean.getSignedNumber() + "人团");
        }
        if (!StringUtils.isEmptyString(mCommitBean.getGroupSize())) {
            tvGroupSize.setText("可拼" + mCommitBean.getGroupSize() + "个团");
        }
        // The course intro falls back to "暂无" when the text is missing or the parsed bean is null.
        // Syllabus and notices have no such fallback and keep the layout's text.
        if (courseIntro != null && !StringUtils.isEmptyString(courseIntro.getText())) {
            tvCourseIntro.setText(courseIntro.getText());
        } else {
            tvCourseIntro.setText("暂无");
        }
        // addAll appends to lists that initData created empty, and initView runs once per
        // onCreate, so images are not duplicated. A null image list simply leaves the section with
        // no rows.
        if (courseIntro != null && courseIntro.getImg() != null) {
            mCourseIntroData.addAll(courseIntro.getImg());
            mCourseIntroAdapter.notifyDataSetChanged();
        }
        // The suitable-crowd value is a single string and is added as one row without any
        // splitting, so "小学生,初中生" appears as a single item.
        if (!StringUtils.isEmptyString(mCommitBean.getSuitableCrowd())) {
            mSuitableCrowdData.add(mCommitBean.getSuitableCrowd());
            mSuitableCrowdAdapter.notifyDataSetChanged();
        }
        // Teachers come from the parsed bean's arr list; with no teacher JSON, courseTeachers is
        // null and the teacher list stays empty.
        if (courseTeachers != null && courseTeachers.getArr() != null) {
            mTeacherData.addAll(courseTeachers.getArr());
            mCourseTeacherAdapter.notifyDataSetChanged();
        }
        // The syllabus text and its images are handled independently, so a syllabus with images
        // but no text still fills the list while the text view keeps its layout content.
        if (syllabus != null) {
            if (!StringUtils.isEmptyString(syllabus.getText())) {
                tvSyllabus.setText(syllabus.getText());
            }
            if (syllabus.getImg() != null) {
                mSyllabusData.addAll(syllabus.getImg());
                mSyllabusAdapter.notifyDataSetChanged();
            }
        }
        if (registrationNotice != null) {
            if (!StringUtils.isEmptyString(registrationNotice.getText())) {
                tvRegistrationNotices.setText(registrationNotice.getText());
            }
            if (registrationNotice.getImg() != null) {
                mRegistrationNoticeData.addAll(registrationNotice.getImg());
                mRegistrationNoticeAdapter.notifyDataSetChanged();
            }
        }
        if (!StringUtils.isEmptyString(mCommitBean.getClassTime())) {
            tvClassTime.setText(mCommitBean.getClassTime());
        }
        if (!StringUtils.isEmptyString(mCommitBean.getClassAddress())) {
            tvClassAddress.setText(mCommitBean.getClassAddress());
        }
        if (!StringUtils.isEmptyString(mCommitBean.getContacts())) {
            tvContacts.setText(mCommitBean.getContacts());
        }
        if (!StringUtils.isEmptyString(mCommitBean.getContactPhone())) {
            tvContactPhone.setText(mCommitBean.getContactPhone());
        }
        // orgInfo defaults to an empty bean, so it is null here only when the stored JSON is the
        // literal null; each organisation field is then shown only if present.
        if (orgInfo != null) {
            if (!StringUtils.isEmptyString(orgInfo.getSrc())) {
                // The logo loads through PicassoUtil with pre_default_image as the fallback
                // picture, the same pattern used for the background above.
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
                tvOrgContactPhone.setText(orgInfo.getPhone());
            }
        }
        // The preview offers no registration action: the button is both removed from layout and
        // disabled.
        tvRegistration.setVisibility(View.GONE);
        tvRegistration.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding after the superclass teardown so the destroyed
        // activity's views are no longer referenced through the bound fields.
        unbinder.unbind();
    }
    /**
     * Only img_back is wired to this handler, so the switch has a single case. finish closes the
     * preview and returns to the screen that launched it.
     */
    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
