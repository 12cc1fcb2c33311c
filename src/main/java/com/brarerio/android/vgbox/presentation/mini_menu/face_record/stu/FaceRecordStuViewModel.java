/*
 * Tracks paging state for the student face-scan list and publishes each fetched page through one
 * LiveData. refresh resets to page 1, and loadMore advances only while pages remain. Each
 * repository response either updates the page count or rolls back the page number before it is
 * posted.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.stu;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.FaceRecordStuResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordRepository;

public class FaceRecordStuViewModel extends ViewModel {
    private final int pageSize = 20;
    private int currentPageNo = 1;
    /**
     * Zero until the first successful response, so loadMore does nothing before then.
     */
    private int totalPage = 0;
    private MutableLiveData<BaseResult<FaceRecordStuResponse>> faceRecordStuResponse = new MutableLiveData<>();
    private FaceRecordRepository repository = new FaceRecordRepository();

    public MutableLiveData<BaseResult<FaceRecordStuResponse>> getLiveData() {
        return faceRecordStuResponse;
    }

    public void loadMore() {
        // For example, with 3 total pages and page 3 loaded, nothing is requested.
        if (totalPage > currentPageNo) {
            currentPageNo++;
            requestData(currentPageNo);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Hands cleanup to the repository when the view model is discarded.
        repository.releaseAll();
    }

    public void refresh() {
        currentPageNo = 1;
        requestData(currentPageNo);
    }

    private void requestData(int currentPageNo) {
        repository.getFaceRecordStu(currentPageNo, pageSize, resultCallback -> handleResult(resultCallback));
    }

    private void handleResult(BaseResult<FaceRecordStuResponse> resultCallback) {
        if (resultCallback.isSuccess && resultCallback.data != null) {
            totalPage = resultCallback.data.pager.totalPages;
        } else {
            // A success without data is reported as a failure, so observers never read a null
            // body. The decrement undoes loadMore's increment, so a failed page 2 is requested
            // again next time.
            resultCallback.isSuccess = false;
            currentPageNo--;
        }
        // postValue may be called from any thread and delivers the value on the main thread.
        faceRecordStuResponse.postValue(resultCallback);
    }
}
