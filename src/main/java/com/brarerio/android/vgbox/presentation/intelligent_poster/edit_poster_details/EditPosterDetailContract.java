/*
 * Declares both sides of the poster detail editing screen: a View interface of display and
 * feedback calls, and a Presenter interface of the loading, visibility and save actions the view
 * can trigger.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;

public interface EditPosterDetailContract {
    interface View extends BaseView<Presenter>{
        void showOrDismissTitle(int visibility);
        void showOrDismissDate(int visibility);
        void showOrDismissContent(int visibility);
        void showOrDismissSubtitle(int visibility);
        void showOrDismissPic(int visibility);
        void disMissHud();
        void showHud();
        void toastMsg(String msg);
        void changeEdittextViewHeight();
        void changeEditetxtViewHeightNormal();
        boolean isViewFinish();
        void finishActivity();
        void setLatInfo(NoticePostInfoBean bean);
        boolean getTitleShow();
        void setErrorDefault();
        void setRelativeShowOrNot(int title,int datetime,int imageUrl,int imageUrls);
    }

    interface Presenter {
        /**
         * Takes the five visibility choices as separate booleans.
         */
        void setShowOrNot(boolean title,boolean date,boolean content,boolean subtitle,boolean pic);
        void getLastSaveInfo(int uid,int position);
        void getQrcodeAndLogo(String oid);
        /**
         * Along with the upload data, the save carries two image flags and the oid as separate
         * arguments.
         */
        void onUserClickSaveEdit(AddNoticePosterInforData data,boolean isDefaulImage,boolean isLogo,String oid);
    }
}
