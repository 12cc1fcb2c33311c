/*
 * Holds one double factor, 1.61; the Target only limits where @ScaleConstants may be written, not
 * where the constant can be read.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD,ElementType.CONSTRUCTOR,ElementType.LOCAL_VARIABLE})
public @interface ScaleConstants {

    double POST_SCALE = 1.61;

}
