// Stand-in for TakePhoto (com.jph.takephoto), which Maven Central does not serve: one picture that was taken or picked.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /** The picture's file path (after cropping, when a crop was asked for). */
    public String getOriginalPath() {
        return originalPath;
    }

    /** The compressed copy's path; compressing is not asked for, so null. */
    public String getCompressPath() {
        return compressPath;
    }
}
