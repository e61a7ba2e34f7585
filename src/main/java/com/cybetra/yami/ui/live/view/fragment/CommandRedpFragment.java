/*
 * Builds a vertical form in code: three inputs, each followed by a status line, then a character
 * counter and a send label, and hands the typed values to a LiveRoomPresenter. Three TextWatchers
 * in this package are attached to the inputs. updateSendButton decides the send label's enabled
 * state from the three validity flags. The room id and the two balances come only from the
 * arguments bundle that newInstance fills, and the presenter is detached when the fragment is
 * destroyed.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybetra.yami.common.utils.DensityUtils;
import com.quatatec.plus.statistic.presenter.LiveRoomPresenter;

/**
 * Sending a command red packet in a live room: how many packets (1 to 100), how many notes in all
 * (no more than the user has) and the command the room must say to open them. "发红包" works only
 * once all three are valid.
 */
public class CommandRedpFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreateView; each value is written and read back
     * under the same name.
     */
    public static final String ARG_ROOM_ID = "roomId";
    public static final String ARG_BALANCE = "symbolBalance";
    public static final String ARG_EXTRA_BALANCE = "extraSymbolBalance";

    EditText tvRedpCount;
    TextView tvHintCount;
    EditText tvRedSymbolCount;
    TextView tvHintSymbol;
    EditText tvInputCommand;
    TextView tvInputCommandCount;
    TextView tvSend;
    /**
     * All three flags start false, so the send label stays disabled after onCreateView until each
     * one becomes true.
     */
    boolean countValid;
    boolean symbolValid;
    boolean commandValid;
    long symbolBalance;
    long extraSymbolBalance;
    private String roomId;
    /**
     * Created with the fragment and detached in onDestroy, so it lives as long as the fragment,
     * not just its view.
     */
    private final LiveRoomPresenter presenter = new LiveRoomPresenter();

    public static CommandRedpFragment newInstance(String roomId, long balance, long extraBalance) {
        CommandRedpFragment fragment = new CommandRedpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_ID, roomId);
        args.putLong(ARG_BALANCE, balance);
        args.putLong(ARG_EXTRA_BALANCE, extraBalance);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments an empty Bundle is used, so roomId becomes null and both balances
        // become 0.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        roomId = args.getString(ARG_ROOM_ID);
        symbolBalance = args.getLong(ARG_BALANCE);
        extraSymbolBalance = args.getLong(ARG_EXTRA_BALANCE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dp2px(getContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        tvRedpCount = input("红包个数", InputType.TYPE_CLASS_NUMBER);
        root.addView(tvRedpCount);
        tvHintCount = hint();
        root.addView(tvHintCount);
        tvRedSymbolCount = input("音符总数", InputType.TYPE_CLASS_NUMBER);
        root.addView(tvRedSymbolCount);
        tvHintSymbol = hint();
        root.addView(tvHintSymbol);
        tvInputCommand = input("口令", InputType.TYPE_CLASS_TEXT);
        root.addView(tvInputCommand);
        tvInputCommandCount = new TextView(getContext());
        tvInputCommandCount.setText("0");
        root.addView(tvInputCommandCount);
        tvSend = new TextView(getContext());
        tvSend.setText("发红包");
        tvSend.setPadding(0, pad, 0, 0);
        tvSend.setOnClickListener(v -> send());
        root.addView(tvSend);
        tvRedpCount.addTextChangedListener(new CommandRedpCountWatcher(this));
        tvRedSymbolCount.addTextChangedListener(new CommandRedpSymbolWatcher(this));
        tvInputCommand.addTextChangedListener(new CommandRedpInputWatcher(this));
        // Runs once after building so the label starts grey and disabled, since no watcher fires
        // until the text changes.
        updateSendButton();
        return root;
    }

    private EditText input(String hint, int type) {
        EditText editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setInputType(type);
        return editText;
    }

    /**
     * Status lines start INVISIBLE rather than GONE, so they keep their height and the form does
     * not shift if one is later made visible.
     */
    private TextView hint() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#FF5D00"));
        textView.setVisibility(View.INVISIBLE);
        return textView;
    }

    void updateSendButton() {
        // The label is enabled only when all three flags are true, and its colour follows that
        // state: orange when enabled, grey otherwise.
        tvSend.setEnabled(countValid && symbolValid && commandValid);
        tvSend.setTextColor(tvSend.isEnabled() ? Color.parseColor("#FF5D00") : Color.parseColor("#AEB0B3"));
    }

    private void send() {
        // The click listener is attached regardless of state, so this check is what stops a
        // disabled label from sending.
        if (!tvSend.isEnabled()) {
            return;
        }
        // Integer.parseInt throws on empty or non-numeric text, so this call relies on the enabled
        // check above; count and notes are sent as ints, and the command is trimmed.
        presenter.sendCommandRedPacket(roomId, Integer.parseInt(tvRedpCount.getText().toString().trim()),
                Integer.parseInt(tvRedSymbolCount.getText().toString().trim()), tvInputCommand.getText().toString().trim());
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the fragment's own teardown runs.
        presenter.detachView();
        super.onDestroy();
    }
}
