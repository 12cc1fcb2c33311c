/*
 * Timer task that scrolls a LoopView to a target index at a fixed 10 units per run. It posts a
 * redraw on each run and posts the scroll-finished message once the wheel arrives.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
    final LoopView loopView;
    final int targetIndex;
    final Timer timer;
    float distance;
    float velocity;

    MyTimerTask(LoopView wheelView, int targetIndex, Timer timer) {
        this.loopView = wheelView;
        this.targetIndex = targetIndex;
        this.timer = timer;
        this.distance = 2.147484E9F;
        this.velocity = 0.0F;
    }

    @Override
    public final void run() {
        if (this.distance == 2.147484E9F) {
            // On the first run, distance is the index gap times the item height; for example,
            // target 5 from index 2 with item height 50 gives 150, covered in 15 runs. The
            // velocity's sign makes each step shrink the distance toward zero.
            this.distance = (this.targetIndex - LoopView.getSelectedIndex(this.loopView)) * this.loopView.lineSpacingMultiplier * this.loopView.maxTextHeight;
            this.velocity = (this.targetIndex > LoopView.getSelectedIndex(this.loopView) ? -1000.0F : 1000.0F);
        }
        if (Math.abs(this.distance) < 1.0F) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);
            return;
        }
        int i = (int) (this.velocity * 10.0F / 1000.0F);
        // The final step is cut to the remaining distance so that the wheel lands exactly on the
        // item.
        if (Math.abs(this.distance) < Math.abs(i))
            i = (int) -this.distance;

        this.loopView.totalScrollY -= i;
        distance += i;
        this.loopView.handler.sendEmptyMessage(1000);
    }
}
