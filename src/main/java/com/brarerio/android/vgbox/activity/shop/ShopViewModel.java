/*
 * Holds the paged shop commodity list for a screen and publishes every outcome (cached first page,
 * network page or error) through one LiveData. getShopListCache posts a cached first page only
 * while no network load has succeeded, so a late cache read cannot replace fresh data.
 * queryShopList cancels any request still running before it starts a new one, takes the current
 * page from the server's pager, and writes a non-empty first page back to the cache. onCleared
 * cancels the outstanding request.
 */
package com.brarerio.android.vgbox.activity.shop;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.base.ResultObserver;
import com.brarerio.android.vgbox.bean.ListResponseData;
import com.brarerio.android.vgbox.bean.ShopMallResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.NetworkUtil;

import rx.Subscriber;
import rx.Subscription;

public class ShopViewModel extends ViewModel {
    /**
     * The single channel the view observes; success and failure results both arrive here, always
     * through postValue, so callbacks from any thread are safe to deliver.
     */
    private final MutableLiveData<BaseResult<ShopMallResponse>> commodityListMLD = new MutableLiveData<>();
    private final ShopModel shopModel = new ShopModel();
    private Subscription commodityListSubscription;
    /**
     * Starts at 0 and is changed only from the server's pager, never from the requested number, so
     * a response without a pager leaves it as it was.
     */
    private int curPageNo;
    private final int pageSize = 10;
    /**
     * Set by the first successful network response and never reset; after that, cached data is
     * ignored.
     */
    private boolean isLoadSuccess = false;

    public ShopViewModel() {
    }

    public MutableLiveData<BaseResult<ShopMallResponse>> getCommodityListMLD() {
        return commodityListMLD;
    }

    public void getShopListCache() {
        shopModel.readShopListCache(new ResultObserver<ShopMallResponse>() {
            @Override
            public void onResult(ShopMallResponse commodityListResponse) {
                // Skips a null or empty cache and any cache that arrives after a network page was
                // already shown.
                if (commodityListResponse != null && !CommonUtil.isListEmpty(commodityListResponse.data) && !isLoadSuccess) {
                    commodityListMLD.postValue(BaseResult.success(commodityListResponse));
                }
            }
        });
    }

    public void queryShopList(boolean isLoadMore) {
        // A refresh always asks for page 1; load-more asks for the next page, e.g. after page 2
        // was loaded it asks for page 3.
        int pageNo = isLoadMore ? curPageNo + 1 : 1;
        // Cancelling the previous request keeps an older, slower response from being posted after
        // the newer one.
        if (commodityListSubscription != null) {
            commodityListSubscription.unsubscribe();
        }
        commodityListSubscription = shopModel.queryShopList(pageNo, pageSize, UserRepository.getInstance().getGps())
                .subscribe(new Subscriber<ShopMallResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures become a failed result with a user-facing tip
                        // derived from the exception.
                        commodityListMLD.postValue(BaseResult.fail(NetworkUtil.getNetworkErrorTip(e)));
                    }

                    @Override
                    public void onNext(ShopMallResponse commodityListResponse) {
                        if (commodityListResponse.isSucceed()) {//请求成功
                            ListResponseData.PagerBean pager = commodityListResponse.pager;
                            if (pager != null) {
                                curPageNo = pager.currentPage;

                                //第一页缓存到本地
                                if (curPageNo == 1) {
                                    if (!CommonUtil.isListEmpty(commodityListResponse.data)) {
                                        shopModel.saveShopListCache(commodityListResponse);
                                    }
                                }
                            }
                            isLoadSuccess = true;
                            commodityListMLD.postValue(BaseResult.success(commodityListResponse));
                        } else {
                            // A reply that arrived but reports failure is posted as a failure
                            // carrying the server's own message.
                            commodityListMLD.postValue(BaseResult.fail(commodityListResponse.errmsg));
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops delivery once the ViewModel is gone, so no result is posted after clearing.
        if (commodityListSubscription != null) {
            commodityListSubscription.unsubscribe();
        }
    }
}
