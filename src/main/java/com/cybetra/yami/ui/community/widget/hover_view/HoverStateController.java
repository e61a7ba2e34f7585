package com.cybetra.yami.ui.community.widget.hover_view;

/**
 * Moves a hover panel between its states.
 */
public interface HoverStateController {

    ViewState getState();

    void animateToState(ViewState state);

    void setState(ViewState state, boolean stopAtMoveTop);
}
