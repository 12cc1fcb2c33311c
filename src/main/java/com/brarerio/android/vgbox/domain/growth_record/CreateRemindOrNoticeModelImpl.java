/*
 * Posts a new notice or reminder through GrowthRecordApi.createNewNotice. createClassImage copies
 * its arguments, plus the stored authId, into a request map. It then subscribes through RxUtils
 * with a BaseSubscriber tagged for the current user and relays the StringResponseData or the error
 * message to callback unchanged.
 */
package com.brarerio.android.vgbox.domain.growth_record;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.GrowthRecordApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateRemindOrNoticeModelImpl implements ICreateRemindOrNoticeModel{

    @Override
    public void createClassImage(String id, String stids, String claids, String content, String type, String contentPicUrl, String contentPicsUrl, String title,
                                 String picDescribe, String linkUrl,final CommonCallback<StringResponseData> callback) {
        // The service is created afresh on each call.
        GrowthRecordApi growthRecordApi = RequestUtils.createService(GrowthRecordApi.class);
        String tag = "appCreateNewNotice" + UserRepository.getInstance().getCacheKeySuffix();

        Map<String, String> map = new HashMap<>();
        // authId comes from UserRepository, not from the arguments, so it holds the repository's
        // value at the moment of the call.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("stids",stids);
        // The claids argument is sent under the singular key claid.
        map.put("claid",claids);
        map.put("content",content);
        map.put("type",type);
        map.put("contentpicurl", contentPicUrl);
        map.put("contentpicsurl", contentPicsUrl);
        map.put("title",title);
        map.put("picdescribe",picDescribe);
        map.put("linkurl",linkUrl);
        // Every value is put as given, with no empty-value filtering, unlike the requests in
        // FeedbackModel.
        RxUtils.addSubscription(
                growthRecordApi.createNewNotice(map),
                new BaseSubscriber<StringResponseData>(tag) {
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    @Override
                    public void onSuccess(StringResponseData s) {
                        callback.onSuccess(s);
                    }

                    // No work on completion; the callback hears only of success or failure.
                    @Override
                    public void onFinish() {

                    }
                }
        );

    }

}
