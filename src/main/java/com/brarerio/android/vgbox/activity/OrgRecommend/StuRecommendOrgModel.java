/*
 * Fetches one page of recommended organisations through a Retrofit service. The request carries
 * the page number as a string and a comma-joined list of orgids taken from the current user's
 * family student list. Responses and transport failures are passed to the caller's CommonCallback.
 * Retrofit returns a null body for a non-2xx response, so onSuccess can receive null.
 */
package com.brarerio.android.vgbox.activity.OrgRecommend;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StuRecommendOrgModel {
    StuOrgRecommendApi api;

    public StuRecommendOrgModel() {
        api = RequestUtils.createService(StuOrgRecommendApi.class);
    }

    public void getOrgList(int pageNo, final CommonCallback<StuOrgRecommendListResponse> callback) {
        // The orgids string is built on each call, so it always reflects the user stored at that
        // moment.
        api.getStuOrgRecommend(pageNo + "", getOrgids()).enqueue(new Callback<StuOrgRecommendListResponse>() {
            @Override
            public void onResponse(Call<StuOrgRecommendListResponse> call, Response<StuOrgRecommendListResponse> response) {
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<StuOrgRecommendListResponse> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    /**
     * Joins each family student's orgid and puts a comma after every one, so orgids 12 and 15 give
     * "12,15,". The result is an empty string when there is no user or no family list.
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
