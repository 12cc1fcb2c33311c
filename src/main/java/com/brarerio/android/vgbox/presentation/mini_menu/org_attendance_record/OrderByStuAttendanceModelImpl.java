/*
 * Fetches attendance data by calling MiniMenuApi endpoints and turning each response into a
 * callback. Each request is subscribed through RxUtils.addSubscription. Most methods put the
 * authId, read once at construction, into the caller's map, and do nothing at all when that map is
 * null. A response counts as success only when it is non-null and isSucceed(), and some methods
 * also require its payload to be non-null; otherwise its errmsg, or an empty string for a null
 * response, goes to the error path. Stream errors become NetworkUtil.getNetworkErrorTip messages,
 * except in the two methods built on BaseSubscriber, which forward its onFailure message.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.im.base.CommonCallBack;
import com.brarerio.android.vgbox.api.MiniMenuApi;
import com.brarerio.android.vgbox.base.BaseSubscriber;
import com.brarerio.android.vgbox.bean.AllOrgClassInfo;
import com.brarerio.android.vgbox.bean.AttendanceDataByClass;
import com.brarerio.android.vgbox.bean.AttendanceDataByClassDetail;
import com.brarerio.android.vgbox.bean.AttendanceDataByDate;
import com.brarerio.android.vgbox.bean.AttendanceDataByDateDetail;
import com.brarerio.android.vgbox.bean.AttendanceDataByTea;
import com.brarerio.android.vgbox.bean.AttendanceDataByTeaDetail;
import com.brarerio.android.vgbox.bean.AttendanceRecData;
import com.brarerio.android.vgbox.bean.AttendanceRecStuInfo;
import com.brarerio.android.vgbox.bean.HasRecDateResponse;
import com.brarerio.android.vgbox.bean.OrgRelationStuInfo;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.NetworkUtil;
import com.brarerio.android.vgbox.util.RxUtils;

import java.util.HashMap;

import rx.Subscriber;

public class OrderByStuAttendanceModelImpl implements OrderByStuContact.OrderByStuAttendanceModel {
    /**
     * Created once by RequestUtils.createService and shared by every request method.
     */
    private MiniMenuApi apiStores;
    /**
     * Read once from UserRepository in the constructor; requests use this captured value rather
     * than the repository's current one.
     */
    private String authId;

    public OrderByStuAttendanceModelImpl() {
        apiStores = RequestUtils.createService(MiniMenuApi.class);
        authId = UserRepository.getInstance().getAuthId();
    }

    @Override
    public void getAttendanceDataByClass(HashMap<String, String> parmars, CommonCallback<AttendanceDataByClass> commonCallback) {

        // A null map skips the request without calling either callback method, so the caller
        // receives no result.
        if (parmars != null) {
            // Writes into the caller's map, replacing any existing authId entry, so a map reused
            // later already carries it.
            parmars.put("authId", authId);
            RxUtils.addSubscription(apiStores.appFindStuRecByClass(parmars), new Subscriber<AttendanceDataByClass>() {
                // Completion does nothing; results have already been delivered from onNext or
                // onError.
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors from the request stream arrive here and are turned into a tip message
                    // from NetworkUtil.
                    commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
                }

                public void onFailure(String msg) {
                }

                @Override
                public void onNext(AttendanceDataByClass attendanceDataByClass) {
                    // A null body and a body with isSucceed() false both go to onError; the
                    // message is the body's errmsg, or an empty string when there is no body.
                    if (attendanceDataByClass != null &&attendanceDataByClass.isSucceed()) {
                        commonCallback.onSuccess(attendanceDataByClass);
                    } else {
                        commonCallback.onError(attendanceDataByClass != null ? attendanceDataByClass.errmsg : "");
                    }
                }
            });
        }
    }

    @Override
    public void getAttendanceDataByClassDetail(HashMap<String, String> parmars, CommonCallback<AttendanceDataByClassDetail> commonCallback) {
        if (parmars != null) {
            parmars.put("authId", authId);
            // Same flow as the by-class request, against the class detail endpoint; on success the
            // detail body is passed through unchanged.
            RxUtils.addSubscription(apiStores.appFindStuRecByClassDetail(parmars), new Subscriber<AttendanceDataByClassDetail>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
                }

                public void onFailure(String msg) {
                }

                @Override
                public void onNext(AttendanceDataByClassDetail attendanceDataByClassDetail) {
                    if (attendanceDataByClassDetail != null && attendanceDataByClassDetail.isSucceed()) {
                        commonCallback.onSuccess(attendanceDataByClassDetail);
                    } else {
                        commonCallback.onError(attendanceDataByClassDetail != null ? attendanceDataByClassDetail.errmsg : "");
                    }
                }
            });
        }
    }

    @Override
    public void getAttendanceDataByDate(HashMap<String, String> parmars, CommonCallback<AttendanceDataByDate> commonCallback) {
        if (parmars != null) {
            parmars.put("authId", authId);
            // Date-grouped summary; success depends only on isSucceed(), not on any payload field
            // being present.
            RxUtils.addSubscription(apiStores.appfindStuRecByDate(parmars), new Subscriber<AttendanceDataByDate>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
                }

                public void onFailure(String msg) {
                }

                @Override
                public void onNext(AttendanceDataByDate attendanceDataByDate) {
                    if (attendanceDataByDate != null && attendanceDataByDate.isSucceed()) {
                        commonCallback.onSuccess(attendanceDataByDate);
                    } else {
                        commonCallback.onError(attendanceDataByDate != null ? attendanceDataByDate.errmsg : "");
                    }
                }
            });
        }
    }

    @Override
    public void getAttendanceDataByDateDetail(HashMap<String, String> parmars, CommonCallback<AttendanceDataByDateDetail> commonCallback) {
        if (parmars != null) {
            parmars.put("authId", authId);
            // Date detail endpoint, with the same success rule and error mapping as the date
            // summary.
            RxUtils.addSubscription(apiStores.appfindStuRecByDateDetail(parmars),new Subscriber<AttendanceDataByDateDetail>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
                }

                public void onFailure(String msg) {
                }

                @Override
                public void onNext(AttendanceDataByDateDetail attendanceDataByDateDetail) {
                    if (attendanceDataByDateDetail != null && attendanceDataByDateDetail.isSucceed()) {
                        commonCallback.onSuccess(attendanceDataByDateDetail);
                    } else {
                        commonCallback.onError(attendanceDataByDateDetail != null ? attendanceDataByDateDetail.errmsg : "");
                    }
                }
            });
        }

    }

    @Override
    public void getAttendanceDataByStu(HashMap<String, String> parmars, CommonCallBack<StuAttendanceResponse> commonCallback) {
        if (parmars != null) {
            // Unlike the other map-based requests, no authId is added here; the map is sent
            // exactly as given.
            RxUtils.addSubscription(apiStores.getAttendanceListData(parmars),new Subscriber<StuAttendanceResponse>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failure goes through onResult with null data, so the callback must handle a
                    // null second argument.
                    commonCallback.onResult(false, null, NetworkUtil.getNetworkErrorTip(e));
                }

                @Override
                public void onNext(StuAttendanceResponse stuAttendanceResponse) {
                    // Success also needs getData() non-null; a succeeded response without data
                    // takes the failure path.
                    if (stuAttendanceResponse != null && stuAttendanceResponse.isSucceed() && stuAttendanceResponse.getData() != null) {
                        commonCallback.onResult(true, stuAttendanceResponse, "");
                    } else {
                        // The response itself is passed along with false, so the callback can
                        // still read it; the message is errmsg, or an empty string when the
                        // response is null.
                        commonCallback.onResult(false, stuAttendanceResponse, stuAttendanceResponse != null ? stuAttendanceResponse.errmsg : "");
                    }
                }
            });
        }
    }

    @Override
    public void getAttendanceDataByTea(HashMap<String, String> parmars, CommonCallback<AttendanceDataByTea> commonCallback) {
        if (parmars != null) {
            parmars.put("authId", authId);
            // Teacher-grouped summary; success requires only a non-null body whose isSucceed() is
            // true.
            RxUtils.addSubscription(apiStores.appFindStuRecByTea(parmars),new Subscriber<AttendanceDataByTea>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
                }

                public void onFailure(String msg) {
                }

                @Override
                public void onNext(AttendanceDataByTea stuAttendanceResponse) {
                    if (stuAttendanceResponse != null && stuAttendanceResponse.isSucceed()) {
                        commonCallback.onSuccess(stuAttendanceResponse);
                    } else {
                        commonCallback.onError(stuAttendanceResponse != null ? stuAttendanceResponse.errmsg : "");
                    }
                }

            });
        }
    }

    @Override
    public void getAttendanceDataByTeaDetail(HashMap<String, String> parmars, CommonCallback<AttendanceDataByTeaDetail> commonCallback) {
        if (parmars != null) {
            parmars.put("authId", authId);
            // Teacher detail endpoint; errors and non-success bodies map to onError exactly as in
            // the teacher summary.
            RxUtils.addSubscription(apiStores.appFindStuRecByTeaDetail(parmars), new Subscriber<AttendanceDataByTeaDetail>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
                }

                public void onFailure(String msg) {
                }

                @Override
                public void onNext(AttendanceDataByTeaDetail attendanceDataByTeaDetail) {
                    if (attendanceDataByTeaDetail != null && attendanceDataByTeaDetail.isSucceed()) {
                        commonCallback.onSuccess(attendanceDataByTeaDetail);
                    } else {
                        commonCallback.onError(attendanceDataByTeaDetail != null ? attendanceDataByTeaDetail.errmsg : "");
                    }
                }

            });
        }
    }

    @Override
    public void getHasRecDateList(HashMap<String, String> parmars, CommonCallback<HasRecDateResponse> commonCallback) {
        if (parmars != null) {
            // Combines a fixed prefix with UserRepository's getCacheKeySuffix and hands the result
            // to BaseSubscriber; the key is rebuilt on every call.
            String cacheKey = "appFindStdHousesDate" + UserRepository.getInstance().getCacheKeySuffix();
            parmars.put("authId", authId);
            // This subscriber overrides onFailure, onFinish and onSuccess, so the error text here
            // comes from BaseSubscriber rather than NetworkUtil.
            RxUtils.addSubscription(apiStores.getStuHasRecDateList(parmars), new BaseSubscriber<HasRecDateResponse>(cacheKey) {

                @Override
                public void onFailure(String msg) {
                    commonCallback.onError(msg);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(HasRecDateResponse response) {
                    // A body delivered to onSuccess is still checked with isSucceed() before it
                    // reaches the caller.
                    if (response != null && response.isSucceed()) {
                        commonCallback.onSuccess(response);
                    } else {
                        commonCallback.onError(response != null ? response.errmsg : "");
                    }
                }
            });
        }
    }

    @Override
    public void getStuAttendanceRec(CommonCallback<OrgRelationStuInfo> commonCallback) {
        // Takes no map: authId goes straight to the endpoint, so there is no null-map early return
        // here.
        RxUtils.addSubscription(apiStores.getStuAttendance(authId),new Subscriber<OrgRelationStuInfo>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(OrgRelationStuInfo orgRelationStuInfo) {
                // Success also needs getStdInfo() non-null; a succeeded response without it is
                // reported through onError with its errmsg.
                if (orgRelationStuInfo != null && orgRelationStuInfo.isSucceed() && orgRelationStuInfo.getStdInfo() != null) {
                    commonCallback.onSuccess(orgRelationStuInfo);
                } else {
                    commonCallback.onError(orgRelationStuInfo != null ? orgRelationStuInfo.errmsg : "");
                }
            }
        });
    }

    @Override
    public void getStuAttendanceRecData(HashMap<String, String> parmars, CommonCallback<AttendanceRecData> commonCallback) {
        if (parmars != null) {
            parmars.put("authId", authId);
            // Record data request; it needs only a non-null, succeeded body, with no payload
            // check.
            RxUtils.addSubscription(apiStores.getStuAttendanceRecData(parmars),new Subscriber<AttendanceRecData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
                }

                @Override
                public void onNext(AttendanceRecData attendanceRecData) {
                    if (attendanceRecData != null && attendanceRecData.isSucceed()) {
                        commonCallback.onSuccess(attendanceRecData);
                    } else {
                        commonCallback.onError(attendanceRecData != null ? attendanceRecData.errmsg : "");
                    }
                }

            });
        }
    }

    @Override
    public void getStuInfo(HashMap<String, String> parmars, CommonCallBack<AttendanceRecStuInfo> commonCallback) {
        if (parmars != null) {
            // Uses its own prefix with the same suffix as the date-list key, so the two requests
            // always get different keys.
            String cacheKey = "appFindStudentInfo" + UserRepository.getInstance().getCacheKeySuffix();
            parmars.put("authId", authId);
            RxUtils.addSubscription(apiStores.getAttendacneRecStuInfo(parmars),new BaseSubscriber<AttendanceRecStuInfo>(cacheKey) {

                @Override
                public void onFailure(String msg) {
                    // Failure passes null data together with BaseSubscriber's message.
                    commonCallback.onResult(false, null, msg);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(AttendanceRecStuInfo attendanceRecStuInfo) {
                    // Requires getData() non-null, like the per-student list; on failure the
                    // response itself is still passed with false.
                    if (attendanceRecStuInfo != null && attendanceRecStuInfo.isSucceed() && attendanceRecStuInfo.getData() != null) {
                        commonCallback.onResult(true, attendanceRecStuInfo, "");
                    } else {
                        commonCallback.onResult(false, attendanceRecStuInfo, attendanceRecStuInfo != null ? attendanceRecStuInfo.errmsg : "");
                    }
                }
            });
        }
    }

    @Override
    public void getStuOrgClassesInfo(String orgid, String keyword, CommonCallback<AllOrgClassInfo> commonCallback) {
        // authId comes from the constructor, while the phone and uid are read from UserRepository
        // at the moment of the call; orgid and keyword are passed as given.
        RxUtils.addSubscription(apiStores.getStuOrgClassesData
                (authId, orgid, keyword,
                        UserRepository.getInstance().getUserBean().getUser().getPhone(), UserRepository.getInstance().getUid()),new Subscriber<AllOrgClassInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                commonCallback.onError(NetworkUtil.getNetworkErrorTip(e));
            }

            @Override
            public void onNext(AllOrgClassInfo allOrgClassInfo) {
                // Success needs getData() non-null in addition to isSucceed(); otherwise errmsg,
                // or an empty string, goes to onError.
                if (allOrgClassInfo != null && allOrgClassInfo.isSucceed() && allOrgClassInfo.getData() != null) {
                    commonCallback.onSuccess(allOrgClassInfo);
                } else {
                    commonCallback.onError(allOrgClassInfo != null ? allOrgClassInfo.errmsg : "");
                }
            }

        });
    }
}
