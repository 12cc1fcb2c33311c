/*
 * Collects an organisation's name, region, contact name and contact phone so a user can recommend
 * an organisation they could not find, then submits them through ExchangeDataSource. The contact
 * fields can be typed or filled from a picked phone contact. The region comes from
 * LocationSelectActivity. Both pickers return through onActivityResult, keyed by request codes 0
 * and 4. Submitting validates the fields and sends them with the user's auth id; on either outcome
 * it shows the same notice dialog, whose confirmation finishes the activity.
 */
package com.brarerio.android.vgbox.activity.exchange.searchOrg;

import android.content.Context;
import android.content.Intent;
import android.database.CursorIndexOutOfBoundsException;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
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

public class SearchOrgActivity extends BaseActivity {
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_org_name)
    EditText mEtOrgName;
    @BindView(R.id.tv_org_adress)
    TextView mTvAddress;
    @BindView(R.id.et_org_contact_name)
    EditText mEtOrgContactName;
    @BindView(R.id.et_phone)
    EditText mEtOrgContactPhone;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_contact)
    TextView mTvContact;

    private Unbinder unbinder;
    private String TAG = SearchOrgActivity.class.getName();
    private Context mContext;
    private ExchangeDataSource dataSource;
    private UserRepository userRepository;
    private KProgressHUD hud;
    /**
     * Snapshots of the three text fields, taken again at each submit in uploadMsg.
     */
    private String contractphone, contractname, oname;
    /**
     * Region code returned by the location picker; it stays null until a region is picked, and
     * uploadMsg refuses to submit while it is empty.
     */
    private String district;
    /**
     * Display name of the chosen region, shown in the address view but never sent with the
     * request.
     */
    private String place;
    private Intent intent;
    /**
     * Kept so onDestroy can unsubscribe and stop callbacks from reaching this activity's views and
     * dialogs after it is destroyed.
     */
    private Subscriber<StringResponseData> recommendSubscriber;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match those used in onViewClicked: 0 for the contact picker and 4 for
        // the region picker.
        switch (requestCode) {
            case 0:
                // 选择联系人返回数据
                if (resultCode == RESULT_OK) {
                    try {
                        // 记录从联系人界面获取的信息
                        String phoneMsg[] = CommonUtil.getPhoneContacts(this, data.getData());
                        if (phoneMsg != null) {
                            // Each field is overwritten only when the contact has a value, so
                            // anything the user already typed is kept otherwise.
                            if (!StringUtils.isEmptyString(phoneMsg[1]))
                                mEtOrgContactPhone.setText("" + phoneMsg[1].replace(" ", ""));
                            if (!StringUtils.isEmptyString(phoneMsg[0]))
                                mEtOrgContactName.setText("" + phoneMsg[0]);
                        }
                    } catch (SecurityException | CursorIndexOutOfBoundsException e) {
                        ToastUtil.toastCenter(this, "暂无通讯录权限");
                        CommonUtil.startAppSettings(this, getPackageName());
                    }
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    place = data.getStringExtra("value");//地区名称
                    district = data.getStringExtra("code");//地区代码
                    place = StringUtils.handleString(place);
                    district = StringUtils.handleString(district);
                    mTvAddress.setText(place);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_org);
        // Views must be bound before initView and initData run, since both use the bound fields.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recommendSubscriber != null) {
            recommendSubscriber.unsubscribe();
        }
        unbinder.unbind();
    }

    private void initData() {
        userRepository = UserRepository.getInstance();
        dataSource = new ExchangeDataSource();

        // Registers the commit button with a watcher over the organisation name, contact name,
        // phone and address views.
        new EditableTextsWatcher().setListeners(mTvCommit, new TextView[]{
                mEtOrgName, mEtOrgContactName, mEtOrgContactPhone, mTvAddress
        }, 3);
    }

    private void initView() {
        hud = HUDUtils.create(SearchOrgActivity.this);

        mTitle.setText("添加课程/机构");
        mTvSave.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_back, R.id.tv_contact, R.id.tv_commit, R.id.rl_org_adress, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_contact:
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_org_adress:
                // Stored in the intent field, unlike the contact picker intent, which is a local
                // variable.
                this.intent = new Intent();
                this.intent.setClass(this, LocationSelectActivity.class);
                startActivityForResult(this.intent, 4);

                break;
            case R.id.tv_commit:
                uploadMsg();
                break;
            default:
                break;
        }
    }

    /**
     * 上传用户填写的机构
     */
    private void uploadMsg() {
        contractphone = mEtOrgContactPhone.getText().toString();
        contractname = mEtOrgContactName.getText().toString();
        oname = mEtOrgName.getText().toString();

        // All five checks must pass before anything is sent; the phone check looks only at length,
        // so any 11 characters pass.
        if (!StringUtils.isEmptyString(contractphone) && contractphone.length() == 11
                && !StringUtils.isEmptyString(contractname) && !StringUtils.isEmptyString(oname) && !StringUtils.isEmptyString(district)) {
            Map<String, String> map = new HashMap<>();
            // The auth id comes from the UserRepository singleton set up in initData.
            map.put("authId", userRepository.getAuthId());
            map.put("contractphone", contractphone);
            map.put("contractname", contractname);
            map.put("oname", oname);
            map.put("district", district);

            // The progress HUD stays visible until onNext or onError dismisses it.
            hud.show();

            // Assigning the subscriber inline keeps a reference for onDestroy; a second submit
            // replaces it with the newer request's subscriber.
            dataSource.appRecommendOrg(map, recommendSubscriber = new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the commit button is made clickable again before the dialog
                    // appears, and the dialog text matches the success case.
                    mTvCommit.setClickable(true);
                    hud.dismiss();
                    DialogUtil.showCommitDialog(mContext, "查找结果", "您查找的机构可能暂未加入，我们会尽快联络该机构，尽快为您绑定所有课程。",
                            "我知道了", null, new DialogUtil.CommitCallBack() {
                                @Override
                                public void onClickCommit() {
                                    finish();
                                }
                            });
                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    // After logging, onNext shows the same dialog as onError but leaves the commit
                    // button's clickability unchanged.
                    Debug.log(TAG, "devlog---执行上传推荐机构---->onNext: " + stringResponseData);
                    hud.dismiss();
                    DialogUtil.showCommitDialog(mContext, "查找结果", "您查找的机构可能暂未加入，我们会尽快联络该机构，尽快为您绑定所有课程。",
                            "我知道了", null, new DialogUtil.CommitCallBack() {
                                @Override
                                public void onClickCommit() {
                                    finish();
                                }
                            });
                }
            });
        } else {
            //填写有误，toast提示
            if (StringUtils.isEmptyString(contractphone) || contractphone.length() != 11) {
                ToastUtil.toastCenter(SearchOrgActivity.this, "请将手机号填写完整");
            } else if (StringUtils.isEmptyString(contractname)) {
                ToastUtil.toastCenter(SearchOrgActivity.this, "请填写机构联系人姓名");
            } else if (StringUtils.isEmptyString(oname)) {
                ToastUtil.toastCenter(SearchOrgActivity.this, "请填写机构名称");
            } else if (StringUtils.isEmptyString(district)) {
                ToastUtil.toastCenter(SearchOrgActivity.this, "请填写机构所在地区");
            }
            // Reached after any failed validation, so the user can correct the fields and press
            // commit again.
            mTvCommit.setClickable(true);
        }
    }
}
