/*
 * Loads one person's face scans for one day from FaceRecordRepository, 20 to a page, and posts
 * each result to LiveData. It tracks the current and total pages and undoes the page change when a
 * request fails. setQuery must run first, since every request uses the stored fields.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record.day_details;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.bean.DayFaceRecordDetailsResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.face_record.FaceRecordRepository;

/**
 * Pages one person's face scans of one day, 20 per page, through FaceRecordRepository.
 */
public class DayFaceRecordDetailsViewModel extends ViewModel {
    private final int pageSize = 20;
    private int currentPageNo = 1;
    /**
     * Page to go back to if a refresh fails, so the page state matches the rows still on screen.
     */
    private int pageNoBeforeRefresh = 1;
    private int totalPage = 0;
    private MutableLiveData<BaseResult<DayFaceRecordDetailsResponse>> response = new MutableLiveData<>();
    private FaceRecordRepository repository = new FaceRecordRepository();

    private String date;
    private String uid;
    private String orgid;
    private String systid;
    private String utype;

    public void setQuery(String date, String uid, String orgid, String systid, String utype) {
        this.date = date;
        this.uid = uid;
        this.orgid = orgid;
        this.systid = systid;
        this.utype = utype;
    }

    public MutableLiveData<BaseResult<DayFaceRecordDetailsResponse>> getLiveData() {
        return response;
    }

    public void refresh() {
        pageNoBeforeRefresh = currentPageNo;
        currentPageNo = 1;
        requestData(currentPageNo);
    }

    public void loadMore() {
        // Does nothing once the last known page is reached; totalPage is 0 until the first
        // success.
        if (totalPage > currentPageNo) {
            currentPageNo++;
            requestData(currentPageNo);
        }
    }

    private void requestData(int pageNo) {
        repository.getDayFaceRecordDetails(pageNo, pageSize, date, uid, orgid, systid, utype, result -> handleResult(result));
    }

    private void handleResult(BaseResult<DayFaceRecordDetailsResponse> result) {
        if (result.isSuccess && result.data != null) {
            if (result.data.pager != null) {
                totalPage = result.data.pager.totalPages;
            }
        } else {
            result.isSuccess = false;
            // Example: on page 3 a refresh sets page 1, and a failure returns to 3. A failed load
            // from page 3 to page 4 also returns to 3.
            currentPageNo = currentPageNo == 1 ? pageNoBeforeRefresh : currentPageNo - 1;
        }
        response.postValue(result);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repository.releaseAll();
    }
}
