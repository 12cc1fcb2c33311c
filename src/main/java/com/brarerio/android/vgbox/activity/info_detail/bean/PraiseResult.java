/*
 * Holds a praise toggle's type, id and state, and derives praiseflg from that state: "01" when
 * praised, "00" when not.
 */
package com.brarerio.android.vgbox.activity.info_detail.bean;

public class PraiseResult {

    public String praiseflg;
    public boolean isPraise;
    public String id;
    public String praiseType;

    public PraiseResult(String praiseType,String id,boolean isPraise) {
        this.praiseType = praiseType;
        this.id = id;
        this.isPraise = isPraise;
        praiseflg = isPraise?"01":"00";
    }

}
