/*
 * A form for recommending an organization: organization name, contact name, contact phone and
 * district. The phone and contact name can come from intent extras, or from the system contact
 * picker on request code 0. The district comes from `LocationSelectActivity` on request code 4,
 * and `onActivityResult` writes these results back into the fields. On commit, `uploadMsg` checks
 * the input and sends it through `ExchangeDataSource` while a progress HUD is shown. A success
 * dialog then closes the activity. The commit button is unclickable while a submission is pending
 * and becomes clickable again on a validation failure or a network error.
 */
package com.brarerio.android.vgbox.activity.exchange.recommendOrg;

import android.content.Context;
import android.content.Intent;
import android.database.CursorIndexOutOfBoundsException;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ExchangeDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class RecommendOrgActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_org_name)
    EditText mEtOrgName;
    @BindView(R.id.et_org_contact_name)
    EditText mEtOrgContactName;
    @BindView(R.id.et_phone)
    EditText mEtOrgContactPhone;
    @BindView(R.id.tv_org_adress)
    TextView mTvAdress;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.rl_org_adress)
    RelativeLayout rl_adress;

    private String contractphone;
    /**
     * The district code returned by the location picker; this, not `place`, is checked and
     * uploaded.
     */
    private String district;
    /**
     * Display text for the chosen location; it is only shown in `mTvAdress`.
     */
    private String place;
    private String contractname;
    private String oname;

    private Unbinder unbinder;
    private String TAG = RecommendOrgActivity.class.getName();

    private ExchangeDataSource dataSource;
    private UserRepository userRepository;

    private Intent intent;
    private KProgressHUD hud;
    /**
     * Kept in a field so `onDestroy` can unsubscribe a pending upload.
     */
    private Subscriber<StringResponseData> uploadSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_org);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
        initListener();
    }


    private void initData() {
        dataSource = new ExchangeDataSource();
        userRepository = UserRepository.getInstance();
        new EditableTextsWatcher().setListeners(mTvCommit, new TextView[]{mEtOrgName, mEtOrgContactName, mEtOrgContactPhone,mTvAdress}, 3);

        // Extras from the launching intent prefill the phone and contact name, and empty extras
        // leave the fields untouched.
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("phoneNum"))) {
            mEtOrgContactPhone.setText(getIntent().getStringExtra("phoneNum"));
        }
        if (!StringUtils.isEmptyString(getIntent().getStringExtra("contactName"))) {
            mEtOrgContactName.setText(getIntent().getStringExtra("contactName"));
        }
        // Puts the cursor after any prefilled phone number.
        mEtOrgContactPhone.setSelection(mEtOrgContactPhone.getText().toString().length());

    }


    private void initListener() {


    }

    private void initView() {
        hud = HUDUtils.create(this);
        mTitle.setText("推荐机构");
        mTvSave.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops a late response from touching the HUD or views after `unbind`.
        if (uploadSubscriber != null) {
            uploadSubscriber.unsubscribe();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, 2131302570, R.id.tv_commit, R.id.rl_org_adress, R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_contact:
                //联系人
                Intent ait = new Intent(
                        Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI
                );
                // Request code 0 must match the contact case in `onActivityResult`.
                startActivityForResult(ait, 0);
                break;
            case R.id.rl_org_adress:
                //选择地址
                intent = new Intent();
                intent.setClass(RecommendOrgActivity.this, LocationSelectActivity.class);
                // Request code 4 must match the location case in `onActivityResult`.
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_commit:
                //上传推荐机构
                mTvCommit.setClickable(false);
                uploadMsg();
                break;
            default:
                break;
        }
    }

    private void uploadMsg() {
        contractphone = mEtOrgContactPhone.getText().toString();
        contractname = mEtOrgContactName.getText().toString();
        oname = mEtOrgName.getText().toString();
        // The phone must be exactly 11 characters, so a 10-digit entry is rejected. The checks run
        // in the order phone, contact name, organization name, district, and only the first
        // failing one shows a toast. The district stays empty until the location picker returns a
        // code.
        if (StringUtils.isEmptyString(contractphone) || contractphone.length() != 11 ||
                StringUtils.isEmptyString(contractname) || StringUtils.isEmptyString(oname) || StringUtils.isEmptyString(district)) {
            if (StringUtils.isEmptyString(contractphone) || contractphone.length() != 11) {
                ToastUtil.toastCenter(RecommendOrgActivity.this, "请将手机号填写完整");
            } else {
                if (StringUtils.isEmptyString(contractname)) {
                    ToastUtil.toastCenter(RecommendOrgActivity.this, "请填写机构联系人姓名");
                } else if (StringUtils.isEmptyString(oname)) {
                    ToastUtil.toastCenter(RecommendOrgActivity.this, "请填写机构名称");
                } else if (StringUtils.isEmptyString(district)) {
                    ToastUtil.toastCenter(RecommendOrgActivity.this, "请填写机构所在地区");
                }
            }
            mTvCommit.setClickable(true);

        } else {
            Map<String, String> map = new HashMap<>();
            map.put("authId", userRepository.getAuthId());
            map.put("contractphone", contractphone);
            map.put("contractname", contractname);
            map.put("oname", oname);
            map.put("district", district);
            hud.show();
            // Stored before the call so that destroying the activity mid-upload can cancel it.
            uploadSubscriber = new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mTvCommit.setClickable(true);
                    hud.dismiss();
                    ToastUtil.toastCenter(RecommendOrgActivity.this, "提交失败，请重试");
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    Debug.log(TAG, "devlog---执行上传推荐机构---->onNext: " + stringResponseData);
                    hud.dismiss();
                    // Confirming the success dialog closes it and finishes the activity.
                    DialogUtil.showCommitDialog(RecommendOrgActivity.this, null, null, null, null, new DialogUtil.CommitCallBack() {
                        @Override
                        public void onClickCommit() {
                            DialogUtil.dissmiss();
                            finish();
                        }
                    });
                }
            };
            dataSource.appRecommendOrg(map, uploadSubscriber);


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    try {
                        // The returned array holds the contact name at index 0 and the phone at
                        // index 1.
                        String[] contacts = CommonUtil.getPhoneContacts(this, data.getData());
                        if (contacts != null) {
                            if (!StringUtils.isEmptyString(contacts[1])) {
                                // Spaces and dashes are removed, so "138 0013-8000" becomes
                                // "13800138000", which passes the 11-character check.
                                String replace = "" + contacts[1].replace(" ", "");
                                replace = replace.replace("-", "");
                                mEtOrgContactPhone.setText(replace);
                                mEtOrgContactPhone.clearFocus();
                            }
                            if (!StringUtils.isEmptyString(contacts[0])) {
                                mEtOrgContactName.setText("" + contacts[0]);
                            }
                        }
                    } catch (SecurityException  | CursorIndexOutOfBoundsException e) {
                       ToastUtil.toastCenter(this,"暂无通讯录权限");
                        CommonUtil.startAppSettings(this,getPackageName());
                    }

                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // "value" carries the display text and "code" carries the district code;
                    // missing values become empty strings, so a pick without a code still fails
                    // validation.
                    place = data.getStringExtra("value");
                    district = data.getStringExtra("code");
                    if (StringUtils.isEmptyString(place)) {
                        place = "";
                    }
                    if (StringUtils.isEmptyString(district)) {
                        district = "";
                    }
                    mTvAdress.setText(place);
                }
                break;
        }
    }
}
