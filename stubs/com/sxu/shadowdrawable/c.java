// Stand-in for the shadowdrawable library's ShadowDrawable.setShadowDrawable under its minified name.
package com.sxu.shadowdrawable;

import android.view.View;

public class c {
    public static void a(View view, int shapeColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX,
                         int offsetY) {
        ShadowDrawable.setShadowDrawable(view, shapeColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }
}
