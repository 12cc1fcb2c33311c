/*
 * Loads class record pages for the fragment and picks the student or teacher endpoint by the
 * user's role. Results go out through two LiveData values, one for a cached list and one for each
 * network page result. pageNum is kept between calls, so a getListData(false) call starts the
 * paging and each load-more advances it. The cache is offered only until the first non-null cached
 * list has been posted.
 */
package com.brarerio.android.vgbox.presentation.home.class_record;

import android.arch.lifecycle.MutableLiveData;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseListCallBack;
import com.brarerio.android.vgbox.base.BaseListResult;
import com.brarerio.android.vgbox.base.CacheConfig;
import com.brarerio.android.vgbox.bean.ClassRecordListResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.List;

public class ClassRecordViewModel extends BaseViewModel {

    private MutableLiveData<BaseListResult<List<ClassRecordListResponse.ClassRecordBean>>> listResultLiveData =
            new MutableLiveData<>();
    private MutableLiveData<List<ClassRecordListResponse.ClassRecordBean>> cacheResultLiveData = new MutableLiveData<>();

    /**
     * Page number of the latest request, starting at 1.
     */
    int pageNum;

    MutableLiveData<List<ClassRecordListResponse.ClassRecordBean>> getCacheResultLiveData() {
        return cacheResultLiveData;
    }

    ApiStores apiStores = RequestUtils.createService(ApiStores.class);
    /**
     * Cleared after a cached list has been delivered, so later requests skip loading the cache.
     */
    private boolean needReturnCache = true;

    public void getListData(boolean isLoadMore) {
        if (isLoadMore) {
            // Example: after pages 1 and 2, a load-more asks for page 3; a refresh goes back to
            // page 1.
            pageNum++;
        } else {
            pageNum = 1;
        }

        (UserRepository.getInstance().isNormal()
                ? createRequest(apiStores.getClassRecordListByStu(pageNum + ""))
                : createRequest(apiStores.getClassRecordListByTea(pageNum + "")))
                .enqueue(new BaseListCallBack<ClassRecordListResponse, ClassRecordListResponse.ClassRecordBean>(this, pageNum,
                        new CacheConfig<ClassRecordListResponse.ClassRecordBean>() {

                            @Override
                            protected Class<ClassRecordListResponse.ClassRecordBean> getDataClass() {
                                return ClassRecordListResponse.ClassRecordBean.class;
                            }

                            @Override
                            protected String getCacheKey() {
                                // The student and teacher lists use separate cache keys, each with
                                // the suffix from UserRepository appended.
                                if (UserRepository.getInstance().isNormal()) {
                                    return "appFindClassRecordByStudent" + UserRepository.getInstance().getCacheKeySuffix();
                                } else {
                                    return "appFindClassRecordByTeacher" + UserRepository.getInstance().getCacheKeySuffix();
                                }
                            }

                            @Override
                            protected boolean shouldLoadCache() {
                                return needReturnCache;
                            }

                            @Override
                            protected void onCacheLoaded(List<ClassRecordListResponse.ClassRecordBean> data) {
                                if (data != null) {
                                    // Uses postValue so the callback may run off the main thread;
                                    // the fragment's cache observer then shows these rows.
                                    cacheResultLiveData.postValue(data);
                                    needReturnCache = false;
                                }
                            }

                            @Override
                            protected boolean shouldSaveCache() {
                                // Every response is offered for saving to the cache.
                                return true;
                            }
                        }) {
                    @Override
                    public void onResult(BaseListResult<List<ClassRecordListResponse.ClassRecordBean>> data) {
                        // Each page result, whether it succeeded or failed, is posted for the
                        // fragment's list observer.
                        listResultLiveData.postValue(data);
                    }
                });
    }

    MutableLiveData<BaseListResult<List<ClassRecordListResponse.ClassRecordBean>>> getListResultLiveData() {
        return listResultLiveData;
    }
}
