/*
 * Shows the signed-in user's saved home location as latitude and longitude, and lets the user
 * replace it by picking a point on a map screen. onCreate binds the views and then fills the label
 * from the user cached in UserRepository. Tapping the address row opens the map screen for a
 * result. When that screen returns result code 66 with a non-empty gps string, the label updates
 * at once and updateUserInfo sends gps and address to the server. Only a successful response
 * writes the new values back into the cached user.
 */
package com.brarerio.android.vgbox.activity.mine.homeaddress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.map.BDMapActivity;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.RegisterDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class HomeAddressActivity extends BaseActivity{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    RegisterDataSource registerDataSource;
    KProgressHUD progressHud;
    /**
     * Runs after ButterKnife.bind because it writes to bound views. The cached user and its zone
     * are read without null checks, so a user must already be loaded. An empty stored gps leaves
     * the label at its layout text.
     */
    private void initData(){
        registerDataSource=new RegisterDataSource();
        progressHud= HUDUtils.create(this, "正在更新数据");
        title.setText("家长");
        tvSave.setVisibility(View.GONE);
        User.UserzoneBean userBean=UserRepository.getInstance().getUserBean().getUserzone();
        if (!StringUtils.isEmptyString(userBean.getGps())){
            tvAddress.setText(showGps(userBean.getGps()));
        }
    }
    /**
     * Expects "longitude,latitude": the second part gets °N and the first °E, each cut to its
     * first five or six characters after CommonUtil formats it. For example, formatted values
     * "39.904200" and "116.407400" give "39.90°N,116.40°E". A missing comma, a non-number or a
     * formatted string shorter than the cut throws, and any exception returns the no-location text
     * instead.
     */
    private String showGps(String gps){
        try {
            String[] ds=gps.split(",");
            double Nvalue=Double.parseDouble(ds[1]);
            double Evalue=Double.parseDouble(ds[0]);
            return CommonUtil.getAfterPointSixNum(Nvalue).substring(0,5)+"°N,"+CommonUtil.getAfterPointSixNum(Evalue).substring(0,6)+"°E";
        }catch (Exception e){
            return "暂无定位数据";
        }
    }
    @OnClick({R.id.img_back, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_address:
                Intent intent=new Intent(this,BDMapActivity.class);
                intent.putExtra("homeFlg",true);
                // The request code 166 is not checked on return; onActivityResult acts on result
                // code 66 alone.
                startActivityForResult(intent, 166);
                break;
        }
    }

    /**
     * The progress HUD shown here is dismissed in onError or onNext. A null address is sent as the
     * text "null" through the string concatenation, while the cached user stores the raw value.
     */
    private void updateUserInfo(final String gps, final String address){
        progressHud.show();
        Map<String,String> params=new HashMap<>();
        params.put("authId",UserRepository.getInstance().getAuthId());
        params.put("address",address+"");
        params.put("gps",gps);
        registerDataSource.updateUserInfo(params, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(HomeAddressActivity.this, CommonUtil.getNetErrorMessage(HomeAddressActivity.this.getLocalClassName(), e, "appUserUpdate"));
                progressHud.dismiss();
            }

            @Override
            public void onNext(StringResponseData responseData) {
                progressHud.dismiss();
                // On success the same gps and address go into the cached user's zone and back into
                // UserRepository, so initData shows them next time. On failure the server's errmsg
                // is shown.
                if(responseData.isSucceed()){
                    User user=UserRepository.getInstance().getUserBean();
                    User.UserzoneBean userzone=user.getUserzone();
                    userzone.setAddress(address);
                    userzone.setGps(gps);
                    user.setUserzone(userzone);
                    UserRepository.getInstance().setUserBean(user);
                }else{
                    ToastUtil.toastCenter(HomeAddressActivity.this, responseData.errmsg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data or with an empty gps, nothing changes and no request is sent.
        if(resultCode==66){
            if(data!=null){
                String address=data.getStringExtra("address");
                String gps=data.getStringExtra("gps");

                if(gps!=null&&!gps.isEmpty()){
                    tvAddress.setText(showGps(gps));
                    updateUserInfo(gps,address);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_address);
        ButterKnife.bind(this);
        initData();
    }
}
