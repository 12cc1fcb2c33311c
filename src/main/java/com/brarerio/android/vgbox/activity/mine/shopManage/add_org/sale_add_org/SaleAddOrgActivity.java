/*
 * A screen where a user adds an organization by filling text fields and picking tags, category,
 * district, GPS point and a phone contact through child screens started for a result.
 * onActivityResult writes each result back into a view, and picked ids and codes live in the
 * views' tags rather than their text. submit reads those tags into one reused SaleAddOrgData,
 * checks the required fields in a fixed order, and asks for confirmation before handing the data
 * to the presenter. The presenter is built in onCreate and stores itself back through
 * setPresenter, so mPresenter is usable only after that call. On success the screen posts an
 * AddOrgEvent and closes.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.sale_add_org;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.gps.GpsPoiSearchActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate.OrgTypeActivity;
import com.brarerio.android.vgbox.bean.AddOrgResponseBean;
import com.brarerio.android.vgbox.bean.SaleAddOrgData;
import com.brarerio.android.vgbox.domain.location.LocationModelImpl;
import com.brarerio.android.vgbox.event.AddOrgEvent;
import com.brarerio.android.vgbox.fragment.attend.versioncontrol.RxBus;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.CoverLatlngUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.MaxEditTextWatcher;
import com.brarerio.android.vgbox.widget.TopBar;

/**
 * 业务经理增加机构
 */
public class SaleAddOrgActivity extends BaseActivity implements View.OnClickListener, SaleAddOrgContract.View {

    /**
     * Request codes that tell onActivityResult which picker returned; each must be distinct.
     */
    public static final int REQ_TAG = 1;
    public static final int REQ_GPS = 2;
    public static final int REQ_LOCATION = 3;
    public static final int REQ_CONTACT = 4;
    public static final int REQ_CATE = 5;

    @BindView(R.id.et_org_name)
    EditText etName;

    @BindView(R.id.et_detail_location)
    EditText etDetailLocation;

    @BindView(R.id.et_desc)
    EditText etDesc;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.tv_gps)
    TextView tvGps;

    @BindView(R.id.tv_contact)
    TextView tvContact;

    @BindView(R.id.tv_cate)
    TextView tvCate;

    @BindView(R.id.ckeckbox)
    CheckBox checkBox;

    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.rl_org_type)
    RelativeLayout org_type;

    /**
     * Set only by a GPS result and sent in the success event, so both stay 0 if no point was
     * picked.
     */
    private double la;
    private double lo;
    private KProgressHUD hud;
    private SaleAddOrgData data = new SaleAddOrgData();
    /**
     * Starting district for the district picker, taken from the cache, a GPS result or the
     * district picker itself.
     */
    private String districtCode;
    /**
     * Start point handed to the GPS picker; both the GPS result and the district picker update it.
     */
    private double currentLa, currentLo;
    private SaleAddOrgContract.Presenter mPresenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker changes nothing.
        if (RESULT_OK != resultCode) return;
        //机构标签返回的值
        if (REQ_TAG == requestCode) {
            if (data != null) {
                String feedBackNames = data.getStringExtra("feedBackNames");
                String feedBackIds = data.getStringExtra("feedBackIds");
                tvTag.setText(feedBackNames);
                tvTag.setTag(feedBackIds);
            }
        } else if (REQ_CATE == requestCode) {
            //机构类型返回的值
            String lname = data.getStringExtra("lname");
            String lide = data.getStringExtra("lide");
            // Choosing a different category clears the chosen tags, while choosing the same id
            // keeps them; the first comparison is against the "S01" preset in onCreate.
            if (!TextUtils.equals(lide, (String)tvCate.getTag())) {
                tvTag.setText("");
                tvTag.setTag("");
            }
            tvCate.setTag(lide);
            tvCate.setText(lname);
        } else if (REQ_GPS == requestCode) {
            //GPS 坐标返回的值
            la = data.getDoubleExtra("result_latitude", 0);
            lo = data.getDoubleExtra("result_longitude", 0);
            String result_district = data.getStringExtra("result_district");
            // An empty district keeps the current location text and districtCode, but the point
            // below is still stored.
            if (!TextUtils.isEmpty(result_district)) {
                tvLocation.setTag(result_district);
                tvLocation.setText(LocationModelImpl.getInstance().getFormedString(result_district));
                districtCode = result_district;
            }

            currentLa = la;
            currentLo = lo;

            // Shows both values in sexagesimal form with N and E prefixes, while the tag keeps
            // longitude first, for example "116.4,39.9"; submit sends that tag as rbigps.
            tvGps.setText("N" + CoverLatlngUtil.convertToSexagesimal(la) + ",E" + CoverLatlngUtil.convertToSexagesimal(lo));

            tvGps.setTag(lo + "," + la);

        } else if (REQ_LOCATION == requestCode) {//所在地区返回的值
           String locationName = data.getStringExtra("value");
           String locationCode = data.getStringExtra("code");
           // This picker moves the GPS start point but leaves la and lo alone, so the success
           // event still carries the last GPS result.
           districtCode = data.getStringExtra("code");
           currentLa = data.getDoubleExtra("location_La", 0);
           currentLo = data.getDoubleExtra("location_Lo", 0);
               tvLocation.setText(locationName);
               tvLocation.setTag(locationCode);
        } else if (REQ_CONTACT == requestCode) {// contact 联系人返回的值
            // The contact is read twice; when the phone comes back empty, a toast is shown instead
            // of filling the field, and otherwise spaces are stripped from the number.
            if (TextUtils.isEmpty(CommonUtil.readContract(this, data).phone)) {
                ToastUtil.toastCenter(this, "请开启读取手机联系人权限");
            } else {
                CommonUtil.ContractUser user = CommonUtil.readContract(this, data);
                etPhone.setText(user.phone.replace(" ",""));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tvTag) {
            Intent intent = new Intent(this, CategoryTagsActivity.class);
            // The current tags go along so the picker can mark them; String.valueOf turns a null
            // tag into the text "null".
            intent.putExtra("selectedIds", String.valueOf(tvTag.getTag()));
            intent.putExtra("selectedNames", tvTag.getText().toString());
            startActivityForResult(intent, REQ_TAG);
        } else if (view == tvCate || view == org_type) {//机构分类
            Intent intent = new Intent(this, OrgTypeActivity.class);
            startActivityForResult(intent, REQ_CATE);
        } else if (view == tvGps) {
            Intent intent = new Intent(this, GpsPoiSearchActivity.class);
            String localtion = tvLocation.getText().toString();
            // The location tag is set by the cache, the location picker or a GPS result; until
            // then no district is passed.
            if (tvLocation.getTag() != null) {
                intent.putExtra("district", tvLocation.getTag().toString());
            }
            intent.putExtra("latitude", currentLa);
            intent.putExtra("longitude", currentLo);
            startActivityForResult(intent, REQ_GPS);
        } else if (view == tvLocation) {
            // Opens the district picker starting at districtCode; its result comes back under
            // REQ_LOCATION.
            LocationSelectActivity.start(this, REQ_LOCATION, districtCode, true, true, false, false, false);

        } else if (view == topBar.getRightTextView()) {
            submit();
        } else if (view == tvContact) {
            // The picker opens only when both contact permissions are granted; otherwise both are
            // requested with code 1, and this branch does not open the picker after that request.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, REQ_CONTACT);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS
                }, 1);
            }
        }
    }

    /**
     * Copies every field from the views into the shared data object before any check, so a failed
     * check still leaves data updated. Checks run in the order category, name, tags, district,
     * address, GPS, and the first empty one shows a toast and returns.
     */
    private void submit() {
        //赋值
        if (checkBox.isChecked()) {
            // Set when the box is checked; otherwise it goes back to the default of a new data object.
            data.testorg = "01";
        } else {
            data.testorg = new SaleAddOrgData().testorg;
        }
        data.chancetype = "10";
        data.rbioname = etName.getText().toString();
        data.rbiotype = (String) tvTag.getTag();
        // Spaces are removed, so "138 0000 0000" is sent as one run of digits.
        data.rbiphone = etPhone.getText().toString().replace(" ", "");
        data.rbidistrict = (String) tvLocation.getTag();
        data.rbiaddress = etDetailLocation.getText().toString();
        data.rbigps = (String) tvGps.getTag();
        data.rbiintroduction = etDesc.getText().toString();
        data.cate = (String) tvCate.getTag();

        // As with tags elsewhere, the first id of the comma-separated list decides bigtype, which
        // is set only when tags exist.
        if (!TextUtils.isEmpty(data.rbiotype)) {
            String sorgtypeId = data.rbiotype.split(",")[0];
            data.bigtype = CategoryUtil.getFatherCategoryByChildId(sorgtypeId).lid;
        }

        if (TextUtils.isEmpty(data.cate)) {
            Toast.makeText(this, "请选择机构类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(data.rbioname)) {
            Toast.makeText(this, "请填写机构名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(data.rbiotype)) {
            Toast.makeText(this, "请选择机构标签", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(data.rbidistrict)) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(data.rbiaddress)) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(data.rbigps)) {
            Toast.makeText(this, "请获取定位", Toast.LENGTH_SHORT).show();
            return;
        }

        // The commit goes out only after the user confirms in this dialog.
        new IOSStyleDialog(this, "您确认要提交吗？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commit();
                    }
                }).show();
    }

    private void commit() {
        mPresenter.commit(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_org);
        ButterKnife.bind(this);
        // the presenter registers itself through setPresenter
        new SaleAddOrgPresenter(this);
        // Created once here; showLoading shows or hides it.
        hud = HUDUtils.create(this);

        // Must follow the presenter's creation, because it reads the saved district through
        // mPresenter.
        initCacheGps();

        // Preset category id, so the category check in submit passes without a pick and the
        // REQ_CATE branch compares against it.
        tvCate.setTag("S01");

        /* 定位 */
        tvLocation.setOnClickListener(this);
        /* 坐标 */
        tvGps.setOnClickListener(this);
        /* 机构标签 */
        tvTag.setOnClickListener(this);
        tvCate.setOnClickListener(this);
        org_type.setOnClickListener(this);
        /* 联系人 */
        tvContact.setOnClickListener(this);

        topBar.getRightTextView().setOnClickListener(this);

        // Name and detailed address input are limited through MaxEditTextWatcher with the bounds 0
        // and 50.
        etName.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etName));
        etDetailLocation.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etDetailLocation));

        // Requests a token when the screen opens; the presenter decides how it is kept.
        mPresenter.getToken();
    }

    /**
     * The district text is set only inside the location model's load callback, after it reports
     * success. An empty cache leaves the location tag unset, so the GPS picker then gets no
     * district.
     */
    private void initCacheGps() {
        //获取缓存的地址
        districtCode = mPresenter.getSaveDistrict();
        //设置缓存的地址
        if (!TextUtils.isEmpty(districtCode)) {
            LocationModelImpl.getInstance().isLoadingSuccess(this, new LocationModelImpl.CompleteCallback() {
                @Override
                public void initSuccess() {
                    tvLocation.setText(LocationModelImpl.getInstance().getFormedString(districtCode));
                    tvLocation.setTag(districtCode);
                }
            });
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setPresenter(SaleAddOrgContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            hud.show();
        } else {
            hud.dismiss();
        }
    }

    @Override
    public void toastCenter(@NonNull String text) {
        ToastUtil.toastCenter(this, text);
    }

    @Override
    public void sendAddSucceedEventAndFinish(@NonNull AddOrgResponseBean response) {
        //添加成功，发送保存机构的事件
        AddOrgEvent event = new AddOrgEvent(response.rbiid, lo, la);
        RxBus.getInstance().post(event);
        //关闭当前页
        finish();
    }
}
