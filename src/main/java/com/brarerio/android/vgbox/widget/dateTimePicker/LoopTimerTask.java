/*
 * Timer task that animates a fling on a LoopView. Each run moves the wheel's scroll offset by a
 * slice of the current velocity, slows the velocity and posts a redraw to the wheel's handler.
 * When the speed drops into the stop band, it cancels its Timer and posts the scroll-finished
 * message.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
    final LoopView loopView;
    final float initialVelocity;
    final Timer timer;
    /**
     * Starts at a sentinel that marks the first run, when it is replaced by the clamped initial
     * velocity.
     */
    float velocity;

    LoopTimerTask(LoopView view, float velocity, Timer timer) {
        this.loopView = view;
        this.initialVelocity = velocity;
        this.timer = timer;
        this.velocity = 2.147484E9F;
    }

    @Override
    public final void run() {
        // first run: clamp the fling velocity to +/-2000
        if (this.velocity == 2.147484E9F) {
            if (Math.abs(this.initialVelocity) > 2000.0F) {
                if (this.initialVelocity > 0.0F)
                    this.velocity = 2000.0F;
                else
                    this.velocity = -2000.0F;
            } else
                this.velocity = this.initialVelocity;
        }
        // Speeds of 20 or less end the fling; message 2000 makes the handler finish the scroll.
        if ((Math.abs(this.velocity) >= 0.0F) && (Math.abs(this.velocity) <= 20.0F)) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // The distance for this run is a hundredth of the velocity: 2000 gives 20 units. Because
        // 20 is taken off the velocity on each run, the fling slows linearly.
        int i = (int) ((this.velocity * 10.0F / 1000.0F));

        this.loopView.totalScrollY -= i;
        if (!this.loopView.isLoop) {
            float itemHeight = this.loopView.maxTextHeight * this.loopView.lineSpacingMultiplier;
            // Without looping, the offset is clamped between the first and last item relative to
            // initPosition; for example, initPosition 3, item height 50 and 10 items give -150 to
            // 300. The ±40 speed minus 20 lands at 20, so the next run stops.
            if (this.loopView.totalScrollY <= (int) ((0 - this.loopView.initPosition) * itemHeight)) {
                this.velocity = 40.0F;
                this.loopView.totalScrollY = (int) (0 - this.loopView.initPosition * itemHeight);
            } else if (this.loopView.totalScrollY >= (int) ((this.loopView.arrayList.size() - 1 - this.loopView.initPosition) * itemHeight)) {
                this.loopView.totalScrollY = (int) ((this.loopView.arrayList.size() - 1 - this.loopView.initPosition) * itemHeight);
                this.velocity = -40.0F;
            }
        }
        if (this.velocity < 0.0F)
            this.velocity += 20.0F;
        else
            this.velocity -= 20.0F;
        // Message 1000 makes the handler invalidate the wheel so that it redraws at the new
        // offset.
        this.loopView.handler.sendEmptyMessage(1000);
    }
}
