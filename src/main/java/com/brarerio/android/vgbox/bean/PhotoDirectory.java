/*
 * Groups Photo entries under a name and a cover path; the cover path has a setter but no getter.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoDirectory implements Serializable {
    public String coverPath;
    public String name;
    public List<Photo> photos;

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPhotos.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }
}
