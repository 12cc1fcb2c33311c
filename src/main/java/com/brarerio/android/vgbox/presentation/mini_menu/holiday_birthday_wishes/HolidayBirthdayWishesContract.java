/*
 * Defines the two sides of the wishes screen. The presenter has a single load call. The view
 * receives festival and birthday lists, an unread blessings count, cached data, a signal to
 * dismiss loading, and error text.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;

import java.util.List;

public class HolidayBirthdayWishesContract {
    public interface Presenter {
        void getHolidayBirthdayWishes();
    }

    public interface HolidayBirthdayView {
        void onSuccessHolidayListBean(List<HolidayBirthdayWishesBean.FestivalListBean> festivalList);
        void onSuccessBirthdayListBean(List<HolidayBirthdayWishesBean.BirthdayListBean> birthdayList);
        /**
         * Delivers both lists at once from stored data. It can arrive before the separate network
         * callbacks for the same content.
         */
        void getCacheSuccess(List<HolidayBirthdayWishesBean.FestivalListBean> festivalList,
                             List<HolidayBirthdayWishesBean.BirthdayListBean> birthDayLlist);
        void onSuccessMsgNum(int blessingsMsgNum);
        void onDismissLoading();
        void onError(String errorMsg);
    }
}
