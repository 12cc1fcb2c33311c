/*
 * Serialized shape of one post body block: text blocks fill content and media blocks fill picInfo.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean;

public class ContentJsonItem {

    public String type;

    public String content;

    public ImageVideoJsonItem picInfo;

}
