/*
 * Fetches the time limit through GetTimeLimitModelImpl and forwards the result or the error to the
 * view, registering itself with the view in its constructor.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TimeLimitBean;
import com.brarerio.android.vgbox.domain.mini_menu.org_class_image.GetTimeLimitModelImpl;

public class GetTimeLimitPresenter implements GetTimeLimitContract.GetTimeLimitInvalidPresenter {
    private GetTimeLimitContract.GetTimeLimitInvalidView mGetTimeLimitInvalidView;

    public GetTimeLimitPresenter(GetTimeLimitContract.GetTimeLimitInvalidView getTimeLimitInvalidView) {
        mGetTimeLimitInvalidView = getTimeLimitInvalidView;
        mGetTimeLimitInvalidView.setSpecialPresenter(this);
    }

    @Override
    public void getTimeLimitInvalid() {
        GetTimeLimitModelImpl getTimeLimitModel = new GetTimeLimitModelImpl();
        getTimeLimitModel.getTimeLimit(new CommonCallback<TimeLimitBean>() {
            @Override
            public void onSuccess(TimeLimitBean bean) {
                // Results that arrive after the view has finished are dropped. This presenter
                // never calls showLoading, so the view must manage its own loading state.
                if (mGetTimeLimitInvalidView.isViewFinished()) return;
                if (bean.isSucceed()) {
                    // Only the bean's invalid field is passed on, and a failure passes errmsg
                    // instead.
                    mGetTimeLimitInvalidView.getTimeLimitInvalidSuccess(bean.getInvalid());
                }else {
                    mGetTimeLimitInvalidView.getTimeLimitInvalidFail(bean.errmsg);
                }
            }

            @Override
            public void onError(String response) {
                if (mGetTimeLimitInvalidView.isViewFinished()) return;
                mGetTimeLimitInvalidView.getTimeLimitInvalidFail(response);
            }
        });
    }
}
