/*
 * Declares a serializable type with no fields or methods.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class SubCourseListBean implements Serializable {
}
