package com.quatatec.plus.statistic.eb;

import android.content.Context;
import android.view.View;

/** Click on a custom view of the one-key login auth page (ShanYan ShanYanCustomInterface, minified). */
public interface i {
    void a(Context context, View view);
}
