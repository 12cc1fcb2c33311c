/*
 * Image share payload that picks between in-memory bitmap data and a local file path by platform
 * code. newInstance stores only the field the platform needs. setDataToShareSDK later repeats the
 * same 2-or-3 test to decide which one to hand to ShareSDK, so the two checks must stay in step.
 */
package com.brarerio.android.vgbox.bean.share;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;

public class ShareImageItem implements IShareSDKParams {

    /**
     * newInstance sets only one of these two fields and leaves the other null.
     */
    private String imgPath;
    private Bitmap bitmap;

    /**
     * The platform code is public, but it must keep the value given to newInstance. Changing it
     * between 2/3 and any other code makes setDataToShareSDK read the field that was never filled.
     */
    public int sharePlantform;

    /**
     * A no-arg instance has platform 0 and both image fields null, so it takes the image-path
     * branch.
     */
    public ShareImageItem() {
    }

    @Override
    public void setDataToShareSDK(Platform.ShareParams shareParams) {
        //平台为2或3时用bitmap分享，其余平台用本地图片路径
        shareParams.setShareType(Platform.SHARE_IMAGE);
        // For example, platform 3 sends setImageData(bitmap), while platform 1 sends
        // setImagePath(imgPath).
        if (2 == sharePlantform || 3 == sharePlantform){
            shareParams.setImageData(bitmap);
        }else {
            shareParams.setImagePath(imgPath);
        }
    }

    @Override
    public int getSharePlantform() {
        return sharePlantform;
    }

    /**
     * 对象的构造方法
     *
     * @param sharePlantform 分享平台
     * @param imgPath 图片路径，平台不为2或3时使用
     * @param bitmap 图片，平台为2或3时使用
     */
    public static ShareImageItem newInstance(int sharePlantform, String imgPath, Bitmap bitmap){
        ShareImageItem shareImageItem = new ShareImageItem();
        shareImageItem.sharePlantform  = sharePlantform;
        // This test mirrors the one in setDataToShareSDK, so the stored field is the one that will
        // later be read.
        if (2 == sharePlantform || 3 == sharePlantform){
            shareImageItem.bitmap = bitmap;
        }else {
            shareImageItem.imgPath = imgPath;
        }
        return shareImageItem;
    }
}
