/*
 * Pages through recharge records for the list view. Each call picks the page number and asks the
 * model. It then pushes the rows or a failure, an end-of-list signal and the total amount to the
 * view.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MsgRechargeRecResponse;

import java.util.HashMap;

public class RechargeMsgRecPresenterImpl extends BaseMvpPresenter<RechargeMsgRecContact.RechargeMsgRecView>
        implements RechargeMsgRecContact.RechargeMsgRecPresenter {
    /**
     * Starts at 0; a refresh sets it to 1 and each load-more adds 1.
     */
    private int pageNo;
    RechargeMsgRecContact.RechargeMsgRecModel model;

    public RechargeMsgRecPresenterImpl(BaseView view) {
        super(view);
        model = new RechargeMsgRecModelImpl();
    }

    @Override
    public void getRechargeRecList(boolean isLoadMore) {
        // Saved so a failed request can roll back. For example, at page 2 a load-more asks for
        // page 3, and on error the count returns to 2.
        final int prevPageNo = this.pageNo;
        if (isLoadMore) {
            this.pageNo++;
        } else {
            this.pageNo = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        model.requestRechargeRec(params, new CommonCallback<MsgRechargeRecResponse>() {
            @Override
            public void onError(String error) {
                view.getListDataFail(error);
                pageNo = prevPageNo;
            }

            @Override
            public void onSuccess(MsgRechargeRecResponse data) {
                if (!data.isSucceed() || data.getData() == null) {
                    pageNo = prevPageNo;
                    view.getListDataFail(data.errDetailMsg);
                } else {
                    view.getListDataSuccess(data.getData(), isLoadMore);
                }
                // The end of the list is flagged when the current page equals the total pages,
                // even when the body was reported as a failure.
                if (data.getPager() != null && data.getPager().getCurrentPage() == data.getPager().getTotalPages()) {
                    view.noMoreData();
                }
                // The total is pushed on every onSuccess, whatever the rows.
                view.getMsgRecAllMoney(data.getTotalMoney());
            }
        });
    }
}
