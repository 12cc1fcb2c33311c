/*
 * Holds paths for an image, its compressed form and a video, plus a description and three flags.
 * All fields are public and can be set through one of six constructors or directly. The two- and
 * three-String constructors chain down into the four-String one. The flags default to false unless
 * a constructor taking isDefault sets that one.
 */
package com.brarerio.android.vgbox.bean;

public class ImageVideoData {
    public String imgPath;
    /**
     * The initial "" stays only for constructors that do not pass imgCompressPath. The chain
     * through the four-String constructor overwrites it, so ImageVideoData("a", "b") leaves
     * imgCompressPath null, not "".
     */
    public String imgCompressPath = "";
    public String videoPath;
    public String description;
    public boolean isDefault;
    public boolean isCover;
    public boolean isUploadDefault;

    public ImageVideoData() {

    }

    public ImageVideoData(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * This constructor and the three-argument one with isDefault leave imgCompressPath at "" and
     * isCover and isUploadDefault at false.
     */
    public ImageVideoData(String videoPath, String imgPath, String description,boolean isDefault){
        this.videoPath = videoPath;
        this.imgPath = imgPath;
        this.description = description;
        this.isDefault = isDefault;
    }

    public ImageVideoData(String imgPath, String description,boolean isDefault){
        this.imgPath = imgPath;
        this.description = description;
        this.isDefault = isDefault;
    }

    /**
     * Passes null as the compressed path, so after this call imgCompressPath is null rather than
     * "".
     */
    public ImageVideoData(String imgPath, String description) {
        this(imgPath, null, description);
    }

    public ImageVideoData(String imgPath, String imgCompressPath, String description) {
        this(imgPath, imgCompressPath, null, description);
    }

    public ImageVideoData(String imgPath, String imgCompressPath, String videoPath, String description) {
        this.imgPath = imgPath;
        this.imgCompressPath = imgCompressPath;
        this.videoPath = videoPath;
        this.description = description;
    }

}
