/*
 * Contract for fetching visitors: request parameters go in, and the result or an error string
 * comes back through the callback.
 */
package com.brarerio.android.vgbox.domain.visitor;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.VisitorsBean;

import java.util.Map;

public interface IVisitorModel {

    void getVisitors(@NonNull Map<String, String> params, CommonCallback<VisitorsBean> callback);

}
