/*
 * Declares the three roles for the recharge-record list: a model that fetches one page of records,
 * a view that shows the rows and a total, and a presenter that pages through them.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import com.common.android.applib.base.BaseListView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.MsgRechargeRecResponse;

import java.util.HashMap;
import java.util.List;

public class RechargeMsgRecContact {

    interface RechargeMsgRecModel {
        void requestRechargeRec(HashMap<String, String> params, CommonCallback<MsgRechargeRecResponse> callback);
    }
    interface RechargeMsgRecView extends BaseListView<RechargeMsgRecPresenter, List<MsgRechargeRecResponse.DataBean>> {
        void getMsgRecAllMoney(double totalMoney);
    }

    interface RechargeMsgRecPresenter {
        /**
         * True appends the next page; false reloads from page one.
         */
        void getRechargeRecList(boolean isLoadMore);
    }
}
