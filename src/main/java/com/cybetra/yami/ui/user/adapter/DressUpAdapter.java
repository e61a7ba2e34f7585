/*
 * Binds each dress item and decides from its subtype whether it is in use. That decision sets both
 * the button text and the row's selected state. The preview and the use button are registered as
 * child clicks for the host to handle.
 */
package com.cybetra.yami.ui.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybetra.yami.R;
import com.cybetra.yami.ui.user.bean.MyDressListBean;
import com.quatatec.plus.statistic.image.ImageLoader;

import java.util.List;

/**
 * The user's dress-up items of one kind (cars, head frames, tail lights or bubbles): image, name,
 * "preview" and "use"/"take off" (child clicks).
 */
public class DressUpAdapter extends BaseQuickAdapter<MyDressListBean.MultiDressBean, BaseViewHolder> {

    public DressUpAdapter(List<MyDressListBean.MultiDressBean> data, Context context) {
        super(R.layout.item_my_dress_up, data);
        // Sets the base adapter's context field from the argument.
        this.mContext = context;
    }

    /**
     * Cars use isWearing; head frames, tail lights and bubbles count as in use when useFlag is 1.
     * Any other subtype counts as not in use.
     */
    static boolean inUse(MyDressListBean.MultiDressBean item) {
        if (item instanceof MyDressListBean.MyCarBean) {
            return ((MyDressListBean.MyCarBean) item).isWearing();
        } else if (item instanceof MyDressListBean.MyHeadBean) {
            return ((MyDressListBean.MyHeadBean) item).getUseFlag() == 1;
        } else if (item instanceof MyDressListBean.MyLightBean) {
            return ((MyDressListBean.MyLightBean) item).getUseFlag() == 1;
        } else if (item instanceof MyDressListBean.MyBubbleBean) {
            return ((MyDressListBean.MyBubbleBean) item).getUseFlag() == 1;
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDressListBean.MultiDressBean item) {
        ImageLoader.load(helper.getView(R.id.iv_cover), item.imageUrl);
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_opera, inUse(item) ? "取消使用" : "使用")
                .setGone(R.id.tv_look, item instanceof MyDressListBean.MyCarBean || item instanceof MyDressListBean.MyHeadBean)
                .addOnClickListener(R.id.tv_look)
                .addOnClickListener(R.id.tv_opera);
        // The row's selected state mirrors inUse, the same test that picked the button text.
        helper.itemView.setSelected(inUse(item));
    }
}
