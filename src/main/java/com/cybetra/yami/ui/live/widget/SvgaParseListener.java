/*
 * Callback for parsing an SVGA file. A parsed entity is passed to the information panel's
 * showSvgaAnimation, while a parse error is ignored and nothing is shown.
 */
package com.cybetra.yami.ui.live.widget;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quatatec.plus.statistic.annotation.StringParamMarker;

class SvgaParseListener implements SVGAParser.ParseCompletion  {

    final LiveAnchorInformation information;

    SvgaParseListener(LiveAnchorInformation information)
    {
        this.information=information;
    }

    @Override
    public void onComplete(@StringParamMarker SVGAVideoEntity videoItem) {
        information.showSvgaAnimation(videoItem);
    }

    @Override
    public void onError() {
    }
};
