/*
 * Declares the one call that creates a notice from ids of students and classes, text, pictures, a
 * title and a link, and returns a StringResponseData through the callback.
 */
package com.brarerio.android.vgbox.domain.growth_record;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

public interface ICreateRemindOrNoticeModel {
    /**
     * Creates a notice for the given students and classes.
     */
    void createClassImage(String id, String stids, String claids, String content, String type, String contentPicUrl, String contentPicsUrl, String title,
                          String picDescribe, String linkUrl, CommonCallback<StringResponseData> callback);
}
