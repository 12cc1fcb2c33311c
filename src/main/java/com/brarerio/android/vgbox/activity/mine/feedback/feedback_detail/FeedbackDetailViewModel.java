/*
 * Loads one feedback thread for the detail screen and passes the outcome to observers through
 * detailMLD. getDetail starts a request through FeedbackModel and keeps its Subscription, so a
 * newer call or onCleared can cancel it. Each result is wrapped in a BaseResult success or
 * failure.
 */
package com.brarerio.android.vgbox.activity.mine.feedback.feedback_detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.FeedbackDetailResponse;
import com.brarerio.android.vgbox.domain.feedback.FeedbackModel;
import com.brarerio.android.vgbox.util.NetworkUtil;

import rx.Subscriber;
import rx.Subscription;

public class FeedbackDetailViewModel extends ViewModel {

    private final FeedbackModel feedbackModel = new FeedbackModel();
    private final MutableLiveData<BaseResult<FeedbackDetailResponse>> detailMLD = new MutableLiveData<>();

    private Subscription detailSubscription;

    public void getDetail(String opusid, String orgid) {
        // Cancelling the earlier request first means only the latest getDetail call can post a
        // result.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        detailSubscription = feedbackModel.appFindAdviseDetails(opusid, orgid).subscribe(new Subscriber<FeedbackDetailResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // postValue can be called from any thread, so this works on whatever thread the
                // request reports its error; the error is turned into a network tip message.
                detailMLD.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
            }

            @Override
            public void onNext(FeedbackDetailResponse feedbackDetailResponse) {
                if (feedbackDetailResponse.isSucceed()) {
                    detailMLD.postValue(BaseResult.success(feedbackDetailResponse));
                } else {
                    // A response that arrives but is not marked successful is still reported as a
                    // failure, carrying its errmsg.
                    detailMLD.postValue(BaseResult.fail(feedbackDetailResponse.errmsg));
                }
            }
        });
    }

    public MutableLiveData<BaseResult<FeedbackDetailResponse>> getDetailMLD() {
        return detailMLD;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unsubscribing here stops a pending request from posting after the ViewModel is cleared.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
    }

}
