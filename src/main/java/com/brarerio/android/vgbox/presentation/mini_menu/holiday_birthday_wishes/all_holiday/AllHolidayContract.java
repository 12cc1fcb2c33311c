/*
 * Pairs the presenter requests for the all-festivals screen with the view callbacks that receive
 * their results: list loads, student totals, SMS quota and select or deselect outcomes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.all_holiday;

import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;

import java.util.List;

public class AllHolidayContract {
    public interface Presenter{
        /**获得节日或生日数据**/
        void getHolidayBirthdayWishes();
        /**获得节日或生日的学员列表**/
        void getHolidayStuList(String specifiedTime);
        /**获得短信条目**/
        void getMsgCount();
        /**全选**/
        void saveSelectAll(String sendtime, String festival);
        /**全不选**/
        void saveUnSelectAll(String time);

    }
    /**
     * Callbacks invoked by the presenter when each request finishes or fails.
     */
    public interface View {
        void onError(String error);
        void onFailSelectAll(String error);
        void onSuccessHolidayListBean(List<HolidayBirthdayWishesBean.FestivalListBean> bean);
        void onSuccessSelectAll(boolean isChecked);
        void  setTotalStuNum(int totalRows);
        /**
         * surplus is the remaining SMS count and setCnt the scheduled count, both 0 when the quota
         * lookup fails.
         */
        void  setMsgCount(int surplus, int setCnt);
    }
}
