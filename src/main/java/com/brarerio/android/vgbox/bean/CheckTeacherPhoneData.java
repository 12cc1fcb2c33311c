/*
 * Adds one public flag string, with no accessors, to ResponseData's fields.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class CheckTeacherPhoneData extends ResponseData implements Serializable {
    public String flag;
}
