// Stand-in for PhotoPicker's album: a named folder of media with a cover.
package me.iwf.photopicker.entity;

import java.util.ArrayList;
import java.util.List;

public class PhotoDirectory {
    private String name;
    private String coverPath;
    private List<Photo> photos = new ArrayList<>();
    private final List<String> photoPaths = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
        photoPaths.clear();
        if (photos != null) {
            for (Photo photo : photos) {
                photoPaths.add(photo.getPath());
            }
        }
    }

    /**
     * Snapshot from setPhotos here; PhotoPicker rebuilds it from the current photos on each call.
     */
    public List<String> getPhotoPaths() {
        return photoPaths;
    }
}
