/*
 * Response whose data payload is a single String; status handling is inherited from ResponseData.
 */
package com.brarerio.android.vgbox.bean;

public class RelieveData extends ResponseData {
    /**
     * opcode : 0
     * errmsg :
     * data : 0
     */

    public String data;
}
