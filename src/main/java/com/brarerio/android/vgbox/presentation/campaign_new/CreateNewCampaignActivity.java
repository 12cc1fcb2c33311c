/*
 * Builds the form for a sign-up campaign, either new, reopened for editing, copied from an
 * existing campaign, or restored from a draft. Each row of the form opens a child activity, and
 * onActivityResult writes the reply into both the visible TextViews and the cam* model fields,
 * then serializes the model into shareBean. judgeCanCommit colors the publish button and, once the
 * required fields are present, calls setBasicData to fold the TextView values into camBasicSetting
 * and shareBean. Publishing goes through checkCanCommit and a preview activity, and drafts go
 * through the draft presenter. Back compares shareBean with a snapshot taken at the end of
 * initData to decide whether to offer saving a draft.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.GetOrgQRCodeBiz;
import com.brarerio.android.vgbox.activity.createcampaign.activity.RegistrationNoticeActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SuitableCrowdActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.createcampaign.mutipleinput.MultipleInputActivity;
import com.brarerio.android.vgbox.activity.createcampaign.settea.SetCourseTeacherActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.SelectInforTypeActivity;
import com.brarerio.android.vgbox.activity.createshare.contact.ShareInformationContact;
import com.brarerio.android.vgbox.activity.createshare.presenter.ShareInformationPresenter;
import com.brarerio.android.vgbox.activity.createshare.richeditor.ShortMessageActivity;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.ColorStyle;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.bg_lib.SelectBgActivity;
import com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org.SetSyncOrgActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetBenefitPriceActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetContactPhoneActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetEndTimeActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetNumLimitActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetOriginPriceActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetTitleActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsContact;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsListActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsPresenter;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignContract;
import com.brarerio.android.vgbox.presentation.reedit.ReEditNewsCampaignPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.ColorThemeView;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for three presenters: sharing or publishing, reediting an existing campaign,
 * and drafts. It also listens to the three sign-type radio buttons. shareBean is the one object
 * the presenters read, through getShareInfoBean and getDraftShareInformationBean, so every edit
 * has to be written into it as well as into the TextViews.
 */
public class CreateNewCampaignActivity extends BaseActivity implements ShareInformationContact.IView, ReEditNewsCampaignContract.IView, CompoundButton.OnCheckedChangeListener, NewsDraftsContact.CampaignDraftView {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvRightTitle;
    @BindView(R.id.ll_select_img_hint)
    LinearLayout mLlSelectImgHint;
    @BindView(R.id.iv_select_bg)
    ImageView mIvSelectBg;
    @BindView(R.id.tv_campaign_title)
    TextView mTvCampaignTitle;
    @BindView(R.id.tv_benefit_price)
    TextView mTvBenefitPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_suitable_crowd)
    TextView mTvSuitableCrowd;
    @BindView(R.id.tv_suitable_crowd_hint)
    TextView mTvModuleSuitableCrowd;
    @BindView(R.id.tv_preview_and_publish)
    TextView mTvPublish;
    @BindView(R.id.iv_bg)
    ImageView mIvBackground;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.iv_change_bg)
    ImageView mIvChangeBg;
    @BindView(R.id.tv_img_size_hint)
    TextView mTvImgSizeHint;
    @BindView(R.id.tv_num_limit)
    TextView mTvNumLimit;
    @BindView(R.id.tv_course_intro_hint)
    TextView mTvModuleCourseIntro;
    @BindView(R.id.tv_syllabus_hint)
    TextView mTvModuleSyllabus;
    @BindView(R.id.tv_teachers)
    TextView mTvTeachers;
    @BindView(R.id.tv_teachers_hint)
    TextView mTvModuleCourseTeachers;
    @BindView(R.id.ll_withdraw_money_tip)
    LinearLayout mLlWithdrawMoneyTip;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.tv_registration_notices_hint)
    TextView mTvModuleRegistrationNotices;
    @BindView(R.id.ctv_red)
    ColorThemeView mCtvRed;
    @BindView(R.id.ctv_orange)
    ColorThemeView mCtvOrange;
    @BindView(R.id.ctv_indigo_blue)
    ColorThemeView mCtvIndigoBlue;
    @BindView(R.id.ctv_blue)
    ColorThemeView mCtvBlue;
    @BindView(R.id.ctv_green)
    ColorThemeView mCtvGreen;
    @BindView(R.id.ctv_purple)
    ColorThemeView mCtvPurple;
    @BindView(R.id.ctv_black)
    ColorThemeView mCtvBlack;
    @BindView(R.id.tv_time_address_hint)
    TextView mTvModuleTimeAddress;
    @BindView(R.id.tv_time_address)
    TextView mTvTimeAddress;
    @BindView(R.id.rb_sign_pay)
    RadioButton mRbSignAndPay;
    @BindView(R.id.rb_sign_only)
    RadioButton mRbSignOnly;
    @BindView(R.id.rb_both_select)
    RadioButton mRbBothSelect;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rl_set_benefit_price)
    RelativeLayout mRlSetBenefitPrice;
    @BindView(R.id.rl_set_origin_price)
    RelativeLayout mRlSetOriginPrice;
    @BindView(R.id.ck_show_author)
    CheckBox mCbShowAuthor;
    @BindView(R.id.tv_sync)
    TextView mTvSync;
    @BindView(R.id.rl_message)
    RelativeLayout mRlSetMsg;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.img_arrow_sync)
    ImageView mIvArrowSync;
    @BindView(R.id.rl_sync_send)
    RelativeLayout mRlSyncSend;
    @BindView(R.id.tv_sync_org)
    TextView mTvSyncOrg;
    @BindView(R.id.tv_sync_org_name)
    TextView mTvSyncOrgName;
    @BindView(R.id.tv_sync_org_address)
    TextView mTvSyncOrgAddress;
    @BindView(R.id.ll_save_in_draft)
    LinearLayout mLlSaveInDraft;
    @BindView(R.id.tv_range)
    TextView mTvShowRange;

    @BindColor(R.color.weilai_color_1111)
    int grayColor;
    @BindColor(R.color.weilai_color_1115)
    int yellowColor;
    @BindColor(R.color.weilai_color_101)
    int enableColor;
    @BindColor(R.color.weilai_color_104)
    int unableColor;

    /**
     * Log tag for the organisation QR-code callbacks in initListener.
     */
    private String TAG = CreateNewCampaignActivity.class.getSimpleName();
    /**
     * Colour theme that setBasicData writes into camBasicSetting. It starts as "blue" and is
     * replaced through setColorStyle by a click, by a reedited campaign's settings, or by a
     * draft's settings.
     */
    private String colorStyle = "blue";
    /**
     * The draft being edited. It is set only by getDraftData when the incoming intent carries
     * isFromDraft, and is read for its draft id when the draft is updated or deleted after
     * publishing.
     */
    private NewsDraftBean.DraftsBean draftsBean;
    /**
     * True while editing a draft. Publishing then deletes that draft, and saving from the back
     * dialog updates the draft instead of creating a new one.
     */
    private boolean isFromDraft;
    /**
     * Labels for the visibility range. shareBean.rangePosition is an index into this list, so
     * valid positions are 0 to 2. The list is filled in initData before copyOrReedit,
     * showDataFromDrafts or the range picker read it.
     */
    private List<String> mShowRangeList;

    /**
     * 是否是编辑旧活动，或者复制新建
     * 00编辑 01新建
     */
    private String editOrCopyFlag;

    /**
     * Progress HUD created in initView. updateDraft shows it, and the draft success and failure
     * callbacks dismiss it.
     */
    private KProgressHUD mHud;
    /**
     * The campaign passed in for reedit or copy, or null for a new campaign. initData uses the
     * null case to apply new-campaign defaults. getNid, getShareUrl, getSynid and getUrl
     * dereference it, so they only work when the screen was opened with a campaign.
     */
    private InformationBean.DataBean mOldBean;

    /**
     * Message code that MyHandler uses to carry the organisation QR-code URL back to the main
     * thread.
     */
    public static final int HANDLER_SET_ORG_CODE = 0;

    //储存数据的实体，最后生成json上传
    private CampaignBasicInfoBean camBasicSetting;
    /**
     * Suitable-crowd module. It holds a title plus a JSON string of the crowd list, and is stored
     * in shareBean.suitablecrowd as JSON.
     */
    private CampaignSuitableCrowdInfo campaignSuitableCrowd;
    private TimeAddressInfoBean camTimeAddress;
    private MultipleInputBean camCourseIntro;
    private MultipleInputBean camSyllabus;
    private CampaignTeacherBean camTeacher;
    private MultipleInputBean camRegistrationNotices;
    private String camBg;
    private String camTitle;
    private CampaignOrgInfo camOrgInfo;
    /**
     * Grouping count from the reedited campaign. setDataEditEnable locks the benefit-price row
     * only when this is above zero.
     */
    private int mGroupingNum;
    /**
     * The same teachers as camTeacher, in the TeacherMsgBean shape that SetCourseTeacherActivity
     * sends and receives. Each time one side changes, the two are converted between each other.
     */
    private ArrayList<TeacherMsgBean.DataBean> camTeacherList;

    ShareInformationBean shareBean;
    ShareInformationBean originalShareBean;//未修改前的分享bean
    /**
     * Selection state returned by ShortMessageActivity. It is handed back to that activity the
     * next time it opens, so earlier choices are kept.
     */
    private Map<Integer, Boolean> mSendMsgMap = new HashMap<>();
    ShareInformationContact.IPresenter sharePresenter;
    ReEditNewsCampaignContract.IPresenter reEditPresenter;
    private NewsDraftsContact.Presenter draftPresenter;

    /**
     * Created while the activity object is built on the main thread, so its messages are handled
     * on the main looper.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Moves the QR-code result from the GetOrgQRCodeBiz callback onto the main looper. Because the
     * message is queued, handling waits at least until onCreate has returned, by which time
     * initData has created camOrgInfo and shareBean.
     */
    private class MyHandler extends Handler {

        /**
         * Weak reference, so a pending message does nothing once the activity has been collected.
         */
        private final WeakReference<CreateNewCampaignActivity> mActivity;

        private MyHandler(CreateNewCampaignActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CreateNewCampaignActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // Stores the QR-code URL in the organisation info, then rebuilds the orgintro
                    // JSON. Without this, shareBean would keep the JSON built in initData, which
                    // has no code.
                    case HANDLER_SET_ORG_CODE:
                        String orgCode = (String) msg.obj;
                        camOrgInfo.setOrgCode(orgCode);
                        shareBean.orgintro = StringUtils.handleString(new Gson().toJson(camOrgInfo));
                        break;
                }
            }
        }
    }

    /**
     * Must run before initData. The radio listeners need to be in place when setSignType, called
     * from copyOrReedit, checks a button, so that onCheckedChanged sets postFlag and the price-row
     * visibility.
     */
    private void initListener() {
        // Starts the organisation QR-code lookup. On failure it only logs, and orgintro keeps the
        // JSON built in initData.
        new GetOrgQRCodeBiz(this).getOrgQRCode(new GetOrgQRCodeBiz.onGetQrCodeCallBack() {
            @Override
            public void onLoadFailed(String errorMsg) {
                Debug.log(TAG, "onLoadFailed:" + errorMsg);
            }

            @Override
            public void onLoadSuccess(String url) {
                Debug.log(TAG, "onLoadSuccess:" + url);
                // Posted through mHandler rather than applied here, so the write to camOrgInfo and
                // shareBean happens on the main thread after setup.
                Message message = mHandler.obtainMessage();
                message.what = HANDLER_SET_ORG_CODE;
                message.obj = url;
                mHandler.sendMessage(message);
            }
        });
        mRbSignAndPay.setOnCheckedChangeListener(this);
        mRbSignOnly.setOnCheckedChangeListener(this);
        mRbBothSelect.setOnCheckedChangeListener(this);
    }

    /**
     * Sets the new-campaign defaults, then applies a reedit or copy campaign from the intent, and
     * finally snapshots shareBean for onBackPressed. Draft data from the intent is applied
     * afterwards by getIntentData, after the snapshot.
     */
    private void initData() {
        // The presenter is also given this activity as its CampaignDraftView, which is how the
        // draft callbacks and getDraftShareInformationBean reach this screen.
        draftPresenter = new NewsDraftsPresenter(this);
        ((NewsDraftsPresenter) draftPresenter).setView(this);

        mTvTitle.setText("新建报名");
        mTvRightTitle.setText("草稿箱");
        mTvRightTitle.setVisibility(View.GONE);
        // Organisation card sent with the campaign. It is filled from the current user's
        // organisation and serialized into shareBean.orgintro.
        camOrgInfo = new CampaignOrgInfo();
        shareBean = new ShareInformationBean();
        if (UserRepository.getInstance().getUserBean() != null) {
            mTvContactPhone.setText(StringUtils.handleString(UserRepository.getInstance().getUserBean().getLoginname()));
        }
        MultipleInputBean introBean = UserRepository.getInstance().getCurrentOrgIntro();
        if (introBean != null) {
            camOrgInfo.setOrgIntro(introBean);
        }
        // Copies the logo, name, label (joined with "/"), address and phone of the current
        // organisation into the organisation card, if the user has an organisation map.
        User.OrgMapBean orgMapBean = UserRepository.getInstance().getUserBean().getOrgmap();
        if (orgMapBean != null) {
            camOrgInfo.setSrc(orgMapBean.getLogo());
            camOrgInfo.setName(orgMapBean.getOname());
            camOrgInfo.setLabel(UserRepository.getInstance().getCurrentOrgLabel("/"));
            camOrgInfo.setAddress(orgMapBean.getAddress());
            camOrgInfo.setPhone(orgMapBean.getContphone());
        }
        // Created here so that copyOrReedit and setColorStyle always have a basic-settings object
        // to write into.
        camBasicSetting = new CampaignBasicInfoBean();
        mShowRangeList = new ArrayList<>();
        mShowRangeList.add("不限");
        mShowRangeList.add("仅内部");
        mShowRangeList.add("仅员工");
        // Defaults for a new campaign. The notify phone starts as the login name with msgflg "01".
        // postFlag "01" is replaced below by "02" when no campaign was passed in.
        shareBean.postFlag = "01";
        shareBean.activityflg = "01";
        shareBean.typePosition = 3;
        shareBean.msgphone = UserRepository.getInstance().getUserBean().getLoginname();
        shareBean.msgflg = "01";
        shareBean.orgintro = StringUtils.handleString(new Gson().toJson(camOrgInfo));
        Intent intent = getIntent();
        // Reedit mode. The campaign is loaded first and the flag is set afterwards, so
        // copyOrReedit runs with editOrCopyFlag still null. setDataEditEnable then runs with "00"
        // and locks the sign-type controls.
        if (intent.getBooleanExtra("arg_campaign_reedit", false)) {
            copyOrReedit((InformationBean.DataBean) intent.getSerializableExtra("arg_reedit_campaign_data_bean"));
            editOrCopyFlag = "00";
            //重新编辑，在这里请求接口提交
            reEditPresenter = new ReEditNewsCampaignPresenter(this, this);
            //设置同步修改
            mTvSync.setText("同步修改");
            // Passing false locks the sign-type radios. It also locks the benefit-price row when
            // the campaign has groupings.
            setDataEditEnable(false);
            mTvRightTitle.setVisibility(View.GONE);
        }
        // Copy mode loads the same data as reedit but leaves every control editable. Flag "01"
        // makes the preview treat the result as a new campaign.
        if (intent.getBooleanExtra("arg_campaign_copy_create", false)) {
            copyOrReedit((InformationBean.DataBean) intent.getSerializableExtra("arg_reedit_campaign_data_bean"));
            editOrCopyFlag = "01";
            reEditPresenter = new ReEditNewsCampaignPresenter(this, this);
        }
        // Shows the current organisation in the sync section, then computes the sync hint from
        // shareBean's sync list, which copyOrReedit may have filled.
        mTvSyncOrgName.setText(UserRepository.getInstance().getCurrentOName());
        mTvSyncOrgAddress.setText(UserRepository.getInstance().getCurrentOAdress());
        showSyncOrgInfo();
        // A new campaign opens with the price rows and the notify row hidden and both price texts
        // empty, matching postFlag "02". A reedited or copied campaign keeps what copyOrReedit
        // restored.
        if (mOldBean == null) {
            // Sign-only is the starting type for a new campaign, so the price rows start hidden
            // and cleared, as onCheckedChanged does for rb_sign_only.
            shareBean.postFlag = "02";
            mRlSetBenefitPrice.setVisibility(View.GONE);
            mRlSetOriginPrice.setVisibility(View.GONE);
            mRlSetMsg.setVisibility(View.GONE);
            mTvBenefitPrice.setText("");
            mTvOriginPrice.setText("");
        }
        // This is the snapshot onBackPressed compares against. It is taken after the defaults and
        // any reedit or copy data are in place. Back skips the save prompt only while shareBean
        // equals this snapshot.
        originalShareBean = shareBean.clone();
    }

    /**
     * 编辑旧活动或复制新建
     */
    private void copyOrReedit(InformationBean.DataBean dataBean) {
        // Saved first, so later code and the interface getters can reach the source campaign.
        mOldBean = dataBean;
        // Read by setDataEditEnable, which initData calls after this method returns.
        mGroupingNum = dataBean.getGroupingnum();
        // With a background, the picker prompt is swapped for the change-image button. Without
        // one, camBg is "" and the default drawable is shown, so checkCanCommit will ask for an
        // image.
        if (!TextUtils.isEmpty(dataBean.getBackground())) {
            camBg = dataBean.getBackground();
            shareBean.background = dataBean.getBackground();
            PicassoUtil.showImageWithDefault(this, dataBean.getBackground(), mIvBackground, R.mipmap.pre_default_image);
            mIvChangeBg.setVisibility(View.VISIBLE);
            mIvSelectBg.setVisibility(View.GONE);
            mLlSelectImgHint.setVisibility(View.GONE);
            mTvImgSizeHint.setVisibility(View.GONE);
        } else {
            camBg = "";
            mIvBackground.setImageDrawable(getResources().getDrawable(R.drawable.bg_weilai_color_001));
            mIvSelectBg.setVisibility(View.VISIBLE);
            mLlSelectImgHint.setVisibility(View.VISIBLE);
            mTvImgSizeHint.setVisibility(View.VISIBLE);
        }
        mTvCampaignTitle.setText(dataBean.getTitle());
        camTitle = dataBean.getTitle();
        shareBean.title = dataBean.getTitle();
        mTvTitle.setText(dataBean.getTitle());
        // Basic settings arrive as a JSON string. The time and address, colour, prices and
        // head-count limit are all read from it.
        if (!TextUtils.isEmpty(dataBean.getBascisettings())) {
            CampaignBasicInfoBean infoBean = new Gson().fromJson(dataBean.getBascisettings(), new TypeToken<CampaignBasicInfoBean>() {
            }.getType());
            camTimeAddress = infoBean.getTimeAddress();
            // The time-and-address module is shown only when it has a module name. Without one,
            // bascisettings is cleared, and setBasicData rebuilds it later from camBasicSetting.
            if (camTimeAddress != null && !StringUtils.isEmptyString(camTimeAddress.getModuleName())) {
                mTvModuleTimeAddress.setText(camTimeAddress.getModuleName());
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.isEmptyString(camTimeAddress.getTime())) {
                    builder.append("时间：").append(camTimeAddress.getTime()).append("；");
                }
                // Each address gets a numbered label. For example, two addresses A and B give
                // "地点1：A 地点2：B ", trimmed before display.
                if (camTimeAddress.getAddressList() != null && !camTimeAddress.getAddressList().isEmpty()) {
                    for (int i = 0; i < camTimeAddress.getAddressList().size(); i++) {
                        builder.append("地点" + (i + 1) + "：").append(StringUtils.handleString(camTimeAddress.getAddressList().get(i).getAddress())).append(" ");
                    }
                } else if (!StringUtils.isEmptyString(camTimeAddress.getAddress())) {
                    // Settings that hold a single address string instead of a list are upgraded to
                    // a one-element list. The upgraded JSON is written back into dataBean, the
                    // same object later sent to the preview as the reedit bean.
                    List<TimeAddressInfoBean.AddressGpsBean> addressGpsBeans = new ArrayList<>();
                    TimeAddressInfoBean.AddressGpsBean addressGpsBean = new TimeAddressInfoBean.AddressGpsBean();
                    addressGpsBean.setAddress(camTimeAddress.getAddress());
                    addressGpsBeans.add(addressGpsBean);
                    camTimeAddress.setAddressList(addressGpsBeans);
                    infoBean.setTimeAddress(camTimeAddress);
                    dataBean.setBascisettings(new Gson().toJson(infoBean));
                    builder.append("地点：").append(camTimeAddress.getAddress());
                }
                if (!StringUtils.isEmptyString(builder.toString())) {
                    mTvTimeAddress.setText(builder.toString().trim());
                }
                // Keeps the time and address in camBasicSetting, so that setBasicData serializes
                // it again with the rest of the basic settings.
                if (camBasicSetting == null) {
                    camBasicSetting = new CampaignBasicInfoBean();
                }
                camBasicSetting.setTimeAddress(camTimeAddress);
                shareBean.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
            } else {
                shareBean.bascisettings = null;
            }
            // setColorStyle is also given "yellow", which it shows on the indigo-blue swatch.
            if (!StringUtils.isEmptyString(infoBean.getColorStyle())) {
                setColorStyle(infoBean.getColorStyle());
            }
            // The original price is shown only when a benefit price above zero exists. A free
            // campaign therefore shows neither price.
            if (infoBean.getMoney() > 0) {
                mTvBenefitPrice.setText(StringUtils.cleanDouble0(infoBean.getMoney()));
                if (infoBean.getOriginprice() > 0) {
                    mTvOriginPrice.setText(StringUtils.cleanDouble0(infoBean.getOriginprice()));
                }
            }
            // A count of 99999999 is how an unlimited head count is stored, so the limit field
            // stays blank. A non-numeric count makes parseInt throw.
            if (!StringUtils.isEmptyString(infoBean.getCount()) && Integer.parseInt(infoBean.getCount()) != 99999999) {
                mTvNumLimit.setText(infoBean.getCount());
            }
        }
        // May check a radio button, which triggers onCheckedChanged and sets postFlag and the
        // visibility of the price rows.
        setSignType(dataBean.getPaymethod());
        mTvEndTime.setText(dataBean.getEndtime());
        mTvContactPhone.setText(dataBean.getCtphone());
        // The course intro shows its text, or "[图片]" when it has only images, or nothing. The raw
        // JSON is kept in shareBean unchanged.
        if (!StringUtils.isEmptyString(dataBean.getCourseintrojson())) {
            camCourseIntro = new Gson().fromJson(dataBean.getCourseintrojson(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(camCourseIntro.getModuleTitle())) {
                mTvModuleCourseIntro.setText(camCourseIntro.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(camCourseIntro.getText())) {
                mTvCourseIntro.setText(camCourseIntro.getText());
            } else if (camCourseIntro.getImg() != null && !camCourseIntro.getImg().isEmpty()) {
                mTvCourseIntro.setText("[图片]");
            } else {
                mTvCourseIntro.setText("");
            }
            shareBean.courseintrojson = dataBean.getCourseintrojson();
        } else {
            camCourseIntro = new MultipleInputBean();
            mTvCourseIntro.setText("");
            mTvCourseIntro.setHint("请编辑");
        }
        // The suitable-crowd JSON holds a title plus a nested JSON array of crowd strings, which
        // is parsed a second time to build the summary.
        if (!StringUtils.isEmptyString(dataBean.getSuitablecrowd())) {
            shareBean.suitablecrowd = dataBean.getSuitablecrowd();
            campaignSuitableCrowd = new Gson().fromJson(dataBean.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
            }.getType());
            if (!StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableTitle())) {
                mTvModuleSuitableCrowd.setText(campaignSuitableCrowd.getSuitableTitle());
            }
            if (campaignSuitableCrowd != null && !StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableCrowd())) {
                List<String> suitableCrowd = new Gson().fromJson(campaignSuitableCrowd.getSuitableCrowd(), new TypeToken<List<String>>() {
                }.getType());
                if (suitableCrowd != null) {
                    StringBuilder sbSuitableCrowd = new StringBuilder();
                    // Only the first five entries get an ordinal prefix. For example, ["A","B"]
                    // shows as "人群一：A；人群二：B；", and a sixth entry would be appended with no prefix.
                    for (int i = 0; i < suitableCrowd.size(); i++) {
                        if (i == 0) {
                            sbSuitableCrowd.append("人群一：");
                        } else if (i == 1) {
                            sbSuitableCrowd.append("人群二：");
                        } else if (i == 2) {
                            sbSuitableCrowd.append("人群三：");
                        } else if (i == 3) {
                            sbSuitableCrowd.append("人群四：");
                        } else if (i == 4) {
                            sbSuitableCrowd.append("人群五：");
                        }
                        sbSuitableCrowd.append(suitableCrowd.get(i)).append("；");
                    }
                    mTvSuitableCrowd.setText(sbSuitableCrowd.toString());
                }
            }
        } else {
            campaignSuitableCrowd = new CampaignSuitableCrowdInfo();
            campaignSuitableCrowd.setSuitableTitle("适用人群");
            mTvSuitableCrowd.setText("");
            mTvSuitableCrowd.setHint("请编辑");
        }

        // Teachers arrive as CampaignTeacherBean JSON and are converted into camTeacherList for
        // SetCourseTeacherActivity. The visible count is the number of entries.
        if (!StringUtils.isEmptyString(dataBean.getTeainfo())) {
            shareBean.teainfo = dataBean.getTeainfo();
            camTeacher = new Gson().fromJson(dataBean.getTeainfo(), CampaignTeacherBean.class);
            if (!StringUtils.isEmptyString(camTeacher.getModuleTitle())) {
                mTvModuleCourseTeachers.setText(camTeacher.getModuleTitle());
            }
            ArrayList<TeacherMsgBean.DataBean> teachers = new ArrayList<>();
            if (camTeacher.getArr() != null && camTeacher.getArr().size() > 0) {
                for (int i = 0; i < camTeacher.getArr().size(); i++) {
                    TeacherMsgBean.DataBean dataBean1 = new TeacherMsgBean.DataBean();
                    CampaignTeacherBean.DataBean teacherBean = camTeacher.getArr().get(i);
                    dataBean1.setUid(teacherBean.getUid());
                    dataBean1.setNapicurl(teacherBean.getNapicurl());
                    dataBean1.setName(teacherBean.getName());
                    dataBean1.setLabel(teacherBean.getLabel());
                    dataBean1.setIntroduction(teacherBean.getIntroduction());
                    dataBean1.setTeachQualificationMsg(teacherBean.getTeachQualificationMsg());
                    // The certificate text is the trimmed toCamString of the qualification, or ""
                    // when there is none.
                    if (teacherBean.getTeachQualificationMsg() != null) {
                        dataBean1.setCer(StringUtils.handleString(teacherBean.getTeachQualificationMsg().toCamString().trim()));
                    } else {
                        dataBean1.setCer("");
                    }
                    teachers.add(dataBean1);
                }
            }
            camTeacherList = teachers;
            if (camTeacher.getArr() != null) {
                mTvTeachers.setText(camTeacher.getArr().size() + "");
            }
        } else {
            camTeacher = new CampaignTeacherBean();
            camTeacherList = new ArrayList<>();
            mTvTeachers.setText("");
            mTvTeachers.setHint("请编辑");
        }

        // The syllabus is handled like the course intro: the JSON is kept as-is in shareBean and a
        // short summary is shown.
        if (!StringUtils.isEmptyString(dataBean.getSyllabus())) {
            shareBean.syllabus = dataBean.getSyllabus();
            camSyllabus = new Gson().fromJson(dataBean.getSyllabus(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(camSyllabus.getModuleTitle())) {
                mTvModuleSyllabus.setText(camSyllabus.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(camSyllabus.getText())) {
                mTvSyllabus.setText(camSyllabus.getText());
            } else if (camSyllabus.getImg() != null && !camSyllabus.getImg().isEmpty()) {
                mTvSyllabus.setText("[图片]");
            } else {
                mTvSyllabus.setText("");
            }
        } else {
            camSyllabus = new MultipleInputBean();
            mTvSyllabus.setText("");
            mTvSyllabus.setHint("请编辑");
        }
        // Registration notices come either as a list of items or as free text. A non-empty list
        // wins and is shown with ordinal prefixes, the same way as the crowd list.
        if (!StringUtils.isEmptyString(dataBean.getRegistrationnotices())) {
            shareBean.registrationnotices = dataBean.getRegistrationnotices();
            camRegistrationNotices = new Gson().fromJson(dataBean.getRegistrationnotices(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(camRegistrationNotices.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(camRegistrationNotices.getModuleTitle());
            }
            if (camRegistrationNotices.getRegistrationNoticeBeans() != null && camRegistrationNotices.getRegistrationNoticeBeans().size() > 0) {
                List<String> registrations = camRegistrationNotices.getRegistrationNoticeBeans();
                if (camRegistrationNotices.getRegistrationNoticeBeans() != null) {
                    StringBuilder sbRegistration = new StringBuilder();
                    for (int i = 0; i < registrations.size(); i++) {
                        if (i == 0) {
                            sbRegistration.append("须知一：");
                        } else if (i == 1) {
                            sbRegistration.append("须知二：");
                        } else if (i == 2) {
                            sbRegistration.append("须知三：");
                        } else if (i == 3) {
                            sbRegistration.append("须知四：");
                        } else if (i == 4) {
                            sbRegistration.append("须知五：");
                        }
                        sbRegistration.append(registrations.get(i)).append("；");
                    }
                    mTvRegistrationNotices.setText(sbRegistration.toString());
                }
            } else {
                mTvRegistrationNotices.setText(camRegistrationNotices.getText());
            }
        } else {
            camRegistrationNotices = new MultipleInputBean();
            mTvRegistrationNotices.setText("");
            mTvRegistrationNotices.setHint("请编辑");
        }

        // showpeople must be a numeric string from 0 to 2. Other values make parseInt or the list
        // lookup throw.
        shareBean.rangePosition = Integer.parseInt(dataBean.getShowpeople());
        mTvShowRange.setText(mShowRangeList.get(shareBean.rangePosition));
        // Hide flag "00" means the author is shown. setBasicData maps the checkbox back the same
        // way.
        shareBean.autherFlag = dataBean.getHideflg();
        if (TextUtils.equals(dataBean.getHideflg(), "00")) {
            mCbShowAuthor.setChecked(true);
        } else {
            mCbShowAuthor.setChecked(false);
        }
        // When the campaign does not notify, msgphone keeps the login name set in initData.
        shareBean.msgflg = dataBean.getMsgflg();
        if (TextUtils.equals(dataBean.getMsgflg(), "01")) {
            mTvMessage.setText("通知");
            shareBean.msgflg = dataBean.getMsgflg();
            shareBean.msgphone = dataBean.getMsgphone();
        } else {
            mTvMessage.setText("不通知");
        }
        // Organisation ids are joined with commas, the form that showSyncOrgInfo and
        // SetSyncOrgActivity read.
        shareBean.setSyncOrgs(CommonUtil.listToString(dataBean.getOrgids(), ","));
        // Colours the publish button and, if the loaded data is complete, fills shareBean's basic
        // fields.
        judgeCanCommit();
    }

    /**
     * Runs after initData, so the HUD and the share presenter exist before any click can reach
     * them.
     */
    private void initView() {
        mHud = HUDUtils.create(this);
        sharePresenter = new ShareInformationPresenter(this, this);
    }

    /**
     * Order matters: listeners, then defaults and any reedit or copy data, then presenters, then
     * draft data from the intent. Draft data goes last so it overrides the defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_campaign);
        ButterKnife.bind(this);
        unbinder = ButterKnife.bind(this);
        initListener();
        initData();
        initView();
        getIntentData();
    }

    /**
     * Nothing beyond the base class happens here. Returning from a child activity is handled in
     * onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each child activity replies with RESULT_OK and request-specific extras. Every branch updates
     * the visible row, the matching cam* model and its JSON field in shareBean.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A null reply returns early. An empty module name clears bascisettings. Unlike
                // copyOrReedit, this path does not upgrade a single address into a list.
                case RequestCode.SET_TIME_ADDRESS:
                    camTimeAddress = (TimeAddressInfoBean) data.getSerializableExtra("arg_time_address");
                    if (camTimeAddress == null) {
                        return;
                    }
                    if (!StringUtils.isEmptyString(camTimeAddress.getModuleName())) {
                        mTvModuleTimeAddress.setText(camTimeAddress.getModuleName());
                        StringBuilder builder = new StringBuilder();
                        if (!StringUtils.isEmptyString(camTimeAddress.getTime())) {
                            builder.append("时间：").append(camTimeAddress.getTime()).append("；");
                        }
                        if (camTimeAddress.getAddressList() != null && !camTimeAddress.getAddressList().isEmpty()) {
                            for (int i = 0; i < camTimeAddress.getAddressList().size(); i++) {
                                builder.append("地点" + (i + 1) + "：").append(camTimeAddress.getAddressList().get(i).getAddress()).append(" ");
                            }
                        }
                        mTvTimeAddress.setText(StringUtils.handleString(builder.toString().trim()));
                        if (camBasicSetting == null) {
                            camBasicSetting = new CampaignBasicInfoBean();
                        }
                        camBasicSetting.setTimeAddress(camTimeAddress);
                        shareBean.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
                    } else {
                        shareBean.bascisettings = null;
                    }
                    break;
                case RequestCode.SET_MESSAGE_NOTIFY:
                    String phone = data.getStringExtra("arg_message_notify");
                    // The notify phone decides the flag. An empty phone means no notification
                    // ("00") and clears msgphone, otherwise msgflg is "01".
                    mSendMsgMap = (Map<Integer, Boolean>) data.getSerializableExtra(ShortMessageActivity.SECLECT_MAP);
                    if (TextUtils.isEmpty(phone)) {
                        mTvMessage.setText("不通知");
                        shareBean.msgflg = "00";
                        shareBean.msgphone = "";
                    } else {
                        mTvMessage.setText("通知");
                        shareBean.msgflg = "01";
                        shareBean.msgphone = phone;
                    }
                    break;
                // The preview has published the campaign. This ends the screen the same way
                // onCommitComplete does, including deleting the draft that was being edited.
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                    if (isFromDraft) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("draft_result_type", "01");
                        setResult(Activity.RESULT_OK, intent1);
                        draftPresenter.deleteDraft(draftsBean.getDraftid());
                    } else {
                        setResult(RESULT_OK);
                    }
                    finish();
                    break;
                // An empty reply keeps the current background. judgeCanCommit runs either way.
                case RequestCode.BG_IMAGE_LIB_CODE:
                    String pickedBg = data.getStringExtra("bg_image_lib_url");
                    if (!StringUtils.isEmptyString(pickedBg)) {
                        camBg = pickedBg;
                        shareBean.background = camBg;
                        mIvChangeBg.setVisibility(View.VISIBLE);
                        mIvSelectBg.setVisibility(View.GONE);
                        mLlSelectImgHint.setVisibility(View.GONE);
                        mTvImgSizeHint.setVisibility(View.GONE);
                        PicassoUtil.showImageWithDefault(this, shareBean.getBackground(), mIvBackground, R.mipmap.pre_default_image);
                    }
                    judgeCanCommit();
                    break;
                case RequestCode.GET_SYNC_SEND_ORG:
                    String orgids = data.getStringExtra("sync_send_org_data");
                    shareBean.setSyncOrgs(orgids);
                    showSyncOrgInfo();
                    break;
                case RequestCode.CAMPAIGN_TITLE:
                    // camTitle takes the reply before the emptiness check. Publish readiness
                    // follows camTitle, while the TextView and the screen title change only for a
                    // non-empty reply.
                    camTitle = data.getStringExtra("campaign_title");
                    if (!StringUtils.isEmptyString(camTitle)) {
                        mTvCampaignTitle.setText(camTitle);
                        shareBean.title = camTitle;
                        mTvTitle.setText(camTitle);
                    }
                    judgeCanCommit();
                    break;
                case RequestCode.CAMPAIGN_BENEFIT_PRICE:
                    String benefit = data.getStringExtra("campaign_benefit_price");
                    // An empty reply keeps the old benefit price text.
                    if (!StringUtils.isEmptyString(benefit)) {
                        mTvBenefitPrice.setText(benefit);
                    }
                    judgeCanCommit();
                    break;
                // The origin price is replaced without an emptiness check. No readiness check
                // runs, because judgeCanCommit does not depend on the origin price. setBasicData
                // reads the text again before publishing or saving.
                case RequestCode.CAMPAIGN_ORIGIN_PRICE:
                    String origin = data.getStringExtra("campaign_origin_price");
                    mTvOriginPrice.setText(StringUtils.handleString(origin));
                    break;
                case RequestCode.CAMPAIGN_NUM_LIMIT:
                    String numLimit = data.getStringExtra("campaign_num_limit");
                    if (!StringUtils.isEmptyString(numLimit)) {
                        mTvNumLimit.setText(numLimit);
                    } else {
                        mTvNumLimit.setText("");
                    }
                    break;
                // The end date is copied straight into shareBean.endtime as well as the row, and
                // setBasicData rewrites it from the TextView later.
                case RequestCode.CAMPAIGN_END_TIME:
                    String date = data.getStringExtra("campaign_end_time");
                    if (!StringUtils.isEmptyString(date)) {
                        shareBean.endtime = date;
                        mTvEndTime.setText(date);
                    }
                    judgeCanCommit();
                    break;
                case RequestCode.CAMPAIGN_CONTACT_PHONE:
                    String phoneNumber = data.getStringExtra("campaign_contact_phone");
                    if (!StringUtils.isEmptyString(phoneNumber)) {
                        mTvContactPhone.setText(phoneNumber);
                    }
                    judgeCanCommit();
                    break;
                // The whole intro bean is stored as JSON. Text alone or images alone both count as
                // content for judgeCanCommit.
                case RequestCode.CAMPAIGN_COURSE_INTRO:
                    camCourseIntro = (MultipleInputBean) data.getSerializableExtra("campaign_course_intro");
                    if (camCourseIntro != null && !StringUtils.isEmptyString(camCourseIntro.getModuleTitle())) {
                        mTvModuleCourseIntro.setText(camCourseIntro.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(camCourseIntro.getText())) {
                        mTvCourseIntro.setText(camCourseIntro.getText());
                    } else if (camCourseIntro != null && camCourseIntro.getImg() != null && !camCourseIntro.getImg().isEmpty()) {
                        mTvCourseIntro.setText("[图片]");
                    } else {
                        mTvCourseIntro.setText("");
                    }
                    shareBean.courseintrojson = StringUtils.handleString(new Gson().toJson(camCourseIntro));
                    judgeCanCommit();
                    break;
                // The title and the crowd list come back as separate extras. A reply whose JSON
                // parses to an empty list stores "" as the crowd, so the row reads as unset.
                case RequestCode.CAMPAIGN_SUITABLE_CROWD:
                    if (campaignSuitableCrowd == null) {
                        campaignSuitableCrowd = new CampaignSuitableCrowdInfo();
                    }
                    String sSuitableCrowd = data.getStringExtra("campaign_suitable_crowd");
                    String sSuitableTitle = data.getStringExtra("suitable_crowd_title");
                    if (!StringUtils.isEmptyString(sSuitableTitle)) {
                        mTvModuleSuitableCrowd.setText(sSuitableTitle);
                        campaignSuitableCrowd.setSuitableTitle(sSuitableTitle);
                    }
                    if (!StringUtils.isEmptyString(sSuitableCrowd)) {
                        List<String> suitableCrowd = new Gson().fromJson(sSuitableCrowd, new TypeToken<List<String>>() {
                        }.getType());
                        if (suitableCrowd != null && suitableCrowd.size() > 0) {
                            campaignSuitableCrowd.setSuitableCrowd(sSuitableCrowd);
                        }else {
                            campaignSuitableCrowd.setSuitableCrowd("");
                        }
                        if (suitableCrowd != null) {
                            StringBuilder sbSuitableCrowd = new StringBuilder();
                            for (int i = 0; i < suitableCrowd.size(); i++) {
                                if (i == 0) {
                                    sbSuitableCrowd.append("人群一：");
                                } else if (i == 1) {
                                    sbSuitableCrowd.append("人群二：");
                                } else if (i == 2) {
                                    sbSuitableCrowd.append("人群三：");
                                } else if (i == 3) {
                                    sbSuitableCrowd.append("人群四：");
                                } else if (i == 4) {
                                    sbSuitableCrowd.append("人群五：");
                                }
                                sbSuitableCrowd.append(suitableCrowd.get(i)).append("；");
                            }
                            mTvSuitableCrowd.setText(sbSuitableCrowd.toString());
                        }
                    }else{
                        mTvSuitableCrowd.setText("");
                        campaignSuitableCrowd.setSuitableCrowd("");
                    }
                    // Rebuilt on every reply, so the title alone can change even when the crowd
                    // list did not.
                    shareBean.suitablecrowd = StringUtils.handleString(new Gson().toJson(campaignSuitableCrowd));
                    break;
                case RequestCode.CAMPAIGN_SYLLABUS:
                    camSyllabus = (MultipleInputBean) data.getSerializableExtra("campaign_syllabus");
                    if (camSyllabus != null && !StringUtils.isEmptyString(camSyllabus.getModuleTitle())) {
                        mTvModuleSyllabus.setText(camSyllabus.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(camSyllabus.getText())) {
                        mTvSyllabus.setText(camSyllabus.getText());
                        shareBean.syllabus = StringUtils.handleString(new Gson().toJson(camSyllabus));
                    } else if (camSyllabus != null && camSyllabus.getImg() != null && !camSyllabus.getImg().isEmpty()) {
                        mTvSyllabus.setText("[图片]");
                    } else {
                        mTvSyllabus.setText("");
                    }
                    // Stored whenever a syllabus bean came back, whether it holds text, images or
                    // nothing.
                    if (camSyllabus != null) {
                        shareBean.syllabus = StringUtils.handleString(new Gson().toJson(camSyllabus));
                    }
                    break;
                // Converts the picker's TeacherMsgBean list back into CampaignTeacherBean entries.
                // The row shows the count, or stays blank when there are no teachers.
                case RequestCode.CAMPAIGN_COURSE_TEACHERS:
                    camTeacherList = (ArrayList<TeacherMsgBean.DataBean>) data.getSerializableExtra("campaign_course_teacher");
                    ArrayList<CampaignTeacherBean.DataBean> teachers = new ArrayList<>();
                    if (camTeacherList != null && camTeacherList.size() > 0) {
                        for (int i = 0; i < camTeacherList.size(); i++) {
                            CampaignTeacherBean.DataBean dataBean = new CampaignTeacherBean.DataBean();
                            TeacherMsgBean.DataBean teacherBean = camTeacherList.get(i);
                            dataBean.setUid(teacherBean.getUid());
                            dataBean.setNapicurl(teacherBean.getNapicurl());
                            dataBean.setName(teacherBean.getName());
                            dataBean.setLabel(teacherBean.getLabel());
                            dataBean.setIntroduction(teacherBean.getIntroduction());
                            dataBean.setTeachQualificationMsg(teacherBean.getTeachQualificationMsg());
                            if (teacherBean.getTeachQualificationMsg() != null) {
                                dataBean.setCer(StringUtils.handleString(teacherBean.getTeachQualificationMsg().toCamString().trim()));
                            } else {
                                dataBean.setCer("");
                            }
                            teachers.add(dataBean);
                        }
                    }
                    // Created when no teacher module exists yet, so setArr and the module title
                    // always have a target.
                    if (camTeacher == null) {
                        camTeacher = new CampaignTeacherBean();
                    }
                    String courseTeacherTitle = data.getStringExtra("campaign_course_teacher_title");
                    if (!StringUtils.isEmptyString(courseTeacherTitle)) {
                        mTvModuleCourseTeachers.setText(courseTeacherTitle);
                        camTeacher.setModuleTitle(courseTeacherTitle);
                    }
                    camTeacher.setArr(teachers);
                    shareBean.teainfo = StringUtils.handleString(new Gson().toJson(camTeacher));
                    mTvTeachers.setText(teachers.size() != 0 ? String.valueOf(teachers.size()) : "");
                    break;

                case RequestCode.CAMPAIGN_REGISTRATION_NOTICE:
                    camRegistrationNotices = (MultipleInputBean) data.getSerializableExtra("campaign_registration_notices");
                    if (camRegistrationNotices != null && !StringUtils.isEmptyString(camRegistrationNotices.getModuleTitle())) {
                        mTvModuleRegistrationNotices.setText(camRegistrationNotices.getModuleTitle());
                    }
                    // A non-empty item list is shown with ordinal prefixes, otherwise the free
                    // text is shown.
                    if (camRegistrationNotices.getRegistrationNoticeBeans() != null && camRegistrationNotices.getRegistrationNoticeBeans().size() != 0) {
                        List<String> registrations = camRegistrationNotices.getRegistrationNoticeBeans();
                        if (camRegistrationNotices.getRegistrationNoticeBeans() != null) {
                            StringBuilder sbRegistration = new StringBuilder();
                            for (int i = 0; i < registrations.size(); i++) {
                                if (i == 0) {
                                    sbRegistration.append("须知一：");
                                } else if (i == 1) {
                                    sbRegistration.append("须知二：");
                                } else if (i == 2) {
                                    sbRegistration.append("须知三：");
                                } else if (i == 3) {
                                    sbRegistration.append("须知四：");
                                } else if (i == 4) {
                                    sbRegistration.append("须知五：");
                                }
                                sbRegistration.append(registrations.get(i)).append("；");
                            }
                            mTvRegistrationNotices.setText(sbRegistration.toString());
                        }
                    } else if (!StringUtils.isEmptyString(camRegistrationNotices.getText())) {
                        mTvRegistrationNotices.setText(camRegistrationNotices.getText());
                        shareBean.registrationnotices = StringUtils.handleString(new Gson().toJson(camRegistrationNotices));
                    } else {
                        mTvRegistrationNotices.setText("");
                        shareBean.registrationnotices = null;
                    }
                    // Serializes whatever notices bean came back. The shareBean field therefore
                    // follows the latest reply.
                    if (camRegistrationNotices != null) {
                        shareBean.registrationnotices = StringUtils.handleString(new Gson().toJson(camRegistrationNotices));
                    }
                    break;
                // The draft list returns the chosen draft, which is loaded the same way as one
                // passed in at launch.
                case RequestCode.CAMPAIGN_EDIT_DRAFT:
                    getDraftData(data);
                    break;
            }
        }

        //可见范围
        if (requestCode == 2 && resultCode == SelectInforTypeActivity.RESULTCODE && data != null) {
            // The range picker replies with its own result code, which is why this is checked
            // outside the RESULT_OK switch. The returned position indexes mShowRangeList.
            int position = data.getIntExtra("position", 0);
            shareBean.rangePosition = position;
            mTvShowRange.setText(mShowRangeList.get(position));
        }
    }

    /**
     * Runs the publish checks in order, and the first failure shows a toast and returns false.
     * Unlike judgeCanCommit, it also enforces price ranges and that the end date is not in the
     * past.
     */
    private boolean checkCanCommit() {
        if (StringUtils.isEmptyString(camBg)) {
            ToastUtil.toastCenter(this, "请选择焦点图！");
            return false;
        }
        if (StringUtils.isEmptyString(camTitle)) {
            ToastUtil.toastCenter(this, "请输入报名活动标题！");
            return false;
        }
        // With sign-only checked, no benefit price is needed.
        if (!mRbSignOnly.isChecked() && StringUtils.isEmptyString(mTvBenefitPrice.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请设置优惠价格！");
            return false;
        }
        // A non-empty original price must be from 0.01 to 100000. For example, "0.005" is rejected
        // as too small. Non-numeric text makes Float.valueOf throw.
        if (!StringUtils.isEmptyString(mTvOriginPrice.getText().toString().trim())) {
            float origin = Float.valueOf(mTvOriginPrice.getText().toString().trim());
            if (origin < 0.01f) {
                ToastUtil.toastCenter(this, "原价须不小于0.01！");
                return false;
            }
            if (origin > 100000) {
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
            // The benefit price may not exceed the original price. For example, 50 against an
            // original price of 40 is rejected, while 40 against 40 passes.
            if (!StringUtils.isEmptyString(mTvOriginPrice.getText().toString().trim()) && price > Float.valueOf(mTvOriginPrice.getText().toString().trim())) {
                ToastUtil.toastCenter(this, "优惠价格不得大于原价！");
                return false;
            }
            if (price > 100000) {
                ToastUtil.toastCenter(this, "优惠价格须不超过100000！");
                return false;
            }
        }

        // The end date is compared with today's date in yyyy-MM-dd form. A positive distance from
        // TimeUtil rejects the date.
        if (StringUtils.isEmptyString(mTvEndTime.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请设置报名截止日期！");
            return false;
        }
        if (TimeUtil.getDistanceMillisecond(TimeUtil.getDateWithFormater("yyyy-MM-dd"), mTvEndTime.getText().toString().trim(), "yyyy-MM-dd") > 0) {
            ToastUtil.toastCenter(this, "请设置正确的报名截止日期！");
            return false;
        }
        if (StringUtils.isEmptyString(mTvContactPhone.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "请输入联系电话！");
            return false;
        }
        // The course intro needs a module title and either text or at least one image.
        if (camCourseIntro == null || StringUtils.isEmptyString(camCourseIntro.getModuleTitle()) || (StringUtils.isEmptyString(camCourseIntro.getText()) && (camCourseIntro.getImg() == null || camCourseIntro.getImg().isEmpty()))) {
            ToastUtil.toastCenter(this, "请完善课程介绍！");
            return false;
        }
        // An empty notify phone forces the no-notify flag before publishing.
        if (TextUtils.isEmpty(shareBean.msgphone)) {
            shareBean.msgflg = "00";
        }
        // Refreshes shareBean through setBasicData, since every required field has now passed.
        judgeCanCommit();
        return true;
    }

    /**
     * 判断能否发布
     */
    private void judgeCanCommit() {
        // Checks the same required fields as checkCanCommit but skips ranges and dates.
        // setBasicData runs only when the form is ready, so on an incomplete form shareBean's
        // basic fields are not refreshed here.
        if (!StringUtils.isEmptyString(camBg)
                && !StringUtils.isEmptyString(camTitle)
                && camCourseIntro != null && !StringUtils.isEmptyString(camCourseIntro.getModuleTitle()) && (!StringUtils.isEmptyString(camCourseIntro.getText()) || (camCourseIntro.getImg() != null && !camCourseIntro.getImg().isEmpty()))
                && !StringUtils.isEmptyString(mTvEndTime.getText().toString())
                && !StringUtils.isEmptyString(mTvContactPhone.getText().toString())
                && (mRbSignOnly.isChecked() || !StringUtils.isEmptyString(mTvBenefitPrice.getText().toString()))
        ) {
            setBasicData();
            mTvPublish.setBackgroundColor(yellowColor);
        } else {
            mTvPublish.setBackgroundColor(grayColor);
        }
    }

    /**
     * 组织基础资料的json格式
     */
    private void setBasicData() {
        // Prices are parsed with Double.parseDouble, and an empty field becomes 0.
        if (!StringUtils.isEmptyString(mTvBenefitPrice.getText().toString())) {
            camBasicSetting.setMoney(Double.parseDouble(mTvBenefitPrice.getText().toString()));
        } else {
            camBasicSetting.setMoney(0D);
        }
        if (!StringUtils.isEmptyString(mTvOriginPrice.getText().toString())) {
            camBasicSetting.setOriginprice(Double.parseDouble(mTvOriginPrice.getText().toString()));
        } else {
            camBasicSetting.setOriginprice(0D);
        }
        // The head count is copied as shown, so an unlimited count is stored as an empty string.
        camBasicSetting.setCount(mTvNumLimit.getText().toString());
        camBasicSetting.setDate(mTvEndTime.getText().toString());
        camBasicSetting.setTel(mTvContactPhone.getText().toString());
        // Keeps the latest time and address chosen in onActivityResult or loaded from a campaign
        // or draft.
        if (camTimeAddress != null) {
            camBasicSetting.setTimeAddress(camTimeAddress);
        }
        camBasicSetting.setColorStyle(colorStyle);
        shareBean.phone = StringUtils.handleString(camBasicSetting.getTel());
        // The money string is the double's own text. For example, 12.5 gives "12.5" and an empty
        // price gives "0.0".
        shareBean.money = camBasicSetting.getMoney() + "";
        shareBean.person = StringUtils.handleString(camBasicSetting.getCount());
        shareBean.endtime = StringUtils.handleString(camBasicSetting.getDate());
        shareBean.bascisettings = StringUtils.handleString(new Gson().toJson(camBasicSetting));
        // The title comes from camTitle, not from the TextView.
        shareBean.title = getShareTitle();
        shareBean.autherFlag = mCbShowAuthor.isChecked() ? "00" : "01";
    }

    @Override
    public void onBackPressed() {
        // Leaves at once while shareBean still equals the snapshot from initData. Otherwise it
        // asks whether to save to the draft box.
        if (shareBean.equals(originalShareBean)) {
            finish();
        } else {
            DialogUtil.showCommonHintDialog(this, "友情提示!", "是否保存到草稿箱？",
                    "不保存", "保存", new int[]{0, 0, 0, R.color.weilai_color_003},
                    new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            // Folds the current TextViews into shareBean before saving. An
                            // existing draft is updated and anything else becomes a new draft. The
                            // draft callbacks then finish the screen.
                            setBasicData();
                            if (isFromDraft) {
                                updateDraft();
                            } else {
                                saveInDraft();
                            }
                        }
                    });
        }
    }

    /**
     * Each row opens its editor with the current value and a request code, and the reply is
     * handled in onActivityResult. The colour swatches apply a theme directly.
     */
    @OnClick({R.id.img_back, R.id.tv_save, R.id.tv_preview_and_publish, R.id.tv_campaign_title, R.id.iv_change_bg, R.id.iv_select_bg,
            R.id.rl_set_benefit_price, R.id.rl_set_origin_price, R.id.rl_set_end_time, R.id.rl_set_contact_phone,
            R.id.rl_suitable_crowd, R.id.rl_course_intro, R.id.rl_syllabus, R.id.rl_course_teachers, R.id.rl_registration_notices,
            R.id.ctv_blue, R.id.ctv_black, R.id.ctv_green, R.id.ctv_orange, R.id.ctv_purple, R.id.ctv_red, R.id.ctv_indigo_blue,
            R.id.rl_set_num_limit, R.id.rl_time_address, R.id.ll_withdraw_money_tip, R.id.rl_sync_send, R.id.rl_message, R.id.ll_save_in_draft,
            R.id.rl_show_range})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // Opens the draft list with flag "01". The reply comes back as CAMPAIGN_EDIT_DRAFT.
            // initData hides this button.
            case R.id.tv_save:
                //跳转到草稿箱
                Intent intent_draft = new Intent(CreateNewCampaignActivity.this, NewsDraftsListActivity.class);
                intent_draft.putExtra("activity_flg", "01");
                startActivityForResult(intent_draft, RequestCode.CAMPAIGN_EDIT_DRAFT);
                break;
            // Only a form that passes checkCanCommit reaches the preview. mOldBean is null for a
            // new campaign, and editOrCopyFlag tells the preview whether it is a reedit, a copy or
            // a new campaign.
            case R.id.tv_preview_and_publish:
                if (checkCanCommit()) {
                    Intent intent = new Intent(this, NewCampaignPreviewActivity.class);
                    intent.putExtra("ARG_IF_RE_EDIT", editOrCopyFlag);
                    intent.putExtra("arg_reedit_campaign_data_bean", mOldBean);
                    intent.putExtra("arg_normal_news_data_bean", shareBean);
                    intent.putExtra("sync_send_org_data", shareBean.getSyncOrgs());
                    startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
                }
                break;
            // Folds the TextViews into shareBean first, because judgeCanCommit may not have run
            // setBasicData on an incomplete form.
            case R.id.ll_save_in_draft:
                setBasicData();
                saveInDraft();
                break;
            // Both the select and change buttons open the background library, but only when a
            // network connection is present.
            case R.id.iv_change_bg:
            case R.id.iv_select_bg:
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
                    return;
                }
                Intent intent1 = new Intent(this, SelectBgActivity.class);
                intent1.putExtra("bg_image_lib_url", camBg);
                intent1.putExtra("image_module", "09");
                startActivityForResult(intent1, RequestCode.BG_IMAGE_LIB_CODE);
                break;
            // The title, price, head-count, end-date and phone rows all pass their current text
            // only when it is non-empty.
            case R.id.tv_campaign_title:
                Intent intent_title = new Intent(this, SetTitleActivity.class);
                if (!StringUtils.isEmptyString(mTvCampaignTitle.getText().toString())) {
                    intent_title.putExtra("campaign_title", mTvCampaignTitle.getText().toString());
                }
                startActivityForResult(intent_title, RequestCode.CAMPAIGN_TITLE);
                break;
            case R.id.rl_set_benefit_price:
                Intent intent_benefit = new Intent(this, SetBenefitPriceActivity.class);
                if (!StringUtils.isEmptyString(mTvBenefitPrice.getText().toString())) {
                    intent_benefit.putExtra("campaign_benefit_price", mTvBenefitPrice.getText().toString());
                }
                startActivityForResult(intent_benefit, RequestCode.CAMPAIGN_BENEFIT_PRICE);
                break;
            case R.id.rl_set_origin_price:
                Intent intent_origin = new Intent(this, SetOriginPriceActivity.class);
                if (!StringUtils.isEmptyString(mTvOriginPrice.getText().toString())) {
                    intent_origin.putExtra("campaign_origin_price", mTvOriginPrice.getText().toString());
                }
                startActivityForResult(intent_origin, RequestCode.CAMPAIGN_ORIGIN_PRICE);
                break;
            case R.id.rl_set_num_limit:
                Intent intent_num = new Intent(this, SetNumLimitActivity.class);
                if (!StringUtils.isEmptyString(mTvNumLimit.getText().toString())) {
                    intent_num.putExtra("campaign_num_limit", mTvNumLimit.getText().toString());
                }
                startActivityForResult(intent_num, RequestCode.CAMPAIGN_NUM_LIMIT);
                break;
            case R.id.rl_set_end_time:
                Intent intent_date = new Intent(this, SetEndTimeActivity.class);
                if (!StringUtils.isEmptyString(mTvEndTime.getText().toString())) {
                    intent_date.putExtra("campaign_end_time", mTvEndTime.getText().toString());
                }
                startActivityForResult(intent_date, RequestCode.CAMPAIGN_END_TIME);
                break;
            case R.id.rl_set_contact_phone:
                Intent intent_phone = new Intent(this, SetContactPhoneActivity.class);
                if (!StringUtils.isEmptyString(mTvContactPhone.getText().toString())) {
                    intent_phone.putExtra("campaign_contact_phone", mTvContactPhone.getText().toString());
                }
                startActivityForResult(intent_phone, RequestCode.CAMPAIGN_CONTACT_PHONE);
                break;
            // The intro and syllabus share MultipleInputActivity. The intent type names the
            // module, and "09" is the image module also reported by getImageModule.
            case R.id.rl_course_intro:
                Intent intent_course_intro = new Intent(this, MultipleInputActivity.class);
                intent_course_intro.setType("课程介绍");
                intent_course_intro.putExtra("image_module", "09");
                if (camCourseIntro != null) {
                    intent_course_intro.putExtra("campaign_course_intro", camCourseIntro);
                }
                startActivityForResult(intent_course_intro, RequestCode.CAMPAIGN_COURSE_INTRO);
                break;
            case R.id.rl_syllabus:
                Intent intent_course_syllabus = new Intent(this, MultipleInputActivity.class);
                intent_course_syllabus.setType("课程大纲");
                intent_course_syllabus.putExtra("image_module", "09");
                if (camSyllabus != null) {
                    intent_course_syllabus.putExtra("campaign_syllabus", camSyllabus);
                }
                startActivityForResult(intent_course_syllabus, RequestCode.CAMPAIGN_SYLLABUS);
                break;
            // Passes the teachers in the picker's shape together with the current module title.
            case R.id.rl_course_teachers:
                Intent intent_course_teacher = new Intent(this, SetCourseTeacherActivity.class);
                if (camTeacherList != null) {
                    intent_course_teacher.putExtra("campaign_course_teacher", camTeacherList);
                }
                intent_course_teacher.putExtra("campaign_course_teacher_title", mTvModuleCourseTeachers.getText().toString());
                startActivityForResult(intent_course_teacher, RequestCode.CAMPAIGN_COURSE_TEACHERS);
                break;
            case R.id.rl_suitable_crowd:
                Intent intent_suitable_crowd = new Intent(this, SuitableCrowdActivity.class);
                if (campaignSuitableCrowd != null && !StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableCrowd())) {
                    intent_suitable_crowd.putExtra("campaign_suitable_crowd", campaignSuitableCrowd.getSuitableCrowd());
                }
                intent_suitable_crowd.putExtra("suitable_crowd_title", mTvModuleSuitableCrowd.getText().toString());
                startActivityForResult(intent_suitable_crowd, RequestCode.CAMPAIGN_SUITABLE_CROWD);
                break;
            // Notices that already have free text or images open the free-form editor. Otherwise
            // the list editor opens, with the possibly empty notices bean.
            case R.id.rl_registration_notices:
                if (camRegistrationNotices != null && (
                        !StringUtils.isEmptyString(camRegistrationNotices.getText()) ||
                                (camRegistrationNotices.getImg() != null
                                        && camRegistrationNotices.getImg().size() > 0))
                        ) {
                    Intent intent = new Intent(this, MultipleInputActivity.class);
                    intent.putExtra("image_module", "09");
                    intent.setType("报名须知");
                    intent.putExtra("campaign_registration_notices", camRegistrationNotices);
                    startActivityForResult(intent, RequestCode.CAMPAIGN_REGISTRATION_NOTICE);
                } else {
                    Intent intent = new Intent(this, RegistrationNoticeActivity.class);
                    intent.putExtra("campaign_registration_notices", camRegistrationNotices);
                    startActivityForResult(intent, RequestCode.CAMPAIGN_REGISTRATION_NOTICE);
                }
                break;
            // The chosen swatch is highlighted, and the colour is stored into camBasicSetting at
            // once.
            case R.id.ctv_blue:
                setColorStyle("blue");
                break;
            case R.id.ctv_black:
                setColorStyle("black");
                break;
            case R.id.ctv_green:
                setColorStyle("green");
                break;
            case R.id.ctv_orange:
                setColorStyle("orange");
                break;
            case R.id.ctv_purple:
                setColorStyle("purple");
                break;
            case R.id.ctv_red:
                setColorStyle("red");
                break;
            case R.id.ctv_indigo_blue:
                setColorStyle("indigo_blue");
                break;
            // Passes the current time and address, if any, so the editor starts from them.
            case R.id.rl_time_address:
                Intent intent_time_address = new Intent(this, SetTimeAddressActivity.class);
                if (camTimeAddress != null) {
                    intent_time_address.putExtra("arg_time_address", camTimeAddress);
                }
                startActivityForResult(intent_time_address, RequestCode.SET_TIME_ADDRESS);
                break;
            // Shows a dialog with no action on confirm.
            case R.id.ll_withdraw_money_tip:
                DialogUtil.showWithDrawalsPresentationDialog(this, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {

                    }
                });
                break;
            // Passes the phone, flag and selection map, which come back in SET_MESSAGE_NOTIFY.
            case R.id.rl_message:
                Intent msgIntent = new Intent(CreateNewCampaignActivity.this, ShortMessageActivity.class);
                msgIntent.putExtra(ShortMessageActivity.SECLECT_PHONE, shareBean.msgphone);
                msgIntent.putExtra(ShortMessageActivity.MSG_FLG, shareBean.msgflg);
                msgIntent.putExtra("arg_message_notify", (Serializable) mSendMsgMap);
                startActivityForResult(msgIntent, RequestCode.SET_MESSAGE_NOTIFY);
                break;
            // In reedit mode the sync picker is told that this is a sync of changes.
            case R.id.rl_sync_send:
                Intent syncIntent = new Intent(this, SetSyncOrgActivity.class);
                syncIntent.putExtra("sync_orgids", shareBean.getSyncOrgs());
                syncIntent.putExtra("arg_publish_reedit", TextUtils.equals(editOrCopyFlag, "00"));
                startActivityForResult(syncIntent, RequestCode.GET_SYNC_SEND_ORG);
                break;
            // Request code 2 is matched directly in onActivityResult, together with the range
            // picker's own result code.
            case R.id.rl_show_range:
                Intent intent2 = new Intent(this, SelectInforTypeActivity.class);
                if (shareBean != null) {
                    intent2.putExtra("position", shareBean.rangePosition);
                }
                intent2.putExtra("type", "range");
                startActivityForResult(intent2, 2);
                break;
        }
    }

    /**
     * Fires for both the button being unchecked and the one being checked. Only the checked one
     * changes state, but readiness is recomputed each time.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_both_select:
                    // postFlag codes are "01" for sign and pay, "02" for sign only and "03" for
                    // both, the same codes that setSignType reads.
                    shareBean.postFlag = "03";
                    mRlSetBenefitPrice.setVisibility(View.VISIBLE);
                    mRlSetOriginPrice.setVisibility(View.VISIBLE);
                    mRlSetMsg.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_sign_only:
                    shareBean.postFlag = "02";
                    mRlSetBenefitPrice.setVisibility(View.GONE);
                    mRlSetOriginPrice.setVisibility(View.GONE);
                    mRlSetMsg.setVisibility(View.GONE);
                    // Clearing both prices lets judgeCanCommit and checkCanCommit pass without a
                    // price while sign-only is checked.
                    mTvBenefitPrice.setText("");
                    mTvOriginPrice.setText("");
                    break;
                case R.id.rb_sign_pay:
                    shareBean.postFlag = "01";
                    mRlSetBenefitPrice.setVisibility(View.VISIBLE);
                    mRlSetOriginPrice.setVisibility(View.VISIBLE);
                    mRlSetMsg.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        judgeCanCommit();
    }

    /**
     * 设置颜色
     */
    private void setColorStyle(@ColorStyle String style) {
        // Clears all seven swatches first, so exactly one stays highlighted for a known style. An
        // unknown style leaves none highlighted but is still stored.
        mCtvRed.setSelectStatus(false);
        mCtvOrange.setSelectStatus(false);
        mCtvIndigoBlue.setSelectStatus(false);
        mCtvBlue.setSelectStatus(false);
        mCtvGreen.setSelectStatus(false);
        mCtvPurple.setSelectStatus(false);
        mCtvBlack.setSelectStatus(false);
        switch (style) {
            case "red":
                mCtvRed.setSelectStatus(true);
                break;
            case "orange":
                mCtvOrange.setSelectStatus(true);
                break;
            // "yellow" has no swatch of its own and highlights the indigo-blue one, while the
            // stored style stays "yellow".
            case "indigo_blue":
            case "yellow":
                mCtvIndigoBlue.setSelectStatus(true);
                break;
            case "blue":
                mCtvBlue.setSelectStatus(true);
                break;
            case "green":
                mCtvGreen.setSelectStatus(true);
                break;
            case "purple":
                mCtvPurple.setSelectStatus(true);
                break;
            case "black":
                mCtvBlack.setSelectStatus(true);
                break;
            default:
                break;
        }
        this.colorStyle = style;
        // camBasicSetting must exist here. It is created in initData and replaced before this call
        // in showDataFromDrafts.
        camBasicSetting.setColorStyle(style);
    }

    /**
     * 提交数据之后
     */
    @Override
    public void onCommitComplete() {
        // An edited draft is deleted after a successful commit, and the caller gets result type
        // "01". Otherwise a plain RESULT_OK is returned.
        if (isFromDraft) {
            Intent intent = new Intent();
            intent.putExtra("draft_result_type", "01");
            setResult(Activity.RESULT_OK, intent);
            draftPresenter.deleteDraft(draftsBean.getDraftid());
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * 提交失败
     */
    @Override
    public void commitFail(String err) {
        ToastUtil.toastCenter(CreateNewCampaignActivity.this, err);
    }

    /**
     * These getters supply fixed values for the share and reedit presenters. They mark this as a
     * sign-up commit with image module "09" and template "02".
     */
    @Override
    public String getCommitType() {
        return "01";
    }

    @Override
    public String getImageModule() {
        return "09";
    }

    /**
     * Returns an empty array: no local files are uploaded from here, and images are referenced by
     * URL.
     */
    @Override
    public File[] getImages() {
        return new File[0];
    }

    @Override
    public String getLinkUrl() {
        return "剪切板中未检测到有效链接";
    }

    /**
     * Needs mOldBean, so it is only valid when the screen opened with a campaign to reedit or
     * copy.
     */
    @Override
    public String getNid() {
        return mOldBean.getNid();
    }

    /**
     * Comma-joined ids of the organisations to sync to.
     */
    @Override
    public String getOrgs() {
        return shareBean.getSyncOrgs();
    }

    /**
     * The chosen background URL.
     */
    @Override
    public String getPicUrl() {
        return shareBean.background;
    }

    /**
     * Returns the live shareBean itself, so the presenter sees every edit made so far.
     */
    @Override
    public ShareInformationBean getShareInfoBean() {
        return shareBean;
    }

    /**
     * Returns camTitle, which setBasicData also copies into shareBean.title.
     */
    @Override
    public String getShareTitle() {
        return camTitle;
    }

    /**
     * The next three getters read from mOldBean and share its precondition.
     */
    @Override
    public String getShareUrl() {
        return mOldBean.getShareurl();
    }

    @Override
    public String getSynid() {
        return mOldBean.getSynid();
    }

    /**
     * Fixed template flag for the presenters.
     */
    @Override
    public String getTempletFlg() {
        return "02";
    }

    @Override
    public String getUrl() {
        return mOldBean.getUrl();
    }

    /**
     * Fixed content and empty description. The campaign body travels in shareBean's JSON fields
     * instead.
     */
    @Override
    public String getContent() {
        return "报名模板新";
    }

    @Override
    public String getDescribes() {
        return "";
    }

    /*******
     * 以下是草稿箱相关
     **********/

    private void getDraftData(Intent intent) {
        // Overwritten on every call, so a draft-list reply without the flag sets it back to false.
        isFromDraft = intent.getBooleanExtra("isFromDraft", false);
        if (isFromDraft) {
            // Unlocks the sign-type controls when a reedit was locked. It has no effect outside
            // reedit mode.
            setDataEditEnable(true);
            // Hidden because a draft being edited is saved from the back dialog through
            // updateDraft.
            mLlSaveInDraft.setVisibility(View.GONE);
            draftsBean = (NewsDraftBean.DraftsBean) intent.getSerializableExtra("arg_news_draft");
            showDataFromDrafts();
        }
    }

    /**
     * Runs last in onCreate, after the back snapshot, so the draft's values count as changes when
     * back is pressed.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            getDraftData(intent);
        }
    }

    /**
     * Creates a new draft from getDraftShareInformationBean. The result arrives in the draft
     * callbacks.
     */
    private void saveInDraft() {
        draftPresenter.createCampaignDraft();
    }

    /**
     * Shows the HUD while the draft with the stored id is updated. The draft callbacks dismiss it.
     */
    private void updateDraft() {
        mHud.show();
        draftPresenter.updateCampaignDraft(draftsBean.getDraftid());
    }

    /**
     * The draft presenter gets the same live shareBean as the share presenter.
     */
    @Override
    public ShareInformationBean getDraftShareInformationBean() {
        return shareBean;
    }

    /**
     * Loads a draft into the form, mirroring copyOrReedit with these differences: camBasicSetting
     * is replaced by the draft's settings, empty values explicitly clear their rows, and the raw
     * draft JSON is copied into shareBean.
     */
    private void showDataFromDrafts() {
        if (!TextUtils.isEmpty(draftsBean.getBackground())) {
            camBg = draftsBean.getBackground();
            shareBean.background = draftsBean.getBackground();
            PicassoUtil.showImageWithDefault(this, draftsBean.getBackground(), mIvBackground, R.mipmap.pre_default_image);
            mIvChangeBg.setVisibility(View.VISIBLE);
            mIvSelectBg.setVisibility(View.GONE);
            mLlSelectImgHint.setVisibility(View.GONE);
            mTvImgSizeHint.setVisibility(View.GONE);
        } else {
            camBg = "";
            mIvBackground.setImageDrawable(getResources().getDrawable(R.drawable.bg_weilai_color_001));
            mIvSelectBg.setVisibility(View.VISIBLE);
            mLlSelectImgHint.setVisibility(View.VISIBLE);
            mTvImgSizeHint.setVisibility(View.VISIBLE);
        }
        // The draft's basic settings replace camBasicSetting wholesale. Colour, prices, head count
        // and end date all come from them.
        if (!StringUtils.isEmptyString(draftsBean.getBascisettings())) {
            camBasicSetting = new Gson().fromJson(draftsBean.getBascisettings(), new TypeToken<CampaignBasicInfoBean>() {
            }.getType());
            setColorStyle(camBasicSetting.getColorStyle());
            // A stored price of zero or less clears its field, unlike copyOrReedit, which leaves
            // the field unchanged.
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
            // 99999999 again means an unlimited head count, shown as a blank field.
            if (!StringUtils.isEmptyString(camBasicSetting.getCount()) && Integer.parseInt(camBasicSetting.getCount()) != 99999999) {
                mTvNumLimit.setText(camBasicSetting.getCount());
            } else {
                mTvNumLimit.setText("");
            }
            mTvEndTime.setText(camBasicSetting.getDate());
            // A module without a name clears the time and address text but keeps whatever
            // camTimeAddress held before.
            if (camBasicSetting.getTimeAddress() != null && !StringUtils.isEmptyString(camBasicSetting.getTimeAddress().getModuleName())) {
                camTimeAddress = camBasicSetting.getTimeAddress();
                mTvModuleTimeAddress.setText(camTimeAddress.getModuleName());
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.isEmptyString(camTimeAddress.getTime())) {
                    builder.append("时间：").append(camTimeAddress.getTime()).append("；");
                }
                if (camTimeAddress.getAddressList() != null && !camTimeAddress.getAddressList().isEmpty()) {
                    for (int i = 0; i < camTimeAddress.getAddressList().size(); i++) {
                        builder.append("地点" + (i + 1) + "：").append(StringUtils.handleString(camTimeAddress.getAddressList().get(i).getAddress())).append(" ");
                    }
                } else if (!StringUtils.isEmptyString(camTimeAddress.getAddress())) {
                    // A single address is upgraded to a one-element list, and the upgraded JSON is
                    // written back into draftsBean. That is why shareBean.bascisettings below
                    // picks up the upgraded form.
                    List<TimeAddressInfoBean.AddressGpsBean> addressGpsBeans = new ArrayList<>();
                    TimeAddressInfoBean.AddressGpsBean addressGpsBean = new TimeAddressInfoBean.AddressGpsBean();
                    addressGpsBean.setAddress(camTimeAddress.getAddress());
                    addressGpsBeans.add(addressGpsBean);
                    camTimeAddress.setAddressList(addressGpsBeans);
                    camBasicSetting.setTimeAddress(camTimeAddress);
                    String json = new Gson().toJson(camBasicSetting);
                    draftsBean.setBascisettings(json);
                    builder.append("地点：").append(camTimeAddress.getAddress());
                }
                if (!StringUtils.isEmptyString(builder.toString())) {
                    mTvTimeAddress.setText(builder.toString().trim());
                }
                if (camBasicSetting == null) {
                    camBasicSetting = new CampaignBasicInfoBean();
                }
                camBasicSetting.setTimeAddress(camTimeAddress);
            } else {
                mTvTimeAddress.setText("");
            }
            // The draft's basic-settings JSON is copied as stored. judgeCanCommit or setBasicData
            // later rebuilds it from the form.
            shareBean.bascisettings = draftsBean.getBascisettings();
        } else {
            mTvBenefitPrice.setText("");
            mTvOriginPrice.setText("");
            mTvNumLimit.setText("");
            mTvEndTime.setText("");
            mTvTimeAddress.setText("");
            // A draft without basic settings clears every row that depends on them, and sets
            // bascisettings to "".
            shareBean.bascisettings = "";
        }
        mTvCampaignTitle.setText(draftsBean.getTitle());
        if (!StringUtils.isEmptyString(draftsBean.getTitle())) {
            mTvTitle.setText(draftsBean.getTitle());
        }
        camTitle = draftsBean.getTitle();
        shareBean.title = draftsBean.getTitle();
        // May check a radio button, which runs onCheckedChanged and can clear both price fields
        // when the draft is sign-only.
        setSignType(draftsBean.getPaymethod());
        mTvContactPhone.setText(draftsBean.getCtphone());
        // The course intro is read from the draft's courseintro field and stored in
        // shareBean.courseintrojson unchanged.
        if (!StringUtils.isEmptyString(draftsBean.getCourseintro())) {
            camCourseIntro = new Gson().fromJson(draftsBean.getCourseintro(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(camCourseIntro.getModuleTitle())) {
                mTvModuleCourseIntro.setText(camCourseIntro.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(camCourseIntro.getText())) {
                mTvCourseIntro.setText(camCourseIntro.getText());
            } else if (camCourseIntro.getImg() != null && !camCourseIntro.getImg().isEmpty()) {
                mTvCourseIntro.setText("[图片]");
            } else {
                mTvCourseIntro.setText("");
            }
            shareBean.courseintrojson = draftsBean.getCourseintro();
        } else {
            camCourseIntro = new MultipleInputBean();
            mTvCourseIntro.setText("");
            mTvCourseIntro.setHint("请编辑");
        }
        // The crowd, teacher and syllabus sections follow the same rules as in copyOrReedit.
        if (!StringUtils.isEmptyString(draftsBean.getSuitablecrowd())) {
            shareBean.suitablecrowd = draftsBean.getSuitablecrowd();
            campaignSuitableCrowd = new Gson().fromJson(draftsBean.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
            }.getType());
            if (!StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableTitle())) {
                mTvModuleSuitableCrowd.setText(campaignSuitableCrowd.getSuitableTitle());
            }
            if (campaignSuitableCrowd != null && !StringUtils.isEmptyString(campaignSuitableCrowd.getSuitableCrowd())) {
                List<String> suitableCrowd = new Gson().fromJson(campaignSuitableCrowd.getSuitableCrowd(), new TypeToken<List<String>>() {
                }.getType());
                if (suitableCrowd != null) {
                    StringBuilder sbSuitableCrowd = new StringBuilder();
                    for (int i = 0; i < suitableCrowd.size(); i++) {
                        if (i == 0) {
                            sbSuitableCrowd.append("人群一：");
                        } else if (i == 1) {
                            sbSuitableCrowd.append("人群二：");
                        } else if (i == 2) {
                            sbSuitableCrowd.append("人群三：");
                        } else if (i == 3) {
                            sbSuitableCrowd.append("人群四：");
                        } else if (i == 4) {
                            sbSuitableCrowd.append("人群五：");
                        }
                        sbSuitableCrowd.append(suitableCrowd.get(i)).append("；");
                    }
                    mTvSuitableCrowd.setText(sbSuitableCrowd.toString());
                }
            }
        } else {
            campaignSuitableCrowd = new CampaignSuitableCrowdInfo();
            campaignSuitableCrowd.setSuitableTitle("适用人群");
            mTvSuitableCrowd.setText("");
            mTvSuitableCrowd.setHint("请编辑");
        }
        if (!StringUtils.isEmptyString(draftsBean.getTeainfo())) {
            shareBean.teainfo = draftsBean.getTeainfo();
            camTeacher = new Gson().fromJson(draftsBean.getTeainfo(), CampaignTeacherBean.class);
            if (!StringUtils.isEmptyString(camTeacher.getModuleTitle())) {
                mTvModuleCourseTeachers.setText(camTeacher.getModuleTitle());
            }
            ArrayList<TeacherMsgBean.DataBean> teachers = new ArrayList<>();
            if (camTeacher.getArr() != null && camTeacher.getArr().size() > 0) {
                for (int i = 0; i < camTeacher.getArr().size(); i++) {
                    TeacherMsgBean.DataBean dataBean1 = new TeacherMsgBean.DataBean();
                    CampaignTeacherBean.DataBean teacherBean = camTeacher.getArr().get(i);
                    dataBean1.setUid(teacherBean.getUid());
                    dataBean1.setNapicurl(teacherBean.getNapicurl());
                    dataBean1.setName(teacherBean.getName());
                    dataBean1.setLabel(teacherBean.getLabel());
                    dataBean1.setIntroduction(teacherBean.getIntroduction());
                    dataBean1.setTeachQualificationMsg(teacherBean.getTeachQualificationMsg());
                    if (teacherBean.getTeachQualificationMsg() != null) {
                        dataBean1.setCer(StringUtils.handleString(teacherBean.getTeachQualificationMsg().toCamString().trim()));
                    } else {
                        dataBean1.setCer("");
                    }
                    teachers.add(dataBean1);
                }
            }
            camTeacherList = teachers;
            if (camTeacher.getArr() != null) {
                mTvTeachers.setText(camTeacher.getArr().size() + "");
            }
        } else {
            camTeacher = new CampaignTeacherBean();
            camTeacherList = new ArrayList<>();
            mTvTeachers.setText("");
            mTvTeachers.setHint("请编辑");
        }
        if (!StringUtils.isEmptyString(draftsBean.getSyllabus())) {
            shareBean.syllabus = draftsBean.getSyllabus();
            camSyllabus = new Gson().fromJson(draftsBean.getSyllabus(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(camSyllabus.getModuleTitle())) {
                mTvModuleSyllabus.setText(camSyllabus.getModuleTitle());
            }
            if (!StringUtils.isEmptyString(camSyllabus.getText())) {
                mTvSyllabus.setText(camSyllabus.getText());
            } else if (camSyllabus.getImg() != null && !camSyllabus.getImg().isEmpty()) {
                mTvSyllabus.setText("[图片]");
            } else {
                mTvSyllabus.setText("");
            }
        } else {
            camSyllabus = new MultipleInputBean();
            mTvSyllabus.setText("");
            mTvSyllabus.setHint("请编辑");
        }
        // Same notices rules as copyOrReedit, except that the module title is applied after the
        // summary.
        if (!StringUtils.isEmptyString(draftsBean.getRegistrationnotices())) {
            shareBean.registrationnotices = draftsBean.getRegistrationnotices();
            camRegistrationNotices = new Gson().fromJson(draftsBean.getRegistrationnotices(), MultipleInputBean.class);
            if (camRegistrationNotices.getRegistrationNoticeBeans() != null && camRegistrationNotices.getRegistrationNoticeBeans().size() > 0) {
                List<String> registrations = camRegistrationNotices.getRegistrationNoticeBeans();
                if (camRegistrationNotices.getRegistrationNoticeBeans() != null) {
                    StringBuilder sbRegistration = new StringBuilder();
                    for (int i = 0; i < registrations.size(); i++) {
                        if (i == 0) {
                            sbRegistration.append("须知一：");
                        } else if (i == 1) {
                            sbRegistration.append("须知二：");
                        } else if (i == 2) {
                            sbRegistration.append("须知三：");
                        } else if (i == 3) {
                            sbRegistration.append("须知四：");
                        } else if (i == 4) {
                            sbRegistration.append("须知五：");
                        }
                        sbRegistration.append(registrations.get(i)).append("；");
                    }
                    mTvRegistrationNotices.setText(sbRegistration.toString());
                }
            } else {
                mTvRegistrationNotices.setText(camRegistrationNotices.getText());
            }
            if (!StringUtils.isEmptyString(camRegistrationNotices.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(camRegistrationNotices.getModuleTitle());
            }
        } else {
            camRegistrationNotices = new MultipleInputBean();
            mTvRegistrationNotices.setText("");
            mTvRegistrationNotices.setHint("请编辑");
        }
        // The draft's showpeople is subject to the same 0 to 2 limit as in copyOrReedit.
        shareBean.rangePosition = Integer.parseInt(draftsBean.getShowpeople());
        mTvShowRange.setText(mShowRangeList.get(shareBean.rangePosition));
        // Only the checkbox is set here. shareBean.autherFlag follows when setBasicData runs.
        if (TextUtils.equals(draftsBean.getHideflg(), "00")) {
            mCbShowAuthor.setChecked(true);
        } else {
            mCbShowAuthor.setChecked(false);
        }
        // When the draft does not notify, msgphone keeps its earlier value.
        shareBean.msgflg = draftsBean.getMsgflg();
        if (TextUtils.equals(draftsBean.getMsgflg(), "01")) {
            mTvMessage.setText("通知");
            shareBean.msgflg = draftsBean.getMsgflg();
            shareBean.msgphone = draftsBean.getMsgphone();
        } else {
            mTvMessage.setText("不通知");
        }
        // The draft stores org ids already joined, so they are copied as they are before the sync
        // hint is recomputed.
        shareBean.setSyncOrgs(draftsBean.getOrgids());
        showSyncOrgInfo();
        // Recomputes readiness, and fills shareBean's basic fields if the draft is complete.
        judgeCanCommit();
    }

    /**
     * 1、正常情况是把当前机构去掉，然后显示“X个机构可选”；
     * 2、如果只剩一个机构那么提示名下无其他机构；
     * 3、修改过程中点进来的显示“同步修改机构”，此时如果有可选机构那么提示“无同步修改机构”；
     * 4、修改过程中点进来，如果只有一个机构，那么提示“名下无其他机构”，这种情况下复用正常情况的判断即可；
     * 5、只要选择了非当前机构，那么就显示“已选X个机构”。
     */
    private void showSyncOrgInfo() {
        // The number of organisation role keys is the number of organisations the user belongs to.
        // With one or none, sync is disabled.
        if (UserRepository.getInstance().getUserBean().getOrguserroleKey().size() > 1) {
            if (!TextUtils.isEmpty(shareBean.getSyncOrgs())) {
                // Drops the first occurrence of the current organisation id before counting. For
                // example, with three organisations, current id A and sync list "A,B", the text is
                // "已选1个机构".
                List<String> orgsList = CommonUtil.stringToList(shareBean.getSyncOrgs(), ",");
                orgsList.remove(UserRepository.getInstance().getCurrentOId());
                if (orgsList.size() > 0) {
                    mTvSyncOrg.setText("已选" + orgsList.size() + "个机构");
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_003));
                } else {
                    // Reedit with nothing to sync also disables the row. Otherwise the hint counts
                    // the other organisations: three memberships give "2个机构可选".
                    if (TextUtils.equals(editOrCopyFlag, "00")) {
                        mTvSyncOrg.setText("无同步修改机构");
                        mIvArrowSync.setVisibility(View.INVISIBLE);
                        mRlSyncSend.setEnabled(false);
                    } else {
                        mTvSyncOrg.setText((UserRepository.getInstance().getUserBean().getOrguserroleKey().size() - 1) + "个机构可选");
                    }
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
                }
            } else {
                // Nothing chosen yet: the hint shows how many organisations besides the current
                // one can be chosen.
                mTvSyncOrg.setText((UserRepository.getInstance().getUserBean().getOrguserroleKey().size() - 1) + "个机构可选");
                mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
            }
        } else {
            mTvSyncOrg.setText("名下无更多机构");
            mIvArrowSync.setVisibility(View.INVISIBLE);
            mRlSyncSend.setEnabled(false);
        }
    }

    /**
     * 设置报名属性（仅报名、报名付款、可选）
     */
    private void setSignType(String payMethod) {
        // Defaults to "02" so that an unknown pay method still gives a valid postFlag. Checking a
        // button changes postFlag through onCheckedChanged, but only if that button was not
        // already checked, because setChecked fires no callback otherwise.
        shareBean.postFlag = "02";
        if (TextUtils.equals(payMethod, "01")) {
            mRbSignAndPay.setChecked(true);
        } else if (TextUtils.equals(payMethod, "02")) {
            mRbSignOnly.setChecked(true);
        } else if (TextUtils.equals(payMethod, "03")) {
            mRbBothSelect.setChecked(true);
        }
    }

    /**
     * Also used for draft updates started from the back dialog. An edited draft returns result
     * type "02" to the draft list, and the screen then closes.
     */
    @Override
    public void onCreateDraftSuccess() {
        mHud.dismiss();
        ToastUtil.toastCenter(this, "保存成功");
        if (isFromDraft) {
            Intent intent1 = new Intent();
            intent1.putExtra("draft_result_type", "02");
            setResult(Activity.RESULT_OK, intent1);
        }
        finish();
    }

    /**
     * Keeps the screen open with the current edits after showing the presenter's message.
     */
    @Override
    public void onCreateDraftFail(String msg) {
        mHud.dismiss();
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Only acts in reedit mode ("00"), so new, copied and draft campaigns stay fully editable.
     * Locked controls are greyed with unableColor.
     */
    private void setDataEditEnable(boolean canEdit) {
        if (TextUtils.equals(editOrCopyFlag, "00")) {
            mRadioGroup.setEnabled(canEdit);
            mRbSignOnly.setEnabled(canEdit);
            mRbSignAndPay.setEnabled(canEdit);
            mRbBothSelect.setEnabled(canEdit);
            mRbSignOnly.setTextColor(canEdit ? enableColor : unableColor);
            mRbSignAndPay.setTextColor(canEdit ? enableColor : unableColor);
            mRbBothSelect.setTextColor(canEdit ? enableColor : unableColor);
            // The benefit price is locked only when the reedited campaign has groupings. Otherwise
            // its row stays enabled regardless of canEdit.
            if (mGroupingNum > 0) {
                mRlSetBenefitPrice.setEnabled(canEdit);
                mTvBenefitPrice.setTextColor(canEdit ? enableColor : unableColor);
            } else {
                mRlSetBenefitPrice.setEnabled(true);
                mTvBenefitPrice.setTextColor(enableColor);
            }
        }
    }
}
