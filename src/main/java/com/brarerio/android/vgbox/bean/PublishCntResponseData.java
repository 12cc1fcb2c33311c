/*
 * Response that adds a single public int flag, publishflg, which defaults to 0.
 */
package com.brarerio.android.vgbox.bean;

public class PublishCntResponseData extends ResponseData {

    public int publishflg;
}
