/*
 * Shows a bottom-anchored, undimmed dialog with a chat input that switches between the soft
 * keyboard and an emoji panel, and passes trimmed text to a send listener. newInstance stores the
 * starting text and an "open with emoji panel" flag as arguments. onCreateView reads them, binds
 * the views, wires the listeners, and then either opens the emoji panel or focuses the input. The
 * showEmoji flag is shared by the emoji toggle, the focus and click handlers, onStart and close().
 * close() will not dismiss while that flag is set. Panel height goes to InputHeightCallback: 230dp
 * when the emoji panel opens and 0 on dismiss.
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrolia.pick.im.emoji.EmojiEntry;
import com.garrolia.pick.im.emoji.EmojiManager;
import com.quatatec.plus.statistic.emoji.EmojiActionCallback;
import com.quatatec.plus.statistic.filter.MaxLengthFilter;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DialogUtils;
import com.cybetra.yami.ui.live.im.view.EmojiView;
import com.cybetra.yami.ui.user.utils.LevelDrawableUtils;

import java.util.Objects;

import org.simple.eventbus.EventBus;

/**
 * @describe：热聊房 底层键盘 dialog
 */
public class HotChatRoomFloatingInputFragment extends DialogFragment implements EmojiActionCallback {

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
    /**
     * This id comes from a different R class than the other bindings, so the layout must still
     * contain a view with that id.
     */
    @BindView(com.hhd.qmgame.R.id.view_emoji)
    EmojiView viewEmoji;
    @BindView(R.id.view_root)
    RelativeLayout viewRoot;
    Unbinder unbinder;
    private HotChatRoomContainContract.View2 sendListener;
    /**
     * Pixel height sent to the callback when the emoji panel opens. It is set once in
     * onCreateView.
     */
    private int inputHeight;
    /**
     * True while the emoji panel is open or about to open. onCreateView may set it from arguments,
     * but onStart runs later and clears it.
     */
    private boolean showEmoji = false;
    InputMethodManager inputMethodManager;
    /**
     * Starting text read from the "inputContent" argument. TextUtils.isEmpty in onCreateView
     * handles both null and "".
     */
    String inputContent = "";
    /**
     * Captured in onCreateView and reused by the send prompt and by onDismiss, which does not call
     * getActivity() again.
     */
    private FragmentActivity activity;
    private String hint;
    /**
     * Must be set before the user taps the emoji button, because that handler calls it without a
     * null check. onCreateView and onDismiss do check it for null.
     */
    InputHeightCallback callback;

    /**
     * 隐藏表情
     */
    private void hideEmoji() {
        // Clears the flag and hides the panel, but leaves the emoji button icon unchanged.
        showEmoji = false;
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
        // Focus is requested before the layout listener is added, so FloatingInputLayoutListener,
        // which is given this fragment, sees the input already focused. A new listener is added on
        // every call.
        viewTreeObserver.addOnGlobalLayoutListener(new FloatingInputLayoutListener(this));
    }

    private void initListeners() {
        //表情点击
        viewEmoji.setCallback(this);
        //表情按钮
        rlEmoji.setOnClickListener(view -> {
            // GONE means keyboard mode, so this branch switches to the emoji panel. It swaps the
            // icon, hides the keyboard, shows the panel after 100 ms and reports inputHeight with
            // true to the callback.
            if (viewEmoji.getVisibility() == View.GONE) {
                //显示表情
                showEmoji = true;
                imgEmoji.setImageResource(R.mipmap.icon_hot_room_keyborad);
                inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(),0);
                new Handler().postDelayed(() -> {
                    // The view may have been destroyed and unbound during the 100 ms delay, which
                    // sets viewEmoji to null.
                    if (viewEmoji != null) {
                        viewEmoji.setVisibility(View.VISIBLE);
                    }
                }, 100);
                //调整对话框大小
                callback.onInputHeightChanged(inputHeight, true, false);
            } else {
                //展开键盘
                etInput.requestFocus();
                // Focus is requested before showSoftInput so the keyboard attaches to this input.
                // The icon returns to the emoji image.
                inputMethodManager.showSoftInput(etInput, 0);
                viewEmoji.setVisibility(View.GONE);
                showEmoji = false;
                imgEmoji.setImageResource(R.mipmap.icon_biaoqing);
            }
        });
        //发送按钮
        rlSend.setOnClickListener(view -> {
            // Send is blocked unless LevelDrawableUtils allows it, in which case a prompt is shown
            // instead. Blank text is ignored. For example, "  hi " is sent as "hi", while "   "
            // sends nothing. The input is not cleared here.
            if (LevelDrawableUtils.canSendMessage()) {
                if (!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    if (sendListener != null) {
                        // The third argument is false here, while the headlines input passes true.
                        sendListener.sendMessage(etInput.getText().toString().trim(), true, false);
                    }
                }
            } else {
                DialogUtils.showPrompt(activity);
            }
        });
        //输入框输入监听
        etInput.setFilters(new InputFilter[]{new MaxLengthFilter(20)});
        // MaxLengthFilter(20) is installed just before this; the watcher receives this fragment.
        etInput.addTextChangedListener(new FloatingInputTextWatcher(this));
        // Tapping the input resets the emoji flag and hides the panel without restoring the button
        // icon.
        etInput.setOnClickListener(view -> hideEmoji());
        /**
         * 输入框获得焦点
         */
        etInput.setOnFocusChangeListener((view,hasFocus) -> {
            // isResumed() makes the handler ignore focus gained during creation, such as from
            // focusInput() in onCreateView.
            if (hasFocus && isResumed()) {
                //隐藏表情
                hideEmoji();
            }
        });
    }

    /**
     * super is not called, so nothing from this fragment is written to the saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Does nothing while showEmoji is true, so an open emoji panel keeps the dialog up. Any
     * exception from dismissing is ignored.
     */
    public void close() {
        try {
            if (!showEmoji && isVisible() && isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 清空重复内容
     */
    public void clearInputIfMatch(String sendMessageReminderText) {
        // Clears the input when either string contains the other. For example, input "hello" with
        // reminder "hello world" is cleared. An empty input always matches, and a null reminder
        // throws NullPointerException from contains.
        if (etInput != null) {
            if (sendMessageReminderText.contains(etInput.getText().toString()) || etInput.getText().toString().contains(sendMessageReminderText)) {
                etInput.setText("");
            }
        }
    }

    /**
     * The hint is applied only in onCreateView, so it must be set before the dialog is shown.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Returns 0 before binding, after unbind, and before the first layout pass.
     */
    public int getRootHeight() {
        if (viewRoot != null) {
            return viewRoot.getHeight();
        } else {
            return 0;
        }
    }

    /**
     * The arguments are read back in onCreateView under the same two keys.
     */
    public static HotChatRoomFloatingInputFragment newInstance(String inputContent, boolean showViewEmoji) {
        HotChatRoomFloatingInputFragment hotChatRoomFloatingInputFragment = new HotChatRoomFloatingInputFragment();
        Bundle args = new Bundle();
        args.putString("inputContent", inputContent);
        args.putBoolean("showViewEmoji", showViewEmoji);
        hotChatRoomFloatingInputFragment.setArguments(args);
        return hotChatRoomFloatingInputFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.hot_chat_room_key_board, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Throws if the fragment has no dialog. The window is pinned to the bottom, full width and
        // wrap-content height, on a transparent background.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Back dismisses on any key action. Returning false still lets the dialog handle the
        // event.
        getDialog().setOnKeyListener((arg0,keyCode,arg2) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss();
            }
            return false;
        });
        inputMethodManager = (InputMethodManager) Objects.requireNonNull(activity).getSystemService(Context.INPUT_METHOD_SERVICE);
        // Converts 230dp to pixels. At density 3.0 this gives 690 px.
        inputHeight = DensityUtil.dp2px(activity, 230);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Argument values replace the field defaults only when arguments exist.
            inputContent = bundle.getString("inputContent");
            showEmoji = bundle.getBoolean("showViewEmoji");
        }
        initListeners();
        if (hint != null) {
            etInput.setHint(hint);
        }
        if (!TextUtils.isEmpty(inputContent)) {
            etInput.setText(inputContent);
            // Places the cursor after the restored text.
            etInput.setSelection(etInput.getText().length());
        }
        // Same steps as the emoji button, except that the callback is null-checked here.
        if (showEmoji) {
            imgEmoji.setImageResource(R.mipmap.icon_hot_room_keyborad);
            inputMethodManager.hideSoftInputFromWindow(etInput.getWindowToken(),0);
            new Handler().postDelayed(() -> {
                if (viewEmoji != null) {
                    viewEmoji.setVisibility(View.VISIBLE);
                }
            }, 100);
            if (callback != null) {
                callback.onInputHeightChanged(inputHeight, true, false);
            }
        } else {
            // Keyboard mode: focus the input and let the layout listener take over.
            focusInput();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, so later callbacks must check the views for null.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        try {
            // Uses the activity captured in onCreateView.
            Activity activity = this.activity;
            if (activity != null) {
                // The keyboard hide is tried now, then again at 50 ms and at 100 ms.
                hideKeyboard(activity);
            }
            final Activity finalActivity = activity;
            new Handler().postDelayed(() -> {
                if (finalActivity != null) {
                    hideKeyboard(finalActivity);
                }
            }, 50);
            new Handler().postDelayed(() -> {
                if (finalActivity != null) {
                    hideKeyboard(finalActivity);
                }
            }, 50 * 2);
            super.onDismiss(dialog);
            //调整对话框大小
            if (callback != null) {
                // Reports height 0 with the emoji flag false once the dialog is gone. Exceptions
                // anywhere in this method, including from super.onDismiss, are ignored.
                callback.onInputHeightChanged(0, false, false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on every start, so close() is not blocked after the dialog comes back to the
        // foreground.
        showEmoji = false;
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // 设置对话框边框透明度
        windowParams.dimAmount = 0.0f;
        window.setAttributes(windowParams);
        // Full width and wrap-content height are applied again after the attributes are set.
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
        // Returns -1 instead of throwing when the transaction cannot be committed, for example
        // after state is saved.
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            return -1;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Every exception is ignored, so the dialog may silently not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(Activity activity) {
        // Returns early for a missing or finishing activity. It first hides the keyboard via this
        // input's window token, then via the activity's currently focused view with
        // HIDE_NOT_ALWAYS.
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

    public void setCallback(InputHeightCallback callback) {
        this.callback = callback;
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
}
