/*
 * Builds a vertical column in code: a title and two clickable texts. Each click dismisses first
 * and then calls the listener handed to newInstance. The receive text passes back the stored bean,
 * and the close text calls onClose.
 */
package com.cybetra.yami.ui.home.dialog.gift;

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

import com.cybetra.yami.ui.home.bean.NewUserGiftPackageBean;

/**
 * The new user's gift pack: "领取" claims it through the listener and closes the dialog; the
 * close button only closes it.
 */
public class NewUserGiftPackageDialog extends DialogFragment {

    public interface NewUserGiftListener {
        void onReceive(NewUserGiftPackageBean bean);

        /**
         * A no-op by default, so a listener only has to implement onReceive; closing then does
         * nothing beyond the dismiss.
         */
        default void onClose() {
        }
    }

    private NewUserGiftPackageBean bean;
    private NewUserGiftListener listener;

    /**
     * Bean and listener go into plain fields. A null listener leaves both texts closing the dialog
     * and nothing more.
     */
    public static NewUserGiftPackageDialog newInstance(NewUserGiftPackageBean bean, NewUserGiftListener listener) {
        NewUserGiftPackageDialog dialog = new NewUserGiftPackageDialog();
        dialog.bean = bean;
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 48, 48, 48);
        TextView title = new TextView(inflater.getContext());
        title.setText("新人礼包");
        root.addView(title);
        TextView receive = new TextView(inflater.getContext());
        receive.setText("领取");
        receive.setPadding(24, 24, 24, 24);
        // dismiss runs before onReceive, so the listener acts with this dialog already leaving.
        // The bean is passed back exactly as it was given to newInstance, null included.
        receive.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onReceive(bean);
            }
        });
        root.addView(receive);
        TextView close = new TextView(inflater.getContext());
        close.setText("关闭");
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        });
        root.addView(close);
        return root;
    }
}
