/*
 * Declares the contract between the poster cover screen and its presenter. The view offers
 * display, progress and finishing operations, and the presenter offers data access and the user's
 * actions. View is typed through BaseView with this contract's Presenter, which ties each view to
 * a matching presenter type.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterDetailBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterMuchBean;

import java.util.List;

public interface EditPosterPicCoverContract {
    interface View extends BaseView<EditPosterPicCoverContract.Presenter>{
        void setDefaultInfo(PosterDetailBean data);

        void adapterNotifyItem(int position);

        void titleSetting(int visibility);

        void setLastInfo(NoticePostInfoBean latestInfo);

        boolean isViewFinish();

        void disMissHud();

        void toastMsg(String msg);

        /**
         * Takes five int values in one call, in the order title, time, content, picture, second
         * title, so implementers and callers must keep that argument order.
         */
        void setViewShowOrHide(int forShowTitle, int forShowTime, int forShowContent,
                               int forShowPic,int forShowSecTitle);

        void timeSetting(String s);

        void showHud(String text);

        void sectitleSetting(int visibility);

        void contentSetting(int visibility);

        void finishActivity();

        void adapterNotifyChange();
    }

    interface Presenter{

        String[] getScaleArray();

        void uploadDefaultPicUrl();

        List<PosterMuchBean.InfoBean> getAdapterList();

        boolean checkListHasAllDefault();

        void uploadSingleLine(List<DefaultImageData.ListBean> list, int dlid);

        boolean checkItemWithAllDefault(int dmid);

        boolean checMaxSize();

        void addDefaultItem();

        void deleteOperate();

        void getDefaultInfo(String time, int type);

        void setItemChoosed(int position);

        String getDefaultTime();

        void setPostInfoBean(PosterDetailBean beans);

        void setShowOrNot(PosterDetailBean data);

        /**
         * Takes nlid first and the type second. Callers that pass values by position must match
         * this order.
         */
        void getLastSaveInfo(int nlid, int mType);

        AddNoticePosterInforData getUploadData();

        void onUserClickSaveEdit();
    }
}
