/*
 * Saving contract for a store item: OperateStoreDetailModelImpl uploads the local images in olist,
 * writes the returned URLs into the item, then adds or updates it, and needFirstUpload marks entry
 * 0 as the cover.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store.model;

import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

import java.util.List;

import brarerio.android.alivideo.base.BaseResponseBean;

public interface OperateStoreDetailModel {

    void operateStore(ShippingListBean.ListBean listBean, boolean isAdd, List<String> olist, boolean
            needFirstUpload, BaseCallback<BaseResponseBean> callback);

}
