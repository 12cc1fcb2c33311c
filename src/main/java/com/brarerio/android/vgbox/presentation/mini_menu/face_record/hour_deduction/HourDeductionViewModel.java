/*
 * Holds the latest hour-deduction query result as LiveData for the screen. refresh asks
 * FaceRecordRepository for a start and end time range. Each result comes back through a callback
 * that normalizes it and posts it. The repository is released when the ViewModel is cleared.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.hour_deduction;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.HourDeductionResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordRepository;

public class HourDeductionViewModel extends ViewModel {

    private MutableLiveData<BaseResult<HourDeductionResponse>> hourDeductionResponse = new MutableLiveData<>();
    private FaceRecordRepository repository = new FaceRecordRepository();

    /**
     * A result that claims success but has null data is marked failed, so observers can check
     * isSuccess alone before reading data.
     */
    private void postResult(BaseResult<HourDeductionResponse> result) {
        if (!result.isSuccess || result.data == null) {
            result.isSuccess = false;
        }
        // postValue lets the callback deliver from a background thread, and observers receive the
        // value on the main thread.
        hourDeductionResponse.postValue(result);
    }

    private void requestData(String starttime, String endtime) {
        repository.getHourDeductionData(starttime, endtime, r -> postResult(r));
    }

    public MutableLiveData<BaseResult<HourDeductionResponse>> getLiveData() {
        return hourDeductionResponse;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repository.releaseAll();
    }

    public void refresh(String startTime, String endTime) {
        requestData(startTime, endTime);
    }
}
