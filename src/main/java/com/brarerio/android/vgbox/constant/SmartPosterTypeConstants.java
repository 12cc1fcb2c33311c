/*
 * Mixes three kinds of constant for smart posters: int request and result codes, string argument
 * keys, and two-digit poster type codes. Keys must match exactly between the code that writes an
 * argument and the code that reads it.
 */
package com.brarerio.android.vgbox.constant;

public @interface SmartPosterTypeConstants {

    /**
     * REQ_EDIT and RES_EDIT form a request and result pair, 10 and 11.
     */
    int REQ_EDIT = 10;

    int RES_EDIT = 11;

    int REQ_CROP = 19;

    String ARG_TYPE = "arg_type";

    String ARG_POST_DETAIL_JSON = "arg_post_detail_json";

    String ARG_SMART_POST_JSON = "arg_smart_post_json";

    String PIC_CANEDIT = "arg_canedit_pic";

    String TIME_CANEDIT = "arg_canedit_time";

    String TITLE_CANEDIT = "arg_canedit_title";

    String CONTENT_CANEDIT = "arg_canedit_content";

    String ARG_POSTER_ID = "arg_poster_id";

    String ARG_ORGID = "arg_orgid";

    String ARG_H5_URL = "arg_h5_url";

    String ARG_PICURL = "arg_picurl";

    String ARG_PICSURL = "arg_picsurl";

    String ARG_TITLE = "arg_title";

    String ARG_TITLES = "arg_titles";

    String ARG_FID = "arg_fid";

    String ARG_RBIID = "arg_rbiid";

    String DEFAULT_TIME = "arg_mdefault_time";

    String DEFAULT_PICURL = "arg_mdefault_pic";

    String CANT_EDIT = "00";

    /**
     * 心情文字
     * */
    String MOODS_WORDS = "07";

    /**
     * 知识小归纳
     * */
    String KNOW_SMALL = "02";

    /**
     * 开心汇报
     * */
    String HAPPY_TYPE = "03";

    /**
     * Shares "03" with HAPPY_TYPE, so the two types cannot be told apart by code alone.
     */
    String NOTICE_POSTER = "03";

    String ARG_NOTICE_CONTENT = "arg_content";

    /**
     * Same key as ARG_TITLE, so a notice title and an ordinary title stored under these keys in
     * one map overwrite each other.
     */
    String ARG_NOTICE_TITLE = "arg_title";

    String CONTENT_COUNT = "argg_content_count";

    String TITLE_COUNT = "arg_title_count";

    String PIC_SCALE = "arg_scale";

    String HAPPY_REPORT = "06";

    String MOOD_TYPE_ONE = "05";

    String MOOD_TYPE_TWO = "04";

    String MOOD_PAINTING = "09";

    String DOUBLE_ELEVEN = "10";

    String DOUBLE_ELEVEN_PINK = "06";
    String DOUBLE_ELEVEN_PURPLE = "07";

    String DOUBLE_ELEVEN_ORANGE = "08";
}
