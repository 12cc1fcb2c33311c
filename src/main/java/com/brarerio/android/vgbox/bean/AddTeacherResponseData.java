package com.brarerio.android.vgbox.bean;

/**
 * Description: 添加老师
 */

public class AddTeacherResponseData extends ResponseData {

    /**
     * uid : U522103050490400210248305
     * isFirst : 01
     * status : 000
     * errmsg : 操作成功
     * msg : 操作成功
     * opcode : 100
     */

    public String uid;//添加老师后的uid
    /**
     * Held as a string code, so compare it as a string. It stays null when absent.
     */
    public String isFirst;//是否第一次加入机构,01第一次，02多次

}
