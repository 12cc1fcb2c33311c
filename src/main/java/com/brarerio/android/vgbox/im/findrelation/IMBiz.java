package com.brarerio.android.vgbox.im.findrelation;

import com.brarerio.android.vgbox.bean.IMRelationData;
import com.brarerio.android.vgbox.im.IMHelper;
import com.brarerio.android.vgbox.im.dbflow.table.UserRelationInfo;

import java.util.Map;

/**
 * The relation between two users: from the local cache, or asked of the server through
 * {@link IMHelper}, which caches what it gets.
 */
public class IMBiz implements IMContact.IIMBiz {

    /**
     * The cached row of touid seen by uid; orgid and authId don't narrow the lookup.
     */
    @Override
    public UserRelationInfo findUserInfo(String uid, String touid, String orgid, String authId) {
        return IMHelper.findUserInfo(touid, uid);
    }

    @Override
    public void findFriendRelation(Map<String, String> mParams, final IMContact.OnLoadRelationListener mOnLoadRelationListener) {
        mOnLoadRelationListener.loading();
        IMHelper.findFriendRelation(mParams.get("orgid"), mParams.get("touid"), mParams.get("uid"), mParams.get("isnormal"),
                new IMHelper.OnLoadRelationDataListener() {
                    @Override
                    public void onLoadSuccess(IMRelationData relationData) {
                        mOnLoadRelationListener.loadingFinish();
                        mOnLoadRelationListener.onLoadSuccess(relationData);
                    }

                    @Override
                    public void onLoadFail(String msg) {
                        mOnLoadRelationListener.loadingFinish();
                        mOnLoadRelationListener.onLoadFail(msg);
                    }
                });
    }
}
