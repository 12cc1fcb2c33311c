/*
 * Defines the contract for the student class image screen: the presenter exposes two fetch
 * requests, and the view supplies the stid, systid and claid they need and receives each fetch's
 * list or object, or a failure message.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_class_image;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;

import java.util.List;

public class StuClassImageContact {

    public interface StuClassImageView extends BaseView<StuClassImagePresenter> {

        void onGetAllStuInfoSuccess(List<OrgRelationStuInfo.StdInfoBean> datas);

        void onGetAllStuInfoFailed(String msg);

        void onGetStuOrgClassesDataSuccess(AllOrgClassInfo datass);

        void onGetStuOrgClassesDataFailed(String msg);

        String getStid();

        String getSystid();

        String getClaid();

    }

    public interface StuClassImagePresenter {

        void getStuAllIndentiesInfo();

        void getStuOrgClassesData();

    }

}
