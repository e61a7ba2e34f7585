package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The wedding's phase (1 to 5, the fifth the flower ball) with the name the server gives it. The
 * master of ceremonies (seat 1) gets the button to move on, usable once the groom and the bride
 * are on their seats.
 */
public class WeddingStepView extends LinearLayout {
    private static final int LAST_PHASE = 5;
    private final TextView phaseView;
    private final TextView operaView;
    private int curPhase = 1;
    private String phaseName;
    private boolean ready;

    public WeddingStepView(Context context) {
        this(context, null);
    }

    public WeddingStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        phaseView = new TextView(context);
        phaseView.setTextColor(Color.WHITE);
        addView(phaseView);
        operaView = new TextView(context);
        operaView.setTextColor(Color.parseColor("#F6E280"));
        operaView.setText(" 下一阶段");
        operaView.setVisibility(GONE);
        addView(operaView);
        render();
    }

    public int getCurPhase() {
        return curPhase;
    }

    public void setCurPhase(int phase, String name) {
        curPhase = Math.max(1, Math.min(phase, LAST_PHASE));
        phaseName = name;
        render();
    }

    public void setOperaVisible(boolean visible) {
        operaView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnOperaClickListener(OnClickListener listener) {
        operaView.setOnClickListener(listener);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        operaView.setEnabled(ready);
        operaView.setAlpha(ready ? 1f : 0.5f);
    }

    /** The plane button of the groom's fetching shows only once both are on their seats. */
    public void showPlaneView(View planeView, boolean ready) {
        planeView.setVisibility(ready ? VISIBLE : GONE);
    }

    private void render() {
        phaseView.setText(phaseName == null ? "" : phaseName);
    }
}
