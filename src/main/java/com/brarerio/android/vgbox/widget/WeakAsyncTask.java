/*
 * Wraps AsyncTask so that it holds its target only through a WeakReference. Each stage re-reads
 * the reference and calls the matching hook only while the target is still reachable. The three
 * stage methods are final, so subclasses customise behaviour only through onTargetPreExecute,
 * runInBackground and onTargetPostExecute, each of which receives the live target.
 */
package com.brarerio.android.vgbox.widget;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * AsyncTask的包装类，只持有目标对象的弱引用，
 * 目标对象被回收后不再执行各阶段的回调，后台任务直接返回null
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget>
        extends AsyncTask<Params, Progress, Result> {

    /**
     * A weak reference lets the target be garbage-collected while the task is still running.
     */
    protected WeakReference<WeakTarget> target;

    public WeakAsyncTask(WeakTarget target) {
        this.target = new WeakReference<>(target);
    }

    @Override
    protected final void onPreExecute() {
        WeakTarget target = this.target.get();
        if (target != null) {
            onTargetPreExecute(target);
        }
    }

    @Override
    protected final Result doInBackground(Params... params) {
        WeakTarget target = this.target.get();
        if (target != null) {
            // The target can be collected after this returns, in which case onPostExecute drops
            // the result without calling the hook.
            return runInBackground(target, params);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Result result) {
        WeakTarget target = this.target.get();
        if (target != null) {
            onTargetPostExecute(target, result);
        }
    }


    protected void onTargetPreExecute(WeakTarget target) {
        // 执行异步任务前的准备工作
    }

    protected abstract Result runInBackground(WeakTarget target, Params... params);

    protected void onTargetPostExecute(WeakTarget target, Result result) {
        // 任务执行后的处理
    }
}
