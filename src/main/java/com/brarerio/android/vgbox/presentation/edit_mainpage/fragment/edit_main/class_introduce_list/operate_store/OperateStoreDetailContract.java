/*
 * Pairs the presenter and view roles of the store detail screen. The presenter deletes a store,
 * saves a new or edited store from a ShippingListBean entry and its picture list, and uploads a
 * video. The view shows progress and messages, and isViewFiished tells whether results should
 * still be applied.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

import java.util.List;

public interface OperateStoreDetailContract {

    interface Presenter {

        void deleteStore(String code, String operatorid);

        void requestStoreNowWith(ShippingListBean.ListBean bean, boolean isAdd, List<String> urls);

        void uploadCourseVideo(String videoUrl, String videoImgUrl);

    }

    interface View extends BaseView<Presenter> {

        void showHud(String msg);

        void dismissHud();

        void deleteFinish();

        void finishActivity();

        void toastMsg(String msg);

        void setFinishWithCompleteReq(int RES);

        void onProcess(float process);

        void onUploadProcess(float percent);

        void uploadSuccess(String data);

        void compressFile();

        void compressSuccess();

        boolean isViewFiished();

    }

}
