/*
 * Declares the contract between the student info screen and its presenter: the presenter exposes
 * three load requests, and the view supplies the ids and flag they read and receives each result
 * or failure message.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_class_image;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;

import java.util.List;

public class StuMiniMenuInfoContact {

    public interface StuInfoView extends BaseView<StuInfoPresenter> {

        /**
         * Receives the cached identity list. The shown presenter delivers it before the network
         * result whenever a cache entry exists.
         */
        void getCacheSuccess(List<OrgRelationStuInfo.StdInfoBean> datas);

        void onGetAllStuInfoSuccess(List<OrgRelationStuInfo.StdInfoBean> datas);

        void onGetAllStuInfoFailed(String msg);

        void onGetStuOrgClassesDataSuccess(AllOrgClassInfo datass);

        void onGetStuOrgClassesDataFailed(String msg);


        void onGetStuInfoSuccess(AttendanceRecStuInfo data);
        void onGetStuInfoFailed(String msg);
        String getStid();
        String getOrgid();
        String getSystid();
        String getStPhone();
        String getflg();
        String getClaid();
    }

    public interface StuInfoPresenter {

        void getStuAllIndentiesInfo();
        void getStuClassAndCourseData();
        void getStuOrgClassesData();


    }

}
