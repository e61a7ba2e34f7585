package com.quatatec.plus.statistic.preview;

import android.view.ViewGroup;

import com.cybetra.yami.common.widget.nine.bean.ImageViewInfo;

import java.util.List;

/** The thumbnails' places on screen for the picture preview (ImagePreviewHelper). */
public class ImageBoundsHelper {

    public static void computeBounds(ViewGroup grid, List<ImageViewInfo> infos) {
        ImagePreviewHelper.computeBounds(grid, infos);
    }
}
