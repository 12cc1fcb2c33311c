/*
 * Declares the two sides of the growth record list: the biz call that fetches a page, and the view
 * calls the presenter makes with its results.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.NorGrowthRecordListBean;

import java.util.List;
import java.util.Map;

public class NorGrowthRecContact {
    public interface INorGrowthRecBiz{
        void getNorGrowthRec(Map<String, String> params, CommonCallback<NorGrowthRecordListBean> callback);
    }

    public interface INorGrowthRecView{
        /**
         * showHideNoMoreView is true for a first-page or cached list and false for an appended
         * page.
         */
        void getNorGrowthRecSuccess(List<NorGrowthRecordListBean.GrowthRecordBean> list, boolean showHideNoMoreView);
        void getNorGrowthRecFail(String msg);
        void setNoMore(boolean noMore);
        void getAllDataSize(int size);
        void loadComplete();
        void noData();
    }
}
