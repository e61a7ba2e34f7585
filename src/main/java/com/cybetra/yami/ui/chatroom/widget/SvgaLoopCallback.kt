/*
 * Parse completion that wraps the decoded entity in an SVGADrawable, sets it on the view, applies
 * the loop count and starts playback; on a decoding error the view is left unchanged.
 */
package com.cybetra.yami.ui.chatroom.widget

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Svga解析完成回调
 */
class SvgaLoopCallback(
    private val svgaView: SVGAImageView,
    private val loops: Int
) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        svgaView.setImageDrawable(drawable)
        svgaView.setLoops(loops)
        svgaView.startAnimation()
    }

    override fun onError() {
    }

}
