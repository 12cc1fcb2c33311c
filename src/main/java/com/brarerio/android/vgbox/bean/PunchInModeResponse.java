/*
 * Response adding one public string field, punchtype, which holds the punch-in mode code.
 */
package com.brarerio.android.vgbox.bean;

public class PunchInModeResponse extends ResponseData {


    /**
     * punchtype : 1无密码签到 0有密码签到
     */

    public String punchtype;

}
