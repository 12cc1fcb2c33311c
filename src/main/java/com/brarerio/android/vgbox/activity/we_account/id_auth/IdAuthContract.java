/*
 * Declares two pairs of view and presenter interfaces: one for the identity form, one for the
 * ApplyBoss flow. Each view reports upload and commit results and supplies its inputs through
 * getters. The identity presenter uploads images, then commits, and the ApplyBoss presenter has
 * separate ID-image and proof-image uploads before its commit.
 */
package com.brarerio.android.vgbox.activity.we_account.id_auth;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

public interface IdAuthContract extends BaseView<IdAuthContract.IdAuthPresenter> {

    interface IdAuthView extends BaseView<IdAuthContract.IdAuthPresenter> {

        /**
         * Called with the uploaded URLs, which the view maps back to photo slots.
         */
        void uploadImageSuccess(UploadImageBeanMap map);

        void uploadImageFail(String msg);

        void commitSuccess();

        void commitFail(String msg);

        String getRealName();

        String getIDNumbers();

        String getPicSUrls();

        String getPicUrls();

        String getHoldUrl();

        String getPositiveUrl();

        String getBackUrl();

        String getDescribes();

        /**
         * Local paths still to upload; an empty list means the URL getters already hold final
         * values.
         */
        List<String> getToUploadImageList();

    }

    interface IdAuthPresenter {

        void uploadImage();

        void commit();

    }

    /**
     * Its upload results come back through separate callbacks for ID images and proof images.
     */
    interface ApplyBossView extends BaseView<IdAuthContract.ApplyBossPresenter> {

        String getRoleType();

        String getRealName();

        String getIdImage();

        String getDuty();

        String getIDNumbers();

        String getImageJson();

        List<String> getToUploadIdImageList();

        List<String> getToUploadProveImageList();

        void uploadIdImageSuccess(UploadImageBeanMap map);

        void uploadProveImageSuccess(UploadImageBeanMap map);

        void uploadImageFail(String msg);

        void commitSuccess();

        void commitFail(String msg);

    }

    interface ApplyBossPresenter {

        void uploadIdImage();

        void uploadProveImage();

        void commit();

    }

}
