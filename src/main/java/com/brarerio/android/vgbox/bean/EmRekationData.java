package com.brarerio.android.vgbox.bean;

/**
 * Relation codes are two-character strings. Compare them as strings so the leading 0 is kept.
 */
public class EmRekationData extends StringResponseData{
    //"00"代表某机构的工作人员 "01"代表家长 "10"代表陌生人 "11"代表名誉老师，
    public String relation;
}
