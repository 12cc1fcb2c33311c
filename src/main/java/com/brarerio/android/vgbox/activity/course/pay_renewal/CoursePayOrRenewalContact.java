/*
 * Contract between the course pay/renewal presenter and its view. The presenter can load the staff
 * list, run a duplicate-course check before committing, or commit directly. The view supplies each
 * purchase field as a string getter and receives results for payment success or failure, duplicate
 * courses and staff loading; it gets the staff results through LoadTeaCallback, which it extends.
 */
package com.brarerio.android.vgbox.activity.course.pay_renewal;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.SameCuurseBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;

import java.util.List;

public class CoursePayOrRenewalContact {

    public interface ICoursePayOrRenewalPresenter {
        /**
         * 获取所有员工列表
         */
        void requestTeachersBeans();
        /**
         * In the presenter shown, this runs the same-name course check, and the purchase is
         * submitted only when the check finds no match.
         */
        void commentVerfir();
        void commit();
    }

    public  interface LoadTeaCallback {
        void onLoadAgentSucess(List<TeacherMsgBean.DataBean> beans);
        void onLoadAgentFailed(String messgae);
    }

    public interface ICoursePayView extends  BaseView<ICoursePayOrRenewalPresenter>,LoadTeaCallback{

        String getClaids();

        String getStids();

        String getflg();

        String getCilid();

        String getCause();

        String getStid();

        String getStarttime();

        String getOvertime();

        String getTime();

        String getPayTime();

        String getAgent();

        String getPmethod();

        String getBackup();

        String getActualmoney();

        String getClaname();

        String getLargess();

        String getTypesign();

        String getPaymentId();

        String getAliasname();

        String getType();

        String getOrgid();


        void onCoursePaySuccess();

        void onCoursePayFailed(String msg);

        void onCourseSameName(SameCuurseBean sameCuurseBean);

    }
}
