/*
 * Empty marker interface that presenter types can implement; it declares no methods.
 */
package com.brarerio.android.vgbox.activity.base;

public interface BasePresenter {
}
