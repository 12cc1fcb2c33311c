/*
 * Submits the parameters through CommentApi.addComment and passes the StringResponseData or the
 * failure message to a CommonCallback. A service is built on every call. The subscription is
 * registered with RxUtils under a fixed name joined to UserRepository's cache-key suffix.
 */
package com.brarerio.android.vgbox.domain.stu_reply_homework;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.CommentApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.Map;

public class StudentCommitHomeworkModelImpl implements IStudentCommitHomeworkModel{

    @Override
    public void commit(Map<String, String> map, final CommonCallback<StringResponseData> callback) {
        CommentApi api = RequestUtils.createService(CommentApi.class);
        String manageKey = "appaddNewComment" +
                UserRepository.getInstance().getCacheKeySuffix();
        // The map reaches addComment unchanged. With onFinish empty, the callback sees only
        // success or error.
        RxUtils.addSubscription(api.addComment(map),
                new BaseSubscriber<StringResponseData>(manageKey) {

                    @Override
                    public void onFailure(String message) {
                        callback.onError(message);
                    }

                    @Override
                    public void onSuccess(StringResponseData responseData) {
                        callback.onSuccess(responseData);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
