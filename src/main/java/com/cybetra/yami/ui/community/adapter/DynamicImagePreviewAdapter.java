/*
 * Feeds a nine-grid image view of a dynamic: it loads each thumbnail with Glide and, on a tap,
 * logs a preview event and opens a full-screen preview that starts at the tapped image. The page
 * source and content id given at construction go into that event and into the preview screen.
 */
package com.cybetra.yami.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.quatatec.plus.statistic.preview.ImagePreviewHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.TrackUtils;
import com.cybetra.yami.common.widget.nine.GPreviewBuilder;
import com.cybetra.yami.common.widget.nine.NineGridImageView;
import com.cybetra.yami.common.widget.nine.bean.ImageViewInfo;
import com.cybetra.yami.common.widget.nine.ImagePreviewAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicImagePreviewAdapter extends ImagePreviewAdapter<ImageViewInfo> {

    String contentId;
    String pageSource;

    public DynamicImagePreviewAdapter(String pageSource, String contentId) {
        this.contentId = contentId;
        this.pageSource = pageSource;
    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, ImageViewInfo i) {
        // The same placeholder drawable covers loading, failure and a null URL; the fade-in
        // animation is off, and both source and transformed images are cached on disk.
        GlideArms.with(imageView).load(i.url).placeholder(R.drawable.iv_default_yujiazai)
                .error(R.drawable.iv_default_yujiazai).fallback(R.drawable.iv_default_yujiazai).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, NineGridImageView<ImageViewInfo> nineGridImageView, ImageView imageView, int index, List<ImageViewInfo> imageInfoList) {

        trackEvent("content_id", contentId + "", "pic_preview_detail_dynamic_page", "点击动态详情图片预览");
        // Bounds are computed on the info list before that list is handed to the preview.
        ImagePreviewHelper.computeBounds(nineGridImageView, imageInfoList);

        // The context must be an Activity, because it is cast directly and any other context
        // throws ClassCastException.
        GPreviewBuilder.from((Activity) context)
                .setData(imageInfoList)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .setContentId(contentId)
                .setPageName("detail_dynamic_page")
                .start();
    }


    /**
     * Sends one key-value pair tagged with pageSource and the detail page name; a JSONException is
     * printed and the event is still sent.
     */
    public void trackEvent(String key1, String value1, String eventCode, String eventName) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(key1, value1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        TrackUtils.trackEvent(eventCode, eventName, pageSource, "detail_dynamic_page", jsonObject);
    }


}
