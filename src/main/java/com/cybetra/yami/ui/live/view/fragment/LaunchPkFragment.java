/*
 * Builds three labels: the length label opens a picker whose choice goes to
 * LaunchPkDurationListener, the random label asks the presenter for a random match, and the id
 * label opens InputPkIdDialogFragment as a child dialog. The fragment stays on the default event
 * bus from onCreate to onDestroy, and each "pkIdInput" event makes the presenter launch a PK with
 * the posted anchor and the current pkDuration.
 */
package com.cybetra.yami.ui.live.view.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.live.model.PkUserBean;
import com.quatatec.plus.statistic.presenter.LiveRoomPresenter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Starting a PK: its length (5, 10 or 15 minutes), then the other anchor, at random or by id; the
 * anchor found is invited at once.
 */
public class LaunchPkFragment extends Fragment {

    public interface PkDurationListener {
        void onDurationSelected(int duration);
    }

    TextView mTvLength;
    /** The length option: 1 is 5 minutes, 2 is 10, 3 is 15. */
    int pkDuration = 1;
    /**
     * Own presenter instance, detached in onDestroy after the bus is left.
     */
    private final LiveRoomPresenter presenter = new LiveRoomPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dp2px(getContext(), 16);
        root.setPadding(pad, pad, pad, pad);
        // Starts at "5分钟" to match pkDuration's default of 1.
        mTvLength = text("5分钟");
        PkDurationListener durationListener = new LaunchPkDurationListener(this);
        // The picker index runs 0 to 2, so adding 1 maps it onto the 1 to 3 scale: choosing "10分钟"
        // gives which 1 and passes 2.
        mTvLength.setOnClickListener(v -> new AlertDialog.Builder(getContext())
                .setItems(new String[]{"5分钟", "10分钟", "15分钟"}, (dialog, which) -> durationListener.onDurationSelected(which + 1))
                .show());
        root.addView(mTvLength);
        TextView random = text("随机匹配");
        // randomPk takes no arguments, so the chosen length is not passed on this path.
        random.setOnClickListener(v -> presenter.randomPk());
        root.addView(random);
        TextView byId = text("输入ID邀请");
        byId.setOnClickListener(v -> new InputPkIdDialogFragment().show(getChildFragmentManager(), "pk_id"));
        root.addView(byId);
        return root;
    }

    private TextView text(String content) {
        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setTextColor(Color.parseColor("#333333"));
        int pad = DensityUtils.dp2px(getContext(), 10);
        textView.setPadding(0, pad, 0, pad);
        return textView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view keeps the subscriber live for as long
        // as the fragment exists, even while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Subscriber(tag = "pkIdInput")
    public void onPkUserFound(PkUserBean anchor) {
        presenter.launchPk(anchor, pkDuration);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }
}
