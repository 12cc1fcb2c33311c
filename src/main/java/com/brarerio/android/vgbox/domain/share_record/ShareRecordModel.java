/*
 * Declares two asynchronous share-record lookups, one returning a NewsShareRecordBean and one a
 * UserShareRecordBean, each taking request parameters and reporting through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.share_record;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.NewsShareRecordBean;
import com.brarerio.android.vgbox.bean.UserShareRecordBean;

import java.util.Map;

public interface ShareRecordModel {
    void getNewsShareRecord(Map<String,String> parameters, CommonCallback<NewsShareRecordBean> callBack);
    void getUserShareRecord(Map<String,String> parameters, CommonCallback<UserShareRecordBean> callBack);
}
