package com.quatatec.plus.statistic.preview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.cybetra.yami.common.widget.nine.bean.ImageViewInfo;

import java.util.List;

/**
 * Gives each picture of a grid the place of its thumbnail on screen, where the preview opens from
 * and closes to. Pictures without a thumbnail shown (beyond the grid's cells) get an empty place.
 */
public class ImagePreviewHelper {

    public static void computeBounds(ViewGroup grid, List<ImageViewInfo> infos) {
        for (int i = 0; i < infos.size(); i++) {
            Rect bounds = new Rect();
            View cell = i < grid.getChildCount() ? grid.getChildAt(i) : null;
            if (cell != null) {
                cell.getGlobalVisibleRect(bounds);
            }
            infos.get(i).setBounds(bounds);
        }
    }
}
