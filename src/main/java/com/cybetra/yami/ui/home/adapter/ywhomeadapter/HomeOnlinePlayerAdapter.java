/*
 * Binds a vertical list of online users for a vlayout DelegateAdapter: avatar, nickname, badge,
 * age and star sign, a status line, a relative time, and as many media thumbnails as the row
 * layout has slots. Data arrives through updateData, which either replaces the list or appends
 * only entries whose customerId is not already present, using playerMap as the seen-set.
 * setServerTime supplies the "now" for the relative time, so rows bound before it is called use 0.
 * Clicks on a row or its action button go through the adapter's own onClick, which reads the bean
 * and position back from view tags and forwards them to the OnPlayerActionListener.
 */
package com.cybetra.yami.ui.home.adapter.ywhomeadapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.quatatec.plus.statistic.env.EnvironmentSwitcher;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.DateUtils;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.community.utils.GradientUtils;
import com.cybetra.yami.ui.home.bean.ArticleVideo;
import com.cybetra.yami.ui.home.bean.OnlinePlayerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeOnlinePlayerAdapter extends DelegateAdapter.Adapter<CommonViewHolder>  implements View.OnClickListener {
    
    /**
     * The only view type this adapter produces: getItemViewType returns it for every position, and
     * both onCreateViewHolder and onBindViewHolder switch on it.
     */
    private static final int viewTypePlayer = 666630;
    private OnPlayerActionListener listener;
    private Context context;
    private List<OnlinePlayerBean> data;
    /**
     * Reference time passed with each row's timestamp to DateUtils.formatTimeAgo; it stays 0 until
     * setServerTime is called.
     */
    private long serverTime;
    /**
     * Index from customerId to bean for the current list. updateData rebuilds it on refresh and
     * extends it on append, so an append skips players already shown.
     */
    private Map<String, OnlinePlayerBean> playerMap;

    public HomeOnlinePlayerAdapter(Context context){
        this.context = context;
        playerMap = new HashMap<>();
    }

    public void setListener(OnPlayerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SpacingLayoutHelper();
    }

    public List<OnlinePlayerBean> getData() {
        // Never returns null: with no data set yet it hands back a fresh empty list, so
        // getItemCount is 0 rather than throwing.
        return data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypePlayer;
    }

    @Override
    public void onClick(View v) {
        // Both branches read the bean from tag_1 and the position from tag_2, as set in
        // onBindViewHolder. The root view carries a 1-based position and the action button a
        // 0-based one, so the two callbacks receive different numbers for the same row.
        int id = v.getId();
        if (id == R.id.root_view) {
            Object tag = v.getTag(R.id.tag_1);
            int position = (int) v.getTag(R.id.tag_2);
            if (tag != null && listener != null) {
                listener.onRootClick(position, (OnlinePlayerBean) tag);
            }
        } else if (id == R.id.tv_opera) {
            Object tag = v.getTag(R.id.tag_1);
            int position = (int) v.getTag(R.id.tag_2);
            if (tag != null && listener != null) {
                listener.onOperaClick(position, (OnlinePlayerBean) tag);
            }
        }
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case viewTypePlayer:
                View view = LayoutInflater.from(context).inflate(R.layout.item_home_online_player_list, parent, false);
                CommonViewHolder mViewHolder = new CommonViewHolder(view);
                return mViewHolder;
        }
        return null;
    }

    /**
     * A null list is ignored. With isRefresh, the given list becomes the backing list itself and
     * the index is rebuilt from it, with later duplicates of a customerId overwriting earlier ones
     * in the index. Otherwise each incoming item is added only if its customerId is not yet
     * indexed: for shown ids {a, b} and incoming [b, c], only c is appended.
     */
    public void updateData(boolean isRefresh, List<OnlinePlayerBean> data) {
        if (data == null) {
            return;
        }
        if (isRefresh) {
            playerMap.clear();
            for (OnlinePlayerBean onlinePlayerBean : data) {
                playerMap.put(onlinePlayerBean.customerId, onlinePlayerBean);
            }
            this.data = data;
            notifyDataSetChanged();
        } else {
            Iterator<OnlinePlayerBean> iterator = data.iterator();
            if (getData() != null) {
                while (iterator.hasNext()) {
                    OnlinePlayerBean item = iterator.next();
                    if (!playerMap.containsKey(item.customerId)) {
                        getData().add(item);
                        playerMap.put(item.customerId, item);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        try {
            switch (getItemViewType(position)) {
                case viewTypePlayer:
                    View view = holder.itemView;
                    // Views are looked up again on each bind from the recycled holder's item view,
                    // because the holder may last have shown a different player.
                    OnlinePlayerBean playerBean = getData().get(position);

                    View viewRoot = view.findViewById(R.id.root_view);
                    viewRoot.setOnClickListener(this);
                    viewRoot.setTag(R.id.tag_1, playerBean);
                    // Stored as position + 1, so onRootClick receives a 1-based index; for
                    // example, row 0 reports 1.
                    viewRoot.setTag(R.id.tag_2, position + 1);
                    
                    //头像
                    DynamicImageView ivHead = view.findViewById(R.id.iv_head);
                    ivHead.loadImage(playerBean.headPortraitUrl, R.drawable.icon_default_head, R.drawable.icon_default_head, DensityUtils.dp2px(60));
                    
                    //昵称
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText(playerBean.nickName);
                    
                    //真人认证
                    View ivRealName = view.findViewById(R.id.iv_real_name);
                    // The badge shows only for identityStatus 2; any other value hides it.
                    ivRealName.setVisibility(playerBean.identityStatus == 2 ? View.VISIBLE : View.GONE);
                    TextView tvSexAndCon = view.findViewById(R.id.tv_sex_and_constellation);
                    tvSexAndCon.setText(playerBean.age+" "+playerBean.starSign);
                    
                    // Any sex value other than "1", including null, gets the woman label. Both
                    // branches build the same rounded background with 3 dp.
                    if ("1".equals(playerBean.sex)) {//男
                        tvSexAndCon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_man_label,0,0,0);
                        tvSexAndCon.setBackground(GradientUtils.createRoundedBackground("", DensityUtils.dip2px(App.getAppContext(), 3)));
                    }else{
                        tvSexAndCon.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_woman_label,0,0,0);
                        tvSexAndCon.setBackground(GradientUtils.createRoundedBackground("", DensityUtils.dip2px(App.getAppContext(), 3)));
                    }

                    TextView tvOpera = view.findViewById(R.id.tv_opera);
                    tvOpera.setTag(R.id.tag_1, playerBean);
                    // Unlike the root view, the button's tag holds the 0-based adapter position.
                    tvOpera.setTag(R.id.tag_2, position);
                    tvOpera.setOnClickListener(this);
                    // Hidden by default and made visible only for inRoomType 1, 2 or 3 in
                    // non-debug builds, so debug builds never show the button. INVISIBLE keeps its
                    // layout space.
                    tvOpera.setVisibility(View.INVISIBLE);

                    // The status text is set only outside debug builds; in a debug build tvDes
                    // keeps whatever the layout or a previous bind left in it.
                    if (!EnvironmentSwitcher.isDebugBuild) {
                        TextView tvDes = view.findViewById(com.hhd.qmgame.R.id.tv_des);
                        // inRoomType 1 and 2 show an empty status in distinct colours. inRoomType
                        // 3 picks a fixed "now playing" label for gaming values 1 to 7. Any other
                        // inRoomType shows the signature in the neutral colour.
                        if (playerBean.inRoomType == 2) {
                            tvOpera.setVisibility(View.VISIBLE);
                            tvDes.setTextColor(context.getResources().getColor(R.color.color_FFA627));
                            tvDes.setText("");
                        } else if (playerBean.inRoomType == 1) {
                            tvOpera.setVisibility(View.VISIBLE);
                            tvDes.setTextColor(context.getResources().getColor(R.color.color_11E682));
                            tvDes.setText("");
                        } else if (playerBean.inRoomType == 3) {
                            tvOpera.setVisibility(View.VISIBLE);
                            if(playerBean.gaming==1) {
                                tvDes.setTextColor(context.getResources().getColor(R.color.color_867BFF));
                                tvDes.setText("正在玩你画我猜");
                            } else if(playerBean.gaming==2) {
                                tvDes.setTextColor(context.getResources().getColor(R.color.color_867BFF));
                                tvDes.setText("正在玩谁是卧底");
                            } else if(playerBean.gaming==3) {
                                tvDes.setTextColor(context.getResources().getColor(R.color.color_867BFF));
                                tvDes.setText("正在玩狼人杀");
                            }  else if(playerBean.gaming==4) {
                                tvDes.setTextColor(context.getResources().getColor(R.color.color_867BFF));
                                tvDes.setText("正在玩你说我猜");
                            }  else if(playerBean.gaming==5) {
                                tvDes.setTextColor(context.getResources().getColor(R.color.color_867BFF));
                                tvDes.setText("正在玩闪弹猫");
                            }  else if(playerBean.gaming==6) {
                                tvDes.setTextColor(context.getResources().getColor(R.color.color_867BFF));
                                tvDes.setText("正在玩真爱桌球");
                            }  else if(playerBean.gaming==7) {
                                tvDes.setTextColor(context.getResources().getColor(R.color.color_867BFF));
                                tvDes.setText("正在玩五子棋");
                            }else {
                                tvDes.setTextColor(context.getResources().getColor(R.color.color_868EAD));
                                if (!TextUtils.isEmpty(playerBean.signName)) {
                                    tvDes.setText(playerBean.signName);
                                } else {
                                    tvDes.setText("");
                                }
                            }
                        }else {
                            tvDes.setTextColor(context.getResources().getColor(R.color.color_868EAD));
                            if (!TextUtils.isEmpty(playerBean.signName)) {
                                tvDes.setText(playerBean.signName);
                            } else {
                                tvDes.setText("");
                            }
                        }
                    }

                    TextView tvTime = view.findViewById(R.id.tv_time);
                    // Uses serverTime rather than the device clock as "now" for the relative text.
                    String timeString = DateUtils.formatTimeAgo(serverTime,playerBean.timestamp);
                    tvTime.setText(timeString);

                    //照片
                    ViewGroup viewPicGroup = view.findViewById(R.id.ll_articles);
                    if (playerBean.articleVideo == null || playerBean.articleVideo.size() == 0) {
                        viewPicGroup.setVisibility(View.GONE);
                        // Leaves the switch early, so rows with no media skip thumbnail binding
                        // entirely.
                        break;
                    }

                    viewPicGroup.setVisibility(View.VISIBLE);
                    //view不够则隐藏，大了则超出部分忽略
                    for (int i = 0; i < viewPicGroup.getChildCount(); i++) {
                        FrameLayout viewPic = (FrameLayout) viewPicGroup.getChildAt(i);
                        if (i < playerBean.articleVideo.size()) {
                            ArticleVideo article = playerBean.articleVideo.get(i);
                            // A null entry hides only its own slot; later slots still bind.
                            if (article == null) {
                                viewPic.setVisibility(View.GONE);
                            } else {
                                viewPic.setVisibility(View.VISIBLE);
                                ImageView ivPic = (ImageView) viewPic.getChildAt(0);
                                ImageView ivPlay = (ImageView) viewPic.getChildAt(1);

                                // The play overlay appears only when video equals 1.
                                if (article.video == 1) {
                                    ivPlay.setVisibility(View.VISIBLE);
                                } else {
                                    ivPlay.setVisibility(View.GONE);
                                }

                                ImageLoader.load(ivPic, article.url, R.drawable.default_image, R.drawable.default_image, 120);
                            }
                        } else {
                            viewPic.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * onOperaClick and onRootClick default to the abstract onFollowClick and onItemClick, so
     * implementers need only those two. The remaining hooks default to no-ops and this adapter
     * never calls them.
     */
    public interface OnPlayerActionListener {
        default void onOperaClick(int pos, OnlinePlayerBean bean) {
            onFollowClick(pos, bean);
        }

        default void onRootClick(int pos, OnlinePlayerBean bean) {
            onItemClick(pos, bean);
        }

        void onFollowClick(int pos, OnlinePlayerBean bean);

        void onItemClick(int pos, OnlinePlayerBean bean);

        default void onRefreshPlayers(int position) {
        }

        default void onItemShow(int position) {
        }

        default void onLoadFinish(int position) {
        }

        default void onPageRefresh() {
        }
    }
}
