/*
 * Holds one gallery picture's MediaStore id, display name, file path and whether it is picked, and
 * writes these to and reads them from a Parcel so a list of them can travel in an Intent.
 */
package com.common.android.applib.multipleimageselect.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the device chosen in MutiSelectActivity: its MediaStore id, name and file path.
 */
public class Image implements Parcelable {

    public long id;
    public String name;
    public String path;
    public boolean isSelected;

    public Image(long id, String name, String path, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: long, string, string, then a
     * byte, where any nonzero byte means selected.
     */
    protected Image(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild Images and Image arrays from a Parcel.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
