/*
 * Empty package-private class with no members, state or behaviour.
 */
package com.cybetra.yami.ui.community.widget.hover_view;

class HoverViewMarker {
}
