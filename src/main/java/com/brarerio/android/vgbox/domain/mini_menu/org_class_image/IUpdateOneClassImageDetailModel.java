/*
 * Contract for updating one class image detail from a parameter map, reporting StringResponseData
 * or an error.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public interface IUpdateOneClassImageDetailModel {
    void updateOneClassImageDetail(Map<String,String> paramMap, CommonCallback<StringResponseData> callback);
}
