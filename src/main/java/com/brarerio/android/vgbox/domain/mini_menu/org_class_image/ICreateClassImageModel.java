/*
 * Contract for creating a class image or a class record, each from a parameter map, reporting
 * StringResponseData or an error message.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public interface ICreateClassImageModel {
    void createClassImage(Map<String,String> paramMap, CommonCallback<StringResponseData> callback);

    void createClassRecord(Map<String,String> paramMap, CommonCallback<StringResponseData> callback);
}
