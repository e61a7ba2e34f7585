package com.cybetra.yami.ui.msg.plugins;

import androidx.fragment.app.FragmentActivity;

import com.garrolia.pick.im.plugin.InputComponent;

/**
 * The input bar of the matched-call screen. Tells its InputCallback when the emoji panel opens or
 * closes, so the screen can keep the last message in sight.
 */
public class MatchInputComponent extends InputComponent {

    public interface InputCallback {
        void onInputVisibilityChanged(boolean visible);

        void onScrollRequested(boolean scroll, int dy);
    }

    private InputCallback inputCallback;

    public MatchInputComponent(FragmentActivity activity) {
        super(activity);
    }

    public void setInputListener(InputCallback callback) {
        this.inputCallback = callback;
    }

    /** The customer greets the voice actor; the voice actor answers. */
    public void setUser(boolean isCustomer) {
        editText.setHint(isCustomer ? "和TA打个招呼吧~" : "回复小可爱~");
    }

    @Override
    protected void onPanelChanged(boolean visible) {
        if (inputCallback != null) {
            inputCallback.onInputVisibilityChanged(visible);
            panel.post(() -> inputCallback.onScrollRequested(visible, panel.getHeight()));
        }
    }
}
