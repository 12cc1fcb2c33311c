/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.brarerio.android.vgbox.bean;

public class CommonListBean {
}
