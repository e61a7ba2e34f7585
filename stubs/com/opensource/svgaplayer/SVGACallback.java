// Stand-in for SVGAPlayer's animation callback. The code implements it under two spellings: Kotlin
// objects override onFinished/onRepeat, Java classes the minified b()/a(); the player calls
// onFinished/onRepeat, whose defaults reach b()/a().
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onStep(int frame, double percentage);

    default void onFinished() {
        b();
    }

    default void onRepeat() {
        a();
    }

    /** onFinished, minified */
    default void b() {
    }

    /** onRepeat, minified */
    default void a() {
    }
}
