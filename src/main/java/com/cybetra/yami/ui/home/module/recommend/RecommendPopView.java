package com.cybetra.yami.ui.home.module.recommend;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.orhanobut.hawk.Hawk;

/**
 * Floating prompt on the recommend page for new users: shown while the page is in view and the
 * stored "newUserFloatWin" flag is set, until it is dismissed.
 */
public class RecommendPopView extends AppCompatTextView {
    private boolean inView;
    private boolean dismissed;

    public RecommendPopView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public RecommendPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setInView(boolean inView) {
        this.inView = inView;
        refresh();
    }

    /** Re-reads the new-user flag, stored after login or registration. */
    public void refresh() {
        boolean wanted = Hawk.get("newUserFloatWin", false);
        setVisibility(inView && wanted && !dismissed ? VISIBLE : GONE);
    }

    public void dismissPop() {
        dismissed = true;
        setVisibility(GONE);
    }
}
