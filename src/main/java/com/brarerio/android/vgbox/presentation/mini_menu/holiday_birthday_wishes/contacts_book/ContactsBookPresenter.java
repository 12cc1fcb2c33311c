/*
 * Loads data for the contacts book screen through HolidayBirthdayWishesModel and reports each
 * result to the view. The requests cover the class list, the paged student list, message package
 * counts, and adding or removing birthday wishes. Each request builds a parameter map, and its
 * callback routes transport errors and replies whose isSucceed is false to a failure method on the
 * view. The only state kept across calls is pageNo. getContactsBookList advances it on load-more,
 * resets it on refresh, and rolls it back when a load-more fails.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.MsgCountBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModel;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModelImpl;

import java.util.HashMap;
import java.util.Map;

public class ContactsBookPresenter extends BaseMvpPresenter<ContactsBookContact.View> implements ContactsBookContact.Presenter {

    /**
     * The model is created directly in the constructor rather than injected, so every presenter
     * uses HolidayBirthdayWishesModelImpl.
     */
    private HolidayBirthdayWishesModel model;
    /**
     * This is the last page requested. It starts at 0, so the first refresh sets it to 1.
     */
    private int pageNo;
    private Context context;


    public ContactsBookPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new HolidayBirthdayWishesModelImpl();
    }

    @Override
    public void getClassList() {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        model.getClassList(param, new CommonCallback<ClassInfoBean>() {

            @Override
            public void onError(String msg) {
                view.onFailClasssList(msg);
            }

            @Override
            public void onSuccess(ClassInfoBean response) {
                // A reply whose isSucceed is false still arrives here; its errmsg goes to the same
                // failure method as a transport error.
                if (response.isSucceed()) {
                    view.onSuccessClassList(response.getData());
                } else {
                    view.onFailClasssList(response.errmsg);
                }
            }
        });
    }

    @Override
    public void getContactsBookList(String claId, final boolean isLoadMore) {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        // An empty or null claId leaves claid out of the request, "00" sends an empty claid, and
        // any other value is sent as is.
        if (!TextUtils.isEmpty(claId)) {
            if (TextUtils.equals(claId, "00")) {
                param.put("claid", "");
            } else {
                param.put("claid", claId);
            }
        }
        // For example, after pages 1 and 2 are loaded, load-more requests page 3 while a refresh
        // requests page 1 again.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        param.put("pageSize", "20");
        param.put("pageNo", String.valueOf(pageNo));
        // This snapshot of the page this call asked for is compared in the callbacks, since pageNo
        // may have been changed by a newer call by then.
        final int requestedPage = pageNo;

        model.findContactsBookList(param, new CommonCallback<WishesStudentBean>() {
            @Override
            public void onError(String msg) {
                // The rollback happens only if no later call has changed pageNo. So a failed page
                // 3 returns pageNo to 2, and a retry asks for page 3 again. If a refresh reset
                // pageNo to 1 in the meantime, pageNo is left alone.
                if (isLoadMore && pageNo == requestedPage) {
                    pageNo--;
                }
                view.getListDataFail(msg);
            }

            @Override
            public void onSuccess(WishesStudentBean response) {
                if (response.isSucceed()) {
                    // The no-birthday count is reported on every successful reply, before the list
                    // result.
                    view.setNoBirthdayNum(response.getNoBirthNum());
                    if (response.getData() != null && response.getData().size() > 0) {
                        view.getListDataSuccess(response.getData(), isLoadMore);
                    } else {
                        // An empty page on load-more means the end has been reached; on refresh it
                        // means the list is empty.
                        if (isLoadMore) {
                            view.noMoreData();
                        } else {
                            view.noData();
                        }
                    }
                    // This is checked after the data is delivered, for refresh and load-more
                    // alike, so a one-page result both shows its rows and stops further paging.
                    if (response.getPager().getCurrentPage() == response.getPager().getTotalPages()) {
                        view.noMoreData();
                    }
                } else {
                    if (isLoadMore && pageNo == requestedPage) {
                        pageNo--;
                    }
                    view.getListDataFail(response.errmsg);
                }
            }
        });
    }

    @Override
    public void getMsgCount() {
        // No authId is sent here. Any failure reports the counts as 0 and 0, so the view always
        // receives a value.
        model.findMsgCount(new HashMap<String, String>(), new CommonCallback<MsgCountBean>() {
            @Override
            public void onError(String msg) {
                view.setMsgCount(0, 0);
            }

            @Override
            public void onSuccess(MsgCountBean response) {
                if (response.isSucceed()) {
                    view.setMsgCount(response.data.surplus, response.data.setCnt);
                } else {
                    view.setMsgCount(0, 0);
                }
            }
        });
    }

    @Override
    public void saveBirthdayMsg(final int position, String sendTime, String stIds, String stNames, String sendPhones, boolean isAdd) {
        Map<String, String> param = new HashMap<>();
        param.put("authId", UserRepository.getInstance().getAuthId());
        param.put("type", "00");

        // sendTime must have at least three parts separated by '-'; only the second and third
        // parts are kept.
        String[] times = sendTime.split("-");

        // The date is rebuilt with the current year. If TimeUtil.getDistanceMillisecond between
        // that date and TimeUtil.getBuryPointTime() in yyyy-MM-dd is positive, the current year is
        // used; otherwise the next year is used. So "a-b-c" becomes "<current year>-b-c" or
        // "<current year + 1>-b-c".
        if (TimeUtil.getDistanceMillisecond(TimeUtil.getCurrentYear() + "-" + times[1] + "-" + times[2], TimeUtil.getBuryPointTime(), "yyyy-MM-dd")
                > 0) {
            sendTime = TimeUtil.getCurrentYear() + "-" + times[1] + "-" + times[2];
        } else {
            sendTime = String.valueOf(Integer.valueOf(TimeUtil.getCurrentYear()) + 1) + "-" + times[1] + "-" + times[2];
        }
        param.put("sendtime", sendTime);

        // All six add and reduce keys are always sent, and the unused side gets empty strings. For
        // example, isAdd true sends stIds as addStids and "" as reduceStids.
        if (isAdd) {
            param.put("addStids", stIds);
            param.put("addStnames", stNames);
            param.put("addSendphones", sendPhones);
            param.put("reduceStids", "");
            param.put("reduceStnames", "");
            param.put("reduceSendphones", "");
        } else {
            param.put("addStids", "");
            param.put("addStnames", "");
            param.put("addSendphones", "");
            param.put("reduceStids", stIds);
            param.put("reduceStnames", stNames);
            param.put("reduceSendphones", sendPhones);
        }

        model.saveBirthdayStudents(param, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String msg) {
                view.onFailSave(msg);
            }

            @Override
            public void onSuccess(ResponseData response) {
                if (response.isSucceed()) {
                    // position is never sent to the server; it is only passed back to
                    // onSuccessSave.
                    view.onSuccessSave(position);
                } else {
                    view.onFailSave(response.errmsg);
                }
            }
        });
    }
}
