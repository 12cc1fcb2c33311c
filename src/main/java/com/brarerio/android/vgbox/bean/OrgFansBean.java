/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.brarerio.android.vgbox.bean;

public class OrgFansBean {
}
