/*
 * Sits between a view implementing IIMView and an IMBiz created in the constructor.
 * findFriendRelation pulls the query fields from the view, adds an auth id from UserRepository,
 * and hands the map to the business layer. Each listener callback is forwarded to the matching
 * view method. findUserInfo passes its arguments straight through and returns the business layer's
 * result.
 */
package com.brarerio.android.vgbox.im.findrelation;

import android.text.TextUtils;

import com.brarerio.android.vgbox.bean.IMRelationData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.im.dbflow.table.UserRelationInfo;

import java.util.HashMap;
import java.util.Map;

public class IMPresenter {
    private String TAG = IMPresenter.class.getSimpleName();
    private IMContact.IIMView mImView;
    private IMContact.IIMBiz mImBiz;
    /**
     * One map is reused across calls; every findFriendRelation puts the same five keys, so each
     * call overwrites the previous values instead of adding entries.
     */
    private Map<String,String> params;

    public IMPresenter(IMContact.IIMView mImView) {
        this.mImView = mImView;
        this.mImBiz = new IMBiz();
        this.params = new HashMap<>();
    }

    public UserRelationInfo findUserInfo(String uid,String touid,String orgid,String authId){
        return mImBiz.findUserInfo(uid,touid,orgid,authId);
    }

    public void findFriendRelation(){
        String uid = mImView.getUid();
        // Only a uid of exactly 64 characters is cut down to its first 32 (indices 0 to 31). Any
        // other length, and null or empty, is sent unchanged.
        if (!TextUtils.isEmpty(uid) && uid.length()==64) {
            uid = uid.substring(0, 32);
        }
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", mImView.getOrgid());
        params.put("touid",mImView.getTouid());
        params.put("uid", uid);
        params.put("isnormal",mImView.getIsnormal());



        // onLoadSuccess maps to getRelationInfoSuccess and onLoadFail to getRelationInfoFail;
        // loading and loadingFinish keep their names.
        mImBiz.findFriendRelation(params, new IMContact.OnLoadRelationListener() {
            @Override
            public void loading() {
                mImView.loading();
            }

            @Override
            public void loadingFinish() {
                mImView.loadingFinish();
            }

            @Override
            public void onLoadSuccess(IMRelationData response) {
                mImView.getRelationInfoSuccess(response);

            }

            @Override
            public void onLoadFail(String msg) {
                mImView.getRelationInfoFail(msg);
            }
        });
    }
}
