/*
 * Customer-service contact screen that shows a market contact and a sales contact, both taken from
 * the first entry of a list. onCreate starts the network request and then calls initActivity,
 * which builds per-user cache keys and, if the cache flag is set, draws the cached list at once.
 * When a successful response arrives, onNext refills dataList, redraws, and writes that page to
 * preferences for the next visit. Each call icon opens a confirmation dialog before dialing, and
 * the CALL_PHONE permission is requested at startup if it has not been granted.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.weilaiService;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.CustmServiceBean;
import com.brarerio.android.vgbox.data.datasource.MineDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class WeilaiServiceActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.img_head_market)
    CircleImageView imgHeadMarket;
    @BindView(R.id.tv_name_market)
    TextView tvNameMarket;
    @BindView(R.id.tv_phone_market)
    TextView tvPhoneMarket;
    @BindView(R.id.rl_market)
    RelativeLayout rlMarket;
    @BindView(R.id.img_head_sale)
    CircleImageView imgHeadSale;
    @BindView(R.id.tv_name_sale)
    TextView tvNameSale;
    @BindView(R.id.tv_phone_sale)
    TextView tvPhoneSale;
    @BindView(R.id.rl_sale)
    RelativeLayout rlSale;

    private List<CustmServiceBean.DataBean> dataList;
    /**
     * Nothing here changes pageNo, so every successful response is treated as the first page and
     * replaces the list.
     */
    private int pageNo = 1;
    private MineDataSource dataSource;

    private KProgressHUD kProgressHUD;


    /**
     * Both keys are built in initActivity from the user and organization ids; the flag key is the
     * list key plus "cacheFlg".
     */
    String cacheFlagKey;
    String listCacheKey;
    boolean cacheFlag = false;
    /**
     * Cleared on each first-page response, so the cache is written at most once per first-page
     * load.
     */
    boolean cacheSaved = false;
    String[] values = new String[7];



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weilai_service);
        ButterKnife.bind(this);
        dataSource = new MineDataSource();
        kProgressHUD=HUDUtils.create(this);
        dataList = new ArrayList<>();
        requestData();
        initActivity();
        toGetPermission();
    }
    /**
     * 电话号码处理为 000-0000-0000
     */
    private String handlePhoneNumber(String phoneNumberStr){
        if(phoneNumberStr == null || phoneNumberStr.length() < 7){
            return phoneNumberStr == null ? "" : phoneNumberStr;
        }
        StringBuffer phoneNumber = new StringBuffer(phoneNumberStr);
        phoneNumber.insert(7,"-");
        phoneNumber.insert(3,"-");
        return phoneNumber.toString();
    }
    private void initActivity() {
        title.setText("蔚来客服");
        tvSave.setText("");
        /*检测蔚来客服数据是否缓存，若缓存，直接拿出解析*/
        listCacheKey = "appfindCustomerList" +UserRepository.getInstance().getUid()+ UserRepository.getInstance().getUserBean().getOrgmap().getOrgid();
        cacheFlagKey=listCacheKey+"cacheFlg";
        cacheFlag= (boolean) PreferenceUtil.get(cacheFlagKey,false);
        if(cacheFlag){
            String string= (String) PreferenceUtil.get(listCacheKey,"");
            // The TypeToken gives Gson the generic list type; the check below covers a null or
            // empty result.
            dataList=new Gson().fromJson(string,new TypeToken<List<CustmServiceBean.DataBean>>(){}.getType());
            if(dataList != null && !dataList.isEmpty()){
                initView();
            }
        }
    }
    /**
     * 确认后拨打电话
     */
    private void showCallDialog(final String phoneNumber){
        // Only the right-hand confirm button dials; the cancel button does nothing.
        DialogUtil.showConcernDialog(WeilaiServiceActivity.this,
                "即将拨打" + phoneNumber ,
                "确认",
                "取消", new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onRightClick() {
                        CommonUtil.doCallPhone(phoneNumber, WeilaiServiceActivity.this);
                    }
                    @Override
                    public void onLeftClick() {

                    }
                });
    }
    /**
     * 拨号需要此权限
     */
    private void toGetPermission() {
        int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE);
        if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            // Asks only when the permission is missing; 1 is the request code passed to the
            // system.
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},1);
        }
    }

    /**
     * Only the first list entry is shown; a section with an empty name is hidden and the other
     * still shows.
     */
    private void initView() {
        CustmServiceBean.DataBean customerBean = dataList.get(0);
        if(TextUtils.isEmpty(customerBean.getMarketuname())){
            rlMarket.setVisibility(View.GONE);
        }else{
            PicassoUtil.showImage(this,customerBean.getMarketpicsurl(), imgHeadMarket);
            tvNameMarket.setText(customerBean.getMarketuname());
            tvPhoneMarket.setText(handlePhoneNumber(customerBean.getMarketphone()));
            rlMarket.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(customerBean.getSaleuname())){
            rlSale.setVisibility(View.GONE);
        }else{
            PicassoUtil.showImage(this,customerBean.getSalepicsurl(), imgHeadSale);
            tvNameSale.setText(customerBean.getSaleuname());
            tvPhoneSale.setText(handlePhoneNumber(customerBean.getSalephone()));
            rlSale.setVisibility(View.VISIBLE);
        }

    }
    @OnClick({R.id.img_back, R.id.img_call_market, R.id.img_call_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_call_market:
                // Needs dataList to be non-empty, which holds once cached or fetched data has been
                // drawn.
                showCallDialog(dataList.get(0).getMarketphone());
                break;
            case R.id.img_call_sale:
                showCallDialog(dataList.get(0).getSalephone());
                break;
        }
    }
    /**
     * 网络请求
     */
    public void requestData(){
        kProgressHUD.show();
        // The server receives the auth id and the page number as a string.
        Map map = new HashMap();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("pageNo", pageNo + "");
        dataSource.findCustmServiceList(map, new Subscriber<CustmServiceBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // A failure only dismisses the HUD, so any cached contacts already on screen stay
                // visible.
                kProgressHUD.dismiss();
            }
            @Override
            public void onNext(CustmServiceBean custmServiceBean) {
                kProgressHUD.dismiss();
                if(custmServiceBean.isSucceed()){
                    // A first-page response clears both the list and cacheSaved, so fresh data
                    // replaces the cached copy.
                    if(pageNo == 1){
                        dataList.clear();
                        cacheSaved=false;
                    }
                    Log.d(TAG, "onNext: ");
                    dataList.addAll(custmServiceBean.getData());
                    if(!dataList.isEmpty()){
                        initView();
                    }
                    if(!cacheSaved){
                        PreferenceUtil.put(cacheFlagKey,true);
                        // Stores only this response's data, in the same JSON list form that
                        // initActivity parses back.
                        PreferenceUtil.put(listCacheKey,new Gson().toJson(custmServiceBean.getData()));
                        cacheSaved=true;
                    }
                }else {
                    // Shows the server's own error message when the response is not marked as
                    // succeeded.
                    ToastUtil.toastCenter(WeilaiServiceActivity.this,custmServiceBean.errmsg);
                }
            }
        });
    }
}
