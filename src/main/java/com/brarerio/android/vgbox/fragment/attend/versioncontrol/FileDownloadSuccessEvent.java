/*
 * Event carrying a downloaded file's name in a public, mutable field.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

import com.brarerio.android.vgbox.event.BaseEvent;

public class FileDownloadSuccessEvent extends BaseEvent {

    public String fileName;

    public FileDownloadSuccessEvent(String fileName) {
        this.fileName = fileName;
    }
}
