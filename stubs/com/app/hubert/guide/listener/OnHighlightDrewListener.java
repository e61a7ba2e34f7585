// Stand-in for NewbieGuide's callback after a highlight is drawn (canvas and the highlighted area).
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rect);
}
