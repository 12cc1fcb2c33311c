/*
 * Turns each screen request into a string parameter map and calls HolidayBirthdayWishesModel, then
 * routes the result to the view. Every request except getMsgCount carries the current authId. A
 * network error and a response that is not succeeded are handled alike. List and select calls
 * report them as errors, while the student total and quota calls fall back to zeros. No request
 * keeps state here, so the view decides the order of calls.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.all_holiday;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.HolidayBirthdayWishesBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModel;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModelImpl;

import java.util.HashMap;
import java.util.Map;

public class AllHolidayPresenter implements AllHolidayContract.Presenter {

    private Context context;
    private AllHolidayContract.View mView;
    private HolidayBirthdayWishesModel model;

    public AllHolidayPresenter(Context context,AllHolidayContract.View view){
        this.context = context;
        mView = view;
        // The model is created here rather than injected, so every presenter uses its own
        // HolidayBirthdayWishesModelImpl.
        model = new HolidayBirthdayWishesModelImpl();
    }

    @Override
    public void getHolidayBirthdayWishes() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        model.queryHolidayBirthdayWishes(map, new CommonCallback<HolidayBirthdayWishesBean>() {
            @Override
            public void onError(String error) {
                mView.onError(error);
            }

            @Override
            public void onSuccess(HolidayBirthdayWishesBean bean) {
                // A response that is not succeeded passes its errmsg to onError, the same path as
                // a network failure.
                if (bean.isSucceed()) {
                    mView.onSuccessHolidayListBean(bean.getFestivalList());
                }else{
                    mView.onError(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void getHolidayStuList(String specifiedTime) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("time", specifiedTime);
        // Only the first page of 20 is asked for; the pager's totalRows still gives the full
        // student count for that date.
        map.put("pageSize", "20");
        map.put("pageNo", "1");
        model.findHolidayStudent(map, new CommonCallback<WishesStudentBean>() {
            @Override
            public void onError(String error) {
                // Failure reports 0 students, so the activity's quota check then needs only the
                // scheduled count to fit.
                mView.setTotalStuNum(0);
            }

            @Override
            public void onSuccess(WishesStudentBean wishesStudentBean) {
                if(wishesStudentBean.isSucceed()){
                    mView.setTotalStuNum(wishesStudentBean.getPager().getTotalRows());
                }else{
                    mView.setTotalStuNum(0);
                }
            }
        });
    }

    @Override
    public void getMsgCount() {
        // The quota query sends an empty map, with no authId.
        model.findMsgCount(new HashMap<String, String>(),new CommonCallback<MsgCountBean>() {

            @Override
            public void onError(String error) {
                // Falling back to 0 and 0 means any festival with students then fails the
                // activity's quota check and opens the recharge dialog.
                mView.setMsgCount(0, 0);
            }

            @Override
            public void onSuccess(MsgCountBean bean) {
                if (bean.isSucceed()) {
                    mView.setMsgCount(bean.data.surplus, bean.data.setCnt);
                } else {
                    mView.setMsgCount(0, 0);
                }
            }
        });
    }

    @Override
    public void saveSelectAll(String sendtime, String festival) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The sendtime and festival name identify which festival's students are all selected.
        map.put("type", "01");//01设置全选
        map.put("sendtime", sendtime);
        map.put("festival",festival);
        model.festivalSelectAll(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                mView.onFailSelectAll(error);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()) {
                    // true marks a select-all and false in saveUnSelectAll a deselect; both use
                    // the same view callback.
                    mView.onSuccessSelectAll(true);
                }else{
                    mView.onFailSelectAll(data.errmsg);
                }
            }
        });
    }

    @Override
    public void saveUnSelectAll(String time) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Deselect sends only the festival date, with no type or festival name.
        map.put("time", time);
        model.festivalUnSelectAll(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                mView.onFailSelectAll(error);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if(bean.isSucceed()) {
                    mView.onSuccessSelectAll(false);
                }else{
                    mView.onFailSelectAll(bean.errmsg);
                }
            }
        });
    }
}
