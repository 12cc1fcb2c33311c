/*
 * Collects keys, limits and request numbers for picking pictures and videos: RESULT_* keys name
 * returned values, ARG_* keys name passed-in lists and data, and the ints cap picture counts and
 * tag requests and button states.
 */
package com.brarerio.android.vgbox.constant;

public @interface PicturesVideosType {

    public final static String IMG_PATH = "image";
    public final static String VIDEO_URL = "video";

    String RESULT_IMG_DESC = "result_desc";
    String RESULT_IMG_FILE_PATH = "result_path";
    String RESULT_IMG_SFILE_PATH = "result_spath";
    String RESULT_VIDEO_FILE_PATH = "result_path_v";
    String RESULT_TEXT = "result_text";

    String ARG_TITLE = "arg_title";
    String ARG_PIC_URLS = "arg_pic_urls";
    String ARG_PIC_SURLS = "arg_pic_surls";
    String ARG_PIC_DESCS = "arg_pic_descs";
    String ARG_VIDEO_URLS = "arg_video_urls";
    String ARG_DATA = "arg_data";
    String ARG_IS_STU = "edit_stu";

    /**
     * The general cap is 9 pictures; a comment allows 20.
     */
    int MAX_PIC_COUNT = 9;
    int COMMENT_MAX_PIC_COUNT = 20;

    int REQ_DESC = 1;
    int REQ_ONLINE_VIDEO = 2;
    int REQ_LOCAL_VIDEO = 3;

    int BUTTON_INVALID = 4;
    int BUTTON_VALID = 5;
    int BUTTON_INSERTED = 6;

    int REQ_STORE_DESC = 109;
}
