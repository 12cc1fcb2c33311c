/*
 * Holds one public int count that defaults to 0.
 */
package com.brarerio.android.vgbox.bean;

public class InviteCountBean extends ResponseData {
    public int count;
}
