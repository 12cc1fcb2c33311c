/*
 * Turns a withdrawal form into a server request and routes the outcome to the view. Ordinary
 * withdrawals go through AccountTransferBiz in one call with a full parameter map. Large-cash
 * withdrawals first check the transfer password with PasswordBiz and only then apply through
 * WithDrawSettingBiz. Both paths report to the view's withdrewDepositSucess or
 * withdrewDepositFailed.
 */
package com.brarerio.android.vgbox.activity.we_account.transfer;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.we_account.password.PasswordBiz;
import com.brarerio.android.vgbox.activity.we_account.password.PasswordContact;
import com.brarerio.android.vgbox.activity.we_account.withdraw.WithDrawSettingBiz;
import com.brarerio.android.vgbox.bean.AccountInfo;
import com.brarerio.android.vgbox.bean.WithDrawDepositBean;
import com.brarerio.android.vgbox.constant.PayType;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountTransferPresenter implements AccountTransferContact.IAccountTransferPresenter {
    private AccountTransferContact.IAccountTransferView     iAccountTransferView;
    private              AccountTransferBiz                 accountTransferBiz;
    /**
     * One map is reused across calls. Each path clears it before filling it, so keys from an
     * earlier request, such as money from an ordinary withdrawal, are not carried into a later
     * password check.
     */
    private              Map                                params;
    private final        String                             authId;

    public AccountTransferPresenter(AccountTransferContact.IAccountTransferView iAccountTransferView) {
        // The auth id is read once, at construction, and kept in a final field for every later
        // request.
        authId = UserRepository.getInstance().getAuthId();
        this.iAccountTransferView = iAccountTransferView;
        accountTransferBiz = new AccountTransferBiz();
        params = new HashMap();
    }

    @Override
    public void withdrewDeposit(@PayType String payType, String orgid, String transferPwd, String money, String operator, String phone, boolean largeCash) {
        // In the large-cash branch only authId and the hashed password go into the map. orgid,
        // operator and phone are not used, and money and payType go straight to the large-cash
        // application.
        if (largeCash) {
            params.clear();
            params.put("authId",authId);
            // The password is hashed with CommonUtil.md5Password before it is put in the map, so
            // in both branches params holds only the hash.
            params.put("transferpwd", CommonUtil.md5Password(transferPwd));
            new PasswordBiz().checkPwd(params, new PasswordContact.pwdCallBack() {
                @Override
                public void onChangePwdSucess() {
                    new WithDrawSettingBiz().applyLargeCashWithDrawal(money, payType, new CommonCallback<WithDrawDepositBean>() {
                        @Override
                        public void onError(String errorMessage) {
                            iAccountTransferView.withdrewDepositFailed(errorMessage);
                        }

                        @Override
                        public void onSuccess(WithDrawDepositBean data) {
                            List<AccountInfo.AccountInfoBean.AccountListBean> list = data.getAccountList();
                            // The account list is read before the succeed flag is checked, but it
                            // is forwarded only when the response succeeded.
                            if (data.isSucceed()) {
                                iAccountTransferView.withdrewDepositSucess(list);
                            } else {
                                iAccountTransferView.withdrewDepositFailed(data.errmsg);
                            }
                        }
                    });
                }

                @Override
                public void onChangePwdFailed(String msg) {
                    iAccountTransferView.withdrewDepositFailed(msg);
                }
            });
        } else {
            params.clear();
            params.put("authId",authId);
            params.put("orgid", orgid);
            params.put("transferpwd", CommonUtil.md5Password(transferPwd));
            params.put("money", money);
            // Operator and phone pass through StringUtils.handleString, while orgid and money go
            // in as given.
            params.put("operator", StringUtils.handleString(operator));
            params.put("phone",StringUtils.handleString(phone));
            params.put("paytype",payType);
            accountTransferBiz.doWithdrewDeposit(params,
                    new AccountTransferContact.withdrewDepositCallBack() {
                        @Override
                        public void withdrewDepositSucess(List<AccountInfo.AccountInfoBean.AccountListBean> list) {
                            iAccountTransferView.withdrewDepositSucess(list);
                        }

                        @Override
                        public void withdrewDepositFailed(String msg) {
                            iAccountTransferView.withdrewDepositFailed(msg);
                        }
                    });
        }
    }
}
