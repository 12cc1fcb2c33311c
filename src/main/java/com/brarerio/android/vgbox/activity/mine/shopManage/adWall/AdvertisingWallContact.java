/*
 * Declares the contract between the advertising wall screen and its presenter: the View supplies
 * image, surl and video strings plus JSON descriptions, takes back uploaded paths and the save
 * outcome, and the Presenter exposes commit.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import java.util.List;

public class AdvertisingWallContact {
    interface View {
        List<String> getImgList();

        String geturl();

        String getSurl();

        String getVideoUrl();

        /**
         * Each entry of indexs is a position, matched by order with one comma-separated value in
         * str.
         */
        void setImgPath(List<Integer> indexs, String str);

        void setImgSurl(List<Integer> index, String str);

        void commitSuccess();

        void commitFail(String errorMessage);

        String getDescribes();
    }

    interface Presenter {
        void commit();
    }
}
