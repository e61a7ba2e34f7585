// Stand-in for the ShanYan SDK's auth screen; one-key login is not available here, so it never starts.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;

public class ShanYanOneKeyActivity extends Activity {
}
