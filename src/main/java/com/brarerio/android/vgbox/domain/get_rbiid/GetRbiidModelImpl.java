/*
 * Fetches the rbiid for an organisation from ApiStores and passes it on only when it is usable.
 * getRbiid builds a per-user tag and subscribes through RxUtils with a BaseSubscriber. That
 * subscriber checks the RbiidBean before calling back, so code in callback.onSuccess can read
 * getRbiidItem().getRbiid() without further checks.
 */
package com.brarerio.android.vgbox.domain.get_rbiid;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.RbiidBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.RxUtils;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.Map;

public class GetRbiidModelImpl implements  IGetRbiidModel{

    @Override
    public void getRbiid(Map<String,String> map, final CommonCallback<RbiidBean> callback) {
        // A new ApiStores service is created on every call rather than held in a field.
        ApiStores apiStores = RequestUtils.createService(ApiStores.class);
        String tag = "appFindRbiidByOrgid" + UserRepository.getInstance().getCacheKeySuffix();
        RxUtils.addSubscription(
                apiStores.appFindRbiidByOrgid(map),
                new BaseSubscriber<RbiidBean>(tag) {
                    // Errors reported by BaseSubscriber are relayed with their original message.
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }

                    // Only a response that succeeded and holds a non-empty rbiid reaches
                    // callback.onSuccess. A failed flag, a null item or an empty rbiid is
                    // logged and reported through callback.onError.
                    @Override
                    public void onSuccess(RbiidBean rbiidBean) {
                        // The success flag is checked first, so a failed response is rejected
                        // whatever its item holds.
                        if(!rbiidBean.isSucceed()) {
                            Debug.log(GetRbiidModelImpl.class.getSimpleName(),"rbiid 为空");
                            // All three rejections send the same message, so the caller cannot
                            // tell which check failed.
                            callback.onError("rbiid 为空");
                            return;
                        }
                        // This null check must stay before the next one, because that check calls
                        // getRbiid() on the item.
                        if(rbiidBean.getRbiidItem() == null){
                            Debug.log(GetRbiidModelImpl.class.getSimpleName(),"rbiid 为空");
                            callback.onError("rbiid 为空");
                            return;
                        }
                        if(StringUtils.isEmptyString(rbiidBean.getRbiidItem().getRbiid())){
                            Debug.log(GetRbiidModelImpl.class.getSimpleName(),"rbiid 为空");
                            callback.onError("rbiid 为空");
                            return;
                        }
                        rbiidBean.getRbiidItem().getRbiid();
                        callback.onSuccess(rbiidBean);
                    }

                    @Override
                    public void onFinish() {

                    }
                }
        );
    }
}
