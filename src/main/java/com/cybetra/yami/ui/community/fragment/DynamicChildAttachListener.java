/*
 * Keeps each feed row's media in step with its window state: a row leaving the window has its
 * video paused and released, and a row entering it gets its cover image resized from the item's
 * image proportion. Both callbacks read the fragment's video view id, adapter data and context at
 * call time, so those must be set before rows attach.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;
import com.cybetra.yami.ui.community.widget.EmptyControlVideo;

/**
 * Row listener for the list. onChildViewDetachedFromWindow releases a row's video and
 * onChildViewAttachedToWindow sizes its cover image.
 */
class DynamicChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener{
    final DynamicListFragment fragment;

    DynamicChildAttachListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onChildViewDetachedFromWindow(View v) {
        // Rows without a view of this id return null and are left alone.
        EmptyControlVideo detachView = v.findViewById(fragment.videoViewId);

        if (detachView != null) {
            // Pausing comes before DynamicDateUtils releases the view, so playback is stopped
            // first.
            detachView.onVideoPause();
            DynamicDateUtils.releaseVideo(detachView);
        }
    }

    @Override
    public void onChildViewAttachedToWindow(View v) {

        View images = v.findViewById(R.id.flContent);

        if (images!=null){
            ImageView ivCv = v.findViewById(R.id.ivCv);
            Object tag = images.getTag();
            // The tag must be an int array holding the row index and a mode value; any other tag
            // leaves the cover untouched.
            if (tag != null && tag instanceof int[]) {
                int[] arr = (int[]) tag;
                // Only mode 3 resizes, and arr[0] is used as the item's index into the adapter
                // data.
                if (arr[1] == 3) {
                    DynamicItemModel item = fragment.adapter.getData().get(arr[0]);
                    // Height 0 with a dimension ratio lets ConstraintLayout derive the height from
                    // the width.
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                            DensityUtil.dip2px(fragment.context, 140), 0);
                    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

                    // A proportion above 1, or 0 for unknown, gets 140dp; any other value, such as
                    // 0.5, gets 232dp.
                    if (item.imgProportion > 1){
                        layoutParams.width = DensityUtil.dip2px(fragment.context, 140);
                    }else if (item.imgProportion == 0){
                        layoutParams.width = DensityUtil.dip2px(fragment.context, 140);
                    }else {
                        layoutParams.width = DensityUtil.dip2px(fragment.context, 232);
                    }

                    // The ratio is width:height, so height = width × proportion: 1.5 gives
                    // "100:150.0" and 140dp × 1.5 = 210dp, 0.5 gives 232dp × 0.5 = 116dp, and 0
                    // falls back to a square.
                    if (item.imgProportion != 0){
                        layoutParams.dimensionRatio = "100:" + (item.imgProportion * 100);
                    }else {
                        layoutParams.dimensionRatio = "1:1";
                    }
                    ivCv.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
