/*
 * Holds one image path string, readable and writable through its getter and setter.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class Photo implements Serializable {
    public String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
