/*
 * A single callback taking a vertical position value as a float.
 */
package com.brarerio.android.vgbox.activity.space;

interface OnScollListener {
    public void getY(float y);
}
