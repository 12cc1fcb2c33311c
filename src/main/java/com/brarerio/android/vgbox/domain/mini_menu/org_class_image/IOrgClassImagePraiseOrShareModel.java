/*
 * Contract for a praise or share action on one class image, chosen by the type string.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;

public interface IOrgClassImagePraiseOrShareModel {
    void praiseOrShareClassImage(String proid, String type, CommonCallback<ResponseData> callback);
}
