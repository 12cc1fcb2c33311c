/*
 * Second step of shop registration. It edits the phone, verification code, shop name, category,
 * area and address on a RegisterBean received from step one, then forwards it to step three.
 * onActivityResult tells replies apart by request and result code. The category picker and step
 * three share request code 1 but return RESULT_OK and 2 respectively. The area picker uses request
 * code 2, and location replies are matched by result code 66 alone. Going back, by key or by the
 * back icon, copies the fields into the bean and returns it with result code 2. The presenter
 * validates and calls toNextActivity to continue.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

import android.app.Activity;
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
import com.brarerio.android.vgbox.activity.register.shopFormal.contract.FormalRegister2Contract;
import com.brarerio.android.vgbox.activity.register.shopFormal.presenter.FormalRegister2Presenter;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.util.EditableTextsWatcher;
import com.brarerio.android.vgbox.util.LocationTranslateUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

public class FormalRegister2Activity extends BaseRegisterActivity implements FormalRegister2Contract.IView {

    private FormalRegister2Contract.IPresenter presenter;
    @BindView(R.id.img_back)
    ImageView imgBack;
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
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private RegisterBean bean;
    /**
     * Start as empty strings, not null. They are kept in step with the category picker reply or
     * with the bean restored on entry.
     */
    private String categoryId = "";
    private String categoryName = "";
    public static final int GET_LOCATION_RESULT_CODE = 66;
    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // initData keeps whatever the intent held, which may be nothing, so an empty bean is
        // created before any setter runs.
        if(bean == null){
            bean = new RegisterBean();
        }
        //返回到上一个页面
        if (requestCode == 1 && resultCode == 2) {
            bean = (RegisterBean) data.getSerializableExtra("bean");
            if (bean == null) {
                bean = new RegisterBean();
            }
        }
        //跳转机构分类回调
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String ids = data.getStringExtra("feedBackIds");
            String names = data.getStringExtra("feedBackNames");
            tvClass.setText(names);
            categoryId=data.getStringExtra("feedBackIds");
            categoryName=data.getStringExtra("feedBackNames");
        }
        //跳转所在地区选择界面返回信息
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
           String result = data.getStringExtra("value");
            // The returned code is stored as the bean's province. The location button requires it,
            // and initInfo turns it back into names.
            bean.setProvince(data.getStringExtra("code"));
            tvArea.setText(result);
            locationLayout.setBackgroundResource(R.drawable.bg_003_angle_2);

        }
        //跳转定位界面回调
        if (resultCode == GET_LOCATION_RESULT_CODE) {
            if (data != null) {
                String address = data.getStringExtra("address");
                bean.setGps(data.getStringExtra("gps"));
                if (address != null) {
                    etAddress.setText(address);
                    tvLocation.setText("定位成功");
                    imgGou.setVisibility(View.VISIBLE);
                    etAddress.setSelection(address.length());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if(bean == null){
            bean = new RegisterBean();
        }
        // Copies the fields from the views, including the verification code, which toNext does not
        // copy. That way step one can hand it back later.
        bean.setPhone(getPhoneNum());
        bean.setOname(getShopName());
        bean.setOtype(categoryId);
        bean.setOtypenames(categoryName);
        bean.setAddress(getAddress());
        bean.setCode(etCode.getText().toString());
        intent.putExtra("bean", bean);
        // Result code 2 is the value step one's onActivityResult checks for.
        setResult(2, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formal_register2);
        ButterKnife.bind(this);
        initData();
    }

    //跳转机构分类选择的页面
    private void getSelectedClass() {
        Intent intent = new Intent(this, CategoryTagsActivity.class);
        intent.putExtra("selectedIds", categoryId);
        intent.putExtra("selectedNames", categoryName);
        startActivityForResult(intent, 1);
    }

    //跳转所在地区选择的页面
    private void getLocationInfo() {
        Intent intent = new Intent(this, LocationSelectActivity.class);
        startActivityForResult(intent, 2);
    }

    private void initData() {

        bean = (RegisterBean) getIntent().getSerializableExtra("bean");
        presenter = new FormalRegister2Presenter(this, this);
        presenter.checkCodeTime(tvSendCode);
        EditableTextsWatcher watcher = new EditableTextsWatcher();
        EditableTextsWatcher watcher2 = new EditableTextsWatcher();
        watcher.setListeners(tvCommit, new TextView[]{etPhone, etCode, etShopName, tvClass,
                tvArea, etAddress}, 2);
        // watcher2 ties the send-code view to the phone field only, and is linked to the main
        // watcher, which covers all six fields for commit.
        watcher2.setListeners(tvSendCode, new TextView[]{etPhone}, 1);
        watcher2.setLinkedWatcher(watcher);
        // Without a bean from the intent, the fields stay blank and bean stays null until a
        // handler creates one.
        if(bean != null) {
            initInfo();
        }
    }

    private void initInfo() {
        etPhone.setText(bean.getPhone());
        etCode.setText(bean.getCode());
        etShopName.setText(bean.getOname());
        etAddress.setText(bean.getAddress());
        if(!StringUtils.isEmptyString(bean.getProvince())){
            String loc = LocationTranslateUtil.getLocationNameByCode(bean.getProvince());
            String cit = LocationTranslateUtil.getCityNameByAreaCode(bean.getProvince());
            String pro = LocationTranslateUtil.getProvinceNameByAreaCode(bean.getProvince());
            // If the code resolves to the same name at all three levels, that name is shown once.
            // Otherwise the text is province-city-location; for example, distinct names A, B and C
            // give "A-B-C".
            if(loc.equals(cit) && loc.equals(pro)){
                tvArea.setText(pro);
            }else {
                tvArea.setText(pro + "-" + cit + "-" + loc);
            }
            locationLayout.setBackgroundResource(R.drawable.bg_003_angle_2);
            // The location-success mark appears only when a province is also present, because this
            // check is nested inside that one.
            if(!StringUtils.isEmptyString(bean.getGps())){

                tvLocation.setText("定位成功");
                imgGou.setVisibility(View.VISIBLE);
            }
        }
        // The category is restored only when an id is present, and the display names come from the
        // bean alongside it.
        if(!StringUtils.isEmptyString(bean.getOtype())){
            tvClass.setText(bean.getOtypenames());
            categoryId = bean.getOtype();
            categoryName = bean.getOtypenames();
        }
    }


    @OnClick({R.id.img_back, R.id.tv_send_code, R.id.tv_commit, R.id.tv_class, R.id.tv_area, R.id.location_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_send_code:
                presenter.checkPhoneNum(tvSendCode);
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
                // A location lookup needs a selected area first, so a null bean or an empty
                // province shows a toast instead.
                if(bean == null || bean.getProvince() == null || bean.getProvince().isEmpty()){
                    ToastUtil.toastCenter(this, "请先选择所在地区");
                }else {
                    presenter.getLocation();
                }
                break;
        }
    }

    @Override
    public void toNextActivity() {
        toNext();
    }

    private void toNext() {

        Intent intent = new Intent(this, FormalRegister3Activity.class);
        if(bean == null){
            bean = new RegisterBean();
        }
        // Copies the same fields as onBackPressed except the code, then opens step three with
        // request code 1.
        bean.setPhone(getPhoneNum());
        bean.setOname(getShopName());
        bean.setOtype(categoryId);
        bean.setOtypenames(categoryName);
        bean.setAddress(getAddress());

        intent.putExtra("bean", bean);
        startActivityForResult(intent, 1);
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
    public void setShopClass(String cls) {
    }

    /**
     * Read from the bean, where the location reply or the restored data put it, not from a view.
     */
    @Override
    public String getGps() {
        return bean.getGps();
    }

    @Override
    public String getArea() {
        return tvArea.getText().toString();
    }

    @Override
    public String getAddress() {
        return etAddress.getText().toString();
    }

    @Override
    public String getProCode() {
        // The area code stored from the area picker reply or carried in the restored bean.
        return bean.getProvince();
    }
}
