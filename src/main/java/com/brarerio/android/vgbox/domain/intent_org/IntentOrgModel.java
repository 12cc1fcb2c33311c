/*
 * Declares five overloads that take a Context and an int type, plus differing mixes of flags for
 * title, back, login, auth and hall origin, and an optional id or auth string.
 */
package com.brarerio.android.vgbox.domain.intent_org;

import android.content.Context;

public interface IntentOrgModel {
    void judgeGoToWitchActivity(Context context, int type);

    void judgeGoToWitchActivity(Context context, int type, boolean showTitle, boolean withBack, boolean needLogin);

    void judgeGoToWitchActivity(Context context, int type, boolean needLogin, boolean needAuth, String auth);

    void judgeGoToWitchActivity(Context context, int type, boolean needAuth, String orgid, boolean fromHall);

    void judgeGoToWitchActivity(Context context, int type, boolean needLogin, boolean needAuth, boolean showTitle, String orgid);
}
