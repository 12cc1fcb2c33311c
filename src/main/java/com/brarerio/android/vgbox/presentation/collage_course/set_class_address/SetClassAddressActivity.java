/*
 * Lets the user edit one class address: a place name with AMap input suggestions, an optional
 * house number, and a coordinate shown in the GPS row. The starting name and coordinate come from
 * the intent. Typing a new name fires an async suggestion query, and its results fill a drop-down
 * list. Picking a suggestion, or a point on the map screen, updates the name, the coordinate
 * string and selectedTip together. Save returns the name and house number joined by one space,
 * plus the longitude-first coordinate string, the same formats initView reads back.
 */
package com.brarerio.android.vgbox.presentation.collage_course.set_class_address;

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
import com.brarerio.android.vgbox.activity.map.SelectGpsAddressActivity;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SetClassAddressActivity extends BaseActivity{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_house_number)
    EditText etHouseNumber;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.list_address)
    ListView listAddress;
    @BindView(R.id.ll_address_list)
    LinearLayout llAddressList;


    Unbinder unbinder;
    /**
     * Place last chosen; it is passed to the map screen so that screen can open at this place.
     * Created in initData before initView fills it.
     */
    private Tip selectedTip;
    /**
     * Name last accepted from a suggestion, the map or the intent. While the field holds exactly
     * this text, no query is started.
     */
    private String address;
    private List<Tip> mCurrentTipList;
    private InputTipsAdapter mIntipAdapter;
    private String detailedAddress;
    /**
     * Coordinate as "longitude,latitude"; initView reads it in this order and save returns it
     * unchanged.
     */
    private String lonLat;
    private String currentCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_address);
        unbinder = ButterKnife.bind(this);
        // Order matters: initView reads the intent fields and writes into selectedTip, so
        // getIntentData and initData must run first.
        getIntentData();
        initData();
        initView();
        initListener();
    }

    private void getIntentData() {
        detailedAddress = getIntent().getStringExtra("arg_class_address");
        lonLat = getIntent().getStringExtra("arg_class_lonlat");
    }

    private void initData() {
        selectedTip = new Tip();
        // City that biases the suggestion query, read from stored preferences with a fixed
        // default.
        currentCity = (String) PreferenceUtil.get("市", "北京市");
    }

    private void initView() {
        title.setText("上课地点");
        tvSave.setTextColor(getResources().getColor(R.color.weilai_color_003));
        if (!TextUtils.isEmpty(detailedAddress)) {
            // Save strips spaces from each part and puts one space between them, so "MainRd 3B"
            // splits back into name "MainRd" and house number "3B".
            String split[] = detailedAddress.split(" ");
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
            String split[] = lonLat.split(",");
            // The first part is the longitude and the second the latitude, since LatLonPoint takes
            // latitude first: "116.4,39.9" gives latitude 39.9 and longitude 116.4.
            LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
            selectedTip.setPostion(latLonPoint);
        }
    }

    //注册点击事件
    private void initListener() {
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Setting the field to the accepted address in code also lands here; the equality
                // check then hides the list instead of searching for the place just picked.
                if (StringUtils.isEmptyString(etAddress.getText().toString()) ||
                        TextUtils.equals(etAddress.getText().toString(), address)){
                    llAddressList.setVisibility(View.GONE);
                } else {

                    // Kept final so the callback can tell whether its reply still matches the text
                    // on screen.
                    final String keyword = etAddress.getText().toString();
                    InputtipsQuery inputquery = new InputtipsQuery(keyword, currentCity);
                    inputquery.setCityLimit(false);//不限制在当前城市
                    Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            // Drops a reply when the bindings were cleared on destroy, when the
                            // keyword has since been accepted as the address, or when the user
                            // kept typing so the keyword no longer matches the field. This stops a
                            // slow reply for older text from replacing the list.
                            if (etAddress == null || TextUtils.equals(keyword, address)
                                    || !TextUtils.equals(keyword, etAddress.getText().toString())) {
                                return;
                            }
                            if (rCode == 1000) {// 正确返回
                                mCurrentTipList = tipList;
                                List<String> listString = new ArrayList<>();
                                for (int i = 0; i < tipList.size(); i++) {
                                    listString.add(tipList.get(i).getName());
                                }
                                llAddressList.setVisibility(View.VISIBLE);
                                // A new adapter is made for each response, so a reply for the
                                // current text replaces the list shown.
                                mIntipAdapter = new InputTipsAdapter(
                                        getApplicationContext(), mCurrentTipList);
                                listAddress.setAdapter(mIntipAdapter);
                                mIntipAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.toastCenter(SetClassAddressActivity.this, "查询出错，错误代码：" + rCode);
                            }
                        }

                    });
                    inputTips.requestInputtipsAsyn();
                }
            }
        });

        listAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCurrentTipList != null) {

                    // getItemAtPosition asks the adapter, which returns the Tip at that row of
                    // mCurrentTipList.
                    selectedTip = (Tip) adapterView.getItemAtPosition(i);
                    //获取列表中指定位置的Tip参数
                    address = selectedTip.getName();
                    // address is set before the text so the watcher hides the list instead of
                    // querying again.
                    etAddress.setText(address);
                    etAddress.setSelection(address.length());
                    if (selectedTip.getPoint()!=null){
                        // The point's text is reversed into the longitude-first order of lonLat. A
                        // tip without a point keeps the previous coordinate.
                        String[] split = selectedTip.getPoint().toString().split(",");
                        lonLat = split[1] + "," + split[0];
                        tvGps.setText(CommonUtil.handleGps(lonLat));
                    }
                    llAddressList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case RequestCode.SELECT_GPS:
                    // The map screen's coordinate extra is read latitude first: "39.9,116.4"
                    // becomes lonLat "116.4,39.9" and a point with latitude 39.9 and longitude
                    // 116.4.
                    address = data.getStringExtra("arg_address_name");
                    String gps = data.getStringExtra("arg_lon_lat");
                    String split[] = gps.split(",");
                    lonLat = split[1]+","+split[0];

                    // As with a picked suggestion, address was set first, so this text change
                    // shows no suggestions.
                    etAddress.setText(address);
                    etAddress.setSelection(address.length());
                    tvGps.setText(CommonUtil.handleGps(lonLat));

                    selectedTip.setName(address);
                    selectedTip.setPostion(new LatLonPoint(Double.parseDouble(split[0]),Double.parseDouble(split[1])));

                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views, so a suggestion reply that arrives later finds etAddress null
        // and returns early.
        unbinder.unbind();
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.rl_gps})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_gps:
                Intent intent = new Intent(this, SelectGpsAddressActivity.class);
                intent.putExtra("arg_tip", selectedTip);
                startActivityForResult(intent,RequestCode.SELECT_GPS);
                break;
            case R.id.tv_save:
                Intent saveIntent = new Intent();
                if (!TextUtils.isEmpty(etHouseNumber.getText())){
                    // Spaces inside each field are removed so the joining space is the only one,
                    // which keeps initView's split to two parts: "Main Rd" and "3 B" are saved as
                    // "MainRd 3B".
                    saveIntent.putExtra("arg_class_address", etAddress.getText().toString().replaceAll(" ","") + " " +
                            etHouseNumber.getText().toString().replaceAll(" ",""));

                }else {
                    saveIntent.putExtra("arg_class_address", etAddress.getText().toString().replaceAll(" ",""));
                }
                // lonLat stays null if neither the intent nor a pick supplied a coordinate.
                saveIntent.putExtra("arg_class_lonlat",lonLat);
                setResult(RESULT_OK,saveIntent);
                finish();
                break;
        }
    }
}
