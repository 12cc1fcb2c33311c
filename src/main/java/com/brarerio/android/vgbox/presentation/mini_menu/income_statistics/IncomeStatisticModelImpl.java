/*
 * Implements the income statistics model by sending each request through one MiniMenuApi service
 * and turning the reply into a CommonCallback outcome. The constructor creates the service and
 * reads the auth id once, and most methods put that id into the request map under "authId". Each
 * subscriber ignores onCompleted and passes a transport error through
 * NetworkUtil.getNetworkErrorTip to onError. In onNext it calls onError when the bean is null or
 * not isSucceed; otherwise it calls onSuccess with the whole bean. Map-taking methods return with
 * no callback when the map is null, and String-taking methods build a fresh map that leaves out
 * empty values.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.bean.EndClassIncomeListData;
import com.brarerio.android.vgbox.bean.IncomeCourseComsumeList;
import com.brarerio.android.vgbox.bean.IncomeListResponse;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindHistory;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindListData;
import com.brarerio.android.vgbox.bean.IncomeStatisticData;
import com.brarerio.android.vgbox.bean.IncomeStuList;
import com.brarerio.android.vgbox.bean.IncomeTabNum;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

import rx.Subscriber;

public class IncomeStatisticModelImpl implements IncomeStatisticContact.IncomeStatisticModel {

    /**
     * Created once in the constructor and shared by every request this instance sends.
     */
    private MiniMenuApi apiStores;

    /**
     * Read once when the instance is built, so a later change to the repository's auth id is not
     * seen here; a new model instance is needed to pick it up.
     */
    private String authId;

    public IncomeStatisticModelImpl() {
        apiStores = RequestUtils.createService(MiniMenuApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void getIncomeTabNum(CommonCallback<IncomeTabNum> callback) {
        // The auth id goes in as a direct argument here rather than as a map entry.
        RxUtils.addSubscription(apiStores.getIncomTabNum(authId), new Subscriber<IncomeTabNum>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The callback gets whatever text getNetworkErrorTip builds for the throwable, not
                // the throwable itself.
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(IncomeTabNum incomeTabNum) {
                // A null bean and a bean whose isSucceed is false both become onError. For a null
                // bean the message is null, so callbacks must accept a null errorMsg.
                if (incomeTabNum == null || !incomeTabNum.isSucceed()) {
                    callback.onError(incomeTabNum == null ? null : incomeTabNum.errmsg);
                } else {
                    callback.onSuccess(incomeTabNum);
                }
            }
        });
    }

    @Override
    public void requestEndclassIncomeList(HashMap<String, String> params, CommonCallback<EndClassIncomeListData> callback) {
        // A null map ends the call with no request, and neither onSuccess nor onError runs;
        // callers must not wait on a callback in that case.
        if (params == null) {
            return;
        }
        // The caller's map is sent as given; unlike the course consumption, detail, history
        // statistic and student list requests, no authId entry is added here.
        RxUtils.addSubscription(apiStores.endClassIncomeList(params), new Subscriber<EndClassIncomeListData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(EndClassIncomeListData endClassIncomeListData) {
                if (endClassIncomeListData == null || !endClassIncomeListData.isSucceed()) {
                    callback.onError(endClassIncomeListData == null ? null : endClassIncomeListData.errmsg);
                } else {
                    callback.onSuccess(endClassIncomeListData);
                }
            }
        });
    }

    @Override
    public void requestIncomeCourseConsumeList(HashMap<String, String> params, CommonCallback<IncomeCourseComsumeList> callback) {
        if (params == null) {
            return;
        }
        // put changes the caller's own map, so that HashMap keeps the authId entry afterwards.
        // Reusing the map for a later page just overwrites the same key.
        params.put("authId", authId);
        RxUtils.addSubscription(apiStores.getIncomeCourseConsumeList(params), new Subscriber<IncomeCourseComsumeList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(IncomeCourseComsumeList incomeCourseComsumeList) {
                if (incomeCourseComsumeList == null || !incomeCourseComsumeList.isSucceed()) {
                    callback.onError(incomeCourseComsumeList == null ? null : incomeCourseComsumeList.errmsg);
                } else {
                    callback.onSuccess(incomeCourseComsumeList);
                }
            }
        });
    }

    @Override
    public void requestIncomeDetailList(HashMap<String, String> params, CommonCallback<IncomeListResponse> callback) {
        if (params == null) {
            return;
        }
        // Same in-place authId insert as the course consumption request; the entry stays in the
        // caller's map.
        params.put("authId", authId);
        RxUtils.addSubscription(apiStores.getIncomeDetailList(params), new Subscriber<IncomeListResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(IncomeListResponse incomeListResponse) {
                if (incomeListResponse == null || !incomeListResponse.isSucceed()) {
                    callback.onError(incomeListResponse == null ? null : incomeListResponse.errmsg);
                } else {
                    callback.onSuccess(incomeListResponse);
                }
            }
        });
    }

    @Override
    public void requestIncomeHistoryStatistic(HashMap<String, String> params, CommonCallback<IncomeStatisticData> callback) {
        if (params == null) {
            return;
        }
        // The history statistic request also gets authId written into the caller's map before it
        // is sent.
        params.put("authId", authId);
        RxUtils.addSubscription(apiStores.getIncomeHistoryStatisticData(params), new Subscriber<IncomeStatisticData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(IncomeStatisticData incomeStatisticData) {
                if (incomeStatisticData == null || !incomeStatisticData.isSucceed()) {
                    callback.onError(incomeStatisticData == null ? null : incomeStatisticData.errmsg);
                } else {
                    callback.onSuccess(incomeStatisticData);
                }
            }
        });
    }

    @Override
    public void requestIncomeStuList(HashMap<String, String> params, CommonCallback<IncomeStuList> callback) {
        if (params == null) {
            return;
        }
        // Same pattern as the other map-taking requests: a null check, then authId is added to the
        // caller's map.
        params.put("authId", authId);
        RxUtils.addSubscription(apiStores.getIncomeStuList(params), new Subscriber<IncomeStuList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(IncomeStuList incomeStuList) {
                if (incomeStuList == null || !incomeStuList.isSucceed()) {
                    callback.onError(incomeStuList == null ? null : incomeStuList.errmsg);
                } else {
                    callback.onSuccess(incomeStuList);
                }
            }
        });
    }

    @Override
    public void requestRenewalRemindHistory(String stid, String paymentId, String pageNo, CommonCallback<IncomeRenewalRemindHistory> callback) {
        // Builds a fresh map, so nothing the caller holds is changed. TextUtils.isEmpty is true
        // for null or "", and such ids are left out rather than sent blank.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("authId", authId);
        if (!TextUtils.isEmpty(stid)) {
            hashMap.put("stid", stid);
        }
        if (!TextUtils.isEmpty(paymentId)) {
            // The key is lowercase "paymentid" while the parameter is paymentId; the key string is
            // what the API receives.
            hashMap.put("paymentid", paymentId);
        }
        if (!TextUtils.isEmpty(pageNo)) {
            hashMap.put("pageNo", pageNo);
        }
        // The outcome is handled like every other request here: a transport error, a null bean or
        // a failed isSucceed goes to onError.
        RxUtils.addSubscription(apiStores.getIncomeRenewalHistoryData(hashMap),
                new Subscriber<IncomeRenewalRemindHistory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(NetworkUtil.getNetworkErrorTip(e));
                    }

                    @Override
                    public void onNext(IncomeRenewalRemindHistory incomeRenewalRemindHistory) {
                        if (incomeRenewalRemindHistory == null || !incomeRenewalRemindHistory.isSucceed()) {
                            callback.onError(incomeRenewalRemindHistory == null ? null : incomeRenewalRemindHistory.errmsg);
                        } else {
                            callback.onSuccess(incomeRenewalRemindHistory);
                        }
                    }
                });
    }

    @Override
    public void requestRenewalRemindList(String name, String flg, String rflg,
                                         String pageSize, String pageNo, CommonCallback<IncomeRenewalRemindListData> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        // authId is always present; every other field is checked before it is added.
        hashMap.put("authId", authId);
        if (!TextUtils.isEmpty(name)) {
            // The name is sent under the key "stname" and flg under "cflg", so the key names
            // differ from the parameter names.
            hashMap.put("stname", name);
        }
        if (!TextUtils.isEmpty(flg)) {
            hashMap.put("cflg", flg);
        }
        if (!TextUtils.isEmpty(rflg)) {
            hashMap.put("rflg", rflg);
        }
        // pageSize is optional; when it is empty the key is left out and nothing is sent for it.
        if (!TextUtils.isEmpty(pageSize)) {
            hashMap.put("pageSize", pageSize);
        }
        // pageNo is stored without the emptiness check the other fields get, so a null pageNo
        // becomes a null value in the map, which HashMap allows.
        hashMap.put("pageNo", pageNo);
        RxUtils.addSubscription(apiStores.getIncomeRenewalListData(hashMap), new Subscriber<IncomeRenewalRemindListData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(IncomeRenewalRemindListData data) {
                if (data == null || !data.isSucceed()) {
                    callback.onError(data == null ? null : data.errmsg);
                } else {
                    callback.onSuccess(data);
                }
            }
        });
    }

    @Override
    public void saveRenewalLimitFields(String etDay, String etMoney, String etHour, CommonCallback<ResponseData> commonCallback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("authId", authId);
        // Each threshold has its own key: money goes to "renewalssurplus", hours to "renewalshour"
        // and days to "renewalsdays". A blank field is not sent, so only the thresholds the user
        // filled in reach the API.
        if (!TextUtils.isEmpty(etMoney)) {
            hashMap.put("renewalssurplus", etMoney);
        }
        if (!TextUtils.isEmpty(etHour)) {
            hashMap.put("renewalshour", etHour);
        }
        if (!TextUtils.isEmpty(etDay)) {
            hashMap.put("renewalsdays", etDay);
        }
        RxUtils.addSubscription(apiStores.saveRenewalLimitFields(hashMap), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(ResponseData responseData) {
                if (responseData == null || !responseData.isSucceed()) {
                    commonCallback.onError(responseData == null ? null : responseData.errmsg);
                } else {
                    commonCallback.onSuccess(responseData);
                }
            }
        });
    }

    @Override
    public void sendRenewalSms(HashMap<String, String> params, CommonCallback<ResponseData> commonCallback) {
        // As in the other map-taking methods, a null map returns early with no callback. A
        // non-null map is forwarded without an authId entry added.
        if (params == null) return;
        RxUtils.addSubscription(apiStores.appSendRenewSms(params), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(ResponseData responseData) {
                if (responseData == null || !responseData.isSucceed()) {
                    commonCallback.onError(responseData == null ? null : responseData.errmsg);
                } else {
                    commonCallback.onSuccess(responseData);
                }
            }
        });
    }

    @Override
    public void setIncomeRemindType(String stid, String paymentId, String title, String content,
                                    String claid, String stname, String claname, String flg,
                                    CommonCallback<ResponseData> commonCallback) {
        // The eight optional fields each enter the map only when non-empty, and authId is always
        // present. For example, stid "12" with an empty title gives a map holding authId and stid
        // but no title key.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("authId", authId);
        if (!TextUtils.isEmpty(stid)) {
            hashMap.put("stid", stid);
        }
        if (!TextUtils.isEmpty(paymentId)) {
            hashMap.put("paymentid", paymentId);
        }
        if (!TextUtils.isEmpty(flg)) {
            hashMap.put("flg", flg);
        }
        if (!TextUtils.isEmpty(title)) {
            hashMap.put("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            hashMap.put("content", content);
        }
        if (!TextUtils.isEmpty(claid)) {
            hashMap.put("claid", claid);
        }
        if (!TextUtils.isEmpty(stname)) {
            hashMap.put("stname", stname);
        }
        if (!TextUtils.isEmpty(claname)) {
            hashMap.put("claname", claname);
        }
        // The reply is checked the same way as the other requests: a null bean or a failed
        // isSucceed goes to onError, and otherwise onSuccess receives the whole ResponseData.
        RxUtils.addSubscription(apiStores.setIncomeRemindType(hashMap), new Subscriber<ResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(ResponseData responseData) {
                if (responseData == null || !responseData.isSucceed()) {
                    commonCallback.onError(responseData == null ? null : responseData.errmsg);
                } else {
                    commonCallback.onSuccess(responseData);
                }
            }
        });
    }
}
