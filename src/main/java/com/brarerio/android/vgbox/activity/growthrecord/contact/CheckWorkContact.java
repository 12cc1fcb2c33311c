/*
 * Declares the contract between a view and its presenter. The view supplies every field as a
 * string getter, plus two boolean switches, and is told only of success through onCreateSuccess,
 * since there is no failure callback. The presenter's single commit call takes the
 * ManageStudentBean.DataBean entry to submit, so submitting needs data beyond what the view's
 * getters return.
 */
package com.brarerio.android.vgbox.activity.growthrecord.contact;

import com.brarerio.android.vgbox.bean.ManageStudentBean;

public class CheckWorkContact {
    public interface IView {

        String getClaname();



        String getBack();

        String getCodeSuccend();

        String getStdid();

        String getClaid();

        String getCilid();

        String getTid();

        String getTname();

        String getType();

        String getTypeTea();

        String getPunchType();



        String getSids();

        String getStuname();

        String getAttendType();

        String getClanames();

        String getTypeSign();

        String getLesdate();

        String getDelrecid();

        String getExpendcnt();


        String getLessonname();


        boolean getBoolean();

        boolean getSubflg();


        void onCreateSuccess();


    }
    public interface IPresenter {
        void commit(ManageStudentBean.DataBean mDataList);
    }

}
