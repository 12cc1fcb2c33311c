/*
 * Contract between the teacher-import screen, its presenter and the network layer: the biz fetches
 * a page, the view receives results.
 */
package com.brarerio.android.vgbox.activity.createcampaign.teamanage;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;
import java.util.Map;

public class ImportTeaContact  {

    public interface IManageTeaBiz {
        void getTeaList(Map<String, String> params, final CommonCallback<TeacherMsgBean> callBack);
    }

    public interface IManageTeaView {
        void getTeaListFail(String msg);
        /**
         * isRefresh true means replace the current rows, false means append.
         */
        void getTeaListSuccess(boolean isRefresh,List<TeacherMsgBean.DataBean> infos);
        void noData();
        void loadComplete();
        void setNoMore(boolean noMore);
    }

}
