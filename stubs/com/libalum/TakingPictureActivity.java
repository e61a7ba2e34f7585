// Stand-in for the libalum camera screen: no camera here; it returns the picture a test gives it
// (a file: Uri in the result's data, as the real screen does), or cancels when none was given.
package com.libalum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class TakingPictureActivity extends Activity {
    /** The picture the next start returns; set by a test. */
    public static Uri nextPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextPicture != null) {
            setResult(RESULT_OK, new Intent().setData(nextPicture));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
