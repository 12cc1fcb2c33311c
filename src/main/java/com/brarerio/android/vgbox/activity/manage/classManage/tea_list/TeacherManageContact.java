/*
 * Groups the three interfaces that divide the teacher-list screen. ITeaBiz does the network work,
 * ITeaPresenter turns view actions into biz calls, and ITeaListView receives the results and
 * supplies the class id and the selected teacher. The presenter takes its inputs from the view
 * rather than from parameters, so getClaid and getSelectTeacherBean must be ready before
 * getTeaLists or deleteFromClass is called.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.tea_list;

import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;
import java.util.Map;

/**
 * 类描述：教师数据操作
 */
public class TeacherManageContact {

    //数据逻辑
    public interface ITeaBiz {
        /**
         * TeacherManageBiz adds authId to this map before sending it as the member removal
         * request.
         */
        void deleteFromClass(Map<String,String> map, CommonCallback<StringResponseData> callback);
        /**
         * @param claid   班级id
         */
        void doGetTeaList(String claid, CommonCallback<List<TeacherMsgBean.DataBean>> callback);

        /**
         * 取消网络请求
         */
        void unSubscribe();
    }

    //操作逻辑
    public interface ITeaPresenter {
        /**
         * Results come back through the view's onGetClassTeacherSuccess or
         * onGetClassTeacherFailed.
         */
        void getTeaLists();

        void deleteFromClass();

        /**
         * 取消网络请求
         */
        void cancelRequest();
        /**
         * 加载老师列表的缓存
         */
        void loadTeaCache();
    }

    //逻辑展示view
    public interface ITeaListView extends BaseView<ITeaPresenter> {

        /**
         * Receives cached lists from loadTeaCache as well as network lists, and the network path
         * can pass null.
         */
        void onGetClassTeacherSuccess(List<TeacherMsgBean.DataBean> data);

        void onGetClassTeacherFailed(String err);

        void onDeleteTeacherFailed(String err);

        void onDeleteTeacherSuccess();
        /**
         * @return  classId
         */
        String getClaid();
        /**
         * Read by the presenter's deleteFromClass, so it must return the teacher chosen for
         * removal.
         */
        TeacherMsgBean.DataBean getSelectTeacherBean();
    }
}
