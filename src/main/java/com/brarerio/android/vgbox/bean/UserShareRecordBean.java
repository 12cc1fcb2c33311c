/*
 * Empty ResponseData subclass that adds no fields, so only inherited response data is available.
 */
package com.brarerio.android.vgbox.bean;

public class UserShareRecordBean extends ResponseData {
}
