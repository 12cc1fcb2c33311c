/*
 * Records tracking-point events locally and later sends all of them to the server in one batch.
 * Every database step runs on one single-thread executor, so inserts queued by insertNewData and
 * the load, upload and delete sequence in upload run one after another and never overlap. An event
 * queued while an upload is in progress is written after that upload's delete, so it is kept for
 * the next upload. getInstance hands out a shared instance, although the constructor is also
 * public.
 */
package com.brarerio.android.vgbox.domain.bury_point;

import android.content.Context;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.api.BuryPointApi;
import com.brarerio.android.vgbox.bean.BuryPointData;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 埋点管理器实现
 */

public class BuryPointManager implements IBuryPointManager {

    /**
     * Created lazily with double-checked locking. The context passed to the first getInstance call
     * is the one used; contexts passed to later calls are ignored.
     */
    private static IBuryPointManager sInstance;

    private IBuryPointDataSource mDataSource;

    private Executor mBackgroundThread;

    public BuryPointManager(Context context) {
        mBackgroundThread = Executors.newSingleThreadExecutor();
        mDataSource = new BuryPointDataSource(context);
    }

    public static IBuryPointManager getInstance(@NonNull final Context context){
        if (sInstance == null){
            synchronized (BuryPointManager.class){
                if (sInstance == null){
                    sInstance = new BuryPointManager(context);
                }
            }
        }
        return sInstance;
    }

    @MainThread
    @Override
    public void insertNewData(@NonNull final BuryPointData data) {
        // The uid is read on the calling thread at insert time and overwrites any uid the caller
        // set on data, so the record holds the user who was current when the event was logged.
        data.uid = UserRepository.getInstance().getUid();
        Debug.log("统计埋点到本地", "操作：" + data.functionId + "\norgid：" + data.orgid + "\nuid："+data.uid+"\n时间：" + data.createdate);
        // Only the database write is deferred. data is captured by reference, so changing it after
        // this call can change what gets stored.
        mBackgroundThread.execute(new Runnable() {
            @Override
            public void run() {
                mDataSource.insertData(data);
            }
        });
    }

    @Nullable
    @VisibleForTesting
    public String mapperDataToJson(List<BuryPointData> data){
        // Returns null for a null or empty list so the caller can skip the request. Otherwise Gson
        // writes a JSON array of the records; two records, for example, give [{...},{...}].
        if (data == null || data.isEmpty()) return null;
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    @MainThread
    @Override
    public void upload() {
        mBackgroundThread.execute(new Runnable() {
            @Override
            public void run() {
                List<BuryPointData> list = mDataSource.loadAllDataFromDB();
                String json;
                if (list == null || list.isEmpty()){
                    Debug.log("查找数据库中的埋点", "没有可上传的本地埋点");
                    return;
                }else {
                    json = mapperDataToJson(list);
                    Debug.log("解析到的本地埋点json数据", json);
                }
                // A second guard: it stops the request if the serialized JSON comes out null or
                // empty even though the list was not.
                if (TextUtils.isEmpty(json)) return;
                // A new service instance is created on each upload rather than kept in a field.
                BuryPointApi api = RequestUtils.createService(BuryPointApi.class);
                Call<ResponseData> call = api.uploadBuryPoint(json);
                Response<ResponseData> response;
                try {
                    // execute blocks until the response arrives, which works here only because
                    // this code runs on the background executor and not on the main thread.
                    response = call.execute();
                    if (response != null){
                        ResponseData data = response.body();
                        // Retrofit also gives a null body for non-2xx responses, so an HTTP error
                        // ends here and the rows stay in the database.
                        if (data == null){
                            Debug.log("上传埋点到服务器失败", "服务器返回了空数据");
                            return;
                        }
                        // On success the whole table is cleared, not just the rows that were sent.
                        // This matches what was uploaded only because no insert can run between
                        // the load and this delete on the single-thread executor.
                        if (data.isSucceed()){
                            // 上传到服务器成功
                            Debug.log("上传埋点到服务器成功", json);
                            // 此刻内存中数据已经转变成json字符串，则可以直接在数据库中删除所有数据
                            mDataSource.deleteAllDataInDB();
                        }else {
                            Debug.log("上传埋点到服务器失败", data.errmsg);
                        }
                    }
                } catch (IOException e) {
                    // On a network or conversion failure the rows are kept and sent again,
                    // together with any newer ones, on the next upload.
                    Debug.log("上传埋点到服务器失败", e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
}
