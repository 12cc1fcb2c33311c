/*
 * Declares the share-creation call, which takes a parameter map and answers with
 * StringResponseData.
 */
package com.brarerio.android.vgbox.domain.community;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public interface ICreateShareModel {
    void createShare(Map<String, String> params, CommonCallback<StringResponseData> callback);
}
