/*
 * Opens a user's space by handing ids to a BaseSpacePresenter, which does the loading; the methods
 * here only resolve defaults and set a failure listener that shows a centered network-failure
 * toast. A null uid falls back to the current user's uid from UserRepository. The four-argument
 * overload feeds visId into the five-argument form as currentType.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brarerio.android.vgbox.activity.space.BaseSpacePresenter;
import com.brarerio.android.vgbox.data.repository.UserRepository;

public class Go2SpaceUtil {
    //type = 01 目前只支持默认类型
    public static void goToSapce(Context context, @Nullable String uid, String type, String visitInfoId, boolean isVisitIdPassIn){
        String userId = UserRepository.getInstance().getUserBean().getUser().getUid();
        if (uid == null){
            uid = userId;
        }
        // visitInfoId becomes "" whenever StringUtils.isEmptyString reports it empty, so the
        // presenter always receives a string.
        if (StringUtils.isEmptyString(visitInfoId))visitInfoId = "";
        BaseSpacePresenter presenter = new BaseSpacePresenter(context);
        presenter.setOnLoadSpaceListener(new BaseSpacePresenter.OnLoadSpaceListener() {
            @Override
            public void loadfailed(String msg) {
                ToastUtil.toastCenter(context,"网络请求失败，请稍后重试");
            }
        });
        // The type handed to loadInfoData is always "01".
        presenter.loadInfoData(uid,"01",visitInfoId,isVisitIdPassIn);
    }



    //type : 01空间类型    02心语空间类型
    public static void goToSapce(Context context, @Nullable String uid, String type, String visId, String currentType){
        String userId = UserRepository.getInstance().getUserBean().getUser().getUid();
        if (uid == null){
            uid = userId;
        }
        // Type resolution: no type and no visId gives type "01" with visId taken from currentType;
        // no type but a visId gives "02"; an explicit "01" also swaps visId for currentType; any
        // other explicit type keeps visId. E.g. type "", visId "a" becomes type "02", visId "a".
        if (StringUtils.isEmptyString(type)){
            if (StringUtils.isEmptyString(visId)){
                visId = currentType;
                type = "01";
            }else {
                type = "02";
            }
        }else {
            if ("01".equals(type)){
                visId = currentType;
            }
        }


        BaseSpacePresenter presenter = new BaseSpacePresenter(context);
        presenter.setOnLoadSpaceListener(new BaseSpacePresenter.OnLoadSpaceListener() {
            @Override
            public void loadfailed(String msg) {
                ToastUtil.toastCenter(context,"网络请求失败，请稍后重试");
            }
        });
        presenter.loadData(uid,1,type,visId);
    }

    public static void goToSapce(Context context, String uid, String type, String visId) {
        // Because currentType equals visId here, an explicit "01" keeps the caller's visId.
        goToSapce(context, uid, type, visId, visId);
    }
}
