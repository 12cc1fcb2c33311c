/*
 * Groups two contracts: the view learns whether a collect succeeded or failed, and the business
 * layer sends a collect request, returning its result through a callback.
 */
package com.brarerio.android.vgbox.activity.information;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public class InfoDetailContact {

    public interface IInfoDetailView {
        void collectSuccess();
        void collectFail(String errmsg);
    }
    public interface IInfoDetailBiz{
        void collect(Map<String, String> params, CommonCallback<StringResponseData>callback);
    }
}
