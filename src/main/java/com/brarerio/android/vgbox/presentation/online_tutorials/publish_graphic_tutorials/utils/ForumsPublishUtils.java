/*
 * Converts between the editor's row list and the publish data. getPostAdapterList builds rows from
 * a PostPublishData, and makeUpInsertList pads newly picked media with empty text rows. The
 * getters, isHasValidData and getMediaParams read rows back out, and makeUpPostContentJson turns
 * the final ContentItem list into the JSON body. Media rows are found by viewType IMAGE_VIDEO_DESC
 * or by isImageVideo, and are used as ContentItems with a non-null picInfo.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ContentItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ContentJsonItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.ImageVideoJsonItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.PostPublishData;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.PostPublishItem;
import com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean.TitleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The three int constants choose the padding pattern in makeUpInsertList; the string constants are
 * storage keys.
 */
public class ForumsPublishUtils {

    /**首部带空格*/
    public static final int FIRST_HAS_EMPTY_EDIT = 2;

    /**尾部带空格*/
    public static final int LAST_HAS_EMPTY_EDIT = 3;

    /**首尾不带空格*/
    public static final int FIRST_AND_LAST_NO_HAS_EMPTY_EDIT = 4;


    /**帖子发布提问存储对象*/
    public static final String FORUMS_PUBLISH_QUESTION_DATA = "forums_publish_question_data";

    /**帖子发布图文存储对象*/
    public static final String FORUMS_PUBLISH_IMAGE_TEXT_DATA = "forums_publish_image_text_data";

    /**帖子发布type存储key*/
    public static final String FORUMS_PUBLISH_TYPE = "forums_publish_type";

    /**帖子信息保存*/
    public static final String FORUMS_PUBLISH_POST_DATA = "forums_publish_post_data";


    /**
     * Collects one path per media row in list order: the remote picUrl when it is non-empty,
     * otherwise localImagePath. A null or empty list gives an empty result, and a media row with
     * null picInfo throws NullPointerException.
     */
    public static ArrayList<String> getImgList(List<PostPublishItem> list){
        ArrayList<String> imgPathList = new ArrayList<>();
        if(list!=null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).viewType==PostPublishItem.IMAGE_VIDEO_DESC){
                    ContentItem item = (ContentItem)list.get(i);
                    imgPathList.add(TextUtils.isEmpty(item.picInfo.picUrl)?item.picInfo.localImagePath:item.picInfo.picUrl);
                }
            }
        }

        return imgPathList;
    }

    /**
     * Same as getImgList, but for a list already typed as ContentItem, so no cast is needed.
     */
    public static ArrayList<String> getImgList2(List<ContentItem> list){
        ArrayList<String> imgPathList = new ArrayList<>();
        if(list!=null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).viewType==PostPublishItem.IMAGE_VIDEO_DESC){
                    ContentItem item = list.get(i);
                    imgPathList.add(TextUtils.isEmpty(item.picInfo.picUrl)?item.picInfo.localImagePath:item.picInfo.picUrl);
                }
            }
        }

        return imgPathList;
    }

    /**
     * Collects one path per media row. The choice tests picUrl, not the video fields: while picUrl
     * is empty it takes localVideoPath, otherwise it takes videoUrl.
     */
    public static ArrayList<String> getVideoList(List<PostPublishItem> list){
        ArrayList<String> imgPathList = new ArrayList<>();
        if(list!=null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).viewType==PostPublishItem.IMAGE_VIDEO_DESC){
                    ContentItem item = (ContentItem) list.get(i);
                    imgPathList.add(TextUtils.isEmpty(item.picInfo.picUrl)?item.picInfo.localVideoPath:item.picInfo.videoUrl);
                }
            }
        }

        return imgPathList;
    }

    /**
     * Same as getVideoList, for a ContentItem list.
     */
    public static ArrayList<String> getVideoList2(List<ContentItem> list){
        ArrayList<String> imgPathList = new ArrayList<>();
        if(list!=null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).viewType==PostPublishItem.IMAGE_VIDEO_DESC){
                    ContentItem item = list.get(i);
                    imgPathList.add(TextUtils.isEmpty(item.picInfo.picUrl)?item.picInfo.localVideoPath:item.picInfo.videoUrl);
                }
            }
        }

        return imgPathList;
    }

    /**
     * Returns a JSON array of the non-empty media descriptions in order. For example, "a", "", "b"
     * gives ["a","b"]. With none it gives [""]. A description may contain commas.
     */
    public static String getDescription(List<PostPublishItem> list){
        List<String> descList = new ArrayList<>();
        if(list!=null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).viewType==PostPublishItem.IMAGE_VIDEO_DESC){
                    ContentItem item = (ContentItem) list.get(i);
                    // Empty or null captions are dropped, so positions in the result need not
                    // match media positions.
                    if (!TextUtils.isEmpty(item.picInfo.desc)) {
                        descList.add(item.picInfo.desc);
                    }
                }
            }
        }
        if (descList.isEmpty()){
            // Keeps one empty element when there is no description.
            descList.add("");
        }
        return new Gson().toJson(descList);
    }

    /**
     * Returns true at the first title row with text, or at the first ContentItem with text or any
     * attached media; a blank text row does not count, and an empty list gives false.
     */
    public static boolean isHasValidData(@NonNull List<PostPublishItem> list) {
        for (PostPublishItem item : list) {
            if (item instanceof TitleItem && !TextUtils.isEmpty(((TitleItem) item).title)) {
                return true;
            }
            if (item instanceof ContentItem) {
                ContentItem contentItem = (ContentItem) item;
                if (!TextUtils.isEmpty(contentItem.content) || contentItem.picInfo != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Interleaves new empty TEXT_CONTENT rows, each a fresh instance, with the picked items. For
     * picked A and B, FIRST_HAS_EMPTY_EDIT gives [text, A, text, B], LAST_HAS_EMPTY_EDIT gives [A,
     * text, B, text], and FIRST_AND_LAST_NO_HAS_EMPTY_EDIT gives [A, text, B]. Any other style
     * returns an empty list.
     */
    public static List<ContentItem> makeUpInsertList(List<ContentItem> selectedList, int emptyEditStyle) {
        List<ContentItem> insertList = new ArrayList<>();
        switch (emptyEditStyle){
            case FIRST_HAS_EMPTY_EDIT:
                for(ContentItem item:selectedList){
                    insertList.add(new ContentItem(ContentItem.TEXT_CONTENT));
                    insertList.add(item);
                }
                break;
            case LAST_HAS_EMPTY_EDIT:
                for(ContentItem item:selectedList){
                    insertList.add(item);
                    insertList.add(new ContentItem(ContentItem.TEXT_CONTENT));
                }
                break;
            case FIRST_AND_LAST_NO_HAS_EMPTY_EDIT:
                for(ContentItem item:selectedList){
                    insertList.add(item);
                    insertList.add(new ContentItem(ContentItem.TEXT_CONTENT));
                }
                // Drops the trailing text row so that only the gaps between items get one. This
                // needs a non-empty selectedList, because on an empty one remove(-1) throws
                // IndexOutOfBoundsException.
                insertList.remove(insertList.size()-1);
                break;
        }
        return insertList;
    }

    /**
     * Builds the adapter rows: a TitleItem with the post title first, then the body blocks
     * themselves rather than copies. An empty text row is added before a leading media block and
     * between any two adjacent media blocks. Example: body [M1, M2, T] gives [Title, text, M1,
     * text, M2, T].
     */
    public static List<PostPublishItem> getPostAdapterList(PostPublishData postData) {
        List<PostPublishItem> promulgateList = new ArrayList<>();
        TitleItem titleItem = new TitleItem();
        titleItem.title = postData.title;
        promulgateList.add(titleItem);

        for(int i=0; i<postData.list.size();i++){
            if(i==0){
                if (postData.list.get(i).isImageVideo()){
                    promulgateList.add(new ContentItem(ContentItem.TEXT_CONTENT));
                }
            }
            promulgateList.add(postData.list.get(i));
            if(i<postData.list.size()-1){
                if (postData.list.get(i).isImageVideo() && postData.list.get(i + 1).isImageVideo()) {
                    promulgateList.add(new ContentItem(ContentItem.TEXT_CONTENT));
                }
            }
        }

        return promulgateList;
    }

    /**
     * Serializes the blocks with Gson. Text blocks keep type and content, media blocks keep type
     * and a copy of the picInfo fields without the two local paths, and blocks matching neither
     * type are left out. Gson skips null fields by default, so a text block has no picInfo key.
     */
    public static String makeUpPostContentJson(List<ContentItem> finalList) {
        List<ContentJsonItem> list = new ArrayList<>();
        for(ContentItem item:finalList) {
            if (item.isTextContent()) {
                ContentJsonItem contentJsonItem = new ContentJsonItem();
                contentJsonItem.type = item.type;
                contentJsonItem.content = item.content;
                list.add(contentJsonItem);
            }else if(item.isImageVideo()){
                ImageVideoJsonItem imageVideoJsonItem = new ImageVideoJsonItem();
                imageVideoJsonItem.picUrl = item.picInfo.picUrl;
                imageVideoJsonItem.picCompressUrl = item.picInfo.picCompressUrl;
                imageVideoJsonItem.videoUrl = item.picInfo.videoUrl;
                imageVideoJsonItem.linkUrl = item.picInfo.linkUrl;
                imageVideoJsonItem.width = item.picInfo.width;
                imageVideoJsonItem.height = item.picInfo.height;
                imageVideoJsonItem.desc = item.picInfo.desc;
                imageVideoJsonItem.type = item.picInfo.type;

                ContentJsonItem contentJsonItem = new ContentJsonItem();
                contentJsonItem.type = item.type;
                contentJsonItem.picInfo = imageVideoJsonItem;

                list.add(contentJsonItem);
            }
        }

        return new Gson().toJson(list);
    }

    /**
     * Result of getMediaParams: the media items, their fastjson string, and the tapped item's
     * position among them.
     */
    public static class IntentMediaData {
        public String json;
        public int index;
        public List<ImageVideoItem> list;
    }

    /**
     * Gathers picInfo from every image/video ContentItem in row order and maps the row index to a
     * position in that list. Example: rows [Title, text, M1, text, M2] with index 4 give list [M1,
     * M2] and index 1. If index is not a media row, index stays 0; a null or empty list or a
     * negative index returns json and list as null.
     */
    public static IntentMediaData getMediaParams(List<PostPublishItem> list, int index) {
        if (list == null || list.isEmpty()
                || index < 0) {
            return new IntentMediaData();
        } else {
            IntentMediaData data = new IntentMediaData();
            List<ImageVideoItem> sortedList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof ContentItem) {
                    ContentItem item = (ContentItem) list.get(i);
                    if (item.isImageVideo()) {
                        sortedList.add(item.picInfo);
                        if (i == index) {
                            data.index = sortedList.size() - 1;
                        }
                    }
                }
            }
            data.json = JSON.toJSONString(sortedList);
            data.list = sortedList;

            return data;
        }
    }

}
