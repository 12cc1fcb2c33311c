/*
 * Performs the network calls behind the circle screens: sending an invitation, reading a message
 * count, and fetching one of several group lists. The invitation and count requests go through
 * SendMsgDataSource with plain rx Subscribers and report to an OnIntendListener. List fetches go
 * through ApiStores and RxUtils with a cache-keyed BaseSubscriber and report to a CommonCallback.
 * The invitation and count requests carry the authId captured when the instance is built.
 */
package com.brarerio.android.vgbox.fragment.circle;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.CircleListBean;
import com.brarerio.android.vgbox.bean.CountResponseData;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.SendMsgDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class CircleBiz implements CircleContact.ICircleBiz {

    /**
     * Read once, when the instance is built. Later requests keep using this value even if the
     * stored user changes.
     */
    private final String authid = UserRepository.getInstance().getUserBean().getAuthId();

    /**
     * Builds the invitation parameters. allflg and authId are always sent. When allFlag equals
     * "01", all other arguments are dropped; otherwise each one is added only if it is non-null
     * and non-empty. For example, allFlag "02" with phone "" and uid "7" sends only allflg, authId
     * and uid. allFlag must not be null, because equals is called on it.
     */
    private HashMap<String, String> handleParams(String allFlag, String phone, String type, String uid, String oname, String relation) {
        HashMap<String, String> map = new HashMap<>();

        map.put("allflg", allFlag);
        map.put("authId", authid);

        if (!allFlag.equals("01")) {
            if(phone!=null&&phone.length()>0)
                map.put("phone", phone);
            if(type!=null&&type.length()>0)
                map.put("type", type);
            if(uid!=null&&uid.length()>0)
                map.put("uid", uid);
            if(oname!=null&&oname.length()>0)
                map.put("oname", oname);
            if(relation!=null&&relation.length()>0)
                map.put("relation", relation);
        }


        return map;
    }

    /**
     * Joins the array with commas and no trailing separator: {"a","b","c"} becomes "a,b,c", and an
     * empty array gives an empty string.
     */
    private String strings2String(String[] hy) {
        StringBuffer hyStr = new StringBuffer();
        for (int i = 0; i < hy.length; i++) {
            if (i == hy.length - 1) {
                hyStr.append(hy[i]);
            } else {
                hyStr.append(hy[i] + ",");
            }
        }
        return hyStr.toString();
    }

    @Override
    public void appInviteUserRegister(final String allFlag, String phone, String type, String uid, String oname, String relation, final CircleContact.OnIntendListener listener) {
        SendMsgDataSource sendMsgDataSource = new SendMsgDataSource();
        sendMsgDataSource.appInviteUserRegisrer(handleParams(allFlag, phone, type, uid, oname, relation), new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.getIntendListFail(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                if (stringResponseData.isSucceed()) {
                    listener.getIntendListSuccess(stringResponseData.status, allFlag);
                } else {
                    listener.getIntendListFail(stringResponseData.errmsg);
                }
            }

        });
    }

    @Override
    public void appSelectMsgCount(final CircleContact.OnIntendListener listener) {
        SendMsgDataSource sendMsgDataSource = new SendMsgDataSource();
        HashMap<String, String> map = new HashMap<>();
        map.put("authId", authid);
        sendMsgDataSource.appSelectMsgCount(map, new Subscriber<CountResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.getIntendListFail(e.getMessage());
            }

            @Override
            public void onNext(CountResponseData countResponseData) {
                if (countResponseData.isSucceed()) {
                    listener.getIntendListSuccess(countResponseData.msgcount, "03");
                } else {
                    listener.getIntendListFail(countResponseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getCircleList(int curFrag, Map<String, String> map,final CommonCallback<CircleListBean> callback) {
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        String cacheKey;
        Observable<CircleListBean> observable;
        switch (curFrag){
            case 0:
                cacheKey = "appFindSelfGroupList"+UserRepository.getInstance().getCacheKeySuffix();
                observable = apiStores.appFindSelfGroupList(map);
                break;
            case 1:
                cacheKey = "appFindOtherGroupList"+UserRepository.getInstance().getCacheKeySuffix();
                observable = apiStores.appFindOtherGroupList(map);
                break;
            case 2:
                cacheKey = "appFindConcernGroupList"+UserRepository.getInstance().getCacheKeySuffix();
                observable = apiStores.appFindConcernGroupList(map);
                break;
            default:
                cacheKey = "appFindSelfGroupList"+UserRepository.getInstance().getCacheKeySuffix();
                observable = apiStores.appFindSelfGroupList(map);
        }
        RxUtils.addSubscription(observable, new BaseSubscriber<CircleListBean>(cacheKey) {
            @Override
            public void onSuccess(CircleListBean dto) {
                callback.onSuccess(dto);
            }

            @Override
            public void onFailure(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
