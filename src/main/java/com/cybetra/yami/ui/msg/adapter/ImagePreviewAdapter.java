/*
 * Shows a list of images as swipeable, zoomable pages: each page is a PhotoView built on demand,
 * loaded from the image's path and removed when the pager discards it. A tap on or beside any
 * photo closes the hosting Activity.
 */
package com.cybetra.yami.ui.msg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.ui.msg.bean.Image;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter implements OnOutsidePhotoTapListener, OnPhotoTapListener {

    private Context context;
    private List<Image> images;

    public ImagePreviewAdapter(Context context, List<Image> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be set up before images exist.
        return null == images ? 0 : images.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        // Lets the user pinch the photo down to half its fitted size.
        photoView.setMinimumScale(0.5f);
        Image image = images.get(position);
        // A null entry still yields an empty page, so page positions stay aligned with list
        // indexes.
        if (null != image) ImageLoader.loadImage(photoView, image.getPath(), 0, 0);
        photoView.setOnOutsidePhotoTapListener(this);
        photoView.setOnPhotoTapListener(this);
        container.addView(photoView);
        // The view itself is the page key, which is why isViewFromObject compares by identity and
        // destroyItem casts the key back to a View.
        return photoView;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onOutsidePhotoTap(ImageView view) {
        finishHost();
    }

    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        finishHost();
    }

    /**
     * Only an Activity context can be finished; with any other context a tap does nothing.
     */
    private void finishHost() {
        if (this.context instanceof Activity) {
            ((Activity) this.context).finish();
        }
    }

}
