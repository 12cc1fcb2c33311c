/*
 * Defines both sides of the QR-code screen: the view receives QR-code and commit results and
 * supplies the student data, and the presenter starts both requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.scan_qr_code;

import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.PotentialStudentCommitBean;

public class ScanQrCodeContract {

    public interface View{
        void getQrCodeSuccess(String url);

        void getQrCodeFail(String message);

        PotentialStudentCommitBean getCommitBean();

        void onSuccess();

        void onFail(String message);
    }

    public interface Presenter{
        void getQrCode();

        void commit();
    }
}
