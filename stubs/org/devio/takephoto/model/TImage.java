// Stand-in for TakePhoto's picked image.
package org.devio.takephoto.model;

public class TImage {
    /**
     * Lacks TakePhoto's compressPath.
     */
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
