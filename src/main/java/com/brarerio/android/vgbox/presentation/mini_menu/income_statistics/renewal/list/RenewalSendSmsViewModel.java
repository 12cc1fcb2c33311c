/*
 * Builds the request parameters for a reminder from a NotificationCommitBean, sends them through
 * IncomeStatisticModelImpl.sendRenewalSms and reports the outcome. handleCommonData turns the bean
 * into a string map. sendRenewalMsg shows a loading state around the request. Both callbacks hide
 * the loading state and post a BaseResult to sendRemindResult, which the screen observes.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.activity.base.BaseViewModel;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.NotificationCommitBean;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;

public class RenewalSendSmsViewModel extends BaseViewModel {

    /**
     * Holds the latest send outcome. A success carries no message, and a failure carries the error
     * text passed to onError.
     */
    private MutableLiveData<BaseResult> sendRemindResult = new MutableLiveData<>();

    /**
     * Keys that have a fixed fallback are always present. The ID, name, object-info, alias and
     * phone keys are added only when the bean value is non-empty, so an empty value leaves its key
     * out of the request instead of sending it blank.
     */
    private HashMap<String, String> handleCommonData(NotificationCommitBean bean) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("authId", UserRepository.getInstance().getAuthId());

        dataMap.put("type", bean.getNoticeType());

        // Types 00, 01 and 05 get a fixed title. Every other type, null included, takes the bean's
        // custom title.
        if (TextUtils.equals(bean.getNoticeType(), "00")) {
            //上课提醒
            dataMap.put("title", "上课提醒");
        } else if (TextUtils.equals(bean.getNoticeType(), "01")) {
            //续费提醒
            dataMap.put("title", "续费提醒");
        } else if (TextUtils.equals(bean.getNoticeType(), "05")) {
            //缴费提醒
            dataMap.put("title", "缴费提醒");
        } else {
            //自定义消息
            dataMap.put("title", StringUtils.handleString(bean.getCustomTitle()));
        }
        // Content goes out as a JSON string from Gson. When it is null, the content key is left
        // out.
        if (bean.getContent() != null) {
            dataMap.put("content", new Gson().toJson(bean.getContent()));
        }
        // TextUtils.isEmpty treats null and "" alike, so both fall back to receiver flag 01.
        if (!TextUtils.isEmpty(bean.getReceiverFlag())) {
            dataMap.put("sendobject", bean.getReceiverFlag());
        } else {
            dataMap.put("sendobject", "01");
        }

        dataMap.put("sendtimetype", bean.getSendTimeType());
        // Only type 02 with a non-empty time keeps the chosen time. For example, type 01, or type
        // 02 with no time set, gets the current time formatted as yyyy-MM-dd HH:mm.
        if (TextUtils.equals(bean.getSendTimeType(), "02") && !TextUtils.isEmpty(bean.getRegularlySendTime())) {
            //定时
            dataMap.put("sendtime", bean.getRegularlySendTime());
        } else {
            dataMap.put("sendtime", TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm"));
        }
        dataMap.put("msgsync", "01");
        // Type 03 takes its range from the furlough fields. Any other type, such as the 01 the
        // renewal screen always sets, uses the class start and end times.
        if (TextUtils.equals(bean.getNoticeType(), "03")) {
            //放假通知
            dataMap.put("starttime", StringUtils.handleString(bean.getFurloughStartTime()));
            dataMap.put("endtime", StringUtils.handleString(bean.getFurloughEndTime()));
        } else {
            //上课、续费、缴费提醒
            dataMap.put("starttime", StringUtils.handleString(bean.getClassStartTime()));
            dataMap.put("endtime", StringUtils.handleString(bean.getClassEndTime()));
        }
        dataMap.put("paymentid", StringUtils.handleString(bean.getPaymentId()));
        dataMap.put("tid", StringUtils.handleString(bean.getTeacherId()));
        dataMap.put("tname", StringUtils.handleString(bean.getTeacherName()));
        dataMap.put("classroom", StringUtils.handleString(bean.getClassAddress()));
        dataMap.put("renewreason", StringUtils.handleString(bean.getRenewalReason()));
        dataMap.put("discountexplain", StringUtils.handleString(bean.getDiscountsAbstract()));
        if (!TextUtils.isEmpty(bean.getSendStIds())) {
            dataMap.put("sendstids", bean.getSendStIds());
        }
        if (!TextUtils.isEmpty(bean.getSendClaIds())) {
            dataMap.put("sendclaids", bean.getSendClaIds());
        }
        if (!TextUtils.isEmpty(bean.getSendStNames())) {
            dataMap.put("sendstnames", bean.getSendStNames());
        }
        if (!TextUtils.isEmpty(bean.getSendClaNames())) {
            dataMap.put("sendclanames", bean.getSendClaNames());
        }

        if (!TextUtils.isEmpty(bean.getSendObjJson())) {
            dataMap.put("sendobjinfo", bean.getSendObjJson());
        }

        if (!TextUtils.isEmpty(bean.getAlias())) {
            dataMap.put("alias", bean.getAlias());
        }
        if (!TextUtils.isEmpty(bean.getMsgSyncPhone())) {
            //同步短信的接收者手机号
            dataMap.put("sendphones", bean.getMsgSyncPhone());
        }

        String defaultSendStatus = "01";//这个值如果发送类型为定时，就让其一直为01，为立即发送就为 02
        // Worked through: send time type 01 yields status 02, while type 02 or a null type keeps
        // the default 01.
        dataMap.put("sendstatus", TextUtils.equals(bean.getSendTimeType(), "01") ? "02" : defaultSendStatus);
        return dataMap;
    }

    public MutableLiveData<BaseResult> getSendRemindResult() {
        return sendRemindResult;
    }

    //发送续费提醒
    public void sendRenewalMsg(NotificationCommitBean commitBean) {
        // The map is built from the bean as it is at call time, so every earlier change made on
        // the screen is included.
        HashMap<String, String> dataMap = handleCommonData(commitBean);
        showLoading(true);
        // A new model instance is made for each send. postValue can be called from any thread and
        // delivers the value to observers on the main thread. Loading is cleared before the result
        // is posted, so the observer never handles a result while loading still shows.
        new IncomeStatisticModelImpl().sendRenewalSms(dataMap, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String result) {
                showLoading(false);
                sendRemindResult.postValue(new BaseResult(false, result));
            }

            @Override
            public void onSuccess(ResponseData baseData) {
                showLoading(false);
                sendRemindResult.postValue(new BaseResult(true));
            }
        });
    }
}
