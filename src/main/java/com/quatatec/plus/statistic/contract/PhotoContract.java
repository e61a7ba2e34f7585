/*
 * A crop request by source Uri and target size, answered on the view with a path and the crop
 * fragment to show.
 */
package com.quatatec.plus.statistic.contract;

import android.net.Uri;

import com.cybetra.yami.common.base.BaseView;
import com.yalantis.ucrop.UCropFragment;

public interface PhotoContract {

    interface View extends BaseView {

        void showCropFragment(String path, UCropFragment uCropFragment);
    }

    interface Presenter {

        void cropImage(Uri sourceUri, int width, int height);
    }
}
