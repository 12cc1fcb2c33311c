/*
 * Event carrying one ClassSelectItem from the face-record class selection package in a public
 * field.
 */
package com.brarerio.android.vgbox.event;

import com.brarerio.android.vgbox.presentation.mini_menu.face_record.class_select.ClassSelectItem;

public class FaceRecordClassSelectEvent extends BaseEvent {
    public ClassSelectItem item;

    public FaceRecordClassSelectEvent(ClassSelectItem item) {
        this.item = item;
    }
}
