/*
 * Runs the first screen for registering an organization: it gathers the name, course category
 * tags, organization type, area, GPS point, address and an optional phone, then hands them to the
 * presenter. Each picker is opened with startActivityForResult, and onActivityResult writes its
 * result back, putting the display text in a TextView and the matching id or code in that view's
 * tag. Text watchers, and every picker result except the type picker, re-run
 * TextViewUtil.tvBackground over the required fields to restyle the next button. The GPS point is
 * shared through the static AddOrgBasicInfoPresenter.gps string, and an AddOrgEvent on RxBus
 * finishes the screen.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.one;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate.OrgTypeActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.three.AddOrgBasicInforActivityThree;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.three.AddOrgInfoWithLoginStepTwo;
import com.brarerio.android.vgbox.bean.AddOrgBasicInforData;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.event.AddOrgEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.CoverLatlngUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.TextViewUtil;
import com.brarerio.android.vgbox.widget.ClearEditText;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TopBar;

import rx.Subscription;
import rx.functions.Action1;

public class AddOrgBasicInfoActivity extends BaseActivity implements AddOrgBasicInfoContract.View{

    @BindView(R.id.top_bar)

    TopBar topBar;
    @BindView(R.id.et_org_name)
    ClearEditText etOrgName;
    @BindView(R.id.tv_org_area)
    TextView tvOrgArea;
    @BindView(R.id.et_exp_address)
    ClearEditText etAddress;
    @BindView(R.id.et_org_phone)
    ClearEditText etOrgPhone;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.tv_cate)
    TextView tvCate;

    //请求码
    public static final int REQ_TAG = 0X01;
    /**
     * onActivityResult dispatches on these request codes, so each must differ from the others.
     * Permission requests come back through a different callback, so their code 1 does not clash
     * with REQ_TAG.
     */
    public static final int REQ_GPS = 0X02;
    public static final int REQ_LOCATION = 0X03;
    public static final int REQ_CONTACT = 0X04;
    public static final int REQ_CATE = 0X05;

    /**
     * Both start at 0 and are replaced by a GPS or area pick. They are sent to the GPS picker as
     * its starting point.
     */
    private double currentLa; // 机构gps y 纬度
    private double currentLo; // 机构gps x 经度

    private KProgressHUD mHud;
    /**
     * District code of the chosen area. It is set by the cached-location callback, by a GPS result
     * that carries a district, or by the area picker, and it is handed back to the area picker as
     * the current selection.
     */
    private String districtCode;
    /**
     * Assigned only through setPresenter. onCreate discards the presenter it constructs, so
     * logicjudge, getSaveDistrict and toNextActivity calls depend on that callback having run.
     */
    private AddOrgBasicInfoContract.Presenter mPresenter;
    /**
     * Intent extra key under which the collected data goes to the next screen as JSON.
     */
    public static String ADD_ORG_BASIC_INFOR = "addOrgBasicInforData";


    /**
     * Only afterTextChanged acts: after each edit of the name or address it re-checks the required
     * fields, so the next button's look follows what is filled in.
     */
    private class EditOnclick implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The array holds the six required fields. The contact phone is left out because
            // logicjudge does not require it.
            TextViewUtil.tvBackground(new String[]{etOrgName.getText().toString(), tvTag.getText().toString(), tvCate.getText().toString(),
                    tvOrgArea.getText().toString(), tvGps.getText().toString(), etAddress.getText().toString()}, tvNext);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here, so the fields keep their earlier values.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (REQ_TAG == requestCode) {
            //选择课程分类标签
            if (data == null){
                // A successful result with no data clears the tag selection, and logicjudge then
                // rejects the form until tags are chosen again.
                tvTag.setText("");
                tvTag.setTag(null);
                return;
            }
            String tagName = data.getStringExtra("feedBackNames");
            String tagId = data.getStringExtra("feedBackIds");
            tvTag.setText(tagName);
            tvTag.setTag(tagId);
            TextViewUtil.tvBackground(new String[]{etOrgName.getText().toString(), tvTag.getText().toString(), tvOrgArea.getText().toString(),tvCate.getText().toString(),
                    tvGps.getText().toString(), etAddress.getText().toString()}, tvNext);
        } else if (REQ_GPS == requestCode) {
            // gps 点选
            double la = data.getDoubleExtra("result_latitude", 0); // y纬度
            double lo = data.getDoubleExtra("result_longitude", 0); // x经度
            String mDistrictCode = data.getStringExtra("result_district");
            // The district from the GPS picker replaces the area only when it is present;
            // otherwise the area chosen earlier stays.
            if (!TextUtils.isEmpty(mDistrictCode)) {
                tvOrgArea.setTag(mDistrictCode);
                tvOrgArea.setText(LocationModelImpl.getInstance().getFormedString(mDistrictCode));
                districtCode = mDistrictCode;
            }
            // Stored longitude first: for example, la 39.9 and lo 116.4 give "116.4,39.9".
            // logicjudge reads this static value to decide whether a location was obtained.
            AddOrgBasicInfoPresenter.gps = lo + "," + la;
            tvGps.setText("N" + CoverLatlngUtil.convertToSexagesimal(la) + "," + "E" + CoverLatlngUtil.convertToSexagesimal(lo));
            currentLa = la;
            currentLo = lo;
            TextViewUtil.tvBackground(new String[]{etOrgName.getText().toString(), tvTag.getText().toString(),tvCate.getText().toString(),
                    tvOrgArea.getText().toString(), tvGps.getText().toString(), etAddress.getText().toString()}, tvNext);
        } else if (REQ_LOCATION == requestCode) {
            // 所在地区
            String value = data.getStringExtra("value");
            // The area picker also supplies coordinates. These replace the point used as the GPS
            // picker's start, but they do not change AddOrgBasicInfoPresenter.gps.
            districtCode = data.getStringExtra("code");
            currentLa = data.getDoubleExtra("location_La", 0);
            currentLo = data.getDoubleExtra("location_Lo", 0);
            tvOrgArea.setText(value);
            tvOrgArea.setTag(districtCode);
            TextViewUtil.tvBackground(new String[]{etOrgName.getText().toString(), tvTag.getText().toString(),tvCate.getText().toString(),
                    tvOrgArea.getText().toString(), tvGps.getText().toString(), etAddress.getText().toString()}, tvNext);
        } else if (REQ_CONTACT == requestCode) {
            //选择联系人
            try {
                // An empty phone from the chosen contact is shown as a permission hint, and any
                // exception while reading falls back to asking for manual entry. Spaces are
                // removed from the number before it fills the phone field.
                if (TextUtils.isEmpty(CommonUtil.readContract(this, data).phone)) {
                    toastCenter("请开启读取手机联系人权限");
                } else {
                    CommonUtil.ContractUser contractUser = CommonUtil.readContract(this, data);
                    etOrgPhone.setText(contractUser.phone.replace(" ", ""));
                }
            } catch (Exception e) {
                toastCenter("很抱歉未能成功读取，请手动输入~");
            }
        } else if (REQ_CATE == requestCode) {
            //机构类型
            String cname = data.getStringExtra("lname");
            String cId = data.getStringExtra("lide");
            // Picking a different type clears the tags, setting their tag to an empty string,
            // which logicjudge treats as not chosen. tvCate starts with tag S01 from onCreate, so
            // the first comparison is made against that default.
            if (!TextUtils.equals(cId,(String)tvCate.getTag())){
                tvTag.setText("");
                tvTag.setTag("");
            }
            tvCate.setTag(cId);
            tvCate.setText(cname);
        }
    }
    /**
     * Asks for both location permissions if either is missing but does not wait for the answer,
     * because location init starts straight away either way. When init succeeds, the presenter's
     * saved district, if any, fills the area field.
     */
    private void initCacheGps() {
        //请求gps权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        //缓存位置
        LocationModelImpl.getInstance().initLocation(new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                // The callback touches views, so the update is moved onto the UI thread.
                AddOrgBasicInfoActivity.this.runOnUiThread(() -> {
                    //所在地区
                    districtCode = mPresenter.getSaveDistrict();
                    if (!TextUtils.isEmpty(districtCode)) {
                        tvOrgArea.setText(LocationModelImpl.getInstance().getFormedString(districtCode));
                        tvOrgArea.setTag(districtCode);
                    }
                });
            }
        });
    }
    /*检查逻辑跳转*/
    private void logicjudge() {
        // Checks run in this order (name, tags, GPS, area, address) and stop at the first failure,
        // so one tap shows at most one toast. The phone is not checked.
        if (TextUtils.isEmpty(etOrgName.getText().toString())) {
            toastCenter("请输入机构名称");
            return;
        }
        if (tvTag.getTag() == null || TextUtils.isEmpty(tvTag.getTag().toString())) {
            toastCenter("请选择课程分类");
            return;
        }
        if (TextUtils.isEmpty(AddOrgBasicInfoPresenter.gps)) {
            toastCenter("请获取定位信息");
            return;
        }
        // The area counts as unselected while its label still equals this placeholder text; its
        // tag is not consulted.
        if (TextUtils.equals("请选择", tvOrgArea.getText().toString())) {
            toastCenter("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            toastCenter("请输入详细地址");
            return;
        }
        // Name, address and phone are taken from the view text, while tags, area and type are
        // taken from the view tags.
        String orgName = etOrgName.getText().toString();
        String orgType = (String) tvTag.getTag();
        String area = (String) tvOrgArea.getTag();
        String address = etAddress.getText().toString();
        String contact = etOrgPhone.getText().toString();
        String tagIds = (String) tvTag.getTag();
        String orgTags = (String) tvCate.getTag();
        mPresenter.logicjudge(orgName, orgType, area, address, contact, tagIds,orgTags);
    }
    private void rxBusRegister() {
        // Any AddOrgEvent posted on RxBus closes this screen, which lets a later step of the flow
        // dismiss it. Errors from the stream are ignored.
        Subscription subscription = RxBus.getInstance().
                doSubscribe(AddOrgEvent.class, new Action1<AddOrgEvent>() {
                    @Override
                    public void call(AddOrgEvent addOrgEvent) {
                        AddOrgBasicInfoActivity.this.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // The subscription is keyed by this activity so that onDestroy can release it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /*----------lifecycle----------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before any code below reads the view
        // fields.
        setContentView(R.layout.activity_org_basic_infor_one);
        ButterKnife.bind(this);
        new AddOrgBasicInfoPresenter(this);
        mHud = HUDUtils.createLight(this);
        rxBusRegister();
        initCacheGps();
        etAddress.addTextChangedListener(new EditOnclick());
        etOrgName.addTextChangedListener(new EditOnclick());
        //限制输入长度
        etOrgName.addTextChangedListener(new MaxEditTextWatcher(0,50, this, etOrgName));
        etAddress.addTextChangedListener(new MaxEditTextWatcher(0,50, this, etAddress));
        // Default type tag. It is sent to the tag picker as selectedCate and compared against when
        // a type is picked.
        tvCate.setTag("S01");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription registered under this activity in rxBusRegister.
        RxBus.getInstance().unSubscribe(this);
    }

    /*----------lifecycle----------*/


    @OnClick({R.id.tv_contact, R.id.tv_next, R.id.tv_tag,
            R.id.rl_location, R.id.rl_gps, R.id.tv_org_3,
            R.id.tv_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tag:
                //课程分类
                Intent intent = new Intent(this, CategoryTagsActivity.class);
                // Current selections are passed so the tag picker can preselect them. tvCate's tag
                // starts at the default set in onCreate.
                if (tvTag.getTag() != null){
                    intent.putExtra("selectedIds",String.valueOf(tvTag.getTag()));
                }
                intent.putExtra("selectedCate",String.valueOf(tvCate.getTag()));
                startActivityForResult(intent, REQ_TAG);
                break;
            case R.id.rl_gps:
                // gps定位
                Intent intent1 = new Intent(this, GpsPoiSearchActivity.class);
                // The GPS picker receives the current district and coordinates, which stay 0 until
                // a point or an area has been picked.
                if (tvOrgArea.getTag() != null) {
                    intent1.putExtra("district", tvOrgArea.getTag().toString());
                }
                intent1.putExtra("latitude", currentLa);
                intent1.putExtra("longitude", currentLo);
                startActivityForResult(intent1, REQ_GPS);
                break;
            case R.id.rl_location:
                // 所在地 选择
                LocationSelectActivity.start(this, REQ_LOCATION, districtCode,
                        true, true, false, false, false);
                break;
            case R.id.tv_contact:
                //联系人
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    // The contact picker opens only when both contact permissions are granted.
                    // Otherwise the permissions are requested, and the picker is not opened on
                    // this tap.
                    Intent intent2 = new Intent(Intent.ACTION_PICK,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent2, REQ_CONTACT);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 1);
                }
                break;
            case R.id.tv_next:
                //跳转判断
                logicjudge();
                break;
            case R.id.tv_cate:
                //机构分类
                Intent intent2 = new Intent(this, OrgTypeActivity.class);
                startActivityForResult(intent2,REQ_CATE);
                break;
            default:break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setPresenter(AddOrgBasicInfoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void dismissHud() {
        // mHud is created in onCreate, so neither HUD method may run before it.
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }


    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void showRepeatDialog(String msg) {
        // Confirming continues through the presenter's toNextActivity. Cancelling leaves the user
        // on this screen with the form unchanged.
        DialogUtil.showConcernReminderWithColorDialog(this, "友情提示", msg, "取消",
                "继续登记", 0, 0, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.toNextActivity();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void toAddOrgBasicInfoThree(@NonNull AddOrgBasicInforData addOrgBasicInforData) {
        //无需登录，进入登录第三步
        Intent intent = new Intent(this, AddOrgBasicInforActivityThree.class);
        // The data reaches the next screen as a Gson JSON string under ADD_ORG_BASIC_INFOR, so
        // that screen reads it back with the same key and type.
        intent.putExtra(ADD_ORG_BASIC_INFOR,new Gson().toJson(addOrgBasicInforData));
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
    }

    @Override
    public void toAddOrgBasicInfoThreeWithLogin(@NonNull AddOrgBasicInforData addOrgBasicInforData) {
        //需登录,进入登录第二步
        Intent intent = new Intent(this,AddOrgInfoWithLoginStepTwo.class);
        // Same JSON hand-off as the no-login path, but without the slide transition.
        intent.putExtra(ADD_ORG_BASIC_INFOR,new Gson().toJson(addOrgBasicInforData));
        startActivity(intent);
    }

    @Override
    public void toastCenter(@NonNull String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }


}
