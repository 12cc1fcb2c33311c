/*
 * Declares the view and presenter roles for resubmitting an edited news campaign. The view
 * supplies the news fields, images and share info through its getters, and it receives the result
 * through commitFail or onCommitComplete.
 */
package com.brarerio.android.vgbox.presentation.reedit;

import com.brarerio.android.vgbox.bean.ShareInformationBean;

import java.io.File;

public class ReEditNewsCampaignContract {

    public interface IView {

        void commitFail(String msg);

        void onCommitComplete();
        String getNid();
        String getImageModule();
        File[] getImages();
        String getTempletFlg();
        String getSynid();
        String getPicUrl();
        String getContent();
        String getLinkUrl();
        String getUrl();
        String getOrgs();
        String getDescribes();
        String getShareUrl();
        String getShareTitle();
        ShareInformationBean getShareInfoBean();
    }

    public interface IPresenter {

        void commit(boolean isChange);

    }
}
