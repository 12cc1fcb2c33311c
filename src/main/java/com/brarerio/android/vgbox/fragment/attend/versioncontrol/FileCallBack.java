/*
 * Subclasses supply the start, success, error and end handling, and saveFile does the writing.
 * saveFile runs on whichever thread reads the body and posts each chunk's running total to
 * progress through the main-thread handler. Progress calls can therefore still arrive after
 * saveFile has returned.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Callback of one file download: saveFile writes the body to destFileDir/destFileName under the
 * external storage and reports the progress on the main thread; FileSubscriber calls the rest.
 */
public abstract class FileCallBack<T> {

    private final String destFileDir;
    private final String destFileName;
    /**
     * Bound to the main looper, so progress runs on the UI thread whatever thread calls saveFile.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(Throwable e);

    public void saveFile(ResponseBody body) {
        // If the directory cannot be made, opening the output stream fails and ends up in the
        // catch below.
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // OkHttp gives -1 here when the length is unknown, and that -1 is then passed as total to
        // every progress call.
        final long total = body.contentLength();
        byte[] buf = new byte[2048];
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Copied to a final local because the lambda runs later on the main thread; e.g.
                // chunks of 2048 and 500 bytes post 2048, then 2548.
                final long finalSum = sum;
                handler.post(() -> progress(finalSum, total));
            }
            fos.flush();
        } catch (IOException e) {
            // Removes the partial file, then rethrows the IOException wrapped in a
            // RuntimeException.
            file.delete();
            throw new RuntimeException(e);
        }
    }
}
