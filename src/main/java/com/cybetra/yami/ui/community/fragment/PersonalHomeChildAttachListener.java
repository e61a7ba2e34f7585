/*
 * Keeps rows in step with the shared video player as they enter and leave the window. A leaving
 * row that holds the player pauses and detaches it. An entering row tagged as a video gets its
 * cover image sized by the same rule autoPlayVideo uses, so the cover and the player fill the same
 * box.
 */
package com.cybetra.yami.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.community.model.DynamicItemModel;
import com.cybetra.yami.ui.community.utils.DynamicDateUtils;
import com.cybetra.yami.ui.community.widget.EmptyControlVideo;

/**
 * 子view添加Recyclerview监听
 */
class PersonalHomeChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final  PersonalHomeDynamicFragment fragment;

    PersonalHomeChildAttachListener(PersonalHomeDynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // The player is found by the fragment's generated id, so only the row currently holding it
        // matches.
        EmptyControlVideo videoPlayer = (EmptyControlVideo) view.findViewById(fragment.videoViewId);
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
            DynamicDateUtils.detachVideo(videoPlayer);

        }
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        View flContent = view.findViewById(R.id.flContent);
        if (flContent == null) {
            return;
        }
        ImageView ivCv = (ImageView) view.findViewById(R.id.ivCv);
        // The tag must be an int[] whose first element indexes the adapter data and whose second
        // element equals 3; any other tag leaves the cover as it is.
        Object o = flContent.getTag();
        if (o == null) {
            return;
        }
        if (!(o instanceof int[])) {
            return;
        }
        int[] position = (int[]) o;
        if (position[1] != 3) {
            return;
        }
        DynamicItemModel item = fragment.adapter.getData().get(position[0]);
        // Height 0 lets dimensionRatio derive height from width: imgProportion 2 gives 140dp wide
        // with "100:200.0", so 280dp tall, while 0.8 gives 232dp wide and about 186dp tall.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(fragment.mContext, 140), 0);
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layoutParams.topToTop = ConstraintSet.PARENT_ID;
        if (item.imgProportion > 1) {
            layoutParams.width = DensityUtil.dp2px(fragment.mContext, 140);
        } else if (item.imgProportion == Double.parseDouble("0")) {
            layoutParams.width = DensityUtil.dp2px(fragment.mContext, 140);
        } else {
            layoutParams.width = DensityUtil.dp2px(fragment.mContext, 232);
        }
        if (item.imgProportion != Double.parseDouble("0")) {
            layoutParams.dimensionRatio = "100:" + item.imgProportion * 100;
        } else {
            layoutParams.dimensionRatio = "1:1";
        }
        ivCv.setLayoutParams(layoutParams);
    }
}
