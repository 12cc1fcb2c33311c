// Stand-in for PictureSelector (com.luck.picture.lib), whose v3 needs AndroidX libraries that
// Maven Central does not serve in full: one picked or taken picture, as a file path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    /** The path of the picture's file on the device. */
    public String getRealPath() {
        return realPath;
    }
}
