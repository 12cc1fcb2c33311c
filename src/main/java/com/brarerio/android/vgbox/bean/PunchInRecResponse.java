/*
 * List response whose DataBean holds the shared type and flag strings that the student row and
 * class row classes inherit.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class PunchInRecResponse extends ListResponseData {


    public List<DataBean> data;

    /**
     * All flags are strings, so checks must compare text such as "1" rather than numbers.
     */
    public static class DataBean implements Serializable {
        public String type;
        public String closureflg; // "消课标记（1是消课单，0或者null是正常的价格）",
        public String refundflg; // "退费标记（1退费单，0或者null不是退费单）"
        public String isAdjust; //1补课，0 默认 非补课单，但是也有可能是补课标记（在列表中需要判断）
        public String transferflg;// 是否是转课单 1转课 0非
        public String stopflg;// 是否是期中消课 1期中消课；默认0

    }
}
