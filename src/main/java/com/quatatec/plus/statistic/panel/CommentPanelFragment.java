/*
 * Builds a white emoji pager of fixed height whose grid adapter reports taps back to this
 * fragment, which relays them to the host activity. The adapter lives only as long as the view.
 */
package com.quatatec.plus.statistic.panel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.quatatec.plus.statistic.emoji.EmojiGridAdapter;
import com.cybetra.yami.ui.msg.plugins.MessagePluginListener;

import java.util.List;

/**
 * The emoji panel under a comment input, shown in place of the keyboard. A tapped emoji and the
 * delete key go to the host activity (a MessagePluginListener); the hosts take them as
 * insertEmoji/onEmojiClick and onEmojiBackspace/onEmojiDelete.
 */
public class CommentPanelFragment extends Fragment implements EmojiGridAdapter.EmojiAdapterListener {

    private EmojiGridAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The emoji list may still be empty if EmojiManager was never initialised; it is
        // initialised once with the application context and read again.
        List<EmojiEntry> emojis = EmojiManager.getEmoticons();
        if (emojis.isEmpty()) {
            EmojiManager.init(inflater.getContext().getApplicationContext());
            emojis = EmojiManager.getEmoticons();
        }
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setBackgroundColor(Color.WHITE);
        // 220 dp converted to pixels, e.g. density 3.0 gives 660 px; the cast truncates any
        // fraction.
        int height = (int) (220 * getResources().getDisplayMetrics().density);
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        adapter = new EmojiGridAdapter(inflater.getContext(), emojis);
        // Taps and the delete key come back through onEmojiSelected and onEmojiDismissed below.
        adapter.setEmoJiSelectListener(this);
        pager.setAdapter(adapter);
        return pager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is null if onCreateView never ran, so it is only released when it was built.
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void onEmojiSelected(EmojiEntry emojiEntry) {
        // A detached fragment (null activity) or a host that is not a MessagePluginListener drops
        // the tap silently.
        if (getActivity() instanceof MessagePluginListener) {
            MessagePluginListener host = (MessagePluginListener) getActivity();
            // Both callbacks are made, so a host handles whichever of the two it implements.
            host.insertEmoji(emojiEntry);
            host.onEmojiClick(emojiEntry);
        }
    }

    @Override
    public void onEmojiDismissed() {
        if (getActivity() instanceof MessagePluginListener) {
            MessagePluginListener host = (MessagePluginListener) getActivity();
            // The delete key likewise fires both backspace callbacks.
            host.onEmojiBackspace();
            host.onEmojiDelete();
        }
    }
}
