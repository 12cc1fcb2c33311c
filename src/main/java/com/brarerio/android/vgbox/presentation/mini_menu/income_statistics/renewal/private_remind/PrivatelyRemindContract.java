/*
 * MVP contract for the private-reminder screen. The view supplies every submission value through
 * getters and receives the outcome callbacks. The presenter exposes uploadImage and commit; the
 * activity calls uploadImage first when local images exist and calls commit once
 * uploadImageSuccess arrives.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.private_remind;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

public interface PrivatelyRemindContract {

    /**
     * setPresenter, which the activity overrides, comes from BaseView.
     */
    interface PrivatelyRemindView extends BaseView<PrivatelyRemindPresenter>{

        String getClassId();

        String getClassName();

        String getDescribes();

        String getPicUrls();

        String getPicSUrls();

        String getFlag();

        String getPaymentId();

        String getStudentId();

        String getStudentName();

        String getContent();

        String getRemindType();

        void commitFail(String error);

        void commitSuccess();

        /**
         * Local image paths that still need uploading, in display order.
         */
        List<String> getToUploadImageList();

        void uploadImageSuccess(UploadImageBeanMap urls);

        void uploadImageFail(String error);

    }

    /**
     * commit reads the view's getters; uploadImage reports through uploadImageSuccess or
     * uploadImageFail.
     */
    interface PrivatelyRemindPresenter{

        void commit();

        void uploadImage();

    }

}
