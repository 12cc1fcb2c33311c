/*
 * A BaseEvent subclass that carries one file name, set by the constructor and read directly from
 * the public field.
 */
package com.brarerio.android.vgbox.fragment.attend.versioncontrol;

import com.brarerio.android.vgbox.event.BaseEvent;

public class InstallApkEvent extends BaseEvent {
    public String fileName;

    public InstallApkEvent(String fileName) {
        this.fileName = fileName;
    }
}
