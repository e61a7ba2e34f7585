/*
 * Shows a bottom dialog for composing a headline message. Input is limited by MaxLengthFilter(36)
 * plus HeadlinesInputFilter, and the emoji button switches between keyboard and emoji panel. Send
 * passes trimmed, non-blank text to the listener with true as the third argument. onCreateView
 * registers with EventBus, binds views, wires listeners and focuses the input. onDetach
 * unregisters. The dialog closes itself when the "HotChatRoomHeadLineSendSuccess" or "NO_COIN"
 * events arrive. onDestroyView posts "HIDE_HEAD_INPUT_DIALIG" so other parts of the program learn
 * the input is gone. showFragment replaces any dialog already shown under the same tag.
 */
package com.cybetra.yami.ui.home.hotchat;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.quatatec.plus.statistic.emoji.EmojiActionCallback;
import com.quatatec.plus.statistic.util.EventPoster;
import com.quatatec.plus.statistic.filter.MaxLengthFilter;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.live.im.view.EmojiView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @describe：热聊房 -- 头条弹层输入View
 */
public class HotChatRoomHeadlinesInputView extends DialogFragment implements EmojiActionCallback {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.rl_emoji)
    RelativeLayout rlEmoji;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.rl_popup_input)
    RelativeLayout rlPopupInput;
    @BindView(com.hhd.qmgame.R.id.view_emoji)
    EmojiView viewEmoji;
    @BindView(R.id.view_root)
    RelativeLayout viewRoot;
    @BindView(R.id.tv_input_number)
    TextView tv_input_number;
    @BindView(R.id.tv_close)
    TextView tv_close;
    Unbinder unbinder;
    /**
     * True while the emoji panel is open or about to open. onStart and hideEmoji clear it. Unlike
     * the floating input, close() does not check it.
     */
    boolean emojiShown = false;
    InputMethodManager inputMethodManager;
    private HotChatRoomContainContract.View2 sendListener;

    /**
     * 初始化listeners
     */
    private void initListeners() {
        //表情点击
        viewEmoji.setCallback(this);
        //表情按钮
        rlEmoji.setOnClickListener(view -> {
            // GONE means keyboard mode. That branch hides the keyboard, swaps the icon, and shows
            // the panel after 100 ms. No height callback is involved here.
            if (viewEmoji.getVisibility() == View.GONE) {
                //显示表情
                emojiShown = true;
                imgEmoji.setImageResource(R.mipmap.icon_hot_room_keyborad);
                inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(),0);
                new Handler().postDelayed(() -> {
                    // The views may have been unbound during the 100 ms delay.
                    if (viewEmoji != null) {
                        viewEmoji.setVisibility(View.VISIBLE);
                    }
                }, 100);
            } else {
                //展开键盘
                etInput.requestFocus();
                inputMethodManager.showSoftInput(etInput, 0);
                viewEmoji.setVisibility(View.GONE);
                emojiShown = false;
                imgEmoji.setImageResource(R.mipmap.icon_biaoqing);
            }
        });
        //发送按钮
        rlSend.setOnClickListener(view -> {
            // Trimmed text is sent only when it is non-blank and a listener is set. The input is
            // not cleared here.
            if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                if (sendListener != null) {
                    sendListener.sendMessage(etInput.getText().toString().trim(), true, true);
                }
            }
        });
        //输入框输入监听
        InputFilter emojiFilter = new HeadlinesInputFilter(this);
        // Both filters run on each edit, in array order. HeadlinesInputFilter and the text watcher
        // both receive this fragment.
        etInput.setFilters(new InputFilter[] {new MaxLengthFilter(36), emojiFilter});
        etInput.addTextChangedListener(new HeadlinesInputTextWatcher(this));
        etInput.setOnClickListener(view -> hideEmoji());
        // The close label dismisses the dialog through close(), which checks visibility first.
        tv_close.setOnClickListener(view -> close());
        /**
         * 输入框获得焦点
         */
        etInput.setOnFocusChangeListener((view,hasFocus) -> {
            // isResumed() makes the handler ignore focus gained during onCreateView's focusInput()
            // call.
            if (hasFocus && isResumed()) {
                //隐藏表情
                hideEmoji();
            }
        });
    }

    /**
     * 隐藏表情
     */
    private void hideEmoji() {
        // Clears the flag and hides the panel, but leaves the emoji button icon unchanged.
        emojiShown = false;
        viewEmoji.setVisibility(View.GONE);
    }

    /**
     * 拉起键盘
     */
    private void focusInput() {
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        ViewTreeObserver viewTreeObserver = etInput.getViewTreeObserver();
        // Focus is requested before the layout listener is added, and a new listener is added on
        // every call.
        viewTreeObserver.addOnGlobalLayoutListener(new HeadlinesInputLayoutListener(this));
    }

    /**
     * No arguments are stored; this dialog always opens with the keyboard.
     */
    public static HotChatRoomHeadlinesInputView newInstance() {
        return new HotChatRoomHeadlinesInputView();
    }

    public void close() {
        // Dismisses only while visible and added. Exceptions are ignored.
        try {
            if (isVisible() && isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 头条发送成功关闭弹框
     */
    @Subscriber(tag = "HotChatRoomHeadLineSendSuccess")
    public void connectCuccess(String msg) {
        // The event payload is not used; any post under this tag closes the dialog.
        close();
    }

    /**
     * 清空重复内容
     */
    public void clearInputIfMatch(String sendMessageReminderText) {
        if (etInput != null) {
            // Clears the input when either string contains the other. For example, input "hi" with
            // reminder "hi all" is cleared. An empty input always matches.
            if (sendMessageReminderText.contains(etInput.getText().toString()) || etInput.getText().toString().contains(sendMessageReminderText)) {
                etInput.setText("");
            }
        }
    }

    /**
     * 隐藏
     */
    public void dismissIfVisible() {
        try {
            // Same checks as close().
            if (isVisible() && isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {

        }
    }

    public int getRootHeight() {
        // Returns 0 before binding, after unbind, and before the first layout pass.
        if (viewRoot != null) {
            return viewRoot.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * 余额不足
     */
    @Subscriber(tag = "NO_COIN")
    public void noCoin(String noCoinResult) {
        // Also closes on the "NO_COIN" tag, ignoring its payload.
        close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_hot_chat_headlines_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pins the window to the bottom at full width and wrap-content height, on a transparent
        // background.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setOnKeyListener((arg0,keyCode,arg2) -> {
            // Back dismisses on any key action. Returning false still lets the dialog handle the
            // event.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss();
            }
            return false;
        });
        // Registration happens each time the view is created, so the @Subscriber methods above
        // receive events only after this point.
        EventBus.getDefault().register(this);
        // getActivity() must not be null here.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initListeners();
        focusInput();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The following EventPoster post then announces that the headline
        // input is gone.
        unbinder.unbind();
        //发送隐藏头条输入弹框事件
        EventPoster.post("HIDE_HEAD_INPUT_DIALIG", "hide_tag");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        try {
            // The activity is read when dismissing. The keyboard hide is tried now, then at 50 ms
            // and at 100 ms.
            final Activity activity = getActivity();
            if (activity != null) {
                hideKeyboard(activity);
            }
            new Handler().postDelayed(() -> {
                if (activity != null) {
                    hideKeyboard(activity);
                }
            }, 50);
            new Handler().postDelayed(() -> {
                if (activity != null) {
                    hideKeyboard(activity);
                }
            }, 50 * 2);
            // Exceptions anywhere in this method, including from super.onDismiss, are ignored.
            super.onDismiss(dialog);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        emojiShown = false;
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // 设置对话框边框透明度
        windowParams.dimAmount = 0.5f;
        window.setAttributes(windowParams);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 表情删除
     */
    @Override
    public void onEmojiDelete() {
        // EmojiManager removes the emoji or character before the cursor in etInput.
        EmojiManager.deleteEmoji(etInput);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            // Returns -1 instead of throwing when the transaction cannot be committed.
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Every exception is ignored, so the dialog may silently not appear.
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(Activity activity) {
        // Returns early for a missing or finishing activity, then hides the keyboard via this
        // input's window token and the activity's focused view.
        if (activity == null || activity.isFinishing()) return;
        if (inputMethodManager != null && etInput != null) {
            inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 设置发送消息监听
     *
     * @param sendListener 发送消息监听
     */
    public void setSendListener(HotChatRoomContainContract.View2 sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * 表情的点击
     *
     * @param emojiEntry EmojiEntry
     */
    @Override
    public void onEmojiClick(EmojiEntry emojiEntry) {
        // Inserts the chosen emoji at the cursor in etInput.
        EmojiManager.insertEmoji(etInput,emojiEntry);
    }

    /**
     * 弹层展示，先处理同 tag 的旧弹层
     */
    public static void showFragment(FragmentManager manager, DialogFragment headlineInputFragment, String dailogTag) {
        // An existing fragment under the same tag is passed to transaction.remove in the same
        // transaction that shows the new one.
        FragmentTransaction transaction = manager.beginTransaction();
        // Any fragment already under this tag is removed in the same transaction that shows the
        // new one, so both changes commit together.
        Fragment prev = manager.findFragmentByTag(dailogTag);
        if (prev != null) {
            transaction.remove(prev);
        }
        // Adds the transaction to the back stack with no name, so popping it removes the dialog
        // and restores any removed one.
        transaction.addToBackStack((String) null);
        try {
            // show commits the transaction. Failures are printed and otherwise ignored.
            headlineInputFragment.show(transaction, dailogTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
