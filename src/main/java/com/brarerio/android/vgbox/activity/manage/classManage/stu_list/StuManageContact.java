/*
 * Groups the three interfaces of the class student list. IStuBiz fetches one page, IStuPresenter
 * drives paging and the cache, and IStuListView supplies the class id and receives the lists.
 * StuManageBiz implements the first and ClassStuPresenter the second.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.stu_list;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ManageStudentBean;

import java.util.List;

public class StuManageContact {

    public interface IStuBiz {
        /**
         * 获取班级下的学生
         * @param classId 班级id
         * @param pageNo 页码
         */
        void doGetStuList(String classId, int pageNo, CommonCallback<ManageStudentBean> callback);
    }

    /**
     * ClassStuPresenter also calls setPresenter, getListDataSuccess, getListDataFail and
     * noMoreData on this view, all inherited from BaseListView.
     */
    public interface IStuListView extends BaseListView<IStuPresenter, List<ManageStudentBean.DataBean>> {
        /**
         * 获取当前班级id
         */
        String getClaid();
    }

    public interface IStuPresenter {
        /**
         * 加载班级下学生列表
         * @param isLoadMore 是否加载更多
         */
        void getStuList(boolean isLoadMore);

        /**
         * 读取缓存的学生数据
         */
        void loadStuCache();
    }
}
