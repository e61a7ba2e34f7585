/*
 * Builds its two children in code, a text field and an emoji image, and wires their clicks through
 * HotChatRoomBottomView_ViewBinding to onViewClicked. setBanState and setInputContent each
 * re-render the field through refresh. showInput opens a HotChatRoomFloatingInputFragment with the
 * stored send contract and height callback, and does nothing until setFragmentManager has been
 * called. Only one floating input exists at a time, and detach dismisses it.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quatatec.plus.statistic.toast.ToastHelper;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.home.bean.HotRoomBanStateBean;

import butterknife.ButterKnife;

/**
 * Bottom bar of the hot-chat room: a tap on the text field or the emoji button opens the floating
 * input, unless the viewer is banned from speaking.
 */
public class HotChatRoomBottomView extends LinearLayout {
    private final TextView inputView;
    private FragmentManager fragmentManager;
    private HotChatRoomContainContract.View2 imChatContract;
    private InputHeightCallback heightCallback;
    private HotChatRoomFloatingInputFragment inputFragment;
    private HotRoomBanStateBean banState;
    private String inputContent = "";
    private String sourcePage;

    public HotChatRoomBottomView(Context context) {
        this(context, null);
    }

    public HotChatRoomBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(24, 12, 24, 12);
        inputView = new TextView(context);
        // These ids must be set before ButterKnife.bind below, because the binding looks both
        // views up by id and fails if either is missing.
        inputView.setId(R.id.rl_popup_input);
        inputView.setTextColor(Color.GRAY);
        inputView.setPadding(24, 16, 24, 16);
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView emojiView = new ImageView(context);
        emojiView.setId(R.id.img_emoji);
        emojiView.setImageResource(R.mipmap.icon_biaoqing);
        addView(emojiView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
        // With no ban state and an empty draft yet, this first refresh shows the hint text.
        refresh();
    }

    public void attach(View decorView, InputHeightCallback callback) {
        // Only the callback is kept; it is passed to the next floating input that showInput
        // creates.
        heightCallback = callback;
    }

    public void detach(View decorView) {
        if (inputFragment != null && inputFragment.isAdded()) {
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state, where a plain dismiss would throw.
            inputFragment.dismissAllowingStateLoss();
        }
        inputFragment = null;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setImChatContract(HotChatRoomContainContract.View2 contract) {
        imChatContract = contract;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setBanState(HotRoomBanStateBean state) {
        banState = state;
        refresh();
    }

    public void setInputContent(String content) {
        // Null becomes an empty string, so refresh never sees null and shows the hint.
        inputContent = content == null ? "" : content;
        refresh();
    }

    private boolean isBanned() {
        // Any non-zero banState counts as banned; a null state means not banned.
        return banState != null && banState.banState != 0;
    }

    /** Shows the ban, the unsent text or the hint in the field. */
    public void refresh() {
        if (isBanned()) {
            // banState 2 shows "permanently muted". Any other non-zero value shows "muted until"
            // followed by banEndTimeStr, so banState 1 shows the end time.
            inputView.setText(banState.banState == 2 ? "你已被永久禁言" : "已被禁言至" + banState.banEndTimeStr);
        } else {
            // When not banned, the field shows the unsent draft, or the hint "say something..."
            // when the draft is empty.
            inputView.setText(inputContent.isEmpty() ? "说点什么..." : inputContent);
        }
    }

    public boolean isInputShowing() {
        return inputFragment != null && inputFragment.isAdded();
    }

    public void showInput(boolean showEmoji) {
        if (isBanned()) {
            // The toast repeats the field's current text, which refresh has set to the ban
            // message.
            ToastHelper.show(inputView.getText().toString());
            return;
        }
        // Without a FragmentManager nothing can be shown, and an input that is already added is
        // not opened a second time.
        if (fragmentManager == null || isInputShowing()) {
            return;
        }
        // The new input starts with the saved draft and opens its emoji panel when showEmoji is
        // true.
        inputFragment = HotChatRoomFloatingInputFragment.newInstance(inputContent, showEmoji);
        inputFragment.setSendListener(imChatContract);
        inputFragment.setCallback(heightCallback);
        inputFragment.show(fragmentManager, "HotChatRoomFloatingInputFragment");
    }

    public void onViewClicked(View view) {
        // The emoji button opens the input with emojis; the text field opens it without.
        showInput(view.getId() == R.id.img_emoji);
    }
}
