/*
 * Holds int lengths for cutting or checking strings: 11 for a phone number, and the rest named
 * after their own value, such as SUB_6 = 6.
 */
package com.brarerio.android.vgbox.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD,ElementType.CONSTRUCTOR,ElementType.LOCAL_VARIABLE})
public @interface SubStringIndex {

    int PHONE_LENGTH = 11;
    int SUB_6 = 6;
    int SUB_20 = 20;
    int SUB_15 = 15;
    int SUB_10 = 10;
    int SUB_8 = 8;
    int SUB_200 = 200;
    int SUB_50 = 50;
    int SUB_120 = 120;
}
