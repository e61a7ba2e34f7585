/*
 * Binds party-room cards from LiveRoomBean: title, room id, type label, lock marker, cover, rank
 * and event tags, a background coloured by roomSex, and up to five member avatars. Each bind
 * attaches a new PartyRoomClickListener holding the adapter, the bean and the holder. The listener
 * reads sortId, sortTitle and getItemContext from this adapter for navigation and tracking.
 */
package com.quatatec.plus.statistic.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hhd.qmgame.R;
import com.garrolia.pick.core.widget.radius.RadiusImageView;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.display.DensityUtil;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.List;

public class PartyRoomAdapter extends BaseQuickAdapter<LiveRoomBean, BaseViewHolder> {


    Context context;

    private final String sourcePage = "home_party_page";
    String sortId="";
    String  sortTitle="";
    public PartyRoomAdapter(Context context, String sortId, String sortTitle) {
        super(R.layout.item_party_list_room);
        this.context = context;
        this.sortId = sortId;
        this.sortTitle = sortTitle;
    }

    //供点击回调取得 mContext
    Context getItemContext() {
        // Exposes the base adapter's mContext so that PartyRoomClickListener, a separate class,
        // can launch activities.
        return mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomBean data) {

        helper.setText(R.id.iv_party_name,data.title);
        helper.setText(R.id.tv_party_number, "ID "+data.roomAppId);
        helper.setText(R.id.tv_party_type, data.liveTypeName);

        //房间加密标记
        helper.getView(R.id.lock_ly).setVisibility(TextUtils.equals("1",data.lockState)?View.VISIBLE : View.GONE);

        ((DynamicImageView) helper.getView(R.id.iv_party_logo)).load(data.imgUrl, R.drawable.iv_yujiazai_home, R.drawable.iv_yujiazai_home, 200);

        //排行榜明星标签
        ImageView rankTag = helper.getView(R.id.home_chat_rank_label_tv);
        //PK标签
        ImageView ivPkTag = helper.getView(R.id.ic_party_pk);

        // Any non-empty label shows a rank icon: TOP1 is checked first, then TOP2 and TOP3, and a
        // label matching none falls back to the TOP1 icon, so "TOP3 star" shows the top3 icon. An
        // empty label hides the icon with INVISIBLE, so it still takes space.
        if(!TextUtils.isEmpty(data.label)){
            rankTag.setVisibility(View.VISIBLE);
            if(data.label.contains("TOP1")){
                rankTag.setImageResource(R.drawable.ic_chat_rank_top1);
            }else  if(data.label.contains("TOP2")){
                rankTag.setImageResource(R.drawable.ic_chat_rank_top2);
            }else  if(data.label.contains("TOP3")){
                rankTag.setImageResource(R.drawable.ic_chat_rank_top3);
            }else{
                rankTag.setImageResource(R.drawable.ic_chat_rank_top1);
            }
        }else{
            rankTag.setVisibility(View.INVISIBLE);
        }

        // The wedding tag wins over the cross-room PK tag when both states are 1, since both share
        // one view.
        if(data.weddingState==1){
            //婚礼标签
            ivPkTag.setVisibility(View.VISIBLE);
            ivPkTag.setImageResource(R.mipmap.ic_wedding_tag);
        }else   if(data.crossPkState==1){
            //跨房PK标签
            ivPkTag.setVisibility(View.VISIBLE);
            ivPkTag.setImageResource(R.mipmap.ic_party_pk_tag);
        }else{
            ivPkTag.setVisibility(View.GONE);
        }

        //分类圆角背景
        TextView tv  = helper.getView(R.id.tv_party_type);
        tv.setBackground(GradientUtils.createLabelBackground(mContext, data.labelLeftColor, data.labelRightColor));

        LinearLayout llUserList = helper.getView(R.id.llUserList);
        //最底部view，用来做背景
        RelativeLayout rlMain = helper.getView(R.id.rl_main);
        ImageView ivUserAdd = helper.getView(R.id.iv_userAdd);
        View ivHeadBg = helper.getView(R.id.ivHeadBg);
        //头像列表
        List<String> list = data.avatrList;
        int size = list == null ? 0 : list.size();
        // roomSex 1 gets a blue card background and avatar ring, and any other value gets pink;
        // corner radii are 4dp for the card and 30dp for the avatar background.
        if (data.roomSex == 1) { //男声
            ivUserAdd.setImageResource(R.mipmap.icon_home_chat_room_add_user);
            rlMain.setBackground(GradientUtils.createRoundRectDrawable("#F3F9FF", DensityUtil.dp2px(rlMain.getContext(), 4)));
            ivHeadBg.setBackground(GradientUtils.createRoundRectDrawable("#80C1FF", DensityUtil.dp2px(rlMain.getContext(), 30)));
        } else { //女声和其他
            ivUserAdd.setImageResource(R.mipmap.icon_home_chat_room_add_user);
            rlMain.setBackground(GradientUtils.createRoundRectDrawable("#FFF6F8", DensityUtil.dp2px(rlMain.getContext(), 4)));
            ivHeadBg.setBackground(GradientUtils.createRoundRectDrawable("#FF89AB", DensityUtil.dp2px(rlMain.getContext(), 30)));
        }
        // llUserList must hold at least five RadiusImageView children. The first size of them show
        // avatars and the rest are hidden: three URLs show children 0 to 2 and hide 3 and 4, and
        // URLs beyond the fifth are ignored.
        for (int i = 0; i < 5; i++) {
            if (size > i) {
                String strUrl = data.avatrList.get(i);
                RadiusImageView childView = (RadiusImageView) llUserList.getChildAt(i);
                childView.setVisibility(View.VISIBLE);
                ImageLoader.load(childView, strUrl);
            } else {
                RadiusImageView childView = (RadiusImageView) llUserList.getChildAt(i);
                childView.setVisibility(View.GONE);
            }
        }

        // A fresh listener on each bind captures this item's bean, so a recycled holder clicks
        // through to the room it currently shows.
        helper.itemView.setOnClickListener(new PartyRoomClickListener(this,data,helper));
    }
}
