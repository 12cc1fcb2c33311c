/*
 * Response type that adds no fields or methods to what it inherits.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class CollageCourseOutlineBean extends ResponseData implements Serializable {
}
