/*
 * Builds and fills one banner row: createView inflates the layout and sizes the image, and
 * bindView later loads the picture and attaches a click handler. The image view is kept in a
 * field, so each instance serves one inflated view, and createView must run before bindView.
 */
package com.cybetra.yami.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatatec.plus.statistic.holder.ViewHolderBinder;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.home.bean.BannerBean;

public class BannerViewCreator implements ViewHolderBinder<BannerBean> {

    private ImageView bannerImage;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_home_banner_item, null);
        bannerImage = view.findViewById(R.id.banner_image);
        int padding = DensityUtils.dp2px(context, 12f);
        // Image width is the screen width minus 12dp on each side, and the height keeps a 351:73
        // ratio, so a 1056px width gives (int)(1056 * 73 / 351) = 219px.
        int width = DensityUtils.getScreenWidth(App.getAppContext()) - padding * 2;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, (int) (width * 73f / 351f));
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerImage.setLayoutParams(lp);
        return view;
    }

    @Override
    public void bindView(Context context, int position, BannerBean bannerData) {
        ImageLoader.loadImage(bannerImage, bannerData.imageUrl, R.drawable.community_default, R.drawable.community_default, 710);
        bannerImage.setOnClickListener(new BannerClickListener(this, bannerData));
    }
}
