/*
 * Edits a list of class addresses, each row holding an address name and a coordinate, shown
 * through AddAddressAdapter in a RecyclerView. Rows come from the intent, or two blank rows are
 * used when none are passed. The adapter reports add, remove and pick-on-map requests back to this
 * activity. A map pick records the row position and opens the map screen with that row's current
 * place; on result, the returned name and coordinate are written into the same row. Save returns
 * only the rows with a non-empty address.
 */
package com.brarerio.android.vgbox.presentation.collage_course.set_class_address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.map.SelectGpsAddressActivity;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.createcampaign.adapter.AddAddressAdapter;
import com.brarerio.android.vgbox.bean.TimeAddressInfoBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;

public class SetNewClassAddressActivity extends BaseActivity implements AddAddressAdapter.onAddOrRemoveListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_address_info)
    RecyclerView mRvAddressInfo;
    private AddAddressAdapter mAdapter;
    private ArrayList<TimeAddressInfoBean.AddressGpsBean> addressGpsBeans;
    /**
     * Row being edited on the map screen; set before that screen starts and read when its result
     * comes back.
     */
    private int mSelectPosition;



    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_address_new);
        unbinder = ButterKnife.bind(this);
        initView();
        // initData creates mAdapter, which initListener then registers on, so these two calls must
        // keep this order.
        initData();
        initListener();
    }

    private void initData() {
        // The extra is cast straight to a mutable list, because rows are later added, removed and
        // updated in place.
        addressGpsBeans = (ArrayList<TimeAddressInfoBean.AddressGpsBean>) getIntent().getSerializableExtra("arg_time_address");
        if (addressGpsBeans == null || addressGpsBeans.isEmpty()) {
            addressGpsBeans = new ArrayList<>();
            addressGpsBeans.add(new TimeAddressInfoBean.AddressGpsBean());
            addressGpsBeans.add(new TimeAddressInfoBean.AddressGpsBean());
        }
        //添加时间地点
        mAdapter = new AddAddressAdapter(this,addressGpsBeans,"");
        CommonUtil.initVerticalRecycleView(this, mRvAddressInfo, R.drawable.recycler_view_divider_bg_height_6);
        mRvAddressInfo.setAdapter(mAdapter);
    }

    private void initListener() {
        //添加时间地点回调
        mAdapter.setAddOrRemoveListener(this);

        mAdapter.setOnSelectGpsListener(new AddAddressAdapter.OnSelectGpsListener() {
            @Override
            public void onSelectGps(int position, String detailed_address, String lon_lat) {
                mSelectPosition = position;
                Intent intent = new Intent(SetNewClassAddressActivity.this, SelectGpsAddressActivity.class);
                Tip address = new Tip();
                if (!StringUtils.isEmptyString(detailed_address)) {
                    address.setName(detailed_address);
                }
                // The coordinate is read latitude first, the same order the map screen returns,
                // and only when it contains a comma. An empty name or coordinate leaves that part
                // of the Tip unset.
                if (!StringUtils.isEmptyString(lon_lat) && lon_lat.contains(",")){
                    LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(lon_lat.split(",")[0]),Double.parseDouble(lon_lat.split(",")[1]));
                    address.setPostion(latLonPoint);
                }
                intent.putExtra("arg_tip", address);
                startActivityForResult(intent, RequestCode.SELECT_GPS);
            }
        });
    }

    private void initView() {
        title.setText("上课地点");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
    }


    private void saveData(){
        Intent intent = new Intent();
        // When every row has been removed, no extra is put and the caller gets a result without
        // "arg_time_address".
        if (!addressGpsBeans.isEmpty()) {

            ArrayList<TimeAddressInfoBean.AddressGpsBean> datas = new ArrayList<>();
            for (int x = 0; x < addressGpsBeans.size(); x++) {
                // 只保留地址不为空的项
                if (!StringUtils.isEmptyString(addressGpsBeans.get(x).getAddress())) {
                    TimeAddressInfoBean.AddressGpsBean gpsBean = addressGpsBeans.get(x);
                    datas.add(gpsBean);
                }
            }
            intent.putExtra("arg_time_address", datas);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.SELECT_GPS:
                    // Relies on mSelectPosition from onSelectGps still naming an existing row.
                    TimeAddressInfoBean.AddressGpsBean addressGpsBean = addressGpsBeans.get(mSelectPosition);
                    String address_name = data.getStringExtra("arg_address_name");
                    String lon_lat = data.getStringExtra("arg_lon_lat");
                    if (!TextUtils.isEmpty(lon_lat)) {
                        String lonLat[] = lon_lat.split(",");
                        // gps keeps the returned latitude-first text, while showGps is built from
                        // the swapped order: "39.9,116.4" is stored as it is and shown from
                        // "116.4,39.9".
                        String showLonLat = lonLat[1] + "," + lonLat[0];
                        addressGpsBean.setGps(lon_lat);
                        addressGpsBean.setShowGps(CommonUtil.handleGps(showLonLat));
                    }else {
                        // An empty coordinate clears both values so the row shows no stale point.
                        addressGpsBean.setGps("");
                        addressGpsBean.setShowGps("");
                    }
                    // The name is written even when null, replacing the row's previous address.
                    addressGpsBean.setAddress(address_name);
                    addressGpsBeans.set(mSelectPosition,addressGpsBean);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onCallBack(int position, boolean isAddItem) {
        KeyBoardUtils.hideInputForce(this);
        if (isAddItem) {//add
            // Adding does nothing while the list holds exactly 10 rows.
            if (addressGpsBeans.size() != 10) {
                addressGpsBeans.add(new TimeAddressInfoBean.AddressGpsBean());//add one more
                // notifyItemInserted targets the new last position, and notifyDataSetChanged then
                // refreshes every row anyway.
                mAdapter.notifyItemInserted(mAdapter.getItemCount()-1);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            Debug.log(TAG,"删除第"+position+"个数据");
            // The position comes from the adapter and must index an existing row; the rows after
            // it shift down by one.
            addressGpsBeans.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                saveData();
                break;
        }
    }
}
