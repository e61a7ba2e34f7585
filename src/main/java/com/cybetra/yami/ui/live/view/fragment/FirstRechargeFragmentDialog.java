/*
 * Builds a white, centred list in code: a title, the balance, one row per bonus tier and a close
 * line. Tapping a tier posts its amount on the EventBus under a fixed tag and closes the dialog,
 * while the close line only closes it. The bonus arrives serialized in the arguments that
 * newInstance sets.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.user.bean.FirstChargeBonus;

import org.simple.eventbus.EventBus;

/**
 * The first-recharge bonus: each tier (its amount and name) and whether it is reached, with the
 * balance. from says who shows it (2 the recharge page), style its look.
 */
public class FirstRechargeFragmentDialog extends DialogFragment {
    /**
     * Bundle keys written by newInstance; onCreateView reads only the bonus key.
     */
    private static final String ARG_FROM = "from";
    private static final String ARG_STYLE = "style";
    private static final String ARG_BONUS = "bonus";

    public static FirstRechargeFragmentDialog newInstance(int from, int style, FirstChargeBonus bonus) {
        FirstRechargeFragmentDialog dialog = new FirstRechargeFragmentDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        args.putInt(ARG_STYLE, style);
        args.putSerializable(ARG_BONUS, bonus);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = DensityUtils.dp2px(getContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        root.addView(line("首充福利"));
        // With no arguments or no bonus, only the title and the close line are shown; a bonus
        // whose tier list is null shows just the balance.
        FirstChargeBonus bonus = getArguments() == null ? null : (FirstChargeBonus) getArguments().getSerializable(ARG_BONUS);
        if (bonus != null) {
            root.addView(line("余额 " + bonus.getBalance()));
            if (bonus.getBonuz() != null) {
                for (FirstChargeBonus.Bonuz tier : bonus.getBonuz()) {
                    // Row text is the name, two spaces, "充" and the amount, with "  已达成" added
                    // only when finishStatus is exactly 1; e.g. amount 6 with status 1 gives "name
                    // 充6  已达成".
                    TextView row = line(tier.getLevelName() + "  充" + tier.getLevelAmount() + (tier.getFinishStatus() == 1 ? "  已达成" : ""));
                    // A tier is paid on the recharge page that listens for this event.
                    row.setOnClickListener(v -> {
                        // The tier's amount is the event payload, and the dialog is dismissed
                        // right after posting.
                        EventBus.getDefault().post(tier.getLevelAmount(), "EVENT_FIRST_RECHARGE_DIALOG_CALL_RECHARGE_TO_PAY");
                        dismiss();
                    });
                    root.addView(row);
                }
            }
        }
        TextView close = line("知道了");
        close.setTextColor(Color.parseColor("#FF5D00"));
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        return root;
    }

    private TextView line(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#262626"));
        // These 8s are raw pixels, unlike the dp-converted outer padding.
        textView.setPadding(0, 8, 0, 8);
        return textView;
    }
}
