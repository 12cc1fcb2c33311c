/*
 * Groups the contracts of the remind-object selection screen. There is one model that fetches
 * student lists through a callback, and two view/presenter pairs: one for picking students
 * directly and one for picking by class. Presenters report back through the view methods. Each
 * view also exposes isViewFinish alongside its loading and empty-state hooks.
 */
package com.brarerio.android.vgbox.presentation.remind_select;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectRemindObjContact {
    public interface SelectRemindObjModel{
        /**
         * The map carries the request parameters; the model also reads its "claid" entry to build
         * a cache key.
         */
        void getRemindStuData(HashMap<String,String> map, CommonCallback<SelectRemindStuList> callback);
    }

    /**
     * View for selecting individual students; BaseView ties it to SelectRemindByStuPresenter as
     * its presenter type.
     */
    public interface SelectRemindByStuView extends BaseView<SelectRemindByStuPresenter> {
        /**加载数据成功*/
        void onLoadStuDataSuccess(ArrayList<SelectRemindStuList.DataBean> list, boolean isRefresh);

        /**加载数据失败*/
        void onLoadStuDataFailed(String errorMsg, boolean isRefresh);

        /**没有更多数据*/
        void noMoreData(boolean isRefresh);

        /**空视图*/
        void setEmptyView();

        /**显示load条*/
        void showLoading(boolean isShowLoading);

        /**视图销毁*/
        boolean isViewFinish();

        /**班级id*/
        String getClaid();

        String getflag();

        void onGetClassData(List<OrgClassSimpleData.DataBean> classData);
    }

    public interface SelectRemindByStuPresenter{
        /**加载数据
         * @param isRefresh ture时加载第一页数据,false时加载下一页数据
         * */
        void loadData(boolean isRefresh);

        void getClassesData();
    }

    public interface SelectRemindByClassPresenter{
        void loadClassData();//拉取全部班级
        void getClassDetail(boolean refresh, int pageNo, String classId);//根据班级拉取学员数据
    }

    /**
     * View for selecting by class; its class-detail failure callback carries the page number that
     * was requested, next to the error text.
     */
    public interface SelectRemindByClassView extends BaseView<SelectRemindByClassPresenter>{
        void onLoadClassDetailDataSuccess(boolean refresh, int pageNo, ArrayList<SelectRemindStuList.DataBean> stuData);

        void onLoadClassDetailDataFailed(int pageNo, String errorMsg);

        void setEmptyView();

        void onLoadClassDataSuccess(List<OrgClassSimpleData.DataBean> classesData);

        void onLoadClassDataFailed(String s);

        void showLoading(boolean isShow);

        boolean isViewFinish();

        String getKey();

        String getflag();
    }
}
