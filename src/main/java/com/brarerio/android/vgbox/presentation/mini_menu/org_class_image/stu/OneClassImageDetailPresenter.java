/*
 * Carries out the detail screen's three network actions and reports each result back to the view.
 * Every request reads its ids from the view at call time and builds a fresh model object. Two
 * paths lead to failure: the callback's onError, and an onSuccess response whose isSucceed() is
 * false. Both end in the view's fail method with a message. The constructor registers itself
 * through setPresenter, so creating the presenter is what connects the two.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import android.text.TextUtils;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.GrowthRecDetailBiz;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OneClassImageDetailModelImpl;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.OrgClassImagePraiseOrShareModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OneClassImageDetailPresenter implements OneClassImageDetailContract.GetOneClassImageDetailPresenter {

    private String TAG = OneClassImageDetailPresenter.class.getSimpleName();

    private OneClassImageDetailContract.GetOneClassImageDetailView mGetOneClassImageDetailView;

    public OneClassImageDetailPresenter(OneClassImageDetailContract.GetOneClassImageDetailView mGetOneClassImageDetailView) {
        this.mGetOneClassImageDetailView = mGetOneClassImageDetailView;
        this.mGetOneClassImageDetailView.setPresenter(this);
    }

    /**
     * Fetches the record named by getRecordId. Both callbacks first check isViewFinished and drop
     * the result if the screen has closed, so no UI update reaches a finished activity.
     */
    @Override
    public void getOneClassImageBigDetail() {
        new OneClassImageDetailModelImpl().
                getOneClassImageDetail(mGetOneClassImageDetailView.getRecordId(), new CommonCallback<OneClassImageDetailBean>() {
                    @Override
                    public void onError(String errorMsg) {
                        if (mGetOneClassImageDetailView.isViewFinished()) {
                            return;
                        }
                        mGetOneClassImageDetailView.getOneClassImageDetailFail(errorMsg);
                    }

                    @Override
                    public void onSuccess(OneClassImageDetailBean detailBean) {
                        if (mGetOneClassImageDetailView.isViewFinished()) {
                            return;
                        }
                        // A response that arrives but reports failure is handed on with its
                        // errmsg, the same way as a transport error.
                        if (detailBean.isSucceed()) {
                            mGetOneClassImageDetailView.getOneClassImageDetailSuccess(detailBean);
                        } else {
                            mGetOneClassImageDetailView.getOneClassImageDetailFail(detailBean.errmsg);
                        }
                    }
                });
    }

    /**
     * The same type value picks the callback pair. "01" routes to shareSuccess or shareFail, and
     * any other value, null included, routes to praiseSuccess or praiseFail. For example, type
     * "01" with a response whose isSucceed() is false ends in shareFail(responseData.errmsg).
     */
    @Override
    public void doPraiseOrShare(String type) {
        new OrgClassImagePraiseOrShareModelImpl().praiseOrShareClassImage(mGetOneClassImageDetailView.getRecordId(), type,
                new CommonCallback<ResponseData>() {
                    @Override
                    public void onError(String errorMsg) {

                        if (TextUtils.equals("01", type)) {
                            mGetOneClassImageDetailView.shareFail(errorMsg);
                        } else {
                            mGetOneClassImageDetailView.praiseFail(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData.isSucceed()) {
                            if (TextUtils.equals("01", type)) {
                                mGetOneClassImageDetailView.shareSuccess();
                            } else {
                                mGetOneClassImageDetailView.praiseSuccess();
                            }
                        } else {
                            if (TextUtils.equals("01", type)) {
                                mGetOneClassImageDetailView.shareFail(responseData.errmsg);
                            } else {
                                mGetOneClassImageDetailView.praiseFail(responseData.errmsg);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the request from the signed-in user's authId and the view's type and record id, then
     * hands it to the growth-record delete call. Each outcome ends in exactly one of
     * delRecordSuccess or delRecordFail.
     */
    @Override
    public void deleteRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("type", mGetOneClassImageDetailView.getType());
        map.put("recid", mGetOneClassImageDetailView.getRecordId());

        new GrowthRecDetailBiz().delGrowthRecord(1, map, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errorMsg) {
                mGetOneClassImageDetailView.delRecordFail(errorMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                // Unlike the detail fetch, neither this callback nor the praise/share callbacks
                // check isViewFinished before calling the view.
                if (responseData.isSucceed()) {
                    mGetOneClassImageDetailView.delRecordSuccess();
                } else {
                    mGetOneClassImageDetailView.delRecordFail(responseData.errmsg);
                }
            }
        });
    }
}
