/*
 * Contract for fetching the class image time limit, which needs no argument beyond the callback.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.TimeLimitBean;

public interface IGetTimeLimitModel {
    void getTimeLimit(CommonCallback<TimeLimitBean> callback);
}
