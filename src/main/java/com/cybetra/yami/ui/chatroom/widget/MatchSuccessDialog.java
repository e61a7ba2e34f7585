/*
 * Shows matched pairs one after another in a dialog fragment built in code. newInstance finds the
 * pairs, and onCreateView builds the views and starts the first one. Each finished animation leads
 * through onAnimationComplete and MatchSuccessAnimListener to the next pair. The dialog closes
 * itself once the iterator is empty, leaving finished true.
 */
package com.cybetra.yami.ui.chatroom.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.live.model.CRSelectInfoBean;
import com.cybetra.yami.ui.live.utils.SVGAPlayUtil;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The friends mode's result: every matched pair (two users who chose each other) in turn, each with
 * the match animation; it closes after the last one.
 */
public class MatchSuccessDialog extends DialogFragment {
    public static final String MATCH_SVGA = "svga/match_success.svga";

    private final List<CRSelectInfoBean> matches = new ArrayList<>();
    /**
     * Created in onCreateView over matches; adding to matches afterwards makes its next call
     * throw.
     */
    Iterator<CRSelectInfoBean> matchIterator;
    /**
     * Set once every pair has been shown.
     */
    boolean finished;
    View mlayoutUser;
    TextView mTextLoveNumber;
    View mLayoutBottom;
    private TextView tvPair;
    private SVGAImageView svgaView;
    private final MatchSuccessAnimListener next = new MatchSuccessAnimListener(this);

    /** The pairs among the choices: a chose b and b chose a (each pair once). */
    public static MatchSuccessDialog newInstance(List<CRSelectInfoBean> choices) {
        MatchSuccessDialog dialog = new MatchSuccessDialog();
        if (choices != null) {
            for (CRSelectInfoBean a : choices) {
                for (CRSelectInfoBean b : choices) {
                    // Both directions must hold, and a.micNo < b.micNo keeps one record per pair:
                    // if seat 2 chose the user on seat 6 and that user chose back, only seat 2's
                    // record is added, since its micNo is lower.
                    if (a.chooseCustomerId == b.customerId && b.chooseCustomerId == a.customerId && a.micNo < b.micNo) {
                        dialog.matches.add(a);
                    }
                }
            }
        }
        return dialog;
    }

    /**
     * Returns the list itself, so callers see the stored pairs and can change them.
     */
    public List<CRSelectInfoBean> getMatches() {
        return matches;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        svgaView = new SVGAImageView(getContext());
        root.addView(svgaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 300)));
        LinearLayout user = new LinearLayout(getContext());
        user.setOrientation(LinearLayout.VERTICAL);
        user.setGravity(Gravity.CENTER);
        tvPair = new TextView(getContext());
        tvPair.setTextColor(Color.WHITE);
        user.addView(tvPair);
        mlayoutUser = user;
        root.addView(user, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mTextLoveNumber = new TextView(getContext());
        mTextLoveNumber.setTextColor(Color.parseColor("#F6E280"));
        root.addView(mTextLoveNumber, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        TextView bottom = new TextView(getContext());
        bottom.setText("恭喜牵手成功");
        bottom.setTextColor(Color.WHITE);
        mLayoutBottom = bottom;
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Started only after every view exists, because playNextMatch writes to tvPair,
        // mTextLoveNumber and svgaView; with no pairs, the dialog dismisses right away.
        matchIterator = matches.iterator();
        playNextMatch();
        return root;
    }

    /** Shows the next pair and plays its animation; with none left the dialog closes. */
    void playNextMatch() {
        if (!matchIterator.hasNext()) {
            finished = true;
            // Allows dismissal even after the host's state was saved, when a plain dismiss would
            // throw.
            dismissAllowingStateLoss();
            return;
        }
        CRSelectInfoBean pair = matchIterator.next();
        // Example: micNo 2 and chooseSeatNo 6 read "2号 ❤ 6号".
        tvPair.setText(pair.micNo + "号 ❤ " + pair.chooseSeatNo + "号");
        mTextLoveNumber.setText("");
        SVGAPlayUtil.playAsset(getContext(), MATCH_SVGA, svgaView, new MatchAnimCallback(this));
    }

    /** The pair's animation ended: the pair stays shown 2 seconds, then the next one comes. */
    void onAnimationComplete() {
        mlayoutUser.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        // 2000 ms later the listener's onFinished runs, posted on mlayoutUser.
        mlayoutUser.postDelayed(() -> next.onFinished(), 2000);
    }

    /**
     * Undoes a fade or hide, bringing the view back to full opacity and visible.
     */
    void resetView(View view) {
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }
}
