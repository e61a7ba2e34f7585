/*
 * Binds online-player entries into list rows and reports taps to an OnlinePlayerListener.
 * updateData feeds pages into the adapter and uses seenPlayers to keep a player from appearing
 * twice across pages until the next refresh. Each row is drawn in convert: avatar, name, a sex/age
 * label, a status line chosen by inRoomType, and a relative time computed from the currentTime set
 * by the caller. The row and its tv_opera button carry their bean as a view tag, and the adapter
 * itself is their click listener. onClick reads that tag back to call the listener.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.common.utils.TimeUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.OnlinePlayerBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HomeOnlinePlayerAdapter extends BaseQuickAdapter<OnlinePlayerBean, BaseViewHolder> implements View.OnClickListener {

    private Context context;
    private OnlinePlayerListener listener;
    private long currentTime;
    /**
     * Keyed by customerId, holding every player added since the last refresh; a later page uses it
     * to drop repeats.
     */
    private Map<String, OnlinePlayerBean> seenPlayers;

    public HomeOnlinePlayerAdapter(Context context) {
        super(R.layout.item_home_online_player_list, new ArrayList<>());
        this.context = context;
        this.seenPlayers = new HashMap<>();
    }

    public void setListener(OnlinePlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both views get their bean under R.id.tags in convert. A missing tag or a null listener
        // means the click does nothing.
        switch (v.getId()) {
            case R.id.root_view: {
                OnlinePlayerBean bean = (OnlinePlayerBean) v.getTag(R.id.tags);
                if (bean != null && listener != null) {
                    listener.onItemClick(bean);
                }
                break;
            }
            case R.id.tv_opera: {
                OnlinePlayerBean bean = (OnlinePlayerBean) v.getTag(R.id.tags);
                if (bean != null && listener != null) {
                    listener.onOperaClick(bean);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only stores the value and does not trigger a redraw, so only rows bound afterwards use it.
     * Until it is set, formatTimeAgo receives 0.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Null data is ignored. A refresh replaces the whole list and resets seenPlayers to it.
     */
    public void updateData(boolean isRefresh, Collection<? extends OnlinePlayerBean> data) {
        if (data == null) {
            return;
        }

        // A refresh rebuilds seenPlayers from the new data. For example, data [a, b] leaves
        // seenPlayers as {a, b} and the list showing exactly a and b.
        if (isRefresh) {
            seenPlayers.clear();
            for (OnlinePlayerBean bean : data) {
                seenPlayers.put(bean.customerId, bean);
            }
            replaceData(data);
        } else {
            // iterator.remove edits the caller's collection in place, so it must support removal.
            // With seenPlayers {a, b} and data [b, c], data becomes [c], seenPlayers becomes {a,
            // b, c}, and only c is appended. A second copy of the same customerId within one page
            // is also dropped.
            Iterator<? extends OnlinePlayerBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                OnlinePlayerBean bean = iterator.next();
                if (seenPlayers.containsKey(bean.customerId)) {
                    iterator.remove();
                } else {
                    seenPlayers.put(bean.customerId, bean);
                }
            }
            addData(data);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, OnlinePlayerBean item) {
        View rootView = helper.getView(R.id.root_view);
        // Listener and tag are set on every bind because row views are recycled and must point at
        // the current item.
        rootView.setOnClickListener(this);
        rootView.setTag(R.id.tags, item);

        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageLoader.loadRoundedImage(iv_head, item.headPortraitUrl, R.drawable.icon_default_head, R.drawable.icon_default_head, DensityUtils.dp2px(60));

        helper.setText(R.id.tv_name, item.nickName);
        // The iv_real_name view is visible only when identityStatus is exactly 2.
        helper.setVisible(R.id.iv_real_name, item.identityStatus == 2);

        TextView tv_sex_and_constellation = helper.getView(R.id.tv_sex_and_constellation);
        tv_sex_and_constellation.setText(item.age + " " + item.starSign);
        // Only sex "1" gets the man label and #84A5FF background. Any other value, including null,
        // gets the woman label and #FF84A5.
        if ("1".equals(item.sex)) {
            tv_sex_and_constellation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_man_label, 0, 0, 0);
            tv_sex_and_constellation.setBackground(GradientUtils.getRoundDrawable("#84A5FF", DensityUtils.dip2px(App.getAppContext(), 3.0F)));
        } else {
            tv_sex_and_constellation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_woman_label, 0, 0, 0);
            tv_sex_and_constellation.setBackground(GradientUtils.getRoundDrawable("#FF84A5", DensityUtils.dip2px(App.getAppContext(), 3.0F)));
        }

        TextView tv_opera = helper.getView(R.id.tv_opera);
        tv_opera.setTag(R.id.tags, item);
        tv_opera.setOnClickListener(this);


        TextView tv_des = helper.getView(R.id.tv_des);
        // tv_opera is reset on every bind so a recycled row does not keep an old visibility. It is
        // shown only for inRoomType 1, 2 or 3, and INVISIBLE keeps its space in the layout.
        tv_opera.setVisibility(View.INVISIBLE);

        // Type 3 with gaming 1 shows a fixed green status text. Otherwise it falls back to
        // signName, or a placeholder when signName is empty.
        if (item.inRoomType == 3) {
            tv_opera.setVisibility(View.VISIBLE);
            if (item.gaming == 1) {
                tv_des.setTextColor(context.getResources().getColor(R.color.color_12E181));
                tv_des.setText("正在玩你画我猜");
            } else {
                tv_des.setTextColor(context.getResources().getColor(R.color.color_868EAD));
                tv_des.setText(TextUtils.isEmpty(item.signName) ? "Ta很懒，什么都没有留下。" : item.signName);
            }
        } else if (item.inRoomType == 2) {
            tv_opera.setVisibility(View.VISIBLE);

            tv_des.setTextColor(context.getResources().getColor(R.color.color_FFA92C));
            tv_des.setText("正在玩派对");
        } else if (item.inRoomType == 1) {
            //直播
            tv_opera.setVisibility(View.VISIBLE);

            tv_des.setTextColor(context.getResources().getColor(R.color.color_9654FF));
            tv_des.setText("正在玩直播");
        } else {
            // Any inRoomType other than 1, 2 or 3 shows the same signName-or-placeholder text,
            // with no opera button.
            tv_des.setTextColor(context.getResources().getColor(R.color.color_868EAD));
            tv_des.setText(TextUtils.isEmpty(item.signName) ? "Ta很懒，什么都没有留下。" : item.signName);
        }

        // The time label is relative to the adapter-wide currentTime, not the device clock.
        helper.setText(R.id.tv_time, TimeUtils.formatTimeAgo(currentTime, item.timestamp));
    }


    public interface OnlinePlayerListener {
         void onItemClick(OnlinePlayerBean bean);

         void onOperaClick(OnlinePlayerBean bean);
    }
}
