/*
 * Installs a decoded SVGA clip, sets its loop count and starts it, then uses pkView.showImage as a
 * counter, incremented on every completion; decoding errors are ignored.
 */
package com.cybetra.yami.ui.chatroom.widget

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class PkSvgaPlayCallback(
    private val pkView: ChatRoomPkView,
    private val svgaView: SVGAImageView,
    private val loops: Int
) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        svgaView.setImageDrawable(drawable)
        svgaView.setLoops(loops)
        svgaView.startAnimation()
        // Only the first two completions step to frame 1: showImage 0 and 1 step, 2 onward does
        // not.
        if (pkView.showImage < 2) {
            svgaView.stepToFrame(1, false)
        }
        pkView.showImage++
    }

    override fun onError() {}

}
