package com.brarerio.android.vgbox.presentation.mini_menu.face_record.class_select;

import android.text.TextUtils;

/**
 * One choice of the face-record filter: a class (type 0, id the class id) or the tutors
 * (type 1). Handed between screens as Gson JSON.
 */
public class ClassSelectItem {

    private int type;
    private String id;
    private String name;

    public ClassSelectItem(int type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The same choice: the same type and id.
     */
    public boolean isSame(ClassSelectItem other) {
        return other != null && type == other.type && TextUtils.equals(id, other.id);
    }
}
