/*
 * Declares the two roles of the comment form. IView, implemented by the activity, exposes the
 * form's values, star and flag setters, dialog control and a success callback. IPresenter submits
 * those values.
 */
package com.brarerio.android.vgbox.activity.shopdetail;

import java.io.File;

public class WriteShopCommentContract {
    interface IView{
        String getContent();
        String getOrgid();
        String getType();
        String getAnonymousFlg();
        String getShareFlg();
        String getRemarkedid();
        int getRemarkLevel();
        void setOneStar();
        void setTwoStar();
        void setThreeStar();
        void setFourStar();
        void setFiveStar();
        void setAnonymous();
        void cancelAnonymous();
        void commitSuccess();
        File[] getPhotoList();
        void showDialog();
        void dismissDialog();
    }
    interface IPresenter{
        void commit();
        void onSpaceCommit(String content, String anonymousFlg, String shareFlg, String remarklev);
    }
}
