/*
 * Fetches the image and video bean for an id and routes the outcome to the view. The constructor
 * hands itself to the view through setPresenter, so creating it completes the wiring. Each
 * callback first asks whether the view is finishing and drops the result if it is. Otherwise a
 * null body, a bean that did not succeed, and a network failure each go to a different view
 * method.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.main_carousel;

import com.brarerio.android.vgbox.bean.DynamicImageVideoBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.datasource.DynamicImgVideoDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgImageAndVideoTrendPresenter implements OrgImageAndVideoTrendContract.Presenter {
    private OrgImageAndVideoTrendContract.View mView;

    public OrgImageAndVideoTrendPresenter(OrgImageAndVideoTrendContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void getUserDynamicBean(String rbiid) {
        new DynamicImgVideoDataSource().getUserDynamicImageVideo(rbiid, new Callback<DynamicImageVideoBean>() {
            @Override
            public void onResponse(Call<DynamicImageVideoBean> call, Response<DynamicImageVideoBean> response) {
                if (mView.isViewFinished()) {
                    return;
                }
                DynamicImageVideoBean imageVideoBean = response.body();
                if (imageVideoBean == null) {
                    mView.setBeanNullView();
                } else if (imageVideoBean.isSucceed()){
                    mView.setDynamicData(imageVideoBean);
                } else {
                    // The bean's errmsg is shown as it is, and the grid is left unchanged.
                    mView.toastMsg(imageVideoBean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<DynamicImageVideoBean> call, Throwable t) {
                if (mView.isViewFinished()) {
                    return;
                }
                // Every transport failure gets the same fixed network message.
                mView.toastMsg("当前网络不可用，请检查网络设置");
            }
        });
    }
}
