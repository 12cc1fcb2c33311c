/*
 * Converts between per-item media records and string forms: getUrlList pulls one path field out of
 * each ImageVideoData, and multipleStringMakeUpImageVideoData builds those records from
 * comma-separated image lists plus a JSON array of video paths. Lists are matched by index, so the
 * input lists must have equal lengths or the result is null.
 */
package com.brarerio.android.vgbox.util;

import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.ImageVideoData;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlUtils {
    /**
     * json struct
     *
     * @{
     * imgPath : [],
     * imgCompressPath : [],
     * videoPath : [],
     * }@
     */
    public static List<String> getUrlList(@MakeUpItemType int type, @Nullable final List<ImageVideoData> beanList) {
        // Null or empty input, or type 0, yields null rather than an empty list.
        if (beanList == null
                || beanList.size() == 0 || type == 0) {
            return null;
        }
        List<String> strings = new ArrayList<>();
        boolean notHaveVideo = false;
        for (ImageVideoData temp : beanList) {
            switch (type) {
                case MakeUpItemType.IMAGE:
                    strings.add(temp.imgPath);
                    break;
                case MakeUpItemType.IMAGE_COMPRESS:
                    strings.add(temp.imgCompressPath);
                    break;
                case MakeUpItemType.VIDEO:
                    // A missing video path becomes "" so the output stays index-aligned with
                    // beanList; notHaveVideo turns true once any item has a path.
                    if (temp.videoPath == null){
                        strings.add("");
                    }else {
                        notHaveVideo = true;
                        strings.add(temp.videoPath);
                    }
                default:
                    break;
            }
        }
        // For VIDEO, a list with no path at all returns null: three items whose videoPath is null
        // give null, not three empty strings.
        if (type == MakeUpItemType.VIDEO && !notHaveVideo){
            return null;
        }
        return strings;

    }

    public static List<ImageVideoData> multipleStringMakeUpImageVideoData(@Nullable String img, @Nullable String imgCompress, @Nullable String videoJsonStr) {
        // Both image strings are required; the video string is optional.
        if (TextUtils.isEmpty(img) || TextUtils.isEmpty(imgCompress)) {
            return null;
        }

        List<String> imageList = CommonUtil.arraytolist(img.split(","), null);
        List<String> imageCompressList = CommonUtil.arraytolist(imgCompress.split(","), null);

        if (imageList == null || imageCompressList == null) {
            return null;
        }
        // E.g. img "a,b" with imgCompress "a1" differs in count and returns null.
        if (imageList.size() != imageCompressList.size()) {
            return null;
        }

        List<String> videoList = null;
        // Only a value bracketed like a JSON array is parsed, e.g. ["v1","v2"]; anything else is
        // treated as having no videos.
        if (!TextUtils.isEmpty(videoJsonStr) && videoJsonStr.startsWith("[") && videoJsonStr.endsWith("]")) {
            Gson gson = new Gson();
            String[] videoArray = gson.fromJson(videoJsonStr, String[].class);
            videoList = CommonUtil.arraytolist(videoArray, null);
        }

        if (videoList != null) {
            // A parsed video list must hold one entry per image, or the whole result is null.
            if (imageList.size() != videoList.size()){
                return null;
            }
        }
        List<ImageVideoData> imageVideoDataList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            ImageVideoData temp = new ImageVideoData();
            temp.imgPath = imageList.get(i);
            temp.imgCompressPath = imageCompressList.get(i);
            if (videoList != null && videoList.size() != 0) {
                temp.videoPath = videoList.get(i);
            }
            imageVideoDataList.add(temp);
        }

        return imageVideoDataList;
    }

    /**
     * The values 5, 6 and 7 pick which field getUrlList reads.
     */
    @IntDef({MakeUpItemType.IMAGE, MakeUpItemType.IMAGE_COMPRESS, MakeUpItemType.VIDEO})
    public @interface MakeUpItemType {
        public static final int IMAGE = 5;
        public static final int IMAGE_COMPRESS = 6;
        public static final int VIDEO = 7;
    }

}
