package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CateV2Bean;

import java.util.List;

/**
 * Connects OrgTypeActivity to OrgTypeModel: getData shows the loader, asks a new model for
 * categories, then shows either the list or the error text and hides the loader. The callbacks may
 * run on a worker thread, so the view implementation must move UI work to the main thread itself.
 */
public class OrgTypePresenter implements OrgTypeContract.OrgTypePresenterInterface {

    private OrgTypeContract.OrgTypeViewInterface orgTypeViewInterface;

    public OrgTypePresenter(OrgTypeContract.OrgTypeViewInterface orgTypeViewInterface) {
        this.orgTypeViewInterface = orgTypeViewInterface;
    }

    @Override
    public void getData() {
        orgTypeViewInterface.showLoading();
        new OrgTypeModel().getOrgTypeData(new CommonCallback<List<CateV2Bean>>() {
            @Override
            public void onSuccess(List<CateV2Bean> data) {
                // The list is handed over before the loader is hidden; both are posted to the UI
                // thread in that order.
                orgTypeViewInterface.showData(data);
                orgTypeViewInterface.hideLoading();
            }

            @Override
            public void onError(String errorCode) {

                // The parameter carries the model's message text, which is toasted as-is.
                orgTypeViewInterface.showToast(errorCode);
                orgTypeViewInterface.hideLoading();
            }

        });

    }
}
