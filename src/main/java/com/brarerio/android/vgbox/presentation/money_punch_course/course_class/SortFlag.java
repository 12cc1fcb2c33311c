/*
 * Maps the sort codes sent as flg to their display labels and back; both lookups fall back to
 * ZuiJinCaoZuo ("03") when nothing matches, null input included.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import android.text.TextUtils;

/**
 * 排序标志
 */
public enum SortFlag {
    ZuiJinCaoZuo("03","按最近操作排序"),
    ZuiXinChuangJian("00","按最新创建排序"),
    ZuiZaoChuangJian("01","按最早创建排序"),
    ZiDingYi("07","按自定义排序");
    public String flg;
    public String des;


    SortFlag(String flg, String des) {
        this.flg = flg;
        this.des = des;
    }

    /**
     * Linear scan over values(); for example getByFlg("07") gives ZiDingYi, while getByFlg("02")
     * matches nothing and gives ZuiJinCaoZuo.
     */
    public static SortFlag getByFlg(String flg){
        SortFlag[] sortFlags =SortFlag.values();
        for (SortFlag status:sortFlags){
            if (TextUtils.equals(status.flg,flg)){
                return status;
            }
        }
        return ZuiJinCaoZuo;
    }

    public static SortFlag getByDes(String des){
        SortFlag[] sortFlags =SortFlag.values();
        for (SortFlag status:sortFlags){
            if (TextUtils.equals(status.des,des)){
                return status;
            }
        }
        return ZuiJinCaoZuo;
    }
}
