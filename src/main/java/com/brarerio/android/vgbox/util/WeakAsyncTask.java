package com.brarerio.android.vgbox.util;

/**
 * The task of widget.WeakAsyncTask, under the name the screens import.
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget>
        extends com.brarerio.android.vgbox.widget.WeakAsyncTask<Params, Progress, Result, WeakTarget> {

    public WeakAsyncTask(WeakTarget target) {
        super(target);
    }
}
