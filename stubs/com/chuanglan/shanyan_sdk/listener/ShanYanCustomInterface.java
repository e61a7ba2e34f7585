package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Click on a custom view of the one-key login auth page (ShanYan ShanYanCustomInterface). */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
