/*
 * Turns the screen's requests into EShopModel calls keyed by pid and maps each callback onto the
 * matching view method. Load results are dropped once the view reports itself finished, while
 * delete and visibility results go straight to the view. A successful delete is also posted on the
 * default EventBus. Delete and visibility share one update call and differ only in the delflg and
 * showtype entries they send.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.e_shop.commodity_details;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EShopBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModel;
import com.brarerio.android.vgbox.domain.mini_menu.e_shop.EShopModelImpl;
import com.brarerio.android.vgbox.event.CommodityChangeEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommodityDetailsPresenter implements CommodityDetailsContract.Presenter {
    private CommodityDetailsContract.View mView;
    private Context context;
    private EShopModel model;

    public CommodityDetailsPresenter(Context context, CommodityDetailsContract.View mView) {
        this.context = context;
        this.mView = mView;
        // The model is created here rather than passed in, so each presenter has its own
        // EShopModelImpl.
        this.model = new EShopModelImpl();
    }

    @Override
    public void getData(String pid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pid", pid);
        model.findCommodityDetails(map, new CommonCallback<EShopBean.CommodityDetailsBean>() {
            @Override
            public void onError(String msg) {
                // Nothing is delivered once the screen reports it has finished.
                if (mView.isViewFinished()) {
                    return;
                }
                mView.onFail(msg);
            }

            @Override
            public void onSuccess(EShopBean.CommodityDetailsBean bean) {
                if (mView.isViewFinished()) {
                    return;
                }
                // A callback that reaches onSuccess can still carry a failed result. In that case
                // the server's errmsg is passed to onFail.
                if (bean.isSucceed()) {
                    mView.onSuccess(bean.data);
                } else {
                    mView.onFail(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteCommodity(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("pid", pid);
        // Deletion is sent as an update carrying delflg "01" rather than through a separate call.
        map.put("delflg", "01");
        model.updateCommodity(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFailDelete(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    // Subscribers to CommodityChangeEvent are notified first, with a fixed
                    // message, and the view's success callback follows.
                    EventBus.getDefault().post(new CommodityChangeEvent("商品被删除"));
                    mView.onSuccessDelete();
                } else {
                    mView.onFailDelete(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void setVisibility(String pid, String showType) {
        Map<String, String> map = new HashMap<>();
        // Uses the same update call with delflg "00", and passes showType through unchanged as
        // showtype.
        map.put("delflg", "00");
        map.put("pid", pid);
        map.put("showtype", showType);
        model.updateCommodity(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFailVisibility(msg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                if (responseData.isSucceed()) {
                    // The view is told only that the change succeeded. No updated data is passed
                    // back.
                    mView.onSuccessVisibility();
                } else {
                    mView.onFailVisibility(responseData.errmsg);
                }
            }
        });
    }
}
