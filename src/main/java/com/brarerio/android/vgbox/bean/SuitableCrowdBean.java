/*
 * Serializable holder of a content string, a tag, and a visible flag that starts false.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

/**
 * 适合对象
 */
public class SuitableCrowdBean implements Serializable {

    public SuitableCrowdBean() {
    }

    public boolean visible = false;
    public String content;
    public String tag;

    @Override
    public String toString() {
        return "SuitableCrowdBean{" +
                "content='" + content + '\'' +
                '}';
    }
}
