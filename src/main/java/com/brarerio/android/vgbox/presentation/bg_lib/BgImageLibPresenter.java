/*
 * Loads the background library list for one view: each getBgImageList call reads the view's
 * category and optional type, passes them to the model, and reports the outcome back. The view's
 * loading indicator is toggled around the call. The mDataLoading flag allows only one request in
 * flight; both callbacks clear it, so a later call can run once the model has answered.
 */
package com.brarerio.android.vgbox.presentation.bg_lib;

import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.BgImageLibInfoBean;
import com.brarerio.android.vgbox.domain.campaign_survey.BgImageLibModelImpl;
import com.brarerio.android.vgbox.domain.campaign_survey.IBgImageLibModel;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BgImageLibPresenter implements BgImageLibContract.Presenter {
    private String TAG = BgImageLibPresenter.class.getSimpleName();

    private IBgImageLibModel model;
    private BgImageLibContract.View mView;

    private boolean mDataLoading;//是否有请求正在加载数据

    /**
     * The constructor registers itself with the view, so the view's presenter reference exists as
     * soon as this object is built; the model is created here, not passed in.
     */
    public BgImageLibPresenter(BgImageLibContract.View mView){
        this.mView = mView;
        this.mView.setPresenter(this);

        this.model = new BgImageLibModelImpl();
    }

    @Override
    public void getBgImageList() {
        // A second call while a request is pending is logged and dropped, not queued.
        if(mDataLoading){
            Debug.log(TAG,"正在加载评论数据，忽略此次加载");
            return;
        }
        mDataLoading = true;
        mView.showLoading(true);

        Map<String,String> map = new HashMap<>();
        map.put("allcategories",mView.getCategories());
        // "type" is sent only when the view returns a non-empty type; "allcategories" is sent on
        // every request.
        if(!StringUtils.isEmptyString(mView.getImageType())){
            map.put("type",mView.getImageType());
        }

        model.getImageTypeList(map, new CommonCallback<BgImageLibInfoBean>() {
            @Override
            public void onError(String error) {
                mView.getBgImageListFail(error);
                mDataLoading = false;
                mView.showLoading(mDataLoading);
            }

            @Override
            public void onSuccess(BgImageLibInfoBean bean) {
                mView.getBgImageListSuccess(bean.getData());
                mDataLoading = false;
                mView.showLoading(mDataLoading);
            }
        });
    }
}
