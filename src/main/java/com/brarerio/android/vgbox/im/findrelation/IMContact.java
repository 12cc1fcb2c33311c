/*
 * Groups the contracts for looking up how two users are related: a view that supplies the query
 * fields and receives the outcome, a business layer that runs the query, and a listener through
 * which that layer reports progress and results.
 */
package com.brarerio.android.vgbox.im.findrelation;

import com.brarerio.android.vgbox.bean.IMRelationData;
import com.brarerio.android.vgbox.im.dbflow.table.UserRelationInfo;

import java.util.Map;

public class IMContact {
    public interface IIMView{

        String getUid();

        String getOrgid();

        String getTouid();

        String getIsnormal();

        void getRelationInfoSuccess(IMRelationData mIMRelationData);

        void getRelationInfoFail(String msg);

        void loading();

        void loadingFinish();
    }
    public interface IIMBiz{
        UserRelationInfo findUserInfo(String uid, String touid, String orgid, String authId);

        /**
         * Results come back through the listener rather than as a return value; the map carries
         * the query fields under string keys.
         */
        void findFriendRelation(Map<String,String> mParams,OnLoadRelationListener mOnLoadRelationListener);
    }

    //加载关系接口
    public interface OnLoadRelationListener{
        void loading();

        void loadingFinish();

        void onLoadSuccess(IMRelationData response);

        void onLoadFail(String msg);
    }


}
