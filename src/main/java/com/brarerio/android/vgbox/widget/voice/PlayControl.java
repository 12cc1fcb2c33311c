/*
 * Declares play and stop operations that each report a boolean result.
 */
package com.brarerio.android.vgbox.widget.voice;

public interface PlayControl {
    boolean play();
    boolean stop();
}
