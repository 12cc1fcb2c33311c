/*
 * Single asynchronous operation for creating homework from a parameter map, answered through a
 * CommonCallback.
 */
package com.brarerio.android.vgbox.domain.homework;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public interface ICreateHomeworkModel {
    void createShare(Map<String,String> map, CommonCallback<StringResponseData> callback);
}
