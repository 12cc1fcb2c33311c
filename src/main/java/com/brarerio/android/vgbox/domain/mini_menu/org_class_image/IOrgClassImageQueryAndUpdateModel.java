/*
 * Contract with one call that updates a count and one that queries it, both returning
 * StringResponseData through a callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface IOrgClassImageQueryAndUpdateModel {
    void updateCount(CommonCallback<StringResponseData> callback);

    void queryCount(CommonCallback<StringResponseData> callback);
}
