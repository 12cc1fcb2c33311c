/*
 * Groups the interfaces for the transfer feature's view, presenter and business layers. The
 * presenter takes raw form values. The business layer takes a prepared parameter map and replies
 * through withdrewDepositCallBack, whose two methods mirror the view's so that results can be
 * forwarded unchanged.
 */
package com.brarerio.android.vgbox.activity.we_account.transfer;

import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.constant.PayType;

import java.util.List;
import java.util.Map;

public class AccountTransferContact {
    public interface IAccountTransferView {
        void withdrewDepositSucess(List<AccountInfo.AccountInfoBean.AccountListBean> list);

        void withdrewDepositFailed(String msg);
    }

    public interface IAccountTransferPresenter {
        void withdrewDeposit(@PayType String payType,String orgid, String transferPwd, String money, String operator, String phone,boolean largeCash);
    }

    public interface IAccountTransferBiz {
        void doWithdrewDeposit(Map map, withdrewDepositCallBack callBack);
    }

    public interface withdrewDepositCallBack {
        void withdrewDepositSucess(List<AccountInfo.AccountInfoBean.AccountListBean> list);

        void withdrewDepositFailed(String msg);
    }
}
