/*
 * Declares no fields or methods, so its instances carry no state of their own.
 */
package com.brarerio.android.vgbox.bean;

public class BaseDynamicBean {
}
