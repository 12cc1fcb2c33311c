/*
 * Groups two callback interfaces, one for a click action and one for a long-click action, each
 * receiving the view that was acted on.
 */
package com.brarerio.android.vgbox.util.rxclick;

import android.view.View;

public abstract class RxAction {

    public interface OnActionListener{
        public void onAction(View view);
    }

    public interface OnLongActionListener{
        public void onLongAction(View view);
    }


}
