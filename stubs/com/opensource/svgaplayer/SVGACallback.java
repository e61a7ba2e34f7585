// Stand-in for SVGAPlayer's animation callback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onStep(int frame, double percentage);

    default void onFinished() {
    }

    default void onRepeat() {
    }
}
