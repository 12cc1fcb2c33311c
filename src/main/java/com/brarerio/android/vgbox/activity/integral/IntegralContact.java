/*
 * Declares the contract between the points screen and its data source. The view receives either a
 * failure message or the parsed details, total and earned/spent summary. The business layer
 * fetches the raw info and reports it through a CommonCallback.
 */
package com.brarerio.android.vgbox.activity.integral;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.IntegralInfoBean;

import java.util.List;
import java.util.Map;

public class IntegralContact {
    public interface IIntegralView{

        void noData();

        void getIntegralInfoFail(String s);

        void getIntegralInfoSuccess(List<IntegralInfoBean.DataBean.DetailsBean> details, int mTotalmoney, IntegralInfoBean.DataBean.EasmapBean easmapBean);
    }
    public interface IIntegralBiz{
        void getIntegralInfo(Map<String, String> map, CommonCallback<IntegralInfoBean> commonCallback);
    }
}
