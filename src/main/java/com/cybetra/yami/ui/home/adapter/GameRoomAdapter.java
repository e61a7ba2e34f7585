/*
 * Feeds a DelegateAdapter section with game room cards and pads the list with placeholder rows
 * that offer a create-room button. Rooms come in through setRooms, which replaces them, or
 * addRooms, which appends, and each change is followed by a full refresh. setItemCount can force a
 * row count, and any position past the last room becomes a placeholder. Binding fills a card from
 * a GameRoomBean and attaches a GameRoomClickListener, while placeholders get a
 * CreateGameRoomClickListener when they are created. Both listeners call back through the shared
 * listener field, which may be null.
 */
package com.cybetra.yami.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelper;
import com.quatatec.plus.statistic.layout.SpacingLayoutHelperBase;
import com.quatatec.plus.statistic.image.ImageLoader;
import com.quatatec.plus.statistic.util.StringUtils;
import com.cybetra.yami.R;
import com.cybetra.yami.common.base.CommonViewHolder;
import com.cybetra.yami.common.utils.DensityUtils;
import com.cybetra.yami.ui.app.App;
import com.cybetra.yami.ui.home.bean.GameRoomBean;

import java.util.ArrayList;
import java.util.List;

public class GameRoomAdapter extends DelegateAdapter.Adapter<CommonViewHolder> {
    /**
     * These are the row kinds returned by getItemViewType: a real room, or a placeholder for
     * positions past the end of rooms.
     */
    private static final int TYPE_GAME_ROOM = 666664;
    private static final int TYPE_EMPTY = 666665;
    /**
     * This field is package-visible so the click listener classes can read it at click time. When
     * it is null, clicks are ignored.
     */
    GameRoomListener listener;

    /**
     * Holds the row count forced by setItemCount. A value of zero or less falls back to
     * rooms.size().
     */
    private int itemCountOverride;
    private List<GameRoomBean> rooms = new ArrayList<>();

    /**
     * A null list is ignored, and no refresh happens.
     */
    public void addRooms(List<GameRoomBean> roomList) {
        if (roomList != null) {
            rooms.addAll(roomList);
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SpacingLayoutHelperBase helper = new SpacingLayoutHelper();
        helper.setGap(DensityUtils.dpToPx(8));
        return helper;
    }

    @Override
    public int getItemCount() {
        // With 2 rooms and an override of 4, four rows show and the last two are placeholders.
        // With an override of 1, only the first room shows.
        return itemCountOverride > 0 ? itemCountOverride : rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the room count is a placeholder, which is how the override in
        // getItemCount fills extra rows.
        return rooms.size() > position ? TYPE_GAME_ROOM : TYPE_EMPTY;
    }

    /**
     * This does not call notifyDataSetChanged, so the new count shows on the next refresh, such as
     * one from setRooms or addRooms.
     */
    public void setItemCount(int count) {
        this.itemCountOverride = count;
    }

    public interface GameRoomListener {
        default void onCreateRoomClick() {
        }

        /**
         * Forwards to the one-argument form, so an implementation that overrides only
         * onGameRoomClick(bean) still receives clicks raised with a position.
         */
        default void onGameRoomClick(int pos, GameRoomBean bean) {
            onGameRoomClick(bean);
        }

        default void onGameRoomClick(GameRoomBean bean) {
        }
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView;
        if (viewType == TYPE_GAME_ROOM) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_home_game_room_list, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_home_game_room_list_empty, parent, false);
            itemView.findViewById(R.id.tv_create_game_room).setOnClickListener(new CreateGameRoomClickListener(this));
        }

        return new CommonViewHolder(itemView);
    }

    public void setListener(GameRoomListener listener) {
        this.listener = listener;
    }

    /**
     * This is an alias of setListener. setCount, setData and addData likewise forward to
     * setItemCount, setRooms and addRooms.
     */
    public void setGameRoomListener(GameRoomListener listener) {
        setListener(listener);
    }

    public void setCount(int count) {
        setItemCount(count);
    }

    public void setData(List<GameRoomBean> roomList) {
        setRooms(roomList);
    }

    public void addData(List<GameRoomBean> roomList) {
        addRooms(roomList);
    }

    /**
     * Replaces the contents rather than the list reference, so rooms stays the adapter's own list.
     * A null argument leaves the current rooms in place and does not refresh.
     */
    public void setRooms(List<GameRoomBean> roomList) {
        if (roomList != null) {
            rooms.clear();
            rooms.addAll(roomList);

            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        //设置ShadowDrawable特效
        ViewGroup shadowLayout = holder.itemView.findViewById(R.id.ll_root);

        // The shadow is applied before the bounds check, so placeholder rows get the same card
        // shadow as room rows.
        ShadowDrawable.setShadowDrawable(shadowLayout
                , Color.parseColor("#ffffff")
                , DensityUtils.dp2px(App.getAppContext(), 8.0F)
                , Color.parseColor("#66d2dae5")
                , DensityUtils.dp2px(App.getAppContext(), 12.0F)
                , 0
                , 0
        );
        // Placeholder rows stop here, since their only content is the create-room button set up at
        // creation.
        if (rooms.size() <= position) return;

        View itemView = holder.itemView;
        DynamicImageView ivPartyType = itemView.findViewById(R.id.iv_party_logo);
        TextView tvName = itemView.findViewById(R.id.iv_party_name);
        TextView tvId = itemView.findViewById(com.hhd.qmgame.R.id.tv_id);
        LinearLayout llUserList = itemView.findViewById(R.id.llUserList);
        ImageView ivGameStatus = itemView.findViewById(R.id.iv_game_status);
        TextView tvWoman = itemView.findViewById(R.id.tv_woman);
        TextView tvMan = itemView.findViewById(R.id.tv_man);
        TextView tvGameTag = itemView.findViewById(R.id.iv_game_tag);

        GameRoomBean roomItem = rooms.get(position);
        if (roomItem != null) {
            ivPartyType.load(roomItem.roomUrl, R.drawable.icon_default_head, R.drawable.icon_default_head, DensityUtils.dpToPx(50));
            tvName.setText(StringUtils.truncate(roomItem.roomName, 6));
            tvId.setText("ID:" + roomItem.roomChannel);

            List<String> userList = roomItem.seatUserIcons;
            // A null icon list counts as empty, so every seat slot is hidden.
            int size = userList == null ? 0 : userList.size();
            // llUserList must hold at least five ImageView children, and slot i shows icon i when
            // that icon exists. For example, 3 icons leave slots 0 to 2 visible and hide slots 3
            // and 4; icons past the fifth are never shown.
            for (int i = 0; i < 5; i++) {
                if (size > i) {
                    String url = roomItem.seatUserIcons.get(i);
                    ImageView iv = (ImageView) llUserList.getChildAt(i);
                    iv.setVisibility(View.VISIBLE);

                    ImageLoader.loadRoundImage(iv, url, R.drawable.icon_default_head, R.drawable.icon_default_head, DensityUtils.dpToPx(20));
                } else {
                    ImageView iv = (ImageView) llUserList.getChildAt(i);
                    iv.setVisibility(View.GONE);
                }
            }

            int femaleNum = roomItem.femaleNum;
            // Counts above 99 are capped in the label: 120 shows 99+, while 99 shows 99.
            if (femaleNum > 99) {
                tvWoman.setText("99+");
            } else {
                tvWoman.setText(String.valueOf(femaleNum));
            }

            int maleNum = roomItem.maleNum;
            if (maleNum > 99) {
                tvMan.setText("99+");
            } else {
                tvMan.setText(String.valueOf(maleNum));
            }

            // ObjectsCompat.equals tolerates a null gameState, which falls through to the hidden
            // branch. States 2 and 1 each get their own label drawable.
            if (ObjectsCompat.equals(roomItem.gameState, "2")) {
                ivGameStatus.setVisibility(View.VISIBLE);
                ivGameStatus.setImageResource(R.drawable.icon_game_playing_label);
            } else if (ObjectsCompat.equals(roomItem.gameState, "1")) {
                ivGameStatus.setVisibility(View.VISIBLE);
                ivGameStatus.setImageResource(R.drawable.icon_game_preplay_label);
            } else {
                // Clearing the image and using INVISIBLE means a recycled view drops its old label
                // but keeps its layout space.
                ivGameStatus.setImageDrawable(null);
                ivGameStatus.setVisibility(View.INVISIBLE);
            }

            // A new listener on each bind captures this position and bean, so a click reports the
            // data shown at bind time.
            itemView.setOnClickListener(new GameRoomClickListener(this, position, roomItem));

            // The tag is made visible first because a recycled view may have been hidden by the
            // default branch below.
            tvGameTag.setVisibility(View.VISIBLE);
            // gameType values 1 to 7 each set a fixed label and their own tag background. Any
            // other number hides the tag while keeping its space.
            int gType = Integer.valueOf(roomItem.gameType);
            switch (gType) {
                case 1:
                    tvGameTag.setText("你画我猜");
                    tvGameTag.setBackgroundResource(R.drawable.shape_game_tag_01);
                    break;
                case 2:
                    tvGameTag.setText("谁是卧底");
                    tvGameTag.setBackgroundResource(R.drawable.shape_game_tag_02);
                    break;
                case 3:
                    tvGameTag.setText("狼人杀");
                    tvGameTag.setBackgroundResource(R.drawable.shape_game_tag_03);
                    break;
                case 4:
                    tvGameTag.setText("你说我猜");
                    tvGameTag.setBackgroundResource(R.drawable.shape_game_tag_04);
                    break;
                case 5:
                    tvGameTag.setText("闪弹猫");
                    tvGameTag.setBackgroundResource(R.drawable.shape_game_tag_05);
                    break;
                case 6:
                    tvGameTag.setText("真爱桌球");
                    tvGameTag.setBackgroundResource(R.drawable.shape_game_tag_06);
                    break;
                case 7:
                    tvGameTag.setText("五子棋");
                    tvGameTag.setBackgroundResource(R.drawable.shape_game_tag_07);
                    break;
                default:
                    tvGameTag.setVisibility(View.INVISIBLE);
                    break;

            }
        }
    }

}
