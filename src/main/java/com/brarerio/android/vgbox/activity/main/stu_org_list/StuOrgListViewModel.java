/*
 * Loads the current user's organisation list and publishes it through liveData. getCache posts a
 * copy from the file cache, if there is one and it is marked successful. getData requests the list
 * from NewsApi and posts whatever result comes back. Only the first successful network response in
 * the life of this view model is written to the cache.
 */
package com.brarerio.android.vgbox.activity.main.stu_org_list;

import android.arch.lifecycle.MutableLiveData;

import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.cache.FileCacheManager;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.base.BaseCallBack;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.api.NewsApi;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;

/**
 * 机构推荐列表ViewModel
 */

public class StuOrgListViewModel extends BaseViewModel {
    public MutableLiveData<BaseResult<MyOrgsBean>> liveData = new MutableLiveData<>();
    private final NewsApi apiStores;
    private boolean isFirst = true;
    private String cacheKey;

    public StuOrgListViewModel() {
        // The key carries a per-user suffix, so cached lists of different users do not overwrite
        // each other.
        cacheKey = "appStudentOrgRecommend"+ UserRepository.getInstance().getCacheKeySuffix();
        apiStores = RequestUtils.createService(NewsApi.class);
    }

    protected void cacheData(MyOrgsBean response){
        // isFirst stops caching after the first write; later successful loads only update
        // liveData.
        if(isFirst){
            FileCacheManager.getInstance(MyApplication.getContext()).cacheFile(cacheKey, response);
            isFirst = false;
        }
    }

    /**
     * 缓存
     */
    public void getCache(){
        MyOrgsBean response = FileCacheManager.getInstance(MyApplication.getContext()).getCache(cacheKey, MyOrgsBean.class);
        // A missing or unsuccessful cached response leaves liveData untouched.
        if(response != null && response.isSucceed()){
            liveData.setValue(BaseResult.createSuccess().setData(response));
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        createRequest(apiStores.appGetStuMyOrgList(UserRepository.getInstance().getAuthId())).enqueue(new BaseCallBack<MyOrgsBean>(this) {
            @Override
            public void onResult(BaseResult<MyOrgsBean> result) {
                // Failed results are also posted below, so the observer receives errors as well as
                // data.
                if(result.isSuccess && isFirst){
                    cacheData(result.data);
                }
                liveData.setValue(result);
            }
        });
    }

    /**
     * 返回列表属性值
     */
    public MutableLiveData<BaseResult<MyOrgsBean>> getListLiveData() {
        return liveData;
    }
}
