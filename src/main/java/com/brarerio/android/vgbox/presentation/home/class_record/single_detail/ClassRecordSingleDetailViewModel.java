/*
 * Runs the record query and delete requests and publishes each outcome as a BaseResult in its own
 * LiveData, which the detail activity observes. The callbacks use postValue, so results can come
 * from any thread and still reach observers on the main thread. A successful delete also posts an
 * InfoDeleteEvent before its result.
 */
package com.brarerio.android.vgbox.presentation.home.class_record.single_detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OneClassImageDetailModelImpl;
import com.brarerio.android.vgbox.event.InfoDeleteEvent;
import com.brarerio.android.vgbox.presentation.mini_menu.class_record.class_1v1.detail.DeleteClassRecordImpl;

import org.greenrobot.eventbus.EventBus;

public class ClassRecordSingleDetailViewModel extends ViewModel {

    /**
     * Holds the latest query outcome; an observer that subscribes later receives the last posted
     * value.
     */
    private final MutableLiveData<BaseResult<OneClassImageDetailBean>> queryClassRecordResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<String>> deleteClassRecordResult = new MutableLiveData<>();

    public void deleteRecord(String remarkId) {
        new DeleteClassRecordImpl().doDelete(remarkId, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                // Transport errors and server refusals both become fail results, so the observer
                // sees only success or a message.
                deleteClassRecordResult.postValue(BaseResult.fail(error));
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // A response can arrive and still report failure; its errmsg is then passed on.
                if (responseData.isSucceed()) {
                    // The event goes out before the result is posted, so other screens learn of
                    // the delete even though this screen finishes right after.
                    EventBus.getDefault().post(new InfoDeleteEvent("01", remarkId));
                    deleteClassRecordResult.postValue(BaseResult.success(remarkId));
                } else {
                    deleteClassRecordResult.postValue(BaseResult.fail(responseData.errmsg));
                }
            }
        });
    }

    public void queryRecord(String remarkId) {
        new OneClassImageDetailModelImpl().getOneClassRecordDetail(remarkId, new CommonCallback<OneClassImageDetailBean>() {
            @Override
            public void onError(String error) {
                queryClassRecordResult.postValue(BaseResult.fail(error));
            }

            @Override
            public void onSuccess(OneClassImageDetailBean data) {
                // Works like delete: a received bean that did not succeed becomes a fail result
                // with its errmsg.
                if (data.isSucceed()) {
                    queryClassRecordResult.postValue(BaseResult.success(data));
                } else {
                    queryClassRecordResult.postValue(BaseResult.fail(data.errmsg));
                }
            }
        });
    }

    public MutableLiveData<BaseResult<String>> getDeleteClassRecordResult() {
        return deleteClassRecordResult;
    }

    public MutableLiveData<BaseResult<OneClassImageDetailBean>> getQueryClassRecordResult() {
        return queryClassRecordResult;
    }
}
