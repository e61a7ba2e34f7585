/*
 * A vlayout section that lists party rooms one row each, inflated from item_party_list_room.
 * setData replaces the adapter's own copy of the list and redraws every row. Each bind reads the
 * room at that position and fills in its title, number, type and logo.
 */
package com.quatatec.plus.statistic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.hhd.qmgame.R;
import com.quatatec.lib_component_common.widget.DynamicImageView;
import com.quatatec.plus.statistic.layout.SingleColumnLayoutHelper;
import com.cybetra.yami.ui.home.bean.LiveRoomBean;

import java.util.ArrayList;
import java.util.List;

/** The party rooms of the home party tab, one row each (the party list's row layout). */
public class HomeListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final List<LiveRoomBean> rooms = new ArrayList<>();

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list show
     * only after another setData call. rooms must not be null, because addAll throws on null.
     */
    public void setData(List<LiveRoomBean> rooms) {
        this.rooms.clear();
        this.rooms.addAll(rooms);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleColumnLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_list_room, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The holder
        // keeps no view references, so each bind looks up its views by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For room number 1024 the number text reads "ID 1024". The logo is decoded at 200 px and
        // uses the same preloading image as both placeholder and error.
        LiveRoomBean room = rooms.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.iv_party_name)).setText(room.title);
        ((TextView) view.findViewById(R.id.tv_party_number)).setText("ID " + room.roomAppId);
        ((TextView) view.findViewById(R.id.tv_party_type)).setText(room.liveTypeName);
        ((DynamicImageView) view.findViewById(R.id.iv_party_logo)).load(room.imgUrl, R.drawable.iv_yujiazai_home, R.drawable.iv_yujiazai_home, 200);
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }
}
