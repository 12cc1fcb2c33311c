/*
 * Implements the three queries on one Retrofit service built in the constructor, adding the auth
 * id from UserRepository to every request and enqueuing the call. All three map the outcome onto
 * the callback the same way. A null body goes to onError with the HTTP status message. A body
 * whose isSucceed() is false goes to onError with its errmsg. Any other body goes to onSucceed. A
 * transport failure goes to onError with one fixed message string.
 */
package com.brarerio.android.vgbox.activity.mine.institutional_fans.new_fantypes;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.activity.mine.shopManage.add_org.location_select.GpsManager;
import com.brarerio.android.vgbox.api.NewConcrenOrgListApi;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.FansTypesCountBean;
import com.brarerio.android.vgbox.bean.NewConcrenMarketListBeans;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFansTypesModelImpl implements NewFansTypesModel {

    /**
     * Single service instance shared by all three methods; it is assigned only in the constructor.
     */
    private NewConcrenOrgListApi fansApi;

    public NewsFansTypesModelImpl(){
        fansApi = RequestUtils.createService(NewConcrenOrgListApi.class);
    }

    @Override
    public void getNewConcrenOrgList(String name, String key,
                                     final BaseCallback<NewConcrenMarketListBeans> callback) {

        // The request is built from the auth id and the latitude and longitude reported by
        // GpsManager, each turned into a string with String.valueOf; the name and key parameters
        // are not read here.
        Call<NewConcrenMarketListBeans> call = fansApi.getNewConcernMyOwnOrgList(
                UserRepository.getInstance().getAuthId(), String.valueOf(GpsManager.getInstance().getLatitudeWithDefault())
                , String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));

        // enqueue returns at once; exactly one of onResponse or onFailure later fires for this
        // call.
        call.enqueue(new Callback<NewConcrenMarketListBeans>() {
            @Override
            public void onResponse(Call<NewConcrenMarketListBeans> call, Response<NewConcrenMarketListBeans> response) {
                NewConcrenMarketListBeans data = response.body();

                // A null body, such as from a non-2xx HTTP status, reports the HTTP status message
                // through onError.
                if (data == null){
                    callback.onError(response.message());
                    return;
                }

                // A parsed body can still carry a server-side failure, so the bean's own
                // isSucceed() flag decides between onSucceed and onError with its errmsg.
                if (data.isSucceed()) {
                    callback.onSucceed(data);
                } else {
                    callback.onError(data.errmsg);
                }
            }

            @Override
            public void onFailure(Call<NewConcrenMarketListBeans> call, Throwable t) {
                // onFailure covers cases where no response arrived; the Throwable is not passed
                // on, and the caller gets only this fixed text.
                callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            }
        });
    }

    @Override
    public void getFansTypesCount(String orgId, final BaseCallback<FansTypesCountBean> baseCallback) {
        // Counts follower types for the given orgId, sent alongside the current auth id.
        Call<FansTypesCountBean> call = fansApi.getFansTypesCount(
                UserRepository.getInstance().getAuthId(), orgId);
        call.enqueue(new Callback<FansTypesCountBean>() {
            @Override
            public void onResponse(Call<FansTypesCountBean> call, Response<FansTypesCountBean> response) {
                FansTypesCountBean data = response.body();

                if (data == null){
                    baseCallback.onError(response.message());
                    return;
                }

                // Same split as the org-list request: a failed flag in the body reports errmsg
                // instead of the data.
                if (data.isSucceed()) {
                    baseCallback.onSucceed(data);
                } else {
                    baseCallback.onError(data.errmsg);
                }
            }

            @Override
            public void onFailure(Call<FansTypesCountBean> call, Throwable t) {
                baseCallback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            }
        });
    }

    @Override
    public void getVisitorCount(String orgId, final BaseCallback<FansTypesCountBean> callback) {
        // Reuses FansTypesCountBean as the result type, but asks a separate endpoint on the same
        // service for visitor counts.
        Call<FansTypesCountBean> call = fansApi.getVisitorCount(
                UserRepository.getInstance().getAuthId(), orgId);
        call.enqueue(new Callback<FansTypesCountBean>() {
            @Override
            public void onResponse(Call<FansTypesCountBean> call, Response<FansTypesCountBean> response) {
                FansTypesCountBean data = response.body();

                if (data == null){
                    callback.onError(response.message());
                    return;
                }

                if (data.isSucceed()) {
                    callback.onSucceed(data);
                } else {
                    callback.onError(data.errmsg);
                }
            }

            @Override
            public void onFailure(Call<FansTypesCountBean> call, Throwable t) {
                callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            }
        });
    }
}
