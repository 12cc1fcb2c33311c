/*
 * Sends either a growth record or a class notice for the students chosen in the view, picking the
 * request from the view's sendType. commit shows the HUD and hands off to createRecord or
 * createNotice, whose callbacks dismiss it. Both build the authId, stids, claid and content
 * parameters. On success they toast, post a CreateGrowthEvent with the student count and then call
 * onCreateSuccess.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.growthrecord.contact.CreateGrowthContact;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.GrowthRecordDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CreateGrowthPresenter implements CreateGrowthContact.IPresenter {

    private Context context;
    private CreateGrowthContact.IView iView;
    private GrowthRecordDataSource dataSource;
    private KProgressHUD kProgressHUD;

    public CreateGrowthPresenter(CreateGrowthContact.IView iView, Context context) {
        this.context = context;
        this.iView = iView;
        this.dataSource = new GrowthRecordDataSource();
        this.kProgressHUD = HUDUtils.create(context);
    }

    /**
     * sendType 2 sends a record and 3 or 4 sends a notice. Any other value sends nothing.
     */
    @Override
    public void commit() {
        // The HUD is shown before the switch; the default branch dismisses it at once because no
        // request will do so.
        kProgressHUD.show();
        switch (iView.getSendType()) {
            case 2:
                createRecord();
                break;
            case 3:
            case 4:
                createNotice();
                break;
            default:
                kProgressHUD.dismiss();
                break;
        }
    }

    private void createNotice() {
        Map<String, String> args = new HashMap<>();
        args.put("authId", UserRepository.getInstance().getAuthId());
        args.put("stids", iView.getSids());
        args.put("claid", iView.getClaid());
        args.put("content", iView.getContent());
        // Only sendType 3 or 4 reaches this method, so 3 sends type "01" and 4 sends "02".
        if (iView.getSendType() == 3) {
            args.put("type", "01");
        } else {
            args.put("type", "02");
        }
        dataSource.createNewNotice(args, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Shows the throwable's own message, not the CommonUtil network message that
                // CheckWorkPresenter uses.
                ToastUtil.toastCenter(context, e.getMessage());
                kProgressHUD.dismiss();
            }

            @Override
            public void onNext(StringResponseData responseData) {
                kProgressHUD.dismiss();
                if (responseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "发送成功");
                    // The event is posted before onCreateSuccess, and its count is the number of
                    // comma-separated ids, e.g. "3,9" gives 2.
                    EventBus.getDefault().post(new CreateGrowthEvent(iView.getSids().split(",").length));
                    iView.onCreateSuccess();
                } else {
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }

    private void createRecord() {
        Map<String, String> args = new HashMap<>();
        args.put("authId", UserRepository.getInstance().getAuthId());
        args.put("stids", iView.getSids());
        args.put("claid", iView.getClaid());
        args.put("content", iView.getContent());
        // Logs the same three values that are sent to the server, through Debug.log.
        Debug.log("CGP createRecord", "stids=" + iView.getSids()
                + "&claid=" + iView.getClaid()
                + "&content=" + iView.getContent());
        dataSource.createNewRemarkRecord(args, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(context, e.getMessage());
            }

            @Override
            public void onNext(StringResponseData responseData) {
                kProgressHUD.dismiss();
                // On failure only errmsg is shown, and the view is not told of success.
                if (responseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "发送成功");
                    EventBus.getDefault().post(new CreateGrowthEvent(iView.getSids().split(",").length));
                    iView.onCreateSuccess();
                } else {
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }
}
