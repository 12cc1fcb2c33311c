/*
 * Declares the contract between the custom-campaign view and its presenter: the view supplies
 * content, ids, URLs and share data and receives commit results, while the presenter starts a
 * commit or a re-edit commit.
 */
package com.brarerio.android.vgbox.presentation.campaign_custom;

import com.brarerio.android.vgbox.bean.ShareInformationBean;

public class CustomCampaignContact {
    public interface View {

        String getContent();

        String getNid();

        String getSynid();

        String getShareTitle();

        String getShareUrl();

        String getUrl();

        ShareInformationBean getShareInfoBean();

        //发布成功
       void onCommitComplete();

        void commitFail(String from);
    }

    public interface Presenter {
        void commit();

        void reEditCommit();

    }
}
