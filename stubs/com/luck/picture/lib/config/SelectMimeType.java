// Stand-in for PictureSelector (com.luck.picture.lib), whose v3 needs AndroidX libraries that
// Maven Central does not serve in full: the kinds of media to pick.
package com.luck.picture.lib.config;

public final class SelectMimeType {

    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
