/*
 * Loads the current user's holiday and birthday wish data, showing any stored copy first and then
 * the network result. getHolidayBirthdayWishes reads the file cache under a per-user key and
 * pushes a hit to the view. It then queries the model, pushes a successful response to the view
 * and writes it back under the same key. setView must be called before loading, because every path
 * dereferences the view without a null check.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModel;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModelImpl;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.util.HashMap;
import java.util.Map;

public class HolidayBirthdayWishesPresenter implements HolidayBirthdayWishesContract.Presenter {
    private HolidayBirthdayWishesModel model;
    private HolidayBirthdayWishesContract.HolidayBirthdayView holidayBirthdayView;
    private Context context;

    public HolidayBirthdayWishesPresenter(Context context) {
        this.context = context;
        // The model is fixed to the concrete implementation here. There is no way to supply
        // another one.
        model = new HolidayBirthdayWishesModelImpl();
    }


    @Override
    public void getHolidayBirthdayWishes() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // The suffix from UserRepository keeps one user's cached response apart from another's
        // under the same base key.
        final String cacheKey = "appQueryFestivalBirthdayBlessings" + UserRepository.getInstance().getCacheKeySuffix();
        final HolidayBirthdayWishesBean cache = FileCacheManager.getInstance(context).getCache(cacheKey, HolidayBirthdayWishesBean.class);
        // On a cache hit the view gets the stored data and loading is dismissed, but the network
        // query still runs. The view can therefore receive two rounds of data.
        if (null != cache) {
            holidayBirthdayView.onSuccessMsgNum(cache.getBlessingsMsgNum());
            holidayBirthdayView.getCacheSuccess(cache.getFestivalList(), cache.getBirthdayList());
            holidayBirthdayView.onDismissLoading();
        }
        model.queryHolidayBirthdayWishes(params, new CommonCallback<HolidayBirthdayWishesBean>() {
            @Override
            public void onError(String errorMsg) {
                holidayBirthdayView.onError(errorMsg);
            }

            @Override
            public void onSuccess(HolidayBirthdayWishesBean holidayBirthdayWishesBean) {
                // A response that arrives but is not marked succeeded passes its errmsg to the
                // view and leaves the cache unchanged.
                if (holidayBirthdayWishesBean.isSucceed()) {
                    holidayBirthdayView.onDismissLoading();
                    holidayBirthdayView.onSuccessMsgNum(holidayBirthdayWishesBean.getBlessingsMsgNum());
                    holidayBirthdayView.onSuccessHolidayListBean(holidayBirthdayWishesBean.getFestivalList());
                    holidayBirthdayView.onSuccessBirthdayListBean(holidayBirthdayWishesBean.getBirthdayList());
                    // The cache is written after the view is updated, so the next call first shows
                    // this response.
                    FileCacheManager.getInstance(context).cacheFile(cacheKey, holidayBirthdayWishesBean);
                } else {
                    holidayBirthdayView.onError(holidayBirthdayWishesBean.errmsg);
                }
            }
        });
    }

    public void setView(HolidayBirthdayWishesContract.HolidayBirthdayView holidayBirthdayView) {
        this.holidayBirthdayView = holidayBirthdayView;
    }
}
