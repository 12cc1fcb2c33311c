/*
 * Saves the renewal-limit fields for IncomeRemindSettingView. setRenewalFields shows loading,
 * sends the view's days, money and hour to the model, and hides loading before reporting back. The
 * view then gets either success or a failure message, taken from the error callback or from a
 * reply not marked succeeded.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.list;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticContact;
import com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.IncomeStatisticModelImpl;

public class IncomeRemindSettingPresenterImpl extends BaseMvpPresenter<IncomeStatisticContact.IncomeRemindSettingView> implements IncomeStatisticContact.IncomeRemindSettingPresenter {

    private IncomeStatisticContact.IncomeStatisticModel model;

    public IncomeRemindSettingPresenterImpl(BaseView view) {
        super(view);
        model = new IncomeStatisticModelImpl();
    }

    @Override
    public void setRenewalFields() {
        view.showLoading(true);
        // Argument order is days, money, hour, which differs from how the screen lays them out.
        model.saveRenewalLimitFields(view.getDays(), view.getMoney(), view.getHour(), new CommonCallback<ResponseData>() {
            @Override
            public void onError(String errMsg) {
                // Loading is hidden before either outcome is reported, so the HUD is closed before
                // the screen finishes or shows a toast.
                view.showLoading(false);
                view.setRemindFieldsfailed(errMsg);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                view.showLoading(false);
                if (responseData.isSucceed()){
                    view.setRemindFieldsSuccess();
                }else{
                    view.setRemindFieldsfailed(responseData.errDetailMsg);
                }
            }
        });
    }
}
