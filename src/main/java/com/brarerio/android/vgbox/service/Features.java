/*
 * Holds mutable static flags and an integer setting; `showProfile` starts true.
 */
package com.brarerio.android.vgbox.service;

public class Features {
    public static boolean showForeground;
    public static boolean countFinish;
    public static boolean showProfile = true;

    public static int BGK_METHOD = 0;
}
