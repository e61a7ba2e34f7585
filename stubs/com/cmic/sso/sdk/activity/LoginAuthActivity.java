// Stand-in for the cmic (China Mobile) one-key login SDK's auth screen; the SDK is not available here,
// so this screen is never started.
package com.cmic.sso.sdk.activity;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
