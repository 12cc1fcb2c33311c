/*
 * Declares the contract between the single class-image detail screen and its presenter. The
 * presenter loads, praises or shares, and deletes a record. The view supplies the ids it needs and
 * receives one success or failure callback per action, with failures carrying an error message.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_class_image.stu;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.OneClassImageDetailBean;

public interface OneClassImageDetailContract {

    interface GetOneClassImageDetailPresenter{

        void getOneClassImageBigDetail();

        /**
         * type is sent to the server unchanged and also picks the callbacks: the presenter treats
         * "01" as share and any other value as praise.
         */
        void doPraiseOrShare(String type);

        void deleteRecord();

    }

    interface GetOneClassImageDetailView extends BaseView<GetOneClassImageDetailPresenter>{

        void getOneClassImageDetailSuccess(OneClassImageDetailBean bean);

        void getOneClassImageDetailFail(String error);

        String getRecordId();

        void praiseSuccess();

        void praiseFail(String error);

        String getType();

        void shareSuccess();

        void shareFail(String error);

        void delRecordSuccess();

        void delRecordFail(String error);

        String getStIds();

        String getClassId();

    }

}
