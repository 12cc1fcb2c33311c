/*
 * Fetches one month of face-scan records through the repository and publishes each result on a
 * LiveData that the activity observes. The organisation id is read fresh on every request. A
 * successful result is stamped with the requested month, and a null payload is turned into a
 * failure. Clearing the view model releases the repository.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.month_details;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.MonthFaceRecordDetailsResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordRepository;

public class MonthFaceRecordDetailsViewModel extends ViewModel {

    private MutableLiveData<BaseResult<MonthFaceRecordDetailsResponse>> response = new MutableLiveData<>();
    private FaceRecordRepository repository;

    public MonthFaceRecordDetailsViewModel() {
        repository = new FaceRecordRepository();
    }

    private void deliverResult(String month, BaseResult<MonthFaceRecordDetailsResponse> result) {
        if (result.isSuccess && result.data != null) {
            result.data.curMonth = month;
        } else {
            result.isSuccess = false;
        }
        // postValue lets the repository callback run on any thread, and the observer receives the
        // value on the main thread.
        response.postValue(result);
    }

    private void requestData(String month, String systid) {
        String orgid = UserRepository.getInstance().currentOrgid();
        repository.getMonthFaceRecordDetails(month, orgid, systid, result -> deliverResult(month, result));
    }

    public MutableLiveData<BaseResult<MonthFaceRecordDetailsResponse>> getLiveData() {
        return response;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases whatever the repository holds once the owning screen is finished for good.
        repository.releaseAll();
    }

    public void refresh(String month, String systid) {
        requestData(month, systid);
    }
}
