/*
 * ViewModel that sends list requests through BaseListDataSource and turns each Retrofit outcome
 * into a BaseListResp set on one LiveData. A body becomes json, while a missing body, a read error
 * or a network failure becomes errmsg. Replies for every URL share that LiveData, so a value does
 * not say which request it answers.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import com.brarerio.android.vgbox.data.datasource.BaseListDataSource;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseListModel extends ViewModel {

    private MutableLiveData<BaseListDataSource.BaseListResp> liveData = new MutableLiveData<>();
    private BaseListDataSource dataSource = new BaseListDataSource();

    public void cancelRequest(){
        dataSource.cancelRequest();
    }

    public void getListData(String url, Map<String, String> datas) {
        dataSource.getListData(url, datas, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                BaseListDataSource.BaseListResp baseListResp = new BaseListDataSource.BaseListResp();
                try {
                    // Retrofit gives a null body for a non-2xx status, so an HTTP error becomes
                    // errmsg here.
                    if (response.body() != null) {
                        // string() reads the whole body and closes it, so it can be read only
                        // once.
                        baseListResp.json = response.body().string();
                    } else {
                        baseListResp.errmsg = "数据请求异常";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    baseListResp.errmsg = "数据转换异常";
                }
                // setValue must run on the main thread and delivers at once to active observers.
                liveData.setValue(baseListResp);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                BaseListDataSource.BaseListResp baseListResp = new BaseListDataSource.BaseListResp();
                baseListResp.errmsg = "网络请求失败";
                liveData.setValue(baseListResp);
            }
        });
    }

    public MutableLiveData<BaseListDataSource.BaseListResp> getLiveData() {
        return liveData;
    }

}
