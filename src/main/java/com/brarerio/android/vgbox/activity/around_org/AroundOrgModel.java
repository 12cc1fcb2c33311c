/*
 * Requests one page of organisations near the user's stored gps through a Retrofit service.
 * Results go to a CommonCallback, with transport failures sent as the throwable's message. It also
 * holds a helper that joins the family students' orgids.
 */
package com.brarerio.android.vgbox.activity.around_org;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AroundOrgModel {
    AroundOrgApi api;

    public AroundOrgModel() {
        api = RequestUtils.createService(AroundOrgApi.class);
    }
    /**
     * Requests one page of nearby organisations for the user's stored gps. A non-2xx response reaches
     * onSuccess with a null body.
     */
    public void getOrgList(int pageNo, final CommonCallback<AroundOrgListResponse> callback) {
        // The page number goes out as a decimal string, and gps is read from UserRepository at
        // call time.
        api.getStuNearbyOrgList(UserRepository.getInstance().getGps(), pageNo + "").enqueue(new Callback<AroundOrgListResponse>() {
            @Override
            public void onResponse(Call<AroundOrgListResponse> call, Response<AroundOrgListResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<AroundOrgListResponse> call, Throwable t) {
                // getMessage can be null, so onError may receive null.
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Builds "12,15," from orgids 12 and 15, with a comma after each. It returns an empty string
     * when there is no user or no family list.
     */
    private String getOrgids() {
        StringBuilder str = new StringBuilder();
        User userBean = UserRepository.getInstance().getUserBean();
        if (userBean != null) {
            User.FamilyListBean familyListBean = userBean.getFamilyListBean();
            if (familyListBean != null) {
                for (User.FamilyListBean.StdListBean stdListBean : familyListBean.getFamilyStdList()) {
                    str.append(stdListBean.getOrgid());
                    str.append(",");
                }
            }

        }
        return str.toString();
    }
}
