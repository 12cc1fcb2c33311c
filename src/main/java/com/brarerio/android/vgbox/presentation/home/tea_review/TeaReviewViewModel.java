/*
 * Loads the paged list of teacher reviews for the home screen and publishes it through two
 * LiveData streams, one for cached rows and one for network results. getListData sets the page
 * counter, picks the student or teacher endpoint from the current user's role, and enqueues the
 * call with a BaseListCallBack. The callback's CacheConfig names the role-specific cache key and
 * reports cached rows through cacheResultLiveData. Network results arrive in onResult and go to
 * listResultLiveData. The page number and the cache flag are instance state, so they carry over
 * between calls on the same view model.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review;

import android.arch.lifecycle.MutableLiveData;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseListCallBack;
import com.brarerio.android.vgbox.base.BaseListResult;
import com.brarerio.android.vgbox.base.CacheConfig;
import com.brarerio.android.vgbox.bean.TeaReviewListResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.List;

import retrofit2.Call;

public class TeaReviewViewModel extends BaseViewModel {

    ApiStores apiStores;

    private MutableLiveData<BaseListResult<List<TeaReviewListResponse.TeaReviewBean>>> listResultLiveData = new MutableLiveData<>();
    private MutableLiveData<List<TeaReviewListResponse.TeaReviewBean>> cacheResultLiveData = new MutableLiveData<>();
    /**
     * Current page number, starting at 1 on a refresh. It is incremented before each load-more
     * request.
     */
    int page;

    /**
     * Stays true until a non-null cached list has been posted, so the cache is offered again on
     * later requests until that happens.
     */
    private boolean needReturnCache = true;

    public TeaReviewViewModel() {
        apiStores = RequestUtils.createService(ApiStores.class);
    }

    MutableLiveData<List<TeaReviewListResponse.TeaReviewBean>> getCacheResultLiveData() {
        return cacheResultLiveData;
    }

    MutableLiveData<BaseListResult<List<TeaReviewListResponse.TeaReviewBean>>> getListResultLiveData() {
        return listResultLiveData;
    }

    /**
     * A refresh resets page to 1; load-more moves it on by one. For example, a refresh followed by
     * two load-mores requests pages 1, 2 and 3. The role is checked on every call, so the same
     * view model switches endpoint if the role changes.
     */
    public void getListData(boolean loadingMore) {
        if (loadingMore) {
            page++;
        } else {
            page = 1;
        }

        Call<TeaReviewListResponse> call;
        if (UserRepository.getInstance().isNormal()) {
            call = createRequest(apiStores.getTeaReviewListByStu(page + ""));
        } else {
            call = createRequest(apiStores.getTeaReviewListByTea(page + ""));
        }

         call.enqueue(new BaseListCallBack<TeaReviewListResponse, TeaReviewListResponse.TeaReviewBean>(this, page, new CacheConfig<TeaReviewListResponse.TeaReviewBean>() {
                     @Override
                     protected Class<TeaReviewListResponse.TeaReviewBean> getDataClass() {
                         return TeaReviewListResponse.TeaReviewBean.class;
                     }

                     @Override
                     protected String getCacheKey() {
                         // The key is built from the same role test as the request and gets the
                         // user's cache suffix, so student and teacher lists, and different users,
                         // are kept under separate keys.
                         return UserRepository.getInstance().isNormal() ? "appFindRemarkByStudent" + UserRepository.getInstance().getCacheKeySuffix() :
                                 "appFindRemarkByTeacher" + UserRepository.getInstance().getCacheKeySuffix();
                     }

                     @Override
                     protected boolean shouldLoadCache() {
                         return needReturnCache;
                     }

                     @Override
                     protected void onCacheLoaded(List<TeaReviewListResponse.TeaReviewBean> beans) {
                         if (beans != null) {
                             // postValue is used because the cache callback may run off the main
                             // thread. Only a non-null list clears needReturnCache.
                             cacheResultLiveData.postValue(beans);
                             needReturnCache = false;
                         }
                     }

                     @Override
                     protected boolean shouldSaveCache() {
                         return true;
                     }
                 }) {
                     @Override
                     public void onResult(BaseListResult<List<TeaReviewListResponse.TeaReviewBean>> result) {
                         listResultLiveData.postValue(result);
                     }
                 }
        );
    }
}
