/*
 * Builds request maps for following and favoriting from the shop detail screen, passes them to
 * ShopWebDetailBiz, and forwards each outcome to the view. A successful follow also posts an
 * AttendEvent on the default EventBus, before the view is told, so other subscribers learn the new
 * state.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AttendEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopWebDetailPresenter {
    private ShopWebDetailContact.IShopWebDetailView mShopWebDetailView;
    private ShopWebDetailContact.IShopWebDetailBiz mShopWebDetailBiz;
    private String TAG = ShopWebDetailPresenter.class.getName();

    /**
     * Always creates its own ShopWebDetailBiz; the view is kept for the presenter's lifetime and
     * called from every callback.
     */
    public ShopWebDetailPresenter(ShopWebDetailContact.IShopWebDetailView view) {
        mShopWebDetailView = view;
        mShopWebDetailBiz =  new ShopWebDetailBiz();
    }

    public void attend( String authId, String cuid, String  toId ,String ctype,  final String flg) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", authId);
        params.put("cuid", cuid);
        params.put("toid",  toId);
        params.put("ctype", ctype);
        params.put("flg", flg);
        mShopWebDetailBiz.attend(params, new CommonCallback<String>() {
            @Override
            public void onError(String errorMessage) {
                mShopWebDetailView.attendFail( errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                // flg "00" posts AttendEvent(true); any other value, including null, posts
                // AttendEvent(false).
                if ("00".equals(flg)) {
                    EventBus.getDefault().post(new AttendEvent(true));
                } else {
                    EventBus.getDefault().post(new AttendEvent(false));
                }

                mShopWebDetailView.attendSuccess(data);
            }
        });
    }

    public void collect(String authId, String fid, String  nuid ,String ftype,  final String flg){
        // A null nuid falls back to the current user's uid; an empty string is sent as is.
        String uid = nuid==null? UserRepository.getInstance().getUid() : nuid;
        Map<String, String> params = new HashMap<>();
        params.put("authId", authId);
        params.put("fid", fid);
        params.put("nuid", uid);
        params.put("ftype",ftype);
        params.put("flg", flg);
        mShopWebDetailBiz.collect(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errorMessage) {
                mShopWebDetailView.collectFail(errorMessage);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                // The business layer passes unsuccessful responses through as success, so this
                // check maps them to collectFail with the server's errmsg.
                if (data.isSucceed()) {
                    mShopWebDetailView.collectSuccess();
                } else {
                    mShopWebDetailView.collectFail(data.errmsg);
                }
            }
        });
    }

}
