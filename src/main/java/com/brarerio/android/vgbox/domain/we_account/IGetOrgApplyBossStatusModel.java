/*
 * Contract for reading the apply-boss status; the result or an error arrives through the callback.
 */
package com.brarerio.android.vgbox.domain.we_account;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OrgApplyBossStatusBean;

public interface IGetOrgApplyBossStatusModel {
    void getCountInfo(CommonCallback<OrgApplyBossStatusBean> callback);
}
