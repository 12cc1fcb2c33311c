/*
 * Groups the contracts for the teacher growth-record screen: the calls the business layer makes to
 * the server and the view callbacks TeaGrowthRecPresenter uses for class lists, paged records,
 * empty states and errors.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.activity.growthrecord.model.TeaGrowthRecordListBean;

import java.util.List;
import java.util.Map;

public class TeaGrowthRecContact {
    public interface ITeaGrowthRecBiz {

        void clearTeaRecReadFlag(CommonCallback<String> callback);

        void getTeaGrowthRec(Map<String, String> queryMap
                , CommonCallback<TeaGrowthRecordListBean> callback);

        void getClassInfo(Map<String, String> queryMap
                , CommonCallback<ClassInfoBean> callback);

        void getTeaRecByKey(Map<String, String> queryMap
                , CommonCallback<TeaGrowthRecordListBean> callback);
    }

    public interface ITeaGrowthRecView {
        /**
         * Called when the first page has no records, or when the class list fails or comes back
         * empty.
         */
        void noData();

        void getClassInfoSuccess(List<ClassInfoBean.DataBean> data);

        void setNoMore(boolean hasNext);

        void getTeaGrowthRecFail(String errmsg);

        void loadComplete();

        /**
         * The boolean is true when the list should replace what is shown (cached data, first page)
         * and false when it should be appended; the presenter passes !pullToLoadMore.
         */
        void getTeaGrowthRecSuccess(int sumNewCnt, List<TeaGrowthRecordListBean.DataBean> dataBeans, boolean b);

    }
}
