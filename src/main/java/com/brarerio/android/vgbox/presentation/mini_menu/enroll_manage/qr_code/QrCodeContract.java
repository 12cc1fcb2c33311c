/*
 * Declares the two sides of the QR-code enrollment screen. The presenter has four requests: the QR
 * code, option settings, intention courses and commit. The view has callbacks for their outcomes
 * and a getter that supplies the form data.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code;

import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.bean.EnrollOptionsSettingsBean;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;

import java.util.List;

public class QrCodeContract {

    public interface Presenter {

        void getQrCode();

        void getOptionsSettings();

        void getIntentionCourse();

        void commit();
    }

    public interface View {

        /**
         * Receives the QR code as a URL string.
         */
        void getQrCodeSuccess(String url);

        void getQrCodeFail(String msg);

        void onSettingsSuccess(EnrollOptionsSettingsBean.EnrStuQrcodeSetting settingsInfo);

        void onSettingsFail(String msg);

        void onIntentionCourseSuccess(List<EnrollIntentionCourseBean.ListBean> dataBeanList);

        /**
         * A separate callback with no arguments, distinct from both the success list and the
         * failure message.
         */
        void noIntentionCourse();

        void onIntentionCourseFail(String msg);

        /**
         * commit takes no arguments, so the form data is pulled from the view through this method.
         */
        PotentialStudentCommitBean getCommitBean();

        void onSuccess();

        void onFail(String msg);

    }
}
