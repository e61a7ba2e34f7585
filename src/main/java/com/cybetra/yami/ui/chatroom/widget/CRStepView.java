package com.cybetra.yami.ui.chatroom.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The host's step handle of the friends mode (steps 1 to 4: guests up, introductions, choosing,
 * results) and of the PK mode (1 ready, 2 PK, 3 punishment). In the PK mode it can be used only
 * once both teams have someone on a seat.
 */
public class CRStepView extends AppCompatTextView {
    private int step = 1;
    private int mode;
    private boolean ready = true;

    public CRStepView(Context context) {
        this(context, null);
    }

    public CRStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        render();
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
        render();
    }

    /** linkMicMode 1 (friends) or 2 (PK). */
    public void setMode(int mode) {
        this.mode = mode;
        render();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
        render();
    }

    public void reset() {
        step = 1;
        ready = true;
        render();
    }

    private void render() {
        setEnabled(ready);
        setAlpha(ready ? 1f : 0.5f);
        if (mode == 2) {
            setText(step == 1 ? "开始PK" : step == 2 ? "进入惩罚" : "结束本轮");
        } else {
            setText(step >= 4 ? "下一轮" : "下一步");
        }
    }
}
