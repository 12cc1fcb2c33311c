/*
 * Holds an int status, the strings urls and surls, and int width and height, all public and read
 * through getters. The ints default to 0 when never set.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class UploadImageBean implements Serializable {
    public int status;
    public String urls;
    public String surls;
    public int width;
    public int height;

    public int getStatus() {
        return status;
    }

    public String getUrls() {
        return urls;
    }

    public String getSurls() {
        return surls;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
