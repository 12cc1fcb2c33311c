/*
 * Implements the routing overloads by passing each one into toOrgdetailActivity. Any flag an
 * overload omits is filled with false, and a missing string with null.
 */
package com.brarerio.android.vgbox.domain.intent_org;

import android.content.Context;

import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.vgbox.api.OrgInfoApi;

public class IntentOrgModelImpl implements IntentOrgModel {

    private OrgInfoApi api;
    public IntentOrgModelImpl() {
        // The OrgInfoApi service is built once per model instance, through RequestUtils.
        api = RequestUtils.createService(OrgInfoApi.class);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int type) {
        toOrgdetailActivity(context,  type, false, false, false, false,null,false);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int type, boolean showTitle, boolean withBack, boolean needLogin) {
        toOrgdetailActivity(context,  type, showTitle, withBack, needLogin, false,null,false);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int type, boolean needLogin, boolean needAuth, String auth) {
        // The auth string goes into the orgid parameter, and needAuth goes into the canPay
        // parameter.
        toOrgdetailActivity(context,  type, false, false, needLogin, needAuth,auth,false);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int type, boolean needAuth, String orgid, boolean fromHall) {
        // needAuth is also mapped to canPay here. This is the only overload that forwards
        // fromHall; every other overload passes false.
        toOrgdetailActivity(context,  type, false, false, false, needAuth,orgid,fromHall);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int type, boolean needLogin, boolean needAuth, boolean showTitle, String orgid) {
        // showTitle is forwarded, but withBack is fixed to false.
        toOrgdetailActivity(context,  type, showTitle, false, needLogin, needAuth,orgid,false);
    }

    public void toOrgdetailActivity(Context context, int type, boolean showTitle,
                                       boolean withBack, boolean needLogin, boolean canPay
            , String orgid, boolean fromHall) {

    }
}
