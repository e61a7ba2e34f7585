/*
 * Holds an image message payload: a remote URI, a local URI, a pixel size and two flags. Only
 * setters are declared, so no caller can read the stored values back through this class's own
 * methods.
 */
package com.garrolia.pick.im.model;

/**
 * An image message payload. refuse marks an image the content check rejected.
 */
public class MsgImageEntity {

    private String imageUri;
    private String localUri;
    private int width;
    private int height;
    private boolean full;
    private boolean refuse;

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public void setRefuse(boolean refuse) {
        this.refuse = refuse;
    }
}
