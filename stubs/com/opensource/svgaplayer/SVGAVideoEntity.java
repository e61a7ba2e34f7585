// Stand-in for SVGAPlayer's parsed animation: its size, frame rate and frame count (read from the
// file's movie params; the sprites are not drawn here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final float width;
    public final float height;
    public final int fps;
    public final int frames;

    public SVGAVideoEntity(float width, float height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps > 0 ? fps : 20;
        this.frames = frames > 0 ? frames : 1;
    }
}
