/*
 * Contract for three detail lookups that all yield a OneClassImageDetailBean: a class image by id,
 * a 1V1 image by remark id, and a class record by id.
 */
package com.brarerio.android.vgbox.domain.mini_menu.org_class_image;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;

public interface IOneClassImageDetailModel {
    void getOneClassImageDetail(String id, CommonCallback<OneClassImageDetailBean> callback);

    void getOneClassImageDetailByClass1V1(String remarkId, CommonCallback<OneClassImageDetailBean> callback);

    void getOneClassRecordDetail(String id, CommonCallback<OneClassImageDetailBean> callback);
}
