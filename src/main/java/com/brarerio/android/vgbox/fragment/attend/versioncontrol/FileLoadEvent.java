/*
 * Value holder pairing a download's total size with the bytes loaded so far, both fixed at
 * construction.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

public class FileLoadEvent {
    long total;
    long bytesLoaded;

    public FileLoadEvent(long total, long bytesLoaded){
        this.total = total;
        this.bytesLoaded = bytesLoaded;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }

    public long getTotal() {
        return total;
    }
}
