/*
 * Second step of the try-out shop registration form: it collects phone, SMS code, shop name,
 * category, region, address and GPS. Button actions go to a TryOutTwoPresenter, which reads the
 * form back through the IRegisterView getters. A RegisterBean from the intent extra "bean" fills
 * the form in advance. Picker results write category, region and GPS into the fields or into the
 * bean. toNext copies the form into the bean and passes it to step three, and onBackPressed
 * returns it to the caller with result code 2. A result of 2 on request 1 replaces the bean with
 * the one sent back.
 */
package com.brarerio.android.vgbox.activity.register.shopTryOut;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.LocationSelectActivity;
import com.brarerio.android.vgbox.activity.main.categorytags.CategoryTagsActivity;
import com.brarerio.android.vgbox.activity.register.BaseRegisterActivity;
import com.brarerio.android.vgbox.activity.register.shopTryOut.contact.TryOutTwoContact;
import com.brarerio.android.vgbox.activity.register.shopTryOut.presenter.TryOutTwoPresenter;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.LocationTranslateUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class TryOutRegisterTwoActivity extends BaseRegisterActivity implements TryOutTwoContact.IRegisterView {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private TryOutTwoContact.IRegisterPresenter presenter;
    /**
     * Carries data between steps; it is null when the activity starts without a "bean" extra,
     * until a picker result or navigation creates one.
     */
    private RegisterBean bean;
    /**
     * Selected category ids and names. They are passed to the category picker so it can show the
     * current selection, and written to the bean as otype and otypenames. Both stay empty until a
     * selection is made or restored.
     */
    private String categoryId = "";
    private String categoryName = "";
    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;
    /**
     * A result code, not a request code: onActivityResult matches it whatever request returned it.
     */
    public static final int GET_LOCATION_RESULT_CODE = 66;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_try_out_register);
        ButterKnife.bind(this);
        // initData must run after bind, since it uses the bound views.
        initData();
    }

    @OnClick({R.id.tv_area, R.id.tv_commit, R.id.img_back, R.id.tv_class, R.id.tv_send_code, R.id.location_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                presenter.sendCode(tvSendCode, etPhone);
                break;
            case R.id.tv_commit:
                presenter.commit();
                break;
            case R.id.tv_class:
                getSelectedClass();
                break;
            case R.id.tv_area:
                getLocationInfo();
                break;
            case R.id.location_layout:
                // GPS lookup needs a province code, which only the area picker result or a
                // restored bean supplies; otherwise a toast asks for a region first.
                if (bean != null && bean.getProvince() != null && !bean.getProvince().isEmpty()) {
                    presenter.getLocation();
                } else {
                    ToastUtil.toastCenter(TryOutRegisterTwoActivity.this, "请先选择所在地区");
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }


    private void getSelectedClass() {
        Intent intent = new Intent(this, CategoryTagsActivity.class);
        intent.putExtra("selectedIds", categoryId);
        intent.putExtra("selectedNames", categoryName);
        // Request code 1 is shared with toNext, so onActivityResult tells them apart by result
        // code: RESULT_OK for the category picker, 2 for the next step.
        startActivityForResult(intent, 1);
    }

    private void initData() {
        bean = (RegisterBean) getIntent().getSerializableExtra("bean");
        presenter = new TryOutTwoPresenter(this, this);
        presenter.checkCodeTime(tvSendCode);
        EditableTextsWatcher textsWatcher = new EditableTextsWatcher();
        EditableTextsWatcher checkSendCodesWatcher = new EditableTextsWatcher();
        // Ties the six form fields to the commit button, and the phone field alone to the
        // send-code button; the send-code watcher is linked to the form watcher.
        textsWatcher.setListeners(tvCommit, new TextView[]{etPhone, etCode, etShopName, tvClass, tvArea, etAddress}, 2);
        checkSendCodesWatcher.setListeners(tvSendCode, new TextView[]{etPhone}, 1);
        checkSendCodesWatcher.setLinkedWatcher(textsWatcher);
        // Without a bean the form starts empty.
        if (bean != null) {
            initInfo();
        }
    }

    private void initInfo() {
        etPhone.setText(bean.getPhone());
        etCode.setText(bean.getCode());
        etShopName.setText(bean.getOname());
        etAddress.setText(bean.getAddress());
        // Region text and the location background are restored only when a province code is
        // present; GPS success is shown only when a GPS value is present as well.
        if (!StringUtils.isEmptyString(bean.getProvince())) {
            String districtName = LocationTranslateUtil.getLocationNameByCode(bean.getProvince());
            String areaName = LocationTranslateUtil.getCityNameByAreaCode(bean.getProvince());
            String cityName = LocationTranslateUtil.getProvinceNameByAreaCode(bean.getProvince());
            // When all three names are equal, only that name is shown; otherwise they are joined
            // as cityName-areaName-districtName, e.g. "A-B-C".
            if (districtName.equals(areaName) && districtName.equals(cityName)) {
                tvArea.setText(cityName);
            } else {
                tvArea.setText(cityName + "-" + areaName + "-" + districtName);
            }
            locationLayout.setBackgroundResource(R.drawable.bg_003_angle_2);
            if (!StringUtils.isEmptyString(bean.getGps())) {
                tvLocation.setText("定位成功");
                imgGou.setVisibility(View.VISIBLE);
            }
        }
        // Category is restored only when otype is set, keeping categoryId and categoryName in step
        // with the label.
        if (!StringUtils.isEmptyString(bean.getOtype())) {
            tvClass.setText(bean.getOtypenames());
            categoryId = bean.getOtype();
            categoryName = bean.getOtypenames();
        }
    }

    @Override
    public String getPhoneNum() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getShopName() {
        return etShopName.getText().toString();
    }

    @Override
    public String getShopClass() {
        return tvClass.getText().toString();
    }

    @Override
    public String getArea() {
        return tvArea.getText().toString();
    }

    @Override
    public String getAddress() {
        return etAddress.getText().toString();
    }

    /**
     * Province code and GPS come from the bean, not from views, because only picker results set
     * them.
     */
    @Override
    public String getProCode() {
        return bean.getProvince();
    }

    @Override
    public String getGps() {
        return bean.getGps();
    }

    @Override
    public void toNextActivity() {
        toNext();
    }

    @Override
    public void setShopClass(String feedBackNames) {

    }


    private void getLocationInfo() {
        Intent intent = new Intent(this, LocationSelectActivity.class);
        // Request code 2 routes the result to the region branch of onActivityResult.
        startActivityForResult(intent, 2);
    }


    private void toNext() {
        Intent intent = new Intent(TryOutRegisterTwoActivity.this, TryOutRegisterThreeActivity.class);
        if (null == bean) {
            bean = new RegisterBean();
        }
        // Copies the current form into the bean so step three receives it; province and GPS are
        // already stored in the bean.
        bean.setPhone(getPhoneNum());
        bean.setOname(getShopName());
        bean.setOtype(categoryId);
        bean.setOtypenames(categoryName);
        bean.setAddress(getAddress());
        bean.setCode(etCode.getText().toString());
        intent.putExtra("bean", bean);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 on request 1 comes from the next step going back. The returned bean replaces
        // the local one, with a new bean used if the extra is absent.
        if (requestCode == 1 && resultCode == 2) {
            bean = (RegisterBean) data.getSerializableExtra("bean");
            if (null == bean) {
                bean = new RegisterBean();
            }
        }
        // RESULT_OK on request 1 is the category picker; its ids and names are kept for toNext and
        // for reopening the picker.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            data.getStringExtra("feedBackIds");
            tvClass.setText(data.getStringExtra("feedBackNames"));

            categoryId = data.getStringExtra("feedBackIds");
            categoryName = data.getStringExtra("feedBackNames");
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (null == bean) {
                bean = new RegisterBean();
            }
            // The region picker returns a code, stored as province, and a display value for the
            // label.
            bean.setProvince(data.getStringExtra("code"));
            String value = data.getStringExtra("value");
            tvArea.setText(value);
            locationLayout.setBackgroundResource(R.drawable.bg_003_angle_2);
        }

        // Matched on result code alone. The address fills the field with the cursor placed at its
        // end, while gps is stored even when address is null.
        if (resultCode == GET_LOCATION_RESULT_CODE && data != null) {
            String address = data.getStringExtra("address");
            bean.setGps(data.getStringExtra("gps"));
            if (address != null) {
                tvLocation.setText("定位成功");
                etAddress.setText(address);
                imgGou.setVisibility(View.VISIBLE);
                etAddress.setSelection(address.length());
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (null == bean) {
            bean = new RegisterBean();
        }
        // Saves the form into the bean before returning it with result code 2, so the caller can
        // restore these fields.
        bean.setPhone(getPhoneNum());
        bean.setOname(getShopName());
        bean.setOtype(categoryId);
        bean.setOtypenames(categoryName);
        bean.setAddress(getAddress());
        bean.setCode(etCode.getText().toString());
        intent.putExtra("bean", bean);
        setResult(2, intent);
        finish();
    }
}
