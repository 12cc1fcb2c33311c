package com.brarerio.android.vgbox.util;

/**
 * Gesture helper of the photo pages. The share picture page only declares one; it has no member
 * that a caller uses.
 */
public class PhotoGesterHelper {
}
