/*
 * Click listener that opens PreviewImageActivity to show a CustomerHomeBean's sound guide card as
 * a one-image gallery opened at its first item.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.msg.activity.PreviewImageActivity;
import com.cybetra.yami.ui.msg.bean.Image;

import java.util.ArrayList;

class PreviewSoundGuideListener extends SafeClickListener {
    final PersonalHomePageInfoFragment fragment;
    final CustomerHomeBean bean;

    PreviewSoundGuideListener(PersonalHomePageInfoFragment fragment, CustomerHomeBean bean) {
        super();
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    protected void previewSoundGuide(View v) {
        // The intent is built from the root view's context, and the same context starts the
        // activity below.
        Intent intent = new Intent(v.getRootView().getContext(), PreviewImageActivity.class);
        final ArrayList<Image> regulatoryLicenseList = new ArrayList<>();
        Image image = new Image();
        // The card's path is copied into a new Image, which becomes the only element of the list.
        image.setPath(bean.soundGuideCard);
        regulatoryLicenseList.add(image);
        intent.putExtra("preview_image_position", 0);
        // The list goes through putParcelableArrayListExtra, so Image must be Parcelable for the
        // intent to carry it.
        intent.putParcelableArrayListExtra("preview_image_data", regulatoryLicenseList);
        v.getRootView().getContext().startActivity(intent);
    }
}
