/*
 * Declares the contract between a form view and its presenter. The view hands over each form value
 * through string getters plus the int getFlg, and is told of the result through onCreateSuccess or
 * onCreateFailed. Because IView extends LoadTeaCallback, every view must also accept the loaded
 * TeacherMsgBean.DataBean list or a failure message. IPresenter exposes only commit and
 * commentVerfir.
 */
package com.brarerio.android.vgbox.activity.growthrecord.contact;

import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;

public class BuyCourseContact {
    public interface IView extends LoadTeaCallback{

        String getClaname();

        int getFlg();

        void onCreateFailed();

        void onCreateSuccess();

        String getStid();

        String getCilid();

        String getPmethod();

        String getTime();

        String getLackHour();

        String getBackup();

        String getLargess();

        String getPayTime();

        String getCause();

        String getStarttime();

        String getOvertime();

        String getTypesign();

        String getAgent();

        String getActualmoney();

    }

    public interface LoadTeaCallback {
        void onLoadAgentSucess(List<TeacherMsgBean.DataBean> dataBeanList);
        void onLoadAgentFailed(String s);

    }

    public interface IPresenter {
        void commit();
        void commentVerfir();
    }
}
