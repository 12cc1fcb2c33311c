/*
 * Lets the user edit a class location, made of an address, a house number and coordinates, and
 * returns it to the caller. Starting values come from the "arg_class_address" extra, split at a
 * space, and the "arg_class_lonlat" extra. Typing in etAddress starts an AMap input-tips search
 * whose results fill listAddress. Picking a result, or coming back from SelectGpsAddressActivity,
 * overwrites address, lonLat, tvGps and selectedTip. The address field remembers the text last set
 * by code, so the watcher does not search again for it. Save returns the space-joined address and
 * lonLat.
 */
package com.brarerio.android.vgbox.activity.map.set_class_address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.map.SelectGpsAddressActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.collage_course.set_class_address.InputTipsAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置上课地址activity，搜索部分为高德api
 */

public class SetClassAddressActivity extends BaseActivity {

    /**
     * Views are filled by ButterKnife.bind in onCreate and released by unbind in onDestroy.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.list_address)
    ListView listAddress;
    Unbinder unbinder;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.ll_address_list)
    LinearLayout llAddressList;

    private String detailedAddress;//详细地址
    /**
     * Longitude first, then latitude: wherever it is split, index 1 goes to the latitude argument
     * of LatLonPoint.
     */
    private String lonLat;//经纬度

    /**
     * Starts as an empty Tip in initData and is handed to the map picker as its starting point.
     */
    private Tip selectedTip;//详罗列表选中地址对象
    private List<Tip> mCurrentTipList;//选中地址对象列表
    private InputTipsAdapter mIntipAdapter;//详细地址adapter


    private String currentCity;//当前城市
    /**
     * Holds the address last put into etAddress by code. The text watcher and the tips callback
     * skip any text equal to it.
     */
    private String address;//选中地址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_address);
        // Binding must come before initView, which writes into the bound views.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * 接收意图
     */
    private void getIntentData() {
        detailedAddress = getIntent().getStringExtra("arg_class_address");
        lonLat = getIntent().getStringExtra("arg_class_lonlat");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        selectedTip = new Tip();
        // The city is read from the preference key "市" and defaults to "北京市". It only steers the
        // search, because city limiting is turned off below.
        currentCity = (String) PreferenceUtil.get("市","北京市");
    }


    /**
     * 初始化view
     */
    private void initView() {
        title.setText("上课地点");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
        if (!TextUtils.isEmpty(detailedAddress)) {
            // The saved form is "address houseNumber". Save strips every other space, so splitting
            // on a space gives back both parts: "Main 5A" becomes address "Main" and house number
            // "5A".
            String[] split = detailedAddress.split(" ");
            address = split[0];
            etAddress.setText(split[0]);
            if (split.length > 1) {
                etHouseNumber.setText(split[1]);
            }
            selectedTip.setName(split[0]);
            etAddress.setSelection(address.length());
        }
        if (!TextUtils.isEmpty(lonLat)) {
            tvGps.setText(CommonUtil.handleGps(lonLat));
            // "116.39,39.90" gives LatLonPoint(39.90, 116.39), since latitude is the first
            // argument.
            String[] split = lonLat.split(",");
            selectedTip.setPostion(new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0])));
        }
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        //编辑详细地址
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting the text from a picked tip also fires this watcher. Comparing with
                // address stops that text from starting a new search.
                if (!StringUtils.isEmptyString(etAddress.getText().toString())
                        && !TextUtils.equals(etAddress.getText().toString(), address)) {
                    final String keyword = etAddress.getText().toString();
                    InputtipsQuery inputquery = new InputtipsQuery(keyword, currentCity);
                    //设置不只限在当前城市搜索
                    inputquery.setCityLimit(false);
                    Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            // The reply is dropped if the views are unbound, the keyword has since
                            // become the chosen address, or the field no longer holds this
                            // keyword, so only the latest keyword's tips are shown.
                            if (etAddress == null || TextUtils.equals(keyword, address)
                                    || !TextUtils.equals(keyword, etAddress.getText().toString())) {
                                return;
                            }
                            // 1000 is the only code handled as success. Any other code shows a
                            // toast, and the previous list stays.
                            if (rCode == 1000) {// 正确返回
                                mCurrentTipList = tipList;
                                List<String> listString = new ArrayList<>();
                                for (int i = 0; i < tipList.size(); i++) {
                                    listString.add(tipList.get(i).getName());
                                }
                                llAddressList.setVisibility(View.VISIBLE);
                                // A new adapter is built over each reply's list, and the click
                                // listener reads items from it.
                                mIntipAdapter = new InputTipsAdapter(getApplicationContext(),
                                        mCurrentTipList);
                                listAddress.setAdapter(mIntipAdapter);
                                mIntipAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtil.toastCenter(SetClassAddressActivity.this, "查询出错，错误代码：" + rCode);
                            }
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                } else {
                    // An empty field, or text equal to the chosen address, hides the suggestion
                    // list.
                    llAddressList.setVisibility(View.GONE);
                }

            }
        });

        //详细地址item选择监听
        listAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks before the first search result are ignored.
                if (mCurrentTipList != null) {
                    selectedTip = (Tip) parent.getItemAtPosition(position);
                    address = selectedTip.getName();
                    etAddress.setText(address);
                    etAddress.setSelection(address.length());

                    if (selectedTip.getPoint() != null) {
                        // The point's string form is split at the comma and its two parts swapped
                        // before going into lonLat. If the tip has no point, lonLat and tvGps keep
                        // their previous values.
                        String[] split = selectedTip.getPoint().toString().split(",");
                        lonLat = split[1] + "," + split[0];
                        tvGps.setText(CommonUtil.handleGps(lonLat));
                    }
                    llAddressList.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * 页面跳转回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.SELECT_GPS) {
                address = data.getStringExtra("arg_address_name");
                // The picker's "arg_lon_lat" is used latitude first here. "39.90,116.39" gives
                // lonLat "116.39,39.90" and LatLonPoint(39.90, 116.39).
                String lonlat = data.getStringExtra("arg_lon_lat");
                String[] split = lonlat.split(",");
                lonLat = split[1] + "," + split[0];

                etAddress.setText(address);
                etAddress.setSelection(address.length());
                tvGps.setText(CommonUtil.handleGps(lonLat));

                // Keeps selectedTip in step, so the next opening of the picker starts from this
                // result.
                selectedTip.setName(address);
                selectedTip.setPostion(new LatLonPoint(Double.parseDouble(split[0]), Double.parseDouble(split[1])));
            }
        }
    }

    @OnClick({R.id.img_back, R.id.rl_gps,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                //当选择后
                Intent intent = new Intent();
                // Spaces are stripped from both parts, so the single joining space is the only one
                // and initView can split on it later: "Main St" and "5 A" become "MainSt 5A".
                if (!TextUtils.isEmpty(etHouseNumber.getText())) {
                    intent.putExtra("arg_class_address",
                            etAddress.getText().toString().replaceAll(" ", "") + " " + etHouseNumber.getText().toString().replaceAll(" ", ""));
                } else {
                    // Without a house number, all spaces are stripped from the address as well.
                    intent.putExtra("arg_class_address", etAddress.getText().toString().replaceAll(" ", ""));
                }
                // This is null if no coordinates were ever set by the extra, a tip or the picker.
                intent.putExtra("arg_class_lonlat",
                        lonLat);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_gps:
                Intent intent1 = new Intent(this, SelectGpsAddressActivity.class);
                // Opens the map picker at the current tip; its result comes back to
                // onActivityResult under RequestCode.SELECT_GPS.
                intent1.putExtra("arg_tip", selectedTip);
                startActivityForResult(intent1, RequestCode.SELECT_GPS);
                break;
        }
    }

}
