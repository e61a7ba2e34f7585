// Stand-in for NewbieGuide's RelativeGuide (minified name e): a layout shown beside the highlight, on the
// side the gravity names (Gravity.LEFT, RIGHT, TOP or BOTTOM).
package com.app.hubert.guide.model;

public class e {
    public final int layoutRes;
    public final int gravity;

    public e(int layoutRes, int gravity) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
    }
}
