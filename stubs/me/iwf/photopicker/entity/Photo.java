// Stand-in for PhotoPicker's (modified fork) media item: a photo or video on the device.
package me.iwf.photopicker.entity;

public class Photo {
    private int id;
    private String path;
    /** 0 photo, 2 video (as the app sets it). */
    private int type;
    private long size;
    private long duration;

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Photo && path != null && path.equals(((Photo) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? id : path.hashCode();
    }
}
