/*
 * Fragment that shows emoji in a paged grid. On the first view creation it inflates the layout,
 * loads the emoji list and wires an EmojiGridAdapter with a dot indicator into the pager. Grid
 * events go to an EmojiSelectForwarder, which passes them on to whatever EmojiSelectListener was
 * set here. When the view is torn down, the adapter is released, the cached view is dropped and a
 * hide event is posted.
 */
package com.cybetra.yami.ui.live.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.tmall.ultraviewpager.UltraViewPager;
import com.quatatec.plus.statistic.emoji.EmojiGridAdapter;
import com.quatatec.plus.statistic.util.EventPoster;
import com.cybetra.yami.R;

import java.util.List;

public class EmojiPluginFragment extends Fragment {

    private UltraViewPager emojiPager;

    private View mView;
    /**
     * Package-visible so that EmojiSelectForwarder can read it when each event arrives; while it
     * is null, grid events are dropped.
     */
    EmojiSelectListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so repeated calls before onDestroyView reuse it and skip
        // rebuilding the pager.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_msg_plugin_emoji, container, false);
            initEmojiPager(mView);
        }

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (emojiPager != null) {
            EmojiGridAdapter pagerAdapter = (EmojiGridAdapter)emojiPager.getAdapter();
            if (pagerAdapter != null) {
                pagerAdapter.release();
            }
        }
        // Clearing the cache makes the next onCreateView inflate again and build a fresh pager,
        // which is needed because the old adapter was just released.
        mView = null;
        // Posted on every view teardown, whether or not the pager was ever built.
        EventPoster.post("HIDE_EMOJ_DIALIG","hide_tag");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Can be called before or after the view exists, because the forwarder reads this field only
     * at event time.
     */
    public void setEmojiSelectListener(EmojiSelectListener listener) {
        this.listener = listener;
    }

    private void initEmojiPager(View mView) {
        emojiPager = mView.findViewById(R.id.viewPager_emoji);
        List<EmojiEntry> emojiEntries = EmojiManager.getEmoticons();
        // An empty list is taken to mean that EmojiManager has not been initialized yet, so it is
        // initialized with the application context and the list is read again.
        if (emojiEntries.isEmpty()) {
            EmojiManager.init(mView.getContext().getApplicationContext());
            emojiEntries = EmojiManager.getEmoticons();
        }

        emojiPager.setAutoMeasureHeight(true);
        EmojiGridAdapter adapter = new EmojiGridAdapter(getActivity(), emojiEntries);
        emojiPager.setAdapter(adapter);
        emojiPager.initIndicator().setIndicatorPadding(SizeUtils.dp2px(10))
                .setMargin(0,0,0,SizeUtils.dp2px(16))
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(ContextCompat.getColor(mView.getContext(), R.color.colorPrimary))
                .setNormalColor(ContextCompat.getColor(mView.getContext(), R.color.colorTextSecondary))
                .setRadius(SizeUtils.dp2px(3))
                .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).build();
        // The adapter is given a forwarder that holds this fragment rather than the listener, so a
        // listener set later still receives events.
        adapter.setEmoJiSelectListener(new EmojiSelectForwarder(this));
    }


    public interface EmojiSelectListener {
        void onEmojiDismissed();

        void onEmojiSelected(EmojiEntry emojiEntry);
    }
}
