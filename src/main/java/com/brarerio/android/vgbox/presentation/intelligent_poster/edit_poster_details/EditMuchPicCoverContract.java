/*
 * Pairs the presenter and view interfaces for the multi-picture cover editing screen, so the
 * presenter drives the screen only through these calls. The presenter loads default and last-saved
 * poster data, builds the upload data and saves from a list of image items. The view applies
 * display settings, shows progress and messages, and can close the screen.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterDetailBean;

import java.util.List;

public interface EditMuchPicCoverContract {
    interface Presenter {
        public void setShowOrNot(PosterDetailBean posterDetailBean);

        public String getDefaultTime();

        /**
         * The save receives the image list from the caller instead of reading it from the
         * presenter's own state.
         */
        public void onUserClickSaveEdit(List<DefaultImageData.ListBean> list);

        public List<DefaultImageData.ListBean> getDefaultList();

        public List<DefaultImageData.ListBean> getAdapterList();


        public AddNoticePosterInforData getUploadData();

        public void getLastSaveInfo(int fpid, int rbiid);

        public void setPostInfoBean(PosterDetailBean datas);

        public void getDefaultInfo(String id);
    }

    /**
     * BaseView ties this view to its Presenter type, so each screen is matched with one presenter
     * of this contract.
     */
    interface View extends BaseView<Presenter> {

        public void setViewShowOrHide(int title, int subtitle, int content, int time, int more);

        public void titleSetting(int content);

        public void sectitleSetting(int content);

        public void contentSetting(int content);

        public void timeSetting(String content);

        /**
         * Lets the presenter ask whether the screen has already finished before it updates any
         * views.
         */
        public boolean isViewFinish();

        public void toastMsg(String msg);

        public void finishActivity();

        public void defatltAdapterChange();

        public void setErrorInfo();

        public void setLastInfo(NoticePostInfoBean bean);

        /**
         * Paired with disMissHud, so each showHud call needs a later disMissHud to take the
         * progress display down.
         */
        public void showHud(String content);

        public void disMissHud();

    }

}
