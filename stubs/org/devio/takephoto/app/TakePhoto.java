// Stand-in for TakePhoto's interface, under the minified names the code calls: pick a picture from the
// gallery and report it to a TakeResultListener.
package org.devio.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.Permission;

public interface TakePhoto {
    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    /** onPickFromGallery: needs the storage permission. */
    @Permission
    void b();

    /** onCreate */
    void a(Bundle savedInstanceState);

    /** onSaveInstanceState */
    void b(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
