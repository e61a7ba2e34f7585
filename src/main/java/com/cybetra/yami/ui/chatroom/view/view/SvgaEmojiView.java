/*
 * Compound view that shows an avatar image and then plays a card's SVGA animation once over the
 * same area. bind sizes both child views, loads the avatar into cardImage and resolves dynamicUrl.
 * A locally cached file goes to loadPath; anything else goes to loadUrl, which downloads it. Both
 * loaders first look in the shared SvgaCache, so a hit plays at once without parsing. Parsed
 * results return through the completion objects, and playParsed hands them to playEntity, which
 * starts playback and hides the avatar.
 */
package com.cybetra.yami.ui.chatroom.view.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.libalum.shortvideo.utils.DisplayUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.core.resource.svga.cache.SvgaCacheFiles;
import com.cybetra.yami.ui.chatroom.view.im.model.MessageCardImgBean;
import com.cybetra.yami.ui.live.utils.SvgaCache;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;

public class SvgaEmojiView extends RelativeLayout {

    private Context context;
    SVGAImageView svgaImage;
    ImageView cardImage;
    RelativeLayout contentLayout;
    /**
     * Process-wide SvgaCache singleton, keyed by the exact string passed to loadPath or loadUrl.
     */
    SvgaCache cacheManager = null;

    String headPortraitUrl = null;
    MessageCardImgBean cardBean = null;
    /**
     * Static, so one flag is shared by every instance; the first playEntity in any view sets it
     * false and nothing in this class sets it back.
     */
    public static boolean firstPlay = true;
    int duration = 0;

    /**
     * Created lazily on the first load and then reused for every later decode in this view.
     */
    private SVGAParser svgaParser;

    public SvgaEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly under this
        // RelativeLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_svge_emoji, this);
        svgaImage = rootView.findViewById(R.id.svg);
        cardImage = rootView.findViewById(R.id.img_card);
        contentLayout = rootView.findViewById(R.id.rl_content);
        cacheManager = SvgaCache.getInstance();
    }


    /**
     * Makes cardImage visible again, since playEntity may have hidden it.
     */
    public void showImage(String path) {
        cardImage.setVisibility(View.VISIBLE);

        ImageLoader.loadImage(cardImage, path, 0, 0);
    }


    public void loadPath(String svgaUrl) {
        if (this.svgaParser == null) {
            this.svgaParser = new SVGAParser(this.context);
        }
        // The cache key here is the local file path, not the remote URL, so the same animation
        // cached under its URL will not hit.
        SVGAVideoEntity videoItem = cacheManager.get(svgaUrl);
        if (videoItem != null) {
            Log.d("TAG", "decodeFromInputStream: 内存");
            playEntity(videoItem);
        } else {
            try {
                File file = new File(svgaUrl);
                FileInputStream fileInputStream = new FileInputStream(file);
                // The file name is the parser's cache key, and the final true asks the parser to
                // close the stream after decoding. A missing file or a decode failure is only
                // logged, and nothing plays.
                this.svgaParser.decodeFromInputStream(fileInputStream, file.getName(), new SvgaFileParseCompletion(this,svgaUrl), true);
            } catch (Exception e) {
                Log.e("TAG", "loadPath: cannot read " + svgaUrl, e);
            }
        }
    }

    public void loadUrl(String svgaUrl) {
        if (this.svgaParser == null) {
            this.svgaParser = new SVGAParser(this.context);
        }
        SVGAVideoEntity videoItem = cacheManager.get(svgaUrl);
        if (videoItem != null) {
            Log.d("TAG", "decodeFromInputStream: 内存");
            playEntity(videoItem);
        } else {

            try {
                // decodeFromURL runs asynchronously; a malformed string makes new URL throw, which
                // is logged and nothing plays.
                this.svgaParser.decodeFromURL(new URL(svgaUrl), new SvgaUrlParseCompletion(this,svgaUrl));
            } catch (Exception e) {
                Log.e("TAG", "loadUrl: cannot load " + svgaUrl, e);
            }
        }
    }


    private void playEntity(SVGAVideoEntity videoItem) {
        SVGADrawable drawable = new SVGADrawable(videoItem);
        svgaImage.setVisibility(View.VISIBLE);
        svgaImage.setImageDrawable(drawable);
        // A single loop, so the animation plays once and stops.
        svgaImage.setLoops(1);
        svgaImage.startAnimation();
        // Once the animation starts, the avatar underneath is hidden so only the animation shows.
        boolean isShow = cardImage.getVisibility() == View.VISIBLE;
        if (isShow) {
            cardImage.setVisibility(GONE);
        }

        firstPlay = false;
        svgaImage.setCallback(new SvgaEmojiPlayCallback(this));

    }

    public void bind(MessageCardImgBean bean) {
        cardBean = bean;


        if (cardImage != null && svgaImage != null) {
            RelativeLayout.LayoutParams cardImageLayoutParams = (RelativeLayout.LayoutParams) cardImage.getLayoutParams();
            RelativeLayout.LayoutParams svgaImageLayoutParams = (RelativeLayout.LayoutParams) svgaImage.getLayoutParams();

            // playMethod 0 makes both children 60dp squares; any other value makes them 40dp.
            if (cardBean.playMethod == 0) {
                cardImageLayoutParams.width = DisplayUtils.dp2px(getContext(), 60);
                cardImageLayoutParams.height = DisplayUtils.dp2px(getContext(), 60);

                svgaImageLayoutParams.width = DisplayUtils.dp2px(getContext(), 60);
                svgaImageLayoutParams.height = DisplayUtils.dp2px(getContext(), 60);
            } else {
                cardImageLayoutParams.width = DisplayUtils.dp2px(getContext(), 40);
                cardImageLayoutParams.height = DisplayUtils.dp2px(getContext(), 40);

                svgaImageLayoutParams.width = DisplayUtils.dp2px(getContext(), 40);
                svgaImageLayoutParams.height = DisplayUtils.dp2px(getContext(), 40);
            }
            cardImage.setLayoutParams(cardImageLayoutParams);
            svgaImage.setLayoutParams(svgaImageLayoutParams);
        }


        String svgaPath = bean.dynamicUrl;
        headPortraitUrl = bean.headPortraitShowUrl;
        duration = bean.duration;

        // The avatar loads before the animation checks, so it still shows when bind returns early
        // below.
        ImageLoader.loadImage(cardImage, headPortraitUrl, 0, 0); //头像

        if (TextUtils.isEmpty(svgaPath)) {
            return;
        }

        // A dynamicUrl with no '/', such as "abc", is treated as having no animation, and only the
        // avatar stays.
        if (!svgaPath.contains("/")) {
            return;
        }

        // An empty cached path means no local copy, so the content area gets a fixed background
        // colour and the animation is fetched by URL; otherwise the local file is parsed.
        String dynamicPath = SvgaCacheFiles.getCachedPath(context, svgaPath);
        if (TextUtils.isEmpty(dynamicPath)) {
            contentLayout.setBackgroundColor(Color.parseColor("#4d000000"));
            loadUrl(svgaPath);
        } else {
            loadPath(dynamicPath);
        }
    }


    public void hideCard() {
        cardImage.setVisibility(GONE);
    }

    /** A parsed card animation (from its file or URL) plays. */
    void playParsed(SVGAVideoEntity videoItem) {
        playEntity(videoItem);
    }
}
