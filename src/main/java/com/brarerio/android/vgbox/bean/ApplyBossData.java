package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

/**
 * description: 申请老板的数据格式
 */

public class ApplyBossData implements Serializable {

    public String imgPath;
    public String imgCompressPath;
    public String describe;

    /**
     * Argument order is path, description, compressed path, unlike the field order. Swapping the
     * two path strings still compiles.
     */
    public ApplyBossData(String imgPath, String describe, String imgCompressPath) {
        this.imgPath = imgPath;
        this.imgCompressPath = imgCompressPath;
        this.describe = describe;
    }
}
