/*
 * Contract for submitting the apply-boss form: six string fields, plus a callback that receives
 * the ResponseData or an error string.
 */
package com.brarerio.android.vgbox.domain.we_account;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

public interface IApplyBossModel {
    void doApplyBoss(String etWxName,
                     String etIdCard,
                     String url, String identity,
                     String contactJob,
                     String listJson,
                     CommonCallback<ResponseData> callback);
}
