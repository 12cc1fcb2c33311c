/*
 * Runs the detail query and the delete for a single review through the domain model
 * implementations, and turns each callback into a BaseResult on a LiveData the activity observes.
 * Both paths map a failed business flag to its errmsg and a transport error to its message.
 * postValue lets the callbacks arrive on any thread; observers get the latest posted value on the
 * main thread. A successful delete also posts an InfoDeleteEvent with type "999", the same value
 * the activity returns from getInfoType, together with the remark id.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review.single_detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.DeleteClass1V1ClassImageModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OneClassImageDetailModelImpl;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;

import org.greenrobot.eventbus.EventBus;

public class TeaReviewSingleDetailViewModel extends ViewModel {

    private final MutableLiveData<BaseResult<OneClassImageDetailBean>> queryTeaReviewResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<String>> deleteTeaReviewResult = new MutableLiveData<>();

    public MutableLiveData<BaseResult<String>> getDeleteTeaReviewResult() {
        return deleteTeaReviewResult;
    }

    public MutableLiveData<BaseResult<OneClassImageDetailBean>> getQueryTeaReviewResult() {
        return queryTeaReviewResult;
    }

    public void queryTeaReview(String remarkId) {
        new OneClassImageDetailModelImpl().getOneClassImageDetailByClass1V1(remarkId, new CommonCallback<OneClassImageDetailBean>() {
            @Override
            public void onSuccess(OneClassImageDetailBean bean) {
                // A response whose succeed flag is false still counts as a failure, carrying the
                // server's errmsg.
                if (bean.isSucceed()) {
                    queryTeaReviewResult.postValue(BaseResult.success(bean));
                } else {
                    queryTeaReviewResult.postValue(BaseResult.fail(bean.errmsg));
                }
            }

            @Override
            public void onError(String msg) {
                queryTeaReviewResult.postValue(BaseResult.fail(msg));
            }
        });
    }

    public void deleteTeaReview(String remarkId) {
        new DeleteClass1V1ClassImageModelImpl().doDelete(remarkId, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData bean) {
                if (bean.isSucceed()) {
                    // The event goes out before the LiveData result, so other listeners learn of
                    // the deletion even though this screen finishes on success.
                    EventBus.getDefault().post(new InfoDeleteEvent("999", remarkId));
                    deleteTeaReviewResult.postValue(BaseResult.success(remarkId));
                }else{
                    deleteTeaReviewResult.postValue(BaseResult.fail(bean.errmsg));
                }
            }

            @Override
            public void onError(String msg) {
                deleteTeaReviewResult.postValue(BaseResult.fail(msg));
            }
        });

    }
}
