package com.brarerio.android.vgbox.constant;

/**
 * Only two codes exist; any other string matches neither constant.
 */
public @interface MediaType {

    /**
     * 普通
     */
    String MEDIA_TYPE_NORMAL = "00";

    /**
     * 语音点评
     */
    String MEDIA_TYPE_VOICE = "01";


}
