/*
 * Edits one custom sign-up campaign held in a ShareInformationBean, which it reads from the
 * "info_data" file cache at start and writes back before preview or on back. Each setting
 * (background, prices, head count, end date, phone, sync organisations, notice, visibility) is
 * picked in its own child activity, and onActivityResult copies the result into the views.
 * judgeCanCommit then runs setBasicData, which copies the views into the bean, and recolours the
 * publish button. Publishing runs checkCanCommit, caches the bean and opens the preview. A preview
 * that returns RESULT_OK ends this screen with a success result. Drafts are created or updated
 * through the draft presenter, which reads the bean through the draft view interface.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.createshare.activity.SelectInforTypeActivity;
import com.brarerio.android.vgbox.activity.createshare.richeditor.ShortMessageActivity;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.bg_lib.SelectBgActivity;
import com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org.SetSyncOrgActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetBenefitPriceActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetContactPhoneActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetEndTimeActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetNumLimitActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetOriginPriceActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsContact;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsListActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to its own three sign-type radio buttons through onCheckedChanged. It also acts as the
 * custom-campaign draft view, so the presenter can fetch the bean and report save results.
 */
public class CreateCustomCampaignActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, NewsDraftsContact.CustomCampaignDraftView {

    private String TAG = CreateCustomCampaignActivity.class.getSimpleName();
    @BindColor(R.color.weilai_color_101)
    int enableColor;
    @BindColor(R.color.weilai_color_104)
    int unableColor;
    @BindColor(R.color.weilai_color_1115)
    int yellowColor;
    @BindColor(R.color.weilai_color_1111)
    int grayColor;

    @BindView(R.id.title)
    TextView mTvTitle;//标题
    @BindView(R.id.tv_save)
    TextView mTvRightTitle;//右侧标题
    @BindView(R.id.iv_bg)
    ImageView mIvBackground;//活动背景图
    @BindView(R.id.rl_sync_send)
    RelativeLayout mRlSyncSend;//同步发布
    @BindView(R.id.img_arrow_sync)
    ImageView mIvArrowSync;
    @BindView(R.id.tv_sync)
    TextView mTvSync;
    @BindView(R.id.tv_sync_org)
    TextView mTvSyncOrg;

    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;//活动类型
    @BindView(R.id.rb_sign_only)
    RadioButton mRbSignOnly;//只报名
    @BindView(R.id.rb_sign_pay)
    RadioButton mRbSignAndPay;//报名并支付
    @BindView(R.id.rb_both_select)
    RadioButton mRbBothSelect;//都可选

    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;//优惠价格
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;//原价
    @BindView(R.id.rl_set_benefit_price)
    RelativeLayout mRlSetBenefitPrice;//设置优惠价格
    @BindView(R.id.rl_set_origin_price)
    RelativeLayout mRlSetOriginPrice;//设置原价
    @BindView(R.id.tv_num_limit)
    TextView mTvNumLimit;//报名人数
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;//报名截止日期
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;//联系电话

    @BindView(R.id.iv_change_bg)
    ImageView mIvChangeBg;
    @BindView(R.id.tv_img_size_hint)
    TextView mTvImgSizeHint;
    @BindView(R.id.ll_select_img_hint)
    LinearLayout mLlSelectImgHint;
    @BindView(R.id.iv_select_bg)
    ImageView mIvSelectBg;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.rl_message)
    RelativeLayout mRlSetMsg;

    @BindView(R.id.ll_save_in_draft)
    LinearLayout mLlSaveInDraft;//保存到草稿箱
    @BindView(R.id.tv_preview_and_publish)
    TextView mTvPublish;//预览并发布
    @BindView(R.id.ll_withdraw_money_tip)
    LinearLayout mLlWithdrawMoneyTip;//提现说明

    @BindView(R.id.tv_sync_org_name)
    TextView mTvSyncOrgName;
    @BindView(R.id.tv_sync_org_address)
    TextView mTvSyncOrgAddress;

    @BindView(R.id.tv_range)
    TextView mTvShowRange;//可见范围
    @BindView(R.id.ck_show_author)
    CheckBox mCbShowAuthor;//显示机构

    /**
     * URL of the chosen background image. checkCanCommit and judgeCanCommit require it to be
     * non-empty, and it is mirrored into bean.background whenever it is set.
     */
    private String camBg;
    private String editOrCopyFlag;//"00"为再度编辑，"01"为复制创建
    private ShareInformationBean bean;
    private CampaignBasicInfoBean camBasicSetting;//基本信息设置
    private CampaignOrgInfo camOrgInfo;//机构简介
    private KProgressHUD mHud;
    private List<String> mShowRangeList;
    /**
     * Built in initData with this activity as its view. saveOrUpdateDraft uses it to create or
     * update a draft.
     */
    private NewsDraftsContact.Presenter draftPresenter;
    private NewsDraftBean.DraftsBean draftsBean;//从草稿箱跳转过来时的数据
    private boolean isFromDraft;//是否从草稿箱跳转过来
    /**
     * Taken from the intent or from a picked draft, and set by onCreateDraftSuccess once a new
     * draft exists. When non-null, later saves update that draft instead of creating a new one.
     */
    private String draftId;//草稿的id
    /**
     * Selection state handed to ShortMessageActivity and taken back from it unchanged, so the
     * message screen can restore its previous choices.
     */
    private Map<Integer, Boolean> mSendMsgMap = new HashMap<>();

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a centred toast
     * and returning false. On success it fills two defaults into the bean and re-syncs it, so the
     * preview sees the final values.
     */
    private boolean checkCanCommit() {
        if (StringUtils.isEmptyString(camBg)) {
            ToastUtil.toastCenter(this, "请选择焦点图！");
            return false;
        }
        // The benefit price is required only when the sign-only option is not checked. Sign-only
        // also clears both price texts, so the range checks below are skipped for it.
        if (!mRbSignOnly.isChecked() && StringUtils.isEmptyString(mTvBenefitPrice.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请设置优惠价格！");
            return false;
        }

        if (!StringUtils.isEmptyString(mTvOriginPrice.getText().toString().trim())) {
            // The price texts come back from the price-setting activities and are parsed here as
            // floats. Text that is not a number would throw NumberFormatException.
            float price = Float.valueOf(mTvOriginPrice.getText().toString().trim());
            if (price < 0.01f) {
                ToastUtil.toastCenter(this, "原价须不小于0.01！");
                return false;
            }
            if (price > 100000) {
                ToastUtil.toastCenter(this, "原价须不超过100000！");
                return false;
            }
        }
        if (!StringUtils.isEmptyString(mTvBenefitPrice.getText().toString().trim())) {
            float price = Float.valueOf(mTvBenefitPrice.getText().toString().trim());
            if (price < 0.01f) {
                ToastUtil.toastCenter(this, "优惠价格须不小于0.01！");
                return false;
            }
            if (!StringUtils.isEmptyString(mTvOriginPrice.getText().toString().trim())) {
                // Worked case: an original price of 50 and a benefit price of 60 fails here. Equal
                // prices pass, and a benefit price with no original price skips this comparison.
                if (price > Float.valueOf(mTvOriginPrice.getText().toString().trim())) {
                    ToastUtil.toastCenter(this, "优惠价格不得大于原价！");
                    return false;
                }
            }
            if (price > 100000) {
                ToastUtil.toastCenter(this, "优惠价格须不超过100000！");
                return false;
            }
        }

        if (StringUtils.isEmptyString(mTvEndTime.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请设置报名截止日期！");
            return false;
        }
        // TimeUtil measures the distance between today's date and the chosen end date, both in
        // yyyy-MM-dd form. Any positive distance rejects the date; a zero distance, such as an end
        // date of today, passes.
        if (TimeUtil.getDistanceMillisecond(TimeUtil.getDateWithFormater("yyyy-MM-dd"),
                mTvEndTime.getText().toString().trim(), "yyyy-MM-dd") > 0) {
            ToastUtil.toastCenter(this, "请设置正确的报名截止日期！");
            return false;
        }
        if (StringUtils.isEmptyString(mTvContactPhone.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入联系电话！");
            return false;
        }
        // With no notice phone stored, the notice flag is forced to "00". This matches what the
        // message screen result does for an empty phone.
        if (TextUtils.isEmpty(bean.msgphone)) {
            bean.msgflg = "00";
        }
        // An empty sync list falls back to the current organisation's id. The publish click relies
        // on this when it splits syncOrgs on commas.
        if (TextUtils.isEmpty(bean.getSyncOrgs())) {
            bean.setSyncOrgs(UserRepository.getInstance().getCurrentOId());
        }
        //根据基本信息设置发布按钮的颜色
        judgeCanCommit();
        return true;
    }

    /**
     * Handles the draft chosen from the draft list opened by the right title. It does nothing
     * unless the result carries isFromDraft true.
     */
    private void getDraftData(Intent intent) {
        isFromDraft = intent.getBooleanExtra("isFromDraft", false);
        if (isFromDraft) {
            editOrCopyFlag = "";//存入草稿箱后当成从头编辑处理
            // setDataEditEnable acts only while editOrCopyFlag is "00". The flag was cleared just
            // above, so this call leaves the controls as they are.
            setDataEditEnable(true);
            mLlSaveInDraft.setVisibility(View.GONE);
            // The draft is passed as a Serializable extra. showDataFromDrafts then copies it over
            // the bean and the views.
            draftsBean = (NewsDraftBean.DraftsBean) intent.getSerializableExtra("arg_news_draft");
            showDataFromDrafts();
        }
    }

    /**
     * Must run before initView, because it loads the bean and fills the range list that initView
     * reads. The order of the intent checks below matters: a copy-create flag set after the
     * re-edit flag wins, leaving editOrCopyFlag at "01".
     */
    private void initData() {
        mHud = HUDUtils.create(this);
        draftPresenter = new NewsDraftsPresenter(this);
        ((NewsDraftsPresenter) draftPresenter).setView(this);
        mTvTitle.setText(UserRepository.getInstance().getCurrentOName());
        mTvRightTitle.setText("草稿箱");
        mTvRightTitle.setVisibility(View.GONE);
        camOrgInfo = new CampaignOrgInfo();
        // The rest of the screen dereferences bean without checks, so the caller must have cached
        // an entry under "info_data" before starting this activity.
        bean = FileCacheManager.getInstance(this).getCache("info_data", ShareInformationBean.class);
        // This replaces the organisation name set a few lines above, so the title shows the cached
        // campaign title.
        mTvTitle.setText(bean.getTitle());
        if (UserRepository.getInstance().getUserBean() != null) {
            mTvContactPhone.setText(StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname()));
        }
        //机构简介
        MultipleInputBean inputBean = UserRepository.getInstance().getCurrentOrgIntro();
        if (inputBean != null) {
            camOrgInfo.setOrgIntro(inputBean);
        }
        //基本信息
        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
        if (orgMapBean != null) {
            camOrgInfo.setSrc(orgMapBean.getLogo());
            camOrgInfo.setName(orgMapBean.getOname());
            camOrgInfo.setLabel(UserRepository.getInstance().getCurrentOrgLabel("/"));
            camOrgInfo.setAddress(orgMapBean.getAddress());
            camOrgInfo.setPhone(orgMapBean.getContphone());
        }

        camBasicSetting = new CampaignBasicInfoBean();

        // The index of each label is the value stored in bean.rangePosition. Any code that reads
        // the list by rangePosition therefore needs a value from 0 to 2.
        mShowRangeList = new ArrayList<>();
        mShowRangeList.add("不限");
        mShowRangeList.add("仅内部");
        mShowRangeList.add("仅员工");
        bean.typePosition = 3;
        // The organisation intro is serialised once here. Edits to camOrgInfo after this line
        // would not reach the bean.
        bean.orgintro = StringUtils.handleString(new Gson().toJson(camOrgInfo));

        Intent intent = getIntent();
        boolean isEdit = intent.getBooleanExtra("arg_campaign_reedit", false);
        // Re-editing a published campaign relabels the sync row and locks the sign-type choice
        // through setDataEditEnable(false).
        if (isEdit) {//编辑
            mTvRightTitle.setVisibility(View.GONE);
            editOrCopyFlag = "00";
            mTvSync.setText("同步修改");
            setDataEditEnable(false);
        }
        boolean isCopyCreate = intent.getBooleanExtra("arg_campaign_copy_create", false);
        if (isCopyCreate) {//复制创建
            editOrCopyFlag = "01";
        }

        // When opened from the draft list, the id kept here makes saveOrUpdateDraft update that
        // draft. The save-to-draft row is hidden.
        isFromDraft = intent.getBooleanExtra("isFromDraft", false);
        if (isFromDraft) {
            draftId = intent.getStringExtra("draftId");
            mLlSaveInDraft.setVisibility(View.GONE);
        }
    }

    /**
     * Runs before initData, while bean is still null. This is harmless, because the checkbox
     * listener fires only on later changes, and the first of those is in initView after the bean
     * is loaded.
     */
    private void initListener() {
        mRbSignAndPay.setOnCheckedChangeListener(this);
        mRbSignOnly.setOnCheckedChangeListener(this);
        mRbBothSelect.setOnCheckedChangeListener(this);
        mCbShowAuthor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same mapping as setBasicData: checked means "00", which shows the organisation,
                // and unchecked means "01".
                bean.autherFlag = isChecked ? "00" : "01";
            }
        });
    }

    /**
     * Fills the views from the cached bean. Zero prices stay blank, because the basic settings
     * store 0 when a price is unset.
     */
    private void initView() {
        if (!TextUtils.isEmpty(bean.getBackground())) {
            camBg = bean.getBackground();
            mIvChangeBg.setVisibility(View.VISIBLE);
            mIvSelectBg.setVisibility(View.GONE);
            mLlSelectImgHint.setVisibility(View.GONE);
            mTvImgSizeHint.setVisibility(View.GONE);
            PicassoUtil.showImageWithDefault(this, bean.getBackground(), mIvBackground, R.mipmap.pre_default_image);
        }
        if (!TextUtils.isEmpty(bean.getBascisettings())) {
            Gson gson = new Gson();
            Type type = new TypeToken<CampaignBasicInfoBean>() {
            }.getType();
            camBasicSetting = gson.fromJson(bean.getBascisettings(), type);
            if (camBasicSetting.getMoney() > 0) {
                mTvBenefitPrice.setText(StringUtils.cleanDouble0(camBasicSetting.getMoney()));
            }
            if (camBasicSetting.getOriginprice() > 0) {
                mTvOriginPrice.setText(StringUtils.cleanDouble0(camBasicSetting.getOriginprice()));
            }
            // The stored count must be an integer string, or parseInt throws. A count of exactly
            // 99999999 is left blank in the view.
            if (!StringUtils.isEmptyString(camBasicSetting.getCount())
                    && Integer.parseInt(camBasicSetting.getCount()) != 99999999) {
                mTvNumLimit.setText(camBasicSetting.getCount());
            }
            mTvEndTime.setText(camBasicSetting.getDate());
        }
        if (!TextUtils.isEmpty(bean.getPhone())) {
            mTvContactPhone.setText(bean.getPhone());
        }
        // Indexes the range list directly, so rangePosition must be 0, 1 or 2.
        mTvShowRange.setText(mShowRangeList.get(bean.rangePosition));
        // A bean with no notice flag defaults to notifying the logged-in user's login name, with
        // flag "01".
        if (TextUtils.isEmpty(bean.msgflg)) {
            bean.msgphone = UserRepository.getInstance().getUserBean().getLoginname();
            bean.msgflg = "01";
        }
        if (TextUtils.equals(bean.getMsgflg(), "01")) {
            mTvMessage.setText("通知");
        } else {
            mTvMessage.setText("不通知");
        }
        if (TextUtils.equals(bean.autherFlag, "00")) {
            mCbShowAuthor.setChecked(true);
        } else {
            mCbShowAuthor.setChecked(false);
        }
        mTvSyncOrgName.setText(UserRepository.getInstance().getCurrentOName());
        mTvSyncOrgAddress.setText(UserRepository.getInstance().getCurrentOAdress());
        showSyncOrgInfo();
        // A missing postFlag defaults to "01" and checks the sign-and-pay button. onCreate then
        // switches it to sign-only.
        if (!TextUtils.isEmpty(bean.getPostFlag())) {
            setSignType(bean.getPostFlag());
        } else {
            setSignType("01");
        }
        //根据基本信息设置发布按钮的颜色
        judgeCanCommit();
    }

    /**
     * Besides recolouring the publish button, this is the point where the bean is synced with the
     * views, because setBasicData runs first. Its test repeats the required-field checks of
     * checkCanCommit but not the price or date range checks. A yellow button can therefore still
     * fail on publish.
     */
    private void judgeCanCommit() {
        setBasicData();
        if (!StringUtils.isEmptyString(camBg)
                && !StringUtils.isEmptyString(mTvEndTime.getText().toString())
                && !StringUtils.isEmptyString(mTvContactPhone.getText().toString())
                && (mRbSignOnly.isChecked() || !StringUtils.isEmptyString(mTvBenefitPrice.getText().toString()))) {
            mTvPublish.setBackgroundColor(yellowColor);
        } else {
            mTvPublish.setBackgroundColor(grayColor);
        }
    }

    /**
     * The bean goes to the same "info_data" key that initData reads, so the preview screen can
     * read the current edits. editOrCopyFlag tells it whether this is a re-edit, a copy or a new
     * campaign.
     */
    private void preview() {
        FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data", bean);
        Intent intent1 = new Intent(CreateCustomCampaignActivity.this, CustomCampaignPreviewActivity.class);
        intent1.putExtra("arg_edit_or_copy_flag", editOrCopyFlag);
        startActivityForResult(intent1, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    /**
     * A new draft is created only when the screen did not come from a draft and no id is known
     * yet. After onCreateDraftSuccess stores the returned id, repeated saves update that same
     * draft.
     */
    private void saveOrUpdateDraft() {
        if (!isFromDraft && TextUtils.isEmpty(draftId)) {
            draftPresenter.createCustomCampaignDraft();
        } else {
            draftPresenter.updateCustomCampaignDraft(draftId);
        }
    }

    /**
     * Copies the view texts into camBasicSetting and then into the bean's flat fields, and
     * re-serialises the basic settings as JSON. Example: a benefit text "19.9" gives money 19.9
     * and bean.money "19.9". An empty text gives money 0 and bean.money "0.0", because a double is
     * concatenated with "".
     */
    private void setBasicData() {
        if (!StringUtils.isEmptyString(mTvBenefitPrice.getText().toString())) {
            camBasicSetting.setMoney(Double.parseDouble(mTvBenefitPrice.getText().toString()));
        } else {
            camBasicSetting.setMoney(0);
        }
        if (!StringUtils.isEmptyString(mTvOriginPrice.getText().toString())) {
            camBasicSetting.setOriginprice(Double.parseDouble(mTvOriginPrice.getText().toString()));
        } else {
            camBasicSetting.setOriginprice(0);
        }
        // The count, date and phone are copied as view text. A blank view therefore stores an
        // empty string, not a sentinel.
        camBasicSetting.setCount(mTvNumLimit.getText().toString());
        camBasicSetting.setDate(mTvEndTime.getText().toString());
        camBasicSetting.setTel(mTvContactPhone.getText().toString());
        bean.phone = StringUtils.handleString(camBasicSetting.getTel());
        bean.money = camBasicSetting.getMoney() + "";
        bean.person = StringUtils.handleString(camBasicSetting.getCount());
        bean.endtime = StringUtils.handleString(camBasicSetting.getDate());
        bean.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
        //是否显示机构，00表示显示，01表示不显示
        bean.autherFlag = mCbShowAuthor.isChecked() ? "00" : "01";
    }

    /**
     * 数据编辑是否可编辑
     *
     * @param canEdit
     */
    private void setDataEditEnable(boolean canEdit) {
        // Only a re-edit, flag "00", changes anything here. New, copied and draft campaigns keep
        // their controls as laid out.
        if (TextUtils.equals(editOrCopyFlag, "00")) {//再度编辑
            mRadioGroup.setEnabled(canEdit);
            mRbSignOnly.setEnabled(canEdit);
            mRbSignAndPay.setEnabled(canEdit);
            mRbBothSelect.setEnabled(canEdit);
            mRbSignOnly.setTextColor(canEdit ? enableColor : unableColor);
            mRbSignAndPay.setTextColor(canEdit ? enableColor : unableColor);
            mRbBothSelect.setTextColor(canEdit ? enableColor : unableColor);
            // The benefit price row follows canEdit only once groupingnum is above zero. With zero
            // it is always editable, even while the sign type is locked.
            if (bean.groupingnum > 0) {//有参与过拼团的人
                mRlSetBenefitPrice.setEnabled(canEdit);
                mTvBenefitPrice.setTextColor(canEdit ? enableColor : unableColor);
            } else {//无拼团人，可编辑
                mRlSetBenefitPrice.setEnabled(true);
                mTvBenefitPrice.setTextColor(enableColor);
            }
        }
    }

    /**
     * 点击发布返回结果
     */
    private void setResultCommit() {
        // Tells the caller that the campaign was published. The draft id is added only for a
        // draft-based campaign, so the caller can act on that draft.
        Intent intent = new Intent();
        intent.putExtra("arg_save_flag", true);
        intent.putExtra("isFromDraft", isFromDraft);
        if (isFromDraft) {
            intent.putExtra("draftId", draftId);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置是否报名或支付
     *
     * @param signOrPay
     */
    private void setSignType(String signOrPay) {
        // Checking a radio button fires onCheckedChanged, which stores the same postFlag, adjusts
        // the price rows and calls judgeCanCommit. Example: "02" checks sign-only, hides both
        // price rows and clears both prices. Checking a button that is already checked fires
        // nothing, which is why callers run judgeCanCommit afterwards.
        bean.postFlag = signOrPay;
        if (TextUtils.equals("01", signOrPay)) {
            mRbSignAndPay.setChecked(true);
        } else if (TextUtils.equals("02", signOrPay)) {
            mRbSignOnly.setChecked(true);
        } else if (TextUtils.equals("03", signOrPay)) {
            mRbBothSelect.setChecked(true);
        } else {
            judgeCanCommit();
        }
    }

    /**
     * Overwrites the bean and every view from the selected draft. Each field the draft lacks is
     * set blank, so no value from the previous campaign survives into the draft.
     */
    private void showDataFromDrafts() {
        draftId = draftsBean.getDraftid();
        // Marks the bean as an activity built from the custom template, with both flags "01",
        // whatever the bean held before.
        bean.activityflg = "01";
        bean.templeteFlg = "01";
        bean.setTitle(draftsBean.getTitle());
        bean.setHtmltext(draftsBean.getHtmltext());
        if (!TextUtils.isEmpty(bean.getTitle())) {
            mTvTitle.setText(bean.getTitle());
        } else {
            mTvTitle.setText("全新编辑报名");
        }
        if (!TextUtils.isEmpty(draftsBean.getBackground())) {
            camBg = draftsBean.getBackground();
            bean.background = draftsBean.getBackground();
            PicassoUtil.showImageWithDefault(this, draftsBean.getBackground(), mIvBackground, R.mipmap.pre_default_image);
            mIvChangeBg.setVisibility(View.VISIBLE);
            mIvSelectBg.setVisibility(View.GONE);
            mLlSelectImgHint.setVisibility(View.GONE);
            mTvImgSizeHint.setVisibility(View.GONE);
        } else {
            camBg = "";
            // Without a draft background, the placeholder drawable and the pick-image hints are
            // shown again, and camBg is emptied. This blocks publishing until an image is chosen.
            mIvBackground.setImageDrawable(getResources().getDrawable(R.drawable.bg_weilai_color_001));
            mIvSelectBg.setVisibility(View.VISIBLE);
            mLlSelectImgHint.setVisibility(View.VISIBLE);
            mTvImgSizeHint.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmptyString(draftsBean.getBascisettings())) {
            Gson gson = new Gson();
            Type type = new TypeToken<CampaignBasicInfoBean>() {
            }.getType();
            camBasicSetting = gson.fromJson(draftsBean.getBascisettings(), type);
            if (camBasicSetting.getMoney() > 0) {
                mTvBenefitPrice.setText(StringUtils.cleanDouble0(camBasicSetting.getMoney()));
            } else {
                mTvBenefitPrice.setText("");
            }
            if (camBasicSetting.getOriginprice() > 0) {
                mTvOriginPrice.setText(StringUtils.cleanDouble0(camBasicSetting.getOriginprice()));
            } else {
                mTvOriginPrice.setText("");
            }
            if (!StringUtils.isEmptyString(camBasicSetting.getCount())
                    && Integer.parseInt(camBasicSetting.getCount()) != 99999999) {
                mTvNumLimit.setText(camBasicSetting.getCount());
            } else {
                mTvNumLimit.setText("");
            }
            mTvEndTime.setText(camBasicSetting.getDate());
            // The draft's raw JSON is kept as is. Any later judgeCanCommit re-serialises it from
            // the views.
            bean.bascisettings = draftsBean.getBascisettings();
        } else {
            mTvBenefitPrice.setText("");
            mTvOriginPrice.setText("");
            mTvNumLimit.setText("");
            mTvEndTime.setText("");
            bean.bascisettings = "";
        }
        if (!TextUtils.isEmpty(draftsBean.getPaymethod())) {
            setSignType(draftsBean.getPaymethod());
        } else {
            setSignType("01");//默认设为报名并支付
        }
        if (!TextUtils.isEmpty(draftsBean.getCtphone())) {
            bean.phone = draftsBean.getCtphone();
            mTvContactPhone.setText(draftsBean.getCtphone());
        } else {
            bean.phone = UserRepository.getInstance().getUserBean().getLoginname();
            mTvContactPhone.setText(UserRepository.getInstance().getUserBean().getLoginname());
        }

        // showpeople must be an integer string from 0 to 2. Anything else makes parseInt or the
        // list lookup throw.
        bean.rangePosition = Integer.parseInt(draftsBean.getShowpeople());
        mTvShowRange.setText(mShowRangeList.get(bean.rangePosition));

        if (TextUtils.equals(draftsBean.getHideflg(), "00")) {
            mCbShowAuthor.setChecked(true);
        } else {
            mCbShowAuthor.setChecked(false);
        }

        // hideflg uses the same codes as autherFlag, where "00" shows the organisation.
        bean.autherFlag = draftsBean.getHideflg();
        bean.msgflg = draftsBean.getMsgflg();
        bean.msgphone = draftsBean.getMsgphone();
        if (TextUtils.equals(draftsBean.getMsgflg(), "01")) {
            mTvMessage.setText("通知");
        } else {
            mTvMessage.setText("不通知");
        }
        // The draft's organisation id list replaces the sync selection, and the sync row label is
        // recomputed from it.
        bean.setSyncOrgs(draftsBean.getOrgids());
        showSyncOrgInfo();
        //根据基本信息设置发布按钮的颜色
        judgeCanCommit();
    }

    /**
     * Builds the sync row label from the user's organisation count and the selected ids. The
     * current organisation is removed from the selection before counting. Example: syncOrgs
     * "A,B,C" with current id A shows 2 selected. If only the current organisation is left, a
     * re-edit disables the row, while any other mode shows size minus one as selectable. A user
     * with a single organisation always gets a disabled row.
     */
    private void showSyncOrgInfo() {
        if (UserRepository.getInstance().getUserBean().getOrguserroleKey().size() > 1) {
            if (!TextUtils.isEmpty(bean.getSyncOrgs())) {
                List<String> syncOrgList = CommonUtil.stringToList(bean.getSyncOrgs(), ",");
                syncOrgList.remove(UserRepository.getInstance().getCurrentOId());
                if (syncOrgList.size() > 0) {//已选
                    mTvSyncOrg.setText("已选" + syncOrgList.size() + "个机构");
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_003));
                } else {
                    if (TextUtils.equals(editOrCopyFlag, "00")) {//编辑
                        mTvSyncOrg.setText("无同步修改机构");
                        mIvArrowSync.setVisibility(View.INVISIBLE);
                        mRlSyncSend.setEnabled(false);
                    } else {//可选
                        mTvSyncOrg.setText(String.valueOf(UserRepository.getInstance().getUserBean().getOrguserroleKey().size() - 1) + "个机构可选");
                    }
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
                }
            } else {//可选
                mTvSyncOrg.setText(String.valueOf(UserRepository.getInstance().getUserBean().getOrguserroleKey().size() - 1) + "个机构可选");
                mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
            }
        } else {//名下无更多机构
            mTvSyncOrg.setText("名下无更多机构");
            mIvArrowSync.setVisibility(View.INVISIBLE);
            mRlSyncSend.setEnabled(false);
        }
    }

    @Override
    public ShareInformationBean getDraftShareInformationBean() {
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case handled here assumes data is non-null. After any RESULT_OK, judgeCanCommit
        // re-syncs the bean and the button colour.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                    setResultCommit();
                    break;
                case RequestCode.CAMPAIGN_EDIT_DRAFT:
                    getDraftData(data);
                    break;
                case RequestCode.BG_IMAGE_LIB_CODE:
                    String pickedBg = data.getStringExtra("bg_image_lib_url");
                    if (!StringUtils.isEmptyString(pickedBg)) {
                        camBg = pickedBg;
                        bean.background = camBg;
                        mIvChangeBg.setVisibility(View.VISIBLE);
                        mIvSelectBg.setVisibility(View.GONE);
                        mLlSelectImgHint.setVisibility(View.GONE);
                        mTvImgSizeHint.setVisibility(View.GONE);
                        PicassoUtil.showImageWithDefault(this, bean.getBackground(), mIvBackground, R.mipmap.pre_default_image);
                    }
                    break;
                case RequestCode.CAMPAIGN_BENEFIT_PRICE:
                    String benefitPrice = data.getStringExtra("campaign_benefit_price");
                    if (!StringUtils.isEmptyString(benefitPrice)) {
                        // An empty benefit price result is ignored, so the old value stays. An
                        // empty original price result, by contrast, clears the field.
                        mTvBenefitPrice.setText(benefitPrice);
                        bean.money = benefitPrice;
                    }
                    break;
                case RequestCode.CAMPAIGN_ORIGIN_PRICE:
                    String originPrice = data.getStringExtra("campaign_origin_price");
                    mTvOriginPrice.setText(StringUtils.handleString(originPrice));
                    break;
                case RequestCode.CAMPAIGN_NUM_LIMIT:
                    String numLimit = data.getStringExtra("campaign_num_limit");
                    if (!StringUtils.isEmptyString(numLimit)) {
                        mTvNumLimit.setText(numLimit);
                    } else {
                        mTvNumLimit.setText("");
                    }
                    break;
                case RequestCode.CAMPAIGN_END_TIME:
                    String endTime = data.getStringExtra("campaign_end_time");
                    if (!StringUtils.isEmptyString(endTime)) {
                        bean.endtime = endTime;
                        mTvEndTime.setText(endTime);
                    }
                    break;
                case RequestCode.CAMPAIGN_CONTACT_PHONE:
                    String contactphone = data.getStringExtra("campaign_contact_phone");
                    if (!StringUtils.isEmptyString(contactphone)) {
                        mTvContactPhone.setText(contactphone);
                    }
                    break;
                case RequestCode.GET_SYNC_SEND_ORG:
                    String ids = data.getStringExtra("sync_send_org_data");
                    bean.setSyncOrgs(ids);
                    showSyncOrgInfo();
                    break;

                case RequestCode.SET_MESSAGE_NOTIFY:
                    String phone = data.getStringExtra("arg_message_notify");
                    // An unchecked cast: the extra is expected to be the same kind of map that was
                    // sent to ShortMessageActivity.
                    mSendMsgMap = (Map<Integer, Boolean>) data.getSerializableExtra(ShortMessageActivity.SECLECT_MAP);
                    // An empty phone turns the notice off with flag "00" and clears the number.
                    // Any other value turns it on with flag "01" and stores that phone.
                    if (TextUtils.isEmpty(phone)) {
                        mTvMessage.setText("不通知");
                        bean.msgflg = "00";
                        bean.msgphone = "";
                    } else {
                        mTvMessage.setText("通知");
                        bean.msgflg = "01";
                        bean.msgphone = phone;
                    }
                    break;
            }
            judgeCanCommit();
        }

        // The range picker reports through its own result code, not RESULT_OK, so it is handled
        // outside the switch. A missing position falls back to index 0.
        if (requestCode == 2
                && resultCode == SelectInforTypeActivity.RESULTCODE
                && data != null) {
            int position = data.getIntExtra("position", 0);
            bean.rangePosition = position;
            mTvShowRange.setText(mShowRangeList.get(bean.rangePosition));
        }
    }

    /**
     * Caches the bean off the main thread while the HUD is shown, then returns arg_save_flag false
     * on the UI thread. The caller can then tell a plain exit from a publish. The isFinishing
     * check skips the result and finish when the activity is already closing.
     */
    @Override
    public void onBackPressed() {
        mHud.show();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                FileCacheManager.getInstance(MyApplication.getContext()).cacheFile("info_data", bean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        mHud.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("arg_save_flag", false);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Inside the RadioGroup, the button being unchecked also reports here with isChecked false.
     * That call is ignored, so each switch is handled once, by the newly checked button.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            switch (compoundButton.getId()) {
                case R.id.rb_sign_only:
                    bean.postFlag = "02";
                    //选只报名，隐藏优惠价格、原价、短信提醒设置
                    mRlSetBenefitPrice.setVisibility(View.GONE);
                    mRlSetOriginPrice.setVisibility(View.GONE);
                    mRlSetMsg.setVisibility(View.GONE);
                    // Clearing the prices means the next setBasicData stores 0 for both. A
                    // campaign switched to sign-only therefore drops any earlier prices.
                    mTvBenefitPrice.setText("");
                    mTvOriginPrice.setText("");
                    break;
                case R.id.rb_sign_pay:
                    bean.postFlag = "01";
                    //选报名并支付，显示优惠价格、原价、短信提醒设置
                    mRlSetBenefitPrice.setVisibility(View.VISIBLE);
                    mRlSetOriginPrice.setVisibility(View.VISIBLE);
                    mRlSetMsg.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_both_select:
                    bean.postFlag = "03";
                    //选都可以，显示优惠价格、原价、短信提醒设置
                    mRlSetBenefitPrice.setVisibility(View.VISIBLE);
                    mRlSetOriginPrice.setVisibility(View.VISIBLE);
                    mRlSetMsg.setVisibility(View.VISIBLE);
                    break;
            }
            //根据基本信息设置发布按钮的颜色
            judgeCanCommit();
        }
    }

    /**
     * Each settings row opens its child screen for a result and passes the current text only when
     * it is non-empty. The result comes back through onActivityResult.
     */
    @OnClick({R.id.img_back, R.id.rl_sync_send, R.id.rl_set_benefit_price, R.id.rl_set_origin_price
            , R.id.rl_set_num_limit, R.id.rl_set_end_time
            , R.id.tv_save, R.id.rl_set_contact_phone, R.id.ll_save_in_draft
            , R.id.tv_preview_and_publish, R.id.ll_withdraw_money_tip, R.id.iv_change_bg
            , R.id.iv_select_bg, R.id.rl_show_range, R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                Intent intent2 = new Intent(CreateCustomCampaignActivity.this, ShortMessageActivity.class);
                intent2.putExtra(ShortMessageActivity.SECLECT_PHONE, bean.msgphone);
                intent2.putExtra(ShortMessageActivity.MSG_FLG, bean.msgflg);
                intent2.putExtra("arg_message_notify", (Serializable) mSendMsgMap);
                startActivityForResult(intent2, RequestCode.SET_MESSAGE_NOTIFY);
                break;
            case R.id.iv_change_bg:
            case R.id.iv_select_bg:
                // Picking a background is blocked while offline, and a toast is shown instead of
                // opening the image library.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                Intent intent = new Intent(CreateCustomCampaignActivity.this, SelectBgActivity.class);
                intent.putExtra("bg_image_lib_url", camBg);
                intent.putExtra("image_module", "09");
                startActivityForResult(intent, RequestCode.BG_IMAGE_LIB_CODE);
                break;
            // The right title opens the draft list in the mode coded "05". A picked draft returns
            // under CAMPAIGN_EDIT_DRAFT to getDraftData.
            case R.id.tv_save:
                Intent intent1 = new Intent(CreateCustomCampaignActivity.this, NewsDraftsListActivity.class);
                intent1.putExtra("activity_flg", "05");
                startActivityForResult(intent1, RequestCode.CAMPAIGN_EDIT_DRAFT);
                break;
            case R.id.rl_sync_send:
                Intent intent3 = new Intent(CreateCustomCampaignActivity.this, SetSyncOrgActivity.class);
                intent3.putExtra("sync_orgids", bean.getSyncOrgs());
                intent3.putExtra("arg_publish_reedit", TextUtils.equals(editOrCopyFlag, "00"));
                startActivityForResult(intent3, RequestCode.GET_SYNC_SEND_ORG);
                break;
            case R.id.rl_set_benefit_price: //优惠价格
                Intent intent4 = new Intent(CreateCustomCampaignActivity.this, SetBenefitPriceActivity.class);
                if (!StringUtils.isEmptyString(mTvBenefitPrice.getText().toString())) {
                    intent4.putExtra("campaign_benefit_price", mTvBenefitPrice.getText().toString());
                }
                startActivityForResult(intent4, RequestCode.CAMPAIGN_BENEFIT_PRICE);
                break;
            case R.id.rl_set_origin_price: //原价
                Intent intent5 = new Intent(CreateCustomCampaignActivity.this, SetOriginPriceActivity.class);
                if (!StringUtils.isEmptyString(mTvOriginPrice.getText().toString())) {
                    intent5.putExtra("campaign_origin_price", mTvOriginPrice.getText().toString());
                }
                startActivityForResult(intent5, RequestCode.CAMPAIGN_ORIGIN_PRICE);
                break;
            case R.id.rl_set_num_limit: //人数限制
                Intent intent6 = new Intent(CreateCustomCampaignActivity.this, SetNumLimitActivity.class);
                if (!StringUtils.isEmptyString(mTvNumLimit.getText().toString())) {
                    intent6.putExtra("campaign_num_limit", mTvNumLimit.getText().toString());
                }
                startActivityForResult(intent6, RequestCode.CAMPAIGN_NUM_LIMIT);
                break;
            case R.id.rl_set_end_time: //报名截止日期
                Intent intent7 = new Intent(CreateCustomCampaignActivity.this, SetEndTimeActivity.class);
                if (!StringUtils.isEmptyString(mTvEndTime.getText().toString())) {
                    intent7.putExtra("campaign_end_time", mTvEndTime.getText().toString());
                }
                startActivityForResult(intent7, RequestCode.CAMPAIGN_END_TIME);
                break;
            case R.id.rl_set_contact_phone: //设置联系电话
                Intent intent8 = new Intent(CreateCustomCampaignActivity.this, SetContactPhoneActivity.class);
                if (!StringUtils.isEmptyString(mTvContactPhone.getText().toString())) {
                    intent8.putExtra("campaign_contact_phone", mTvContactPhone.getText().toString());
                }
                startActivityForResult(intent8, RequestCode.CAMPAIGN_CONTACT_PHONE);
                break;
            // setBasicData runs first so the presenter, which reads the bean, saves the values
            // currently shown.
            case R.id.ll_save_in_draft:
                setBasicData();
                saveOrUpdateDraft();
                break;
            case R.id.tv_preview_and_publish:
                // checkCanCommit guarantees a non-empty syncOrgs, so the split below always yields
                // at least one id. A notice flag of "01" together with more than one id shows a
                // confirmation dialog first. Only its right button goes on to preview.
                if (checkCanCommit()) {
                    //开启短信提醒且同步多个机构时，提示短信提醒不会同步
                    String[] org = bean.syncOrgs.split(",");
                    if (TextUtils.equals(bean.msgflg, "01") && org.length > 1) {
                        DialogUtil.showConcernDialog(CreateCustomCampaignActivity.this,
                                "\u77ed\u4fe1\u63d0\u9192\u9879\u5c06\u4e0d\u4f1a\u540c\u6b65\uff0c\u8bf7\u5207\u6362\u5230\u5404\u540c\u6b65\u673a\u6784\u5355\u72ec\u8bbe\u7f6e", "\u6211\u77e5\u9053\u4e86", "\u53d6\u6d88",
                                new DialogUtil.CommonHintCallBack() {
                                    @Override
                                    public void onRightClick() {
                                        preview();
                                    }

                                    @Override
                                    public void onLeftClick() {

                                    }
                                });
                    } else {
                        preview();
                    }
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_show_range://可见范围
                Intent intent9 = new Intent(CreateCustomCampaignActivity.this, SelectInforTypeActivity.class);
                if (bean != null) {
                    intent9.putExtra("position", bean.rangePosition);
                }
                intent9.putExtra("type", "range");
                // Request code 2 and the picker's own result code are matched together in
                // onActivityResult.
                startActivityForResult(intent9, 2);
                break;
            case R.id.ll_withdraw_money_tip:
                // The commit callback is empty, so the dialog is informational only.
                DialogUtil.showWithDrawalsPresentationDialog(CreateCustomCampaignActivity.this, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_custom_campaign);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initListener();
        initData();
        // Captured before initView, because initView's setSignType("01") fills an empty postFlag
        // and would hide that the bean had no type.
        boolean hasSignType = !TextUtils.isEmpty(bean.getPostFlag());
        initView();
        // These lines run after initView, so a campaign without a saved type starts as
        // sign-only with the prices cleared.
        if (!hasSignType) {
            // Checking sign-only fires onCheckedChanged, which already does the steps below and
            // refreshes the publish colour.
            mRbSignOnly.setChecked(true);
            bean.postFlag = "02";
            //默认只报名，隐藏优惠价格、原价、短信提醒设置
            mRlSetBenefitPrice.setVisibility(View.GONE);
            mRlSetOriginPrice.setVisibility(View.GONE);
            mRlSetMsg.setVisibility(View.GONE);
            mTvBenefitPrice.setText("");
            mTvOriginPrice.setText("");
        }
    }

    @Override
    public void onCreateDraftFail(String reason) {
        ToastUtil.toastCenter(this, reason);
        mHud.dismiss();
    }

    @Override
    public void onCreateDraftSuccess(String draftId) {
        // Stores the new id so the next save-to-draft updates this draft instead of creating
        // another.
        this.draftId = draftId;
        ToastUtil.toastCenter(this, "保存成功");
    }

    @Override
    public void onUpdateDraftSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
    }
}
