/*
 * Pairs the attendance screen's view callbacks with the presenter's student and teacher check-in
 * requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.attendance_check;

public class AttendanceCheckContract {

    public interface View {
        String getPunchInGson();

        void onSuccess();

        void onFail(String msg);

    }

    public interface Presenter {
        void stuPunchIn(String ctid);

        void teaPunchIn(String ctid, String tuid, String type, String remarks);
    }
}
