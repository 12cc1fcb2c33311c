/*
 * Drives the detail screen's collect and praise requests. collect fills a reusable parameter map,
 * disables the tapped view and hands the map to InfoDetailBiz. It then turns the reply into
 * collectSuccess or collectFail on the view. addNewsPrise builds its own map, sends it through
 * CreateShareDataSource and reports only through an IPraiseCallback, leaving all UI changes to the
 * caller.
 */
package com.brarerio.android.vgbox.activity.information;

import android.view.View;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class InfoDetailPresenter {
    private InfoDetailContact.IInfoDetailView mInfoDetailView;
    private InfoDetailContact.IInfoDetailBiz mInfoDetailBiz;
    /**
     * One map is reused by every collect call, and each call overwrites all five keys, so no key
     * from an earlier call survives.
     */
    private Map<String, String> params;
    private String TAG = InfoDetailPresenter.class.getName();

    public InfoDetailPresenter(InfoDetailContact.IInfoDetailView infoDetailView) {
        mInfoDetailView = infoDetailView;
        mInfoDetailBiz = new InfoDetailBiz();
        params = new HashMap<>();
    }

    /**
     * Praise request with no UI side effects: a null orgid becomes an empty string. A transport
     * error reports e.getMessage(), which may be null, and a reply whose isSucceed() is false
     * reports its errmsg.
     */
    public void addNewsPrise(String praiseFlg, String toId, String pType, String toUid, String orgid, final IPraiseCallback callback){

        CreateShareDataSource source=new CreateShareDataSource();
        Map<String,String> map=new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("praiseflg",praiseFlg);
        map.put("toid",toId);
        map.put("touid",toUid);
        map.put("ptype",pType);
        if(orgid==null){
            orgid="";
        }
        map.put("orgid",orgid);


        source.addPrise(map, new Subscriber<StringResponseData>() {

            @Override
            public void onError(Throwable e) {
                callback.onPraisefailed(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                if(stringResponseData.isSucceed()){
                    callback.onPraiseSuccess();
                }
                else {
                    callback.onPraisefailed(stringResponseData.errmsg);
                }
            }
        });
    }

    public void collect(final View view,String authId, String fid, String nuid, String ftype, String flg) {
        // The view stays disabled until either callback runs, and both paths re-enable it. A reply
        // that arrives with isSucceed() false still goes to collectFail with the server's errmsg.
        view.setEnabled(false);
        params.put("authId", authId);
        params.put("fid", fid);
        params.put("nuid", nuid);
        params.put("ftype", ftype);
        params.put("flg", flg);
        mInfoDetailBiz.collect(params, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String errMsg) {
                view.setEnabled(true);
                mInfoDetailView.collectFail(errMsg);
            }

            @Override
            public void onSuccess(StringResponseData result) {
                view.setEnabled(true);
                if (result.isSucceed()) {
                    mInfoDetailView.collectSuccess();
                } else {
                    mInfoDetailView.collectFail(result.errmsg);
                }
            }
        });
    }

    /**
     * Receives the outcome of addNewsPrise: success, or a failure message taken from the server
     * reply or from the error.
     */
    public interface IPraiseCallback{
        void onPraiseSuccess();
        void onPraisefailed(String errormsg);
    }
}
