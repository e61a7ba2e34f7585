package com.quatatec.lib_component_canvas.call;

/**
 * What the canvas chat list asks of its room screen.
 */
public interface CanvasDelegate {

    /** A sender's avatar was tapped; userId is empty when the message names no sender. */
    void onAvatarClick(String userId);
}
