/*
 * Groups the contracts for adding a teacher: a presenter that commits, a view told how loading the
 * teacher list turned out, and a callback for add outcomes. It also holds a form view that
 * supplies every field of the teacher being added or edited and controls a progress indicator. A
 * business layer adds a teacher from a parameter map and loads the organisation's teacher list.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;
import java.util.Map;

public class AddTeacherContact {

    public interface IPresenter{
        void commit(boolean b);
    }

    public interface LoadTeaListView{
        void onLoadTeaListFailed(String msg);
        void onLoadTeaListSuccess(List<TeacherMsgBean.DataBean> result);
    }


    public interface AddTeacherCallBack{
        void addTeaFailed(String msg);
        void addTeaSucess(String msg);
    }

    /**
     * The form view also receives the add outcome, because it extends AddTeacherCallBack.
     */
    public interface View extends AddTeacherCallBack {
        boolean isEdit();
        String getName();
        String getSex();
        String getSeniority();
        String getAge();
        String getPhone();
        String getGroupId();
        String getClassName();
        String getTecschool();
        String getJob();
        String getRemark();
        String getIntro();

        String getClassNo();
        String getQualification();
        String getFaceUrl();
        String getTeaClaids();
        String getTeacheStyle();

        String getUid();
        String getClaid();
        String getOldRidchildren();
        String getOldRid();

        String getRid();
        String getRidChildren();

        String getInviteFlag();

        void onProgressDismiss();
        void onProgressShow();
    }

    public interface ITeacherManageBiz{
        /**
         * The map is untyped, and the result arrives through the given callback rather than a
         * return value.
         */
        void addTeacher(Map map, AddTeacherCallBack addTeacherCallBack);
        void getOrgTeaList(CommonCallback<TeacherMsgBean> callBack);

    }
}
