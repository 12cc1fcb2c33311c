/*
 * Loads a user's integral details for the view: it shows cached data first if any, then always
 * fetches from the server. A successful non-empty server response goes to the view and is saved as
 * JSON under a per-user cache key. The view can therefore receive getIntegralInfoSuccess twice,
 * first from the cache and then from the server.
 */
package com.brarerio.android.vgbox.activity.integral;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.IntegralInfoBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class IntegralPresenter {
    private IntegralContact.IIntegralView mView;
    private IntegralContact.IIntegralBiz mBiz;
    private String TAG = IntegralPresenter.class.getName();
    /**
     * One map is reused for every request; each fetch only overwrites authId in it.
     */
    private Map<String, String> params;
    private String cacheKey;


    public IntegralPresenter(IntegralContact.IIntegralView mView) {
        this.mView = mView;
        mBiz = new IntegralBiz();
        params = new HashMap<>();
        // The key ends with a per-user suffix taken when the presenter is built, so one user's
        // cache is never read for another user.
        cacheKey = "appFindDetailIntegral" + UserRepository.getInstance().getCacheKeySuffix();
    }

    private void getIntegralInfo() {
        params.put("authId", UserRepository.getInstance().getAuthId());
        mBiz.getIntegralInfo(params, new CommonCallback<IntegralInfoBean>() {
            @Override
            public void onError(String message) {
                mView.getIntegralInfoFail(message);
            }

            @Override
            public void onSuccess(IntegralInfoBean val) {
                // A response only counts as success when it is flagged as succeeded and has at
                // least one detail; anything else, including an empty list, is reported as noData
                // and leaves the cache unchanged.
                if (val.isSucceed() && val.getData().getDetails() != null
                        && val.getData().getDetails().size() > 0) {

                    mView.getIntegralInfoSuccess(val.getData().getDetails(),
                            val.getData().getTotalcnt(), val.getData().getEasmap());

                    PreferenceUtil.put(cacheKey, new Gson().toJson(val));
                } else {
                    mView.noData();
                }
            }
        });
    }

    public void loadIntegralInfoData() {
        //1.首先查看缓存中是否有数据
        String cacheData = (String) PreferenceUtil.get(cacheKey, "");
        // An empty string is the default, so no stored value skips parsing; a stored value whose
        // details are null or empty shows nothing, and the fetch below still runs.
        if (!StringUtils.isEmptyString(cacheData)) {
            IntegralInfoBean integralInfoBean = new Gson().fromJson(cacheData,
                    new TypeToken<IntegralInfoBean>() {
                    }.getType());
            //2.将数据加载到界面上

            if (integralInfoBean.getData().getDetails() != null &&
                    integralInfoBean.getData().getDetails().size() > 0) {
                // Only the first ten cached entries are shown, so 25 stored details display items
                // 0 to 9 until the server reply arrives.
                if (integralInfoBean.getData().getDetails().size() > 10) {
                    mView.getIntegralInfoSuccess(integralInfoBean.getData().getDetails().subList(0, 10),
                            integralInfoBean.getData().getTotalcnt(), integralInfoBean.getData().getEasmap());
                } else {
                    mView.getIntegralInfoSuccess(integralInfoBean.getData().getDetails(),
                            integralInfoBean.getData().getTotalcnt(), integralInfoBean.getData().getEasmap());
                }
            }
        } else {
            Debug.log(TAG, "无缓存");
        }

        //3.从服务器获取数据
        getIntegralInfo();
    }
}
