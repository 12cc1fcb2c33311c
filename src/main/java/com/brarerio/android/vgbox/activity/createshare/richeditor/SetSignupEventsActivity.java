/*
 * Collects a campaign's sign-up settings (contact phone, fee, headcount, end date, publish type,
 * visibility range, author flag, SMS recipients and sync-send organisations) into a
 * ShareInformationBean received by intent, then either hands it back to the caller or opens a
 * preview screen. That bean is the shared state: radio buttons, the range picker, the author
 * checkbox and child-activity results write into it as they happen, while the text fields are
 * copied in only when the user previews, saves or goes back. The organisation rows are filled from
 * a preference cache at once and refreshed from the network afterwards. Views must be bound before
 * the intent data is read, because reading it writes into them.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.CampaignPreviewActivity;
import com.brarerio.android.vgbox.activity.createcampaign.activity.ReEditCampaignPreviewActivity;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignBasicInfoBean;
import com.brarerio.android.vgbox.activity.createcampaign.bean.CampaignTempletPreviewBean;
import com.brarerio.android.vgbox.activity.createshare.activity.SelectInforTypeActivity;
import com.brarerio.android.vgbox.activity.createshare.activity.SelectOrganizationSyncSendActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.EditTextActivity;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.OrgsManageEvent;
import com.brarerio.android.vgbox.presentation.campaign.CampaignTemplatePreviewActivity;
import com.brarerio.android.vgbox.presentation.campaign.ReEditCampaignTemplatePreviewActivity;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditInputFilter;
import com.brarerio.android.vgbox.util.MoneyUtil;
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

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Extends EditTextActivity and supplies its hideSoftByEditViewIds hook; the activity is also the
 * click listener for most rows and the checked-change listener for the three publish-type radio
 * buttons.
 */
public class SetSignupEventsActivity extends EditTextActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private ImageView mImgBack;
    private TextView mTitle;
    private TextView mTitleTip;
    private EditText mEtSignUpPhone;
    private TextView mTvCampaignPreview;
    private EditText mEtSignupMoney;
    private LinearLayout mLlSignupMoney;
    private EditText mEtSignupPerson;
    private TextView mEtSignupEndtime;
    private RadioButton mRbSelectInfo;
    private RadioButton mRbSelectActivity;
    private RadioButton mRbBothSelect;
    private RelativeLayout mRlRange;
    private TextView mRange;
    private TextView mTvRange;
    /**
     * Today's date as yyyy-MM-dd, set in initData; showYMDDialog splits it on '-' to get the
     * earliest date the picker allows.
     */
    private String mCurYMD;
    /**
     * The record being edited; getIntentData creates an empty one when none is passed, so it is
     * non-null from then on.
     */
    private ShareInformationBean bean;
    /**
     * Range labels indexed by bean.rangePosition, so their order must match the positions
     * SelectInforTypeActivity returns.
     */
    private List<String> rangeList;
    private int mSelectYear;
    private int mSelectMon;
    /**
     * Last date picked; mSelectDay of 0 means nothing has been picked yet, which makes the picker
     * start on today.
     */
    private int mSelectDay;
    /**
     * yyyy-MM-dd end date, from the incoming bean or the picker; checkData and saveData refuse to
     * continue while it is empty.
     */
    private String endtime;
    private TextView message;
    /**
     * SMS recipients returned by ShortMessageActivity and sent back to it each time it is
     * reopened.
     */
    List<TeacherMsgBean.DataBean> teacherMsgList;
    private RelativeLayout rlmessage;
    private CheckBox mCkShowAuther;
    /**
     * "00" selects the re-edit paths in saveData and checkData; any other value, null included,
     * takes the normal path.
     */
    private String reeditFlg;
    InformationBean.DataBean reeditCampaignData;
    /**
     * "00" routes checkData to the template preview screens instead of the campaign preview
     * screens.
     */
    private String originFlg;
    private CampaignTempletPreviewBean previewBean;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_org_number)
    TextView tvOrgNumber;
    @BindView(R.id.tv_org_num)
    TextView tvOrgNum;
    private RelativeLayout mRlSyncSend;
    /**
     * Organisations of the user; entry 0 is displayed as the main one and is the default sync-send
     * target.
     */
    private List<MyOrgsBean.DataBean> dataListAll;
    /**
     * Preference key holding the JSON of dataListAll, built per user id and role id so accounts
     * don't share a cached list.
     */
    private String cacheKey;
    private ManageDataSource dataSource;
    /**
     * Indices chosen in SelectOrganizationSyncSendActivity, passed back to it on reopen so the
     * earlier choice travels with the intent.
     */
    private List<Integer> dataListPosition;
    /**
     * Sync-send value returned by the organisation picker; checkData falls back to the first
     * organisation's id when it is empty.
     */
    private String syncOrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout, ButterKnife binding and initView must all run before initData, because
        // getIntentData writes into the found views and showOrgInfo into the bound ones.
        setContentView(R.layout.activity_set_sign_up_infotwo);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        mCurYMD = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        rangeList = new ArrayList<>();
        // Index 0 is also the default rangePosition, used when onActivityResult gets no "position"
        // extra.
        rangeList.add("不限");
        rangeList.add("仅内部");
        rangeList.add("仅员工");
        // Runs after rangeList is filled, since it indexes rangeList with bean.rangePosition.
        getIntentData();
        mTitleTip.setSelected(true);
        mTitle.setSelected(true);
        teacherMsgList = new ArrayList<>();
        dataListPosition = new ArrayList<>();
        dataListAll = new ArrayList<>();
        dataSource = new ManageDataSource();
        // The key joins a fixed prefix with the current uid and roleid; requestData writes the
        // same key after a successful load.
        cacheKey = "http://www.server.example/appfindSelfOrganizationList" + UserRepository.getInstance().getUid() + UserRepository.getInstance().getRoleid();
        String cacheOrganization = (String) PreferenceUtil.get(cacheKey, "");

        // Showing the cached list first keeps the organisation rows filled while the request below
        // is still running.
        if (!TextUtils.isEmpty(cacheOrganization)) {
            Gson gson = new Gson();
            dataListAll = gson.fromJson(cacheOrganization, new TypeToken<List<MyOrgsBean.DataBean>>() {
            }.getType());
            showOrgInfo();
        }
        // Always issued, even when the cache was used, so the display and cache are refreshed each
        // time the screen opens.
        requestData();
    }

    private void requestData() {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.findMyOrgList(param, new Subscriber<MyOrgsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the error is logged and a toast shown; whatever the cache put on
                // screen stays.
                Debug.log(BaseActivity.TAG, e.toString());
                ToastUtil.toastCenter(SetSignupEventsActivity.this, "当前网络不可用，请检查网络设置");
            }

            @Override
            public void onNext(MyOrgsBean myOrgsBean) {
                if (myOrgsBean.isSucceed()) {
                    // A null or empty list leaves dataListAll, the views and the cache untouched,
                    // so the last good list is kept.
                    if (myOrgsBean.getData() != null && !myOrgsBean.getData().isEmpty()) {
                        // clear and addAll keep the same list object; the indices in
                        // dataListPosition refer to positions in this list.
                        dataListAll.clear();
                        dataListAll.addAll(myOrgsBean.getData());
                        showOrgInfo();
                        // Stores the organisation count under a per-user key and posts it as a
                        // string in an OrgsManageEvent for any subscriber.
                        PreferenceUtil.put("getSelfOrgCnt" + UserRepository.getInstance().getCacheKeySuffix(), myOrgsBean.getData().size());
                        EventBus.getDefault().post(new OrgsManageEvent("SelfOrgCnt", myOrgsBean.getData().size() + ""));
                        // Overwrites the cache read by initData, so the next open shows this list
                        // immediately.
                        PreferenceUtil.put(cacheKey, new Gson().toJson(myOrgsBean.getData()));

                    }
                } else {
                    // A response not marked succeeded shows the server's errmsg instead.
                    ToastUtil.toastCenter(SetSignupEventsActivity.this, myOrgsBean.errmsg);
                }
            }
        });
    }

    /**
     * An empty dataListAll leaves the views as they are. Entry 0 is shown as the main organisation,
     * and the number is how many others there are, e.g. 4 entries show "3".
     */
    private void showOrgInfo() {
        if (dataListAll == null || dataListAll.isEmpty()) return;
        tvOrgName.setText(dataListAll.get(0).getOname());
        tvOrgAddress.setText(dataListAll.get(0).getAddress());
        if (dataListAll.size() > 1) {
            tvOrgNumber.setText(String.valueOf(dataListAll.size() - 1));
        } else {
            // With a single organisation a fixed text replaces the count and tvOrgNum is hidden.
            tvOrgNumber.setText("名下无更多机构");
            tvOrgNum.setVisibility(View.GONE);
        }
    }

    /**
     * Reads every extra first; the form is filled only when a bean was passed, otherwise a blank
     * bean starts the edit.
     */
    private void getIntentData() {
        bean = (ShareInformationBean) getIntent().getSerializableExtra("bean");
        reeditFlg = getIntent().getStringExtra("ARG_IF_RE_EDIT");
        originFlg = getIntent().getStringExtra("arg_if_campaign_origin");
        reeditCampaignData = (InformationBean.DataBean) getIntent().getSerializableExtra("arg_reedit_campaign_data_bean");
        previewBean = (CampaignTempletPreviewBean) getIntent().getSerializableExtra("preview_bean");
        if (bean == null) {
            bean = new ShareInformationBean();
        } else {
            mTitle.setText(StringUtils.handleString(bean.title));
            mEtSignUpPhone.setText(StringUtils.handleString(bean.phone));
            // Empty, "0.0" and "0" fees leave the field empty instead of showing a zero.
            if (!StringUtils.isEmptyString(bean.money) && !bean.money.equals("0.0") && !bean.money.equals("0"))
                mEtSignupMoney.setText(bean.money);
            // A stored headcount of 99999999 is kept out of the field, as is an empty one.
            if (!StringUtils.isEmptyString(bean.person) && !TextUtils.equals("99999999",bean.person))
                mEtSignupPerson.setText(StringUtils.handleString(bean.person));
            mEtSignupEndtime.setText(StringUtils.handleString(bean.endtime));
            endtime = StringUtils.handleString(bean.endtime);
            // "01" and "03" show the fee and message rows, "02" hides both; an unknown code
            // changes nothing. setChecked also fires onCheckedChanged, which writes the same flag
            // and visibility again.
            if (!StringUtils.isEmptyString(bean.postFlag)) {
                switch (bean.postFlag) {
                    case "01":
                        rlmessage.setVisibility(View.VISIBLE);
                        mRbSelectInfo.setChecked(true);
                        moneySetting(true);
                        break;
                    case "02":
                        rlmessage.setVisibility(View.GONE);
                        mRbSelectActivity.setChecked(true);
                        moneySetting(false);
                        break;
                    case "03":
                        rlmessage.setVisibility(View.VISIBLE);
                        mRbBothSelect.setChecked(true);
                        moneySetting(true);
                        break;
                    default:
                        break;
                }
            } else {
                // A bean without a publish type is treated as "02", with the fee row hidden.
                rlmessage.setVisibility(View.GONE);
                bean.postFlag = "02";
                moneySetting(false);
            }
            // An empty fee forces the "02" state whatever the switch chose, e.g. postFlag "01"
            // with money "" ends as "02" with the activity radio checked and the fee row hidden.
            if (StringUtils.isEmptyString(bean.money) && !"0".equals(bean.money)) {
                mRbSelectActivity.setChecked(true);
                bean.postFlag = "02";
                moneySetting(false);
            }
            // rangePosition must be 0, 1 or 2 here; any other value makes get throw.
            mTvRange.setText(rangeList.get(bean.rangePosition));
            // "00" checks the box; the checkbox listener then keeps autherFlag in step with later
            // toggles.
            mCkShowAuther.setChecked("00".equals(bean.autherFlag));
        }
        // Runs for incoming and new beans alike: notification starts off on every open until
        // ShortMessageActivity returns recipients, and typePosition is always set to 3.
        bean.msgflg = "00";
        bean.typePosition = 3;
    }


    /**
     * Finds the views and attaches listeners; field and listener setup here has to precede
     * getIntentData, which sets text and checks buttons.
     */
    private void initView() {
        message = (TextView) findViewById(R.id.tv_message);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.title);
        mTitleTip = (TextView) findViewById(R.id.tv_title_tip);
        mEtSignUpPhone = (EditText) findViewById(R.id.et_sign_up_phone);
        mTvCampaignPreview = (TextView) findViewById(R.id.tv_campaign_preview);
        mEtSignUpPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the preview button's background follows whether the phone has non-blank
                // text; its click is still handled either way, and checkData does the real check.
                if (mEtSignUpPhone.getText().toString().trim().length() > 0) {
                    mTvCampaignPreview.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                } else {
                    mTvCampaignPreview.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                }
            }
        });
        mEtSignupMoney = (EditText) findViewById(R.id.et_signup_money);
        mLlSignupMoney = (LinearLayout) findViewById(R.id.ll_signup_money);
        // Number keypad that also allows a decimal point.
        mEtSignupMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Replaced right below by the EditInputFilter
        mEtSignupMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                    int miLength = dest.toString().substring(0, index).length();
                    if (miLength == 8) return "";
                } else {
                    if (source.equals("0") && mEtSignupMoney.getSelectionStart() == 0) {
                        return "";
                    }
                    int length = dest.toString().length();
                    if (length == 8) {
                        return "";
                    }
                    if (source.equals("0") && dest.toString().equals("0")) {
                        return "";
                    }
                }
                return null;
            }
        }});
        mEtSignupMoney.setFilters(new InputFilter[]{new EditInputFilter(50000.00, 2)});
        mEtSignupPerson = (EditText) findViewById(R.id.et_signup_person);
        // Headcount filter: a "0" typed at position 0 is dropped so counts can't start with zero,
        // and any insertion is dropped once the trimmed current text is longer than 3. E.g. "123"
        // accepts a fourth digit, "1234" refuses a fifth. Returning source unchanged accepts the
        // input.
        mEtSignupPerson.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dstart == 0) {
                    source = "";
                } else if (mEtSignupPerson.getText().toString().trim().length() > 3) {
                    source = "";
                }
                return source;
            }
        }});
        mEtSignupEndtime = (TextView) findViewById(R.id.et_signup_endtime);
        mEtSignupEndtime.setOnClickListener(this);
        mRbSelectInfo = (RadioButton) findViewById(R.id.rb_select_info);
        mRbSelectInfo.setOnCheckedChangeListener(this);
        // Clicks on the radio buttons reach onClick, which has no case for them; the
        // checked-change listener does the work.
        mRbSelectInfo.setOnClickListener(this);
        mRbSelectActivity = (RadioButton) findViewById(R.id.rb_select_activity);
        mRbSelectActivity.setOnCheckedChangeListener(this);
        mRbSelectActivity.setOnClickListener(this);
        mRbBothSelect = (RadioButton) findViewById(R.id.rb_both_select);
        mRbBothSelect.setOnClickListener(this);
        mRbBothSelect.setOnCheckedChangeListener(this);
        mRange = (TextView) findViewById(R.id.range);
        mTvRange = (TextView) findViewById(R.id.tv_range);
        mRlRange = (RelativeLayout) findViewById(R.id.rl_range);
        mRlRange.setOnClickListener(this);
        mCkShowAuther = (CheckBox) findViewById(R.id.ck_show_auther);
        mCkShowAuther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked maps to "00", unchecked to "01", the same codes getIntentData reads
                // back.
                bean.autherFlag = mCkShowAuther.isChecked() ? "00" : "01";
            }
        });
        mTvCampaignPreview.setOnClickListener(this);
        rlmessage = (RelativeLayout) findViewById(R.id.rl_message);
        rlmessage.setOnClickListener(this);
        mRlSyncSend = (RelativeLayout) findViewById(R.id.rl_sync_send);
        mRlSyncSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routes row clicks; each picker below is matched in onActivityResult by the request code
        // and result code given there.
        switch (v.getId()) {
            case R.id.tv_campaign_preview:
                checkData();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.et_signup_endtime:
                showYMDDialog();
                break;
            case R.id.rl_message:

                // The current recipient list goes along so the picker receives what was chosen
                // before.
                Intent intent = new Intent(SetSignupEventsActivity.this, ShortMessageActivity.class);
                if (teacherMsgList != null) {
                    intent.putExtra("arg_message_notify", (Serializable) teacherMsgList);
                }
                startActivityForResult(intent, RequestCode.SET_MESSAGE_NOTIFY);

                break;
            case R.id.rl_range:
                Intent intent1 = new Intent(this, SelectInforTypeActivity.class);
                if (bean != null) {
                    intent1.putExtra("position", bean.rangePosition);
                }
                intent1.putExtra("type", "range");
                // Request code 2 is answered only when the result code equals
                // SelectInforTypeActivity.RESULTCODE.
                startActivityForResult(intent1, 2);
                break;
            case R.id.rl_sync_send:
                Intent intent2 = new Intent(this, SelectOrganizationSyncSendActivity.class);
                // Full organisation list and the earlier selected indices; the answer must come
                // back with result code 2.
                intent2.putExtra("sync_send_org_data", (Serializable) dataListAll);
                intent2.putExtra("selected_position", (Serializable) dataListPosition);
                startActivityForResult(intent2, RequestCode.GET_SYNC_SEND_ORG);
                break;
        }
    }

    /**
     * Validates in order (network, phone of exactly 11 characters, non-zero headcount, positive
     * fee unless postFlag is "02", chosen end date), stopping at the first failure with a toast,
     * then returns the bean with result code 9090 and issave true.
     */
    private void saveData() {
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.toastCenter(this, "当前网络不可用，请检查网络设置");
            return;
        }
        String phone = mEtSignUpPhone.getText().toString().trim();
        String money = mEtSignupMoney.getText().toString().trim();
        String person = mEtSignupPerson.getText().toString().trim();
        if (!StringUtils.isEmptyString(phone) && phone.length() == 11) {
            bean.phone = phone;
        } else {
            ToastUtil.toastCenter(SetSignupEventsActivity.this, "请输入正确的联系方式");
            return;
        }
        // Passes when the headcount is empty or non-zero; "0" can still arrive from an incoming
        // bean, since the filter only blocks typing it.
        if (!(StringUtils.isEmptyString(person) || Integer.parseInt(person) != 0)) {
            ToastUtil.toastCenter(SetSignupEventsActivity.this, "人数名额不能为0");
            return;
        }
        boolean moneyIsZero = false;
        // An empty fee leaves moneyIsZero false, so "" goes on to MoneyUtil.checkMoney; "0.00"
        // gives true, and text that doesn't parse is treated as zero.
        if (!money.isEmpty()) {
            try {
                moneyIsZero = !(Double.valueOf(Double.parseDouble(money)) > 0);
            } catch (NumberFormatException e) {
                moneyIsZero = true;
            }
        }
        // Publish type "02" skips both fee checks, so any fee text is accepted and stored.
        if (!"02".equals(bean.postFlag)) {
            if (moneyIsZero) {
                ToastUtil.toastCenter(SetSignupEventsActivity.this, "报名费用须大于0");
                mEtSignupMoney.requestFocus();
                return;
            } else if (!MoneyUtil.checkMoney(money)) {
                ToastUtil.toastCenter(SetSignupEventsActivity.this, "请输入正确的金额");
                return;
            }
        }
        if (TextUtils.isEmpty(endtime)) {
            ToastUtil.toastCenter(SetSignupEventsActivity.this, "请选择日期");
            return;
        }
        bean.person = StringUtils.handleString(person);
        bean.money = StringUtils.handleString(money);
        bean.endtime = endtime;
        // Every successful save marks the bean with activityflg "01".
        bean.activityflg = "01";
        if (TextUtils.equals("00",reeditFlg)){
            CampaignBasicInfoBean bascisettings=new CampaignBasicInfoBean();
            bascisettings.setTel(StringUtils.handleString(bean.phone));
            if (!StringUtils.isEmptyString(bean.money))
                bascisettings.setMoney(Double.parseDouble(bean.money));
            bascisettings.setCount(StringUtils.handleString(bean.person));
            bascisettings.setDate(StringUtils.handleString(bean.endtime));
            // In re-edit mode the basic settings JSON is rebuilt from scratch with tel, money,
            // count and date, replacing any earlier value.
            bean.bascisettings=new Gson().toJson(bascisettings);

            // The left and right dialog buttons differ only in updatetype, "00" or "01"; both
            // return the bean and finish.
            DialogUtil.showReeditHintDialog(SetSignupEventsActivity.this, new DialogUtil.CommonHintCallBack() {
                @Override
                public void onLeftClick() {
                    bean.updatetype="00";
                    Intent intent = new Intent();
                    intent.putExtra("issave", true);
                    intent.putExtra("bean", bean);
                    setResult(9090, intent);
                    finish();
                }

                @Override
                public void onRightClick() {
                    bean.updatetype="01";
                    Intent intent = new Intent();
                    intent.putExtra("issave", true);
                    intent.putExtra("bean", bean);
                    setResult(9090, intent);
                    finish();
                }
            });
        }else {
            Intent intent = new Intent();
            intent.putExtra("issave", true);
            intent.putExtra("bean", bean);
            setResult(9090, intent);
            finish();
        }

    }

    /**
     * Same checks as saveData except there is no network check and the phone only has to be
     * non-empty; on success it updates the bean and opens the matching preview screen, whose OK
     * result finishes this activity too.
     */
    private void checkData() {
        String phone = mEtSignUpPhone.getText().toString().trim();
        String money = mEtSignupMoney.getText().toString().trim();
        String person = mEtSignupPerson.getText().toString().trim();
        if (!StringUtils.isEmptyString(phone)) {
            bean.phone = phone;
        } else {
            ToastUtil.toastCenter(SetSignupEventsActivity.this, "请输入正确的联系方式");
            return;
        }
        if (!(StringUtils.isEmptyString(person) || Integer.parseInt(person) != 0)) {
            ToastUtil.toastCenter(SetSignupEventsActivity.this, "人数名额不能为0");
            return;
        }
        boolean moneyIsZero = false;
        if (!money.isEmpty()) {
            try {
                moneyIsZero = !(Double.valueOf(Double.parseDouble(money)) > 0);
            } catch (NumberFormatException e) {
                moneyIsZero = true;
            }
        }
        if (!"02".equals(bean.postFlag)) {
            if (moneyIsZero) {
                ToastUtil.toastCenter(SetSignupEventsActivity.this, "报名费用须大于0");
                mEtSignupMoney.requestFocus();
                return;
            } else if (!MoneyUtil.checkMoney(money)) {
                ToastUtil.toastCenter(SetSignupEventsActivity.this, "请输入正确的金额");
                return;
            }
        }

        if (TextUtils.isEmpty(endtime)) {
            ToastUtil.toastCenter(SetSignupEventsActivity.this, "请选择日期");
            return;
        }
        bean.person = StringUtils.handleString(person);
        bean.money = StringUtils.handleString(money);
        bean.endtime = endtime;
        bean.activityflg = "01";
        CampaignBasicInfoBean bascisettings;
        // Existing settings JSON is parsed and updated rather than replaced, so fields not set
        // here keep their values; tel, for one, is never written in this path.
        if (!StringUtils.isEmptyString(bean.bascisettings)) {
            Gson gson = new Gson();
            bascisettings = gson.fromJson(bean.bascisettings, new TypeToken<CampaignBasicInfoBean>() {
            }.getType());
        } else {
            bascisettings = new CampaignBasicInfoBean();
        }
        if (!StringUtils.isEmptyString(bean.money))
            bascisettings.setMoney(Double.parseDouble(bean.money));
        bascisettings.setCount(StringUtils.handleString(bean.person));
        bascisettings.setDate(StringUtils.handleString(bean.endtime));
        bean.bascisettings = new Gson().toJson(bascisettings);

        Intent intent;
        // Routing: originFlg "00" opens the template preview (its re-edit variant when reeditFlg
        // is "00") with the bean as arg_campaign_origin_data_bean; otherwise the campaign preview
        // (or re-edit variant) gets it as preview_info.
        if (TextUtils.equals("00", originFlg)) {
            if (TextUtils.equals("00",reeditFlg)){
                intent = new Intent(SetSignupEventsActivity.this, ReEditCampaignTemplatePreviewActivity.class);
                intent.putExtra("arg_reedit_campaign_data_bean",reeditCampaignData);
            }else{
                intent = new Intent(SetSignupEventsActivity.this, CampaignTemplatePreviewActivity.class);

            }
            intent.putExtra("arg_campaign_origin_data_bean", bean);
        } else {
            if (TextUtils.equals("00",reeditFlg)){
                intent = new Intent(SetSignupEventsActivity.this, ReEditCampaignPreviewActivity.class);
                intent.putExtra("arg_reedit_campaign_data_bean",reeditCampaignData);
            }else{
                intent = new Intent(SetSignupEventsActivity.this, CampaignPreviewActivity.class);

            }
            // If the last class is RichEditorActivity or previewBean is null, preview_flag is
            // "01". If it is another class and previewBean exists, only CreateCampaignActivity or
            // CampaignPreviewActivity get flag "00" plus the updated previewBean; any other class
            // sends no flag at all.
            if (!MyApplication.getLastClassName().equals("RichEditorActivity") && previewBean != null) {
                if (MyApplication.getLastClassName().equals("CreateCampaignActivity") || MyApplication.getLastClassName().equals("CampaignPreviewActivity")) {
                    CampaignBasicInfoBean basicSettings = new CampaignBasicInfoBean();
                    basicSettings.setTel(StringUtils.handleString(mEtSignUpPhone.getText().toString().trim()));
                    if (!StringUtils.isEmptyString(mEtSignupMoney.getText().toString().trim()))
                        basicSettings.setMoney(Double.parseDouble(mEtSignupMoney.getText().toString().trim()));
                    basicSettings.setCount(StringUtils.handleString(mEtSignupPerson.getText().toString().trim()));
                    basicSettings.setDate(StringUtils.handleString(endtime));
                    previewBean.setBasicInfo(new Gson().toJson(basicSettings));
                    intent.putExtra("preview_flag", "00");
                    intent.putExtra("preview_bean", previewBean);
                }
            } else {
                intent.putExtra("preview_flag", "01");
            }
            intent.putExtra("preview_info", bean);
        }
        // With no organisation chosen, the first entry's id is sent when dataListAll has one.
        if (TextUtils.isEmpty(syncOrg) && !dataListAll.isEmpty()) {
            syncOrg = dataListAll.get(0).getOrgid();
        }
        // Null when neither a picked organisation nor a loaded list exists.
        intent.putExtra("sync_send_org_data", syncOrg);
        // Forwards the caller's commit_from_draft flag, false when it is absent.
        intent.putExtra("commit_from_draft", getIntent().getBooleanExtra("commit_from_draft", false));
        startActivityForResult(intent, RequestCode.CAMPAIGN_PUBLISHED_CODE);


    }

    /**
     * The picker runs from today up to ten years ahead: with current year Y, years Y to Y+10 are
     * offered, and the earliest month and day are today's. The first open preselects today; later
     * opens reselect the last pick.
     */
    private void showYMDDialog() {
        String[] ymdStr = mCurYMD.split("-");
        int curYear = Integer.parseInt(ymdStr[0]);
        int curMon = Integer.parseInt(ymdStr[1]);
        int curDay = Integer.parseInt(ymdStr[2]);
        int length = 10;
        int maxYear = curYear + length;
        if (mSelectDay == 0) {
            mSelectDay = curDay;
            mSelectMon = curMon;
            mSelectYear = curYear;
        }
        new DatePickerDialog.Builder(this)
                .setSelectYear(mSelectYear)
                .setSelectMonth(mSelectMon)
                .setSelectDay(mSelectDay)
                .setMaxYear(maxYear).setMaxMonth(12).setMaxDay(31)
                .setMinYear(curYear).setMinMonth(curMon).setMinDay(curDay)
                .setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Ignores results that aren't exactly year, month and day.
                        if (date == null || date.length != 3) {
                            return;
                        }
                        mSelectYear = date[0];
                        mSelectMon = date[1];
                        mSelectDay = date[2];
                        // Each part is zero-padded, so year Y, month 3, day 9 gives Y-03-09,
                        // matching the yyyy-MM-dd form of mCurYMD.
                        endtime = handleZero(mSelectYear) + "-" + handleZero(mSelectMon) + "-" + handleZero(mSelectDay);
                        mEtSignupEndtime.setText(endtime);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    /**
     * Any value below 10 gets a leading "0", e.g. 7 becomes "07"; 12 stays "12".
     */
    private String handleZero(int date) {
        StringBuffer mBuffer = new StringBuffer();
        if (date < 10) {
            mBuffer.append("0" + date);
        } else mBuffer.append(date);
        return mBuffer.toString();
    }

    /**
     * Only changes the fee row's visibility; text already typed stays in the field and is still
     * copied into the bean when the user previews, saves or goes back.
     */
    private void moneySetting(boolean status) {
        if (status) {
            mLlSignupMoney.setVisibility(View.VISIBLE);
        } else {
            mLlSignupMoney.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the raw field text into the bean without any validation, taking the end date from the
     * label text, and returns it with result code 9090 and issave false, so the caller receives
     * unsaved edits.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        bean.phone = mEtSignUpPhone.getText().toString().trim();
        bean.money = mEtSignupMoney.getText().toString().trim();
        bean.person = mEtSignupPerson.getText().toString().trim();
        bean.endtime = mEtSignupEndtime.getText().toString().trim();
        intent.putExtra("bean", bean);
        intent.putExtra("issave", false);
        setResult(9090, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The four result checks are independent ifs; each matches its own request code and
        // expected result code.
        if (requestCode == 2 && resultCode == SelectInforTypeActivity.RESULTCODE) {
            if (data != null) {
                // Falls back to 0, the first range label, when no position extra is present.
                bean.rangePosition = data.getIntExtra("position", 0);
                mTvRange.setText(rangeList.get(bean.rangePosition));
            }
        }
        if (requestCode == RequestCode.SET_MESSAGE_NOTIFY && resultCode == RESULT_OK) {
            if (data != null) {
                teacherMsgList.clear();
                // Replaces the recipient list with the one returned, so recipients removed in the
                // picker are dropped here too.
                teacherMsgList.addAll((List<TeacherMsgBean.DataBean>) data.getSerializableExtra("arg_message_notify"));
                // msgflg and msgphone are set when at least one teacher is chosen. An empty
                // selection changes the label and clears both.
                if (teacherMsgList.size() > 0) {
                    message.setText("通知");
                    bean.msgflg = "01";
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the non-empty phones with commas; e.g. phones 111, empty, 222 give
                    // "111,222". A teacher without a phone still counts towards msgflg "01".
                    for (int i = 0; i < teacherMsgList.size(); i++) {

                        if (!StringUtils.isEmptyString(teacherMsgList.get(i).getTecphone())) {
                            if (stringBuilder.length() == 0)
                                stringBuilder.append(teacherMsgList.get(i).getTecphone());
                            else
                                stringBuilder.append(",").append(teacherMsgList.get(i).getTecphone());
                        }
                    }
                    bean.msgphone = stringBuilder.toString();

                } else {
                    message.setText("不通知");
                    bean.msgflg = "00";
                    bean.msgphone = "";
                }
            }
        }
        if (requestCode == RequestCode.CAMPAIGN_PUBLISHED_CODE && resultCode == RESULT_OK) {
            // Passes the preview screen's success on to this activity's caller and closes this
            // screen too.
            setResult(RESULT_OK);
            finish();
        }
        // The organisation picker answers with result code 2, not RESULT_OK.
        if (requestCode == RequestCode.GET_SYNC_SEND_ORG && resultCode == 2) {
            if (data != null) {
                syncOrg = data.getStringExtra("sync_send_org_data");
                dataListPosition = data.getIntegerArrayListExtra("selected_position");
                // A non-empty selection replaces the count with a selected-count text in another
                // colour; an empty one restores the count of other organisations and its colour.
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

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.et_signup_name, R.id.et_signup_money, R.id.et_signup_person};
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.rb_select_info:
                if (b) {
                    moneySetting(true);
                    bean.postFlag = "01";
                    rlmessage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_select_activity:
                if (b) {
                    moneySetting(false);
                    bean.postFlag = "02";
                    rlmessage.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_both_select:
                if (b) {
                    moneySetting(true);
                    bean.postFlag = "03";
                    rlmessage.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
