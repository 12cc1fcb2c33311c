/*
 * Declares the renewal screen's roles. The view supplies a RenewalBean and receives charge
 * patterns and submit results, while the presenter loads patterns and course info and submits
 * renewals or edits.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.List;

public class RenewalContract {
    public interface View {
        RenewalBean getCommitBean();
        /**
         * The presenter calls this only with a non-empty list. An empty or missing list arrives as
         * onChargePatternFail instead.
         */
        void onChargePatternSuccess(List<CourseModeBean> courseModeBeans);
        void onChargePatternFail(String errmsg);
        void onSuccess();
        void onFail(String errmsg);
    }

    public interface Presenter {
        void renewal();
        void getChargePattern(String cuurseId);
        void getStuCourseInfo(String paymentId,String systid,String stid);
        void editRenewal(String stdid);
    }

    /**
     * getStuCourseInfo sends its request only when the view implements this interface, and the
     * result comes back through getCourseInfoSuccess.
     */
    public interface RenewalFromClassView extends View{
        void getCourseInfoSuccess(StudentCourseDisplayBean.PayInfoBean payInfoBean);
    }
}
