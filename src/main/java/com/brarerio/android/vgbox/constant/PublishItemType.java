/*
 * Codes each kind of publish item as a two-digit string, "00" to "06" in declaration order.
 */
package com.brarerio.android.vgbox.constant;

public @interface PublishItemType {

    /**
     * These three are borrowed from RecommendConstants, so editing those fields would shift them.
     */
    String TITLE = RecommendConstants.RECOMMEND_CALL;    //显示，不传参
    String TEXT = RecommendConstants.RECOMMEND_PIC;      //String ，不可为空
    String IMAGE = RecommendConstants.VIDEO_TYPE;     //显示（设置），不传参
    String VIDEO = "03";     //显示（设置），不传参
    String LINK = "04";      //显示，换行
    String LOCATION = "05";  //显示（设置），不传参
    String VOICE = "06";  //显示，不传参

}
