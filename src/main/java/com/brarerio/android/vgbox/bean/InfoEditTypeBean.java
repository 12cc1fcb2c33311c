/*
 * One content item of an edited publication, with text, media, voice and style fields that are all
 * public and can be changed freely. Every new instance starts with textSize "01" and textColor
 * "#333333", and the other fields start at null or 0.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.constant.PublishItemType;

public class InfoEditTypeBean {
    public String content;
    public String imgurl;
    public String videourl;
    public String desc;
    @PublishItemType
    public String type;
    /**
     * Starts at "01" on every new instance, including the one made by buildVoice.
     */
    public String textSize = "01";
    /**
     * A hex colour string that is the default on every new instance.
     */
    public String textColor = "#333333";
    public String boldFlg;
    public String italicFlg;
    public String underlineFlg;
    public String deletelineFlg;
    public String voiceurl;
    public long voicelength;
    public String htmlContent;
    public String thumbUrl;

    /**
     * Ignores the instance it is called on and returns a separate new bean holding the given voice
     * url and length, with type set to "06". The text defaults stay on the new bean, and its other
     * fields are null or 0.
     */
    public InfoEditTypeBean buildVoice(String voiceUrl, long length) {
        InfoEditTypeBean bean = new InfoEditTypeBean();
        bean.voiceurl = voiceUrl;
        bean.voicelength = length;
        bean.type = "06";
        return bean;
    }

}
