/*
 * Fetches the notification-bar entries for the current user and reports them through a
 * CommonCallback. The request is addressed by the user's auth id. Its subscriber carries a key
 * built from a fixed action name and the user's cache suffix.
 */
package com.brarerio.android.vgbox.domain.notice_bar;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.NoticeBarData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

public class NoticeBarBiz {
    ApiStores apiStores;

    public NoticeBarBiz() {
        this.apiStores = RequestUtils.createService(ApiStores.class);
    }

    public void getNoticeBarData(final CommonCallback<NoticeBarData> callback){
        String againKey = "appDisplayNotificationBarList" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(apiStores.appGetNoticeBarData(UserRepository.getInstance().getAuthId()),
                new BaseSubscriber<NoticeBarData>(againKey) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(NoticeBarData noticeBarData) {
                        // Only a response that is marked succeeded and has a non-null, non-empty
                        // list counts as success. For example, a succeeded response with zero
                        // entries still goes to onError.
                        if(noticeBarData.isSucceed() && noticeBarData.getData() != null &&
                                noticeBarData.getData().size()>0){
                            callback.onSuccess(noticeBarData);
                        }else{
                            // Appending "" turns errmsg into a String even when it is null, in
                            // which case the caller receives the text "null".
                            callback.onError(noticeBarData.errmsg + "");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
