// Stand-in for NewbieGuide's RelativeGuide: a layout shown beside the highlight, on the
// side the gravity names (Gravity.LEFT, RIGHT, TOP or BOTTOM).
package com.app.hubert.guide.model;

public class RelativeGuide {
    public final int layoutRes;
    public final int gravity;

    public RelativeGuide(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }
}
