/*
 * Holds a name, a uid and an ifSelected flag. The flag is false until setIfSelected(true) is
 * called.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class TeacherContactBean implements Serializable {
    public boolean ifSelected;
    public String name;
    public String uid;

    public boolean isIfSelected() {
        return ifSelected;
    }

    public void setIfSelected(boolean ifSelected) {
        this.ifSelected = ifSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * uid can be set here and read only through the public field, since no getter is declared.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
