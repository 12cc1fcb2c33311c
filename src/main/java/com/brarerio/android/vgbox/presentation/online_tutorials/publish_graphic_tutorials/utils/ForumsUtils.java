/*
 * Builds ImageVideoItem objects for freshly picked local media, counts the media already in the
 * editor rows, and sizes an image for display. The count methods cast each IMAGE_VIDEO_DESC row to
 * ContentItem and skip rows whose picInfo is null.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.utils;

import android.content.Context;

import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ContentItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.PostPublishItem;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class ForumsUtils {

    /**帖子发布图片最大限制*/
    public static final int FORUMS_POST_MAX_IMAGE_COUNT = 15;

    /**帖子发布视频最大限制*/
    public static final int FORUMS_POST_MAX_VIDEO_COUNT = 5;


    /**
     * 获取字符串的显示长度
     */
    private static int getChineseCharDoubleLength(String source) {
        int count = 0;
        for (int i = 0; i < source.length(); i++) {
            String text = String.valueOf(source.charAt(i));
            // Characters from U+4E00 to U+9FA5 count 2 and all others count 1, so two Latin
            // letters plus one such character give 4. A null source throws NullPointerException.
            if (text.matches("[\u4E00-\u9FA5]")) {
                count += 2;
            } else {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Only type and the local path are set; the remote URLs, size and caption stay unset.
     */
    public static ImageVideoItem getImageItem(String localPath){
        ImageVideoItem item = new ImageVideoItem();
        item.type = ImageVideoItem.TYPE_IMAGE;
        item.localImagePath = localPath;
        return item;
    }

    /**
     * localPath goes to localImagePath, so a video item carries a local picture path as well as
     * its video path.
     */
    public static ImageVideoItem getVideoItem(String localPath, String videoPath){
        ImageVideoItem item = new ImageVideoItem();
        item.type = ImageVideoItem.TYPE_VIDEO;
        item.localImagePath = localPath;
        item.localVideoPath = videoPath;
        return item;
    }

    public static ImageVideoItem getLinkItem(String localPath, String linkUrl){
        ImageVideoItem item = new ImageVideoItem();
        item.type = ImageVideoItem.TYPE_LINK;
        item.localImagePath = localPath;
        item.linkUrl = linkUrl;
        return item;
    }

    /**
     * Counts media rows whose picInfo is an image; videos and links are not counted, and a null or
     * empty list gives 0.
     */
    public static int getSelectedImageCount(List<PostPublishItem> list) {
        int count = 0;
        if (list!=null && !list.isEmpty()) {
            for (PostPublishItem item : list) {
                if (item.viewType == PostPublishItem.IMAGE_VIDEO_DESC) {
                    ImageVideoItem itemData = ((ContentItem) item).picInfo;
                    if (itemData != null && itemData.isImage()) {
                        count++;
                    }
                }
            }
            return count;
        }
        return count;
    }

    /**
     * Same walk as getSelectedImageCount, but counts videos.
     */
    public static int getSelectedVideoCount(List<PostPublishItem> list) {
        int count = 0;
        if (list!=null && !list.isEmpty()) {
            for (PostPublishItem item : list) {
                if (item.viewType == PostPublishItem.IMAGE_VIDEO_DESC) {
                    ImageVideoItem itemData = ((ContentItem) item).picInfo;
                    if (itemData != null && itemData.isVideo()) {
                        count++;
                    }
                }
            }
            return count;
        }
        return count;
    }

    /**
     * Fits the picture into a square half the screen width wide, keeping its aspect ratio with
     * integer division. The longer side becomes viewWidth and the other is scaled to match.
     * Example with a 1080 px screen, so viewWidth is 540: 2000x1000 gives [540, 270] and 1000x2000
     * gives [270, 540]. Both sizes must be positive, because 0x0 takes the first branch and
     * divides by zero.
     */
    public static int[] getImageWidthHeight(Context context, int picWidth, int picHeight){
        int viewWidth = ViewUtils.getScreenWidth(context)/2;

        int[] result = {picWidth, picHeight};

        if(picWidth>=picHeight){
            result[0] = viewWidth;
            result[1] = picHeight*viewWidth/picWidth;
        }else if(picHeight>picWidth){
            result[0] = picWidth*viewWidth/picHeight;
            result[1] = viewWidth;
        }

        return result;
    }
}
