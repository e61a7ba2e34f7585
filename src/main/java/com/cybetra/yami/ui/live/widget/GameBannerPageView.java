/*
 * Fills a FrameLayout with a ViewPager and keeps the ads in adList, with an auto-play handler on
 * the main looper that is given this view. A tap on the egg ad goes through onEggClick to the
 * listener. Detaching drops the handler's pending messages.
 */
package com.cybetra.yami.ui.live.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The game banner of a room: its ads (egg smashing, adventure) page by themselves, each staying
 * its own keepSecond; a tap on an ad opens its game through the listener.
 */
public class GameBannerPageView extends FrameLayout {

    /** One ad of the banner. */
    public static class AdItem {
        public String adTitle;
        public int imgRes;
        /**
         * Each ad stays 3 seconds unless its keepSecond is changed.
         */
        public double keepSecond = 3;

        public double getKeepSecond() {
            return keepSecond;
        }
    }

    public interface AdventureListener {
        void onAdventureClick(boolean show, boolean fromBanner);

        void onEggClick();
    }

    final Context context;
    final ViewPager mPicturePager;
    final List<AdItem> adList = new ArrayList<>();
    final GameBannerAutoPlayHandler autoPlayHandler;
    AdventureListener adventureListener;
    ImageView imageView;
    boolean loop;
    int currentPosition;
    long delayMillis;

    public GameBannerPageView(Context context) {
        this(context, null);
    }

    public GameBannerPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPicturePager = new ViewPager(context);
        addView(mPicturePager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The handler runs on the main looper, so its messages are handled on the UI thread, where
        // the pager lives.
        autoPlayHandler = new GameBannerAutoPlayHandler(this, Looper.getMainLooper());
    }

    /**
     * With no listener set, the tap does nothing.
     */
    void onEggClick() {
        if (adventureListener != null) {
            adventureListener.onEggClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued messages with what 1, so the handler does no more work for a view that has
        // left the window.
        autoPlayHandler.removeMessages(1);
    }
}
