// Stand-in for NewbieGuide's entry point (minified name b): with(activity) starts a guide Builder.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class b {
    /** with(activity) */
    public static Builder a(Activity activity) {
        return new Builder(activity);
    }
}
