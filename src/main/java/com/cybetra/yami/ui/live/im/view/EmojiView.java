/*
 * At construction, this class builds a vertical layout holding one ViewPager of fixed height. The
 * pager's EmojiGridAdapter shows the list from EmojiManager. The adapter's select and dismiss
 * events are forwarded to the callback as onEmojiClick and onEmojiDelete. The callback is read
 * when each event fires, not when the view is built. It can therefore be set or replaced at any
 * time after construction.
 */
package com.cybetra.yami.ui.live.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cybetra.yami.common.utils.DensityUtils;
import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.quatatec.plus.statistic.emoji.EmojiActionCallback;
import com.quatatec.plus.statistic.emoji.EmojiGridAdapter;

import java.util.List;

/** An emoji panel inside an input view: pages of emoji grids; taps and the delete key go to the callback. */
public class EmojiView extends LinearLayout {
    private EmojiActionCallback callback;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // If the emoji list is still empty, the manager is initialised once and the list is read
        // again.
        List<EmojiEntry> emojis = EmojiManager.getEmoticons();
        if (emojis.isEmpty()) {
            // The application context is passed so that the manager is not tied to this view's
            // context.
            EmojiManager.init(context.getApplicationContext());
            emojis = EmojiManager.getEmoticons();
        }
        ViewPager pager = new ViewPager(context);
        EmojiGridAdapter adapter = new EmojiGridAdapter(context, emojis);
        adapter.setEmoJiSelectListener(new EmojiGridAdapter.EmojiAdapterListener() {
            @Override
            public void onEmojiSelected(EmojiEntry emojiEntry) {
                // Until setCallback is called, taps and deletes are dropped without effect.
                if (callback != null) {
                    callback.onEmojiClick(emojiEntry);
                }
            }

            @Override
            public void onEmojiDismissed() {
                if (callback != null) {
                    callback.onEmojiDelete();
                }
            }
        });
        pager.setAdapter(adapter);
        // The pager's height is fixed at 200 dp, converted to pixels for the screen, and it fills
        // the parent's width.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 200)));
    }

    public void setCallback(EmojiActionCallback callback) {
        this.callback = callback;
    }
}
