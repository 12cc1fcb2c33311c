/*
 * Groups the two contracts of the growth-record detail screen. IGrowthRecDetailBiz declares its
 * three data requests, each answering through a CommonCallback. IGrowthRecDetailView declares the
 * results and state the view receives.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TypeBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.ResponseData;

import java.util.List;
import java.util.Map;

public class GrowthRecDetailContact {

    /**
     * Implemented by GrowthRecDetailBiz, where delGrowthRecord treats type 0 as an attendance
     * record and any other value as a growth record.
     */
    public interface IGrowthRecDetailBiz {
        void delGrowthRecord(int type, Map<String, String> params, CommonCallback<ResponseData> callback);
        void getGrowthRecDetail(Map<String, String> params, CommonCallback<GrowthRecDetailListBean> callback);
        void getListPayInfo(Map<String, String> params, CommonCallback<ManageStudentBean.DataBean> callback);
    }

    public interface IGrowthRecDetailView {
        void setNoMore(boolean noMore);

        void loadComplete();
        /**
         * Takes the page's records, a TypeBean list, the page number and whether more pages
         * remain, so the view can update its list and paging in one call.
         */
        void getGrowthRecDetailSuccess(List<GrowthRecDetailListBean.GrowthRecDetailBean> detailBeanList, List<TypeBean> classInfoList, int currentPage, boolean noMore);
        void getGrowthRecDetailFail(String errorMessage);
        void delGrowthRecordSuccess();
        /**
         * Unlike the two fetch failures, a delete failure also carries a code alongside the
         * message.
         */
        void delGrowthRecordFail(String code, String errorMessage);
        String getComeFrom();

        void getListPayInfoFail(String errorMessage);

        void getListPayInfoSuccess(ManageStudentBean.DataBean studentBean, String url, String method, String enCodeStuid);

        void noData();
    }

}
