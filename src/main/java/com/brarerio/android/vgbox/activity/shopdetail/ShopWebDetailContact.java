/*
 * Declares the two sides of the shop detail follow and favorite flow: the view receives success or
 * failure results, and the business layer runs the requests and answers through callbacks.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public class ShopWebDetailContact {

    public interface IShopWebDetailView{
        void attendSuccess(String message);
        void attendFail(String errorMessage);
        void collectSuccess();
        void collectFail(String errorMessage);
    }

    public interface IShopWebDetailBiz{
        void attend(Map<String, String> params,CommonCallback<String> callback);
        void collect(Map<String, String> params,CommonCallback<StringResponseData> callback);
    }
}
