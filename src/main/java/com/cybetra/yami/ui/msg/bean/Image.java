/*
 * Carries one picture path between screens as a Parcelable. writeToParcel writes the path, the
 * Parcel constructor reads it back, and CREATOR lets Android rebuild single objects and arrays.
 */
package com.cybetra.yami.ui.msg.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture for the full-screen preview: its url or local path. Handed over as a Parcelable list.
 */
public class Image implements Parcelable {

    private String path;

    public Image() {
    }

    protected Image(Parcel in) {
        // Fields must be read in the order writeToParcel writes them, so a new field has to be
        // added to both.
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
