package com.brarerio.android.vgbox.activity.mine.feedback.my_feedback;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.MyFeedbackResponse;
import com.brarerio.android.vgbox.domain.feedback.FeedbackModel;
import com.brarerio.android.vgbox.util.NetworkUtil;

import rx.Subscriber;
import rx.Subscription;

/**
 * Keeps at most one list request running and publishes each outcome through listMLD.
 */
public class MyFeedbackViewModel extends ViewModel {

    private final FeedbackModel feedbackModel = new FeedbackModel();
    private final MutableLiveData<BaseResult<MyFeedbackResponse>> listMLD = new MutableLiveData<>();

    private Subscription listSubscription;

    public void getList(int currentPage, int pageSize) {
        // Cancels the earlier request, so a late reply for an older page cannot overwrite the
        // newest request, for example a refresh started during load-more.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        listSubscription = feedbackModel
                .appFindAdviseList(currentPage, pageSize)
                .subscribe(new Subscriber<MyFeedbackResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // postValue lets results from any thread reach observers on the main
                        // thread. Only the latest pending value is delivered.
                        listMLD.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
                    }

                    @Override
                    public void onNext(MyFeedbackResponse data) {
                        if (data.isSucceed()) {
                            listMLD.postValue(BaseResult.success(data));
                        } else {
                            // A reply the server marks as failed reaches the screen as a failure
                            // carrying its errmsg.
                            listMLD.postValue(BaseResult.fail(data.errmsg));
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
    }

    public MutableLiveData<BaseResult<MyFeedbackResponse>> getListMLD() {
        return listMLD;
    }
}
