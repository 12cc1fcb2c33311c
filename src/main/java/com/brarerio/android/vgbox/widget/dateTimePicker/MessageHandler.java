/*
 * Runs wheel updates posted by timer tasks on the handler's thread: message 1000 redraws the
 * wheel, 2000 finishes a scroll and 3000 starts a smooth scroll.
 */
package com.brarerio.android.vgbox.widget.dateTimePicker;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopView;

    MessageHandler(LoopView view) {
        this.loopView = view;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1000)
            this.loopView.invalidate();
        if (message.what == 2000)
            LoopView.onScrollFinished(this.loopView);
        else if (message.what == 3000)
            this.loopView.smoothScroll();
        super.handleMessage(message);
    }
}
