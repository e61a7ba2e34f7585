/*
 * Builds its view in code as a vertical column of three texts: a success title, the streak count
 * and a close text whose click goes to a SignInDismissListener holding this fragment. The streak
 * is read from the SignInEntity handed to newInstance. The listener set through setListener is
 * called from onDismiss, once the framework's own dismissal work is done, so it hears about every
 * way the dialog closes.
 */
package com.cybetra.yami.ui.home.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.ui.home.bean.SignInEntity;
import com.cybetra.yami.ui.home.bean.SignInSuccessEntity;

/**
 * Daily sign-in result: the days signed in a row, closed by its button. The listener hears when
 * it goes away, so the home popups can continue.
 */
public class SignInDialogFragment extends DialogFragment {

    public interface SignInResultListener {
        void onSignInDismissed();
    }

    private SignInSuccessEntity successEntity;
    private SignInEntity signInEntity;
    private SignInResultListener listener;

    /**
     * Both entities go straight into fields rather than into the argument bundle. Either may be
     * null, and only signInEntity is checked before use.
     */
    public static SignInDialogFragment newInstance(SignInSuccessEntity successEntity, SignInEntity signInEntity) {
        SignInDialogFragment fragment = new SignInDialogFragment();
        fragment.successEntity = successEntity;
        fragment.signInEntity = signInEntity;
        return fragment;
    }

    /**
     * Must be set before the dialog closes; a null listener means onDismiss notifies no one.
     */
    public void setListener(SignInResultListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 48, 48, 48);
        TextView title = new TextView(inflater.getContext());
        title.setText("签到成功");
        root.addView(title);
        TextView days = new TextView(inflater.getContext());
        // The count shown is the stored streak plus one, which counts today's sign-in: seriesDay 4
        // shows "已连续签到5天". With no entity it falls back to 1.
        int seriesDay = signInEntity != null ? signInEntity.getSeriesDay() + 1 : 1;
        days.setText("已连续签到" + seriesDay + "天");
        root.addView(days);
        TextView close = new TextView(inflater.getContext());
        close.setText("我知道了");
        close.setPadding(24, 24, 24, 24);
        // The close text has no click handling of its own; whatever happens on a tap is up to
        // SignInDismissListener.
        close.setOnClickListener(new SignInDismissListener(this));
        root.addView(close);
        return root;
    }

    /**
     * super.onDismiss runs first so the framework finishes removing the dialog before the listener
     * reacts, for example by showing the next home popup.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSignInDismissed();
        }
    }
}
