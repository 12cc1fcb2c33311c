/*
 * Holds one course price row as strings (money, hour, an id and a unit code), with value equality
 * and checks for blank or half-filled rows.
 */
package com.brarerio.android.vgbox.widget.add_or_delete_edittext;

import android.text.TextUtils;

import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;

public class CourseModeBean implements Serializable {

    public String money;
    public String hour;
    public String cilid;
    public String typesign;

    /**
     * @param typesign 04 按课时 21 天 22 月 24 年
     */
    public CourseModeBean(String money, String hour, String cilid, String typesign) {
        this.money = money;
        this.hour = hour;
        this.cilid = cilid;
        this.typesign = typesign;
    }

    public CourseModeBean() {
    }


    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CourseModeBean)) {
            return false;
        }
        CourseModeBean newbean = (CourseModeBean) obj;
        // Equality compares the unit code, the hour after StringUtils.handleString and the raw
        // money. The id is ignored, so two rows that differ only in cilid are equal.
        if (!TextUtils.equals(typesign, newbean.typesign)) {
            return false;
        }
        if (!TextUtils.equals(StringUtils.handleString(hour), StringUtils.handleString(newbean.hour))) {
            return false;
        }
        if (!TextUtils.equals(money, newbean.money)) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否为空
     * @return 课时和金额都为空时为 true
     */
    public boolean isEmpty() {
        // typesign and cilid play no part, so a row with only a unit code still counts as empty.
        if (StringUtils.isEmptyString(hour)
                && StringUtils.isEmptyString(money)
        ) {
            return true;
        }
        return false;
    }

    /**
     * 课时和金额只填了其中一项时为未填完整
     * @return 是否未填完整
     */
    public boolean isUncomplete() {
        // Exactly one of the two must be filled: hour 2 with no money is incomplete, while both
        // filled or both blank is not.
        if (!StringUtils.isEmptyString(hour)
                && StringUtils.isEmptyString(money)
        ) {
            return true;
        }
        if (!StringUtils.isEmptyString(money)
                && StringUtils.isEmptyString(hour)
        ) {
            return true;
        }
        return false;
    }


    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("CourseModeBean{");
        // The id is left out of the text.
        sb.append("typesign='").append(typesign).append('\'');
        sb.append(", hour='").append(hour).append('\'');
        sb.append(", money='").append(money).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
