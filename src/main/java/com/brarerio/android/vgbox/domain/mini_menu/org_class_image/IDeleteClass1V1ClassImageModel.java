/*
 * Contract for deleting one 1V1 class image record by remark id, reporting ResponseData through a
 * callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

public interface IDeleteClass1V1ClassImageModel {
    void doDelete(String remarkId, CommonCallback<ResponseData> callback);
}
