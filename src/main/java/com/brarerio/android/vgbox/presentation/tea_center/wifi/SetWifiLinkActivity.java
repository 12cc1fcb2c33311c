/*
 * Lets the user keep a list of saved Wi-Fi access points, mark some of them as selected, and
 * return both lists to the caller. startWifiSettingActivity passes the saved and selected lists as
 * extras, and onCreate copies them into this activity's own lists. preSelectedWifi then puts the
 * connected network at the top and marks selected BSSIDs in WifiSavedAdapter, which holds the
 * selection set and the current BSSID. The user can add networks from a scan dialog or remove rows
 * through a confirm dialog; tv_save rebuilds the selected list from the adapter's BSSID set before
 * setResult. mSavedWifiList is the adapter's own list, so every change is followed by
 * notifyDataSetChanged and noData.
 */
package com.brarerio.android.vgbox.presentation.tea_center.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.WifiInfoBean;
import com.brarerio.android.vgbox.event.BaseEvent;
import com.brarerio.android.vgbox.event.WifiEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class SetWifiLinkActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rv_wifi_list)
    RecyclerView mRvWifiList;
    @BindView(R.id.img_no_content)
    ImageView mImgNoContent;
    @BindView(R.id.tv_no_content)
    TextView mTvNoContent;
    @BindView(R.id.empty_view)
    RelativeLayout mEmptyView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_pb)
    RelativeLayout mRlPb;
    @BindView(R.id.ll_send)
    LinearLayout mLlSend;
    private KProgressHUD hud;
    /**
     * Assigned in preSelectedWifi during onCreate; the send button and the Wi-Fi event handler
     * both read it, so they rely on onCreate having run.
     */
    private WifiManager wifiMgr;
    private WifiSavedAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so its indices are the adapter's row
     * positions.
     */
    private ArrayList<WifiInfoBean> mSavedWifiList;
    /**
     * Holds the selected networks as received; on save it is cleared and refilled from the
     * adapter's selection set.
     */
    private ArrayList<WifiInfoBean> mSelectWifiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wifi_link);
        ButterKnife.bind(this);
        mSavedWifiList = new ArrayList<>();
        mSelectWifiList = new ArrayList<>();

        // Each extra is read twice, and only a list that CommonUtil.isListEmpty accepts is copied,
        // so both fields stay non-null lists even when the caller sent nothing.
        if (!CommonUtil.isListEmpty((ArrayList<WifiInfoBean>) getIntent().getSerializableExtra("arg_saved_wifi_list")))
            mSavedWifiList.addAll((ArrayList<WifiInfoBean>) getIntent().getSerializableExtra("arg_saved_wifi_list"));
        if (!CommonUtil.isListEmpty((ArrayList<WifiInfoBean>) getIntent().getSerializableExtra("arg_wifi_list")))
            mSelectWifiList.addAll((ArrayList<WifiInfoBean>) getIntent().getSerializableExtra("arg_wifi_list"));

        // The adapter gets mSavedWifiList itself rather than a copy, so adding to or removing from
        // that list changes what the RecyclerView shows.
        mAdapter = new WifiSavedAdapter(this, mSavedWifiList);
        mAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener<WifiInfoBean>() {
            @Override
            public void onItemClick(final WifiInfoBean item, final int position) {

                new IOSStyleDialog(SetWifiLinkActivity.this, "提示",
                        "确定移除该Wi-Fi连接点？",
                        "确认", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The connected network's row cannot be removed: confirming on it just
                        // returns.
                        if (TextUtils.equals(mAdapter.getCurBSSID(), item.BSSID)) {
                            return;
                        }

                        // Uses the position captured when the dialog opened, and also drops the
                        // BSSID from the selection set so a removed network is not returned as
                        // selected.
                        mSavedWifiList.remove(position);
                        mAdapter.removeSelectBSSID(item.BSSID);
                        mAdapter.notifyDataSetChanged();
                        noData();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        });
        mRvWifiList.setAdapter(mAdapter);
        CommonUtil.initVerticalRecycleViewWithPaddingLeft(this, mRvWifiList, 12);

        // Must run after mAdapter exists, because it calls setCurBSSID and setSelectBSSID on it.
        preSelectedWifi();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.ll_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                Intent intent = new Intent();
                // The selection lives in the adapter as a BSSID set, so the result is rebuilt by
                // filtering mSavedWifiList; e.g. saved [A,B,C] with selected {C,A} yields [A,C],
                // following saved order.
                HashSet<String> selectWifiBeans = mAdapter.getSelectWifiBeans();
                mSelectWifiList.clear();

                for (WifiInfoBean wifi : mSavedWifiList) {
                    if (selectWifiBeans.contains(wifi.BSSID))
                        mSelectWifiList.add(wifi);
                }

                intent.putExtra("arg_wifi_list", mSelectWifiList);
                intent.putExtra("arg_saved_wifi_list", mSavedWifiList);
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
            case R.id.ll_send:
                // Scan results already in the saved list are filtered out, and the rest are sorted
                // strongest signal first before the dialog shows them.
                ArrayList<ScanResult> results = handleScanWifiResult(wifiMgr.getScanResults());
                sortByLevel(results);
                DialogUtil.showSelectWifiDialog(this, results, new DialogUtil.OnWifiSelectCallback() {
                    @Override
                    public void onSelectValue(List<ScanResult> results) {
                        // Chosen scan results are appended as new beans at the end of the saved
                        // list.
                        mSavedWifiList.addAll(doScanResultToWifiBean(results));
                        mAdapter.notifyDataSetChanged();
                        noData();
                    }
                });
                break;
        }
    }

    /*处理已经有的和已连接的wifi，不在列表显示*/
    private ArrayList<ScanResult> handleScanWifiResult(List<ScanResult> list) {
        ArrayList<ScanResult> results = new ArrayList<>();

        // Null or empty scan input yields a new empty list.
        if (CommonUtil.isListEmpty(list)) return results;

        // With saved entries present, each scan result is kept only if CommonUtil.isContainsWifi
        // finds no match in the saved list; with none saved, every result is kept.
        if (!CommonUtil.isListEmpty(mSavedWifiList)) {
            for (ScanResult item : list) {
                if (!CommonUtil.isContainsWifi(mSavedWifiList, item))
                    results.add(item);
            }
        } else {
            results.addAll(list);
        }

        return results;
    }

    private void noData() {
        // Exactly one of the empty view and the hint is visible: the empty view when the saved
        // list is empty, the hint otherwise.
        mEmptyView.setVisibility(!CommonUtil.isListEmpty(mSavedWifiList) ? View.GONE : View.VISIBLE);
        mTvHint.setVisibility(!CommonUtil.isListEmpty(mSavedWifiList) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one WifiInfoBean per scan result from its SSID and BSSID, keeping input order.
     */
    private Collection<? extends WifiInfoBean> doScanResultToWifiBean(List<ScanResult> list) {
        List<WifiInfoBean> wifiInfoBeans = new ArrayList<>();


        for (ScanResult item : list) {
            wifiInfoBeans.add(new WifiInfoBean(item.SSID, item.BSSID));
        }
        return wifiInfoBeans;
    }

    private void sortByLevel(ArrayList<ScanResult> scanResults) {
        Collections.sort(scanResults, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult o1, ScanResult o2) {
                // Descending by level; e.g. levels -70 and -40 give -40 - (-70) = 30, so the -40
                // network sorts first.
                return o2.level - o1.level;
            }
        });
    }

    /**
     * Runs once from onCreate, after the intent lists are copied, to add the connected network and
     * mark selections.
     */
    private void preSelectedWifi() {
        // 该wifi标记为当前连接wifi
        wifiMgr = (WifiManager) MyApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (NetworkUtil.isWifiConnected(this)) {
            // The connected network always goes in at index 0; Android returns SSIDs wrapped in
            // quotes, which are stripped for display.
            mSavedWifiList.add(0, new WifiInfoBean(wifiMgr.getConnectionInfo().getSSID().replace("\"", ""),
                    wifiMgr.getConnectionInfo().getBSSID()));

            // Records the current BSSID so its row shows the current label and hides the close
            // button.
            mAdapter.setCurBSSID(wifiMgr.getConnectionInfo().getBSSID());
        }
        // 标记已选择的wifi的BSSID
        Set<String> BSSIDS = new HashSet<>();
        for (WifiInfoBean item : mSelectWifiList) {
            BSSIDS.add(item.BSSID);
        }

        // Indices are gathered first and removed after the loop so the index-based loop is not
        // disturbed by removals.
        Set<Integer> removeIndex = new HashSet<>();
        for (int i = 0; i < mSavedWifiList.size(); i++) {
            WifiInfoBean item = mSavedWifiList.get(i);

            // Selection is marked before any removal, so a saved duplicate of the connected
            // network still leaves its BSSID selected.
            if (BSSIDS.contains(item.BSSID)) {
                mAdapter.setSelectBSSID(item.BSSID);
            }

            // 当前连接wifi不在列表
            if (i != 0)
                if (!TextUtils.isEmpty(mAdapter.getCurBSSID()))
                    if (item.BSSID.equals(mAdapter.getCurBSSID()))
                        removeIndex.add(i);
        }

        if (removeIndex.size() > 0)
            for (int index : removeIndex) {
                // index is an unboxed int, so this calls List.remove(int) and removes by position,
                // not by value.
                mSavedWifiList.remove(index);
            }

        mAdapter.notifyDataSetChanged();
        noData();
    }

    /**
     * EventBus may deliver on the posting thread, so the body is moved to the UI thread before
     * touching the list or adapter.
     */
    @Subscribe
    public void onWifiConnectEvent(BaseEvent e) {
        final BaseEvent baseEvent = e;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseEvent instanceof WifiEvent) {
                    int wifiState = ((WifiEvent) baseEvent).wifiState;
                    // Any state other than 1 reads the live connection and marks it current; state
                    // 1 only clears the marker, and only when the list has rows.
                    if (wifiState != 1) {
                        String selectCurBSSID = wifiMgr.getConnectionInfo().getBSSID();
                        String selectCurSSID = wifiMgr.getConnectionInfo().getSSID().replace("\"", "");
                        mAdapter.setCurBSSID(selectCurBSSID);

                        boolean isContains = false;
                        for (WifiInfoBean bean : mSavedWifiList) {
                            // CommonUtil.isSameWifiSSID is applied to BSSIDs here; when no saved
                            // entry matches, the connected network is inserted at the top.
                            if (CommonUtil.isSameWifiSSID(bean.BSSID, selectCurBSSID)) {
                                isContains = true;
                                break;
                            }
                        }

                        if (!isContains)
                            mSavedWifiList.add(0, new WifiInfoBean(selectCurSSID, selectCurBSSID));

                        mAdapter.notifyDataSetChanged();
                    } else if (mSavedWifiList.size() > 0) {
                        mAdapter.setCurBSSID(null);
                        mAdapter.notifyDataSetChanged();
                    }

                    noData();
                }
            }
        });
    }


    /**
     * Starts the screen for a result; on save the caller gets both lists back under the same two
     * extra keys with RESULT_OK.
     */
    public static void startWifiSettingActivity(Activity context, ArrayList<WifiInfoBean> wifiList,
                                                ArrayList<WifiInfoBean> savedWifiList, int reqCode) {
        Intent intent = new Intent(context, SetWifiLinkActivity.class);
        intent.putExtra("arg_saved_wifi_list", savedWifiList);
        intent.putExtra("arg_wifi_list", wifiList);
        context.startActivityForResult(intent, reqCode);
    }

}
