/*
 * Declares ShieldPresenter as a class with no fields or methods.
 */
package com.brarerio.android.vgbox.activity.mine.activityShield;

public class ShieldPresenter {
}
