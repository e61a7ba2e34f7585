/*
 * Opens the image preview for a customer's sound guide card: each click that SafeClickListener
 * lets through builds a one-item Image list from soundGuideCard and starts PreviewImageActivity at
 * position 0.
 */
package com.cybetra.yami.ui.home.fragment;

import android.content.Intent;
import android.view.View;

import com.cybetra.yami.common.listener.SafeClickListener;
import com.cybetra.yami.ui.home.bean.CustomerHomeBean;
import com.cybetra.yami.ui.msg.activity.PreviewImageActivity;
import com.cybetra.yami.ui.msg.bean.Image;

import java.util.ArrayList;

class SoundGuideClickListener extends SafeClickListener {
    final  PersonalHomePageSkillFragment fragment;
   final  CustomerHomeBean customerBean;


    SoundGuideClickListener(PersonalHomePageSkillFragment fragment, CustomerHomeBean customerHomeBean) {
        super();
        this.fragment = fragment;
        customerBean = customerHomeBean;
    }

    @Override
    protected void onSafeClick(View view) {
        Intent intent = new Intent(view.getRootView().getContext(), PreviewImageActivity.class);
        ArrayList<Image> urlList = new ArrayList<>();
        Image image = new Image();
        // The card value is passed on as it is, with no check for null or empty.
        image.setPath(customerBean.soundGuideCard);
        urlList.add(image);

        intent.putExtra("preview_image_position", 0);
        intent.putParcelableArrayListExtra("preview_image_data", urlList);
        view.getContext().startActivity(intent);
    }
}
