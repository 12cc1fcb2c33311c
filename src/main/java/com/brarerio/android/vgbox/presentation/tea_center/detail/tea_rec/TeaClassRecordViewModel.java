/*
 * Keeps a paged list of teacher class-consumption records and its page status as LiveData, and
 * fetches pages through TeaRecModel. getData first hands the loadMore flag to the page status and
 * then requests the page number read back from it. On success it records the total row count,
 * stores the rows only when the response reports success, and posts the response to the page
 * status. Request errors go only to the page status.
 */
package com.brarerio.android.vgbox.presentation.tea_center.detail.tea_rec;

import android.arch.lifecycle.ViewModel;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.OrgRecommend.ListLiveData;
import com.brarerio.android.vgbox.activity.OrgRecommend.PageStatusLiveData;
import com.brarerio.android.vgbox.bean.TeaCourseConsumeRecResponse;

import java.util.List;

public class TeaClassRecordViewModel extends ViewModel{
    protected ListLiveData<List<TeaCourseConsumeRecResponse.DataBean>> listLiveData = new ListLiveData<>();
    protected PageStatusLiveData pageStatusLiveData = new PageStatusLiveData();
    /**
     * Holds the total from the last response that carried a pager, and stays 0 until one arrives.
     */
    protected int totalRows = 0;
    TeaRecModel model = new TeaRecModel();

    public ListLiveData<List<TeaCourseConsumeRecResponse.DataBean>> getListLiveData() {
        return listLiveData;
    }

    public PageStatusLiveData getPageStatusLiveData() {
        return pageStatusLiveData;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void getData(String teacherId, final boolean loadMore){
        // setPageStatus runs before getPageNo, so the request uses whatever page number that
        // status change produces.
        pageStatusLiveData.setPageStatus(loadMore);
        model.getTeaRecList(teacherId, pageStatusLiveData.getPageNo(), new CommonCallback<TeaCourseConsumeRecResponse>() {
            @Override
            public void onError(String msg) {
                pageStatusLiveData.postErrorResult(msg);
            }

            @Override
            public void onSuccess(TeaCourseConsumeRecResponse response) {
                if(response != null && response.pager != null){
                    totalRows = response.pager.totalRows;
                }
                // A null or unsuccessful response leaves the list unchanged, but postResult still
                // receives it so the page status can react.
                if(response != null && response.isSucceed()){
                    listLiveData.setData(loadMore, response.data);
                }
                pageStatusLiveData.postResult(response);
            }
        });
    }
}
