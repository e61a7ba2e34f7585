/*
 * Packs the preview's arguments into one Intent, one extra per setter, then starts the activity
 * with it. Each setter writes its key and returns the builder, so the order of calls matters only
 * where two setters share a key. start() can run more than once with the same Intent.
 */
package com.cybetra.yami.common.widget.nine;

import android.app.Activity;
import android.content.Intent;

import com.cybetra.yami.common.widget.nine.bean.ImageViewInfo;
import com.cybetra.yami.ui.msg.activity.PreviewImageActivity;
import com.cybetra.yami.ui.msg.bean.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picture previewer (PreviewImageActivity) on a list of pictures at a position:
 * GPreviewBuilder.from(activity).setData(list).setCurrentIndex(i)...start(). The page, source,
 * content and dynamic ids go along for tracking.
 */
public class GPreviewBuilder {

    /** How the previewer marks the current picture. */
    public enum IndicatorType {
        Dot,
        Number
    }

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, PreviewImageActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * Only each info's url is copied, into an Image path; bounds are not passed on. An empty list
     * sends an empty list.
     */
    public GPreviewBuilder setData(List<ImageViewInfo> infos) {
        ArrayList<Image> images = new ArrayList<>();
        for (ImageViewInfo info : infos) {
            Image image = new Image();
            image.setPath(info.url);
            images.add(image);
        }
        intent.putParcelableArrayListExtra("preview_image_data", images);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra("preview_image_position", index);
        return this;
    }

    /**
     * Sent as the constant's name, "Dot" or "Number".
     */
    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra("preview_indicator_type", type.name());
        return this;
    }

    public GPreviewBuilder setContentId(String contentId) {
        intent.putExtra("content_id", contentId);
        return this;
    }

    public GPreviewBuilder setDynamicId(String dynamicId) {
        intent.putExtra("dynamic_id", dynamicId);
        return this;
    }

    /**
     * setPageName and setPageSource both write "source_page", so whichever is called last sets the
     * value sent.
     */
    public GPreviewBuilder setPageName(String pageName) {
        intent.putExtra("source_page", pageName);
        return this;
    }

    public GPreviewBuilder setPageSource(String pageSource) {
        intent.putExtra("source_page", pageSource);
        return this;
    }

    /**
     * An extra that was never set is simply absent from the Intent.
     */
    public void start() {
        activity.startActivity(intent);
    }
}
