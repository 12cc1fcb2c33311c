/*
 * A mutable holder for a single key string, which stays null until setKey is called.
 */
package com.brarerio.android.vgbox.bean;

public class KeyWord {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
