/*
 * Drives the screen that builds a group-purchase course listing, either from scratch, copied from
 * an existing listing, re-edited after publishing, or resumed from a saved draft. onCreate first
 * fills the form from the logged-in user's organisation, then overlays data from the launching
 * Intent through copyOrReedit or showDataFromDrafts. Each row opens a sub-screen with
 * startActivityForResult, and onActivityResult writes the returned value into both a view and a
 * backing field. One shared CollageCourseCommitBean collects everything: checkCanCommit validates
 * and fills it before the preview screen, and setDraftData fills it without checks before the
 * draft presenter saves it. The presenters read that bean through the getter callbacks and report
 * back through the success and failure callbacks, which set the result and finish the screen.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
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
import com.brarerio.android.vgbox.activity.createcampaign.activity.SetCampaignTitleActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.SuitableCrowdActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignOrgInfo;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTeacherBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.MultipleInputBean;
import com.brarerio.android.vgbox.activity.createcampaign.mutipleinput.MultipleInputActivity;
import com.brarerio.android.vgbox.activity.createcampaign.settea.SetCourseTeacherActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.SelectInforTypeActivity;
import com.brarerio.android.vgbox.activity.createshare.richeditor.ShortMessageActivity;
import com.brarerio.android.vgbox.bean.CampaignSuitableCrowdInfo;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.bg_lib.SelectBgActivity;
import com.brarerio.android.vgbox.presentation.campaign_custom.set_sync_org.SetSyncOrgActivity;
import com.brarerio.android.vgbox.presentation.campaign_new.basic_settings.SetContactPhoneActivity;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseTeaContract;
import com.brarerio.android.vgbox.presentation.collage_course.set_class_address.SetNewClassAddressActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsContact;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsListActivity;
import com.brarerio.android.vgbox.presentation.news_drafts.NewsDraftsPresenter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DatePickerDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Acts as the view for both a commit presenter and a draft presenter. Both read the same
 * mCommitBean instance, through getCollageCourseCommitBean and getCommitBean, so they send
 * whatever was last written into it.
 */
public class CreateCollageCourseActivity extends BaseActivity implements CollageCourseTeaContract.CommitCourseView,
        NewsDraftsContact.CollageCourseView{
    /**
     * Request codes for the sub-screens this activity starts. onActivityResult switches on them
     * alongside the shared RequestCode values, so each must differ from the RequestCode values
     * used in that same switch.
     */
    public static final int COLLAGE_COURSE_TITLE = 1701;
    public static final int COLLAGE_COURSE_COURSE_INTRO = 1703;
    public static final int COLLAGE_COURSE_SUITABLE_CROWD = 1704;
    public static final int COLLAGE_COURSE_TEA_INFO = 1705;
    public static final int COLLAGE_COURSE_SYLLABUS = 1706;
    public static final int COLLAGE_COURSE_REGISTRATION_NOTICES = 1707;
    public static final int COLLAGE_COURSE_CLASS_ADDRESS = 1708;
    /**
     * Results for this code are read outside the RESULT_OK switch, because the range picker
     * replies with SelectInforTypeActivity.RESULTCODE instead.
     */
    public static final int COLLAGE_COURSE_SHOW_RANGE = 1709;
    public static final int COLLAGE_COURSE_EDIT_DRAFT = 1710;
    public static final int COLLAGE_COURSE_CLASS_TIME = 1711;
    public static final int COLLAGE_COURSE_CONTACTS = 1712;

    /**
     * Views bound by ButterKnife in onCreate from activity_create_collage_course; none may be
     * touched before the bind call.
     */
    @BindView(R.id.title)
    TextView mTvActivityTitle;
    @BindView(R.id.tv_save)
    TextView mTvDrafts;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_change_bg)
    ImageView mIvChangeBg;
    @BindView(R.id.iv_select_bg)
    ImageView mIvSelectBg;
    @BindView(R.id.ll_select_img_hint)
    LinearLayout mLlSelectImgHint;
    @BindView(R.id.tv_img_size_hint)
    TextView mTvImgSizeHint;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ck_attend_authority)
    CheckBox mCbSetAttendAuthority;
    @BindView(R.id.ck_start_authority)
    CheckBox mCbStartAuthority;
    @BindView(R.id.cb_auto_offline)
    CheckBox mCbSetAutoOffline;
    @BindView(R.id.tv_auto_offline_hint)
    TextView mTvSetAutoOffline;
    /**
     * The participant and group count fields accept only the digits 0 to 9 once initListener has
     * run, which lets checkCanCommit parse them with Integer.valueOf.
     */
    @BindView(R.id.et_signed_number)
    EditText mEtSignedNumber;
    @BindView(R.id.et_group_size)
    EditText mEtGroupSize;
    @BindView(R.id.et_origin_price)
    EditText mEtOriginPrice;
    /**
     * The group price field starts unfocusable unless the withdrawal notice was dismissed
     * permanently; a tap on it then shows the notice first.
     */
    @BindView(R.id.et_benefit_price)
    EditText mEtBenefitPrice;
    @BindView(R.id.et_separate_purchase)
    EditText mEtSeparatePurchase;
    @BindView(R.id.tv_course_intro_hint)
    TextView mTvModuleCourseIntro;
    @BindView(R.id.tv_course_intro)
    TextView mTvCourseIntro;
    @BindView(R.id.tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.tv_contact_phone)
    TextView mTvContactPhone;
    @BindView(R.id.tv_suitable_crowd_hint)
    TextView mTvModuleSuitableCrowd;
    @BindView(R.id.tv_suitable_crowd)
    TextView mTvSuitableCrowd;
    @BindView(R.id.tv_teachers_hint)
    TextView mTvModuleCourseTeachers;
    @BindView(R.id.tv_teachers)
    TextView mTvTeachers;
    @BindView(R.id.tv_syllabus_hint)
    TextView mTvModuleSyllabus;
    @BindView(R.id.tv_syllabus)
    TextView mTvSyllabus;
    @BindView(R.id.tv_registration_notices_hint)
    TextView mTvModuleRegistrationNotices;
    @BindView(R.id.tv_registration_notices)
    TextView mTvRegistrationNotices;
    @BindView(R.id.rl_class_time)
    RelativeLayout mRlClassTime;
    @BindView(R.id.tv_class_time)
    TextView mTvClassTime;
    @BindView(R.id.tv_class_address)
    TextView mTvClassAddress;
    @BindView(R.id.iv_org_logo)
    ImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_label)
    TextView mTvOrgLabel;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.tv_org_contact_phone)
    TextView mTvOrgContactPhone;
    @BindView(R.id.tv_range)
    TextView mTvShowRange;
    @BindView(R.id.ck_show_author)
    CheckBox mCbShowAuthor;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.rl_sync_send)
    RelativeLayout mRlSyncSend;
    @BindView(R.id.img_arrow_sync)
    ImageView mIvArrowSync;
    @BindView(R.id.tv_sync)
    TextView mTvSync;
    @BindView(R.id.tv_sync_org)
    TextView mTvSyncOrg;
    /**
     * Save-draft button; getDraftData hides it when the screen edits an existing draft, so saving
     * a draft then goes through the back dialog.
     */
    @BindView(R.id.ll_save_in_draft)
    LinearLayout mLlSaveInDraft;
    @BindView(R.id.tv_preview_and_publish)
    TextView mTvPublish;
    /**
     * Name and address of the user's current organisation, filled in initData for the sync row.
     */
    @BindView(R.id.tv_sync_org_name)
    TextView mTvSyncOrgName;
    @BindView(R.id.tv_sync_org_address)
    TextView mTvSyncOrgAddress;
    @BindView(R.id.ll_withdraw_money_tip)
    LinearLayout mLlWithdrawMoneyTip;

    /**
     * Text color for fields locked while re-editing. enableColor is the normal text color and
     * resolves to the same resource as blackColor.
     */
    @BindColor(R.color.weilai_color_104)
    int unableColor;
    @BindColor(R.color.weilai_color_101)
    int enableColor;
    @BindColor(R.color.weilai_color_003)
    int blueColor;
    @BindColor(R.color.weilai_color_101)
    int blackColor;
    /**
     * Background colors of the publish button: yellow when judgeCanCommit finds every required
     * field filled, gray otherwise.
     */
    @BindColor(R.color.weilai_color_1115)
    int yellowColor;
    @BindColor(R.color.weilai_color_1111)
    int grayColor;

    /**
     * Released binding handle returned by ButterKnife.bind.
     */
    private Unbinder unbinder;
    private String TAG = CreateCollageCourseActivity.class.getSimpleName();
    /**
     * Progress overlay created in initView. showLoading and updateDraft show it, and
     * showLoading(false) dismisses it.
     */
    private KProgressHUD mHud;

    /**
     * Mirror the chosen title and cover image URL. checkCanCommit rejects the form while bgUrl is
     * empty, and judgeCanCommit grays the publish button.
     */
    private String title;
    private String bgUrl;
    /**
     * courseIntro, syllabus and registrationNotice are the rich-text blocks returned by
     * MultipleInputActivity. A block counts as filled when it has text or at least one image.
     */
    private MultipleInputBean courseIntro;
    /**
     * Single bean reused for validation, preview, publishing and drafts. Each step overwrites only
     * the fields it writes, so values stored by an earlier step stay in it.
     */
    private CollageCourseCommitBean mCommitBean;
    /**
     * Display labels for the visibility range. Each label's index equals the second digit of the
     * matching showRange code.
     */
    private List<String> rangeList;
    /**
     * Two-digit visibility code, "00", "01" or "02". For example, "01" selects rangeList index 1,
     * and a picker result of position 1 produces "01" again.
     */
    private String showRange = "00";
    /**
     * Teacher block in the serialized form sent to the server. courseTeachersList holds the same
     * teachers in the form the teacher picker uses, and every load path rebuilds both together.
     */
    private CampaignTeacherBean courseTeachers;
    private MultipleInputBean syllabus;
    private MultipleInputBean registrationNotice;
    /**
     * Class locations. The first entry's address is what the class address row shows, and the
     * whole list is serialized into both the address field and the coordinate field of the commit
     * bean.
     */
    private ArrayList<TimeAddressInfoBean.AddressGpsBean> mAddressList;
    /**
     * Organisation card sent with the listing. initData seeds it from the user's current
     * organisation, and copyOrReedit replaces it with the stored card when one exists.
     */
    private CampaignOrgInfo orgInfo;
    /**
     * Per-option SMS choices, kept only to hand back to ShortMessageActivity the next time it
     * opens.
     */
    private Map<Integer, Boolean> mSendMsgMap = new HashMap<>();
    /**
     * msgFlg is "02" when SMS notification is on, and msgPhone then holds the target number. Any
     * other flag means off, and the phone is cleared.
     */
    private String msgFlg;
    private String msgPhone;

    /**
     * Date picker state shared by the start and end dialogs. mStr* holds the last accepted start
     * date, mEnd* the end date, mCur* the preselected date, and max* and mMin* the allowed range.
     * Zero means not yet set.
     */
    private int mStrYear, mStrMon, mStrDay, maxYear, maxMonth, maxDay, mCurYear, mCurMon, mCurDay, mEndYear, mEndMon,
            mEndDay, mMinyear, mMinMonth, mMinDay;
    /**
     * Today's date and time split into numbers in initData.
     */
    private int mClassTimeSelectYear, mClassTimeSelectMon, mClassTimeSelectDay, mClassTimeCurHour,
            mClassTimeCurMin, classTimeMaxHour;
    /**
     * Today's date and time as formatted strings, captured once in initData. mCurYMd supplies the
     * lower bound for the start date in every picker opening.
     */
    private String mCurYMd, mCurHm;

    /**
     * suitableCrowd is a JSON array of audience strings, and suitableCrowdTitle is the module
     * title shown above the summary.
     */
    private String suitableCrowd, suitableCrowdTitle, courseTeacherTitle;
    /**
     * isFromDraft means the screen was opened on a saved draft. copyFlg means an existing listing
     * is being copied. reeditFlg means a published listing is being edited, which locks several
     * fields and turns publishing into an update.
     */
    private boolean isFromDraft, copyFlg, reeditFlg;

    /**
     * Draft being edited. Its id is used to update the draft, or to delete it once the listing is
     * published.
     */
    private NewsDraftBean.DraftsBean draftsBean;

    private ArrayList<TeacherMsgBean.DataBean> courseTeachersList;
    /**
     * Listing being copied or re-edited, read from the Intent. Re-edit logic compares its end date
     * and group counts against the form.
     */
    private InformationBean.DataBean oldBean;
    /**
     * Audience block as sent to the server: the crowd array plus its module title.
     */
    private CampaignSuitableCrowdInfo courseSuitableCrowd;
    /**
     * True when the re-edited group has expired. Together with mGroupingNum above zero, it blocks
     * changes to the end date.
     */
    private boolean mGroupOutTimeFlag;
    /**
     * Number of groups already in progress for a re-edited listing. Above zero, it lets
     * setDataEditEnable lock the group price while editing is restricted.
     */
    private int mGroupingNum;
    /**
     * Earliest end date the end picker allows. -1 means not computed, in which case showYMDDialog
     * fills in tomorrow; setDataEditEnable(false) pins it to the stored end date instead.
     */
    private int MIN_END_YEAR = -1;
    private int MIN_END_MON = -1;
    private int MIN_END_DAY = -1;



    /**
     * Assigned only through setPresenter. publish calls commitCourse on it.
     */
    private CollageCourseTeaContract.CommitCoursePresenter mPresenter;
    /**
     * Draft presenter created in initData. It saves, updates and deletes drafts using the shared
     * commit bean.
     */
    private NewsDraftsContact.Presenter draftPresenter;

    /**
     * Views must be bound before initView and initData touch them. initData fills the form before
     * initListener attaches the text watchers and checkbox listeners, so the fill during onCreate
     * triggers none of them; the fill paths call judgeCanCommit themselves instead. The
     * CollageCourseTeaPresenter instance is not kept here, and mPresenter stays null unless
     * setPresenter is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_collage_course);
        unbinder = ButterKnife.bind(this);
        new CollageCourseTeaPresenter(this);
        initView();
        initData();
        initListener();
    }

    /**
     * Registers the input filters and listeners after the form is filled. The three text watchers
     * re-run judgeCanCommit after every edit, so the publish button color tracks the required
     * fields.
     */
    private void initListener() {
        mEtSignedNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        mEtGroupSize.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        // Highlights the auto-offline hint in blue while the box is checked, and in the normal
        // text color otherwise.
        mCbSetAutoOffline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvSetAutoOffline.setTextColor(blueColor);
                } else {
                    mTvSetAutoOffline.setTextColor(blackColor);
                }
            }
        });

        // Watchers on the participant count, group count and group price, the three required text
        // inputs that judgeCanCommit reads.
        mEtSignedNumber.addTextChangedListener(new TextWatcher() {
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
        mEtGroupSize.addTextChangedListener(new TextWatcher() {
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

        mEtBenefitPrice.addTextChangedListener(new TextWatcher() {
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

        // While the group price field is unfocusable, a tap shows the withdrawal-limit notice
        // instead of editing, and the field becomes editable only after the user answers it.
        mEtBenefitPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the field is focusable, taps go straight to editing and the notice is
                // skipped for the rest of the visit.
                if(mEtBenefitPrice.isFocusable()) {
                    return;
                }
                // The suggested price ceiling in the notice comes from the user's maxPayMoney,
                // falling back to "3000" when that value is empty.
                String maxPayMoney = !TextUtils.isEmpty(UserRepository.getInstance().getUserBean().maxPayMoney) ?
                        UserRepository.getInstance().getUserBean().maxPayMoney : "3000";
                DialogUtil.showCommonDialog(CreateCollageCourseActivity.this,"提示",
                        "微信提现单日限额5千元，支付宝提现单日限额5万元，超出额度提现（大额提现）将收取手续费且提现周期较长，建议通过网页报名支付的学费单价不要超过"+maxPayMoney+"元",
                        "不再显示", "我知道了", null,
                        new DialogUtil.CommonHintCallBack() {
                            @Override
                            public void onLeftClick() {
                                // The "don't show again" button stores the preference flag that
                                // initView checks, so on later visits the field is focusable from
                                // the start. Both buttons then unlock and focus the field for this
                                // visit.
                                PreferenceUtil.put(Constants.COLLAGE_ACTIVITY_MONEY_FLG, true);
                                mEtBenefitPrice.setFocusableInTouchMode(true);
                                mEtBenefitPrice.setFocusable(true);
                                mEtBenefitPrice.requestFocus();
                            }

                            @Override
                            public void onRightClick() {
                                mEtBenefitPrice.setFocusableInTouchMode(true);
                                mEtBenefitPrice.setFocusable(true);
                                mEtBenefitPrice.requestFocus();
                            }
                        });

            }
        });

        // For a re-edited listing whose participant count already equals its group count, any
        // toggle of this box is reverted at once and a toast says the group is full. reeditFlg is
        // tested first, so oldBean is read only in re-edit mode, where initData has set it.
        mCbStartAuthority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (reeditFlg && oldBean.getActivitynum() == oldBean.getGroupnum()) {
                    mCbStartAuthority.setChecked(!isChecked);
                    ToastUtil.toastCenter(CreateCollageCourseActivity.this, "该团已满，不支持修改此属性！");
                }
            }
        });

    }

    /**
     * Sets the header text and hides the draft-box entry. The group price field is focusable only
     * if the withdrawal notice was dismissed permanently, which is the same preference flag the
     * click listener writes.
     */
    private void initView() {
        mTvActivityTitle.setText("新建拼团");

        mTvDrafts.setText("草稿箱");

        mHud = KProgressHUD.create(this);

        mTvDrafts.setVisibility(View.GONE);

        mEtBenefitPrice.setFocusable(PreferenceUtil.contains(Constants.COLLAGE_ACTIVITY_MONEY_FLG));
    }

    /**
     * Fills the defaults, then overlays copy, re-edit or draft data from the Intent. Steps that
     * read the user's organisation run before those overlays, so the Intent's values win. If the
     * user has no organisation map, the method returns before reading the Intent: mAddressList
     * stays null and copy, re-edit and draft loading are all skipped.
     */
    private void initData() {
        // The draft presenter receives this activity as its view both through the constructor and
        // through setView.
        draftPresenter = new NewsDraftsPresenter(this);
        ((NewsDraftsPresenter) draftPresenter).setView(this);

        // Order matters: positions 0 to 2 match the show-range codes "00" to "02" and the
        // positions the range picker returns.
        rangeList = new ArrayList<>();
        rangeList.add("不限");
        rangeList.add("仅内部");
        rangeList.add("仅员工");

        // Created once per screen; every later step writes into this same instance.
        mCommitBean = new CollageCourseCommitBean();

        // Both strings are split into numbers straight away, so they must keep the yyyy-MM-dd and
        // HH:mm shapes.
        mCurYMd = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        mCurHm = TimeUtil.getDateWithFormater("HH:mm");

        String[] ymd = mCurYMd.split("-");
        String[] hm = mCurHm.split(":");
        mClassTimeSelectYear = Integer.parseInt(ymd[0]);
        mClassTimeSelectMon = Integer.parseInt(ymd[1]);
        mClassTimeSelectDay = Integer.parseInt(ymd[2]);
        mClassTimeCurHour = Integer.parseInt(hm[0]);
        mClassTimeCurMin = Integer.parseInt(hm[1]);
        // A yyyy-MM-dd string contains no '#', so this split yields one element and the first
        // branch runs, setting maxYear to the current year and classTimeMaxHour to 24.
        String[] currDateSplit = mCurYMd.split("#");
        if (currDateSplit == null || currDateSplit.length != 2) {
            maxYear = mClassTimeSelectYear;
            classTimeMaxHour = 24;
        } else {
            classTimeMaxHour = 23;
        }
        // Default period: the start is today, and the end is the date TimeUtil gives for six days
        // ahead.
        mTvStartTime.setText(mCurYMd);
        mTvEndTime.setText(TimeUtil.getDateAfterDays(6));

        // The contact name defaults to the user's name only when that name is non-empty; otherwise
        // the view keeps its own text.
        User userBean = UserRepository.getInstance().getUserBean();
        if (!StringUtils.isEmptyString(userBean.getUser().getUname())) {
            mTvContacts.setText(userBean.getUser().getUname());
        }
        if (userBean.getOrgmap() == null) {
            return;
        }
        User.OrgMapBean orgmap = userBean.getOrgmap();

        // The organisation address seeds both the displayed class address and a one-entry address
        // list, so a new listing passes the address check in checkCanCommit without opening the
        // address screen.
        mTvClassAddress.setText(orgmap.getAddress());

        mAddressList = new ArrayList<>();
        TimeAddressInfoBean.AddressGpsBean addressGpsBean = new TimeAddressInfoBean.AddressGpsBean();
        addressGpsBean.setAddress(orgmap.getAddress());
        mAddressList.add(addressGpsBean);

        // The contact phone defaults to the user's login name.
        mTvContactPhone.setText(userBean.getLoginname());

        PicassoUtil.showImage(this, orgmap.getLogo(), mIvOrgLogo);
        mTvOrgName.setText(orgmap.getOname());
        mTvOrgLabel.setText(UserRepository.getInstance().getCurrentOrgLabel("|"));
        mTvOrgAddress.setText(orgmap.getAddress());
        // The consultation phone is wrapped in a font tag, so Html.fromHtml colors just the
        // number.
        mTvOrgContactPhone.setText(Html.fromHtml(String.format("咨询电话：<font color='#576B95'>" + orgmap.getContphone() + "</font>")));

        // SMS notification starts on, with the user's login name as the target phone.
        msgFlg = "02";
        msgPhone = UserRepository.getInstance().getUserBean().getLoginname();

        // Organisation card sent with the listing, unless copyOrReedit later replaces it with the
        // stored one.
        orgInfo = new CampaignOrgInfo();
        orgInfo.setSrc(orgmap.getLogo());
        orgInfo.setName(orgmap.getOname());
        orgInfo.setAddress(orgmap.getAddress());
        orgInfo.setPhone(orgmap.getContphone());
        orgInfo.setLabel(UserRepository.getInstance().getCurrentOrgLabel("|"));

        Intent intent = getIntent();
        // Re-edit mode reads the existing listing, remembers how many groups are running, fills
        // the form in restricted mode and relabels the sync row.
        if (intent.getBooleanExtra("arg_course_reedit", false)) {
            reeditFlg = true;
            // note: 重新编辑拼团已过期信息
            mGroupOutTimeFlag = intent.getBooleanExtra("arg_group_time_out_flag", false);
            // mGroupingNum must be set before copyOrReedit, because setDataEditEnable, which
            // copyOrReedit calls, reads it to decide whether the price locks.
            oldBean = (InformationBean.DataBean) intent.getSerializableExtra("arg_reedit_campaign_data_bean");
            mGroupingNum = oldBean.getGroupingnum();
            copyOrReedit(oldBean, false);
            mTvSync.setText("同步修改");
            mTvDrafts.setVisibility(View.GONE); // note: 重新编辑，草稿箱入口隐藏
        }

        // Copy mode fills the form from the same extra with every field editable. If both flags
        // were present, re-edit runs first and copy then overwrites its values and unlocks the
        // fields.
        if (intent.getBooleanExtra("arg_course_copy_create", false)) {
            copyFlg = true;
            oldBean = (InformationBean.DataBean) intent.getSerializableExtra("arg_reedit_campaign_data_bean");
            copyOrReedit(oldBean, true);
        }

        // Sync row details are computed after the re-edit and copy branches, because
        // showSyncOrgInfo reads the sync ids and reeditFlg that those branches set.
        mTvSyncOrgName.setText(UserRepository.getInstance().getCurrentOName());
        mTvSyncOrgAddress.setText(UserRepository.getInstance().getCurrentOAdress());
        showSyncOrgInfo();

        // Draft loading runs last, so a draft in the Intent overrides anything set above.
        if (getIntent() != null) {
            getDraftData(getIntent());
        }

    }

    /**
     * Loads a stored listing into the form. Each block that is present updates both its view and
     * the backing field that the validation and commit steps read, and isCopy decides whether the
     * locked fields stay editable. Flags use two-character codes that the commit steps write back
     * in the same form.
     */
    private void copyOrReedit(InformationBean.DataBean bean, boolean isCopy) {
        // A cover image swaps the empty-picker hints for the change-image button.
        if (!TextUtils.isEmpty(bean.getPicurl())) {
            bgUrl = bean.getPicurl();
            PicassoUtil.showImageWithDefault(this, bean.getPicurl(), mIvBg, R.mipmap.pre_default_image);
            mIvChangeBg.setVisibility(View.VISIBLE);
            mIvSelectBg.setVisibility(View.GONE);
            mLlSelectImgHint.setVisibility(View.GONE);
            mTvImgSizeHint.setVisibility(View.GONE);
        }
        // The title also replaces the screen header.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            mTvTitle.setText(bean.getTitle());
            title = bean.getTitle();
            mTvActivityTitle.setText(bean.getTitle());
        }

        mTvStartTime.setText(bean.getStarttime());
        mTvEndTime.setText(bean.getEndtime());

        // Checkbox mappings: fornew "00" and alwaysgroup "00" mean checked, while downline "01"
        // means checked. The commit steps write the same codes back, so a stored "00" round-trips
        // unchanged.
        if (TextUtils.equals(bean.getFornew(), "00")) {
            mCbSetAttendAuthority.setChecked(true);
        } else {
            mCbSetAttendAuthority.setChecked(false);
        }

        if (TextUtils.equals(bean.getAlwaysgroup(), "00")) {
            mCbStartAuthority.setChecked(true);
        } else {
            mCbStartAuthority.setChecked(false);
        }

        if (TextUtils.equals(bean.getDownline(), "01")) {
            mCbSetAutoOffline.setChecked(true);
        } else {
            mCbSetAutoOffline.setChecked(false);
        }

        // Zero counts and prices are treated as unset and leave their fields empty. Prices pass
        // through cleanDouble0 before display.
        if (bean.getStudentnum() > 0) {
            mEtSignedNumber.setText(String.valueOf(bean.getStudentnum()));
        }
        if (bean.getGroupnum() > 0) {
            mEtGroupSize.setText(String.valueOf(bean.getGroupnum()));
        }
        if (bean.getOrig() > 0) {
            mEtOriginPrice.setText(StringUtils.cleanDouble0(bean.getOrig()));
        }
        if (bean.getMoney() > 0) {
            mEtBenefitPrice.setText(StringUtils.cleanDouble0(bean.getMoney()));
        }
        // The separate-purchase price stays editable only when copying. In re-edit mode it is
        // shown but disabled and grayed.
        if (bean.getSingleprice() > 0) {
            mEtSeparatePurchase.setText(StringUtils.cleanDouble0(bean.getSingleprice()));
            mEtSeparatePurchase.setEnabled(isCopy);
            mEtSeparatePurchase.setTextColor(isCopy ? enableColor : unableColor);
        }

        // Stored JSON fields may hold the text "null", and only other values are parsed. The
        // summary shows the block's text, or the placeholder "[图片]" when the block holds only
        // images.
        if (!TextUtils.equals(bean.getCourseintrojson(), "null")) {
            courseIntro = new Gson().fromJson(bean.getCourseintrojson(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(courseIntro.getText())) {
                mTvCourseIntro.setText(courseIntro.getText());
            } else if (courseIntro.getImg() != null && !courseIntro.getImg().isEmpty()) {
                mTvCourseIntro.setText("[图片]");
            } else {
                mTvCourseIntro.setText("");
            }
            if (!StringUtils.isEmptyString(courseIntro.getModuleTitle())) {
                mTvModuleCourseIntro.setText(courseIntro.getModuleTitle());
            }
        }

        // Contact name and phone come from the listing unconditionally, replacing the defaults
        // from initData.
        mTvContacts.setText(bean.getLinkman());
        mTvContactPhone.setText(bean.getCtphone());

        // The audience field may be stored as a bare JSON array of strings, or as an object
        // holding that array plus a module title. JSONTokener.nextValue tells the two apart before
        // Gson parses the value.
        if (!TextUtils.isEmpty(bean.getSuitablecrowd())) {
            try {
                Object parse = new JSONTokener(bean.getSuitablecrowd()).nextValue();
                List<String> list = null;
                if (parse instanceof JSONArray) {
                    suitableCrowd = bean.getSuitablecrowd();
                    list = new Gson().fromJson(suitableCrowd, new TypeToken<List<String>>() {
                    }.getType());
                } else if (parse instanceof JSONObject) {
                    CampaignSuitableCrowdInfo crowdInfo = new Gson().fromJson(bean.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
                    }.getType());
                    suitableCrowd = crowdInfo.getSuitableCrowd();
                    suitableCrowdTitle = crowdInfo.getSuitableTitle();
                    if (!StringUtils.isEmptyString(suitableCrowdTitle)) {
                        mTvModuleSuitableCrowd.setText(suitableCrowdTitle);
                    }
                    list = new Gson().fromJson(crowdInfo.getSuitableCrowd(), new TypeToken<List<String>>() {
                    }.getType());
                } else {
                    // A value that is neither an array nor an object returns from copyOrReedit
                    // here, so none of the later blocks are loaded.
                    return;
                }
                // The audience block keeps the raw array and whatever title is on screen now, so
                // an untitled array keeps the layout's default title.
                if (courseSuitableCrowd == null) {
                    courseSuitableCrowd = new CampaignSuitableCrowdInfo();
                }
                courseSuitableCrowd.setSuitableCrowd(suitableCrowd);
                courseSuitableCrowd.setSuitableTitle(mTvModuleSuitableCrowd.getText().toString());

                // Builds a summary such as 人群一：A；人群二：B； for a two-item list. Only the first five
                // items get an ordinal prefix; a sixth item is appended with just its text and
                // separator.
                if (list != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            sb.append("人群一：");
                        } else if (i == 1) {
                            sb.append("人群二：");
                        } else if (i == 2) {
                            sb.append("人群三：");
                        } else if (i == 3) {
                            sb.append("人群四：");
                        } else if (i == 4) {
                            sb.append("人群五：");
                        }
                        sb.append(list.get(i) + "；");
                    }
                    mTvSuitableCrowd.setText(sb.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Converts each stored teacher into the picker's bean type. The certificate text comes
        // from the qualification data, or is an empty string when there is none, and the row shows
        // the teacher count.
        if (!TextUtils.equals(bean.getTeainfo(), "null")) {
            courseTeachers = new Gson().fromJson(bean.getTeainfo(), CampaignTeacherBean.class);
            ArrayList<TeacherMsgBean.DataBean> dataBeans = new ArrayList<>();
            if (courseTeachers != null && courseTeachers.getArr() != null && courseTeachers.getArr().size() > 0) {
                for (int i = 0; i < courseTeachers.getArr().size(); i++) {
                    TeacherMsgBean.DataBean dataBean = new TeacherMsgBean.DataBean();
                    CampaignTeacherBean.DataBean teacherBean = courseTeachers.getArr().get(i);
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
                    dataBeans.add(dataBean);
                }
                courseTeachersList = dataBeans;
                mTvTeachers.setText((courseTeachers.getArr().size()) + "");
                if (!StringUtils.isEmptyString(courseTeachers.getModuleTitle())) {
                    mTvModuleCourseTeachers.setText(courseTeachers.getModuleTitle());
                }
            }
        }

        // Syllabus and registration notices are parsed only when non-empty, then summarized the
        // same way as the course intro.
        if (bean.getSyllabus() != null && !StringUtils.isEmptyString(bean.getSyllabus())) {
            syllabus = new Gson().fromJson(bean.getSyllabus(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(syllabus.getText())) {
                mTvSyllabus.setText(syllabus.getText());
            } else if (syllabus.getImg() != null && !syllabus.getImg().isEmpty()) {
                mTvSyllabus.setText("[图片]");
            } else {
                mTvSyllabus.setText("");
            }
            if (!StringUtils.isEmptyString(syllabus.getModuleTitle())) {
                mTvModuleSyllabus.setText(syllabus.getModuleTitle());
            }
        }

        if (bean.getRegistrationnotices() != null && !StringUtils.isEmptyString(bean.getRegistrationnotices())) {
            registrationNotice = new Gson().fromJson(bean.getRegistrationnotices(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(registrationNotice.getText())) {
                mTvRegistrationNotices.setText(registrationNotice.getText());
            } else if (registrationNotice.getImg() != null && !registrationNotice.getImg().isEmpty()) {
                mTvRegistrationNotices.setText("[图片]");
            } else {
                mTvRegistrationNotices.setText("");
            }
            if (!StringUtils.isEmptyString(registrationNotice.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(registrationNotice.getModuleTitle());
            }
        }

        // Class time is shown as stored. An empty value keeps the current text.
        if (!TextUtils.isEmpty(bean.getClasstime())) {
            mTvClassTime.setText(bean.getClasstime());
        }

        // The class place comes from classplace, or from classgps when classplace is empty. A JSON
        // array is a list of address entries; anything else becomes one entry whose coordinate
        // text is split at the comma and passed to handleGps with its halves swapped, e.g. "a,b"
        // becomes "b,a".
        mAddressList.clear();
        try {
            String cClassPlace = "";
            if (!StringUtils.isEmptyString(bean.getClassplace())) {
                cClassPlace = bean.getClassplace();
            } else if (!StringUtils.isEmptyString(bean.getClassgps())) {
                cClassPlace = bean.getClassgps();
            }
            Object parse = new JSONTokener(cClassPlace).nextValue();
            if (parse instanceof JSONArray) {
                mAddressList.addAll(new Gson().fromJson(cClassPlace, new TypeToken<List<TimeAddressInfoBean.AddressGpsBean>>() {
                }.getType()));
            } else {
                TimeAddressInfoBean.AddressGpsBean addressGpsBean = new TimeAddressInfoBean.AddressGpsBean();
                addressGpsBean.setAddress(bean.getClassplace());
                addressGpsBean.setGps(StringUtils.handleString(bean.getClassgps()));
                if (!StringUtils.isEmptyString(bean.getClassgps())) {
                    String[] s = bean.getClassgps().split(",");
                    addressGpsBean.setShowGps(CommonUtil.handleGps(s[1] + "," + s[0]));
                }
                mAddressList.add(addressGpsBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The first location is the one the address row shows.
        mTvClassAddress.setText(mAddressList.get(0).getAddress());

        // A stored organisation card replaces the one built from the current organisation.
        if (bean.getOrgintro() != null && !StringUtils.isEmptyString(bean.getOrgintro())) {
            orgInfo = new Gson().fromJson(bean.getOrgintro(), CampaignOrgInfo.class);
        }

        // Codes outside "00" to "02" leave the range label unchanged.
        showRange = bean.getShowpeople();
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

        if (TextUtils.equals(bean.getHideflg(), "00")) {
            mCbShowAuthor.setChecked(true);
        } else {
            mCbShowAuthor.setChecked(false);
        }

        // Only "02" means notify, using the stored phone. Any other flag is copied as is, and the
        // phone is cleared.
        if (TextUtils.equals(bean.getMsgflg(), "02")) {
            mTvMessage.setText("通知");
            msgFlg = bean.getMsgflg();
            msgPhone = bean.getMsgphone();
        } else {
            mTvMessage.setText("不通知");
            msgFlg = bean.getMsgflg();
            msgPhone = "";
        }

        // Sync targets come from the listing as a comma-joined id list, together with its sync id.
        mCommitBean.setSyncOrg(CommonUtil.listToString(bean.getOrgids(), ","));
        mCommitBean.setSynid(bean.getSynid());

        // Applied after the fields are filled, because setDataEditEnable reads the end date text
        // when locking.
        setDataEditEnable(isCopy);
        // An expired listing that already has groups shows its end date grayed. onViewClicked
        // refuses to open the end picker in the same case.
        if (bean.getGroupingnum() > 0 && mGroupOutTimeFlag) {
            mTvEndTime.setTextColor(unableColor);
        }
        // The bulk fill ran before the watchers existed, so the button color is refreshed
        // explicitly.
        judgeCanCommit();
    }

    /**
     * Used both at launch and for a draft picked from the draft list. Draft mode unlocks every
     * field and hides the save-draft button, since saving then goes through updateDraft from the
     * back dialog.
     */
    private void getDraftData(Intent intent) {
        isFromDraft = intent.getBooleanExtra("isFromDraft", false);
        if (isFromDraft) {
            setDataEditEnable(true); // note: 草稿中点编辑激活所有input
            mLlSaveInDraft.setVisibility(View.GONE); // note: 草稿中点编辑 存草稿隐藏
            draftsBean = (NewsDraftBean.DraftsBean) intent.getSerializableExtra("arg_news_draft");
            showDataFromDrafts();
        }
    }

    /**
     * Single click handler for every row. Rows that edit a value launch a sub-screen with the
     * current value as an extra and a request code that onActivityResult matches. The save,
     * preview and back rows act directly.
     */
    @OnClick({R.id.img_back, R.id.iv_change_bg, R.id.iv_select_bg, R.id.rl_set_title, R.id.ll_save_in_draft,
            R.id.tv_save, R.id.tv_start_time, R.id.tv_end_time, R.id.ll_withdraw_money_tip, R.id.rl_course_intro,
            R.id.rl_set_contact_phone, R.id.rl_contacts, R.id.rl_suitable_crowd, R.id.rl_course_teachers,
            R.id.rl_syllabus, R.id.rl_registration_notices, R.id.rl_class_time, R.id.rl_class_address,
            R.id.rl_range, R.id.rl_message, R.id.rl_sync_send, R.id.tv_preview_and_publish})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.iv_change_bg:
            case R.id.iv_select_bg:
                // The background picker is not opened while offline.
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.toastCenter(CreateCollageCourseActivity.this, "当前网络不可用，请检查网络设置");
                } else {
                    intent = new Intent(this, SelectBgActivity.class);
                    intent.putExtra("bg_image_lib_url", bgUrl);
                    // "10" is the image-module value passed to every image-capable sub-screen on
                    // this form.
                    intent.putExtra("image_module", "10");
                    startActivityForResult(intent, RequestCode.BG_IMAGE_LIB_CODE);
                }
                break;
            case R.id.rl_set_title:
                intent = new Intent(this, SetCampaignTitleActivity.class);
                // Passes the row label for the title screen, plus the current title when one is
                // set.
                intent.putExtra("arg_campaign_course_title", "活动标题");
                if (!StringUtils.isEmptyString(title)) {
                    intent.putExtra("campaign_title", title);
                }
                startActivityForResult(intent, COLLAGE_COURSE_TITLE);
                break;
            case R.id.ll_save_in_draft:
                saveInDraft();
                break;
            case R.id.tv_start_time:
                // The string tag chooses which bounds and which view showYMDDialog uses.
                showYMDDialog("tvStartTime");
                break;
            case R.id.tv_end_time:
                // Mirrors the gray end date set in copyOrReedit: an expired listing with groups
                // already running cannot have its end date changed.
                if (mGroupingNum > 0 && mGroupOutTimeFlag) {
                    ToastUtil.toastCenter(this, "当前拼团已过期且已有人开/参团，不允许修改结束时间！");
                } else {
                    showYMDDialog("tvEndTime");
                }
                break;
            case R.id.ll_withdraw_money_tip:
                // Shows the withdrawal explanation; confirming does nothing further.
                DialogUtil.showWithDrawalsPresentationDialog(this, new DialogUtil.CommitCallBack() {
                    @Override
                    public void onClickCommit() {

                    }
                });
                break;
            case R.id.rl_course_intro:
                intent = new Intent(this, MultipleInputActivity.class);
                // The Intent type carries the module name, which tells the shared
                // MultipleInputActivity which block it edits. Each block uses its own extra key
                // and request code.
                intent.setType("课程介绍");
                intent.putExtra("image_module", "10");
                if (courseIntro != null) {
                    intent.putExtra("campaign_course_intro", courseIntro);
                }
                startActivityForResult(intent, COLLAGE_COURSE_COURSE_INTRO);
                break;
            case R.id.rl_set_contact_phone:
                intent = new Intent(this, SetContactPhoneActivity.class);
                // The current phone is passed only when non-empty.
                if (!StringUtils.isEmptyString(mTvContactPhone.getText().toString())) {
                    intent.putExtra("campaign_contact_phone", mTvContactPhone.getText().toString());
                }
                startActivityForResult(intent, RequestCode.CAMPAIGN_CONTACT_PHONE);
                break;
            case R.id.rl_contacts:
                intent = new Intent(this, SetContactsActivity.class);
                intent.putExtra("contacts", mTvContacts.getText().toString());
                startActivityForResult(intent, COLLAGE_COURSE_CONTACTS);
                break;
            case R.id.rl_suitable_crowd:
                intent = new Intent(this, SuitableCrowdActivity.class);
                // The audience array and its title are passed only when set, so the screen opens
                // blank for a new listing.
                if (!StringUtils.isEmptyString(suitableCrowd)) {
                    intent.putExtra("campaign_suitable_crowd", suitableCrowd);
                }
                if (!StringUtils.isEmptyString(suitableCrowdTitle)) {
                    intent.putExtra("suitable_crowd_title", suitableCrowdTitle);
                }
                startActivityForResult(intent, COLLAGE_COURSE_SUITABLE_CROWD);
                break;
            case R.id.rl_course_teachers:
                intent = new Intent(this, SetCourseTeacherActivity.class);
                if (courseTeachersList != null) {
                    intent.putExtra("campaign_course_teacher", courseTeachersList);
                }
                // The current module title is always passed, even when no teachers are set.
                intent.putExtra("campaign_course_teacher_title", mTvModuleCourseTeachers.getText().toString());
                startActivityForResult(intent, COLLAGE_COURSE_TEA_INFO);
                break;
            case R.id.rl_syllabus:
                intent = new Intent(this, MultipleInputActivity.class);
                intent.setType("课程大纲");
                intent.putExtra("image_module", "10");
                if (syllabus != null) {
                    intent.putExtra("campaign_syllabus", syllabus);
                }
                startActivityForResult(intent, COLLAGE_COURSE_SYLLABUS);
                break;
            case R.id.rl_registration_notices:
                intent = new Intent(this, MultipleInputActivity.class);
                intent.setType("报名须知");
                intent.putExtra("image_module", "10");
                if (registrationNotice != null) {
                    intent.putExtra("campaign_registration_notices", registrationNotice);
                }
                startActivityForResult(intent, COLLAGE_COURSE_REGISTRATION_NOTICES);
                break;
            case R.id.rl_class_time:
                intent = new Intent(this, SetClassTimeActivity.class);
                // Class time is passed as its current text, which may be empty.
                intent.putExtra("class_time", mTvClassTime.getText().toString());
                startActivityForResult(intent, COLLAGE_COURSE_CLASS_TIME);
                break;
            case R.id.rl_class_address:
                intent = new Intent(this, SetNewClassAddressActivity.class);
                if (mAddressList != null) {
                    // The list is passed whole, and the returned list replaces it in
                    // onActivityResult.
                    intent.putExtra("arg_time_address", mAddressList);
                }
                startActivityForResult(intent, COLLAGE_COURSE_CLASS_ADDRESS);
                break;
            case R.id.rl_range:
                Intent shareIntent = new Intent(this, SelectInforTypeActivity.class);
                // The picker's preselected position is the second character of showRange, e.g.
                // "02" gives 2. This needs a code of at least two characters with a digit second.
                int position = Integer.parseInt(String.valueOf(showRange.charAt(1)));
                shareIntent.putExtra("position", position);
                shareIntent.putExtra("type", "range");
                startActivityForResult(shareIntent, COLLAGE_COURSE_SHOW_RANGE);
                break;
            case R.id.rl_message:
                intent = new Intent(this, ShortMessageActivity.class);
                intent.putExtra(ShortMessageActivity.SECLECT_PHONE, msgPhone);
                intent.putExtra(ShortMessageActivity.MSG_FLG, msgFlg);
                // The choice map is passed as Serializable, so ShortMessageActivity can restore
                // the previous choices.
                intent.putExtra("arg_message_notify", (Serializable) mSendMsgMap);
                startActivityForResult(intent, RequestCode.SET_MESSAGE_NOTIFY);
                break;
            case R.id.rl_sync_send:
                intent = new Intent(this, SetSyncOrgActivity.class);
                intent.putExtra("sync_orgids", mCommitBean.getSyncOrg());
                // The sync screen gets the currently selected ids and whether this is a re-edit.
                intent.putExtra("arg_publish_reedit", reeditFlg);
                startActivityForResult(intent, RequestCode.GET_SYNC_SEND_ORG);
                break;
            case R.id.tv_save:
                intent = new Intent(this, NewsDraftsListActivity.class);
                // "02" is the flag passed to the draft list. The draft chosen there comes back
                // through COLLAGE_COURSE_EDIT_DRAFT and loads through getDraftData.
                intent.putExtra("activity_flg", "02");
                this.startActivityForResult(intent, COLLAGE_COURSE_EDIT_DRAFT);
                break;
            case R.id.tv_preview_and_publish:
                // Publishing goes through the preview screen, whose publish result comes back as
                // CAMPAIGN_PUBLISHED_CODE.
                setDataPreview();
                break;
        }
    }

    /**
     * Creates a new draft: mCommitBean is filled without validation, then the draft presenter
     * saves it and reports through onCreateDraftSuccess or onCreateDraftFail. Nothing is sent
     * while offline.
     */
    private void saveInDraft() {

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
            return;
        }
        setDraftData();
        draftPresenter.createCollageCourseDraft();
    }

    /**
     * Validates through checkCanCommit, fills the remaining commit fields and publishes. When SMS
     * notification is on and the listing is synced to more than one organisation, a warning comes
     * first, and cancelling it stops the publish.
     */
    private void setDataAndCommit() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
            return;
        }
        if (!checkCanCommit()) {
            return;
        }

        // Checkbox codes: a checked auto-offline box is "01", while checked attend and start
        // authority boxes are "00".
        mCommitBean.setAutoOffline(mCbSetAutoOffline.isChecked() ? "01" : "00");
        mCommitBean.setAttendAuthority(mCbSetAttendAuthority.isChecked() ? "00" : "01");
        mCommitBean.setStartAuthority(mCbStartAuthority.isChecked() ? "00" : "01");

        // The audience block is serialized and passed through handleString before storing.
        if (courseSuitableCrowd != null) {
            mCommitBean.setSuitableCrowd(StringUtils.handleString(new Gson().toJson(courseSuitableCrowd)));
        }
        if (courseTeachers != null) {
            mCommitBean.setCourseTeachers(new Gson().toJson(courseTeachers));
        }
        // A rich-text block is written only when it has text or images. An empty block leaves
        // whatever the bean already held.
        if (syllabus != null && !(StringUtils.isEmptyString(syllabus.getText()) &&
                (syllabus.getImg() == null || syllabus.getImg().isEmpty()))) {
            mCommitBean.setSyllabus(new Gson().toJson(syllabus));
        }
        if (registrationNotice != null && !(StringUtils.isEmptyString(registrationNotice.getText()) &&
                (registrationNotice.getImg() == null || registrationNotice.getImg().isEmpty()))) {
            mCommitBean.setRegistrationNotice(new Gson().toJson(registrationNotice));
        }
        mCommitBean.setClassTime(mTvClassTime.getText().toString());

        // The same JSON list goes into both the address and the coordinate fields.
        if (mAddressList != null && !mAddressList.isEmpty()) {
            mCommitBean.setClassAddress(new Gson().toJson(mAddressList));
            mCommitBean.setClassLonLat(new Gson().toJson(mAddressList));
        }
        if (orgInfo != null) {
            mCommitBean.setOrgInfo(new Gson().toJson(orgInfo));
        }
        mCommitBean.setShowRange(showRange);
        mCommitBean.setIfShowAuthor(mCbShowAuthor.isChecked() ? "00" : "01");
        mCommitBean.setIfSendMsg(msgFlg);
        mCommitBean.setMsgPhone(msgPhone);

        // SMS reminders are not synced when publishing to several institutions
        String[] syncOrgs = mCommitBean.getSyncOrg().split(",");
        if (TextUtils.equals(mCommitBean.getIfSendMsg(), "02") && syncOrgs.length > 1) {
            // Only the right-hand button continues to publish; the left one closes the dialog and
            // nothing is sent.
            DialogUtil.showConcernDialog(this, "短信提醒项将不会同步，请切换到各同步机构单独设置",
                    "我知道了", "取消", new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onRightClick() {
                            publish();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
        } else {
            publish();
        }
    }

    /**
     * Validates the form, copies every remaining field into mCommitBean and opens the preview
     * screen with it; publishing happens from there. Unlike setDataAndCommit and setDraftData,
     * syllabus and registration notices are written whenever they are non-null, even when empty.
     */
    private void setDataPreview() {
        if (!checkCanCommit()) {
            return;
        }
        // Flags the end date as changed when re-editing and the chosen date differs from the
        // stored one. The flag is never cleared here, so it stays set in the bean for later
        // previews.
        if (reeditFlg && !TextUtils.equals(mTvEndTime.getText().toString(), oldBean.getEndtime())) {
            mCommitBean.setTimeChange("01");
        }

        // An empty separate-purchase price is not written, so any value already in the bean stays.
        // A non-empty one is parsed as a Double.
        if (!StringUtils.isEmptyString(mEtSeparatePurchase.getText().toString().trim())) {
            mCommitBean.setSeparatePurchasePrice(Double.valueOf(mEtSeparatePurchase.getText().toString().trim()));
        }

        // The same checkbox codes as the draft and direct-commit paths.
        mCommitBean.setAttendAuthority(mCbSetAttendAuthority.isChecked() ? "00" : "01");
        mCommitBean.setStartAuthority(mCbStartAuthority.isChecked() ? "00" : "01");
        mCommitBean.setAutoOffline(mCbSetAutoOffline.isChecked() ? "01" : "00");

        if (courseSuitableCrowd != null) {
            mCommitBean.setSuitableCrowd(new Gson().toJson(courseSuitableCrowd));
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
        // Class time is copied as displayed, including an empty string.
        mCommitBean.setClassTime(mTvClassTime.getText().toString());

        if (mAddressList != null && !mAddressList.isEmpty()) {
            mCommitBean.setClassAddress(new Gson().toJson(mAddressList));
            mCommitBean.setClassLonLat(new Gson().toJson(mAddressList));
        }
        if (orgInfo != null) {
            mCommitBean.setOrgInfo(new Gson().toJson(orgInfo));
        }
        mCommitBean.setShowRange(showRange);
        mCommitBean.setIfShowAuthor(mCbShowAuthor.isChecked() ? "00" : "01");
        mCommitBean.setIfSendMsg(msgFlg);
        mCommitBean.setMsgPhone(msgPhone);
        // Tells the preview and publish steps whether this is an update to a live listing.
        mCommitBean.setReeditFlg(reeditFlg);
        // Without explicit sync targets, the listing goes to the current organisation only.
        if (TextUtils.isEmpty(mCommitBean.getSyncOrg())) {
            mCommitBean.setSyncOrg(UserRepository.getInstance().getCurrentOId());
        }

        // The bean travels to the preview screen as an extra, and the preview's result returns
        // under CAMPAIGN_PUBLISHED_CODE.
        Intent intent = new Intent(this, CreateCoursePreviewActivity.class);
        intent.putExtra("arg_normal_news_data_bean", mCommitBean);
        startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);
    }

    /**
     * Copies the form into mCommitBean without any checks, for draft saving. Text fields are
     * written only when non-empty, so a cleared field leaves whatever an earlier step stored in
     * the shared bean.
     */
    private void setDraftData() {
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

        // Checkbox states are always written, using the same codes as the commit paths.
        mCommitBean.setAttendAuthority(mCbSetAttendAuthority.isChecked() ? "00" : "01");
        mCommitBean.setStartAuthority(mCbStartAuthority.isChecked() ? "00" : "01");
        mCommitBean.setAutoOffline(mCbSetAutoOffline.isChecked() ? "01" : "00");

        // Unlike checkCanCommit, counts and prices are copied as text without range checks.
        if (!StringUtils.isEmptyString(mEtSignedNumber.getText().toString().trim())) {
            mCommitBean.setSignedNumber(mEtSignedNumber.getText().toString().trim());
            int signedNum = Integer.valueOf(mEtSignedNumber.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtGroupSize.getText().toString().trim())) {
            mCommitBean.setGroupSize(mEtGroupSize.getText().toString().trim());
            int groupSize = Integer.valueOf(mEtGroupSize.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtOriginPrice.getText().toString().trim())) {
            float originPrice = Float.valueOf(mEtOriginPrice.getText().toString().trim());
            mCommitBean.setOriginPrice(mEtOriginPrice.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtBenefitPrice.getText().toString().trim())) {
            mCommitBean.setBenefitPrice(mEtBenefitPrice.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mEtSeparatePurchase.getText().toString().trim())) {
            mCommitBean.setSeparatePurchasePrice(Double.valueOf(mEtSeparatePurchase.getText().toString().trim()));
        }

        // The course intro is stored whenever it exists, even when it has neither text nor images.
        if (courseIntro != null) {
            mCommitBean.setCourseIntro(new Gson().toJson(courseIntro));
        }
        // Addresses are serialized here when the address row has text, and again below when the
        // list is non-empty; both writes produce the same JSON.
        if (!StringUtils.isEmptyString(mTvClassAddress.getText().toString().trim())) {
            mCommitBean.setClassAddress(new Gson().toJson(mAddressList));
            mCommitBean.setClassLonLat(new Gson().toJson(mAddressList));
        }
        if (!StringUtils.isEmptyString(mTvContacts.getText().toString().trim())) {
            mCommitBean.setContacts(mTvContacts.getText().toString().trim());
        }
        if (!StringUtils.isEmptyString(mTvContactPhone.getText().toString().trim())) {
            mCommitBean.setContactPhone(mTvContactPhone.getText().toString().trim());
        }

        if (courseSuitableCrowd != null) {
            mCommitBean.setSuitableCrowd(StringUtils.handleString(new Gson().toJson(courseSuitableCrowd)));
        }
        if (courseTeachers != null) {
            mCommitBean.setCourseTeachers(new Gson().toJson(courseTeachers));
        }
        if (syllabus != null && !(StringUtils.isEmptyString(syllabus.getText()) &&
                (syllabus.getImg() == null || syllabus.getImg().isEmpty()))) {
            mCommitBean.setSyllabus(new Gson().toJson(syllabus));
        }
        if (registrationNotice != null && !(StringUtils.isEmptyString(registrationNotice.getText()) &&
                (registrationNotice.getImg() == null || registrationNotice.getImg().isEmpty()))) {
            mCommitBean.setRegistrationNotice(new Gson().toJson(registrationNotice));
        }
        // Class time is copied as displayed, including an empty string.
        mCommitBean.setClassTime(mTvClassTime.getText().toString());

        if (mAddressList != null && !mAddressList.isEmpty()) {
            mCommitBean.setClassAddress(new Gson().toJson(mAddressList));
            mCommitBean.setClassLonLat(new Gson().toJson(mAddressList));
        }
        if (orgInfo != null) {
            mCommitBean.setOrgInfo(new Gson().toJson(orgInfo));
        }
        mCommitBean.setShowRange(showRange);
        mCommitBean.setIfShowAuthor(mCbShowAuthor.isChecked() ? "00" : "01");
        mCommitBean.setIfSendMsg(msgFlg);
        mCommitBean.setMsgPhone(msgPhone);
    }

    /**
     * Validates the required fields in screen order, stopping at the first problem with a toast,
     * and writes each accepted value into mCommitBean as it goes; a false result can therefore
     * leave the earlier fields already written. Only the cover, title, dates, counts, prices,
     * intro, address, contact name and phone are checked; the other blocks are optional.
     */
    private boolean checkCanCommit() {
        if (StringUtils.isEmptyString(bgUrl)) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请选择焦点图！");
            return false;
        } else {
            mCommitBean.setBgUrl(bgUrl);
        }
        if (StringUtils.isEmptyString(mTvTitle.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入标题！");
            return false;
        } else {
            mCommitBean.setTitle(mTvTitle.getText().toString().trim());
        }
        if (StringUtils.isEmptyString(mTvStartTime.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请设置活动开始时间！");
            return false;
        } else {
            mCommitBean.setStartTime(mTvStartTime.getText().toString().trim());
        }
        if (StringUtils.isEmptyString(mTvEndTime.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请设置活动结束时间！");
            return false;
        }
        // The end date is rejected whenever the distance TimeUtil reports from today to it is zero
        // or more, so an end date equal to today is refused.
        long distance = TimeUtil.getDistanceMillisecond(TimeUtil.getDateWithFormater("yyyy-MM-dd"),
                mTvEndTime.getText().toString().trim(),
                "yyyy-MM-dd");
        if (distance >= 0) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请设置正确的结束时间！");
            return false;
        } else {
            mCommitBean.setEndTime(mTvEndTime.getText().toString().trim());
        }

        // Auto offline is written here as well, so the commit paths see it even before they set it
        // again themselves.
        mCommitBean.setAutoOffline(mCbSetAutoOffline.isChecked() ? "01" : "00");
        // Participants per group must be 2 to 999. The digits-only key listener keeps the text
        // parseable as an integer.
        if (StringUtils.isEmptyString(mEtSignedNumber.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请选择每团人数！");
            return false;
        } else {
            mCommitBean.setSignedNumber(mEtSignedNumber.getText().toString().trim());
            int signedNum = Integer.valueOf(mEtSignedNumber.getText().toString().trim());
            if (signedNum < 2) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "每团人数须不小于2！");
                return false;
            }
            if (signedNum > 999) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "每团人数须不大于999！");
                return false;
            }
        }

        // The number of groups to form must be 1 to 999.
        if (StringUtils.isEmptyString(mEtGroupSize.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请设置成团个数！");
            return false;
        } else {
            mCommitBean.setGroupSize(mEtGroupSize.getText().toString().trim());
            int groupSize = Integer.valueOf(mEtGroupSize.getText().toString().trim());
            if (groupSize < 1) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "成团个数须不小于1！");
                return false;
            }
            if (groupSize > 999) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "成团个数须不大于999！");
                return false;
            }
        }
        // The original price is optional. When given, text starting with '.' is refused before
        // parsing, and the value must lie within 0.01 to 100000. An empty field writes an empty
        // string, rather than leaving an older value in the bean.
        if (!StringUtils.isEmptyString(mEtOriginPrice.getText().toString().trim())) {
            if (mEtOriginPrice.getText().toString().trim().startsWith(".")) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入正确格式的价格！");
                return false;
            }
            float originPrice = Float.valueOf(mEtOriginPrice.getText().toString().trim());
            if (originPrice < 0.01f) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "课程原价须不小于0.01！");
                return false;
            }
            if (originPrice > 100000f) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "课程原价须不超过100000！");
                return false;
            }
            mCommitBean.setOriginPrice(mEtOriginPrice.getText().toString().trim());
        } else {
            mCommitBean.setOriginPrice("");
        }
        // The group price is required, must lie within 0.01 to 100000, and may not exceed the
        // original price when one is set. For example, 99 against an original price of 80 is
        // refused.
        if (StringUtils.isEmptyString(mEtBenefitPrice.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入团购价格！");
            return false;
        } else {
            if (mEtBenefitPrice.getText().toString().trim().startsWith(".")) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入正确格式的价格！");
                return false;
            }
            float benefitPrice = Float.valueOf(mEtBenefitPrice.getText().toString().trim());
            if (benefitPrice < 0.01f) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "团购价格须不小于0.01！");
                return false;
            }
            if (!StringUtils.isEmptyString(mEtOriginPrice.getText().toString().trim()) &&
                    benefitPrice > Float.valueOf(mEtOriginPrice.getText().toString().trim())) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "团购价格不得高于课程原价！");
                return false;
            }
            if (benefitPrice > 100000f) {
                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "团购价格须不超过100000！");
                return false;
            }
            mCommitBean.setBenefitPrice(mEtBenefitPrice.getText().toString().trim());
        }
        // && binds tighter than ||, so this fails when the intro is missing, or when it has
        // neither text nor images.
        if (courseIntro == null || StringUtils.isEmptyString(courseIntro.getText()) &&
                (courseIntro.getImg() == null || courseIntro.getImg().isEmpty())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请编辑课程介绍！");
            return false;
        } else {
            mCommitBean.setCourseIntro(new Gson().toJson(courseIntro));
        }
        // The check looks at the displayed address text, while the list itself is what gets
        // serialized.
        if (StringUtils.isEmptyString(mTvClassAddress.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入上课地点！");
            return false;
        } else {
            mCommitBean.setClassAddress(new Gson().toJson(mAddressList));
            mCommitBean.setClassLonLat(new Gson().toJson(mAddressList));
        }
        if (StringUtils.isEmptyString(mTvContacts.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入联系人！");
            return false;
        } else {
            mCommitBean.setContacts(mTvContacts.getText().toString().trim());
        }
        if (StringUtils.isEmptyString(mTvContactPhone.getText().toString().trim())) {
            ToastUtil.toastCenter(CreateCollageCourseActivity.this, "请输入联系电话！");
            return false;
        } else {
            mCommitBean.setContactPhone(mTvContactPhone.getText().toString().trim());
        }

        return true;
    }

    /**
     * New listings commit straight away. Re-edits first show a dialog and record the choice as
     * update type "00" for the left button or "01" for the right before committing; the presenter
     * then reports through commitSuccess or commitFail.
     */
    private void publish() {
        if (reeditFlg) {
            DialogUtil.showReeditHintDialog(CreateCollageCourseActivity.this,
                    new DialogUtil.CommonHintCallBack() {
                        @Override
                        public void onLeftClick() {
                            mCommitBean.setUpdateType("00");
                            mPresenter.commitCourse();
                        }

                        @Override
                        public void onRightClick() {
                            mCommitBean.setUpdateType("01");
                            mPresenter.commitCourse();
                        }
                    });
        } else {
            mPresenter.commitCourse();
        }
    }

    /**
     * Pads a one-digit number with a leading zero so dates match yyyy-MM-dd: "5" becomes "05",
     * "12" stays unchanged, and "0" is left as "0".
     */
    private String handleZero(String temp) {
        StringBuffer sb = new StringBuffer();
        if (temp.length() == 1) {
            if (!temp.equals("0")) {
                sb.append("0");
            }
        }
        sb.append(temp);
        return sb.toString();
    }

    /**
     * Opens the date picker for the start date ("tvStartTime") or the end date. The preselected
     * date, minimum and maximum are worked out from fields that both pickers share, and the
     * listener checks the chosen date against the other bound before writing it into the view and
     * the fields.
     */
    private void showYMDDialog(String TvType) {
        // Today's parts come from mCurYMd, captured when the screen opened, and are not read again
        // here.
        String[] s = mCurYMd.split("-");
        int currYear = Integer.parseInt(s[0]);
        int currMon = Integer.parseInt(s[1]);
        int currDay = Integer.parseInt(s[2]);

        // The earliest end date defaults to tomorrow and is computed only once.
        // setDataEditEnable(false) sets it beforehand to the stored end date, so a locked listing
        // cannot move its end earlier.
        String tommorrow = TimeUtil.getDateAfterDays(1);
        String[] s1 = tommorrow.split("-");
        if (MIN_END_YEAR == -1 && MIN_END_MON == -1 && MIN_END_DAY == -1) {
            MIN_END_YEAR = Integer.parseInt(s1[0]);
            MIN_END_MON = Integer.parseInt(s1[1]);
            MIN_END_DAY = Integer.parseInt(s1[2]);
        }

        String curYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        String[] s2 = curYMD.split("-");
        // The preselected date starts as today until a pick or a bound sets it.
        if (mCurYear <= 0 || mCurMon <= 0 || mCurDay <= 0) {
            this.mCurYear = currYear;
            this.mCurMon = currMon;
            this.mCurDay = currDay;
        }

        // The terms cancel to the current year plus 10: if the current year is Y, the result is Y
        // + 10 whatever mCurYear holds. The range then ends on month 12, day 31 of that year,
        // unless the start picker narrows it below.
        maxYear = this.mCurYear + (Integer.parseInt(s2[0]) - this.mCurYear) + 10;
        maxMonth = 12;
        maxDay = 31;

        // Start picker: the earliest date is today, the preselection is the last accepted start,
        // and the latest date is the current end date once one has been read or picked.
        if (TvType.equals("tvStartTime")) {
            mMinyear = currYear;
            mMinMonth = currMon;
            mMinDay = currDay;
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
            mMinyear = MIN_END_YEAR;
            mMinMonth = MIN_END_MON;
            mMinDay = MIN_END_DAY;

            String selectTime = mTvEndTime.getText().toString();
            String[] split = selectTime.split("-");
            mEndYear = Integer.parseInt(split[0]);
            mEndMon = Integer.parseInt(split[1]);
            mEndDay = Integer.parseInt(split[2]);

            // mStr* are zero until a start date has been picked, giving the text "0-0-0" here.
            String dateEnd = mStrYear + "-" + mStrMon + "-" + mStrDay;
            String dateBegin = MIN_END_YEAR + "-" + MIN_END_MON + "-" + MIN_END_DAY;
            long compareDays = TimeUtil.getCompareDays(dateEnd, dateBegin);
            if (compareDays > 0) {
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

        // All bounds are fixed when the dialog is built, so the assignments the listener makes
        // only matter for the next opening.
        DatePickerDialog build = new DatePickerDialog.Builder(this)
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
                        // The picked date becomes the preselection for the next opening.
                        mCurYear = dates[0];
                        mCurMon = dates[1];
                        mCurDay = dates[2];
                        if ("tvStartTime".equals(TvType)) {
                            // A start whose comparison with the current end date comes out
                            // positive is refused with a toast, and the preselection falls back to
                            // today. Otherwise the start is stored as padded text and in mStr*.
                            if (!StringUtils.isEmptyString(mTvEndTime.getText().toString())) {
                                String dateEnd = mCurYear + "-" + handleZero(mCurMon + "") + "-" + handleZero(mCurDay + "");
                                String dateBegin = mTvEndTime.getText().toString();
                                long compareDays = TimeUtil.getCompareDays(dateEnd, dateBegin);
                                if (compareDays > 0) {
                                    mCurYear = currYear;
                                    mCurMon = currMon;
                                    mCurDay = currDay;
                                    ToastUtil.toastCenter(CreateCollageCourseActivity.this, "所选时间必须小于结束时间");
                                } else {
                                    mStrYear = mCurYear;
                                    mStrMon = mCurMon;
                                    mStrDay = mCurDay;
                                    mTvStartTime.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));

                                    mMinyear = currYear;
                                    mMinMonth = currMon;
                                    mMinDay = currDay;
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
                                }
                            } else {
                                mTvStartTime.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));
                            }
                        } else {

                            // An end whose comparison with the start comes out negative is
                            // refused. Otherwise it is stored in the view and in mEnd*, which the
                            // next start picker uses as its maximum.
                            String dateEnd = mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay);
                            String dateBegin = mTvStartTime.getText().toString();
                            long compareDays = TimeUtil.getCompareDays(dateEnd, dateBegin);
                            if (compareDays < 0) {
                                ToastUtil.toastCenter(CreateCollageCourseActivity.this, "所选日期不能小于开始日期");
                            } else {
                                mTvEndTime.setText(mCurYear + "-" + handleZero("" + mCurMon) + "-" + handleZero("" + mCurDay));
                                mEndYear = mCurYear;
                                mEndMon = mCurMon;
                                mEndDay = mCurDay;

                                mMinyear = currYear;
                                mMinMonth = currMon;
                                mMinDay = currDay;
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
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        build.show();
    }


    /**
     * Back never leaves directly. A dialog offers to discard, which finishes the screen, or to
     * save, which updates the open draft or creates a new one; the save paths finish only through
     * their presenter callbacks.
     */
    @Override
    public void onBackPressed() {
        DialogUtil.showCommonHintDialog(CreateCollageCourseActivity.this, "友情提示!", "是否保存到草稿箱？"
                , "不保存", "保存", new int[]{0, 0, 0, R.color.weilai_color_003},
                new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        if (isFromDraft) {
                            updateDraft();
                        } else {
                            saveInDraft();
                        }
                    }
                });
    }

    /**
     * Saves changes to the draft this screen was opened with, using its draft id, and shows the
     * progress overlay first. It needs draftsBean, which getDraftData sets whenever isFromDraft is
     * true.
     */
    private void updateDraft() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
            return;
        }
        mHud.show();
        setDraftData();
        draftPresenter.updateCollageCourseDraft(draftsBean.getDraftid());
    }

    /**
     * Writes each sub-screen's result into its view and backing field. Only RESULT_OK results are
     * handled in the switch; the range picker is checked separately below, because it replies with
     * its own result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The title updates both the form row and the screen header.
                case COLLAGE_COURSE_TITLE:
                    title = data.getStringExtra("campaign_title");
                    mTvTitle.setText(title);
                    mTvActivityTitle.setText(title);
                    judgeCanCommit();
                    break;
                case COLLAGE_COURSE_COURSE_INTRO:
                    // The returned block replaces the old one. Its module title replaces the row
                    // label only when non-empty.
                    courseIntro = (MultipleInputBean) data.getSerializableExtra("campaign_course_intro");
                    if (courseIntro != null && !StringUtils.isEmptyString(courseIntro.getModuleTitle())) {
                        mTvModuleCourseIntro.setText(courseIntro.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(courseIntro.getText())) {
                        mTvCourseIntro.setText(courseIntro.getText());
                    } else {
                        if (courseIntro != null && courseIntro.getImg() != null && !courseIntro.getImg().isEmpty()) {
                            mTvCourseIntro.setText("[图片]");
                        } else {
                            mTvCourseIntro.setText("");
                        }
                    }
                    judgeCanCommit();
                    break;
                case RequestCode.CAMPAIGN_CONTACT_PHONE:
                    String contactPhone = data.getStringExtra("campaign_contact_phone");
                    // An empty phone result leaves the previous phone in place.
                    if (!StringUtils.isEmptyString(contactPhone)) {
                        mTvContactPhone.setText(contactPhone);
                    }
                    judgeCanCommit();
                    break;

                case COLLAGE_COURSE_CONTACTS:
                    // The contact name is replaced even when the result is empty, which then grays
                    // the publish button.
                    String contacts = data.getStringExtra("contacts");
                    mTvContacts.setText(contacts);
                    judgeCanCommit();
                    break;
                // Rebuilds the audience block from the returned array and title, and an empty
                // array clears the summary. The stored array passes through handleString before it
                // is kept.
                case COLLAGE_COURSE_SUITABLE_CROWD:
                    if (courseSuitableCrowd == null) {
                        courseSuitableCrowd = new CampaignSuitableCrowdInfo();
                    }

                    suitableCrowd = data.getStringExtra("campaign_suitable_crowd");
                    suitableCrowdTitle = data.getStringExtra("suitable_crowd_title");
                    if (!StringUtils.isEmptyString(suitableCrowdTitle)) {
                        mTvModuleSuitableCrowd.setText(suitableCrowdTitle);
                        courseSuitableCrowd.setSuitableTitle(suitableCrowdTitle);
                    }
                    List<String> list = null;
                    if (!StringUtils.isEmptyString(suitableCrowd)) {
                        list = new Gson().fromJson(suitableCrowd, new TypeToken<List<String>>() {
                        }.getType());
                        StringBuilder sb = new StringBuilder();
                        // Same summary format as copyOrReedit, with ordinals only for the first
                        // five entries.
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                sb.append("人群一：");
                            } else if (i == 1) {
                                sb.append("人群二：");
                            } else if (i == 2) {
                                sb.append("人群三：");
                            } else if (i == 3) {
                                sb.append("人群四：");
                            } else if (i == 4) {
                                sb.append("人群五：");
                            }
                            sb.append(list.get(i) + "；");
                        }
                        mTvSuitableCrowd.setText(sb.toString());
                    } else {
                        mTvSuitableCrowd.setText("");
                    }

                    courseSuitableCrowd.setSuitableCrowd(StringUtils.handleString(suitableCrowd));
                    break;
                // Converts the picker's teachers back into the serialized type and replaces the
                // teacher list, keeping any previous module title unless a new one is returned.
                // The row shows the count, or nothing for zero.
                case COLLAGE_COURSE_TEA_INFO:
                    courseTeachersList = (ArrayList<TeacherMsgBean.DataBean>) data.getSerializableExtra("campaign_course_teacher");
                    ArrayList<CampaignTeacherBean.DataBean> dataBeans = new ArrayList<>();
                    if (courseTeachersList != null && courseTeachersList.size() > 0) {
                        for (int i = 0; i < courseTeachersList.size(); i++) {
                            CampaignTeacherBean.DataBean dataBean = new CampaignTeacherBean.DataBean();
                            TeacherMsgBean.DataBean teacherBean = courseTeachersList.get(i);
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
                            dataBeans.add(dataBean);
                        }
                    }
                    if (courseTeachers == null) {
                        courseTeachers = new CampaignTeacherBean();
                    }
                    courseTeacherTitle = data.getStringExtra("campaign_course_teacher_title");
                    if (!StringUtils.isEmptyString(courseTeacherTitle)) {
                        mTvModuleCourseTeachers.setText(courseTeacherTitle);
                        courseTeachers.setModuleTitle(courseTeacherTitle);
                    }
                    courseTeachers.setArr(dataBeans);
                    mTvTeachers.setText(dataBeans.size() != 0 ? String.valueOf(dataBeans.size()) : "");
                    break;
                // The syllabus and the notices follow the same pattern as the course intro, but do
                // not refresh the publish button, since judgeCanCommit does not check them.
                case COLLAGE_COURSE_SYLLABUS:
                    syllabus = (MultipleInputBean) data.getSerializableExtra("campaign_syllabus");
                    if (syllabus != null && !StringUtils.isEmptyString(syllabus.getModuleTitle())) {
                        mTvModuleSyllabus.setText(syllabus.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(syllabus.getText())) {
                        mTvSyllabus.setText(syllabus.getText());
                    } else {
                        if (syllabus != null && syllabus.getImg() != null && !syllabus.getImg().isEmpty()) {
                            mTvSyllabus.setText("[图片]");
                        } else {
                            mTvSyllabus.setText("");
                        }
                    }
                    break;
                case COLLAGE_COURSE_REGISTRATION_NOTICES:
                    registrationNotice = (MultipleInputBean) data.getSerializableExtra("campaign_registration_notices");
                    if (registrationNotice != null && !StringUtils.isEmptyString(registrationNotice.getModuleTitle())) {
                        mTvModuleRegistrationNotices.setText(registrationNotice.getModuleTitle());
                    }
                    if (!StringUtils.isEmptyString(registrationNotice.getText())) {
                        mTvRegistrationNotices.setText(registrationNotice.getText());
                    } else {
                        if (registrationNotice != null && registrationNotice.getImg() != null && !registrationNotice.getImg().isEmpty()) {
                            mTvRegistrationNotices.setText("[图片]");
                        } else {
                            mTvRegistrationNotices.setText("");
                        }
                    }
                    break;
                // Replaces the address list. An empty list clears the row, which turns the publish
                // button gray and fails the address check.
                case COLLAGE_COURSE_CLASS_ADDRESS:
                    mAddressList = (ArrayList<TimeAddressInfoBean.AddressGpsBean>) data
                            .getSerializableExtra("arg_time_address");
                    if (mAddressList.size() > 0) {
                        mTvClassAddress.setText(mAddressList.get(0).getAddress());
                    } else {
                        mTvClassAddress.setText("");
                    }
                    judgeCanCommit();
                    break;
                // An empty phone means notifications were turned off, giving flag "00" and no
                // phone; otherwise the flag is "02" with that phone.
                case RequestCode.SET_MESSAGE_NOTIFY:
                    final String phone = data.getStringExtra("arg_message_notify");
                    mSendMsgMap = (Map<Integer, Boolean>) data.getSerializableExtra(ShortMessageActivity.SECLECT_MAP);
                    if (TextUtils.isEmpty(phone)) {
                        mTvMessage.setText("不通知");
                        msgFlg = "00";
                        msgPhone = "";
                    } else {
                        mTvMessage.setText("通知");
                        msgFlg = "02";
                        msgPhone = phone;
                    }
                    break;
                // A draft picked from the draft list loads through the same path as a draft passed
                // at launch.
                case COLLAGE_COURSE_EDIT_DRAFT:
                    getDraftData(data);
                    break;
                case COLLAGE_COURSE_CLASS_TIME:
                    String ctTime = data.getStringExtra("class_time");
                    // Class time is taken as returned, including empty.
                    mTvClassTime.setText(ctTime);
                    break;
                // Publishing from the preview succeeded. A draft-based screen reports "01" to its
                // caller and deletes the draft, other screens just return OK, and the screen
                // closes.
                case RequestCode.CAMPAIGN_PUBLISHED_CODE:
                    if (isFromDraft) {
                        Intent intent = new Intent();
                        intent.putExtra("draft_result_type", "01");
                        setResult(Activity.RESULT_OK, intent);
                        draftPresenter.deleteDraft(draftsBean.getDraftid());
                    } else {
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                    break;
                // Only a non-empty URL replaces the cover and hides the picker hints.
                case RequestCode.BG_IMAGE_LIB_CODE:
                    String pickedBgUrl = data.getStringExtra("bg_image_lib_url");
                    if (!StringUtils.isEmptyString(pickedBgUrl)) {
                        bgUrl = pickedBgUrl;
                        mIvChangeBg.setVisibility(View.VISIBLE);
                        mIvSelectBg.setVisibility(View.GONE);
                        mLlSelectImgHint.setVisibility(View.GONE);
                        mTvImgSizeHint.setVisibility(View.GONE);
                        PicassoUtil.showImageWithDefault(this, bgUrl, mIvBg, R.mipmap.pre_default_image);
                        judgeCanCommit();
                    }
                    break;
                // Stores the new comma-separated sync ids and refreshes the summary.
                case RequestCode.GET_SYNC_SEND_ORG:
                    String syncOrgData = data.getStringExtra("sync_send_org_data");
                    mCommitBean.setSyncOrg(syncOrgData);
                    showSyncOrgInfo();
                    break;
            }
        }
        // The position is turned back into a two-character code, e.g. 1 becomes "01", and shown
        // with its label.
        if (requestCode == COLLAGE_COURSE_SHOW_RANGE && resultCode == SelectInforTypeActivity.RESULTCODE) {
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                showRange = "0" + position;
                mTvShowRange.setText(rangeList.get(position));
            }
        }
    }

    /**
     * Loads a draft into the form. Unlike copyOrReedit, most blocks are reset when the draft lacks
     * them, either to empty text with the "请编辑" hint or to a fresh empty bean, so values from a
     * previously loaded draft do not linger in those blocks.
     */
    private void showDataFromDrafts() {
        if (!TextUtils.isEmpty(draftsBean.getBackground())) {
            bgUrl = draftsBean.getBackground();
            PicassoUtil.showImageWithDefault(this, draftsBean.getBackground(), mIvBg, R.mipmap.pre_default_image);
            mIvChangeBg.setVisibility(View.VISIBLE);
            mIvSelectBg.setVisibility(View.GONE);
            mLlSelectImgHint.setVisibility(View.GONE);
            mTvImgSizeHint.setVisibility(View.GONE);
        } else {
            // Without a cover, the placeholder background and picker hints come back, and bgUrl is
            // cleared so the cover check fails.
            bgUrl = "";
            mIvBg.setImageDrawable(this.getResources().getDrawable(R.drawable.bg_weilai_color_001));
            mIvSelectBg.setVisibility(View.VISIBLE);
            mLlSelectImgHint.setVisibility(View.VISIBLE);
            mTvImgSizeHint.setVisibility(View.VISIBLE);
        }
        title = draftsBean.getTitle();
        mTvTitle.setText(draftsBean.getTitle());
        if (!StringUtils.isEmptyString(draftsBean.getTitle())) {
            mTvActivityTitle.setText(draftsBean.getTitle());
        } else {
            // An untitled draft keeps the default header text.
            mTvActivityTitle.setText("新建拼团");
        }
        mTvStartTime.setText(draftsBean.getStarttime());
        mTvEndTime.setText(draftsBean.getEndtime());

        if (TextUtils.equals(draftsBean.getFornew(), "00")) {
            mCbSetAttendAuthority.setChecked(true);
        } else {
            mCbSetAttendAuthority.setChecked(false);
        }
        if (TextUtils.equals(draftsBean.getAlwaysgroup(), "00")) {
            mCbStartAuthority.setChecked(true);
        } else {
            mCbStartAuthority.setChecked(false);
        }

        // Zero counts and prices in the draft clear their fields.
        if (draftsBean.getStudentnum() > 0) {
            mEtSignedNumber.setText(String.valueOf(draftsBean.getStudentnum()));
        } else {
            mEtSignedNumber.setText("");
        }
        if (draftsBean.getGroupnum() > 0) {
            mEtGroupSize.setText(String.valueOf(draftsBean.getGroupnum()));
        } else {
            mEtGroupSize.setText("");
        }
        if (draftsBean.getOrig() > 0) {
            mEtOriginPrice.setText(StringUtils.cleanDouble0(draftsBean.getOrig()));
        } else {
            mEtOriginPrice.setText("");
        }
        if (draftsBean.getMoney() > 0) {
            mEtBenefitPrice.setText(StringUtils.cleanDouble0(draftsBean.getMoney()));
        } else {
            mEtBenefitPrice.setText("");
        }
        if (draftsBean.getSingleprice() > 0) {
            mEtSeparatePurchase.setText(StringUtils.cleanDouble0(draftsBean.getSingleprice()));
        } else {
            mEtSeparatePurchase.setText("");
        }

        // A missing intro yields an empty bean, which still fails the intro check in
        // checkCanCommit.
        if (!StringUtils.isEmptyString(draftsBean.getCourseintro())) {
            courseIntro = new Gson().fromJson(draftsBean.getCourseintro(), new TypeToken<MultipleInputBean>() {
            }.getType());
            if (!StringUtils.isEmptyString(courseIntro.getText())) {
                mTvCourseIntro.setText(courseIntro.getText());
            } else {
                if (courseIntro.getImg() != null && !courseIntro.getImg().isEmpty()) {
                    mTvCourseIntro.setText("[图片]");
                } else {
                    mTvCourseIntro.setText("");
                }
            }
            if (!StringUtils.isEmptyString(courseIntro.getModuleTitle())) {
                mTvModuleCourseIntro.setText(courseIntro.getModuleTitle());
            }
        } else {
            courseIntro = new MultipleInputBean();
            mTvCourseIntro.setText("");
            mTvCourseIntro.setHint("请编辑");
        }

        // Same array-or-object detection as copyOrReedit, but here the parsed object itself
        // becomes courseSuitableCrowd. A null object, a value of another kind or a null list
        // returns from the method, skipping every later block.
        if (!StringUtils.isEmptyString(draftsBean.getSuitablecrowd())) {
            try {
                Object parse = new JSONTokener(draftsBean.getSuitablecrowd()).nextValue();
                List<String> list = null;
                if (parse instanceof JSONArray) {
                    suitableCrowd = draftsBean.getSuitablecrowd();
                    list = new Gson().fromJson(suitableCrowd, new TypeToken<List<String>>() {
                    }.getType());
                } else if (parse instanceof JSONObject) {
                    CampaignSuitableCrowdInfo crowdInfo = new Gson().fromJson(draftsBean.getSuitablecrowd(), new TypeToken<CampaignSuitableCrowdInfo>() {
                    }.getType());
                    courseSuitableCrowd = crowdInfo;
                    if (crowdInfo == null) {
                        return;
                    }

                    suitableCrowd = courseSuitableCrowd.getSuitableCrowd();
                    suitableCrowdTitle = courseSuitableCrowd.getSuitableTitle();
                    if (!StringUtils.isEmptyString(suitableCrowdTitle)) {
                        mTvModuleSuitableCrowd.setText(suitableCrowdTitle);
                    }
                    list = new Gson().fromJson(courseSuitableCrowd.getSuitableCrowd(), new TypeToken<List<String>>() {
                    }.getType());
                } else {
                    return;
                }
                if (list == null) {
                    return;
                }

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        sb.append("人群一：");
                    } else if (i == 1) {
                        sb.append("人群二：");
                    } else if (i == 2) {
                        sb.append("人群三：");
                    } else if (i == 3) {
                        sb.append("人群四：");
                    } else if (i == 4) {
                        sb.append("人群五：");
                    }
                    sb.append(list.get(i) + "；");
                }
                mTvSuitableCrowd.setText(sb.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            suitableCrowd = "";
            mTvSuitableCrowd.setText("");
            mTvSuitableCrowd.setHint("请编辑");
        }

        // Teachers are rebuilt in picker form. An empty draft value resets both forms to empty,
        // and the row shows the hint instead of a count.
        if (!StringUtils.isEmptyString(draftsBean.getTeainfo())) {
            courseTeachers = new Gson().fromJson(draftsBean.getTeainfo(), CampaignTeacherBean.class);
            ArrayList<TeacherMsgBean.DataBean> dataBeans = new ArrayList<>();
            if (courseTeachers.getArr() != null && courseTeachers.getArr().size() > 0) {
                for (int i = 0; i < courseTeachers.getArr().size(); i++) {
                    TeacherMsgBean.DataBean dataBean = new TeacherMsgBean.DataBean();
                    CampaignTeacherBean.DataBean teacherBean = courseTeachers.getArr().get(i);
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
                    dataBeans.add(dataBean);
                }
            }
            courseTeachersList = dataBeans;
            if (courseTeachers.getArr() != null) {
                mTvTeachers.setText((courseTeachers.getArr().size()) + "");
            }
            if (!StringUtils.isEmptyString(courseTeachers.getModuleTitle())) {
                mTvModuleCourseTeachers.setText(courseTeachers.getModuleTitle());
            }
        } else {
            courseTeachers = new CampaignTeacherBean();
            courseTeachersList = new ArrayList<>();
            mTvTeachers.setText("");
            mTvTeachers.setHint("请编辑");
        }

        // Syllabus and notices either load and summarize, or reset to empty beans with the hint.
        if (!StringUtils.isEmptyString(draftsBean.getSyllabus())) {
            syllabus = new Gson().fromJson(draftsBean.getSyllabus(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(syllabus.getText())) {
                mTvSyllabus.setText(syllabus.getText());
            } else {
                if (syllabus.getImg() != null && !syllabus.getImg().isEmpty()) {
                    mTvSyllabus.setText("[图片]");
                } else {
                    mTvSyllabus.setText("");
                }
            }
            if (!StringUtils.isEmptyString(syllabus.getModuleTitle())) {
                mTvModuleSyllabus.setText(syllabus.getModuleTitle());
            }
        } else {
            syllabus = new MultipleInputBean();
            mTvSyllabus.setText("");
            mTvSyllabus.setHint("请编辑");
        }

        if (!StringUtils.isEmptyString(draftsBean.getRegistrationnotices())) {
            registrationNotice = new Gson().fromJson(draftsBean.getRegistrationnotices(), MultipleInputBean.class);
            if (!StringUtils.isEmptyString(registrationNotice.getText())) {
                mTvRegistrationNotices.setText(registrationNotice.getText());
            } else {
                if (registrationNotice.getImg() != null && !registrationNotice.getImg().isEmpty()) {
                    mTvRegistrationNotices.setText("[图片]");
                } else {
                    mTvRegistrationNotices.setText("");
                }
            }
            if (!StringUtils.isEmptyString(registrationNotice.getModuleTitle())) {
                mTvModuleRegistrationNotices.setText(registrationNotice.getModuleTitle());
            }
        } else {
            registrationNotice = new MultipleInputBean();
            mTvRegistrationNotices.setText("");
            mTvRegistrationNotices.setHint("请编辑");
        }

        // An empty class time clears the row rather than keeping an older value.
        if (!TextUtils.isEmpty(draftsBean.getClasstime())) {
            mTvClassTime.setText(draftsBean.getClasstime());
        } else {
            mTvClassTime.setText("");
        }

        // The draft keeps its locations in classgps. A JSON array becomes the list; anything else
        // becomes one entry built from classplace and the coordinate text, with its halves swapped
        // for handleGps. An empty value leaves the list empty and the address row unchanged.
        mAddressList.clear();
        String cClassPlace = draftsBean.getClassgps();
        if (!StringUtils.isEmptyString(cClassPlace)) {
            try {
                Object parse = new JSONTokener(cClassPlace).nextValue();
                if (parse instanceof JSONArray) {
                    mAddressList.addAll(new Gson().fromJson(draftsBean.getClassgps(), new TypeToken<List<TimeAddressInfoBean.AddressGpsBean>>() {
                    }.getType()));
                } else {
                    TimeAddressInfoBean.AddressGpsBean addressGpsBean = new TimeAddressInfoBean.AddressGpsBean();
                    addressGpsBean.setAddress(draftsBean.getClassplace());
                    addressGpsBean.setGps(draftsBean.getClassgps());
                    if (!StringUtils.isEmptyString(draftsBean.getClassgps())) {
                        String[] s = draftsBean.getClassgps().split(",");
                        addressGpsBean.setShowGps(CommonUtil.handleGps(s[1] + "," + s[0]));
                    }
                    mAddressList.add(addressGpsBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!mAddressList.isEmpty()) {
            mTvClassAddress.setText(mAddressList.get(0).getAddress());
        }
        mTvContacts.setText(draftsBean.getLinkman());
        mTvContactPhone.setText(draftsBean.getCtphone());

        // Same code-to-label mapping as copyOrReedit; unknown codes leave the label as it was.
        showRange = draftsBean.getShowpeople();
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

        // Only "02" restores the stored phone; any other flag clears it.
        if (TextUtils.equals(draftsBean.getMsgflg(), "02")) {
            mTvMessage.setText("通知");
            msgFlg = draftsBean.getMsgflg();
            msgPhone = draftsBean.getMsgphone();
        } else {
            mTvMessage.setText("不通知");
            msgFlg = draftsBean.getMsgflg();
            msgPhone = "";
        }

        if (TextUtils.equals(draftsBean.getHideflg(), "00")) {
            mCbShowAuthor.setChecked(true);
        } else {
            mCbShowAuthor.setChecked(false);
        }
        // The draft's sync ids are stored as a single string, and the summary is refreshed.
        mCommitBean.setSyncOrg(draftsBean.getOrgids());
        showSyncOrgInfo();
        judgeCanCommit();
    }

    /**
     * Locks or unlocks the fields that cannot change once a listing is live: start date, auto
     * offline, both counts and class time. The group price is locked only when groups are already
     * in progress, and otherwise always stays editable. Locking also pins the earliest allowed end
     * date to the current end date text, which must therefore be a yyyy-MM-dd string.
     */
    private void setDataEditEnable(boolean isEditable) {
        mTvStartTime.setEnabled(isEditable);
        mCbSetAutoOffline.setEnabled(isEditable);
        mEtSignedNumber.setEnabled(isEditable);
        mEtGroupSize.setEnabled(isEditable);
        if (mGroupingNum > 0) {
            mEtBenefitPrice.setTextColor(isEditable ? enableColor : unableColor);
            mEtBenefitPrice.setEnabled(isEditable);
        } else {
            mEtBenefitPrice.setTextColor(enableColor);
            mEtBenefitPrice.setEnabled(true);
        }
        mRlClassTime.setEnabled(isEditable);

        mTvStartTime.setTextColor(isEditable ? enableColor : unableColor);
        mEtSignedNumber.setTextColor(isEditable ? enableColor : unableColor);
        mEtGroupSize.setTextColor(isEditable ? enableColor : unableColor);
        mTvClassTime.setTextColor(isEditable ? enableColor : unableColor);
        if (!isEditable) {
            String endDate = mTvEndTime.getText().toString();
            String[] s = endDate.split("-");
            MIN_END_YEAR = Integer.parseInt(s[0]);
            MIN_END_MON = Integer.parseInt(s[1]);
            MIN_END_DAY = Integer.parseInt(s[2]);
        }
    }

    /**
     * Only colors the publish button and blocks nothing; checkCanCommit does the actual
     * validation. The button turns gray when the cover, title, intro, counts, group price,
     * address, contact name or phone is missing. Because && binds tighter than ||, the intro
     * counts as missing when it is null, has no module title, or has neither text nor images.
     */
    private void judgeCanCommit() {
        if (StringUtils.isEmptyString(bgUrl) ||
                StringUtils.isEmptyString(mTvTitle.getText().toString().trim()) ||
                (courseIntro == null || StringUtils.isEmptyString(courseIntro.getModuleTitle()) || StringUtils.isEmptyString(courseIntro.getText())
                        && (courseIntro.getImg() == null || courseIntro.getImg().isEmpty())) ||
                StringUtils.isEmptyString(mEtSignedNumber.getText().toString()) ||
                StringUtils.isEmptyString(mEtGroupSize.getText().toString()) ||
                StringUtils.isEmptyString(mEtBenefitPrice.getText().toString()) ||
                StringUtils.isEmptyString(mTvClassAddress.getText().toString()) ||
                StringUtils.isEmptyString(mTvContacts.getText().toString()) ||
                StringUtils.isEmptyString(mTvContactPhone.getText().toString())) {
            mTvPublish.setBackgroundColor(grayColor);
        } else {
            mTvPublish.setBackgroundColor(yellowColor);
        }
    }

    /**
     * Summarizes the sync row from the user's organisation role list and the selected ids; with
     * one role or fewer, the row is disabled. Otherwise the current organisation is removed from
     * the selection: with three roles and ids "A,B,C" where A is current, the row shows 2
     * selected; with none left, it shows 2 selectable, or a disabled "no sync targets" row when
     * re-editing.
     */
    private void showSyncOrgInfo() {
        if (UserRepository.getInstance().getUserBean().getOrguserroleKey().size() > 1) {
            if (!TextUtils.isEmpty(mCommitBean.getSyncOrg())) {
                List<String> syncOrgList = CommonUtil.stringToList(mCommitBean.getSyncOrg(), ",");
                syncOrgList.remove(UserRepository.getInstance().getCurrentOId());
                if (syncOrgList.size() > 0) {
                    mTvSyncOrg.setText("已选" + syncOrgList.size() + "个机构");
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_003));
                } else {
                    if (reeditFlg) {
                        mTvSyncOrg.setText("无同步修改机构");
                        mIvArrowSync.setVisibility(View.INVISIBLE);
                        mRlSyncSend.setEnabled(false);
                    } else {
                        mTvSyncOrg.setText(String.valueOf(UserRepository.getInstance().getUserBean()
                                .getOrguserroleKey().size() - 1) + "个机构可选");
                    }
                    mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
                }
            } else {
                mTvSyncOrg.setText(String.valueOf(UserRepository.getInstance()
                        .getUserBean().getOrguserroleKey().size() - 1) + "个机构可选");
                mTvSyncOrg.setTextColor(getResources().getColor(R.color.weilai_color_103));
            }
        } else {
            mTvSyncOrg.setText("名下无更多机构");
            mIvArrowSync.setVisibility(View.INVISIBLE);
            mRlSyncSend.setEnabled(false);
        }
    }

    /**
     * The commit presenter reads the shared bean here. It holds whatever checkCanCommit and the
     * publish steps wrote last.
     */
    @Override
    public CollageCourseCommitBean getCollageCourseCommitBean() {
        return mCommitBean;
    }

    /**
     * On success, a draft-based screen reports "01" and deletes its draft, matching the
     * preview-published branch of onActivityResult.
     */
    @Override
    public void commitSuccess() {
        if (isFromDraft) {
            Intent intent = new Intent();
            intent.putExtra("draft_result_type", "01");
            setResult(Activity.RESULT_OK, intent);
            draftPresenter.deleteDraft(draftsBean.getDraftid());
        } else {
            setResult(Activity.RESULT_OK);
        }
        ToastUtil.toastCenter(CreateCollageCourseActivity.this, "发布成功");
        finish();
    }

    /**
     * Shows the presenter's message and keeps the screen open, so the user can retry.
     */
    @Override
    public void commitFail(String message) {
        ToastUtil.toastCenter(this, message);
    }


    /**
     * "02" tells a draft-list caller that the draft was saved rather than published.
     */
    @Override
    public void onCreateDraftSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        if (isFromDraft) {
            Intent intent = new Intent();
            intent.putExtra("draft_result_type", "02");
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Shows the error and keeps the screen open.
     */
    @Override
    public void onCreateDraftFail(String errorMsg) {
        ToastUtil.toastCenter(this, errorMsg);
    }



    /**
     * The draft presenter reads the same bean that setDraftData filled.
     */
    @Override
    public CollageCourseCommitBean getCommitBean() {
        return mCommitBean;
    }

    /**
     * Reports whether the activity is finishing.
     */
    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    /**
     * Shows success, returns OK to the caller and closes the screen.
     */
    @Override
    public void copyOrReeditSuccess() {
        ToastUtil.toastCenter(this, "发布成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The only place mPresenter is assigned.
     */
    @Override
    public void setPresenter(CollageCourseTeaContract.CommitCoursePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Maps the presenter's loading flag onto the progress overlay.
     */
    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

}
