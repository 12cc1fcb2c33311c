/*
 * Drives a screen where a prospective student's details are entered and submitted through the
 * presenter, and where a QR code and a shareable web link for the same entry are offered. onCreate
 * binds the views, builds the commit bean, presenter and HUD, fills the organization header, then
 * asks the presenter for the form settings and the QR code. The settings arrive in
 * onSettingsSuccess, are kept in dataBean, and decide which fields show and which are required.
 * Picker callbacks and save() both write into the one PotentialStudentCommitBean. The presenter
 * reads that bean back through getCommitBean when commit runs, and its result comes back through
 * onSuccess or onFail.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.edit_graphic.GraphicBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings.OptionsCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.options_settings.OptionsSettingsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.validate_phone.ValidatePhoneDialog;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.PreviewSingleImageAdapter;
import com.brarerio.android.vgbox.shareapi.ShareBean;
import com.brarerio.android.vgbox.shareapi.ShareHelper;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DividerDecoration;
import com.brarerio.android.vgbox.widget.EnrollQrCodeDialog;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.DoubleListDataPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc： 意向学生扫码链接
 */
public class QrCodeActivity extends BaseActivity implements QrCodeContract.View {

    /**
     * Request code for the options-settings screen; onActivityResult matches on it to reload the
     * settings after they are saved there.
     */
    private static final int SETTINGS_CODE = 1;

    @BindView(R.id.tv_settings_dialog)
    TextView mTvSettingsDialog;
    @BindView(R.id.iv_settings)
    ImageView mIvSettings;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_point_intention_list)
    TextView mTvPointIntentionList;
    @BindView(R.id.rv_intention_course)
    RecyclerView mRvIntentionCourse;
    @BindView(R.id.tv_point_intention)
    TextView mTvPointIntention;
    @BindView(R.id.rl_intention_course)
    RelativeLayout mRlIntentionCourse;
    @BindView(R.id.ll_intention_course)
    LinearLayout mLlIntentionCourse;
    @BindView(R.id.tv_point_interest)
    TextView mTvPointInterest;
    @BindView(R.id.rl_interest)
    RelativeLayout mRlInterest;
    @BindView(R.id.tv_point_address)
    TextView mTvPointAddress;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.tv_point_school)
    TextView mTvPointSchool;
    @BindView(R.id.rl_school)
    RelativeLayout mRlSchool;
    @BindView(R.id.tv_point_grade)
    TextView mTvPointGrade;
    @BindView(R.id.rl_grade)
    RelativeLayout mRlGrade;
    @BindView(R.id.rv_custom_options)
    RecyclerView mRvCustomOptions;
    @BindView(R.id.et_other_content)
    EditText mEtOtherContent;
    @BindView(R.id.et_intention_course)
    EditText mEtIntentionCourse;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.ll_label)
    LinearLayout mLlLabel;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_intro_content)
    TextView mTvIntroContent;
    @BindView(R.id.rv_intro)
    RecyclerView mRvIntro;
    @BindView(R.id.ll_introduction)
    LinearLayout mLlIntroduction;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.et_school)
    EditText mEtSchool;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_interest)
    EditText mEtInterest;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Stays null until onSettingsSuccess stores it; setViewFromData returns early while it is
     * null, and save reads its show, necessity and type flags.
     */
    private EnrollOptionsSettingsBean.EnrStuQrcodeSetting dataBean;//意向学员意向配置
    private QrCodeContract.Presenter presenter;//P层
    /**
     * Shared submission state: the age, gender and grade pickers fill it as they are used, save
     * fills the rest, and the presenter reads this same instance through getCommitBean.
     */
    private PotentialStudentCommitBean mCommitBean;//提交参数

    /**
     * The adapter holds this same list, so it is refilled in place; the adapter's selected
     * positions are indexes into it.
     */
    private List<EnrollIntentionCourseBean.ListBean> mIntentionCourseList;//意向课程
    private IntentionCourseAdapter mIntentionCourseAdapter;
    /**
     * Rebuilt from the settings' custom content in setViewFromData; save writes each entered text
     * back into these entries.
     */
    private List<PotentialStudentCommitBean.CustomOptions> mCustomOptionList;//自定义选项
    private CustomOptionAdapter mCustomOptionAdapter;

    private String mQrCodeUrl;//二维码链接
    /**
     * Built on the first QR-code result and reused afterwards, so it keeps the URL it was created
     * with.
     */
    private EnrollQrCodeDialog mCodeDialog;//二维码弹框

    private KProgressHUD mHud;
    private ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        unbinder = ButterKnife.bind(this);
        // The refresh bar stays visible until setDataStatus hides it after settings load or a
        // commit fails.
        mLlRefresh.setVisibility(View.VISIBLE);
        // Must run before the presenter calls below, because it creates the presenter.
        initData();
        initView();
        // Both requests run without waiting; their results come back through
        // onSettingsSuccess/onSettingsFail and getQrCodeSuccess/getQrCodeFail.
        presenter.getOptionsSettings();
        presenter.getQrCode();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        mCommitBean = new PotentialStudentCommitBean();
        mCommitBean.setFollowUid(UserRepository.getInstance().getUid());
        presenter = new QrCodePresenter(this, this);
        // One HUD is reused for submitting and for reloading; callers change its label before
        // showing it.
        mHud = HUDUtils.create(this, "正在提交");
        shareHelper = new ShareHelper(this);
    }

    /**
     * 初始化页面
     */
    private void initView() {
        mTvTitle.setText("意向学员扫码链接");
        // The hint is shown until the preference flag holds "01", which the settings-icon click
        // writes.
        mTvSettingsDialog.setVisibility(TextUtils.equals(
                (String) PreferenceUtil.get("enroll_qr_code_settings_dialog_flg", ""),
                "01") ? View.GONE : View.VISIBLE);
        User.OrgMapBean bean = UserRepository.getInstance().getUserBean().getOrgmap();
        PicassoUtil.showImage(this, bean.getLogo(), mIvOrgLogo);
        mTvOrgName.setText(bean.getOname());
        mLlLabel.removeAllViews();
        // Labels come as one string joined by "&&"; each piece gets its own inflated view, so
        // "A&&B" adds two label views.
        if (!TextUtils.isEmpty(UserRepository.getInstance().getCurrentOrgLabel("&&"))) {
            String[] orgLabel = UserRepository.getInstance().getCurrentOrgLabel("&&").split("&&");
            for (int j = 0; j < orgLabel.length; j++) {
                View labelView = LayoutInflater.from(QrCodeActivity.this).inflate(R.layout.item_enroll_manage_org_label_new, null);
                TextView textView = labelView.findViewById(R.id.text_view);
                textView.setText(orgLabel[j]);
                mLlLabel.addView(labelView);
            }
        }
        mTvOrgAddress.setText(bean.getAddress());
        //意向课程
        mIntentionCourseList = new ArrayList<>();
        mIntentionCourseAdapter = new IntentionCourseAdapter(mIntentionCourseList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRvIntentionCourse.setLayoutManager(gridLayoutManager);
        mRvIntentionCourse.setAdapter(mIntentionCourseAdapter);
        // 6dp on each side of every cell gives 12dp between the two columns of the grid.
        mRvIntentionCourse.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = SizeUtil.dip2px(QrCodeActivity.this, 6);
                outRect.right = SizeUtil.dip2px(QrCodeActivity.this, 6);
            }
        });
        ((SimpleItemAnimator) mRvIntentionCourse.getItemAnimator()).setSupportsChangeAnimations(false);
        //自定义选项
        mCustomOptionList = new ArrayList<>();
        mCustomOptionAdapter = new CustomOptionAdapter(mCustomOptionList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(QrCodeActivity.this);
        mRvCustomOptions.setLayoutManager(linearLayoutManager);
        mRvCustomOptions.setAdapter(mCustomOptionAdapter);
        mRvCustomOptions.addItemDecoration(new DividerDecoration(QrCodeActivity.this, 13, 0));
    }

    @OnClick({R.id.iv_finish, R.id.iv_settings, R.id.tv_commit, R.id.tv_age, R.id.tv_gender,
            R.id.tv_grade, R.id.tv_org_main_page, R.id.iv_share_to_wechat, R.id.iv_share_to_wechat_circle,
            R.id.iv_share_to_qq, R.id.iv_share_to_qzone, R.id.iv_share_to_weibo})
    public void onViewClicked(View view) {
        // Each share button passes its own platform code to shareH5Web: 2, 3, 1, 4 and 5 in the
        // order of the cases below.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_settings:
                Intent intent = new Intent(QrCodeActivity.this, OptionsSettingsActivity.class);
                startActivityForResult(intent, SETTINGS_CODE);
                // Saving the flag keeps the settings hint hidden on later visits, as initView
                // checks it.
                PreferenceUtil.put("enroll_qr_code_settings_dialog_flg", "01");
                mTvSettingsDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_commit:
                save();
                break;
            case R.id.tv_age:
                showAgeWithMonthPickerDialog();
                break;
            case R.id.tv_gender:
                showGenderDialog();
                break;
            case R.id.tv_grade:
                showGradePickerDialog();
                break;
            case R.id.tv_org_main_page:
                // Opens the current organization's main page; the two extra arguments are passed
                // as empty strings.
                new OrgMainPageBiz(this).go2OrgMainPage(UserRepository.getInstance().getCurrentOId(), "", "");
                break;
            case R.id.iv_share_to_wechat:
                shareH5Web(2);
                break;
            case R.id.iv_share_to_wechat_circle:
                shareH5Web(3);
                break;
            case R.id.iv_share_to_qzone:
                shareH5Web(1);
                break;
            case R.id.iv_share_to_weibo:
                shareH5Web(4);
                break;
            case R.id.iv_share_to_qq:
                shareH5Web(5);
                break;
        }
    }

    /**
     * 保存，提交数据，Check All Data
     */
    private void save() {
        //意向课程
        mCommitBean.setIntentionCourse(TextUtils.equals(dataBean.ciltype, "00") ?
                mEtIntentionCourse.getText().toString() : "");
        // The typed course is kept only when ciltype is "00". Selected list courses are turned
        // into JSON only when ciltype is "01" and at least one is selected. When nothing is
        // selected, enrstucilcontent keeps whatever it held before.
        if (mIntentionCourseAdapter.getSelectPosition().size() > 0) {
            List<EnrollIntentionCourseBean.ListBean> temp = new ArrayList<>();
            for (int i = 0; i < mIntentionCourseAdapter.getSelectPosition().size(); i++) {
                // Selected positions map to list items, e.g. selections [0, 3] collect items 0 and
                // 3 in selection order.
                temp.add(mIntentionCourseList.get(mIntentionCourseAdapter.getSelectPosition().get(i)));
            }
            mCommitBean.setEnrstucilcontent(TextUtils.equals(dataBean.ciltype, "01") ?
                    new Gson().toJson(temp) : "");
        }
        //意向课程
        if (TextUtils.equals(dataBean.cilshow, "00") &&
                TextUtils.equals(dataBean.cilnecessity, "00") &&
                TextUtils.equals(dataBean.ciltype, "00") &&
                TextUtils.isEmpty(mCommitBean.getIntentionCourse())) {
            // The checks that follow stop at the first failure with a toast, in this order:
            // course, name, age, gender, phone, grade, school, address, interest, then custom
            // options.
            ToastUtil.toastCenter(QrCodeActivity.this, "请填写意向课程");
            return;
        } else if (mIntentionCourseList.size() > 0 &&
                TextUtils.equals(dataBean.cilshow, "00") &&
                TextUtils.equals(dataBean.cilnecessity, "00") &&
                TextUtils.equals(dataBean.ciltype, "01") &&
                mIntentionCourseAdapter.getSelectPosition().size() == 0) {
            // The required-list check runs only when courses were loaded, so after a failed or
            // empty course fetch the list is never demanded.
            ToastUtil.toastCenter(QrCodeActivity.this, "请选择意向课程");
            return;
        }
        // Trimmed first, so a name of only spaces counts as empty.
        mCommitBean.setStudentName(mEtName.getText().toString().trim());
        if (TextUtils.isEmpty(mCommitBean.getStudentName())) {
            ToastUtil.toastCenter(QrCodeActivity.this, "请填写学员姓名");
            return;
        } else if (TextUtils.isEmpty(mCommitBean.getAge()) && TextUtils.isEmpty(mCommitBean.getAgeMon())) {
            ToastUtil.toastCenter(QrCodeActivity.this, "请选择学员年龄");
            return;
        } else if (TextUtils.isEmpty(mCommitBean.getGender())) {
            ToastUtil.toastCenter(QrCodeActivity.this, "请选择性别");
            return;
        }
        mCommitBean.setPhone(mEtPhone.getText().toString().trim());
        // Fewer than 11 characters is rejected, e.g. a 10-digit number; longer input is not
        // rejected here.
        if (TextUtils.isEmpty(mCommitBean.getPhone()) || mCommitBean.getPhone().length() < 11) {
            ToastUtil.toastCenter(QrCodeActivity.this, "请填写手机号码");
            return;
        } else if (TextUtils.equals(dataBean.gradeshow, "00") &&
                TextUtils.equals(dataBean.gradenecessity, "00") &&
                TextUtils.isEmpty(mCommitBean.getGrade())) {
            ToastUtil.toastCenter(QrCodeActivity.this, "请选择所在年级");
            return;
        }
        mCommitBean.setSchool(mEtSchool.getText().toString().trim());
        if (TextUtils.equals(dataBean.schoolshow, "00") &&
                TextUtils.equals(dataBean.schoolnecessity, "00") &&
                TextUtils.isEmpty(mCommitBean.getSchool())) {
            ToastUtil.toastCenter(QrCodeActivity.this, "请填写就读学校");
            return;
        }
        mCommitBean.setAddress(mEtAddress.getText().toString().trim());
        if (TextUtils.equals(dataBean.addressshow, "00") &&
                TextUtils.equals(dataBean.addressnecessity, "00") &&
                TextUtils.isEmpty(mCommitBean.getAddress())) {
            ToastUtil.toastCenter(QrCodeActivity.this, "请填写家庭住址");
            return;
        }
        mCommitBean.setInterest(mEtInterest.getText().toString().trim());
        if (TextUtils.equals(dataBean.hobbyshow, "00") &&
                TextUtils.equals(dataBean.hobbynecessity, "00") &&
                TextUtils.isEmpty(mCommitBean.getInterest())) {
            ToastUtil.toastCenter(QrCodeActivity.this, "请填写兴趣爱好");
            return;
        }
        List<PotentialStudentCommitBean.CustomOptions> temp = new ArrayList<>();
        // Each option's text is read from the child view at the same index of mRvCustomOptions. A
        // required option left empty stops the save, an optional empty one is skipped, and filled
        // ones are collected. For example, required "A" filled and optional "B" empty yields only
        // A.
        for (int i = 0; i < mCustomOptionList.size(); i++) {
            //需要从Recycle View获取录入的文本
            CustomOptionAdapter.ViewHolder holder = (CustomOptionAdapter.ViewHolder) mRvCustomOptions.
                    getChildViewHolder(mRvCustomOptions.getChildAt(i));
            mCustomOptionList.get(i).optionContent = holder.mEtContent.getText().toString().trim();
            if (TextUtils.equals(mCustomOptionList.get(i).optionNecessity, "00") &&
                    TextUtils.isEmpty(mCustomOptionList.get(i).optionContent)) {
                ToastUtil.toastCenter(QrCodeActivity.this, "请填写" + mCustomOptionList.get(i).optionTitle);
                return;
            } else if (TextUtils.isEmpty(mCustomOptionList.get(i).optionContent)) {
                continue;
            }
            temp.add(mCustomOptionList.get(i));
        }
        // Gson writes "[]" when no option was filled.
        mCommitBean.setCustomcontent(new Gson().toJson(temp));
        mCommitBean.getContent().setTextContent(mEtOtherContent.getText().toString().trim());
        //来源：当前老师姓名/扫码链接
        mCommitBean.setComeFrom(UserRepository.getInstance().getUserBean().getTeacher().getName() + "/扫码链接");
        // When code is "00" the phone must be verified first and the commit happens in the dialog
        // callback; otherwise the HUD shows and the commit starts at once.
        if (TextUtils.equals(dataBean.code, "00")) {
            showValidatePhoneDialog(mCommitBean.getPhone());
        } else {
            mHud.setLabel("正在提交");
            mHud.show();
            presenter.commit();
        }
    }

    /**
     * 设置页面数据
     */
    private void setViewFromData() {
        if (dataBean == null) {
            return;
        }
        // The introduction block needs introductionshow "00" and a non-empty introduction. It is
        // hidden again below if the parsed content has neither text nor images.
        mLlIntroduction.setVisibility(
                TextUtils.equals(dataBean.introductionshow, "00") &&
                        !TextUtils.isEmpty(dataBean.introduction) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(dataBean.introduction)) {
            // The introduction is stored as JSON and parsed into a GraphicBean holding text, image
            // URLs and image descriptions.
            GraphicBean introBean = new Gson().fromJson(dataBean.introduction, new TypeToken<GraphicBean>() {
            }.getType());
            if (TextUtils.isEmpty(introBean.textContent)
                    && TextUtils.isEmpty(introBean.imageUrl)) {
                mLlIntroduction.setVisibility(View.GONE);
            }
            mTvIntroContent.setVisibility(TextUtils.isEmpty(introBean.textContent) ? View.GONE : View.VISIBLE);
            mTvIntroContent.setText(introBean.textContent);
            if (!TextUtils.isEmpty(introBean.imageUrl)) {
                // Image URLs are comma-separated, so "a,b" gives two preview items;
                // CommonUtil.arraytolist fills arrayShow from the array.
                String[] arrayUrl = introBean.imageUrl.split(",");
                List<String> arrayShow = new ArrayList<>();
                PreviewSingleImageAdapter previewSingleImageAdapter =
                        new PreviewSingleImageAdapter(CommonUtil.arraytolist(arrayUrl, arrayShow), introBean.imageDescription);
                CommonUtil.initVerticalRecycleView(QrCodeActivity.this, mRvIntro, R.drawable.recycler_view_divider_bg_height_10);
                mRvIntro.setAdapter(previewSingleImageAdapter);
                mRvIntro.setVisibility(View.VISIBLE);
            } else {
                mRvIntro.setVisibility(View.GONE);
            }
        }
        //意向课程
        mLlIntentionCourse.setVisibility(TextUtils.equals(dataBean.cilshow, "00") ?
                View.VISIBLE : View.GONE);
        mRvIntentionCourse.setVisibility(TextUtils.equals(dataBean.cilshow, "00") &&
                TextUtils.equals(dataBean.ciltype, "01") ? View.VISIBLE : View.GONE);
        mRlIntentionCourse.setVisibility(TextUtils.equals(dataBean.cilshow, "00") &&
                TextUtils.equals(dataBean.ciltype, "00") ? View.VISIBLE : View.GONE);
        mTvPointIntentionList.setVisibility(TextUtils.equals(dataBean.cilnecessity, "00") &&
                TextUtils.equals(dataBean.ciltype, "01") ? View.VISIBLE : View.GONE);
        mTvPointIntention.setVisibility(TextUtils.equals(dataBean.cilnecessity, "00") &&
                TextUtils.equals(dataBean.ciltype, "00") ? View.VISIBLE : View.GONE);
        // The course list is fetched only when it will be shown; the answer arrives in
        // onIntentionCourseSuccess, onIntentionCourseFail or noIntentionCourse.
        if (TextUtils.equals(dataBean.cilshow, "00") &&
                TextUtils.equals(dataBean.ciltype, "01")) {
            //列表类型时获取意向课程选项
            presenter.getIntentionCourse();
        }
        // For grade, school, address and interest, the row follows its show flag and the required
        // mark follows its necessity flag, each checked on its own.
        mRlGrade.setVisibility(TextUtils.equals(dataBean.gradeshow, "00") ?
                View.VISIBLE : View.GONE);
        mTvPointGrade.setVisibility(TextUtils.equals(dataBean.gradenecessity, "00") ?
                View.VISIBLE : View.GONE);
        mRlSchool.setVisibility(TextUtils.equals(dataBean.schoolshow, "00") ?
                View.VISIBLE : View.GONE);
        mTvPointSchool.setVisibility(TextUtils.equals(dataBean.schoolnecessity, "00") ?
                View.VISIBLE : View.GONE);
        mRlAddress.setVisibility(TextUtils.equals(dataBean.addressshow, "00") ?
                View.VISIBLE : View.GONE);
        mTvPointAddress.setVisibility(TextUtils.equals(dataBean.addressnecessity, "00") ?
                View.VISIBLE : View.GONE);
        mRlInterest.setVisibility(TextUtils.equals(dataBean.hobbyshow, "00") ?
                View.VISIBLE : View.GONE);
        mTvPointInterest.setVisibility(TextUtils.equals(dataBean.hobbynecessity, "00") ?
                View.VISIBLE : View.GONE);
        // Only options with optionShow "00" are kept, copying title and necessity; content stays
        // empty until save. For example, three options with the second hidden give a list of two.
        if (!TextUtils.isEmpty(dataBean.customcontent)) {
            mCustomOptionList.clear();
            List<OptionsCommitBean> temp = new Gson().fromJson(dataBean.customcontent,
                    new TypeToken<List<OptionsCommitBean>>() {
                    }.getType());
            for (int i = 0; i < temp.size(); i++) {
                if (TextUtils.equals(temp.get(i).optionShow, "00")) {
                    PotentialStudentCommitBean.CustomOptions update = new PotentialStudentCommitBean.CustomOptions();
                    update.optionNecessity = temp.get(i).optionNecessity;
                    update.optionTitle = temp.get(i).optionTitle;
                    mCustomOptionList.add(update);
                }
            }
            mCustomOptionAdapter.notifyDataSetChanged();
        } else {
            mCustomOptionList.clear();
            mCustomOptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置数据状态
     * 1.刷新栏设置为隐藏
     * 2.提交栏设置为显示
     */
    private void setDataStatus() {
        // Called after settings load and after a failed commit; it shows the submit bar and closes
        // the HUD if one is open.
        mLlRefresh.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    /**
     * 自定义选项页面返回通信
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SETTINGS_CODE:
                // Only a saved result reloads; the HUD shown here is closed by setDataStatus once
                // onSettingsSuccess runs.
                if (resultCode == RESULT_OK) {
                    //自定义页面保存设置，重新加载该页面数据
                    mHud.setLabel("正在加载");
                    mHud.show();
                    presenter.getOptionsSettings();
                }
                break;
        }
    }

    /**
     * 分享H5网页链接
     *
     * @param platformType 平台类型
     */
    private void shareH5Web(int platformType) {
        // The share card uses the organization name in its title and its logo as the image, or a
        // fixed image when the logo is empty.
        User.OrgMapBean bean = UserRepository.getInstance().getUserBean().getOrgmap();
        ShareBean shareBean = new ShareBean();
        shareBean.setContentText("留下联系方式，方便我们更好的服务您");
        shareBean.setTitle(bean.getOname() + "期待您的到来");
        if (!TextUtils.isEmpty(bean.getLogo())) {
            shareBean.setImageUrl(bean.getLogo());
        } else {
            shareBean.setImageUrl("http://static.assets.example/matter/logoWE17.jpg");
        }
        // The link carries the user id and the current organization id as query parameters; the
        // same link is used as the URL, title URL and site URL.
        String url = "https://www.share-site.example/jsp/webh5/yqxdt/stuInfoEntry.html?uid=" +
                UserRepository.getInstance().getUid() + "&orgid=" +
                UserRepository.getInstance().getCurrentOId();
        shareBean.setUrl(url);
        shareBean.setTitleUrl(url);
        shareBean.setSiteUrl(url);
        shareHelper.shareH5Web(shareBean, platformType);
    }

    /**
     * 获取提交参数
     */
    @Override
    public PotentialStudentCommitBean getCommitBean() {
        // The presenter reads this instance at commit time, so everything save and the pickers
        // wrote is included.
        return mCommitBean;
    }

    /**
     * 提交成功
     */
    @Override
    public void onSuccess() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        ToastUtil.toastCenter(QrCodeActivity.this, "提交成功");
        // RESULT_OK lets the screen that opened this one know a student was added before it
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 显示失败提交提示
     *
     * @param message 提示语
     */
    @Override
    public void onFail(String message) {
        // Brings back the bottom bar and closes the HUD so the user can correct the data and
        // submit again.
        setDataStatus();
        ToastUtil.toastCenter(QrCodeActivity.this, "提交失败，" + message);
    }

    @Override
    public void onIntentionCourseSuccess(List<EnrollIntentionCourseBean.ListBean> data) {
        // Refilled in place because the adapter holds this same list object.
        mIntentionCourseList.clear();
        mIntentionCourseList.addAll(data);
        mIntentionCourseAdapter.notifyDataSetChanged();
        mLlIntentionCourse.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIntentionCourseFail(String message) {
        // Hides the list and its required mark but keeps the section; with the list empty, save
        // skips the list requirement.
        ToastUtil.toastCenter(QrCodeActivity.this, message);
        mIntentionCourseList.clear();
        mIntentionCourseAdapter.notifyDataSetChanged();
        mRvIntentionCourse.setVisibility(View.GONE);
        mTvPointIntentionList.setVisibility(View.GONE);
    }

    @Override
    public void noIntentionCourse() {
        // Unlike the failure case, this hides the whole course section as well.
        mIntentionCourseList.clear();
        mIntentionCourseAdapter.notifyDataSetChanged();
        mRvIntentionCourse.setVisibility(View.GONE);
        mTvPointIntentionList.setVisibility(View.GONE);
        mLlIntentionCourse.setVisibility(View.GONE);
    }

    @Override
    public void onSettingsSuccess(EnrollOptionsSettingsBean.EnrStuQrcodeSetting data) {
        // Stored before setViewFromData, which reads it; setDataStatus then reveals the bottom
        // bar.
        this.dataBean = data;
        setViewFromData();
        setDataStatus();
    }

    /**
     * Nothing changes here, so the refresh bar set in onCreate stays visible and the bottom bar
     * stays hidden.
     */
    @Override
    public void onSettingsFail(String message) {

    }

    @Override
    public void getQrCodeSuccess(String data) {
        // Stored, then shown at once in the QR dialog.
        this.mQrCodeUrl = data;
        showQrCodeDialog();
    }

    @Override
    public void getQrCodeFail(String message) {
        ToastUtil.toastCenter(QrCodeActivity.this, message);
    }

    /**
     * 显示二维码弹框
     */
    private void showQrCodeDialog() {
        // Built only once; later calls show the same dialog with the URL from the first call.
        if (mCodeDialog == null) {
            mCodeDialog = new EnrollQrCodeDialog(this, mQrCodeUrl);
        }
        mCodeDialog.show();
    }

    /**
     * 显示弹框
     * 1.选择年龄，是否显示月份
     */
    private void showAgeWithMonthPickerDialog() {
        // Years run 0 to 79 and months 0 to 12. Labels are built with the same spacing used in the
        // indexOf lookups, so age "5" finds " 5 岁" at index 5. An empty value starts at index 7.
        List<String> agePart1 = new ArrayList<>();
        List<String> agePart2 = new ArrayList<>();
        for (int i = 0; i < 80; i++) {
            agePart1.add(" " + String.valueOf(i) + " 岁");
        }
        for (int j = 0; j < 13; j++) {
            agePart2.add(" " + String.valueOf(j) + "个月");
        }
        new DoubleListDataPickerDialog.Builder(this)
                .setData(agePart1, agePart2)
                .setSelection(TextUtils.isEmpty(mCommitBean.getAge()) ? 7 :
                                agePart1.indexOf(" " + mCommitBean.getAge() + " 岁"),
                        TextUtils.isEmpty(mCommitBean.getAgeMon()) ? 7 :
                                agePart2.indexOf(" " + mCommitBean.getAgeMon() + "个月"))
                .setRightVisible(!TextUtils.isEmpty(mCommitBean.getAgeMon()))
                .setOnClickListener(new DoubleListDataPickerDialog.OnClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick(String[] selected) {
                        // CommonUtil.getNum turns each selected label into the stored value. The
                        // display then follows what is set: years and months show "5 岁 3个月",
                        // months alone force years to "0".
                        mCommitBean.setAge(CommonUtil.getNum(selected[0]));
                        mCommitBean.setAgeMon(CommonUtil.getNum(selected[1]));
                        if (!TextUtils.isEmpty(mCommitBean.getAge()) &&
                                !TextUtils.isEmpty(mCommitBean.getAgeMon())) {
                            mTvAge.setText(mCommitBean.getAge() + " 岁 " + mCommitBean.getAgeMon() + "个月");
                        } else if (!TextUtils.isEmpty(mCommitBean.getAge())) {
                            mTvAge.setText(mCommitBean.getAge() + " 岁");
                        } else if (!TextUtils.isEmpty(mCommitBean.getAgeMon())) {
                            mCommitBean.setAge("0");
                            mTvAge.setText("0 岁 " + mCommitBean.getAgeMon() + "个月");
                        } else {
                            mTvAge.setText("");
                        }
                    }
                })
                .create().show();
    }

    /**
     * 显示性别选择弹框
     */
    private void showGenderDialog() {
        List<String> gender = new ArrayList<>();
        gender.add("男");
        gender.add("女");
        new DataPickerDialog.Builder(this)
                .setData(gender)
                .setSelection(0)
                .setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String selected, int position) {
                mTvGender.setText(selected);
                // Selecting "男" stores "01"; anything else stores "02".
                mCommitBean.setGender(TextUtils.equals(selected, "男") ? "01" : "02");
            }

            @Override
            public void onCancel() {
            }
        }).create().show();
    }

    /**
     * 显示年级选择弹框
     */
    private void showGradePickerDialog() {
        // Fifteen grade labels. With nothing chosen the selection starts at size / 2 = 7, which is
        // "五年级"; otherwise it starts at the current label's index.
        List<String> grade = new ArrayList<>();
        grade.add("小班");
        grade.add("中班");
        grade.add("大班");
        grade.add("一年级");
        grade.add("二年级");
        grade.add("三年级");
        grade.add("四年级");
        grade.add("五年级");
        grade.add("六年级");
        grade.add("初一");
        grade.add("初二");
        grade.add("初三");
        grade.add("高一");
        grade.add("高二");
        grade.add("高三");
        new DataPickerDialog.Builder(this)
                .setData(grade)
                .setSelection(TextUtils.isEmpty(mTvGrade.getText().toString()) ? grade.size() / 2 :
                        grade.indexOf(mTvGrade.getText().toString()))
                .setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String selected, int position) {
                mTvGrade.setText(selected);
                // The grade is stored as the label text itself, e.g. "初二".
                mCommitBean.setGrade(mTvGrade.getText().toString());
            }

            @Override
            public void onCancel() {
            }
        }).create().show();
    }

    /**
     * 显示验证手机号码弹框
     *
     * @param phone 待验证的手机号码
     */
    private void showValidatePhoneDialog(String phone) {
        // A new dialog is made on each submit. On success the verified number replaces the phone
        // in both the bean and the field before the commit runs.
        ValidatePhoneDialog validatePhoneDialog = new ValidatePhoneDialog(QrCodeActivity.this, phone);
        validatePhoneDialog.setCallBack(new ValidatePhoneDialog.CallBack() {
            @Override
            public void onValidateSuccess(String phone) {
                //手机号码验证成功，更新手机号码并提交
                mCommitBean.setPhone(phone);
                mEtPhone.setText(phone);
                mHud.setLabel("正在提交");
                mHud.show();
                presenter.commit();
            }
        });
        validatePhoneDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before initData has created the helper; the call closes
        // the sharing loading state when the user returns to this screen.
        if (shareHelper != null) {
            shareHelper.shareOnResumeDismissLoading();
        }
    }
}
