/*
 * Defines the two sides of a student details screen. The presenter loads a student's details,
 * saves birthday or holiday wish entries and fetches message counts. The view gets one success or
 * failure callback for each of these.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.stu_details;

import com.brarerio.android.vgbox.bean.ContactBookStuBean;

public class StuDetailsContact {
    /*控制逻辑*/
    public interface Presenter {
        //获取学员详情
        void getStuDetails(String stid, String stflg);

        void saveBirthdayMsg(String sendTime, String stids, String stnames, String phones, boolean isAdd);

        void saveHolidayMsg(int day, String sendTime, String festival, String stids, String stnames, String phones, boolean isAdd);

        void getMsgCount();
    }

    /*更新view*/
    public interface View {
        void onSuccessDetails(ContactBookStuBean.DataBean data);

        void onFailDetails(String errmsg);

        void onSuccessSaveBirthday();

        void onFailSaveBirthday(String errmsg);

        /**
         * Receives the day value that was passed to saveHolidayMsg, handed back unchanged on
         * success.
         */
        void onSuccessSaveHoliday(int setHolidayDay);

        void onFailSaveHoliday(String errmsg);

        void setMsgCount(int surplus,int setCnt);
    }
}
