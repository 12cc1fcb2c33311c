/*
 * Groups the contracts of the parent-list screen. The view supplies the class id and receives
 * results through the same callback the biz layer calls. The presenter declares cache and network
 * loads, and the biz layer does the fetch.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.par_list;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.ParentListResponse;

import java.util.List;

public class ParentManageContact {

    public interface IParListView extends BaseView<IParPresenter>,IgetParentsDataCallBack{
        String getClaid();
    }

    public interface IParPresenter{
        void loadParCache();
        void getParentLists();
    }

    public interface IParentBiz{
        void doGetParList(String claid, IgetParentsDataCallBack listener);
    }

    public interface IgetParentsDataCallBack{
        void onGetParentDataSuccess(List<ParentListResponse.DataBean> data,int  parentNumber);
        void onGetParentDataFailed(String msg);
    }
}
