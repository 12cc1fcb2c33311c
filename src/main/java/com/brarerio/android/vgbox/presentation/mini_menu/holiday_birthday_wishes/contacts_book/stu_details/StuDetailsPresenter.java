/*
 * Turns each view request into a string parameter map, passes it with a callback to a
 * HolidayBirthdayWishesModelImpl, and sends the reply back to the view. Every request except the
 * message count carries the auth id from UserRepository. A transport error and a reply whose
 * isSucceed is false both end in the same failure callback, with the error message or the reply's
 * errmsg. Birthday and holiday saves share one add-or-reduce parameter layout and differ in type
 * code and in how the send time is built.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.stu_details;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.bean.ContactBookStuBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModel;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModelImpl;

import java.util.HashMap;
import java.util.Map;

public class StuDetailsPresenter implements StuDetailsContact.Presenter {
    private Context context;
    private StuDetailsContact.View mView;
    /**
     * Created in the constructor; each instance has its own model, which all four requests use.
     */
    private HolidayBirthdayWishesModel model;

    public StuDetailsPresenter(Context context, StuDetailsContact.View mView) {
        this.context = context;
        this.mView = mView;
        model = new HolidayBirthdayWishesModelImpl();
    }

    @Override
    public void getMsgCount() {
        // Sends an empty map, and an error or an unsuccessful reply gives the view 0 for both
        // counts, so the view is always called.
        model.findMsgCount(new HashMap<String, String>(), new CommonCallback<MsgCountBean>() {
            @Override
            public void onError(String msg) {
                mView.setMsgCount(0,0);
            }

            @Override
            public void onSuccess(MsgCountBean bean) {
                if (bean.isSucceed()) {
                        mView.setMsgCount(bean.data.surplus,bean.data.setCnt);
                } else {
                    mView.setMsgCount(0,0);
                }
            }
        });
    }

    @Override
    public void getStuDetails(String stid, String stflg) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("stid", stid);
        params.put("stflg", stflg);
        model.findContactStuDetails(params, new CommonCallback<ContactBookStuBean>() {
            @Override
            public void onError(String msg) {
                mView.onFailDetails(msg);
            }

            @Override
            public void onSuccess(ContactBookStuBean bean) {
                if (bean.isSucceed()) {
                    mView.onSuccessDetails(bean.getData());
                } else {
                    mView.onFailDetails(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void saveBirthdayMsg(String sendTime, String stids, String stnames, String phones, boolean isAdd) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // Type code 00 marks a birthday entry; the message details screen reads the same code back
        // as a birthday template.
        params.put("type", "00");
        // sendTime must split on dashes into at least three parts, as in yyyy-MM-dd; only the
        // month and day parts are kept.
        String[] months = sendTime.split("-");
        String currentYearSendTime = TimeUtil.getCurrentYear() + "-" + months[1] + "-" + months[2];
        // If getDistanceMillisecond of this year's date against getBuryPointTime, both read as
        // yyyy-MM-dd, is positive, this year's date is sent; otherwise next year's. With current
        // year Y and birthday MM-dd the result is Y-MM-dd or (Y+1)-MM-dd.
        if (TimeUtil.getDistanceMillisecond(currentYearSendTime, TimeUtil.getBuryPointTime(), "yyyy-MM-dd") > 0) {
            params.put("sendtime", currentYearSendTime);
        } else {
            // Parses the current year as an integer in order to add one.
            params.put("sendtime", String.valueOf(Integer.valueOf(TimeUtil.getCurrentYear()) + 1) + "-" + months[1] + "-" + months[2]);
        }
        // All six add and reduce keys are always sent, and the side not chosen by isAdd gets empty
        // strings, so one call either only adds or only removes the given students.
        if (isAdd) {
            params.put("addStids", stids);
            params.put("addStnames", stnames);
            params.put("addSendphones", phones);
            params.put("reduceStids", "");
            params.put("reduceStnames", "");
            params.put("reduceSendphones", "");
        } else {
            params.put("addStids", "");
            params.put("addStnames", "");
            params.put("addSendphones", "");
            params.put("reduceStids", stids);
            params.put("reduceStnames", stnames);
            params.put("reduceSendphones", phones);
        }

        model.saveBirthdayStudents(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFailSaveBirthday(msg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (bean.isSucceed()) {
                    mView.onSuccessSaveBirthday();
                } else {
                    mView.onFailSaveBirthday(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void saveHolidayMsg(final int day, String sendTime, String festival, String stids, String stnames, String phones, boolean isAdd) {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // Type code 01 marks a holiday entry; unlike the birthday save, sendTime is sent
        // unchanged.
        params.put("type", "01");
        params.put("sendtime", sendTime);
        params.put("festival", festival);
        if (isAdd) {
            params.put("addStids", stids);
            params.put("addStnames", stnames);
            params.put("addSendphones", phones);
            params.put("reduceStids", "");
            params.put("reduceStnames", "");
            params.put("reduceSendphones", "");
        } else {
            params.put("addStids", "");
            params.put("addStnames", "");
            params.put("addSendphones", "");
            params.put("reduceStids", stids);
            params.put("reduceStnames", stnames);
            params.put("reduceSendphones", phones);
        }
        model.saveHolidayStudent(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                mView.onFailSaveHoliday(msg);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (bean.isSucceed()) {
                    mView.onSuccessSaveHoliday(day);
                } else {
                    mView.onFailSaveHoliday(bean.errmsg);
                }
            }
        });
    }
}
