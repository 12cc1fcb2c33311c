/*
 * Queries messages in one category for the signed-in user, in three overloads that differ only in
 * which paging and filter strings they send. Each overload creates a MiniMenuApi service and puts
 * the UserRepository auth id before its own arguments. It then hands the call and a BaseSubscriber
 * to RxUtils, and forwards the MsgListBean or the error text to the CommonCallback; onFinish does
 * nothing.
 */
package com.brarerio.android.vgbox.domain.mini_menu.msg_center;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.MsgListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class GetMsgListByTypeModelImpl implements IGetMsgListByTypeModel{
    @Override
    public void getMsgListByType(String smstype, String pageNum,CommonCallback<MsgListBean> callback) {
        MiniMenuApi miniMenuApi = RequestUtils.createService(MiniMenuApi.class);
        // All three overloads build this same key, so it does not change with the category, page
        // or filters that are requested.
        String apiManageKey = "appQuerySmsCategoryList" + UserRepository.getInstance().getCacheKeySuffix();
        // The arguments go to the API in the order auth id, smstype, pageNum, which matches the
        // order of this method's own parameters.
        RxUtils.addSubscription(miniMenuApi.getMsgListByType(UserRepository.getInstance().getAuthId(),smstype,pageNum),new BaseSubscriber<MsgListBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MsgListBean msgListBean) {
                callback.onSuccess(msgListBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getMsgListByType(String pageSize, String startnum, String smstype ,CommonCallback<MsgListBean> callback) {
        MiniMenuApi miniMenuApi = RequestUtils.createService(MiniMenuApi.class);
        String apiManageKey = "appQuerySmsCategoryList" + UserRepository.getInstance().getCacheKeySuffix();
        // Unlike the first overload, the category goes last here, after pageSize and startnum. All
        // of these are Strings, so the compiler would not catch a swap.
        RxUtils.addSubscription(miniMenuApi.getMsgListByType(UserRepository.getInstance().getAuthId(), pageSize, startnum, smstype),new BaseSubscriber<MsgListBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MsgListBean msgListBean) {
                callback.onSuccess(msgListBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getMsgListByType(String pageSize, String startnum, String range, String smstype, String mcate, CommonCallback<MsgListBean> callback) {
        MiniMenuApi miniMenuApi = RequestUtils.createService(MiniMenuApi.class);
        String apiManageKey = "appQuerySmsCategoryList" + UserRepository.getInstance().getCacheKeySuffix();
        // This overload adds range before smstype and mcate after it. The six strings are passed
        // by position, so the caller's order must match this list.
        RxUtils.addSubscription(miniMenuApi.getMsgListByType(UserRepository.getInstance().getAuthId(), pageSize, startnum, range, smstype, mcate),new BaseSubscriber<MsgListBean>(apiManageKey) {
            @Override
            public void onFailure(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onSuccess(MsgListBean msgListBean) {
                callback.onSuccess(msgListBean);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
