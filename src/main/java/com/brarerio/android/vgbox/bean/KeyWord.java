package com.brarerio.android.vgbox.bean;

public class KeyWord {
    private String key;

    public String getKey() {
        return key;
    }

    /**
     * Toggles instead of overwriting: when key is null it takes the argument, otherwise it is
     * cleared to null whatever is passed. Calling setKey("a") twice leaves null.
     */
    public void setKey(String key) {
        this.key = this.key == null ? key : null;
    }
}
