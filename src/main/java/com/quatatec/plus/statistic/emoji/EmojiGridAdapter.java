/*
 * Splits a flat emoji list into pager pages of 20 emojis, each shown as a 7-column GridView of 21
 * cells in which cell 20 is the delete key. The pager asks getCount for the number of pages,
 * instantiateItem builds and adds one page's grid, and destroyItem removes it. The grid's click
 * handler maps a cell index back to that page's emoji or to delete.
 */
package com.quatatec.plus.statistic.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garrolia.pick.im.emoji.EmojiEntry;

import java.util.List;

/**
 * Pages of emojis for a pager: 3 rows of 7 cells, the last cell of each page the delete key. A tap
 * on an emoji calls onEmojiSelected, the delete key onEmojiDismissed.
 */
public class EmojiGridAdapter extends PagerAdapter {

    private static final int COLUMNS = 7;
    /**
     * 20 emojis per page: 3 rows × 7 columns = 21 cells, minus one for the delete key at index 20.
     */
    private static final int PER_PAGE = COLUMNS * 3 - 1;

    private final Context context;
    private final List<EmojiEntry> emojis;
    private EmojiAdapterListener listener;

    public EmojiGridAdapter(Context context, List<EmojiEntry> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    public void setEmoJiSelectListener(EmojiAdapterListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override
    public int getCount() {
        // Ceiling division: 45 emojis give (45 + 19) / 20 = 3 pages, and an empty list gives 0.
        return (emojis.size() + PER_PAGE - 1) / PER_PAGE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int from = position * PER_PAGE;
        // The last page stops at the end of the list; for 45 emojis, page 2 covers indices 40 to
        // 44.
        List<EmojiEntry> page = emojis.subList(from, Math.min(from + PER_PAGE, emojis.size()));
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new PageAdapter(page));
        grid.setOnItemClickListener((parent, view, index, id) -> {
            if (listener == null) {
                return;
            }
            // Index 20 is the delete cell on every page, however many emojis the page holds.
            if (index == PER_PAGE) {
                listener.onEmojiDismissed();
            } else if (index < page.size()) {
                listener.onEmojiSelected(page.get(index));
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** One page: its emojis, empty cells, and the delete key in the last cell. */
    private class PageAdapter extends BaseAdapter {
        private final List<EmojiEntry> page;

        PageAdapter(List<EmojiEntry> page) {
            this.page = page;
        }

        @Override
        public int getCount() {
            // Always 21 cells, so the delete key stays in the last cell even on a short page.
            return PER_PAGE + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < page.size() ? page.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused, so each property below is set again on every call.
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(22);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(0, padding, 0, padding);
            // an emoticon (a shortcut) shows its picture, a system emoji its character
            EmojiEntry emoji = position < PER_PAGE && position < page.size() ? page.get(position) : null;
            boolean picture = emoji != null && emoji.getShortcut() != null;
            // A resource id of 0 clears the top drawable, so a reused cell drops a picture left
            // from an earlier emoji.
            cell.setCompoundDrawablesWithIntrinsicBounds(0, picture ? emoji.getResourceId() : 0, 0, 0);
            if (position == PER_PAGE) {
                cell.setText("⌫");
            } else if (emoji != null && !picture) {
                cell.setText(emoji.getEmojiString());
            } else {
                // Picture cells and blank cells get empty text, so a reused cell loses its old
                // character.
                cell.setText("");
            }
            return cell;
        }
    }

    public interface EmojiAdapterListener {
        void onEmojiSelected(EmojiEntry emojiEntry);

        void onEmojiDismissed();
    }
}
