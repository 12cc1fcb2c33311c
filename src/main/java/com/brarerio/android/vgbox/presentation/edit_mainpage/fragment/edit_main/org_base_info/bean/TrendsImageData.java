/*
 * Serializable data holder for one image or video item in a list. It carries two image URLs, an
 * optional videoUrl, the item's position in its list, a hidden-item count, a white-border flag and
 * a checked flag.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.org_base_info.bean;

import java.io.Serializable;

public class TrendsImageData implements Serializable{

    /**
     *图片高清resId
     */
    public String dynpicurl;

    public String dynpicsurl;

    /**
     * item表示的数据在其列表中所在的位置
     */
    public int dataPosition;

    /**
     * 右上角被遮挡的个数
     */
    public int righttopCount;

    /**
     * 是否需要白边
     */
    public boolean hasWhite;


    /**
     * No constructor sets isChecked, so it starts false.
     */
    public boolean isChecked;

    public String videoUrl;

    public TrendsImageData(){}

    /**
     * Leaves videoUrl null, righttopCount at 0, and both flags false.
     */
    public TrendsImageData(String dynpicurl, String dynpicsurl, int dataPosition) {
        this.dynpicurl = dynpicurl;
        this.dynpicsurl = dynpicsurl;
        this.dataPosition = dataPosition;
    }

    /**
     * videoUrl comes before dataPosition in this argument order, unlike the field order.
     */
    public TrendsImageData(String dynpicurl, String dynpicsurl, String videoUrl,int dataPosition) {
        this.dynpicurl = dynpicurl;
        this.dynpicsurl = dynpicsurl;
        this.videoUrl = videoUrl;
        this.dataPosition = dataPosition;
    }

}
