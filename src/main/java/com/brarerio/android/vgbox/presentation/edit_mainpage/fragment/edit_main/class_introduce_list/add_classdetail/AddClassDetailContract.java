/*
 * Declares the view and presenter sides of the add-class/add-store detail screen as two nested
 * interfaces. The view side receives progress values, progress indicator show/dismiss calls, toast
 * messages, and finish, delete, compression and upload outcomes. The presenter side offers
 * deleting, submitting class or store details with media paths, and uploading a course video.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;

import java.util.List;

public interface AddClassDetailContract {

    /**
     * Extending BaseView with this contract's Presenter ties each view implementation to the
     * matching presenter type.
     */
    interface View extends BaseView<Presenter>{

        void setFinishWithCompleteReq(int req);

        void onProcess(float process);

        void onUploadProcess(float process);

        void dismissHud();

        void deleteFinish();

        void showHud(String message);

        void finishActivity();

        void compressFile();

        boolean isViewFiished();

        void uploadSuccess(String key);

        void compressSuccess();

        void toastMsg(String msg);

    }


    interface Presenter {

        void deleteClass(String id, String authId);

        void deleteStore(String id, String authId);

        /**
         * Store and class requests take different list-bean types but otherwise share the same
         * shape of arguments.
         */
        void requestStoreNowWith(String id, ShippingListBean.ListBean mItems, boolean canFinish,
                                 List<String> localMediaList);

        void requestClassNowWith(String id, ClassListBean.ListBean listBean, boolean canFinish,
                                 List<String> localMediaList);

        void uploadCourseVideo(String id, String path);

    }
}
