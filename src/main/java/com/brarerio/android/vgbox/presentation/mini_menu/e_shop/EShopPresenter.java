/*
 * Loads the shop item list page by page and sends the results to the contract view. It also sets
 * the shop manager's name and phone and changes an item's show type. Each request builds a
 * parameter map and passes it to the model with a callback. Every callback first checks whether
 * the view is finished, so no view method runs after that. First-page loads also read a per-user
 * file cache, so cached data is shown right away, and they store each successful reply under the
 * same key.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseListPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModel;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModelImpl;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class EShopPresenter extends BaseListPresenter<EShopContract.View> implements EShopContract.Presenter {

    private Context context;

    private EShopModel model;

    public EShopPresenter(BaseView vv, Context context) {
        super(vv);
        this.context = context;
        model = new EShopModelImpl();
    }

    @Override
    public void getDataList(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("flg", "00");
        // The page number comes from the base presenter, based on isRefresh. Pages are requested
        // 20 items at a time.
        params.put("pageNo", nextPageNumber(isRefresh));
        params.put("pageSize", "20");
        // The cache key gets a suffix from the user repository, so each user's cached list is kept
        // separate.
        final String key = "exempt/appFindNetworkMall" + UserRepository.getInstance().getCacheKeySuffix();
        // isRefresh is true for a load-more (the activity's onLoadMore), so only first-page loads
        // read the cache first and store the reply. Later pages skip the cache entirely.
        if (!isRefresh) {
            EShopBean.CommodityListBean cacheData = FileCacheManager.getInstance(context)
                    .getCache(key, EShopBean.CommodityListBean.class);
            if (cacheData != null) {
                // The cached list is pushed to the view before the network call starts, so the
                // fresh reply arrives after it.
                view.getCacheSuccess(cacheData.data, cacheData.lname, cacheData.lphone);
            }
        }
        model.findEShopList(params, new CommonCallback<EShopBean.CommodityListBean>() {
            @Override
            public void onSuccess(EShopBean.CommodityListBean bean) {
                if (view.isViewFinished()) return;

                if (bean.isSucceed()) {
                    if (bean.data != null && bean.data.size() > 0) {
                        view.getListDataSuccess(bean.data, isRefresh);
                    } else {
                        // An empty page does not call getListDataSuccess. The base class status
                        // handler gets the current page instead, while the manager, total and
                        // paging updates below still run.
                        setViewStatus(currentPage);
                    }
                    view.onShopManager(bean.lname, bean.lphone);
                    view.setTotalNum(bean.getPager().getTotalRows());
                    // The list is reported finished once the reply's current page reaches the
                    // total page count. For example, page 3 of 3 gives true and page 2 of 3 gives
                    // false.
                    view.noMoreData(bean.getPager().getCurrentPage() >= bean.getPager().getTotalPages());
                    if (!isRefresh) {
                        FileCacheManager.getInstance(context).cacheFile(key, bean);
                    }
                } else {
                    view.getListDataFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) return;

                view.getListDataFail(errorMsg);
            }
        });
    }

    @Override
    public void setShopManager(final String lname, final String lphone) {
        Map<String, String> params = new HashMap<>();
        params.put("name", StringUtils.handleString(lname));
        params.put("phone", StringUtils.handleString(lphone));
        // flg is "01" only when both the name and the phone are empty, otherwise "00".
        params.put("flg", TextUtils.isEmpty(lname) && TextUtils.isEmpty(lphone) ? "01" : "00");
        model.setShopManager(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData bean) {
                if (view.isViewFinished()) return;

                if (bean.isSucceed()) {
                    // On success the view gets back the values the caller passed in, not values
                    // from the response.
                    view.onSuccessManager(lname, lphone);
                } else {
                    view.onFailManager(bean.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) return;

                view.onFailManager(errorMsg);
            }
        });
    }

    @Override
    public void setVisibility(String pid, String showType) {
        Map<String, String> params = new HashMap<>();
        // Each call sends delflg "00" with the item id and the requested show type.
        params.put("delflg", "00");
        params.put("pid", pid);
        params.put("showtype", showType);
        model.updateCommodity(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData bean) {
                if (view.isViewFinished()) return;

                if (bean.isSucceed()) {
                    view.onSuccessVisibility();
                } else {
                    view.onFailVisibility(bean.errmsg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (view.isViewFinished()) return;

                view.onFailVisibility(errorMsg);
            }
        });
    }
}
