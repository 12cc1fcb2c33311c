/*
 * Shows and edits a punch-in rule: whether punching in is on, a start~end commuting time, a GPS
 * accuracy in meters, a list of GPS locations and two Wi-Fi lists. onCreate builds the lists,
 * views and pickers, then asks the presenter for the saved rule, which comes back through
 * onGetPunchInRuleResult and fills the widgets. Edits to GPS and Wi-Fi happen in child screens
 * whose results return through onActivityResult. On save the presenter reads the current values
 * back through the getters, and onSuccess closes the screen with the on/off state as the result.
 * The getters parse the visible text, so the text formats set here ("a~b", "N米") must stay in step
 * with that parsing.
 */
package com.brarerio.android.vgbox.presentation.tea_center.punch_in_rlue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.map.SelectGpsAddressActivity;
import com.brarerio.android.vgbox.bean.GpsLocationBean;
import com.brarerio.android.vgbox.bean.TeaPunchInRuleBean;
import com.brarerio.android.vgbox.bean.WifiInfoBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.presentation.tea_center.TeaCenterContact;
import com.brarerio.android.vgbox.presentation.tea_center.gps.GpsLocationAdapter;
import com.brarerio.android.vgbox.presentation.tea_center.wifi.SetWifiLinkActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.dateTimePicker.DataPickerDialog;
import com.brarerio.android.vgbox.widget.dateTimePicker.TimePickerStartAndEndDialog;

import java.util.ArrayList;
import java.util.List;

public class TeaPunchInRuleActivity extends BaseActivity implements TeaCenterContact.TeaPunchInRuleView {


    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ck_sync_message)
    CheckBox mCkSyncMessage;
    @BindView(R.id.rl_open_or_close_punch_in)
    FrameLayout mRlOpenOrClosePunchIn;
    @BindView(R.id.rl_commuting_time)
    RelativeLayout mRlCommutingTime;
    @BindView(R.id.iv_commuting_arrow)
    ImageView mIvCommutingArrow;
    @BindView(R.id.tv_commuting_time)
    TextView mTvCommutingTime;
    @BindView(R.id.tv_commuting_time_hint)
    TextView mTvCommutingTimeHint;
    @BindView(R.id.rl_accuracy)
    RelativeLayout mRlAccuracy;
    @BindView(R.id.iv_accuracy_arrow)
    ImageView mIvAccuracyArrow;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.tv_accuracy_hint)
    TextView mTvAccuracyHint;
    @BindView(R.id.ll_gps)
    LinearLayout mLlGps;
    @BindView(R.id.fl_add_gps)
    FrameLayout mFlAddGps;
    @BindView(R.id.ll_gps_list)
    LinearLayout mLlGpsList;
    @BindView(R.id.rv_gps_list)
    RecyclerView mRvGpsList;
    @BindView(R.id.ll_wifi)
    LinearLayout mLlWifi;
    @BindView(R.id.iv_wifi_arrow)
    ImageView mIvWifiArrow;
    @BindView(R.id.tv_wifi)
    TextView mTvWifi;
    @BindView(R.id.tv_wifi_hint)
    TextView mTvWifiHint;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rl_wifi)
    RelativeLayout mRlWifi;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.fl_bottom)
    FrameLayout mFlBottom;
    /**
     * Created in initView over mGpsDataList, so changes to that list need notifyDataSetChanged on
     * this adapter to show.
     */
    GpsLocationAdapter gpsLocationAdapter;
    /**
     * Only assigned in setPresenter; onCreate calls it right after the presenter implementation is
     * constructed, so that call needs setPresenter to have run by then.
     */
    TeaCenterContact.TeaPunchInRulePresenter presenter;
    private KProgressHUD mHud;
    private List<GpsLocationBean> mGpsDataList;
    /**
     * -1 means the next GPS result adds an entry; any other value is the index of the entry being
     * edited.
     */
    private int mSelectPostion = 0;
    /**
     * Filled from the rule's punchwifi data or the Wi-Fi screen's first list; it is what
     * getPunchwifi returns.
     */
    private ArrayList<WifiInfoBean> mWifiList;
    /**
     * Filled from the rule's wifi data or the Wi-Fi screen's saved list; it is what getWifi
     * returns.
     */
    private ArrayList<WifiInfoBean> mWifiSavedList;

    /**
     * Id of the loaded rule, handed back to the presenter through getId; stays null if the rule
     * had no data.
     */
    private String mPunchinInfoId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == RequestCode.SET_GPS
                && RESULT_OK == resultCode){
            String address_gps = data.getStringExtra("arg_lon_lat");
            String address_name = data.getStringExtra("arg_address_name");
            // A result missing either the name or the coordinates changes nothing.
            if(TextUtils.isEmpty(address_name) || TextUtils.isEmpty(address_gps)){
                return;
            }
            // Adding to a list that holds only the empty placeholder replaces it rather than
            // appending, so no blank row stays in front. If an address is already there, the new
            // entry is appended.
            if(mSelectPostion == -1){
                //add gps
                if(mGpsDataList.get(0) != null && !TextUtils.isEmpty(mGpsDataList.get(0).address)){
                    mGpsDataList.add(new GpsLocationBean(address_name,address_gps));
                }else{
                    mGpsDataList.set(0,new GpsLocationBean(address_name,address_gps));
                }
            }else{
                // Editing replaces the chosen entry in place, keeping the list order.
                mGpsDataList.set(mSelectPostion, new GpsLocationBean(address_name,address_gps));
            }
            gpsLocationAdapter.notifyDataSetChanged();
        }

        if(requestCode == RequestCode.SET_WIFI
                && RESULT_OK == resultCode){
            ArrayList<WifiInfoBean> list = (ArrayList<WifiInfoBean>) data.getSerializableExtra("arg_wifi_list");
            ArrayList<WifiInfoBean> savedList = (ArrayList<WifiInfoBean>) data.getSerializableExtra("arg_saved_wifi_list");
            // Both Wi-Fi lists are replaced wholesale by the returned ones; a null or empty
            // returned list leaves that list empty.
            mWifiList.clear();
            if(!CommonUtil.isListEmpty(list)){
                mWifiList.addAll(list);
            }
            mWifiSavedList.clear();
            if(!CommonUtil.isListEmpty(savedList)){
                mWifiSavedList.addAll(savedList);
            }
            setWifiTxt();
        }


    }

    /**
     * One network shows its name, none shows blank, more show a count: three networks give "共3个".
     */
    private void setWifiTxt() {
        if (mWifiList.size() == 1) {
            mTvWifi.setText(mWifiList.get(0).name);
        } else if (mWifiList.size() == 0) {
            mTvWifi.setText("");
        } else {
            mTvWifi.setText("共" + mWifiList.size() + "个");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_punchin_rule);
        ButterKnife.bind(this);
        // initData must run first because initView builds the adapter over mGpsDataList, and
        // initListener must follow initView because it needs that adapter.
        initData();
        initView();
        initListener();
        presenter.getPunchInRules();


    }

    private void initData() {
        new TeaPunchInRulePresenterImpl(this);
        mGpsDataList = new ArrayList<>();
        // The list starts with one empty entry so the GPS list always shows a row to fill in;
        // remove keeps this one-entry minimum too.
        mGpsDataList.add(new GpsLocationBean());
        mWifiList = new ArrayList<>();
        mWifiSavedList = new ArrayList<>();
    }

    private void initListener() {
        gpsLocationAdapter.setListener(new GpsLocationAdapter.OnClickListener() {
            @Override
            public void clickDetail(int position) {
                mSelectPostion = position;
                SelectGpsAddressActivity.startActivity(TeaPunchInRuleActivity.this, mGpsDataList.get(position).address, mGpsDataList.get(position).gps,
                        RequestCode.SET_GPS);
            }

            @Override
            public void remove(int position) {
                // Out-of-range positions are ignored. Removing the last entry resets it to an
                // empty placeholder instead of emptying the list.
                if(mGpsDataList.size()>position){
                    if(mGpsDataList.size() == 1){
                        mGpsDataList.set(0,new GpsLocationBean());
                    }else{
                        mGpsDataList.remove(position);
                     }
                    gpsLocationAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        createFrequencyPickerDialog();
        mTvTitle.setText("打卡规则");
        gpsLocationAdapter = new GpsLocationAdapter(TeaPunchInRuleActivity.this, mGpsDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TeaPunchInRuleActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGpsList.setLayoutManager(linearLayoutManager);
        mRvGpsList.setAdapter(gpsLocationAdapter);
        gpsLocationAdapter.notifyDataSetChanged();

        createStartAndEndDialog();
    }

    /**
     * Builds a fresh picker seeded with startTime and endTime; a chosen pair is written as
     * "start~end", the format getWorkshift and getClosingtime split.
     */
    private void createStartAndEndDialog() {
        startAndEndDialog = new TimePickerStartAndEndDialog.Builder(this)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setOnTimeSelectedListener(new TimePickerStartAndEndDialog.OnTimeSelectedListener() {
                    @Override
                    public void onTimeSelected(String[] times) {
                        // Only a full pair is accepted, so a partial selection leaves the shown
                        // time unchanged.
                        if (times != null && times.length == 2) {
                            mTvCommutingTime.setText(times[0] + "~" + times[1]);
                        }
                    }
                }).create();
    }

    @OnClick({2131297751, 2131296528, 2131301068, 2131300608, 2131303291, 2131296989, 2131296977})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;

            case R.id.fl_bottom:
                Intent intent = new Intent();
                // The result is set before the save call; onSuccess sets it again and finishes
                // once the presenter reports success.
                intent.putExtra("arg_is_open", open());
                setResult(RESULT_OK, intent);
                presenter.setPunchInRule();
                break;

            case R.id.tv_commuting_time:
                // The shown "09:00~18:00" splits into "09:00" and "18:00" to seed the picker;
                // blank text leaves both null.
                String time = mTvCommutingTime.getText().toString();
                startTime = null;
                endTime = null;
                if (!time.isEmpty()) {
                    startTime = time.split("~")[0];
                    endTime = time.split("~")[1];
                }
                if (startAndEndDialog.isShowing()) {
                    startAndEndDialog.dismiss();
                }
                // The dialog is rebuilt each time, because the builder only takes the start and
                // end times at creation.
                createStartAndEndDialog();
                startAndEndDialog.show();
                break;
            case R.id.tv_accuracy:
                // Preselects the entry matching the shown text, so the picker opens on the current
                // accuracy.
                mFrequencyDialog.setSelection(mTvAccuracy.getText().toString());
                mFrequencyDialog.show();
                break;

            case R.id.fl_add_gps:
                // -1 makes onActivityResult add the picked location instead of replacing one.
                mSelectPostion = -1;
                SelectGpsAddressActivity.startActivity(TeaPunchInRuleActivity.this,"","",RequestCode.SET_GPS);
                break;

            case R.id.tv_wifi:
                SetWifiLinkActivity.startWifiSettingActivity(TeaPunchInRuleActivity.this, mWifiList, mWifiSavedList, RequestCode.SET_WIFI);
                break;
        }
    }

    private DataPickerDialog mFrequencyDialog;

    /**
     * Offers 100 to 3000 meters in steps of 100, thirty entries. The initial selection index comes
     * from the shown text: "500米" gives 500 / 100 - 1 = 4, the index of "500米". That parse needs
     * the text to start with a number when the dialog is built.
     */
    public void createFrequencyPickerDialog() {
        List<String> dataList = new ArrayList<>();
        for (int i = 100; i <= 3000; i += 100) {
            dataList.add(i + "米");
        }
        mFrequencyDialog = new DataPickerDialog.Builder(this)
                .setData(dataList)
                .setSelection(Integer.parseInt(mTvAccuracy.getText().toString().split("米")[0]) / 100 - 1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String dataStr, int position) {
                        // The chosen label keeps its "米" suffix, which getGpsaccuracy strips
                        // again.
                        mTvAccuracy.setText(dataStr);
                    }


                    @Override
                    public void onCancel() {
                    }
                })
                .create();
    }

    private TimePickerStartAndEndDialog startAndEndDialog;
    private String startTime;
    private String endTime;

    @Override
    public void setPresenter(TeaCenterContact.TeaPunchInRulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        // The HUD is created once on first use and then reused for every show and dismiss.
        if (mHud == null) {
            mHud = HUDUtils.create(TeaPunchInRuleActivity.this, "正在保存");
        }
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void onGetPunchInRuleResult(boolean isopen, TeaPunchInRuleBean.DataBean data) {
        // The on/off state is applied even when no rule data came back.
        mCkSyncMessage.setChecked(isopen);
        if (data != null) {
            mPunchinInfoId = data.id;
            // The commuting time is shown only when both ends are present, so the text is either
            // blank or holds both halves.
            if (!TextUtils.isEmpty(data.workshift) && !TextUtils.isEmpty(data.closingtime)) {
                mTvCommutingTime.setText(data.workshift + "~" +
                        data.closingtime);
            }
            // The unit is appended here because the server value is a bare number, and
            // getGpsaccuracy removes it before sending.
            if (!TextUtils.isEmpty(data.gpsaccuracy)) {
                mTvAccuracy.setText(data.gpsaccuracy + "米");
            }
            if (!TextUtils.isEmpty(data.punchgps)) {
                try {

                    List<GpsLocationBean> dataList = new Gson().fromJson(data.punchgps,
                            new TypeToken<List<GpsLocationBean>>() {
                            }.getType());
                    // A parsed list replaces the current one, keeping only entries with
                    // coordinates. If all are dropped, one empty placeholder is restored so the
                    // list is never empty. A parse failure is logged and the current list is kept.
                    if (!CommonUtil.isListEmpty(dataList)) {
                        mGpsDataList.clear();
                        for (GpsLocationBean gps:dataList){
                            if(!TextUtils.isEmpty(gps.gps)){
                                mGpsDataList.add(gps);
                            }
                        }
                        if(mGpsDataList.size() == 0){
                            mGpsDataList.add(new GpsLocationBean());
                        }
                    }
                    gpsLocationAdapter.notifyDataSetChanged();
                } catch (JsonParseException exception) {
                    Log.e(TAG, "onGetPunchInRuleResult: " + exception.getMessage());
                }
            }

            if (!TextUtils.isEmpty(data.punchwifi)) {
                try {
                    List<WifiInfoBean> dataList = new Gson().fromJson(data.punchwifi,
                            new TypeToken<List<WifiInfoBean>>() {
                            }.getType());
                    if (!CommonUtil.isListEmpty(dataList)) {
                        // Parsed networks are appended to the current list rather than replacing
                        // it.
                        mWifiList.addAll(dataList);
                    }

                } catch (JsonParseException exception) {
                    Log.e(TAG, "onGetPunchInRuleResult: " + exception.getMessage());
                }
            }
            if (!TextUtils.isEmpty(data.wifi)) {
                try {
                    List<WifiInfoBean> dataList = new Gson().fromJson(data.wifi,
                            new TypeToken<List<WifiInfoBean>>() {
                            }.getType());
                    if (!CommonUtil.isListEmpty(dataList)) {
                        mWifiSavedList.addAll(dataList);
                    }
                } catch (JsonParseException exception) {
                    Log.e(TAG, "onGetPunchInRuleResult: " + exception.getMessage());
                }
            }
            setWifiTxt();
        }
        // Loading is treated as done, so the save bar is shown and the refresh view hidden,
        // whether or not data arrived.
        mFlBottom.setVisibility(View.VISIBLE);
        mLlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onError(String message) {
        // Errors are logged and shown as a toast; the screen stays open.
        Debug.log(TAG, message);
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public boolean open() {
        return mCkSyncMessage.isChecked();
    }

    @Override
    public String getId() {
        return mPunchinInfoId;
    }

    /**
     * Returns the live list, which can still hold the empty placeholder entry when no location was
     * added.
     */
    @Override
    public List<GpsLocationBean> getPunchgps() {
        return mGpsDataList;
    }

    @Override
    public ArrayList<WifiInfoBean> getWifi() {
        return mWifiSavedList;
    }

    @Override
    public String getWorkshift() {
        // Blank text gives null. Otherwise it is the part before "~", which the picker and the
        // loaded data always write.
        if (TextUtils.isEmpty(mTvCommutingTime.getText())) {
            return null;
        }
        return mTvCommutingTime.getText().toString().split("~")[0];
    }

    @Override
    public String getClosingtime() {
        // Blank text gives null. Otherwise it is the part after "~"; text without "~" would have
        // no second part.
        if (TextUtils.isEmpty(mTvCommutingTime.getText())) {
            return null;
        }
        return mTvCommutingTime.getText().toString().split("~")[1];
    }

    @Override
    public String getGpsaccuracy() {
        // "500米" gives "500".
        return mTvAccuracy.getText().toString().split("米")[0];
    }

    @Override
    public ArrayList<WifiInfoBean> getPunchwifi() {
        return mWifiList;
    }

    @Override
    public void onSuccess() {
        ToastUtil.toastCenter(this, "保存成功");
        Intent intent = new Intent();
        intent.putExtra("arg_is_open", open());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }
}
