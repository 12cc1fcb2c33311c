/*
 * Wraps the face-attendance endpoints of ApiStores. Each public method builds its request
 * parameters, enqueues a Retrofit call asynchronously and forwards the BaseResult produced by
 * BaseCallBack to the caller's ResultCallback. Every call is registered in the shared calls map
 * under its method name, so issuing the same request again cancels the copy still in flight.
 * releaseAll cancels every registered call and empties the map. Methods that send a parameter map
 * first strip null or empty values so that unset filters are left out of the request.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.face_record;

import android.text.TextUtils;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.base.BaseCallBack;
import com.brarerio.android.vgbox.activity.base.BaseResult;
import com.brarerio.android.vgbox.api.ApiStores;
import com.brarerio.android.vgbox.base.ResultCallback;
import com.brarerio.android.vgbox.bean.DayFaceRecordDetailsResponse;
import com.brarerio.android.vgbox.bean.FaceRecordOrgResponse;
import com.brarerio.android.vgbox.bean.FaceRecordStuResponse;
import com.brarerio.android.vgbox.bean.HourDeductionResponse;
import com.brarerio.android.vgbox.bean.MonthFaceRecordDetailsResponse;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;

/**
 * Describe:人脸机考勤的网络请求类
 */
public class FaceRecordRepository {

    private ApiStores api;
    /**
     * Holds the latest call for each request name, keyed by the literal method name passed to
     * putCall.
     */
    private Map<String,Call> calls;

    public FaceRecordRepository() {
        calls = new ConcurrentHashMap<>();
        // One service instance is created per repository and reused by every request method.
        api = RequestUtils.createService(ApiStores.class);
    }

    // 同名请求只保留最新的一个，旧的会被取消
    private void putCall(String method, Call call){
        // Cancelling the older call makes Retrofit fail it as cancelled, so a slower stale
        // response, such as an earlier page or filter, does not arrive as a success after the
        // newer one.
        Call prevCall = calls.get(method);
        if (prevCall != null){
            prevCall.cancel();
        }
        // Finished calls are never removed here; they stay in the map until the same name replaces
        // them or releaseAll clears it.
        calls.put(method,call);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so {date:"d", orgid:null, systid:""} is
     * reduced to {date:"d"}; removing through the iterator avoids the
     * ConcurrentModificationException that map.remove inside the loop would raise.
     */
    private void removeEmptyValue(Map<String,String> map){
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()){
            Map.Entry<String, String> next = it.next();
            if (TextUtils.isEmpty(next.getValue())){
                it.remove();
            }
        }
    }

    /**
     * 获取月考勤统计表
     *
     * @param date   时间
     * @param orgid  机构id
     * @param systid 学员id
     */
    public void getMonthFaceRecordDetails(String date, String orgid, String systid, final ResultCallback<BaseResult<MonthFaceRecordDetailsResponse>> callback) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("date", date);
        paramsMap.put("orgid", orgid);
        paramsMap.put("systid", systid);
        // Filtering must happen before the map is handed to the api, so that blank filters are
        // omitted rather than sent as empty values.
        removeEmptyValue(paramsMap);
        Call<MonthFaceRecordDetailsResponse> call = api.getMonthFaceRecordDetails(paramsMap);
        putCall("getMonthFaceRecordDetails",call);
        call.enqueue(new BaseCallBack<MonthFaceRecordDetailsResponse>() {
            @Override
            public void onResult(BaseResult<MonthFaceRecordDetailsResponse> result) {
                callback.onResult(result);
            }
        });
    }

    /**
     * 获取日考勤统计表
     *
     * @param pageNo   当前页
     * @param pageSize 页大小
     * @param date   时间
     * @param uid    用户id
     * @param orgid  机构id
     * @param systid 学员id
     * @param utype  用户类型
     */
    public void getDayFaceRecordDetails(int pageNo, int pageSize, String date, String uid, String orgid, String systid, String utype, final ResultCallback<BaseResult<DayFaceRecordDetailsResponse>> callback) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The page numbers become strings such as "0" or "20", which are never empty, so they
        // always survive removeEmptyValue.
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("date", date);
        paramsMap.put("uid", uid);
        paramsMap.put("orgid", orgid);
        paramsMap.put("systid", systid);
        paramsMap.put("utype", utype);
        removeEmptyValue(paramsMap);
        Call<DayFaceRecordDetailsResponse> call = api.getDayFaceRecordDetails(paramsMap);
        putCall("getDayFaceRecordDetails",call);
        call.enqueue(new BaseCallBack<DayFaceRecordDetailsResponse>() {
            @Override
            public void onResult(BaseResult<DayFaceRecordDetailsResponse> result) {
                callback.onResult(result);
            }
        });
    }

    /**
     * 获取未开启人脸的学生列表or未开启人脸的老师列表
     *
     * @param pageNo   当前页
     * @param pageSize 页大小
     * @param date   时间
     * @param type   00：仅学生 01：仅老师
     * @param name   按姓名查找
     * @param claid  按班级查找
     * @param tuid   按老师查找
     */
    public void getNoFaceUserList(int pageNo, int pageSize, String date, String type, String name, String claid, String tuid, final ResultCallback<BaseResult<FaceRecordOrgResponse>> callback) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("date", date);
        paramsMap.put("type", type);
        // name, claid and tuid are optional search filters; any left null or empty is dropped by
        // the next removeEmptyValue call.
        paramsMap.put("name", name);
        paramsMap.put("claid", claid);
        paramsMap.put("tuid", tuid);
        removeEmptyValue(paramsMap);
        Call<FaceRecordOrgResponse> call = api.getNoFaceUserList(paramsMap);
        putCall("getNoFaceUserList",call);
        call.enqueue(new BaseCallBack<FaceRecordOrgResponse>() {
            @Override
            public void onResult(BaseResult<FaceRecordOrgResponse> result) {
                callback.onResult(result);
            }
        });
    }

    /**
     * @param pageNo   当前页
     * @param pageSize 页大小
     * @param today  时间
     * @param type   类型
     * @param name   按姓名查找
     * @param claid  按班级查找
     * @param tuid   按老师查找
     * @param order  排序
     */
    public void getFaceRecordOrg(int pageNo, int pageSize, String today, String type, String name, String claid , String tuid, String order,final ResultCallback<BaseResult<FaceRecordOrgResponse>> callback) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        // This request sends its time under the key "today", whereas the other map-based methods
        // use "date".
        paramsMap.put("today", today);
        paramsMap.put("type", type);
        paramsMap.put("name", name);
        paramsMap.put("claid", claid);
        paramsMap.put("tuid", tuid);
        paramsMap.put("order", order);
        removeEmptyValue(paramsMap);
        Call<FaceRecordOrgResponse> call = api.getFaceRecordOrg(paramsMap);
        putCall("getFaceRecordOrg",call);
        call.enqueue(new BaseCallBack<FaceRecordOrgResponse>() {
            @Override
            public void onResult(BaseResult<FaceRecordOrgResponse> result) {
                callback.onResult(result);
            }
        });
    }

    /**
     * 获取班级下所有成员
     *
     * @param pageNo   当前页
     * @param pageSize 页大小
     */
    public void getFaceRecordStu(int pageNo, int pageSize, final ResultCallback<BaseResult<FaceRecordStuResponse>> callback) {
        // The page values go as separate arguments rather than through a map, so nothing is
        // filtered here.
        Call<FaceRecordStuResponse> call = api.getFaceRecordStu(String.valueOf(pageNo), String.valueOf(pageSize));
        putCall("getFaceRecordStu",call);
        call.enqueue(new BaseCallBack<FaceRecordStuResponse>() {
            @Override
            public void onResult(BaseResult<FaceRecordStuResponse> result) {
                callback.onResult(result);
            }
        });
    }

    public void getHourDeductionData(String claid, String uid, final ResultCallback<BaseResult<HourDeductionResponse>> callback){
        // claid and uid are passed to the api unchanged, with no empty-value filtering, null
        // included.
        Call<HourDeductionResponse> call = api.getHourDeductionData(claid, uid);
        putCall("getHourDeductionData",call);
        call.enqueue(new BaseCallBack<HourDeductionResponse>() {
            @Override
            public void onResult(BaseResult<HourDeductionResponse> result) {
                callback.onResult(result);
            }
        });
    }

    /**
     * 释放所有的call
     */
    public void releaseAll() {
        // The iterator over a ConcurrentHashMap view does not throw if another thread adds a call
        // meanwhile. After the clear, the repository can still be used, and the next request
        // starts with an empty map.
        Collection<Call> values = calls.values();
        Iterator<Call> itt = values.iterator();
        while (itt.hasNext()) {
            Call c = itt.next();
            c.cancel();
        }
        calls.clear();
    }
}
