/*
 * Holds the view and presenter contracts for sharing information: IView supplies the content,
 * titles, organisations, template flag, images and link, and takes commitFail or onCommitComplete;
 * IPresenter only commits.
 */
package com.brarerio.android.vgbox.activity.createshare.contact;

import com.brarerio.android.vgbox.bean.ShareInformationBean;

import java.io.File;

public class ShareInformationContact {
    public interface IView {
        String getContent();

        String getCommitType();

        String getOrgs();

        String getShareTitle();

        String getDescribes();

        String getTempletFlg();

        String getImageModule();

        void commitFail(String info);

        void onCommitComplete();

        File[] getImages();

        ShareInformationBean getShareInfoBean();

        String getLinkUrl();
    }
    public interface IPresenter {
        void commit(boolean isOneStep);
    }
}
