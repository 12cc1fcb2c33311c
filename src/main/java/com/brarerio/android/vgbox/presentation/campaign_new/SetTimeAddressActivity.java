/*
 * Lets the user edit a module title, a free-text time and a list of addresses, then returns them
 * to the caller as a serializable extra under "arg_time_address". onCreate binds the views, then
 * initData fills the fields from the incoming bean (or a new one) and builds the row list that
 * both the adapter and this activity work on. Tapping a row's location saves the row index in
 * mSelectPosition and starts a map picker, and onActivityResult writes the picked result back into
 * that row. saveData checks the title, keeps only rows that have an address, sets the result and
 * finishes.
 */
package com.brarerio.android.vgbox.presentation.campaign_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.adapter.AddAddressAdapter;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.activity.map.SelectGpsAddressActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SetTimeAddressActivity extends BaseActivity implements AddAddressAdapter.onAddOrRemoveListener {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_module_title)
    EditText mEtModuleTitle;
    @BindView(R.id.et_time)
    EditText mEtTime;
    @BindView(R.id.rv_address_info)
    RecyclerView mRvAddressInfo;

    private AddAddressAdapter mAdapter;
    /**
     * Row list given to the adapter; rows are added, removed and updated here, and each change is
     * followed by an adapter notify.
     */
    private List<TimeAddressInfoBean.AddressGpsBean> addressGpsBeans;
    /**
     * Row index saved when the map picker is launched and read back in onActivityResult to find
     * the row to update.
     */
    private int mSelectPosition;

    @BindColor(R.color.weilai_color_003)
    int blueColor;

    /**
     * Result bean; initData replaces a missing extra with a new bean, so it is not null once
     * initData has run.
     */
    private TimeAddressInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time_address);
        unbinder = ButterKnife.bind(this);

        initView();
        initData();
        // Must run after initData, because it registers listeners on mAdapter, which initData
        // creates.
        initListener();
    }

    private void initData() {
        TimeAddressInfoBean bean = (TimeAddressInfoBean) getIntent().getSerializableExtra("arg_time_address");
         this.bean = bean;
         // The two text fields are prefilled only when a bean was passed in; otherwise editing
         // starts from an empty bean.
         if (bean!=null){
             mEtModuleTitle.setText(bean.getModuleName());
             mEtTime.setText(bean.getTime());
         }else{
             this.bean = new TimeAddressInfoBean();
         }
        mEtTime.setFocusable(true);
        mEtTime.setFocusableInTouchMode(true);
        mEtTime.requestFocus();
        // Puts the cursor after any prefilled time text, so typing adds to the end.
        mEtTime.setSelection(mEtTime.getText().length());

        // With no saved addresses, two blank rows are shown to start with; otherwise the bean's
        // own address list is edited.
        if (this.bean.getAddressList() == null || this.bean.getAddressList().isEmpty()) {
            addressGpsBeans = new ArrayList<>();
            addressGpsBeans.add(new TimeAddressInfoBean.AddressGpsBean());
            addressGpsBeans.add(new TimeAddressInfoBean.AddressGpsBean());
        }else{
            addressGpsBeans = this.bean.getAddressList();
        }

        mAdapter = new AddAddressAdapter(this, addressGpsBeans, "");
        CommonUtil.initVerticalRecycleView(this, mRvAddressInfo, R.drawable.recycler_view_divider_bg_height_6);
        mRvAddressInfo.setAdapter(mAdapter);
    }


    private void initListener() {
        mAdapter.setAddOrRemoveListener(this);
        mAdapter.setOnSelectGpsListener(new AddAddressAdapter.OnSelectGpsListener() {
            @Override
            public void onSelectGps(int position, String name, String gpsCode) {
                // Saved so the picker's result can be matched to this row.
                mSelectPosition = position;
                //实例化Intent
                Intent it = new Intent(SetTimeAddressActivity.this, SelectGpsAddressActivity.class);
                Tip tip = new Tip();
                if (!StringUtils.isEmptyString(name)) {
                    tip.setName(name);
                }
                if (!StringUtils.isEmptyString(gpsCode)) {
                    // Prefills the picker position: a code such as "31.2,121.4" is split on the
                    // comma, and the first part becomes latitude and the second longitude; both
                    // parts must parse as doubles, and a code without a comma gives no position.
                    if (gpsCode.contains(",")) {
                        tip.setPostion(new LatLonPoint(Double.parseDouble(gpsCode.split(",")[0]), Double.parseDouble(gpsCode.split(",")[1])));
                    }
                }

                it.putExtra("arg_tip", tip);
                // The picked place comes back through onActivityResult with
                // RequestCode.SELECT_GPS.
                startActivityForResult(it, RequestCode.SELECT_GPS);
            }
        });
    }

    private void initView() {
        mTvTitle.setText("时间地点");
        mTvSave.setTextColor(blueColor);
    }

    private void saveData(){
        // An empty or whitespace-only title stops the save with a toast and leaves the activity
        // open.
        if (StringUtils.isEmptyString(mEtModuleTitle.getText().toString().trim())) {
            ToastUtil.toastCenter(this, "模块标题不能为空");
            return;
        }
        if (!StringUtils.isEmptyString(mEtModuleTitle.getText().toString().trim())) {
            // Newlines are stripped after trimming, so a title typed over several lines is stored
            // as one line.
            bean.setModuleName(mEtModuleTitle.getText().toString().trim().replace("\n", ""));
        }

        // A blank time is stored as an empty string, which overwrites any earlier value.
        if (!StringUtils.isEmptyString(mEtTime.getText().toString().trim())) {
            bean.setTime(mEtTime.getText().toString().trim());
        }else {
            bean.setTime("");
        }

        // Rows with an empty address are dropped; for example, three rows with one picked address
        // save a list of one. When no rows remain, the bean keeps its existing address list.
        if (!addressGpsBeans.isEmpty()) {
            List<TimeAddressInfoBean.AddressGpsBean> addressGpsBeans1 = new ArrayList<>();
            for (int i = 0;i<addressGpsBeans.size();i++){
                if (!StringUtils.isEmptyString(addressGpsBeans.get(i).getAddress())){
                    addressGpsBeans1.add(addressGpsBeans.get(i));
                }
            }
            bean.setAddressList(addressGpsBeans1);
        }

        Intent intent = new Intent();
        // Returned under the same key the bean was read from in initData.
        intent.putExtra("arg_time_address", bean);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a cancelled picker leaves the row unchanged.
        if (resultCode == RESULT_OK && requestCode == RequestCode.SELECT_GPS) {//选择位置

            final TimeAddressInfoBean.AddressGpsBean bean = addressGpsBeans.get(mSelectPosition);
            final String addressName = data.getStringExtra("arg_address_name");
            String lonLat = data.getStringExtra("arg_lon_lat");
            // With no coordinates, both GPS fields are cleared, but the address name below is
            // still stored.
            if (TextUtils.isEmpty(lonLat)) {
                bean.setGps("");
                bean.setShowGps("");
            } else {
                // The two comma-separated parts are swapped before CommonUtil.handleGps builds the
                // display value; for "121.4,31.2", handleGps receives "31.2,121.4", while the raw
                // string is kept as gps.
                String[] split = lonLat.split(",");
                String gpsCode = CommonUtil.handleGps(split[1] + "," + split[0]);
                bean.setGps(lonLat);
                bean.setShowGps(gpsCode);
            }
            bean.setAddress(addressName);
            addressGpsBeans.set(mSelectPosition, bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                saveData();
                break;
        }
    }

    /**
     * 是否添加
     */
    @Override
    public void onCallBack(int position, boolean flag) {
        KeyBoardUtils.hideInputForce(SetTimeAddressActivity.this);
        // flag true appends a blank row; false removes the row at position.
        if (flag) {   //添加
            // Adding is ignored while the list holds exactly 10 rows.
            if (addressGpsBeans.size() != 10) {
                addressGpsBeans.add(new TimeAddressInfoBean.AddressGpsBean());
                mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Debug.log(TAG, "删除第" + position + "个数据");
            addressGpsBeans.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }
}
