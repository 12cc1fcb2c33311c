/*
 * Turns the notification detail screen's actions into requests to OrgNotificationModel and reports
 * each result back to the view. Every method builds a string map with the current user's authId,
 * adds its own keys and passes a callback to the model. In each callback, onError reports the
 * given text as a failure. onSuccess checks bean.isSucceed() and calls either the success method
 * or the failure method with bean.errmsg. Cancel and both delete variants go to the same
 * updateWaitingSendNotice call and differ only in their delflg and flg values and in which view
 * methods they call.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NotificationDetailsBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModel;
import com.brarerio.android.vgbox.domain.mini_menu.org_notification.OrgNotificationModelImpl;

import java.util.HashMap;
import java.util.Map;

public class NotificationDetailPresenter implements NotificationContract.Presenter {
    /**
     * Created by the constructor itself, so every instance talks to an OrgNotificationModelImpl
     * and the model cannot be swapped through this constructor.
     */
    private OrgNotificationModel model;
    private Context context;
    /**
     * Receives every result, on both success and failure, from the callbacks below.
     */
    private NotificationContract.View view;

    public NotificationDetailPresenter(Context context, NotificationContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new OrgNotificationModelImpl();
    }

    /**
     * Sends delflg "02" and flg "00". No other method here sends a delflg of "02".
     */
    @Override
    public void cancelWaitingSend(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("delflg", "02");
        map.put("flg", "00");
        map.put("id", id);
        model.updateWaitingSendNotice(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String info) {
                view.onFailCancelWaitingSend(info);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (bean.isSucceed()) {
                    view.onSuccessCancelWaitingSend();
                } else {
                    view.onFailCancelWaitingSend(bean.errmsg);
                }
            }
        });
    }

    /**
     * Sends delflg "01" and flg "01". For the same id, this builds exactly the map that
     * deleteWaitingSend("01", id) builds, but the outcome goes to the already-sent callbacks
     * instead.
     */
    @Override
    public void deleteAlreadySent(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("delflg", "01");
        map.put("flg", "01");
        map.put("id", id);
        model.updateWaitingSendNotice(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String info) {
                view.onFailDeleteAlreadySent(info);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (bean.isSucceed()) {
                    view.onSuccessDeleteAlreadySent();
                } else {
                    view.onFailDeleteAlreadySent(bean.errmsg);
                }
            }
        });
    }

    /**
     * The caller chooses flg, while delflg stays "01". The outcome is always reported through the
     * waiting-send delete callbacks, whatever flg is.
     */
    @Override
    public void deleteWaitingSend(String flg, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("delflg", "01");
        map.put("flg", flg);
        map.put("id", id);
        model.updateWaitingSendNotice(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String info) {
                view.onFailDeleteWaitingSend(info);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (bean.isSucceed()) {
                    view.onSuccessDeleteWaitingSend();
                } else {
                    view.onFailDeleteWaitingSend(bean.errmsg);
                }
            }
        });
    }

    /**
     * On success only the bean's data part reaches the view. The failure path gets either the
     * error text or errmsg.
     */
    @Override
    public void getNotificationDetails(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("id", id);
        model.findNoticeDetails(map, new CommonCallback<NotificationDetailsBean>() {
            @Override
            public void onError(String info) {
                view.onFailDetails(info);
            }

            @Override
            public void onSuccess(NotificationDetailsBean bean) {
                if (bean.isSucceed()) {
                    view.onSuccessDetails(bean.getData());
                } else {
                    view.onFailDetails(bean.errmsg);
                }
            }
        });
    }

    /**
     * Uses the model's separate stuNoticeDelete request, which adds stid beside id. Failures go to
     * onFailStuDelele, spelled as it stands in the contract.
     */
    @Override
    public void stuNoticeDelete(String id, String stid) {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("id", id);
        map.put("stid", stid);
        model.stuNoticeDelete(map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String info) {
                view.onFailStuDelele(info);
            }

            @Override
            public void onSuccess(ResponseData bean) {
                if (bean.isSucceed()) {
                    view.onSuccessStuDelete();
                } else {
                    view.onFailStuDelele(bean.errmsg);
                }
            }
        });
    }
}
