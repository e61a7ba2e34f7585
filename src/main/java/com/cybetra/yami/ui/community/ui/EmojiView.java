/*
 * Builds a vertical panel with a seven-column grid of EmojiManager's system emojis, filling the
 * height left over, and a delete text below it. Taps go to the ChatCallbacks callback: a grid item
 * as onEmojiSelected with its EmojiEntry, and delete as onBackspace. With no callback set, both
 * taps do nothing.
 */
package com.cybetra.yami.ui.community.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.quatatec.plus.statistic.contract.ChatCallbacks;

import java.util.List;

/**
 * The emoji panel of the post editor: a tap inserts the emoji, delete removes the last character.
 */
public class EmojiView extends LinearLayout {

    private ChatCallbacks.Callback callback;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Fetched once; the adapter and the click listener both index this same list, so a tapped
        // position always matches the icon drawn there.
        List<EmojiEntry> emojis = EmojiManager.getSystemEmojis();
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused only when it is an ImageView; otherwise a new one is
                // made.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                // 36 dp in pixels, truncated, e.g. density 3 gives 108 px.
                int size = (int) (36 * getResources().getDisplayMetrics().density);
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                image.setImageResource(emojis.get(position).getResourceId());
                return image;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (callback != null) {
                callback.onEmojiSelected(emojis.get(position));
            }
        });
        // Height 0 with weight 1 gives the grid all the height the delete row does not use.
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        TextView delete = new TextView(context);
        delete.setText("删除");
        delete.setGravity(Gravity.END);
        delete.setOnClickListener(v -> {
            if (callback != null) {
                callback.onBackspace();
            }
        });
        addView(delete, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCallback(ChatCallbacks.Callback callback) {
        this.callback = callback;
    }
}
