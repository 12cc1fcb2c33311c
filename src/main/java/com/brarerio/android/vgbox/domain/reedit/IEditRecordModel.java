/*
 * Contract for fetching an EditRecordBean from a non-null map of request parameters, answered
 * through a CommonCallback.
 */
package com.brarerio.android.vgbox.domain.reedit;

import android.support.annotation.NonNull;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EditRecordBean;

import java.util.Map;

public interface IEditRecordModel {
    void getEditRecord(@NonNull Map<String,String> map,CommonCallback<EditRecordBean> callback);
}
