/*
 * Keeps paging state for the activity and passes the model's results out through LiveData. search
 * always asks for page 1 with a page size of 50. Results are posted with postValue, so the model's
 * callback may run on any thread. onCleared disposes the model's pending search.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.search;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.FaceRecordOrgResponse;

import java.util.List;

public class SearchFaceRecordViewModel extends ViewModel {
    private int curPageNum = 1;
    private int curPageSize = 50;
    private int totalPage = 0;
    private String curName = null;
    private String curDate = null;
    private MutableLiveData<BaseResult<List<FaceRecordOrgResponse.FaceRecordOrgBean>>>
            response = new MutableLiveData<>();
    private SearchFaceRecordModel model;

    public SearchFaceRecordViewModel() {
        model = new SearchFaceRecordModel();
    }

    private void postResult(BaseResult<List<FaceRecordOrgResponse.FaceRecordOrgBean>> result) {
        response.postValue(result);
    }

    private void internalSearch(String name, String date, int curPageNum, int curPageSize) {
        model.search(name, date, curPageNum, curPageSize, result -> {
            postResult(result);
        });
    }

    public MutableLiveData<BaseResult<List<FaceRecordOrgResponse.FaceRecordOrgBean>>> getLiveData() {
        return response;
    }

    public boolean isNoMoreData() {
        // With the starting values, curPageNum 1 and totalPage 0, this returns true.
        return curPageNum >= totalPage;
    }

    public void loadMore() {
        // A next page is requested only while totalPage exceeds curPageNum. With the starting
        // values (0 against 1), no request is sent.
        if (totalPage > curPageNum) {
            internalSearch(curName, curDate, curPageNum + 1, curPageSize);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here keeps a late response from posting after the view model is cleared.
        model.destroy();
    }

    public void search(String name, String date) {
        internalSearch(name, date, 1, curPageSize);
    }
}
