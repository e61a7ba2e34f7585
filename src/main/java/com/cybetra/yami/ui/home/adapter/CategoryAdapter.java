/*
 * Binds category entries into rows of the category_item layout. Each row shows the entry's image
 * and name, and its head view gets a CategoryClickListener that reports taps through the callback
 * stored by setOnItemClickListener.
 */
package com.cybetra.yami.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.garrolia.pick.core.widget.radius.RadiusImageView;
import com.quatatec.plus.statistic.image.FrameImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.BaseItemAdapter;
import com.cybetra.yami.common.listener.CategoryClickCallback;
import com.cybetra.yami.ui.home.bean.CategoryBean;

public class CategoryAdapter extends BaseItemAdapter<CategoryBean> {
    CategoryClickCallback itemClickListener;

    public void setOnItemClickListener(CategoryClickCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(int position, View convertView, final CategoryBean bean) {
        View headView = convertView.findViewById(R.id.line_head);
        TextView title = convertView.findViewById(R.id.tv_name);
        RadiusImageView image = convertView.findViewById(R.id.home_search_riv_head);
        FrameImageLoader.load(image, bean.imageUrl);
        title.setText(bean.skillItemName);
        // Only the head view is clickable. A new listener is made on each bind, so a recycled row
        // reports the bean and position it currently shows.
        headView.setOnClickListener(new CategoryClickListener(this,bean,convertView,position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_item;
    }
}
